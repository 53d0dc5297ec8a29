/*
 * Box office summary for one show date: show count and split box amount with their rate and info
 * texts, plus release info and color, average views and seat rate.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SimpleMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public long show;
    public String showRate;
    public String showInfo;
    public long splitBox;
    public String splitBoxRate;
    public String splitBoxInfo;
    public String releaseInfo;
    public String releaseInfoColor;
    public int showDate;
    public String avgShowView;
    public String seatRate;

    public SimpleMovieBox(long show, String showInfo, long splitBox, String splitBoxInfo, int showDate) {
        // Sets only the two counts, their info texts and the date, while the title, rates, release
        // info and other strings stay null. If a Robust patch is registered for this constructor,
        // it runs instead and these assignments are not done here.
        if (PatchProxy.isSupport(new Object[]{new Long(show), showInfo, new Long(splitBox), splitBoxInfo, new Integer(showDate)}, this, changeQuickRedirect, 6163384)) {
            PatchProxy.accessDispatch(new Object[]{new Long(show), showInfo, new Long(splitBox), splitBoxInfo, new Integer(showDate)}, this, changeQuickRedirect, 6163384);
            return;
        }
        this.show = show;
        this.showInfo = showInfo;
        this.splitBox = splitBox;
        this.splitBoxInfo = splitBoxInfo;
        this.showDate = showDate;
    }
}
