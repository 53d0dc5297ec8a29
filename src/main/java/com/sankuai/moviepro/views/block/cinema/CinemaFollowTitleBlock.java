/*
 * Builds a horizontal row of filter items for a cinema list header from a list of CinemaInitConfig
 * entries and opens a shared option popup under whichever item is tapped. setData builds the row:
 * for each config, createItemView makes either a text item or a sale toggle button. Text items
 * record themselves in itemViewMap and route clicks through performItemClick to the listener
 * registered for their dataType. showConditionPopup lazily builds one popup around the single
 * conditionView, reloads it when a different config is tapped, and replays the selected condition.
 * Every method guarded by PatchProxy.isSupport hands the call to accessDispatch and skips its own
 * body when that check passes.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.ContentList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.fragments.cinema.CinemaOptionListView;

import java.util.HashMap;
import java.util.List;

public class CinemaFollowTitleBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean pullRefreshing;
    /**
     * Listeners keyed by an item's dataType, not by its position; setItemClickListener replaces
     * any earlier listener for the same key.
     */
    public HashMap<Integer, View.OnClickListener> clickListeners;
    /**
     * Text views keyed by dataType; if two configs share a dataType, the later one overwrites the
     * earlier entry.
     */
    public HashMap<Integer, View> itemViewMap;
    public MaskPopupWindow popupWindow;
    public CinemaOptionListView conditionView;
    public SaleSelectButton saleSelectButton;

    /**
     * When 2, the city item shows the saved rank city name instead of the national default.
     */
    public int sourceType;
    /**
     * Config currently loaded into conditionView; compared by reference in showConditionPopup so
     * the option list is only rebuilt when a different config is tapped.
     */
    public CinemaInitConfig config;

    public CinemaFollowTitleBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2019250)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2019250);
            return;
        }
        this.pullRefreshing = false;
        this.clickListeners = new HashMap<>();
        this.itemViewMap = new HashMap<>();
        initView();
    }

    /**
     * Called from each text item's click lambda; a tag with no registered listener makes the click
     * a no-op.
     */
    private void performItemClick(int tag, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tag), view}, this, changeQuickRedirect, 16684793)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tag), view}, this, changeQuickRedirect, 16684793);
        } else if (this.clickListeners.get(Integer.valueOf(tag)) != null) {
            this.clickListeners.get(Integer.valueOf(tag)).onClick(view);
        }
    }

    /**
     * Replays a click on the option view stored under conditionKey so the popup opens with that
     * option selected; an empty key or an unknown key changes nothing.
     */
    private void setSortConditionPopupViewStatus(String conditionKey) {
        if (PatchProxy.isSupport(new Object[]{conditionKey}, this, changeQuickRedirect, 11714387)) {
            PatchProxy.accessDispatch(new Object[]{conditionKey}, this, changeQuickRedirect, 11714387);
            return;
        }
        if (TextUtils.isEmpty(conditionKey)) {
            return;
        }
        CinemaOptionListView cinemaOptionListView = this.conditionView;
        if (cinemaOptionListView != null) {
            View view = cinemaOptionListView.getItemViewMap().get(conditionKey);
            if (view != null) {
                // The view carries a false tag only while this synthetic click runs; resetting it
                // to null afterward means later user clicks see a null tag instead.
                view.setTag(false);
                view.performClick();
                view.setTag(null);
            }
        }
    }

    /**
     * Returns the inflated text item for type 1, a new SaleSelectButton for type 2, and null for
     * any other type; tag is the config's dataType and picks the initial label.
     */
    public final View createItemView(int type, int tag, int listCount, int index, CinemaInitConfig config) {
        Object[] objArr = {new Integer(type), new Integer(tag), new Integer(listCount), new Integer(index), config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3262299)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3262299);
        }
        View itemView = null;
        if (type == 1) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.hi, null);
            DrawableTextView dtv = (DrawableTextView) itemView.findViewById(R.id.bsr);
            dtv.setTag(config);
            this.itemViewMap.put(Integer.valueOf(tag), dtv);
            // In a three-item row the middle item (index 1) is centred. Gravity 17 is CENTER, that
            // is CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16. Other items get 10dp of right padding
            // unless they are the last item.
            if (listCount != 3 || index != 1) {
                // Padding example: with four items, indexes 0 to 2 get 10dp right padding and
                // index 3 gets none; with three items, index 0 is padded, 1 is centred and 2 gets
                // none.
                if (index != listCount - 1) {
                    itemView.setPadding(0, 0, DensityUtils.dp2px(10.0f), 0);
                }
            } else {
                ((LinearLayout) itemView).setGravity(Gravity.CENTER);
            }
            // The lambda captures tag, so the click is routed by dataType even if the row is
            // rebuilt in a different order.
            dtv.setOnClickListener(view -> performItemClick(tag, view));
            switch (tag) {
                case 0:
                    // Shows the listShowName of the first entry flagged isDefault; with no default
                    // entry or an empty list the layout's own text is kept.
                    List<ContentList> lists = config.contentList;
                    if (!ListUtils.isEmpty(lists)) {
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).isDefault) {
                                dtv.setText(lists.get(i).listShowName);
                                return itemView;
                            }
                        }
                        return itemView;
                    }
                    return itemView;
                case 1:
                case 3:
                    // Reads the saved city name with a fallback, so a missing preference still
                    // yields the same text as the non-2 branch.
                    dtv.setText(this.sourceType == 2 ? SharedPrefUtils.getString("data_set", "rank_city_name", "全国") : "全国");
                    return itemView;
                case 2:
                case 4:
                    dtv.setText("影投/院线");
                    return itemView;
            }
        } else if (type != 2) {
            return null;
        } else {
            // Each type-2 item replaces the saleSelectButton field, so getSaleSelectButton and
            // setSaleSelectListener act on the last one built.
            this.saleSelectButton = new SaleSelectButton(getContext());
            this.saleSelectButton.updateState(config.contentObject.isSelected, true);
            this.saleSelectButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            itemView = this.saleSelectButton;
            Button button = (Button) this.saleSelectButton.findViewById(R.id.lt);
            LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
            // Pins the button 12dp from the top instead of centring it, while the text view fills
            // the height and centres its text vertically.
            buttonLayoutParams.setMargins(0, DensityUtils.dp2px(12.0f), 0, 0);
            buttonLayoutParams.gravity = Gravity.TOP;
            TextView textView = (TextView) this.saleSelectButton.findViewById(R.id.c4w);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setGravity(Gravity.CENTER_VERTICAL);
            ((SaleSelectButton) itemView).setTag(config);
            return itemView;
        }
        // Reached for a type-1 item whose tag matches no case; it is returned with the layout's
        // own text.
        return itemView;
    }

    /**
     * Shared by both constructors; creates the one conditionView that every item's popup reuses.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12743450)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12743450);
            return;
        }
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.un);
        setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), 0);
        this.conditionView = new CinemaOptionListView(getContext());
    }

    public void showConditionPopup(View contentView, CinemaOptionListView.ContentSelectListener listener, String conditionKey) {
        if (PatchProxy.isSupport(new Object[]{contentView, listener, conditionKey}, this, changeQuickRedirect, 1465159)) {
            PatchProxy.accessDispatch(new Object[]{contentView, listener, conditionKey}, this, changeQuickRedirect, 1465159);
            return;
        }
        // Taps are ignored while a pull-to-refresh is in progress, as set through
        // setPullRefreshing.
        if (!this.pullRefreshing) {
            // The popup is built only on the first call; the listener passed then is the only one
            // ever given to conditionView, and later listener arguments are not used.
            if (this.popupWindow == null) {
                // Full screen width with a height of -2, which is
                // ViewGroup.LayoutParams.WRAP_CONTENT.
                this.popupWindow = new MaskPopupWindow(this.conditionView, DensityUtils.getScreenWidth(), -2);
                this.popupWindow.setFocusable(true);
                this.popupWindow.setMaskColor(Color.parseColor("#a0000000"));
                this.popupWindow.resetBounds();
                this.popupWindow.setOnDismissListener(() -> onPopupDismiss());
                this.conditionView.setChoiceConditionWindow(this.popupWindow);
                this.conditionView.setRequestKeyListener(listener);
            }
            // Only a CinemaInitConfig tag that differs from the loaded one triggers setData, so
            // reopening the same item keeps the option list's current state.
            if ((contentView.getTag() instanceof CinemaInitConfig) && this.config != contentView.getTag()) {
                this.config = (CinemaInitConfig) contentView.getTag();
                this.conditionView.setData(this.config);
            }
            // Runs after any data reload so the replayed click hits the freshly built option
            // views.
            setSortConditionPopupViewStatus(conditionKey);
            int[] locations = new int[2];
            contentView.getLocationInWindow(locations);
            this.popupWindow.updateAnchorBottom(contentView);
            // Places the popup directly under the anchor: x is the anchor's left edge in the
            // window, y is its top plus its height.
            this.popupWindow.showAtLocation(contentView, Gravity.TOP, locations[0], locations[1] + contentView.getHeight());
        }
    }

    // Dismiss hook of the condition popup; it does nothing beyond the patch entry point.
    public static void onPopupDismiss() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 5570412)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 5570412);
        }
    }

    /**
     * A null or empty list leaves the current row untouched; otherwise all children are rebuilt in
     * list order.
     */
    public void setData(List<CinemaInitConfig> topConfigs) {
        if (PatchProxy.isSupport(new Object[]{topConfigs}, this, changeQuickRedirect, 9228116)) {
            PatchProxy.accessDispatch(new Object[]{topConfigs}, this, changeQuickRedirect, 9228116);
        } else if (!ListUtils.isEmpty(topConfigs)) {
            removeAllViews();
            int size = topConfigs.size();
            for (int i = 0; i < size; i++) {
                CinemaInitConfig config = topConfigs.get(i);
                // config.type chooses the kind of view and dataType becomes its tag;
                // createItemView returns null for any type other than 1 or 2.
                View view = createItemView(config.type, topConfigs.get(i).dataType, size, i, config);
                // Tags the returned root view with its config, so showConditionPopup can read the
                // config from the tapped view.
                view.setTag(config);
                // Every child gets weight 1 and the same layout params, so the items split the
                // row's width equally.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                addView(view);
            }
        }
    }

    public CinemaFollowTitleBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 73391)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 73391);
            return;
        }
        this.pullRefreshing = false;
        this.clickListeners = new HashMap<>();
        this.itemViewMap = new HashMap<>();
        initView();
    }

    public HashMap<Integer, View> getItemViewMap() {
        return this.itemViewMap;
    }

    public SaleSelectButton getSaleSelectButton() {
        return this.saleSelectButton;
    }

    public void setItemClickListener(View.OnClickListener listener, int tag) {
        if (PatchProxy.isSupport(new Object[]{listener, new Integer(tag)}, this, changeQuickRedirect, 3060543)) {
            PatchProxy.accessDispatch(new Object[]{listener, new Integer(tag)}, this, changeQuickRedirect, 3060543);
        } else {
            this.clickListeners.put(Integer.valueOf(tag), listener);
        }
    }

    public void setPullRefreshing(boolean pullRefreshing) {
        this.pullRefreshing = pullRefreshing;
    }

    /**
     * Acts on the button built by the last type-2 item in setData, so setData must have produced
     * one first.
     */
    public void setSaleSelectListener(SaleSelectButton.ToggleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 16055173)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 16055173);
        } else {
            this.saleSelectButton.setListener(listener);
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Maps tab types 0 to 3 to fixed tracking tags; any other value yields an empty string.
     */
    public static String getTypeTag(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, 14143324)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, 14143324);
        }
        switch (type) {
            case 0:
                return "c_sff5f9l";
            case 1:
                return "c_vjywotl";
            case 2:
                return "c_65m90nn";
            case 3:
                return "c_lvbgd5a";
            default:
                return "";
        }
    }

    /**
     * Sends a click event for the tab's tracking tag with is_positive set to 1 or 0; the boolean
     * is also boxed as a Byte for the isSupport check.
     */
    public static void reportPositiveStatus(int tabType, boolean isPositive) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType), new Byte(isPositive ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 9468549)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabType), new Byte(isPositive ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 9468549);
        } else {
            EventTracker.writeClickWithArgs(getTypeTag(tabType), "b_moviepro_lomru1wt_mc", "is_positive", isPositive ? 1 : 0);
        }
    }
}
