/*
 * Connects an InfoBaseTitleBlock to its three header views. The constructor looks up ll_movie,
 * ll_actor and ll_company under source, casts each into the target's LinearLayout fields and
 * attaches a debouncing click listener that calls the matching click method on the target. The
 * found views are also kept here so unbind can detach those listeners, clear the target's fields
 * and drop the target; a second unbind throws. As in the block, every method may be diverted by
 * PatchProxy before its body runs.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class InfoBaseTitleBlock_ViewBinding<T extends InfoBaseTitleBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    protected T target;

    /**
     * Held here, not read back from the target, so unbind can still reach the views to remove
     * their listeners after it has cleared the target's fields.
     */
    private View movieView;
    private View actorView;
    private View companyView;

    /**
     * source is the root searched for the ids; when the block calls ButterKnife.bind(this), the
     * block itself is both target and source.
     */
    public InfoBaseTitleBlock_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "584b82e127e060f814db972185ccec92", 4611686018427387904L, new Class[]{InfoBaseTitleBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "584b82e127e060f814db972185ccec92", new Class[]{InfoBaseTitleBlock.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.ll_movie, "field 'mLlMovie' and method 'movieClick'");
        target.mLlMovie = Utils.castView(view, R.id.ll_movie, "field 'mLlMovie'", LinearLayout.class);
        movieView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, so a fast double tap calls movieClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cd4bd9c5d6e22c125b66bd9a3a5fc421", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cd4bd9c5d6e22c125b66bd9a3a5fc421", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the captured constructor parameter rather than this.target; unbind removes
                // this listener, so it cannot fire after the target is cleared.
                target.movieClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_actor, "field 'mLlActor' and method 'actorClick'");
        target.mLlActor = Utils.castView(view, R.id.ll_actor, "field 'mLlActor'", LinearLayout.class);
        actorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0a2686b16dea9dc669d95fcbf821ffec", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0a2686b16dea9dc669d95fcbf821ffec", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.actorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'companyClick'");
        target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a46e748d1e694a705520914c372a4a7c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a46e748d1e694a705520914c372a4a7c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.companyClick();
            }
        });
    }

    /**
     * Clears the target's fields, then detaches each listener so the views stop calling into the
     * target, and finally drops the target.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cbe9d6db7718794fb582ea595212627", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cbe9d6db7718794fb582ea595212627", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Guards against double unbinding: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlMovie = null;
        target.mLlActor = null;
        target.mLlCompany = null;

        // Removing the listener also drops the view's reference to the anonymous listener, which
        // holds the target.
        movieView.setOnClickListener(null);
        movieView = null;

        actorView.setOnClickListener(null);
        actorView = null;

        companyView.setOnClickListener(null);
        companyView = null;

        this.target = null;
    }
}
