/*
 * Hosts two rank lists, one for platform value 1 and one for platform value 2, under two clickable
 * titles. It swaps the lists in a single container, and a share button sends a screenshot of
 * whichever list is showing. A URI on the launching intent can choose the starting tab through its
 * "source" parameter and the rank type through "type"; both lists get the same rank type. onCreate
 * builds the views, the two fragments and the switcher before calling selectTab, which needs all
 * of them. onClick then routes the title, share and home taps.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.views.base.BaseActivity;

public class NetCelebrityRankActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static patch hook checked by every method here. When PatchProxy.isSupport reports a match
     * for a method, the call goes to PatchProxy.accessDispatch and the method's own body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FragmentManager fragmentManager;
    /**
     * Holds one fragment at a time in R.id.frame_content. Its currentFragment is what the share
     * button reads to decide which list to capture.
     */
    private FragmentSwitcher contentSwitcher;
    /**
     * onCreate builds both with the same rank type, the first with platform 1 and the second with
     * platform 2. These match the tab ids 1 and 2 that selectTab accepts.
     */
    private NetCelebrityRankRootFragment firstRankFragment, secondRankFragment;
    private TextView titleOneView, titleTwoView;

    public NetCelebrityRankActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03889ae25b1ffe2ea8b8844971414571",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03889ae25b1ffe2ea8b8844971414571",
                    new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {bundle}, this, changeQuickRedirect, false, "5220295a120cea55d3bfc550975b4fbc",
                4611686018427387904L, new Class[] {Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {bundle}, this, changeQuickRedirect, false, "5220295a120cea55d3bfc550975b4fbc",
                    new Class[] {Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
            // These defaults apply when there is no intent data or a parameter fails to parse: the
            // first tab (platform 1) with rank type 0.
            int defaultSource = 1, defaultRank = 0;
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                // Integer.valueOf throws NumberFormatException on a missing (null) parameter as
                // well as on bad text, so both cases fall back to the defaults. "source" is parsed
                // first and keeps its value even if "type" then fails. For example,
                // "?source=2&type=x" gives source 2 and rank 0.
                try {
                    defaultSource = Integer.valueOf(uri.getQueryParameter("source"));
                    defaultRank = Integer.valueOf(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                }
            }

            // The layout brings its own bar with two titles, share and home, so the stock action
            // bar is hidden.
            getSupportActionBar().hide();
            setContentView(R.layout.activity_new_celebrity_rank);

            titleOneView = (TextView) findViewById(R.id.actionbar_title_one);
            titleTwoView = (TextView) findViewById(R.id.actionbar_title_two);

            titleOneView.setOnClickListener(this);
            titleTwoView.setOnClickListener(this);
            findViewById(R.id.action_share).setOnClickListener(this);
            findViewById(R.id.home).setOnClickListener(this);

            // The fragments and the switcher must exist before selectTab below. selectTab switches
            // one of them into the container and restyles the title views found above.
            firstRankFragment = NetCelebrityRankRootFragment.newInstance(1, defaultRank);
            secondRankFragment = NetCelebrityRankRootFragment.newInstance(2, defaultRank);
            fragmentManager = getSupportFragmentManager();
            contentSwitcher = new FragmentSwitcher();
            contentSwitcher.containerId = R.id.frame_content;

            // Only 1 and 2 do anything in selectTab. Any other "source" value, such as 3, leaves
            // both titles unselected and the container empty until a title is tapped.
            selectTab(defaultSource);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, false, "a310dea5353b5369f74023cc976ad8c6",
                4611686018427387904L, new Class[] {View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, false, "a310dea5353b5369f74023cc976ad8c6",
                    new Class[] {View.class}, Void.TYPE);
        } else {
            switch (view.getId()) {
                case R.id.actionbar_title_one:
                    selectTab(1);
                    break;
                case R.id.actionbar_title_two:
                    selectTab(2);
                    break;
                case R.id.action_share: {
                    Bitmap shareBitmap;
                    // Nothing has been switched in yet, so the share tap is ignored.
                    if (contentSwitcher.currentFragment == null) {
                        break;
                    }
                    // The shown fragment's platform field decides which list is captured and which
                    // click event is reported. Platform 1 uses the first fragment; any other value
                    // uses the second.
                    if (((NetCelebrityRankRootFragment) contentSwitcher.currentFragment).platform == 1) {
                        com.sankuai.moviepro.modules.analytics.AnalyticsTracker.trackClick("c_ce8nvahj", "b_9d3ou1vm");
                        shareBitmap = firstRankFragment.getShareBitmap();
                    } else {
                        com.sankuai.moviepro.modules.analytics.AnalyticsTracker.trackClick("c_ylfba9ed", "b_42e92fk0");
                        shareBitmap = secondRankFragment.getShareBitmap();
                    }

                    // The capture returns null when there is nothing to capture, so the user only
                    // sees a failure toast.
                    if(shareBitmap == null){
                        ToastUtils.makeText(this, getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The builder is handed a provider that returns the bitmap captured above, and
                    // shareDefault starts the share with it.
                    com.sankuai.moviepro.modules.share.member.ImageShareSession.Builder shareWindow = new com.sankuai.moviepro.modules.share.member.ImageShareSession.Builder(this,
                            new com.sankuai.moviepro.modules.share.member.ImageShareSession.BitmapProvider() {
                                @Override
                                public Bitmap getBitmap() {
                                    return shareBitmap;
                                }
                            });
                    shareWindow.shareDefault();
                    break;
                }
                case R.id.home:
                    finish();
                    break;
            }
        }
    }

    /**
     * Each tab reports its own page-view id, marks its title selected, gives it R.color.hex_ffffff
     * and gives the other title a red-named color. Tab 1 uses R.color.hex_EF4238 for the other
     * title and tab 2 uses R.color.hex_f1303d. It then switches the matching fragment into the
     * container. Values other than 1 and 2 fall through and change nothing.
     */
    private void selectTab(int tabId) {
        if (PatchProxy.isSupport(new Object[] {tabId}, this, changeQuickRedirect, false, "f559d9308ef4deb5ad71f42bea5b7b12",
                4611686018427387904L, new Class[] {int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {tabId}, this, changeQuickRedirect, false, "f559d9308ef4deb5ad71f42bea5b7b12",
                    new Class[] {int.class}, Void.TYPE);
        } else {
            switch (tabId) {
                case 1:
                    reportPageView(getPageName(), "c_ce8nvahj", null);
                    titleOneView.setSelected(true);
                    titleTwoView.setSelected(false);
                    titleOneView.setTextColor(getResources().getColor(R.color.hex_ffffff));
                    titleTwoView.setTextColor(getResources().getColor(R.color.hex_EF4238));
                    contentSwitcher.switchFragment(fragmentManager, firstRankFragment);

                    break;
                case 2:
                    reportPageView(getPageName(), "c_ylfba9ed", null);
                    titleOneView.setSelected(false);
                    titleTwoView.setSelected(true);
                    titleOneView.setTextColor(getResources().getColor(R.color.hex_f1303d));
                    titleTwoView.setTextColor(getResources().getColor(R.color.hex_ffffff));
                    contentSwitcher.switchFragment(fragmentManager, secondRankFragment);
                    break;
            }
        }
    }
}
