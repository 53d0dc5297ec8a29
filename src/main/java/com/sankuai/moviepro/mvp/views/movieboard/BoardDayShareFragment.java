/*
 * Builds a box-office ranking card and turns it into a shareable image. The fragment gets a JSON
 * payload, a title and a mode through its arguments. onCreate parses the payload into either a
 * daily box list (modes 0 and 1) or a presale list (mode 2). onViewCreated sizes the header, body
 * and footer, then calls bindData, whose BoxAdapter shows at most ten rows reshaped by
 * BoxViewHolder into three columns. 400 ms later the card is captured to the share image file, and
 * onEventMainThread hands that file's path to the host activity.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.NetMovieShareBinding2;
import com.sankuai.moviepro.databinding.RoundCoverItemBinding;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.entities.board.MoviePreSellSumVO;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.base.ViewBindingFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 单日票房、首日票房及首映日预售排名分享
 */
public class BoardDayShareFragment extends ViewBindingFragment<NetMovieShareBinding2> {
    /**
     * Checked at the top of every method in this class. When PatchProxy supports the call, the
     * dispatched result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shareTitle;
    /**
     * Only one of these two lists is filled by onCreate, chosen by type; the other stays null.
     */
    private CurrentDayBoxList currentDayBoxList;
    private MoviePreSaleBoxList moviePreSaleBoxList;
    /**
     * Display mode taken from the arguments: 0 is single-day box office, 1 is first-day box
     * office, 2 is premiere-day presale. Any value other than 2 is parsed as a daily list. It
     * stays 0 when no arguments were set.
     */
    private int type;
    /**
     * Passed to DensityUtils with every sized part of the card: body top margin, header height,
     * row height, poster size and the footer zoom. Changing it rescales the whole card together.
     */
    private float scaleRatio;

    private String shareDataGson;

    public BoardDayShareFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9540457)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9540457);
            return;
        }
        // Only the constructor gives scaleRatio its value of 0.8.
        scaleRatio = 0.8f;
    }

    /**
     * The argument keys written here must match the ones read back in onCreate. The shape of
     * shareData must match type: CurrentDayBoxList JSON for 0 or 1, MoviePreSaleBoxList JSON for
     * 2.
     */
    public static BoardDayShareFragment newInstance(String shareData, String title, int type) {
        Object[] objArr = {shareData, title, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8491943)) {
            return (BoardDayShareFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8491943);
        }
        BoardDayShareFragment fragment = new BoardDayShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("share_data_gson", shareData);
        bundle.putInt("type", type);
        bundle.putString("share_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the card from the fragment's own layout inflater through the one-argument inflate,
     * so parent is not used.
     */
    @Override
    public NetMovieShareBinding2 createBinding(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13165461) ? (NetMovieShareBinding2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13165461) : NetMovieShareBinding2.inflate(getLayoutInflater());
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Builds three column headers, where only the middle one depends on type. It then sets the
     * body's scaled top margin, installs the adapter and fixes the column widths. The headers are
     * read by index 0 to 2, so type must be 0, 1 or 2. For example, type 2 gives "影片", "首映日预售",
     * "上榜日期". Call it only after binding and the parsed lists exist, as onViewCreated does.
     */
    public final void bindData(NetMovieShareBinding2 binding, int type) {
        Object[] objArr = {binding, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2174337)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2174337);
            return;
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("影片");
        switch (type) {
            case 0:
                titleList.add("单日票房");
                break;
            case 1:
                titleList.add("首日票房");
                break;
            case 2:
                titleList.add("首映日预售");
                break;
        }
        titleList.add("上榜日期");

        //调整内容视图的顶部边距，使其根据缩放比例增加顶部边距
        ConstraintLayout.LayoutParams bodyLp = (ConstraintLayout.LayoutParams) binding.bodyView.getLayoutParams();
        bodyLp.topMargin = DensityUtils.dp2pxScaled((float) 120, this.scaleRatio);

        //设置内容标题
        binding.bodyView.setContentLogoTitle("票房排名");

        //设置列标题
        binding.bodyView.contentBinding.firstText.setText(titleList.get(0));
        binding.bodyView.contentBinding.secondText.setText(titleList.get(1));
        binding.bodyView.contentBinding.thirdText.setText(titleList.get(2));

        // The daily list is used when present. If neither list was parsed, no adapter is set and
        // the body shows no rows.
        if (this.currentDayBoxList != null) {
            //为内容视图提供数据
            binding.bodyView.contentBinding.recyclerView.setAdapter(new BoxAdapter(currentDayBoxList.data, null));
        } else if (moviePreSaleBoxList != null) {
            binding.bodyView.contentBinding.recyclerView.setAdapter(new BoxAdapter(null, moviePreSaleBoxList.list));
        }

        //调整列宽度
        adjustColumnWeights();
    }

    /**
     * Sets the header columns to percent widths of 0.333, 0.30 and 0.37 of their parent. The first
     * and third values must stay equal to the itemLayout (0.333) and textTwo (0.37) widths set in
     * BoxViewHolder, so the headers line up with the row cells. The params are changed in place
     * without setLayoutParams, so the change depends on a later layout pass.
     */
    public final void adjustColumnWeights() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15570593)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15570593);
            return;
        }

        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.bodyView.contentBinding.firstText.getLayoutParams();
        params1.matchConstraintPercentWidth = 0.333f;

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.bodyView.contentBinding.secondText.getLayoutParams();
        params2.matchConstraintPercentWidth = 0.30f;

        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) binding.bodyView.contentBinding.thirdText.getLayoutParams();
        params3.matchConstraintPercentWidth = 0.37f;
    }

    /**
     * An inner class, so it reads the enclosing fragment's type and scaleRatio. The fragment's
     * type, not which list is non-null, decides which list getItemCount counts and which branch
     * onBindViewHolder tries first.
     */
    public class BoxAdapter extends RecyclerView.Adapter<BoxViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<CurrentDayBox> boxes;
        private List<MoviePreSellSumVO> preSells;

        public BoxAdapter(List<CurrentDayBox> boxes, List<MoviePreSellSumVO> preSells) {
            Object[] objArr = {BoardDayShareFragment.this, boxes, preSells};
            ChangeQuickRedirect changeQuickRedirect = BoxAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9148676)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9148676);
                return;
            }
            this.boxes = boxes;
            this.preSells = preSells;
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = BoxAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13889742)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13889742)).intValue();
            }
            // Mode 2 counts preSells and every other mode counts boxes, capped at 10. For example,
            // 25 entries give 10 rows, 7 give 7, and a null list gives 0.
            if (type != 2) {
                if (boxes == null) {
                    return 0;
                }
                if (boxes.size() > 10) {
                    return 10;
                }
                return boxes.size();
            }
            if (preSells == null) {
                return 0;
            }
            if (preSells.size() > 10) {
                return 10;
            }
            return preSells.size();
        }

        @NonNull
        @Override
        public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = {parent, Integer.valueOf(viewType)};
            ChangeQuickRedirect changeQuickRedirect = BoxAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14421161)) {
                return (BoxViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14421161);
            }
            // Inflates the row with no parent, so its layout params are built here. The height is
            // 70 dp in pixels, passed with scaleRatio to DensityUtils.scale, so every row gets the
            // same fixed height.
            View v = View.inflate(parent.getContext(), R.layout.a8m, null);
            ViewGroup.MarginLayoutParams bodyItemLps = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //调整条目高度
            int itemHeight = DensityUtils.scale(DensityUtils.dp2px(70.0f), scaleRatio);
            bodyItemLps.height = itemHeight;
            v.setLayoutParams(bodyItemLps);
            return new BoxViewHolder(RoundCoverItemBinding.bind(v));
        }

        @Override
        public void onBindViewHolder(@NonNull BoxViewHolder holder, int position) {
            String posterUrl, movieName, amount;
            String dateTime = "";
            Object[] objArr = {holder, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = BoxAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11163922)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11163922);
                return;
            }
            // Daily rows show dailyBoxDesc and showDate. Presale rows show preSumBoxDesc, with the
            // date description and week description joined by one space. If neither branch
            // applies, the method returns and the row keeps whatever it showed before.
            if (type != 2 && boxes != null) {
                CurrentDayBox box = boxes.get(position);
                posterUrl = box.imageUrl;
                movieName = box.movieName;
                amount = box.dailyBoxDesc;
                dateTime = box.showDate;
            } else if (preSells != null) {
                MoviePreSellSumVO preSellVo = preSells.get(position);
                posterUrl = preSellVo.imageUrl;
                movieName = preSellVo.movieName;
                amount = preSellVo.preSumBoxDesc;
                dateTime = preSellVo.showDateDesc + " " + preSellVo.showDateWeekDesc;
            } else {
                return;
            }

            // With a URL, the image request asks for the same scaled 40 by 55 dp size that
            // BoxViewHolder gives the poster view, drawn with rounded corners, a 0.5 dp border and
            // a placeholder. Without a URL, the cover is filled with a plain color resource.
            if (!TextUtils.isEmpty(posterUrl)) {
                holder.binding.coverImage.setRadius(3.0f).setPlaceholderResId(R.drawable.alq);
                holder.binding.coverImage.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));
                int[] size = {DensityUtils.dp2pxScaled((float) 40, scaleRatio), DensityUtils.dp2pxScaled((float) 55, scaleRatio)};
                holder.binding.coverImage.setImageUrl(ImageUrlBuilder.buildSizedUrl(posterUrl, true, size)).loadImage();
            } else {
                holder.binding.coverImage.setImageResource(R.color.kw);
            }

            // Two-digit ranks get smaller text. Position 9 shows "10" at 7 sp with 1 dp left
            // padding, while positions 0 to 8 show "1" to "9" at 8 sp with 3 dp. Since
            // getItemCount caps the list at 10, "10" is the only two-digit rank. Both branches set
            // size and padding because holders are reused.
            if (position > 8) {
                holder.binding.subtitleText.setTextSize(7f);
                holder.binding.subtitleText.setPadding(DensityUtils.dp2px(1f), 0, 0, 0);
            } else {
                holder.binding.subtitleText.setTextSize(8f);
                holder.binding.subtitleText.setPadding(DensityUtils.dp2px(3f), 0, 0, 0);
            }

            holder.binding.subtitleText.setText(Integer.toString(position + 1));
            // Ranks 1, 2 and 3 each get their own badge background; every other rank shares one.
            switch (position + 1) {
                case 1:
                    holder.binding.subtitleText.setBackgroundResource(R.drawable.aku);
                    break;
                case 2:
                    holder.binding.subtitleText.setBackgroundResource(R.drawable.akv);
                    break;
                case 3:
                    holder.binding.subtitleText.setBackgroundResource(R.drawable.akw);
                    break;
                default:
                    holder.binding.subtitleText.setBackgroundResource(R.drawable.aky);
                    break;
            }

            //影片名称占满横向
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.binding.textFive.getLayoutParams();
            // 0 is ConstraintLayout's parent id, so the right edge is tied to the parent.
            // rightToLeft also ties it to the left of R.id.a9p. These params are reapplied on
            // every bind.
            params.rightToRight = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.rightToLeft = R.id.a9p;

            // textFive carries the name, titleText the amount and textTwo the date, matching the
            // header order set in bindData.
            holder.binding.textFive.setText(movieName);
            holder.binding.titleText.setText(amount);
            holder.binding.textTwo.setText(dateTime);

        }

    }

    /**
     * Reshapes the shared cover-item row once per created view, in the constructor rather than on
     * each bind. The date shows on one line at 0.37 width. The amount is right-aligned to the left
     * of R.id.bbb. The name may use two lines. The poster column is 0.333 wide. textFour and
     * contentLayout are hidden.
     */
    public class BoxViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundCoverItemBinding binding;

        public BoxViewHolder(@NonNull RoundCoverItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Object[] objArr = {BoardDayShareFragment.this, itemBinding};
            ChangeQuickRedirect changeQuickRedirect = BoxViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2777477)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2777477);
                return;
            }
            this.binding = itemBinding;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemBinding.textTwo.getLayoutParams();
            itemBinding.textTwo.setVisibility(View.VISIBLE);
            itemBinding.textTwo.setLines(1);
            params.matchConstraintPercentWidth = 0.37f;

            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) itemBinding.titleText.getLayoutParams();
            titleParams.rightToLeft = R.id.bbb;
            itemBinding.titleText.setGravity(Gravity.RIGHT);

            itemBinding.textFive.setLines(2);
            ConstraintLayout.LayoutParams params5 = (ConstraintLayout.LayoutParams) itemBinding.textFive.getLayoutParams();
            // Ties the name's top and bottom to the parent (id 0) with zero margins, which centers
            // the two-line name vertically in the fixed-height row.
            params5.topToTop = 0;
            params5.bottomToBottom = 0;
            params5.topMargin = 0;
            params5.bottomMargin = 0;

            ConstraintLayout.LayoutParams itemParams = (ConstraintLayout.LayoutParams) itemBinding.itemLayout.getLayoutParams();
            itemParams.matchConstraintPercentWidth = 0.333f;

            itemBinding.textFour.setVisibility(View.GONE);

            //设置海报尺寸
            ViewGroup.MarginLayoutParams coverLps = (ConstraintLayout.LayoutParams) itemBinding.coverImage.getLayoutParams();
            // Must match the size requested for the poster image in onBindViewHolder, so the
            // loaded bitmap fits the view.
            coverLps.width = DensityUtils.dp2pxScaled(40, scaleRatio);
            coverLps.height = DensityUtils.dp2pxScaled(55, scaleRatio);

            itemBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13123731)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13123731);
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments, the fields keep their defaults: the title and payload stay null and
        // type stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareDataGson = bundle.getString("share_data_gson");
            type = bundle.getInt("type");
            shareTitle = bundle.getString("share_title");
        }
        // The type field is read here. The local Type variable shadows it only inside each branch.
        // If shareDataGson is null, Gson returns null, both lists stay null and the body is left
        // empty.
        if (type != 2) {
            Type type = new TypeToken<CurrentDayBoxList>() {
            }.getType();
            currentDayBoxList = new Gson().fromJson(shareDataGson, type);
        } else {
            Type type = new TypeToken<MoviePreSaleBoxList>() {
            }.getType();
            moviePreSaleBoxList = new Gson().fromJson(shareDataGson, type);
        }
    }

    /**
     * Ignores the event's content and passes the saved share image path to the host.
     * FloatWindowActivity loads it as a screenshot, and ShareFragmentToImageActivity shows it as a
     * bitmap. The two checks are independent, and any other host gets nothing.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2865262)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2865262);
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = BoardDayShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6776612)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6776612);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams lp = binding.layout.getLayoutParams();
        // The card's width is the screen width minus 64 dp. For example, if dp2px(64) returns 192,
        // a 1080 px wide screen gives an 888 px card.
        lp.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(64.0f);
        binding.layout.setLayoutParams(lp);
        binding.headerView.setTitle(shareTitle);
        // The header's time text is the daily list's updateTime, or the presale list's
        // updateTimeDesc in mode 2. It stays empty when the list is null or the field is empty.
        String summary = "";
        if (type != 2) {
            // 设置更新时间
            if (currentDayBoxList != null && !TextUtils.isEmpty(currentDayBoxList.updateTime)) {
                summary = currentDayBoxList.updateTime;
            }
        } else {
            // 设置更新时间
            if (moviePreSaleBoxList != null && !TextUtils.isEmpty(moviePreSaleBoxList.updateTimeDesc)) {
                summary = moviePreSaleBoxList.updateTimeDesc;
            }
        }
        binding.headerView.setTimeStr(summary);
        //设置头部高度
        int headerHeight = DensityUtils.dp2pxScaled((float) 186, scaleRatio);
        binding.headerView.getLayoutParams().height = headerHeight;
        //设置尾部放大系数
        binding.footerView.setZoomParam(scaleRatio);
        // Runs after the header is set up; it needs the lists parsed in onCreate.
        bindData(binding, type);

        // Posted on a Handler created here on the main thread, so the capture runs 400 ms after
        // this method, once the layout above has been applied. The null check skips the capture
        // when binding or its layout is null by the time the delay ends. The captured card, with
        // its background, is saved to the same path that onEventMainThread later passes to the
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(binding == null || binding.layout == null)) {
                    ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(binding.layout), ShareUtils.getShareImagePath(getActivity()));
                }
            }
        }, 400);
    }
}
