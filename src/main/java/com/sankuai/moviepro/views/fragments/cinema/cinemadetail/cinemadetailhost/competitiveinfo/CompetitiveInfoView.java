/*
 * Shows a titled competitive table in a recycler view whose CompetitiveColumnAdapter is created
 * once in initView and refilled on each setData call. When the module name is empty, the title
 * falls back to a string resource. Empty input clears the rows. Real data passes the header
 * columns and a copied row list, with a leading placeholder row, to the adapter.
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
import com.sankuai.moviepro.views.adapter.cinema.CompetitiveColumnAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;

public class CompetitiveInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView titleView;
    public VerticalSingleTouchRecyclerView tableView;
    /**
     * Context from construction, used for the title string lookups in setData.
     */
    public Context context;
    public CompetitiveColumnAdapter adapter;

    public CompetitiveInfoView(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14057168)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14057168);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10914423)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10914423);
            return;
        }
        // Kept for setData; the adapter built below is reused, never replaced.
        this.context = context;
        inflate(context, R.layout.ii, this);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.tv_title);
        tableView = findViewById(R.id.b_f);
        tableView.setParentDisallowIntercept(true);
        RecyclerViewUtils.setupRecyclerView(context, tableView);
        adapter = new CompetitiveColumnAdapter("CompeteBusinessDataView");
        tableView.setAdapter(adapter);
    }

    public void setData(CompetitiveInfo.TableInfo tableInfo) {
        Object[] args = {tableInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5994544)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5994544);
            return;
        }
        // A missing table, header columns or rows all reset to the default title and an empty
        // list; visibility is left unchanged on this path, so a shown view stays visible but
        // empty.
        if (tableInfo == null || ListUtils.isEmpty(tableInfo.indexItems) || ListUtils.isEmpty(tableInfo.list)) {
            titleView.setText(context.getString(R.string.kn));
            adapter.setData(new ArrayList<>());
            return;
        }
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(tableInfo.moduleName)) {
            titleView.setText(context.getString(R.string.kn));
        } else {
            titleView.setText(tableInfo.moduleName);
        }
        // The rows go to the adapter in a copy, so the caller's list never gets the placeholder.
        ArrayList<CompetitiveInfo.ColumnItem> rows = new ArrayList<>(tableInfo.list);
        if (!ListUtils.isEmpty(tableInfo.indexItems)) {
            // placeholder row for the header column
            CompetitiveInfo.ColumnItem columnItem = new CompetitiveInfo.ColumnItem();
            // cinemaId -1 marks the placeholder. Three cinemas in tableInfo.list become four
            // adapter rows, with the placeholder first.
            columnItem.cinemaId = -1;
            rows.add(0, columnItem);
        }
        // fixedHeader goes to the adapter together with the header columns before the rows are
        // set.
        adapter.setIndexData(tableInfo.indexItems, tableInfo.fixedHeader);
        adapter.setData(rows);
    }

}
