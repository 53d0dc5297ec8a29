/*
 * Shows a bottom-anchored dialog that loads one movie's marketing events for a date range and
 * lists them as a timeline under an optional summary header. onCreate reads the arguments that
 * newInstance packed and builds the subscription set and data use case. onCreateView then inflates
 * the layout, the adapter and the header, and onViewCreated starts loadData. The request result
 * fills shared fields (the latest info, the released flag, the first and last event times) that
 * bindHeader and EventAdapter read while binding, and loadState with updateState switches between
 * the loading, error and list views. A KnbNavigator must be supplied through setJsBridge before
 * any link click opens something.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MarketEventInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.wbdetail.MetricItemView;
import com.sankuai.moviepro.views.block.wbdetail.MetricsBlockData;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrawableTextSpan;
import com.sankuai.moviepro.views.customviews.textview.GradientShapeDrawable;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.RichTextUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MovieMarketingDialog extends DialogFragment {

    public View errorView, loadingView, topSpaceView;
    public RecyclerView eventList;
    // 1: loading, 2: error, 3: loaded
    public int loadState = 1;
    /**
     * Request parameters copied from the arguments in onCreate; each keeps its default (0 or null)
     * when the dialog was created without arguments.
     */
    public long movieId;
    public String startDate, endDate;
    public CompositeSubscription subscriptions;
    public NewHostUsecase dataUsecase;
    /**
     * Copied from the latest result before the header and rows are bound, since both pick their
     * colours and backgrounds from it.
     */
    public boolean released;
    public FrameLayout containerLayout;
    public ImageView closeButton;
    public View headerView;
    public APTextView dateText;
    public APTextView releaseDescText;
    public APTextView timeSlotText;
    public LinearLayout wishContainer;
    public RelativeLayout bottomLayout;
    public EventAdapter eventAdapter;
    public int dateType;
    public int cityId;
    public int cityTier;
    public TextView titleText;
    /**
     * Times of the first and last event in the latest result; rows compare their own time against
     * these with equals, so every row sharing the first or last time is treated as an end of the
     * timeline.
     */
    public String lastEventTime;
    public String firstEventTime;
    /**
     * Stays null until setJsBridge is called; while null, the marketing button and event clicks
     * open nothing.
     */
    public KnbNavigator jsBridge;
    /**
     * Most recent non-null result; the marketing button reads its jump URL at click time, not when
     * the result arrives.
     */
    public MarketEventInfo marketEventInfo;

    /**
     * Packs the request parameters into the arguments bundle under the keys onCreate reads back;
     * the currentDate parameter becomes the end of the range under key "end".
     */
    public static MovieMarketingDialog newInstance(long movieId, int dateType, int cityId, int cityTier, String startDate, String currentDate) {
        Bundle bundle = new Bundle();
        bundle.putString("start", startDate);
        bundle.putString("end", currentDate);
        bundle.putLong("id", movieId);
        bundle.putInt("type", dateType);
        bundle.putInt("cityId", cityId);
        bundle.putInt("cityTier", cityTier);
        MovieMarketingDialog fragment = new MovieMarketingDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Looks up the header views inside the separately inflated header layout; must run before
     * bindHeader, which writes into these fields.
     */
    public final void bindViews(View inflate) {
        releaseDescText = inflate.findViewById(R.id.tv_title);
        dateText = inflate.findViewById(R.id.bxe);
        wishContainer = inflate.findViewById(R.id.am3);
        bottomLayout = inflate.findViewById(R.id.bck);
        timeSlotText = inflate.findViewById(R.id.bxg);
    }

    /**
     * Looks up the main layout's views, styles the marketing button and sets click handlers;
     * onCreateView calls it before using eventList and containerLayout.
     */
    public final void initViews(View view) {
        titleText = view.findViewById(R.id.bxr);
        errorView = view.findViewById(R.id.bja);
        topSpaceView = view.findViewById(R.id.bic);
        // Replaces the error text's layout params to give it 5dp above and 10dp below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp(5);
        layoutParams.bottomMargin = DensityUtils.dp(10);
        errorView.findViewById(R.id.bj_).setLayoutParams(layoutParams);
        loadingView = view.findViewById(R.id.apw);
        closeButton = view.findViewById(R.id.adb);
        containerLayout = view.findViewById(R.id.a4y);
        eventList = view.findViewById(R.id.aki);
        TextView button = view.findViewById(R.id.c6m);
        GradientShapeDrawable shapeDrawable = new GradientShapeDrawable.GradientShapeBuilder().setColor(getResources().getColor(R.color.k1)).setCornerRadius(30).build();
        button.setBackground(shapeDrawable);
        button.setText(R.string.xx);
        // Logs the click whenever a bridge is set, then opens the jump URL only if the latest
        // result carries a non-empty one, after passing it through UrlHelper.replacePiaofangHost.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsBridge != null) {
                    EventTracker.writeClickWithArgs("c_moviepro_pfkpaj62",
                            "b_moviepro_54p04fbe_mc", "movie_id", movieId);
                    if (marketEventInfo != null && !TextUtils.isEmpty(marketEventInfo.marketingJumpUrl)) {
                        jsBridge.openLink(getContext(), UrlHelper.replacePiaofangHost(marketEventInfo.marketingJumpUrl));
                    }
                }
            }
        });
        // Tapping the error view retries: it shows the loading state first, then issues a new
        // request.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadState = 1;
                updateState();
                loadData();
            }
        });
        // Dismisses and logs a click, but only while the fragment is attached to an activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    dismiss();
                    EventTracker.writeClickWithArgs("c_moviepro_pfkpaj62",
                            "b_moviepro_ojge9eo0_mc", "movie_id", movieId);
                }
            }
        });
        // dateType 1 selects the first title; any other value selects the second.
        titleText.setText(dateType == 1 ? "分时营销事件" : "分日营销事件");
        // Tapping the space above the panel dismisses without logging, unlike the close button.
        topSpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    dismiss();
                }
            }
        });
        // The status bar height counts only on notched screens; elsewhere height is 0 and the
        // layout's own height is kept.
        int height =DensityUtils.hasNotch(getActivity()) ? DensityUtils.getStatusBarHeight(getActivity(), false) : 0;
        // With dp(50) = 150px on a 3x screen and a 72px status bar, the space becomes 78px.
        if(height > 0){
            // on notched screens the top space shrinks by the status bar height
            topSpaceView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(50) - height));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.zq, null);
        initViews(view);
        // Makes the dialog window screen-wide, anchored at the bottom, with the xl animation style
        // and dismissal on outside touches.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes().width = DensityUtils.getScreenWidth();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.xl);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
        // The container background uses 15dp for two corner radii and 0 for the other two.
        int dp = DensityUtils.dp(15);
        // Falls back to the inflater's context when the fragment has none.
        Context fullContext = getContext() == null ? inflater.getContext() : getContext();
        containerLayout.setBackground(DrawableUtils.createSolidCornerDrawable(fullContext.getResources().getColor(R.color.kw), dp, dp, 0, 0));
        // The adapter and header view are created here so they exist before loadData, started from
        // onViewCreated, delivers a result; the header joins the adapter only once a result
        // carries header info.
        eventAdapter = new EventAdapter();
        eventList.setLayoutManager(new SafeLinearLayoutManager(fullContext));
        eventList.setAdapter(eventAdapter);
        headerView = LayoutInflater.from(fullContext).inflate(R.layout.zr,null);
        bindViews(headerView);

        GradientShapeDrawable gradientShapeDrawable = new GradientShapeDrawable.GradientShapeBuilder()
                .setColor(getResources().getColor(R.color.k4))
                .setStrokeWidth(0.5f)
                .setStrokeColor(getResources().getColor(R.color.jv))
                .setCornerRadius(5)
                .build();
        bottomLayout.setBackground(gradientShapeDrawable);
        return view;
    }

    /**
     * Maps loadState to visibility: 1 shows loading, 2 shows the error view with its image and
     * text reset, 3 shows the list, and any other value changes nothing. Hidden views use
     * INVISIBLE, so they keep their space.
     */
    public final void updateState() {
        if (loadState == 1) {
            loadingView.setVisibility(View.VISIBLE);
            eventList.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        } else if (loadState == 2) {
            loadingView.setVisibility(View.INVISIBLE);
            eventList.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
            ((ImageView) errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zu);
            ((TextView) errorView.findViewById(R.id.bj_)).setText(getResources().getString(R.string.pg));
        } else if (loadState == 3) {
            loadingView.setVisibility(View.INVISIBLE);
            eventList.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * setStyle only takes effect before the dialog is created, which is why it is called here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.p7);
        if (null != getArguments()) {
            movieId = getArguments().getLong("id");
            startDate = getArguments().getString("start");
            endDate = getArguments().getString("end");
            dateType = getArguments().getInt("type");

            cityTier = getArguments().getInt("cityTier");
            cityId = getArguments().getInt("cityId");
        }
        subscriptions = new CompositeSubscription();
        dataUsecase = new NewHostUsecaseImpl();

        // The page view is logged after the arguments are read, so movie_id carries the real id
        // rather than 0.
        Map<String, Object> map = new HashMap<>();
        map.put("movie_id", movieId);
        EventTracker.writePageView(this, "c_moviepro_pfkpaj62", map);

    }

    /**
     * Requests on the IO scheduler and delivers on the main thread; the subscription goes into
     * subscriptions so onDestroy can clear it. The list becomes visible only on completion, not on
     * each onNext, and any error switches to the error state.
     */
    public final void loadData() {
        Subscription subscribe = dataUsecase.requestMarketEventList(true, movieId, startDate, endDate, dateType, cityId, cityTier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketEventInfo>() {
                    @Override
                    public void onCompleted() {
                        loadState = 3;
                        updateState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadState = 2;
                        updateState();
                    }

                    @Override
                    public void onNext(MarketEventInfo marketEventInfo) {
                        // A null result is ignored; the following onCompleted still shows the
                        // list.
                        if (marketEventInfo != null) {
                            MovieMarketingDialog.this.marketEventInfo = marketEventInfo;
                            // released is set before bindHeader and setData so that both bind with
                            // the new value.
                            released = marketEventInfo.release;
                            MarketEventInfo.HeadInfoBean headerInfo = marketEventInfo.headerInfo;
                            if (headerInfo != null) {
                                bindHeader(headerInfo);
                                // The header and a 20dp spacer view are added to the adapter each
                                // time a result has header info.
                                eventAdapter.addHeaderView(headerView);
                                View bufferView = new View(getContext());
                                bufferView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp(20)));
                                eventAdapter.addHeaderView(bufferView);
                            }
                            List<MarketEventInfo.EventBean> events = marketEventInfo.events;
                            if (events != null) {
                                // An empty list leaves the previous first and last times in place
                                // but still replaces the adapter data.
                                if (events.size() > 0) {
                                    firstEventTime = events.get(0).time;
                                    lastEventTime = events.get(events.size() - 1).time;
                                }
                                eventAdapter.setData(events);
                            }
                        }
                    }


                });
        subscriptions.add(subscribe);
    }

    /**
     * Loading starts once the view hierarchy exists, because the callbacks touch views created in
     * onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * Reapplies full screen width with wrapped height each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Switches the window animation style to xk, replacing the xl style set in onCreateView, so
     * transitions after the pause use xk.
     */
    @Override
    public void onPause() {
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.xk);
            }
        }
    }

    /**
     * Clearing unsubscribes the pending request, so its callbacks stop touching views once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscriptions) {
            subscriptions.clear();
            subscriptions = null;
        }
    }

    /**
     * Fills the header from the result; HeadLineUtils shows or hides releaseDescText and
     * timeSlotText depending on their text.
     */
    public final void bindHeader(MarketEventInfo.HeadInfoBean headInfo) {
        HeadLineUtils.setHtmlTextOrHide(headInfo.releaseDesc, releaseDescText);
        HeadLineUtils.setTextOrGone(headInfo.timeSlot, timeSlotText);
        // The date text is the date followed by dateDesc: date "D" and dateDesc "X" give "DX".
        // When both are empty, the previous dateText is left as it was.
        String date = "";

        if (!TextUtils.isEmpty(headInfo.date)) {
            date = headInfo.date;
        }
        if (!TextUtils.isEmpty(headInfo.dateDesc)) {
            date += headInfo.dateDesc;
        }
        // The colour depends on released, which onNext sets just before this call.
        if (released) {
            releaseDescText.setTextColor(getResources().getColor(R.color.jr));
        } else {
            releaseDescText.setTextColor(getResources().getColor(R.color.kb));
        }
        if (!TextUtils.isEmpty(date)) {
            dateText.setText(date);
        }
        Context context = getContext();
        // Returning here, or on an empty wish list, leaves wishContainer with whatever children it
        // already had.
        if (context == null) {
            return;
        }
        if (ListUtils.isEmpty(headInfo.wishModels)) {
            return;
        }
        // Pads the result's own list in place with blank entries until it holds three, so the row
        // always has at least three equal-weight cells. A list of 1 gets 2 blanks; a list of 5 is
        // left as it is.
        while (headInfo.wishModels.size() < 3) {
            headInfo.wishModels.add(new MarketEventInfo.WishModelsBean());
        }
        wishContainer.removeAllViews();
        for (int i = 0; i < headInfo.wishModels.size(); i++) {
            MarketEventInfo.WishModelsBean wishModels = headInfo.wishModels.get(i);
            MetricItemView item = new MetricItemView(context);
            item.setItemGravity(Gravity.LEFT);
            item.setData(buildWishModel(wishModels));
            item.titleView.setMaxLines(1);
            item.titleView.setEllipsize(TextUtils.TruncateAt.END);
            item.titleView.setTextColor(context.getResources().getColor(R.color.gm));
            item.valueView.setTextSize(12);
            item.valueView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
            item.valueView.setTextColor(context.getResources().getColor(R.color.gm));
            item.unitView.setTextSize(11);
            item.unitView.setTextColor(context.getResources().getColor(R.color.gm));
            // Weight 1 on every cell gives each the same share of the container.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.weight = 1;
            item.setLayoutParams(itemParams);
            wishContainer.addView(item);
        }
    }

    /**
     * Copies the title, value and unit text into a metric cell with normal weight; blank padding
     * entries give cells holding whatever defaults WishModelsBean has.
     */
    public final MetricsBlockData.MetricCell buildWishModel(MarketEventInfo.WishModelsBean wishModels) {
        MetricsBlockData.MetricCell cell = new MetricsBlockData.MetricCell();
        cell.titleText = wishModels.title;
        cell.valueText = wishModels.valueDesc;
        cell.unitText = wishModels.unitDesc;
        cell.extraBold = false;
        return cell;
    }

    /**
     * Binds each event as a timeline row: a time label, a background on cc9 chosen by released, a
     * connector view, and a stack of clickable event texts.
     */
    public class EventAdapter extends PtrBaseAdapter<MarketEventInfo.EventBean> {

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.z0, parent, false);

        }

        @Override
        public void convertItem(QuickViewHolder holder, MarketEventInfo.EventBean bean, int position, int itemViewType) {
            holder.setText(R.id.bzz, bean.time);
            if (released) {
                holder.getView(R.id.cc9).setBackground(MovieMarketingDialog.this.getResources().getDrawable(R.drawable.ek));
            } else {
                holder.getView(R.id.cc9).setBackground(MovieMarketingDialog.this.getResources().getDrawable(R.drawable.el));
            }
            // The view cd0 is hidden only for rows whose time equals the first event's time.
            if (bean.time != null && bean.time.equals(firstEventTime)) {
                holder.getView(R.id.cd0).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.cd0).setVisibility(View.VISIBLE);
            }
            // The 8dp-wide view ani runs from the top of ccs to the bottom of cbg. For the last
            // time it runs to the bottom of the event container anr instead.
            RelativeLayout.LayoutParams line = new RelativeLayout.LayoutParams(DensityUtils.dp(8), ViewGroup.LayoutParams.WRAP_CONTENT);
            line.addRule(RelativeLayout.ALIGN_TOP, R.id.ccs);
            if (bean.time != null && bean.time.equals(lastEventTime)) {
                line.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.anr);
            } else {
                line.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.cbg);
            }
            holder.getView(R.id.ani).setLayoutParams(line);
            List<MarketEventInfo.TimeEventsBean> timeEvents = bean.timeEvents;
            LinearLayout container = (LinearLayout) holder.getView(R.id.anr);
            // The tag records which time's events the container already holds, so a recycled row
            // keeps its views when bound to the same time and rebuilds them otherwise. A container
            // tagged "10:00" that rebinds "10:00" is skipped; one that rebinds "11:00" is cleared
            // and refilled.
            if (container.getTag() == null || !container.getTag().equals(bean.time)) {
                container.removeAllViews();
                for (int i = 0; i < timeEvents.size(); i++) {
                    MarketEventInfo.TimeEventsBean timeEvent = timeEvents.get(i);
                    Context context = MovieMarketingDialog.this.getContext();
                    context = context == null ? container.getContext() : context;
                    APTextView appCompatTextView = new APTextView(context);
                    appCompatTextView.setTextSize(15);
                    appCompatTextView.setTextColor(MovieMarketingDialog.this.getResources().getColor(R.color.gx));
                    // Each tag is wrapped in braces ahead of the title, so tags ["A","B"] and
                    // title "T" give "{A}{B}T". RichTextUtils receives that string with a factory
                    // that builds a new DrawableTextSpan on each call.
                    StringBuilder builder = new StringBuilder();
                    if (!ListUtils.isEmpty(timeEvent.tags)) {
                        List<String> tags = timeEvent.tags;
                        for (String tag : tags) {
                            builder.append('{').append(tag).append('}');
                        }
                    }
                    RichTextUtils.setRichText(appCompatTextView, builder.append(timeEvent.title).toString(), new Func0() {
                        @Override
                        public Object call() {
                            return DrawableTextSpan.DrawableTextSpanBuilder.create(MovieMarketingDialog.this.getContext())
                                    .setTextSize(DensityUtils.sp(11))
                                    .setTextColor(MovieMarketingDialog.this.getResources().getColor(R.color.gm))
                                    .setRadius(1.5f)
                                    .setDrawableRes(R.drawable.er)
                                    .build();
                        }
                    });
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every text after the first gets a 10dp gap above it.
                    layoutParams.topMargin = i == 0 ? 0 : DensityUtils.dp(10);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    appCompatTextView.setMaxLines(2);
                    appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                    appCompatTextView.setLayoutParams(layoutParams);
                    appCompatTextView.setLineSpacing(DensityUtils.dp(1.5f), 1);
                    appCompatTextView.setIncludeFontPadding(false);
                    // A click needs a non-empty URL and a bridge. http and https links open
                    // through the bridge, anything else goes to an ACTION_VIEW intent, and a link
                    // no installed app can handle is ignored.
                    appCompatTextView.setOnClickListener(new View.OnClickListener() {
                        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(timeEvent.url) && jsBridge != null) {
                                EventTracker.writeClickWithArgs("c_moviepro_pfkpaj62",
                                        "b_moviepro_x4tubpy9_mc", "movie_id", movieId);
                                if (timeEvent.url.startsWith("http:") || timeEvent.url.startsWith("https:")) {
                                    jsBridge.openLink(MovieMarketingDialog.this.getContext(), timeEvent.url);
                                } else {
                                    try {
                                        MovieMarketingDialog.this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(timeEvent.url)));
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app handles this link.
                                    }
                                }
                            }
                        }
                    });
                    container.addView(appCompatTextView);
                }
                // The tag is set only after all texts are added, so it matches the container's
                // contents.
                container.setTag(bean.time);
            }
        }
    }

    /**
     * Must be called before any link in the dialog can open; it can come before or after the
     * dialog is shown, since clicks read the field each time.
     */
    public void setJsBridge(KnbNavigator bridge) {
        jsBridge = bridge;
    }
}
