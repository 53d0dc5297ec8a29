/*
 * Holds one popup menu's content: the rows for its list, the top title text used by styles two and
 * three, and the bottom item text that only style three shows.
 */
package com.meituan.android.common.ui.commonmenu.model;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PopupMenuData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PopupMenuListItemModel> list;//总的数据
    public String topTitle;//顶部标题
    public String specialItem;//特殊的item

    /**
     *  list每个item所显示的类型
     *  类型一：显示小图标和文字
     *  类型二：显示文字
     **/
    public static class PopupMenuListItemModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Drawable drawable;
        public String title;
        /**
         * Leaves drawable and title null; the list adapter then hides the row's icon.
         */
        public PopupMenuListItemModel(){
            // do nothing
        }
        public PopupMenuListItemModel(Drawable drawable, String title) {
            if (PatchProxy.isSupport(new Object[]{drawable, title}, this, changeQuickRedirect, false, "d8f281912149c3e3bbcc51894af405f2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{drawable, title}, this, changeQuickRedirect, false, "d8f281912149c3e3bbcc51894af405f2");
            } else {
                this.drawable = drawable;
                this.title = title;
            }
        }

    }
}
