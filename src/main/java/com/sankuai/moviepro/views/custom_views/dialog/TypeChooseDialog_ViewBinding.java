/*
 * Connects TypeChooseDialog's close icon, three option rows and their text and icon views, and
 * tears the connection down in unbind. The constructor assigns seven view fields on the dialog and
 * attaches debouncing click listeners to four views: the close icon calls close, and the first,
 * second and third rows call clickOne, clickTwo and clickThree. Those four views are stored here
 * so unbind can remove their listeners and clear each field it set.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TypeChooseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from construction until unbind; unbind uses a null value to detect a repeated call.
     */
    public TypeChooseDialog target;
    public View closeView;
    public View firstView;
    public View secondView;
    public View thirdView;

    public TypeChooseDialog_ViewBinding(final TypeChooseDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "7cf2b2f897b78848005a940512cf72cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "7cf2b2f897b78848005a940512cf72cd");
            return;
        }
        this.target = target;
        View view;
        // The close icon is both a field and a click target, so one lookup serves both and the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores a rapid second tap, so close and the row handlers do
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // Text and icon views are only assigned and get no listeners; findRequiredViewAsType
        // throws, naming the field, if an id is missing or the view has another class.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
        target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
        // The rows are click targets only; the dialog has no field for them, so they are kept here
        // to be detached in unbind.
        view = Utils.findRequiredView(source, R.id.rl_first, "method 'clickOne'");
        firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_second, "method 'clickTwo'");
        secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_third, "method 'clickThree'");
        thirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.clickThree();
            }
        });
    }

    @Override
    public void unbind() {
        TypeChooseDialog target = this.target;
        // Throws on a second call, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all seven dialog fields, so the dialog holds no bound view references after
        // unbind.
        target.ivClose = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.tvThird = null;
        target.ivFirst = null;
        target.ivSecond = null;
        target.ivThird = null;

        // Removing the listeners stops the views from calling into a dialog whose bindings have
        // been released.
        closeView.setOnClickListener(null);
        closeView = null;
        firstView.setOnClickListener(null);
        firstView = null;
        secondView.setOnClickListener(null);
        secondView = null;
        thirdView.setOnClickListener(null);
        thirdView = null;
    }
}
