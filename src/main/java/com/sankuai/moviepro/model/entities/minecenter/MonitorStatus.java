/*
 * Display model for a monitored-items summary: a count string, a title, a description and a list
 * of RecommendList entries. convert builds a new instance from a CinemaMonitorStatus, and
 * formatCount appends a unit suffix to the count for display. Before running its body, each method
 * first lets PatchProxy take the call when a patch is set in changeQuickRedirect.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class MonitorStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String count;
    public String title;
    public String desc;
    public ArrayList<RecommendList> recommendList;

    public String formatCount() {
        // If PatchProxy reports a patch for this method, the patched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a19d476053fdcf34a5587df421827037", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a19d476053fdcf34a5587df421827037");
        }
        // A null or empty count gives an empty string, so the suffix never appears alone. A count
        // of "3" gives "3部".
        if (!TextUtils.isEmpty(count)) {
            return count + "部";
        }
        return "";
    }

    /**
     * Returns a fresh object and leaves this one unchanged. The argument must not be null, because
     * its fields are read without a check.
     */
    public MonitorStatus convert(CinemaMonitorStatus cinemaMonitorStatus) {
        if (PatchProxy.isSupport(new Object[]{cinemaMonitorStatus}, this, changeQuickRedirect, false, "e1ea11df594e878d1181180ddc6e436f", 4611686018427387904L)) {
            return (MonitorStatus) PatchProxy.accessDispatch(new Object[]{cinemaMonitorStatus}, this, changeQuickRedirect, false, "e1ea11df594e878d1181180ddc6e436f");
        }
        MonitorStatus monitorStatus = new MonitorStatus();
        // A num of zero or below gives an empty count. A num of 5 gives "5个".
        if (cinemaMonitorStatus.num > 0) {
            monitorStatus.count = String.valueOf(cinemaMonitorStatus.num) + "个";
        } else {
            monitorStatus.count = "";
        }
        monitorStatus.desc = cinemaMonitorStatus.desc;
        monitorStatus.title = cinemaMonitorStatus.title;
        // The resulting list is always non-null; it is empty when the source list is null or
        // empty.
        ArrayList<RecommendList> arrayList = new ArrayList<>();
        if (cinemaMonitorStatus.list != null && cinemaMonitorStatus.list.size() > 0) {
            for (CinemaRecommendList cinemaRecommendList : cinemaMonitorStatus.list) {
                RecommendList recommendList = new RecommendList();
                // A null or non-numeric id throws NumberFormatException, which is swallowed and
                // leaves id at 0. For example, "12" becomes 12, while "abc" stays 0.
                try {
                    recommendList.id = Integer.valueOf(cinemaRecommendList.id);
                } catch (Exception ignored) {
                }
                recommendList.name = cinemaRecommendList.name;
                // 有距离时显示距离，否则显示票房
                if (!TextUtils.isEmpty(cinemaRecommendList.distance)) {
                    recommendList.releaseTimeInfo = cinemaRecommendList.distance;
                } else {
                    recommendList.releaseTimeInfo = cinemaRecommendList.box;
                }
                arrayList.add(recommendList);
            }
        }
        monitorStatus.recommendList = arrayList;
        return monitorStatus;
    }
}
