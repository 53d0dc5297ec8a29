/*
 * Turns a JSON string, passed in as a fragment argument, into a table-style share image. onCreate
 * stores the string, and onViewCreated parses it into FilingsData. It then fills a RecyclerView
 * with a header view, a column-name row, the data rows and a source footer. About 800 ms later it
 * snapshots the root view and saves the bitmap to the share image path. It also registers on the
 * event bus, and a later ShareStatusEvent makes the hosting activity show the image read back from
 * that same path.
 */
package com.sankuai.moviepro.modules.knb.page.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.sankuai.moviepro.databinding.NetMovieShareBinding;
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

public class FilingsBoxOfficeShareFragment extends ViewBindingFragment<ListBinding> {

    /**
     * When a patch is installed for a method here, each method's first check forwards the call
     * through this redirect and skips the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw JSON read from the "share_data_gson" argument. It stays null when there are no
     * arguments, and then onViewCreated builds nothing.
     */
    public String shareDataGson; // 分享

    /**
     * Renders the laid-out list into a bitmap and writes it to the share image path, which
     * onEventMainThread later hands to the activity.
     */
    private void applyShareBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1997253)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1997253);
            return;
        }
        // This runs from a delayed post, so the binding is checked here rather than assumed to
        // exist.
        if (binding == null) {
            return;
        }
        // Captures the root view as currently measured, over a fixed background color from
        // resources.
        Bitmap shareBitmap = ShotImageUtils.captureMeasuredView(binding.getRoot(), binding.getRoot().getResources().getColor(R.color.un));
        ShareUtils.saveImageAndNotify(0L, shareBitmap, ShareUtils.getShareImagePath(getContext()));
    }

    @Override
    public ListBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 6166464)) {
            return (ListBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 6166464);
        }
        // Inflates with the fragment's own inflater, so the container argument is not used.
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8135566)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8135566);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareDataGson = bundle.getString("share_data_gson");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6276352)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6276352);
            return;
        }
        // Registration happens only in onViewCreated, and only for non-empty JSON, so it is
        // checked before unregistering.
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Called on the main thread for each ShareStatusEvent. The event's contents are not read, and
     * nothing happens unless the host is a ShareFragmentToImageActivity.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1054578)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1054578);
            return;
        }

        FragmentActivity activity = getActivity();

        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9438482)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9438482);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Returning here also skips event registration and the delayed capture, so no image is
        // produced.
        if (TextUtils.isEmpty(shareDataGson)) {
            return;
        }

        // Registered before parsing, so onDestroy's isRegistered check covers every path past this
        // point.
        RxEventBus.getInstance().register(this);
        FilingsData shareData = new Gson().fromJson(shareDataGson, FilingsData.class);
        FilingsData.FilingsShareData data = shareData.data;
        if (data == null) {
            return;
        }
        // A blank marker row with isHeader set is inserted at index 0 of the parsed row list.
        // getItemViewType maps it to type 0, which draws the column names. The marker is added
        // only when both columns and rows exist.
        if (!ListUtils.isEmpty(data.tableColumns) && !ListUtils.isEmpty(data.tableSource)) {
            FilingsData.TableSource headerTableSource = new FilingsData.TableSource();
            headerTableSource.isHeader = true;
            shareData.data.tableSource.add(0, headerTableSource);
        }

        FilingsTableAdapter adapter = new FilingsTableAdapter(shareData.data);
        // Columns must be set before the adapter is attached, because createItemView reads them
        // when rows are created.
        adapter.setColumns(data.tableColumns);
        adapter.addHeaderView(createHeaderView(data));
        adapter.setData(data.tableSource);
        adapter.addFooterView(createDataSourceView(data.dataSourceDesc));
        binding.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        binding.getRoot().setAdapter(adapter);
        // The capture is delayed so the list has time to lay out its rows before the snapshot is
        // taken.
        scheduleBackgroundUpdate();
    }

    public void scheduleBackgroundUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1418969)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1418969);
            return;
        }
        // Posted on the root view, so the snapshot runs on the main thread after 800 ms.
        binding.getRoot().postDelayed(() -> applyShareBackground(), 800L);
    }

    /**
     * Builds the footer as a full-width, centred 11sp text view, with 15dp of top padding and 30dp
     * of bottom padding. A null or empty description gives an empty footer.
     */
    public final View createDataSourceView(String dataSourceDesc) {
        if (PatchProxy.isSupport(new Object[]{dataSourceDesc}, this, changeQuickRedirect, 5962882)) {
            return (View) PatchProxy.accessDispatch(new Object[]{dataSourceDesc}, this, changeQuickRedirect, 5962882);
        }
        Context context = binding.getRoot().getContext();
        TextView footer = new TextView(context);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setPadding(0, DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(30));
        footer.setGravity(Gravity.CENTER_HORIZONTAL);
        footer.setTextColor(ContextCompat.getColor(context, R.color.i_));
        footer.setTextSize(11);
        footer.setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
        footer.setText(dataSourceDesc);
        return footer;
    }

    /**
     * Builds the header from the share layout. With null data, only the background is set and the
     * layout's texts stay as inflated.
     */
    public final View createHeaderView(FilingsData.FilingsShareData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1410830)) {
            return (View) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1410830);
        }
        NetMovieShareBinding itemBinding = NetMovieShareBinding.inflate(getLayoutInflater());
        itemBinding.shareHeader.setBackgroundResource(R.drawable.acf);
        if (data != null) {
            itemBinding.shareHeader.setHeaderTitle(data.title);
            itemBinding.tvInfo.setText(data.targetDesc);
            FilingsData.TargetBox targetBox = data.targetBox;
            // The value and unit of the target box fill the name and intro views; when targetBox
            // is null these views are left untouched.
            if (targetBox != null) {
                itemBinding.tvName.setText(targetBox.value);
                itemBinding.tvIntro.setText(targetBox.unit);
            }

            // An empty allBoxDesc hides the date view (GONE) instead of showing blank text.
            if (!TextUtils.isEmpty(data.allBoxDesc)) {
                itemBinding.tvDate.setText(data.allBoxDesc);
            } else {
                itemBinding.tvDate.setVisibility(View.GONE);
            }

            itemBinding.tvDateAndTime.setText(data.updateInfo);

            itemBinding.tvTitle.setText(data.tableTitle);
        }
        return itemBinding.getRoot();
    }

    /**
     * Adapter with two row types. Type 0 is the column-name row, built from the marker. Type 1 is
     * a data row: a sequence-number cell followed by one cell per column, and each cell's value is
     * looked up by column key.
     */
    public static class FilingsTableAdapter extends PtrBaseAdapter<FilingsData.TableSource> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Column definitions shared by row creation and binding. They are set through setColumns,
         * not through the constructor.
         */
        public List<FilingsData.TableColumn> columns;

        /**
         * Widths for the column-name row, keyed by column index. A missing key falls back to
         * WRAP_CONTENT in createItemView.
         */
        public SparseArray<Integer> leftColumnWidths;
        /**
         * Widths for data rows, keyed by child index. Key 0 is the sequence-number cell, and
         * column i uses key i + 1.
         */
        public SparseArray<Integer> rightColumnWidths;

        public FilingsTableAdapter(FilingsData.FilingsShareData shareData) {
            if (PatchProxy.isSupport(new Object[]{shareData}, this, changeQuickRedirect, 4076206)) {
                PatchProxy.accessDispatch(new Object[]{shareData}, this, changeQuickRedirect, 4076206);
                return;
            }
            leftColumnWidths = new SparseArray<>();
            rightColumnWidths = new SparseArray<>();
            // Fixed layout: four name-row widths and five data-row widths, in units of a 375-wide
            // design passed to designToScreen. Any further columns wrap their content.
            if (!shareData.dynamicRightColWidth) {
                leftColumnWidths.put(0, DensityUtils.designToScreen(118, 375));
                leftColumnWidths.put(1, DensityUtils.designToScreen(71, 375));
                leftColumnWidths.put(2, DensityUtils.designToScreen(49, 375));
                leftColumnWidths.put(3, DensityUtils.designToScreen(71, 375));

                rightColumnWidths.put(0, DensityUtils.designToScreen(20, 375));
                rightColumnWidths.put(1, DensityUtils.designToScreen(98, 375));
                rightColumnWidths.put(2, DensityUtils.designToScreen(71, 375));
                rightColumnWidths.put(3, DensityUtils.designToScreen(49, 375));
                rightColumnWidths.put(4, DensityUtils.designToScreen(71, 375));
            } else {
                if (!ListUtils.isEmpty(shareData.tableColumns)) {
                    // 列宽按 widthRatio 占屏宽计算，内容行首列需减去序号列宽度
                    final int firstWidth = DensityUtils.designToScreen(20, 375);
                    rightColumnWidths.put(0, firstWidth);
                    // Example: with widthRatio 0.3 on a 1080 px screen, screenWidth is 324, so
                    // leftColumnWidths gets 324 for that column. For column 0 the data-row entry
                    // is 324 minus firstWidth, and for later columns it is also 324.
                    for (int i = 0; i < shareData.tableColumns.size(); i++) {
                        float screenWidth = shareData.tableColumns.get(i).widthRatio * DensityUtils.getScreenWidth();
                        int widthValue = (int) screenWidth;
                        leftColumnWidths.put(i, widthValue);
                        if (i == 0) {
                            rightColumnWidths.put(i + 1, (int) (screenWidth - firstWidth));
                        } else {
                            rightColumnWidths.put(i + 1, widthValue);
                        }
                    }
                }
            }
        }

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 5627640)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 5627640);
            }
            // Each row inflates the same layout and fills its container with text views created
            // here, so the child order set here is what convertItem relies on.
            View root = LayoutInflater.from(mContext).inflate(R.layout.r8, parent, false);
            LinearLayout container = root.findViewById(R.id.am2);
            container.setGravity(Gravity.CENTER_VERTICAL);
            int sidePadding = DensityUtils.designToScreen(15, 375);
            // Column-name row. Its text is fixed at creation, and convertItem does not rebind it.
            // It reads columns.size() without a null check and is reached only through the marker
            // row.
            if (viewType == 0) {
                int paddingV = DensityUtils.designToScreen(11, 375);
                container.setPadding(sidePadding, paddingV, sidePadding, paddingV);
                container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ka));
                for (int i = 0; i < columns.size(); i++) {
                    APTextView textView = new APTextView(mContext);
                    textView.setTypeface(APTextView.lightTypeface);
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    FilingsData.TableColumn column = columns.get(i);
                    // A non-empty color is parsed with Color.parseColor, which throws
                    // IllegalArgumentException for a string it cannot parse; otherwise a default
                    // resource color is used.
                    if (!TextUtils.isEmpty(column.color)) {
                        textView.setTextColor(Color.parseColor(column.color));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gm));
                    }
                    textView.setTextSize(11);
                    Integer width = leftColumnWidths.get(i);
                    if (width == null) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Columns after the first are right-aligned and spaced 12 design units apart.
                    // The first column gets width 0 and weight 1, so it takes whatever horizontal
                    // space remains.
                    if (i > 0) {
                        textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                        params.leftMargin = DensityUtils.designToScreen(12, 375);
                    } else {
                        params.width = 0;
                        params.weight = 1f;
                        textView.setGravity(Gravity.LEFT);
                    }
                    textView.setLayoutParams(params);
                    textView.setText(column.name);
                    container.addView(textView);
                }
            } else {
                // Data row. Child 0 is the sequence-number cell, and children 1 to n follow the
                // column order.
                int paddingV = DensityUtils.designToScreen(23, 375);
                container.setPadding(sidePadding, paddingV, sidePadding, paddingV);
                APTextView dateTV = new APTextView(mContext);
                dateTV.setMaxLines(1);
                dateTV.setEllipsize(TextUtils.TruncateAt.END);
                Integer width = rightColumnWidths.get(0);
                if (width == null) {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                dateTV.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                dateTV.setTextColor(ContextCompat.getColor(mContext, R.color.i_));
                dateTV.setTextSize(13);
                dateTV.setTypeface("maoyanheiti_regular.otf");
                container.addView(dateTV);
                // Unlike the header branch, this loop tolerates null columns, and the row then
                // holds only the sequence cell.
                for (int i = 0; columns != null && i < columns.size(); i++) {
                    APTextView textView = new APTextView(mContext);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    FilingsData.TableColumn column = columns.get(i);
                    if (!TextUtils.isEmpty(column.color)) {
                        textView.setTextColor(Color.parseColor(column.color));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gm));
                    }
                    textView.setTextSize(13);
                    textView.setTypeface("maoyanheiti_light.otf");
                    width = rightColumnWidths.get(i + 1);
                    if (width == null) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        textView.setGravity(Gravity.RIGHT);
                        params.leftMargin = DensityUtils.designToScreen(12, 375);
                    } else {
                        params.width = 0;
                        params.weight = 1f;
                        textView.setGravity(Gravity.LEFT);
                    }
                    textView.setLayoutParams(params);
                    // The column key is stored as a tag so convertItem can find this cell's value
                    // in the row's map without relying on column positions.
                    textView.setTag(R.id.bgs, column.key);
                    container.addView(textView);
                }
            }
            return root;
        }

        @Override
        public int getItemViewType(int position, FilingsData.TableSource item) {
            if (PatchProxy.isSupport(new Object[]{position, item}, this, changeQuickRedirect, 9579719)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{position, item}, this, changeQuickRedirect, 9579719)).intValue();
            }
            // Marker rows map to 0 and every other row to 1. These numbers must match the branches
            // in createItemView and convertItem.
            if (item.isHeader) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void convertItem(QuickViewHolder holder, FilingsData.TableSource item, int position, int viewType) {
            if (PatchProxy.isSupport(new Object[]{holder, item, Integer.valueOf(position), Integer.valueOf(viewType)}, this, changeQuickRedirect, 4942639)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, Integer.valueOf(position), Integer.valueOf(viewType)}, this, changeQuickRedirect, 4942639);
                return;
            }
            // With no columns, rows are created but left unbound.
            if (ListUtils.isEmpty(columns)) {
                return;
            }
            // Only data rows are bound; the column-name row already got its text in
            // createItemView.
            if (viewType == 1) {
                LinearLayout container = (LinearLayout) holder.getView(R.id.am2);
                // Rows alternate between two background colors by the parity of the position
                // passed in.
                if (position % 2 == 0) {
                    container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ka));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.kw));
                }
                final int count = container.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = container.getChildAt(i);
                    // 为TextView 时 赋值
                    if (child instanceof TextView) {
                        // The first child shows the row's position, as passed in by the base
                        // adapter, as its sequence number.
                        if (i == 0) {
                            ((TextView) child).setText(String.valueOf(position));
                        } else if (item.indexItemData != null) {
                            // The tag set in createItemView is the column key. A non-string tag, a
                            // missing key or an empty value all leave the cell showing "".
                            Object tag = child.getTag(R.id.bgs);
                            String dateValue = null;
                            if (tag instanceof String) {
                                dateValue = item.indexItemData.get(tag);
                            }
                            ((TextView) child).setText(TextUtils.isEmpty(dateValue) ? "" : dateValue);
                        }
                    }
                }
            }
        }

        /**
         * Stores the given list reference as-is. It must run before rows are created, since
         * createItemView reads it.
         */
        public void setColumns(List<FilingsData.TableColumn> columns) {
            this.columns = columns;
        }
    }
}
