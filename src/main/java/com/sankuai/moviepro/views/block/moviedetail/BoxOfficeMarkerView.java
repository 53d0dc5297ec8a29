/*
 * Shows a chart marker for one highlighted box-office entry whose data is a SimpleMovieBox. It
 * builds a date line from the entry's showDate, using a today label in place of the weekday when
 * that date is the current day. The number line shows split box office when type is 0 and
 * screening share when type is 1. setType only stores the mode, which the next refreshContent call
 * reads; until then type is 0.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SimpleMovieBox;

public class BoxOfficeMarkerView extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dateText, boxText;
    public TextView titleText;
    /**
     * 0 selects the box-office layout and 1 the screening layout; any other value leaves all three
     * texts unchanged apart from the date and box typefaces.
     */
    public int type;

    public BoxOfficeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // If PatchProxy reports a patch for this constructor, the call is handed to it and the
        // view lookups below do not run.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 9500924)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 9500924);
            return;
        }
        dateText = (TextView) findViewById(R.id.a3o);
        boxText = (TextView) findViewById(R.id.bfr);
        titleText = (TextView) findViewById(R.id.byk);
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 16570936)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 16570936);
            return;
        }
        // Entries carrying any other kind of data are ignored, so the marker keeps whatever it
        // showed before.
        if(e.getData() instanceof SimpleMovieBox) {
            SimpleMovieBox box = (SimpleMovieBox) e.getData();
            String week = DateUtils.weekdayName(DateUtils.parseDate(String.valueOf(box.showDate), DateUtils.DATE_COMPACT_FORMAT));
            String format = DateUtils.convertFormat(String.valueOf(box.showDate), DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT);
            String today = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
            // Both sides are formatted with DATE_FORMAT, so the today check matches on the
            // calendar day and ignores the time.
            if (today.equals(format)) {
                week = "今天";
            }
            dateText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            boxText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            if (type == 0) {
                dateText.setText(format + " " + week);
                // The "--" placeholder is shown as it is, without a unit suffix.
                if ("--".equals(box.splitBoxInfo)) {
                    boxText.setText(box.splitBoxInfo);
                } else {
                    // A value below one, such as "0.8", shows the separate splitBox field with
                    // only the 票房 suffix; a value such as "1234" shows as "1234万票房".
                    if (box.splitBoxInfo.startsWith("0.")) {
                        boxText.setText(box.splitBox + "票房");
                    } else {
                        boxText.setText(box.splitBoxInfo + "万票房");
                    }
                }
                boxText.setTextColor(Color.parseColor("#FFEB0029"));

                // The title row is hidden when the title is null or empty, so no blank line is
                // left.
                if (TextUtils.isEmpty(box.title)) {
                    titleText.setVisibility(GONE);
                } else {
                    titleText.setText(box.title);
                    titleText.setVisibility(VISIBLE);
                }
            } else if (type == 1) {
                // The title row is always hidden in this mode.
                titleText.setVisibility(GONE);
                dateText.setText(format + " " + week);
                if ("--".equals(box.showInfo)) {
                    boxText.setText(box.showInfo);
                } else {
                    // For example, a showInfo of "35.2" is shown as "35.2场排片".
                    boxText.setText(box.showInfo + "场排片");
                }
                boxText.setTextColor(Color.parseColor("#FFFC8B00"));
            }

        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
