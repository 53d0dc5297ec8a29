/*
 * Shows a single tappable search-entrance card that is styled once at construction and then shown
 * or hidden for each search result. Both shorter constructors end in the three-argument one, which
 * calls initView to inflate the binding and set the background, padding and fixed size. Because of
 * that, binding exists before bindEntrance runs. bindEntrance shows the card only for a non-null
 * entrance with i equal to 2, fills the title and wires the click to the static onEntranceClick.
 * That handler sends a logged-out user to the main screen, or logs the click and asks the
 * presenter to load the actor auth status.
 */
package com.sankuai.moviepro.views.block.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ImageTitleBinding2;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.search.BigSearchPresenter;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class SearchEntranceView extends ConstraintLayout {
    /**
     * Robust patch hook that every method here consults first. When PatchProxy.isSupport finds a
     * patch for the method's id, accessDispatch runs the patch instead and the rest of the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by initView during construction; bindEntrance reads its titleText and its root.
     */
    public ImageTitleBinding2 binding;

    /**
     * Chains through the two-argument constructor to the three-argument one, which does the real
     * setup.
     */
    public SearchEntranceView(@NonNull Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14526379)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14526379);
        }
    }

    /**
     * Static, so the patch check passes null as the instance and the click lambda only has to
     * capture the presenter.
     */
    public static void onEntranceClick(BigSearchPresenter bigSearchPresenter, View view) {
        Object[] objArr = {bigSearchPresenter, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5188108)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5188108);
            return;
        }
        Context context = view.getContext();
        // The login check comes first: a logged-out user is routed to the main screen, and neither
        // the event nor the presenter call happens.
        if (!LoginStore.getInstance(context).isLoggedIn()) {
            ActivityRouter.getInstance().openMainDefault(context);
            return;
        }
        // The event is logged even when the presenter is null; only the load is skipped in that
        // case.
        EventTracker.writeClickWithArgs("c_1ayb24k", "b_moviepro_749u6j1v_mc");
        if (bigSearchPresenter != null) {
            bigSearchPresenter.loadActorAuthStatus();
        }
    }

    /**
     * Replaces the view's layout params with match-parent width, 36dp height and 15dp margins on
     * every side. With the 10dp padding from initView, this leaves 36 - 2 × 10 = 16dp of height
     * for content.
     */
    public void setupLayoutParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8260496)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8260496);
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(36.0f));
        int margin = DensityUtils.dp2px(15.0f);
        marginLayoutParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(marginLayoutParams);
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11123558)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11123558);
            return;
        }
        // Passes this as the parent, so the layout's views are placed under this ConstraintLayout.
        this.binding = ImageTitleBinding2.inflate(LayoutInflater.from(context), this);
        setBackground(ContextCompat.getDrawable(context, R.drawable.s5));
        int padding = DensityUtils.dp2px(10.0f);
        setPadding(padding, padding, padding, padding);
        setupLayoutParams();
    }

    /**
     * The card stays visible only for a non-null createEntrance with i equal to 2. Any other pair,
     * such as a non-null entrance with i of 1 or 3, sets GONE so the card takes no space.
     */
    public void bindEntrance(BigSearchResult.CreateEntrance createEntrance, int i, BigSearchPresenter bigSearchPresenter) {
        Object[] objArr = {createEntrance, new Integer(i), bigSearchPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15431431)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15431431);
        } else if (createEntrance == null || i != 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            HeadLineUtils.setHtmlTextOrHide(createEntrance.entranceDesc, this.binding.titleText);
            // setOnClickListener replaces the previous listener, so each bind captures the latest
            // presenter.
            this.binding.getRoot().setOnClickListener(view -> onEntranceClick(bigSearchPresenter, view));
        }
    }

    public SearchEntranceView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4616952)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4616952);
        }
    }

    public SearchEntranceView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1856114)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1856114);
            return;
        }
        // Runs only after the super call and the patch check, so the two shorter constructors get
        // their views through this line.
        initView(context);
    }
}
