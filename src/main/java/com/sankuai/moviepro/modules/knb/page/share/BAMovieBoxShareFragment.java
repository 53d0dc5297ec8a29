/*
 * Renders a filing-area box office ranking from JSON passed in the arguments, then saves a
 * screenshot of it for sharing. onCreate keeps the JSON string, and onViewCreated parses it into
 * BABoxData, builds a header, the movie rows and a footer into the binding's root list, and
 * schedules a capture 800 ms later. The capture is saved to the share image path, and a
 * ShareStatusEvent from RxEventBus makes a ShareFragmentToImageActivity host show the image from
 * that path. The event bus registration made in onViewCreated is released in onDestroy.
 */
package com.sankuai.moviepro.modules.knb.page.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ListBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BABoxData;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.model.entities.movieboard.FillingAreaBox;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.movieboard.MovieBoardAdapter;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.share.ShareHeaderStyleOneBlock;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class BAMovieBoxShareFragment extends ViewBindingFragment<ListBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BABoxData boxData;
    public String shareDataGson;

    @Override
    public String getFragmentName() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 14453924)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, 14453924);
        }
        // Fixed page identifier; the literal is returned as is.
        return "c_moviepro_o9gnkbpf";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public ListBinding createBinding(ViewGroup viewGroup) {
        Object[] params = {viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 11649611)) {
            return (ListBinding) PatchProxy.accessDispatch(params, this, redirect, 11649611);
        }
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] params = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 2782694)) {
            PatchProxy.accessDispatch(params, this, redirect, 2782694);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only stores the raw string; parsing waits until onViewCreated.
            this.shareDataGson = arguments.getString("share_data_gson");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] params = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 15906442)) {
            PatchProxy.accessDispatch(params, this, redirect, 15906442);
            return;
        }
        super.onViewCreated(view, bundle);
        // An empty or absent string leaves boxData null, and the method returns before the event
        // bus registration and before any list setup.
        if (!TextUtils.isEmpty(this.shareDataGson)) {
            this.boxData = new Gson().fromJson(this.shareDataGson, BABoxData.class);
        }
        if (this.boxData == null) {
            return;
        }
        // Registration happens before the list check, so a fragment with empty index items or
        // movies still receives ShareStatusEvent but schedules no capture.
        RxEventBus.getInstance().register(this);
        BABoxData data = this.boxData;
        List<IndexItems> indexItems = data.indexItems;
        List<BAMovie> movieList = data.movieList;
        // The adapter gets both lists only when both are non-empty; otherwise the list stays
        // without an adapter and nothing is captured.
        if (!ListUtils.isEmpty(indexItems) && !ListUtils.isEmpty(movieList)) {
            MovieBoardAdapter movieBoardAdapter = new MovieBoardAdapter();
            movieBoardAdapter.addHeaderView(createBoxView(this.boxData));
            movieBoardAdapter.indexItems = indexItems;
            movieBoardAdapter.setData(movieList);
            if (!TextUtils.isEmpty("*所有数据来自国家电影局电影备案公示")) {
                movieBoardAdapter.addFooterView(createFooterView("*所有数据来自国家电影局电影备案公示"));
            }
            // Calling setLayoutManager and setAdapter on getRoot() requires the ListBinding root
            // to be a RecyclerView.
            binding.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
            binding.getRoot().setAdapter(movieBoardAdapter);
            // Scheduled last, after the adapter is attached, so the delayed capture sees the
            // header, rows and footer.
            scheduleWatermark();
        }
    }

    @Override
    public void onDestroy() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 7947510)) {
            PatchProxy.accessDispatch(params, this, redirect, 7947510);
            return;
        }
        // The isRegistered check is needed because onViewCreated can return before registering,
        // for example when the JSON is empty.
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] params = {shareStatusEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3709281)) {
            PatchProxy.accessDispatch(params, this, redirect, 3709281);
            return;
        }
        FragmentActivity activity = getActivity();
        // Hosts other than ShareFragmentToImageActivity ignore the event.
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    /**
     * Builds the header for the list: the title, one weighted cell per filing area, the column
     * labels and the share header block. Views are looked up by id in R.layout.a87, so that layout
     * must contain each of them.
     */
    public final View createBoxView(BABoxData data) {
        Object[] params = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        int i = 1;
        if (PatchProxy.isSupport(params, this, redirect, 10848865)) {
            return (View) PatchProxy.accessDispatch(params, this, redirect, 10848865);
        }
        View boxView = LayoutInflater.from(getContext()).inflate(R.layout.a87, (ViewGroup) null);
        TextView titleView = (TextView) boxView.findViewById(R.id.kj);
        titleView.setText(data.title);
        if (!ListUtils.isEmpty(data.filingAreaBoxList)) {
            for (FillingAreaBox fillingAreaBox : data.filingAreaBoxList) {
                View areaItemView = View.inflate(getContext(), R.layout.qj, null);
                APTextView nameView = (APTextView) areaItemView.findViewById(R.id.c1y);
                APTextView valueView = (APTextView) areaItemView.findViewById(R.id.c7l);
                APTextView unitView = (APTextView) areaItemView.findViewById(R.id.c7g);
                nameView.setText(fillingAreaBox.name);
                valueView.setText(fillingAreaBox.value);
                unitView.setText(fillingAreaBox.unit);
                ((LinearLayout) boxView.findViewById(R.id.alb)).addView(areaItemView);
                ((LinearLayout.LayoutParams) areaItemView.getLayoutParams()).weight = 1.0f;
            }
        }
        LinearLayout linearLayout = (LinearLayout) boxView.findViewById(R.id.bpz);
        ((TextView) linearLayout.findViewById(R.id.tv_title)).setText("影片");
        // Child 0 is the title column, and child i takes indexItems[i - 1]. With four children and
        // two items, children 1 and 2 are labeled, and child 3 keeps its layout text.
        if (!ListUtils.isEmpty(data.indexItems)) {
            // The first child is the title column; the following ones show the index items in order.
            while (i < linearLayout.getChildCount()) {
                TextView indexView = (TextView) linearLayout.getChildAt(i);
                if (i <= data.indexItems.size()) {
                    IndexItems indexItems = data.indexItems.get(i - 1);
                    indexView.setText(indexItems.name);
                    if (!TextUtils.isEmpty(indexItems.color)) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, which would abort building the header.
                        indexView.setTextColor(Color.parseColor(indexItems.color));
                    }
                }
                i++;
            }
        }
        ((ShareHeaderStyleOneBlock) boxView.findViewById(R.id.a7p)).setTimeInfo(data.shareUpdateInfo);
        ((ShareHeaderStyleOneBlock) boxView.findViewById(R.id.a7p)).setTitle("备案地影片票房榜");
        return boxView;
    }

    /**
     * Posts the capture on the root view's queue to run after 800 ms; the call itself returns at
     * once.
     */
    public void scheduleWatermark() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 10976112)) {
            PatchProxy.accessDispatch(params, this, redirect, 10976112);
        } else {
            this.binding.getRoot().postDelayed(() -> applyShareWatermark(), 800L);
        }
    }

    /**
     * Checks binding when the delayed task runs and skips the capture if it is null.
     */
    private void applyShareWatermark() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 7564204)) {
            PatchProxy.accessDispatch(params, this, redirect, 7564204);
            return;
        }
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            // Draws the list root onto a bitmap with background R.color.ui and saves it to the
            // share image path; the ShareStatusEvent handler reads the image back from this same
            // path.
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureMeasuredView(((ListBinding) viewBinding).getRoot(), ((ListBinding) viewBinding).getRoot().getResources().getColor(R.color.ui)), ShareUtils.getShareImagePath(getContext()));
        }
    }

    /**
     * Builds a full-width, horizontally centered 11sp caption with 15 dp top and 30 dp bottom
     * padding, using the root view's context for colors.
     */
    public final View createFooterView(String text) {
        Object[] params = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3524703)) {
            return (View) PatchProxy.accessDispatch(params, this, redirect, 3524703);
        }
        Context context = binding.getRoot().getContext();
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(30.0f));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.i_));
        textView.setTextSize(11.0f);
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
        textView.setText(text);
        return textView;
    }
}
