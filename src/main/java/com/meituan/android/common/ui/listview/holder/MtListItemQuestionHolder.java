/*
 * Backs the question row: a title, a hint, a tinted tag label and a right arrow from the question
 * layout. bindView caches the four views, and initAttribute reads the title, description, tag
 * color and arrow flag from the MtListItem attributes before passing them to the setters. The tag
 * is colored through its background tint rather than its text color. Its text comes only from the
 * inflated layout, since setTag changes nothing.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 问题Tag ListItem，包含标题、描述、标签和右箭头
 */
public class MtListItemQuestionHolder extends BaseMtListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView hint;
    public TextView text;
    public ImageView rightArrow;
    public AppCompatTextView tag;

    @Override
    public View inflate(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.commonui_list_item_question, parent, false);
    }

    @Override
    public void bindView(View itemView) {
        text = (TextView) itemView.findViewById(R.id.commonui_list_item_title);
        hint = (TextView) itemView.findViewById(R.id.commonui_list_item_hint);
        rightArrow = (ImageView) itemView.findViewById(R.id.commonui_list_item_rightarrow);
        // The cast requires the layout's tag element to be an AppCompatTextView or a subclass;
        // otherwise it throws ClassCastException.
        tag = (AppCompatTextView) itemView.findViewById(R.id.commonui_list_item_tag);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MtListItem);
        String title = typedArray.getString(R.styleable.MtListItem_itemMainTitle);
        String description = typedArray.getString(R.styleable.MtListItem_itemDescription);
        // Color.WHITE is 0xFFFFFFFF, which is -1 as an int. So when the attribute is absent,
        // setTagColor returns early and the tag keeps its layout tint.
        int tagColor = typedArray.getColor(R.styleable.MtListItem_itemTagColor, Color.WHITE);
        boolean showArrow = typedArray.getBoolean(R.styleable.MtListItem_showRightArrow, true);
        typedArray.recycle();

        setText(title);
        setDescription(description);
        setTagColor(tagColor);
        showRightArrow(showArrow);
    }

    @Override
    public String getTag() {
        // Returns the label text placed by the layout, or an empty string when it has none.
        return toString(tag.getText());
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColor(int color) {
        // -1 表示未设置标签颜色
        if(color == -1){
            return;
        }
        ViewCompat.setBackgroundTintList(tag, ColorStateList.valueOf(color));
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
        // Null or empty text collapses the hint with GONE. Otherwise the hint is made VISIBLE
        // before its text is set, so a hint hidden earlier comes back.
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
