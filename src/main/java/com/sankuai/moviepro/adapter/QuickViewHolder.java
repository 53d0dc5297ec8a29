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

/**
 * View holder that caches child views by id and offers setters that return this, so calls can be
 * chained. Each PatchProxy check sends the call to a registered redirect and skips the local body.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseQuickAdapter adapter;
    /**
     * Linked sets keep ids in the order they were added.
     */
    public LinkedHashSet<Integer> clickViewIds;
    public HashSet<Integer> childViewIds;
    public LinkedHashSet<Integer> longClickViewIds;
    @Deprecated
    public View rootView;
    public SparseArray<View> views;

    public QuickViewHolder(View view) {
        super(view);
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1823645)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1823645);
            return;
        }
        // If PatchProxy took the constructor, these collections and rootView stay null, and
        // getView would throw on first use.
        this.views = new SparseArray<>();
        this.clickViewIds = new LinkedHashSet<>();
        this.longClickViewIds = new LinkedHashSet<>();
        this.childViewIds = new HashSet<>();
        // This is the same view that super() stores as itemView.
        this.rootView = view;
    }

    public <T extends View> T getView(@IdRes int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6359771)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6359771);
        }
        // A cache hit returns without searching the tree. On a miss, findViewById runs once and
        // the result is stored, even when it is null. SparseArray.get treats a stored null as a
        // miss, so an id that is absent is searched again on every call.
        T t = (T) this.views.get(i);
        if (t == null) {
            T t2 = (T) this.itemView.findViewById(i);
            this.views.put(i, t2);
            return t2;
        }
        return t;
    }

    public QuickViewHolder setAlpha2(@IdRes int i, float f) {
        Object[] objArr = {Integer.valueOf(i), Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16113403)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16113403);
        }
        // If the id is not under itemView, getView returns null and every setter throws
        // NullPointerException. The casts in the setters below also throw ClassCastException when
        // the view has another type.
        getView(i).setAlpha(f);
        return this;
    }

    @Deprecated
    public View getRootView() {
        return this.rootView;
    }

    /**
     * Has no PatchProxy check; it only stores the adapter reference and returns this.
     */
    public QuickViewHolder setAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
        return this;
    }

    public QuickViewHolder setBackgroundColor2(@IdRes int i, @ColorInt int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12742676)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12742676);
        }
        getView(i).setBackgroundColor(i2);
        return this;
    }

    public QuickViewHolder setImageResource2(@IdRes int i, @DrawableRes int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2121920)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2121920);
        }
        ((ImageView) getView(i)).setImageResource(i2);
        return this;
    }

    public QuickViewHolder setText2(@IdRes int i, CharSequence charSequence) {
        Object[] objArr = {Integer.valueOf(i), charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7854989)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7854989);
        }
        ((TextView) getView(i)).setText(charSequence);
        return this;
    }

    public QuickViewHolder setTextColor2(@IdRes int i, @ColorInt int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4118980)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4118980);
        }
        ((TextView) getView(i)).setTextColor(i2);
        return this;
    }

    public QuickViewHolder setTextColorRes(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9086257)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9086257);
        }
        ((TextView) getView(i)).setTextColor(this.itemView.getContext().getResources().getColor(i2));
        return this;
    }

    public QuickViewHolder setTextRes(@IdRes int i, @StringRes int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11695971)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11695971);
        }
        ((TextView) getView(i)).setText(i2);
        return this;
    }

    public QuickViewHolder setTypeface(@IdRes int i, Typeface typeface) {
        Object[] objArr = {Integer.valueOf(i), typeface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2067220)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2067220);
        }
        TextView textView = (TextView) getView(i);
        textView.setTypeface(typeface);
        // The 128 bit is ORed into the existing paint flags, so any flag already set on the
        // TextView is kept.
        textView.setPaintFlags(textView.getPaintFlags() | 128);
        return this;
    }

    public QuickViewHolder setVisible(@IdRes int i, boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15112633)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15112633);
        }
        // false uses GONE (8), not INVISIBLE, so the hidden view takes no layout space.
        getView(i).setVisibility(z ? View.VISIBLE : View.GONE);
        return this;
    }
}
