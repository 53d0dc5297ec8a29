/*
 * Renders an image of web series share data and saves it as a picture for sharing. onCreate turns
 * the "share_data_gson" argument into NetMovieShareData. onViewCreated sizes the content, header
 * and body, fills them, and sets every scaled dimension through the 0.8 scale. About 400ms later
 * it captures the content view as a bitmap and saves it to the share image path. When a
 * ShareStatusEvent arrives, a FloatWindowActivity or ShareFragmentToImageActivity host loads the
 * image from that same path.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.databinding.NetMovieShareBinding3;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieShareData;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareBodyView;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;

import java.lang.reflect.Type;

/**
 * 网剧数据的分享图页面
 */

public class NetMovieShareFragment extends ViewBindingFragment<NetMovieShareBinding3> {


    public NetMovieShareFragment() {
        // The scale field has no initializer, so this 0.8 stays in place. Every dp2pxWithScale and
        // scaledTextSize call here shrinks sizes to 80%.
        scale = 0.8f;
    }

    public static NetMovieShareFragment newInstance(String shareDataGson) {
        NetMovieShareFragment fragment = new NetMovieShareFragment();
        Bundle bundle = new Bundle();
        // Read back in onCreate under the same key.
        bundle.putString("share_data_gson", shareDataGson);
        fragment.setArguments(bundle);
        return fragment;
    }

    public float scale;
    public NetMovieShareData shareData;
    public String shareGson;

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public NetMovieShareBinding3 createBinding(ViewGroup viewGroup) {
        return NetMovieShareBinding3.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            shareGson = arg.getString("share_data_gson");
        }
        Type type = new TypeToken<NetMovieShareData>() {
        }.getType();
        // If no argument was set, shareGson is null; Gson then yields null, and onViewCreated
        // skips all data filling.
        shareData = new Gson().fromJson(shareGson, type);
    }

    /**
     * Type 4 is the cumulative page, which hides the cutoff line. A realTimeStr of 0 on other
     * pages leaves the title as the layout defines it.
     */
    public void updateRealTimeText() {
        //第一种情况：realTimeStr != 0 realStr有值 需要显示
        if (shareData.currentPageType == 4) {
            //累计页面，不显示数据截至时间
            binding.title.setVisibility(View.GONE);
            return;
        }
        if (shareData.realTimeStr != 0) {
            binding.title.setText("数据截至" + DateUtils.formatMillis(shareData.realTimeStr, DateUtils.DATE_TIME_FORMAT));
            binding.title.setTextSize(DensityUtils.scaledTextSize(11f, scale));
            // The margins are changed on the live params object without a new setLayoutParams
            // call, so they take effect at the next layout pass.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
            lp.leftMargin = DensityUtils.dp2pxWithScale(15f, scale);
            lp.topMargin = DensityUtils.dp2pxWithScale(8f, scale);
        }
    }

    /**
     * Picks body margins and whether the header or the body carries the selection/platform info.
     * If netMovieData is null, nothing in the body is filled.
     */
    public final void fillMovieSection() {
        NetMovieShareBodyView viewBind = binding.body;
        viewBind.setContentLogoTitle(shareData.contentTitleStr);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) viewBind.getLayoutParams();

        //区分剧总播 info
        if (shareData.netMovieData != null) {
            if (!TextUtils.isEmpty(shareData.netMovieData.midpartValue)) {
                //热播网剧
                viewBind.setTotalAndUnit(shareData.netMovieData.midpartValue,
                        shareData.netMovieData.midpartUnit);
                //调节 in 布局之间的关系
                layoutParams.topMargin = DensityUtils.dp2pxWithScale(64 + 36, scale);
                //bottom 信息栏目
                viewBind.setBottomItems(shareData.selectList, shareData.platStr, shareData.platLogo);
                // Only the hot-series branch swaps the header background.
                binding.header.setBackgroundResource(R.drawable.akr);
            } else {
                if (shareData.currentPageType == 4) {
                    //累计榜单
                    if (ListUtils.isEmpty(shareData.selectList) &&
                            TextUtils.isEmpty(shareData.platStr)) {
                        layoutParams.topMargin = DensityUtils.dp2pxWithScale(118, scale);
                    } else {
                        layoutParams.topMargin = DensityUtils.dp2pxWithScale(152, scale);
                    }
                } else {
                    //非累计 非热播网容
                    layoutParams.topMargin = DensityUtils.dp2pxWithScale(136, scale);
                }
                //未截至到总播 header填充
                binding.header.setInfoList(shareData.selectList, shareData.platStr, shareData.platLogo);
            }

            // Runs in both branches after the margins are set.
            viewBind.setData(shareData.currentPageType, shareData.netMovieData);
            viewBind.setInfoBoxes(shareData.netMovieData, shareData.currentPageType,
                    shareData.isAllPlat);
        }
    }

    public final void updateHeaderTitle() {
        NetMovieShareHeaderView viewBind = binding.header;
        viewBind.setTitle(shareData.title);
        if (shareData.currentPageType == 4) {
            //累计榜单页面，需要显示日期
            viewBind.setTimeLong(shareData.realTimeStr);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams params = binding.content.getLayoutParams();
        // Content width is the screen minus 64dp. For example, 1080 − 192 = 888px at a density
        // where 64dp is 192px.
        params.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(64f);
        binding.content.setLayoutParams(params);

        boolean isMidpart = false;
        if (shareData != null && shareData.netMovieData != null &&
                !TextUtils.isEmpty(shareData.netMovieData.midpartValue)) {
            isMidpart = true;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.header.getLayoutParams();
        // The hot-series header is 65 + 112 + 38 + 35 = 250dp before scaling; the other header is
        // 186dp. Both are scaled by 0.8.
        if (isMidpart) {
            lp.height = DensityUtils.dp2pxWithScale(65 + 112 + 38 + 35, scale);
        } else {
            lp.height = DensityUtils.dp2pxWithScale(186, scale);
        }
        if (shareData != null) {
            updateHeaderTitle();
            fillMovieSection();
        }
        //填充一些 底部信息
        binding.footer.setZoomParam(scale);
        if (shareData != null) {
            updateRealTimeText();
        }

        // The delay lets layout apply the sizes and margins set above before capture. The null
        // checks skip capture if the binding or content is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                if (binding.content == null) {
                    return;
                }
                Bitmap bitmap = ShotImageUtils.captureViewWithBackground(binding.content);
                // Writes to the same path that onEventMainThread later reads.
                ShareUtils.saveImageAndNotify(0L, bitmap, ShareUtils.getShareImagePath(getActivity()));
            }
        }, 400);
    }

    /**
     * 截屏直接回调的方法
     */
    public void onEventMainThread(ShareStatusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

}
