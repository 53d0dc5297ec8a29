/*
 * Shows a pull-to-refresh detail list of movies for one filing area. A summary card sits above the
 * list as its header, with a pinned title bar and a row of column labels scaled to the screen
 * width. onCreate reads dateType, dateValue and filingAreaId from the launch URI, sets up the
 * custom action bar with the share icon hidden, adds the header and binds a second RecyclerView to
 * the adapter; createPresenter passes the three values to NumBoardPresenter. When a BANumData
 * arrives, showResult gives its column definitions to the adapter and fills in the header. If the
 * columns are not empty, it also styles the title bar and binds the adapter again with one label
 * per column.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.BANumData;
import com.sankuai.moviepro.mvp.presenters.movieboard.NumBoardPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity2;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.movieboard.BoardMovieAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.fragments.movieboard.NumAreaCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备案地影片详情页
 */
public class BANumActvity extends PtrListActivity2<BAMovie, NumBoardPresenter> implements ResultView<List<BAMovie>> {
    /**
     * The three filter values, parsed from the launch URI in onCreate and read by createPresenter.
     */
    public int dateType;
    public int dateValue;
    public int filingAreaId;
    /**
     * Summary card added as the list header in onCreate and filled with each BANumData result.
     */
    public NumAreaCardView indexHeader;
    /**
     * Second list (id a9c), which the adapter binds once without labels in onCreate and again with
     * column labels in showResult.
     */
    public RecyclerView movieRecycler;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title bar (id h6), shown only while the main list is scrolled past its first row.
     */
    public ConstraintLayout indexBar;

    @Override
    public void showResult(Object result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16437178)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16437178);
            return;
        }
        if (result instanceof BANumData) {
            BANumData numData = (BANumData) result;
            ((BoardMovieAdapter) this.adapter).indexItems = numData.indexItems;
            this.indexHeader.setData(numData);
            // With no columns, the title styling and label binding are skipped, and the adapter
            // keeps the binding made in onCreate.
            if (!ListUtils.isEmpty(numData.indexItems)) {
                TextView textView = (TextView) findViewById(R.id.title);
                // The title column takes 36% of the screen width, truncated to an int: a 1080 px
                // screen gives 388.
                textView.getLayoutParams().width = (int) (((float) DensityUtils.getScreenWidth()) * 0.36f);
                if (TextUtils.isEmpty(numData.fixedItem)) {
                    textView.setText("影片");
                } else {
                    textView.setText(numData.fixedItem);
                }
                // The title bar background and the left-to-right gradient behind view cbe are
                // applied only after a result with columns arrives.
                this.indexBar.setBackgroundColor(ContextCompat.getColor(this, R.color.k4));
                findViewById(R.id.cbe).setBackground(DrawableUtils.createDefaultGradientDrawable(this, GradientDrawable.Orientation.LEFT_RIGHT, R.color.g2, R.color.fv));
                ArrayList arrayList = new ArrayList();
                // Labels keep the order of indexItems. Each one uses view type 1 and carries the
                // name and color string from the payload unchanged.
                for (int i = 0; i < numData.indexItems.size(); i++) {
                    IndexItems indexItems = numData.indexItems.get(i);
                    TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                    labelItem.viewType = 1;
                    labelItem.text = indexItems.name;
                    labelItem.textColor = indexItems.color;
                    // widths are given for a 375-wide design, scaled to the screen
                    labelItem.width = (int) ((((float) indexItems.width) * 1.0f) / 375.0f * ((float) DensityUtils.getScreenWidth()));
                    // A width of 75 on a 1080 px screen becomes 75 / 375 * 1080 = 216 px.
                    arrayList.add(labelItem);
                }
                ((BoardMovieAdapter) this.adapter).bindRecyclerView(this.movieRecycler, arrayList);
            }
        }
    }

    @Override
    public void showFailure(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14314043)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14314043);
            return;
        }
        // No share control exists on this page, so a failure only goes to the parent's error
        // display.
        super.showError(th);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Uri data;
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 859201)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 859201);
            return;
        }
        // A missing or non-integer parameter leaves its field 0.
        if (!(getIntent() == null || (data = getIntent().getData()) == null)) {
            this.dateType = NumberUtils.parseInt(data.getQueryParameter("dateType"), 0);
            this.dateValue = NumberUtils.parseInt(data.getQueryParameter("dateValue"), 0);
            this.filingAreaId = NumberUtils.parseInt(data.getQueryParameter("filingAreaId"), 0);
        }
        super.onCreate(bundle);
        MovieProUtils.setLightStatusBar(this.getWindow());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setCustomView(R.layout.aq);
            ((TextView) supportActionBar.getCustomView().findViewById(R.id.title)).setText("备案地影片详情");
            ((ImageView) supportActionBar.getCustomView().findViewById(R.id.a8x)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The back icon a8x closes the page through onBackClick.
                    BANumActvity.this.onBackClick(view);
                }
            });
            ((ImageView) supportActionBar.getCustomView().findViewById(R.id.b9)).setVisibility(View.GONE);
            // The share icon b9 is hidden just above. Zeroing the parent Toolbar's padding and
            // absolute insets lets the custom bar fill its width.
            Toolbar toolbar = (Toolbar) supportActionBar.getCustomView().getParent();
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setContentInsetsAbsolute(0, 0);
            this.indexHeader = new NumAreaCardView(this);
            // The header is added once here; showResult only updates its data.
            this.adapter.addHeaderView(this.indexHeader);
            // movieRecycler is bound without labels at the end of this block, then bound again
            // with labels once showResult knows the columns.
            this.movieRecycler = (RecyclerView) findViewById(R.id.a9c);
            this.indexBar = (ConstraintLayout) findViewById(R.id.h6);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The title bar appears once the top row has scrolled away (first visible
                    // position 1 or more) and hides when the top row returns.
                    if (BANumActvity.this.layoutManager.findFirstVisibleItemPosition() >= 1) {
                        BANumActvity.this.indexBar.setVisibility(View.VISIBLE);
                    } else {
                        BANumActvity.this.indexBar.setVisibility(View.GONE);
                    }
                }
            });
            ((BoardMovieAdapter) this.adapter).bindRecyclerView(this.movieRecycler);
        }
    }

    /**
     * Closes the activity unless a patch replaces this method.
     */
    private void onBackClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15898229)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15898229);
        } else {
            finish();
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public MixRecyclerAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3972947)) {
            return (MixRecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3972947);
        }
        // showResult casts this.adapter to BoardMovieAdapter, so the returned object must stay
        // that type.
        return new BoardMovieAdapter();
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15159097)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15159097)).intValue();
        }
        return R.layout.e3;
    }

    @Override
    @NonNull
    public NumBoardPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11330291)) {
            return (NumBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11330291);
        }
        // Receives the values parsed in onCreate, or 0 when the intent had no data URI or the
        // parameter is missing or not a number.
        return new NumBoardPresenter(this.dateType, this.dateValue, this.filingAreaId);
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9746771)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9746771);
        }
        // Page identifier returned from getPageName.
        return "c_moviepro_16sgle3k";
    }
}
