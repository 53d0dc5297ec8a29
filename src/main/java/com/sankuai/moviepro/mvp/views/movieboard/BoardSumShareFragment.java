/*
 * Renders up to 30 yearly box-office entries, passed in as a JSON string argument, into a
 * screen-wide view and saves a bitmap of that view as the share image. onViewCreated parses the
 * argument and inflates one row per entry. onResume schedules shareImage, which crops the view and
 * writes it to the share path from ShareUtils. onEventMainThread hands that same path to whichever
 * host activity can display it. The view fields are set in onViewCreated and must be in place
 * before shareImage runs.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public class BoardSumShareFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dataTimeText;
    /**
     * Parsed from shareData; stays null when there are no arguments or the JSON string is null,
     * and then no rows are built.
     */
    public YearlyBoxList boxList;
    public LinearLayout container;
    /**
     * The view that gets captured as the share image; onViewCreated forces its width to the screen
     * width.
     */
    public View shareView;
    public String shareData;
    public ImageView backgroundImage;

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered for this method, the call is dispatched to it and the
        // rest of the body is skipped; the same guard opens every method below that has one.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2121272)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2121272);
            return;
        }
        super.onResume();
        // The capture waits 200 ms instead of running at once; before shareView is laid out its
        // getWidth and getHeight are zero, and shareImage passes exactly those to the crop.
        this.shareView.postDelayed(new Runnable() {
            @Override
            public void run() {
                BoardSumShareFragment.this.shareImage();
            }
        }, 200L);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 321032)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 321032);
            return;
        }
        super.onViewCreated(view, bundle);
        this.dataTimeText = (TextView) view.findViewById(R.id.bhe);
        this.container = (LinearLayout) view.findViewById(R.id.sc);
        this.shareView = view.findViewById(R.id.sn);
        ViewGroup.LayoutParams layoutParams = this.shareView.getLayoutParams();
        // Pinning the width to the screen width makes the captured bitmap span the full screen
        // whatever size the parent would give it.
        layoutParams.width = DensityUtils.getScreenWidth();
        this.shareView.setLayoutParams(layoutParams);
        this.backgroundImage = (ImageView) view.findViewById(R.id.a7v);
        Context context = view.getContext();
        // Only on a large screen hosted by a MovieProBaseActivity: the background image grows to
        // 150 dp tall and the date text moves down to a 145 dp top margin.
        if ((context instanceof MovieProBaseActivity) && ScreenUtils.isLargeScreen((MovieProBaseActivity) context)) {
            this.backgroundImage.getLayoutParams().height = DensityUtils.dpToPx(150.0f);
            ((FrameLayout.LayoutParams) this.dataTimeText.getLayoutParams()).topMargin = DensityUtils.dpToPx(145.0f);
        }
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.shareData = arguments.getString("share_data_gson");
            }
            // Gson returns null for a null string, so a missing share_data_gson key leaves boxList
            // null and skips both the date text and the rows below.
            this.boxList = (YearlyBoxList) new Gson().fromJson(this.shareData, new TypeToken<YearlyBoxList>() {
            }.getType());
            if (this.boxList != null && !TextUtils.isEmpty(this.boxList.updateTime)) {
                this.dataTimeText.setText("数据截至" + this.boxList.updateTime);
            }
        }
        if (this.boxList != null && !ListUtils.isEmpty(this.boxList.data)) {
            // Clears rows already in the container so running this again does not append a second
            // copy of the list.
            this.container.removeAllViews();
            // at most 30 rows are shown
            int size = this.boxList.data.size() > 30 ? 30 : this.boxList.data.size();
            for (int i = 0; i < size; i++) {
                YearlyBox yearlyBox = this.boxList.data.get(i);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.a89, this.container, false);
                // Ranks are 1-based: index 0 is shown as rank 1.
                new RankViewBinder(getResources()).updateRankViews(i + 1, (TextView) inflate.findViewById(R.id.b0t), (ImageView) inflate.findViewById(R.id.azf));
                ((TextView) inflate.findViewById(R.id.auz)).setText(yearlyBox.movieName);
                ((TextView) inflate.findViewById(R.id.ava)).setText(yearlyBox.releaseInfo);
                ((TextView) inflate.findViewById(R.id.k2)).setText(yearlyBox.yearBoxDesc);
                this.container.addView(inflate);
                // Rows alternate backgrounds: even indexes (ranks 1, 3, 5 and so on) get the first
                // color, odd indexes the second.
                if (i % 2 == 0) {
                    inflate.setBackgroundColor(Color.parseColor("#33000000"));
                } else {
                    inflate.setBackgroundColor(Color.parseColor("#ff251F1D"));
                }
                // The last row overrides both its height, set to 53 dp, and the alternating color
                // just applied, since setBackgroundResource replaces it; with 45 entries this is
                // index 29, rank 30.
                if (i == size - 1) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                    layoutParams2.height = DensityUtils.dpToPx(53.0f);
                    inflate.setLayoutParams(layoutParams2);
                    inflate.setBackgroundResource(R.drawable.da);
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6209609) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6209609) : layoutInflater.inflate(R.layout.a88, viewGroup, false);
    }

    public void shareImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4874471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4874471);
            return;
        }
        FragmentActivity activity = getActivity();
        // A non-positive status bar height is clamped to 0, so the crop never starts above the top
        // of the view.
        int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        if (statusBarHeight <= 0) {
            statusBarHeight = 0;
        }
        // Crops from statusBarHeight pixels down while keeping the full view width and height,
        // then saves the bitmap to the share image path that onEventMainThread later reads.
        ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewCrop(this.shareView, 0, statusBarHeight, this.shareView.getWidth(), this.shareView.getHeight()), ShareUtils.getShareImagePath(activity));
    }

    /**
     * Forwards the share image path to the host: a FloatWindowActivity loads it as a screenshot, a
     * ShareFragmentToImageActivity shows it as the share bitmap, and any other host does nothing.
     */
    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12870635)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12870635);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }
}
