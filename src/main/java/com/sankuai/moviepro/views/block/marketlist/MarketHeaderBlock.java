/*
 * Builds a full-width header view for a market list that holds a date navigator, a rank title and
 * a tip row. The constructor inflates the layout and hands the date view to the shared
 * DateController, which calls back into this block through DateSelectListener and
 * DateViewCallback. attach must supply the presenter before any date work, since onDateSelected,
 * setDateList and event handling call it without a null check. setDateList picks the first range
 * and sets its labels. Later, DateChangeEvent posts on the RxEventBus switch the range, but only
 * while the view is attached and only for a matching pageName.
 */
package com.sankuai.moviepro.views.block.marketlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.drarevel.android.serviceloader.MovieServiceLoader;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.mvp.presenters.markinglist.MarketListPresenter;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailViewUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DateStyleUtils;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import java.util.List;

/**
 * 包含时间节点的header
 */
public class MarketHeaderBlock extends RelativeLayout implements DateSelectListener, DateViewCallback {
    public MarketListPresenter presenter;
    public Activity activity;
    /**
     * Stored by setSelectedDate and passed unchanged to presenter.loadData whenever a date is
     * selected.
     */
    public int year, month, day;
    /**
     * Compared with DateChangeEvent.pageName so only events for this page are handled; also passed
     * to the date chooser.
     */
    public int pageName;
    /**
     * The range matching the current date type: first taken from the head of the list in
     * setDateList, then replaced on each matching DateChangeEvent.
     */
    public DateRange selectedRange;
    /**
     * Ranges offered by the date chooser; onCalendarClick does nothing while this is null or
     * empty.
     */
    public List<DateRange> dateRanges;
    public SimpleDateView dateView;
    public TextView preDateView, nextDateView;
    @BindView(R.id.b9b)
    public LinearLayout rankLayout;
    @BindView(R.id.b9i)
    public TextView rankTitleTv;
    @BindView(R.id.bog)
    public LinearLayout tipLayout;
    public DateController dateController;
    public OnDateChangeListener dateChangeListener;
    public ImageLoader imageLoader;

    /**
     * dateChooser must be stored before initView, because initView binds the date view to it.
     */
    public MarketHeaderBlock(Context context, DateController dateChooser) {
        super(context);
        this.dateController = dateChooser;
        imageLoader = (ImageLoader) MovieServiceLoader.getService(context, ImageLoader.class);
        initView();
    }

    /**
     * Rebuilds the tip row from scratch on each call. Text with an <icon> tag is split into
     * prefix, icon URL and suffix, and each piece is added in that order only when non-empty.
     * Plain text becomes one 10sp label, and empty text hides the row. Icons added by setMoreTip
     * are removed too, so setMoreTip has to be called after this.
     */
    public void setTips(String tips) {
        tipLayout.removeAllViews();
        if (!TextUtils.isEmpty(tips)) {
            tipLayout.setVisibility(View.VISIBLE);
            if (tips.contains("<icon>")) {
                String[] content = TextViewUtils.splitByTag(tips, "icon");
                String prefix = content[0];
                if (!TextUtils.isEmpty(prefix)) {
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.i_));
                    textView.setTextSize(10f);
                    textView.setText(prefix);
                    tipLayout.addView(textView);
                }
                String icon = content[1];
                if (!TextUtils.isEmpty(icon)) {
                    final ImageView iconView = new ImageView(getContext());
                    // The image view is added before loading so it keeps its place between prefix
                    // and suffix even though the bitmap arrives later.
                    tipLayout.addView(iconView);
                    imageLoader.loadIntoImageMWH(icon, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            iconView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Exception exception) {
                            // Hiding the view on failure keeps an empty gap out of the row.
                            iconView.setVisibility(View.GONE);
                        }
                    });
                }
                String suffix = content[2];
                if (!TextUtils.isEmpty(suffix)) {
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.i_));
                    textView.setTextSize(10f);
                    textView.setText(suffix);
                    tipLayout.addView(textView);
                }
            } else {
                TextView textView = new TextView(getContext());
                textView.setTextColor(getResources().getColor(R.color.i_));
                textView.setTextSize(10f);
                textView.setText(tips);
                tipLayout.addView(textView);
            }
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any date selection, setDateList or DateChangeEvent, as those call presenter
     * directly; a null activity only disables the calendar chooser.
     */
    public final void attach(Activity activity, MarketListPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    private void initView() {
        inflate(getContext(), R.layout.x1, this);
        ButterKnife.bind(this);
        // Width is the full screen width from ScreenConfig; height wraps content.
        setLayoutParams(new ViewGroup.LayoutParams(ScreenConfig.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        dateView = (SimpleDateView) findViewById(R.id.bey);
        preDateView = (TextView) findViewById(R.id.c36);
        nextDateView = (TextView) findViewById(R.id.c2_);
        dateView.calendarMode = true;
        // Registers this block as select listener and view callback, so the controller drives the
        // pre/next texts and styles through the overrides below.
        dateController.bindDateView(dateView, this);
        dateController.setDateViewCallback(this);
        dateView.dateView.setTextSize(14);
        Resources r = getContext().getResources();
        dateView.setPreDescArray(r.getStringArray(R.array.h));
        dateView.setNextDescArray(r.getStringArray(R.array.g));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so DateChangeEvent handling only
        // runs while the header is attached.
        RxEventBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxEventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    private void notifyDateChanged() {
        if (dateChangeListener != null) {
            dateChangeListener.onDateChanged();
        }
    }

    @Override
    public final void onDateSelected(CustomDate customDate, boolean isPre) {
        notifyDateChanged();
        presenter.loadData(year, month, day, presenter.getDateParam(dateController.currentDate), dateController.currentDate.dateType);
    }

    @Override
    public final void onCalendarClick() {
        // Needs both an activity from attach and a non-empty range list; otherwise the click is
        // ignored.
        if (activity != null && !CollectionUtils.isEmpty(dateRanges)) {
            presenter.openDateChooser(activity, pageName, dateRanges);
        }
    }

    @Override
    public final void updatePreDateStyle(boolean isOther) {
        setPreDateStyle(isOther);
    }

    @Override
    public final void updateNextDateStyle(boolean isTomorrow) {
        setNextDateStyle(isTomorrow);
    }

    @Override
    public final void setPreText(boolean isDateView, String text) {
        // The label shows only when isDateView is true; its text is set even while hidden.
        preDateView.setVisibility(isDateView ? VISIBLE : GONE);
        preDateView.setText(text);
    }

    @Override
    public final void setNextText(boolean isDateView, String text) {
        nextDateView.setVisibility(isDateView ? VISIBLE : GONE);
        nextDateView.setText(text);
    }

    @Override
    public View getPreView() {
        return preDateView;
    }

    @Override
    public View getNextView() {
        return nextDateView;
    }

    /**
     * Maps the type string to a dateType code (day 0, week 1, month 2, year 3) and shows the label
     * row only for week. Any other string leaves type and label as they were but still refreshes.
     * The current date goes through DateUtils.toRequestDate only when a date change listener is
     * set.
     */
    public void setDate(String type) {
        CustomDate start = dateController.currentDate;
        CustomDate end = dateController.currentDate;
        if (TextUtils.equals(type, "day")) {
            dateView.showLabel = false;
            dateView.updateLabelVisibility();
            start.dateType = 0;
            end.dateType = 0;
        } else if (TextUtils.equals(type, "week")) {
            dateView.showLabel = true;
            dateView.updateLabelVisibility();
            start.dateType = 1;
            end.dateType = 1;
        } else if (TextUtils.equals(type, "month")) {
            dateView.showLabel = false;
            dateView.updateLabelVisibility();
            start.dateType = 2;
            end.dateType = 2;
        } else if (TextUtils.equals(type, "year")) {
            dateView.showLabel = false;
            dateView.updateLabelVisibility();
            start.dateType = 3;
            end.dateType = 3;
        }
        if (dateChangeListener != null) {
            DateUtils.toRequestDate(dateController.currentDate);
        }

        dateController.refresh();
    }

    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void setPreDateStyle(boolean isPre) {
        DateStyleUtils.setPreDateStyle(isPre, getContext(), preDateView);
    }

    public void setNextDateStyle(boolean isNext) {
        DateStyleUtils.setNextDateStyle(isNext, getContext(), nextDateView);
    }

    /**
     * Handles picks for this page only. It finds the first range whose dateType equals the picked
     * one and shows the label row for every type except 0. It then pushes that range to the
     * presenter, swaps the pre/next texts and hands the date to the controller. A type with no
     * matching range changes nothing.
     */
    public void onEventMainThread(DateChangeEvent event) {
        if (event.pageName != pageName) {
            return;
        }
        int dateType = event.date.dateType;
        for (int i = 0; i < dateRanges.size(); i++) {
            if (dateRanges.get(i).dateType == dateType) {
                selectedRange = dateRanges.get(i);
                if (dateType != 0) {
                    dateView.showLabel = true;
            dateView.updateLabelVisibility();
                } else {
                    dateView.showLabel = false;
            dateView.updateLabelVisibility();
                }
                presenter.setDateRange(selectedRange.startDate, selectedRange.endDate, dateType);
                setLabel(dateType);
                dateController.setSelectedDate(event.date);
                break;
            }
        }
    }

    /**
     * An <icon> tip is split into pieces: piece 2 becomes the title, and piece 1 is the icon URL,
     * resized by ImageQualityUtils to the rank icon size and shown as a left drawable with 4dp
     * padding. A null split or one with fewer than three pieces leaves the title as it was. Plain
     * text clears any earlier drawable, and empty text hides the layout.
     */
    public final void setRankTip(String rankTip) {
        if (!TextUtils.isEmpty(rankTip)) {
            rankLayout.setVisibility(View.VISIBLE);
            if (rankTip.contains("<icon>")) {
                String content[] = TextViewUtils.splitByTag(rankTip, "icon");
                if (content != null && content.length > 2) {
                    String icon = content[1];
                    rankTitleTv.setText(content[2]);
                    String cutIcon = ImageQualityUtils.getQualityUrl(icon, ImageSize.RANK_ICON);
                    if (!TextUtils.isEmpty(icon)) {
                        imageLoader.loadIntoImageMWH(cutIcon, new ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(Bitmap bitmap) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                                rankTitleTv.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
                                rankTitleTv.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
                            }

                            @Override
                            public void onLoadFailed(Exception exception) {
                                // a failed icon load leaves the title without an icon
                            }
                        });
                    }
                }
            } else {
                rankTitleTv.setText(rankTip);
                rankTitleTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            rankLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only stores the date; nothing reloads until the next onDateSelected.
     */
    public final void setSelectedDate(int y, int m, int d) {
        this.year = y;
        this.month = m;
        this.day = d;
    }

    /**
     * Takes the first range as the default. The controller gets a date built from its end date for
     * both ends, the presenter gets the full start–end range, and the pre/next texts follow its
     * type. A null or empty list is only stored.
     */
    public void setDateList(List<DateRange> list) {
        this.dateRanges = list;
        if (!CollectionUtils.isEmpty(list)) {
            selectedRange = list.get(0);
            int type = list.get(0).dateType;
            dateController.setSelectedDate(DateUtils.createRangeDate(selectedRange.endDate, selectedRange.endDate, selectedRange.dateType));
            presenter.setDateRange(selectedRange.startDate, selectedRange.endDate, type);
            setLabel(type);
        }
    }

    /**
     * Sets pre/next texts for types 0 to 3; any other type leaves the current texts.
     */
    private void setLabel(int dateType) {
        switch (dateType) {
            case 0:
                preDateView.setText(R.string.ab8);
                nextDateView.setText(R.string.a14);
                break;
            case 1:
                preDateView.setText(R.string.abc);
                nextDateView.setText(R.string.a17);
                break;
            case 2:
                preDateView.setText(R.string.ab9);
                nextDateView.setText(R.string.a15);
                break;
            case 3:
                preDateView.setText(R.string.abd);
                nextDateView.setText(R.string.a18);
                break;
        }
    }

    public void setPageName(int pageName) {
        this.pageName = pageName;
    }

    /**
     * A non-empty tip appends a 9dp clickable icon with id au_ that shows the tip in a popup, and
     * each such call appends a new icon. An empty tip hides the first au_ icon instead of removing
     * it; only setTips removes these icons.
     */
    public void setMoreTip(final String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ImageView imageView = new ImageView(getContext());
            imageView.setId(R.id.au_);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(9f), DensityUtils.dp2px(9f));
            params.leftMargin = DensityUtils.dp2px(2f);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.zp);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActorDetailViewUtils.showTipPopup(v, tip, null);
                }
            });
            tipLayout.addView(imageView);
        } else {
            int childCount = tipLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (tipLayout.getChildAt(i).getId() == R.id.au_) {
                    tipLayout.getChildAt(i).setVisibility(GONE);
                    break;
                }
            }
        }

    }

    /**
     * Called before each reload in onDateSelected.
     */
    public interface OnDateChangeListener {
        void onDateChanged();
    }
}
