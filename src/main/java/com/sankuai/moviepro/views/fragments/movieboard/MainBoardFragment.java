/*
 * Shows a pull-to-refresh page of box office boards plus genre and region grids. Data reaches
 * setData, which casts it to BoardTop and calls showBoard. showBoard builds three rows from the
 * year board, the day board and a fixed market entry, then fills both grids with adapters and
 * click listeners. A tap on a row logs an analytics event for positions 0 to 2 and opens
 * BoardBoxActivity with that position. openSearchResult packs the search parameters for
 * MYSearchResultActivity.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.BoardTop;
import com.sankuai.moviepro.model.entities.BoardType;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardPresenter;
import com.sankuai.moviepro.utils.analytics.AnalyticsHelper;
import com.sankuai.moviepro.views.activities.BoardBoxActivity;
import com.sankuai.moviepro.views.activities.MYSearchResultActivity;
import com.sankuai.moviepro.views.adapter.movieboard.BoardTypeAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.GridTextAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshFragment;
import com.sankuai.moviepro.views.custom_views.LineExpandableGridView;
import com.sankuai.moviepro.views.custom_views.ListInScrollView;

import java.util.ArrayList;

public class MainBoardFragment extends PullToRefreshFragment {

    /**
     * Labels appear in typeGrid in array order, 16 entries in all, with the last two empty.
     */
    private final String[] genres = {"剧情", "喜剧", "爱情", "动画", "动作", "恐怖", "惊悚",
            "悬疑", "冒险", "科幻", "犯罪", "战争", "纪录片", "其它", "", ""};
    @Bind(R.id.bar_type)
    TextView typeTxt;
    @Bind(R.id.bar_area)
    TextView areaTxt;
    @Bind(R.id.type_grid)
    LineExpandableGridView typeGrid;
    @Bind(R.id.area_grid)
    LineExpandableGridView areaGrid;

    /**
     * Labels appear in areaGrid in array order, 12 entries in all, with the last one empty.
     */
    private final String[] regions = {"大陆", "美国", "法国", "英国", "日本", "韩国", "印度", "泰国", "港台", "德国", "其它", ""};
    @Bind(R.id.board_layout)
    LinearLayout contentLayout;
    @Bind(R.id.board_types)
    ListInScrollView typeListView;

    @Override
    public BasePresenter av() {
        // Each call builds a new BoardPresenter through createPresenter.
        return createPresenter();
    }

    @Override
    public void setData(Object object) {
        // Any object that is not a BoardTop throws ClassCastException here, while null passes
        // through to showBoard.
        showBoard((BoardTop) object);
    }

    public static MainBoardFragment newInstance() {
        MainBoardFragment fragment = new MainBoardFragment();
        Bundle arguments = new Bundle();
        fragment.g(arguments);
        return fragment;
    }

    public BoardPresenter createPresenter() {
        return new BoardPresenter();
    }

    @Override
    public void a(View view, Bundle bundle) {
        super.a(view, bundle);
    }

    @Override
    protected View af() {
        return LayoutInflater.from(j()).inflate(R.layout.fragment_board, null, false);
    }

    @OnItemClick(R.id.board_types)
    void onItemClick(int position) {
        // Cases 0 to 2 follow the order of the rows added in showBoard (total, daily, market), so
        // reordering those rows means changing this switch too. Other positions log nothing but
        // still open the activity.
        switch (position) {
            case 0:
                AnalyticsHelper.logEvent("总票房榜", "榜单列表页", "点击某条榜单");
                break;
            case 1:
                AnalyticsHelper.logEvent("日票房榜", "榜单列表页", "点击某条榜单");
                break;
            case 2:
                AnalyticsHelper.logEvent("大盘票房榜", "榜单列表页", "点击某条榜单");
                break;
            default:
                break;
        }
        Intent intent = new Intent(aa(), BoardBoxActivity.class);
        // BoardBoxActivity receives the raw list position, so it depends on the same row order.
        intent.putExtra("box_index", position);
        a(intent);
    }

    public void showBoard(BoardTop boardTop) {
        // The parent receives the value before the null check, and the list and grids are rebuilt
        // only for a non-null boardTop.
        super.setData(boardTop);
        if (boardTop != null) {
            ArrayList<BoardType> arrayList = new ArrayList<>();
            // Both yearBoard and dayBoard must be non-null, because each is dereferenced directly.
            arrayList.add(new BoardType(R.drawable.board_icon, e_(R.string.board_sum), boardTop.yearBoard.getMovieName(), e_(R.string.sum_tip), boardTop.yearBoard.getInfo()));
            arrayList.add(new BoardType(R.drawable.board_icon, e_(R.string.board_day_sum), boardTop.dayBoard.getMovieName(), e_(R.string.day_tip), boardTop.dayBoard.getInfo()));
            // The market row takes only fixed strings, with an empty movie name and empty info.
            arrayList.add(new BoardType(R.drawable.board_icon, e_(R.string.board_market_sum), "", e_(R.string.board_market_content), ""));

            BoardTypeAdapter typeAdapter = new BoardTypeAdapter(j(), arrayList);
            typeListView.setAdapter(typeAdapter);
            typeListView.setDividerHeight(0);
            typeTxt.setText(e_(R.string.movie_list_more_bar_classify));
            areaTxt.setText(e_(R.string.movie_list_more_bar_area));
            GridTextAdapter genreAdapter = new GridTextAdapter(j(), genres);
            typeGrid.setAdapter(genreAdapter);
            // Each grid listener receives this fragment as its only argument.
            typeGrid.setOnItemClickListener(new BoardItemClickListener(this));
            GridTextAdapter areaAdapter = new GridTextAdapter(j(), regions);
            areaGrid.setAdapter(areaAdapter);
            areaGrid.setOnItemClickListener(new AreaItemClickListener(this));
        }
    }

    /**
     * area travels under _extra_refer, and extra_result_type is fixed at 4, unlike the 1 that
     * MovieLibraryFrament.toSearch sends.
     */
    public void openSearchResult(String keyword, int condition, int genre, int area) {
        Intent intent = new Intent(j(), MYSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("_extra_tp", condition);
        bundle.putString("_extra_keyword", keyword);
        bundle.putInt("_extra_cat", genre);
        bundle.putInt("_extra_refer", area);
        bundle.putInt("extra_result_type", 4);
        intent.putExtras(bundle);
        a(intent);
    }

    @Override
    protected boolean V() {
        return true;
    }

    @Override
    protected boolean W() {
        return false;
    }
}
