/*
 * Binds a list of popup menu items to ListView rows, each row showing an optional icon, a title
 * and a divider below it. The menu view creates it with the item list and a show mode equal to one
 * of MtPopupMenuView's POPUP_TYPE constants, and setData can swap the list later. getView reuses
 * recycled rows through a ViewHolder stored in the row's tag. It then sets the visibility, divider
 * margins and background again for each item, so a recycled row does not keep the look of the item
 * it showed before.
 */
package com.meituan.android.common.ui.commonmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.commonmenu.model.PopupMenuData;
import com.meituan.android.common.ui.commonmenu.view.MtPopupMenuView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    /**
     * When PatchProxy.isSupport returns true for this hook, the constructor or setData passes its
     * arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<PopupMenuData.PopupMenuListItemModel> menuList;
    /**
     * Compared with MtPopupMenuView.POPUP_TYPE_ONE, TWO and THREE in getView to choose divider
     * margins and row backgrounds; any other value gets the side margins but leaves the row's
     * background as it was.
     */
    public int showMode;

    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView iconDrawable;   // 小图标
        public TextView nameTextView;  // 选项名字
        public View dividerView;         // 分割线
        public LinearLayout viewLayout;
        public ViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{PopupListAdapter.this, view}, this, ViewHolder.changeQuickRedirect, false, "c589596a650beb5dc271f87cc85566d1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{PopupListAdapter.this, view}, this, ViewHolder.changeQuickRedirect, false, "c589596a650beb5dc271f87cc85566d1");
                return;
            }
            iconDrawable = (ImageView) view.findViewById(R.id.popup_menu_list_img);
            nameTextView = (TextView) view.findViewById(R.id.popup_menu_list_name);
            dividerView = view.findViewById(R.id.popup_menu_list_divider);
            viewLayout = (LinearLayout) view.findViewById(R.id.popup_menu_list_item_layout);
        }
    }

    /**
     * Keeps the given list reference as is, so later changes to that list appear the next time the
     * ListView rebuilds its rows.
     */
    public PopupListAdapter(Context context, List<PopupMenuData.PopupMenuListItemModel> list, int showMode) {
        if (PatchProxy.isSupport(new Object[]{context, list, showMode}, this, changeQuickRedirect, false, "a03c2b50317039a85fab8546cb611738", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, list, showMode}, this, changeQuickRedirect, false, "a03c2b50317039a85fab8546cb611738");
        } else {
            this.context = context;
            this.menuList = list;
            this.showMode = showMode;
        }
    }

    /**
     * notifyDataSetChanged makes the ListView call getCount and getView again; null is accepted
     * and shows no rows, because getCount then returns 0.
     */
    public void setData(List<PopupMenuData.PopupMenuListItemModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ae496be5fb687bfc2a35b8bb61050a0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ae496be5fb687bfc2a35b8bb61050a0b");
        } else {
            this.menuList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return menuList == null ? 0 : menuList.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns null instead of throwing when the list is null or the index is at or past its
        // end; getView treats that null as an empty row.
        return menuList != null && i < menuList.size() ? menuList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                        R.layout.commonui_popup_menu_list_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        PopupMenuData.PopupMenuListItemModel data = (PopupMenuData.PopupMenuListItemModel) getItem(position);
        if (data == null) { // 无数据，不显示分割线
            viewHolder.nameTextView.setVisibility(View.GONE);
            viewHolder.iconDrawable.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.GONE);

        } else {
            viewHolder.nameTextView.setVisibility(View.VISIBLE);
            // Made visible first so that a row recycled from an empty slot shows again; the icon
            // is hidden again just below if the item has no drawable.
            viewHolder.iconDrawable.setVisibility(View.VISIBLE);
            viewHolder.nameTextView.setText(data.title);
            if (data.drawable == null) {
                viewHolder.iconDrawable.setVisibility(View.GONE);
            } else {
                viewHolder.iconDrawable.setVisibility(View.VISIBLE);
                viewHolder.iconDrawable.setImageDrawable(data.drawable);
            }
            if (showMode == MtPopupMenuView.POPUP_TYPE_ONE) { // type1 不设置margin
                // The divider's params are edited and set back so the new margins take effect; the
                // cast requires the divider's parent in the row layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.dividerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                viewHolder.dividerView.setLayoutParams(layoutParams);
            } else {//设置margin
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.dividerView.getLayoutParams();
                int dividerMargin = context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_listview_divider_margin);
                layoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);
                viewHolder.dividerView.setLayoutParams(layoutParams);
            }

            // With three items, position 2 hides its divider and positions 0 and 1 keep theirs, so
            // dividers appear only between rows.
            if (menuList != null && position == menuList.size() - 1) { // 去掉最后一条分割线
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // Style one picks a background by position: a lone row gets selector3, the first of
            // several gets selector1, the last gets the plain selector and any middle row gets
            // selector2. For example, three rows at positions 0, 1 and 2 get selector1, selector2
            // and the plain selector.
            if (showMode == MtPopupMenuView.POPUP_TYPE_ONE) {//设置背景
                if (menuList != null) {
                    if (position == 0) { // 最上面的item
                        if (menuList.size() == position + 1) { // 只有一个元素
                            viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector3);
                        } else {
                            viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector1);
                        }
                    } else if (position == menuList.size() - 1) {//最下面的item
                        viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector);
                    } else {
                        viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector2);
                    }
                }
            } else if (showMode == MtPopupMenuView.POPUP_TYPE_TWO) {
                if (menuList != null) {
                    if (position == menuList.size() - 1) {//最下面的item
                        viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector);
                    } else {
                        viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector2);
                    }
                }
            } else if (showMode == MtPopupMenuView.POPUP_TYPE_THREE) {
                viewHolder.viewLayout.setBackgroundResource(R.drawable.commonui_popup_menu_view_bg_selector2);
            }
        }
        return convertView;
    }

}
