/*
 * Builds and fills a two-line list row with an image, a title, one hint line, a right arrow and a
 * tinted tag label. inflate creates the view, and bindView keeps references to its children.
 * initAttribute reads the MtListItem XML attributes and passes them through the public setters, so
 * bindView must come first or the setters hit null fields. The tag color uses -1 as its "not
 * given" marker, both as the attribute default and as the value setTagColor ignores.
 */
package com.meituan.android.common.ui.listview.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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
 * TwoLine 样式
 */
public class MtListItemTwoLineHolder extends BaseMtListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView image;
    public TextView text;
    public TextView hint;
    public ImageView rightArrow;
    public AppCompatTextView tag;

    @Override
    public View inflate(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller attaches the returned row; the parent only provides
        // layout params.
        return LayoutInflater.from(context)
                .inflate(R.layout.commonui_list_item_twoline, viewGroup, false);
    }

    @Override
    public void bindView(View view) {
        image = (ImageView) view.findViewById(R.id.commonui_list_item_image);
        text = (TextView) view.findViewById(R.id.commonui_list_item_title);
        hint = (TextView) view.findViewById(R.id.commonui_list_item_hint);
        rightArrow = (ImageView) view.findViewById(R.id.commonui_list_item_rightarrow);
        // The tag view must really be an AppCompatTextView in the layout, otherwise this cast
        // throws ClassCastException.
        tag = (AppCompatTextView) view.findViewById(R.id.commonui_list_item_tag);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MtListItem);
        String title = ta.getString(R.styleable.MtListItem_itemMainTitle);
        String desc = ta.getString(R.styleable.MtListItem_itemDescription);
        String mainTag = ta.getString(R.styleable.MtListItem_itemMainTag);
        // -1 is the fallback when itemTagColor is absent, and setTagColor skips it. As an ARGB
        // int, -1 is 0xFFFFFFFF, which is opaque white, so a white color given here is skipped as
        // well.
        int tagColor = ta.getColor(R.styleable.MtListItem_itemTagColor, -1);
        Drawable imagePic = ta.getDrawable(R.styleable.MtListItem_itemImage);
        // The arrow is shown when the attribute is missing. Missing strings and the drawable come
        // back null, which hides the hint and the image.
        boolean showArrow = ta.getBoolean(R.styleable.MtListItem_showRightArrow, true);
        ta.recycle();
        setText(title);
        setDescription(desc);
        setTag(mainTag);
        setTagColor(tagColor);
        setImage(imagePic);
        showRightArrow(showArrow);
    }

    @Override
    public String getText() {
        return toString(text.getText());
    }

    @Override
    public void setText(String value) {
        text.setText(value);
    }

    @Override
    public String getDescription() {
        return toString(hint.getText());
    }

    @Override
    public void setDescription(String value) {
        // An empty or null description hides the hint with GONE but leaves its old text in place,
        // so getDescription can still return that earlier value.
        if (TextUtils.isEmpty(value)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(value);
        }
    }

    @Override
    public String getDescription2() {
        return "";
    }

    @Override
    public void setDescription2(String value) {
    }

    @Override
    public Drawable getImage() {
        return image.getDrawable();
    }

    @Override
    public void setImage(Drawable drawable) {
        // Null hides the image and keeps its old drawable, so getImage keeps returning that
        // drawable.
        if (drawable == null) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean isShowRightArrow() {
        // Reports true only for VISIBLE, never for INVISIBLE or GONE.
        return rightArrow.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showRightArrow(boolean visible) {
        rightArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDescriptionColorStyle(int colorStyle) {
        // two line holder 暂无此方法
    }

    @Override
    public void setImageSize(int resId) {
        // two line holder 暂无此方法
    }

    @Override
    public void setShowMoreStyle(int moreType) {
        // two line holder 暂无此方法
    }

    @Override
    public void setTextColor(int textColor) {
        // two line holder 暂无此方法
    }

    @Override
    public void setTag(String value) {
        // Unlike the hint, the tag is never hidden here. Null or empty text just empties it and
        // leaves its visibility unchanged.
        tag.setText(value);
    }

    @Override
    public String getTag() {
        return toString(tag.getText());
    }

    @Override
    public void setTagColor(int color) {
        // -1 means no color was chosen, so both the tag's current text color and its background
        // tint are left as they are.
        if (color == -1) {
            return;
        }
        tag.setTextColor(color);
        // The same color is used for the text and, wrapped as a single-state ColorStateList, for
        // the background tint. ViewCompat routes the tint through the AppCompat background support
        // where the platform lacks background tint lists.
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        ViewCompat.setBackgroundTintList(tag, colorStateList);
    }
}
