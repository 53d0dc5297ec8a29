/*
 * Builds and fills a three-line list row with an image, a title, two hint lines and a right arrow.
 * inflate creates the row from its layout, and bindView looks up those child views and keeps them
 * in the public fields. initAttribute reads the MtListItem XML attributes and applies each one
 * through the same setters that callers use. bindView must run on the inflated view before
 * initAttribute or any getter or setter, because they all dereference fields that stay null until
 * it assigns them.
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
import com.meituan.robust.PatchProxy;

/**
 * ThreeLine 样式
 */
public class MtListItemThreeLineHolder extends BaseMtListItemHolder {
    /**
     * Passed to PatchProxy in setDescription and setDescription2, where it decides whether those
     * calls are redirected instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView image;
    public TextView text;
    public TextView hint;
    public ImageView rightArrow;
    public TextView hint2;

    @Override
    public View inflate(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.commonui_list_item_threeline, viewGroup, false);
    }

    @Override
    public void bindView(View view) {
        image = (ImageView) view.findViewById(R.id.commonui_list_item_image);
        text = (TextView) view.findViewById(R.id.commonui_list_item_title);
        hint = (TextView) view.findViewById(R.id.commonui_list_item_hint);
        rightArrow = (ImageView) view.findViewById(R.id.commonui_list_item_rightarrow);
        hint2 = (TextView) view.findViewById(R.id.commonui_list_item_hint2);
    }

    @Override
    public void initAttribute(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MtListItem);
        String title = ta.getString(R.styleable.MtListItem_itemMainTitle);
        String desc = ta.getString(R.styleable.MtListItem_itemDescription);
        String desc2 = ta.getString(R.styleable.MtListItem_itemDescription2);
        Drawable imagePic = ta.getDrawable(R.styleable.MtListItem_itemImage);
        // The arrow is shown by default when the attribute is absent. A missing string or drawable
        // comes back null, which makes setDescription and setImage hide their views.
        boolean showArrow = ta.getBoolean(R.styleable.MtListItem_showRightArrow, true);
        // The array is recycled before the setters run, since every value has already been copied
        // out of it.
        ta.recycle();
        setText(title);
        setDescription(desc);
        setImage(imagePic);
        setDescription2(desc2);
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
        Object[] args = {value};
        // When PatchProxy reports a redirect for this method, the argument array goes to
        // accessDispatch and the normal visibility logic below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8512a9acdcfe8a7a751f6d1259ecb5ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8512a9acdcfe8a7a751f6d1259ecb5ea");
            return;
        }
        // Null or empty text collapses the hint with GONE, so the row shrinks instead of leaving a
        // blank line. The previous text stays set, so getDescription still returns it.
        if (TextUtils.isEmpty(value)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(value);
        }
    }

    @Override
    public String getDescription2() {
        return toString(hint2.getText());
    }

    @Override
    public void setDescription2(String value) {
        Object[] args = {value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff8188c46c6d4e9d62791f83c1bc8cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ff8188c46c6d4e9d62791f83c1bc8cc8");
            return;
        }
        // Unlike setDescription, this never hides the second hint. A null or empty value only
        // clears its text and leaves its visibility as it was.
        hint2.setText(value);
    }

    @Override
    public Drawable getImage() {
        return image.getDrawable();
    }

    @Override
    public void setImage(Drawable drawable) {
        // A null drawable hides the image with GONE but keeps the previous drawable, so getImage
        // still returns that old drawable afterwards.
        if (drawable == null) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean isShowRightArrow() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both report false.
        return rightArrow.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showRightArrow(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden arrow takes up no space in the row.
        rightArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDescriptionColorStyle(int colorStyle) {

    }

    @Override
    public void setImageSize(int resId) {

    }

    @Override
    public void setShowMoreStyle(int moreType) {

    }

    @Override
    public void setTagColor(int color) {

    }

    @Override
    public void setTag(String value) {

    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public void setTextColor(int textColor) {

    }
}
