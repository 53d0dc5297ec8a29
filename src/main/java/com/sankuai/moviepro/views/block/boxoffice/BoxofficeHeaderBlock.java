/*
 * Builds and runs the header of a box office screen: a headline figure with animated changes, a
 * title and rate line, a row of report links, a banner image and a date-driven sort dialog. The
 * constructor stores the presenter, navigator and activity, then initView inflates the layout into
 * this view and bindViews caches the child views and wires their taps. Taps go through small
 * wrappers into handleClick or onDateClick. The owning screen pushes data in through the setters.
 * State is shared with BoxOfficePresenter (isSpecialArea, updateInfoTip, indexItems, initialized2)
 * and with dateController, whose currentDate decides trend navigation, schedule text and the
 * dialog mode. Every method with a PatchProxy check first offers the call to PatchProxy.isSupport;
 * when it reports a redirect, accessDispatch runs in its place and the method body is skipped.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.model.entities.cinemabox.OneKeyDirect;
import com.sankuai.moviepro.model.entities.cinemabox.WarReport;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.utils.DebounceUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeTrendActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.customviews.dialog.IndicatorSortDialog;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

import java.util.Calendar;
import java.util.List;

/**
 * A vertical LinearLayout that inflates its own content. Its public fields expose the child views
 * and the header state to the owning screen.
 */
public class BoxofficeHeaderBlock extends LinearLayout {
    public MainActivity activity;
    public TextView titleView;
    public TextView subtitleView;
    public BoxofficeHeaderBlockTop headerTop;
    public LinearLayout extraContainer;

    public LinearLayout imageContainer;
    public ImageView imageView;
    public ViewGroup contentContainer;
    public LinearLayout dateContainer;
    public NumberIncreaseTextView boxofficeView;
    public TextView unitView;

    public TextView rateView;
    public LinearLayout boxofficeContainer;
    public APTextView nameView;
    public ImageView cityIconView;
    public View emptyView;
    public SaleSelectButton dateSelectButton;
    public CrystalBlock crystalBlock;

    public LinearLayout warReportContainer;//日冠榜 战报入口
    public ImageView topImage; //置顶图标
    public SimpleScheduleDateView scheduleDateView;
    public TextView cityNameView;
    /**
     * The last figure animated into boxofficeView. Null or empty means there is no baseline, so
     * the next setBoxoffice counts from 0 and uses the longer 500 ms / 20 step animation.
     */
    public String lastBoxoffice;

    public BoxOfficePresenter presenter;
    /**
     * Both fields stay 0 until setCityInfo runs, and are forwarded to the city list when the city
     * entry is tapped.
     */
    public int cityId;
    public int provinceCode;
    /**
     * Set to true in the constructor and only ever written in this class; the city entry tap
     * clears it.
     */
    public boolean isInitial;
    public String cityName;
    /**
     * Time in milliseconds of the last banner or top-image tap that was acted on. It starts at 0,
     * so the first tap always passes the 1200 ms gap check.
     */
    public long lastClickTime;
    public Calendar startDate; //最早可选日期
    /**
     * Stored by setDialogListener and handed to every IndicatorSortDialog. It stays null until
     * that call, so setDialogListener should run before the dialog can open.
     */
    public IndicatorSortDialog.SortConfirmListener dialogCallback;
    /**
     * This class never assigns it, but setTitleName, handleClick, bindImageClick and
     * showDatePickerDialog all read currentDate from it directly. It must therefore be set before
     * any of them runs.
     */
    public CalendarDateController dateController;

    public ActivityRouter navigator;
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * presenter is stored before initView because initView reads presenter.isSpecialArea, so a
     * null presenter fails there. When the redirect is taken, no field is set and nothing is
     * inflated.
     */
    public BoxofficeHeaderBlock(final MainActivity activity, BoxOfficePresenter presenter, ActivityRouter navigator) {
        super(activity);
        Object[] objArr = {activity, presenter, navigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12594826)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12594826);
            return;
        }
        this.isInitial = true;
        this.cityName = "全国";
        this.presenter = presenter;
        this.navigator = navigator;
        this.activity = activity;
        initView();
    }

    /**
     * Each tap wrapper from here to onDateViewClick offers the call to the redirect first. Apart
     * from onCalendarClick, they forward the tapped view to handleClick, which switches on its id.
     */
    private void onTitleClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4714945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4714945);
        } else {
            handleClick(view);
        }
    }

    private void onCityClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15041106)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15041106);
        } else {
            handleClick(view);
        }
    }

    private void onLocateClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12950042)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12950042);
        } else {
            handleClick(view);
        }
    }

    private void onTrendClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11932011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11932011);
        } else {
            handleClick(view);
        }
    }

    private void onHelpClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3690768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3690768);
        } else {
            handleClick(view);
        }
    }

    /**
     * Unlike the other wrappers, this one goes to onDateClick, so a calendar tap opens the sort
     * dialog, subject to its 400 ms debounce.
     */
    private void onCalendarClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 666134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 666134);
        } else {
            onDateClick();
        }
    }


    private void onDateViewClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7792592)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7792592);
        } else {
            handleClick(view);
        }
    }

    /**
     * Chooses the action by the tapped view's id. An id with no matching branch does nothing.
     */
    public final void handleClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2365086)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2365086);
            return;
        }
        int id = view.getId();
        if (id == R.id.agu) {
            //显示信息源
            bindExposureTag(view);
        } else if (id == R.id.alf) {
            //打开票房趋势页
            CustomDate customDate = this.dateController.currentDate;
            // With dateType 27 the trend page is not opened at all.
            if (customDate.dateType == 27) {
                return;
            }
            Bundle bundle = new Bundle();
            // The trend page gets the selected range's start in epoch milliseconds and the current
            // dateType.
            bundle.putLong("date", customDate.startCalendar.getTimeInMillis());
            bundle.putInt("type", this.dateController.currentDate.dateType);
            this.navigator.openActivityWithBundle(getContext(), BoxofficeTrendActivity.class, bundle);
            EventTracker.writeClickWithArgs("c_fyauv9b", "b_pBcG1");
        } else if (id == R.id.alr) {
            EventTracker.writeClickWithArgs("c_fyauv9b", "b_r35q5gwx");
            // Tapping the city entry is the only place isInitial becomes false.
            this.isInitial = false;
            Bundle bundle = new Bundle();
            bundle.putInt("page", 17);
            // city_type is 1 only when a presenter exists and its cinemaLevel is 1. A null
            // presenter or any other level gives 3.
            if (this.presenter == null || this.presenter.cinemaLevel != 1) {
                bundle.putInt("city_type", 3);
            } else {
                bundle.putInt("city_type", 1);
            }
            bundle.putString("city_name", this.cityName);
            bundle.putInt("city_id", this.cityId);
            bundle.putInt("province_code", this.provinceCode);
            this.navigator.openActivityWithBundle(this.activity, CityListActivity.class, bundle);
        } else if (id == R.id.c7h) {
            // The tip opens only if the icon is showing. setDateEnabled makes the icon INVISIBLE
            // when presenter.updateInfoTip is empty, so in that case tapping the title does
            // nothing.
            if (this.cityIconView != null && this.cityIconView.getVisibility() == View.VISIBLE) {
                bindExposureTag(this.cityIconView);
            }
        }
    }

    /**
     * Plain setter with no redirect check. The values are read later when the city entry is
     * tapped.
     */
    public void setCityInfo(String cityName, int cityId, int provinceCode) {
        this.cityName = cityName;
        this.cityId = cityId;
        this.provinceCode = provinceCode;
    }

    /**
     * Shows the title in nameView. When the date type is 0 and color is non-empty, it also
     * rewrites the last segment of the schedule date text with color. It relies on dateController
     * being set.
     */
    public void setTitleName(String title, String color) {
        Object[] objArr = {title, color};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15669485)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15669485);
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            // English uses the system default typeface. Every other language, including none,
            // loads the bundled regular font.
            String language = AppConfig.language;
            if ("en".equals(language)) {
                this.nameView.setTypeface(Typeface.DEFAULT);
            } else {
                this.nameView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            }
            // For Chinese only, spaces are stripped by splitting on single spaces and joining the
            // pieces: "A B C" becomes "ABC". Runs of spaces produce empty pieces, which add
            // nothing.
            if (title.contains(" ") && "zh".equals(language)) {
                StringBuilder sb = new StringBuilder();
                String[] words = title.split(" ");
                for (int i = 0; i < words.length; i++) {
                    sb.append(words[i]);
                }
                title = sb.toString();
            }
            this.nameView.setText(title);
            //设置拼档信息
            if (this.dateController.currentDate.dateType == 0) {
                SimpleScheduleDateView simpleScheduleDateView = this.scheduleDateView;
                if (!TextUtils.isEmpty(simpleScheduleDateView.dateString) && !TextUtils.isEmpty(color)) {
                    String[] dateParts = simpleScheduleDateView.dateString.split("/");
                    StringBuilder dateBuilder = new StringBuilder();
                    for (int i = 0; i < dateParts.length - 1; i++) {
                        if (i > 0) {
                            dateBuilder.append('/');
                        }
                        dateBuilder.append(dateParts[i]);
                    }
                    StringBuilder scheduleDateBuilder = dateBuilder.append('/');
                    scheduleDateBuilder.append(color);
                    simpleScheduleDateView.setData(0, scheduleDateBuilder.toString(), "", "");
                }
            }
        } else {
            // An empty or null title clears the name text, and the schedule text is left
            // unchanged.
            this.nameView.setText("");
        }
    }

    public void bindExposureTag(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14701125)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14701125);
            return;
        }
        // The view is tagged before the popup is shown. The popup text is presenter.updateInfoTip,
        // so presenter must be non-null here.
        view.setTag("w:200:15");
        MovieProUtils.showSimpleTextPopup(getContext(), view, this, this.presenter.updateInfoTip);
    }

    /**
     * Rebuilds the report row from scratch, shows it and hides emptyView. The list must be
     * non-null. An empty list still shows the container, now with no children, and hides
     * emptyView.
     */
    public void setWarReports(List<WarReport> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16224696)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16224696);
            return;
        }
        int size = list.size();
        this.warReportContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            WarReport warReport = list.get(i);
            TextView textView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.vd, this.warReportContainer, false);
            textView.setText(warReport.title);
            textView.setTag(warReport);
            this.warReportContainer.addView(textView);
            // A 5 x 5 dp blank spacer goes between neighbouring entries but not after the last.
            // Three reports give five children: text, spacer, text, spacer, text.
            if (size > 1 && i != size - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(5.0f), DensityUtils.dp2px(5.0f));
                this.warReportContainer.addView(new View(getContext()), layoutParams);
            }
        }
        this.warReportContainer.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        // The second pass walks the children just added. Only the text entries carry a WarReport
        // tag, so the spacers are skipped and each entry gets one exposure event and one click
        // listener.
        int childCount = this.warReportContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.warReportContainer.getChildAt(i);
            if (child.getTag() instanceof WarReport) {
                WarReport taggedReport = (WarReport) child.getTag();
                //埋点:曝光
                if (taggedReport.type == 3) {
                    if (taggedReport.subType == 1) {
                        EventTracker.writeViewWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_vzlwcnpf_mv", "entrance_type", "日冠榜常规情况入口");
                    } else {
                        EventTracker.writeViewWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_vzlwcnpf_mv", "entrance_type", "日冠榜大满贯入口");
                    }
                }
                if (child.getTag() != null) {
                    // Each listener captures its own report, so taps resolve without reading the
                    // tag again.
                    child.setOnClickListener(((view) -> onWarReportClick(taggedReport, view)));
                }
            }
        }
    }

    /**
     * Logs the same type 3 / subType split as the exposure pass, plus a click carrying the
     * report's bid. It then opens jumpUrl through an Intent that has only data set. An empty
     * jumpUrl logs the clicks and navigates nowhere.
     */
    private void onWarReportClick(WarReport warReport, View view) {
        Object[] objArr = {warReport, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12505396)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12505396);
            return;
        }
        if (warReport.type == 3) {
            if (warReport.subType == 1) {
                EventTracker.writeClickWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_vzlwcnpf_mc", "entrance_type", "日冠榜常规情况入口");
            } else {
                EventTracker.writeClickWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_vzlwcnpf_mc", "entrance_type", "日冠榜大满贯入口");
            }
        }
        EventTracker.writeClickWithArgs("c_fyauv9b", warReport.bid);
        if (!TextUtils.isEmpty(warReport.jumpUrl)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(warReport.jumpUrl));
            this.activity.startActivity(intent);
        }
    }

    /**
     * A non-empty rateText is shown with one trailing space appended, so "5%" displays as "5% ".
     * An empty or null rateText hides the view completely.
     */
    public void setRateText(String rateText, String colorText) {
        Object[] objArr = {rateText, colorText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9298256)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9298256);
        } else if (!TextUtils.isEmpty(rateText)) {
            this.rateView.setVisibility(View.VISIBLE);
            TextView textView = this.rateView;
            StringBuilder sb = new StringBuilder();
            sb.append(rateText);
            sb.append(" ");
            textView.setText(sb.toString());
            // With no color given, the view keeps whatever color it had before. colorText must be a
            // format Color.parseColor accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(colorText)) {
                this.rateView.setTextColor(Color.parseColor(colorText));
            }
        } else {
            this.rateView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a tappable icon in topImage. INVISIBLE, rather than GONE, keeps the icon's space in
     * the layout when there is no icon or loading fails.
     */
    public void setOneKeyDirect(OneKeyDirect oneKeyDirect) {
        Object[] objArr = {oneKeyDirect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7128469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7128469);
        } else if (oneKeyDirect == null || TextUtils.isEmpty(oneKeyDirect.icon)) {
            this.topImage.setVisibility(INVISIBLE);
        } else {
            this.topImage.setVisibility(View.VISIBLE);
            activity.imageLoader.loadIntoImageMWH(oneKeyDirect.icon, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception e) {
                    topImage.setVisibility(INVISIBLE);
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    // On success the bitmap and click handling go through bindImageClick, so the
                    // icon's jumperUrl is handled by the same date-link logic as the banner.
                    loadBitmapInto(BoxofficeHeaderBlock.this, topImage, bitmap, oneKeyDirect.jumperUrl);
                }
            });
        }
    }

    /**
     * Static forms of bindImageClick and of field reads and writes. loadBitmapInto is what both
     * image load callbacks call.
     */
    public static void loadBitmapInto(BoxofficeHeaderBlock boxofficeHeaderBlock, ImageView target, Bitmap bitmap, String jumpUrl) {
        boxofficeHeaderBlock.bindImageClick(target, bitmap, jumpUrl);
    }

    public static ImageView getImageView(BoxofficeHeaderBlock boxofficeHeaderBlock) {
        return boxofficeHeaderBlock.imageView;
    }

    public static long getLastClickTime(BoxofficeHeaderBlock boxofficeHeaderBlock) {
        return boxofficeHeaderBlock.lastClickTime;
    }

    /**
     * Returns the same time it stores.
     */
    public static long setLastClickTime(BoxofficeHeaderBlock boxofficeHeaderBlock, long time) {
        boxofficeHeaderBlock.lastClickTime = time;
        return time;
    }

    /**
     * The date select button is hidden whatever the result. An empty imageUrl hides the container
     * right away, the load is still requested, and a successful load makes the container visible
     * again.
     */
    public void setBannerImage(String imageUrl, final String jumpUrl) {
        Object[] objArr = {imageUrl, jumpUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 554498)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 554498);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            this.imageContainer.setVisibility(GONE);
        }
        this.dateSelectButton.setVisibility(INVISIBLE);
        activity.imageLoader.loadIntoImageMWH(imageUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                imageContainer.setVisibility(View.VISIBLE);
                loadBitmapInto(BoxofficeHeaderBlock.this, imageView, bitmap, jumpUrl);
            }

            @Override
            public void onLoadFailed(Exception e) {
                imageContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts the bitmap into img and replaces any earlier click listener. A tap reads date, endDate,
     * scheduleId, dateType and scheduleName from the query of jumpUrl and pushes the resulting
     * CustomDate into dateController.
     */
    public final void bindImageClick(ImageView img, Bitmap bitmap, final String jumpUrl) {
        Object[] objArr = {img, bitmap, jumpUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6331062)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6331062);
            return;
        }
        img.setImageBitmap(bitmap);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made while offline are ignored and do not update lastClickTime, so the next
                // tap after reconnecting is accepted.
                if (!MovieProUtils.isNetworkConnected()) {
                    return;
                }
                // A tap counts only when more than 1200 ms have passed since the last accepted
                // one. Taps at t and t+1000 ms give one action; a third at t+1300 ms gives
                // another.
                if (System.currentTimeMillis() - BoxofficeHeaderBlock.this.lastClickTime > 1200) {
                    //处理重复点击
                    BoxofficeHeaderBlock.this.lastClickTime = System.currentTimeMillis();
                    Uri uri = Uri.parse(jumpUrl);
                    String startDateText = uri.getQueryParameter("date");
                    String endDateText = uri.getQueryParameter("endDate");
                    String scheduleIdText = uri.getQueryParameter("scheduleId");
                    String dateTypeText = uri.getQueryParameter("dateType");
                    String scheduleName = uri.getQueryParameter("scheduleName");
                    // A missing dateType defaults to 0. A value that is not a number throws
                    // NumberFormatException out of onClick.
                    int linkDateType = 0;
                    if (!TextUtils.isEmpty(dateTypeText)) {
                        linkDateType = Integer.parseInt(dateTypeText);
                    }
                    // A link dateType of 7 is mapped to 27 before the CustomDate is built; every
                    // other value passes through unchanged.
                    if (linkDateType == 7) {
                        linkDateType = 27;
                    }
                    // -1 marks "no schedule in the link". scheduleId values that are not numbers
                    // throw, the same as dateType.
                    int linkScheduleId = !TextUtils.isEmpty(scheduleIdText) ? Integer.parseInt(scheduleIdText) : -1;
                    // Link dates arrive in DATE_COMPACT_FORMAT and are reformatted to DATE_FORMAT
                    // before the CustomDate is built.
                    CustomDate customDate = DateUtils.createRangeDateDetailed(
                            com.sankuai.moviepro.common.utils.DateUtils.convertFormat(startDateText,
                                    com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT,
                                    com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT),
                            com.sankuai.moviepro.common.utils.DateUtils.convertFormat(endDateText,
                                    com.sankuai.moviepro.common.utils.DateUtils.DATE_COMPACT_FORMAT,
                                    com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT),
                            linkDateType);
                    // Only a link with a scheduleId copies the id into state and scheduleName into
                    // both note and tag.
                    if (linkScheduleId != -1) {
                        customDate.state = linkScheduleId;
                        customDate.note = scheduleName;
                        customDate.tag = scheduleName;
                    }
                    dateController.setSelectedDate(customDate);
                }
            }
        });
    }

    /**
     * Hides only boxofficeContainer and keeps its space. setBoxoffice makes it visible again.
     */
    public void hideContainer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6380076)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6380076);
        } else {
            this.boxofficeContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Makes contentContainer visible. resetBoxoffice is what hides it.
     */
    public void showContainer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5669802)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5669802);
        } else {
            this.contentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the text into the activity's networkErrorView, not into a view inside this block.
     */
    public void setToolbarTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15650415)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15650415);
        } else {
            this.activity.networkErrorView.setText(title);
        }
    }

    /**
     * Shows the headline figure. "--" is a placeholder that clears the baseline and sets the date
     * area's enabled state. While presenter.isUsingCache, the text is shown as given. Otherwise
     * the display counts from the previous figure to the new one.
     */
    public void setBoxoffice(String boxoffice) {
        Object[] objArr = {boxoffice};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6449980)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6449980);
            return;
        }
        this.unitView.setVisibility(View.VISIBLE);
        this.boxofficeContainer.setVisibility(View.VISIBLE);
        // For the placeholder, past dates disable the date area and its colors, and any other date
        // enables them. The baseline is cleared so the next real figure animates from 0.
        if ("--".equals(boxoffice)) {
            this.lastBoxoffice = "";
            if (this.presenter.isPastDate()) {
                setDateDisabled();
            } else {
                setDateEnabled();
            }
            this.boxofficeView.setText(boxoffice);
        } else if (this.presenter.isUsingCache) {
            this.boxofficeView.setText(boxoffice);
        } else {
            try {
                // When the date is neither today nor past, or there is no baseline, the animation
                // is 500 ms in 20 steps. Otherwise it is a shorter 400 ms in 10 steps.
                if ((!this.presenter.isToday() && !this.presenter.isPastDate()) || TextUtils.isEmpty(this.lastBoxoffice)) {
                    this.boxofficeView.setDurationAndSteps(500, 20);
                } else {
                    this.boxofficeView.setDurationAndSteps(400, 10);
                }
                // For example, with lastBoxoffice "10.5" and boxoffice "12.0", delta is 1.5 and is
                // stored as the view's tag as "1.5". With no baseline, delta equals the whole new
                // value.
                float delta = Float.parseFloat(boxoffice) - (TextUtils.isEmpty(this.lastBoxoffice) ? 0.0f : Float.parseFloat(this.lastBoxoffice));
                this.boxofficeView.setTag(String.valueOf(delta));
                // Changes of 0.001 or less are ignored: the view keeps its old text and the
                // baseline is not updated. Sending the same figure twice therefore does not replay
                // the animation.
                if (((double) Math.abs(delta)) > 0.001d) {
                    this.boxofficeView.setNumberValue(boxoffice, true, null);
                    this.lastBoxoffice = boxoffice;
                }
            } catch (Exception unused) {
                // A figure that does not parse as a float, such as text with a unit in it, is
                // shown as plain text and leaves the baseline unchanged.
                this.boxofficeView.setText(boxoffice);
            }
        }
    }

    /**
     * Returns the header to its empty look. unitView is hidden last because setBoxoffice("--")
     * makes it visible; doing it in the other order would leave the unit showing.
     */
    public void resetBoxoffice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3038079)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3038079);
            return;
        }
        this.contentContainer.setVisibility(View.INVISIBLE);
        this.crystalBlock.setCrystalData(null);
        setBoxoffice("--");
        this.unitView.setVisibility(View.GONE);
    }

    /**
     * Clears the baseline, so the next live figure animates from 0 with the longer timing.
     */
    public void resetLastBoxoffice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 994709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 994709);
        } else {
            this.lastBoxoffice = "";
        }
    }

    /**
     * isToday is boxed only for the redirect arguments. The body uses just title and color,
     * passing color to setTitleName as the schedule segment.
     */
    public void setCityAndRefresh(String title, boolean isToday, String color) {
        Object[] objArr = {title, new Byte(isToday ? (byte) 1 : 0), color};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9562895)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9562895);
            return;
        }
        setTitleName(title, color);
    }

    /**
     * Names longer than four characters are cut to their first three plus "...": "ABCDE" becomes
     * "ABC...", while a four-character name is kept. Empty or null input leaves the current text.
     */
    public void setChooseCity(String chosenCity) {
        Object[] objArr = {chosenCity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8083437)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8083437);
        } else if (!TextUtils.isEmpty(chosenCity)) {
            if (chosenCity.length() > 4) {
                StringBuilder sb = new StringBuilder();
                sb.append(chosenCity.substring(0, 3));
                sb.append("...");
                chosenCity = sb.toString();
            }
            this.cityNameView.setText(CityListFragment.getDisplayCityName(getContext(), chosenCity));
        }
    }

    public void setBoxofficeUnit(String unit) {
        Object[] objArr = {unit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8391187)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8391187);
        } else {
            this.unitView.setText(unit);
        }
    }

    /**
     * Passing null clears the crystal row, which is how resetBoxoffice empties it.
     */
    public void setCrystalData(@Nullable List<Crystal> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7046769)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7046769);
        } else {
            this.crystalBlock.setCrystalData(list);
        }
    }


    /**
     * The reverse of setWarReports: emptyView is shown and the report row hidden.
     */
    public void showEmptyState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14438768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14438768);
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        this.warReportContainer.setVisibility(View.GONE);
    }

    /**
     * Makes the date area tappable and uses color b4 for the figure and unit. The info icon shows
     * only when presenter.updateInfoTip is non-empty, and it stays INVISIBLE otherwise so the
     * layout does not shift.
     */
    public void setDateEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4657346)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4657346);
            return;
        }
        this.dateContainer.setClickable(true);
        this.cityIconView.setVisibility(TextUtils.isEmpty(this.presenter.updateInfoTip) ? View.INVISIBLE : View.VISIBLE);
        this.boxofficeView.setTextColor(getResources().getColor(R.color.b4));
        this.unitView.setTextColor(getResources().getColor(R.color.b4));
    }

    /**
     * Makes the date area untappable and grays the text with color km. cityIconView is left as it
     * was.
     */
    public void setDateDisabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5268097)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5268097);
            return;
        }
        this.dateContainer.setClickable(false);
        this.boxofficeView.setTextColor(getResources().getColor(R.color.km));
        this.unitView.setTextColor(getResources().getColor(R.color.km));
    }


    /**
     * Caches the child views of the inflated layout and wires each tappable id to its wrapper.
     * R.id.alf is both dateContainer and a tap target, and R.id.c7h is both nameView and the title
     * tap target.
     */
    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7102706)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7102706);
            return;
        }

        this.titleView = view.findViewById(R.id.c36);
        this.subtitleView = view.findViewById(R.id.c2_);
        this.scheduleDateView = view.findViewById(R.id.bey);
        this.dateContainer = view.findViewById(R.id.alf);
        this.boxofficeView = view.findViewById(R.id.bv2);
        this.unitView = view.findViewById(R.id.bv6);
        this.rateView = view.findViewById(R.id.bv5);
        this.boxofficeContainer = view.findViewById(R.id.apm);
        this.nameView = view.findViewById(R.id.c7h);
        this.cityIconView = view.findViewById(R.id.agu);
        this.dateSelectButton = view.findViewById(R.id.k4);
        this.cityNameView = view.findViewById(R.id.oc);
        this.crystalBlock = view.findViewById(R.id.tp);
        this.warReportContainer = view.findViewById(R.id.aj5);
        this.topImage = view.findViewById(R.id.xq);
        this.imageContainer = view.findViewById(R.id.a2g);
        this.imageView = view.findViewById(R.id.a2f);
        this.contentContainer = view.findViewById(R.id.tj);
        this.emptyView = view.findViewById(R.id.b18);

        this.extraContainer = view.findViewById(R.id.aky);
        this.headerTop = view.findViewById(R.id.a82);

        view.findViewById(R.id.aom).setOnClickListener((OnClickListener) (v) -> onCalendarClick(v));

        view.findViewById(R.id.aob).setOnClickListener((OnClickListener) (v) -> onTrendClick(v));

        view.findViewById(R.id.anx).setOnClickListener((OnClickListener) (v) -> onHelpClick(v));

        view.findViewById(R.id.agu).setOnClickListener((OnClickListener) (v) -> onLocateClick(v));

        view.findViewById(R.id.alf).setOnClickListener((OnClickListener) (v) -> onDateViewClick(v));

        view.findViewById(R.id.alr).setOnClickListener((OnClickListener) (v) -> onCityClick(v));

        view.findViewById(R.id.c7h).setOnClickListener((OnClickListener) (v) -> onTitleClick(v));
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 394568)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 394568);
            return;
        }

        // inflate attaches R.layout.oi to this view and returns this, so bindViews searches this
        // block's own children. It must run before the lines below, which use the fields it sets.
        bindViews(LinearLayout.inflate(getContext(), R.layout.oi, this));

        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.boxofficeView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
        // Passes false so that decimals are not forced to two places.
        this.boxofficeView.setDecimalTwoPlaces(false);
        this.cityNameView.setText(this.activity.getString(R.string.uc));
        // The earliest selectable date, parsed once here and compared against in
        // setCurrentDateTime.
        this.startDate = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar("2017-01-01", com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);

        // In a special area the date button starts in its first state set to false; otherwise both
        // states start true.
        if (this.presenter.isSpecialArea) {
            this.dateSelectButton.updateState(false, true);
        } else {
            this.dateSelectButton.updateState(true, true);
        }
        this.scheduleDateView.setTextSize(13.0f);
    }

    /**
     * Opens the sort dialog unless DebounceUtils reports another call within 400 ms.
     */
    public final void onDateClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15053550)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15053550);
        } else if (!DebounceUtils.isDebounced(400L)) {
            showDatePickerDialog();
        }
    }

    public void showDatePickerDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6574430)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6574430);
            return;
        }
        // The navigation bar height, or 0 when there is none, is passed to the dialog.
        int navBarHeight = DensityUtils.hasNavigationBar(this.activity) ? DensityUtils.getNavigationBarHeight(this.activity, false) : 0;
        // The dialog mode is 4 or 6 in a special area and 3 or 5 otherwise. The lower number of
        // each pair is used when the current dateType is 0.
        final Dialog dialog = this.presenter.isSpecialArea ? this.dateController.currentDate.dateType == 0 ? new IndicatorSortDialog(getContext(), this.presenter.indexOrder, this.presenter.indexItems, this.dialogCallback, 4, navBarHeight) : new IndicatorSortDialog(getContext(), this.presenter.indexOrder, this.presenter.indexItems, this.dialogCallback, 6, navBarHeight) : this.dateController.currentDate.dateType == 0 ? new IndicatorSortDialog(getContext(), this.presenter.indexOrder, this.presenter.indexItems, this.dialogCallback, 3, navBarHeight) : new IndicatorSortDialog(getContext(), this.presenter.indexOrder, this.presenter.indexItems, this.dialogCallback, 5, navBarHeight);
        // Closing the dialog by any route clears presenter.initialized2, which is set to true only
        // while the dialog is shown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                presenter.initialized2 = false;
            }
        });
        // With no index items the dialog is built but not shown, and initialized2 stays false. The
        // click event below is logged either way.
        if (!ListUtils.isEmpty(this.presenter.indexItems)) {
            dialog.show();
            this.presenter.initialized2 = true;
        }
        EventTracker.writeClickWithArgs("c_fyauv9b", "b_DaiZX");
    }

    /**
     * Stores the sort callback used by later dialogs and hands toggleListener to the date button.
     * If presenter.updateInfo is present, the title is refreshed at once, with presenter.dayInfo
     * as the schedule segment.
     */
    public void setDialogListener(IndicatorSortDialog.SortConfirmListener sortConfirmListener, SaleSelectButton.ToggleListener toggleListener) {
        Object[] objArr = {sortConfirmListener, toggleListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9817573)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9817573);
            return;
        }
        this.dialogCallback = sortConfirmListener;
        if (!TextUtils.isEmpty(this.presenter.updateInfo)) {
            setCityAndRefresh(this.presenter.updateInfo, this.presenter.isToday(), this.presenter.dayInfo);
        }
        this.dateSelectButton.setManualListener(toggleListener);
    }

    /**
     * Enables the date button when the chosen range reaches back no earlier than startDate.
     * Otherwise it locks the button and sets presenter.isSpecialArea to true; this method never
     * sets it back to false.
     */
    public void setCurrentDateTime(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11807095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11807095);
        } else if (customDate.dateType == 0 || customDate.dateType == 2 || customDate.dateType == 3) {
            //早于最早可选日期时禁用切换按钮
            if (customDate.startCalendar.getTimeInMillis() - this.startDate.getTimeInMillis() >= 0) {
                this.dateSelectButton.setEnable(true);
            } else {
                this.dateSelectButton.updateState(false, false);
                this.presenter.isSpecialArea = true;
            }
        } else if (customDate.endCalendar.getTimeInMillis() - this.startDate.getTimeInMillis() < 0) {
            this.dateSelectButton.updateState(false, false);
            this.presenter.isSpecialArea = true;
        } else {
            this.dateSelectButton.setEnable(true);
        }
    }

    public void release() {
    }
}
