/*
 * Holds one RecyclerView item view and offers chainable setters that look up a child by id, cast
 * it to the expected widget and apply text, an image, a color or visibility. All lookups go
 * through getView, which caches findViewById results by id in a SparseArray. A holder that is
 * bound again therefore searches its view tree at most once per found id. Each setter returns this
 * for chaining, and the patched methods first offer the call to PatchProxy and return its result
 * when a redirect is registered.
 */
package com.sankuai.moviepro.adapter;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    public View convertView;

    /**
     * Cache of child views by id, filled lazily by getView; keyed by int so no boxing is needed.
     */
    private final SparseArray<View> views = new SparseArray();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet();

    private BaseQuickAdapter adapter;
    private final HashSet<Integer> pendingIds = new HashSet();

    public BaseViewHolder(View view) {
        super(view);
        // convertView and itemView refer to the same view; convertView is kept for the deprecated
        // getter.
        this.convertView = view;
    }

    @Deprecated
    public View getConvertView() {
        return convertView;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), value}, this, changeQuickRedirect, false, 9195, new Class[]{Integer.TYPE, CharSequence.class}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), value}, this, changeQuickRedirect, false, 9195, new Class[]{Integer.TYPE, CharSequence.class}, BaseViewHolder.class);
        }
        // The generic getView cast picks TextView here; an id that names another widget type
        // throws ClassCastException, and an id not in the item throws NullPointerException on
        // setText.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }


    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(imageResId)}, this, changeQuickRedirect, false, 9197, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(imageResId)}, this, changeQuickRedirect, false, 9197, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class);
        }
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }


    /**
     * textColor is a packed ARGB value such as 0xFFFF0000 for opaque red, not a resource id; use
     * setTextColorRes for color resource ids.
     */
    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(textColor)}, this, changeQuickRedirect, false, 9200, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(textColor)}, this, changeQuickRedirect, false, 9200, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class);
        }
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9204, new Class[]{Integer.TYPE, Boolean.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9204, new Class[]{Integer.TYPE, Boolean.TYPE}, BaseViewHolder.class);
        }
        View view = getView(viewId);
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Deprecated
    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        // Deprecated and unpatched: it goes straight to getView, so the same missing-id
        // NullPointerException applies.
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 9223, new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 9223, new Class[]{Integer.TYPE}, View.class);
        }
        // views are looked up once and cached by id
        View view = views.get(viewId);
        // findViewById returns null for an id outside this item; that null is stored, but a null
        // entry also fails this test, so the search is repeated on every later call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setTextColorRes(int viewId, int textColorRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(textColorRes)}, this, changeQuickRedirect, false, 9224, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(textColorRes)}, this, changeQuickRedirect, false, 9224, new Class[]{Integer.TYPE, Integer.TYPE}, BaseViewHolder.class);
        }
        TextView view = getView(viewId);
        // textColorRes is a color resource id resolved through the item's Resources, whereas
        // setTextColor takes the color value itself.
        view.setTextColor(itemView.getContext().getResources().getColor(textColorRes));
        return this;
    }
}
