/*
 * Shows a titled customer-competition table backed by a CompetitiveTableAdapter, created once in
 * initView with a fixed table name. setData falls back to a string resource for the title and
 * clears the rows when the table, its header columns or its rows are missing. Otherwise it
 * prepends a placeholder row and hands the header columns and rows to the adapter.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;

public class CustomerCompetitiveView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public APTextView titleView;
    public CompetitiveTableAdapter adapter;

    public CustomerCompetitiveView(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8522476)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8522476);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9994132)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9994132);
            return;
        }
        // Kept for the title string lookups in setData.
        this.context = context;
        inflate(context, R.layout.ij, this);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.tv_title);
        VerticalSingleTouchRecyclerView recyclerView = findViewById(R.id.b_g);
        RecyclerViewUtils.setupRecyclerView(context, recyclerView);
        adapter = new CompetitiveTableAdapter("DrarevelCustomerDataView");

        recyclerView.setAdapter(adapter);
    }

    public void setData(CompetitiveInfo.TableInfo tableInfo) {
        Object[] args = {tableInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9907030)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9907030);
            return;
        }
        // Empty input resets the title and rows but leaves the view's visibility as it was.
        if (tableInfo == null || ListUtils.isEmpty(tableInfo.indexItems) || ListUtils.isEmpty(tableInfo.list)) {
            titleView.setText(context.getString(R.string.ko));
            adapter.setData(new ArrayList<>());
            return;
        }
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(tableInfo.moduleName)) {
            titleView.setText(context.getString(R.string.ko));
        } else {
            titleView.setText(tableInfo.moduleName);
        }
        if (!ListUtils.isEmpty(tableInfo.indexItems)) {
            // placeholder row for the header column
            CompetitiveInfo.ColumnItem columnItem = new CompetitiveInfo.ColumnItem();
            // The placeholder, marked by cinemaId -1, is inserted into tableInfo.list itself, and
            // that same list becomes the adapter's data. For example, two cinemas become three
            // rows with the placeholder at index 0.
            columnItem.cinemaId = -1;
            tableInfo.list.add(0, columnItem);
        }
        adapter.setIndexData(tableInfo.indexItems, tableInfo.fixedHeader);
        adapter.setData(tableInfo.list);
    }
}
