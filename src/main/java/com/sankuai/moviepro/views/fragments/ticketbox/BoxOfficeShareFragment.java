/*
 * Renders a box-office ranking card from a JSON-encoded ShareCardData into a RecyclerView and
 * captures the laid-out list as a bitmap for sharing. newInstance stores the JSON in the
 * arguments, onCreate reads it back, and onViewCreated parses it. It then has buildTitles derive
 * the title and date-range strings, adds a header block and two footer views to a BoxOfficeAdapter
 * whose rows are the card's MovieBox entries, and attaches the adapter. bindHeaderView reads the
 * title and dateRange fields that buildTitles writes, so buildTitles must run first. Every size is
 * scaled by the shared zoomScale, and after layout shareImage hands the captured bitmap to the
 * host activity.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.MovieShareBlockBinding;
import com.sankuai.moviepro.databinding.ShareIndicatorBinding;
import com.sankuai.moviepro.databinding.RecyclerConstraintBinding;
import com.sankuai.moviepro.databinding.TwoTextRowBinding;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.model.ShareCardData;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.modules.share.views.MovieShareFooterBlock;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.base.ViewBindingFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose view is a single RecyclerView, used as a render target for a shareable image
 * rather than for interaction.
 */
public class BoxOfficeShareFragment extends ViewBindingFragment<RecyclerConstraintBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Heading text set by buildTitles and read by bindHeaderView; an empty string leaves the
     * header view's own title in place.
     */
    public String title;
    /**
     * Secondary date line set by buildTitles; stays empty for month, year and unrecognised date
     * types.
     */
    public String dateRange;
    /**
     * Scale factor applied to every dp and text size on the card and handed to the adapter and
     * blocks; with 0.8, a 15 dp padding becomes 12 dp.
     */
    public float zoomScale;
    /**
     * Raw JSON copied from the arguments in onCreate and parsed only when the view is created.
     */
    public String shareJson;

    /**
     * Sets the default zoom for the card layout.
     */
    public BoxOfficeShareFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        // Each method asks PatchProxy whether a replacement body is registered under its numeric
        // id and, if so, dispatches to it and skips the code below. Here that skip includes the
        // zoomScale assignment.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10131117)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10131117);
            return;
        }
        this.zoomScale = 0.8f;
    }

    /**
     * Builds the fragment with the JSON under the "share_data_gson" argument key, the same key
     * onCreate reads.
     */
    public static BoxOfficeShareFragment newInstance(String shareJson) {
        Object[] objArr = {shareJson};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        // A patched factory returns the dispatched instance instead of building one here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9077875)) {
            return (BoxOfficeShareFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9077875);
        }
        BoxOfficeShareFragment fragment = new BoxOfficeShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("share_data_gson", shareJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the JSON out of the arguments so onViewCreated can parse it; with no arguments
     * shareJson stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5327613)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5327613);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.shareJson = arguments.getString("share_data_gson");
        }
        // The argument read comes before super.onCreate, so shareJson is already set when the base
        // class runs.
        super.onCreate(savedInstanceState);
    }

    /**
     * Sizes the list, parses the card data, builds the adapter with header and footers, and
     * schedules the capture.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11014829)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11014829);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams layoutParams = this.binding.recyclerView.getLayoutParams();
        // Leaves a 64 dp margin across the screen width, so the captured image is narrower than
        // the screen.
        layoutParams.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(64.0f);
        this.binding.recyclerView.setLayoutParams(layoutParams);
        // Gson maps the JSON onto ShareCardData; the later steps read shareData.date, title and
        // subtitle without null checks, so the JSON is expected to carry them.
        ShareCardData shareData = new Gson().fromJson(this.shareJson, ShareCardData.class);
        // The adapter takes the MovieBox list and indicator columns from shareData in its
        // constructor, before any header or footer is added.
        BoxOfficeAdapter adapter = new BoxOfficeAdapter(getContext(), shareData, this.zoomScale);
        // Must run before bindHeaderView, which reads the title and dateRange fields this call
        // fills.
        buildTitles(shareData);
        // Header first, footers second, so that they wrap the movie rows in this order.
        bindHeaderView(adapter, shareData);
        addFooterView(adapter, shareData);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setAdapter(adapter);
        // Capture the list only after it has been laid out
        this.binding.recyclerView.post(() -> shareImage());
    }

    /**
     * Inflates the top block of the card and fits its sizes, spans and visible lines to the card's
     * style and date type, then adds it as the adapter header.
     */
    @SuppressLint("SetTextI18n")
    public final void bindHeaderView(BoxOfficeAdapter adapter, ShareCardData shareData) {
        Object[] objArr = {adapter, shareData};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1777609)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1777609);
            return;
        }
        MovieShareBlockBinding movieShareBlockBinding = MovieShareBlockBinding.inflate(getLayoutInflater());
        // On a phone the header image is 115 dp zoomed; with zoom 0.8 that is 92 dp.
        int imageHeight = DensityUtils.dp2pxWithZoom(115.0f, this.zoomScale);
        Context context = getContext();
        // getContext can be null if the fragment is detached, so the application context is used
        // for colour lookup. That context fails the activity check below and takes the phone
        // sizing.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Tablets get a double-height image. The guideline then sits at 230 − 115 zoomed dp, while
        // on phones it sits at 115 − 15. The content block starts that far down and overlaps the
        // image's lower part.
        if ((context instanceof MovieProBaseActivity) && ScreenUtils.isTablet((MovieProBaseActivity) context)) {
            imageHeight = DensityUtils.dp2pxWithZoom(230.0f, this.zoomScale);
            movieShareBlockBinding.guideline.setGuidelineBegin(imageHeight - DensityUtils.dp2pxWithZoom(115.0f, this.zoomScale));
        } else {
            movieShareBlockBinding.guideline.setGuidelineBegin(imageHeight - DensityUtils.dp2pxWithZoom(15.0f, this.zoomScale));
        }
        movieShareBlockBinding.shareHeaderView.setBackgroundResource(R.drawable.akm);
        // Only a non-empty title from buildTitles replaces the header view's title.
        if (!TextUtils.isEmpty(this.title)) {
            movieShareBlockBinding.shareHeaderView.setHeaderTitle(this.title);
        }
        // Sets the image height computed above, either phone or tablet size.
        movieShareBlockBinding.shareHeaderView.getLayoutParams().height = imageHeight;
        int padding = DensityUtils.dp2pxWithZoom(15.0f, this.zoomScale);
        // The content block gets a solid background with only its two top corners rounded, by the
        // same 15 zoomed dp used as padding.
        movieShareBlockBinding.contentLayout.setBackground(DrawableUtils.createSolidCornerDrawable(ContextCompat.getColor(context, R.color.kw), (float) padding, (float) padding, 0.0f, 0.0f));
        movieShareBlockBinding.dividerView.getLayoutParams().height = DensityUtils.dp2pxWithZoom(5.0f, this.zoomScale);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) movieShareBlockBinding.imageView.getLayoutParams();
        params.width = DensityUtils.dp2pxWithZoom(16.0f, this.zoomScale);
        params.height = DensityUtils.dp2pxWithZoom(16.0f, this.zoomScale);
        params.leftMargin = DensityUtils.dp2pxWithZoom(15.0f, this.zoomScale);
        params.topMargin = DensityUtils.dp2pxWithZoom(10.0f, this.zoomScale);
        params.bottomMargin = DensityUtils.dp2pxWithZoom(8.0f, this.zoomScale);
        movieShareBlockBinding.tvTitle.setTextSize(DensityUtils.zoomSize(13.0f, this.zoomScale));
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.tvTitle.getLayoutParams()).leftMargin = DensityUtils.dp2pxWithZoom(4.0f, this.zoomScale);
        // Builds one styled line: shareData.title in a large size, then shareData.subtitle in a
        // small size, all in a single colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) shareData.title);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.zoomSize(45.0f, this.zoomScale), true);
        // The large size covers exactly the title characters. With a title of length 4 and a
        // subtitle of length 2, indices 0–4 are large and 4–6 are small.
        spannableStringBuilder.setSpan(absoluteSizeSpan, 0, shareData.title.length(), 33);
        spannableStringBuilder.append((CharSequence) shareData.subtitle);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(DensityUtils.zoomSize(11.0f, this.zoomScale), true);
        // Covers from the end of the title to the end of the builder, which is the subtitle just
        // appended.
        spannableStringBuilder.setSpan(absoluteSizeSpan2, shareData.title.length(), spannableStringBuilder.length(), 33);
        // The whole line is coloured from shareData.imagePath, which Color.parseColor reads as a
        // colour string such as "#RRGGBB".
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(shareData.imagePath)), 0, spannableStringBuilder.length(), 33);
        movieShareBlockBinding.firstTextView.setText(spannableStringBuilder);
        // Appends a fixed label to shareData.content; the lint suppression on the method covers
        // this concatenation.
        movieShareBlockBinding.secondTextView.setText(shareData.content + "总票房");
        movieShareBlockBinding.secondTextView.setTextSize(DensityUtils.zoomSize(11.0f, this.zoomScale));
        // In English, these two lines drop to the default typeface instead of the layout's own.
        if ("en".equals(AppConfig.language)) {
            movieShareBlockBinding.fourthTextView.setTypeface(Typeface.DEFAULT);
            movieShareBlockBinding.fifthTextView.setTypeface(Typeface.DEFAULT);
        }
        // Month and year cards (date types 2 and 3) hide the date-range line, since buildTitles
        // builds no range for them.
        if (shareData.date.dateType == 2 || shareData.date.dateType == 3) {
            movieShareBlockBinding.fourthTextView.setVisibility(View.GONE);
        } else {
            movieShareBlockBinding.fourthTextView.setVisibility(View.VISIBLE);
            // An empty dateRange leaves the layout's own text, which happens when the start
            // calendar is null.
            if (!TextUtils.isEmpty(this.dateRange)) {
                movieShareBlockBinding.fourthTextView.setText(this.dateRange);
            }
            movieShareBlockBinding.fourthTextView.setTextSize(DensityUtils.zoomSize(12.0f, this.zoomScale));
        }
        // The third and fifth lines start hidden; the style checks below reveal at most one of
        // them.
        movieShareBlockBinding.thirdTextView.setVisibility(View.GONE);
        movieShareBlockBinding.thirdTextView.setTextSize(DensityUtils.zoomSize(11.0f, this.zoomScale));
        movieShareBlockBinding.fifthTextView.setVisibility(View.GONE);
        movieShareBlockBinding.fifthTextView.setTextSize(DensityUtils.zoomSize(12.0f, this.zoomScale));
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.fifthTextView.getLayoutParams()).leftMargin = DensityUtils.dp2pxWithZoom(20.0f, this.zoomScale);
        // Style 3 shows the "数据截至" cut-off line built from shareData.suffix in the header. Style 2
        // shows either the link text or the same cut-off line. The footer shows it for style 1.
        if (shareData.styleId == 3) {
            movieShareBlockBinding.thirdTextView.setVisibility(View.VISIBLE);
            movieShareBlockBinding.thirdTextView.setText("数据截至" + shareData.suffix);
        } else if (shareData.styleId == 2) {
            // For a style-2 day card, the fifth line shows shareData.link with every space
            // removed, such as "a b c" becoming "abc".
            if (shareData.date.dateType == 0) {
                movieShareBlockBinding.fifthTextView.setVisibility(View.VISIBLE);
                movieShareBlockBinding.fifthTextView.setText(shareData.link.replaceAll(" ", ""));
            } else {
                movieShareBlockBinding.thirdTextView.setVisibility(View.VISIBLE);
                movieShareBlockBinding.thirdTextView.setText("数据截至" + shareData.suffix);
            }
        }
        // The crystal block gets the zoom before its data so that it builds its views at the
        // scaled size.
        movieShareBlockBinding.crystalBlock.setZoomParam(this.zoomScale);
        movieShareBlockBinding.crystalBlock.setCrystalData(shareData.crystals);
        // The header joins the adapter here; the size tweaks below still apply because they change
        // the same view objects' layout params before the list lays out.
        adapter.addHeaderView(movieShareBlockBinding.getRoot());
        movieShareBlockBinding.secondTextView.getLayoutParams().height = DensityUtils.dp2pxWithZoom(21.0f, this.zoomScale);
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.firstTextView.getLayoutParams()).topMargin = DensityUtils.dp2pxWithZoom(10.0f, this.zoomScale);
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.fourthTextView.getLayoutParams()).topMargin = DensityUtils.dp2pxWithZoom(8.0f, this.zoomScale);
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.thirdTextView.getLayoutParams()).topMargin = DensityUtils.dp2pxWithZoom(2.0f, this.zoomScale);
        ((ConstraintLayout.LayoutParams) movieShareBlockBinding.crystalBlock.getLayoutParams()).topMargin = DensityUtils.dp2pxWithZoom(11.0f, this.zoomScale);
    }

    /**
     * Adds two footer views after the movie rows: a note row with an optional cut-off line, then
     * the shared share-card footer block.
     */
    @SuppressLint({"SetTextI18n"})
    public final void addFooterView(BoxOfficeAdapter adapter, ShareCardData shareData) {
        Object[] objArr = {adapter, shareData};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9568355)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9568355);
            return;
        }
        TwoTextRowBinding textRowBinding = TwoTextRowBinding.inflate(getLayoutInflater());
        // Pads 15 zoomed dp on the sides and 8 on top, with none below, so the note sits directly
        // on the footer block.
        textRowBinding.getRoot().setPadding(DensityUtils.dp2pxWithZoom(15.0f, this.zoomScale), DensityUtils.dp2pxWithZoom(8.0f, this.zoomScale), DensityUtils.dp2pxWithZoom(15.0f, this.zoomScale), 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textRowBinding.subtitleView.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2pxWithZoom(2.0f, this.zoomScale);
        textRowBinding.titleView.setTextSize(DensityUtils.zoomSize(11.0f, this.zoomScale));
        textRowBinding.subtitleView.setTextSize(DensityUtils.zoomSize(11.0f, this.zoomScale));
        // Fills the format string with one of two fixed words chosen by shareData.visible, the
        // same flag the adapter uses to pick split or plain sum figures.
        textRowBinding.titleView.setText(String.format(getString(R.string.agt), shareData.visible ? "不含" : "含"));
        // Only style 1 shows the cut-off line here; styles 2 and 3 put it in the header instead.
        if (shareData.styleId == 1) {
            textRowBinding.subtitleView.setVisibility(View.VISIBLE);
            textRowBinding.subtitleView.setText("数据截至" + shareData.suffix);
        } else {
            textRowBinding.subtitleView.setVisibility(View.GONE);
        }
        adapter.addFooterView(textRowBinding.getRoot());
        // Without an attached fragment context, falls back to the context of the row just
        // inflated.
        Context context = getContext();
        if (context == null) {
            context = textRowBinding.getRoot().getContext();
        }
        // The footer block gets the same zoom as the rest of the card and is added after the note
        // row, so it is the last item in the list.
        MovieShareFooterBlock shareFooterBlock = new MovieShareFooterBlock(context);
        shareFooterBlock.setZoomParam(this.zoomScale);
        adapter.addFooterView(shareFooterBlock);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Derives the card heading and a date-range line from shareData.date.dateType, and for type 27
     * from shareData.schedule. It stores both in fields for bindHeaderView. Any other date type
     * leaves both empty.
     */
    @SuppressLint({"SwitchIntDef"})
    public final void buildTitles(ShareCardData shareData) {
        Object[] objArr = {shareData};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 443040)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 443040);
            return;
        }
        // dateType is read without a null check on shareData.date.
        CustomDate customDate = shareData.date;
        // Only the initial capacity; the builder grows as needed.
        StringBuilder title2 = new StringBuilder(22);
        StringBuilder dateRange2 = new StringBuilder();
        switch (customDate.dateType) {
            // Day card: the range is the start date in a Chinese date format followed by '/' and
            // shareData.footer. The heading depends on styleId: 2 for a live ranking, 3 for a
            // pre-sale ranking, and any other value for a generic ranking.
            case 0:
                if (customDate.startCalendar != null) {
                    dateRange2.append(DateUtils.formatCalendar(customDate.startCalendar, DateUtils.DATE_CHINESE_FORMAT)).append('/').append(shareData.footer);
                }
                if (shareData.styleId == 2) {
                    title2.append("猫眼实时票房榜");
                    break;
                } else if (shareData.styleId == 3) {
                    title2.append("猫眼实时预售票房榜");
                    break;
                } else {
                    title2.append("电影票房榜");
                    break;
                }
            // Week card: both calendars are needed; otherwise heading and range stay empty.
            case 1:
                if (!(customDate.startCalendar == null || customDate.endCalendar == null)) {
                    // Calendar field 1 is YEAR. The week number comes from DateUtils.maxWeekOfYear
                    // over the two calendars, and title and subtitle are reformatted from dash to
                    // dot month-day form around a '-'.
                    dateRange2.append(customDate.startCalendar.get(1)).append("年 第").append(DateUtils.maxWeekOfYear(customDate.startCalendar, customDate.endCalendar)).append("周/").append(DateUtils.convertFormat(customDate.title, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT)).append('-').append(DateUtils.convertFormat(customDate.subtitle, DateUtils.MONTH_DAY_DASH_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
                    title2.append(customDate.startCalendar.get(1)).append("年第").append(DateUtils.maxWeekOfYear(customDate.startCalendar, customDate.endCalendar)).append("周票房榜");
                }
                break;
            // Month card: builds only a heading, from the start year and month.
            case 2:
                if (customDate.startCalendar != null) {
                    // Calendar field 2 is the zero-based MONTH, so a March start gives 2 + 1 = 3.
                    int month = customDate.startCalendar.get(2) + 1;
                    title2.append(customDate.startCalendar.get(1)).append('年').append(month).append("月票房榜");
                    break;
                }
                break;
            // Year card: the heading uses only the start year, and no range is built.
            case 3:
                if (customDate.startCalendar != null) {
                    title2.append(customDate.startCalendar.get(1)).append("年票房榜");
                    break;
                }
                break;
            // Custom range: the heading is the generic ranking in both branches, and the range is
            // added only when both ends exist.
            case 4:
                if (!(customDate.startCalendar == null || customDate.endCalendar == null)) {
                    int month2 = customDate.startCalendar.get(2) + 1;
                    // Field 5 is DAY_OF_MONTH; the end month and day use the same fields on
                    // endCalendar.
                    int day = customDate.startCalendar.get(5);
                    int endMonth = customDate.endCalendar.get(2) + 1;
                    int endDay = customDate.endCalendar.get(5);
                    // Adding 1 to the daysBetween result counts both ends: a gap of 6 days between
                    // start and end gives "7天".
                    dateRange2.append(customDate.startCalendar.get(1)).append('年').append(month2).append("月").append(day).append("日-").append(endMonth).append("月").append(endDay).append("日/").append(DateUtils.daysBetween(customDate.startCalendar, customDate.endCalendar) + 1).append('天');
                    title2.append("电影票房榜");
                    break;
                } else {
                    title2.append("电影票房榜");
                    break;
                }
            // Holiday-schedule card: the year, name and dates come from shareData.schedule instead
            // of the calendars. A null schedule leaves both strings empty.
            case 27:
                ScheduleVO scheduleVO = shareData.schedule;
                if (scheduleVO != null) {
                    dateRange2.append(scheduleVO.year).append("年 ").append(scheduleVO.name).append('/').append(DateUtils.convertFormat(scheduleVO.startDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT)).append('-').append(DateUtils.convertFormat(scheduleVO.endDate, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_DOT_FORMAT));
                    // Style 3 uses the pre-sale heading suffix; every other style uses the plain
                    // ranking suffix.
                    title2.append(scheduleVO.year).append('年').append(scheduleVO.name).append(shareData.styleId == 3 ? "预售票房榜" : "票房榜");
                    break;
                }
                break;
        }
        // Always overwrites both fields, so a rebuild with an unmatched date type clears earlier
        // text.
        this.title = title2.toString();
        this.dateRange = dateRange2.toString();
    }

    /**
     * Runs from the post in onViewCreated, after the list has been laid out, so the capture sees
     * the full header, rows and footers.
     */
    private void shareImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 868463)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 868463);
        } else if (getActivity() instanceof FloatWindowActivity) {
            ShareUtils.saveImageAndNotify(0L, captureBitmap(), ShareUtils.getShareImagePath(getActivity()));
        } else if (getActivity() instanceof ShareFragmentHelperActivity) {
            ((ShareFragmentHelperActivity) getActivity()).saveBitmap(captureBitmap());
        }
    }

    /**
     * Event callback for a share status change. It passes the same share image path that
     * shareImage writes for floating-window hosts to whichever host type is attached.
     */
    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 897999)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 897999);
            return;
        }
        FragmentActivity activity = getActivity();
        // These two checks are independent, so a host that is both types gets both calls; a
        // detached fragment has a null activity and gets neither.
        if (activity instanceof FloatWindowActivity) {
            ((FloatWindowActivity) activity).loadScreenshot(ShareUtils.getShareImagePath(activity));
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    /**
     * Draws the measured RecyclerView into a bitmap over a solid background colour, so the image
     * covers the header, rows and footers.
     */
    public final Bitmap captureBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5290801) ? (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5290801) : ShotImageUtils.captureMeasuredView(this.binding.recyclerView, this.binding.recyclerView.getResources().getColor(R.color.un));
    }

    /**
     * Inflates without attaching to the container; the base class places the root.
     */
    @Override
    public RecyclerConstraintBinding createBinding(ViewGroup container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect = BoxOfficeShareFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15852850) ? (RecyclerConstraintBinding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15852850) : RecyclerConstraintBinding.inflate(getLayoutInflater());
    }

    /**
     * Adapter for the ranking table. Rows with movieId 0 act as the column header, and the other
     * rows show one movie each, with up to four indicator columns and text sized by the shared
     * zoom.
     */
    public static class BoxOfficeAdapter extends PtrBaseAdapter<MovieBox> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public float zoom;
        /**
         * Small, medium and large text sizes are 11, 12 and 13 scaled by zoom; with 0.8 they are
         * 8.8, 9.6 and 10.4.
         */
        public float smallTextSize;
        public float mediumTextSize;
        public float largeTextSize;
        public ShareCardData shareData;
        /**
         * Column definitions shared by every row; the header row shows their names and the movie
         * rows show values looked up by their keys.
         */
        public List<Indicator> indicators;

        public BoxOfficeAdapter(Context context, ShareCardData data, float zoom) {
            Object[] objArr = {context, data, new Float(zoom)};
            ChangeQuickRedirect changeQuickRedirect = BoxOfficeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 526401)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 526401);
                return;
            }
            this.context = context;
            this.zoom = zoom;
            this.smallTextSize = 11.0f * zoom;
            this.mediumTextSize = 12.0f * zoom;
            this.largeTextSize = 13.0f * zoom;
            this.shareData = data;
            // A null card leaves both indicators and data unset, so convertItem's indicator loop
            // is skipped.
            if (data != null) {
                this.indicators = data.indicators;
                setData(data.movieBoxes);
            }
        }

        /**
         * Type 1 marks a header row (movieId 0) and type 2 a movie row; convertItem sizes and
         * fills each type differently.
         */
        @Override
        public int getItemViewType(int position, MovieBox item) {
            Object[] objArr = {new Integer(position), item};
            ChangeQuickRedirect changeQuickRedirect = BoxOfficeAdapter.changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12020330) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12020330)).intValue() : item.movieId == 0 ? 1 : 2;
        }

        /**
         * Both row types inflate the same layout and differ only in how convertItem configures it.
         */
        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            Object[] objArr = {new Integer(viewType), parent};
            ChangeQuickRedirect changeQuickRedirect = BoxOfficeAdapter.changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1650494) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1650494) : LayoutInflater.from(this.context).inflate(R.layout.a8j, parent, false);
        }

        /**
         * Wraps each inflated row in an IndicatorHolder so that convertItem can reach the column
         * text views by index.
         */
        @Override
        public QuickViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect = BoxOfficeAdapter.changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1473292) ? (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1473292) : new IndicatorHolder(ShareIndicatorBinding.bind(createItemView(viewType, parent)));
        }

        /**
         * Styles one row for its type, picks its background, then fills each indicator column with
         * either the column name or the movie's value.
         */
        @SuppressLint({"SetTextI18n", "RtlHardcoded"})
        @Override
        public void convertItem(QuickViewHolder holder, MovieBox item, int position, int viewType) {
            Object[] objArr = {holder, item, new Integer(position), new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect = BoxOfficeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6259086)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6259086);
            } else if (holder instanceof IndicatorHolder) {
                // Column text colour, used only by the header row; movie rows take each
                // indicator's own colour.
                int color = R.color.gm;
                float fontSize = this.smallTextSize;
                int backgroundColor = R.color.kw;
                IndicatorHolder binding = (IndicatorHolder) holder;
                // Fixed 100 zoomed dp for the name column; the indicator columns share the
                // remaining width by weight.
                int width = DensityUtils.dp2pxWithZoom(100.0f, this.zoom);
                binding.binding.constraintContainer.getLayoutParams().width = width;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Header rows get a fixed 38 zoomed dp height, small text, a fixed title string, a
                // hidden second line and their own background.
                if (viewType == 1) {
                    // Header row of the indicator table
                    height = DensityUtils.dp2pxWithZoom(38.0f, this.zoom);
                    binding.binding.getRoot().setPadding(DensityUtils.dp2pxWithZoom(15.0f, this.zoom), DensityUtils.dp2pxWithZoom(5.0f, this.zoom), DensityUtils.dp2pxWithZoom(15.0f, this.zoom), 0);
                    binding.binding.titleText.setText(R.string.qb);
                    binding.binding.titleText.setTextSize(fontSize);
                    binding.binding.textA.setVisibility(View.GONE);
                    binding.binding.constraintContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    backgroundColor = R.color.k4;
                } else {
                    // Movie rows are as tall as their content and use medium text for indicator
                    // columns, with the name line in large text and the info line in small text.
                    binding.binding.getRoot().setPadding(DensityUtils.dp2pxWithZoom(15.0f, this.zoom), DensityUtils.dp2pxWithZoom(10.0f, this.zoom), DensityUtils.dp2pxWithZoom(10.0f, this.zoom), DensityUtils.dp2pxWithZoom(15.0f, this.zoom));
                    fontSize = this.mediumTextSize;
                    // Alternates backgrounds by adapter position parity to stripe the table.
                    backgroundColor = position % 2 == 0 ? R.color.ka : R.color.kw;
                    binding.binding.constraintContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.binding.textA.setVisibility(View.VISIBLE);
                    binding.binding.titleText.setText(item.movieName);
                    binding.binding.titleText.setTextSize(this.largeTextSize);
                    binding.binding.textA.setTextSize(this.smallTextSize);
                    ((ConstraintLayout.LayoutParams) binding.binding.textA.getLayoutParams()).topMargin = DensityUtils.dp2pxWithZoom(5.0f, this.zoom);
                    ShareCardData shareCardData = this.shareData;
                    // Only day cards (date type 0) show a running total; visible picks the split
                    // figure and otherwise the plain sum. Other date types show an empty string.
                    String orderText = shareCardData.visible ? shareCardData.date.dateType == 0 ? item.splitSumBoxInfo : "" : shareCardData.date.dateType == 0 ? item.sumBoxInfo : "";
                    SpannableStringBuilder styleSpanBuilder = new SpannableStringBuilder();
                    // When release info exists, it goes first in its own colour, followed by a
                    // space; the span covers only the info text, not the space.
                    if (!TextUtils.isEmpty(item.releaseInfo)) {
                        styleSpanBuilder.append(item.releaseInfo).append(" ");
                        styleSpanBuilder.setSpan(new ForegroundColorSpan(MovieChartUtils.parseColor(item.releaseInfoColor)), 0, item.releaseInfo.length(), 33);
                    }
                    // The total follows the release info, or stands alone when there is none.
                    styleSpanBuilder.append((CharSequence) orderText);
                    binding.binding.textA.setText(styleSpanBuilder);
                }
                binding.binding.getRoot().setBackgroundColor(ContextCompat.getColor(this.context, backgroundColor));
                // Header rows use the fixed height and movie rows wrap their content.
                binding.binding.linearContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // Empty or null indicators leave the column views as the layout defines them.
                if (!ListUtils.isEmpty(this.indicators)) {
                    for (int i = 0; i < this.indicators.size(); i++) {
                        Indicator indicator = this.indicators.get(i);
                        // Only indices 0–3 have views, so indicators beyond the fourth get null
                        // and are skipped.
                        TextView textView = binding.indicatorViews.get(Integer.valueOf(i));
                        if (textView != null) {
                            textView.setTextSize(fontSize);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            // The indicator's weight sets its share of the leftover width; columns
                            // weighted 1 and 2 split it one third to two thirds.
                            layoutParams.weight = indicator.zFloat;
                            layoutParams.leftMargin = DensityUtils.dp2pxWithZoom(5.0f, this.zoom);
                            // Header cells align to the top right and show the indicator name in
                            // the header colour.
                            if (viewType == 1) {
                                textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                                textView.setText(indicator.name);
                                textView.setTextColor(ContextCompat.getColor(this.context, color));
                            } else {
                                // Value cells are right-aligned and vertically centred.
                                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                Map<String, String> indexData = item.indexItemData;
                                // Values are looked up by the indicator's key, and a missing or
                                // empty value shows as blank.
                                if (indexData != null) {
                                    String value = indexData.get(indicator.key);
                                    if (TextUtils.isEmpty(value)) {
                                        value = "";
                                    }
                                    textView.setText(value);
                                    // Each column's value colour comes from the indicator's colour
                                    // string.
                                    textView.setTextColor(Color.parseColor(indicator.color));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder that exposes the row binding and its four indicator text views keyed by column index.
     */
    public static class IndicatorHolder extends QuickViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Keys 0 to 3 map to textB through textE, matching the column order of the indicators
         * list.
         */
        public Map<Integer, TextView> indicatorViews;
        public ShareIndicatorBinding binding;

        /**
         * The super call must come first, so the patch check follows it; a patched body skips the
         * map setup.
         */
        public IndicatorHolder(ShareIndicatorBinding binding2) {
            super(binding2.getRoot());
            Object[] objArr = {binding2};
            ChangeQuickRedirect changeQuickRedirect = IndicatorHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10519964)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10519964);
                return;
            }
            this.indicatorViews = new HashMap<>();
            this.binding = binding2;
            this.indicatorViews.put(0, binding2.textB);
            this.indicatorViews.put(1, binding2.textC);
            this.indicatorViews.put(2, binding2.textD);
            this.indicatorViews.put(3, binding2.textE);
        }
    }
}
