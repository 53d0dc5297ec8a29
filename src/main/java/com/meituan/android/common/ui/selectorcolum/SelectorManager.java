/*
 * Keeps three ListViews in step as a cascading picker over a tree of AreasInfo items: a click in
 * one column marks that item selected, clears selection in the columns below it, and loads the
 * clicked item's subAreasInfoList into the next column through that column's adapter. Selection is
 * held twice, as the isSelected flag on each AreasInfo and as a position index per column, and the
 * clear methods unset the flag at the stored index, so the two must stay in step. The host wires
 * views, adapters, widths, the overlay, the alphabet array and listeners through the setters,
 * supplies first-column data with setData, and attaches the listeners returned by the getters
 * before clicks arrive. The second column can also work as an alphabet-indexed list, where
 * scrolling or showAlphaCeil shows a letter overlay that a Handler hides after alphaShowTime
 * milliseconds. Many methods open with a PatchProxy.isSupport check that, when true, hands the
 * call to PatchProxy.accessDispatch and skips the rest of the body.
 */
package com.meituan.android.common.ui.selectorcolum;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.common.ui.selectorcolum.adapter.FirstColumnAdapter;
import com.meituan.android.common.ui.selectorcolum.adapter.SecondColumnAlphaAdapter;
import com.meituan.android.common.ui.selectorcolum.adapter.ThirdColumnAdapter;
import com.meituan.android.common.ui.selectorcolum.model.AreasInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 三列联动选择器
 */
public class SelectorManager {
    /**
     * Static hook passed to every PatchProxy call in this class; each nested class declares its
     * own field of the same name, which its own guards read instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * firstColumnLists is set only by setData; the second and third lists are reassigned to the
     * subAreasInfoList of the clicked parent, so they point into the same tree and flag changes on
     * them show up in that tree.
     */
    public List<AreasInfo> firstColumnLists;
    public List<AreasInfo> secondColumnLists;
    public List<AreasInfo> thirdColumnLists;

    public FirstColumnAdapter firstColumnAdapter;
    public ThirdColumnAdapter thirdColumnAdapter;
    public SecondColumnAlphaAdapter secondColumnAlphaAdapter;

    public ListView firstColumnView;
    public ListView secondColumnView;
    public ListView thirdColumnView;

    /**
     * Only secondColumnWidth is read here: firstColumnStatusChanged puts it back on the second
     * column when a third column is shown, and otherwise stretches the second column to
     * MATCH_PARENT.
     */
    public int firstColumnWidth;
    public int secondColumnWidth;
    public int thirdColumnWidth;

    public TextView alphaOverlay;
    public String[] alphabetsArray;
    /**
     * Delay in milliseconds before alphaOverlayRunnable hides the letter overlay; with 2000 the
     * letter stays up two seconds after scrolling goes idle or after removeAlphaCallbacks.
     */
    public int alphaShowTime = 2000;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * manager has to be created on a Looper thread, normally the UI thread, for the delayed hide
     * to run there.
     */
    public Handler alphabetHandler = new Handler();
    /**
     * Set by onScrollStateChanged so that onScroll updates the overlay only between a non-idle
     * scroll state and the next idle state, not on scroll callbacks caused by layout alone.
     */
    public boolean isAlphaOnScroll = false;

    public ShowAlphabetListener showAlphabetListener;
    public ColumnSelectorListener columnSelectorListener;

    /**
     * Posted with a delay and cancelled each time the timer restarts; the null check covers a run
     * before setAlphaOverlay was called.
     */
    public final Runnable alphaOverlayRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (alphaOverlay != null) {
                alphaOverlay.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Index of the selected row in each column's current list; all start at 0 and the clear
     * methods reset them to 0, so after a first-column click the cascade opens the first child and
     * that child's first child.
     */
    public int firstColumnSelectedPosition;
    public int secondColumnSelectedPosition;
    public int thirdColumnSelectedPosition;

    public OnFirstColumnItemClickListener onFirstColumnItemClickListener;
    public OnSecondColumnItemClickListener onSecondColumnItemClickListener;
    public OnThirdColumnItemClickListener onThirdColumnItemClickListener;
    public OnSecondColumnScrollListener onSecondColumnScrollListener;

    /**
     * The four listeners are built once here, so every getter call returns the same instance and
     * each shares this manager's state.
     */
    public SelectorManager() {
        firstColumnSelectedPosition = 0;
        secondColumnSelectedPosition = 0;
        thirdColumnSelectedPosition = 0;

        onFirstColumnItemClickListener = new OnFirstColumnItemClickListener();
        onSecondColumnItemClickListener = new OnSecondColumnItemClickListener();
        onThirdColumnItemClickListener = new OnThirdColumnItemClickListener();
        onSecondColumnScrollListener = new OnSecondColumnScrollListener();
    }

    /**
     * 根据数据中的选中标记更新第一列选中位置
     */
    public void updateFirstColumnSelectedPosition() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "29894834b401f205a0e8f6657514a778", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "29894834b401f205a0e8f6657514a778");
            return;
        }

        // Takes the first item whose isSelected is true; if none is flagged the old position (0 on
        // a new manager) is kept and that item is flagged, so the column ends with one marked row.
        // Example: flags false,true,true give position 1; all false leave position 0 and mark item
        // 0.
        if (a.a(firstColumnLists)) return;
        for (int i = 0; i < firstColumnLists.size(); i++) {
            AreasInfo areasInfo = firstColumnLists.get(i);
            if (areasInfo != null && areasInfo.isSelected) {
                firstColumnSelectedPosition = i;
                break;
            }
        }
        AreasInfo get = firstColumnLists.get(firstColumnSelectedPosition);
        if (get != null) {
            get.isSelected = true;
        }
    }

    public void updateSecondColumnSelectedPosition() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "eb507d99befedd8c25a89e19553b48ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "eb507d99befedd8c25a89e19553b48ff");
            return;
        }

        // Same scan as the first column, but the chosen item is flagged only when a.a on its
        // subAreasInfoList is false, the same test the second-column click uses to pick the
        // cascading branch over the leaf branch.
        if (a.a(secondColumnLists)) return;
        for (int i = 0; i < secondColumnLists.size(); i++) {
            AreasInfo areasInfo = secondColumnLists.get(i);
            if (areasInfo != null && areasInfo.isSelected) {
                secondColumnSelectedPosition = i;
                break;
            }
        }
        AreasInfo get = secondColumnLists.get(secondColumnSelectedPosition);
        if (!a.a(get.subAreasInfoList)) {
            get.isSelected = true;
        }
    }

    public void updateThirdColumnSelectedPosition() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1459ee4f51ddf774849a43d4c2a3ffdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1459ee4f51ddf774849a43d4c2a3ffdc");
            return;
        }

        // Unlike the other two columns, position and flag change only when a flagged item is
        // found; with no flagged item the position keeps its previous value and nothing gets
        // marked.
        if (a.a(thirdColumnLists)) return;
        for (int i = 0; i < thirdColumnLists.size(); i++) {
            AreasInfo areasInfo = thirdColumnLists.get(i);
            if (areasInfo != null && areasInfo.isSelected) {
                thirdColumnSelectedPosition = i;
                AreasInfo get = thirdColumnLists.get(thirdColumnSelectedPosition);
                if (get != null) {
                    get.isSelected = true;
                }
                break;
            }
        }
    }

    private void clearAllColumnSelectedStatus() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a03e6b896b4f13dd3e88004f8f18198b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a03e6b896b4f13dd3e88004f8f18198b");
            return;
        }

        // Each block unsets the flag at the stored index before resetting it to 0, so the stored
        // position must be a valid index into the current list or get throws
        // IndexOutOfBoundsException.
        if (!a.a(firstColumnLists)) {
            firstColumnLists.get(firstColumnSelectedPosition).isSelected = false;
            firstColumnSelectedPosition = 0;
        }
        if (!a.a(secondColumnLists)) {
            secondColumnLists.get(secondColumnSelectedPosition).isSelected = false;
            secondColumnSelectedPosition = 0;
        }
        if (!a.a(thirdColumnLists)) {
            thirdColumnLists.get(thirdColumnSelectedPosition).isSelected = false;
            thirdColumnSelectedPosition = 0;
        }
    }

    private void clear2and3ColumnSelectedStatus() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "df6907147b26eba1625bf382a3f69cb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "df6907147b26eba1625bf382a3f69cb4");
            return;
        }

        // Used by the second-column click, which keeps the first-column choice and resets only the
        // levels below it.
        if (!a.a(secondColumnLists)) {
            secondColumnLists.get(secondColumnSelectedPosition).isSelected = false;
            secondColumnSelectedPosition = 0;
        }
        if (!a.a(thirdColumnLists)) {
            thirdColumnLists.get(thirdColumnSelectedPosition).isSelected = false;
            thirdColumnSelectedPosition = 0;
        }
    }

    private void clear3ColumnSelectedStatus() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d39f50c57988446f0065c02372cba08a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d39f50c57988446f0065c02372cba08a");
            return;
        }

        // Used by the third-column click; the flag at the old index is cleared before the caller
        // overwrites thirdColumnSelectedPosition.
        if (!a.a(thirdColumnLists)) {
            thirdColumnLists.get(thirdColumnSelectedPosition).isSelected = false;
            thirdColumnSelectedPosition = 0;
        }
    }

    private void firstColumnStatusChanged(AreasInfo areasInfo) {
        if (PatchProxy.isSupport(new Object[]{areasInfo}, this, changeQuickRedirect, false, "3284198e9862b4e128791929f81ffa8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{areasInfo}, this, changeQuickRedirect, false, "3284198e9862b4e128791929f81ffa8f");
            return;
        }

        // Rebuilds the second and third columns from the chosen first-level item; a null item
        // hides all three columns instead.
        if (areasInfo != null) {
            firstColumnAdapter.setDate(firstColumnLists);
            firstColumnAdapter.notifyDataSetChanged();
            firstColumnView.setVisibility(View.VISIBLE);
            // The pending hide is cancelled and the overlay hidden at once, because the letter
            // shown belonged to the second list that is about to be replaced.
            alphabetHandler.removeCallbacks(alphaOverlayRunnable);
            alphaOverlay.setVisibility(View.GONE);
            //停止二级滚动
            stopListViewScroll(secondColumnView);
            //二级联动
            secondColumnLists = areasInfo.subAreasInfoList;
            if (!a.a(secondColumnLists)) {
                //有子数据时标记二级选中项
                AreasInfo secondAreasInfo = secondColumnLists.get(secondColumnSelectedPosition);
                if (secondAreasInfo != null && !a.a(secondAreasInfo.subAreasInfoList)) {
                    secondAreasInfo.isSelected = true;
                }
                secondColumnAlphaAdapter.setData(secondColumnLists, showAlphabetListener);
                secondColumnAlphaAdapter.notifyDataSetChanged();
                secondColumnView.setVisibility(View.VISIBLE);

                //停止三级滚动
                stopListViewScroll(thirdColumnView);
                //二级列表ceil到0
                ceilListView(secondColumnView);
                AreasInfo areasInfoTwo = secondColumnLists.get(secondColumnSelectedPosition);
                if (areasInfoTwo != null) {
                    //三级联动
                    thirdColumnLists = areasInfoTwo.subAreasInfoList;
                    if (!a.a(thirdColumnLists)) {
                        thirdColumnAdapter.setData(thirdColumnLists);
                        thirdColumnAdapter.notifyDataSetChanged();
                        thirdColumnView.setVisibility(View.VISIBLE);
                        ceilListView(thirdColumnView);
                        // When a third column is shown the second column takes its configured
                        // width; without one it gets MATCH_PARENT to fill the space. The cast
                        // requires the second column to sit in a RelativeLayout, otherwise it
                        // throws ClassCastException.
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) secondColumnView.getLayoutParams();
                        params1.width = secondColumnWidth;
                        secondColumnView.setLayoutParams(params1);
                    } else {
                        //第三列没有数据不显示
                        thirdColumnView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) secondColumnView.getLayoutParams();
                        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        secondColumnView.setLayoutParams(params1);
                    }
                }
            } else {
                //二级列表和三级列表隐藏
                secondColumnView.setVisibility(View.GONE);
                thirdColumnView.setVisibility(View.GONE);
            }
        } else {
            firstColumnView.setVisibility(View.GONE);
            secondColumnView.setVisibility(View.GONE);
            thirdColumnView.setVisibility(View.GONE);
        }
    }

    private void ceilListView(final ListView listView) {
        if (PatchProxy.isSupport(new Object[]{listView}, this, changeQuickRedirect, false, "0f3015989173e51b4b8721b3016c7cb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listView}, this, changeQuickRedirect, false, "0f3015989173e51b4b8721b3016c7cb1");
            return;
        }

        // Posting to the view's queue makes setSelection(0) run after the layout requested by the
        // preceding notifyDataSetChanged, so the new list starts at its top row.
        listView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                listView.setSelection(0);
            }
        });
    }

    private void secondColumnStatusChangedNoSub(List<AreasInfo> areasInfoList) {
        if (PatchProxy.isSupport(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "f859dfd5251b46e2b4b390c0f9bec073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "f859dfd5251b46e2b4b390c0f9bec073");
            return;
        }

        // Path for a second-level item without children: only the second column is redrawn to show
        // the new flag, and the third column view is left as it was unless this list fails the
        // check.
        if (!a.a(areasInfoList)) {
            secondColumnAlphaAdapter.setData(areasInfoList, showAlphabetListener);
            secondColumnAlphaAdapter.notifyDataSetChanged();
            secondColumnView.setVisibility(View.VISIBLE);
        } else {
            secondColumnView.setVisibility(View.GONE);
            thirdColumnView.setVisibility(View.GONE);
        }
    }

    private void thirdColumnStatusChangedNoSub(List<AreasInfo> areasInfoList) {
        if (PatchProxy.isSupport(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "e70aef1f4514ec38d3b7b64bb30c0b7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "e70aef1f4514ec38d3b7b64bb30c0b7e");
            return;
        }

        // Rebinding the same list makes the adapter redraw the flag just set on the clicked row.
        if (!a.a(areasInfoList)) {
            thirdColumnAdapter.setData(areasInfoList);
            thirdColumnAdapter.notifyDataSetChanged();
            thirdColumnView.setVisibility(View.VISIBLE);
        } else {
            thirdColumnView.setVisibility(View.GONE);
        }
    }

    private void secondColumnStatusChanged(List<AreasInfo> areasInfoList) {
        if (PatchProxy.isSupport(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "7f828f9fbc6f269091f4e25711e1e789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{areasInfoList}, this, changeQuickRedirect, false, "7f828f9fbc6f269091f4e25711e1e789");
            return;
        }

        // Cascade from the second level down: the click handler has already set
        // secondColumnSelectedPosition, and the item at that index supplies the third list. Unlike
        // firstColumnStatusChanged, the second column width is not changed here.
        if (!a.a(areasInfoList)) {
            secondColumnAlphaAdapter.setData(areasInfoList, showAlphabetListener);
            secondColumnAlphaAdapter.notifyDataSetChanged();
            secondColumnView.setVisibility(View.VISIBLE);

            //停止三级滚动
            stopListViewScroll(thirdColumnView);
            AreasInfo areasInfoTwo = areasInfoList.get(secondColumnSelectedPosition);
            if (areasInfoTwo != null) {
                //三级联动
                thirdColumnLists = areasInfoTwo.subAreasInfoList;
                if (!a.a(thirdColumnLists)) {
                    thirdColumnAdapter.setData(thirdColumnLists);
                    thirdColumnAdapter.notifyDataSetChanged();
                    thirdColumnView.setVisibility(View.VISIBLE);
                    ceilListView(thirdColumnView);
                } else {
                    //三级无数据隐藏
                    thirdColumnView.setVisibility(View.GONE);
                }
            }
        } else {
            //二级列表和三级列表隐藏
            secondColumnView.setVisibility(View.GONE);
            thirdColumnView.setVisibility(View.GONE);
        }
    }

    private void stopListViewScroll(ListView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "18442d9a077cada38957b4fd5c75ff6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "18442d9a077cada38957b4fd5c75ff6b");
            return;
        }

        // Builds a synthetic ACTION_CANCEL MotionEvent at (0,0) and sends it to the list so that
        // any touch gesture in progress on it ends before its data is swapped.
        MotionEvent me = MotionEvent.obtain(SystemClock.currentThreadTimeMillis(), SystemClock.currentThreadTimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.dispatchTouchEvent(me);
    }

    class OnThirdColumnItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnThirdColumnItemClickListener() {
            if (PatchProxy.isSupport(new Object[]{SelectorManager.this}, this, changeQuickRedirect, false, "ebf2c439067e108f98e80b88e1b9b022", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{SelectorManager.this}, this, changeQuickRedirect, false, "ebf2c439067e108f98e80b88e1b9b022");
                return;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "f4d6b33fdfddc6c2f9a4a5d5cc8fef60", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "f4d6b33fdfddc6c2f9a4a5d5cc8fef60");
                return;
            }

            // position indexes thirdColumnLists directly, so the list must hold exactly the rows
            // the adapter shows.
            AreasInfo areasInfo = thirdColumnLists.get(position);
            if (areasInfo == null) return;
            // Alpha title rows are section headers, and clicks on them change nothing.
            if (areasInfo.isAlphaTitle) return;

            // Clearing first uses the old thirdColumnSelectedPosition to unset the old flag;
            // assigning the new position before this would clear the wrong row.
            clear3ColumnSelectedStatus();
            thirdColumnSelectedPosition = position;
            areasInfo.isSelected = true;
            // columnSelectorListener is called without a null check, so it must be set before the
            // third column can be clicked.
            columnSelectorListener.onColumnItemSelected(areasInfo, firstColumnSelectedPosition,
                    secondColumnSelectedPosition, thirdColumnSelectedPosition);
            //刷新第三列
            thirdColumnStatusChangedNoSub(thirdColumnLists);
        }
    }

    class OnSecondColumnItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnSecondColumnItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click handler has no PatchProxy guard and indexes secondColumnLists by the
            // clicked position.
            AreasInfo areasInfo = secondColumnLists.get(position);
            if (areasInfo == null) return;
            if (areasInfo.isAlphaTitle) return;
            // A repeated click on the selected row is ignored only when a.a on its children is
            // false; a repeated click on a leaf row goes on and reports again. Example: leaf row 2
            // selected, click 2 again: flags cleared, row 2 re-marked, listener gets (item, first,
            // 2, -1).
            if (secondColumnSelectedPosition == position && !a.a(areasInfo.subAreasInfoList)) return;

            //先清除二级和三级的选中状态
            clear2and3ColumnSelectedStatus();
            secondColumnSelectedPosition = position;
            areasInfo.isSelected = true;

            // -1 as the third position tells the listener that no third-level choice applies to
            // this selection.
            if (a.a(areasInfo.subAreasInfoList)) {
                //无子数据
                columnSelectorListener.onColumnItemSelected(areasInfo, firstColumnSelectedPosition,
                        secondColumnSelectedPosition, -1);
                secondColumnStatusChangedNoSub(secondColumnLists);
            } else {
                secondColumnStatusChanged(secondColumnLists);
            }
        }
    }

    class OnFirstColumnItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnFirstColumnItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A click on the already selected first row does nothing, so on a new manager a click
            // on row 0 is ignored because the position starts at 0.
            if (firstColumnSelectedPosition == position) return;

            // Clearing runs before the new position is stored so the flags at the old indices of
            // all three columns are unset; it also resets the lower positions to 0 for the cascade
            // below.
            clearAllColumnSelectedStatus();
            AreasInfo areasInfo = firstColumnLists.get(position);
            areasInfo.isSelected = true;
            firstColumnSelectedPosition = position;

            firstColumnStatusChanged(areasInfo);
        }
    }

    /**
     * 第二列滚动监听实现类
     */
    class OnSecondColumnScrollListener implements AbsListView.OnScrollListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public OnSecondColumnScrollListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "628941462190884a2b74af7448aeec18", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "628941462190884a2b74af7448aeec18");
                return;
            }

            // Only in alphabet mode: going idle restarts the hide timer and ends the scrolling
            // phase, while any other state starts it; outside alphabet mode the flag is kept false
            // so onScroll does nothing.
            if (secondColumnAlphaAdapter != null && secondColumnAlphaAdapter.getIsAlphabet()) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    alphabetHandler.removeCallbacks(alphaOverlayRunnable);
                    alphabetHandler.postDelayed(alphaOverlayRunnable, alphaShowTime);
                    isAlphaOnScroll = false;
                } else {
                    isAlphaOnScroll = true;
                }
            } else {
                isAlphaOnScroll = false;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // firstVisibleItem is used as an index into the second list, so the overlay shows the
            // firstAlpha of the top visible row while scrolling.
            if (secondColumnAlphaAdapter != null && secondColumnAlphaAdapter.getIsAlphabet() && isAlphaOnScroll) {
                List<AreasInfo> areasInfoList = getSecondColumnLists();
                if (!a.a(areasInfoList)) {
                    AreasInfo areasInfo = areasInfoList.get(firstVisibleItem);
                    if (!areasInfo.hasAlphabet) return;
                    if (areasInfo != null) {
                        alphaOverlay.setText(areasInfo.firstAlpha);
                        alphaOverlay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 按字母索引定位到二级列表中对应的字母标题，并显示字母浮层
     * @param scrollAlphabet 字母在字母数组中的下标
     */
    public void showAlphaCeil(int scrollAlphabet) {
        if (PatchProxy.isSupport(new Object[]{scrollAlphabet}, this, changeQuickRedirect, false, "d13c93a69dd7442d570cbf59fd194ff0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollAlphabet}, this, changeQuickRedirect, false, "d13c93a69dd7442d570cbf59fd194ff0");
            return;
        }

        // An index past the end of alphabetsArray returns without moving the list. Example: with
        // three letters, index 3 returns at once, while index 1 looks up alphabetsArray[1] and
        // jumps to the title row carrying that letter.
        if (alphabetsArray.length <= scrollAlphabet) {
            return;
        }
        // The parameter is reused to hold the row position, which is -1 when no title row matches
        // the letter.
        scrollAlphabet = findAlphaInSecondColumn(alphabetsArray[scrollAlphabet]);
        secondColumnView.setSelection(scrollAlphabet);
        // The overlay is shown here but not timed; the hide is scheduled by removeAlphaCallbacks
        // or by the scroll listener going idle.
        if (!a.a(secondColumnLists) && scrollAlphabet >= 0 && scrollAlphabet < secondColumnLists.size()) {
            AreasInfo sortAreasInfo = secondColumnLists.get(scrollAlphabet);
            if (!sortAreasInfo.hasAlphabet) {
                return;
            }
            if (sortAreasInfo != null) {
                alphaOverlay.setText(sortAreasInfo.firstAlpha);
                alphaOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Linear scan for the first row flagged isAlphaTitle whose firstAlpha equals the letter;
     * TextUtils.equals returns true when both sides are null.
     */
    private int findAlphaInSecondColumn(String alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, false, "4e29b6c98dbab44607e3d2fcd2fe3b81", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, false, "4e29b6c98dbab44607e3d2fcd2fe3b81");
        }

        if (!a.a(secondColumnLists)) {
            for (int i = 0; i < secondColumnLists.size(); i++) {
                AreasInfo areasInfo = secondColumnLists.get(i);
                if (areasInfo != null && areasInfo.isAlphaTitle && TextUtils.equals(areasInfo.firstAlpha, alpha)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 重新计时，延迟隐藏字母浮层
     */
    public void removeAlphaCallbacks() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1c67778fcfe117f315ae0e5f3c1244c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1c67778fcfe117f315ae0e5f3c1244c3");
            return;
        }

        // Removing before posting keeps a single pending hide, so repeated calls push the hide out
        // to alphaShowTime after the last call.
        alphabetHandler.removeCallbacks(alphaOverlayRunnable);
        alphabetHandler.postDelayed(alphaOverlayRunnable, alphaShowTime);
    }

    public List<AreasInfo> getSecondColumnLists(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "8b5b4c9155a617272269c456a80e0ecf", 4611686018427387904L)) {
            return (List<AreasInfo>) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "8b5b4c9155a617272269c456a80e0ecf");
        }

        // Besides returning the list, this replaces secondColumnLists with the children of the
        // first-column item at position; a null item leaves the previous list in place. The
        // position is not range-checked.
        if (a.a(firstColumnLists)) return new ArrayList<>();
        AreasInfo areasInfo = firstColumnLists.get(position);
        if (areasInfo != null) {
            secondColumnLists = areasInfo.subAreasInfoList;
        }
        if (a.a(secondColumnLists)) return new ArrayList<>();
        return secondColumnLists;
    }

    public List<AreasInfo> getThirdColumnLists(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "f785edf5dea82b5fb80a73eda697ded7", 4611686018427387904L)) {
            return (List<AreasInfo>) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "f785edf5dea82b5fb80a73eda697ded7");
        }

        // Same pattern one level down: thirdColumnLists becomes the children of the second-column
        // item at position, and a new list is returned whenever a.a holds on the result.
        if (a.a(secondColumnLists)) return new ArrayList<>();
        AreasInfo areasInfo = secondColumnLists.get(position);
        if (areasInfo != null) {
            thirdColumnLists = areasInfo.subAreasInfoList;
        }
        if (a.a(thirdColumnLists)) return new ArrayList<>();
        return thirdColumnLists;
    }

    public List<AreasInfo> getFirstColumnLists() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "822f2aa0ada23d80a05feed75dc7b5ee", 4611686018427387904L)) {
            return (List<AreasInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "822f2aa0ada23d80a05feed75dc7b5ee");
        }

        // Returns a new ArrayList rather than the field when a.a holds, so callers always get a
        // non-null list and writes into that result do not touch the field.
        if (a.a(firstColumnLists)) {
            return new ArrayList<>();
        }

        return firstColumnLists;
    }

    public List<AreasInfo> getSecondColumnLists() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c887f2c756e27661facdd4d38b860acc", 4611686018427387904L)) {
            return (List<AreasInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c887f2c756e27661facdd4d38b860acc");
        }

        // onScroll reads the second column through this getter, so it sees the list most recently
        // set by a click or by getSecondColumnLists(int).
        if (a.a(secondColumnLists)) {
            return new ArrayList<>();
        }

        return secondColumnLists;
    }

    public List<AreasInfo> getThirdColumnLists() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "336a0130b71d11e0343fc9de442ef988", 4611686018427387904L)) {
            return (List<AreasInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "336a0130b71d11e0343fc9de442ef988");
        }

        // Returns the field itself otherwise, so changes the caller makes to the returned list
        // also change the third column's backing data.
        if (a.a(thirdColumnLists)) {
            return new ArrayList<>();
        }

        return thirdColumnLists;
    }

    public OnFirstColumnItemClickListener getOnFirstColumnItemClickListener() {
        // Returns the instance built in the constructor; it has to be attached to the first
        // column's ListView for clicks to reach this manager.
        return onFirstColumnItemClickListener;
    }

    public OnSecondColumnItemClickListener getOnSecondColumnItemClickListener() {
        return onSecondColumnItemClickListener;
    }

    public OnThirdColumnItemClickListener getOnThirdColumnItemClickListener() {
        return onThirdColumnItemClickListener;
    }

    public OnSecondColumnScrollListener getOnSecondColumnScrollListener() {
        // Has to be set as the second column's scroll listener for the overlay to follow scrolling
        // and hide after idle.
        return onSecondColumnScrollListener;
    }

    public void setFirstColumnAdapter(FirstColumnAdapter firstColumnAdapter) {
        // Adapters are called without null checks in the status methods, so all three must be set
        // before the first click.
        this.firstColumnAdapter = firstColumnAdapter;
    }

    public void setThirdColumnAdapter(ThirdColumnAdapter thirdColumnAdapter) {
        this.thirdColumnAdapter = thirdColumnAdapter;
    }

    public void setSecondColumnAlphaAdapter(SecondColumnAlphaAdapter secondColumnAlphaAdapter) {
        this.secondColumnAlphaAdapter = secondColumnAlphaAdapter;
    }

    public int getFirstColumnSelectedPosition() {
        return firstColumnSelectedPosition;
    }

    public int getSecondColumnSelectedPosition() {
        return secondColumnSelectedPosition;
    }

    public int getThirdColumnSelectedPosition() {
        return thirdColumnSelectedPosition;
    }

    public void setFirstColumnView(ListView firstColumnView) {
        // Views are also used without null checks; the second column view must have
        // RelativeLayout.LayoutParams, since firstColumnStatusChanged casts to that type.
        this.firstColumnView = firstColumnView;
    }

    public void setSecondColumnView(ListView secondColumnView) {
        this.secondColumnView = secondColumnView;
    }

    public void setThirdColumnView(ListView thirdColumnView) {
        this.thirdColumnView = thirdColumnView;
    }

    public void setFirstColumnWidth(int firstColumnWidth) {
        this.firstColumnWidth = firstColumnWidth;
    }

    public void setSecondColumnWidth(int secondColumnWidth) {
        this.secondColumnWidth = secondColumnWidth;
    }

    public void setThirdColumnWidth(int thirdColumnWidth) {
        this.thirdColumnWidth = thirdColumnWidth;
    }

    public ListView getFirstColumnView() {
        return firstColumnView;
    }

    public void setAlphaOverlay(TextView alphaOverlay) {
        // Needed before any scroll or showAlphaCeil call, since those write to the overlay without
        // a null check; only alphaOverlayRunnable checks it for null.
        this.alphaOverlay = alphaOverlay;
    }

    public void setAlphabetArray(String[] alphabetArray) {
        // showAlphaCeil reads this array with no null check, so it must be set before that method
        // is called.
        this.alphabetsArray = alphabetArray;
    }

    public void setShowAlphabetListener(ShowAlphabetListener showAlphabetListener) {
        this.showAlphabetListener = showAlphabetListener;
    }

    public void setColumnSelectorListener(ColumnSelectorListener columnSelectorListener) {
        this.columnSelectorListener = columnSelectorListener;
    }

    public void setData(List<AreasInfo> areasInfoList) {
        // Only stores the reference: no adapter is refreshed, no position is recomputed, and the
        // second and third lists keep their previous values.
        this.firstColumnLists = areasInfoList;
    }
}
