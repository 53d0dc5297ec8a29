/*
 * Shows a server-supplied list of past locations, lets the user pick exactly as many as the server
 * asks for, and submits the chosen geohashes for verification. Once the page is ready,
 * requestGeolocation fetches the list, and the response's "prompt" value is parsed with Gson into
 * a Geolocation whose count, hint and items reset the RecyclerView. The adapter shares the
 * fragment's addressItems list, tracks taps in its own selectedHashes and reports each change
 * through selectCallback. That callback copies the hashes and enables Next only when their count
 * equals selectLimit. Next sends them as a JSON array through verify, and the verify callbacks
 * restore the progress and button state; the static ...Of methods forward to private members of a
 * given instance.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Geolocation;
import com.meituan.android.yoda.bean.Item;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.DrawableHelper;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ResultCallback;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.drawable.LoadingDrawable;
import com.meituan.android.yoda.widget.tool.DividerItemDecoration;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.RoundCheckBox;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class HistoryAddressFragment extends BaseFragment {
    /**
     * Each PatchProxy guard in this class's methods checks this redirect first; when isSupport
     * reports true, the call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View refreshView;
    public View refreshImageView;
    public TextView tipView = null;
    public RecyclerView recyclerView;
    public HistoryAddressAdapter adapter;
    public BaseButton nextButton = null;
    /**
     * Holds the hashes to submit. onSelectionLoaded fills it only when the adapter's selection
     * reaches selectLimit, and it is cleared whenever the list is reset or cleared.
     */
    public ArrayList<String> selectedGeohashes = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so any change here must be followed by a
     * notify call on the adapter before the RecyclerView shows it.
     */
    public List<AddressItem> addressItems = new ArrayList<>();
    public View chooseOtherView;
    /**
     * Number of addresses that must be chosen, taken from the parsed geolocation's selectcnt;
     * stays 0 until the first successful load.
     */
    public int selectLimit = 0;
    /**
     * Set while the dialog from showErrorDialog is up and reset to null by dismissErrorDialog.
     */
    public DialogFragment errorDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_historyaddress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Defers the first list request to the page-ready callback set here instead of issuing it
        // during view creation.
        setPageReadyCallback(() -> retryGeolocation(this));
    }

    @Override
    public int getConfirmType() {
        return 79;
    }

    @Override
    public void onVerifyCancel(String error, int code, Bundle args) {
        // Undoes what submitSelection set up: progress is hidden and Next becomes tappable again,
        // so the user can resubmit.
        hideProgress();
        setNextEnabled(true);
    }

    @Override
    public void onVerifyNext(String error, int code, Bundle args) {
        hideProgress();
        setNextEnabled(true);
    }

    @Override
    public void onVerifySuccess(String token, String verifyInfo) {
        // Only the progress is hidden; Next stays in the disabled state that submitSelection put
        // it in.
        hideProgress();
    }

    @Override
    public void onVerifyError(String token, Error error) {
        hideProgress();
        // handleError is consulted first. Only when it returns false does this method act,
        // reloading the address list for code 121008 and re-enabling Next in either case.
        if (!handleError(token, error, true)) {
            if (error != null && error.code == 121008) {
                requestGeolocation();
            }
            setNextEnabled(true);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onExtraInfo(String v) {/* ignore */}

    @Override
    public String getPageCid() {
        return "c_6j631f5z";
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Hides any soft keyboard when the page becomes visible, handing the list view to
            // KeyboardUtils.
            KeyboardUtils.hideSoftInput(recyclerView);
        }
    }

    /**
     * Drops view references and recycles the refresh icon's background through DrawableHelper;
     * nextButton, refreshView and the adapter keep their references.
     */
    @Override
    public void releaseViews() {
        if (tipView != null) {
            tipView = null;
        }
        if (refreshImageView != null) {
            DrawableHelper.DEFAULT.recycle(refreshImageView.getBackground());
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (chooseOtherView != null) {
            chooseOtherView = null;
        }
    }

    private void bindViews(View view) {
        tipView = (TextView) view.findViewById(R.id.yoda_address_tip);

        refreshView = view.findViewById(R.id.yoda_historyaddress_refresh);
        refreshImageView = refreshView.findViewById(R.id.yoda_historyaddress_refresh_img);
        // The refresh icon's background is a LoadingDrawable tinted with the configured loading
        // color; setRefreshEnabled later starts and stops it after checking the background's type.
        refreshImageView.setBackground(new LoadingDrawable().setColor(UiConfig.getInstance().getLoadingColor()));

        // Only a non-default style re-tints the refresh label, using the theme color.
        if (!UiConfig.getInstance().isDefaultStyle()) {
            ((TextView) view.findViewById(R.id.yoda_historyaddress_refresh_textView)).setTextColor(UiConfig.getInstance().getThemeColor());
        }
        // clickListener and selectCallback are instance field initializers, so they already exist
        // when bindViews runs during onViewCreated.
        refreshView.setOnClickListener(clickListener);

        nextButton = (BaseButton) view.findViewById(R.id.yoda_address_verify_next);
        nextButton.setOnClickListener(clickListener);
        setReportBid(nextButton, "b_2zo66yoa");

        recyclerView = (RecyclerView) view.findViewById(R.id.yoda_address_recyclerView);
        // Light grey 0.5dp dividers; the same divider height is assumed by the list-height
        // estimate in adjustListHeight.
        recyclerView.addItemDecoration(new DividerItemDecoration(Color.parseColor("#DEDEDE"), DisplayUtils.dpToPx(0.5F)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the fragment's addressItems list itself, not a copy, together with
        // selectCallback for selection changes.
        adapter = new HistoryAddressAdapter(addressItems, selectCallback);
        recyclerView.setAdapter(adapter);

        chooseOtherView = initClickView(view, R.id.yoda_address_choose_other_type, "b_eidl1in8", null);
    }

    private void requestGeolocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bce88fd7f43383429786ef13ba65a56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bce88fd7f43383429786ef13ba65a56");
            return;
        }
        // Disabling refresh also starts the loading animation; both branches of the callback below
        // re-enable it.
        setRefreshEnabled(false);
        // No extra parameters are sent; the address data is read from the reply's data map under
        // the "prompt" key.
        requestInfo((HashMap<String, String>) null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String token, YodaResult yodaResult) {
                Geolocation geolocation = null;
                // A missing data map or a prompt that fails to parse both leave geolocation null,
                // which empties the list and shows the default error.
                if (yodaResult.data != null) {
                    geolocation = parseGeolocation(yodaResult.data.get("prompt"));
                }
                setRefreshEnabled(true);
                if (geolocation != null) {
                    applyGeolocation(geolocation);
                } else {
                    clearSelection();
                    HistoryAddressFragment.this.showError(DisplayUtils.getDefaultError());
                }
            }

            @Override
            public void onError(String token, Error error) {
                clearSelection();
                setRefreshEnabled(true);
                // Code 121042 gets the retry dialog. Any other error, including a null one, goes
                // to handleError with false as its last argument.
                if (error != null && error.code == 121042) {
                    showErrorDialog();
                } else {
                    HistoryAddressFragment.this.handleError(token, error, false);
                }
            }
        });
    }

    public View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views are told apart by id, so refreshView and nextButton must have been bound
            // before any click arrives.
            if (view.getId() == refreshView.getId()) {
                AnalyticsReporter.create(getReportParams("b_dilbbmk6")).reportClick();
                requestGeolocation();
            } else if (view.getId() == nextButton.getId()) {
                submitSelection();
            }
        }
    };

    private void submitSelection() {
        // Returns without any request when no hashes are held.
        if (selectedGeohashes.size() == 0) {
            return;
        }
        showProgress();
        // Next is disabled before verify so repeated taps cannot send duplicate requests.
        // onVerifyCancel, onVerifyNext and onVerifyError (when handleError returns false) turn it
        // back on.
        setNextEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        for (String geohash : selectedGeohashes) {
            jsonArray.put(geohash);
        }
        // The hashes go as one JSON array string under "geolocation"; for selected hashes "abc"
        // and "def" the value is ["abc","def"].
        params.put("geolocation", jsonArray.toString());
        verify(params, verifyCallback);
    }

    /**
     * Invoked by the adapter after each selection change, with the adapter's own selectedHashes
     * list as the argument.
     */
    public ResultCallback<ArrayList<String>> selectCallback = list -> onSelectionLoaded(this, list);

    public static void onSelectionLoaded(HistoryAddressFragment fragment, ArrayList<String> arrayLists) {
        if (PatchProxy.isSupport(new Object[]{fragment, arrayLists}, null, changeQuickRedirect, true, "1dc84c1975101ba77acac26958f6790e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, arrayLists}, null, changeQuickRedirect, true, "1dc84c1975101ba77acac26958f6790e");
            return;
        }
        // Next is enabled only for an exact count. Example: with selectLimit 2, a first tap gives
        // size 1 and Next stays disabled; a second tap gives size 2, both hashes are copied into
        // selectedGeohashes and Next is enabled. Dropping back below the limit only disables Next
        // and leaves the earlier copy in place.
        if (arrayLists.size() == fragment.selectLimit) {
            fragment.selectedGeohashes.clear();
            fragment.selectedGeohashes.addAll(arrayLists);
            fragment.setNextEnabled(true);
        } else {
            fragment.setNextEnabled(false);
        }
    }

    private void applyGeolocation(Geolocation geolocation) {
        if (PatchProxy.isSupport(new Object[]{geolocation}, this, changeQuickRedirect, false, "f2ecf3d6a639947124f6980d40bb276b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geolocation}, this, changeQuickRedirect, false, "f2ecf3d6a639947124f6980d40bb276b");
            return;
        }
        // The limit goes both to the fragment, for the Next check, and to the adapter, where it
        // caps how many rows can be ticked.
        selectLimit = geolocation.selectcnt;
        adapter.setMaxSelect(selectLimit);
        if (tipView != null) {
            tipView.setText(geolocation.hint);
        }
        // When items is null the current rows stay as they are, but selectedGeohashes is still
        // cleared and Next disabled below.
        if (geolocation.items != null) {
            addressItems.clear();
            // Adapter selection state is reset together with the items, since selectedIndex and
            // selectedHashes describe positions and rows of the old list.
            adapter.selectedHashes.clear();
            adapter.clearSelectedIndex();
            addressItems.addAll(toAddressItems(geolocation.items));
            // The height adjustment is posted to the RecyclerView's message queue rather than run
            // immediately.
            postListHeightAdjust();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
                // Scrolls back to the first row, so the refreshed list starts at the top.
                recyclerView.smoothScrollToPosition(0);
            }
        }
        selectedGeohashes.clear();
        setNextEnabled(false);
    }

    private void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "336512cd240fb8a34058d0cd45b5ddde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "336512cd240fb8a34058d0cd45b5ddde");
            return;
        }
        // Empties the shared list and the fragment's copy of the selection, then redraws the now
        // empty list and disables Next.
        addressItems.clear();
        postListHeightAdjust();
        selectedGeohashes.clear();
        setNextEnabled(false);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private List<AddressItem> toAddressItems(List<Item> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "39d27e00972e483a7f760cdc6454b1a8", 4611686018427387904L)) {
            return (List<AddressItem>) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "39d27e00972e483a7f760cdc6454b1a8");
        }
        // Each server item starts unselected.
        List<AddressItem> addressItems = new ArrayList<>();
        for (Item item : items) {
            addressItems.add(new AddressItem(item, false));
        }
        return addressItems;
    }

    private void showErrorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b081ea8913a928b83ab0fbde6753360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b081ea8913a928b83ab0fbde6753360");
            return;
        }
        // Child fragment transactions need the fragment to be attached, so no dialog is shown when
        // isAdded is false.
        if (!isAdded()) {
            return;
        }
        // Looks up any dialog already registered under the class's simple name before a new one is
        // added under that same tag.
        Fragment existedFragment = getChildFragmentManager().findFragmentByTag(InfoErrorDialogFragment.class.getSimpleName());
        if (existedFragment != null) {
            getChildFragmentManager().a().a(existedFragment).c();
        }
        // The negative button only dismisses the dialog; the retry button dismisses it and
        // requests the list again.
        errorDialog = InfoErrorDialogFragment.newInstance(
                DisplayUtils.getString(R.string.yoda_history_address_error_dialog_content),
                DisplayUtils.getString(R.string.yoda_history_address_error_dialog_negative_button),
                v -> onErrorDialogNegative(this, v),
                DisplayUtils.getString(R.string.yoda_history_address_error_dialog_retry_button),
                v -> onErrorDialogRetry(this, v)
        );
        getChildFragmentManager().a().add(errorDialog, InfoErrorDialogFragment.class.getSimpleName()).c();
    }

    public static void onErrorDialogNegative(HistoryAddressFragment fragment, View v) {
        if (PatchProxy.isSupport(new Object[]{fragment, v}, null, changeQuickRedirect, true, "908ef10451a0588f5e468a724390c02d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, v}, null, changeQuickRedirect, true, "908ef10451a0588f5e468a724390c02d");
            return;
        }
        fragment.dismissErrorDialog();
    }

    public static void onErrorDialogRetry(HistoryAddressFragment fragment, View v) {
        if (PatchProxy.isSupport(new Object[]{fragment, v}, null, changeQuickRedirect, true, "6c054ee7990938e6a6b6145bf2371181", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, v}, null, changeQuickRedirect, true, "6c054ee7990938e6a6b6145bf2371181");
            return;
        }
        fragment.dismissErrorDialog();
        fragment.requestGeolocation();
    }

    private void dismissErrorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea946c95b8efa33e7eda6129f2f32b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea946c95b8efa33e7eda6129f2f32b85");
            return;
        }
        if (errorDialog != null) {
            // Clearing the field after dismissal makes a second dismiss call do nothing.
            errorDialog.b();
            errorDialog = null;
        }
    }

    private void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a2191ac78e0302e12419a5b66cdc760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a2191ac78e0302e12419a5b66cdc760");
            return;
        }
        // Clickability and the spinner are inverse: when refresh is disabled the LoadingDrawable
        // runs, and enabling refresh stops it.
        refreshView.setEnabled(enabled);
        // The instanceof check means nothing is animated if the background is not a
        // LoadingDrawable.
        if (refreshImageView != null && refreshImageView.getBackground() != null && refreshImageView.getBackground() instanceof LoadingDrawable) {
            ((LoadingDrawable) refreshImageView.getBackground()).setRunning(!enabled);
        }
    }

    private void setNextEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c45364bb843f94a6b65208075af9b46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c45364bb843f94a6b65208075af9b46");
            return;
        }
        setButtonEnabled(nextButton, enabled);
    }

    private void postListHeightAdjust() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc62bc3e8652f78cce58d8901a7928d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc62bc3e8652f78cce58d8901a7928d8");
            return;
        }
        // recyclerView is nulled by releaseViews, so no adjustment is posted once the views have
        // been released.
        if (recyclerView != null) {
            recyclerView.post(() -> adjustListHeight(this));
        }
    }

    public static void adjustListHeight(HistoryAddressFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "77fbbf3a8e8e719d29d397a0054bb1e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "77fbbf3a8e8e719d29d397a0054bb1e0");
            return;
        }
        // The posted call may run after the page is torn down; isPageDestroyed stops it from
        // touching the activity and views in that case.
        if (fragment.isPageDestroyed()) {
            return;
        }
        // Room for the list is the screen height minus the list's top on screen and its parent's
        // bottom padding, minus Next's 44dp height and margins. Example: screen 1920, list top 400
        // and padding 30 leave 1490; with dpToPxInt(44) of 132 and margins of 24 each, 1310
        // remain.
        DisplayMetrics dis = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dis);
        int maxHeight = dis.heightPixels - fragment.getScreenY(fragment.recyclerView) - ((ViewGroup) fragment.recyclerView.getParent()).getPaddingBottom();
        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
        maxHeight -= (DisplayUtils.dpToPxInt(44.0F) + buttonLayoutParams.topMargin + buttonLayoutParams.bottomMargin);

        // The alternative-option view also takes room when visible. It is measured with the
        // largest size a MeasureSpec can carry, so it reports its natural height, and 173 pixels
        // is used if that height comes back 0. A measured 150 with no margins takes 1310 down to
        // 1160.
        if (fragment.chooseOtherView != null && fragment.chooseOtherView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams chooseOtherParams = (LinearLayout.LayoutParams) fragment.chooseOtherView.getLayoutParams();
            fragment.chooseOtherView.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
            int chooseOtherSize = fragment.chooseOtherView.getMeasuredHeight();
            chooseOtherSize = chooseOtherSize > 0 ? chooseOtherSize : 173;
            maxHeight -= (chooseOtherSize + chooseOtherParams.topMargin + chooseOtherParams.bottomMargin);
        }

        // estimated list height: item height plus two dividers per item
        float listSize = fragment.addressItems.size() * DisplayUtils.dpToPxInt(45.0F) + fragment.addressItems.size() * 2 * DisplayUtils.dpToPxInt(0.5F);
        // If dpToPxInt(45) is 90 and dpToPxInt(0.5) is 1, ten rows estimate 900 + 20 = 920, which
        // is below 1160, so the list wraps its content; twenty rows estimate 1840, so the list is
        // capped at 1160 and scrolls.
        if (listSize >= maxHeight) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.recyclerView.getLayoutParams();
            layoutParams.height = maxHeight;
            fragment.recyclerView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.recyclerView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            fragment.recyclerView.setLayoutParams(layoutParams);
        }
        // Requesting layout on the parent makes the changed height take effect.
        ViewParent parent = fragment.recyclerView.getParent();
        if (parent != null) {
            parent.requestLayout();
        }
    }

    private int getScreenY(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a34671a0d80867177f6ed37c22fc061", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a34671a0d80867177f6ed37c22fc061");
        }
        // Index 1 of getLocationOnScreen's result is the top edge in screen pixels, the same unit
        // as the heightPixels it is subtracted from.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private Geolocation parseGeolocation(Object geolocation) {
        if (PatchProxy.isSupport(new Object[]{geolocation}, this, changeQuickRedirect, false, "8736251018b47991538131f13dc18755", 4611686018427387904L)) {
            return (Geolocation) PatchProxy.accessDispatch(new Object[]{geolocation}, this, changeQuickRedirect, false, "8736251018b47991538131f13dc18755");
        }
        try {
            // The raw prompt value is turned back into JSON text with toString and read again as a
            // Prompt; only its geolocation part is returned.
            Prompt prompt = new Gson().fromJson(geolocation.toString(), new TypeToken<Prompt>() {}.getType());
            return prompt.geolocation;
        } catch (Exception e) {
            String info = DisplayUtils.getString(R.string.yoda_history_address_info_parse_error);
            AnalyticsReporter.ReportLogger.getInstance().logError(info, this, String.valueOf(geolocation));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These static methods let other code reach the fragment's private members; each one forwards
     * with no checks of its own.
     */
    public static Geolocation parseGeolocationOf(HistoryAddressFragment historyAddressFragment, Object o) {
        return historyAddressFragment.parseGeolocation(o);
    }

    public static void applyGeolocationOf(HistoryAddressFragment historyAddressFragment, Geolocation geolocation) {
        historyAddressFragment.applyGeolocation(geolocation);
    }

    public static void setRefreshEnabledOf(HistoryAddressFragment historyAddressFragment, boolean ad) {
        historyAddressFragment.setRefreshEnabled(ad);
    }

    public static View getRefreshViewOf(HistoryAddressFragment historyAddressFragment) {
        return historyAddressFragment.refreshView;
    }

    public static void requestGeolocationOf(HistoryAddressFragment historyAddressFragment) {
        historyAddressFragment.requestGeolocation();
    }

    public static BaseButton getNextButtonOf(HistoryAddressFragment historyAddressFragment) {
        return historyAddressFragment.nextButton;
    }

    public static void submitSelectionOf(HistoryAddressFragment historyAddressFragment) {
        historyAddressFragment.submitSelection();
    }

    public static void resetSelectionOf(HistoryAddressFragment historyAddressFragment) {
        historyAddressFragment.clearSelection();
    }

    public static void showErrorDialogOf(HistoryAddressFragment historyAddressFragment) {
        historyAddressFragment.showErrorDialog();
    }

    /**
     * Target of the page-ready callback set in onViewCreated.
     */
    public static void retryGeolocation(HistoryAddressFragment historyAddressFragment) {
        historyAddressFragment.requestGeolocation();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Keeps its own reference to the row view, the same view passed to the base constructor.
         */
        public View itemView;
        public RoundCheckBox checkBox;
        public TextView descriptionView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = (RoundCheckBox) itemView.findViewById(R.id.yoda_address_recyclerView_checkbox);
            descriptionView = (TextView) itemView.findViewById(R.id.yoda_address_description_textView);
        }
    }

    /**
     * Pairs a server Item with a selected flag. onBindViewHolder draws the checkbox from this
     * flag, so the flag must be kept in step with the adapter's selectedHashes.
     */
    static class AddressItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Item item = null;
        public boolean selected = false;

        public AddressItem(Item item, boolean selected) {
            if (PatchProxy.isSupport(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c19f8dfe28162de13be71f2639514b7a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c19f8dfe28162de13be71f2639514b7a");
                return;
            }
            this.item = item;
            this.selected = selected;
        }
    }

    /**
     * Inner class, so getOuterFragment can reach the fragment for click reporting. It holds
     * selection state for both modes: selectedHashes for every selected geohash, and selectedIndex
     * for the one selected position used when maxSelect is 1.
     */
    class HistoryAddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AddressItem> addressItems;
        public ArrayList<String> selectedHashes = new ArrayList<>();
        public ResultCallback<ArrayList<String>> selectionListener = null;
        public int maxSelect = 0;
        /**
         * -1 means no selection, as checked by hasNoSelection.
         */
        public int selectedIndex = -1;
        /**
         * Theme color, read once at construction and used for checked boxes; unchecked boxes are
         * black.
         */
        public int selectedColor = UiConfig.getInstance().getThemeColor();

        public HistoryAddressAdapter(List<AddressItem> addressItems, ResultCallback<ArrayList<String>> callback) {
            if (PatchProxy.isSupport(new Object[]{HistoryAddressFragment.this, addressItems, callback}, this, changeQuickRedirect, false, "f10d07ae69421d65d4754184ea36d398", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{HistoryAddressFragment.this, addressItems, callback}, this, changeQuickRedirect, false, "f10d07ae69421d65d4754184ea36d398");
                return;
            }
            this.addressItems = addressItems;
            this.selectionListener = callback;
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5921311a4b353aa2c556b12d802c1339", 4611686018427387904L)) {
                return (AddressViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5921311a4b353aa2c556b12d802c1339");
            }
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.yoda_item_historyaddress, parent, false);
            return new AddressViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(AddressViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9c5588faee8160e6fbe85409c69b58c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9c5588faee8160e6fbe85409c69b58c7");
                return;
            }
            AddressItem addressItem = addressItems.get(position);

            holder.descriptionView.setText(addressItem.item.locationDesc);
            // Checked state and color come from the AddressItem on every bind, so a recycled row
            // is redrawn to match its current item.
            holder.checkBox.setChecked(addressItem.selected)
                    .setColor(addressItem.selected ? selectedColor : Color.BLACK);
            try {
                // The listener is replaced on every bind and captures this item and holder; the
                // position is read from the holder only when the click happens.
                holder.itemView.setOnClickListener(v -> onItemClick(this, addressItem, holder, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A click on a selected row is ignored in single-select mode and unselects the row
         * otherwise. A click on an unselected row either moves the single selection or adds to the
         * multi selection. Every change ends with selectionListener receiving selectedHashes.
         */
        public static void onItemClick(HistoryAddressAdapter adapter, AddressItem addressItem, AddressViewHolder holder, View view) {
            if (PatchProxy.isSupport(new Object[]{adapter, addressItem, holder, view}, null, changeQuickRedirect, true, "44d6d2b26d367b711485232278a3555a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{adapter, addressItem, holder, view}, null, changeQuickRedirect, true, "44d6d2b26d367b711485232278a3555a");
                return;
            }
            AnalyticsReporter.create(adapter.getOuterFragment().getReportParams("b_q40s661z")).reportClick();
            if (addressItem.selected) {  // 已选中的条目：非单选时取消选中
                if (adapter.maxSelect != 1) {
                    adapter.clearSelectedIndex();
                    addressItem.selected = false;
                    adapter.notifyItemChanged(holder.getAdapterPosition());

                    // Removal is by geohash value, so the remaining hashes keep their order.
                    adapter.selectedHashes.remove(addressItem.item.geohash);
                    adapter.selectionListener.onEvent(adapter.selectedHashes);
                }
            } else {
                if (adapter.maxSelect == 1) {  // 选中后如何限制单选
                    // The previous row at selectedIndex is unchecked and redrawn before the new
                    // row takes its place, so only one row shows as checked.
                    if (!adapter.hasNoSelection()) {
                        adapter.addressItems.get(adapter.selectedIndex).selected = false;
                        adapter.notifyItemChanged(adapter.selectedIndex);
                    }
                    adapter.selectedIndex = holder.getAdapterPosition();
                    addressItem.selected = true;
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                    adapter.selectedHashes.clear();
                    adapter.selectedHashes.add(addressItem.item.geohash);
                    adapter.selectionListener.onEvent(adapter.selectedHashes);
                } else {
                    // Example: with maxSelect 3 and three hashes held, a tap on a fourth row
                    // returns here without changing or reporting anything.
                    if (adapter.selectedHashes.size() >= adapter.maxSelect) {
                        return;
                    }
                    adapter.selectedIndex = holder.getAdapterPosition();
                    addressItem.selected = true;
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                    adapter.selectedHashes.add(addressItem.item.geohash);
                    adapter.selectionListener.onEvent(adapter.selectedHashes);
                }
                // Reached from both select branches, but not after the early return when the limit
                // is full.
                holder.descriptionView.setSelected(true);
            }
        }

        private void clearSelectedIndex() {
            selectedIndex = -1;
        }

        private boolean hasNoSelection() {
            return selectedIndex == -1;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "482e341a8fdb74b53c61e8c68fe1e2ed", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "482e341a8fdb74b53c61e8c68fe1e2ed");
            }
            // Counts the shared list, so the count reflects the fragment's changes once a notify
            // call is made.
            return addressItems.size();
        }

        public void setMaxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
        }

        private HistoryAddressFragment getOuterFragment() {
            return HistoryAddressFragment.this;
        }
    }
}
