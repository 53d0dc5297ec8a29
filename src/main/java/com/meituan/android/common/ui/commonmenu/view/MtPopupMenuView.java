/*
 * Builds the popup menu's content view by inflating its layout into itself, then fills and
 * restyles it for one of three styles each time updateView is called. Style one shows only the
 * item list, style two adds a top title, and style three also adds a close button and an extra
 * bottom item. Every update creates a new PopupListAdapter for the rows. Any click on a list row,
 * the close button or the bottom item goes first to the PopupViewClickListener and then to the
 * dismiss listener, each only if it is set. setArrowLocation moves the visible arrow sideways to
 * line up with an anchor position.
 */
package com.meituan.android.common.ui.commonmenu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.commonmenu.adapter.PopupListAdapter;
import com.meituan.android.common.ui.commonmenu.listener.PullDownMenuDismissListener;
import com.meituan.android.common.ui.commonmenu.model.PopupMenuData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 菜单列表（三种样式，标题，菜单）**/
public class MtPopupMenuView extends LinearLayout {

    /**
     * The constructor, initView, updateView and setArrowLocation check this hook; when
     * PatchProxy.isSupport returns true, the call goes to accessDispatch and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PopupViewClickListener popupViewClickListener;
    public Context context;
    public View anchorView;//锚点view
    /**
     * Set only through setPullDownDismissListener and may stay null; each click handler checks it
     * before calling onDismiss.
     */
    public PullDownMenuDismissListener mDismissListener;

    //VIEW
    public RelativeLayout popupTopLayout;
    public LinearLayout popupViewLayout;

    public ImageView topArrowView;//上箭头,在最上面
    public ImageView bottomArrowView;//下箭头，在最下面

    public TextView titleTextView;//标题
    public View closeView;//关闭
    public LinearLayout specialLayout;
    public TextView specialItemTextView;//特殊的item
    public ListView popupListView;//菜单
    /**
     * Records the last value passed to updateView; the arrow branch in that method reads the
     * parameter, not this field.
     */
    public  boolean isShowTopArrow;//是否显示箭头
    /**
     * Style codes passed to updateView and from there to PopupListAdapter as its show mode;
     * NO_TYPE or any other unlisted value matches no case, so the views keep their earlier
     * visibility and size.
     */
    public static final int NO_TYPE =  0;
    public static final int POPUP_TYPE_ONE = 1;
    public static final int POPUP_TYPE_TWO = 2;
    public static final int POPUP_TYPE_THREE = 3;
    /**
     * Row counts above which the list stops wrapping its content and takes its style's fixed
     * maximum height: five rows for style one and four for the others.
     */
    public static final int TYPE_ONE_MAX_LIST_ITEM_NUM = 5;
    public static final int TYPE_TWO_MAX_LIST_ITEM_NUM = 4;
    public static final int TYPE_THREE_MAX_LIST_ITEM_NUM = 4;

    /**
     * initView runs here, so the child view fields are set once the constructor returns, unless
     * the call was dispatched through PatchProxy.
     */
    public MtPopupMenuView(Context context, View anchorView, PopupViewClickListener popupViewClickListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, anchorView, popupViewClickListener}, this, changeQuickRedirect, false, "ce54b51fdffee64142f14aa318559214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, anchorView, popupViewClickListener}, this, changeQuickRedirect, false, "ce54b51fdffee64142f14aa318559214");
        } else {
            this.context = context;
            this.anchorView = anchorView;
            this.popupViewClickListener = popupViewClickListener;
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b8bb2a411d03d25420f56f581331e86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b8bb2a411d03d25420f56f581331e86");
            return;
        }
        // Because this view is the root, the inflated views become its children, which is why the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.commonui_popup_menu_layout, this);
        popupViewLayout = (LinearLayout) MtPopupMenuView.this.findViewById(R.id.popup_menu_total_layout);
        topArrowView = (ImageView) MtPopupMenuView.this.findViewById(R.id.popup_menu_top_arrow);
        bottomArrowView = (ImageView) MtPopupMenuView.this.findViewById(R.id.popup_menu_bottom_arrow);
        popupTopLayout = (RelativeLayout) MtPopupMenuView.this.findViewById(R.id.popup_menu_top_layout);
        specialLayout = (LinearLayout) MtPopupMenuView.this.findViewById(R.id.popup_menu_special_layout);
        closeView = MtPopupMenuView.this.findViewById(R.id.popup_menu_top_close);
        // The click callback runs before the dismiss listener, the same order used for the bottom
        // item and the list rows.
        closeView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (popupViewClickListener != null) {
                    popupViewClickListener.onCloseButtonClick();
                }
                if (MtPopupMenuView.this.mDismissListener != null) {
                    MtPopupMenuView.this.mDismissListener.onDismiss();
                }
            }
        });
        titleTextView = (TextView) MtPopupMenuView.this.findViewById(R.id.popup_menu_top_title);
        popupListView = (ListView) MtPopupMenuView.this.findViewById(R.id.popup_menu_detail_list);
        specialItemTextView = (TextView) MtPopupMenuView.this.findViewById(R.id.popup_menu_special_item);
        specialItemTextView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (popupViewClickListener != null) {
                    popupViewClickListener.onSpecialItemClick();
                }
                if (MtPopupMenuView.this.mDismissListener != null) {
                    MtPopupMenuView.this.mDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * 更新PopupView内容
     * @param popupMenuData
     * @param popupType
     * @param isShowTopArrow 是否显示箭头
     * @param isArrowOnTop 箭头是否在上边
     */
    public void updateView(final PopupMenuData popupMenuData, int popupType, boolean isShowTopArrow, boolean isArrowOnTop) {
        if (PatchProxy.isSupport(new Object[]{popupMenuData, new Integer(popupType), new Byte(isShowTopArrow ? (byte) 1 : (byte) 0), new Byte(isArrowOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46182811a5659c275004d3b39a248496", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{popupMenuData, new Integer(popupType), new Byte(isShowTopArrow ? (byte) 1 : (byte) 0), new Byte(isArrowOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46182811a5659c275004d3b39a248496");
            return;
        }
        this.isShowTopArrow = isShowTopArrow;
        // Each case sets the visibility of the top bar, close button, list and bottom item,
        // because the same view can be updated again with a different style.
        switch (popupType) {
            case POPUP_TYPE_ONE: {
                popupTopLayout.setVisibility(View.GONE);
                popupListView.setVisibility(View.VISIBLE);
                specialLayout.setVisibility(View.GONE);
                // popupMenuData and its list must not be null in any of the three styles.
                int count = popupMenuData.list.size();
                // A list over its style's limit gets a fixed maximum height from resources;
                // otherwise it wraps its rows. For example, six rows in style one exceed the limit
                // of five and get max_height1, while five rows wrap.
                popupListView.getLayoutParams().height =  (count > TYPE_ONE_MAX_LIST_ITEM_NUM) ? context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_listview_max_height1): (ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams popupViewLayoutLayoutParams = (LinearLayout.LayoutParams) popupViewLayout.getLayoutParams();
                // Style one uses its own width, and styles two and three share the type2 width.
                popupViewLayoutLayoutParams.width =  context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type1);
                break;
            }
            case POPUP_TYPE_TWO: {
                popupTopLayout.setVisibility(View.VISIBLE);
                // Style two hides the close button that style three shows; the top bar is shared,
                // so this has to be reset on each update.
                closeView.setVisibility(View.GONE);
                popupListView.setVisibility(View.VISIBLE);
                specialLayout.setVisibility(View.GONE);
                titleTextView.setText(popupMenuData.topTitle);
                int count = popupMenuData.list.size();
                popupListView.getLayoutParams().height =  (count > TYPE_TWO_MAX_LIST_ITEM_NUM) ? context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_listview_max_height2): (ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams popupViewLayoutLayoutParams2 = (LinearLayout.LayoutParams) popupViewLayout.getLayoutParams();
                popupViewLayoutLayoutParams2.width =  context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2);
                break;
            }
            case POPUP_TYPE_THREE:{ //同type2,另外显示关闭按钮和底部按钮
                popupTopLayout.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
                popupListView.setVisibility(View.VISIBLE);
                specialLayout.setVisibility(View.VISIBLE);
                titleTextView.setText(popupMenuData.topTitle);
                specialItemTextView.setText(popupMenuData.specialItem);
                int count = popupMenuData.list.size();
                popupListView.getLayoutParams().height =  (count > TYPE_THREE_MAX_LIST_ITEM_NUM) ? context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_listview_max_height3): (ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams popupViewLayoutLayoutParams3 = (LinearLayout.LayoutParams) popupViewLayout.getLayoutParams();
                popupViewLayoutLayoutParams3.width =  context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2);
                break;
            }

        }
        // The style is passed on so the rows get matching divider margins and backgrounds.
        PopupListAdapter popupListAdapter = new PopupListAdapter(context, popupMenuData.list, popupType);
        popupListView.setAdapter(popupListAdapter);

        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupViewClickListener != null) {
                    // The position indexes the list captured from this update's popupMenuData, the
                    // same list the adapter shows, so the callback gets the item of the clicked
                    // row.
                    popupViewClickListener.onListItemClick(popupMenuData.list.get(position), position);
                }
                if (MtPopupMenuView.this.mDismissListener != null) {
                    MtPopupMenuView.this.mDismissListener.onDismiss();
                }
            }

        });
        // When arrows are shown, isArrowOnTop picks the top or the bottom arrow and hides the
        // other, so after this call at most one arrow is visible.
        if (isShowTopArrow) {
            if (isArrowOnTop) {//箭头在上
                topArrowView.setVisibility(View.VISIBLE);
                bottomArrowView.setVisibility(View.GONE);
            } else {//箭头在下
                topArrowView.setVisibility(View.GONE);
                bottomArrowView.setVisibility(View.VISIBLE);
            }
        } else {
            topArrowView.setVisibility(View.GONE);
            bottomArrowView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新箭头位置
     * @param anchorViewLocation
     * @param contentViewWidth
     * @param isArrowOnTop 箭头是否在上边
     */
    public void setArrowLocation(int anchorViewLocation, int contentViewWidth, boolean isArrowOnTop) {
        if (PatchProxy.isSupport(new Object[]{anchorViewLocation, contentViewWidth, new Byte(isArrowOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1e1e4d99836e877ea109cfcbecb81ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorViewLocation, contentViewWidth, new Byte(isArrowOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1e1e4d99836e877ea109cfcbecb81ce");
            return;
        }
        int leftBorder = context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width);
        // The left margin is the anchor position minus the content width minus the arrow width.
        // For example, an anchor at 600 px, a content width of 400 px and an arrow width of 20 px
        // give a margin of 180 px; the result goes negative when the content width plus the arrow
        // width exceeds the anchor position.
        int leftMargin = anchorViewLocation - contentViewWidth - leftBorder;
        // This is LinearLayout's nested LayoutParams, inherited by this view; it replaces the
        // arrow's params with wrap-content sizes.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        // Only the arrow on the given side moves; the other keeps its params.
        if (isArrowOnTop) {
            topArrowView.setLayoutParams(layoutParams);
        } else {
            bottomArrowView.setLayoutParams(layoutParams);
        }
    }

    /**
     *PopupMenuView点击回调
     */
    public  interface PopupViewClickListener {
        /**列表Item的回调点击列表(除去最下面特殊的title)*/
        void onListItemClick(PopupMenuData.PopupMenuListItemModel item, int position);

        /**点击popupview的关闭(X)按钮**/
        void onCloseButtonClick();
        /**点击PopupView最下面的特殊的title**/
        void onSpecialItemClick();
    }

    /**
     * Can be set before or after updateView, because the click handlers read the field when a
     * click happens; passing null stops the onDismiss calls.
     */
    public void setPullDownDismissListener(PullDownMenuDismissListener listener) {
        this.mDismissListener = listener;
    }
}
