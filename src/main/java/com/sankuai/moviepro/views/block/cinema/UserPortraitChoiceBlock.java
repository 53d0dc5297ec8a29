/*
 * Shows a filter bar of three tabs, each opening a full-width dropdown of options just below
 * itself. The first two option lists come from string-array resources, and the third is a fixed
 * distance list. A tab click highlights that tab, records it in currentTab, and opens a
 * MaskPopupWindow around its option bar. Picking an option closes the popup, which resets the tab
 * styling, then stores the index, relabels the tab and reports to the ConditionSelectedListener.
 * showOptionPopup and updateTabText both read currentTab, so it must be set before a popup opens.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;

public class UserPortraitChoiceBlock extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;

    public String[] firstOptions;
    public String[] secondOptions;
    /**
     * Fixed labels for the third tab, indexed the same way as the choices in its option bar.
     */
    public String[] distanceOptions = {"3km", "5km", "不限距离"};

    /**
     * Selected index per tab. It is handed to the option bar when the dropdown opens, and the
     * listeners compare against it so that re-picking the current option does nothing. The
     * distance tab starts at -1, which matches no entry in distanceOptions.
     */
    public int firstSelectedIndex = 1;
    public int secondSelectedIndex = 0;
    public int distanceSelectedIndex = -1;

    public FiveOptionBar firstSelector;
    public FourOptionBar secondSelector;
    public ThreeOptionBar distanceSelector;

    /**
     * Which tab's dropdown is open: 0 for first, 1 for second, 2 for distance. onClick sets it,
     * and the popup and relabel code branch on it.
     */
    public int currentTab = 0;
    public MaskPopupWindow dropdownPopup;
    public FiveOptionBar.OptionSelectedListener firstListener;
    public FourOptionBar.OptionSelectedListener secondListener;
    public ThreeOptionBar.OptionSelectedListener distanceListener;

    public int page;
    /**
     * Saved by the three-argument constructor before init runs, because init needs it to build the
     * three option bars.
     */
    public Context context;

    public UserPortraitChoiceBlock(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, which calls init, so the views are already
        // inflated and bound by the time this check runs.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15109677)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15109677);
            return;
        }
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9184374)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9184374);
            return;
        }
        // These are the same ids that onClick switches on to tell which tab was tapped.
        firstTab = view.findViewById(R.id.bo1);
        secondTab = view.findViewById(R.id.uo);
        thirdTab = view.findViewById(R.id.y4);

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4912285)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4912285);
            return;
        }
        // In each case, currentTab is assigned before showOptionPopup, because that method, and
        // later updateTabText, pick the selector and option array from it. Each tab passes its own
        // options and stored index, so the dropdown opens on the current choice.
        switch (view.getId()) {
            case R.id.bo1:
                setTypesState(1);
                currentTab = 0;

                showOptionPopup(view, firstOptions, firstSelectedIndex);
                onFirstTabClick();
                break;
            case R.id.uo:
                setTypesState(2);
                currentTab = 1;

                showOptionPopup(view, secondOptions, secondSelectedIndex);
                onSecondTabClick();
                break;
            case R.id.y4:
                setTypesState(3);
                currentTab = 2;

                showOptionPopup(view, distanceOptions, distanceSelectedIndex);
                onDistanceTabClick();
                break;
            default:
        }

    }

    public final void onSecondTabClick() {
    }

    public final void onFirstTabClick() {
    }

    public final void onDistanceTabClick() {
    }

    public final void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15306661)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15306661);
            return;
        }
        // All three listeners share one shape. They dismiss first, which fires the popup's dismiss
        // listener and resets every tab's style, and then act only if the index changed. The
        // stored index and tab text are updated even without a conditionListener; only the outward
        // callbacks are skipped when it is null.
        distanceListener = new ThreeOptionBar.OptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                dropdownPopup.dismiss();
                if (distanceSelectedIndex != index) {
                    distanceSelectedIndex = index;
                    // updateTabText picks the array from currentTab, which onClick set to 2 when
                    // this dropdown was opened.
                    updateTabText(index);
                    if (conditionListener == null) {
                        return;
                    }
                    conditionListener.onDistanceOptionSelected(index);
                    notifyDistanceChanged(index);
                }
            }
        };

        firstListener = new FiveOptionBar.OptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                dropdownPopup.dismiss();
                if (firstSelectedIndex != index) {
                    firstSelectedIndex = index;
                    updateTabText(index);
                    if (conditionListener == null) {
                        return;
                    }
                    conditionListener.onFirstOptionSelected(index);
                    notifyFirstChanged(index);
                }

            }
        };

        secondListener = new FourOptionBar.OptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                dropdownPopup.dismiss();
                if (secondSelectedIndex != index) {
                    secondSelectedIndex = index;
                    updateTabText(index);
                    if (conditionListener == null) {
                        return;
                    }
                    conditionListener.onSecondOptionSelected(index);
                    notifySecondChanged(index);
                }
            }
        };
    }


    // 0 resets all tabs, 1-3 highlight the opened tab, any other value grays all tabs out
    private void setTypesState(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 10929273)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 10929273);
            return;
        }
        switch (type) {
            case 0:
                // Only the right-hand drawable changes. In cases 1 to 3, the tab whose dropdown is
                // open gets the pick-up icon and the other two keep the open icon.
                firstTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                secondTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                thirdTab.setCompoundDrawables(null, null, getOpenIcon(), null);

                firstTab.setTextColor(getResources().getColor(R.color.hl));
                secondTab.setTextColor(getResources().getColor(R.color.hl));
                thirdTab.setTextColor(getResources().getColor(R.color.hl));
                break;
            case 1:
                firstTab.setCompoundDrawables(null, null, getPickUpIcon(), null);
                secondTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                thirdTab.setCompoundDrawables(null, null, getOpenIcon(), null);

                firstTab.setTextColor(getResources().getColor(R.color.jz));
                secondTab.setTextColor(getResources().getColor(R.color.hl));
                thirdTab.setTextColor(getResources().getColor(R.color.hl));
                break;
            case 2:
                firstTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                secondTab.setCompoundDrawables(null, null, getPickUpIcon(), null);
                thirdTab.setCompoundDrawables(null, null, getOpenIcon(), null);

                firstTab.setTextColor(getResources().getColor(R.color.hl));
                secondTab.setTextColor(getResources().getColor(R.color.jz));
                thirdTab.setTextColor(getResources().getColor(R.color.hl));
                break;
            case 3:
                firstTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                secondTab.setCompoundDrawables(null, null, getOpenIcon(), null);
                thirdTab.setCompoundDrawables(null, null, getPickUpIcon(), null);

                firstTab.setTextColor(getResources().getColor(R.color.hl));
                secondTab.setTextColor(getResources().getColor(R.color.hl));
                thirdTab.setTextColor(getResources().getColor(R.color.jz));
                break;
            default:
                // disableTabs passes 4 to reach this branch, which gives all three tabs the gray
                // icon.
                firstTab.setCompoundDrawables(null, null, getOpenIconGray(), null);
                secondTab.setCompoundDrawables(null, null, getOpenIconGray(), null);
                thirdTab.setCompoundDrawables(null, null, getOpenIconGray(), null);

                firstTab.setTextColor(getResources().getColor(R.color.j_));
                secondTab.setTextColor(getResources().getColor(R.color.j_));
                thirdTab.setTextColor(getResources().getColor(R.color.j_));
        }
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6597199)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6597199);
            return;
        }
        // The layout must be inflated and the tabs bound before the click listeners are attached
        // to them.
        bindViews(inflate(getContext(), R.layout.abs, this));
        firstOptions = getResources().getStringArray(R.array.t);
        secondOptions = getResources().getStringArray(R.array.s);
        firstTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        distanceSelector = new ThreeOptionBar(context);
        firstSelector = new FiveOptionBar(context);
        secondSelector = new FourOptionBar(context);
        // initListeners must run before setSelectedListener; otherwise the three listener fields
        // would still be null when handed to the option bars.
        initListeners();
        distanceSelector.setSelectedListener(distanceListener);
        firstSelector.setSelectedListener(firstListener);
        secondSelector.setSelectedListener(secondListener);
    }

    public void enableTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8689885)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8689885);
            return;
        }
        // While a dropdown is showing, the tabs are left alone so the open tab keeps its
        // highlight. Closing the popup resets them anyway through its dismiss listener.
        if (dropdownPopup != null && dropdownPopup.isShowing()) {
            return;
        }

        // setTypesState(0) already applies the normal icons and text color. Clickability is
        // restored separately because disableTabs turned it off.
        setTypesState(0);
        firstTab.setClickable(true);
        secondTab.setClickable(true);
        thirdTab.setClickable(true);

        firstTab.setTextColor(getResources().getColor(R.color.hl));
        secondTab.setTextColor(getResources().getColor(R.color.hl));
        thirdTab.setTextColor(getResources().getColor(R.color.hl));

    }

    public void disableTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6410929)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6410929);
            return;
        }
        // Clicks are switched off on top of the gray styling, so onClick cannot open a dropdown
        // until enableTabs runs.
        setTypesState(4);
        firstTab.setClickable(false);
        secondTab.setClickable(false);
        thirdTab.setClickable(false);

        firstTab.setTextColor(getResources().getColor(R.color.j_));
        secondTab.setTextColor(getResources().getColor(R.color.j_));
        thirdTab.setTextColor(getResources().getColor(R.color.j_));
    }

    public final void showOptionPopup(View anchor, String options[], int index) {
        if (PatchProxy.isSupport(new Object[]{anchor, options, index}, this, changeQuickRedirect, 9458390)) {
            PatchProxy.accessDispatch(new Object[]{anchor, options, index}, this, changeQuickRedirect, 9458390);
            return;
        }
        // A fresh MaskPopupWindow wraps the selector for currentTab on every open, screen-wide and
        // as tall as its content. The selector is then given the options and the stored index to
        // mark.
        if (currentTab == 0) {
            dropdownPopup = new MaskPopupWindow(firstSelector, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            firstSelector.bindOptions(options, index);
        } else if (currentTab == 1) {
            dropdownPopup = new MaskPopupWindow(secondSelector, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            secondSelector.bindOptions(options, index);
        } else if (currentTab == 2) {
            dropdownPopup = new MaskPopupWindow(distanceSelector, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            distanceSelector.bindOptions(options, index);
        }
        // A focusable PopupWindow receives key events, so the Back key can close it.
        dropdownPopup.setFocusable(true);
        dropdownPopup.setMaskColor(Color.parseColor("#a0000000"));
        dropdownPopup.resetBounds();
        // However the popup closes, by a choice or otherwise, this listener returns every tab to
        // its normal style.
        dropdownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTypesState(0);
            }
        });

        // Places the popup just under the tab. getLocationInWindow gives the tab's top-left
        // corner, and adding its height to y means a tab at (0, 200) that is 44px tall puts the
        // popup's top at 244.
        int[] position = new int[2];
        anchor.getLocationInWindow(position);
        dropdownPopup.updateAnchorBottom(anchor);
        dropdownPopup.showAtLocation(anchor, Gravity.TOP, position[0], position[1] + anchor.getHeight());

    }

    public final void updateTabText(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 12190374)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 12190374);
            return;
        }
        // index must be valid for the array of the tab named by currentTab. It comes from the
        // option bar that was bound to that same array.
        if (currentTab == 0) {
            firstTab.setText(firstOptions[index]);
        } else if (currentTab == 1) {
            secondTab.setText(secondOptions[index]);
        } else if (currentTab == 2) {
            thirdTab.setText(distanceOptions[index]);
        }
    }

    private Drawable getOpenIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10806113)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10806113);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.a55);
        // setCompoundDrawables draws using the drawable's own bounds, so each icon getter sets
        // them to its minimum size. Without this, the icon would have empty bounds and would not
        // show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private Drawable getOpenIconGray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4592996)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4592996);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.z4);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private Drawable getPickUpIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5486673)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5486673);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.x3);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Receives only changed choices. While it is null, selections still update the stored index
     * and tab text but report nothing.
     */
    public ConditionSelectedListener conditionListener;

    public void setConditionSelectedListener(ConditionSelectedListener listener) {
            conditionListener = listener;
    }

    /**
     * Each callback receives the index into that tab's option array.
     */
    public interface ConditionSelectedListener {
        void onFirstOptionSelected(int index);
        void onSecondOptionSelected(int index);
        void onDistanceOptionSelected(int index);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public final void notifySecondChanged(int index) {
    }

    public final void notifyDistanceChanged(int index) {
    }

    public final void notifyFirstChanged(int index) {
    }

    public UserPortraitChoiceBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 6728596)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 6728596);
            return;
        }
        // context is stored before init because init reads this field to build the three option
        // bars.
        this.context = context;
        init();
    }

}
