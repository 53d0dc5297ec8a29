/*
 * Header block for a personal center page. It switches between a logged-out layout with a login
 * button and a logged-in layout with an avatar, name, role label and business label, and it also
 * shows a notice-count badge and the notice and settings buttons. init builds the default red
 * gradient background, inflates the children and routes every click to onClick. setUserInfo treats
 * a non-null user or profile as logged in and otherwise calls showNoLogin. Navigation depends on
 * the public navigator and webBridge fields, which callers assign. setBadge remembers the badge it
 * showed so that a notice tap can hide it again.
 */
package com.sankuai.moviepro.views.block.minecenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.image.ImageSizes;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.minecenter.User;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.modules.ModuleNavigator;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.KnbService;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.mine.MineHeadlineActivity;
import com.sankuai.moviepro.views.custom_views.RoundImageView;
import com.sankuai.moviepro.views.fragments.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCenterHeaderBlock extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView authView;
    public TextView nameView;
    public TextView businessView;
    public RoundImageView avatarView;
    public TextView badgeView;
    public RelativeLayout loginLayout;
    public Button loginButton;
    public ImageView noticeIcon;
    public ImageView settingIcon;
    public RelativeLayout noLoginLayout;
    /**
     * onClick ignores every click while navigator is null. The header tap also needs webBridge.
     */
    public ModuleNavigator navigator;
    public KnbService webBridge;
    public TextView numView;
    public Context context;
    public FrameLayout noticeLayout;


    public MineCenterHeaderBlock(Context context) {
        super(context);
        init(context);
    }

    public MineCenterHeaderBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCenterHeaderBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        // The default background is #eb0029 at alpha 0.90, then 0.95, then opaque. resetBackground
        // restores exactly this.
        setGradientBackground("#eb0029", this, "0.90", "0.95", null);
        // The block sets its own params: full width and 75 dp high, with a 55 dp top padding.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(75.0f));
        setPadding(0, DimenUtils.dp2px(55.0f), 0, 0);
        setLayoutParams(params);
        inflate(getContext(), R.layout.block_mine_center_header, this);
        noLoginLayout = (RelativeLayout) findViewById(R.id.header_no_login);
        loginLayout = (RelativeLayout) findViewById(R.id.header_login);
        // All clickable children share this listener, and onClick tells them apart by view id.
        loginLayout.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        noticeIcon = (ImageView) findViewById(R.id.notice);
        noticeIcon.setOnClickListener(this);
        settingIcon = (ImageView) findViewById(R.id.setting);
        settingIcon.setOnClickListener(this);
        avatarView = findViewById(R.id.my_avatar);
        nameView = findViewById(R.id.name);
        authView = findViewById(R.id.auth);
        businessView = findViewById(R.id.business);
        numView = findViewById(R.id.num_tv);
        noticeLayout = findViewById(R.id.notice_layout);
        noticeLayout.setOnClickListener(this);
    }

    public void setUserInfo(User user, SimpleProfile simpleProfile) {
        Object[] objArr = {user, simpleProfile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c810e5640ec43ed05a45cf5b2cc99e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c810e5640ec43ed05a45cf5b2cc99e8");
            return;
        }
        // avatarUrl stays empty unless a user supplies one, so a profile-only call ends with the
        // default head icon.
        String avatarUrl = "";
        // Either argument being non-null counts as logged in. Apart from this check, simpleProfile
        // is not read.
        if (user != null || simpleProfile != null) {
            if (noLoginLayout.getVisibility() == VISIBLE) {
                noLoginLayout.setVisibility(GONE);
            }
            if (loginLayout.getVisibility() == GONE) {
                loginLayout.setVisibility(VISIBLE);
            }
            // roles stays an empty list unless the celebrity has at least one role.
            List<String> roles = new ArrayList<>();
            if (user != null) {
                String avatar = user.avatar;
                String name = user.nickname;
                if (user.celebrity != null && !CollectionUtils.isEmpty(user.celebrity.roles)) {
                    roles = user.celebrity.roles;
                }
                // The business label shows only for identity 1 or 2 with non-empty info. Identity
                // 3 with info is hidden.
                if (!TextUtils.isEmpty(user.identityInfo) && (user.identity == 1 || user.identity == 2)) {
                    businessView.setVisibility(View.VISIBLE);
                    businessView.setText(user.identityInfo);
                } else {
                    businessView.setVisibility(View.GONE);
                }
                // A non-empty bgcolor replaces the gradient. An empty one keeps the current
                // background, which may be an earlier user's color until resetBackground runs.
                if (!TextUtils.isEmpty(user.bgcolor)) {
                    setGradientBackground(user.bgcolor, this, "0.90", "0.95", null);
                }
                // The auth text is filled only when authStatus is 1. Otherwise authView keeps its
                // earlier text and visibility, unless the empty-roles check below hides it.
                if (user.celebrity != null && user.celebrity.authStatus == 1) {
                    setAuthText(authView, roles);
                }
                if (TextUtils.isEmpty(user.identityInfo)) {
                    businessView.setVisibility(View.GONE);
                }
                if (CollectionUtils.isEmpty(roles)) {
                    authView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(name)) {
                    nameView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(name)) {
                    // The name's top margin depends on how many labels are showing. Both hidden
                    // gives 10 dp, exactly one hidden gives 5 dp, and both visible leaves the
                    // margins as they were. The left margin is 8 dp in both changed cases.
                    if (authView.getVisibility() == View.GONE && businessView.getVisibility() == View.GONE) {
                        RelativeLayout.LayoutParams layoutParams = (LayoutParams) nameView.getLayoutParams();
                        layoutParams.setMargins(DimenUtils.dp2px(8.0f), DimenUtils.dp2px(10.0f), 0, 0);
                        nameView.setLayoutParams(layoutParams);
                    } else if (authView.getVisibility() == View.GONE || businessView.getVisibility() == View.GONE) {
                        RelativeLayout.LayoutParams layoutParams = (LayoutParams) nameView.getLayoutParams();
                        layoutParams.setMargins(DimenUtils.dp2px(8.0f), DimenUtils.dp2px(5.0f), 0, 0);
                        nameView.setLayoutParams(layoutParams);
                    }
                    nameView.setText(name);
                    nameView.setVisibility(View.VISIBLE);
                }
                // user.avatar may be null. TextUtils.isEmpty below treats null as empty, which
                // gives the default icon.
                avatarUrl = avatar;
            } else {
                // The profile-only path hides the name and both labels.
                businessView.setVisibility(View.GONE);
                authView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
            }
            // The corner radius and error image are set before any load. setCornerRadius returns
            // the view, which allows the chaining.
            this.avatarView.setCornerRadius(2.0f).setErrorImage(R.drawable.tupian_shibai);
            if (TextUtils.isEmpty(avatarUrl)) {
                this.avatarView.setImageResource(R.drawable.mine_default_head_icon);
                return;
            }
            // The avatar URL is sized through ImageUrlBuilder for the celebrity avatar size before
            // loading.
            this.avatarView.setUrl(ImageUrlBuilder.buildUrl(getContext(), avatarUrl, ImageSizes.CELEBRITY_AVATAR)).load();
            return;
        }
        showNoLogin();
    }

    /**
     * Only the two layouts are toggled. The name, avatar and labels keep their last values,
     * hidden.
     */
    public void showNoLogin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2efeef13fd12e062f478167e0081d98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2efeef13fd12e062f478167e0081d98");
            return;
        }
        noLoginLayout.setVisibility(VISIBLE);
        loginLayout.setVisibility(GONE);
    }

    /**
     * This exposes the notice badge so callers can read or style it directly.
     */
    public TextView getNumTv() {
        return numView;
    }

    @Override
    public void onClick(View v) {
        if (this.navigator == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.header_login:
                // Tapping the logged-in header opens the current user's celebrity page, using the
                // user id from LoginStore. Without webBridge the tap does nothing.
                if (this.webBridge != null) {
                    this.webBridge.openUrl(getContext(), "https://boxoffice.example/celebrity?celebrityUserId=" + LoginStore.getInstance(getContext()).getUserId());
                    break;
                }
                break;
            case R.id.login_btn:
                // Each tracked tap logs its analytics event before navigating.
                AnalyseTracker.logClick("c_moviepro_qa05tfvx", "b_moviepro_59ftrldr_mc");
                this.navigator.startLogin(getContext());
                break;
            case R.id.notice_layout:
            case R.id.notice:
                // Both the notice area and its icon clear numView and also the last view passed to
                // setBadge, which may be numView itself, before opening MineHeadlineActivity.
                if (this.numView.getVisibility() == VISIBLE) {
                    this.numView.setVisibility(GONE);
                }
                if (this.badgeView != null && this.badgeView.getVisibility() == VISIBLE) {
                    this.badgeView.setVisibility(GONE);
                }
                AnalyseTracker.logClick("c_moviepro_qa05tfvx", "b_moviepro_gtzt8q03_mc");
                this.navigator.startActivity(getContext(), MineHeadlineActivity.class);
                break;
            case R.id.setting:
                AnalyseTracker.logClick("c_moviepro_qa05tfvx", "b_moviepro_0pmp1lu5_mc");
                this.navigator.startFragment(getContext(), SettingsFragment.class.getName());
                break;
        }
    }

    public void setNoticeNumTv(String num) {
        Object[] objArr = {num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0bdcb3dcec74bbbab289d1415e61345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0bdcb3dcec74bbbab289d1415e61345");
            return;
        }
        // The notice count is drawn into numView through setBadge.
        setBadge(this.numView, num);
    }

    public void setBadge(TextView textView, String num) {
        Object[] objArr = {textView, num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a191a02edab8173c9fba6db1b38e988c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a191a02edab8173c9fba6db1b38e988c");
            return;
        }
        // A null, empty or "0" count changes nothing, so a badge that is already shown stays
        // visible. The badge is sized by the length of the count: "5" gets a 16x16 dp oval, "12" a
        // 22x16 dp rounded rectangle, and "99+" or anything longer a 29x16 dp one. All of them use
        // FrameLayout params, which suit a FrameLayout parent.
        if (!TextUtils.isEmpty(num) && !num.equals("0")) {
            // The view is remembered so that onClick can hide this badge on a notice tap.
            this.badgeView = textView;
            textView.setVisibility(VISIBLE);
            textView.setText(num);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The badge has a 1 dp white stroke around a #eb0029 fill.
            gradientDrawable.setStroke(DimenUtils.dp2px(1.0f), Color.parseColor("#FFFFFF"));
            gradientDrawable.setColor(Color.parseColor("#eb0029"));
            if (num.length() < 2) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(16.0f), DimenUtils.dp2px(16.0f));
                layoutParams.setMargins(DimenUtils.dp2px(10.0f), DimenUtils.dp2px(10.0f), 0, 0);
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setCornerRadius(0.0f);
                textView.setLayoutParams(layoutParams);
            } else if (num.length() < 3) {
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DimenUtils.dp2px(22.0f), DimenUtils.dp2px(16.0f));
                layoutParams2.setMargins(DimenUtils.dp2px(10.0f), DimenUtils.dp2px(10.0f), 0, 0);
                textView.setLayoutParams(layoutParams2);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius((float) DimenUtils.dp2px(8.5f));
            } else {
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(DimenUtils.dp2px(29.0f), DimenUtils.dp2px(16.0f));
                textView.setLayoutParams(layoutParams3);
                layoutParams3.setMargins(DimenUtils.dp2px(10.0f), DimenUtils.dp2px(10.0f), 0, 0);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius((float) DimenUtils.dp2px(8.5f));
            }
            textView.setBackground(gradientDrawable);
        }
    }

    private void setAuthText(TextView textView, List<String> list) {
        Object[] objArr = {textView, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8dc514ff709cee9a2a24249465607bb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8dc514ff709cee9a2a24249465607bb3");
        } else if (list == null || list.size() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            StringBuilder citys = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                citys.append(list.get(i));
                citys.append(" ");
            }
            textView.setText(citys.deleteCharAt(citys.length() - 1));
        }
    }

    public void setGradientBackground(String color, View view, String alphaTop, String alphaBottom, GradientDrawable.Orientation orientation) {
        Object[] objArr = {color, view, alphaTop, alphaBottom, orientation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f6529496821b558546d269e0851dd6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f6529496821b558546d269e0851dd6d");
            return;
        }
        // Each color stop is the base color string, a space and an alpha string, parsed by
        // ColorUtils.parseColor. The default call gives "#eb0029 0.90", "#eb0029 0.95" and
        // "#eb0029 1".
        int[] color_new = new int[3];
        color_new[0] = ColorUtils.parseColor(color + " " + alphaTop);
        color_new[1] = ColorUtils.parseColor(color + " " + alphaBottom);
        color_new[2] = ColorUtils.parseColor(color + " 1");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(color_new);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // With a null orientation, GradientDrawable keeps its default top-to-bottom direction, so
        // the stops run from top to bottom in array order.
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        view.setBackground(gradientDrawable);
    }

    public void resetBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbc3f49cb1ab18a4bdeab93987026aca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbc3f49cb1ab18a4bdeab93987026aca");
        } else {
            // This restores the default red gradient and drops any color a user's bgcolor applied.
            setGradientBackground("#eb0029", this, "0.90", "0.95", null);
        }
    }
}
