/*
 * Profile header block. It shows a ProUser's avatar, name, city, verification labels, gender,
 * birth year and profile completion over a darkened background image, and it reports how far it
 * has scrolled off the screen. Its children are inflated and bound in onFinishInflate, and setData
 * and the other setters fill them afterwards. While attached, a ViewTreeObserver scroll listener
 * reads the block's screen position and tells the HeaderScrollListener whether the header is
 * expanded, partly collapsed with a 0 to 1 progress, or collapsed. onMeasure recomputes the
 * collapse range from the block height minus the status bar and action bar. Taps on the avatar,
 * labels and edit button are passed to separate optional listeners.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.LayoutConstants;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.utils.GraphicsUtils;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class HeaderViewBlock extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private final int defaultStartOffset;

    private final int defaultScrollRange;

    // scroll distance at which the header starts to collapse
    private int scrollStart;

    // scroll distance over which the collapse progress goes from 0 to 1
    private int scrollRange;

    /**
     * This buffer is reused for getLocationOnScreen, so scroll events do not allocate. Index 1
     * holds the screen y of the block's top.
     */
    private int[] location;

    /**
     * The only receiver of scroll reports. While it is null, scroll events still read the position
     * but report nothing.
     */
    private HeaderScrollListener headerScrollListener;

    /**
     * Created in init, and left null in the layout editor. That is why the attach and detach hooks
     * check it before using the observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    private android.view.View.OnClickListener avatarClickListener;
    private android.view.View.OnClickListener editClickListener;
    private android.view.View.OnClickListener identifyClickListener;

    /**
     * Subtracted from the collapse range in onMeasure. It starts at 0 and takes effect only on a
     * measure pass after setActionBarHeight.
     */
    private int actionBarHeight;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    @BindView(R.id.iden_content)
    LinearLayout idenContent;

    @BindView(R.id.iden_text)
    TextView idenText;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.btv_gender)
    TextView tvGender;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_profile_integrity)
    TextView tvProfileIntegrity;

    @BindView(R.id.vertical_line_right)
    View verticalRightLine;

    public void setData(Object data) {
        // Any non-ProUser value fails this cast with ClassCastException.
        setData((ProUser) data);
    }

    public interface HeaderScrollListener {
        void onHeaderCollapsed();

        void onHeaderExpanded();

        void onHeaderScrolled(float progress);
    }

    public HeaderViewBlock(Context context) {
        this(context, null);
    }

    public HeaderViewBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.defaultStartOffset = 40;
        this.defaultScrollRange = 40;
        this.location = new int[2];
        // Both values stay 0 until init runs.
        this.scrollStart = 0;
        this.scrollRange = 0;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14558, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14558, new Class[0], Void.TYPE);
            return;
        }
        // In the layout editor the padding and scroll listener are skipped, so the preview needs
        // no density helper or scroll tracking.
        if (isInEditMode()) {
            return;
        }
        setPadding(0, 0, 0, DensityUtils.dp2px(24.0f));
        setGravity(Gravity.BOTTOM);
        // Both values start at 40dp, for example 120px at 3px per dp. onMeasure later replaces
        // scrollRange once the block has a height.
        this.scrollStart = DensityUtils.dp2px(40.0f);
        this.scrollRange = DensityUtils.dp2px(40.0f);
        // reports how far the header has been scrolled off the screen
        this.scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollChanged() {
                float progress;
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14507, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14507, new Class[0], Void.TYPE);
                    return;
                }
                // scrolledOff is how far the block's top sits above the screen top. It is positive once the
                // block is scrolled off. Example: top at -70px with scrollStart 40 and scrollRange
                // 100 gives progress (70 - 40) / 100 = 0.3.
                HeaderViewBlock.this.getLocationOnScreen(HeaderViewBlock.this.location);
                int scrolledOff = -HeaderViewBlock.this.location[1];
                if (HeaderViewBlock.this.headerScrollListener != null) {
                    // Inside the window the header is partly collapsed. Past it the header counts
                    // as collapsed; for example, with start 40 and range 100, a distance of 150 is
                    // at least 140 and lands in the last branch.
                    if (scrolledOff >= HeaderViewBlock.this.scrollStart && scrolledOff < HeaderViewBlock.this.scrollStart + HeaderViewBlock.this.scrollRange) {
                        progress = (float) (scrolledOff - HeaderViewBlock.this.scrollStart) / HeaderViewBlock.this.scrollRange;
                        HeaderViewBlock.this.headerScrollListener.onHeaderScrolled(progress);
                    } else if (scrolledOff < HeaderViewBlock.this.scrollStart + HeaderViewBlock.this.scrollRange && (scrolledOff != 0 || ViewCompat.isAttachedToWindow(HeaderViewBlock.this))) {
                        HeaderViewBlock.this.headerScrollListener.onHeaderExpanded();
                    } else {
                        HeaderViewBlock.this.headerScrollListener.onHeaderCollapsed();
                    }
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.scrollChangedListener != null) {
            // The tree observer reports scrolls anywhere in the window's view tree, so the block
            // needs no reference to the list or scroll view that moves it.
            getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.scrollChangedListener != null) {
            // The listener is removed before the base detach, so it stops firing and the observer
            // no longer holds it once the block leaves the window.
            getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14559, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14559, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // Children exist and the annotated fields are bound only after this runs. onFinishInflate
        // is called only for views inflated from a layout, so the block must come from XML before
        // setData or the other setters touch its children.
        inflate(getContext(), R.layout.component_header, this);
        ButterKnife.bind(this);
        applyBlurredBackground();
    }

    public void setActionBarHeight(int actionBarHeight) {
        // This is read on the next measure pass, so it should be set before layout for the first
        // collapse range to account for it.
        this.actionBarHeight = actionBarHeight;
    }

    /**
     * Passing null stops scroll reports without unregistering the tree listener.
     */
    public void setHeaderScrollListener(HeaderScrollListener headerScrollListener) {
        this.headerScrollListener = headerScrollListener;
    }

    public void setAvatarClickListener(android.view.View.OnClickListener onClickListener) {
        this.avatarClickListener = onClickListener;
    }

    public void setEditClickListener(android.view.View.OnClickListener onClickListener) {
        this.editClickListener = onClickListener;
    }

    public void setIdentifyClickListener(android.view.View.OnClickListener onClickListener) {
        this.identifyClickListener = onClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 14560, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 14560, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getHeight() > 0) {
            // getHeight is the size from the previous layout, so the first measure keeps the 40dp
            // default. Example: height 600, start 120, status bar 72 and action bar 168 give a
            // range of 600 - 120 - 72 - 168 = 240. A range of zero or less leaves the progress
            // branch unreachable.
            this.scrollRange = (getHeight() - this.scrollStart) - LayoutConstants.statusBarHeight;
            this.scrollRange -= this.actionBarHeight;
        }
    }

    public void setData(ProUser proUser) {
        if (PatchProxy.isSupport(new Object[]{proUser}, this, patchRedirect, false, 14561, new Class[]{ProUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{proUser}, this, patchRedirect, false, 14561, new Class[]{ProUser.class}, Void.TYPE);
            return;
        }
        // proUser must not be null; every field below is read from it without a check.
        this.civAvatar.withUrl(proUser.avatar).load();
        this.tvName.setText(proUser.nickname);
        this.tvCity.setText(proUser.cityName);
        // A status of 0 hides the labels. A non-zero status with an empty label list leaves the
        // visibility and text as they were.
        if (proUser.verifyStatus == 0) {
            this.idenContent.setVisibility(View.GONE);
        } else if (!CollectionUtils.isEmpty(proUser.verifyLabels)) {
            this.idenContent.setVisibility(View.VISIBLE);
            String labels = "";
            int index = 0;
            // Joins the labels with a full-width comma, none after the last one. For example,
            // ["A", "B"] gives "A，B".
            while (index < proUser.verifyLabels.size()) {
                String joined = labels + proUser.verifyLabels.get(index);
                if (index < proUser.verifyLabels.size() - 1) {
                    joined = joined + "，";
                }
                index++;
                labels = joined;
            }
            this.idenText.setText(labels);
        }
        this.tvGender.setText(ProUser.getGender(proUser.gender));
        this.tvBirthday.setText(formatBirthYear(proUser.birthday));
        // The completion rate is formatted into the profile_integrity string, and a percent sign
        // is appended after it.
        this.tvProfileIntegrity.setText(getResources().getString(R.string.profile_integrity, Integer.valueOf(proUser.infoCompletionRate)) + "%");
        // The divider is shown only when there is a birthday to sit next to.
        this.verticalRightLine.setVisibility(TextUtils.isEmpty(proUser.birthday) ? View.GONE : View.VISIBLE);
    }

    // keeps only the year part of the birthday
    private String formatBirthYear(String birthday) {
        if (PatchProxy.isSupport(new Object[]{birthday}, this, patchRedirect, false, 14562, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{birthday}, this, patchRedirect, false, 14562, new Class[]{String.class}, String.class);
        }
        // Null and strings of four characters or fewer are returned unchanged. For example,
        // "1990-05-01" gives "1990年".
        return (birthday == null || birthday.length() <= 4) ? birthday : birthday.substring(0, 4) + "年";
    }

    /**
     * Reloads only the avatar image, for when the picture changes without a full setData.
     */
    public void setCivAvatar(String avatarUrl) {
        if (PatchProxy.isSupport(new Object[]{avatarUrl}, this, patchRedirect, false, 14563, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{avatarUrl}, this, patchRedirect, false, 14563, new Class[]{String.class}, Void.TYPE);
        } else {
            this.civAvatar.withUrl(avatarUrl).load();
        }
    }

    public void showEditButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14564, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14564, new Class[0], Void.TYPE);
        } else {
            // Makes the edit button visible. Nothing in this block hides it again.
            this.tvEdit.setVisibility(View.VISIBLE);
        }
    }

    private void applyBlurredBackground() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14565, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14565, new Class[0], Void.TYPE);
            return;
        }
        android.graphics.drawable.Drawable background = getResources().getDrawable(R.drawable.bg_default_full);
        // The default background drawable is drawn into a bitmap at its intrinsic size. A mutable
        // ARGB_8888 copy is then made so a Canvas can paint over it.
        Bitmap source = GraphicsUtils.drawableToBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), background);
        Bitmap overlayBitmap = Bitmap.createBitmap(source.copy(Bitmap.Config.ARGB_8888, true));
        Canvas canvas = new Canvas(overlayBitmap);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.hex_4c000000));
        // The overlay colour is painted over the whole bitmap to darken the image behind the
        // header text.
        canvas.drawRect(0.0f, 0.0f, source.getWidth(), source.getHeight(), paint);
        canvas.save(31);
        canvas.restore();
        // The result becomes the block's own background, so it scales to the view's bounds.
        setBackground(new BitmapDrawable(getResources(), overlayBitmap));
    }

    /**
     * Bound to the three ids through ButterKnife. Each tap is passed to the listener set for that
     * view, and a tap whose listener was never set is ignored.
     */
    @Override
    @OnClick({R.id.civ_avatar, R.id.iden_content, R.id.tv_edit})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14566, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14566, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.civ_avatar:
                if (this.avatarClickListener != null) {
                    this.avatarClickListener.onClick(view);
                    return;
                }
                return;
            case R.id.iden_content:
                if (this.identifyClickListener != null) {
                    this.identifyClickListener.onClick(view);
                    return;
                }
                return;
            case R.id.tv_edit:
                if (this.editClickListener != null) {
                    this.editClickListener.onClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
