/*
 * Holds the request for an action sheet: prompt text, item and cancel-button colors, and the item
 * labels; the constructor sets item color to black.
 */
package com.meituan.msi.api.dialog;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@MsiSupport
public class ActionSheetParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String alertText;
    public String itemColor;
    public String cancelButtonColor;
    /**
     * The checker annotation gives String as the list's element type.
     */
    @MsiParamChecker(genericClass = String.class)
    public List<String> itemList;

    //构造函数
    public ActionSheetParam() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActionSheetParam.changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the call goes to the patch and
        // returns early, so itemColor is never set to its default.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 13470499)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 13470499);
            return;
        }
        //设置itemColor的默认值
        itemColor = "#000000";
    }
}
