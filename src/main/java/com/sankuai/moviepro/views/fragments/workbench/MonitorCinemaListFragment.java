/*
 * Shows a single-column, paged list of cinemas, loaded by a CinemaListPresenter built from the
 * type, city and coordinates passed to newInstance. The type decides the empty-state text, whether
 * a 10-cinema monitoring cap is checked on taps, and whether the host activity switches page after
 * loading. An allowed tap posts a CinemaSelectEvent on fragmentEvents. After each load or error,
 * the optional callback is called with an empty string. The host calls refreshCinemas, loadCinemas
 * and deselectCinema to reload, search or clear a selection.
 */
package com.sankuai.moviepro.views.fragments.workbench;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.workbench.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.workbench.CinemaListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.workbench.MonitorCinemaActivity;
import com.sankuai.moviepro.views.activities.workbench.MonitorManagerActivity;
import com.sankuai.moviepro.views.adapter.workbench.CinemaListAdapter;

import java.util.List;

import rx.functions.Action1;

public class MonitorCinemaListFragment extends PageRcFragment implements View.OnClickListener, CinemaListView {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Type values used here are 1 and 2 (capped against the activity), 3 (capped against the
	 * parent search fragment) and 5 (switches the manager page after loading).
	 */
	public int type;
	public int cityId;
	public double longitude;
	public double latitude;
	public String keyword;
	/**
	 * This is the count reported by the presenter through setCinemaCount. It is the base of the
	 * 10-cinema cap sum.
	 */
	public int cinemaCount;
	public Action1<String> callback;

	public MonitorCinemaListFragment() {
		Object[] args = new Object[0];
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f8ea27dc780650ca1c4e4b6a486530c",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7f8ea27dc780650ca1c4e4b6a486530c");
			return;
		}
		keyword = "";
		cinemaCount = 0;
	}

	/**
	 * The Bundle keys written here must match those read in onCreate. A fragment made with the
	 * bare constructor has no arguments, so onCreate would throw.
	 */
	public static MonitorCinemaListFragment newInstance(int type, int cityId, double latitude, double longitude)
	{
		Object[] args = {new Integer(type), new Integer(cityId), new Double(latitude), new Double(longitude)};
		if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7e0995c4954dc6a264afe06f1c5ca234",
				4611686018427387904L)) {
			return (MonitorCinemaListFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
					"7e0995c4954dc6a264afe06f1c5ca234");
		}
		Bundle extras = new Bundle();
		MonitorCinemaListFragment cinemaFragment = new MonitorCinemaListFragment();
		extras.putInt("type", type);
		extras.putDouble("mLat", latitude);
		extras.putDouble("mLon", longitude);
		extras.putInt("cityId", cityId);
		cinemaFragment.setArguments(extras);
		return cinemaFragment;
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public void setData(Object data)
	{
		List<WorkCinema> infos = (List<WorkCinema>) data;
		showList(infos);
	}

	public int getColumnCount() {
		return 1;
	}

	public CinemaListPresenter newPresenter()
	{
		Object[] args = new Object[0];
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "00977f722bb87acc177476b51bc19132",
				4611686018427387904L))
			return (CinemaListPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
					"00977f722bb87acc177476b51bc19132");
		// The presenter takes the field values as they stand when it is created. keyword is still
		// the empty string set by the constructor.
		return new CinemaListPresenter(type, keyword, cityId, longitude, latitude);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Object[] args = {savedInstanceState};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7601bf0f7526952bbfa84d2204bd0d97",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7601bf0f7526952bbfa84d2204bd0d97");
			return;
		}
		// Arguments are copied into fields before super.onCreate. Anything the base class builds
		// from these fields during that call therefore sees the passed values, not the zero
		// defaults.
		type = getArguments().getInt("type");
		latitude = getArguments().getDouble("mLat");
		longitude = getArguments().getDouble("mLon");
		cityId = getArguments().getInt("cityId");

		super.onCreate(savedInstanceState);

		// Type 1 gets "no followed cinemas" text and types 2 and 3 get "list is empty". Every
		// other type gets "no monitored cinemas".
		if (1 == type)
			viewHelper.emptyText = "还没有关注的影院";
		else if (3 == type || 2 == type)
			viewHelper.emptyText = "影院列表为空";
		else
			viewHelper.emptyText = "还没有监控的影院";
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Object[] args = {view, savedInstanceState};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "02d3f771688541d19b010b3eb57ce192",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02d3f771688541d19b010b3eb57ce192");
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		recyclerView.setBackgroundColor(getResources().getColor(R.color.hex_f2f2f2));
		// Both the general error view and the server error view retry through onRetry.
		viewHelper.errorView = viewHelper.createBackgroundView(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onRetry();
			}
		});
		viewHelper.serverErrorView = viewHelper.createPlaceholderView(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRetry();
			}
		});
		((CinemaListAdapter) adapter).setOnCinemaClickListener(new CinemaListAdapter.OnCinemaClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onCinemaClick(final WorkCinema cinema, int position) {
				Object[] clickArgs = {cinema, new Integer(position)};
				if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "d9789f259e20cabcd0db55c3fcdc7578",
						4611686018427387904L)) {
					PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false,
							"d9789f259e20cabcd0db55c3fcdc7578");
					return;
				}
				// The cap is checked for types 1 and 2 only when the tapped cinema is selected and
				// the host is a MonitorCinemaActivity. For example, 6 counted cinemas plus 4
				// unmonitored ones plus this one is 11, which is over 10, so the tap is undone.
				if (1 == type || 2 == type) {
					if (getContext() != null && getContext() instanceof MonitorCinemaActivity) {
						if (cinema.selected && cinemaCount + ((MonitorCinemaActivity) getContext()).countUnmonitored() + 1 > 10) {
							((CinemaListAdapter) adapter).deselect(position);
							ToastUtils.showToast(getActivity(), "最多监控10家影院");
							return;
						}
					}
				} else if (3 == type && getParentFragment() instanceof MonitorCinemaSearchFragment) {
					MonitorCinemaSearchFragment fragment = (MonitorCinemaSearchFragment) getParentFragment();
					if (fragment != null) {
						int unmonitoredCount = fragment.getUnmonitoredCount();
						if (cinemaCount + unmonitoredCount + 1 > 10) {
							((CinemaListAdapter) adapter).deselect(position);
							ToastUtils.showToast(getActivity(), "最多监控10家影院");
							return;
						}
					}
				}

				// A refused tap calls adapter.deselect(position) and returns before this point, so no
				// event is posted.
				CinemaSelectEvent event = new CinemaSelectEvent();
				event.cinema = cinema;
				event.type = type;
				fragmentEvents.post(event);
			}
		});
	}

	@Override
	public BaseQuickAdapter createAdapter()
	{
		Object[] args = new Object[0];
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5545d2123b66a70ea68208958ec2da03",
				4611686018427387904L)) {
			return (BaseQuickAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
					"5545d2123b66a70ea68208958ec2da03");
		}
		return new CinemaListAdapter(type);
	}

	/**
	 * Page changes need no action here.
	 */
	@Override
	public void onPageChanged(boolean isRefresh)
	{

	}

	@Override
	public void setCinemaCount(int count) {
		cinemaCount = count;
	}

	public void showList(List list) {

		Object[] args = {list};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2ed74c3d899c6b24b103896d2ea7e8b1",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2ed74c3d899c6b24b103896d2ea7e8b1");
			return;
		}

		// The base class fills the list first. Afterwards, type 5 forces the manager activity to
		// page 2, which requires that activity as host.
		super.setData(list);
		if (type == 5) {
			((MonitorManagerActivity) getActivity()).onPageSelected(2);
		}
		// The callback runs on success here and on failure in showError, so a waiting caller
		// always hears back.
		if (callback != null)
			callback.call("");
	}

	@Override
	public void showError(Throwable e) {

		Object[] args = {e};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b702909245aa03af64694fcf9d1e0b2e",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b702909245aa03af64694fcf9d1e0b2e");
			return;
		}

		super.showError(e);
		if (callback != null)
			callback.call("");
	}

	@Override
	public void onClick(View v) {

	}

	public void deselectCinema(WorkCinema cinema) {

		Object[] args = {cinema};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "49dd0a7243fd23e0112973576de798f9",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "49dd0a7243fd23e0112973576de798f9");
			return;
		}

		// Only the first equal item is cleared. The whole list is redrawn even when no item
		// matches.
		if (adapter.getData() == null)
			return;
		for (int i = 0; i < ((CinemaListAdapter) adapter).getData().size(); i++) {
			if (((CinemaListAdapter) adapter).getData().get(i).equals(cinema)) {
				((CinemaListAdapter) adapter).getData().get(i).selected = false;
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void refreshCinemas() {

		Object[] args = new Object[0];
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "068e328564a7c1525ffbbd9564ec5900",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "068e328564a7c1525ffbbd9564ec5900");
			return;
		}

		// The activity's current city is adopted before reload only when hosted by
		// MonitorCinemaActivity. Otherwise the presenter keeps its city.
		if (getContext() != null && getContext() instanceof MonitorCinemaActivity) {
			((CinemaListPresenter) presenter).setCityId(((MonitorCinemaActivity) getContext()).cityId);
		}
		((CinemaListPresenter) presenter).reload();
	}

	public void loadCinemas(String keyword, int cityId) {

		Object[] args = {keyword, new Integer(cityId)};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0461397c902c05312ab5393ce8d0a4f6",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0461397c902c05312ab5393ce8d0a4f6");
			return;
		}

		((CinemaListPresenter) presenter).setCityId(cityId);
		((CinemaListPresenter) presenter).search(true, keyword, longitude, latitude);
	}

	/**
	 * Setting null turns off the notification in showList and showError.
	 */
	public void setCallback(Action1<String> callback) {
		this.callback = callback;
	}

	/**
	 * Loading state changes need no action here.
	 */
	@Override
	public void onLoadingChanged(boolean isLoading) {

	}
}
