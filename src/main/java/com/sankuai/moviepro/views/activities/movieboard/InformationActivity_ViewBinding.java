/*
 * Connects an InformationActivity to the views of its layout. The constructor looks each required
 * view up by id inside the given root view, stores it in the activity's field, and routes clicks
 * on the search view to the activity's searchClick. unbind later clears the same fields and that
 * click listener. Every method first asks PatchProxy.isSupport; when it returns true, the call
 * goes to PatchProxy.accessDispatch and the method's own body is skipped. The binding holds target
 * and searchView between the two calls, so unbind must follow construction and can succeed only
 * once.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.CompareVsComponent;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.block.boxoffice.BoxRankBlock;
import com.sankuai.moviepro.views.block.library.InfoBaseTitleBlock;
import com.sankuai.moviepro.views.block.library.InfoRecommendBlock;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind and null afterwards, which unbind takes to mean the
     * bindings were already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View searchView;

    public InformationActivity_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{InformationActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "", new Class[]{InformationActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that failure.
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", PtrDrarevelFrameLayout.class);
        target.infoTitleBlock = Utils.findRequiredViewAsType(view, R.id.info_header, "field 'infoTitleBlock'", InfoBaseTitleBlock.class);
        target.compareVsComponent = Utils.findRequiredViewAsType(view, R.id.movie_compare, "field 'compareVsComponent'", CompareVsComponent.class);
        target.compareVsComponent2 = Utils.findRequiredViewAsType(view, R.id.movie_compare_2, "field 'compareVsComponent2'", CompareVsComponent.class);
        target.boxRankBlock = Utils.findRequiredViewAsType(view, R.id.box_rank, "field 'boxRankBlock'", BoxRankBlock.class);
        target.mRecommendBlock1 = Utils.findRequiredViewAsType(view, R.id.block1_recommend, "field 'mRecommendBlock1'", InfoRecommendBlock.class);
        target.mRecommendBlock2 = Utils.findRequiredViewAsType(view, R.id.block2_recommend, "field 'mRecommendBlock2'", InfoRecommendBlock.class);
        // line is bound as a plain View, so no type check is made.
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        target.compareMore = Utils.findRequiredViewAsType(view, R.id.compare_more, "field 'compareMore'", RelativeLayout.class);
        // The description names a method, not a field, because this view is stored only here and
        // reached by the activity through the listener below.
        View tvSearchView = Utils.findRequiredView(view, R.id.tv_search, "method 'searchClick'");
        this.searchView = tvSearchView;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and
        // calls doClick for the rest; doClick forwards to searchClick unless the dispatch check
        // takes over.
        tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.searchClick();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.root = null;
        target.infoTitleBlock = null;
        target.compareVsComponent = null;
        target.compareVsComponent2 = null;
        target.boxRankBlock = null;
        target.mRecommendBlock1 = null;
        target.mRecommendBlock2 = null;
        target.line = null;
        target.compareMore = null;
        // The anonymous listener holds the activity through the captured target, so removing it
        // drops that reference from the view.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        // Cleared last, so that any later unbind hits the check above.
        this.target = null;
    }
}
