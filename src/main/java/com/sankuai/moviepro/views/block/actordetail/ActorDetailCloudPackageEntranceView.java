/*
 * Renders a clickable entrance row with an optional icon and two lines of text taken from
 * ActorCloudPackageEntrance data. bind hides the row unless the response succeeded and carries a
 * payload. Otherwise it records a view event, loads the icon, fills both texts and installs a
 * click listener. A click records an event and sends a logged-out user to the login screen,
 * checked through the presenter's accountService. For a logged-in user it opens directUrl through
 * the passed KnbNavigator.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.TwoTextItemBinding3;
import com.sankuai.moviepro.model.entities.actordetail.ActorCloudPackageEntrance;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;

public class ActorDetailCloudPackageEntranceView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TwoTextItemBinding3 binding;
    public ImageLoader imageLoader;

    public ActorDetailCloudPackageEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so all setup happens in the three-argument constructor.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3194853)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3194853);
            return;
        }

    }

    public ActorDetailCloudPackageEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 16247836)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 16247836);
            return;
        }
        // The loader is fetched before initView runs, so it is already set by the time bind can be
        // called.
        imageLoader = ProviderLoader.getProvider(context,ImageLoader.class);
        initView(context);
    }

    public final void initView(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 910124)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 910124);
            return;
        }
        // This two-argument inflate adds the layout's views directly into this ConstraintLayout,
        // so the binding's views are its direct children.
        binding = TwoTextItemBinding3.inflate(LayoutInflater.from(context), this);
        // Sets 12dp of horizontal padding on each side and none vertically, replacing any padding
        // set from attributes.
        setPadding(DensityUtils.dp2px(12.0f),0,DensityUtils.dp2px(12.0f),0);
    }

    public void bind(@Nullable ActorCloudPackageEntrance data, int celebrityId, KnbNavigator knbNavigator, ActorDetailPresenter actorDetailPresenter) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(celebrityId), knbNavigator, actorDetailPresenter}, this, changeQuickRedirect, 10801268)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(celebrityId), knbNavigator, actorDetailPresenter}, this, changeQuickRedirect, 10801268);
            return;
        }
        // A null response, a null payload or success false hides the whole row. In that case no
        // new click listener is set.
        if(data == null || data.data == null || !data.success){
            setVisibility(GONE);
            return;
        }
        ActorCloudPackageEntrance.ActorCloudPackageEntranceData actorCloudPackageEntranceData = data.data;
        setVisibility(VISIBLE);
        // The view event fires on every successful bind, so binding the same data again records it
        // again.
        EventTracker.trackView("c_moviepro_d2yipzi5", "b_moviepro_vfurhyhz_mv", "celebrity_id", celebrityId);
        // With no icon URL the icon is hidden. With one, its visibility is left to the load
        // callback: shown on success and hidden on failure.
        if(TextUtils.isEmpty(actorCloudPackageEntranceData.iconUrl)){
            binding.firstIcon.setVisibility(GONE);
        }else{
            imageLoader.loadIntoImageMWH(actorCloudPackageEntranceData.iconUrl,new ImageLoadCallback(){

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    binding.firstIcon.setImageBitmap(bitmap);
                    binding.firstIcon.setVisibility(VISIBLE);
                }

                @Override
                public void onLoadFailed(Exception e) {
                    binding.firstIcon.setVisibility(GONE);
                }
            });
        }
        // A null desc or directDesc leaves the matching TextView empty.
        binding.firstText.setText(actorCloudPackageEntranceData.desc);
        binding.secondText.setText(actorCloudPackageEntranceData.directDesc);
        // The lambda captures this call's arguments, so each bind replaces the listener with one
        // that uses the newest data and presenter.
        setOnClickListener(v -> onItemClicked(celebrityId,actorDetailPresenter,actorCloudPackageEntranceData, knbNavigator,v));

    }

    private void onItemClicked(int celebrityId, ActorDetailPresenter actorDetailPresenter, ActorCloudPackageEntrance.ActorCloudPackageEntranceData data, KnbNavigator knbNavigator, View v) {
        if (PatchProxy.isSupport(new Object[]{celebrityId, actorDetailPresenter, data, knbNavigator, v}, this, changeQuickRedirect, 9052050)) {
            PatchProxy.accessDispatch(new Object[]{celebrityId, actorDetailPresenter, data, knbNavigator, v}, this, changeQuickRedirect, 9052050);
            return;
        }
        EventTracker.trackClick("c_moviepro_d2yipzi5", "b_moviepro_vfurhyhz_mc", "celebrity_id", celebrityId);
        // not logged in yet: open the login page instead
        if (!actorDetailPresenter.accountService.isLogin()) {
            // The login Intent carries backForBroadcast true and from_id actor_detail_page. This
            // branch returns without opening directUrl.
            Intent intent = MovieProApplication.instance.createLoginIntent(getContext());
            intent.putExtra("backForBroadcast", true);
            intent.putExtra("from_id", "actor_detail_page");
            getContext().startActivity(intent);
            return;
        }
        // An empty directUrl means a logged-in click only records the event.
        if(!TextUtils.isEmpty(data.directUrl)){
            knbNavigator.openUrl(v.getContext(),data.directUrl);
        }
    }
}
