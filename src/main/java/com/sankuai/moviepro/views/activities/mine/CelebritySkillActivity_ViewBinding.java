/*
 * Looks up the four LinearLayouts of CelebritySkillActivity by id in the given root view and
 * assigns them to its fields, then nulls them on unbind. Utils.findRequiredViewAsType throws if a
 * view is missing or is not a LinearLayout.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CelebritySkillActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public CelebritySkillActivity target;

    public CelebritySkillActivity_ViewBinding(CelebritySkillActivity celebritySkillActivity, View view) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {celebritySkillActivity, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9398907)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9398907);
            return;
        }
        this.target = celebritySkillActivity;
        celebritySkillActivity.llSelectLabelOne = Utils.findRequiredViewAsType(view, R.id.aos, "field 'llSelectLabelOne'", LinearLayout.class);
        celebritySkillActivity.llSelectLabelTwo = Utils.findRequiredViewAsType(view, R.id.aot, "field 'llSelectLabelTwo'", LinearLayout.class);
        celebritySkillActivity.llHeader = Utils.findRequiredViewAsType(view, R.id.aoz, "field 'llHeader'", LinearLayout.class);
        celebritySkillActivity.skillList = Utils.findRequiredViewAsType(view, R.id.ap1, "field 'skillList'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 9216453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 9216453);
            return;
        }
        // A second unbind finds target null and throws IllegalStateException.
        CelebritySkillActivity celebritySkillActivity = this.target;
        if (celebritySkillActivity != null) {
            this.target = null;
            celebritySkillActivity.llSelectLabelOne = null;
            celebritySkillActivity.llSelectLabelTwo = null;
            celebritySkillActivity.llHeader = null;
            celebritySkillActivity.skillList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
