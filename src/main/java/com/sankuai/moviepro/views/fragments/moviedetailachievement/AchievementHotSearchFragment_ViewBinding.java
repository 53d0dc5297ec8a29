/*
 * Adds two views, a progress bar and a status layout, to an AchievementHotSearchFragment, on top
 * of what the PageRcFragment_ViewBinding parent binds, and clears them again later. The
 * constructor lets the parent bind first, then finds both views by resource id in the given root
 * view. unbind clears the two fields and the target reference, then hands over to the parent's
 * unbind. The target field is the only state: the constructor sets it and unbind nulls it, so a
 * second unbind call fails.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class AchievementHotSearchFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AchievementHotSearchFragment target;

    public AchievementHotSearchFragment_ViewBinding(AchievementHotSearchFragment achievementHotSearchFragment, View view) {
        super(achievementHotSearchFragment, view);
        Object[] objArr = {achievementHotSearchFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(...) has already run, so if PatchProxy takes over here, only this class's two
        // lookups are skipped and the parent's bindings stay in place.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8118617)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8118617);
            return;
        }
        this.target = achievementHotSearchFragment;
        // findRequiredViewAsType throws if the id is absent from the view tree or the view is not
        // a ProgressBar; the quoted field name only serves that error message.
        achievementHotSearchFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'progressBar'", ProgressBar.class);
        achievementHotSearchFragment.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8174153)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8174153);
            return;
        }
        AchievementHotSearchFragment achievementHotSearchFragment = this.target;
        // A null target means unbind already ran once, so the method falls through to the
        // IllegalStateException instead of clearing anything twice.
        if (achievementHotSearchFragment != null) {
            this.target = null;
            achievementHotSearchFragment.progressBar = null;
            achievementHotSearchFragment.statusLayout = null;
            // The parent is unbound only after this class has cleared its own fields, and only on
            // the first call.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
