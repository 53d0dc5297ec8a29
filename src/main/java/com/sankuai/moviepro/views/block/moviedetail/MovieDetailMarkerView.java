/*
 * Fills a chart marker that can merge several highlighted entries, each carrying an MDPoint, into
 * one popup. f hides or clears the sections, then walks the entries. Each point sets the date line
 * and then either the event titles (types 2 and 6) or the wish and identify texts (all other
 * types). Today-wish text builds up across entries, and on the last entry the wrapper is placed
 * beside or below the date. The last point, event count and event URL are kept in fields so that d
 * can pass them to the listener when the marker is tapped. getOffset places the popup above the
 * highlighted position, centred on it.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MDPoint;

import java.util.List;

public class MovieDetailMarkerView extends MarkerView {

    /**
     * Callbacks that d fires when the marker is tapped.
     */
    public interface PointActionListener {
        /**
         * eventUrl is the single event's URL, or empty when two events were shown.
         */
        public void onEventsClick(int eventNum, MDPoint point, String eventUrl);

        public void onIdentifyClick();

        public void onMarkerClick();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView eventCountText, eventTitleText, secondEventTitleText, dateText, todayWishText, yesterdayWishText, identifyText;
    public ImageView eventIcon;
    public PointActionListener listener;
    public RelativeLayout wrapperLayout;
    /**
     * Set to the single event's URL when a point has one event, and to empty when it has two; any
     * other case leaves the earlier value in place.
     */
    public String eventUrl = "";
    public ConstraintLayout eventsLayout;
    /**
     * The last non-null point seen by the most recent f call, which onEventsClick receives.
     */
    public MDPoint currentPoint;
    public int eventNum = 0;

    public MovieDetailMarkerView(Context context, int layoutResource, PointActionListener listener) {
        super(context, layoutResource);
        // If PatchProxy reports a patch for this constructor, the call is handed to it and the
        // views and listener are not bound.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource), listener}, this, changeQuickRedirect, 6414657)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource), listener}, this, changeQuickRedirect, 6414657);
            return;
        }
        wrapperLayout = (RelativeLayout) findViewById(R.id.vj);
        dateText = (TextView) findViewById(R.id.bno);
        todayWishText = (TextView) findViewById(R.id.br7);
        yesterdayWishText = (TextView) findViewById(R.id.cf_);
        identifyText = (TextView) findViewById(R.id.a_s);

        eventTitleText = (TextView) findViewById(R.id.a2b);
        secondEventTitleText = (TextView) findViewById(R.id.a2c);
        eventCountText = (TextView) findViewById(R.id.bqv);
        eventsLayout = (ConstraintLayout) findViewById(R.id.a2g);
        eventIcon = (ImageView) findViewById(R.id.au8);
        // May be null; d checks for null before each callback.
        this.listener = listener;
    }

    @Override
    public void f(List<Entry> entries, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{entries, highlight}, this, changeQuickRedirect, 8198523)) {
            PatchProxy.accessDispatch(new Object[]{entries, highlight}, this, changeQuickRedirect, 8198523);
            return;
        }
        // A null or empty list returns at once, keeping the earlier content, and super.f is not
        // called.
        if (ListUtils.isEmpty(entries)) return;
        // Clearing these texts matters because the loop reads them back to decide whether to
        // append or fill. identifyText is only hidden, not cleared, so its check below also tests
        // visibility.
        dateText.setText("");
        todayWishText.setText("");
        yesterdayWishText.setText("");
        eventsLayout.setVisibility(GONE);
        eventIcon.setVisibility(GONE);
        identifyText.setVisibility(GONE);
        boolean hasNoEvent = false;
        for (int i = 0; i < entries.size(); i++) {
            // Each entry's data must be an MDPoint or null; null points are skipped without
            // changing any state.
            MDPoint point = (MDPoint) entries.get(i).getData();
            if (point == null) continue;
            currentPoint = point;
            String format = DateUtils.convertFormat(point.xValue, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT);
            String week = DateUtils.weekdayName(DateUtils.parseDate(String.valueOf(point.xValue), DateUtils.DATE_COMPACT_FORMAT));
            String today = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
            if (today.equals(format)) {
                week = "今天";
            }
            // Types above 3 are hour-level. For example, showHour 9 shows the weekday followed by
            // "9:00-10:00", with no date part.
            if (point.type> 3) {
                int lastHour = point.showHour;
                int hour = point.showHour + 1;
                dateText.setText(week + lastHour + ":00-" + hour + ":00");
            } else {
                // The date and weekday are joined without a space here.
                dateText.setText(format + week);
            }
            dateText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));

            // The cast requires wrapperLayout's parent to be a RelativeLayout; the same params
            // object is reused by the last-entry step below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wrapperLayout.getLayoutParams();
            if (point.type == 2 || point.type == 6) {
                // With no events, the wrapper moves below the date with a 6dp gap. hasNoEvent
                // stops the last-entry step from moving it back.
                if (ListUtils.isEmpty(point.showEvents)){
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.bno);
                    layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                    layoutParams.topMargin=DensityUtils.dipToPx(6.0F);
                    wrapperLayout.setLayoutParams(layoutParams);
                    eventsLayout.setVisibility(GONE);
                    eventTitleText.setVisibility(GONE);
                    secondEventTitleText.setVisibility(GONE);
                    hasNoEvent = true;
                } else {
                    eventsLayout.setVisibility(VISIBLE);
                    // <red> tags in event titles are shown in red
                    if (point.showEvents.size() == 1) {
                        // With a single event its URL is stored so that a tap can open it.
                        eventTitleText.setText(Html.fromHtml(point.showEvents.get(0).title
                                .replaceAll("<red>", "<font color='#eb0029'>")
                                .replaceAll("</red>", "</font>")));
                        eventTitleText.setVisibility(VISIBLE);
                        secondEventTitleText.setVisibility(GONE);
                        eventUrl = point.showEvents.get(0).url;
                    }

                    // With two events the URL is cleared, so onEventsClick then receives an empty
                    // URL.
                    if (point.showEvents.size() == 2) {
                        eventTitleText.setText(Html.fromHtml(point.showEvents.get(0).title
                                .replaceAll("<red>", "<font color='#eb0029'>")
                                .replaceAll("</red>", "</font>")));
                        eventTitleText.setVisibility(VISIBLE);
                        secondEventTitleText.setVisibility(VISIBLE);
                        secondEventTitleText.setText(Html.fromHtml(point.showEvents.get(1).title
                                .replaceAll("<red>", "<font color='#eb0029'>")
                                .replaceAll("</red>", "</font>")));
                        eventUrl = "";
                    }
                    // For example, an eventNum of 5 shows "5个事件" next to the icon, and that count
                    // is stored for the tap callback.
                    if (point.eventNum > 0) {
                        eventCountText.setVisibility(VISIBLE);
                        eventIcon.setVisibility(VISIBLE);
                        eventCountText.setText(point.eventNum + "个事件");
                        eventNum = point.eventNum;
                    } else {
                        eventIcon.setVisibility(GONE);
                        eventCountText.setVisibility(GONE);
                        eventNum = 0;
                    }
                    hasNoEvent = false;
                }
                // Event points replace the today-wish text instead of appending to it.
                if (TextUtils.isEmpty(point.todayWishDesc)) {
                    todayWishText.setVisibility(GONE);
                } else {
                    todayWishText.setVisibility(VISIBLE);
                    todayWishText.setText(point.todayWishDesc);
                }
            } else {
                // The yesterday text is filled only while it is still empty. The first type 1 or 5
                // point with a non-empty description wins, and later ones are ignored.
                if ((point.type == 1 || point.type == 5) && TextUtils.isEmpty(yesterdayWishText.getText().toString())) {
                    if (TextUtils.isEmpty(point.yesterdayWishDesc)) {
                        yesterdayWishText.setVisibility(GONE);
                    } else {
                        yesterdayWishText.setVisibility(VISIBLE);
                        yesterdayWishText.setText(point.yesterdayWishDesc);
                    }

                }
                // Today-wish text is appended across entries: descriptions "A" and then "B" give
                // "AB".
                if (!TextUtils.isEmpty(todayWishText.getText().toString())) {
                    todayWishText.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(point.todayWishDesc)) {
                        String preDescription = todayWishText.getText().toString();
                        todayWishText.setText(preDescription + point.todayWishDesc);
                    }
                } else if (!TextUtils.isEmpty(point.todayWishDesc)) {
                    todayWishText.setVisibility(VISIBLE);
                    todayWishText.setText(point.todayWishDesc);
                } else {
                    todayWishText.setVisibility(GONE);
                }
                if (point.type == 1 || point.type == 5) {
                    // The text is replaced when it is empty or hidden. Because f hides it at the
                    // start of each pass, the first type 1 or 5 point in a pass always gets to set
                    // it.
                    if (TextUtils.isEmpty(identifyText.getText().toString()) || identifyText.getVisibility() == GONE) {
                        if (TextUtils.isEmpty(point.identifyDesc)) {
                            identifyText.setVisibility(GONE);
                        } else {
                            identifyText.setVisibility(VISIBLE);
                            identifyText.setText(point.identifyDesc);
                        }
                    }
                }
            }

            // Runs once, after the last entry, unless the latest event point had no events. The
            // wrapper is stacked below the date with a 6dp gap only when both wish texts are set
            // and the today text contains "("; otherwise it sits to the right of the date with no
            // gap.
            if (i == entries.size() - 1 && ! hasNoEvent) {
                if (!TextUtils.isEmpty(yesterdayWishText.getText().toString()) && !TextUtils.isEmpty(todayWishText.getText().toString())
                    && todayWishText.getText().toString().contains("(")) {
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.bno);
                    layoutParams.topMargin= DensityUtils.dipToPx(6.0F);
                    layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                    wrapperLayout.setLayoutParams(layoutParams);
                } else {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.bno);
                    layoutParams.topMargin = DensityUtils.dipToPx(0.0F);
                    layoutParams.removeRule(RelativeLayout.BELOW);
                    wrapperLayout.setLayoutParams(layoutParams);
                }
            }
        }

        todayWishText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        yesterdayWishText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        identifyText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        // Called only after all texts, visibilities and layout rules have been set.
        super.f(entries, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13495803)) {
            return (com.github.mikephil.charting.utils.MPPointF) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13495803);
        }
        com.github.mikephil.charting.utils.MPPointF offset = new com.github.mikephil.charting.utils.MPPointF();
        // For a 200 by 80 marker this gives (-100, -80), so the popup sits above the highlighted
        // position with its centre lined up on it.
        offset.x = -getWidth() / 2.0F;
        offset.y = -getHeight();
        return offset;
    }

    @Override
    public void d(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, 3632601)) {
            PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, 3632601);
            return;
        }
        // onMarkerClick fires first on every call; x and y are not used.
        if (listener != null) {
            listener.onMarkerClick();
        }

        // The identify section takes priority over events. When neither is visible, only
        // onMarkerClick is fired.
        if (identifyText.getVisibility() == VISIBLE) {
            if (listener != null) {
                listener.onIdentifyClick();
            }
        } else if (eventsLayout.getVisibility() == VISIBLE) {
            if (listener != null) {
                listener.onEventsClick(eventNum, currentPoint, eventUrl);
            }
        }
    }
}
