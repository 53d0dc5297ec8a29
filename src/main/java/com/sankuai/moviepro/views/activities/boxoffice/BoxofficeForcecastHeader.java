/*
 * Builds a vertical list header with several parts: a date switcher with previous and next labels,
 * a total figure with its unit, an update-time line, a tip icon that opens a popup, and an
 * optional clickable event image. The constructor stores the activity, presenter and
 * DateController. initView then inflates the layout, binds the views, and registers this object
 * with the DateController (as select listener and view callback) and with RxEventBus. Date
 * changes, whether from the date view or from a bus DateChangeEvent, reach the host through
 * OnDateChangeListener, which must be set beforehand. setData fills the figures, and
 * unregisterEventBus undoes the bus registration.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.movie.PubDesc;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxPredictPresenter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.DateStyleUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * Acts as its own DateSelectListener and DateViewCallback, so the DateController reaches both date
 * selection and the styling of the previous and next labels through this one object.
 */
public class BoxofficeForcecastHeader extends LinearLayout implements View.OnClickListener, DateSelectListener, DateViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivity activity;
    /**
     * Host callback for date changes. Its calls have no null check, so it must be set through
     * setOnDateChangeListener before a date is selected or a type-36 bus event arrives.
     */
    public OnDateChangeListener dateChangeListener;
    public DateController dateController;
    public BoxPredictPresenter presenter;
    /**
     * Text for the tip popup. Only setData assigns it, and only when the icon is shown; otherwise
     * it keeps its previous value, possibly null.
     */
    public String tipText;
    @BindView(R.id.bey)
    public SimpleDateView mDateView;
    @BindView(R.id.c36)
    public TextView mTvPreDate;
    @BindView(R.id.c2_)
    public TextView mTvNextDate;
    @BindView(R.id.c7h)
    public TextView mTvUpdateTime;
    @BindView(R.id.c6n)
    public ImageView mTvTipsEnter;
    @BindView(R.id.bv2)
    public TextView mTvBoxoffice;
    @BindView(R.id.bv6)
    public TextView mTvBoxofficeUnit;
    @BindView(R.id.alg)
    public RelativeLayout mRlBoxofficeRoot;
    @BindView(R.id.a2g)
    public LinearLayout eventLayout;
    @BindView(R.id.a2f)
    public ImageView eventImg;

    /**
     * onBeforeDateChange always runs before onAfterDateChange. On the bus path, the DateController
     * update happens between the two calls.
     */
    public interface OnDateChangeListener {
        void onAfterDateChange();

        void onBeforeDateChange();
    }

    /**
     * Holder passed to setData. setData treats it as empty unless pubDesc is non-null and
     * boxofficeText is non-empty.
     */
    public static final class BoxofficeHeaderData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String boxofficeText;
        public PubDesc pubDesc;

        public BoxofficeHeaderData(PubDesc pubDesc, String boxofficeText) {
            Object[] objArr = {pubDesc, boxofficeText};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8076979)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8076979);
                return;
            }
            this.pubDesc = pubDesc;
            this.boxofficeText = boxofficeText;
        }
    }

    public BoxofficeForcecastHeader(BaseActivity baseActivity, BoxPredictPresenter boxofficeForecastPresenter, DateController dateChooser) {
        super(baseActivity);
        Object[] objArr = {baseActivity, boxofficeForecastPresenter, dateChooser};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch supports this constructor, it takes the call and initView never runs, leaving
        // the bound fields null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11777746)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11777746);
            return;
        }
        this.activity = baseActivity;
        this.presenter = boxofficeForecastPresenter;
        this.dateController = dateChooser;
        initView();
    }

    /**
     * Inflates R.layout.qs with this header as the parent, so the layout's views become children
     * of this LinearLayout itself.
     */
    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9608872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9608872);
            return;
        }
        // Inflation must come before ButterKnife.bind, because the @BindView ids are looked up
        // among the children just added.
        inflate(getContext(), R.layout.qs, this);
        ButterKnife.bind(this);
        mTvBoxoffice.setTypeface(FontUtils.getTypeface(getContext(), ""));
        setBackgroundResource(R.color.kw);
        // Full width, with height wrapping the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The switch listener only records analytics. The last payload value tells the previous
        // arrow (0) from the next arrow (1).
        this.dateController.setDateSwitchListener(new DateSwitchListener() {

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener
            public final void onPreSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.track("", "", new Object[]{"", 0});
            }

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener
            public final void onNextSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.track("", "", new Object[]{"", 1});
            }
        });
        // Enables both the calendar entry and the switch arrows on the date view.
        this.mDateView.calendarEnabled = true;
        this.mDateView.switchEnabled = true;
        // These two registrations are how the controller reaches onDateSelected and
        // onCalendarClick, plus the style and text methods below.
        this.dateController.bindDateView(this.mDateView, this);
        this.dateController.setDateViewCallback(this);
        this.mDateView.setCalendarTextModel(true);
        this.mDateView.setDateTextSize(14);
        this.mTvTipsEnter.setOnClickListener(this);
        // Only unregisterEventBus undoes this. While registered, onEventMainThread receives
        // DateChangeEvents.
        RxEventBus.getInstance().register(this);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener
    public final void onDateSelected(CustomDate customDate, boolean update) {
        Object[] objArr = {customDate, new Byte(update ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15926747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15926747);
            return;
        }
        this.dateChangeListener.onBeforeDateChange();
        this.dateChangeListener.onAfterDateChange();
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener
    public final void onCalendarClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7674195)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7674195);
            return;
        }
        AnalyseTracker.track("", "", new Object[0]);
        this.presenter.openDatePicker(this.activity);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public final void updatePreDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8695797)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8695797);
            return;
        }
        setPreDateStyle(enabled);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public final void updateNextDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4989822)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4989822);
            return;
        }
        setNextDateStyle(enabled);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public final void setPreText(boolean show, String text) {
        int visibility;
        Object[] objArr = {new Byte(show ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4120457)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4120457);
            return;
        }
        TextView textView = this.mTvPreDate;
        if (!show) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        this.mTvPreDate.setText(text);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public final void setNextText(boolean show, String text) {
        int visibility;
        Object[] objArr = {new Byte(show ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3102998)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3102998);
            return;
        }
        TextView textView = this.mTvNextDate;
        if (!show) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        this.mTvNextDate.setText(text);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public View getPreView() {
        return this.mTvPreDate;
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback
    public View getNextView() {
        return this.mTvNextDate;
    }

    /**
     * The enabled flag is passed to DateStyleUtils, which styles the previous-date label for this
     * context.
     */
    private void setPreDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4205643)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4205643);
            return;
        }
        DateStyleUtils.setPreDateStyle(enabled, getContext(), this.mTvPreDate);
    }

    private void setNextDateStyle(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2730385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2730385);
            return;
        }
        DateStyleUtils.setNextDateStyle(enabled, getContext(), this.mTvNextDate);
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15276798)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15276798);
        } else if (view.getId() == R.id.c6n) {
            showTipPopup(this.mTvTipsEnter);
        }
    }

    private void showTipPopup(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 544709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 544709);
        } else {
            // Anchors the popup to the icon within its root view and shows whatever tipText
            // setData last stored.
            MovieProUtils.showPopupWithOffset(getContext(), view, view.getRootView(), this.tipText, false, 1, true);
        }
    }

    /**
     * Handles only events whose type equals 36 and ignores the rest. The event's date is pushed
     * into the controller between the host's before and after callbacks.
     */
    public void onEventMainThread(DateChangeEvent dateChangeEvent) {
        Object[] objArr = {dateChangeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8348443)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8348443);
        } else if (dateChangeEvent.type == 36) {
            this.dateChangeListener.onBeforeDateChange();
            this.dateController.updateDate(dateChangeEvent.date);
            this.dateChangeListener.onAfterDateChange();
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.dateChangeListener = onDateChangeListener;
    }

    /**
     * Undoes the registration made in initView. After this call, DateChangeEvents no longer reach
     * this header.
     */
    public final void unregisterEventBus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3564307)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3564307);
        } else {
            RxEventBus.getInstance().unregister(this);
        }
    }

    public void setData(BoxofficeHeaderData boxofficeHeaderData) {
        Object[] objArr = {boxofficeHeaderData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10192268)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10192268);
        } else if (boxofficeHeaderData == null || TextUtils.isEmpty(boxofficeHeaderData.boxofficeText) || boxofficeHeaderData.pubDesc == null) {
            this.mTvBoxofficeUnit.setVisibility(View.INVISIBLE);
            this.mTvTipsEnter.setVisibility(View.GONE);
            this.mTvUpdateTime.setText("");
            this.mTvBoxoffice.setText("");
        } else {
            // The tip icon shows only when showIcon is true and minorTitle is non-empty. For
            // example, showIcon true with an empty minorTitle still hides it and leaves tipText
            // unchanged.
            if (!boxofficeHeaderData.pubDesc.showIcon || TextUtils.isEmpty(boxofficeHeaderData.pubDesc.minorTitle)) {
                this.mTvTipsEnter.setVisibility(View.GONE);
            } else {
                this.mTvTipsEnter.setVisibility(View.VISIBLE);
                this.tipText = boxofficeHeaderData.pubDesc.minorTitle;
            }
            this.mTvUpdateTime.setTypeface(FontUtils.getTypeface(this.activity, ""));
            this.mTvBoxofficeUnit.setVisibility(View.VISIBLE);
            // An empty pubTimeDesc leaves the previous update-time text and colour in place
            // instead of clearing them.
            if (!TextUtils.isEmpty(boxofficeHeaderData.pubDesc.pubTimeDesc)) {
                this.mTvUpdateTime.setTextColor(ColorUtils.parseColor(TextUtils.isEmpty(boxofficeHeaderData.pubDesc.pubTimeDescColor) ? "" : boxofficeHeaderData.pubDesc.pubTimeDescColor));
                this.mTvUpdateTime.setText(boxofficeHeaderData.pubDesc.pubTimeDesc);
            }
            if (!TextUtils.isEmpty(boxofficeHeaderData.boxofficeText)) {
                this.mTvBoxoffice.setTypeface(FontUtils.getTypeface(getContext(), ""));
                this.mTvBoxoffice.setText(boxofficeHeaderData.boxofficeText);
            }
        }
    }

    public void setHeaderViewVisibility(int visibility) {
        Object[] objArr = {new Integer(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 787722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 787722);
        } else if (visibility == 0) {
            this.mRlBoxofficeRoot.setVisibility(View.VISIBLE);
        } else {
            this.mRlBoxofficeRoot.setVisibility(View.GONE);
        }
    }

    public final void loadEventImage(String imageUrl, String linkUrl) {
        Object[] objArr = {imageUrl, linkUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12542595)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12542595);
            return;
        }
        // Visibility is decided before the load starts. A failed load hides the layout again, and
        // a successful one sets the bitmap and makes it open linkUrl on click.
        if (TextUtils.isEmpty(imageUrl)) {
            this.eventLayout.setVisibility(View.GONE);
        } else {
            this.eventLayout.setVisibility(View.VISIBLE);
        }
        // The callbacks act on the outer header's state at the moment the load finishes, not at
        // the moment it was requested.
        ProviderLoader.getProvider(this.activity, ImageLoader.class).loadIntoImageMWH(imageUrl, new ImageLoadCallback() {

            @Override
            public final void onLoadSuccess(Bitmap bitmap) {
                BoxofficeForcecastHeader.this.setEventImage(BoxofficeForcecastHeader.this.eventImg, bitmap, linkUrl);
            }

            @Override
            public final void onLoadFailed(Exception exc) {
                BoxofficeForcecastHeader.this.eventLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the layout without stopping a load already started. A later successful load still sets
     * the image, because setEventImage does not change the layout's visibility.
     */
    public final void hideEventLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11358924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11358924);
            return;
        }
        this.eventLayout.setVisibility(View.GONE);
    }

    private void setEventImage(ImageView imageView, Bitmap bitmap, String linkUrl) {
        Object[] objArr = {imageView, bitmap, linkUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1795363)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1795363);
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Each call replaces the click listener, so only the linkUrl from the latest successful
        // load is opened.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                try {
                    // The Intent carries only data, with no action or component. Any failure to
                    // start it, such as no activity matching the URI, is caught and printed
                    // instead of crashing.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(linkUrl));
                    BoxofficeForcecastHeader.this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
