/*
 * Shows the FocusCinema list passed in the "bundle_data" extra and lets the user check entries. As
 * the checked count changes, the adapter reports it to a listener that toggles the confirm
 * button's opacity, clickability and text. On confirm, the checked cinemas' ids are joined with
 * commas and passed to presenter.loadCinemas. The CinemaDataView callback showCinemaPage then
 * closes the screen. onCreate must assign confirmButton before the adapter is created and can
 * report counts, and must create the adapter before showCinemas uses it.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.RecyclerListBinding;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.mvp.presenters.cinema.BaseCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaDataView;
import com.sankuai.moviepro.views.adapter.cinema.FocusCinemaAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;

import java.util.List;

public class AttentionCinemaEditActivity extends MvpActivity<BaseCinemaPresenter<Object, CinemaDataView<Object>>> implements CinemaDataView<Object>, View.OnClickListener {
    /**
     * When PatchProxy.isSupport accepts this field and a method's number, that method hands its
     * call to PatchProxy.accessDispatch instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FocusCinemaAdapter cinemaAdapter;
    /**
     * Taken from the included binding in onCreate; its parent view is hidden whenever the shown
     * list is empty.
     */
    public Button confirmButton;

    public FocusCinemaAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13257752)) {
            return (FocusCinemaAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13257752);
        }
        // Stores the adapter in the field as well as returning it, so showCinemas and onClick work
        // on this same instance.
        this.cinemaAdapter = new FocusCinemaAdapter();
        this.cinemaAdapter.setOnCheckedCountListener(new FocusCinemaAdapter.OnCheckedCountListener() {
            @Override
            public void onCheckedCountChanged(int checkedCount) {
                // Example: 3 checked gives alpha 255 of 255, a clickable button and R.string.nb
                // formatted with 3; 0 checked gives alpha 75, not clickable, and the plain
                // R.string.na text.
                if (checkedCount > 0) {
                    AttentionCinemaEditActivity.this.confirmButton.getBackground().setAlpha(255);
                    AttentionCinemaEditActivity.this.confirmButton.setClickable(true);
                    AttentionCinemaEditActivity.this.confirmButton.setText(AttentionCinemaEditActivity.this.getString(R.string.nb, new Object[]{Integer.valueOf(checkedCount)}));
                    return;
                }
                AttentionCinemaEditActivity.this.confirmButton.getBackground().setAlpha(75);
                AttentionCinemaEditActivity.this.confirmButton.setClickable(false);
                AttentionCinemaEditActivity.this.confirmButton.setText(AttentionCinemaEditActivity.this.getString(R.string.na));
            }
        });
        return this.cinemaAdapter;
    }

    public void showCinemas(List<FocusCinema> cinemas) {
        Object[] objArr = new Object[]{cinemas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12818132)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12818132);
            return;
        }
        // The adapter gets the list before visibility is decided; when ListUtils.isEmpty reports
        // it empty, the whole button container is hidden.
        this.cinemaAdapter.setData(cinemas);
        if (ListUtils.isEmpty(cinemas)) {
            ((View) this.confirmButton.getParent()).setVisibility(View.GONE);
        } else {
            ((View) this.confirmButton.getParent()).setVisibility(View.VISIBLE);
        }
    }

    public final void setupConfirmButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8889195)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8889195);
            return;
        }
        // Order matters: View.setOnClickListener makes the view clickable again, so
        // setClickable(false) must come after it. Alpha 75 with no click matches the listener's
        // zero-checked state.
        this.confirmButton.setOnClickListener(this);
        this.confirmButton.getBackground().setAlpha(75);
        this.confirmButton.setClickable(false);
    }

    @Override
    public void showCinemaPage(int actionType) {
        Object[] objArr = new Object[]{Integer.valueOf(actionType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2051227)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2051227);
        } else if (!isFinishing()) {
            getAppCompatActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = new Object[]{v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16760115)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16760115);
            return;
        }
        int id = v.getId();
        // R.id.l7 sends the selection; R.id.bby opens CinemaNoticeSearchActivity; any other id
        // does nothing.
        if (id == R.id.l7) {
            List<FocusCinema> selectedCinemas = this.cinemaAdapter.getSelectedCinemas();
            StringBuilder idBuilder = new StringBuilder();
            // Example: selected ids 12 and 34 build "12,34,", and the trailing comma is then
            // removed to give "12,34".
            for (FocusCinema cinema : selectedCinemas) {
                idBuilder.append(cinema.cinemaId);
                idBuilder.append(',');
            }
            // The comma is removed only after at least one id was appended, so an empty selection
            // sends "".
            if (idBuilder.toString().endsWith(",")) {
                idBuilder.deleteCharAt(idBuilder.length() - 1);
            }
            presenter.loadCinemas(1, idBuilder.toString());
        } else if (id == R.id.bby) {
            activityRouter.openActivity(this, CinemaNoticeSearchActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9213493)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9213493);
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflates through view binding. The steps keep this order because the adapter's count
        // listener reads confirmButton and showCinemas reads cinemaAdapter.
        RecyclerListBinding binding = RecyclerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.confirmButton = binding.includedBinding.confirmButton;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(createAdapter());
        if (getIntent() != null) {
            // If the extra is absent, Intent.getParcelableArrayListExtra returns null, and that
            // null goes to showCinemas.
            showCinemas(getIntent().getParcelableArrayListExtra("bundle_data"));
        }
        setActionBarTitle(R.string.o8);
        setupConfirmButton();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    @NonNull
    public BaseCinemaPresenter<Object, CinemaDataView<Object>> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless patched, each call builds a new BaseCinemaPresenter with no arguments.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 69671) ? (BaseCinemaPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 69671) : new BaseCinemaPresenter<>();
    }

    /**
     * The CinemaDataView data and error callbacks have no effect here; the list is taken only from
     * the intent.
     */
    @Override
    public void setData(Object cinemas) {
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless patched, returns the fixed page identifier "c_zjtjuo9".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12994607) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12994607) : "c_zjtjuo9";
    }
}
