/*
 * Shows a first-run guide as a ViewPager of pages built from drawable triples, with tappable
 * indicator dots, and opens MainActivity from the last page's button. onCreate picks the triples
 * by display type. initViewPager then builds the pages, which records pageCount, and only after
 * that sets up the indicators, because setupIndicators reads pageCount. onPageSelected keeps the
 * dot selection in step with swipes, sharing the indicator list, pageCount and indicatorVisible
 * with setupIndicators.
 */
package com.sankuai.moviepro.mvp.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.adapter.ViewListPagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * Robust hot-patch hook: when PatchProxy.isSupport reports a patch for a method,
     * accessDispatch runs the patch and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Three drawable ids per page, read as background, container image and slogan image; its
     * length divided by three is the page count.
     */
    public int[] pageImageRes;
    public ViewPager viewPager;
    /**
     * Set by createGuidePages; while it is zero, setupIndicators builds nothing.
     */
    public int pageCount;
    /**
     * One dot per page in page order, so a list index equals the pager position used in
     * onPageSelected.
     */
    public ArrayList<ImageView> indicatorViews;
    public boolean indicatorVisible;

    /**
     * Builds one clickable dot per page inside the R.id.aau layout, which gets a bottom margin of
     * verticalPadding dp. Style 2 uses the R.drawable.jl image at its own size, and style 1 uses a
     * 20 by 2 dp rounded bar whose state-selector background follows setSelected. Any other style
     * value adds bare ImageViews.
     */
    public final void setupIndicators(boolean indicatorVisible, int style, int horizontalPadding, int verticalPadding) {
        Object[] objArr = {Byte.valueOf(indicatorVisible ? (byte) 1 : (byte) 0), new Integer(style), new Integer(horizontalPadding), new Integer(verticalPadding)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1758787)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1758787);
            return;
        }
        this.indicatorVisible = indicatorVisible;
        if (indicatorVisible) {
            int i = this.pageCount;
            if (i != 0) {
                this.indicatorViews = new ArrayList<>(i);
                LinearLayout linearLayout = findViewById(R.id.aau);
                DensityUtils.setMargins(linearLayout, 0, 0, 0, DensityUtils.dp2px(verticalPadding));
                // A single page gets the margin but no dots, so indicatorViews stays empty;
                // onPageSelected then does nothing because its size, 0, differs from pageCount, 1.
                if (i == 1) {
                    return;
                }
                for (int ii = 0; ii < i; ii++) {
                    ImageView imageView = new ImageView(this);
                    if (style == 2) {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        imageView.setImageResource(R.drawable.jl);
                    } else if (style == 1) {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(20.0f), DensityUtils.dp2px(2.0f)));
                        imageView.setBackground(DrawableUtils.createStateSelector(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#EB0029"), DensityUtils.dp2px(2.0f)), DrawableUtils.createSolidRoundRectDrawable(MovieChartUtils.parseColor("#222222 0.2"), DensityUtils.dp2px(2.0f))));
                    }
                    // Spacing goes only between dots: with three pages and padding 8, the first
                    // two get an 8 dp right margin and the last gets none.
                    if (ii < i - 1) {
                        DensityUtils.setMargins(imageView, 0, 0, DensityUtils.dp2px(horizontalPadding), 0);
                    }
                    this.indicatorViews.add(imageView);
                    linearLayout.addView(imageView);
                    // Final copy of the loop index, so each click listener jumps to its own page.
                    final int page = ii;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GuideActivity.this.viewPager.setCurrentItem(page);
                        }
                    });
                }
                // The pager opens on page 0, so that dot starts selected.
                this.indicatorViews.get(0).setSelected(true);
            }
        }
    }

    /**
     * Inflates one R.layout.ob page per count and fills its three images from pageImageRes at
     * offsets i*3, i*3+1 and i*3+2; for example, with pageCount 2, page 1 reads entries 3, 4 and
     * 5. It also records pageCount as a side effect. The view with id res is shown and wired to
     * enterMainActivity only on the last page; on the other pages it is INVISIBLE, so it still
     * takes layout space.
     */
    public final ArrayList<View> createGuidePages(int res, int pageCount) {
        Object[] objArr = {new Integer(res), new Integer(pageCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16437903)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16437903);
        }
        ArrayList<View> pages = new ArrayList<>(pageCount);
        this.pageCount = pageCount;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < pageCount; i++) {
            // The pager supplies layout params, but the page is not attached here; the adapter
            // adds it later.
            View guidePage = inflater.inflate(R.layout.ob, this.viewPager, false);
            ViewGroup mainView = guidePage.findViewById(R.id.bdc);
            ImageView container = guidePage.findViewById(R.id.aae);
            ImageView slogan = guidePage.findViewById(R.id.aag);
            mainView.setBackground(getResources().getDrawable(this.pageImageRes[i * 3]));
            container.setImageResource(this.pageImageRes[(i * 3) + 1]);
            slogan.setImageResource(this.pageImageRes[(i * 3) + 2]);
            pages.add(guidePage);
            if (i == pageCount - 1) {
                View button = guidePage.findViewById(res);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GuideActivity.this.enterMainActivity();
                    }
                });
            } else {
                guidePage.findViewById(res).setVisibility(View.INVISIBLE);
            }
        }
        return pages;
    }

    /**
     * createGuidePages must run first because it sets pageCount, which setupIndicators needs; the
     * adapter is attached last. With the three-entry arrays from onCreate, 3 / 3 gives one page.
     */
    public void initViewPager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 812456)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 812456);
            return;
        }
        this.viewPager = findViewById(R.id.ccf);
        this.viewPager.setOnPageChangeListener(this);
        ViewListPagerAdapter adapter = new ViewListPagerAdapter(createGuidePages(R.id.bj5, this.pageImageRes.length / 3));
        // Visible style-1 bars, 8 dp apart and 25 dp above the bottom.
        setupIndicators(true, 1, 8, 25);
        this.viewPager.setAdapter(adapter);
    }

    /**
     * Clears fullscreen with FLAG_FORCE_NOT_FULLSCREEN before starting MainActivity, then finishes
     * so Back does not return to the guide.
     */
    public final void enterMainActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6313693)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6313693);
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4107798)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4107798);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa);
        // Tablet and phone displays get different background and container drawables but share the
        // slogan drawable.
        if (DisplayUtils.isTabletDisplay(this)) {
            this.pageImageRes = new int[]{R.drawable.aik, R.drawable.ain, R.drawable.ail};
        } else {
            this.pageImageRes = new int[]{R.drawable.aij, R.drawable.aim, R.drawable.ail};
        }
        initViewPager();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Selects only the dot at position and clears the rest. It is skipped when indicators are
     * hidden, empty, or not one per page, so the loop never indexes past the list.
     */
    @Override
    public void onPageSelected(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15143880)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15143880);
        } else if (!ListUtils.isEmpty(this.indicatorViews) && this.indicatorViews.size() == this.pageCount && this.indicatorVisible) {
            for (int ii = 0; ii < this.pageCount; ii++) {
                ImageView indicator = this.indicatorViews.get(ii);
                if (ii == position) {
                    indicator.setSelected(true);
                } else {
                    indicator.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
