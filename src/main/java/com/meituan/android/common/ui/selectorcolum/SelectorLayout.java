/*
 * Shows a cascading three-column selector. Every constructor inflates the layout and wires the
 * three list views and their adapters to one SelectorManager, but the columns stay empty until
 * showColumnSelector runs. That call hands the data, listeners and widths to the manager, sizes
 * the columns, and then fills them in a chain: the first column's selected position picks the
 * second column's list, and the second's selected position picks the third's. Selection state and
 * click handling live in the manager, while this view reads its lists and positions and switches
 * visibility. When a.a returns true for a column's list, that column and every column to its right
 * are hidden.
 */
package com.meituan.android.common.ui.selectorcolum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.PinnedSectionListView;
import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.selectorcolum.adapter.FirstColumnAdapter;
import com.meituan.android.common.ui.selectorcolum.adapter.SecondColumnAlphaAdapter;
import com.meituan.android.common.ui.selectorcolum.adapter.ThirdColumnAdapter;
import com.meituan.android.common.ui.selectorcolum.model.AreasInfo;
import com.meituan.android.common.ui.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.a;

import java.util.ArrayList;
import java.util.List;

public class SelectorLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListView firstColumn;
    public PinnedSectionListView secondColumn;
    public ListView thirdColumn;
    public FirstColumnAdapter firstColumnAdapter;
    public SecondColumnAlphaAdapter secondColumnAlphaAdapter;
    public ThirdColumnAdapter thirdColumnAdapter;
    /**
     * Created in init before any listener is read from it, because every column's click listener
     * comes from this one instance.
     */
    public SelectorManager selectorManager;
    public ColumnSelectorListener columnSelectorListener;
    public TextView alphaOverlay;
    /**
     * Starts as an empty list. After showColumnSelector it holds the caller's list object itself,
     * and that same reference is passed to the manager.
     */
    public List<AreasInfo> areasInfoLists = new ArrayList<AreasInfo>();
    public ShowAlphabetListener showAlphabetListener;


    /**
     * All three constructors call init, so the child views and adapters exist whichever
     * constructor builds the view.
     */
    public SelectorLayout(Context context) {
        super(context);
        init();
    }

    public SelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Must run after construction. Widths go straight into LayoutParams.width, so they are pixels,
     * or MATCH_PARENT or WRAP_CONTENT. For example, 200, 300 and 250 give columns 200, 300 and 250
     * pixels wide, unless initThirdColumn later widens column two.
     */
    public void showColumnSelector(List areasInfoLists, ColumnSelectorListener columnSelectorListener, ShowAlphabetListener showAlphabetListener, int fistColumnWidth, int secondColumnWidth, int thirdColumnWidth) {
        // When PatchProxy.isSupport reports a redirect, the arguments go to accessDispatch (the
        // ints boxed as Integer) and the rest of the body is skipped. Every guarded method below
        // follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{areasInfoLists, columnSelectorListener, showAlphabetListener, new Integer(fistColumnWidth), new Integer(secondColumnWidth), new Integer(thirdColumnWidth)}, this, changeQuickRedirect, false, "6909ae5b84fe1a81cc6eb90387f7142f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{areasInfoLists, columnSelectorListener, showAlphabetListener, new Integer(fistColumnWidth), new Integer(secondColumnWidth), new Integer(thirdColumnWidth)}, this, changeQuickRedirect, false, "6909ae5b84fe1a81cc6eb90387f7142f");
            return;
        }
        this.areasInfoLists = areasInfoLists;
        this.columnSelectorListener = columnSelectorListener;
        // Kept in a field because initSecondColumn passes this listener to the second adapter's
        // setData.
        this.showAlphabetListener = showAlphabetListener;

        selectorManager.setFirstColumnWidth(fistColumnWidth);
        selectorManager.setSecondColumnWidth(secondColumnWidth);
        selectorManager.setThirdColumnWidth(thirdColumnWidth);

        // The data must reach the manager before initColumnData runs, since that method reads its
        // lists back through getFirstColumnLists.
        selectorManager.setData(this.areasInfoLists);
        selectorManager.setColumnSelectorListener(this.columnSelectorListener);
        selectorManager.setShowAlphabetListener(this.showAlphabetListener);
        // Sizing comes before filling. This lets initThirdColumn overwrite column two's width
        // afterwards, and a later call to this method sets it back to secondColumnWidth.
        initColumnView(fistColumnWidth, secondColumnWidth, thirdColumnWidth);
        initColumnData();
    }

    private void init() {
        // The layout is inflated with this view as root, so the findViewById calls below find the
        // three lists and the overlay.
        LayoutInflater.from(getContext()).inflate(R.layout.commonui_selector_layout, this);
        setBackgroundColor(getResources().getColor(R.color.commonui_white));
        setPadding(0, UIUtil.dip2px(getContext(), 15), 0, UIUtil.dip2px(getContext(), 18));

        selectorManager = new SelectorManager();
        firstColumn = (ListView) findViewById(R.id.first_column);
        secondColumn = (PinnedSectionListView) findViewById(R.id.second_column);
        thirdColumn = (ListView) findViewById(R.id.third_column);
        alphaOverlay = (TextView) findViewById(R.id.alpha_overlay);

        firstColumnAdapter = new FirstColumnAdapter();
        // For each column, the manager gets the same adapter and list view that this layout fills
        // in initColumnData.
        firstColumn.setOnItemClickListener(selectorManager.getOnFirstColumnItemClickListener());
        selectorManager.setFirstColumnAdapter(firstColumnAdapter);
        selectorManager.setFirstColumnView(firstColumn);
        firstColumn.setAdapter(firstColumnAdapter);

        secondColumnAlphaAdapter = new SecondColumnAlphaAdapter();
        secondColumn.setShadowVisible(false);
        secondColumn.setOnItemClickListener(selectorManager.getOnSecondColumnItemClickListener());
        // Only the second column gets a scroll listener, and the overlay TextView is passed to the
        // manager at the end of init.
        secondColumn.setOnScrollListener(selectorManager.getOnSecondColumnScrollListener());
        selectorManager.setSecondColumnAlphaAdapter(secondColumnAlphaAdapter);
        selectorManager.setSecondColumnView(secondColumn);
        secondColumn.setAdapter(secondColumnAlphaAdapter);

        thirdColumnAdapter = new ThirdColumnAdapter();
        thirdColumn.setOnItemClickListener(selectorManager.getOnThirdColumnItemClickListener());
        selectorManager.setThirdColumnAdapter(thirdColumnAdapter);
        selectorManager.setThirdColumnView(thirdColumn);
        thirdColumn.setAdapter(thirdColumnAdapter);

        selectorManager.setAlphaOverlay(alphaOverlay);
    }


    /**
     * 设置三个选择器中滚动条的显示与否
     */
    public void setAllColumnVerticalScrollBarEnabled(boolean b) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01a226656315d19e2dce954cb07a25ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01a226656315d19e2dce954cb07a25ca");
            return;
        }
        // This can be called any time after construction, because init has already found all three
        // columns.
        firstColumn.setVerticalScrollBarEnabled(b);
        secondColumn.setVerticalScrollBarEnabled(b);
        thirdColumn.setVerticalScrollBarEnabled(b);
    }

    /**
     * 设置三列的宽度
     */
    private void initColumnView(int firstColumnWidth, int secondColumnWidth, int thirdColumnWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(firstColumnWidth), new Integer(secondColumnWidth), new Integer(thirdColumnWidth)}, this, changeQuickRedirect, false, "dae55f0c8ffcfec65d0fe1a628b12c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(firstColumnWidth), new Integer(secondColumnWidth), new Integer(thirdColumnWidth)}, this, changeQuickRedirect, false, "dae55f0c8ffcfec65d0fe1a628b12c37");
            return;
        }
        // LayoutParams here resolves to RelativeLayout.LayoutParams through the superclass.
        // Calling setLayoutParams after changing the width asks for a new layout pass.
        LayoutParams layoutParams1 = (LayoutParams) firstColumn.getLayoutParams();
        layoutParams1.width = firstColumnWidth;
        firstColumn.setLayoutParams(layoutParams1);

        LayoutParams layoutParams2 = (LayoutParams) secondColumn.getLayoutParams();
        layoutParams2.width = secondColumnWidth;
        secondColumn.setLayoutParams(layoutParams2);

        LayoutParams layoutParams3 = (LayoutParams) thirdColumn.getLayoutParams();
        layoutParams3.width = thirdColumnWidth;
        thirdColumn.setLayoutParams(layoutParams3);
    }

    /**
     * 初始化数据
     * 如果第一列为空，则隐藏所有列(因为数据都为空，怎么填充)
     * 如果不为空，则填充第一列，并触发二三列的初始化
     */
    private void initColumnData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42703db7e2b704a614f8007921d4cfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42703db7e2b704a614f8007921d4cfd");
            return;
        }
        // The manager's list for the first column comes from the data set in showColumnSelector.
        List<AreasInfo> firstColumnLists = selectorManager.getFirstColumnLists();
        if (!a.a(firstColumnLists)) {
            firstColumnAdapter.setDate(firstColumnLists);
            // The position is updated before initSecondColumn reads
            // getFirstColumnSelectedPosition, and before notifyDataSetChanged, so one redraw
            // covers both.
            selectorManager.updateFirstColumnSelectedPosition();
            firstColumnAdapter.notifyDataSetChanged();
            firstColumn.setVisibility(View.VISIBLE);
            initSecondColumn();
        } else {
            // When a.a returns true for the first list, no column can be filled, so all three are
            // hidden.
            firstColumn.setVisibility(View.GONE);
            secondColumn.setVisibility(View.GONE);
            thirdColumn.setVisibility(View.GONE);
        }
    }

    /**
     * 根据第一列的选择情况来加载第二列的数据
     * 如果二三列没列表，就隐藏
     */
    private void initSecondColumn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bba40fb8cc3a1d5fe4c0c00e4816ff45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bba40fb8cc3a1d5fe4c0c00e4816ff45");
            return;
        }
        int firstColumnSelectedPosition = selectorManager.getFirstColumnSelectedPosition();
        // The selected first-column position picks the second list; for example, position 2 gives
        // getSecondColumnLists(2).
        List<AreasInfo> secondColumnLists = selectorManager.getSecondColumnLists(firstColumnSelectedPosition);
        if (!a.a(secondColumnLists)) {
            // setData can also call showAlphabetListener.onShowAlphabet with the letters of the
            // title rows.
            secondColumnAlphaAdapter.setData(secondColumnLists, showAlphabetListener);
            selectorManager.updateSecondColumnSelectedPosition();
            secondColumnAlphaAdapter.notifyDataSetChanged();
            secondColumn.setVisibility(View.VISIBLE);
            initThirdColumn();
        } else {
            // Without a second list there is nothing to pick a third list from, so the third
            // column is hidden too.
            secondColumn.setVisibility(View.GONE);
            thirdColumn.setVisibility(View.GONE);
        }
    }

    /**
     * 根据地二列的选择情况来加载第三列的数据
     */
    private void initThirdColumn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84b1a4be96020ee21a70aeaa287c480b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84b1a4be96020ee21a70aeaa287c480b");
            return;
        }
        int secondColumnSelectedPosition = selectorManager.getSecondColumnSelectedPosition();
        // The third list is chosen by the second column's selected position, which was updated
        // just before this call.
        List<AreasInfo> thirdColumnLists = selectorManager.getThirdColumnLists(secondColumnSelectedPosition);
        if (!a.a(thirdColumnLists)) {
            thirdColumnAdapter.setData(thirdColumnLists);
            selectorManager.updateThirdColumnSelectedPosition();
            thirdColumnAdapter.notifyDataSetChanged();
            thirdColumn.setVisibility(View.VISIBLE);
        } else {
            thirdColumn.setVisibility(View.GONE);
            // With no third column, column two takes MATCH_PARENT width and fills the space that
            // column three would use.
            LayoutParams layoutParams = (LayoutParams) secondColumn.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            secondColumn.setLayoutParams(layoutParams);
        }
    }

    /**
     * Gives callers the manager that holds the data, listeners and selected positions.
     */
    public SelectorManager getSelectorManager() {
        return selectorManager;
    }
}
