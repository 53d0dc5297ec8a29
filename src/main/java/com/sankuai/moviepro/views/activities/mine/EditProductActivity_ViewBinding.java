/*
 * Binds EditProductActivity's views. The constructor looks up each block and the delete text by id
 * in the given root view, stores them in the activity's fields, and routes taps on the delete view
 * through a DebouncingOnClickListener to the activity's onClick. unbind reverses this by nulling
 * those fields and detaching the listener, and it can succeed only once.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

public class EditProductActivity_ViewBinding<T extends EditProductActivity> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    protected T target;
    /**
     * Kept so unbind can remove the click listener the constructor set.
     */
    private View deleteView;

    public EditProductActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.cptName = Utils.findRequiredViewAsType(source, R.id.cpt_name, "field 'cptName'", HorizontalTitleEditBlock.class);
        target.cptCategory = Utils.findRequiredViewAsType(source, R.id.cpt_category, "field 'cptCategory'", DemandItemBlock.class);
        target.cptTopics = Utils.findRequiredViewAsType(source, R.id.cpt_topics, "field 'cptTopics'", DemandItemBlock.class);
        target.cptPosition = Utils.findRequiredViewAsType(source, R.id.cpt_position, "field 'cptPosition'", DemandItemBlock.class);
        target.cptYear = Utils.findRequiredViewAsType(source, R.id.cpt_year, "field 'cptYear'", DemandItemBlock.class);
        target.cptLink = Utils.findRequiredViewAsType(source, R.id.cpt_link, "field 'cptLink'", DemandItemBlock.class);
        // The delete view is fetched once, then both cast into tvDelete and given the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, patchRedirect, false, 15712, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, patchRedirect, false, 15712, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Forwards the tap to the activity's onClick, whose tv_delete case starts the
                // delete request.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15707, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15707, new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        if (t == null) {
            // A second unbind finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.cptName = null;
            t.cptCategory = null;
            t.cptTopics = null;
            t.cptPosition = null;
            t.cptYear = null;
            t.cptLink = null;
            t.tvDelete = null;

            deleteView.setOnClickListener(null);
            this.deleteView = null;

            this.target = null;
        }
    }
}
