/*
 * Turns box-office ranking JSON passed in the fragment arguments into a list view and saves that
 * view as a share image. onCreate reads the JSON string. onViewCreated parses it into a
 * BoxMapShare, puts a header from createShareView above a MovieBoardAdapter on the root
 * RecyclerView, and schedules a capture. setShareBackground later draws the whole list into the
 * share image path through ShareUtils. A ShareStatusEvent arriving on RxEventBus then makes a
 * hosting ShareFragmentToImageActivity show that file, and onDestroy removes the bus registration.
 */
package com.sankuai.moviepro.modules.knb.page.share;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.NetMovieShareBinding;
import com.sankuai.moviepro.databinding.ListBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.h5sharedata.BoxMapShare;
import com.sankuai.moviepro.model.entities.movieboard.FillingAreaBox;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.movieboard.MovieBoardAdapter;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BoxMapShareFragnment extends ViewBindingFragment<ListBinding> {
    /**
     * Stays null when the fragment has no arguments, and onViewCreated then builds nothing,
     * registers nothing and schedules no capture.
     */
    public String shareDataGson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareDataGson = arguments.getString("share_data_gson_from_h5");
        }
    }

    @Override
    public ListBinding createBinding(ViewGroup container) {
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Registration in onViewCreated only happens when the JSON is non-empty, so unregistering
        // is made conditional to match.
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Called through RxEventBus. The event's content is not read, and only a
     * ShareFragmentToImageActivity host reacts; any other host ignores the event.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(shareDataGson)) {
            // Registration comes before parsing, so the early returns below leave the fragment
            // registered with no image ever saved; onDestroy still unregisters it.
            RxEventBus.getInstance().register(this);
            BoxMapShare boxMapShare = new Gson().fromJson(shareDataGson, BoxMapShare.class);
            if (boxMapShare == null) {
                return;
            }
            // Both the index columns and the data rows are required; if either list is empty the
            // RecyclerView gets no adapter and no capture is scheduled.
            if (ListUtils.isEmpty(boxMapShare.indexItems) || ListUtils.isEmpty(boxMapShare.dataList)){
                return;
            }
            MovieBoardAdapter movieBoardAdapter = new MovieBoardAdapter();
            // The header goes in as the adapter's header view, so it sits at the top of the list
            // and ends up in the captured image.
            movieBoardAdapter.addHeaderView(createShareView(boxMapShare));
            movieBoardAdapter.indexItems = boxMapShare.indexItems;
            movieBoardAdapter.setData(boxMapShare.dataList);
            binding.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
            binding.getRoot().setAdapter(movieBoardAdapter);
            scheduleBackgroundUpdate();
        }
    }

    public void scheduleBackgroundUpdate() {
        // The capture runs on the main thread 800 ms after posting, giving the adapter's rows time
        // to be laid out before the view is drawn.
        binding.getRoot().postDelayed(this::setShareBackground, 800);
    }


    /**
     * Fields that are empty keep the layout's defaults, except total box, date and subtitle, whose
     * views are hidden instead. Color strings go through Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    public final View createShareView(BoxMapShare boxMapShare) {
        NetMovieShareBinding shareBinding = NetMovieShareBinding.inflate(getLayoutInflater());
        shareBinding.shareHeader.setBackgroundResource(R.drawable.acf);
        if (!TextUtils.isEmpty(boxMapShare.title)) {
            shareBinding.shareHeader.setTitle(boxMapShare.title);
        }
        if (!TextUtils.isEmpty(boxMapShare.tableTitle)) {
            shareBinding.tvTitle.setText(boxMapShare.tableTitle);
        }
        if (!TextUtils.isEmpty(boxMapShare.targetDesc)) {
            shareBinding.tvInfo.setText(boxMapShare.targetDesc);
        }
        BoxMapShare.Totalbox totalBox = boxMapShare.totalBox;
        // Only a non-empty value shows the total; the unit is set without its own check, and one
        // color string is applied to both views.
        if (totalBox != null && !TextUtils.isEmpty(totalBox.value)) {
            shareBinding.tvName.setText(boxMapShare.totalBox.value);
            shareBinding.tvIntro.setText(boxMapShare.totalBox.unit);
            if (!TextUtils.isEmpty(boxMapShare.totalBox.color)) {
                shareBinding.tvName.setTextColor(Color.parseColor(boxMapShare.totalBox.color));
                shareBinding.tvIntro.setTextColor(Color.parseColor(boxMapShare.totalBox.color));
            }
        } else {
            shareBinding.tvName.setVisibility(View.GONE);
            shareBinding.tvIntro.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(boxMapShare.summaryInfoList)) {
            shareBinding.llShare.setVisibility(View.VISIBLE);
            // Each summary entry becomes one inflated row with weight 1, so entries share
            // llShare's width equally; three entries each get a third. The params are read after
            // addView, because a view inflated with a null parent gets its LinearLayout params
            // from the add.
            for (FillingAreaBox fillingAreaBox : boxMapShare.summaryInfoList) {
                View child = View.inflate(getContext(), R.layout.qj, null);
                APTextView title = child.findViewById(R.id.c1y);
                APTextView score = child.findViewById(R.id.c7l);
                APTextView unit = child.findViewById(R.id.c7g);
                title.setText(fillingAreaBox.name);
                score.setText(fillingAreaBox.value);
                unit.setText(fillingAreaBox.unit);
                shareBinding.llShare.addView(child);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                layoutParams.weight = 1;
            }
        }
        if (!TextUtils.isEmpty(boxMapShare.shareTimeTitle)) {
            shareBinding.tvDate.setText(boxMapShare.shareTimeTitle);
            if (!TextUtils.isEmpty(boxMapShare.shareTimeTitleColor)) {
                shareBinding.tvDate.setTextColor(Color.parseColor(boxMapShare.shareTimeTitleColor));
            }
        } else {
            shareBinding.tvDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(boxMapShare.shareTimeSubTitle)) {
            shareBinding.tvDateAndTime.setText(boxMapShare.shareTimeSubTitle);
            if (!TextUtils.isEmpty(boxMapShare.shareTimeSubTitleColor)) {
                shareBinding.tvDateAndTime.setTextColor(Color.parseColor(boxMapShare.shareTimeSubTitleColor));
            }
        } else {
            shareBinding.tvDateAndTime.setVisibility(View.GONE);
        }
        // Without fixedItem the column gets a fixed fallback label.
        if (!TextUtils.isEmpty(boxMapShare.fixedItem)) {
            shareBinding.tvTime.setText(boxMapShare.fixedItem);
        } else {
            shareBinding.tvTime.setText("影片");
        }
        if (!ListUtils.isEmpty(boxMapShare.indexItems)) {
            shareBinding.llContainer.setVisibility(View.VISIBLE);
            // Child 0 of llContainer is left alone, and child i takes indexItems[i-1]. With four
            // children and two index items, children 1 and 2 are filled and child 3 keeps its
            // layout text.
            for (int i = 1; i < shareBinding.llContainer.getChildCount(); i++) {
                TextView tv = (TextView) shareBinding.llContainer.getChildAt(i);
                if (i <= boxMapShare.indexItems.size()) {
                    IndexItems indexItem = boxMapShare.indexItems.get(i - 1);
                    tv.setText(indexItem.name);
                    if (!TextUtils.isEmpty(indexItem.color)) {
                        tv.setTextColor(Color.parseColor(indexItem.color));
                    }
                    // A zero ratio keeps the layout width. Otherwise the width is the ratio times
                    // the screen width: 0.25 on a 1080 px screen gives 270 px.
                    if (indexItem.widthRatio != 0) {
                        int width = (int) (indexItem.widthRatio * DensityUtils.getScreenWidth());
                        tv.getLayoutParams().width = width;
                    }
                }
            }
        }
        return shareBinding.getRoot();
    }

    private void setShareBackground() {
        // Capture is skipped when binding is null. Otherwise the measured list is drawn over the
        // R.color.ui background and saved to the same path that onEventMainThread later shows.
        if (binding != null) {
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureMeasuredView(binding.getRoot(), binding.getRoot().getResources().getColor(R.color.ui)), ShareUtils.getShareImagePath(getContext()));
        }
    }


}
