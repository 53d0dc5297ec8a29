/*
 * Builds the date header strip of a box-office screen: a vertical LinearLayout inflated from
 * box_office_date_view holding previous and next date labels, a SimpleDateView, a title, a
 * publish-time line, a tip icon and an optional image that opens a URL. Date switching goes
 * through the injected DateController, which gets this view's SimpleDateView and calls back
 * through DateSelectListener and DateViewCallback, while further date choices arrive as DateCell
 * events from RxEventBus. Both routes call the DateChangeListener with onDateLoading and then
 * onDateLoaded, so that listener must be set before any date changes. Header text comes in through
 * setData as a HeaderData holder, and the image through loadMoreImage. Each method first asks
 * PatchProxy whether the call is redirected and, if so, hands its arguments to accessDispatch and
 * skips its own body.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.movie.PubDesc;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.utils.TextDrawableStyler;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * Acts as listener and callback for its own DateController, and as click listener for the tip icon
 * only.
 */
public class BoxOfficeDateView extends LinearLayout implements DateSelectListener, DateViewCallback, View.OnClickListener {

    /**
     * Static handle passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used as the Context for fonts, as the starter of the URL intent, and as the owner of the
     * image loader.
     */
    public MovieProBaseActivity activity;
    public BoxOfficePresenter presenter;
    //当前日期状态的回调接口
    public DateChangeListener dateChangeListener;
    /**
     * Supplies the current date to the calendar picker and applies dates chosen through DateCell
     * events.
     */
    public DateController dateController;


    public TextView preDateText;
    public TextView nextDateText;
    public SimpleDateView dateView;
    public TextView pubTimeText;
    public TextView titleText;
    public TextView titleLabel;
    public ImageView tipIcon;
    public RelativeLayout headerLayout;

    /**
     * Popup text for the tip icon, stored by setData only when the icon is made visible.
     */
    public String tipText;
    public LinearLayout moreLayout;
    public ImageView moreImage;

    /**
     * The three fields are stored before init runs, because init binds the date view to
     * dateController and later clicks use presenter and activity.
     */
    public BoxOfficeDateView(MovieProBaseActivity context, BoxOfficePresenter boxOfficeRealtimePresenter, DateController dateController) {
        super(context);
        Object[] objArr = {context, boxOfficeRealtimePresenter, dateController};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11777746)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11777746);
            return;
        }
        this.activity = context;
        this.presenter = boxOfficeRealtimePresenter;
        this.dateController = dateController;
        init();
    }

    @Override
    public void onCalendarClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7674195)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7674195);
            return;
        }
        // The two tracker keys are passed as given, with no extra item value.
        AnalyseTracker.trackClick("c_usln4waf", "b_kp3glqv1");
        // Opens the picker at the controller's current date with the tag 36, the same index
        // onEventMainThread filters on.
        presenter.showDatePicker(this.activity, "", this.dateController.getCurrentDate(), 36);
    }

    /**
     * Must run before anything touches the view fields; init calls it right after inflating, so
     * every later method relies on these lookups having found their views.
     */
    public final void initViews(View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13897570)) {
            this.preDateText = (TextView) rootView.findViewById(R.id.tv_pre_date);
            this.nextDateText = (TextView) rootView.findViewById(R.id.tv_next_date);
            this.dateView = (SimpleDateView) rootView.findViewById(R.id.simple_date_view);
            this.pubTimeText = (TextView) rootView.findViewById(R.id.tv_pub_time);
            this.titleText = (TextView) rootView.findViewById(R.id.tv_title);
            this.titleLabel = (TextView) rootView.findViewById(R.id.tv_title_label);
            this.tipIcon = (ImageView) rootView.findViewById(R.id.iv_tip);
            this.headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_header);
            this.moreLayout = (LinearLayout) rootView.findViewById(R.id.ll_more);
            this.moreImage = (ImageView) rootView.findViewById(R.id.iv_more);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13897570);
    }

    /**
     * Part of DateViewCallback; hiding sets the label to GONE, so it takes no space, and the text
     * is still written either way.
     */
    @Override
    public void setNextText(boolean show, String text) {
        Object[] objArr = {new Byte(show ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3102998)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3102998);
            return;
        }
        this.nextDateText.setVisibility(show ? View.VISIBLE : View.GONE);
        this.nextDateText.setText(text);
    }

    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9608872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9608872);
            return;
        }
        // With this view as root, the inflated children are attached to it and View.inflate
        // returns this view, so initViews searches this view's own subtree.
        initViews(View.inflate(getContext(), R.layout.box_office_date_view, this));
        // The title gets the bold font here, and setData sets it again whenever it writes a title.
        this.titleText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_bold_noequal.otf"));
        setBackgroundResource(R.color.box_office_date_bg);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Both switch callbacks only log a click under the same keys, with item 1 for the next
        // date and 0 for the previous one; the date change itself reaches this view through
        // onDateSelected.
        this.dateController.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public void onNextSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.trackClick("c_usln4waf", "b_zv91xwe5", "item", 1);
            }

            @Override
            public void onPreSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.trackClick("c_usln4waf", "b_zv91xwe5", "item", 0);
            }
        });
        // Both flags are set before bindDateView so that the controller sees switching and the
        // calendar turned on when it binds.
        this.dateView.switchEnabled = true;
        this.dateView.calendarEnabled = true;
        this.dateController.bindDateView(this.dateView, this);
        this.dateController.setDateViewCallback(this);
        this.dateView.setCalendarTextModel(true);
        this.dateView.setDateTextSize(14);
        this.tipIcon.setOnClickListener(this);
        // Registration lasts until unregister is called, so the owner must call unregister when
        // this view is no longer used.
        RxEventBus.getInstance().register(this);
    }

    /**
     * An empty imgUrl hides the layout but the load is still started; a failed load hides it as
     * well, and only a successful load fills and wires the image.
     */
    public void loadMoreImage(String imgUrl, String moreUrl) {
        Object[] objArr = {imgUrl, moreUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12542595)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12542595);
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            this.moreLayout.setVisibility(View.GONE);
        } else {
            this.moreLayout.setVisibility(View.VISIBLE);
        }
        activity.imageLoader.loadIntoImageMWH(imgUrl, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(Exception exc) {
                BoxOfficeDateView.this.moreLayout.setVisibility(View.GONE);
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // moreUrl is held by the callback, so the image opens the URL given with the image
                // that loaded.
                BoxOfficeDateView.this.bindMoreImage(BoxOfficeDateView.this.moreImage, bitmap, moreUrl);
            }
        });
    }

    /**
     * Replaces any earlier click listener, so only the latest moreUrl is opened.
     */
    public final void bindMoreImage(ImageView imgMoreView, Bitmap bitmap, final String moreUrl) {
        Object[] objArr = {imgMoreView, bitmap, moreUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1795363)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1795363);
            return;
        }
        imgMoreView.setImageBitmap(bitmap);
        imgMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The intent carries only data and no action or component, so the system picks
                    // the target from the URI; any exception from parsing or starting it is caught
                    // and printed, and the click then does nothing.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(moreUrl));
                    BoxOfficeDateView.this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows tipText in a popup anchored on the given view with its root view as parent; the text
     * is whatever setData stored last.
     */
    public void showTip(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 544709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 544709);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), view, view.getRootView(), this.tipText, false, 1, true);
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15276798)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15276798);
        } else if (view.getId() == R.id.iv_tip) {
            showTip(this.tipIcon);
        }
    }

    /**
     * Draws the right-arrow decoration on the next-date label in its enabled or disabled form.
     */
    private void setNextDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2730385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2730385);
            return;
        }
        TextDrawableStyler.applyRightArrowStyle(enabled, getContext(), this.nextDateText);
    }



    /**
     * Mirror of setNextDateStyle, drawing the left arrow on the previous-date label.
     */
    private void setPreDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4205643)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4205643);
            return;
        }
        TextDrawableStyler.applyLeftArrowStyle(enabled, getContext(), this.preDateText);
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean update) {
        Object[] objArr = {customDate, new Byte(update ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15926747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15926747);
            return;
        }
        this.dateChangeListener.onDateLoading();
        this.dateChangeListener.onDateLoaded();
    }

    /**
     * Same rules as setNextText, applied to the previous-date label.
     */
    @Override
    public void setPreText(boolean show, String text) {
        Object[] objArr = {new Byte(show ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4120457)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4120457);
            return;
        }
        this.preDateText.setVisibility(show ? View.VISIBLE : View.GONE);
        this.preDateText.setText(text);
    }

    @Override
    public View getNextView() {
        return this.nextDateText;
    }

    @Override
    public View getPreView() {
        return this.preDateText;
    }

    public void unregister() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3564307)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3564307);
            return;
        }
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Only events whose index equals 36, the value passed to showDatePicker, are handled; the
     * controller's date is updated between the loading and loaded calls, so the listener sees the
     * start before the change.
     */
    public void onEventMainThread(DateCell dateSeatModel) {
        Object[] objArr = {dateSeatModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8348443)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8348443);
        } else if (dateSeatModel.index == 36) {
            this.dateChangeListener.onDateLoading();
            this.dateController.updateDate(dateSeatModel.date);
            this.dateChangeListener.onDateLoaded();
        }
    }

    /**
     * A null holder, an empty title or a null pubDesc clears both texts, hides the tip icon and
     * makes the label INVISIBLE, so it keeps its space.
     */
    public void setData(HeaderData headerData) {
        Object[] objArr = {headerData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10192268)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10192268);
        } else if (headerData == null || TextUtils.isEmpty(headerData.title) || headerData.pubDesc == null) {
            this.titleLabel.setVisibility(View.INVISIBLE);
            this.tipIcon.setVisibility(View.GONE);
            this.pubTimeText.setText("");
            this.titleText.setText("");
        } else {
            // The tip shows only when showIcon is true and minorTitle is non-empty; for example
            // showIcon true with an empty minorTitle leaves the icon GONE and tipText unchanged.
            if (!headerData.pubDesc.showIcon || TextUtils.isEmpty(headerData.pubDesc.minorTitle)) {
                this.tipIcon.setVisibility(View.GONE);
            } else {
                this.tipIcon.setVisibility(View.VISIBLE);
                this.tipText = headerData.pubDesc.minorTitle;
            }
            this.pubTimeText.setTypeface(FontUtils.getTypeface(this.activity, "fonts/maoyanheiti_regular.otf"));
            this.titleLabel.setVisibility(View.VISIBLE);
            // An empty pubTimeDesc leaves the publish-time text and color from a previous call in
            // place.
            if (!TextUtils.isEmpty(headerData.pubDesc.pubTimeDesc)) {
                TextView textView = this.pubTimeText;
                String color = headerData.pubDesc.pubTimeDescColor;
                // An empty color string falls back to a fixed default before parsing.
                if (TextUtils.isEmpty(headerData.pubDesc.pubTimeDescColor)) {
                    color = "#222222 1";
                }
                textView.setTextColor(ColorUtils.parseColor(color));
                this.pubTimeText.setText(headerData.pubDesc.pubTimeDesc);
            }
            if (!TextUtils.isEmpty(headerData.title)) {
                this.titleText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_bold_noequal.otf"));
                this.titleText.setText(headerData.title);
            }
        }
    }

    /**
     * Plain holder for the publish description and title that setData reads; neither field is
     * checked until setData runs.
     */
    public static class HeaderData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PubDesc pubDesc;
        public String title;

        public HeaderData(PubDesc pubDesc, String title) {
            Object[] objArr = {pubDesc, title};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8076979)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8076979);
                return;
            }
            this.pubDesc = pubDesc;
            this.title = title;
        }
    }

    /**
     * Must be called before any date event reaches this view, since onDateSelected and
     * onEventMainThread call the listener with no null check.
     */
    public void setOnDateChangeListener(DateChangeListener listener) {
        this.dateChangeListener = listener;
    }



    /**
     * Receives paired notices: onDateLoading is always called just before onDateLoaded, with any
     * date update between them.
     */
    public interface DateChangeListener {
        void onDateLoading();

        void onDateLoaded();
    }

    @Override
    public void updateNextDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4989822)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4989822);
            return;
        }
        setNextDateStyle(enabled);
    }

    @Override
    public void updatePreDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8695797)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8695797);
            return;
        }
        setPreDateStyle(enabled);
    }

    /**
     * Only 0, the value of View.VISIBLE, shows the header; any other value, such as View.INVISIBLE
     * (4), hides it as GONE, so it takes no space.
     */
    public void setHeaderViewVisibility(int visibility) {
        Object[] objArr = {new Integer(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 787722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 787722);
        } else if (visibility == 0) {
            this.headerLayout.setVisibility(View.VISIBLE);
        } else {
            this.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the image row whatever loadMoreImage last did; a later loadMoreImage call can show it
     * again.
     */
    public void hideMoreLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11358924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11358924);
            return;
        }
        this.moreLayout.setVisibility(View.GONE);
    }
}
