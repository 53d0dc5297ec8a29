/*
 * Renders a card of monitored schedules, each with its movie rows, and folds the list so only the
 * first maxVisibleCount movies across all schedules show until the bottom arrow is tapped. setData
 * rebuilds root_content from scratch. It tags every row past the limit, and every schedule card
 * left with no visible row, with Boolean true, so refreshFoldState can later hide or show exactly
 * those views. The folded flag, expandHint and foldBoundaryLine are shared by setData, onClick and
 * refreshFoldState. Tapping a movie row or one of its rank tags opens the release calendar for
 * that row's schedule.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.minecenter.Movies;
import com.sankuai.moviepro.model.entities.minecenter.Schedules;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import java.util.LinkedHashSet;
import java.util.List;

//工作台-看板
public class MonitorScheduleBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check reports support, the
     * call goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_schedule_title)
    public TextView tv_schedule_title;

    @BindView(R.id.tv_schedule_no)
    public TextView tv_schedule_no;

    @BindView(R.id.root_content)
    public LinearLayout root_content;

    @BindView(R.id.view_schedule_bottom_line)
    public View view_line;

    @BindView(R.id.tv_bottom_arrow)
    public DrawableCenterTextView tv_bottom_arrow;

    /**
     * The limit is counted across all schedules together, not per schedule; rows beyond it are
     * hidden while folded.
     */
    public int maxVisibleCount = 5;
    /**
     * Text for the arrow while folded, or empty when nothing is hidden; it is kept so
     * refreshFoldState can restore it after the unfolded label has replaced it.
     */
    public String expandHint;
    /**
     * Starts true so the first setData shows the folded view; setData does not reset it, so a
     * rebuild keeps whatever state the user last chose.
     */
    public boolean folded = true;
    /**
     * Divider under the row that reaches the limit; it is shown only when unfolded, since when
     * folded no visible row follows it in its card.
     */
    public View foldBoundaryLine;

    public MonitorScheduleBlock(Context context) {
        this(context, null);
    }

    public MonitorScheduleBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the main layout into this view, gives the block a white background with 2dp rounded
     * corners, elevation and 10dp top and side margins, then binds the fields. Binding must follow
     * the inflate because the views it looks up come from that layout.
     */
    private void initView() {
        inflate(getContext(), R.layout.monitor_schedule_block_main, this);
        setElevation(DimenUtils.dp2px(4.0F));
        setBackground(ShapeUtils.getRoundRectDrawable(getResources().getColor(R.color.hex_ffffff), DimenUtils.dp2px(2.0F)));
        LayoutParams blockParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        blockParams.topMargin = DimenUtils.dp2px(10.0F);
        blockParams.leftMargin = DimenUtils.dp2px(10.0F);
        blockParams.rightMargin = DimenUtils.dp2px(10.0F);
        setLayoutParams(blockParams);
        ButterKnife.bind(this, this);
        // Only the arrow is wired to this listener, and onClick still checks its id.
        tv_bottom_arrow.setOnClickListener(this);
    }

    public void setData(List<Schedules> scheduleList) {
        if (PatchProxy.isSupport(new Object[]{scheduleList}, this, changeQuickRedirect, false, "90d73161fbdeb941c1a99e5b0bebf99f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scheduleList}, this, changeQuickRedirect, false, "90d73161fbdeb941c1a99e5b0bebf99f");
            return;
        }
        // Clearing first makes setData safe to call repeatedly, since every card below is built
        // fresh.
        root_content.removeAllViews();
        // With no schedules, the placeholder shows and the list, divider and arrow are hidden.
        if (scheduleList == null || scheduleList.size() == 0) {
            tv_schedule_no.setVisibility(View.VISIBLE);
            root_content.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_bottom_arrow.setVisibility(View.GONE);
            return;
        } else {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
            tv_schedule_no.setVisibility(View.INVISIBLE);
            root_content.setVisibility(View.VISIBLE);
            // Running count of movie rows over all schedules so far; it decides which rows fall
            // past maxVisibleCount.
            int totalCount = 0;
            for (int i = 0; i < scheduleList.size(); i++) {
                final Schedules schedules = scheduleList.get(i);
                LinearLayout movieCardLayout = new LinearLayout(getContext());
                movieCardLayout.setOrientation(LinearLayout.VERTICAL);
                // Inflating with the card as root attaches the title layout to the card and
                // returns the card itself, so the title sits ahead of the movie rows; the
                // visibility check below starts at index 1 for that reason.
                View scheduleTitleLayout = inflate(getContext(), R.layout.monitor_schedule_block_title, movieCardLayout);
                TextView titleView = scheduleTitleLayout.findViewById(R.id.tv_title);
                titleView.setText(schedules.name);
                // A schedule without movies is skipped before its card is added, so it does not
                // appear at all and adds nothing to totalCount.
                if (CollectionUtils.isEmpty(schedules.movies)) {
                    continue;
                }
                List<Movies> list = schedules.movies;
                for (int j = 0; j < list.size(); j++) {
                    totalCount++;
                    Movies entityMovie = list.get(j);
                    View entityItemView = inflate(getContext(), R.layout.monitor_schedule_block_item, null);
                    TextView name = entityItemView.findViewById(R.id.tv_item_name);
                    TextView state = entityItemView.findViewById(R.id.tv_item_desc);
                    View lineView = entityItemView.findViewById(R.id.lineView);
                    name.setText(entityMovie.movieName);
                    state.setText(entityMovie.releaseInfo);
                    // Rows flagged by releaseDayFlag get their release text recolored; others keep
                    // the layout's color.
                    if (entityMovie.releaseDayFlag) {
                        state.setTextColor(getResources().getColor(R.color.hex_ff9400));
                    }
                    // The last row of each schedule hides its divider so a card does not end with
                    // a line.
                    if (j == list.size() - 1) {
                        lineView.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // Rank tags are built only when the movie has an index list; otherwise the tag
                    // layout gets no adapter.
                    if (!CollectionUtils.isEmpty(entityMovie.indexList)) {
                    //unified rank tags
                    HeadLineVO.MovieRank movieRank = new HeadLineVO.MovieRank();
                    movieRank.indexList = entityMovie.indexList;
                    TagFlowLayout tagFlowLayout = entityItemView.findViewById(R.id.tagLayout);
                    tagFlowLayout.setAdapter(new TagAdapter<HeadLineVO.MovieRankTag>(movieRank.getMovieRankTags()) {
                        @Override
                        public View getView(FlowParent parent, int position, HeadLineVO.MovieRankTag movieRankTag) {
                            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position), movieRankTag}, this, changeQuickRedirect, false, "aa288e384e1a8f52f2f1112649612dd3", 4611686018427387904L)) {
                                return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position), movieRankTag},
                                        this, changeQuickRedirect, false, "aa288e384e1a8f52f2f1112649612dd3");
                            }
                            TextView tv = (TextView) LayoutInflater.from(MonitorScheduleBlock.this.getContext()).inflate(R.layout.tag_datemarketing_headline_text, parent, false);
                            tv.setText(movieRankTag.text);
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse, so each tag's colors must be valid color strings.
                            tv.setTextColor(Color.parseColor(movieRankTag.textColor));
                            tv.setBackgroundColor(Color.parseColor(movieRankTag.backgroundColor));
                            return tv;
                        }
                    });
                    tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onTagClick(View view, int position, boolean isSelect, FlowParent parent) {
                            if (PatchProxy.isSupport(new Object[]{view, new Integer(position), new Byte(isSelect ? (byte) 1 : (byte) 0), parent}, this, changeQuickRedirect, false, "d477d8a7be6c685fd5c852f077a28538", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{view, new Integer(position), new Byte(isSelect ? (byte) 1 : (byte) 0), parent}, this, changeQuickRedirect, false, "d477d8a7be6c685fd5c852f077a28538");
                                return;
                            }
                            // Tapping a tag opens the same schedule calendar as tapping the row;
                            // schedules is captured per outer iteration, so each row points at its
                            // own schedule.
                            jumpToSchedule(MonitorScheduleBlock.this, schedules.id);

                        }

                        @Override
                        public void onSelectedChanged(LinkedHashSet<Integer> selectPosSet) {
                        }
                    });
                    }

                    entityItemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToSchedule(MonitorScheduleBlock.this, schedules.id);
                        }
                    });

                    // Records the divider of the row that reaches the limit, unless that row is
                    // its schedule's last, whose divider is already hidden. For example, with a
                    // limit of 5, schedule A with 3 movies and B with 4, B's second row brings the
                    // count to 5, so its divider is recorded.
                    if (totalCount == maxVisibleCount && j < list.size() - 1) {
                        foldBoundaryLine = lineView;
                    }

                    // Continuing the example, B's third and fourth rows bring the count to 6 and
                    // 7, so they get tag true and start hidden.
                    if (totalCount > maxVisibleCount) {
                        entityItemView.setTag(true);
                        entityItemView.setVisibility(View.GONE);
                    }
                    movieCardLayout.addView(entityItemView);
                }
                root_content.addView(movieCardLayout);

                // Once the limit is reached, a card whose rows are all tagged would show only its
                // title while folded, so the whole card is tagged and hidden. In the example B
                // keeps its untagged first row and stays visible; a third schedule C with 2 movies
                // would have both rows tagged at counts 8 and 9 and be hidden whole.
                if (totalCount >= maxVisibleCount) {
                    boolean isChildVisible = false;
                    for (int k = 1; k < movieCardLayout.getChildCount(); k++) {
                        if (movieCardLayout.getChildAt(k).getTag() == null) {
                            isChildVisible = true;
                            break;
                        }
                    }

                    if (!isChildVisible) {
                        movieCardLayout.setTag(true);
                        movieCardLayout.setVisibility(View.GONE);
                    }
                }
            }

            // In the example, 7 rows over a limit of 5 give a hint made of a fixed prefix and 2;
            // with 5 or fewer rows nothing is hidden, so the arrow and divider disappear.
            if (totalCount > maxVisibleCount) {
                view_line.setVisibility(View.VISIBLE);
                tv_bottom_arrow.setVisibility(View.VISIBLE);
                expandHint = "展开剩余" + (totalCount - maxVisibleCount) + "个";
            } else {
                view_line.setVisibility(View.GONE);
                tv_bottom_arrow.setVisibility(View.GONE);
                expandHint = "";
            }

            tv_bottom_arrow.setText(expandHint);
            // Applies the current folded state to the freshly built tagged views.
            refreshFoldState();
        }
    }


    @Override
    public void onClick(View view) {
        // Toggles between folded and unfolded; the click is tracked only when expanding.
        if (view.getId() == R.id.tv_bottom_arrow) {
            folded = !folded;
            refreshFoldState();
            if (!folded) {
                AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_i5727vrv_mc");
            }
        }
    }


    /**
     * Shows or hides only the views setData tagged true; untagged rows, titles and cards are left
     * alone. Folded sets the hint and a down arrow, unfolded sets the fold label and an up arrow;
     * both arrows are given 9x5 dp bounds because setCompoundDrawables draws nothing without
     * bounds.
     */
    private void refreshFoldState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "850a9afb14a8602b7361b68645f51295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "850a9afb14a8602b7361b68645f51295");
            return;
        }
        //折叠
        if (folded) {
            tv_bottom_arrow.setText(expandHint);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_grey_down);
            drawable.setBounds(0, 0, DimenUtils.dp2px(9.0F), DimenUtils.dp2px(5.0F));
            tv_bottom_arrow.setCompoundDrawables(null, null, drawable, null);
            for (int i = 0; i < root_content.getChildCount(); i++) {
                ViewGroup scheduleAllMovieView = (ViewGroup) root_content.getChildAt(i);
                for (int j = 0; j < scheduleAllMovieView.getChildCount(); j++) {
                    // getTag is checked for null before the Boolean cast, since titles and visible
                    // rows carry no tag.
                    if (scheduleAllMovieView.getChildAt(j).getTag() != null && (Boolean) scheduleAllMovieView.getChildAt(j).getTag()) {
                        scheduleAllMovieView.getChildAt(j).setVisibility(View.GONE);
                    }
                }
                if (scheduleAllMovieView.getTag() != null && (Boolean) scheduleAllMovieView.getTag()) {
                    scheduleAllMovieView.setVisibility(View.GONE);
                }
            }
            if (foldBoundaryLine != null) {
                foldBoundaryLine.setVisibility(View.GONE);
            }
        } else {
            tv_bottom_arrow.setText(getResources().getString(R.string.movie_fold));
            Drawable topDrawable = getResources().getDrawable(R.drawable.arrow_grey_up);
            topDrawable.setBounds(0, 0, DimenUtils.dp2px(9.0F), DimenUtils.dp2px(5.0F));
            tv_bottom_arrow.setCompoundDrawables(null, null, topDrawable, null);
            for (int i = 0; i < root_content.getChildCount(); i++) {
                ViewGroup scheduleAllMovieView = (ViewGroup) root_content.getChildAt(i);
                for (int j = 0; j < scheduleAllMovieView.getChildCount(); j++) {
                    if (scheduleAllMovieView.getChildAt(j).getTag() != null && (Boolean) scheduleAllMovieView.getChildAt(j).getTag()) {
                        scheduleAllMovieView.getChildAt(j).setVisibility(View.VISIBLE);
                    }
                }
                if (scheduleAllMovieView.getTag() != null && (Boolean) scheduleAllMovieView.getTag()) {
                    scheduleAllMovieView.setVisibility(View.VISIBLE);
                }
            }
            if (foldBoundaryLine != null) {
                foldBoundaryLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static entry point used by the row and tag listeners; it forwards to the given block's
     * openCalendar.
     */
    public static void jumpToSchedule(MonitorScheduleBlock v, int id) {
        v.openCalendar(id);
    }

    private void openCalendar(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "08983ced008a3a88f965b57ea370ff77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "08983ced008a3a88f965b57ea370ff77");
            return;
        }
        // Tracks the click before navigating.
        AnalyseTracker.trackClick("c_moviepro_qa05tfvx", "b_moviepro_1cwfg3xr_mc");
        Intent intent = new Intent(getContext(), MovieCanlenderAnalysisActivity.class);
        // The schedule id goes into the intent's data as a query parameter next to a fixed type of
        // 1, and the activity starts from this view's context.
        intent.setData(Uri.parse("filmapp://host.example/releasecalendar?type=1&scheduleId=" + id));
        getContext().startActivity(intent);
    }

}
