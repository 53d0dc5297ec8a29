/*
 * Shows one cinema's customer profile as a tab of the cinema detail screen, with sections for
 * overview, preference, loss and potential customers, and the stores those potential customers
 * visit most. Data moves like this: loadData asks the presenter to request the profile, and the
 * presenter answers through setData on success or showError on failure. setData shows or hides
 * each section on its own. refreshStatus tracks the loading, loaded or failed state, and the host
 * activity reads it through getRefreshStatus. The cinema id comes from the fragment arguments, is
 * copied into the presenter in onViewCreated, and refreshCinema can replace it later and reload.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.EventHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.CinemaProfileBinding;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivityVip;
import com.sankuai.moviepro.views.base.MvpFragment;

public class CustomerProfileFragment extends MvpFragment<CustomerProfilePresenter> implements DataView<CustomerProfile>, CinemaDetailActivityVip.ITabRefreshController {

    /**
     * Keys under which newInstance stores the id and name and onCreate reads them back.
     */
    private static final String ARG_CINEMA_ID = "args_cinema_id";
    private static final String ARG_CINEMA_NAME = "args_cinema_name";

    public int cinemaId;
    public String cinemaName;
    /**
     * Stays true until the first onResume starts a load. While it is true, loadData shows the
     * title bar; once it is false, loadData shows the hint inside frameLayout instead.
     */
    public boolean loadOnResume;
    public CinemaProfileBinding binding;

    @NonNull
    @Override
    public CustomerProfilePresenter createPresenter() {
        return new CustomerProfilePresenter(cinemaId);
    }

    public CustomerProfileFragment() {
        // These defaults stay in place when the fragment is created without an arguments bundle.
        cinemaId = -1;
        cinemaName= "";
        loadOnResume = true;
        // loading
        refreshStatus = 4097;
    }

    /**
     * Puts the values into the fragment arguments, which Android keeps when it recreates the
     * fragment; onCreate reads them back from there.
     */
    public static CustomerProfileFragment newInstance(int cinemaId, String cinemaName) {
        CustomerProfileFragment fragment = new CustomerProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CINEMA_ID, cinemaId);
        bundle.putString(ARG_CINEMA_NAME, cinemaName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void refresh() {
        // Only scrolls back to the top and does not reload; reloading goes through loadData.
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public View getTabView() {
        return binding.layout;
    }

    @CinemaDetailActivityVip.ITabRefreshController.RefreshStatus
    public int refreshStatus;

    @Override
    public void refreshCinema(AuthCinemaList.CinemaList cinema) {
        // Does nothing unless the fragment is attached. It reloads only when the new id differs
        // from the presenter's, so picking the same cinema again does not start a request.
        if (!isAdded()) return;
        if (cinema.cinemaId != presenter.getCinemaId()) {
            presenter.setCinemaId(cinema.cinemaId);
            loadData();
        }
    }

    @Override
    public void setData(final CustomerProfile data) {
        // Both setData and showError stop the pull-to-refresh indicator and remove the loading
        // views that loadData showed.
        binding.refreshLayout.refreshComplete();
        binding.titleBar.getRoot().setVisibility(View.GONE);
        viewHelper.hideHint();
        // A profile whose four sections are all null is handled as empty data: the error path
        // shows the empty view and sets the failed status, and the compete-cinema header is not
        // bound.
        if (data.customerOverview == null && data.customerPreference == null && data.lossAndPotentialCustomer == null && data.potentialCustomerFrequentStore == null) {
            showError(new EmptyDataException());
            return;
        }
        // loaded
        refreshStatus = 4098;
        binding.layout.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.GONE);

        // Each section below decides on its own whether to show, so a profile with only a loss
        // section shows just the header and that section.
        binding.competeCinemaView.bind(data.updateInfo, data.rivalDesc, presenter.getCinemaId(), cinemaName, getString(R.string.hp));
        bindOverview(data.customerOverview, presenter.getCinemaId());
        bindPreference(data.customerPreference, data.issuedSubline, presenter.getCinemaId());
        bindLoss(data.lossAndPotentialCustomer, presenter.getCinemaId());
        bindStore(data.potentialCustomerFrequentStore, presenter.getCinemaId());
    }

    public final void bindOverview(CustomerProfile.CustomerOverview overview, int cinemaId){
        // Shown only when an overview exists and its customer count list is not empty.
        if (overview != null && !ListUtils.isEmpty(overview.customerCountList)) {
            binding.overView.bind(overview, cinemaId, knbManager);
            binding.overView.setVisibility(View.VISIBLE);
        } else {
            binding.overView.setVisibility(View.GONE);
        }
    }

    public final void bindStore(CustomerProfile.PotentialCustomerFrequentStore store, int cinemaId){
        if(store != null){
            binding.potentialOptionsView.bind(store, cinemaId, viewHelper);
            binding.potentialOptionsView.setVisibility(View.VISIBLE);
        }else {
            binding.potentialOptionsView.setVisibility(View.GONE);
        }
    }

    public final void bindLoss(CustomerProfile.LossAndPotentialCustomer customer, int cinemaId){
        if(customer != null && !ListUtils.isEmpty(customer.customerCountList)){
            binding.potentialView.bind(customer, cinemaId);
            binding.potentialView.setVisibility(View.VISIBLE);
        }else {
            binding.potentialView.setVisibility(View.GONE);
        }
    }

    public final void bindPreference(CustomerProfile.CustomerPreference preference, CustomerProfile.IssuedSubline issuedSubline, int cinemaId){
        // Hidden only when both sources are missing. For example, a null preference with an
        // issuedSubline whose movieNum is 3 is still shown, so bindPreference can receive a null
        // preference.
        if ((preference == null || ListUtils.isEmpty(preference.movieList)) && (issuedSubline == null || issuedSubline.movieNum <= 0)) {
            binding.preferenceView.setVisibility(View.GONE);
            return;
        }
        binding.preferenceView.bindPreference(preference, cinemaId, issuedSubline, knbManager, this::onItemClick);
        binding.preferenceView.setVisibility(View.VISIBLE);
    }

    private void onItemClick(CustomerProfile.CustomerPreference.Item item) {
        // Opens the tapped movie's jumpUrl and logs a click event that carries its id.
        knbManager.openUrl(getContext(), item.jumpUrl);
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_4ssheou3_mc", "movie_id", item.id);
    }

    @Override
    public void showError(Throwable e) {
        // failed
        refreshStatus = 4099;
        binding.refreshLayout.refreshComplete();
        viewHelper.hideHint();
        binding.titleBar.getRoot().setVisibility(View.GONE);
        binding.layout.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.VISIBLE);
        // The frame is cleared each time, so repeated errors do not stack views on top of each
        // other.
        binding.contentFrame.removeAllViews();
        View error;
        if (e instanceof EmptyDataException) {
            viewHelper.emptyText = "暂无顾客画像数据";
            error = viewHelper.getEmptyView(binding.contentFrame);
        } else {
            // Only real errors get the retry click; the empty-data view has no retry.
            error = viewHelper.getErrorView(binding.contentFrame, true);
            error.setOnClickListener(this::onRetryClick);
        }
        // The view returned by viewHelper may still be attached from an earlier call. It is
        // detached first because adding a child that already has a parent throws
        // IllegalStateException.
        if (error.getParent() != null) {
            ((ViewGroup) error.getParent()).removeView(error);
        }
        binding.contentFrame.addView(error);
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * On the first load the title bar acts as the loading display; later loads show the hint in
     * frameLayout. setData and showError both hide these again.
     */
    public void loadData() {
        if (loadOnResume) {
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            viewHelper.showHintInLayout(binding.frameLayout);
        }
        // The presenter ignores the flag and always starts a new request for its current cinema
        // id.
        presenter.setLoading(true);
        // loading
        refreshStatus = 4097;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If an argument is missing, the same -1 and empty-string defaults as the constructor
            // apply.
            cinemaId = bundle.getInt(ARG_CINEMA_ID, -1);
            cinemaName = bundle.getString(ARG_CINEMA_NAME, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CinemaProfileBinding.inflate(inflater);
        // The sale button of the compete-cinema header is never used in this tab.
        binding.competeCinemaView.saleButton.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Any EventHolder event shows the hint and reloads the data, whatever the current state.
     */
    public void onEventMainThread(EventHolder eventHolder) {
        viewHelper.showHintInLayout(binding.frameLayout);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads once, on the first resume. The flag is cleared after loadData so that this first
        // call takes the title-bar path, and later resumes do not reload.
        if (loadOnResume) {
            loadData();
            loadOnResume = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Puts the argument id into the presenter, so later requests use it whatever id the
        // presenter was constructed with.
        presenter.setCinemaId(cinemaId);

        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Pull-to-refresh can start only when the scroll view is already at its top.
                return !binding.scrollView.canScrollVertically(-1);
            }
        });
    }

    @Override
    @CinemaDetailActivityVip.ITabRefreshController.RefreshStatus
    public int getRefreshStatus() {
        return refreshStatus;
    }
}
