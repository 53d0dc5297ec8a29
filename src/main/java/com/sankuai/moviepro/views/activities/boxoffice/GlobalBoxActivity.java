/*
 * Shows box office figures for several regions as swipeable tabs. onCreate builds five
 * GlobalBoxFragment pages into a ViewPager linked to a PagerSlidingTabStrip. On the first visit
 * only, it shows a tip popup under the tab strip for three seconds. Each tab change logs an
 * analytics event with the tab name and makes the share button clickable. The share button and
 * handleCustomMessage both go through shareCurrentFragment, which asks the fragment on the current
 * page to share. onDestroy dismisses the tip and clears the BoxOfficeWeekSelector singleton.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.components.popup.TipPopup;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficeWeekSelector;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalBoxFragment;

import java.util.ArrayList;
import java.util.List;

public class GlobalBoxActivity extends MovieProBaseActivity implements View.OnClickListener {
    /**
     * Every method below checks PatchProxy first. When it reports support, the arguments go to
     * accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b1b)
    public ViewPager viewPager;
    @BindView(R.id.b78)
    public PagerSlidingTabStrip pstBox;
    @BindView(R.id.a8x)
    public ImageView homeBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.b9)
    public ImageView shareBtn;

    /**
     * The tab list is held in page order, so a ViewPager position indexes straight into it;
     * onPageSelected relies on this to read the tab name.
     */
    public List<FragmentEntry> tabFragments;
    /**
     * The popup is created inside a posted Runnable, so this stays null until that runs. The
     * delayed dismiss and onDestroy both null-check it for that reason.
     */
    public TipPopup tipPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 769292)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 769292);
            return;
        }
        // This runs before super.onCreate and before setContentView inflates the layout.
        com.noober.background.BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        hideActionBar();
        DialogUtils.initWindow(getWindow());
        setContentView(R.layout.m5);
        // Binding must come after setContentView. It fills the @BindView fields through
        // GlobalBoxActivity_ViewBinding, and every later line in this method uses those fields.
        ButterKnife.bind(this);
        title.setText("全球票房");
        homeBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        tabFragments = new ArrayList<>();
        // Each entry pairs a tab label with a fragment built from a numeric code and the same
        // label. The order of these calls sets the tab order, so the combined tab is index 0.
        tabFragments.add(new FragmentEntry("全球", GlobalBoxFragment.newInstance(100, "全球")));
        tabFragments.add(new FragmentEntry("北美", GlobalBoxFragment.newInstance(1, "北美")));
        tabFragments.add(new FragmentEntry("中国香港", GlobalBoxFragment.newInstance(5, "中国香港")));
        tabFragments.add(new FragmentEntry("日本", GlobalBoxFragment.newInstance(2, "日本")));
        tabFragments.add(new FragmentEntry("韩国", GlobalBoxFragment.newInstance(3, "韩国")));
        TabPagerAdapter boxPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(boxPagerAdapter);
        // With five pages, a limit of 4 on each side keeps every page alive once it has been
        // created, so switching tabs does not tear fragments down.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is linked only after the adapter is set, so it can read all five tab
        // titles.
        pstBox.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The flag defaults to true when it has never been written, so the tip appears until the
        // first run stores false.
        if (SharedPrefUtils.getBoolean("data_set", "global_tip", true)) {
            // The popup is posted rather than built at once, because it is built against pstBox
            // and runs after pstBox is laid out.
            pstBox.post(new Runnable() {
                @Override
                public void run() {
                    // The X offset is half the screen width minus 15dp. For example, a 1080px-wide
                    // screen at density 3 gives 540 − 45 = 495px.
                    tipPopup = new TipPopup.TipPopupBuilder(pstBox).setContentWidth(116f).setContentHeight(40f).setArrowOffset(15f).setArrowWidth(22f).setArrowHeight(18f)
                            .setYMargin(5).setDirection(TipPopup.DIRECTION_DOWN).setCustomOffsetEnabled(true).setCustomOffsetX(DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(15f)).setText("新增全球维度数据").setGravity(17)
                            .setTextSize(12f).setCornerRadius(4f).build();
                    tipPopup.show();
                    // The flag is cleared only after show(). If the activity goes away before this
                    // Runnable runs, the tip is still pending for the next visit.
                    SharedPrefUtils.putBoolean("data_set", "global_tip", false);
                }
            });
            // the tip is dismissed after three seconds
            pstBox.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy may already have dismissed the tip and set this to null by the
                    // time the delayed task fires.
                    if (tipPopup != null) {
                        tipPopup.dismiss();
                    }
                }
            }, 3 * 1000);
        }
        pstBox.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // An empty list or an out-of-range position logs nothing and leaves the share
                // button as it is.
                if (!ListUtils.isEmpty(tabFragments) && position < tabFragments.size()) {
                    Analytics.moduleClickWithParams("c_moviepro_z8qqf7lg", "b_moviepro_nmu02z2r_mc", new Object[]{"item", tabFragments.get(position).name});
                    // Every valid page selection makes the share button clickable and sets its
                    // icon.
                    enableShareButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1664331)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1664331);
            return;
        }
        // These cases use the same ids that are bound to homeBtn and shareBtn.
        switch (view.getId()) {
            case R.id.a8x:
                finish();
                break;
            case R.id.b9:
                Analytics.moduleClick(getPageName(), "b_moviepro_43xhlq1e_mc");
                // The share button passes type 0; handleCustomMessage passes type 1.
                shareCurrentFragment(0);
                break;
            default:
                break;
        }
    }

    /**
     * 点击分享时触发currFragment的分享事件
     *
     * @param type 分享类型
     */
    public void shareCurrentFragment(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 8207115)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 8207115);
            return;
        }
        // When DialogUtils says sharing is not possible, the user sees a toast and nothing is
        // shared.
        if (!DialogUtils.canShare()) {
            ToastUtils.show(this, R.string.s2);
            return;
        }
        // Each type check below returns silently: nothing is shared unless the adapter is a
        // TabPagerAdapter and the current page holds a GlobalBoxFragment.
        PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof TabPagerAdapter)) {
            return;
        }
        // The fragment is looked up by the current page index. For example, index 2 gives the
        // fragment of the third tab entry.
        Fragment fragment = ((TabPagerAdapter) adapter).getItem(viewPager.getCurrentItem());
        if (!(fragment instanceof GlobalBoxFragment)) {
            return;
        }
        ((GlobalBoxFragment) fragment).share(type);
    }

    @Override
    public boolean handleCustomMessage(String item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 9756087)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 9756087);
        }
        // Any custom message triggers a type 1 share whatever its content, and the method always
        // reports it as handled.
        shareCurrentFragment(1);
        return true;
    }

    /**
     * Called on every page selection. It sets the share button clickable and swaps in the
     * drawable.
     */
    public void enableShareButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5813314)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5813314);
            return;
        }
        shareBtn.setClickable(true);
        shareBtn.setImageDrawable(getResources().getDrawable(R.drawable.aks));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 526632)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 526632);
            return;
        }
        // The tip is dismissed and nulled before the activity goes, so the pending delayed
        // Runnable finds null and does nothing.
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
        super.onDestroy();
        // The shared BoxOfficeWeekSelector singleton is cleared after super.onDestroy, each time
        // this screen is destroyed.
        BoxOfficeWeekSelector.getInstance().clear();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8074216)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8074216);
            return;
        }
        // Logged under the same page id that getPageName returns, as the page leaves the screen.
        Analytics.moduleView("c_moviepro_z8qqf7lg", "b_moviepro_5rpa5g5z_mv");
        super.onPause();
    }

    @Override
    public boolean usesNewAnalytics() {
        // Always true for this screen.
        return true;
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7579781)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7579781);
        }
        // This same page id is used directly in the onPageSelected and onPause analytics calls.
        return "c_moviepro_z8qqf7lg";
    }
}
