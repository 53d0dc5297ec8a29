/*
 * Shows one demand's header (title, project, dates, city, solve state) and embeds an
 * ApplyUserFragment listing who applied to it. onViewCreated reads the id from the arguments, asks
 * DemandDetailPresenter for the demand and hosts the child list. setData routes a Demand through
 * setDemand into bindDemand, which fills the header and switches between the list and an empty
 * view. Tapping the mark-solve label opens a dialog of configured reasons, and the chosen reason
 * goes to the presenter's markSolved; onSolveResult then swaps the label for the solved one. A
 * CodeMessageEvent with code 0 reloads the demand and the child list.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.dialog.OnItemSelectListener;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.demand.DemandDetailPresenter;
import com.sankuai.moviepro.mvp.views.demand.DemandDetailView;
import com.sankuai.moviepro.views.base.BaseDetailFragemnt;
import com.sankuai.moviepro.views.block.cooperation.MarkSolveDialog;

import java.util.List;

public class ApplyUserMainFragment extends BaseDetailFragemnt implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, DemandDetailView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These fields are null until createContentView runs ButterKnife.bind on the inflated layout.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMarkSolve)
    TextView tvMark;
    @BindView(R.id.tvSolved)
    TextView tvSolved;
    @BindView(R.id.rl_Empty)
    View vEmpty;
    @BindView(R.id.demand_bar)
    AppBarLayout demandBar;
    @BindView(R.id.user_content)
    FrameLayout vUserContent;
    /**
     * Created on the first mark-solve tap and reused afterwards.
     */
    private MarkSolveDialog markSolveDialog = null;

    /**
     * Null until setDemand; bindDemand, showUserFragment and the mark-solved callback read it.
     */
    private Demand demand = null;
    /**
     * Read from the "sort" argument in loadArguments, defaulting to 0.
     */
    private int sortType = 0;

    @Override
    public BasePresenter createPresenter() {
        return createDemandPresenter();
    }

    @Override
    public void setData(Object data) {
        // Any data that is not a Demand fails the cast with ClassCastException.
        setDemand((Demand) data);
    }

    public static ApplyUserMainFragment newInstance(long demandId, int sort) {
        if (PatchProxy.isSupport(new Object[]{new Long(demandId), new Integer(sort)}, null, patchRedirect, true, 14069, new Class[]{Long.TYPE, Integer.TYPE}, ApplyUserMainFragment.class)) {
            return (ApplyUserMainFragment) PatchProxy.accessDispatch(new Object[]{new Long(demandId), new Integer(sort)}, null, patchRedirect, true, 14069, new Class[]{Long.TYPE, Integer.TYPE}, ApplyUserMainFragment.class);
        }

        Bundle bundle = new Bundle();
        // The keys "id" and "sort" must match those read in loadArguments.
        bundle.putLong("id", demandId);
        bundle.putInt("sort", sort);
        ApplyUserMainFragment fragment = new ApplyUserMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14070, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14070, new Class[0], View.class);
        }
        // Inflated without a parent, so the root's XML layout params are not applied; binding must
        // happen here before any @BindView field is used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_apply_user, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14071, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14071, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Order matters: loadArguments sets the presenter's demand id before showUserFragment
        // runs. showUserFragment falls back to that id because demand is still null the first
        // time.
        loadArguments();
        showUserFragment();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14072, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14072, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Paired with the removal in onStop so the app bar drops its reference to this fragment
        // once it stops.
        demandBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14073, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14073, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        demandBar.removeOnOffsetChangedListener(this);
    }

    private void loadArguments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14074, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14074, new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            sortType = getArguments().getInt("sort", 0);
            long id = getArguments().getLong("id", 0);
            // An id of 0, which a missing key also yields, sends no request and leaves the status
            // unchanged. Otherwise the status is set to 0 here, and bindDemand sets it to 1 once a
            // demand is bound.
            if (id != 0) {
                setStatus(0);
                ((DemandDetailPresenter) getPresenter()).setDemandId(id);
                ((DemandDetailPresenter) getPresenter()).requestData(true);
            }
        }
    }

    private void bindDemand() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14075, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14075, new Class[0], Void.TYPE);
            return;
        }
        // A null demand leaves the header as it was.
        if (demand != null) {
            setStatus(1);
            tvTitle.setText(demand.title);
            // Wraps the project title in 《 》, so a title of Foo shows as 《Foo》.
            tvProjectTitle.setText("《" + demand.projectTitle + "》");
            tvTime.setText(DateUtils.formatDateRange(demand.startDate, demand.endDate));
            tvLocation.setText(demand.cityName);
            // Exactly one of the two labels is visible: solveStatus 0 shows the mark-solve action,
            // and any other value shows the solved label.
            tvMark.setVisibility(demand.solveStatus == 0 ? View.VISIBLE : View.GONE);
            tvSolved.setVisibility(demand.solveStatus != 0 ? View.VISIBLE : View.GONE);
            // onClick acts only when the view id is tvMarkSolve.
            tvMark.setOnClickListener(this);
            // An applyNum of 0 hides the applicant list and shows the empty view instead.
            setEmptyState(demand.applyNum == 0);
        }
    }

    /**
     * Null until showUserFragment runs in onViewCreated; the login handler checks it before
     * reloading.
     */
    private ApplyUserFragment userFragment;

    private void showUserFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14076, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14076, new Class[0], Void.TYPE);
            return;
        }
        // Uses the bound demand's id when available, otherwise the id that loadArguments gave the
        // presenter.
        userFragment = ApplyUserFragment.newInstance(demand == null ? ((DemandDetailPresenter) getPresenter()).getDemandId() : demand.id);
        // replace discards any earlier child in user_content. commitAllowingStateLoss commits even
        // after the state is saved, so the change may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.user_content, userFragment).commitAllowingStateLoss();
    }



    /**
     * Registered and removed with the fragment's lifecycle, but the offset is not used.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14077, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14077, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.tvMarkSolve) {
            // Reasons are read from AppConfigManager only when the dialog is first built. The
            // listener indexes the same list, so a position maps to the reason shown at that
            // position.
            if (markSolveDialog == null) {
                markSolveDialog = new MarkSolveDialog(getActivity(), true);
                List<String> items = AppConfigManager.getInstance().getSolveReasons();
                markSolveDialog.setItems(items);
                markSolveDialog.setOnItemSelectListener(new OnItemSelectListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onItemSelected(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 14145, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 14145, new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        ((DemandDetailPresenter) ApplyUserMainFragment.this.getPresenter()).markSolved(items.get(position), demand);

                    }
                });
            }
            markSolveDialog.show();
        }
    }

    @Override
    public void onSolveResult(ResponseResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, 14078, new Class[]{ResponseResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, 14078, new Class[]{ResponseResult.class}, Void.TYPE);
            return;
        }
        // On success a toast confirms and the solved label replaces the mark-solve action. On
        // failure the action stays visible and the solved label stays hidden.
        if (result.success) {
            ToastUtils.showToast(getContext(), getString(R.string.apply_user_solve_tip));
        }
        tvMark.setVisibility(result.success ? View.GONE : View.VISIBLE);
        tvSolved.setVisibility(result.success ? View.VISIBLE : View.GONE);
    }

    public DemandDetailPresenter createDemandPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14079, new Class[0], DemandDetailPresenter.class)) {
            return (DemandDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14079, new Class[0], DemandDetailPresenter.class);
        }

        return new DemandDetailPresenter();
    }

    public void setDemand(Demand demand) {
        if (PatchProxy.isSupport(new Object[]{demand}, this, patchRedirect, false, 14080, new Class[]{Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{demand}, this, patchRedirect, false, 14080, new Class[]{Demand.class}, Void.TYPE);
            return;
        }
        // The base class receives the demand before the field is set and the header is bound.
        super.setData(demand);
        this.demand = demand;
        bindDemand();
    }

    public boolean hasToolbar() {
        return false;
    }

    public void setEmptyState(boolean isEmptyState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEmptyState ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14081, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEmptyState ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14081, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // true hides the applicant container and shows the empty view; false does the reverse.
        vUserContent.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        vEmpty.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }

    public int getContentType() {
        return 1;
    }

    /** Registers on the event bus, so a login (CodeMessageEvent) reloads the demand. */
    @Override
    public int getReportType() {
        return 1;
    }

    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 14082, new Class[]{CodeMessageEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 14082, new Class[]{CodeMessageEvent.class}, Void.TYPE);
            return;
        }
        // Only code 0 triggers a reload, and loadArguments requests the demand again when the id
        // is nonzero. The child list reloads only while it is added, so the reload is skipped for
        // an event that comes before showUserFragment's transaction is applied or after the child
        // is removed.
        if (event.code == 0) {
            loadArguments();
            if (userFragment != null && userFragment.isAdded()) {
                userFragment.loadData();
            }
        }
    }
}
