/*
 * Lists the user's own published demands for one solved status, page by page, through the
 * presenter and adapter that this paging fragment creates. Taps on a row open the demand detail,
 * the applicant list, an edit screen, a mark-solved dialog or a reason popup. The status arrives
 * as a fragment argument. onCreate reads it and hands it to the presenter, and createAdapter
 * passes it to the adapter. Edit screens open with request code 202, and an OK result for that
 * code reloads the list. Every method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect and, if so, runs that replacement instead of its own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.dialog.OnItemSelectListener;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.MinePublishPresenter;
import com.sankuai.moviepro.mvp.views.PageDataView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.mine.MinePublishActivity;
import com.sankuai.moviepro.views.adapter.mine.MinePublishAdapter;
import com.sankuai.moviepro.views.block.cooperation.MarkSolveDialog;
import com.sankuai.moviepro.views.block.cooperation.MinePublishBlock;

import java.util.List;

/**
 * Registers itself as the adapter's DemandActionListener, so each row action below is called with
 * the tapped view and that row's Demand.
 */
public class MinePublishFragment extends PageRcFragment<Demand, MinePublishPresenter> implements PageDataView<Demand, List<Demand>>, MinePublishBlock.DemandActionListener {

    /**
     * Passed into every PatchProxy check in this class. When PatchProxy reports support, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 1 and is overwritten in onCreate from the arguments. The value 1 selects the
     * solved-list empty state and any other value selects the unsolved one. createAdapter passes
     * the value this field holds at that moment.
     */
    int solvedStatus = 1;
    /**
     * Built on the first mark-solve click and reused afterwards, so its reason items are loaded
     * from AppConfigManager only once.
     */
    private MarkSolveDialog categoryDialog = null;
    /**
     * A single reusable reason popup, built on the first reason click and released in
     * onDestroyView.
     */
    private PopupWindow guidePopup = null;

    /**
     * Stores the status under the key "solved status", the same key onCreate reads. A fragment
     * built with the plain constructor has no arguments and keeps the default of 1.
     */
    public static MinePublishFragment newInstance(int solvedStatus) {
        if (PatchProxy.isSupport(new Object[]{solvedStatus}, null, changeQuickRedirect, true, 14169, new Class[]{Integer.TYPE}, MinePublishFragment.class)) {
            return (MinePublishFragment) PatchProxy.accessDispatch(new Object[]{solvedStatus}, null, changeQuickRedirect, true, 14169, new Class[]{Integer.TYPE}, MinePublishFragment.class);
        } else {
            MinePublishFragment minePublishFragment = new MinePublishFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("solved status", solvedStatus);
            minePublishFragment.setArguments(bundle);
            return minePublishFragment;
        }
    }

    /**
     * Returns a new presenter on each call. providePresenter delegates here.
     */
    public MinePublishPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14172, new Class[0], MinePublishPresenter.class)) {
            return (MinePublishPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14172, new Class[0], MinePublishPresenter.class);
        }
        return new MinePublishPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14171, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14171, new Class[0], BaseQuickAdapter.class);
        }
        // The adapter receives the status current at creation and reports row actions back to this
        // fragment.
        MinePublishAdapter minePublishAdapter = new MinePublishAdapter(this.solvedStatus);
        minePublishAdapter.setDemandActionListener(this);
        return minePublishAdapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 14170, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 14170, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments the presenter is never told a status, while the fragment keeps its
        // default of 1.
        if (getArguments() != null) {
            this.solvedStatus = getArguments().getInt("solved status", 1);
            getPresenter().setSolvedStatus(this.solvedStatus);
        }
        // Example: newInstance(0) stores 0, so this check fails and the no_demand icon with the
        // unsolved empty text is used.
        if (this.solvedStatus == 1) {
            this.viewHelper.emptyIcon = R.drawable.no_solved_demand;
            this.viewHelper.emptyText = getResources().getString(R.string.mine_publish_solved_empty);
            return;
        }
        this.viewHelper.emptyIcon = R.drawable.no_demand;
        this.viewHelper.emptyText = getResources().getString(R.string.mine_publish_unsolved_empty);
    }

    /**
     * Removes the demand from the loaded list locally instead of reloading. It then asks the host
     * to rebuild its action bar, which requires the fragment to sit in a MinePublishActivity.
     */
    public void onDemandSolved(Demand demand) {
        if (PatchProxy.isSupport(new Object[]{demand}, this, changeQuickRedirect, false, 14173, new Class[]{Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{demand}, this, changeQuickRedirect, false, 14173, new Class[]{Demand.class}, Void.TYPE);
            return;
        }
        ((MinePublishAdapter) this.adapter).removeDemand(demand);
        ((MinePublishActivity) getActivity()).initActionBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 14174, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 14174, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // 202 matches the request code that both edit callbacks pass to openEditDemand. A
        // cancelled edit, or any other request code, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            reloadData();
        }
    }

    @Override
    public void onBlockClick(View view, Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14175, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14175, new Class[]{View.class, Demand.class}, Void.TYPE);
        } else {
            // Navigates by demand id alone. The demand must be non-null here, unlike in
            // onReasonClick, which checks for null.
            DemandDetailRouter.openDemandDetail(getContext(), demand.id);
        }
    }

    @Override
    public AbstractPagePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onApplyNumClick(View view, Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14176, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14176, new Class[]{View.class, Demand.class}, Void.TYPE);
        } else {
            // Opens the applicant list for this demand's id.
            DemandRouter.openApplyList(getContext(), demand.id);
        }
    }

    @Override
    public void onEditClick(View view, Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14177, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14177, new Class[]{View.class, Demand.class}, Void.TYPE);
        } else {
            DemandRouter.openEditDemand(this, demand.id, 202);
        }
    }

    @Override
    public void onMarkSolveClick(View view, final Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14178, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14178, new Class[]{View.class, Demand.class}, Void.TYPE);
            return;
        }
        // The dialog and its reason list are built once and reused by later clicks.
        if (this.categoryDialog == null) {
            this.categoryDialog = new MarkSolveDialog(getActivity(), true);
            this.categoryDialog.setItems(AppConfigManager.getInstance().getSolveReasons());
        }
        // The listener is replaced on every click so that a selection applies to the demand from
        // the latest click, not the one captured when the dialog was created.
        this.categoryDialog.setOnItemSelectListener(new OnItemSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14165, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14165, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Index i picks the reason from the dialog's own item list, which is the list
                    // set when the dialog was built, and passes it with the demand to the
                    // presenter.
                    MinePublishFragment.this.getPresenter().markSolved(MinePublishFragment.this.categoryDialog.getItems().get(i), demand);
                }
            }
        });
        this.categoryDialog.show();
    }

    @Override
    public void onReasonClick(View view, Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14179, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14179, new Class[]{View.class, Demand.class}, Void.TYPE);
        } else if (demand != null) {
            // Only non-null demands reach the popup. showGuideTip also returns early for a null
            // view, an empty reason or a fragment with no view.
            showGuideTip(view, demand.reason);
        }
    }

    @Override
    public void onEditRepublishClick(View view, Demand demand) {
        if (PatchProxy.isSupport(new Object[]{view, demand}, this, changeQuickRedirect, false, 14180, new Class[]{View.class, Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, demand}, this, changeQuickRedirect, false, 14180, new Class[]{View.class, Demand.class}, Void.TYPE);
        } else {
            // Republish uses the same route and request code as onEditClick, so a successful
            // republish also reloads the list.
            DemandRouter.openEditDemand(this, demand.id, 202);
        }
    }

    public void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14181, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14181, new Class[0], Void.TYPE);
        } else {
            // Reloads through the base class's retry path rather than by a separate request.
            onRetry();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the popup from outliving the fragment's view. Clearing the field
        // makes the next showGuideTip build a new popup.
        if (this.guidePopup != null) {
            if (this.guidePopup.isShowing()) {
                this.guidePopup.dismiss();
            }
            this.guidePopup = null;
        }
        super.onDestroyView();
    }

    private void showGuideTip(View view, String reason) {
        if (PatchProxy.isSupport(new Object[]{view, reason}, this, changeQuickRedirect, false, 14182, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, reason}, this, changeQuickRedirect, false, 14182, new Class[]{View.class, String.class}, Void.TYPE);
            return;
        }
        // Window coordinates of the tapped view and of the fragment root, filled in once the null
        // and empty checks pass.
        int[] anchorLocation = new int[2];
        int[] fragmentLocation = new int[2];
        if (view == null || TextUtils.isEmpty(reason) || getView() == null) {
            return;
        }
        view.getLocationInWindow(anchorLocation);
        getView().getLocationInWindow(fragmentLocation);
        // Configured once: content not touchable, dismissed by outside touches, transparent
        // background, fixed 162dp width and wrap-content height, with the close icon hidden.
        if (this.guidePopup == null) {
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_guid, null);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.findViewById(R.id.iv_close).setVisibility(View.GONE);
            this.guidePopup = new PopupWindow(getContext());
            this.guidePopup.setContentView(frameLayout);
            this.guidePopup.setTouchable(false);
            this.guidePopup.setOutsideTouchable(true);
            this.guidePopup.setBackgroundDrawable(new ColorDrawable(0));
            this.guidePopup.setWidth(DensityUtils.dp2px(162.0f));
            this.guidePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tip already showing, for example for another row, is closed so it can be shown again
        // at the new anchor with the new text.
        if (this.guidePopup.isShowing()) {
            this.guidePopup.dismiss();
        }
        TextView textView = (TextView) this.guidePopup.getContentView().findViewById(R.id.tv_desc);
        textView.setText(reason);
        View contentView = this.guidePopup.getContentView();
        // Measures the content at the popup's exact 162dp width with unbounded height, so the
        // measured height includes the wrapped reason text before placement.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(162.0f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Show the tip below the view when it fits inside the fragment, otherwise above it
        boolean showBelow = anchorLocation[1] + view.getHeight() + contentView.getMeasuredHeight() <= fragmentLocation[1] + getView().getHeight();
        // Exactly one arrow is visible: iv_arrow when the tip sits below the view, iv_arrow_down
        // when it sits above.
        contentView.findViewById(R.id.iv_arrow).setVisibility(showBelow ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.iv_arrow_down).setVisibility(showBelow ? View.GONE : View.VISIBLE);
        // Example: anchor y 1500, view height 100 and tip height 300 give a tip bottom of 1900.
        // With the fragment top at 200 and height 1600 the limit is 1800, so the tip goes above at
        // y 1500 - 300 = 1200, aligned to the view's left edge.
        this.guidePopup.showAtLocation(view, Gravity.NO_GRAVITY, anchorLocation[0], showBelow ? anchorLocation[1] + view.getHeight() : anchorLocation[1] - contentView.getMeasuredHeight());
    }
}
