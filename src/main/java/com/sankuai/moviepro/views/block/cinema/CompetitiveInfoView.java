/*
 * Shows a schedule date selector above a competing-cinema row, and reacts to date changes by
 * updating a shared CompetitivePresenter and asking the owning fragment to reload. All
 * constructors funnel into the three-argument one, which inflates the data-binding layout.
 * bindFragment must be called afterwards: it takes the fragment's presenter, registers the date
 * view with it and makes this view the date listener. Until then presenter is null, and onReset
 * and onDateSelected return without doing anything. showInfo fills the competing-cinema row and
 * marks the view as queried.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ChangeCompeteCinemaBinding;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CompetitivePresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CompetitiveInfoFragment;

public class CompetitiveInfoView extends LinearLayout implements DateSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value is computed once, when the class loads, as 44dp in pixels.
     */
    public static final int ROW_HEIGHT = DensityUtils.dp2px(44.0F);
    /**
     * This is false after construction and becomes true only when showInfo binds the row.
     */
    public boolean queried;

    public ChangeCompeteCinemaBinding binding;

    public CompetitivePresenter presenter;

    public CompetitiveInfoFragment fragment;

    /**
     * The chained constructors inflate first, so this patch guard runs only after initView has
     * already run.
     */
    public CompetitiveInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8901254)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8901254);
            return;
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13196657)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13196657);
            return;
        }
        // The date picker opens only when the view was built with an Activity context; any other
        // context makes the reset do nothing.
        if (presenter == null) return;
        Context context = getContext();
        if (presenter != null && context instanceof Activity) {
            presenter.openDatePicker((Activity) context);
        }
    }

    public CompetitiveInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15058781)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15058781);
            return;
        }
    }

    public CompetitiveInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7764950)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7764950);
            return;
        }
        queried = false;
        initView(context);
    }

    public void bindFragment(CompetitiveInfoFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 15230727)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 15230727);
            return;
        }
        this.fragment = fragment;
        // The fragment field is stored even when it is null, but the presenter is replaced only
        // when both the binding and the fragment exist. The same date view is passed as both
        // arguments. The fragment's presenter must already be non-null, because its dateView is
        // dereferenced right away.
        if (binding != null && fragment != null) {
            presenter = fragment.getPresenter();
            presenter.dateView.addDateView(binding.scheduleDateView, binding.scheduleDateView);
            presenter.dateView.setSelectListener(this);
        }
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3757546)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3757546);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        binding = ChangeCompeteCinemaBinding.inflateInto(LayoutInflater.from(context), this);
        // The row container's height is set to ROW_HEIGHT during construction, before the first
        // measure reads it.
        LinearLayout rowContainer = binding.scheduleDateView.findViewById(R.id.v4);
        rowContainer.getLayoutParams().height = ROW_HEIGHT;
    }

    public void showInfo(String cityName, String cinemaName, int cinemaId, String date) {
        if (PatchProxy.isSupport(new Object[]{cityName, cinemaName, new Integer(cinemaId), date}, this, changeQuickRedirect, 5957581)) {
            PatchProxy.accessDispatch(new Object[]{cityName, cinemaName, new Integer(cinemaId), date}, this, changeQuickRedirect, 5957581);
            return;
        }
        if (binding != null) {
            queried = true;
            // Passes the four values plus a fixed string resource to the competing-cinema view.
            binding.competeCinemaView.bind(cityName, cinemaName, cinemaId, date, getContext().getString(R.string.aim));
        }
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1941103)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1941103);
            return;
        }
        if (presenter == null) return;
        // Any date type other than 27 clears the presenter's schedule index to -1.
        if (customDate.dateType != 27) {
            presenter.dateView.scheduleIndex = -1;
        }
        presenter.dimension = customDate.getDateType();
        // Brand and region ids come from the date view's current date. When no pair is produced,
        // the previous ids stay in place.
        Pair pair = DateUtils.toDatePair(presenter.dateView.currentDate);
        if (pair != null) {
            presenter.brandId = (Integer) pair.first;
            presenter.regionId = (Integer) pair.second;
        }
        // The reload runs after dimension and ids are updated, so the fragment's request sees the
        // new selection.
        if (fragment != null)
            fragment.requestData();
        // Logs a click event with two fixed identifiers after each handled selection.
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_doavd29p_mc");
    }
}
