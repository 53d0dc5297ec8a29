/*
 * Builds the actor header on the actor detail page from one ActorInfo: bind inflates a fresh
 * layout, fills the avatar, the auth badge, the title rows, the description lines and the follow
 * button, and wires their clicks. Name layout waits for a post to the top layout, because it needs
 * that view's measured width. updateFollowState changes only the follow label and the toast, and
 * it reads the binding, so bind must have run first. Each method first runs the PatchProxy check;
 * when it reports support, the call goes through accessDispatch instead, and the rest of the body
 * is skipped in every method except the constructors.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorInfoBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;

import rx.functions.Action0;

public class ActorInfoView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    //region 打点
    @NonNull
    private String getCid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8061182)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8061182);
        }
        return "c_moviepro_d2yipzi5";
    }

    /**
     * Tracks the click on the auth badge on every call, but opens the dialog with authJumpUrl only
     * when the view sits inside MovieActorDetailActivity; in any other context the click is
     * tracked and nothing else happens.
     */
    private void onAuthClick(ActorInfo actorInfo, View view){
        if (PatchProxy.isSupport(new Object[]{actorInfo, view}, this, changeQuickRedirect, 2894306)) {
            PatchProxy.accessDispatch(new Object[]{actorInfo, view}, this, changeQuickRedirect, 2894306);
            return;
        }
        EventTracker.trackClick(getCid(), "b_moviepro_bbjobi9g_mc",
                "celebrity_id", actorInfo.id);
        Context context = view.getContext();
        if(context instanceof MovieActorDetailActivity){
            FragmentManager fragmentManager = ((MovieActorDetailActivity) context).getSupportFragmentManager();
            AuthTipDialogFragment.newInstance(actorInfo.authJumpUrl).show(fragmentManager, "AuthTipDialogFragment");
        }
    }

    /**
     * Runs from the post in bind, after layout, so topLayout.getWidth() is real; run earlier, it
     * would be 0 and the name width too large.
     */
    private void updateNames(ActorInfo actorInfo){
        if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 12056583)) {
            PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 12056583);
            return;
        }
        // The guard returns early if no binding has been inflated yet.
        if (binding == null) {
            return;
        }

        // Example: 1080px screen at density 3 gives 146dp = 438px; with a 200px badge the name can
        // use 1080 - 438 - 200 = 442px. If the badge is GONE, its width is 0 and the whole
        // remainder is used.
        int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(146) - binding.topLayout.getWidth();
        ActorDetailViewUtils.bindTipClick(binding.thirdText, binding.backgroundImage, null, null, maxWidth);

        // With no Chinese name, an English name takes the main line and the secondary row is
        // hidden. If both names are empty, neither text nor visibility is touched.
        if (TextUtils.isEmpty(actorInfo.cnm)) {
            if(!TextUtils.isEmpty(actorInfo.enm)){
                binding.thirdText.setText(actorInfo.enm);
                binding.firstContainer.setVisibility(View.GONE);
            }
        } else {
            binding.thirdText.setText(actorInfo.cnm);
            if (!TextUtils.isEmpty(actorInfo.enm)) {
                binding.firstContainer.setVisibility(View.VISIBLE);
                binding.firstText.setText(actorInfo.enm);
            } else {
                binding.firstContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the screen y of the custom action bar view's bottom edge, that is, its height plus
     * its top on screen, or -1 when the host is not an AppCompatActivity or has no custom view.
     */
    private int getActionBarLocationBottom(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14474506)){
            return (int)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14474506);
        }

        if(getContext() instanceof AppCompatActivity){
            ActionBar actionBar = ((AppCompatActivity)getContext()).getSupportActionBar();
            if(actionBar != null && actionBar.getCustomView() != null){
                View view = actionBar.getCustomView();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                return view.getBottom() - view.getTop() + location[1];
            }
        }
        return -1;
    }

//endregion

    public ActorInfoBinding binding;


    public ActorInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12596)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12596);
        }
    }

    public ActorInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 9517700)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 9517700);
        }
    }

    public ActorInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 5278007)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 5278007);
        }
    }

    /**
     * A null actor only hides the view and leaves the previous binding in place.
     */
    public void bind(ActorInfo actorInfo, ActorDetailPresenter presenter) {
        if (PatchProxy.isSupport(new Object[] {actorInfo, presenter}, this, changeQuickRedirect, 7877703)) {
            PatchProxy.accessDispatch(new Object[] {actorInfo, presenter}, this, changeQuickRedirect, 7877703);
            return;
        }

        if (actorInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Clears the old children before inflating, so repeated binds replace the layout instead
        // of stacking copies, and old listeners go with the old views.
        removeAllViews();
        binding = ActorInfoBinding.inflate(LayoutInflater.from(getContext()), this);

        int lrPadding = DensityUtils.dp2px(10);
        int bPadding = DensityUtils.dp2px(5);
        // Places the content just below the custom action bar plus 10dp. The > 0 test sends both
        // -1 and 0 to the fixed 98dp fallback.
        if(getActionBarLocationBottom() > 0){
            binding.getRoot().setPadding(lrPadding, getActionBarLocationBottom() + lrPadding, lrPadding, bPadding);
        } else {
            binding.getRoot().setPadding(lrPadding, DensityUtils.dp2px(98), lrPadding, bPadding);
        }

        // The shadow colour setters exist only from API 28, so older devices keep the default
        // avatar look.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            binding.avatarImage.setElevation(12f);
            binding.avatarImage.setOutlineAmbientShadowColor(Color.parseColor("#99000000"));
            binding.avatarImage.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }

        binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(actorInfo.avatar, 86, 120)).loadImage();

        // The badge needs a positive auth and both the icon and the text; if any of these is
        // missing, the whole top row is hidden. Its view event is tracked on each bind that shows
        // it.
        if (actorInfo.auth > 0 && !TextUtils.isEmpty(actorInfo.authIconV3) && !TextUtils.isEmpty(actorInfo.authTextV3)) {
            EventTracker.trackView(getCid(), "b_moviepro_bbjobi9g_mv",
                    "celebrity_id", actorInfo.id);

            binding.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(actorInfo.authIconV3, 14, 14)).loadImage();
            binding.titleText.setText(actorInfo.authTextV3);
            binding.topLayout.setVisibility(VISIBLE);

            // Rounds the bottom layout's corners with a 9dp radius; without setClipToOutline the
            // outline would affect only the shadow, not the drawing.
            binding.bottomLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(9));
                }
            });
            binding.bottomLayout.setClipToOutline(true);

            binding.topLayout.setOnClickListener((view)->{
                onAuthClick(actorInfo, view);
            });

        } else {
            binding.topLayout.setVisibility(GONE);
        }

        if (ListUtils.isEmpty(actorInfo.titleList)) {
            binding.thirdContainer.setVisibility(GONE);
        } else {
            binding.thirdContainer.setVisibility(VISIBLE);
            binding.labelText.setText(ActorDetailViewUtils.buildSeparatedText(actorInfo.titleList));
        }

        if (ListUtils.isEmpty(actorInfo.publicTitles)) {
            binding.secondContainer.setVisibility(GONE);
        } else {
            binding.secondContainer.setVisibility(VISIBLE);
            binding.secondText.setText(ActorDetailViewUtils.buildSeparatedText(actorInfo.publicTitles));
        }

        // At most one of the two blocks shows: public titles win over the description. Otherwise
        // up to the first three descFeatures fill the subtitle, score and rating lines, and any
        // further entries are ignored. Example: two features show the subtitle and score lines and
        // hide the rating line.
        if(!ListUtils.isEmpty(actorInfo.publicTitles)){
            //publicTitles不为空，不用展示描述
            binding.tagLayout.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.scoreText.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.GONE);
        } else if(ListUtils.isEmpty(actorInfo.descFeatures)){
            //descFeatures为空，不用展示描述
            binding.tagLayout.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.scoreText.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.GONE);
        } else  { //  descFeatures nonEmpty

            //有描述内容时展示描述
            binding.tagLayout.setVisibility(View.VISIBLE);

            //至少有一个描述时展示第一条
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(actorInfo.descFeatures.get(0));

            if(actorInfo.descFeatures.size() > 1){
                //若有第二条描述，展示第二条
                binding.scoreText.setVisibility(View.VISIBLE);
                binding.scoreText.setText(actorInfo.descFeatures.get(1));

                if(actorInfo.descFeatures.size() > 2){
                    //若有第三条描述，展示第三条
                    binding.ratingText.setVisibility(View.VISIBLE);
                    binding.ratingText.setText(actorInfo.descFeatures.get(2));
                } else {
                    binding.ratingText.setVisibility(View.GONE);
                }
            } else {
                binding.scoreText.setVisibility(View.GONE);
                binding.ratingText.setVisibility(View.GONE);
            }
        }

        // Only a positive state shows as followed, as in updateFollowState.
        binding.nameText.setText(actorInfo.followState > 0 ? "已关注" : "关注");
        binding.nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackClick(getCid(), "b_moviepro_taii7mav_mc",
                        "celebrity_id", actorInfo.id);
                // A logged-out user is sent to the login screen; a logged-in user's state request
                // goes to the presenter with the actor id and the current token. The label itself
                // is not changed here.
                if (!presenter.accountService.isLogin()) {
                    Intent in = new Intent(getContext(), BLoginActivity.class);
                    in.putExtra("backForBroadcast", true);
                    in.putExtra("from_id", "actor_detail_page");
                    getContext().startActivity(in);
                } else {
                    presenter.loadState(actorInfo.id, presenter.accountService.getToken());
                }
            }
        });

        // Defers name layout until topLayout has been measured; see updateNames.
        binding.topLayout.post(()->{
            updateNames(actorInfo);
        });

        // The English name row and the title row allow the screen width minus 144dp; the public
        // title row reuses the same value.
        int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(144);
        ActorDetailViewUtils.bindTipClick(binding.firstText, binding.firstIcon, null, null, maxWidth);

        maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(144);
        ActorDetailViewUtils.bindTipClick(binding.labelText, binding.thirdIcon, ActorDetailViewUtils.joinLines(actorInfo.titleList), null,
                maxWidth);

        // Only the public title tip tracks its own click, through the Action0 callback.
        ActorDetailViewUtils.bindTipClick(binding.secondText, binding.secondIcon, ActorDetailViewUtils.joinLines(actorInfo.publicTitles), new Action0() {
            @Override
            public void call() {
                EventTracker.trackClick(getCid(), "b_moviepro_2vi4u7ew_mc",
                        "celebrity_id", actorInfo.id);
            }
        }, maxWidth);
    }

    /**
     * Uses the same rule as bind: a positive state means followed. The matching follow or unfollow
     * message is shown only when needAlert is set, so a silent refresh can change the label alone.
     */
    public void updateFollowState(int followState, boolean needAlert) {
        if (PatchProxy.isSupport(new Object[]{followState, needAlert}, this, changeQuickRedirect, 324911)) {
            PatchProxy.accessDispatch(new Object[]{followState, needAlert}, this, changeQuickRedirect, 324911);
            return;
        }
        // Throws if bind has never inflated a binding.
        String alert;
        if (followState > 0) {
            binding.nameText.setText("已关注");
            alert = "关注影人成功";
        } else {
            binding.nameText.setText("关注");
            alert = "取消关注影人成功";
        }
        if (needAlert) {
            ToastUtils.show(getContext().getApplicationContext(), alert, 0);

        }
    }

}
