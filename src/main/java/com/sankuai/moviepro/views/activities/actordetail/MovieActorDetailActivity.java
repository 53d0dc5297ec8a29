/*
 * Hosts an actor detail fragment in a single container and records the actor id for analytics.
 * onCreate builds the fragment from the intent's URI when there is one and otherwise from its
 * extras, such as those made by createIntent. The id kept from either source, as a string, feeds
 * getAnalyseParams and the view event sent from shouldIgnoreMessage.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDetailFragment;

import java.util.Map;

public class MovieActorDetailActivity extends MovieProBaseActivity {
    public Fragment fragment;
    /**
     * Held as a string because a URI query parameter arrives as text. It stays null until onCreate
     * finds a URI or extras, and it is also null when the URI has no "id" parameter.
     */
    public String actorId;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the id as an int under "id", which onCreate reads back on its extras path.
     */
    public static Intent createIntent(Context context, int actorId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(actorId)}, null, changeQuickRedirect, 2260926)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(actorId)}, null, changeQuickRedirect, 2260926);
        }
        Intent intent = new Intent(context, MovieActorDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", actorId);
        intent.putExtras(bundle);
        return intent;
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16570936)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16570936);
            return;
        }
        commonTitleBar.attachToActionBar(this, true);
        commonTitleBar.setLeftIcon(view -> onBackClick(view), null, true);
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10542542)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10542542);
        }
        // The only entry is "celebrity_id". Its value is null if onCreate has not set actorId.
        Map<String, Object> map = new ArrayMap<>();
        map.put("celebrity_id", actorId);
        return map;
    }

    @Override
    public boolean shouldIgnoreMessage(String eventPhase) {
        if (PatchProxy.isSupport(new Object[]{eventPhase}, this, changeQuickRedirect, 13076362)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{eventPhase}, this, changeQuickRedirect, 13076362);
        }
        // A view event for the artist is written on every call, before the decision is handed to
        // the superclass.
        EventTracker.writeEventTyped("view", "c_moviepro_d2yipzi5", "b_moviepro_imu0vh75_mv", AnalyseObjectType.ARTIST.getType(), actorId, false);
        return super.shouldIgnoreMessage(eventPhase);
    }

    @Override
    public void onCreate(@Nullable Bundle queryParameters) {
        if (PatchProxy.isSupport(new Object[]{queryParameters}, this, changeQuickRedirect, 10497061)) {
            PatchProxy.accessDispatch(new Object[]{queryParameters}, this, changeQuickRedirect, 10497061);
            return;
        }
        super.onCreate(queryParameters);
        setContentView(R.layout.a0l);
        initView();
        Uri data = getIntent().getData();
        Bundle bundleExtra = getIntent().getExtras();
        // A URI takes precedence over extras. When the intent has neither, no fragment is added
        // and actorId stays null.
        if (data != null) {
            fragment = ActorDetailFragment.newInstanceFromUri(data);
            actorId = data.getQueryParameter("id");
            getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
        } else if (bundleExtra != null) {
            fragment = ActorDetailFragment.newInstance(bundleExtra);
            // A missing "id" extra becomes 0, so actorId is then "0".
            actorId = String.valueOf(bundleExtra.getInt("id", 0));
            getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
        }
    }

    private void onBackClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6768075)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6768075);
            return;
        }
        // Goes through onBackPressed rather than finishing directly, so the normal back handling
        // runs.
        onBackPressed();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12420310)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12420310);
        }
        // Page identifier reported to analytics. The view event in shouldIgnoreMessage uses the
        // same value.
        return "c_moviepro_d2yipzi5";
    }
}
