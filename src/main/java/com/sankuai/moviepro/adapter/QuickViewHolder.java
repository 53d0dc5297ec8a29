/*
 * Holds one RecyclerView item view and offers chainable setters that change its child views by id.
 * Every setter goes through getView, which searches the item view once per id and then serves the
 * child from the views cache, so rebinding the same holder skips the tree search. Each method with
 * a PatchProxy check first asks whether a redirect is registered for it; if one is, the call is
 * forwarded there and the body below is skipped. Setters return this so calls can be chained, and
 * an id whose view is not of the expected type fails with a ClassCastException at the cast.
 */
package com.sankuai.moviepro.adapter;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class QuickViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseQuickAdapter adapter;
    /**
     * LinkedHashSet keeps these ids in the order they were added; childViewIds below is a plain
     * HashSet with no order.
     */
    public LinkedHashSet<Integer> clickViewIds;
    public HashSet<Integer> childViewIds;
    public LinkedHashSet<Integer> longClickViewIds;
    @Deprecated
    public View rootView;
    /**
     * Cache from view id to the child found for it, filled lazily by getView and never cleared in
     * this class.
     */
    public SparseArray<View> views;

    public QuickViewHolder(View view) {
        super(view);
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect takes over construction, the sets, the cache and rootView are not created
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1823645)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1823645);
            return;
        }
        this.views = new SparseArray<>();
        this.clickViewIds = new LinkedHashSet<>();
        this.longClickViewIds = new LinkedHashSet<>();
        this.childViewIds = new HashSet<>();
        // Same object as itemView, kept only so the deprecated getRootView can return it.
        this.rootView = view;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        Object[] objArr = {Integer.valueOf(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6359771)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6359771);
        }
        // Example: the first getView for an id misses the cache, searches itemView and stores the
        // result, and later calls return that same view. A lookup that finds nothing stores null,
        // so the next call misses again and searches once more.
        T cachedView = (T) this.views.get(viewId);
        if (cachedView == null) {
            T view = (T) this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
            return view;
        }
        return cachedView;
    }

    public QuickViewHolder setAlpha(@IdRes int viewId, float alpha) {
        Object[] objArr = {Integer.valueOf(viewId), Float.valueOf(alpha)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16113403)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16113403);
        }
        getView(viewId).setAlpha(alpha);
        return this;
    }

    @Deprecated
    public View getRootView() {
        return this.rootView;
    }

    public QuickViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public QuickViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        Object[] objArr = {Integer.valueOf(viewId), Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12742676)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12742676);
        }
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public QuickViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        Object[] objArr = {Integer.valueOf(viewId), Integer.valueOf(imageResId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2121920)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2121920);
        }
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    public QuickViewHolder setText(@IdRes int viewId, CharSequence text) {
        Object[] objArr = {Integer.valueOf(viewId), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7854989)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7854989);
        }
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public QuickViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        Object[] objArr = {Integer.valueOf(viewId), Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4118980)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4118980);
        }
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public QuickViewHolder setTextColorRes(int viewId, int colorResId) {
        Object[] objArr = {Integer.valueOf(viewId), Integer.valueOf(colorResId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9086257)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9086257);
        }
        ((TextView) getView(viewId)).setTextColor(this.itemView.getContext().getResources().getColor(colorResId));
        return this;
    }

    public QuickViewHolder setTextRes(@IdRes int viewId, @StringRes int stringResId) {
        Object[] objArr = {Integer.valueOf(viewId), Integer.valueOf(stringResId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11695971)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11695971);
        }
        ((TextView) getView(viewId)).setText(stringResId);
        return this;
    }

    public QuickViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        Object[] objArr = {Integer.valueOf(viewId), typeface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2067220)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2067220);
        }
        TextView textView = (TextView) getView(viewId);
        textView.setTypeface(typeface);
        // ORs one more bit into the view's current paint flags, so flags set earlier on the same
        // TextView are kept.
        textView.setPaintFlags(textView.getPaintFlags() | 128);
        return this;
    }

    public QuickViewHolder setVisible(@IdRes int viewId, boolean visible) {
        Object[] objArr = {Integer.valueOf(viewId), Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15112633)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15112633);
        }
        // false uses GONE rather than INVISIBLE, so the hidden child also gives up its layout
        // space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
