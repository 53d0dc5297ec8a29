/*
 * Base row view for one breaking box-office event. It inflates the layout named by getLayoutId
 * into itself, binds the share icon and divider line, and makes the icon open
 * BreakingNewsShareActivity. bindData stores the event, movie and event count, and a tap on the
 * icon sends those stored values to the share screen. Subclasses supply their own layout through
 * getLayoutId and fill their text in a bindData override that calls this one first.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.boxoffice.BreakingNewsShareActivity;

public abstract class BaseBreakingNewsView<D> extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Divider view; this class changes it only through setLineVisibility.
     */
    @BindView(R.id.cea)
    public View line;
    @BindView(R.id.ag1)
    public ImageView mIvShare;
    /**
     * movieInfo, singleEvent and eventCount hold the last values accepted by bindData and are what
     * the share screen receives. Before any accepted bindData call they are null, null and 0.
     */
    public MovieInfo movieInfo;
    public SingleEventVO singleEvent;
    public int eventCount;

    public BaseBreakingNewsView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8688259)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8688259);
        } else {
            initView();
        }
    }

    /**
     * Runs from the constructor, so a subclass's getLayoutId is called before that subclass's
     * constructor body has run. An override must not depend on subclass state; the shown overrides
     * return constants.
     */
    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 315936)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 315936);
            return;
        }
        inflate(getContext(), getLayoutId(), this);
        // ButterKnife.bind picks the generated binding for the runtime class, so a subclass's own
        // @BindView fields are filled here too, inside the base constructor. Java runs subclass
        // field initializers after super() returns, so an initializer on such a field would
        // overwrite the bound view.
        ButterKnife.bind(this);
        // Width fills the parent and height wraps the content, whatever container the row is later
        // added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must follow ButterKnife.bind, since mIvShare is null until the binding fills it.
        setShareClickListener();
    }

    private void startShareActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 423785)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 423785);
        } else {
            // Sends the three stored fields under the keys "movie_info", "single_event_vo" and
            // "event_count", which the share screen must read with the same keys. The activity is
            // started from this view's own context.
            getContext().startActivity(new Intent(getContext(), BreakingNewsShareActivity.class).putExtra("movie_info", this.movieInfo).putExtra("single_event_vo", this.singleEvent).putExtra("event_count", this.eventCount));
        }
    }

    public void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int i) {
        Object[] objArr = {singleEventVO, movieInfo, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6506815)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6506815);
        } else if (singleEventVO != null) {
            this.movieInfo = movieInfo;
            this.eventCount = i;
            this.singleEvent = singleEventVO;
        }
    }

    /**
     * Default layout for rows that do not override this method. It is called only from initView
     * during construction.
     */
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2597214)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2597214)).intValue();
        }
        return R.layout.e6;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14724032)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14724032);
        } else if (view.getId() == R.id.ag1) {
            AnalyseTracker.trackClick("c_qbgtruoy", "b_0h41zh89", new Object[0]);
            startShareActivity();
        }
    }

    /**
     * i is passed straight to View.setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
     * View.GONE. Calling this before construction has bound line is impossible, since binding
     * happens in the constructor.
     */
    public void setLineVisibility(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1153159)) {
            this.line.setVisibility(i);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1153159);
        }
    }

    /**
     * Called once from initView after binding. A later call only sets this same view as the icon's
     * listener again.
     */
    public void setShareClickListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9097174)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9097174);
        } else {
            this.mIvShare.setOnClickListener(this);
        }
    }
}
