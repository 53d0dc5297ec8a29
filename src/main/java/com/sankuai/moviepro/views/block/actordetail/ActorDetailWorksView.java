/*
 * Renders an actor's works section from data handed in by the caller. bindData hides the whole
 * view when the work list is empty. Otherwise it sets up the "more" label with the total count,
 * builds a fresh horizontal pinned-section list of works, and logs a view event. bindData stores
 * the presenter in a field before bindWorksList reads it to build the adapter, so bindWorksList
 * depends on bindData having run first. Clicking the label opens the works URL when one is given,
 * and it logs a click event keyed by the celebrity id either way.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.databinding.ViewActorWorksBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorWork;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.views.adapter.actordetail.ActorWorkAdapter;

import java.text.MessageFormat;
import java.util.List;

public class ActorDetailWorksView extends ConstraintLayout {

    /**
     * Tracking identifiers passed to EventTracker. The first goes with both the view and the click
     * event, the second only with the label click, and the third only with the view event in
     * bindData.
     */
    private static final String CID_DETAIL_AGREEMENT_VIEW = "c_moviepro_d2yipzi5";
    private static final String ACTOR_DETAIL_MORE_VIEW = "b_moviepro_rejghyvt_mc";
    private static final String ACTOR_DETAIL_AGREEMENT_MORE = "b_moviepro_4g2bvj8h_mv";

    public ViewActorWorksBinding binding;
    public ActorDetailPresenter presenter;

    public ActorDetailWorksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActorDetailWorksView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this as parent attaches the layout directly to this ConstraintLayout. The
     * constructor calls this, so binding is set before any bind call.
     */
    public final void initViews(Context context) {
        binding = ViewActorWorksBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * With empty content only the visibility changes. The label and any list from an earlier bind
     * keep their old state, but the presenter is still replaced.
     */
    public void bindData(long celebrityId, int worksCount, KnbNavigator knbNavigator, ActorDetailPresenter presenter, List<ActorWork> content, String worksUrl) {
        this.presenter = presenter;
        if (CollectionUtils.isEmpty(content)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            bindMoreButton(worksCount, celebrityId, knbNavigator, worksUrl);

            bindWorksList(content, celebrityId, knbNavigator, worksCount, worksUrl);

            // Logged on every non-empty bind, so binding again logs the view again.
            EventTracker.writeViewWithArgs(CID_DETAIL_AGREEMENT_VIEW, ACTOR_DETAIL_AGREEMENT_MORE, "celebrity_id", celebrityId);
        }
    }

    public final void bindMoreButton(int worksCount, long celebrityId, KnbNavigator knbNavigator, String worksUrl) {

        // A zero or negative count hides the label. A click listener from an earlier positive bind
        // stays attached to the hidden label.
        if (worksCount <= 0) {
            binding.labelLayout.setVisibility(GONE);
        } else {
            // The count is passed as a String so MessageFormat inserts it verbatim. As a number
            // argument, 1200 would be formatted with grouping, as in "1,200".
            binding.infoText.setText(MessageFormat.format("共{0}部", String.valueOf(worksCount)));
            binding.labelLayout.setOnClickListener(v -> onMoreClicked(worksUrl, knbNavigator, celebrityId, v));
            binding.labelLayout.setVisibility(VISIBLE);
        }

    }

    public final void bindWorksList(List<ActorWork> content, long celebrityId, KnbNavigator knbNavigator, int worksCount, String worksUrl) {
        // Clearing first makes a re-bind replace the list instead of stacking a second one.
        binding.containerLayout.removeAllViews();

        PinnedSectionedRecyclerView work_list = new PinnedSectionedRecyclerView(binding.containerLayout.getContext());

        // Section headers are measured at exactly 70dp wide and at most 15dp tall.
        work_list.setHeaderViewMeasureSpec(new PinnedSectionedRecyclerView.HeaderMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(70.0F), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(15.0F), View.MeasureSpec.AT_MOST)));
        work_list.setOrientation(PinnedSectionedRecyclerView.HORIZONTAL);
        work_list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        work_list.setHasFixedSize(true);
        work_list.setFocusable(false);
        work_list.setHeaderLeft(15);
        work_list.setClipToPadding(false);
        // This layout manager is kept in a local so the scroll listener below can read child
        // positions from the same instance the list uses.
        LinearLayoutManager layoutManagerprofits = new LinearLayoutManager(getContext(), PinnedSectionedRecyclerView.HORIZONTAL, false);
        work_list.setLayoutManager(layoutManagerprofits);
        ActorWorkAdapter workadapter = new ActorWorkAdapter(celebrityId, content, knbNavigator, presenter, worksCount, worksUrl);
        work_list.setAdapter(workadapter);
        work_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // firstVisible is the adapter position of the first attached child, or 0 when
                // nothing is laid out. It is passed with the list's child count to onMyScroll on
                // every scroll step.
                int firstVisible = 0;
                if (layoutManagerprofits.getChildCount() > 0) {
                    View first = layoutManagerprofits.getChildAt(0);
                    firstVisible = first != null ? layoutManagerprofits.getPosition(first) : 0;
                }
                work_list.onMyScroll(recyclerView, workadapter, firstVisible, work_list.getChildCount());
            }
        });
        binding.containerLayout.addView(work_list);
    }

    /**
     * An empty URL skips navigation, but the click is still logged.
     */
    private void onMoreClicked(String worksUrl, KnbNavigator knbNavigator, long celebrityId, View v) {
        if (!TextUtils.isEmpty(worksUrl)) {
            knbNavigator.openLink(getContext(), worksUrl);
        }
        EventTracker.writeClickWithArgs(CID_DETAIL_AGREEMENT_VIEW, ACTOR_DETAIL_MORE_VIEW, "celebrity_id", celebrityId);
    }
}
