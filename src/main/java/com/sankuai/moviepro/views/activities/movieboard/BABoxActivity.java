/*
 * Shows a pull-to-refresh list of movies ranked by box office for one filing area. A summary card
 * sits above the list as its header, and a column-title bar stays pinned while scrolling. onCreate
 * reads dateType, dateValue and filingAreaId from the launch URI and builds the custom action bar
 * and the header, and createPresenter hands those three values to BoxBoardPresenter. When a
 * BABoxData arrives, showResult stores it, passes its column definitions to the adapter and fills
 * in the header and the title bar. A later share click combines the stored data with the
 * presenter's loaded items into a JSON payload for an image-sharing screen.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BABoxData;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoxBoardPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.movieboard.MovieIndexAdapter;
import com.sankuai.moviepro.views.fragments.movieboard.BoxAreaCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备案地影片票房榜
 */

public class BABoxActivity extends PtrListActivity<BAMovie, BoxBoardPresenter> implements ResultView<List<BAMovie>>, View.OnClickListener {
    /**
     * Filled from the intent's query parameters in onCreate and passed to the presenter. They stay
     * 0 when the intent carries no data URI, or the parameter is missing or not a number.
     */
    public int dateType;
    public int dateValue;
    public int filingAreaId;
    /**
     * Share icon (id b9) from the custom action bar; it is shown when a result arrives and hidden
     * on failure.
     */
    public ImageView shareButton;
    /**
     * Summary card added as the list's header view and refreshed from each BABoxData result.
     */
    public BoxAreaCardView headerView;
    /**
     * Row of column titles (id h6), visible only while the list is scrolled past its first row.
     */
    public LinearLayout indexBar;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest BABoxData passed to showResult. It stays null until one arrives, and onClick refuses
     * to share while it is null or its movieList is empty.
     */
    public BABoxData boxData;

    public BABoxActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2268517)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2268517);
        } else {
            this.boxData = null;
        }
    }

    @Override
    public void showResult(Object result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13657014)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13657014);
            return;
        }
        // The share icon is made visible for any result, including one that is not a BABoxData.
        this.shareButton.setVisibility(View.VISIBLE);
        if (result instanceof BABoxData) {
            BABoxData boxData = (BABoxData) result;
            this.boxData = boxData;
            ((MovieIndexAdapter) this.adapter).indexItems = boxData.indexItems;
            this.headerView.setData(boxData);
            // With no column definitions the title bar keeps whatever text it already had.
            if (!ListUtils.isEmpty(this.boxData.indexItems)) {
                // The first title falls back to 影片 when the payload has no fixedItem.
                if (TextUtils.isEmpty(this.boxData.fixedItem)) {
                    ((TextView) this.indexBar.getChildAt(0)).setText("影片");
                } else {
                    ((TextView) this.indexBar.getChildAt(0)).setText(this.boxData.fixedItem);
                }
                // column 0 holds the fixed item, the following columns map to indexItems
                for (int i = 1; i < this.indexBar.getChildCount(); i++) {
                    TextView textView = (TextView) this.indexBar.getChildAt(i);
                    int itemIndex = i - 1;
                    // Title children beyond the available columns are left unchanged. With 4 title
                    // children and 2 index items, children 1 and 2 are set and child 3 keeps its
                    // text.
                    if (itemIndex < this.boxData.indexItems.size()) {
                        IndexItems indexItems = this.boxData.indexItems.get(itemIndex);
                        textView.setText(indexItems.name);
                        // An empty color keeps the current text color. Color.parseColor accepts
                        // forms such as #RRGGBB and throws IllegalArgumentException for any string
                        // it cannot parse.
                        if (!TextUtils.isEmpty(indexItems.color)) {
                            textView.setTextColor(Color.parseColor(indexItems.color));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showFailure(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2728091)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2728091);
            return;
        }
        // With no data there is nothing to share, so the icon is hidden before the parent class
        // shows the error.
        this.shareButton.setVisibility(View.GONE);
        super.showError(th);
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1263712)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1263712);
            return;
        }
        int id = view.getId();
        // b9 is the share icon and a8x the back icon, both wired to this listener in onCreate.
        if (id == R.id.b9) {
            // The offline case and the no-data case both show the same s2 message and return
            // before any tracking or navigation happens.
            if (!MovieProUtils.isNetworkConnected()) {
                ToastUtils.show(getAppCompatActivity(), R.string.s2);
                return;
            }
            BABoxData boxData = this.boxData;
            if (boxData == null || ListUtils.isEmpty(boxData.movieList)) {
                ToastUtils.show(getAppCompatActivity(), R.string.s2);
                return;
            }
            // The click is logged under the page name from getPageName.
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_t9q274b9_mc");
            // A fresh BABoxData carries only the fields the share screen reads. Its movieList is
            // rebuilt from the presenter's loaded items, not copied from boxData.movieList.
            BABoxData shareData = new BABoxData();
            shareData.indexItems = this.boxData.indexItems;
            shareData.filingAreaBoxList = this.boxData.filingAreaBoxList;
            shareData.title = this.boxData.title;
            shareData.shareUpdateInfo = this.boxData.shareUpdateInfo;
            shareData.movieList = new ArrayList();
            List list = this.presenter.items;
            // share at most the first 11 entries
            int min = list.size() >= 11 ? 11 : list.size();
            // Rows whose movieId is 0 or less are dropped, so fewer than min movies can be shared.
            // For example, 15 loaded items with one non-positive id among the first 11 yield 10
            // movies.
            for (int i = 0; i < min; i++) {
                if (((BAMovie) list.get(i)).movieId > 0) {
                    shareData.movieList.add((BAMovie) list.get(i));
                }
            }
            Bundle bundle = new Bundle();
            // The share screen receives a type number and the whole payload, serialized by Gson
            // into a JSON string, in the same Bundle.
            bundle.putInt("share_fragment_type", 22);
            bundle.putString("share_data_gson", new Gson().toJson(shareData));
            startActivity(new Intent(this, ShareFragmentToImageActivity.class).putExtras(bundle));
        } else if (id == R.id.a8x) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Uri data;
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8447374)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8447374);
            return;
        }
        // A missing or non-integer parameter leaves its field 0.
        if (!(getIntent() == null || (data = getIntent().getData()) == null)) {
            // createPresenter builds BoxBoardPresenter from these three fields, so they must be
            // filled in before the presenter is created.
            this.dateType = NumberUtils.parseInt(data.getQueryParameter("dateType"), 0);
            this.dateValue = NumberUtils.parseInt(data.getQueryParameter("dateValue"), 0);
            this.filingAreaId = NumberUtils.parseInt(data.getQueryParameter("filingAreaId"), 0);
        }
        super.onCreate(bundle);
        MovieProUtils.setLightStatusBar(this.getWindow());
        ActionBar supportActionBar = getSupportActionBar();
        // All action-bar, header, title-bar and scroll-listener setup happens only inside this
        // branch, when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setCustomView(R.layout.aq);
            ((TextView) supportActionBar.getCustomView().findViewById(R.id.title)).setText("备案地影片票房榜");
            ((ImageView) supportActionBar.getCustomView().findViewById(R.id.a8x)).setOnClickListener(this);
            this.shareButton = (ImageView) supportActionBar.getCustomView().findViewById(R.id.b9);
            this.shareButton.setOnClickListener(this);
            // The custom view's parent is the Toolbar. Zeroing its padding and absolute content
            // insets lets the custom bar span the full width.
            Toolbar toolbar = (Toolbar) supportActionBar.getCustomView().getParent();
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setContentInsetsAbsolute(0, 0);
            this.headerView = new BoxAreaCardView(this);
            // The header is added to the adapter once here; showResult only refreshes its data.
            this.adapter.addHeaderView(this.headerView);
            this.indexBar = (LinearLayout) findViewById(R.id.h6);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Position 0 is the list's top row. Once the first visible position reaches 1
                    // the title bar appears, and it hides again when the top row scrolls back into
                    // view.
                    if (BABoxActivity.this.layoutManager.findFirstVisibleItemPosition() >= 1) {
                        BABoxActivity.this.indexBar.setVisibility(View.VISIBLE);
                    } else {
                        BABoxActivity.this.indexBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8969306)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8969306)).intValue();
        }
        return R.layout.dw;
    }

    @Override
    public PtrBaseAdapter<BAMovie> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13982977)) {
            return (PtrBaseAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13982977);
        }
        // showResult casts this.adapter to MovieIndexAdapter, so returning any other type here
        // would throw ClassCastException there.
        return new MovieIndexAdapter();
    }

    @Override
    @NonNull
    public BoxBoardPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14142391)) {
            return (BoxBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14142391);
        }
        // Any parameter that onCreate could not parse arrives here as 0.
        return new BoxBoardPresenter(this.dateType, this.dateValue, this.filingAreaId);
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5991980)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5991980);
        }
        // Also used as the page name for the share click event in onClick.
        return "c_moviepro_jrjtqyhr";
    }
}
