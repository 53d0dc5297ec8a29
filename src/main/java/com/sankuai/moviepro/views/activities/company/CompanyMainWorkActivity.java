/*
 * Shows a company's main works either as one list or as year tabs, and can share a long screenshot
 * of the shown list. onCreate reads the company, work type and years from intent extras, or from
 * the intent's URI query when the companyId extra is missing or -1. It then titles the toolbar and
 * shows either one fragment or a ViewPager with one fragment per year. Sharing takes two steps:
 * the share click scrolls the current list to its top and posts a delayed message, and the handler
 * then opens the share dialog, whose bitmap comes from the current fragment.
 */
package com.sankuai.moviepro.views.activities.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.FragmentPagerTabAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentTab;
import com.sankuai.moviepro.views.fragments.company.CompanyMainWorkFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CompanyMainWorkActivity extends BaseActivity {
    /**
     * These fields are static, so all instances share them, and each onCreate or readExtras sets
     * them anew. A value of -1 marks a missing company id and triggers the URI fallback.
     */
    public static int companyId = -1;
    public static String companyName;
    @BindView(R.id.st)
    public FrameLayout contentLayout;
    /**
     * This is the fragment whose list the share path captures: the only fragment in single-list
     * mode, or the selected tab's fragment in pager mode, which is updated on each page change.
     */
    public CompanyMainWorkFragment currentFragment;
    public WeakActivityHandler handler;
    /**
     * selectedYear is the year the caller asked for. currentYear is the year of the shown tab; it
     * starts equal to selectedYear and changes as tabs are picked.
     */
    public int selectedYear;
    @BindView(R.id.c9d)
    public LinearLayout typesStillLayout;
    @BindView(R.id.ccf)
    public ViewPager viewPager;
    @BindView(R.id.ccg)
    public PagerSlidingTabStrip viewPagerIndicator;
    /**
     * workType 2 selects the mb and aj5 titles and the first page id. From intent extras it is the
     * raw type extra; from the URI it is type plus one.
     */
    public static int workType;
    public static ArrayList<Integer> yearList;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentYear;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive. Any message, whatever its content, opens the share dialog if the
     * activity is still reachable.
     */
    static final class WeakActivityHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<CompanyMainWorkActivity> activityRef;

        public WeakActivityHandler(CompanyMainWorkActivity companyMainWorkActivity) {
            Object[] objArr = {companyMainWorkActivity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2923805)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2923805);
            } else {
                this.activityRef = new WeakReference<>(companyMainWorkActivity);
            }
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            Object[] objArr = {message};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10332480)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10332480);
                return;
            }
            super.handleMessage(message);
            CompanyMainWorkActivity companyMainWorkActivity = this.activityRef.get();
            if (companyMainWorkActivity != null) {
                companyMainWorkActivity.showShareDialog();
            }
        }
    }

    public CompanyMainWorkActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 371607)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 371607);
            return;
        }
        this.selectedYear = 0;
        this.currentYear = 0;
        this.handler = new WeakActivityHandler(this);
    }

    /**
     * Returns null when the list has no width yet or uses a layout manager other than
     * LinearLayoutManager.
     */
    private Bitmap createShareBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12865641)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12865641);
        }
        PagerAdapter adapter = this.viewPager.getAdapter();
        CompanyMainWorkFragment fragment;
        // With no adapter the screen is in single-list mode, and currentFragment is the only list.
        // In pager mode the fragment is found by the position of currentYear in yearList; for
        // example, 2020 in [2019, 2020] gives tab 1.
        if (adapter == null) {
            fragment = this.currentFragment;
        } else {
            fragment = (CompanyMainWorkFragment) ((FragmentPagerTabAdapter) adapter).getFragmentAt(yearList.indexOf(Integer.valueOf(this.currentYear)));
        }
        if (fragment.recyclerView == null || fragment.recyclerView.getWidth() <= 0) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = fragment.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Scrolls to the top so the capture starts from the first row.
            layoutManager.scrollToPosition(0);
        }
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // The row count is estimated from the visible positions. If the first visible item is 0
        // and the last is 4, the count is 4, so the list is captured 4 × 112 dp + 145 dp tall at
        // screen width.
        int visibleCount = linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition();
        int listHeight = DensityUtils.dp2px(112.0f) * visibleCount + DensityUtils.dp2px(145.0f);
        // The list capture is joined with a 96 dp footer inflated from layout v5, then wrapped in
        // layout v4. The title is the current year, then 年, then the work type string; for
        // example, 2020年 plus string mb when workType is 2.
        Bitmap content = ShotImageUtils.concatBitmaps(ShotImageUtils.captureViewSize(fragment.recyclerView, DensityUtils.getScreenWidth(), listHeight), ShotImageUtils.captureViewSize(LayoutInflater.from(fragment.getContext()).inflate(R.layout.v5, null), DensityUtils.getScreenWidth(), DensityUtils.dp2px(96.0f)), false);
        return ShotImageUtils.buildLayoutBitmap(this, content, R.layout.v4, workType == 2 ? this.currentYear + "年" + getResources().getString(R.string.mb) : this.currentYear + "年" + getResources().getString(R.string.ma), null, false);
    }

    /**
     * Does a linear search for selectedYear in yearList. With [2018, 2019, 2020], 2019 gives 1,
     * and a year not in the list gives 0, the first tab. The list must not be null.
     */
    private int findSelectedYearIndex() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9183526)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9183526)).intValue();
        }
        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).intValue() == this.selectedYear) {
                return i;
            }
        }
        return 0;
    }

    // Fallback when the company id was not passed as an intent extra.
    private void readExtras() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15804201)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15804201);
            return;
        }
        // Every value read here overrides what onCreate took from the extras, including
        // selectedYear and therefore currentYear.
        Uri uri = getIntent().getData();
        companyId = uriInt(uri, "companyId", -1);
        // The URI type is shifted by one: type=1 gives workType 2, and a missing or non-numeric
        // type gives 3.
        workType = uriInt(uri, "type", 2) + 1;
        this.selectedYear = uriInt(uri, "selectedYear", 0);
        companyName = uri.getQueryParameter("companyNm");
        // Years arrive as comma-separated text, so "2019,2020" gives [2019, 2020]. An entry that
        // is not a number becomes 0 instead of failing the whole list. A missing parameter leaves
        // no list.
        String yearParam = uri.getQueryParameter("yearList");
        String[] split = yearParam == null ? new String[0] : yearParam.split(",");
        // With no parameter the split array is empty, so the loop below never touches the null
        // list.
        yearList = yearParam == null ? null : new ArrayList<>(split.length);
        for (int i = 0; i < split.length; i++) {
            Integer year;
            try {
                year = Integer.parseInt(split[i]);
            } catch (NumberFormatException e) {
                year = 0;
            }
            yearList.add(year);
        }
        // currentYear is reset to the URI's year so the two years stay equal until a tab changes
        // one of them.
        this.currentYear = this.selectedYear;
    }

    /**
     * The uri's query parameter as a number; def when it is missing or not a number.
     */
    private static int uriInt(Uri uri, String name, int def) {
        try {
            return Integer.parseInt(uri.getQueryParameter(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * A null list, or a list of several years, gets the plain mb or ma title. An empty or one-year
     * list gets the aj5 or aj4 format filled with selectedYear, for example 2020. workType 2 picks
     * mb and aj5; any other value picks ma and aj4.
     */
    private void setupToolbar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16573652)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16573652);
            return;
        }
        if (workType == 2) {
            if (yearList == null || yearList.size() > 1) {
                ((TextView) findViewById(R.id.title)).setText(getString(R.string.mb));
            } else {
                ((TextView) findViewById(R.id.title)).setText(getString(R.string.aj5, new Object[]{Integer.toString(this.selectedYear)}));
            }
        } else if (yearList == null || yearList.size() > 1) {
            ((TextView) findViewById(R.id.title)).setText(getString(R.string.ma));
        } else {
            ((TextView) findViewById(R.id.title)).setText(getString(R.string.aj4, new Object[]{Integer.toString(this.selectedYear)}));
        }
        findViewById(R.id.a8x).setOnClickListener(view -> finish());
        // The share click only prepares the share. It scrolls the current list to its top and
        // posts an empty message 200 ms later, which WeakActivityHandler turns into
        // showShareDialog.
        findViewById(R.id.bgn).setOnClickListener(view -> {
            this.currentFragment.recyclerView.scrollToPosition(0);
            this.handler.sendMessageDelayed(new Message(), 200L);
        });
        // Consumes the touch, blocking the share click, while sharing is not possible.
        findViewById(R.id.bgn).setOnTouchListener((view, motionEvent) -> ClickUtils.isDebounced(500L)
                || this.currentFragment != null && this.currentFragment.recyclerView.getChildCount() == 0);
    }

    /**
     * Starts a default image share whose BitmapProvider builds the picture with createShareBitmap
     * when asked for it.
     */
    private void showShareDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13072174)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13072174);
        } else {
            new ImageShareSession.Builder(getActivity(), new ImageShareSession.BitmapProvider() {
                @Override
                public final Bitmap getBitmap() {
                    return createShareBitmap();
                }
            }).shareDefault();
        }
    }

    /**
     * Used for a null or empty list or exactly one year. Only the one-year case passes a "year"
     * argument, so with a null or empty list the fragment gets none.
     */
    private void showSingleYearFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6724534)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6724534);
            return;
        }
        // Shows the single container and hides the tab layout. The pager is left without an
        // adapter, which is how createShareBitmap knows to use currentFragment.
        this.contentLayout.setVisibility(View.VISIBLE);
        this.currentFragment = new CompanyMainWorkFragment();
        if (yearList != null && yearList.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("year", this.selectedYear);
            this.currentFragment.setArguments(bundle);
        }
        this.typesStillLayout.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.currentFragment).commit();
    }

    /**
     * Builds one tab per year in yearList order, each titled with its year number. onCreate calls
     * this only for a non-null list of more than one year.
     */
    private void showYearPager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3326011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3326011);
            return;
        }
        this.contentLayout.setVisibility(View.GONE);
        this.typesStillLayout.setVisibility(View.VISIBLE);
        ArrayList arrayList = new ArrayList();
        for (Integer year : yearList) {
            int intValue = year;
            CompanyMainWorkFragment companyMainWorkFragment = new CompanyMainWorkFragment();
            // Each tab fragment receives its year under the year argument, the same key that
            // single-list mode uses.
            Bundle bundle = new Bundle();
            bundle.putInt("year", intValue);
            companyMainWorkFragment.setArguments(bundle);
            arrayList.add(new FragmentTab(Integer.toString(intValue), companyMainWorkFragment));
        }
        this.currentFragment = (CompanyMainWorkFragment) ((FragmentTab) arrayList.get(0)).getFragment();
        this.currentYear = yearList.get(0);
        this.viewPager.setAdapter(new FragmentPagerTabAdapter(getActivity().getSupportFragmentManager(), arrayList));
        // Keeps up to six pages on each side of the shown page alive instead of letting the pager
        // destroy them.
        this.viewPager.setOffscreenPageLimit(6);
        if (yearList.size() == 1) {
            this.viewPagerIndicator.setSelectedTextColorResource(R.color.gn);
            this.viewPagerIndicator.setIndicatorHeight(0);
        }
        this.viewPagerIndicator.setViewPager(this.viewPager);
        this.viewPagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Ignores a position past the end of yearList; in that case the current year and
                // fragment stay as they were.
                if (CompanyMainWorkActivity.yearList.size() <= position) {
                    return;
                }
                // Keeps currentYear and currentFragment on the selected tab, which is what the
                // share path reads.
                CompanyMainWorkActivity.this.currentYear = CompanyMainWorkActivity.yearList.get(position).intValue();
                CompanyMainWorkActivity.this.currentFragment = (CompanyMainWorkFragment) ((FragmentTab) arrayList.get(position)).getFragment();
            }
        });
        // Opens on the tab of selectedYear, or on the first tab when that year is not in the list.
        this.viewPager.setCurrentItem(findSelectedYearIndex());
    }

    @Override // com.sankuai.moviepro.views.base.BaseActivity
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2406061)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2406061);
        }
        // The page id depends on workType alone: 2 gives one id, and any other value gives the
        // other.
        return workType == 2 ? "c_bkfuij1" : "c_9429wzu";
    }

    @Override // com.sankuai.moviepro.views.base.BaseActivity
    public final boolean needsPageTrack() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10620692)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10620692);
            return;
        }
        super.onCreate(bundle);
        DialogUtils.initWindow(getWindow());
        setContentView(R.layout.bb);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getIntExtra("companyId", -1);
            companyName = intent.getStringExtra("companyNm");
            // From the extras the type is taken as is, with default 0, unlike the URI path, which
            // adds one.
            workType = intent.getIntExtra("type", 0);
            yearList = intent.getIntegerArrayListExtra("yearList");
            this.currentYear = intent.getIntExtra("selectedYear", 0);
            this.selectedYear = this.currentYear;
            // readExtras must run before setupToolbar and the mode choice, because both read
            // workType, yearList and selectedYear, which readExtras may overwrite.
            if (companyId == -1) {
                readExtras();
            }
            setupToolbar();
            // A null or empty list or a single year shows one plain list. Any larger size shows
            // the year tabs.
            if (yearList == null || yearList.size() <= 1) {
                showSingleYearFragment();
            } else {
                showYearPager();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2381320)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2381320);
            return;
        }
        super.onDestroy();
        // Removes any share message still queued, such as one posted in the last 200 ms, so the
        // dialog does not open after destroy; the handler is then dropped.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }
}
