/*
 * Assigns ProductViewBlock's five view fields from the matching ids inside the source view, and
 * nulls them on unbind. All lookups happen in the constructor. unbind works once and then throws,
 * because its target is gone.
 */
package com.sankuai.moviepro.views.block.cooperation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProductViewBlock_ViewBinding<T extends ProductViewBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public ProductViewBlock_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the quoted field
        // name in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcvImages'", RecyclerView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy takes over this method, the clearing below does not run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15649, new Class[0], Void.TYPE);
            return;
        }
        // Reads the target once, so a repeated call is caught by the null check.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvCategory = null;
        target.tvInfo = null;
        target.rcvImages = null;
        target.tvEdit = null;

        // Dropping the target marks these bindings as cleared.
        this.target = null;
    }
}
