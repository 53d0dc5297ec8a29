/*
 * Shows the followed-cinema list in a child list fragment and switches it between a browse mode
 * and an edit (select) mode. The shared editing flag, set through setEditing, drives four things
 * together: the action-bar tip text, the action-bar image, the bottom edit button's text and the
 * list's select mode. hideBottomButton and showBottomButton also read the flag to decide whether
 * to change the image. In browse mode the bottom button opens city selection or cinema search; in
 * the other branch it sends the listed cinema ids to the presenter as one comma-joined string.
 * setEditing expects onCreateView to have found its views and onViewCreated to have created
 * listFragment.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.BaseCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaDataView;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import java.util.List;

/**
 * Of the CinemaDataView callbacks shown, setData and showError do nothing, so showCinemaPage is
 * the only one that reacts.
 */
public class CinemaNoticeSimplifyFragment extends MvpFragment<BaseCinemaPresenter<Object, CinemaDataView<Object>>> implements CinemaDataView<Object> {

    public CinemaNoticeListSimplifyFragment listFragment;
    public TextView tipText;
    public TextView editButton;
    public BottomCommonButton bottomButton;
    public ImageView emptyImage;


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True while the list is in select mode. setEditFlag can change it without touching the views,
     * so it may disagree with what is shown until setEditing runs.
     */
    public boolean editing;

    public CinemaNoticeSimplifyFragment() {
        // If PatchProxy reports a replacement for this method's id, the call is dispatched there
        // and the body is skipped; every method here starts with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1911137)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1911137);
            return;
        }
        editing = false;
    }


    @Override
    public void setData(Object data) {

    }


    @Override
    public void showError(Throwable errorMsg) {

    }


    @Override
    public void showCinemaPage(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, 8797855)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, 8797855);
            return;
        }
        // Only a finishing activity stops the work here; a null activity still lets the event be
        // posted.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Posts a FlagValueEvent through fragmentEvents, then drops the page back to browse mode.
        fragmentEvents.post(new FlagValueEvent(false, 2));
        setEditing(false);
    }


    public void hideBottomButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9490969)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9490969);
            return;
        }
        bottomButton.setVisibility(View.GONE);
        // The action-bar image is hidden along with the bar only in edit mode; outside edit mode
        // it keeps its current state.
        if (editing) {
            hideEmptyImage();
        }
    }

    public void hideEmptyImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3674228)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3674228);
            return;
        }
        // emptyImage is assigned only when onCreateView found a support bar, so it can be null
        // here.
        if (emptyImage != null) {
            emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑影院列表
     */
    public void setEditing(boolean editing) {
        // The boolean travels in the dispatch arguments as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{(byte) (editing ? 1 : 0)}, this, changeQuickRedirect, 1083850)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (editing ? 1 : 0)}, this, changeQuickRedirect, 1083850);
            return;
        }
        this.editing = editing;
        // Edit mode shows the tip text, hides the image, sets the button to R.string.na, makes it
        // unclickable and puts the list into select mode. Browse mode reverses each step and
        // restores R.string.as, which the click handler compares against to tell the modes apart.
        if (editing) {
            tipText.setVisibility(View.VISIBLE);
            hideEmptyImage();
            editButton.setText(R.string.na);
            editButton.setClickable(false);
            editButton.setSelected(false);
            listFragment.setSelectMode(true);

        } else {
            tipText.setVisibility(View.GONE);
            showEmptyImage();
            editButton.setText(R.string.as);
            editButton.setSelected(true);
            editButton.setClickable(true);
            listFragment.setSelectMode(false);

        }
    }


    public void showBottomButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12513155)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12513155);
            return;
        }
        bottomButton.setVisibility(View.VISIBLE);
        // Outside edit mode the image comes back with the bar; during edit mode it stays hidden.
        if (!editing) {
            showEmptyImage();
        }

    }

    public void showEmptyImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8796170)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8796170);
            return;
        }
        if (emptyImage != null) {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2823358)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2823358);
        }
        View view = inflater.inflate(R.layout.hs, container, false);
        bottomButton = (BottomCommonButton) view.findViewById(R.id.l1);
        editButton = (TextView) bottomButton.findViewById(R.id.l8);
        // The branch is chosen by the button text, not by the editing flag: text equal to
        // R.string.as means browse mode.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals(editButton.getText(), getString(R.string.as))) {
                    // Reads the stored city and province ids from the data_set prefs, with 0
                    // standing for a missing value.
                    int systemCity = SharedPrefUtils.getInt("data_set", "city_id", 0);
                    int provinceId = SharedPrefUtils.getInt("data_set", "search_province", 0);
                    // no city or province chosen yet: pick one first
                    if (systemCity == 0 && provinceId == 0) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CityListActivity.class);
                        // Page 8 is passed to CityListActivity, while the search screen gets
                        // page_name 1.
                        intent.putExtra("page", 8);
                        startActivity(intent);
                    } else {
                        Intent search = new Intent(getHostActivity(), CinemaNoticeSearchActivity.class);
                        search.putExtra("page_name", 1);
                        startActivity(search);
                    }

                } else {
                    // Nothing is sent until both the child list and its adapter exist.
                    if (listFragment == null || listFragment.getAdapter() == null) {
                        return;
                    }
                    List<FocusCinema> cinemaList = listFragment.getAdapter().getData();
                    // Builds a comma-joined id list and skips null rows. For example, ids 12 and
                    // 34 give "12,34,", and the trailing comma is then cut to "12,34". An empty
                    // list yields "", which is still sent.
                    StringBuilder cinemaIds = new StringBuilder();
                    for (FocusCinema cinema : cinemaList) {
                        if (cinema != null) {
                            cinemaIds.append(cinema.cinemaId + ",");
                        }
                    }
                    if (cinemaIds.toString().endsWith(",")) {
                        cinemaIds = new StringBuilder(cinemaIds.substring(0, cinemaIds.length() - 1));
                    }
                    // Asks the presenter to load cinemas with 1 and the id string, then logs the
                    // click with the same string as object_id.
                    presenter.loadCinemas(1, cinemaIds.toString());

                    EventTracker.writeClickWithArgs("c_9yj7vpf", "b_moviepro_z3wyb92a_mc", "object_id", cinemaIds.toString());
                }
            }
        });
        // tipText and emptyImage live in the action bar's custom view; without a support bar both
        // stay null. The image starts hidden, tapping it enters edit mode, and tapping the tip
        // text leaves edit mode.
        if (getSupportBar() != null) {
            View actionbar = getSupportBar().getCustomView();
            emptyImage = (ImageView) actionbar.findViewById(R.id.wj);
            emptyImage.setVisibility(View.GONE);
            tipText = (TextView) actionbar.findViewById(R.id.rk);
            tipText.setText(R.string.nq);
            tipText.setOnClickListener(this::onCancelClick);
            emptyImage.setOnClickListener(this::onEditClick);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13719486)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13719486);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // listFragment is created here and placed in R.id.akl. commitAllowingStateLoss lets the
        // transaction go ahead even after state was saved. The commit runs asynchronously, so the
        // field is set before the child's view exists.
        listFragment = new CinemaNoticeListSimplifyFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.akl, listFragment).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public BaseCinemaPresenter<Object, CinemaDataView<Object>> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8154703)) {
            return (BaseCinemaPresenter<Object, CinemaDataView<Object>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8154703);
        }
        return new BaseCinemaPresenter<>();
    }


    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 12946856)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 12946856);
            return;
        }
        setEditing(false);
    }

    private void onEditClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1416106)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1416106);
            return;
        }
        setEditing(true);
    }

    /**
     * Changes only the flag; unlike setEditing, the views keep their current mode.
     */
    public void setEditFlag(boolean flag) {
        this.editing = flag;
    }


}
