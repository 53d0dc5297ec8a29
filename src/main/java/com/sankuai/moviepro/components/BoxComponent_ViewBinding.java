/*
 * Binds and unbinds the child views of a BoxComponent. ButterKnife.bind reaches this class, whose
 * constructor looks up each id inside the given view and stores the result in the target's public
 * fields; unbind sets those fields back to null. After unbind, setData on the target can no longer
 * reach its views.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BoxComponent_ViewBinding<T extends BoxComponent> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public BoxComponent_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "0ae3e7ca90ab36d26756e476465216f4", 4611686018427387904L, new Class[]{BoxComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "0ae3e7ca90ab36d26756e476465216f4", new Class[]{BoxComponent.class, View.class}, Void.TYPE);
            return;
        }
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or has another type, and the quoted
        // field name goes into that error message. The line view uses findRequiredView because it
        // needs no cast.
        target.tvSortNum = Utils.findRequiredViewAsType(view, R.id.tv_sort_num, "field 'tvSortNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvColum1 = Utils.findRequiredViewAsType(view, R.id.tv_column1, "field 'tvColum1'", TextView.class);
        target.tvColum2 = Utils.findRequiredViewAsType(view, R.id.tv_column2, "field 'tvColum2'", TextView.class);
        target.tvColum3 = Utils.findRequiredViewAsType(view, R.id.tv_column3, "field 'tvColum3'", TextView.class);
        target.tvColum4 = Utils.findRequiredViewAsType(view, R.id.tv_column4, "field 'tvColum4'", TextView.class);
        target.ivAttention = Utils.findRequiredViewAsType(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        target.llItemRoot = Utils.findRequiredViewAsType(view, R.id.ll_item_root, "field 'llItemRoot'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eea8aeb085fe6dbdee6d1c07bb7897e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eea8aeb085fe6dbdee6d1c07bb7897e9", new Class[0], Void.TYPE);
            return;
        }
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvSortNum = null;
        t.tvName = null;
        t.tvColum1 = null;
        t.tvColum2 = null;
        t.tvColum3 = null;
        t.tvColum4 = null;
        t.ivAttention = null;
        t.line = null;
        t.llItemRoot = null;
        // Clearing the target last makes it the marker that the check above reads.
        this.target = null;
    }
}
