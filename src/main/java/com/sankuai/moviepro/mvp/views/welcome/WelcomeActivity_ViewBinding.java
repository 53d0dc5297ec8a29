/*
 * Connects a WelcomeActivity to views found under a root view. It fills the activity's container,
 * cover, poster, scape and logo fields, and sends clicks on the poster and scape views to
 * posterClick and scapeClick. The constructor does every lookup and sets up both listeners. unbind
 * later drops those references and listeners, and can run only once, after the constructor.
 */
package com.sankuai.moviepro.mvp.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class WelcomeActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public WelcomeActivity target;
    /**
     * Kept only so unbind can detach the poster's click listener; the activity's ivPoster field is
     * nulled separately.
     */
    public View posterView;
    public View scapeView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity welcomeActivity, View view) {
        Object[] objArr = new Object[]{welcomeActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered in changeQuickRedirect, PatchProxy handles the whole call,
        // and none of the bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14429512)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14429512);
            return;
        }
        this.target = welcomeActivity;
        // Each required lookup throws an exception naming the quoted field if the id is missing
        // from the view tree or the view has the wrong type.
        welcomeActivity.container = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.sc, "field 'container'", RelativeLayout.class);
        welcomeActivity.ivCover = (ImageView) Utils.findRequiredViewAsType(view, R.id.adk, "field 'ivCover'", ImageView.class);
        // The poster is looked up once, so the same instance carries both the ivPoster field and
        // the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.b64, "field 'ivPoster' and method 'posterClick'");
        welcomeActivity.ivPoster = (ImageView) Utils.castView(findRequiredView, R.id.b64, "field 'ivPoster'", ImageView.class);
        this.posterView = findRequiredView;
        // DebouncingOnClickListener filters rapid repeated clicks before posterClick runs.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                welcomeActivity.posterClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.b66, "field 'posterScape' and method 'scapeClick'");
        welcomeActivity.posterScape = findRequiredView2;
        this.scapeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                welcomeActivity.scapeClick();
            }
        });
        welcomeActivity.vLogo = Utils.findRequiredView(view, R.id.ca2, "field 'vLogo'");
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16306602)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16306602);
            return;
        }
        WelcomeActivity welcomeActivity = this.target;
        // A null target means unbind already ran, so a second call falls through to the
        // IllegalStateException below.
        if (welcomeActivity != null) {
            this.target = null;
            welcomeActivity.container = null;
            welcomeActivity.ivCover = null;
            welcomeActivity.ivPoster = null;
            welcomeActivity.posterScape = null;
            welcomeActivity.vLogo = null;
            this.posterView.setOnClickListener((View.OnClickListener) null);
            this.posterView = null;
            this.scapeView.setOnClickListener((View.OnClickListener) null);
            this.scapeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
