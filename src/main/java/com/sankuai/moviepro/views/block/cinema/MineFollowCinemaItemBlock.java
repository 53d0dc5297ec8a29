/*
 * Builds a followed-cinema card: a title, a row of metric cells whose widths come from
 * widthRatios, an optional weekly-report strip with a NEW badge, and a top marker.
 * setItemViewCount has to run before setData, because it inflates the cells into contentLayout and
 * records them in itemViews, which setData then fills by position. Tapping the report strip either
 * opens the report link and stores the report as read in shared preferences, or sends the user to
 * the login screen.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.cinema.FollowCinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.ShowContents;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.JumpHandler;

import java.util.ArrayList;
import java.util.List;

public class MineFollowCinemaItemBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.brv)
    public TextView topTv;
    @BindView(R.id.bjn)
    public TextView subTitle;
    @BindView(R.id.ay6)
    public TextView tvNewIcon;
    @BindView(R.id.ce4)
    public RelativeLayout weekReprtLayout;
    @BindView(R.id.y8)
    public View divideView;
    @BindView(R.id.st)
    public LinearLayout contentLayout;
    @BindView(R.id.op)
    public TextView tvCinemaTitle;
    /**
     * Last count passed to setItemViewCount; itemViews holds the inflated cells in the same order
     * they were added to contentLayout.
     */
    public int itemCount;
    /**
     * One fraction of the available width per cell; it needs at least itemCount entries before
     * setItemViewCount runs.
     */
    public float[] widthRatios;
    public List<View> itemViews = new ArrayList<>();

    public void setItemViewCount(int itemCount) {
        Object[] args = {itemCount};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15519188)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15519188);
            return;
        }
        this.itemCount = itemCount;
        // Available width is the screen width in pixels minus 54dp. Example: on a 1080 px screen
        // where dp2px(54) gives 162, contentWidth is 918, and a ratio of 0.25 yields (int) 229.5 =
        // 229 px for that cell.
        int contentWidth = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(54.0F);
        // Each call appends new cells; cells from earlier calls stay in both itemViews and
        // contentLayout.
        for (int i = 0; i < itemCount; i++) {
            // Inflated with no parent, so the width and height are set by hand through the layout
            // params below.
            View view = View.inflate(getContext(), R.layout.xo, null);
            int itemWidth = (int) (contentWidth * widthRatios[i]);
            ViewGroup.LayoutParams params = new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            itemViews.add(view);
            contentLayout.addView(view);
        }
    }

    protected MineFollowCinemaItemBlock() {
        super(null);
    }

    public void setData(FollowCinemaInfo data) {
        Object[] args = {data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8008568)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8008568);
            return;
        }
        // data is dereferenced at once, so it must not be null.
        tvCinemaTitle.setText(data.cinemaName);
        // Cells are matched to showContents by index, so showContents must not hold more entries
        // than itemViews; a null or empty list leaves the cells as they were.
        if (!CollectionUtils.isEmpty(data.showContents)) {
            for (int i = 0; i < data.showContents.size(); i++) {
                View view = itemViews.get(i);
                ShowContents contents = data.showContents.get(i);
                TextView tvName = (TextView) view.findViewById(R.id.title);
                TextView tvValue = (TextView) view.findViewById(R.id.sn);
                TextView tvUnit = (TextView) view.findViewById(R.id.c9p);
                tvName.setText(contents.name);
                // A non-empty color must be a string Color.parseColor accepts, such as "#RRGGBB",
                // or it throws IllegalArgumentException; an empty or null color falls back to the
                // R.color.gm resource for both the value and the unit.
                String color = contents.color;
                if (!TextUtils.isEmpty(color)) {
                    tvValue.setTextColor(Color.parseColor(color));
                } else {
                    tvValue.setTextColor(getResources().getColor(R.color.gm));
                }
                tvValue.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
                tvValue.setText(contents.value);
                if (!TextUtils.isEmpty(color)) {
                    tvUnit.setTextColor(Color.parseColor(color));
                } else {
                    tvUnit.setTextColor(getResources().getColor(R.color.gm));
                }
                tvUnit.setText(contents.unit);
            }
        }
        if (data.reportModel != null) {
            divideView.setVisibility(View.VISIBLE);
            weekReprtLayout.setVisibility(View.VISIBLE);
            // The read flag is looked up with this report's id and defaults to false, so a report
            // that was never opened shows the NEW badge.
            if (!SharedPrefUtils.getBoolean("has_read_week", data.reportModel.id, false)) {
                tvNewIcon.setText("NEW");
                tvNewIcon.setVisibility(View.VISIBLE);
                tvNewIcon.setBackgroundResource(R.drawable.gz);
            } else {
                tvNewIcon.setVisibility(GONE);
            }
            // An empty or null desc leaves subTitle with the text it already had.
            if (!TextUtils.isEmpty(data.reportModel.desc)) {
                // Custom color tags are turned into HTML font tags
                if (data.reportModel.desc.contains("<red>")) {
                    // Only the first matching tag kind is converted: a desc holding both kinds
                    // gets its red tags turned into font colors, and its blue tags are left as
                    // they are in the string passed to Html.fromHtml.
                    String temp = data.reportModel.desc
                            .replaceAll("<red>", "<font color=\'#FF5757\'>")
                            .replaceAll("</red>", "</font>");
                    subTitle.setText(Html.fromHtml(temp));
                } else if (data.reportModel.desc.contains("<blue>")) {
                    String temp = data.reportModel.desc
                            .replaceAll("<blue>", "<font color=\'#276FF0\'>")
                            .replaceAll("</blue>", "</font>");
                    subTitle.setText(Html.fromHtml(temp));
                } else {
                    subTitle.setText(data.reportModel.desc);
                }
            }
            // The listener captures this data, so a tap acts on the report from the most recent
            // setData call.
            weekReprtLayout.setOnClickListener(view -> openWeekReport(data, view));
        } else {
            // Without a report, both the divider and the report strip are hidden, so no stale
            // strip from an earlier call stays visible.
            divideView.setVisibility(View.GONE);
            weekReprtLayout.setVisibility(View.GONE);
        }
        if (data.top) {
            topTv.setVisibility(View.VISIBLE);
        } else {
            topTv.setVisibility(View.GONE);
        }
    }

    private void openWeekReport(FollowCinemaInfo info, View view) {
        Object[] args = {info, view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3936359)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3936359);
            return;
        }
        // Both conditions must hold to open the report; a logged-in user whose jumpUrl is empty
        // also falls through to the login screen.
        if (MovieProApplication.instance.accountService.isLogin() && !TextUtils.isEmpty(info.reportModel.jumpUrl)) {
            JumpHandler.getInstance().open(getContext(), info.reportModel.jumpUrl);

            AnalyseTracker.trackClick("c_sff5f9l", "b_moviepro_b9u45vez_mc");
            // Storing the read flag under the report id keeps the NEW badge off on later setData
            // calls for the same report, and hiding it here updates the card at once.
            SharedPrefUtils.putBoolean("has_read_week", info.reportModel.id, true);
            tvNewIcon.setVisibility(GONE);
            return;
        }
        Intent intent = MovieProApplication.instance.createLoginIntent(getContext());
        // The from_id extra marks this login request as coming from the weekly report.
        intent.putExtra("from_id", "week_report");
        getContext().startActivity(intent);
    }

}
