/*
 * Defines the shared contract for list item view holders and a factory that picks a concrete
 * holder from an integer style. A caller gets a holder from getHolderByStyle, takes its row view
 * from inflate, and passes that view to bindView so the holder keeps its child views. Only then
 * should it call initAttribute or any getter or setter, because the subclasses here dereference
 * those bound views. Several methods first offer the call to PatchProxy and return the dispatched
 * result when it reports support.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.ui.listview.extension.BaseMtListItemExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 该部分作为ListItem对外的一些接口方法，主要用于抽象ListItem的设置、获取
 */
public abstract class BaseMtListItemHolder {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Style 0 maps to one-line, 1 to two-line, 2 to three-line, 3 to address, 4 to question and 7
     * to show-more. Any other value, such as 5, 6 or a negative number, falls through the switch
     * and returns null. Each call builds a new holder.
     */
    public static BaseMtListItemHolder getHolderByStyle(int style) {
        Object[] args = {Integer.valueOf(style)};
        // When PatchProxy reports support for this call, its dispatched result replaces the switch
        // below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a4aeb33f354248913161c0d7e46ddec8",
                4611686018427387904L)) {
            return (BaseMtListItemHolder) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a4aeb33f354248913161c0d7e46ddec8");
        }
        BaseMtListItemHolder holder = null;
        switch (style) {
            case 0:
                holder = new MtListItemOneLineHolder();
                break;
            case 1:
                holder = new MtListItemTwoLineHolder();
                break;
            case 2:
                holder = new MtListItemThreeLineHolder();
                break;
            case 3:
                holder = new MtListItemAddressHolder();
                break;
            case 4:
                holder = new MtListItemQuestionHolder();
                break;
            case 7:
                holder = new MtListItemShowMoreHolder();
                break;
        }
        return holder;
    }

    /**
     * 返回字符序列的字符串形式，为空时返回空串
     */
    public String toString(CharSequence charSequence)
    {
        Object[] args = {charSequence};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "786f5954d140c6bd91b0c201c3957784",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "786f5954d140c6bd91b0c201c3957784");
        }
        // TextUtils.isEmpty covers both null and zero length, so the text getters built on this
        // never return null.
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        } else {
            return charSequence.toString();
        }
    }

    public abstract View inflate(Context context, ViewGroup parent);

    public abstract void bindView(View view);

    public abstract void initAttribute(Context context, AttributeSet attributeSet);

    public abstract String getTag();

    public abstract void setTag(String tag);

    public abstract void setTagColor(int color);

    public abstract String getText();

    public abstract void setText(String text);

    public abstract String getDescription();

    public abstract void setDescription(String description);

    public abstract String  getDescription2();

    public abstract void setDescription2(String description);

    public abstract boolean isShowRightArrow();

    public abstract void showRightArrow(boolean show);

    public abstract void setImageSize(int size);

    public abstract Drawable getImage();

    public abstract void setImage(Drawable image);

    public abstract void setTextColor(int color);

    public abstract void setDescriptionColorStyle(int style);

    public abstract void setShowMoreStyle(int style);

    /**
     * The default accepts every extension; an override returning false, as in the show-more
     * holder, refuses them all.
     */
    public boolean allowExtension(BaseMtListItemExtension extension) {
        return true;
    }
}
