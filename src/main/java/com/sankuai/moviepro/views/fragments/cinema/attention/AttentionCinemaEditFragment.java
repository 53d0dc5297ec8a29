/*
 * Lists the user's followed cinemas in an edit screen where entries can be selected and deleted.
 * onCreate reads the footer height first, and onCreateView then uses it twice: as the list's
 * bottom margin and as the height of the footer that holds the delete button, so the footer sits
 * below the last rows instead of over them. The adapter reports each change in selection count to
 * a listener that enables or dims the button, and showData hides the footer when the list is
 * empty. Clicking delete hands the selected cinemas to the presenter, posts an AttentionEvent and
 * closes the activity.
 */
package com.sankuai.moviepro.views.fragments.cinema.attention;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.eventbus.events.AttentionEvent;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.attention.AttentionCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.attention.AttentionCinemaView;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.AttentionCinemaAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;

import java.util.List;

public class AttentionCinemaEditFragment extends PullToRefreshRcFragment implements View.OnClickListener, AttentionCinemaView {
    /**
     * Passed to the PatchProxy checks in this class's methods. When PatchProxy.isSupport reports
     * true for a method's number, the call goes to accessDispatch and that method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in createAdapter and read in onClick for the current selection, so a delete click
     * relies on createAdapter having run first.
     */
    private AttentionCinemaAdapter cinemaAdapter;
    /**
     * Assigned in addFooter during onCreateView. The count listener and showData both dereference
     * it, so neither may run before the view is built.
     */
    private Button deleteButton;
    /**
     * Pixel height read in onCreate. It is used both as the list's bottom margin and as the
     * footer's height, which keeps the two equal.
     */
    private int footerHeight;

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return createAttentionPresenter();
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: any data that is not a List throws ClassCastException here.
        showData((List) data);
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 13684, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 13684, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getDimension returns a float and the cast truncates it, so for example 48.75 px becomes
        // 48.
        footerHeight = (int) getActivity().getResources().getDimension(R.dimen.attention_edit_footer);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13685, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13685, new Class[0], RecyclerViewAdapter.class);
        }
        cinemaAdapter = new AttentionCinemaAdapter(getActivity());
        // count is the number of cinemas currently selected in the adapter.
        cinemaAdapter.setOnCountChangeListener(new AttentionCinemaAdapter.OnCountChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onCountChanged(int count) {
                if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, quickRedirect, false, 13683, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, quickRedirect, false, 13683, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The delete button is only active while at least one cinema is selected
                if (count > 0) {
                    // Full opacity, clickable, and the count is formatted into the label, so with
                    // 3 selected the delete_attention string receives 3.
                    deleteButton.getBackground().setAlpha(255);
                    deleteButton.setClickable(true);
                    deleteButton.setText(getString(R.string.delete_attention, count));
                } else {
                    // Alpha 75 out of 255 dims the button to roughly 29% opacity. This is the same
                    // disabled state that addFooter sets up before any selection exists.
                    deleteButton.getBackground().setAlpha(75);
                    deleteButton.setClickable(false);
                    deleteButton.setText(getString(R.string.delete));
                }
            }
        });
        return cinemaAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 13686, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 13686, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Assumes the superclass view root is a FrameLayout; any other root type throws
        // ClassCastException.
        FrameLayout view = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        HeaderFooterRcview recyclerView = getRecyclerView();
        // Turns off the pull gesture for this screen even though the list still lives in a
        // pull-to-refresh layout.
        refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        // The cast requires the recycler view's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.bottomMargin = footerHeight;
        recyclerView.setLayoutParams(layoutParams);
        // The footer is added after the list so it draws above it at the bottom, and the bottom
        // bar line is added last, on top of both.
        addFooter(view, inflater);
        view.addView(inflater.inflate(R.layout.line_action_bar_bottom, container, false));
        return view;
    }

    private void addFooter(FrameLayout view, LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{view, inflater}, this, quickRedirect, false, 13687, new Class[]{FrameLayout.class, LayoutInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, inflater}, this, quickRedirect, false, 13687, new Class[]{FrameLayout.class, LayoutInflater.class}, Void.TYPE);
            return;
        }
        // MATCH_PARENT width with footerHeight as height, and bottom gravity pins the footer to
        // the bottom edge of the FrameLayout.
        FrameLayout.LayoutParams footerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        footerLayoutParams.gravity = Gravity.BOTTOM;
        // Inflating against view lets the layout's root attributes resolve, while attachToRoot
        // false keeps it detached until addView applies footerLayoutParams.
        View footerView = inflater.inflate(R.layout.view_attention_edit_footer, view, false);
        deleteButton = (Button) footerView.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        // Starts dimmed and unclickable because nothing is selected yet.
        deleteButton.getBackground().setAlpha(75);
        deleteButton.setClickable(false);
        view.addView(footerView, footerLayoutParams);
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, 13688, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, 13688, new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.showData(list);
        // Hides or shows the button's direct parent, so the whole footer container goes with it
        // when the list is empty.
        if (CollectionUtils.isEmpty(list))
            ((View) deleteButton.getParent()).setVisibility(View.GONE);
        else
            ((View) deleteButton.getParent()).setVisibility(View.VISIBLE);
    }

    public AttentionCinemaPresenter createAttentionPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13689, new Class[0], AttentionCinemaPresenter.class)) {
            return (AttentionCinemaPresenter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13689, new Class[0], AttentionCinemaPresenter.class);
        }
        // Built with the application instance rather than the hosting activity.
        return new AttentionCinemaPresenter(MovieProApplication.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 13690, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 13690, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_delete:
                // Takes the selection straight from the adapter at click time.
                List<AttentionCinema> list = cinemaAdapter.getSelectedCinemas();
                ((AttentionCinemaPresenter) presenter).deleteCinemas(list);
                // The same list is posted on fragmentEvents after the presenter call and before
                // the activity finishes.
                fragmentEvents.post(new AttentionEvent(list, false, 2));
                // Closes the host activity, which ends the edit screen right after the delete.
                getActivity().finish();
                break;
            case R.id.rl_add:
                // Opens the cinema search screen through moduleManager, using the current activity
                // as the starting point.
                moduleManager.openActivity(getActivity(), CinemaNoticeSearchActivity.class);
            default:
                break;
        }
    }
}
