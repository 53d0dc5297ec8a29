/*
 * Shows a tooltip for detail charts whose entries carry play counts, heat values or attention
 * rates. setData supplies the x-axis labels, the LineData and an optional title. refreshContent
 * builds the title line from the label at the highlighted index, then walks the data sets,
 * skipping any labelled "shadow". Each entry's value is written into valueView or heatView, or,
 * when there are several play-count lines, into one new text view per line in extraContainer.
 * Spans give only the number part the line color and custom font.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.AttentionRateInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.Heat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCountSingle;
import com.sankuai.moviepro.views.block.wbdetail.WbPlatformBlock;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Calendar;
import java.util.List;

public class WbDetailMarkerView extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LineData chartData;
    public List<String> labels;
    public LinearLayout extraContainer;
    public TextView titleView;
    /**
     * An empty title selects date labels with weekday names; a non-empty one selects an hour-range
     * title.
     */
    public String title;
    public TextView heatView;
    public TextView valueView;


    public WbDetailMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 9894715)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 9894715);
            return;
        }
        // The super constructor has already inflated layoutResource, so these lookups find its
        // children. heatView, valueView and extraContainer are the three places a value can
        // appear.
        titleView = (TextView) findViewById(R.id.a3o);
        heatView = (TextView) findViewById(R.id.bfr);
        valueView = (TextView) findViewById(R.id.bn8);
        extraContainer = (LinearLayout) findViewById(R.id.cae);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 7437100)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 7437100);
            return;
        }

        //labels为空
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }

        //超过范围
        int x = (int) e.getX();
        // labels is indexed by the truncated x; with 24 labels, an x of 24.0 or more returns
        // before the tooltip is touched.
        if (x > labels.size() - 1) {
            return;
        }

        // Only the dynamic rows are removed here; valueView and heatView are hidden just below and
        // reshown by the loop.
        extraContainer.removeAllViews();

        //描述
        String date = labels.get(x);
        Calendar mNow = DateUtils.getNowCalendar();
        String today = DateUtils.formatCalendar(mNow, DateUtils.DATE_FORMAT);
        // The raw label is set first and is then overwritten by one of the two branches.
        titleView.setText(date);
        // With no title, the label must be a date in DateUtils.DATE_FORMAT: today's date gets the
        // today suffix, and any other date gets its weekday name by parsing the label. With a
        // title, the text becomes the title, a space, DateUtils.previousHour of the label, a dash
        // and the label.
        if (TextUtils.isEmpty(this.title)) {
            if (today.equals(date)) {
                titleView.setText(date + "今天");
            } else {
                String weekName = DateUtils.weekdayName(DateUtils.parseDate(date, DateUtils.DATE_FORMAT));
                titleView.setText(date + weekName);
            }
        } else {
            titleView.setText(this.title + " " + DateUtils.previousHour(date) + "-" + date);
        }

        heatView.setVisibility(View.GONE);
        valueView.setVisibility(View.GONE);

        //判断是否有阴影线
        List<ILineDataSet> lines = chartData.getDataSets();
        // A "shadow" data set produces no tooltip row, so its presence is recorded to drop it from
        // the count of value lines below.
        boolean isShadow = false;
        if (!CollectionUtils.isEmpty(lines)) {
            for (ILineDataSet line : lines) {
                if ("shadow".equals(line.getLabel())) {
                    isShadow = true;
                }
            }
        }

        //遍历数据
        for (int i = 0; i < lines.size(); i++) {
            LineDataSet set = (LineDataSet) lines.get(i);
            if ("shadow".equals(set.getLabel())) {
                continue;
            }

            // A data set shorter than the index ends the whole refresh, leaving later sets without
            // values.
            if (x > set.getEntryCount() - 1) {
                return;
            }

            Entry currentEntry = set.getEntryForIndex(x);
            if (currentEntry.getData() instanceof PlayCountSingle) {
                PlayCountSingle playCountInfo = (PlayCountSingle) currentEntry.getData();
                if (TextUtils.isEmpty(playCountInfo.playCountDesc)) {
                    continue;
                }
                // valueCount counts the lines that show values: three data sets including a shadow
                // give 2. A count above 1 names each row from WbPlatformBlock.typeNames by the
                // entry's type; a single line uses the play-count label.
                int valueCount = lines.size();
                if (isShadow) {
                    valueCount = valueCount - 1;
                }
                String name = valueCount > 1 ? WbPlatformBlock.typeNames.get(playCountInfo.type) : "播放量";
                String text = name + playCountInfo.playCountDesc;

                //设置颜色
                SpannableString spString = new SpannableString(text);
                int[] colors = ChartUtils.lineColors;
                int startIndext = 0;
                if (!TextUtils.isEmpty(name)) {
                    startIndext = name.length();
                }
                int endIndex = 0;
                if (!TextUtils.isEmpty(text)) {
                    endIndex = text.length();
                }

                if (colors != null && colors.length > 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(
                            getContext().getResources().getColor(colors[i % colors.length]));
                    spString.setSpan(span, startIndext, endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // With several lines, each gets a new 12sp APTextView with 10dp of right padding
                // in extraContainer. With one line, the value goes into valueView and the other
                // two places are hidden.
                if (valueCount > 1) {
                    Typeface typeface = FontUtils.loadFont(getContext(),"fonts/maoyanheiti_regular.otf");
                    spString.setSpan(new TypefaceSpan2(typeface), startIndext, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    APTextView textView = new APTextView(getContext());
                    textView.setTextSize(12);
                    textView.setPadding(0, 0, DensityUtils.dipToPx(10.0F), 0);
                    textView.setText(spString);
                    extraContainer.addView(textView);
                    extraContainer.setVisibility(View.VISIBLE);
                    heatView.setVisibility(View.GONE);
                    valueView.setVisibility(View.GONE);
                } else {
                    valueView.setVisibility(View.VISIBLE);
                    valueView.setText(spString);
                    heatView.setVisibility(View.GONE);
                    extraContainer.setVisibility(View.GONE);
                }

            } else if (currentEntry.getData() instanceof Heat) {
                // A heat entry hides extraContainer. Its value goes to heatView for heat type 1 or
                // to valueView for any other type, and the view is shown only when the data set is
                // visible.
                extraContainer.setVisibility(View.GONE);
                Heat heatInfo = (Heat) currentEntry.getData();
                if (TextUtils.isEmpty(heatInfo.currHeatDesc)) {
                    continue;
                }

                //设置颜色
                String name = "热度值";
                String text = name + heatInfo.currHeatDesc;
                int[] colors = ChartUtils.lineColors;
                int startIndext = 0;
                if (!TextUtils.isEmpty(name)) {
                    startIndext = name.length();
                }
                int endIndex = 0;
                if (!TextUtils.isEmpty(text)) {
                    endIndex = text.length();
                }
                SpannableString spString = new SpannableString(text);
                if (colors != null && colors.length > 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(
                            getContext().getResources().getColor(colors[i % colors.length]));
                    spString.setSpan(span, startIndext, endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                Typeface typeface = FontUtils.loadFont(getContext(),"fonts/maoyanheiti_regular.otf");
                spString.setSpan(new TypefaceSpan2(typeface), startIndext, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                if (heatInfo.type == 1) {
                    heatView.setText(spString);
                    if (set.isVisible()) {
                        heatView.setVisibility(VISIBLE);
                    } else {
                        heatView.setVisibility(View.GONE);
                    }
                } else {
                    // When several sets write valueView, the last one written wins.
                    valueView.setText(spString);
                    if (set.isVisible()) {
                        valueView.setVisibility(VISIBLE);
                    } else {
                        valueView.setVisibility(View.GONE);
                    }
                }

            } else if (currentEntry.getData() instanceof AttentionRateInfo) {
                AttentionRateInfo attentionRateInfo = (AttentionRateInfo) currentEntry.getData();
                if (TextUtils.isEmpty(attentionRateInfo.attentionRateDesc)) {
                    continue;
                }
                //设置字体
                String name = "收视率";
                // Attention rates get the custom font on the value part but no color span, and
                // they always use valueView; a hidden set hides both heatView and valueView.
                String text = name + attentionRateInfo.attentionRateDesc;
                SpannableString spString = new SpannableString(text);
                int[] colors = ChartUtils.lineColors;
                int startIndext = 0;
                if (!TextUtils.isEmpty(name)) {
                    startIndext = name.length();
                }
                int endIndex = 0;
                if (!TextUtils.isEmpty(text)) {
                    endIndex = text.length();
                }
                Typeface typeface = FontUtils.loadFont(getContext(),"fonts/maoyanheiti_regular.otf");
                spString.setSpan(new TypefaceSpan2(typeface), startIndext, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                valueView.setText(spString);
                if (set.isVisible()) {
                    valueView.setVisibility(VISIBLE);
                } else {
                    heatView.setVisibility(View.GONE);
                    valueView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Must run before any highlight, since refreshContent reads chartData without a null check
     * once labels is non-empty. A null or empty title selects the date-label format.
     */
    public void setData(List<String> labels, LineData chartData, String title) {
        this.chartData = chartData;
        this.labels = labels;
        this.title = title;
    }
}
