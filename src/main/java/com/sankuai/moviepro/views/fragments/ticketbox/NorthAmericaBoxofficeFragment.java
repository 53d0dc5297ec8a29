/*
 * Shows the North America box office list for one date in a pull-to-refresh recycler, with a
 * DateView header for stepping between dates. NorthAmericaPresenter owns the current date and the
 * loading. The fragment pushes date changes to the presenter from the header arrows or a
 * DateChangeEvent, copies the presenter's date back into the header, and receives results through
 * showData or onError. The share action view is enabled in showData and disabled on error or
 * whenever a new date starts loading. Methods that check quickRedirect defer to PatchProxy when it
 * reports support for their key.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRcAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.events.date.DateChangeEvent;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.NorthAmericaPresenter;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.share.dialog.ShareDialog;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxofficeView;
import com.sankuai.moviepro.views.adapter.BaseBoxofficeAdapter;
import com.sankuai.moviepro.views.adapter.boxoffice.NorthAmericaAdapter;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;

import java.util.List;

public class NorthAmericaBoxofficeFragment extends PullToRefreshRcFragment implements BoxofficeView, DateView.OnDateClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private NorthAmericaAdapter boxofficeAdapter;
    private DateView dateView;
    private View contentView;
    private ShareDialog shareDialog;
    /**
     * Null until onCreateOptionsMenu runs, which is why each enable or disable below checks it
     * first.
     */
    MenuItem shareItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 11660)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, quickRedirect, false, 11660);
        } else {
            super.onCreate(savedInstanceState);
            // Without this, onCreateOptionsMenu is not called and shareItem stays null.
            setHasOptionsMenu(true);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 11661)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 11661);
        } else {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
            // createDateHeader casts presenter and reads its dates, so presenter must already be
            // set when super.onCreateView returns.
            getRecyclerView().addHeader(createDateHeader());
            return contentView;
        }
    }

    public Bitmap getShareBitmap() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11662)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 11662);
        } else {
            // Captures the recycler at screen width and at the height ScreenUtils.getContentHeight
            // reports for it. It then frames the capture in layout_share under a title joined from
            // two string resources.
            Bitmap scrollViewBitmap = BitmapUtils.captureView(getRecyclerView(), DisplayUtils.getScreenWidth(), ScreenUtils.getContentHeight(getRecyclerView()));

            return BitmapUtils.createShareBitmap(getActivity(), scrollViewBitmap, R.layout.layout_share, getResources().getString(R.string.share_interval)
                    + getResources().getString(R.string.ticket_box_north_america));
        }
    }

    private View createDateHeader() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11663)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 11663);
        } else {
            // The fragment listens to its own header, so the arrows land in onPreviousDate and
            // onNextDate. The presenter's critical date is set before the current date.
            dateView = new DateView(getActivity());
            dateView.setOnDateClickListener(this);
            NorthAmericaPresenter mPresenter = (NorthAmericaPresenter) presenter;
            dateView.setCriticalDate(mPresenter.getCriticalDate());
            dateView.setCurrentDate(mPresenter.getCurrentDate());
            return dateView;
        }

    }


    protected BaseBoxofficeAdapter newBoxofficeAdapter() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11664)) {
            return (BaseBoxofficeAdapter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 11664);
        } else {
            // Stored in the field as well as returned, because the date handlers call refresh on
            // it. The header offset is 44 passed through DisplayUtils.dp2px.
            boxofficeAdapter = new NorthAmericaAdapter(getBaseActivity(), (NorthAmericaPresenter) presenter, this);
            int padding = DisplayUtils.dp2px(44f);
            boxofficeAdapter.setHeaderOffset(padding);
            return boxofficeAdapter;
        }
    }

    @Override
    public void showData(List data) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false, 11665)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, quickRedirect, false, 11665);
        } else {
            // The presenter reshapes the raw list with processData before the base renders it.
            super.showData(((NorthAmericaPresenter) presenter).processData(data));
            if (shareItem != null) {
                MenuItemCompat.getActionView(shareItem).setEnabled(true);
            }
        }
    }


    @Override
    public void setData(Object data) {
        // The object is cast to List, so anything else throws ClassCastException before showData
        // runs.
        showData((List) data);
    }

    @Override
    public void onError(Throwable e) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, 11666)) {
            PatchProxy.accessDispatchVoid(new Object[]{e}, this, quickRedirect, false, 11666);
        } else {
            super.onError(e);
            if (shareItem != null) {
                // After a failed load, the share action stays off until the next successful
                // showData.
                MenuItemCompat.getActionView(shareItem).setEnabled(false);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{menu, inflater}, this, quickRedirect, false, 11667)) {
            PatchProxy.accessDispatchVoid(new Object[]{menu, inflater}, this, quickRedirect, false, 11667);
        } else {
            // The notice item from share_actions is hidden, leaving share. The listener goes on
            // the share item's action view, which is the same view the other methods enable and
            // disable.
            inflater.inflate(R.menu.share_actions, menu);
            MenuItem i = menu.findItem(R.id.action_notice);
            i.setVisible(false);
            shareItem = menu.findItem(R.id.action_share);
            MenuItemCompat.getActionView(shareItem).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {
                    if (quickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 11728)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, quickRedirect, false, 11728);
                    } else {
                        // The dialog is built once and afterwards only updated, but each click
                        // captures a fresh bitmap so the shared image follows the list currently
                        // shown.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(getActivity(), getShareBitmap(), "影投详情页");
                        } else {
                            shareDialog.update(getShareBitmap(), "影投详情页");
                        }
                        shareDialog.show();
                        AnalyticsTracker.logEvent(null, new String[]{"影投详情页", "点击分享"});
                    }

                }
            });
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPreviousDate() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11668)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11668);
        } else {
            // The steps run in this order: disable share, show loading, move the presenter's date,
            // copy the presenter's date back into the header, then refresh the adapter. The header
            // never computes the date itself. The event logs the same tags as onNextDate with a
            // different first argument.
            if (shareItem != null) {
                MenuItemCompat.getActionView(shareItem).setEnabled(false);
            }
            showLoading();
            ((NorthAmericaPresenter) presenter).toPreviousDate();
            NorthAmericaPresenter mPresenter = (NorthAmericaPresenter) presenter;
            dateView.setCurrentDate(mPresenter.getCurrentDate());
            boxofficeAdapter.refresh();
            String[] tags = new String[]{"北美票房页面", "点击前后日期切换"};
            AnalyticsTracker.logEvent("0", tags);
        }

    }

    @Override
    public void onNextDate() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11669)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11669);
        } else {
            if (shareItem != null) {
                MenuItemCompat.getActionView(shareItem).setEnabled(false);
            }
            showLoading();
            ((NorthAmericaPresenter) presenter).toNextDate();
            NorthAmericaPresenter mPresenter = (NorthAmericaPresenter) presenter;
            dateView.setCurrentDate(mPresenter.getCurrentDate());
            boxofficeAdapter.refresh();
            String[] tags = new String[]{"北美票房页面", "点击前后日期切换"};
            AnalyticsTracker.logEvent(1, tags);
        }
    }

    @Override
    public void loadData() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11670)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11670);
        } else {
            ((NorthAmericaPresenter) presenter).load(getBaseActivity());
        }
    }

    /**
     * Only syncs the header with the presenter's date and starts no load.
     */
    @Override
    public void onDateChanged() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11671)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11671);
        } else {
            NorthAmericaPresenter mPresenter = (NorthAmericaPresenter) presenter;
            dateView.setCurrentDate(mPresenter.getCurrentDate());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so both entry points build the same presenter type.
        return newPresenter();
    }

    public NorthAmericaPresenter newPresenter() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11672)) {
            return (NorthAmericaPresenter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 11672);
        } else {
            return new NorthAmericaPresenter();
        }
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    /**
     * Only events of type 2 are handled; others are ignored. The date goes into the presenter
     * first, the header then shows the presenter's value, and the load for that date runs with
     * force refresh turned off.
     */
    public void onEventMainThread(DateChangeEvent event) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 11673)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, quickRedirect, false, 11673);
        } else if (event.getType() == 2) {
            if (shareItem != null) {
                MenuItemCompat.getActionView(shareItem).setEnabled(false);
            }
            NorthAmericaPresenter mPresenter = (NorthAmericaPresenter) presenter;
            CustomDate mCustomDate = event.getDate();
            mPresenter.setDate(mCustomDate);
            dateView.setCurrentDate(mPresenter.getCurrentDate());
            showLoading();
            mPresenter.setForceRefresh(false);
            mPresenter.loadByDate(mCustomDate);
        }

    }

    @Override
    protected boolean hasFooter() {
        return true;
    }

    @Override
    protected BaseRcAdapter createAdapter() {
        // Goes through newBoxofficeAdapter, which also fills boxofficeAdapter. The date handlers
        // dereference that field, so they rely on this having run first.
        return newBoxofficeAdapter();
    }
}
