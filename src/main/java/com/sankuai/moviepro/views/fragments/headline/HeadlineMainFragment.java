/*
 * Hosts the headline screen: a six-tab pager of feed fragments plus a publish button and a
 * publish-status area that appear only for accounts whose publish authority check succeeds.
 * onViewCreated binds the views, sets up the publish controls, builds the tabs and opens on the
 * second one. checkPublishAuthority reveals the publish controls and asks MainActivity to poll
 * publish state, which comes back through updatePublishState into the tip and the count badge. Tab
 * changes, pause and hiding feed the page-view and click tracking under the page id "c_jvcexvid".
 * Switching tabs starts or cancels MainActivity's headline polling.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.model.entities.headline.publish.PublishState;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.headline.HeadLineAttentionDialog;
import com.sankuai.moviepro.views.block.headline.HeadLinePopTextView;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import java.util.ArrayList;

import rx.functions.Action1;

public class HeadlineMainFragment extends BaseFragment implements PageListCallback, AnalyseAwareFragment {

    /**
     * PatchProxy consults this in the guard at the top of most methods; when it reports support,
     * the call is dispatched through PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab 3 of the pager, created with ChannelFeedFragment.newInstance(3); channelFragmentType2
     * and channelFragmentType4 fill tabs 2 and 4 the same way.
     */
    public ChannelFeedFragment channelFragmentType3;

    public ChannelFeedFragment channelFragmentType4;

    /**
     * Last tab, index 5.
     */
    public NewsFeedFragment newsFeedFragment;

    /**
     * First tab, index 0; the first-run guide dialog also jumps here.
     */
    public AttentionFeedFragment attentionFeedFragment;

    /**
     * Set to true once an authority response reports authorized; nothing in this class sets it
     * back to false.
     */
    public boolean authorized;

    /**
     * Tab labels read from R.array.n, indexed by the pager position in every tracking call.
     * Reading it assumes one entry per tab.
     */
    public String[] tabItems;

    public PagerSlidingTabStrip tabStrip;

    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    /**
     * Cached inflated layout, so onCreateView hands back the same view when it is called again.
     */
    public View rootView;

    public ImageView statusBarImage;

    public ImageView publishButton;

    public TextView countBadge;

    public FrameLayout publishStateLayout;

    public HeadLinePopTextView popTextView;

    /**
     * Tab 1, the page selected when the pager is first built.
     */
    public RecomendFeedFragment recommendFeedFragment;

    public ChannelFeedFragment channelFragmentType2;

    /**
     * Applies the URL steps inside-out: token first, then the common parameters, then the host
     * replacement on the result.
     */
    public final String buildHeadlineUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 10036670)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 10036670);
        }
        return UrlHelper.replacePiaofangHost(UrlHelper.appendCommonParams(UrlHelper.appendToken(url)));
    }

    /**
     * Must run before initPublishViews and the tab setup in onViewCreated, since both dereference
     * the views found here.
     */
    public final void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14580070)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14580070);
            return;
        }
        this.tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.bl6);
        this.viewPager = (ViewPager) view.findViewById(R.id.b1b);
        this.statusBarImage = (ImageView) view.findViewById(R.id.ac2);
        this.publishButton = (ImageView) view.findViewById(R.id.ac3);
        this.countBadge = (TextView) view.findViewById(R.id.bza);
        this.publishStateLayout = (FrameLayout) view.findViewById(R.id.a40);
        this.popTextView = (HeadLinePopTextView) view.findViewById(R.id.a88);
        view.findViewById(R.id.bqq).setOnClickListener(clickedView -> onCalendarClick(clickedView));
    }

    /**
     * Starts the release calendar activity with a fixed deep-link URI. If the fragment is
     * detached, it falls back to the application context.
     */
    public final void openReleaseCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1053953)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1053953);
            return;
        }
        EventTracker.logClick("c_jvcexvid", "b_llyc51gf");
        Context context = getContext();
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, (Class<?>) MovieCanlenderAnalysisActivity.class);
        intent.setData(Uri.parse("moviepro://app.example/releasecalendar?type=0&scheduleId=0"));
        // A start from the application context, rather than an activity, needs this extra flag on
        // the intent.
        if (context instanceof Application) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Logs a view event carrying the current tab label and that tab's page count. It returns
     * silently while the pager or any of the checked fragments is still null.
     */
    public final void reportPageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7267594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7267594);
            return;
        }
        if (this.viewPager == null || this.recommendFeedFragment == null || this.channelFragmentType2 == null || this.channelFragmentType3 == null || this.channelFragmentType4 == null || this.newsFeedFragment == null) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        // Picks the page count by pager position; for example on tab 3 it asks
        // channelFragmentType3, and a position outside 0 to 5 logs 0.
        int pageCount = currentItem != 0 ? currentItem != 1 ? currentItem != 2 ? currentItem != 3 ? currentItem != 4 ? currentItem != 5 ? 0 : this.newsFeedFragment.getPageCount() : this.channelFragmentType4.getPageCount() : this.channelFragmentType3.getPageCount() : this.channelFragmentType2.getPageCount() : this.recommendFeedFragment.getPageCount() : this.attentionFeedFragment.getPageCount();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("item", this.tabItems[this.viewPager.getCurrentItem()]);
        params.put("page_no", Integer.valueOf(pageCount));
        EventTracker.logView("c_jvcexvid", "b_moviepro_gq4vfqj6_mv", params);
    }

    /**
     * Returns 0 until the recommend fragment exists and is attached, so callers get a safe default
     * before the tabs are built.
     */
    public long getRecommendFeedId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2988322)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2988322)).longValue();
        }
        if (this.recommendFeedFragment == null || !this.recommendFeedFragment.isAdded()) {
            return 0L;
        }
        return this.recommendFeedFragment.getLastFeedId();
    }

    /**
     * Only acts when hosted by MainActivity; in any other activity the call does nothing.
     */
    public void hideMainBottomBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13860184)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13860184);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideHeadlineBadge();
        }
    }

    /**
     * Both publish controls start invisible and are shown only by a successful authority check.
     * The check at setup runs only for a logged-in account.
     */
    public void initPublishViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1801292)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1801292);
            return;
        }
        this.publishButton.setVisibility(View.INVISIBLE);
        this.publishStateLayout.setVisibility(View.INVISIBLE);
        if (MovieProApplication.instance.accountService.isLoggedIn()) {
            checkPublishAuthority(null);
        }
        this.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Authority is fetched again on every tap rather than reusing authorized.
                HeadlineMainFragment.this.checkPublishAuthority(new Action1<PublishAuthority>() {
                    @Override
                    public void call(PublishAuthority publishAuthority) {
                        Context context = HeadlineMainFragment.this.getContext();
                        if (context == null) {
                            context = MovieProApplication.getAppContext();
                        }
                        // Authorized but not allowed to publish more: show the message and stay on
                        // this page.
                        if (!publishAuthority.publishMore) {
                            ToastUtils.showToast(context, context.getResources().getString(R.string.ro));
                            return;
                        }
                        EventTracker.logClick("c_jvcexvid", "b_moviepro_hhu0utbp_mc", "item", HeadlineMainFragment.this.tabItems[HeadlineMainFragment.this.viewPager.getCurrentItem()]);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("moviepro://app.example/editFeed"));
                        if (context instanceof Application) {
                            intent.addFlags(268435456);
                        }
                        context.startActivity(intent);
                    }
                });
            }
        });
        // Tapping the status area clears the badge and tip, then opens the headline studio
        // filtered to feedstatus=1.
        this.publishStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadlineMainFragment.this.countBadge.setVisibility(View.INVISIBLE);
                HeadlineMainFragment.this.popTextView.hideTip();
                EventTracker.logClick("c_jvcexvid", "b_moviepro_a6konexd_mc", "item", HeadlineMainFragment.this.tabItems[HeadlineMainFragment.this.viewPager.getCurrentItem()]);
                HeadlineMainFragment.this.knbManager.openUrl(HeadlineMainFragment.this.getContext(), HeadlineMainFragment.this.buildHeadlineUrl("https://studio.example/studio/headlines?feedstatus=1"));
            }
        });
        this.popTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Map the tip style to the feed status filter of the opened page
                int feedStatus = (HeadlineMainFragment.this.popTextView.styleType == 0 || HeadlineMainFragment.this.popTextView.styleType == 1) ? 1 : HeadlineMainFragment.this.popTextView.styleType == 2 ? 3 : -1;
                // For example styleType 2 opens the page with feedstatus=3; any style other than
                // 0, 1 or 2 gives -1, so the tap does nothing and the tip stays.
                if (feedStatus > -1) {
                    HeadlineMainFragment.this.countBadge.setVisibility(View.INVISIBLE);
                    HeadlineMainFragment.this.popTextView.hideTip();
                    HeadlineMainFragment.this.knbManager.openUrl(HeadlineMainFragment.this.getContext(), HeadlineMainFragment.this.buildHeadlineUrl("https://studio.example/studio/headlines?feedstatus=" + feedStatus));
                }
            }
        });
        this.tabStrip.setBackgroundResource(R.drawable.td);
    }

    /**
     * Reports index 0 until the recommend fragment is attached, even though that fragment sits at
     * index 1.
     */
    public int getCurrentPageIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8503070)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8503070)).intValue();
        }
        if (this.viewPager == null || this.recommendFeedFragment == null || !this.recommendFeedFragment.isAdded()) {
            return 0;
        }
        return this.viewPager.getCurrentItem();
    }

    /**
     * Count 0 hides the badge. From 1 to 9 it uses a fixed 13dp-wide background and a 10dp left
     * margin. Above 9 it wraps the text with 5dp side padding and a 5dp left margin.
     */
    public final void updateCountBadge(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, 7683870)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, 7683870);
            return;
        }
        if (count == 0) {
            this.countBadge.setVisibility(View.INVISIBLE);
            return;
        }
        int dpToPx = DensityUtils.dpToPx(5.0f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.countBadge.getLayoutParams();
        if (count > 9) {
            this.countBadge.setBackground(getResources().getDrawable(R.drawable.jm));
            this.countBadge.setPadding(dpToPx, 0, dpToPx, 0);
            layoutParams.leftMargin = dpToPx;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.countBadge.setBackground(getResources().getDrawable(R.drawable.jn));
            this.countBadge.setPadding(0, 0, 0, 0);
            layoutParams.leftMargin = dpToPx * 2;
            layoutParams.width = DensityUtils.dpToPx(13.0f);
        }
        // The edited params are set back so the width and margin changes take effect.
        this.countBadge.setLayoutParams(layoutParams);
        this.countBadge.setVisibility(View.VISIBLE);
        // Above 99 the text is capped at "99+", for example 150 shows "99+".
        if (count > 99) {
            this.countBadge.setText("99+");
            return;
        }
        this.countBadge.setText(String.valueOf(count));
    }

    /**
     * Called from the MainActivity polling started in checkPublishAuthority. It feeds desc and
     * status to the tip and count to the badge.
     */
    public void updatePublishState(PublishState publishState) {
        if (PatchProxy.isSupport(new Object[]{publishState}, this, changeQuickRedirect, 6275363)) {
            PatchProxy.accessDispatch(new Object[]{publishState}, this, changeQuickRedirect, 6275363);
            return;
        }
        this.popTextView.showTip(publishState.desc, publishState.status);
        updateCountBadge(publishState.count);
    }

    /**
     * Only the recommend tab passes true. That resets startCount to 0 and starts headline polling.
     * Other tabs set startCount to 1, hide the headline badge and cancel polling.
     */
    public void setMainTabVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3955635)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3955635);
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (visible) {
            mainActivity.startCount = 0;
            mainActivity.startHeadlinePolling();
        } else {
            mainActivity.startCount = 1;
            mainActivity.hideHeadlineBadge();
            mainActivity.cancelHeadlinePolling();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, 2338093)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, 2338093);
        }
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.ms, viewGroup, false);
        }
        return this.rootView;
    }

    /**
     * Code 0 reruns the authority check with no follow-up action, and code 1 hides both publish
     * controls. Any other code is ignored.
     */
    public void onEventMainThread(CodeMessageEvent codeMessageEvent) {
        if (PatchProxy.isSupport(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 5241385)) {
            PatchProxy.accessDispatch(new Object[]{codeMessageEvent}, this, changeQuickRedirect, 5241385);
            return;
        }
        if (codeMessageEvent.code == 0) {
            checkPublishAuthority(null);
        } else if (codeMessageEvent.code == 1) {
            this.publishButton.setVisibility(View.INVISIBLE);
            this.publishStateLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12673013)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12673013);
            return;
        }
        super.onHiddenChanged(hidden);
        // Reports only when the fragment becomes hidden, so the logged tab and page count are the
        // ones the user is leaving.
        if (hidden) {
            reportPageView();
        }
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11279986)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11279986);
            return;
        }
        super.onLowMemory();
        // Clears Glide's in-memory cache through the application context, which works even if this
        // fragment is detached.
        com.bumptech.glide.Glide.get(MovieProApplication.getAppContext()).clearMemory();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15972148)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15972148);
            return;
        }
        // Logged before super.onPause so the pager state is read while the fragment is still
        // active.
        reportPageView();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 4246122)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 4246122);
            return;
        }
        super.onViewCreated(view, bundle);
        // initViews must precede initPublishViews, because the publish setup dereferences the
        // bound views right away.
        initViews(view);
        this.tabStrip.setTextAppearance(android.R.style.TextAppearance_Material_Title);
        initPublishViews();
        // The label array is read after initPublishViews, but its click handlers only index it
        // when tapped, by which time the array is set.
        this.tabItems = getResources().getStringArray(R.array.n);
        ArrayList arrayList = new ArrayList();
        // Pager order is fixed here: 0 attention, 1 recommend, 2 to 4 channel types 2 to 4, 5
        // news. reportPageView and scrollToTop rely on that same mapping.
        this.attentionFeedFragment = new AttentionFeedFragment();
        arrayList.add(new FragmentEntry(getString(R.string.rq), this.attentionFeedFragment));
        this.recommendFeedFragment = new RecomendFeedFragment();
        arrayList.add(new FragmentEntry(getString(R.string.rt), this.recommendFeedFragment));
        this.channelFragmentType2 = ChannelFeedFragment.newInstance(2);
        arrayList.add(new FragmentEntry(getString(R.string.rr), this.channelFragmentType2));
        this.channelFragmentType3 = ChannelFeedFragment.newInstance(3);
        arrayList.add(new FragmentEntry(getString(R.string.ru), this.channelFragmentType3));
        this.channelFragmentType4 = ChannelFeedFragment.newInstance(4);
        arrayList.add(new FragmentEntry(getString(R.string.rv), this.channelFragmentType4));
        this.newsFeedFragment = new NewsFeedFragment();
        arrayList.add(new FragmentEntry(getString(R.string.rs), this.newsFeedFragment));
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), arrayList, 1);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The recommend tab is selected before the change listener is registered, so this first
        // selection is neither logged nor passed to setMainTabVisible.
        this.viewPager.setCurrentItem(1);
        this.tabStrip.setSelectedPosition(1);
        // A limit of 5 pages on each side keeps all six tabs alive, so their fragments and scroll
        // positions survive tab switches.
        this.viewPager.setOffscreenPageLimit(5);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires only when the selection changes. It logs the new tab label, then turns
                // headline polling on for tab 1 and off for every other tab.
                EventTracker.logClick("c_jvcexvid", "b_luiaciva", "item", HeadlineMainFragment.this.tabItems[position]);
                if (position == 1) {
                    HeadlineMainFragment.this.setMainTabVisible(true);
                } else {
                    HeadlineMainFragment.this.setMainTabVisible(false);
                }
            }
        });
        // Sizes the placeholder image to the status bar height from AppConfig.
        this.statusBarImage.getLayoutParams().height = AppConfig.statusBarHeight;
        // The first-run guide is skipped once the shared preference flag is true; this class only
        // reads that flag.
        if (SharedPrefUtils.getBoolean("data_set", "headline_attention_guide", false)) {
            return;
        }
        // Posting to the tab strip defers the dialog until after onViewCreated returns. The null
        // context check covers the fragment detaching before the runnable runs.
        this.tabStrip.post(new Runnable() {
            @Override
            public void run() {
                Context context = HeadlineMainFragment.this.getContext();
                if (context != null) {
                    final HeadLineAttentionDialog headLineAttentionDialog = new HeadLineAttentionDialog(context);
                    headLineAttentionDialog.helpImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            headLineAttentionDialog.dismiss();
                            // Moves to the attention tab, then opens its follow page only if that
                            // fragment is attached.
                            HeadlineMainFragment.this.viewPager.setCurrentItem(0);
                            if (HeadlineMainFragment.this.attentionFeedFragment != null && HeadlineMainFragment.this.attentionFeedFragment.isAdded()) {
                                HeadlineMainFragment.this.attentionFeedFragment.openFollowPage();
                            }
                        }
                    });
                    headLineAttentionDialog.show();
                }
            }
        });
    }

    /**
     * Forwards the scroll-to-top request to the fragment of the current tab. It does nothing while
     * the pager or any checked fragment is null, or for a position outside 0 to 5.
     */
    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14080432)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14080432);
            return;
        }
        if (this.viewPager == null || this.recommendFeedFragment == null || this.newsFeedFragment == null || this.channelFragmentType3 == null || this.channelFragmentType4 == null || this.channelFragmentType2 == null) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem == 0) {
            this.attentionFeedFragment.scrollToTop();
            return;
        }
        if (currentItem == 1) {
            this.recommendFeedFragment.scrollToTop();
            return;
        }
        if (currentItem == 2) {
            this.channelFragmentType2.scrollToTop();
            return;
        }
        if (currentItem == 3) {
            this.channelFragmentType3.scrollToTop();
        } else if (currentItem == 4) {
            this.channelFragmentType4.scrollToTop();
        } else if (currentItem == 5) {
            this.newsFeedFragment.scrollToTop();
        }
    }

    /**
     * Bound in initViews as the click handler of the calendar view.
     */
    private void onCalendarClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4205589)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4205589);
        } else {
            openReleaseCalendar();
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Returns the same page id used by every tracking call in this class.
     */
    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2209036)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2209036);
        }
        return "c_jvcexvid";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * Returns itself rather than a child tab fragment.
     */
    @Override
    @Nullable
    public Fragment getCurrentFragment() {
        return this;
    }

    /**
     * Fetches publish authority asynchronously. A null or unauthorized response does nothing at
     * all: the controls keep their visibility and the callback is never called.
     */
    public final void checkPublishAuthority(final Action1<PublishAuthority> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 5867434)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 5867434);
        } else {
            HeadLineUtils.fetchPublishAuthority(true, 0L, new Action1<PublishAuthority>() {
                @Override
                public void call(PublishAuthority publishAuthority) {
                    if (publishAuthority == null || !publishAuthority.authorized) {
                        return;
                    }
                    // On an authorized result it shows both publish controls, starts
                    // MainActivity's publish-state polling into updatePublishState, and only then
                    // runs the caller's callback.
                    HeadlineMainFragment.this.authorized = true;
                    HeadlineMainFragment.this.publishButton.setVisibility(View.VISIBLE);
                    HeadlineMainFragment.this.publishStateLayout.setVisibility(View.VISIBLE);
                    FragmentActivity activity = HeadlineMainFragment.this.getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).startPublishPolling(new Action1<PublishState>() {
                            @Override
                            public void call(PublishState publishState) {
                                HeadlineMainFragment.this.updatePublishState(publishState);
                            }
                        });
                    }
                    if (callback != null) {
                        callback.call(publishAuthority);
                    }
                }
            });
        }
    }
}
