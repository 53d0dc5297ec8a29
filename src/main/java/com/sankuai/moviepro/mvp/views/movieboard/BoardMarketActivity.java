/*
 * Shows a box-office list whose period is picked by tab, with a date header at the top and a
 * floating copy of that header layered over the list. initView adds an inflated title view as the
 * list's first header and watches scrolling to show or hide the layer. A tab change in
 * onTabSelected opens a loading dialog, passes the period to the presenter, retitles the header
 * and jumps back to the top. showDate later closes the dialog and writes the date into the same
 * header. Each method body is skipped when PatchProxy.isSupport reports a redirect for it, and
 * accessDispatch runs in its place.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MarketBoardPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.movieboard.BoardNewAdapter;
import com.sankuai.moviepro.views.custom_views.BoardMarketLayout;

public class BoardMarketActivity extends PtrRcActivity implements MarketBoardView, BoardMarketLayout.TabListener {
    /**
     * Every PatchProxy call in this class reads this field; the anonymous scroll listener below
     * has its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.boardmarketlayout)
    BoardMarketLayout mBoardmarketlayout;
    @BindView(R.id.market_board_layer)
    View layerTitle;
    /**
     * Starts at 0, so a first onTabSelected(0) returns early. It then shows no loading dialog, sets
     * no title text and loads nothing.
     */
    int boardType = 0;
    /**
     * Header view inflated in initView. showDate and onTabSelected look up its text views on every
     * call, so both need initView to have run first.
     */
    private View marketTitleView;
    private LinearLayout titleLayout;

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createMarketPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_board_market_new;
    }

    @Override
    public void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12033, new Class[0], Void.TYPE)) {
            getSupportActionBar().setTitle(getString(R.string.market_boxoffice_list));
            mBoardmarketlayout.setListener(this);
            // Inflating against mRecycleView with attachToRoot false gives the view layout params
            // that suit the list without attaching it; the adapter then adds it as a header.
            marketTitleView = LayoutInflater.from(getContext()).inflate(R.layout.board_market_title, mRecycleView, false);
            titleLayout = (LinearLayout) (marketTitleView.findViewById(R.id.real_market_title));
            adapter.addHeaderView(marketTitleView);
            // Show the floating title once the list header scrolls up under the toolbar
            mRecycleView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollChanged() {
                    if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12025, new Class[0], Void.TYPE)) {
                        int[] location = new int[2];
                        titleLayout.getLocationOnScreen(location);
                        // location[1] is the header's top edge on screen, in pixels. With both
                        // insets at 0 and dp2px(44) giving 132, a top at y=100 shows the layer and
                        // a top at y=200 hides it.
                        if (location[1] < ScreenConfig.topInset + DensityUtils.dp2px(44.0f) + ScreenConfig.extraTopInset) {
                            layerTitle.setVisibility(View.VISIBLE);
                        } else {
                            layerTitle.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12025, new Class[0], Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12033, new Class[0], Void.TYPE);
        }
    }

    @NonNull
    public MarketBoardPresenter createMarketPresenter() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12034, new Class[0], MarketBoardPresenter.class)) {
            return new MarketBoardPresenter();
        } else {
            return (MarketBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12034, new Class[0], MarketBoardPresenter.class);
        }
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12035, new Class[0], BaseQuickAdapter.class)) {
            return new BoardNewAdapter();
        } else {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12035, new Class[0], BaseQuickAdapter.class);
        }
    }

    @Override
    public void showDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, 12036, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, 12036, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Closes the loading dialog that onTabSelected opened.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // The view is looked up again on each call, and its text is replaced, not appended to.
        TextView utilDate = (TextView) marketTitleView.findViewById(R.id.utilDate);
        utilDate.setText("(截至" + date + ")");
    }

    @Override
    public void onTabSelected(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, 12037, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, 12037, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (boardType != type) {
            statusViewManager.showProgress(getSupportFragmentManager());
            boardType = type;
            ((MarketBoardPresenter) getPresenter()).setPeriod(type);
            // Only 0, 1 and 2 retitle the header. Any other type keeps the old title, even though
            // the period has already changed.
            switch (type) {
                case 0:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_day));
                    break;
                case 1:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_week));
                    break;
                case 2:
                    ((TextView) marketTitleView.findViewById(R.id.marketTitle)).setText(getString(R.string.board_market_month));
                    break;
            }
            // Hides the layer and scrolls back to position 0, which is the header. The scroll
            // listener then sets the layer again from the header's new position.
            layerTitle.setVisibility(View.INVISIBLE);
            ((LinearLayoutManager) mRecycleView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            ((MarketBoardPresenter) getPresenter()).setLoading(false);
        }
    }
}
