/*
 * Backs the address row style. inflate loads the address layout, bindView caches its title, hint
 * and right-arrow views, and initAttribute reads the title, description and arrow flag from the
 * MtListItem attributes and pushes them through the setters. The image, tag, second description,
 * color and show-more accessors are no-ops or return fixed values, because this layout binds no
 * view for them.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 地址ListItem，包含标题、描述和右箭头
 */
public class MtListItemAddressHolder extends BaseMtListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView hint;
    public TextView text;
    public ImageView rightArrow;

    @Override
    public View inflate(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and adding the row
        // to a container is left to the caller.
        return LayoutInflater.from(context).inflate(R.layout.commonui_list_item_address, parent, false);
    }

    @Override
    public void bindView(View itemView) {
        // These fields stay null until this runs, and every non-constant getter and setter below
        // reads them.
        text = (TextView) itemView.findViewById(R.id.commonui_list_item_title);
        hint = (TextView) itemView.findViewById(R.id.commonui_list_item_hint);
        rightArrow = (ImageView) itemView.findViewById(R.id.commonui_list_item_rightarrow);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MtListItem);
        String title = typedArray.getString(R.styleable.MtListItem_itemMainTitle);
        String description = typedArray.getString(R.styleable.MtListItem_itemDescription);
        // A missing showRightArrow attribute defaults to true, so the arrow shows unless the XML
        // turns it off.
        boolean showArrow = typedArray.getBoolean(R.styleable.MtListItem_showRightArrow, true);
        // Values are copied into locals first, so the TypedArray can be recycled before the
        // setters run.
        typedArray.recycle();

        setText(title);
        setDescription(description);
        showRightArrow(showArrow);
    }

    @Override
    public String getTag() {
        // Returns an empty string here, whereas the one-line holder returns null.
        return "";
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
        // Null or empty text collapses the hint with GONE so it takes no space. Any other text
        // makes it VISIBLE before setting it, so a hint hidden earlier reappears.
        if (TextUtils.isEmpty(description)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(description);
        }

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
        // Tests for VISIBLE, so an arrow set to INVISIBLE also counts as hidden.
        return rightArrow.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showRightArrow(boolean show) {
        rightArrow.setVisibility(show ? View.VISIBLE : View.GONE);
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

    }

    @Override
    public void setDescriptionColorStyle(int style) {

    }

    @Override
    public void setShowMoreStyle(int style) {

    }
}
