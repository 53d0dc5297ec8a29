/*
 * Shows a box-office prediction screen as a ViewPager of tabs: a PredictDailyFragment tab always
 * comes first, and a web container tab is added when the launching intent carries a url. The date
 * and type query parameters of the intent URI go to the fragment and pick the starting tab. The
 * toolbar's right icon calls share(), which acts on whichever tab is showing. On the prediction
 * tab it renders the layout the fragment reported through setShareLayout into a bitmap and shares
 * it. On the web tab it publishes a share event instead, so image sharing works only after the
 * fragment has made that callback.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActivityPredictDailyBinding;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.modules.knb.common.MovieProContainerAdapter;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.ticketbox.PredictDailyFragment;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PredictDailyActivity extends MovieProBaseActivity implements PredictDailyFragment.PredictPageListener {

    /**
     * Patch redirect consulted by every PatchProxy.isSupport check below; when a patch claims a
     * method, its result is returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PredictDailyFragment predictFragment;
    public ActivityPredictDailyBinding binding;

    public List<FragmentEntry> tabs;
    public boolean canShare;
    public LinearLayout shareLayout;
    public int queryType;
    public String queryDate;

    public PredictDailyActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8559600)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8559600);
            return;
        }
        // Sharing stays disabled until the prediction fragment reports a shareable layout through
        // setShareLayout.
        canShare = false;
        tabs = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14766812)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14766812);
            return;
        }
        super.onCreate(savedInstanceState);
        initToolbar();
        MovieProUtils.setLightStatusBar(getWindow());
        binding = ActivityPredictDailyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A missing or empty date becomes an empty string, so the fragment never receives
                // a null from a URI that exists.
                String dateParam = uri.getQueryParameter("date");
                queryDate = TextUtils.isEmpty(dateParam) ? "" : dateParam;
                String typeParams = uri.getQueryParameter("type");
                try {
                    // Selects the tab to open first; for example "type=1" opens the second tab,
                    // while "type=abc" or no type falls back to 0, the prediction tab.
                    queryType = TextUtils.isEmpty(typeParams) ? 0 : Integer.parseInt(typeParams);
                } catch (NumberFormatException ex) {
                    queryType = 0;
                }
            }
        }
        // Without a URI in the intent, queryDate keeps its field default and is put into the
        // bundle unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("date", queryDate);
        predictFragment = new PredictDailyFragment();
        predictFragment.setArguments(bundle);
        // The prediction tab is added first, so it is always index 0 and matches queryType 0.
        tabs.add(new FragmentEntry(getString(R.string.a0d), predictFragment));
        EventTracker.writeClickWithArgs("c_moviepro_4mgczg13", "b_moviepro_clj51ywl_mc", "type", getString(R.string.a0d));
        Bundle knbArg = KnbUrlHelper.intentToBundle(getIntent());
        // The web tab exists only when the intent-derived bundle has a non-empty url, so tabs
        // holds one or two entries.
        if (!TextUtils.isEmpty(knbArg.getString("url"))) {
            MovieProTitansFragment movieProTitansFragment = MovieProTitansFragment.newInstance(knbArg, new MovieProContainerAdapter());
            tabs.add(new FragmentEntry(getString(R.string.x1), movieProTitansFragment));
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs, 1);
        // Logs the selected tab's name on each page change; the size check keeps a position past
        // the list from throwing.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabs.size() > position) {
                    EventTracker.writeClickWithArgs("c_moviepro_4mgczg13", "b_moviepro_clj51ywl_mc", "type", tabs.get(position).name);
                }
            }
        });
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabStrip.setViewPager(binding.viewPager);
        // ViewPager clamps the index to the adapter's range, so type=1 with only one tab still
        // shows the prediction tab.
        binding.viewPager.setCurrentItem(queryType);
        // With a single tab the strip would show a lone label, so it is hidden.
        if (tabs.size() == 1) {
            binding.tabStrip.setVisibility(View.GONE);
        }
    }

    public final void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1563565)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1563565);
            return;
        }
        // The left icon closes the screen and the right icon starts share().
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, false);

        commonTitleBar.setTitle("票房预测", true, false);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                share();
            }
        }, null);

    }


    public final void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 564789)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 564789);
            return;
        }
        // Sharing needs the network; when offline it shows a toast and returns before anything is
        // captured.
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.show(getAppCompatActivity(), R.string.s2);
            return;
        }
        // The tab on screen decides the share path; an index past the list does nothing.
        int index = binding.viewPager.getCurrentItem();
        if (tabs.size() > index) {
            FragmentEntry fragmentEntry = tabs.get(index);
            if (fragmentEntry == null) {
                ToastUtils.show(getAppCompatActivity(), R.string.s2);
                return;
            }
            if (fragmentEntry.fragment instanceof PredictDailyFragment) {
                // While the prediction data is loading the captured image would be incomplete, so
                // a different toast is shown instead.
                if (predictFragment.isLoading()) {
                    ToastUtils.show(getAppCompatActivity(), R.string.a2t);
                } else {
                    // Both values come from setShareLayout; until the fragment calls it, or while
                    // it reports canShare false, only a toast is shown.
                    if (!canShare || null == shareLayout) {
                        ToastUtils.show(getAppCompatActivity(), R.string.s2);
                    } else {
                        EventTracker.writeClickWithArgs(getPageName(), "b_0pmwufsv");
                        shareAsImage();
                    }
                }
            } else if (fragmentEntry.fragment instanceof MovieProTitansFragment) {
                try {
                    // The current time is the event's only payload; subscribers to this action
                    // name receive it through PublishCenter.
                    JSONObject map = new JSONObject();
                    map.put("time_millis", System.currentTimeMillis());
                    PublishCenter.getInstance().publish("com.moviepro.boxprediction.share", map);
                    EventTracker.writeClickWithArgs("c_moviepro_4mgczg13", "b_moviepro_lhwgoqs0_mc", "type", getString(R.string.x1));
                } catch (JSONException e) {
                    // A JSON failure is only printed, so the share tap then has no visible effect.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8690148)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8690148);
        }
        return "c_usln4waf";
    }

    /**
     * 分享图片
     */
    public void shareAsImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3979888)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3979888);
            return;
        }
        // shareAsImage is public and may be called apart from share(), so it checks the layout
        // again.
        if (null != shareLayout) {
            EventTracker.writeClickWithArgs("c_moviepro_4mgczg13", "b_moviepro_lhwgoqs0_mc", "type", getString(R.string.a0d));
            new ImageShareSession.Builder(getAppCompatActivity(),
                    new ImageShareSession.BitmapProvider() {
                        @Override
                        @Nullable
                        public Bitmap getBitmap() {
                            // The bitmap is built only when the share session asks for it, so it
                            // reflects the layout at that moment.
                            Bitmap bitmap = captureLayout(shareLayout);
                            return ShotImageUtils.buildLayoutBitmap(getAppCompatActivity(), bitmap, R.layout.v4, getResources().getString(R.string.agz) + getResources().getString(R.string.abf),
                                    getResources().getString(R.string.ags), false);
                        }
                    }).setMge(AnalyseUtils.buildShareData(getPageName(), "b_moviepro_7yv8szbq_mc")).shareDefault();
        }
    }

    public Bitmap captureLayout(LinearLayout ll) {
        if (PatchProxy.isSupport(new Object[]{ll}, this, changeQuickRedirect, 6973128)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{ll}, this, changeQuickRedirect, 6973128);
        }
        // The height is capped by two bounds. For example, a measured height of 3000px with 200px
        // excluded gives 2800. At density 3, a content height of 1000 plus dp2px(940) 2820 and
        // dp2px(34) 102 gives 3922. The minimum, 2800, wins.
        int height = Math.min(ll.getMeasuredHeight() - predictFragment.getExcludedHeight(), predictFragment.getContentView().getHeight() + DensityUtils.dp2px(940.0F) + DensityUtils.dp2px(34.0F));
        Bitmap bmp = Bitmap.createBitmap(ll.getMeasuredWidth(), height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        // The whole layout draws onto the canvas, and anything below the chosen height is clipped
        // off.
        ll.draw(canvas);
        return bmp;
    }

    @Override
    public boolean shouldIgnoreMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 8782048)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 8782048);
        }
        // Records a view event for the tab on screen, then leaves the decision on the message to
        // the base class.
        int index = binding.viewPager.getCurrentItem();
        if (tabs.size() > index) {
            FragmentEntry fragmentEntry = tabs.get(index);
            if (fragmentEntry.fragment instanceof PredictDailyFragment) {
                EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_aek9g5my_mv");
            } else if (fragmentEntry.fragment instanceof MovieProTitansFragment) {
                EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_urcfsk73_mv");
            }
        }
        return super.shouldIgnoreMessage(message);
    }

    @Override
    public void setShareLayout(boolean canShare, LinearLayout layout) {
        // Called back by PredictDailyFragment; share() reads both values on every tap, so the
        // latest call wins.
        this.canShare = canShare;
        this.shareLayout = layout;
    }

    public int getLayoutScreenY() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14324305)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14324305);
        }
        // If binding is not yet set, the array stays zero and the method returns 0.
        int[] location = new int[2];
        if (binding != null) {
            binding.contentFrame.getLocationOnScreen(location);
        }
        // Index 1 holds the on-screen y coordinate of the content frame's top edge.
        return location[1];
    }
}
