/*
 * Shows a TvProgramsRootFragment under a title bar and lets the user share it as an image.
 * onCreate sets up the toolbar, the status bar and the layout, then adds the fragment to R.id.sn
 * and keeps it in rootFragment. The right toolbar icon asks that fragment for a Bitmap and, when
 * one comes back, logs a click and passes the bitmap to an ImageShareSession for the default share
 * flow. Each method first checks PatchProxy for a redirect and skips its own body when one is
 * reported.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.netcasting.TvProgramsRootFragment;

import rx.functions.Action1;

public class GlobalReceiveActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in addRootFragment; the share click reads it, so it must be set before the
     * icon can be tapped.
     */
    public TvProgramsRootFragment rootFragment;

    public final void setupToolbar() {
        // When a redirect is reported for this method id, accessDispatch handles the call and the
        // toolbar setup below does not run.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,5004327)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,5004327);
            return;
        }
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, false);

        commonTitleBar.setTitle("全球收视率", true, false);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                // The image is built at tap time from what the fragment currently shows; a null
                // result means no image could be produced.
                Bitmap bitmap = rootFragment.createShareImage();
                // On null the user gets a toast and the flow stops before anything is logged, so a
                // failed attempt records no click and opens no share session.
                if (bitmap == null) {
                    ToastUtils.show(getAppCompatActivity(), getString(R.string.agy));
                    return;
                }
                EventTracker.writeOtherEvent("c_moviepro_2vhi3qf8", "b_moviepro_43xhlq1e_mc");
                // The provider hands back the bitmap already checked above instead of building a
                // new one, and buildShareData tags the session with this page's id and a share
                // event id.
                new ImageShareSession.Builder(getAppCompatActivity(), new ImageShareSession.BitmapProvider() {
                    @Override
                    public Bitmap getBitmap() {
                        return bitmap;
                    }
                })
                        .setMge(AnalyseUtils.buildShareData("c_moviepro_2vhi3qf8", "b_moviepro_7yv8szbq_mc"))
                        .shareDefault();
            }
        }, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,16610000)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect,16610000);
            return;
        }
        super.onCreate(savedInstanceState);
        setupToolbar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        setContentView(R.layout.bm);
        // addRootFragment runs after setContentView, so the container R.id.sn exists when the
        // transaction is committed.
        addRootFragment();
    }

    public final void addRootFragment() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,12399159)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,12399159);
            return;
        }
        rootFragment = new TvProgramsRootFragment();
        // replace removes any fragment already in the container, so only the fresh instance held
        // in rootFragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.sn, rootFragment).commit();
    }

    @Override
    public String getPageName() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,14115637)){
            return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,14115637);
        }
        return "c_moviepro_2vhi3qf8";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public boolean shouldIgnoreMessage(String s) {
        if(PatchProxy.isSupport(new Object[]{s},this,changeQuickRedirect,3426277)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{s},this,changeQuickRedirect,3426277);
        }
        // Logs a view event on every call, then leaves the decision on ignoring message s to the
        // base class.
        EventTracker.writeViewWithArgs("c_moviepro_2vhi3qf8", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return super.shouldIgnoreMessage(s);
    }
}
