/*
 * Lets the user pick monitored cinemas from an embedded list fragment and delete them with one
 * presenter request. onCreate places a MonitorCinemaListFragment, built with the arguments 4 and 1
 * and the lat/lon extras, and attaches a CinemaListPresenter with this activity as its view.
 * Selection changes arrive as CinemaSelectEvent objects in onEventMainThread. That handler keeps
 * selectedCinemas in step and updates the delete button's label, enabled state and color. Tapping
 * delete sends the selected ids as a comma-separated string. The presenter reports back through
 * onDeleteFinished, which shows a toast and, on success, closes the screen with RESULT_OK, as the
 * finish button also does.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.mvp.presenters.workbench.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.workbench.CinemaListView;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.workbench.CinemaSelectEvent;
import com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaListFragment;

import java.util.ArrayList;
import java.util.List;

public class MonitorCinemaDeleteActivity extends BaseActivity2 implements CinemaListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaListPresenter presenter;
    public MonitorCinemaListFragment cinemaListFragment;
    /**
     * Cinemas currently ticked in the list; written by onEventMainThread and read by
     * deleteCinemas. contains and remove rely on WorkCinema's equals.
     */
    public List<WorkCinema> selectedCinemas = new ArrayList<>();
    @BindView(R.id.tv_del)
    public TextView tv_del;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_monitor_cinema_del_main);
        getSupportActionBar().hide();
        // Missing extras default to 0 for both coordinates; latitude is passed before longitude.
        cinemaListFragment = MonitorCinemaListFragment.newInstance(4, 1,
                getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, cinemaListFragment).commit();
        // The presenter is attached to this activity so its callbacks, such as onDeleteFinished,
        // reach the methods below.
        presenter = new CinemaListPresenter();
        presenter.attachView(this);
    }

    /** Registers on the event bus, so its cinema list's CinemaSelectEvent (type 4) marks cinemas for deletion. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(CinemaSelectEvent event) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4f43828764ebbab3400e92dc0315a87c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4f43828764ebbab3400e92dc0315a87c");
            return;
        }
        // Only events of type 4 that carry a cinema change the selection; all others are ignored.
        if (event.type == 4 && event.cinema != null) {
            if (event.cinema.selected) {
                // The guard keeps duplicates out, so the count in the label is the number of
                // distinct cinemas: selecting the same cinema twice still leaves a size of 1.
                if (!selectedCinemas.contains(event.cinema)) {
                    selectedCinemas.add(event.cinema);
                }
            } else {
                // Removing a cinema that was never added leaves the list unchanged.
                selectedCinemas.remove(event.cinema);
            }
            // Example: with two cinemas selected the button is enabled and reads "删除 2" in the
            // brand color; with none it is disabled and reads "删除" in grey.
            if (selectedCinemas.size() > 0) {
                tv_del.setEnabled(true);
                tv_del.setText("删除 " + selectedCinemas.size());
                tv_del.setTextColor(getResources().getColor(R.color.brand_color));
            } else {
                tv_del.setEnabled(false);
                tv_del.setText("删除");
                tv_del.setTextColor(getResources().getColor(R.color.hex_999999));
            }
        }
    }

    public void setCinemas(List<WorkCinema> cinemas) {

    }

    @OnClick(R.id.tv_del)
    public void deleteCinemas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c090a9e5f29b10def9f5b50bd23d4a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c090a9e5f29b10def9f5b50bd23d4a6");
            return;
        }
        // Without this check, the trailing-comma trim below would call substring(0, -1) on an
        // empty string and throw.
        if (selectedCinemas.size() > 0) {
            String cinemaIds = "";
            for (WorkCinema cinema : selectedCinemas) {
                cinemaIds += cinema.id + ",";
            }
            // Drops the trailing comma, so ids 12 and 35 give "12,35," and then "12,35".
            cinemaIds = cinemaIds.substring(0, cinemaIds.length() - 1);
            presenter.deleteCinemas(true, cinemaIds);
        }
    }

    @Override
    public void setData(Object data) {
        // An unchecked cast: data that is not a List fails with ClassCastException here.
        setCinemas((List<WorkCinema>) data);
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onDeleteFinished(boolean success) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc49d68f9234e9409af229d0d7e6ac63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc49d68f9234e9409af229d0d7e6ac63");
            return;
        }
        // Only success closes the screen; on failure the selection stays as it was, so the user
        // can press delete again.
        if (success) {
            ToastUtils.show(this, "删除成功");
            finishWithResult();
        } else {
            ToastUtils.show(this, "删除失败");
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b25af5d85d6ddc0be003d86a117a7410", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b25af5d85d6ddc0be003d86a117a7410");
            return;
        }
        finishWithResult();
    }

    /**
     * Shared by successful deletion and the finish button; in both cases the caller receives
     * RESULT_OK, whether or not anything was deleted.
     */
    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e05f378dba17cb1cd7f7149eed2c373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e05f378dba17cb1cd7f7149eed2c373");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    public int getPageType() {
        return 1;
    }

    public void onPageSelected(int pageType) {

    }
}
