/*
 * Loads the session-detail rows for one movie and keeps them sorted by show count, show rate or
 * box office. setLoading fetches the subset for the stored sessionType, dayOffset and movieId. It
 * then reapplies whichever sorts the adapter marks as highlighted and passes the rows and the
 * subset to the view. The three sort methods share the ascending flags: a toggled sort flips its
 * own flag and resets the other two to ascending, while an untoggled sort keeps the current
 * direction. adapter must be assigned before a response arrives, since the callback reads its
 * highlight flags.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.MovieSessionView;
import com.sankuai.moviepro.views.adapter.schedule.MovieSessionDetailAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public class SessionDetailPresenter extends AbstractListPresenter<MovieSessionView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before setLoading's result comes back; the callback reads highlightShowNum,
     * highlightShowRate and highlightBoxDesc from it to decide which sorts to apply.
     */
    public MovieSessionDetailAdapter adapter;
    public int dayOffset;
    public long movieId;
    public int sessionType;
    /**
     * One ascending flag per column. Within this class they change only in the constructor and in
     * a sort called with toggle set.
     */
    public boolean sortByBoxAsc;
    public boolean sortByShowNumAsc;
    public boolean sortByShowRateAsc;

    public SessionDetailPresenter(int sessionType, int dayOffset, long movieId) {
        Object[] args = {new Integer(sessionType), new Integer(dayOffset), new Long(movieId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1519665)) {
            PatchProxy.accessDispatch(args, this, redirect, 1519665);
            return;
        }
        // Every column starts ascending, so the first toggle of any column switches it to
        // descending.
        this.sortByShowNumAsc = true;
        this.sortByShowRateAsc = true;
        this.sortByBoxAsc = true;
        this.sessionType = sessionType;
        this.dayOffset = dayOffset;
        this.movieId = movieId;
    }

    @Override
    public void setLoading(boolean loading) {
        Object[] args = {new Byte(loading ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5513108)) {
            PatchProxy.accessDispatch(args, this, redirect, 5513108);
            return;
        }
        subscribeTo(movieUseCase.getSubset(true, this.sessionType, this.dayOffset, this.movieId), new Action1<MovieSessionDetailData>() {
                @Override
                public void call(MovieSessionDetailData data) {
                    if (SessionDetailPresenter.this.isViewAttached()) {
                        // These sorts run with toggle false, so a reload keeps the direction the
                        // user last chose instead of flipping it. If several highlight flags are
                        // set, every matching sort runs in turn. Because Collections.sort is
                        // stable, the last sort applied decides the final order, and ties in it
                        // keep the order from the earlier sorts.
                        List<MovieSessionDetailVO> sessions = SessionDetailPresenter.this.extractSessions(data);
                        if (SessionDetailPresenter.this.adapter.highlightShowNum) {
                            SessionDetailPresenter.this.sortByShowNum(sessions, false);
                        }
                        if (SessionDetailPresenter.this.adapter.highlightShowRate) {
                            SessionDetailPresenter.this.sortByShowRate(sessions, false);
                        }
                        if (SessionDetailPresenter.this.adapter.highlightBoxDesc) {
                            SessionDetailPresenter.this.sortByBox(sessions, false);
                        }
                        SessionDetailPresenter.this.getView().setData(sessions);
                        SessionDetailPresenter.this.getView().showMonitor(data.subset);
                    }
                }
            }, createErrorAction());
    }

    public final List<MovieSessionDetailVO> extractSessions(MovieSessionDetailData data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13756883)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, 13756883);
        } else if (data == null || data.subset == null || ListUtils.isEmpty(data.subset.movieSessionDetailList)) {
            return new ArrayList();
        } else {
            // Returns the response's own list, so the sorts in setLoading reorder that list in
            // place.
            return data.subset.movieSessionDetailList;
        }
    }

    // When toggle is set, this column's order flips and the other columns reset to ascending.
    public void sortByShowNum(List<MovieSessionDetailVO> list, boolean toggle) {
        Object[] args = {list, new Byte(toggle ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8998163)) {
            PatchProxy.accessDispatch(args, this, redirect, 8998163);
            return;
        }
        if (toggle) {
            this.sortByShowRateAsc = true;
            this.sortByBoxAsc = true;
            this.sortByShowNumAsc = !this.sortByShowNumAsc;
        }
        // direction is 1 for ascending and -1 for descending, and the comparator returns it when
        // first is larger. For example, when descending, showNum 5 against 3 returns -1, so the
        // row with 5 comes first.
        final int direction = !this.sortByShowNumAsc ? -1 : 1;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO first, MovieSessionDetailVO second) {
                int firstShowNum = first.showNum;
                int secondShowNum = second.showNum;
                if (firstShowNum - secondShowNum > 0) {
                    return direction;
                }
                if (firstShowNum - secondShowNum == 0) {
                    return 0;
                }
                return direction * -1;
            }
        });
    }

    public void sortByShowRate(List<MovieSessionDetailVO> list, boolean toggle) {
        Object[] args = {list, new Byte(toggle ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3252658)) {
            PatchProxy.accessDispatch(args, this, redirect, 3252658);
            return;
        }
        if (toggle) {
            this.sortByBoxAsc = true;
            this.sortByShowNumAsc = true;
            this.sortByShowRateAsc = !this.sortByShowRateAsc;
        }
        final int direction = !this.sortByShowRateAsc ? -1 : 1;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO first, MovieSessionDetailVO second) {
                // A showRate that is null or not a number throws inside parseFloat and is treated
                // as 0, so such rows sort together with the zero rates.
                float firstRate = 0.0F;
                try {
                    firstRate = Float.parseFloat(first.showRate);
                } catch (Exception ignored) {
                }
                float secondRate = 0.0F;
                try {
                    secondRate = Float.parseFloat(second.showRate);
                } catch (Exception ignored) {
                }
                float diff = firstRate - secondRate;
                // Rates within 0.001 of each other count as equal. For example, "12.3" and
                // "12.3005" compare as 0 and keep the order they had before this sort.
                if (Math.abs(diff) < 0.001) {
                    return 0;
                }
                if (diff > 0.0F) {
                    return direction;
                }
                return direction * -1;
            }
        });
    }

    public void sortByBox(List<MovieSessionDetailVO> list, boolean toggle) {
        Object[] args = {list, new Byte(toggle ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11172681)) {
            PatchProxy.accessDispatch(args, this, redirect, 11172681);
            return;
        }
        // The same toggle rule as the other two sorts applies: this column flips, and the
        // show-count and show-rate columns go back to ascending.
        if (toggle) {
            this.sortByShowRateAsc = true;
            this.sortByShowNumAsc = true;
            this.sortByBoxAsc = !this.sortByBoxAsc;
        }
        // Box values are longs and are compared the same way as showNum: for example, when
        // ascending, 100 against 250 returns -1, so 100 comes first.
        final int direction = !this.sortByBoxAsc ? -1 : 1;
        Collections.sort(list, new Comparator<MovieSessionDetailVO>() {
            @Override
            public int compare(MovieSessionDetailVO first, MovieSessionDetailVO second) {
                long firstBox = first.box;
                long secondBox = second.box;
                if (firstBox - secondBox > 0) {
                    return direction;
                }
                if (firstBox - secondBox == 0) {
                    return 0;
                }
                return direction * -1;
            }
        });
    }
}
