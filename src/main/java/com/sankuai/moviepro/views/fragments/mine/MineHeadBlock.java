/*
 * Fills in a profile header whose layout depends on MineHeadData.state: 1 shows the logged-out
 * panel, 2 shows the panel without an avatar, and 3 shows the avatar panel with a background built
 * from the avatar bitmap and, for verified accounts, a row of counts. setData keeps the data it
 * was given in headData, and onClick and showAuthDialog later read authState from it, so setData
 * has to run before an auth badge is clicked. bindTags turns the tag list into one line of text
 * for both named panels. Each method first asks PatchProxy whether a replacement is registered; if
 * so, it returns the replacement's result and skips its own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.inter.ImageLoader2;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.modules.knb.KnbIntentFactory;
import com.sankuai.moviepro.utils.images.ImageUtils;

import java.util.List;

public class MineHeadBlock extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by every PatchProxy check in this class; the number passed with each check tells the
     * methods apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnbIntentFactory knbNavigator;
    public ImageLoader2 imageLoader;

    @BindView(R.id.amx)
    public LinearLayout mLlHeadDetail;
    @BindView(R.id.ano)
    public RelativeLayout mLlLoginHead;
    @BindView(R.id.anp)
    public RelativeLayout mLlLoginUnhead;
    @BindView(R.id.apl)
    public LinearLayout mLlUnlogin;
    @BindView(R.id.c0k)
    public TextView mTvLogin;
    @BindView(R.id.aet)
    public View mIvMask;
    @BindView(R.id.atc)
    public ImageView mMineHeaderBg;
    @BindView(R.id.ae_)
    public RemoteImageView mIvHeadLoginHead;
    @BindView(R.id.aem)
    public ImageView mIvIntoLoginUnhead;
    @BindView(R.id.ael)
    public ImageView mIvIntoLoginHead;
    @BindView(R.id.c3_)
    public TextView mTvProductCount;
    @BindView(R.id.c2r)
    public TextView mTvPhotoCount;
    @BindView(R.id.bzm)
    public TextView mTvHonorCount;
    @BindView(R.id.bwv)
    public TextView mTvContactCount;
    @BindView(R.id.c21)
    public TextView mTvNameLoginHead;
    @BindView(R.id.c22)
    public TextView mTvNameLoginUnhead;
    @BindView(R.id.c5u)
    public TextView mTvSubLoginHead;
    @BindView(R.id.c5v)
    public TextView mTvSubLoginUnhead;
    @BindView(R.id.gd)
    public AuthStateBlock mAuthLoginHead;
    @BindView(R.id.ajp)
    public View mLine;
    @BindView(R.id.ge)
    public AuthStateBlock mAuthLoginUnhead;

    /**
     * Launched when the login text is clicked; while it is null that click does nothing.
     */
    public ActivityLauncher loginEntry;

    /**
     * Holds the last non-null argument given to setData; click handling reads authState from here
     * rather than from the auth views.
     */
    public MineHeadData headData;

    /**
     * Plain holder filled by the caller; state picks the layout, and only state 3 uses avatarUrl,
     * verified or the four counts.
     */
    public static class MineHeadData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int state;
        public String nickname;
        public List<String> tags;
        public String avatarUrl;
        public int authState;
        public int verified;
        public int productCount;
        public int photoCount;
        public int honorCount;
        public int contactCount;

        public MineHeadData() {
        }
    }

    protected MineHeadBlock() {
        super(null);
    }

    /**
     * Gives the layout resource for this block unless a registered patch supplies another.
     */
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14543829)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14543829);
        }
        return R.layout.ab6;
    }

    public void setData(MineHeadData data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9544820)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9544820);
            return;
        }

        // A null argument returns before headData is replaced, so the earlier data and the views
        // stay as they were.
        if (data == null) {
            return;
        }

        headData = data;
        List<String> tags = data.tags;
        // Any state other than 1, 2 or 3 still replaces headData but leaves every view untouched.
        switch (data.state) {
            case 1:
                mLlUnlogin.setVisibility(View.VISIBLE);
                mLlLoginHead.setVisibility(View.GONE);
                mLlLoginUnhead.setVisibility(View.GONE);
                break;
            case 2:
                mLlUnlogin.setVisibility(View.GONE);
                mLlLoginHead.setVisibility(View.GONE);
                mLlLoginUnhead.setVisibility(View.VISIBLE);

                mTvNameLoginUnhead.setText(data.nickname);
                bindTags(mTvSubLoginUnhead, tags);
                mAuthLoginUnhead.setData(data.authState);
                break;
            case 3:
                mLlUnlogin.setVisibility(View.GONE);
                mLlLoginHead.setVisibility(View.VISIBLE);
                mLlLoginUnhead.setVisibility(View.GONE);
                mTvNameLoginHead.setText(data.nickname);
                // The mask is a tinted view at quarter opacity laid over the header background so
                // text stays readable.
                mIvMask.setAlpha(0.25f);
                mIvMask.setBackgroundColor(getResources().getColor(R.color.as));
                // With an avatar URL, the small avatar loads through RemoteImageView while a
                // separate bitmap load builds the large background.
                if (!TextUtils.isEmpty(data.avatarUrl)) {
                    mIvHeadLoginHead.setPadding(0, 0, 0, 0);
                    mIvHeadLoginHead.setUrl(data.avatarUrl);
                    ImageLoader2.ImageLoadListener listener = new ImageLoader2.ImageLoadListener() {
                        @Override
                        public boolean onSuccess(Bitmap paramBitmap, String bitmapUrl) {
                            // The callback can arrive after unbind has set mMineHeaderBg to null,
                            // so the null check avoids a crash on a detached block.
                            if (mMineHeaderBg != null) {
                                mMineHeaderBg.setImageDrawable(new BitmapDrawable(ImageUtils.createBackground(paramBitmap, getResources().getColor(R.color.i9))));
                            }
                            // Returns false after handling the bitmap, as the listener interface
                            // requires a boolean.
                            return false;
                        }

                        @Override
                        public void onFailure(String s) {
                            if (mMineHeaderBg != null) {
                                mMineHeaderBg.setImageResource(R.color.as);
                            }
                        }
                    };
                    imageLoader.loadBitmap(data.avatarUrl, listener, 150);
                } else {
                    // A null or empty URL falls back to a bundled drawable and a flat background
                    // color, with no load started.
                    mIvHeadLoginHead.setImageResource(R.drawable.ko);
                    mMineHeaderBg.setImageResource(R.color.as);
                }

                bindTags(mTvSubLoginHead, tags);
                mAuthLoginHead.setData(data.authState);

                // The detail counts are shown only when both the auth state and the verified flag are 1
                boolean showHead = data.authState == 1 && data.verified == 1;
                if (showHead) {
                    mLlHeadDetail.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    // The header is 247dp tall with the counts row and 187dp without it; the mask
                    // and background get the same height so the mask covers the whole image.
                    mIvMask.getLayoutParams().height = DensityUtils.dp2px(247f);
                    mMineHeaderBg.getLayoutParams().height = DensityUtils.dp2px(247f);
                    // A zero count shows a placeholder text instead
                    String defaultValueText = getResources().getString(R.string.avk);
                    // A count of 12 shows as "12"; any non-zero value, negative ones included, is
                    // printed as is.
                    mTvProductCount.setText(data.productCount == 0 ? defaultValueText : Integer.toString(data.productCount));
                    mTvPhotoCount.setText(data.photoCount == 0 ? defaultValueText : Integer.toString(data.photoCount));

                    mTvHonorCount.setText(data.honorCount == 0 ? defaultValueText : Integer.toString(data.honorCount));

                    mTvContactCount.setText(data.contactCount == 0 ? defaultValueText : Integer.toString(data.contactCount));


                } else {
                    mLlHeadDetail.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                    mIvMask.getLayoutParams().height = DensityUtils.dp2px(187f);
                    mMineHeaderBg.getLayoutParams().height = DensityUtils.dp2px(187f);
                }
                break;
            default:
                break;
        }
    }

    private void bindTags(TextView view, List<String> tags) {

        if (PatchProxy.isSupport(new Object[]{view, tags}, this, changeQuickRedirect, 14385211)) {
            PatchProxy.accessDispatch(new Object[]{view, tags}, this, changeQuickRedirect, 14385211);
            return;
        }

        // A null or empty list shows a fixed placeholder string instead of blank text.
        if (tags == null || tags.size() == 0) {
            view.setText(R.string.alb);
            return;
        }
        // For ["actor", "director"] the loop builds "actor/director/" and the trailing slash is
        // deleted, giving "actor/director"; a non-empty list always adds at least one slash, so
        // the delete never runs on an empty builder.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            builder.append(tags.get(i));
            builder.append('/');
        }
        view.setText(builder.deleteCharAt(builder.length() - 1));
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15668422)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15668422);
            return;
        }

        // Views are told apart by resource id, which matches the ids the binding class uses for
        // the same fields.
        switch (v.getId()) {
            case R.id.c0k:
                if (loginEntry != null) {
                    loginEntry.launch(getContext());
                }
                break;
            case R.id.gd:
            case R.id.ge:
                // Auth states 2 and 3 open the auth page; every other state, 1 included, shows the
                // dialog instead.
                Analytics.logEvent("c_chdw2lty", "b_1ohrwzjz");
                int authState = headData.authState;
                if (authState == 3 || authState == 2) {
                    knbNavigator.openAuthPage(getContext());
                } else {
                    showAuthDialog();
                }
                break;
            case R.id.ano:
            case R.id.aem:
            case R.id.anp:
            case R.id.ael:
                // The avatar, panels and arrows all open the same profile page for the signed-in
                // user, and only once both the navigator and header data are set.
                Analytics.logEvent("c_chdw2lty", "b_jc936p73");
                if (knbNavigator != null && headData != null) {
                    knbNavigator.openUrl(getContext(), "https://boxoffice.example/celebrity?celebrityUserId=" + MovieProApplication.instance.userService.getUserId());
                }
                break;
            default:

        }
    }

    /**
     * Opens a dialog showing the auth state from the last data passed to setData.
     */
    private void showAuthDialog() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1187500)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1187500);
            return;
        }

        AuthStateDialog authStateDialog = new AuthStateDialog(getContext());
        authStateDialog.setAuthState(headData.authState);
        authStateDialog.show();
    }
}
