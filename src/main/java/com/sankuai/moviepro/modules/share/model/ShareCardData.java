/*
 * Holds everything one share card shows, in public fields that the constructor fills once. The
 * constructor copies the crystals into a fresh list and clears each one's iFlag. It caps the movie
 * boxes at 11 and the indicators at 4, and stores the other arguments as given. When PatchProxy
 * takes over the call, none of this runs and every field keeps its Java default.
 */
package com.sankuai.moviepro.modules.share.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;

import java.util.ArrayList;
import java.util.List;

public class ShareCardData {

    /**
     * Static hook handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int styleId;
    public String title;
    public String subtitle;
    public String content;
    public List<Crystal> crystals;
    public CustomDate date;
    public String footer;
    public boolean visible;
    public String link;
    public List<MovieBox> movieBoxes;
    public List<Indicator> indicators;
    public ScheduleVO schedule;

    public String suffix;

    public String imagePath;

    public ShareCardData(boolean visible, List<MovieBox> items, List<Indicator> indicators,
                         String title, String subtitle, String content, List<Crystal> crystals, String imagePath,
                         String suffix, int styleId, String link, String footer,
                         CustomDate date, ScheduleVO schedule) {

        // If PatchProxy claims this constructor, the arguments are forwarded with visible packed
        // as byte 1 or 0, and the normal setup is skipped, so crystals stays null in that case.
        if (PatchProxy.isSupport(new Object[]{(byte) (visible ? 1 : 0), items, indicators,
                title, subtitle, content, crystals, imagePath, suffix, styleId, link, footer, date, schedule},
                this, changeQuickRedirect, 6222630)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (visible ? 1 : 0), items, indicators,
                    title, subtitle, content, crystals, imagePath, suffix, styleId, link, footer,
                    date, schedule}, this, changeQuickRedirect, 6222630);
            return;
        }
        // A new list, so crystals is never null after normal construction and is never the
        // caller's list object; null or empty input leaves it empty.
        this.crystals = new ArrayList<>();
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.imagePath = imagePath;
        this.styleId = styleId;
        this.suffix = suffix;
        if (!ListUtils.isEmpty(crystals)) {
            this.crystals.addAll(crystals);
        }
        this.link = link;
        this.footer = footer;
        this.date = date;
        this.schedule = schedule;
        // The list is new but its Crystal objects are the caller's, so this clears iFlag on the
        // caller's items too.
        for (Crystal crystal : this.crystals) {
            crystal.iFlag = false;
        }
        // keep at most 11 movie boxes and 4 indicators
        if (items != null && items.size() > 11) {
            // subList is a view backed by the caller's list; for example, 15 items keeps indices 0
            // to 10, which is 11 boxes. A null or short list is stored as is, possibly null.
            this.movieBoxes = items.subList(0, 11);
        } else {
            this.movieBoxes = items;
        }
        if (indicators != null && indicators.size() > 4) {
            // Same cap for indicators: 6 in gives the first 4, and null stays null.
            this.indicators = indicators.subList(0, 4);
        } else {
            this.indicators = indicators;
        }
    }
}
