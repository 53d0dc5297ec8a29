/*
 * Binds the movie-comparison detail layout into fields of a MovieCompareDetailActivity and wires
 * three text views to the activity's click handlers. The constructor finds every view by id under
 * the given root and assigns it to the matching activity field. For the sex/city, shadow-choice
 * and wish-day views it also keeps the raw view and installs a debouncing listener that calls back
 * into the activity. unbind reverses all of this and must run once, after the constructor; a
 * second call throws. Both methods defer to a ChangeQuickRedirect hook when PatchProxy.isSupport
 * accepts the call.
 */
package com.sankuai.moviepro.views.activities.compare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareBasicBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareDetailBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieComparePortraitBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareQuickChoiceBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareWishDayBlock;

public class MovieCompareDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Clickable view kept only so that unbind can detach its listener. The listener holds the
     * activity, so leaving it attached would keep calling into that activity after unbind.
     */
    public View shadowChoiceView;
    /**
     * Same role as shadowChoiceView, for the sex/city toggle.
     */
    public View sexCityView;
    /**
     * Back-reference to the bound activity. It is non-null only between a normal construction and
     * unbind, and unbind uses null here to detect a repeated call.
     */
    public MovieCompareDetailActivity target;
    /**
     * Same role as shadowChoiceView, for the wish-day toggle.
     */
    public View wishDayView;

    public MovieCompareDetailActivity_ViewBinding(MovieCompareDetailActivity movieCompareDetailActivity, View view) {
        Object[] objArr = {movieCompareDetailActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect handles construction, nothing is bound and target stays null, so a
        // later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6917345)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6917345);
            return;
        }
        this.target = movieCompareDetailActivity;
        // findRequiredViewAsType finds and checks the view in one call. The quoted description
        // ends up in the exception when the id is absent or the view has another class.
        movieCompareDetailActivity.mPtrFrame = (PtrDrarevelFrameLayout) Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        movieCompareDetailActivity.mRoot = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
        movieCompareDetailActivity.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.bek, "field 'scrollView'", NestedScrollView.class);
        movieCompareDetailActivity.quickChoiceBlock = (MovieCompareQuickChoiceBlock) Utils.findRequiredViewAsType(view, R.id.b8r, "field 'quickChoiceBlock'", MovieCompareQuickChoiceBlock.class);
        movieCompareDetailActivity.quickChoiceBlockFloat = (MovieCompareQuickChoiceBlock) Utils.findRequiredViewAsType(view, R.id.b8s, "field 'quickChoiceBlockFloat'", MovieCompareQuickChoiceBlock.class);
        movieCompareDetailActivity.basicBlock = (MovieCompareBasicBlock) Utils.findRequiredViewAsType(view, 2131296585, "field 'basicBlock'", MovieCompareBasicBlock.class);
        movieCompareDetailActivity.portraitSexBlock = (MovieComparePortraitBlock) Utils.findRequiredViewAsType(view, R.id.ir, "field 'portraitSexBlock'", MovieComparePortraitBlock.class);
        // For a clickable view the lookup is split. findRequiredView returns the plain View so the
        // listener can be attached and the view kept, then castView checks and casts it for the
        // typed field. The description names both the field and the handler, so a failure points
        // at either binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.bw2, "field 'tvSexCity' and method 'onClickSexCity'");
        movieCompareDetailActivity.tvSexCity = (DrawableTextView) Utils.castView(findRequiredView, R.id.bw2, "field 'tvSexCity'", DrawableTextView.class);
        // Stored for unbind, which clears this listener.
        this.sexCityView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClickSexCity once. The anonymous class captures the activity parameter rather
        // than target, so it keeps calling that activity until unbind removes it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                movieCompareDetailActivity.onClickSexCity();
            }
        });
        movieCompareDetailActivity.portraitAgeBlock = (MovieComparePortraitBlock) Utils.findRequiredViewAsType(view, R.id.iq, "field 'portraitAgeBlock'", MovieComparePortraitBlock.class);
        // Same pattern as the sex/city view: typed field, kept view, and a debounced call to
        // onClickShadowChoice.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.c55, "field 'tvShadowChoice' and method 'onClickShadowChoice'");
        movieCompareDetailActivity.tvShadowChoice = (DrawableTextView) Utils.castView(findRequiredView2, R.id.c55, "field 'tvShadowChoice'", DrawableTextView.class);
        this.shadowChoiceView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                movieCompareDetailActivity.onClickShadowChoice();
            }
        });
        movieCompareDetailActivity.detailBlock = (MovieCompareDetailBlock) Utils.findRequiredViewAsType(view, R.id.ii, "field 'detailBlock'", MovieCompareDetailBlock.class);
        // Bound the same way, but the click calls onClickWishDayCity.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.c82, "field 'tvWishDay' and method 'onClickWishDayCity'");
        movieCompareDetailActivity.tvWishDay = (DrawableTextView) Utils.castView(findRequiredView3, R.id.c82, "field 'tvWishDay'", DrawableTextView.class);
        this.wishDayView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                movieCompareDetailActivity.onClickWishDayCity();
            }
        });
        movieCompareDetailActivity.wishDayBlock = (MovieCompareWishDayBlock) Utils.findRequiredViewAsType(view, R.id.cef, "field 'wishDayBlock'", MovieCompareWishDayBlock.class);
        movieCompareDetailActivity.tvBasicTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.bue, "field 'tvBasicTitle'", TextView.class);
        movieCompareDetailActivity.rlDetailTitle = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.bc6, "field 'rlDetailTitle'", RelativeLayout.class);
        movieCompareDetailActivity.rlWishTitle = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.bcy, "field 'rlWishTitle'", RelativeLayout.class);
        movieCompareDetailActivity.rlPortraitTitle = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.bch, "field 'rlPortraitTitle'", RelativeLayout.class);
        movieCompareDetailActivity.rlAgeTitle = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.bbz, "field 'rlAgeTitle'", RelativeLayout.class);
        movieCompareDetailActivity.tvSex = (TextView) Utils.findRequiredViewAsType(view, R.id.c54, "field 'tvSex'", TextView.class);
        movieCompareDetailActivity.tvAge = (TextView) Utils.findRequiredViewAsType(view, R.id.btl, "field 'tvAge'", TextView.class);
        movieCompareDetailActivity.llPortraitContent = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ao_, "field 'llPortraitContent'", LinearLayout.class);
        // The four empty-state components, for the basic, detail, wish and portrait sections, are
        // bound last. Like every lookup here they are required, so a layout lacking any of them
        // fails during construction.
        movieCompareDetailActivity.emptyBasic = (EmptyStatusComponent) Utils.findRequiredViewAsType(view, R.id.a0x, "field 'emptyBasic'", EmptyStatusComponent.class);
        movieCompareDetailActivity.emptyDetail = (EmptyStatusComponent) Utils.findRequiredViewAsType(view, R.id.a0y, "field 'emptyDetail'", EmptyStatusComponent.class);
        movieCompareDetailActivity.emptyWish = (EmptyStatusComponent) Utils.findRequiredViewAsType(view, R.id.a1_, "field 'emptyWish'", EmptyStatusComponent.class);
        movieCompareDetailActivity.emptyPortrait = (EmptyStatusComponent) Utils.findRequiredViewAsType(view, R.id.a12, "field 'emptyPortrait'", EmptyStatusComponent.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11731922)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11731922);
            return;
        }
        MovieCompareDetailActivity movieCompareDetailActivity = this.target;
        // Clearing target first means any later call falls through to the exception below.
        if (movieCompareDetailActivity != null) {
            this.target = null;
            // Every field the constructor assigns is nulled here. A field added to or removed from
            // one list must be changed in the other, or the activity keeps a stale view reference.
            movieCompareDetailActivity.mPtrFrame = null;
            movieCompareDetailActivity.mRoot = null;
            movieCompareDetailActivity.scrollView = null;
            movieCompareDetailActivity.quickChoiceBlock = null;
            movieCompareDetailActivity.quickChoiceBlockFloat = null;
            movieCompareDetailActivity.basicBlock = null;
            movieCompareDetailActivity.portraitSexBlock = null;
            movieCompareDetailActivity.tvSexCity = null;
            movieCompareDetailActivity.portraitAgeBlock = null;
            movieCompareDetailActivity.tvShadowChoice = null;
            movieCompareDetailActivity.detailBlock = null;
            movieCompareDetailActivity.tvWishDay = null;
            movieCompareDetailActivity.wishDayBlock = null;
            movieCompareDetailActivity.tvBasicTitle = null;
            movieCompareDetailActivity.rlDetailTitle = null;
            movieCompareDetailActivity.rlWishTitle = null;
            movieCompareDetailActivity.rlPortraitTitle = null;
            movieCompareDetailActivity.rlAgeTitle = null;
            movieCompareDetailActivity.tvSex = null;
            movieCompareDetailActivity.tvAge = null;
            movieCompareDetailActivity.llPortraitContent = null;
            movieCompareDetailActivity.emptyBasic = null;
            movieCompareDetailActivity.emptyDetail = null;
            movieCompareDetailActivity.emptyWish = null;
            movieCompareDetailActivity.emptyPortrait = null;
            // Each kept view loses its listener before the reference is dropped, which stops the
            // captured activity from being called through it.
            this.sexCityView.setOnClickListener(null);
            this.sexCityView = null;
            this.shadowChoiceView.setOnClickListener(null);
            this.shadowChoiceView = null;
            this.wishDayView.setOnClickListener(null);
            this.wishDayView = null;
            return;
        }
        // Thrown on a second unbind, or after a constructor handled by the redirect left target
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
