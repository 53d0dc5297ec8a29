/*
 * Backs the show-more row. It reuses the one-line layout but presents only a title and an arrow,
 * whose shape and placement depend on a show-more style. inflate keeps the root LinearLayout,
 * bindView caches the title, arrow and image views, and initAttribute fixes the text size and
 * hides the image. It then applies the title, style and color from the MtListItem attributes. The
 * arrow icon is installed as the arrow view's background, so setTextColor tints that background to
 * match the text. Most other accessors are no-ops or fixed returns, and allowExtension refuses
 * every extension.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.listview.extension.BaseMtListItemExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更多功能点ListItem，该部分只有图片、文字、箭头三部分
 */
public class MtListItemShowMoreHolder extends BaseMtListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView image;
    public TextView showmore;
    public LinearLayout rootView;
    public AppCompatImageView arrow;

    @Override
    public View inflate(Context context, ViewGroup parent) {
        Object[] args = {context, parent};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f8c8b3e3b95566c28871d947956c0f47",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f8c8b3e3b95566c28871d947956c0f47");
        }
        // The result is cast to LinearLayout and kept in rootView, so the one-line layout's root
        // must be a LinearLayout or this throws ClassCastException.
        rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.commonui_list_item_oneline, parent, false);
        return rootView;
    }

    @Override
    public void bindView(View itemView) {
        Object[] args = {itemView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5ef46f9554aec51834daa3a7936d74ef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5ef46f9554aec51834daa3a7936d74ef");
            return;
        }
        // A null view returns without binding, leaving the fields null.
        if (itemView == null) {
            return;
        }
        showmore = (TextView) itemView.findViewById(R.id.commonui_list_item_title);
        arrow = (AppCompatImageView) itemView.findViewById(R.id.commonui_list_item_rightarrow);
        image = (ImageView) itemView.findViewById(R.id.commonui_list_item_image);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attributeSet) {
        Object[] args = {context, attributeSet};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "328582152e8b6e5186c34828e498e11a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "328582152e8b6e5186c34828e498e11a");
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MtListItem);
        // Without a title color attribute, the text and the arrow tint default to rgb(153, 153,
        // 153). Without a style attribute, the value 0 selects the down-arrow arrangement in
        // setShowMoreStyle.
        int titleColor = typedArray.getColor(R.styleable.MtListItem_itemTitleColor, Color.rgb(153, 153, 153));
        int showMoreStyle = typedArray.getInteger(R.styleable.MtListItem_itemShowMoreStyle, 0);
        String titile = typedArray.getString(R.styleable.MtListItem_itemMainTitle);
        typedArray.recycle();

        // The float overload of setTextSize uses scaled pixels, so the title is 14sp whatever the
        // layout sets. Hiding the image drops the leading icon of the reused layout.
        showmore.setTextSize(14);
        image.setVisibility(View.GONE);
        setText(titile);
        setShowMoreStyle(showMoreStyle);
        setTextColor(titleColor);
    }

    @Override
    public boolean allowExtension(BaseMtListItemExtension extension) {
        return false;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColor(int color) {

    }

    @Override
    public String getText() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8e118cccd37447944ff8928210a8e7ef",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8e118cccd37447944ff8928210a8e7ef");
        }
        return toString(showmore.getText());
    }

    @Override
    public void setText(String text) {
        showmore.setText(text);
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setDescription(String description) {

    }

    @Override
    public String getDescription2() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "13d52a7c9ce3b0a8fc0cae05319e151a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "13d52a7c9ce3b0a8fc0cae05319e151a");
        }
        return "";
    }

    @Override
    public void setDescription2(String description) {

    }

    @Override
    public boolean isShowRightArrow() {
        // Reports false whatever the arrow view shows. showRightArrow ignores its flag, so the
        // arrow's visibility stays as the layout sets it.
        return false;
    }

    @Override
    public void showRightArrow(boolean show) {

    }

    @Override
    public void setImageSize(int size) {

    }

    @Override
    public Drawable getImage() {
        return null;
    }

    @Override
    public void setImage(Drawable image) {

    }

    @Override
    public void setTextColor(int color) {
        // The arrow drawable is the view's background, set by setShowMoreStyle through
        // setBackgroundResource. Tinting the background therefore recolors the arrow to the text's
        // color.
        showmore.setTextColor(color);
        ViewCompat.setBackgroundTintList(arrow, ColorStateList.valueOf(color));
    }

    @Override
    public void setDescriptionColorStyle(int style) {

    }

    @Override
    public void setShowMoreStyle(int style) {
        Object[] args = {Integer.valueOf(style)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a8aa57fbce575eefd422e5d7336445f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4a8aa57fbce575eefd422e5d7336445f");
            return;
        }
        // Style 1 sets the right-pointing arrow and gives the title weight 1 with width 0. Inside
        // the LinearLayout, the title then absorbs the leftover row width and the arrow comes
        // after that space.
        if (style == 1) {
            arrow.setBackgroundResource(R.drawable.commonui_list_item_ic_arrow_right);
            // The cast assumes the title's parent is a LinearLayout; under any other parent,
            // getLayoutParams returns another class and this throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) showmore.getLayoutParams();
            lp.weight = 1;
            lp.width = 0;
            showmore.setLayoutParams(lp);
        } else {
            // Any other style, including the default 0, sets the down-pointing arrow. The title
            // shrinks to its content with no weight and loses its right margin, so the arrow is
            // placed right after the text.
            arrow.setBackgroundResource(R.drawable.commonui_list_item_ic_arrow_right_down);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) showmore.getLayoutParams();
            lp.weight = 0;
            lp.width =  LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.rightMargin = 0;
            showmore.setLayoutParams(lp);
        }
    }
}
