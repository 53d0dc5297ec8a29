/*
 * Fills the bottom-sheet content with one tappable row for each KeyValue that the parent fragment
 * supplies through ListItemProvider, with one-pixel dividers between rows. onCreate gets the
 * LayoutInflater that createItemView needs, and onViewCreated builds the rows and tags each one
 * with its key. Every click routed to onClick starts the exit animation, and clicks on views
 * tagged with a String are also forwarded to the provider's item click listener. When the provider
 * is missing or supplies fewer than two entries, no rows are added and no click listeners are set
 * on the background or cancel views.
 */
package com.meituan.passport.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.passport.DrawableRes2;
import com.meituan.passport.IdRes2;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.pojo.KeyValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;

import java.util.List;

public class BottomListDialogFragment extends BottomDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * System inflater fetched in onCreate; createItemView uses it, so rows can only be built after
     * onCreate.
     */
    public LayoutInflater inflater;

    public View createItemView(final String key, final String value, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{key, value, parent}, this, changeQuickRedirect, 4970500)) {
            return (View) PatchProxy.accessDispatch(new Object[]{key, value, parent}, this, changeQuickRedirect, 4970500);
        }
        // The row shows value, and the key goes into the tag, which onClick checks and the
        // provider's listener can read back through getTag().
        final TextView textView = (TextView) inflater.inflate(LayoutIds.passport_oauth_more_item, parent, false);
        textView.setText(value);
        textView.setOnClickListener(this);
        textView.setTag(key);
        return textView;
    }

    public View createDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16689154)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16689154);
        }
        // Plain view used as a divider line; its 1-pixel height comes from getDividerParams.
        final View view = new View(getContext());
        view.setBackgroundColor(ColorUtils.parseColor("", -1));
        return view;
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5902083)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5902083);
            return;
        }
        // Dismissal starts before the tag check, so every click dismisses, including clicks on the
        // background and cancel views registered in onViewCreated.
        animateDismiss();
        final Object tag = v.getTag();
        // Views with no String tag end here after dismissing; rows from createItemView always
        // carry their key as tag.
        if (tag == null || !(tag instanceof String)) {
            return;
        }
        // The provider is looked up on each click, and a null parent or null listener ends the
        // call quietly.
        ListItemProvider itemProvider = getParentHost();
        if (itemProvider == null) return;
        View.OnClickListener itemClickListener = itemProvider.getItemClickListener();
        if (itemClickListener == null) return;
        itemClickListener.onClick(v);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10042954)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10042954);
            return;
        }
        super.onCreate(savedInstanceState);
        // Stored for createItemView; createContentView uses the inflater it is given instead.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6899850)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6899850);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Rows go into the passport_more_other layout, not the base class's contentLayout field,
        // which this local name hides.
        final LinearLayout contentLayout = (LinearLayout) view.findViewById(IdRes2.passport_more_other);

        ListItemProvider itemProvider = getParentHost();
        if (itemProvider == null) return;
        final List<KeyValue> data = itemProvider.getData();
        // Null or empty data leaves the list empty.
        if (data == null || data.size() == 0) {
            return;
        }
        // cnt counts the entries after the first; exactly one entry gives 0, so no rows are added.
        final int cnt = data.size() - 1;
        if (cnt == 0) {
            // 只有一条数据时不添加条目
            return;
        }
        int i = 0;
        // For 3 entries, row 0 gets the start background selector, then divider and row 1, then
        // divider and row 2, giving 5 children with dividers only between rows.
        for (final KeyValue item : data) {
            final View itemView = createItemView(item.key, item.value.c(), contentLayout);
            if (i == 0) {
                itemView.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes2.passport_more_other_login_start_bg_selector));
            } else {
                contentLayout.addView(createDivider(), getDividerParams());
            }
            ++i;
            contentLayout.addView(itemView);
        }
        // Replaces the base class background listener, so taps there go to onClick and no longer
        // call onBackgroundClick; this line is reached only when rows were built.
        view.findViewById(IdRes2.passport_more_other_bg).setOnClickListener(this);
        view.findViewById(IdRes2.passport_more_other_cancel).setOnClickListener(this);
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, 15895752)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, 15895752);
        } else {
            return inflater.inflate(LayoutIds.passport_fragment_dialog_other_more, container, false);
        }
    }

    public LinearLayout.LayoutParams getDividerParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16076977)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16076977);
        }
        // Full width and 1 pixel high, since LayoutParams sizes are in pixels.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * Returns the parent fragment cast to the caller's type, or null when there is no parent. The
     * cast is unchecked, so a parent that is not a ListItemProvider raises ClassCastException at
     * the caller's assignment, outside this try.
     */
    public <T> T getParentHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16162616)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16162616);
        }
        try {
            return (T) getParentFragment();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Contract the parent fragment implements to supply the rows and to react to row clicks.
     */
    public interface ListItemProvider {
        /**
         * 获取参数中真正的数据
         */
        List<KeyValue> getData();
        /**
         * 业务层在Fragment中设置item点击事件
         */
        View.OnClickListener getItemClickListener();
    }
}
