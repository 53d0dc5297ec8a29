/*
 * Wires the views of an EditBaseInfoFragment layout into the fragment's fields and routes clicks
 * from four of them to the fragment's single onClick handler. The constructor looks up each view
 * by id in the source view, casts it to the field's type, and keeps the four clickable views in
 * its own fields. unbind later clears every field it set, detaches those listeners and drops the
 * target. unbind is meant to run once after the constructor, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.VerticalTitleDescComponent;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

public class EditBaseInfoFragment_ViewBinding<T extends EditBaseInfoFragment> implements Unbinder {
    /**
     * Checked before unbind's body; when a patch is installed for unbind it runs instead and
     * nothing here is cleared.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment being bound; it is set to null at the end of unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on this view; the same holds for
     * the three fields below.
     */
    private View cptSexView;
    private View cptIntroView;
    private View tvAddEducationView;
    private View tvAddEducationTipView;

    public EditBaseInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.cptName = Utils.findRequiredViewAsType(source, R.id.cpt_name, "field 'cptName'", HorizontalTitleEditBlock.class);
        // The view is fetched once, cast for the field and reused as the click source, so the
        // field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.cpt_sex, "field 'cptSex' and method 'onClick'");
        target.cptSex = Utils.castView(view, R.id.cpt_sex, "field 'cptSex'", DemandItemBlock.class);
        cptSexView = view;
        // The debouncing listener suppresses repeated clicks in quick succession; doClick hands
        // the view to target.onClick, which must tell the four clickable views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                // A patched doClick replaces the call to target.onClick entirely.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14267, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14267, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.cptBirthday = Utils.findRequiredViewAsType(source, R.id.cpt_birthday, "field 'cptBirthday'", DemandItemBlock.class);
        target.cptPlace = Utils.findRequiredViewAsType(source, R.id.cpt_place, "field 'cptPlace'", DemandItemBlock.class);
        target.cptLanguage = Utils.findRequiredViewAsType(source, R.id.cpt_language, "field 'cptLanguage'", DemandItemBlock.class);
        // view is reassigned for each clickable view; the previous one is already saved in
        // cptSexView, so its listener can still be removed.
        view = Utils.findRequiredView(source, R.id.cpt_intro, "field 'cptIntro' and method 'onClick'");
        target.cptIntro = Utils.castView(view, R.id.cpt_intro, "field 'cptIntro'", VerticalTitleDescComponent.class);
        cptIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14265, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14265, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // Bound as a plain View, so no cast or type check is done for this field.
        target.vEducationSection = Utils.findRequiredView(source, R.id.ll_education_section, "field 'vEducationSection'");
        view = Utils.findRequiredView(source, R.id.tv_add_education, "field 'tvAddEducation' and method 'onClick'");
        target.tvAddEducation = Utils.castView(view, R.id.tv_add_education, "field 'tvAddEducation'", TextView.class);
        tvAddEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14266, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14266, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // The tip text and the add-education text both lead to the same onClick, with v the only
        // difference.
        view = Utils.findRequiredView(source, R.id.tv_add_education_tip, "field 'tvAddEducationTip' and method 'onClick'");
        target.tvAddEducationTip = Utils.castView(view, R.id.tv_add_education_tip, "field 'tvAddEducationTip'", TextView.class);
        tvAddEducationTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14264, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14264, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // The remaining views are bound without listeners, so unbind only has to null them.
        target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14155, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14155, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Checked before anything is cleared, so a second unbind fails with IllegalStateException
        // instead of calling into the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields lets the view tree be released even while the fragment
        // object lives on.
        target.cptName = null;
        target.cptSex = null;
        target.cptBirthday = null;
        target.cptPlace = null;
        target.cptLanguage = null;
        target.cptIntro = null;
        target.vEducationSection = null;
        target.tvAddEducation = null;
        target.tvAddEducationTip = null;
        target.llEducation = null;
        target.title = null;
        target.home = null;
        target.action = null;

        // Each listener is removed before its view reference is dropped; the listeners hold the
        // target, so a view that outlived the binding would otherwise keep the fragment reachable.
        cptSexView.setOnClickListener(null);
        cptSexView = null;
        cptIntroView.setOnClickListener(null);
        cptIntroView = null;
        tvAddEducationView.setOnClickListener(null);
        tvAddEducationView = null;
        tvAddEducationTipView.setOnClickListener(null);
        tvAddEducationTipView = null;

        // Cleared last, marking the binding as spent for the check above.
        this.target = null;
    }
}
