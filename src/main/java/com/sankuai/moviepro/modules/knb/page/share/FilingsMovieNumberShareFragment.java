/*
 * Builds a shareable filing table from JSON handed in through the fragment arguments, shows it in
 * a list, and saves a snapshot of that list as an image. onCreate keeps the JSON string.
 * onViewCreated parses it, adds an anchor row for the column titles, and fills the nested
 * FilingsTableAdapter with a header block, the data rows and a data-source footer. After a delay
 * the list is captured to the share image path, and a ShareStatusEvent makes a
 * ShareFragmentToImageActivity host show that file.
 */
package com.sankuai.moviepro.modules.knb.page.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ListBinding;
import com.sankuai.moviepro.databinding.ShareHeaderBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.jsbrige.data.FilingsData;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class FilingsMovieNumberShareFragment extends ViewBindingFragment<ListBinding> {
    /**
     * Every method of the outer class checks this first: when PatchProxy reports support for the
     * method's id, the call is dispatched through it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the JSON of a FilingsData object, copied from the share_data_gson argument in
     * onCreate. When it is null or empty, onViewCreated attaches no adapter, registers for no
     * events and schedules no capture.
     */
    public String shareDataGson;

    @Override
    public ListBinding createBinding(ViewGroup container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 69045)) {
            return (ListBinding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 69045);
        }
        // The root is used as a RecyclerView by onViewCreated, which sets its layout manager and
        // adapter.
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6354542)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6354542);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(this.shareDataGson)) {
            // Registration happens before the null-data check below, so a page whose data field is
            // null still receives share events. onDestroy removes the registration.
            RxEventBus.getInstance().register(this);
            // Only the data field of the parsed wrapper is read here.
            FilingsData.FilingsShareData sharePageData = new Gson().fromJson(this.shareDataGson, FilingsData.class).data;
            if (sharePageData == null) {
                return;
            }
            // The anchor row is added only when there are both columns and rows. So a type-0 row,
            // whose creation loops over columns without a null check, only ever exists alongside a
            // non-empty column list.
            if (!ListUtils.isEmpty(sharePageData.tableColumns) && !ListUtils.isEmpty(sharePageData.tableSource)) {
                // Placeholder row that is rendered as the column title line
                FilingsData.TableSource headerAnchor = new FilingsData.TableSource();
                headerAnchor.isHeader = true;
                sharePageData.tableSource.add(0, headerAnchor);
            }
            FilingsTableAdapter tableAdapter = new FilingsTableAdapter();
            tableAdapter.setColumns(sharePageData.tableColumns);
            // The header block and the footer are adapter header and footer views. They are
            // separate from the anchor row, which is an ordinary data item at index 0.
            tableAdapter.addHeaderView(createHeaderView(sharePageData));
            tableAdapter.setNewData(sharePageData.tableSource);
            // createDataSourceView takes its Context from the binding root, so it must run after
            // the binding exists, as it does here.
            tableAdapter.addFooterView(createDataSourceView(sharePageData.dataSourceDesc));
            this.binding.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
            this.binding.getRoot().setAdapter(tableAdapter);
            // The capture is scheduled only after the adapter is attached, so the delayed snapshot
            // includes the rows.
            scheduleBackgroundUpdate();
        }
    }

    public void scheduleBackgroundUpdate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10324152)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10324152);
            return;
        }
        // Give the list time to lay out before capturing it
        this.binding.getRoot().postDelayed(() -> applyPageBackground(), 800L);
    }

    /**
     * Draws the measured list onto the given background colour and saves the bitmap to the share
     * image path. This is the same path onEventMainThread later hands to the host activity. The
     * binding check covers the case where the delayed callback runs after the binding is gone.
     */
    private void applyPageBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14671461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14671461);
        } else if (this.binding != null) {
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureMeasuredView(this.binding.getRoot(), this.binding.getRoot().getResources().getColor(R.color.un)), ShareUtils.getShareImagePath(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6052723)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6052723);
            return;
        }
        // The check is needed because onViewCreated registers only when shareDataGson is
        // non-empty.
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8460317)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8460317);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, shareDataGson stays null and onViewCreated builds nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.shareDataGson = arguments.getString("share_data_gson");
        }
    }

    /**
     * Runs for each ShareStatusEvent without reading the event's fields. Only a
     * ShareFragmentToImageActivity host is told to show the saved image; any other host ignores
     * the event.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1147368)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1147368);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    /**
     * Fills the shared header layout with the page title, the update-time text and the table
     * title, and returns its root for use as the adapter's header view.
     */
    public final View createHeaderView(FilingsData.FilingsShareData sharePageData) {
        Object[] objArr = {sharePageData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1893478)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1893478);
        }
        ShareHeaderBinding headerBinding = ShareHeaderBinding.inflate(LayoutInflater.from(getContext()));
        headerBinding.headerBlock.setTitle(sharePageData.title);
        headerBinding.headerBlock.setTimeInfo(sharePageData.updateInfo);
        headerBinding.titleText.setText(sharePageData.tableTitle);
        return headerBinding.getRoot();
    }

    /**
     * Builds the footer line: full width, centred, 11sp text, with 15dp of padding above and 30dp
     * below.
     */
    public final View createDataSourceView(String dataSourceDesc) {
        Object[] objArr = {dataSourceDesc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1426505)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1426505);
        }
        Context context = this.binding.getRoot().getContext();
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, DensityUtils.dpToPx(15.0f), 0, DensityUtils.dpToPx(30.0f));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.i_));
        textView.setTextSize(11.0f);
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
        textView.setText(dataSourceDesc);
        return textView;
    }

    /**
     * Turns each TableSource into one horizontal row. Item type 0 is the column-title line built
     * from columns. Type 1 is a data row: a sequence cell followed by one cell per column, each
     * tagged with its column key. convertItem then reads that key to fill in values.
     */
    public static class FilingsTableAdapter extends PtrBaseAdapter<FilingsData.TableSource> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Must be set before rows are created: header rows iterate it directly, and data rows use
         * it for their cell count and tags.
         */
        public List<FilingsData.TableColumn> columns;
        /**
         * Header cell widths by column index, for columns 0 to 2 only. Any later column falls back
         * to wrap-content. The first width, 145, equals the 20 of the sequence slot plus the 125
         * of the first data column in rowWidths, so the first title spans both.
         */
        public SparseArray<Integer> headerWidths;
        /**
         * Data-row cell widths: slot 0 is the sequence cell and slots 1 to 3 are data columns 0 to
         * 2, so data column i reads slot i + 1.
         */
        public SparseArray<Integer> rowWidths;

        public FilingsTableAdapter() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1805671)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1805671);
                return;
            }
            this.headerWidths = new SparseArray<>();
            this.rowWidths = new SparseArray<>();
            // scaleWidth maps a size from a 375-wide design onto the screen. Every width, padding
            // and margin in this adapter uses that same basis.
            this.headerWidths.put(0, Integer.valueOf(DensityUtils.scaleWidth(145.0f, 375.0f)));
            this.headerWidths.put(1, Integer.valueOf(DensityUtils.scaleWidth(71.0f, 375.0f)));
            this.headerWidths.put(2, Integer.valueOf(DensityUtils.scaleWidth(81.0f, 375.0f)));
            this.rowWidths.put(0, Integer.valueOf(DensityUtils.scaleWidth(20.0f, 375.0f)));
            this.rowWidths.put(1, Integer.valueOf(DensityUtils.scaleWidth(125.0f, 375.0f)));
            this.rowWidths.put(2, Integer.valueOf(DensityUtils.scaleWidth(71.0f, 375.0f)));
            this.rowWidths.put(3, Integer.valueOf(DensityUtils.scaleWidth(81.0f, 375.0f)));
        }

        public void setColumns(List<FilingsData.TableColumn> columns) {
            this.columns = columns;
        }

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            Object[] objArr = {new Integer(viewType), parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8552515)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8552515);
            }
            // Both row types inflate the same layout. They differ only in padding, background and
            // the cells added to the am2 container.
            View rowView = LayoutInflater.from(this.mContext).inflate(R.layout.r8, parent, false);
            LinearLayout lineRootView = (LinearLayout) rowView.findViewById(R.id.am2);
            lineRootView.setGravity(Gravity.CENTER_VERTICAL);
            int horizontalPadding = DensityUtils.scaleWidth(15.0f, 375.0f);
            // Type 0 comes from getItemViewType for the anchor row.
            if (viewType == 0) {
                int verticalPadding = DensityUtils.scaleWidth(11.0f, 375.0f);
                lineRootView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                lineRootView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.ka));
                for (int i = 0; i < this.columns.size(); i++) {
                    APTextView headerTextView = new APTextView(this.mContext);
                    headerTextView.setTypeface(APTextView.lightTypeface);
                    headerTextView.setMaxLines(1);
                    headerTextView.setEllipsize(TextUtils.TruncateAt.END);
                    headerTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.gm));
                    headerTextView.setTextSize(11.0f);
                    // A value of -2 is ViewGroup.LayoutParams.WRAP_CONTENT. For example, a fourth
                    // column has no entry in headerWidths, so its title wraps its text.
                    Integer headerWidth = this.headerWidths.get(i);
                    if (headerWidth == null) {
                        headerWidth = -2;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headerWidth.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first title is left-aligned. Later titles are right-aligned with a
                    // 24-unit left margin, the same as the data cells below them.
                    if (i > 0) {
                        headerTextView.setGravity(Gravity.RIGHT);
                        params.leftMargin = DensityUtils.scaleWidth(24.0f, 375.0f);
                    } else {
                        headerTextView.setGravity(Gravity.LEFT);
                    }
                    headerTextView.setLayoutParams(params);
                    headerTextView.setText(this.columns.get(i).name);
                    lineRootView.addView(headerTextView);
                }
            } else {
                // Data rows use 23 units of vertical padding, compared with 11 for the title line.
                int verticalPadding2 = DensityUtils.scaleWidth(23.0f, 375.0f);
                lineRootView.setPadding(horizontalPadding, verticalPadding2, horizontalPadding, verticalPadding2);
                // This cell is always child 0. convertItem writes the position into index 0 and
                // treats every other child as a data cell.
                APTextView sequenceView = new APTextView(this.mContext);
                sequenceView.setMaxLines(1);
                sequenceView.setEllipsize(TextUtils.TruncateAt.END);
                Integer width = this.rowWidths.get(0);
                if (width == null) {
                    width = -2;
                }
                LinearLayout.LayoutParams sequenceParams = new LinearLayout.LayoutParams(width.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
                sequenceView.setLayoutParams(sequenceParams);
                sequenceView.setTextColor(ContextCompat.getColor(this.mContext, R.color.i_));
                sequenceView.setTextSize(13.0f);
                sequenceView.setTypeface("maoyanheiti_regular.otf");
                lineRootView.addView(sequenceView);
                int i2 = 0;
                // If columns is null, the row ends up with only the sequence cell.
                while (this.columns != null && i2 < this.columns.size()) {
                    APTextView contentTextView = new APTextView(this.mContext);
                    contentTextView.setMaxLines(1);
                    contentTextView.setEllipsize(TextUtils.TruncateAt.END);
                    contentTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.gm));
                    contentTextView.setTextSize(13.0f);
                    contentTextView.setTypeface("maoyanheiti_light.otf");
                    // columnIndex skips the sequence slot and also advances the loop. For example,
                    // data column 0 uses rowWidths slot 1 (125) and is left-aligned, while data
                    // column 1 uses slot 2 (71), is right-aligned and gets the 24-unit margin.
                    int columnIndex = i2 + 1;
                    Integer width2 = this.rowWidths.get(columnIndex);
                    if (width2 == null) {
                        width2 = -2;
                    }
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width2.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (columnIndex > 1) {
                        contentTextView.setGravity(Gravity.RIGHT);
                        params2.leftMargin = DensityUtils.scaleWidth(24.0f, 375.0f);
                    } else {
                        contentTextView.setGravity(Gravity.LEFT);
                    }
                    contentTextView.setLayoutParams(params2);
                    // The column key is read back when binding the row values
                    contentTextView.setTag(R.id.bgs, this.columns.get(i2).key);
                    lineRootView.addView(contentTextView);
                    i2 = columnIndex;
                }
            }
            return rowView;
        }

        @Override
        public void convertItem(QuickViewHolder holder, FilingsData.TableSource item, int position, int itemViewType) {
            Object[] objArr = {holder, item, new Integer(position), new Integer(itemViewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2637709)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2637709);
            } else if (!ListUtils.isEmpty(this.columns)) {
                // Type 0 is never bound, because its titles are set once when the view is created.
                if (itemViewType == 1) {
                    LinearLayout lineRootView = (LinearLayout) holder.getView(R.id.am2);
                    // Alternates two background colours by the parity of position, giving striped
                    // rows.
                    if (position % 2 == 0) {
                        lineRootView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.ka));
                    } else {
                        lineRootView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.kw));
                    }
                    int childCount = lineRootView.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        View childView = lineRootView.getChildAt(index);
                        if (childView instanceof TextView) {
                            // The sequence cell shows position unchanged, so the numbering follows
                            // the adapter's positions, in which the anchor row occupies index 0 of
                            // the data list.
                            if (index == 0) {
                                ((TextView) childView).setText(String.valueOf(position));
                            } else if (item.indexItemData != null) {
                                // The tag holds the column key that createItemView stored on this
                                // cell, and it is looked up in the row's indexItemData map.
                                Object keyObj = childView.getTag(R.id.bgs);
                                String value = null;
                                if (keyObj instanceof String) {
                                    value = item.indexItemData.get(keyObj);
                                }
                                // A missing or empty value is written as an empty string, so a
                                // recycled row view does not keep the previous row's text.
                                if (TextUtils.isEmpty(value)) {
                                    value = "";
                                }
                                ((TextView) childView).setText(value);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position, FilingsData.TableSource item) {
            Object[] objArr = {new Integer(position), item};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4698269)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4698269);
            } else if (item.isHeader) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
