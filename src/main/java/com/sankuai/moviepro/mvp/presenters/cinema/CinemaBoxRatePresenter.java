/*
 * Loads and formats rate data for one cinema over the date in dateView.currentDate. loadBoxRate
 * fetches only the rate, while loadBoxRateZip combines the business box list, the movie show list
 * and, unless the caller already has one, the rate into a CinemaBoxRateZip; both record progress
 * in loadState. The two build…PieData methods turn a box list into MPAndroidChart pie data with at
 * most ten movie slices plus an "other" slice, rounding through the shared US-locale
 * decimalFormat. openDatePicker launches the multi-type date chooser, and setLoading is empty, so
 * data arrives only through the explicit load calls.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRateZip;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBoxRateView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class CinemaBoxRatePresenter extends DateChoosePresenter<CinemaBoxRateView> {
    /**
     * Static hook read by PatchProxy.isSupport at the start of most methods; while it reports a
     * redirect for a method's id, the call is dispatched there and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as-is as the date type of both list requests in loadBoxRateZip.
     */
    public int dateType;
    // 4097 while loading, 4098 after success, 4099 after an error
    public int loadState;
    /**
     * Locale.US makes the decimal separator a dot, so Float.parseFloat can read the formatted text
     * back; "##0.00" keeps two decimals, so 12.544 formats as "12.54".
     */
    public DecimalFormat decimalFormat;

    public CinemaBoxRatePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16591309)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16591309);
            return;
        }
        // Starts in the success state 4098 rather than loading.
        this.loadState = 4098;
        this.decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public void openDatePicker(MovieProBaseActivity owner) {
        Object[] objArr = {owner};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7513555)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7513555);
        } else if (owner != null) {
            Bundle bundle = DateChooseBuilder.create(this.dateView.currentDate).setTheme(95).setExtra(true, "回到今日").setDefaultRange("2012-01-01", 15).setLabelFlags(false, false, false, false).toBundle();
            Intent intent = new Intent();
            intent.setClass(owner, ChoiceMutilTypeDateActivity.class);
            intent.putExtras(bundle);
            IntentUtils.startActivityWithAnim(owner, intent);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    public void loadBoxRateZip(int cinemaId, final CinemaBoxRate cinemaBoxRate, String date) {
        Object[] objArr = {Integer.valueOf(cinemaId), cinemaBoxRate, date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12592173)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12592173);
            return;
        }
        // Set to loading before any request; if the view has detached when the result arrives,
        // neither callback changes it, so it stays 4097.
        this.loadState = 4097;
        Pair<Integer, Integer> pair = DateUtils.toDatePair(this.dateView.currentDate);
        // Each source maps its error to null via onErrorReturn, so one failed request does not
        // fail the zip; the null is caught by the completeness check in the success callback.
        Observable<CinemaBusinessBoxListV1> onErrorReturn = this.cinemaUseCase.fetchBusinessBoxListPaged(cinemaId, pair == null ? null : pair.first, pair == null ? null : pair.second, this.dateType).onErrorReturn(new Func1<Throwable, CinemaBusinessBoxListV1>() {
            @Override
            public CinemaBusinessBoxListV1 call(Throwable throwable) {
                return null;
            }
        });
        Observable<CinemaBoxRate> onErrorReturn2 = this.cinemaUseCase.getCinemaBoxRate(cinemaId, date).onErrorReturn(new Func1<Throwable, CinemaBoxRate>() {
            @Override
            public CinemaBoxRate call(Throwable throwable) {
                return null;
            }
        });
        Observable<CinemaBusinessBoxListV1> onErrorReturn3 = this.cinemaUseCase.fetchCinemaMovieShowList(cinemaId, pair == null ? null : pair.first, pair == null ? null : pair.second, this.dateType).onErrorReturn(new Func1<Throwable, CinemaBusinessBoxListV1>() {
            @Override
            public CinemaBusinessBoxListV1 call(Throwable throwable) {
                return null;
            }
        });
        // With a rate supplied by the caller, only the two list requests are zipped and the given
        // rate is packed in; without it, all three are zipped and the fetched rate is used.
        subscribeTo(cinemaBoxRate != null ? zip2(onErrorReturn, onErrorReturn3, new Func2<CinemaBusinessBoxListV1, CinemaBusinessBoxListV1, CinemaBoxRateZip>() {
            @Override
            public CinemaBoxRateZip call(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1, CinemaBusinessBoxListV1 cinemaBusinessBoxListV12) {
                return new CinemaBoxRateZip(cinemaBoxRate, cinemaBusinessBoxListV1, cinemaBusinessBoxListV12);
            }
        }) : zip3(onErrorReturn, onErrorReturn2, onErrorReturn3, new Func3<CinemaBusinessBoxListV1, CinemaBoxRate, CinemaBusinessBoxListV1, CinemaBoxRateZip>() {
            @Override
            public CinemaBoxRateZip call(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1, CinemaBoxRate cinemaBoxRate, CinemaBusinessBoxListV1 cinemaBusinessBoxListV12) {
                return new CinemaBoxRateZip(cinemaBoxRate, cinemaBusinessBoxListV1, cinemaBusinessBoxListV12);
            }
        }), new Action1<CinemaBoxRateZip>() {
            @Override
            public void call(CinemaBoxRateZip cinemaBoxRateZip) {
                if (CinemaBoxRatePresenter.this.isViewAttached()) {
                    // loadState becomes 4098 even when the checks below report a failure to the
                    // view.
                    CinemaBoxRatePresenter.this.loadState = 4098;
                    if (cinemaBoxRateZip != null) {
                        // Without a supplied rate, the fetched rate and both lists must be
                        // non-null; with one, only the two lists are checked. Any missing part
                        // shows showRateFailure with a bare Throwable and skips showRateZip.
                        if (cinemaBoxRate == null) {
                            if (cinemaBoxRateZip.cinemaBoxRate == null || cinemaBoxRateZip.movieCommonBoxList == null || cinemaBoxRateZip.cinemaMovieShowList == null) {
                                CinemaBoxRatePresenter.this.getView().showRateFailure(new Throwable());
                                return;
                            }
                        } else if (cinemaBoxRateZip.cinemaMovieShowList == null || cinemaBoxRateZip.movieCommonBoxList == null) {
                            CinemaBoxRatePresenter.this.getView().showRateFailure(new Throwable());
                            return;
                        }
                    }
                    // A null zip skips the checks and is passed straight to showRateZip.
                    CinemaBoxRatePresenter.this.getView().showRateZip(cinemaBoxRateZip);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error state 4099 is recorded only while the view is attached.
                if (CinemaBoxRatePresenter.this.isViewAttached()) {
                    CinemaBoxRatePresenter.this.getView().showRateFailure(throwable);
                    CinemaBoxRatePresenter.this.loadState = 4099;
                }
            }
        });
    }

    public PieData buildBoxRatePieData(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1, int[] colors, Context context) {
        Object[] objArr = {cinemaBusinessBoxListV1, colors, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5080696)) {
            return (PieData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5080696);
        } else if (cinemaBusinessBoxListV1 == null || TextUtils.isEmpty(cinemaBusinessBoxListV1.summary)) {
            return null;
        } else {
            List<CinemaBusinessBoxListV1.MovieList> list = cinemaBusinessBoxListV1.list;
            ArrayList<PieEntry> arrayList = new ArrayList<>();
            // The list field itself must be non-null here; only the summary was checked above.
            int size = list.size();
            float total = 0.0F;
            int i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                // The total sums every row's parsed boxRate, including rows after the tenth, so
                // each slice is a share of the whole list.
                total += ChartUtils.parsePercent(list.get(i2).boxRate);
            }
            float sum = 0.0F;
            // at most ten movies get their own slice
            while (i < size && i != 10) {
                CinemaBusinessBoxListV1.MovieList movieList = list.get(i);
                // Example: rates 30%, 20% and 10% give a total of 60 and slices of 50, 33.33 and
                // 16.67. If the total is 0, each share is 0/0 = NaN, which fails both tests below,
                // so no slice is added.
                float parsePercent = (ChartUtils.parsePercent(movieList.boxRate) / total) * 100.0f;
                // Shares under 0.001 get no slice and are not added to sum, so they end up inside
                // the "other" remainder when that slice is built.
                if (!(Math.abs(parsePercent - 0.0F) < 0.001) && Math.abs(parsePercent) > 0.0F) {
                    // The row index is stored as the entry's data, so slices keep their list
                    // position even when small rows are skipped.
                    PieEntry pieEntry = new PieEntry(parsePercent, i);
                    // The label is the movie name, a dash, then the raw boxRate text with the
                    // percent sign removed.
                    pieEntry.setLabel(movieList.movieName + "-" + movieList.boxRate.replace("%", ""));
                    arrayList.add(pieEntry);
                    sum += parsePercent;
                }
                i++;
            }
            // The "other" slice appears only for more than ten rows: 100 minus the ten kept
            // shares, rounded to two decimals by format-then-parse, so a sum of 87.456 gives
            // 12.54; its data index is 10.
            if (size > 10) {
                float rest = 100.0f - sum;
                PieEntry pieEntry2 = new PieEntry(Float.parseFloat(this.decimalFormat.format((double) rest)), 10);
                pieEntry2.setLabel("其它-" + Float.parseFloat(this.decimalFormat.format((double) rest)));
                arrayList.add(pieEntry2);
            }
            PieDataSet dataSet = new PieDataSet(arrayList, "RateData");
            // Values are not drawn on the slices; the formatter and the 11-size white (-1 =
            // 0xFFFFFFFF) text settings apply if a caller turns values back on.
            dataSet.setSliceSpace(5.0f);
            dataSet.setColors(colors, context);
            dataSet.setDrawValues(false);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
            pieData.setValueTextSize(11.0f);
            pieData.setValueTextColor(-1);
            return pieData;
        }
    }

    public PieData buildShowRatePieData(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1, int[] colors, Context context) {
        Object[] objArr = {cinemaBusinessBoxListV1, colors, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6023)) {
            return (PieData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6023);
        } else if (cinemaBusinessBoxListV1 == null) {
            return null;
        } else {
            List<CinemaBusinessBoxListV1.MovieList> list = cinemaBusinessBoxListV1.list;
            ArrayList<PieEntry> arrayList = new ArrayList<>();
            int size = list.size();
            float total = 0.0F;
            int i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                // Shares are built from showRate here, not boxRate, with the same normalisation to
                // a total of 100.
                total += ChartUtils.parsePercent(list.get(i2).showRate);
            }
            float sum = 0.0F;
            // at most ten movies get their own slice
            while (i < size && i != 10) {
                CinemaBusinessBoxListV1.MovieList movieList = list.get(i);
                float parsePercent = (ChartUtils.parsePercent(movieList.showRate) / total) * 100.0f;
                // Any strictly positive share gets a slice, with no 0.001 cut-off, so very small
                // shares still appear; NaN shares from a zero total fail this test.
                if (Math.abs(parsePercent) > 0.0F) {
                    PieEntry pieEntry = new PieEntry(parsePercent, i);
                    pieEntry.setLabel(movieList.movieName + "-" + movieList.showRate.replace("%", ""));
                    arrayList.add(pieEntry);
                    sum += parsePercent;
                }
                i++;
            }
            // Same remainder rule as the box-rate chart; Float.valueOf gives the same label text
            // as parseFloat would.
            if (size > 10) {
                float rest = 100.0f - sum;
                PieEntry pieEntry2 = new PieEntry(Float.parseFloat(this.decimalFormat.format((double) rest)), 10);
                pieEntry2.setLabel("其它-" + Float.valueOf(this.decimalFormat.format((double) rest)));
                arrayList.add(pieEntry2);
            }
            PieDataSet dataSet = new PieDataSet(arrayList, "RateData");
            dataSet.setSliceSpace(5.0f);
            dataSet.setColors(colors, context);
            dataSet.setDrawValues(false);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
            pieData.setValueTextSize(11.0f);
            pieData.setValueTextColor(-1);
            return pieData;
        }
    }

    @Override
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14919552)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14919552);
        }
        return DateUtils.createDateFromSimpleString("2017-01-01", 0);
    }

    public void loadBoxRate(int cinemaId, String date) {
        Object[] objArr = {Integer.valueOf(cinemaId), date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1866444)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1866444);
            return;
        }
        // A single rate request; unlike loadBoxRateZip it does not set 4097 first, and 4098 or
        // 4099 is recorded only while the view is attached.
        subscribeTo(this.cinemaUseCase.getCinemaBoxRate(cinemaId, date), new Action1<CinemaBoxRate>() {
            @Override
            public void call(CinemaBoxRate cinemaBoxRate) {
                if (CinemaBoxRatePresenter.this.isViewAttached()) {
                    CinemaBoxRatePresenter.this.getView().showRate(cinemaBoxRate);
                    CinemaBoxRatePresenter.this.loadState = 4098;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (CinemaBoxRatePresenter.this.isViewAttached()) {
                    CinemaBoxRatePresenter.this.getView().showRateError(throwable);
                    CinemaBoxRatePresenter.this.loadState = 4099;
                }
            }
        });
    }
}
