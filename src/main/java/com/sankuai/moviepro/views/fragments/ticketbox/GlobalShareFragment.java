/*
 * Builds an off-screen ranking image for sharing from a JSON string passed in the arguments.
 * onViewCreated parses the JSON into a GlobalBoxOffice, fills the header texts, adds a title row
 * and up to ten movie rows to listLayout, and then posts shareImage. shareImage captures
 * footerLayout as a bitmap and saves it to the share image path. When a ShareStatusEvent arrives,
 * the hosting FloatWindowActivity or ShareFragmentToImageActivity loads the image from that same
 * path.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.databinding.PairFooterBinding;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxVO;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.boxoffice.GlobalBoxAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class GlobalShareFragment extends ViewBindingFragment<PairFooterBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the JSON from the "share_data_gson" argument; onViewCreated parses it again each time
     * the view is built.
     */
    public String shareDataJson;
    /**
     * Created in onViewCreated before any row is built, because createItemView calls it for each
     * row's rank views.
     */
    public RankViewBinder rankBinder;

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public PairFooterBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 14198503)) {
            return (PairFooterBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 14198503);
        }
        return PairFooterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7522426)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7522426);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareDataJson = bundle.getString("share_data_gson");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7659625)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7659625);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header background is set here, while createTitleView later fills in the header
        // texts.
        binding.subPair.shareHeader.setBackgroundResource(R.drawable.akm);
        Context context = getContext();
        if (context == null) {
            // If the fragment is already detached, the application context is used so the colour
            // lookup below still has a context.
            context = MovieProApplication.getAppContext();
        }
        // The content area gets a solid colour with 15 dp rounding on the first two corners and
        // none on the last two.
        binding.subPair.contentLayout.setBackground(DrawableUtils.createSolidCornerDrawable(ContextCompat.getColor(context, R.color.kw),
            DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F), 0.0F, 0.0F));
        rankBinder = new RankViewBinder(getResources(), R.id.b9f, R.id.afl);
        GlobalBoxOffice globalBoxOffice = new Gson().fromJson(shareDataJson, GlobalBoxOffice.class);
        binding.subPair.nameText.setText(globalBoxOffice.marketBoxInfo.marketBoxOffice);
        binding.subPair.scoreText.setText(globalBoxOffice.marketBoxInfo.marketUnitDesc);
        View titleView = createTitleView(globalBoxOffice);
        // The title row uses a fixed height of 34 dp and the full width.
        binding.listLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34.0F)));
        // Rows come from list indices 1 up to at most 10, so index 0 is never drawn; for example,
        // 25 entries give rows 1 to 10, and 5 entries give rows 1 to 4.
        int size = Math.min(globalBoxOffice.list.size(), 11);
        for (int i = 1; i < size; i++) {
            View itemView = createItemView(i, globalBoxOffice);
            binding.listLayout.addView(itemView, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(), DensityUtils.dp2px(58.0F)));
        }
        // Posting to footerLayout runs the capture after the views just added have been through a
        // layout pass, so the bitmap contains them.
        binding.footerLayout.post(() -> shareImage());
    }

    private void shareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13678076)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13678076);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Bitmap bitmap = captureRootBitmap();
            // The bitmap is written to the path from getShareImagePath, the same path
            // onEventMainThread later hands to the activity.
            ShareUtils.saveImageAndNotify(0L, bitmap, ShareUtils.getShareImagePath(activity));
        }
    }

    public final View createTitleView(GlobalBoxOffice globalBoxOffice) {
        if (PatchProxy.isSupport(new Object[]{globalBoxOffice}, this, changeQuickRedirect, 6228323)) {
            return (View) PatchProxy.accessDispatch(new Object[]{globalBoxOffice}, this, changeQuickRedirect, 6228323);
        }
        // Besides returning the title row, this fills the header's date, title and summary texts
        // from shareData.
        binding.subPair.dateText.setText(globalBoxOffice.shareData.shareDateStr);
        binding.subPair.shareHeader.setHeaderTitle(globalBoxOffice.shareData.shareTitleStr);
        LinearLayout v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.a_l, binding.listLayout, false);
        // 标题
        List<IndexItem> indexList = globalBoxOffice.indexItems;
        // GlobalBoxAdapter fills the title row's column headers from the indexItems list, the same
        // list createItemView uses for the cell values.
        GlobalBoxAdapter.bindIndexItems(v, indexList);
        binding.subPair.summaryText.setText(globalBoxOffice.shareData.areaName + "票房榜");
        return v;
    }

    public final View createItemView(int position, GlobalBoxOffice globalBoxOffice) {
        if (PatchProxy.isSupport(new Object[]{position, globalBoxOffice}, this, changeQuickRedirect, 5241862)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, globalBoxOffice}, this, changeQuickRedirect, 5241862);
        }
        GlobalBoxVO obj = globalBoxOffice.list.get(position);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.o8, binding.listLayout, false);
        // The background alternates by position: odd rows such as 1 and 3 get R.drawable.ua, and
        // even rows such as 2 get R.drawable.jh.
        if (position % 2 != 0) {
            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.ua));
        } else {
            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.jh));
        }
        ((TextView) v.findViewById(R.id.c1y)).setTextColor(getResources().getColor(R.color.gm));

        ((TextView) v.findViewById(R.id.c1y)).setText(obj.name);

        final RoundImageView movieImage = v.findViewById(R.id.aup);
        if (!TextUtils.isEmpty(obj.movieImage)) {
            // When a poster path is present, the builder is given 29 and 40 for the image URL;
            // without one, the poster view is hidden.
            String imgUrl = ImageUrlBuilder.buildDefaultImageUrl(obj.movieImage, 29, 40);
            movieImage.setRadius(5.0F).
                setImageUrl(imgUrl).
                loadImage();
        } else {
            movieImage.setVisibility(View.GONE);
        }
        // The English-name line is shown only when enName is non-empty.
        if (!TextUtils.isEmpty(obj.enName)) {
            v.findViewById(R.id.c02).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.c02).setVisibility(View.GONE);
        }
        ((TextView) v.findViewById(R.id.c02)).setText(obj.enName);
        rankBinder.updateRankViews(position, (TextView) v.findViewById(R.id.b9f), (ImageView) v.findViewById(R.id.afl));
        // The name line is hidden only when name is empty and enName is not; if both are empty, it
        // stays visible.
        if (!TextUtils.isEmpty(obj.name) || TextUtils.isEmpty(obj.enName)) {
            v.findViewById(R.id.c1y).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.c1y).setVisibility(View.GONE);
        }
        Typeface mBoxContent = FontUtils.getTypeface(getActivity(), "fonts/maoyanheiti_light.otf");
        int margin = 24;
        // With more than two value cells, the two boxed columns get a 10 dp left margin instead of
        // 24 dp, so more cells fit in the row.
        if (obj.indexItemData.size() > 2) {
            margin = 10;
        }
        LinearLayout views = (LinearLayout) v.findViewById(R.id.cja);
        LinearLayout.LayoutParams boxLp = (LinearLayout.LayoutParams) views.findViewById(R.id.bw8).getLayoutParams();
        boxLp.leftMargin = DensityUtils.dp2px((float) margin);
        views.findViewById(R.id.bw8).setLayoutParams(boxLp);

        boxLp = (LinearLayout.LayoutParams) views.findViewById(R.id.bw_).getLayoutParams();
        boxLp.leftMargin = DensityUtils.dp2px((float) margin);
        views.findViewById(R.id.bw_).setLayoutParams(boxLp);

        List<IndexItem> indexList = globalBoxOffice.indexItems;
        // Cell i shows the value stored under the key of indexItems entry i + 1; for example, cell
        // 0 reads the key of entry 1, so entry 0 never supplies a cell.
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView textView = (TextView) views.getChildAt(i);
            textView.setTypeface(mBoxContent);
            if (i < obj.indexItemData.size()) {
                // When obj has a value for cell i but indexItems has no entry i + 1, the cell
                // keeps its text and visibility from the layout.
                if (i + 1 < indexList.size()) {
                    textView.setText(obj.indexItemData.get(indexList.get(i + 1).key).valueInfo);
                    textView.setTextColor(MovieChartUtils.parseColor(obj.indexItemData.get(indexList.get(i + 1).key).color));
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        // R.id.b9a is hidden in every row, and the c27 view follows obj.showNew.
        v.findViewById(R.id.b9a).setVisibility(View.GONE);
        if (obj.showNew) {
            v.findViewById(R.id.c27).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.c27).setVisibility(View.GONE);
        }
        return v;
    }

    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        if (PatchProxy.isSupport(new Object[]{shareStatusEvent}, this, changeQuickRedirect, 11466148)) {
            PatchProxy.accessDispatch(new Object[]{shareStatusEvent}, this, changeQuickRedirect, 11466148);
            return;
        }
        // The image saved by shareImage is passed on only if the host is one of these two
        // activities; any other host ignores the event.
        FragmentActivity activity = getActivity();
        if (activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    public final Bitmap captureRootBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4711515)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4711515);
        }
        // Only footerLayout is captured, measured with the R.color.un background colour passed to
        // captureMeasuredView.
        return ShotImageUtils.captureMeasuredView(binding.footerLayout, binding.footerLayout.getResources().getColor(R.color.un));
    }
}
