/*
 * A card view for detail screens: construction inflates a layout with a header (title, icon,
 * avatar), a content text, an indicator icon and a container, applies fixed dp paddings and
 * margins, then asks createContentView for a child to place in the container. Subclasses customise
 * it by overriding createContentView and getBottomMargin, which the constructor calls, so
 * overrides run before the subclass's own fields are initialised. Text and image setters return
 * this so calls can be chained, and every dp value is turned into pixels with DimenUtils.dp2px.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * 详情页的 block
 */
public class DetailBlockView extends FrameLayout {

    public APTextView titleView;
    public ImageView iconView;
    public ViewGroup headerLayout;
    public ViewGroup footerLayout;
    public APTextView contentView;
    public LinearLayout container;
    public RoundImageView avatarImage;
    public ImageView indicatorIcon;

    /**
     * Set to true in the constructor; only setNeedClick changes it afterwards.
     */
    public boolean needClick;

    public DetailBlockView(Context context) {
        this(context, null);
    }

    public DetailBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initViews runs exactly once per instance.
     */
    public DetailBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        needClick = true;
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.z3, this);
        titleView = findViewById(R.id.auo);
        headerLayout = findViewById(R.id.bct);
        contentView = findViewById(R.id.aun);
        iconView = findViewById(R.id.ave);
        footerLayout = findViewById(R.id.avd);
        container = findViewById(R.id.aul);
        avatarImage = findViewById(R.id.agn);
        indicatorIcon = findViewById(R.id.afs);
        // Hidden until setContent makes it visible.
        indicatorIcon.setVisibility(View.GONE);

        // background
        setBackground(getResources().getDrawable(R.drawable.d8));
        headerLayout.setPadding(DimenUtils.dp2px(12), 0, DimenUtils.dp2px(12), 0);
        container.setPadding(DimenUtils.dp2px(12), 0, DimenUtils.dp2px(12), DimenUtils.dp2px(12));


        // self margins
        LinearLayout.LayoutParams selfParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These are LinearLayout params, giving 10dp side margins that apply when the block sits
        // in a LinearLayout.
        selfParams.leftMargin = DimenUtils.dp2px(10);
        selfParams.rightMargin = DimenUtils.dp2px(10);
        // getBottomMargin is in dp: the default 5 becomes dp2px(5), and a return of 0 leaves the
        // bottom margin at zero.
        if (getBottomMargin() != 0)
            selfParams.bottomMargin = DimenUtils.dp2px(getBottomMargin());
        setLayoutParams(selfParams);

        // The default createContentView returns null, which leaves the container GONE; a
        // subclass's view is added as the container's child.
        View view = createContentView();
        if (view == null) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            container.addView(view);
        }

    }

    public View createContentView() {
        return null;
    }

    public void setDefaultPadding() {
        container.setPadding(DimenUtils.dp2px(12), 0, DimenUtils.dp2px(12), 0);
    }

    public void setPaddingWithBottom() {
        // Unlike setDefaultPadding, this drops the right padding to 0 and keeps a 12dp bottom.
        container.setPadding(DimenUtils.dp2px(12), 0, 0, DimenUtils.dp2px(12));
    }

    public int getBottomMargin() {
        return 5;
    }

    public DetailBlockView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public DetailBlockView setBlockTitle(String title) {
        return setTitle(title);
    }

    public DetailBlockView setTitleIcon(int res) {
        iconView.setImageResource(res);
        iconView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The height is in dp.
     */
    public void setHeaderHeight(int height) {
        // Changing the params object in place does not trigger a layout pass, so requestLayout is
        // needed for the new height to show.
        headerLayout.getLayoutParams().height = DimenUtils.dp2px(height);
        headerLayout.requestLayout();
    }

    /**
     * Undoes setHeaderHeight: the header wraps its content again.
     */
    public void resetHeader() {
        headerLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerLayout.requestLayout();
    }

    public DetailBlockView setAvatarResource(int res) {
        avatarImage.setImageResource(res);
        avatarImage.setVisibility(VISIBLE);
        return this;
    }

    public DetailBlockView setContent(String content) {
        // Null and empty both clear the text; either way the content and indicator become visible.
        if (TextUtils.isEmpty(content)) {
            contentView.setText("");
        } else {
            contentView.setText(content);
        }
        contentView.setVisibility(VISIBLE);
        indicatorIcon.setVisibility(VISIBLE);
        return this;
    }
    public void setContainerPadding(float left, float top, float right, float bottom) {
        container.setPadding(DimenUtils.dp2px(left), DimenUtils.dp2px(top), DimenUtils.dp2px(right), DimenUtils.dp2px(bottom));
    }

    public void setTextViewRightIcon(TextView textView) {
        Drawable rightArrow = getResources().getDrawable(R.drawable.ai5);
        // setCompoundDrawables draws using the drawable's own bounds, so the arrow must be sized
        // first, here 5 by 10 dp.
        rightArrow.setBounds(0, 0, DimenUtils.dp2px(5), DimenUtils.dp2px(10));
        textView.setCompoundDrawablePadding(DimenUtils.dp2px(3));
        textView.setCompoundDrawables(null, null, rightArrow, null);
    }

    public DetailBlockView setContainerTopMargin(int margin) {
        // Builds fresh FrameLayout params instead of editing the existing ones, so margins or
        // gravity from the inflated layout are replaced by match-width, wrap-height and this top
        // margin.
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = DimenUtils.dp2px(margin);
        container.setLayoutParams(linearParams);
        return this;
    }

    /**
     * Undoes the GONE set in initViews when createContentView returned null.
     */
    public void showContainer() {
        container.setVisibility(View.VISIBLE);
    }

    public void setNeedClick(boolean needClick) {
        this.needClick = needClick;
    }
}
