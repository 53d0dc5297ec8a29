/*
 * Shows two board pages, drama and variety, in a swipeable ViewPager2 with a linked TabLayout, and
 * shares a screenshot of whichever page is showing. onCreate builds both DyBoardFragment pages and
 * the adapter once. onCreateView inflates the layout, and setupTabs then wires up the pager, the
 * tab titles and the click tracking. To share, the fragment asks the current page for a bitmap,
 * and shareBitmap hands it to an image share session that adds a title to it. Position 0 is drama
 * and 1 is variety everywhere: adapter order, tabTitles and the share branch all rely on this.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.PagerTabLayoutBinding;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseFragment;

/**
 * 抖音榜单根Fragment - 支持左右滑动切换剧集/综艺榜单
 */
public class DyRootFragment extends BaseFragment {

    public PagerTabLayoutBinding binding;
    public ViewPager2 viewPager;
    public com.sankuai.moviepro.views.adapter.FragmentTabAdapter pagerAdapter;

    /**
     * onConfigureTab looks this array up by pager position, so it needs one entry per adapter
     * page; its length also sets the offscreen page limit.
     */
    public String[] tabTitles = {"剧集", "综艺"};

    public DyBoardFragment dramaFragment;
    public DyBoardFragment varietyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are built in onCreate rather than onCreateView, so the same page instances and
        // adapter are reused when the view is recreated; the 1 and 2 are passed to newInstance as
        // they are.
        dramaFragment = DyBoardFragment.newInstance(1);
        varietyFragment = DyBoardFragment.newInstance(2);
        pagerAdapter = new com.sankuai.moviepro.views.adapter.FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        // The order of adding fixes the positions: drama is page 0 and variety is page 1, matching
        // tabTitles and the check in shareCurrentBoard.
        pagerAdapter.addFragment(dramaFragment);
        pagerAdapter.addFragment(varietyFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.acl, container, false);
        binding = PagerTabLayoutBinding.bind(view);
        binding.footerBinding.getRoot().setVisibility(View.GONE);
        // setupTabs reads binding, so it must run after bind.
        setupTabs();
        return view;
    }

    public final void setupTabs() {
        viewPager = binding.contentPager;
        viewPager.setAdapter(pagerAdapter);
        TabLayoutMediator mediatorTabLayout = new TabLayoutMediator(binding.tabLayout, binding.contentPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });
        // attach must run after the pager has its adapter, because the mediator builds one tab for
        // each adapter item.
        mediatorTabLayout.attach();
        // With a limit of 2 (the title count), both pages stay alive off screen, so swiping back
        // does not rebuild either one.
        binding.contentPager.setOffscreenPageLimit(tabTitles.length);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 log a click; any other position falls through without
                // tracking.
                switch (tab.getPosition()) {
                    case 0:
                        EventTracker.writeClickWithArgs("c_moviepro_7komkkwn", "b_moviepro_68vad5lo_mc", "item", "剧集");
                        break;
                    case 1:
                        EventTracker.writeClickWithArgs("c_moviepro_7komkkwn", "b_moviepro_68vad5lo_mc", "item", "综艺");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 截图分享当前榜单  --截屏分享
     */
    public void shareCurrentBoard() {
        // Any position other than 0 is treated as the variety page.
        if (binding.contentPager.getCurrentItem() == 0) {
            dramaFragment.requestShareBitmap(bitmap -> {
                shareDramaBitmap("抖音剧集榜", bitmap);
            });
        } else {
            varietyFragment.requestShareBitmap(bitmap -> {
                shareVarietyBitmap("抖音综艺榜", bitmap);
            });
        }
    }

    /**
     * 剧集--截屏分享
     */
    private void shareDramaBitmap(String title, Bitmap bitmap) {
        shareBitmap(bitmap, title);
    }

    /**
     * 综艺--截屏分享
     */
    private void shareVarietyBitmap(String title, Bitmap bitmap) {
        shareBitmap(bitmap, title);
    }

    /**
     * 截屏分享--公用
     */
    public final void shareBitmap(Bitmap bitmap, String title) {
        FragmentActivity activity = getActivity();
        // The bitmap is consumed here: it goes to the share session, whose provider recycles it
        // after composing, or it is recycled in the else branch.
        if (bitmap != null && activity != null) {
            new ImageShareSession.Builder(activity, () -> addTitleToBitmap(bitmap, title))
                    .setMge(AnalyseUtils.buildShareData("c_moviepro_7komkkwn", "b_moviepro_7yv8szbq_mc"))
                    .shareDefault();
        } else {
            if (bitmap != null) bitmap.recycle();
            // When there is no activity, no message is shown.
            if (activity != null) ToastUtils.showMessage(activity, getString(R.string.agy));
        }
    }

    private Bitmap addTitleToBitmap(Bitmap bitmap, String title) {
        // Builds a new bitmap from the layout, with the agz string followed by the board title,
        // for example "抖音剧集榜". It then recycles the source, so callers must not use the bitmap
        // they passed in afterwards.
        Bitmap rs = ShotImageUtils.buildLayoutBitmap(getActivity(), bitmap, R.layout.v4,
                getResources().getString(R.string.agz) + title, "", false);
        bitmap.recycle();
        return rs;
    }
}
