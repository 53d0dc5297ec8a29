/*
 * Looks up the five child views of an EditItemComponent by id within a source view and stores them
 * in the component's public fields. It keeps the target so that unbind can later null those
 * fields.
 */
package com.sankuai.moviepro.views.custom_views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;

public class EditItemComponent_ViewBinding implements Unbinder {
    public EditItemComponent target;

    public EditItemComponent_ViewBinding(EditItemComponent target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'tvLeft'", TextView.class);
        target.tvMid = Utils.findRequiredViewAsType(source, R.id.middle_txt, "field 'tvMid'", TextView.class);
        target.etMid = Utils.findRequiredViewAsType(source, R.id.middle_edit, "field 'etMid'", EditText.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'tvRight'", TextView.class);
        target.imArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditItemComponent target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvMid = null;
        target.etMid = null;
        target.tvRight = null;
        target.imArrow = null;
    }
}
