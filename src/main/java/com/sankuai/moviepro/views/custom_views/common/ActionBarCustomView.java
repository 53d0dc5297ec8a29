/*
 * Builds a 50dp title bar that has a back button with optional text, a title, one fixed right
 * icon, a row of right-side items and a divider line. init inflates the layout, binds the views
 * through ButterKnife, caches the layout's back arrow and then applies the light theme.
 * setupWithActivity installs the view as the support action bar's custom view, zeroes the toolbar
 * insets and can make the bar transparent. Clicks on the back button and the fixed right icon go
 * through onViewClicked to the Action1 callbacks set by setClickListeners. Right-row items carry
 * their own OnItemClickListener in an ActionItem, and each addItems call replaces the whole row.
 */
package com.sankuai.moviepro.views.custom_views.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ActionBarCustomView extends ConstraintLayout {
    /**
     * Static hook read by the PatchProxy.isSupport checks at the top of the methods; when a check
     * reports support, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_back_text)
    public TextView tvBackText;
    @BindView(R.id.iv_title_img)
    public ImageView ivTitleImg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right1)
    public ImageView ivRight1;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;

    public ActionBar actionBar;

    /**
     * Icon side length in pixels for right-row icons, set in init from 22dp.
     */
    public int iconSize;
    /**
     * Left margin in pixels put before each right-row item, set in init from 15dp.
     */
    public int itemMargin;

    /**
     * Bar height in pixels from 50dp, used both at inflation and again when the view is moved into
     * the toolbar.
     */
    public int barHeight;

    // Back arrow from the layout, shown again by the light theme.
    private Drawable defaultBackDrawable;

    public ActionBarCustomView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Computed before inflating because the layout params set just below need the height.
        barHeight = DimenUtils.dpToPx(50f);

        inflate(getContext(), R.layout.action_bar_custom_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // Binding must follow inflate, since the views come from the inflated layout; the back
        // drawable is read only after this, because ivBack is unset before binding.
        ButterKnife.bind(this);
        defaultBackDrawable = ivBack.getDrawable();
        iconSize = DimenUtils.dpToPx(22f);
        itemMargin = DimenUtils.dpToPx(15f);

        // The fixed right icon starts hidden and is shown only by showRightIcon.
        ivRight1.setVisibility(View.GONE);

        // Applies the light theme at creation; it relies on defaultBackDrawable already being
        // cached, since that theme puts it back on ivBack.
        setBackgroudColor(true);
    }

    @OnClick({R.id.iv_back, R.id.iv_right1})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ed4f60658cf495c86db2be98cdc0ffa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ed4f60658cf495c86db2be98cdc0ffa5");
            return;
        }
        // Back falls back to finishing the host when no back callback is set, so the view's
        // context must be an Activity for that path; the right icon does nothing without a
        // callback.
        switch (view.getId()) {
            case R.id.iv_back:
                if (backClickListener != null) {
                    backClickListener.call(ivBack);
                } else {
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.iv_right1:
                if (rightClickListener != null) {
                    rightClickListener.call(ivRight1);
                }
                break;
        }
    }

    /**
     * Callbacks for the two bound buttons; each receives the clicked ImageView, not the bar.
     */
    public Action1<View> rightClickListener;
    public Action1<View> backClickListener;

    /**
     * Arguments come back first, right second; passing null for back restores the default of
     * finishing the Activity.
     */
    public void setClickListeners(Action1<View> backClickListener, Action1<View> rightClickListener) {
        this.rightClickListener = rightClickListener;
        this.backClickListener = backClickListener;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no layout space.
     */
    public void setDividerVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "584b5d5479c5508f0a7208aeca6a4af2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "584b5d5479c5508f0a7208aeca6a4af2");
            return;
        }
        viewLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the title view so callers can style it further.
     */
    public TextView setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "759db0a18feb2669b1bcf12121f36e08", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "759db0a18feb2669b1bcf12121f36e08");
        }
        tvTitle.setText(title);
        return tvTitle;
    }

    /**
     * Returns the icon so the caller can set its image; clicks on it reach rightClickListener.
     */
    public ImageView showRightIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6389806eb4ce89e0eef7c6adcfefa6", 4611686018427387904L)) {
            return (ImageView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6389806eb4ce89e0eef7c6adcfefa6");
        }
        ivRight1.setVisibility(View.VISIBLE);
        return ivRight1;
    }

    /**
     * Builds a square icon from a drawable resource and appends it to the right row; for example
     * on a density of 2 the icon is 44 by 44 px with a 30 px left margin. With a null listener the
     * icon is added but no click handler is set.
     */
    private void addRightIcon(int resId, OnItemClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), clickListener}, this, changeQuickRedirect, false, "a595e13c9b7fc55ea02e5c92f8e8e0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId), clickListener}, this, changeQuickRedirect, false, "a595e13c9b7fc55ea02e5c92f8e8e0b4");
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.leftMargin = itemMargin;
        imageView.setLayoutParams(params);
        if (clickListener != null) {
            imageView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v);
                    }
                }
            });
        }
        llRight.addView(imageView);
    }

    /**
     * true gives a white background with dark text and the layout's back arrow, false gives a dark
     * background with white text and a white back arrow; the calls inside set the View's own
     * background, not this method.
     */
    public void setBackgroudColor(boolean theme) {
        if (PatchProxy.isSupport(new Object[]{new Byte(theme ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2da50e8df019e2955a6efb6f47c7ac91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(theme ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2da50e8df019e2955a6efb6f47c7ac91");
            return;
        }
        if (theme) {
            setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
            tvBackText.setTextColor(getResources().getColor(R.color.hex_222222));
            tvTitle.setTextColor(getResources().getColor(R.color.hex_222222));
            ivBack.setImageDrawable(defaultBackDrawable);
        } else {
            setBackgroundColor(getResources().getColor(R.color.hex_222222));
            tvBackText.setTextColor(getResources().getColor(R.color.hex_ffffff));
            tvTitle.setTextColor(getResources().getColor(R.color.hex_ffffff));
            ivBack.setImageResource(R.drawable.back_new_white);
        }
    }

    /**
     * A null item is ignored; otherwise the item is wrapped in a one-element list, so it replaces
     * every item already in the right row.
     */
    public void addItem(ActionItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e23c6706b057cab76a2978dd812220e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e23c6706b057cab76a2978dd812220e8");
            return;
        }
        if (item == null) {
            return;
        }
        List<ActionItem> items = new ArrayList<>();
        items.add(item);
        addItems(items);
    }

    public void addItems(List<ActionItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "f2004f86b3481e239a54895cf4b3af61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "f2004f86b3481e239a54895cf4b3af61");
            return;
        }
        // A null or empty list leaves the current row as it is; any other list clears the row
        // first and makes it visible.
        if (CollectionUtils.isEmpty(items)) return;
        llRight.removeAllViews();
        llRight.setVisibility(View.VISIBLE);
        for (int i = 0; i < items.size(); ++i) {
            ActionItem item = items.get(i);
            // type 1 builds an icon from a resource id, types 2 and 3 add the item's own view
            if (item.type == 1) {
                // For type 1 the position field holds the drawable resource id; the ActionItem
                // constructor does not set it, so callers must assign it.
                addRightIcon(item.position, item.clickListener);
            } else if (item.type == 2 || item.type == 3) {
                // The margin is applied only when the view already has layout params, so a view
                // without params is added with no left margin; items of any type other than 1, 2
                // or 3 are skipped.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.view.getLayoutParams();
                if (params != null) {
                    params.leftMargin = itemMargin;
                    item.view.setLayoutParams(params);
                }
                if (item.clickListener != null) {
                    item.view.setOnClickListener(new OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            item.clickListener.onItemClick(v);
                        }
                    });
                }
                llRight.addView(item.view);
            }
        }
    }

    /**
     * Same as the two-argument form with an opaque bar.
     */
    public ActionBarCustomView setupWithActivity(androidx.appcompat.app.AppCompatActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1982e4e9b7ae985276b8376491d94877", 4611686018427387904L)) {
            return (ActionBarCustomView) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1982e4e9b7ae985276b8376491d94877");
        }
        return setupWithActivity(activity, false);
    }

    public ActionBarCustomView setupWithActivity(androidx.appcompat.app.AppCompatActivity activity, boolean isTransparent) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(isTransparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c7ab30d5196a9ee5010241e18a60f79", 4611686018427387904L)) {
            return (ActionBarCustomView) PatchProxy.accessDispatch(new Object[]{activity, new Byte(isTransparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c7ab30d5196a9ee5010241e18a60f79");
        }
        // Without a support action bar nothing is changed and the bar is still returned.
        actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Hiding the home button, up arrow and title leaves this view as the only content of
            // the bar.
            actionBar.setCustomView(this);

            // Params are replaced with Toolbar params because the view is now a child of the
            // toolbar; zero insets let it span the toolbar's full width.
            setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
            Toolbar parent = (Toolbar) getParent();
            if (parent != null) {
                parent.setContentInsetsAbsolute(0, 0);
            }

            // Transparency clears the background on this view, the toolbar and the action bar, so
            // content behind the bar shows through.
            if (isTransparent) {
                setBackgroundColor(getResources().getColor(R.color.transparent));
                parent.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            }
        }
        return this;
    }

    /**
     * Builds a detached 14sp text view in the hex_eb0029 color; it has no layout params and no
     * click handler.
     */
    public TextView createTextView(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "3d75899fb4941213ad05e29c768e2373", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "3d75899fb4941213ad05e29c768e2373");
        }
        TextView btnAdd = new TextView(getContext());
        btnAdd.setTextSize(14f);
        btnAdd.setText(content);
        btnAdd.setTextColor(getResources().getColor(R.color.hex_eb0029));

        return btnAdd;
    }

    /**
     * Adds the text as a type 2 item with no listener, which replaces the right row; the returned
     * view has no layout params, so it gets no left margin, and callers attach their own click
     * handler to it.
     */
    public TextView addTextItem(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "aa0e8ec9ccc935282a2870b0a37c7c6d", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "aa0e8ec9ccc935282a2870b0a37c7c6d");
        }
        TextView btnAdd = createTextView(text);
        ActionItem item = new ActionItem(2, btnAdd, null);
        addItem(item);

        return btnAdd;
    }


    /**
     * One entry for the right row: type 1 draws an icon from the resource id in position, types 2
     * and 3 add the given view as is.
     */
    public static class ActionItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public int position;
        public View view;
        public OnItemClickListener clickListener;

        public ActionItem(int type, View view, OnItemClickListener clickListener) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), view, clickListener}, this, changeQuickRedirect, false, "46eefdc5d87e8ae62ff76a4a57419ffb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), view, clickListener}, this, changeQuickRedirect, false, "46eefdc5d87e8ae62ff76a4a57419ffb");
                return;
            }
            this.type = type;
            this.view = view;
            this.clickListener = clickListener;
        }
    }

    /**
     * Click callback for right-row items, given the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
