/*
 * Shows a dialog anchored to the bottom of the screen that fetches a movie's marketing events for
 * a date range, city and type, and lists them as a timeline under an optional summary header of
 * wish figures. newInstance packs the parameters into the arguments Bundle, and onCreate reads
 * them back and creates the subscription holder and use case. onCreateView builds the views,
 * window and adapter, and onViewCreated then starts loadData. The request callbacks store the
 * result in fields shared with the inner EventAdapter (released, firstEventTime, lastEventTime)
 * and drive viewState through updateViewState. Footer and event taps only act after setKnbCallback
 * has supplied a KnbService.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MarketEventInfo;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker2;
import com.sankuai.moviepro.modules.knb.KnbService;
import com.sankuai.moviepro.modules.knb.UrlUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrAdapter;
import com.sankuai.moviepro.utils.CountTextUtils;
import com.sankuai.moviepro.views.block.wbdetail.WishData;
import com.sankuai.moviepro.views.block.wbdetail.WishModelView;
import com.sankuai.moviepro.views.custom_views.textview.APTextView;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.custom_views.textview.RoundTagSpan;
import com.sankuai.moviepro.views.custom_views.textview.ShapeBackground;
import com.sankuai.moviepro.views.custom_views.textview.TextSpanHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class MovieMarketingDialog extends DialogFragment {
    /**
     * Many methods below begin with a PatchProxy.isSupport check. When it returns true, the call
     * is forwarded to PatchProxy.accessDispatch with the same arguments and the body that follows
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public FrameLayout titleLayout;
    public RecyclerView listView;
    public View loadView;
    public View statusView;
    public ImageView closeIcon;
    public View spaceLayer;
    /**
     * These hold the time strings of the first and last events from the latest response.
     * EventAdapter compares each row's time against them to trim the timeline connector at both
     * ends.
     */
    public String firstEventTime;
    public String lastEventTime;

    public EventAdapter adapter;
    public KnbService knbCallback;
    public NewHostUsecase newHostUsecase;
    public long movieId;
    public String startDate;
    public String endDate;
    /**
     * A value of 1 selects the time-segmented title and any other value the daily one. The value
     * is also forwarded unchanged to the request.
     */
    public int type;
    public int cityTier;
    public int cityId;
    public rx.subscriptions.b subscriptions;
    /**
     * updateViewState is not called at creation, so this starting value is first applied by a
     * retry tap or by a request callback that sets a new state.
     */
    public int viewState = 1;
    // 1表示加载中；2表示加载失败；3表示加载成功

    public View headerView;
    public APTextView titleText;
    public APTextView dateText;
    public APTextView dateRangeText;
    public View lineView;
    public LinearLayout contentLayout;
    public RelativeLayout rootLayout;
    public MarketEventInfo marketEventInfo;
    /**
     * Copied from the response before the header is bound. It picks the red or orange header title
     * color and the red or yellow oval drawable for every row.
     */
    public boolean released;

    /**
     * Every parameter is stored under the key that onCreate reads back, so the values survive when
     * the system recreates the fragment from its arguments.
     */
    public static MovieMarketingDialog newInstance(long movieId, int type, int cityId, int cityTier, String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), new Integer(type), new Integer(cityId), new Integer(cityTier), startDate, endDate}, null, changeQuickRedirect, true, "493dafa1e5cf2c2fddafacd01dbc8e1b", 4611686018427387904L)) {
            return (MovieMarketingDialog) PatchProxy.accessDispatch(new Object[]{new Long(movieId), new Integer(type), new Integer(cityId), new Integer(cityTier), startDate, endDate}, null, changeQuickRedirect, true, "493dafa1e5cf2c2fddafacd01dbc8e1b");
        }
        MovieMarketingDialog movieMarketingDialog = new MovieMarketingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("start", startDate);
        bundle.putString("end", endDate);
        bundle.putLong("id", movieId);
        bundle.putInt("type", type);
        bundle.putInt("cityId", cityId);
        bundle.putInt("cityTier", cityTier);
        movieMarketingDialog.setArguments(bundle);
        return movieMarketingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_NoWiredStrapInNavigationBar);
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, normally through newInstance. A missing long or int key reads as 0 and a
        // missing string key as null.
        movieId = getArguments().getLong("id");
        startDate = getArguments().getString("start");
        endDate = getArguments().getString("end");
        type = getArguments().getInt("type");
        cityTier = getArguments().getInt("cityTier");
        cityId = getArguments().getInt("cityId");
        // Created here and torn down in onDestroy. loadData hands each request handle to it.
        subscriptions = new rx.subscriptions.b();
        newHostUsecase = new NewHostUsecaseImpl();

        // Records one page view per fragment creation, keyed by movie_id.
        Map<String, Object> temp = new HashMap<>();
        temp.put("movie_id", movieId);
        AnalyseTracker2.trackPageView("42145911", "c_moviepro_pfkpaj62", temp);
    }

    // 请求营销事件数据
    private void loadData() {
        // Each call issues a new request with the stored parameters and registers its handle in
        // subscriptions. It runs once from onViewCreated and again on every tap of the error view.
        rx.k k = newHostUsecase.getMarketEvents(true, movieId, startDate, endDate, type, cityId, cityTier).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).a(new rx.e<MarketEventInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a39ee5c118efefe755bea1b7e2af34a1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a39ee5c118efefe755bea1b7e2af34a1");
                    return;
                }
                // The list becomes visible only on completion, after onNext has already filled the
                // adapter.
                viewState = 3;
                updateViewState();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "ed0a10fdf6831d81e87f27898be65d4c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "ed0a10fdf6831d81e87f27898be65d4c");
                    return;
                }
                // Shows the network-error status view. Tapping that view calls loadData again.
                viewState = 2;
                updateViewState();
            }

            @Override
            public void onNext(MarketEventInfo mi) {
                if (PatchProxy.isSupport(new Object[]{mi}, this, changeQuickRedirect, false, "11f7b72678210daed2d173b700d4ff81", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mi}, this, changeQuickRedirect, false, "11f7b72678210daed2d173b700d4ff81");
                    return;
                }
                // A null item leaves the fields and the adapter untouched; if the stream then
                // completes, the empty list is still shown.
                if (mi != null) {
                    marketEventInfo = mi;
                    released = mi.release;
                    if (mi.headerInfo != null) {
                        //如果有头部数据就展示出来,否则可以不做任何处理；
                        bindHeadInfo(mi.headerInfo);
                        // The header goes in first, followed by a blank 20dp View that acts as a
                        // spacer between it and the first event.
                        adapter.addHeaderView(headerView);
                        View v = new View(getContext());
                        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(20)));
                        adapter.addHeaderView(v);
                    }
                    if (mi.events != null) {
                        List<MarketEventInfo.EventBean> items = mi.events;
                        //处理第一个，和最后一个： 拉长下线
                        if (items.size() > 0) {
                            // These are set before setData so that rows bound afterwards compare
                            // against the new bounds. With a single event both fields hold the
                            // same time, so that one row trims both ends of its connector.
                            firstEventTime = items.get(0).time;
                            lastEventTime = items.get(items.size() - 1).time;
                        }
                        adapter.setData(items);
                    }
                }
            }
        });
        subscriptions.a(k);
    }

    @Override
    public void onStart() {
        super.onStart();
        // -2 is WRAP_CONTENT: the window spans the full screen width and is only as tall as its
        // content.
        Window window = c().getWindow();
        window.setLayout(DimenUtils.getScreenWidth(), -2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause the window switches to the custom_movie_marketing_dialog animation style.
        // Any animation run from then on, such as the exit, uses it instead of the entry style set
        // in onCreateView.
        if (c() != null && c().getWindow() != null) {
            c().getWindow().setWindowAnimations(R.style.custom_movie_marketing_dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.movie_marketing_dialog, null);

        // This must run first, because the lines below use titleLayout and listView, which it
        // looks up.
        initViews(view);

        Window window = c().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DimenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.custom_ticket_box_column);
        c().setCanceledOnTouchOutside(true);
        // Only the two top corners get the 15dp radius; both bottom radii are 0.
        int radius = DimenUtils.dp2px(15);
        titleLayout.setBackground(ShapeUtils.createRoundRectDrawable(getContext().getResources().getColor(R.color.hex_ffffff), radius, radius, 0, 0));
        // The adapter has to exist before onViewCreated calls loadData, because onNext writes the
        // header and rows into it.
        adapter = new EventAdapter();
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // The header is inflated without a parent and stays detached until onNext adds it.
        // initTitleViews must run before the rootLayout background line, because rootLayout is
        // found inside this header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.movie_marketing_dialog_header, null);
        initTitleViews(headerView);

        rootLayout.setBackground(new ShapeBackground.BackgroundBuilder().solidColor(getResources().getColor(R.color.hex_f8f8f8)).strokeWidth(0.5f).strokeColor(getResources().getColor(R.color.hex_eeeeee)).cornerRadius(5).build());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(); //加载页面数据
    }

    /**
     * Fills the header from headInfoBean. It reads released, which onNext assigns before calling
     * it.
     */
    private void bindHeadInfo(MarketEventInfo.HeadInfoBean headInfoBean) {
        if (PatchProxy.isSupport(new Object[]{headInfoBean}, this, changeQuickRedirect, false, "8c58ab14a37e65ace16e1206a8f336bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headInfoBean}, this, changeQuickRedirect, false, "8c58ab14a37e65ace16e1206a8f336bd");
            return;
        }
        CountTextUtils.setTextIfNotEmpty(headInfoBean.releaseDesc, titleText);
        CountTextUtils.setTextOrGone(headInfoBean.timeSlot, dateRangeText);
        // date and dateDesc are joined with no separator, so date "A" and dateDesc "B" give "AB".
        // If both are empty, dateText keeps whatever text it already had.
        String dateStr = "";
        if (!TextUtils.isEmpty(headInfoBean.date)) {
            dateStr = headInfoBean.date;
        }
        if (!TextUtils.isEmpty(headInfoBean.dateDesc)) {
            dateStr += headInfoBean.dateDesc;
        }
        if (released) {
            titleText.setTextColor(getResources().getColor(R.color.hex_eb0029));
        } else {
            titleText.setTextColor(getResources().getColor(R.color.hex_fc8b00));
        }
        if (!TextUtils.isEmpty(dateStr)) {
            dateText.setText(dateStr);
        }

        // The response list is padded in place with empty beans up to three entries, so one model
        // becomes one filled cell plus two blank ones. A null or empty list skips this block,
        // leaving contentLayout's previous children in place.
        if (!CollectionUtils.isEmpty(headInfoBean.wishModels)) {
            while (headInfoBean.wishModels.size() < 3) {
                headInfoBean.wishModels.add(new MarketEventInfo.WishModelsBean());
            }
            // Old cells are cleared so that binding again does not append duplicates.
            contentLayout.removeAllViews();
            for (int i = 0; i < headInfoBean.wishModels.size(); i++) {
                WishModelView wishModelView = new WishModelView(getContext());
                wishModelView.setItemGravity(3);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WishData.WishItem item = toWishItem(headInfoBean.wishModels.get(i));
                wishModelView.setData(item);
                wishModelView.titleText.setMaxLines(1);
                wishModelView.titleText.setEllipsize(TextUtils.TruncateAt.END);
                wishModelView.titleText.setTextColor(getContext().getResources().getColor(R.color.hex_222222));
                wishModelView.valueText.setTextSize(12);
                wishModelView.valueText.setTypeface(DrarevelTypeface.getTypeface("maoyanheiti_regular.otf"));
                wishModelView.valueText.setTextColor(getContext().getResources().getColor(R.color.hex_222222));
                wishModelView.unitText.setTextSize(11);
                wishModelView.unitText.setTextColor(getContext().getResources().getColor(R.color.hex_222222));
                // Each cell gets weight 1, so all cells take equal shares of contentLayout's spare
                // space.
                layoutParams.weight = 1;
                wishModelView.setLayoutParams(layoutParams);
                contentLayout.addView(wishModelView);
            }
        }
    }

    /**
     * Copies title, valueDesc and unitDesc into a new WishItem, with highlighted always false.
     */
    private WishData.WishItem toWishItem(MarketEventInfo.WishModelsBean event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "6fa216cfa2c5d70358904440079a3ef4", 4611686018427387904L)) {
            return (WishData.WishItem) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "6fa216cfa2c5d70358904440079a3ef4");
        }
        WishData.WishItem item = new WishData.WishItem();
        item.title = event.title;
        item.value = event.valueDesc;
        item.unit = event.unitDesc;
        item.highlighted = false;
        return item;
    }

    /**
     * Each of the three states shows one of loadView, listView and statusView and hides the other
     * two with INVISIBLE, so they keep their layout space. Any other value changes nothing.
     */
    private void updateViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "107ac7b7418c94f0d507c95c624c873a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "107ac7b7418c94f0d507c95c624c873a");
            return;
        }
        if (viewState == 1) {
            loadView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            statusView.setVisibility(View.INVISIBLE);
        } else if (viewState == 2) {
            loadView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.INVISIBLE);
            statusView.setVisibility(View.VISIBLE);
            // The error image and message are set again each time state 2 is shown.
            ImageView errImg = (ImageView) statusView.findViewById(R.id.statusImg);
            errImg.setImageResource(R.drawable.component_network_error_new);
            TextView errTxt = (TextView) statusView.findViewById(R.id.statusTxt);
            errTxt.setText(getResources().getString(R.string.error_net));
        } else if (viewState == 3) {
            loadView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the header's child views. These fields stay null until onCreateView calls this with
     * headerView.
     */
    private void initTitleViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "87a6e720d089aadc255a220f0a3543be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "87a6e720d089aadc255a220f0a3543be");
            return;
        }
        titleText = view.findViewById(R.id.tv_title);
        dateText = view.findViewById(R.id.tv_date);
        lineView = view.findViewById(R.id.view_line);
        contentLayout = view.findViewById(R.id.ll_content);
        rootLayout = view.findViewById(R.id.rl_root);
        dateRangeText = view.findViewById(R.id.tv_date_range);
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d49604f029aa63b2e9207899f3090b66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d49604f029aa63b2e9207899f3090b66");
            return;
        }
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        statusView = (View) view.findViewById(R.id.statusView);
        spaceLayer = (View) view.findViewById(R.id.space_layer);
        // The status text gets new wrap-size params with a 5dp top margin and a 10dp bottom
        // margin. Because they are LinearLayout params, that text's parent must be a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = DimenUtils.dp2px(5);
        layoutParams1.bottomMargin = DimenUtils.dp2px(10);
        statusView.findViewById(R.id.statusTxt).setLayoutParams(layoutParams1);

        loadView = (View) view.findViewById(R.id.load_view);
        closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        titleLayout = view.findViewById(R.id.fl_title_layout);
        listView = view.findViewById(R.id.listView);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setBackground(new ShapeBackground.BackgroundBuilder().solidColor(getResources().getColor(R.color.hex_f4f4f4)).cornerRadius(30).build());
        tv_tips.setText(R.string.moive_query_all_market_event);
        tv_tips.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Without a callback nothing happens, not even tracking. With one, the click is
                // tracked even when no response or jump URL has arrived yet.
                if (knbCallback != null) {
                    AnalyseTracker2.trackClick("c_moviepro_pfkpaj62", "b_moviepro_54p04fbe_mc", new Object[]{"movie_id", movieId});
                    if (marketEventInfo != null && !TextUtils.isEmpty(marketEventInfo.marketingJumpUrl)) {
                        knbCallback.openUrl(getContext(), UrlUtils.buildKnbUrl(marketEventInfo.marketingJumpUrl));
                    }
                }
            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The state is set to loading first, so the spinner shows while the new request
                // runs.
                viewState = 1;
                updateViewState();
                loadData();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Both close paths need an attached activity, and only this icon records a click.
                Activity activity = getActivity();
                if (activity != null) {
                    a();
                    AnalyseTracker2.trackClick("c_moviepro_pfkpaj62", "b_moviepro_ojge9eo0_mc", new Object[]{"movie_id", movieId});
                }
            }
        });
        // type 1 gives the time-segmented title; any other type gives the daily title.
        titleView.setText(type == 1 ? "分时营销事件" : "分日营销事件");
        spaceLayer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    a();
                }
            }
        });
        // When a navigation bar exists, spaceLayer's height becomes 50dp minus the bar height; for
        // example, if 50dp is 150px and the bar is 126px, the height is 24px. Otherwise the height
        // from the layout file stays.
        int navigationBarHeight = 0;
        if (DimenUtils.hasNavigationBar(getActivity())) {
            navigationBarHeight = DimenUtils.getNavigationBarHeight(getActivity(), false);
        }
        if (navigationBarHeight > 0) {
            spaceLayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(50) - navigationBarHeight));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null keep a repeated onDestroy from touching the holder
        // twice.
        if (subscriptions != null) {
            subscriptions.a();
            subscriptions = null;
        }
    }


    /**
     * The host must call this for the footer and event links to work. The value is a plain field,
     * so a fragment recreated by the system starts without one.
     */
    public void setKnbCallback(KnbService knbCallback) {
        this.knbCallback = knbCallback;
    }


    /**
     * Declared as an inner, non-static class so that rows can read the dialog's released,
     * firstEventTime, lastEventTime, knbCallback and movieId directly.
     */
    public class EventAdapter extends PtrAdapter<MarketEventInfo.EventBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EventAdapter() {
            if (PatchProxy.isSupport(new Object[]{MovieMarketingDialog.this}, this, changeQuickRedirect, false, "f9ac7421ee8bb09dafdbcddc484acb38", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MovieMarketingDialog.this}, this, changeQuickRedirect, false, "f9ac7421ee8bb09dafdbcddc484acb38");
            }
        }

        @Override
        public View onCreateItemView(int viewType, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, false, "30cace29e715b09fe739901c46c09b46", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, false, "30cace29e715b09fe739901c46c09b46");
            }
            // attachToRoot is false because the RecyclerView attaches item views itself.
            View view = inflater.inflate(R.layout.movie_detail_market_event_multiitem, parent, false);
            return view;
        }

        @Override
        public void onBindItem(BaseViewHolder holder, MarketEventInfo.EventBean item, int position, int totalCount) {
            if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(totalCount)}, this, changeQuickRedirect, false, "58aef10a774d73181aa6b73adbb28350", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(totalCount)}, this, changeQuickRedirect, false, "58aef10a774d73181aa6b73adbb28350");
                return;
            }
            holder.setText(R.id.tv_item_title, item.time);
            if (released) {
                holder.getView(R.id.view_market_item_oval).setBackground(getResources().getDrawable(R.drawable.bg_oval_stroke_redwhite));
            } else {
                holder.getView(R.id.view_market_item_oval).setBackground(getResources().getDrawable(R.drawable.bg_oval_stroke_yellowwhite));
            }
            // Rows are matched to the ends by time text, not by position. Any row whose time
            // equals the first event's time hides its top connector, and a null time always shows
            // it.
            if (item.time != null && item.time.equals(firstEventTime)) {
                holder.getView(R.id.view_trends_top_line).setVisibility(View.INVISIBLE);

            } else {
                holder.getView(R.id.view_trends_top_line).setVisibility(View.VISIBLE);
            }
            // The left column gets fresh 8dp-wide params on every bind, with its top aligned to
            // view_top_base_line. Its bottom follows view_bottom_base_line, except on a row
            // matching the last time, where it stretches to the bottom of ll_market_content.
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(DimenUtils.dp2px(8), ViewGroup.LayoutParams.WRAP_CONTENT);
            leftParams.addRule(RelativeLayout.ALIGN_TOP, R.id.view_top_base_line);
            if (item.time != null && item.time.equals(lastEventTime)) {
                leftParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_market_content);
            } else {
                leftParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.view_bottom_base_line);
            }
            holder.getView(R.id.ll_left_layout).setLayoutParams(leftParams);

            List<MarketEventInfo.TimeEventsBean> timeEventsBeanList = item.timeEvents;
            LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.ll_market_content);
            // The container's tag remembers the time it was built for. A recycled row bound again
            // to the same time keeps its existing children, and the loop runs only when the tag is
            // missing or different.
            if (contentLayout.getTag() == null || !contentLayout.getTag().equals(item.time)) {
                contentLayout.removeAllViews();
                for (int i = 0; i < timeEventsBeanList.size(); i++) {
                    MarketEventInfo.TimeEventsBean timeEventsBean = timeEventsBeanList.get(i);

                    APTextView textView = new APTextView(getContext());
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.hex_333333));

                    // Each tag is wrapped in braces and placed before the title, so tags X and Y
                    // with title T give "{X}{Y}T". The Func0 supplies the tag style: 11sp text,
                    // color hex_222222, stroke width 1.5 and bg_rect_222222.
                    String tag = "";
                    if (!CollectionUtils.isEmpty(timeEventsBean.tags)) {
                        for (String s : timeEventsBean.tags) {
                            tag += "{" + s + "}";
                        }
                    }
                    TextSpanHelper.setTagText(textView, tag + timeEventsBean.title, new Func0() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Object call() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3093910d03fbbce852b95d5125417bbe", 4611686018427387904L)) {
                                return (Object) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3093910d03fbbce852b95d5125417bbe");
                            }
                            return ((RoundTagSpan.TagSpanBuilder) null).with(getContext()).textSize((float) DimenUtils.sp2px(11)).textColor(getResources().getColor(R.color.hex_222222)).strokeWidth(1.5f).backgroundRes(R.drawable.bg_rect_222222).build();
                        }
                    });

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first line has no top margin, and each later one is spaced 10dp from the
                    // line above.
                    layoutParams.topMargin = i == 0 ? 0 : DimenUtils.dp2px(10);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(layoutParams);
                    textView.setLineSpacing(DimenUtils.dp2px(1.5f), 1);
                    textView.setIncludeFontPadding(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            // The tap needs both a non-empty url and a callback, even for links
                            // that would go to the system intent. The scheme check is
                            // case-sensitive, so "HTTP:" takes the intent branch.
                            if (!TextUtils.isEmpty(timeEventsBean.url) && knbCallback != null) {
                                AnalyseTracker2.trackClick("c_moviepro_pfkpaj62", "b_moviepro_x4tubpy9_mc", new Object[]{"movie_id", movieId});
                                // http and https links open through knbCallback. Any other scheme
                                // is handed to the system with an ACTION_VIEW intent.
                                if (timeEventsBean.url.startsWith("http:") || timeEventsBean.url.startsWith("https:")) {
                                    knbCallback.openUrl(getContext(), timeEventsBean.url);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(timeEventsBean.url));
                                    try {
                                        getContext().startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app handles this link.
                                    }
                                }
                            }
                        }
                    });
                    contentLayout.addView(textView);
                }
                // The tag is set only after every child has been added, so the cache marks a fully
                // built row.
                contentLayout.setTag(item.time);
            }
        }


    }

}
