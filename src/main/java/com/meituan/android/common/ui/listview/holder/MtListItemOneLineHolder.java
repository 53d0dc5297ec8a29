/*
 * Drives the one-line row: an optional leading image, a title, a hint and a right arrow from the
 * one-line layout. After bindView caches the four views, initAttribute reads the title,
 * description, image, image size, arrow flag and description color style and applies them. Order
 * matters here: setImage decides the image's visibility before setImageSize, which only resizes a
 * visible image. The tag, second description, text color and show-more accessors have no effect.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MtListItemOneLineHolder extends BaseMtListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView image;
    public TextView text;
    public TextView hint;
    public ImageView rightArrow;

    @Override
    public View inflate(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.commonui_list_item_oneline, parent, false);
    }

    @Override
    public void bindView(View itemView) {
        // A null view returns without binding, leaving every view field null.
        if (itemView == null) {
            return;
        }
        image = (ImageView) itemView.findViewById(R.id.commonui_list_item_image);
        text = (TextView) itemView.findViewById(R.id.commonui_list_item_title);
        hint = (TextView) itemView.findViewById(R.id.commonui_list_item_hint);
        rightArrow = (ImageView) itemView.findViewById(R.id.commonui_list_item_rightarrow);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MtListItem);
        String title = typedArray.getString(R.styleable.MtListItem_itemMainTitle);
        String description = typedArray.getString(R.styleable.MtListItem_itemDescription);
        Drawable drawable = typedArray.getDrawable(R.styleable.MtListItem_itemImage);
        // The size attribute is read as a plain integer, with 22 as the default. It then goes
        // through UIUtil.dip2px before reaching setImageSize, which writes the result straight
        // into width and height.
        int imageSize = typedArray.getInteger(R.styleable.MtListItem_itemImageStyle,
                22);
        boolean showArrow = typedArray.getBoolean(R.styleable.MtListItem_showRightArrow, true);
        // A missing color style reads as 0, which setDescriptionColorStyle treats like any value
        // other than 1 or 2.
        int colorStyle = typedArray.getInteger(R.styleable.MtListItem_itemDescriptionColorStyle, 0);
        typedArray.recycle();

        setText(title);
        setDescription(description);
        // This must precede setImageSize. With no drawable the image goes GONE and the resize is
        // skipped; with a drawable it becomes VISIBLE and gets resized.
        setImage(drawable);
        showRightArrow(showArrow);
        setImageSize(UIUtil.dip2px(context, imageSize));
        setDescriptionColorStyle(colorStyle);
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
        return toString(text.getText());
    }

    @Override
    public void setText(String text) {
        this.text.setText(text);
    }

    @Override
    public String getDescription() {
        return toString(hint.getText());
    }

    @Override
    public void setDescription(String description) {
        // Unlike the address holder, the hint stays visible for null or empty text; its text is
        // simply replaced.
        hint.setText(description);
    }

    @Override
    public String getDescription2() {
        return "";
    }

    @Override
    public void setDescription2(String description) {

    }

    @Override
    public boolean isShowRightArrow() {
        return rightArrow.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showRightArrow(boolean show) {
        rightArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImageSize(int dimension) {
        // A GONE image keeps its layout parameters untouched. One value sets both height and
        // width, so a dimension of 66 gives a 66 by 66 square.
        if (image.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.height = lp.width = dimension;
            image.setLayoutParams(lp);
        }
    }

    @Override
    public Drawable getImage() {
        return image.getDrawable();
    }

    @Override
    public void setImage(Drawable resId) {
        // A null drawable only hides the view without clearing it, so the previous drawable stays
        // attached and getImage still returns it.
        if (resId == null) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(resId);
        }
    }

    @Override
    public void setTextColor(int color) {

    }

    @Override
    public void setDescriptionColorStyle(int style) {
        Object[] args = {Integer.valueOf(style)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9579ec2c57b317533cd4d838e0c63d24",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9579ec2c57b317533cd4d838e0c63d24");
            return;
        }
        // Styles 1 and 2 each select their own fixed RGB color. Every other value, including the
        // default 0, falls to rgb(153, 153, 153).
        if (style == 1) {
            hint.setTextColor(Color.rgb(236, 83, 48));
        } else if (style == 2) {
            hint.setTextColor(Color.rgb(51, 51, 51));
        } else {
            hint.setTextColor(Color.rgb(153, 153, 153));
        }
    }

    @Override
    public void setShowMoreStyle(int style) {

    }
}
