/*
 * Sorts lists of MovieSessionDetailVO in place by box, showNum or showRate. Each key has one
 * boolean that flips the direction on every repeated sort by that key. Each sort method resets the
 * other two flags to true, so switching to a new key always starts descending, while sorting the
 * same key again alternates between ascending and descending. Nothing is loaded: setLoading does
 * nothing, and the caller reads the reordered list it passed in.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScheduleSortPresenter extends BasePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * For each of the three flags, true means the next sort by that key is descending.
     */
    public boolean boxOrder;
    public boolean showNumOrder;
    public boolean showRateOrder;

    public ScheduleSortPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13674666)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13674666);
            return;
        }
        this.showNumOrder = true;
        this.showRateOrder = true;
        this.boxOrder = true;
    }

    public void sortByBox(List<MovieSessionDetailVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 15086704)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 15086704);
            return;
        }
        // Reset the other keys so their next use starts descending.
        this.showRateOrder = true;
        this.showNumOrder = true;
        // each call flips the order: the first sort is descending
        final int i2 = this.boxOrder ? -1 : 1;
        this.boxOrder = !this.boxOrder;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO movieSessionDetailVO, MovieSessionDetailVO movieSessionDetailVO2) {
                // Only the sign of the difference matters. Example: box 500 vs 300 gives j = 200 >
                // 0, so with i2 = -1 the 500 row sorts first.
                long j = movieSessionDetailVO.box - movieSessionDetailVO2.box;
                if (j > 0) {
                    return i2;
                }
                return j == 0 ? 0 : -i2;
            }
        });
    }

    public void sortByShowNum(List<MovieSessionDetailVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 7134140)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 7134140);
            return;
        }
        this.showRateOrder = true;
        this.boxOrder = true;
        // Same scheme as sortByBox: true means this call sorts descending, and the flag is flipped
        // for the next call.
        final int i2 = this.showNumOrder ? -1 : 1;
        this.showNumOrder = !this.showNumOrder;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO movieSessionDetailVO, MovieSessionDetailVO movieSessionDetailVO2) {
                int i3 = movieSessionDetailVO.showNum - movieSessionDetailVO2.showNum;
                if (i3 > 0) {
                    return i2;
                }
                return i3 == 0 ? 0 : -i2;
            }
        });
    }

    public void sortByShowRate(List<MovieSessionDetailVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 14476575)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 14476575);
            return;
        }
        this.showNumOrder = true;
        this.boxOrder = true;
        final int i2 = this.showRateOrder ? -1 : 1;
        this.showRateOrder = !this.showRateOrder;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO movieSessionDetailVO, MovieSessionDetailVO movieSessionDetailVO2) {
                // showRate is a string; a value that fails to parse (null, empty or non-numeric)
                // counts as 0, so such rows sort as zero rates.
                float f;
                float f2 = 0.0f;
                try {
                    f = Float.parseFloat(movieSessionDetailVO.showRate);
                } catch (Exception e) {
                    f = 0.0f;
                }
                try {
                    f2 = Float.parseFloat(movieSessionDetailVO2.showRate);
                } catch (Exception e2) {
                }
                float f3 = f - f2;
                // Differences under 0.001 count as equal, so "12.3" and "12.3004" keep their
                // relative order under the stable Collections.sort.
                if ((double) Math.abs(f3) < 0.001d) {
                    return 0;
                }
                return f3 > 0.0f ? i2 : -i2;
            }
        });
    }

    /**
     * No-op; this presenter only reorders lists handed to it.
     */
    @Override
    public void setLoading(boolean active) {
    }
}
