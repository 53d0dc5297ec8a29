/*
 * Shows a list of earlier purchased deals that the user must pick from to pass a verification
 * step, then submits the chosen deal ids. On view creation, requestHistory is registered as the
 * base class's init task. Its response's prompt.purchaseddeal map gives the required selection
 * count, a hint and the items, which become BoughtItem rows in one list that the fragment and
 * adapter share. Item clicks update the adapter's selectedDealIds and report them through
 * selectListener, which enables the verify button only when exactly selectCount ids are chosen.
 * Verify results hide progress and re-enable the button, and certain error codes reload the list
 * or open a retry dialog.
 */
package com.meituan.android.yoda.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.bean.Item;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.DrawableHelper;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ResultCallback;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.drawable.LoadingDrawable;
import com.meituan.android.yoda.widget.tool.DividerItemDecoration;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.RoundCheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class HistoryBoughtFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance: onAttach sets it and onDetach clears it.
     */
    public static boolean attached = false;
    public TextView tipView = null;
    public BaseButton verifyButton = null;
    public View refreshView;
    public View refreshImageView;
    public RecyclerView recyclerView;
    public BoughtItemAdapter adapter;
    public View chooseOtherView;
    /**
     * The fragment's copy of the chosen deal ids. selectListener fills it only when the count
     * matches selectCount, and submitSelection sends it.
     */
    public ArrayList<String> selectedDeals = new ArrayList<>();
    /**
     * The same list object the adapter renders, so clearing or refilling it here changes the rows
     * once notifyDataSetChanged runs.
     */
    public List<BoughtItem> boughtItems = new ArrayList<>();
    /**
     * Number of deals the server requires to be picked, read from selectcnt. It stays 0 until the
     * first response arrives.
     */
    public int selectCount = 0;
    public DialogFragment errorDialog = null;
    /**
     * One listener serves both refresh and verify and dispatches by comparing view ids, so the two
     * views need distinct ids.
     */
    public View.OnClickListener clickListener = v -> {
        if (v.getId() == refreshView.getId()) {
            AnalyticsReporter.of(getReportParams("b_i4dgjs63")).reportClick();
            requestHistory();
        } else if (v.getId() == verifyButton.getId()) {
            submitSelection();
        }
    };
    /**
     * Receives the adapter's full id list after each change. Example: with selectCount 2, the
     * first pick gives size 1 and the button stays disabled; the second pick gives size 2, so both
     * ids are copied and the button is enabled.
     */
    public ResultCallback<ArrayList<String>> selectListener = list -> {
        if (list.size() == selectCount) {
            selectedDeals.clear();
            selectedDeals.addAll(list);
            updateVerifyButton(true);
        } else {
            updateVerifyButton(false);
        }
    };

    /**
     * One row: the parsed Item plus its checked flag, which bindItemView reads and onItemClick
     * toggles.
     */
    static class BoughtItem {
        public Item item = null;
        public boolean checked = false;

        public BoughtItem(Item item, boolean checked) {
            this.item = item;
            this.checked = checked;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_historyaddress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        BitmapUtils.init();
        // The first load is handed to the base class as its init task rather than run here
        // directly.
        setInitTask(() -> requestHistory());
    }

    private void initViews(View view) {
        tipView = (TextView) view.findViewById(Resources2.IdRes.yoda_address_tip);

        refreshView = view.findViewById(Resources2.IdRes.yoda_historyaddress_refresh);
        refreshImageView = refreshView.findViewById(Resources2.IdRes.yoda_historyaddress_refresh_img);
        // updateRefreshState later finds this LoadingDrawable by instanceof to start or stop its
        // animation.
        refreshImageView.setBackground(new LoadingDrawable().setColor(UiConfig.getInstance().getLoadingColor()));
        if (!UiConfig.getInstance().isDefaultStyle()) {
            ((TextView) (view.findViewById(Resources2.IdRes.yoda_historyaddress_refresh_textView))).setTextColor(UiConfig.getInstance().getTextColor());
        }
        refreshView.setOnClickListener(clickListener);
        verifyButton = (BaseButton) view.findViewById(Resources2.IdRes.yoda_address_verify_next);
        verifyButton.setOnClickListener(clickListener);
        setViewBid(verifyButton, "b_2zo66yoa");

        recyclerView = (RecyclerView) view.findViewById(Resources2.IdRes.yoda_address_recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(Color.parseColor("#DEDEDE"), DisplayUtils.dpToPx(0.5f)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the boughtItems reference rather than a copy, so later edits to that
        // list reach it.
        adapter = new BoughtItemAdapter(boughtItems, selectListener);
        recyclerView.setAdapter(adapter);

        chooseOtherView = initOtherTypeView(view, Resources2.IdRes.yoda_address_choose_other_type, "b_eidl1in8", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    private void requestHistory() {
        // Disables refresh and starts the loading animation; the callbacks below turn them back
        // on.
        updateRefreshState(false);
        requestInfo(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(final String unionId, final YodaResult yodaResult) {
                if (yodaResult.data != null) {
                    try {
                        // Expects data.prompt.purchaseddeal. If prompt has the wrong type, the
                        // cast throws and the raw result is logged instead of the list being
                        // updated.
                        Map<String, Object> map = (Map<String, Object>) yodaResult.data.get("prompt");
                        updateRefreshState(true);
                        applyData(map.get("purchaseddeal"));
                    } catch (Exception e) {
                        AnalyticsReporter.ReportLogger.getInstance().report(DisplayUtils.getString(Resources2.StringRes.yoda_history_bought_info_error_tips), HistoryBoughtFragment.this, yodaResult.toString());
                        e.printStackTrace();
                    }
                } else {
                    // A result with no data is treated as a network failure: the rows are emptied
                    // and the generic network error is shown.
                    clearItems();
                    updateRefreshState(true);
                    showError(DisplayUtils.networkError());
                }
            }

            @Override
            public void onError(final String unionId, final Error error) {
                clearItems();
                updateRefreshState(true);
                // Code 121042 opens the retry dialog; any other error goes to the shared
                // handleError.
                if (error != null && error.code == 121042) {
                    try {
                        showInfoErrorDialog();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    handleError(unionId, error, false);
                }
            }
        });
    }

    private void submitSelection() {
        // Returns early until selectListener has filled selectedDeals, which happens once the
        // required number of deals is picked.
        if (selectedDeals == null || selectedDeals.size() == 0) {
            return;
        }
        selectedDeals.size();
        showProgress();
        // The button stays disabled while the request is in flight. onVerifyNext, onVerifyChange
        // and an unhandled error in onVerifyError re-enable it.
        updateVerifyButton(false);
        HashMap<String, String> values = new HashMap<>();

        JSONArray arr = new JSONArray();
        try {
            for (String dealId : selectedDeals) {
                arr.put(dealId);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The ids are sent as a JSON array string; for example, ids 12 and 34 become ["12","34"].
        values.put("purchaseddeal", arr.toString());
        verify(values, verifyCallback);
    }

    @Override
    public void onVerifyNext(String unionId, int code, Bundle bundle) {
        hideProgress();
        updateVerifyButton(true);
    }

    @Override
    public void onVerifyChange(String unionId, int code, Bundle bundle) {
        hideProgress();
        updateVerifyButton(true);
    }

    @Override
    public void onVerifySuccess(String unionId, String token) {
        // On success only the progress indicator is hidden, and the verify button stays disabled.
        hideProgress();
    }

    @Override
    public void onVerifyError(String unionId, Error error) {
        hideProgress();
        // If handleError does not take the error, code 121008 triggers a list reload, and the
        // button is re-enabled in either case.
        if (!handleError(unionId, error, true)) {
            if (error != null && error.code == 121008 ) {
                requestHistory();
            }
            updateVerifyButton(true);
        }
    }

    private void showInfoErrorDialog() {
        if (! isAdded()) {
            return;
        }
        Fragment fragmentTmp = getChildFragmentManager().a(InfoErrorDialogFragment.class.getSimpleName());
        if (fragmentTmp != null) {
            getChildFragmentManager().a().a(fragmentTmp).c();
        }
        // The negative button only closes the dialog, while retry closes it and reloads the list.
        // errorDialog keeps the instance so dismissDialog can close it later.
        errorDialog = InfoErrorDialogFragment.newInstance(
                DisplayUtils.getString(Resources2.StringRes.yoda_history_bought_info_error_dialog_content),
                DisplayUtils.getString(Resources2.StringRes.yoda_history_bought_info_error_negative_button),
                v -> dismissDialog(),
                DisplayUtils.getString(Resources2.StringRes.yoda_history_bought_info_error_retry_button),
                v -> {
                    dismissDialog();
                    requestHistory();
                });
        getChildFragmentManager().a().a(errorDialog, InfoErrorDialogFragment.class.getSimpleName()).c();
    }

    private void dismissDialog() {
        // errorDialog is nulled after closing, so a second call does nothing.
        if (errorDialog != null) {
            errorDialog.b();
            errorDialog = null;
        }
    }

    private void applyData(Object data) {
        try {
            Map<String, Object> valuesMap = (Map<String, Object>) data;
            // Numbers in this map arrive as Double, so a selectcnt of 2.0 becomes a selectCount of
            // 2 and also caps the adapter's selection.
            selectCount = ((Double)valuesMap.get("selectcnt")).intValue();
            adapter.setMaxSelect(selectCount);
            tipView.setText(valuesMap.get("hint").toString());
            Object itemList = valuesMap.get("items");
            // When the items key is missing, the old rows stay, but selectedDeals is still cleared
            // and the button disabled.
            if (itemList != null) {
                boughtItems.clear();
                // The adapter's selection state is wiped along with the rows, so no id or position
                // refers to a removed item.
                adapter.selectedDealIds.clear();
                adapter.clearSelectedPosition();
                boughtItems.addAll(parseItems(itemList));
                // The height adjustment is posted, so it runs after the new rows are in place.
                refreshList();
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(0);
                }
            }
            selectedDeals.clear();
            updateVerifyButton(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same reset as applyData with an empty list; the failed-load paths use it.
     */
    private void clearItems() {
        boughtItems.clear();
        adapter.selectedDealIds.clear();
        adapter.clearSelectedPosition();
        refreshList();
        selectedDeals.clear();
        updateVerifyButton(false);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private List<BoughtItem> parseItems(Object itemObj) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) itemObj;
        List<BoughtItem> resultList = new ArrayList<>();
        for (Map<String, Object> map : list) {
            Item item = new Item();
            item.imageUrl = (String) map.get("imageUrl");
            // dealid arrives as a Double and is stored as its integer string, so 1234.0 becomes
            // "1234". Every parsed row starts unchecked.
            item.dealid = String.valueOf(((Double)map.get("dealid")).intValue());
            item.couponTitle = (String) map.get("couponTitle");
            resultList.add(new BoughtItem(item, false));
        }
        return resultList;
    }

    private void updateRefreshState(boolean refreshState) {
        // true means idle, with refresh clickable and the spinner stopped; false means loading.
        refreshView.setEnabled(refreshState);
        if (refreshImageView != null && refreshImageView.getBackground() != null && refreshImageView.getBackground() instanceof LoadingDrawable) {
            ((LoadingDrawable) refreshImageView.getBackground()).setLoading(! refreshState);
        }
    }

    private void updateVerifyButton(boolean enable) {
        setButtonEnabled(verifyButton, enable);
    }

    private void refreshList() {
        if (recyclerView != null) {
            // Posted to run later on the UI thread, so the list's on-screen position is read after
            // the current update is handled.
            recyclerView.post(() -> adjustListHeight());
        }
    }

    // Caps the list height so the verify button and the other-type entry stay on screen.
    private void adjustListHeight() {
        // Available height is the screen height minus the list's top on screen, the parent's
        // bottom padding, the 44dp button with its margins and, if visible, the other-type view
        // with its margins.
        if (! isInvalid()) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int listViewTopY = getTopOnScreen(recyclerView);
            int screenHeight = dm.heightPixels;

            int totalMarginBottom = ((ViewGroup)recyclerView.getParent()).getPaddingBottom();
            int availableHeight = screenHeight - listViewTopY - totalMarginBottom;
            int availableMarginHeight = availableHeight;
            int buttonHeight = DisplayUtils.dpToPxInt(44.f);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) verifyButton.getLayoutParams();
            availableMarginHeight = availableMarginHeight - (buttonHeight + lps.topMargin + lps.bottomMargin);

            if (chooseOtherView != null && chooseOtherView.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chooseOtherView.getLayoutParams();
                // Measures with a very large AT_MOST limit so the view reports its natural size.
                // If that comes out as 0, 173 is used in its place.
                int specW = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                int specH = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                chooseOtherView.measure(specW, specH);
                int chooseViewHeight = chooseOtherView.getMeasuredHeight() > 0? chooseOtherView.getMeasuredHeight(): 173;
                availableMarginHeight = availableMarginHeight - (chooseViewHeight + lp.topMargin + lp.bottomMargin);
            }

            // Estimated content height is 85dp per row plus two 0.5dp dividers per row. If
            // dpToPxInt(85) is 170 and dpToPxInt(0.5f) is 1, three rows give 3*170 + 3*2*1 = 516.
            // With 400 available the list is fixed at 400; otherwise it wraps its content.
            int listHeight = boughtItems.size() * DisplayUtils.dpToPxInt(85) + (boughtItems.size() * 2 * DisplayUtils.dpToPxInt(0.5f));
            if (listHeight >= availableMarginHeight) {
                lps = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lps.height = availableMarginHeight;
            } else {
                lps = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            recyclerView.setLayoutParams(lps);
            // The parent is asked to lay out again so the new height takes effect.
            ViewParent parent = recyclerView.getParent();
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    private int getTopOnScreen(View v) {
        int[] location = new int[2];
        // location[1] is the y coordinate relative to the whole screen, not to the parent.
        v.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public void dismissKeyboard(boolean closeKeyboard) {
        // The soft keyboard is hidden only when the caller asks for it.
        if (closeKeyboard) {
            KeyboardUtils.hideSoftInput(recyclerView);
        }
    }

    @Override
    public void onRelease() {
        // Releases the loading drawable and the bitmap loader, and drops the view references held
        // by this fragment.
        if (refreshImageView != null) {
            DrawableHelper.DEFAULT.release(refreshImageView.getBackground());
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (tipView != null) {
            tipView = null;
        }
        if (chooseOtherView != null) {
            chooseOtherView = null;
        }
        BitmapUtils.release();
    }

    @Override
    public void onNotify(String message) {
    }

    @Override
    public int getPageType() {
        return 69;
    }

    @Override
    public String getCid() {
        return "c_6j631f5z";
    }

    @Override
    public int getPageStyle() {
        return 1;
    }

    /**
     * Renders boughtItems and holds the selection state: selectedDealIds in click order,
     * selectedPosition for the latest pick, and maxSelect from the server.
     */
    class BoughtItemAdapter extends RecyclerView.Adapter {

        public List<HistoryBoughtFragment.BoughtItem> items;
        public ArrayList<String> selectedDealIds = new ArrayList<>();
        public ResultCallback<ArrayList<String>> selectListener;
        public int maxSelect = 0;
        /**
         * -1 means nothing is selected. Single-select mode reads it to uncheck the previously
         * picked row.
         */
        public int selectedPosition = -1;
        /**
         * Checked rows draw their mark in the configured text color, and unchecked rows in black.
         */
        public int selectedTextColor = UiConfig.getInstance().getTextColor();

        public BoughtItemAdapter(List<HistoryBoughtFragment.BoughtItem> boughtItems, ResultCallback<ArrayList<String>> listener) {
            items = boughtItems;
            selectListener = listener;
        }

        private HistoryBoughtFragment getFragment() {
            return HistoryBoughtFragment.this;
        }

        @NonNull
        @Override
        public HistoryBoughtFragment.BoughtViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(Resources2.LayoutRes.yoda_item_historybought, viewGroup, false);
            return new BoughtViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            bindItemView((BoughtViewHolder) viewHolder, i);
        }

        private void bindItemView(HistoryBoughtFragment.BoughtViewHolder viewHolder, int i) {
            BoughtItem item = items.get(i);

            // The ImageView is passed through a WeakReference, so a load that finishes late does
            // not keep the view reachable.
            BitmapUtils.loadImage(item.item.imageUrl, new WeakReference<>(viewHolder.imageView));
            viewHolder.descriptionView.setText(item.item.couponTitle);
            viewHolder.checkBox.setCheckedState(item.checked).setMarkColor(item.checked ? selectedTextColor : Color.BLACK);
            try {
                // The listener is rebound on each bind and captures this row's item, so a recycled
                // holder acts on the row it shows now.
                viewHolder.itemView.setOnClickListener(v -> onItemClick(this, item, viewHolder, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * When maxSelect is 1, tapping a checked row does nothing, and tapping another row moves
         * the single check and replaces the id list. Otherwise, tapping a checked row unchecks it
         * and removes its id, and tapping an unchecked row adds it unless maxSelect ids are
         * already chosen. Each change reports the full id list to selectListener.
         */
        public void onItemClick(BoughtItemAdapter adapter, BoughtItem item, BoughtViewHolder viewHolder, View v) {
            AnalyticsReporter.of(adapter.getFragment().getReportParams("b_ubtlap56")).reportClick();
            if (item.checked) {
                if (adapter.maxSelect != 1) {
                    // selectedPosition is reset here because multi-select does not rely on it.
                    adapter.clearSelectedPosition();
                    item.checked = false;
                    adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    adapter.selectedDealIds.remove(item.item.dealid);
                    adapter.selectListener.onEvent(adapter.selectedDealIds);
                }
            } else {
                if (adapter.maxSelect == 1) {
                    if (! adapter.hasNoSelection()) {
                        // Unchecks and redraws the previously picked row before the new one is
                        // marked.
                        adapter.items.get(adapter.selectedPosition).checked = false;
                        adapter.notifyItemChanged(adapter.selectedPosition);
                    }
                    adapter.selectedPosition = viewHolder.getAdapterPosition();
                    item.checked = true;
                    adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    adapter.selectedDealIds.clear();
                    adapter.selectedDealIds.add(item.item.dealid);
                    adapter.selectListener.onEvent(adapter.selectedDealIds);
                } else {
                    // Example: with maxSelect 2 and ids ["12","34"] already chosen, a third tap
                    // returns before any state changes.
                    if (adapter.selectedDealIds.size() >= adapter.maxSelect) {
                        return;
                    }
                    adapter.selectedPosition = viewHolder.getAdapterPosition();
                    item.checked = true;
                    adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    adapter.selectedDealIds.add(item.item.dealid);
                    adapter.selectListener.onEvent(adapter.selectedDealIds);
                }
            }
        }

        private void clearSelectedPosition() {
            selectedPosition = -1;
        }

        private boolean hasNoSelection() {
            return selectedPosition == -1;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return items == null? 0 : items.size();
        }

        public void setMaxSelect(int max) {
            this.maxSelect = max;
        }
    }

    /**
     * Caches the row's checkbox, image and title views, so binding does not look them up again.
     */
    static class BoughtViewHolder extends RecyclerView.ViewHolder {

        public RoundCheckBox checkBox;
        public ImageView imageView;
        public TextView descriptionView;
        public View itemView;

        public BoughtViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = (RoundCheckBox) itemView.findViewById(Resources2.IdRes.yoda_bought_recyclerView_checkbox);
            imageView = (ImageView) itemView.findViewById(Resources2.IdRes.yoda_bought_img);
            descriptionView = (TextView) itemView.findViewById(Resources2.IdRes.yoda_bought_description_textView);
        }
    }
}
