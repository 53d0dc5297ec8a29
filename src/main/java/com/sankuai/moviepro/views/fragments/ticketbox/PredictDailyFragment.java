/*
 * Holds the forecast page's views and feeds presenter results into them. After view creation it
 * shows a spinner and asks the presenter for the date range; showForecastRange writes the date
 * into the header and asks for the day's rows, which come back through setData or showError, and
 * both of these end loading and tell the host whether the page can be shared. The presenter owns
 * the loading flags and the current date; this fragment reads them and only clears countLoading,
 * in finishLoading. A pull-to-refresh and a tap on the date header start new work through the
 * presenter.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.BoxForecastDateRange;
import com.sankuai.moviepro.model.entities.cinemabox.OperatorPosition;
import com.sankuai.moviepro.model.entities.movie.PredictDailyBox;
import com.sankuai.moviepro.model.entities.movie.PubDesc;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxPredictPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.PredictView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.boxoffice.PredictDailyBlock;

import java.util.List;

/**
 * Box office forecast page (票房预测): the forecast date range is loaded first, then the day's
 * forecast rows are listed one PredictDailyBlock each. The host is told whether the page can be
 * shared and which layout to capture.
 */
public class PredictDailyFragment extends MvpFragment<BoxPredictPresenter> implements PredictView {

    /** Implemented by the host activity, which shares the captured layout. */
    public interface PredictPageListener {
        /**
         * canShare is false when the list is empty or failed and true when rows were drawn; the
         * layout passed is the content layout.
         */
        void setShareLayout(boolean canShare, LinearLayout layout);
    }

    public FrameLayout progress;
    public ScrollView llBoxForecast;
    public LinearLayout headerDate;
    public LinearLayout llMovieData;
    public PtrDrarevelFrameLayout mPtrFrame;
    public LinearLayout content;
    public LinearLayout forecastTitle;
    public FrameLayout rootFrame;
    public View floatView;
    public TextView dateText;
    public TextView totalText;

    @Override
    public BoxPredictPresenter createPresenter() {
        return new BoxPredictPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the fields below are found in this view, so they stay null
        // until onCreateView has run.
        View view = inflater.inflate(R.layout.predict_daily_fragment, container, false);
        progress = view.findViewById(R.id.b6w);
        llBoxForecast = view.findViewById(R.id.ala);
        headerDate = view.findViewById(R.id.a7u);
        llMovieData = view.findViewById(R.id.auj);
        mPtrFrame = view.findViewById(R.id.b7b);
        content = view.findViewById(R.id.sv);
        forecastTitle = view.findViewById(R.id.a5p);
        rootFrame = view.findViewById(R.id.bde);
        floatView = view.findViewById(R.id.a5o);
        // The header texts are taken by position: the date is the first child of headerDate and
        // the total notice the first child of forecastTitle, so those layouts must keep them
        // first.
        dateText = (TextView) headerDate.getChildAt(0);
        totalText = (TextView) forecastTitle.getChildAt(0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // A pull starts the same presenter load as the first one, with true instead of
                // false.
                getPresenter().setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View contentView, View header) {
                return LoadingHeaderView.canRefresh(frame, contentView, header);
            }
        });
        // Date picking is left to the presenter, which keeps the current date that
        // showForecastRange prints.
        headerDate.setOnClickListener(v -> getPresenter().openDatePicker(getActivity()));
        // The spinner stays until finishLoading, which here only setData and showError call.
        progress.setVisibility(View.VISIBLE);
        // The date range comes first; showForecastRange then asks for the day's rows.
        getPresenter().setLoading(false);
    }

    public boolean isLoading() {
        // True while either the date range or the rows are loading; false before the presenter
        // exists.
        return getPresenter() != null && (getPresenter().rangeLoading || getPresenter().countLoading);
    }

    /** Height of the parts of the page that are left out of the shared picture. */
    public int getExcludedHeight() {
        // Zero when the floating view is missing or hidden; e.g. a visible floating view 120px
        // high gives 120.
        return floatView != null && floatView.getVisibility() == View.VISIBLE ? floatView.getHeight() : 0;
    }

    public LinearLayout getContentView() {
        return content;
    }

    public final void notifyShareLayout(boolean canShare) {
        // A host that does not implement PredictPageListener is skipped, so sharing never turns on
        // for it.
        if (getActivity() instanceof PredictPageListener) {
            ((PredictPageListener) getActivity()).setShareLayout(canShare, content);
        }
    }

    public final void finishLoading() {
        // Only countLoading is cleared here; rangeLoading is left to the presenter. The pull
        // refresh is ended as well.
        getPresenter().countLoading = false;
        progress.setVisibility(View.GONE);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showForecastRange(BoxForecastDateRange boxForecastDateRange) {
        // With no current date yet the header keeps its previous text, but the rows are still
        // requested.
        if (getPresenter().dateView.currentDate != null) {
            dateText.setText(com.sankuai.moviepro.utils.DateUtils.formatDisplayDate(getPresenter().dateView.currentDate, true));
        }
        // The rows are only requested once the range arrives, so a failed range load never reaches
        // loadPredictData from here.
        getPresenter().loadPredictData(false);
    }

    @Override
    public void showPubDesc(String notice, PubDesc pubDesc) {
        // A null or empty notice clears the total line instead of leaving the old text.
        totalText.setText(TextUtils.isEmpty(notice) ? "" : notice);
    }

    @Override
    public void showOperatorPosition(final OperatorPosition operatorPosition) {
        floatView.setVisibility(View.VISIBLE);
        // The listener captures this operatorPosition; a later call replaces it.
        floatView.setOnClickListener(v -> {
            // A position without a jump URL still shows the view, but tapping it does nothing.
            if (!TextUtils.isEmpty(operatorPosition.contentJumperUrl)) {
                knbManager.open(getActivity(), operatorPosition.contentJumperUrl);
            }
        });
    }

    @Override
    public void showPredictEmpty() {
        // An empty forecast hides the floating view, which also takes it out of getExcludedHeight.
        floatView.setVisibility(View.GONE);
    }

    @Override
    public void showPredictError(Throwable throwable) {
        showError(throwable);
    }

    @Override
    public void setData(List<PredictDailyBox> data) {
        finishLoading();
        // Old blocks are removed first, so each result replaces the list rather than adding to it.
        llMovieData.removeAllViews();
        if (data == null || data.isEmpty()) {
            llMovieData.addView(viewHelper.getEmptyView(llMovieData));
            notifyShareLayout(false);
            return;
        }
        // Each block gets its index with its row; e.g. the third row is bound with 2.
        for (int i = 0; i < data.size(); i++) {
            PredictDailyBlock block = new PredictDailyBlock(getContext());
            block.bindData(data.get(i), i);
            llMovieData.addView(block);
        }
        notifyShareLayout(true);
    }

    @Override
    public void showError(Throwable throwable) {
        // An error ends loading as data does, replaces the rows with the error view and turns
        // sharing off.
        finishLoading();
        llMovieData.removeAllViews();
        llMovieData.addView(viewHelper.getViewForError(throwable, llMovieData));
        notifyShareLayout(false);
    }
}
