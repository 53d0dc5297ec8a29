/*
 * Base for presenter-backed fragments whose content is a HeaderFooterRcview list. Subclasses
 * supply the content view, adapter and layout manager, and onCreateView wires them together inside
 * a FrameLayout root. A progress overlay and a footer overlay are added on top of that root only
 * when first shown. setState switches between the progress overlay (state 0) and the content, and
 * the footer methods toggle a spinner layer that covers the list. onDestroyView drops the view
 * references and tears down a loadable adapter; show and hide calls need onCreateView to have run,
 * since they use rootLayout and contentView.
 */
package com.sankuai.moviepro.views.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRecyclerAdapter;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

import java.util.List;

public abstract class BaseRcFragment<P extends BasePresenter> extends MvpFragment<P> implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemLongClickListener, BaseBlockAdapter.BlockListener {
    /**
     * When PatchProxy.isSupport finds a redirect registered here for a method, that method's call
     * goes to PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View footerView;
    FrameLayout rootLayout;
    View progressView;
    View contentView;
    /**
     * 0 means loading and shows the progress overlay; any other value shows the content.
     */
    protected int state;
    private HeaderFooterRcview recyclerView;
    /**
     * Created by createAdapter during onCreateView, with this fragment registered for clicks, long
     * clicks and, for block adapters, block callbacks.
     */
    protected RecyclerViewAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Must return a view that is, or contains, a HeaderFooterRcview with id android.R.id.list,
     * because createContentView looks the list up by that id.
     */
    public abstract View inflateContentView();

    public abstract RecyclerViewAdapter createAdapter();

    /**
     * Called once per onCreateView, after the adapter has been attached to the list.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12200, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12200, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12201, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12201, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            Context context = this.getActivity();
            this.rootLayout = new FrameLayout(context);
            // createContentView runs here, so contentView, recyclerView and adapter are all set
            // once this line returns; the content is the root's first child, so overlays added
            // later draw above it.
            this.rootLayout.addView(this.createContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Color 0 is fully transparent, so the host's background shows through.
            this.rootLayout.setBackgroundColor(0);
            result = this.rootLayout;
        }
        return result;
    }

    public void setLoading(boolean isLoading) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, for the patch check.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12202, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12202, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Only forwards the flag to the presenter; the progress overlay is driven by setState,
            // not by this method.
            this.getPresenter().setLoading(isLoading);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12203, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12203, new Class[0], Void.TYPE);
        } else {
            // Views are released before the superclass tears down the view hierarchy.
            this.releaseViews();
            super.onDestroyView();
        }
    }

    public void releaseViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12204, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12204, new Class[0], Void.TYPE);
        } else {
            // Clearing these makes showProgress and the footer methods build fresh overlays for
            // the next view, which onCreateView gives a new rootLayout.
            this.contentView = null;
            this.progressView = null;
            this.footerView = null;
            // Only a LoadableRecyclerAdapter is detached and destroyed; other adapter types stay
            // attached to the list.
            if (this.adapter instanceof LoadableRecyclerAdapter) {
                // Detaching first means the list no longer holds the adapter when destroy runs.
                this.recyclerView.setAdapter(null);
                ((LoadableRecyclerAdapter) this.adapter).destroy();
            }
        }
    }

    public HeaderFooterRcview getRecyclerView() {
        return this.recyclerView;
    }

    public void setState(int state) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 12205, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 12205, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The new state takes effect at once, with no comparison to the previous value, so
            // repeating a state re-applies it.
            this.state = state;
            this.dispatchState();
        }
    }

    private void dispatchState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12206, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12206, new Class[0], Void.TYPE);
        } else {
            // For example, setState(0) shows the progress overlay and hides the content, while
            // setState(1) and setState(-1) both end in showContent.
            switch (this.state) {
                case 0: {
                    this.showProgress();
                    break;
                }
                default:
                    this.showContent();
                    break;
            }

        }
    }

    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12207, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12207, new Class[0], Void.TYPE);
        } else {
            // The overlay is built on the first call only; later calls just change visibility.
            if (this.progressView == null) {
                FrameLayout progressView = this.createProgressView();
                this.progressView = progressView;
                progressView.setId(16711682);
                // Added after the content and with MATCH_PARENT, so it covers the whole root above
                // the list.
                this.rootLayout.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            this.progressView.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12208, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12208, new Class[0], Void.TYPE);
        } else {
            // Works even when the overlay was never created; contentView must exist, so
            // onCreateView has to have run.
            if (this.progressView != null) {
                this.progressView.setVisibility(View.GONE);
            }

            this.contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides only the overlay and, unlike showContent, leaves the content's visibility as it is; it
     * has no PatchProxy check.
     */
    public void hideProgress() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    public void setItems(List items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 12209, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 12209, new Class[]{List.class}, Void.TYPE);
        } else {
            // Hands the list straight to the adapter; state and overlays stay as they are, so
            // callers switch views with setState themselves.
            this.adapter.setData(items);
        }
    }

    public BaseRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Does nothing by default; subclasses override it to react to taps, since createContentView
     * registers this fragment as the listener.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Same as onItemClick, for long presses.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Builds a full-size FrameLayout with the component_movie_progress layout centred at its
     * natural size, inflated through the host activity's layoutInflater.
     */
    public FrameLayout createProgressView() {
        FrameLayout result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12210, new Class[0], FrameLayout.class)) {
            result = (FrameLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12210, new Class[0], FrameLayout.class);
        } else {
            FrameLayout progressView = new FrameLayout(this.getActivity());
            LayoutInflater inflater = this.getHostActivity().layoutInflater;
            progressView.addView(inflater.inflate(R.layout.component_movie_progress, null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            result = progressView;
        }
        return result;
    }

    private View createContentView() {
        View result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12211, new Class[0], View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12211, new Class[0], View.class);
        } else {
            this.contentView = this.inflateContentView();
            if (this.contentView instanceof HeaderFooterRcview) {
                this.recyclerView = (HeaderFooterRcview) this.contentView;
            }

            // The list is always looked up by id android.R.id.list; View.findViewById also checks
            // the view itself, so the content root may be the list when it carries that id.
            this.recyclerView = (HeaderFooterRcview) this.contentView.findViewById(android.R.id.list);
            this.adapter = this.createAdapter();
            // Block adapters also get this fragment as their BlockListener, through which they can
            // ask getListHeight.
            if (this.adapter instanceof BaseBlockAdapter) {
                ((BaseBlockAdapter) this.adapter).setBlockListener(this);
            }

            this.adapter.setOnItemClickListener(this);
            this.adapter.setOnItemLongClickListener(this);
            // The adapter is set before the layout manager, and the list's background is made
            // transparent like the root's.
            this.recyclerView.setAdapter(this.adapter);
            RecyclerView.LayoutManager lm = this.createLayoutManager();
            this.recyclerView.setLayoutManager(lm);
            this.recyclerView.setBackgroundColor(0);
            result = this.contentView;
        }
        return result;
    }

    /**
     * Inflates circle_progressbar hidden and keeps its ProgressBar, so the footer can show either
     * a spinner or nothing.
     */
    private View createFooterView() {
        View result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12212, new Class[0], View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12212, new Class[0], View.class);
        } else {
            this.footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.circle_progressbar, null);
            this.progressBar = (ProgressBar) this.footerView.findViewById(R.id.progressBar);
            this.footerView.setVisibility(View.GONE);
            // swallows clicks so they do not reach the views below
            this.footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            result = this.footerView;
        }
        return result;
    }

    /**
     * The footer is created and added on first use only, then shown with its spinner visible.
     */
    public void showFooterLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12213, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12213, new Class[0], Void.TYPE);
        } else {
            if (this.footerView == null) {
                // MATCH_PARENT makes the footer cover the whole root, so while shown it sits over
                // the list and takes its clicks.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.rootLayout.addView(this.createFooterView(), params);
            }

            this.footerView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no footer has been created.
     */
    public void hideFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12214, new Class[0], Void.TYPE);
        } else if (this.footerView != null) {
            this.footerView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the same covering footer with the spinner GONE, so the list stays covered and blocked
     * but no loading sign appears.
     */
    public void showFooterEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12215, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12215, new Class[0], Void.TYPE);
        } else {
            if (this.footerView == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.rootLayout.addView(this.createFooterView(), params);
            }

            // progressBar is set together with footerView in createFooterView, so it exists
            // whenever the footer does.
            this.progressBar.setVisibility(View.GONE);
            this.footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the list's height to block adapters; it is 0 when no list exists yet or the list has
     * not been laid out.
     */
    @Override
    public int getListHeight() {
        int result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12217, new Class[0], Integer.TYPE)) {
            result = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12217, new Class[0], Integer.TYPE);
        } else {
            int height = 0;
            if (this.getRecyclerView() != null) {
                height = this.getRecyclerView().getHeight();
            }

            result = height;
        }
        return result;
    }

}
