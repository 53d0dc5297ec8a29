/*
 * Links four views of a HonoraryAchievementFragment's layout to that fragment's fields, and cuts
 * those links when the fragment no longer needs them. Unlike the paged-list bindings, it
 * implements Unbinder directly, so no parent binding runs before or after it. The constructor
 * stores the fragment as target and looks up each view by resource id. unbind nulls the same four
 * fields, and it can succeed only once per instance.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HonoraryAchievementFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HonoraryAchievementFragment target;

    public HonoraryAchievementFragment_ViewBinding(HonoraryAchievementFragment honoraryAchievementFragment, View view) {
        Object[] objArr = {honoraryAchievementFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport is true for these arguments, accessDispatch handles the call
        // and the method returns, leaving target and every view field unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11697928)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11697928);
            return;
        }
        this.target = honoraryAchievementFragment;
        honoraryAchievementFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'progressBar'", ProgressBar.class);
        honoraryAchievementFragment.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        // The scroll container and the content LinearLayout are type-checked at lookup, so a
        // layout that uses a different class for either id fails here, not later at a cast.
        honoraryAchievementFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'scrollView'", NestedScrollView.class);
        honoraryAchievementFragment.contentLayout = Utils.findRequiredViewAsType(view, R.id.hn, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3916997)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3916997);
            return;
        }
        HonoraryAchievementFragment honoraryAchievementFragment = this.target;
        // target doubles as the bound-or-not flag: a second call finds it null and throws rather
        // than silently doing nothing.
        if (honoraryAchievementFragment != null) {
            this.target = null;
            honoraryAchievementFragment.progressBar = null;
            honoraryAchievementFragment.statusLayout = null;
            honoraryAchievementFragment.scrollView = null;
            // Nothing else needs releasing here, because there is no superclass binding to hand
            // off to.
            honoraryAchievementFragment.contentLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
