/*
 * Builds the header of the movie schedule analysis page by inflating its layout into itself
 * through a data binding, then shows a box office figure, crystal data, a schedule count text, a
 * date view and a city selector. The host activity drives it from outside by calling the bind and
 * set methods and by assigning dateChooser, which this class reads but never sets. The constructor
 * stores the presenter before initView, because initView reads presenter.showAll to set up the
 * select button. Clicks on the registered child views all arrive at onClick, which opens the tip
 * popup, the city list or the indicator dialog. setCurrentDateTime can force presenter.showAll to
 * true, and that state is shared with the presenter and with showScheduleDialog.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.ScheduleAnalysisBinding;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.BoxSchedulePresenter;
import com.sankuai.moviepro.utils.DebounceUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.movie.MovieScheduleAnalysisActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.customviews.dialog.IndicatorSortDialog;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

import java.util.Calendar;
import java.util.List;

public class ScheduleAnalysisView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityRouter navigator;
    public MovieScheduleAnalysisActivity activity;
    /**
     * Sent to the city list in onClick, once as release_date and once, plus 29, as the page value.
     */
    public int releaseDate;
    public BoxSchedulePresenter presenter;
    public IndicatorSortDialog.SortConfirmListener dialogListener;
    public ScheduleAnalysisBinding binding;
    public String updateInfoTip;
    /**
     * Never assigned in this class; showScheduleDialog and setScheduleText dereference its
     * currentDate, so it must be set before either of them runs.
     */
    public CalendarDateController dateChooser;
    public int cityId;
    public int provinceCode;
    /**
     * Cut-off date set in initView; setCurrentDateTime compares the chosen dates against it to
     * decide whether the select button stays enabled.
     */
    public Calendar minDate;

    public ScheduleAnalysisView(MovieScheduleAnalysisActivity context, BoxSchedulePresenter presenter, ActivityRouter navigator, int releaseDate) {
        super(context);
        // When PatchProxy reports a redirect, the whole constructor body is skipped, initView
        // included.
        if (PatchProxy.isSupport(new Object[]{context, presenter, navigator, new Integer(releaseDate)}, this, changeQuickRedirect, 15993452)) {
            PatchProxy.accessDispatch(new Object[]{context, presenter, navigator, new Integer(releaseDate)}, this, changeQuickRedirect, 15993452);
            return;
        }
        // The default city name is set before initView, and initView must run after the presenter
        // is stored, since it reads presenter.showAll.
        cityName = "全国";
        this.presenter = presenter;
        this.navigator = navigator;
        this.releaseDate = releaseDate;
        initView(context);
    }

    public void disableActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 257116)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 257116);
            return;
        }
        // Blocks clicks on the indicator entry and recolors both box office texts; bindBoxInfo
        // sets the texts to another color but leaves clickability unchanged.
        binding.indicatorLayout.setClickable(false);
        binding.boxofficeText.setTextColor(getResources().getColor(R.color.km));
        binding.boxofficeUnitText.setTextColor(getResources().getColor(R.color.km));
    }

    public void bindBoxInfo(Box data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5597091)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5597091);
            return;
        }
        updateInfoTip = data.updateInfoTip;
        // INVISIBLE keeps the icon's space in the layout; the icon's click case in onClick only
        // opens the popup while the icon is VISIBLE.
        binding.tipIcon.setVisibility(TextUtils.isEmpty(updateInfoTip) ? View.INVISIBLE : View.VISIBLE);
        binding.boxofficeText.setTextColor(getResources().getColor(R.color.b4));
        binding.boxofficeUnitText.setTextColor(getResources().getColor(R.color.b4));
    }

    public void showScheduleDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4702902)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4702902);
            return;
        }
        // Width stays 0 unless DensityUtils reports that the activity needs width adaptation, in
        // which case the screen width is passed to the dialog.
        int width = DensityUtils.needAdaptWidth(activity) ? DensityUtils.getScreenWidth(activity, false) : 0;
        //展示IndicatorSortDialog
        Dialog dialog = presenter.showAll ? dateChooser.currentDate.dateType == 0 ? new IndicatorSortDialog(getContext(), presenter.currentIndicatorIndexes, presenter.allIndicators, dialogListener, 8, width)
                : new IndicatorSortDialog(getContext(), presenter.currentIndicatorIndexes, presenter.allIndicators, dialogListener, 16, width)
                : dateChooser.currentDate.dateType == 0 ? new IndicatorSortDialog(getContext(), presenter.currentIndicatorIndexes, presenter.allIndicators, dialogListener, 7, width)
                : new IndicatorSortDialog(getContext(), presenter.currentIndicatorIndexes, presenter.allIndicators, dialogListener, 9, width);
        // The dialog is always built but shown only when there are indicators, while the click
        // event is written in either case.
        if (!ListUtils.isEmpty(presenter.allIndicators)) {
            dialog.show();
        }
        EventTracker.writeClickWithArgs("c_fyauv9b", "b_DaiZX");
    }

    public final void initView(MovieScheduleAnalysisActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 8141000)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 8141000);
            return;
        }
        this.activity = activity;
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, and the binding is made from that result.
        View scheduleView = View.inflate(activity, R.layout.oi, this);
        binding = ScheduleAnalysisBinding.bind(scheduleView);

        //垂直排列
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //隐藏第二个parent
        binding.secondLayout.setVisibility(View.GONE);
        //应用字体
        binding.boxofficeText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
        //不保留两位小数
        binding.boxofficeText.setDecimalTwoPlaces(false);
        //不显示标签
        binding.dateView.setShowLabel(false);
        //字号为13
        binding.dateView.setTextSize(13);
        //最小日期为2017/1/1日
        minDate = DateUtils.parseCalendar("2017-01-01", DateUtils.DATE_FORMAT);
        // The first state argument is the inverse of presenter.showAll, and the second is always
        // true here.
        if (presenter.showAll) {
            binding.selectButton.updateState(false, true);
        } else {
            binding.selectButton.updateState(true, true);
        }
        //整个页面的城市筛选标题
        binding.cityText.setText(this.activity.getString(R.string.uc));
        // All seven views share this class as their listener; onClick tells them apart by view id.
        binding.cityLayout.setOnClickListener(this);
        binding.cityNameLayout.setOnClickListener(this);
        binding.cityArrow.setOnClickListener(this);
        binding.tipIcon.setOnClickListener(this);
        binding.indicatorLayout.setOnClickListener(this);
        binding.scheduleLayout.setOnClickListener(this);
        binding.scheduleText.setOnClickListener(this);

    }

    /**
     * Only stores the values for the bundle that onClick builds for the city list; the visible
     * city title changes only through setChooseCity.
     */
    public void setCityInfo(String city, int id, int provinceCode) {
        cityName = city;
        cityId = id;
        this.provinceCode = provinceCode;
    }

    public void setScheduleText(String text, String date) {
        if (PatchProxy.isSupport(new Object[]{text, date}, this, changeQuickRedirect, 10692758)) {
            PatchProxy.accessDispatch(new Object[]{text, date}, this, changeQuickRedirect, 10692758);
            return;
        }
        // Null or empty text clears the label and leaves the typeface and the date view untouched.
        if (TextUtils.isEmpty(text)) {
            binding.scheduleText.setText("");
        } else {
            // Only the exact code en gets the default typeface; every other value, null included,
            // gets the regular font file.
            String language = AppConfig.language;
            if ("en".equals(language)) {
                binding.scheduleText.setTypeface(Typeface.DEFAULT);
            } else {
                binding.scheduleText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            }
            //如果包括空格，且为中文，把所有空格都去掉
            if (text.contains(" ") && "zh".equals(language)) {
                StringBuilder tempBuilder = new StringBuilder();
                String[] texts = text.split(" ");
                for (int i = 0; i < texts.length; i++) {
                    tempBuilder.append(texts[i]);
                }
                text = tempBuilder.toString();
            }
            //设置排片场次文案
            binding.scheduleText.setText(text);
            //当时间为按天，并且日期文案非空、日期非空的时候，替换展示的日期
            if (dateChooser.currentDate.dateType == 0 && !TextUtils.isEmpty(binding.dateView.dateString) && !TextUtils.isEmpty(date)) {
                // Keeps every "/" segment but the last, with their separators, then appends
                // "/" and date. For example, "05/20" with date "21" becomes "05/21".
                String[] dateString = binding.dateView.dateString.split("/");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < dateString.length - 1; i++) {
                    if (i > 0) {
                        stringBuilder.append('/');
                    }
                    stringBuilder.append(dateString[i]);
                }
                stringBuilder.append('/').append(date);
                binding.dateView.setData(0, stringBuilder.toString(), "", "");
            }
        }
    }

    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8086229)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8086229);
            return;
        }

        // Resets the box office area to a "--" placeholder; setBoxoffice makes the hidden unit and
        // description visible again.
        binding.crystalView.setCrystalData(null);
        binding.boxofficeText.setText("--");
        binding.boxofficeUnitText.setVisibility(GONE);
        binding.boxofficeDescView.setVisibility(GONE);
    }

    public void showDatePicker(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 83994)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 83994);
            return;
        }
        // Despite its name, it shows updateInfoTip in a text popup anchored to v, after writing a
        // fixed tag onto v.
        v.setTag("w:200:15");
        MovieProUtils.showSimpleTextPopup(getContext(), v, this, updateInfoTip);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6099411)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6099411);
            return;
        }
        // Ids not matched here fall to default and do nothing.
        switch (v.getId()) {
            case R.id.agu:
                showDatePicker(v);
                break;
            case R.id.alr:
                EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo", "b_moviepro_9e6jwsol_mc");
                Bundle bundle = new Bundle();
                bundle.putInt("page", releaseDate + 29);
                // city_type is 1 only when a presenter exists and its sortOrder is 1; a null
                // presenter or any other order gives 3.
                if (null != presenter && presenter.sortOrder == 1) {
                    bundle.putInt("city_type", 1);
                } else {
                    bundle.putInt("city_type", 3);
                }
                bundle.putInt("release_date", releaseDate);
                bundle.putString("city_name", cityName);
                bundle.putInt("city_id", cityId);
                bundle.putInt("province_code", provinceCode);
                navigator.openActivityWithBundle(activity, CityListActivity.class, bundle);
                break;
            case R.id.aom:
                //排片场次指标入口
                EventTracker.writeClickWithArgs("c_moviepro_0gd8inpo", "b_moviepro_9n383qj9_mc");
                //防抖
                if (!DebounceUtils.isDebounced(400)) {
                    showScheduleDialog();
                }
                break;
            case R.id.c7h:
                // The popup is anchored at tipIcon rather than the clicked view, and opens only
                // when bindBoxInfo has made the icon visible with a non-empty tip.
                if (binding.tipIcon != null && binding.tipIcon.getVisibility() == View.VISIBLE) {
                    showDatePicker(binding.tipIcon);
                }
                break;
            default:
                break;
        }
    }

    public void setBoxoffice(String boxofficeDesc) {
        if (PatchProxy.isSupport(new Object[]{boxofficeDesc}, this, changeQuickRedirect, 10223499)) {
            PatchProxy.accessDispatch(new Object[]{boxofficeDesc}, this, changeQuickRedirect, 10223499);
            return;
        }
        // Shows the unit, label and description together with the new figure; the unit text itself
        // is set through setBoxofficeUnit.
        binding.boxofficeUnitText.setVisibility(VISIBLE);
        binding.boxofficeLabel.setVisibility(VISIBLE);
        binding.boxofficeText.setText(boxofficeDesc);
        binding.boxofficeDescView.setVisibility(VISIBLE);

    }

    public void setChooseCity(String cityName) {
        if (PatchProxy.isSupport(new Object[]{cityName}, this, changeQuickRedirect, 15246226)) {
            PatchProxy.accessDispatch(new Object[]{cityName}, this, changeQuickRedirect, 15246226);
            return;
        }
        //城市名不为空且length>4，截取前3个字符并加...,否则原样展示
        if (!TextUtils.isEmpty(cityName)) {
            // The parameter hides the cityName field, so only the title text changes; a
            // five-character name shows its first three characters plus "...", while a
            // four-character name is kept whole.
            cityName = cityName.length() > 4 ? cityName.substring(0, 3) + "..." : cityName;
            binding.cityText.setText(CityListFragment.getDisplayCityName(getContext(), cityName));
        }

    }

    public void setCurrentDateTime(CustomDate currentDate) {
        if (PatchProxy.isSupport(new Object[]{currentDate}, this, changeQuickRedirect, 4077376)) {
            PatchProxy.accessDispatch(new Object[]{currentDate}, this, changeQuickRedirect, 4077376);
            return;
        }
        // For date types 0, 2 and 3 only the start date is compared with minDate.
        if (currentDate.dateType == 0 || currentDate.dateType == 2 || currentDate.dateType == 3) {
            if (currentDate.startCalendar.getTimeInMillis() - minDate.getTimeInMillis() >= 0) {
                binding.selectButton.setEnable(true);
            } else {
                // A date before minDate disables the button and forces presenter.showAll to true;
                // a later date in range only re-enables the button and leaves showAll as it was.
                binding.selectButton.updateState(false, false);
                this.presenter.showAll = true;
            }
        } else if (currentDate.endCalendar.getTimeInMillis() - minDate.getTimeInMillis() < 0) {
            binding.selectButton.updateState(false, false);
            this.presenter.showAll = true;
        } else {
            binding.selectButton.setEnable(true);
        }
    }

    public SimpleScheduleDateView getDateView() {
        return binding.dateView;
    }

    public TextView getNextTv() {
        return binding.nextText;
    }

    public TextView getPreTv() {
        return binding.preText;
    }

    public SaleSelectButton getSelectBtn() {
        return binding.selectButton;
    }

    public void setBoxofficeUnit(String boxofficeUnitDesc) {
        if (PatchProxy.isSupport(new Object[]{boxofficeUnitDesc}, this, changeQuickRedirect, 5118061)) {
            PatchProxy.accessDispatch(new Object[]{boxofficeUnitDesc}, this, changeQuickRedirect, 5118061);
            return;
        }
        binding.boxofficeUnitText.setText(boxofficeUnitDesc);
    }

    /**
     * 选择的城市名，默认全国
     */
    public String cityName;

    /**
     * 设置Crystal数据
     */
    public void setCrystalData(@Nullable List<Crystal> crystals) {
        if (PatchProxy.isSupport(new Object[]{crystals}, this, changeQuickRedirect, 294960)) {
            PatchProxy.accessDispatch(new Object[]{crystals}, this, changeQuickRedirect, 294960);
            return;
        }
        // A null list is passed through unchanged; clearData relies on this to empty the crystal
        // view.
        binding.crystalView.setCrystalData(crystals);
    }

    public void setDialogListener(IndicatorSortDialog.SortConfirmListener dialogListener) {
        // Read each time showScheduleDialog builds a dialog, so a change affects only dialogs
        // opened after it.
        this.dialogListener = dialogListener;
    }
}
