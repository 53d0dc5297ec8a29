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
    protected T target;
    private View searchView;

    public InformationActivity_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{InformationActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "", new Class[]{InformationActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        t.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", PtrDrarevelFrameLayout.class);
        t.infoTitleBlock = Utils.findRequiredViewAsType(view, R.id.info_header, "field 'infoTitleBlock'", InfoBaseTitleBlock.class);
        t.compareVsComponent = Utils.findRequiredViewAsType(view, R.id.movie_compare, "field 'compareVsComponent'", CompareVsComponent.class);
        t.compareVsComponent2 = Utils.findRequiredViewAsType(view, R.id.movie_compare_2, "field 'compareVsComponent2'", CompareVsComponent.class);
        t.boxRankBlock = Utils.findRequiredViewAsType(view, R.id.box_rank, "field 'boxRankBlock'", BoxRankBlock.class);
        t.mRecommendBlock1 = Utils.findRequiredViewAsType(view, R.id.block1_recommend, "field 'mRecommendBlock1'", InfoRecommendBlock.class);
        t.mRecommendBlock2 = Utils.findRequiredViewAsType(view, R.id.block2_recommend, "field 'mRecommendBlock2'", InfoRecommendBlock.class);
        t.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        t.compareMore = Utils.findRequiredViewAsType(view, R.id.compare_more, "field 'compareMore'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_search, "method 'searchClick'");
        this.searchView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    t.searchClick();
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
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.root = null;
        t.infoTitleBlock = null;
        t.compareVsComponent = null;
        t.compareVsComponent2 = null;
        t.boxRankBlock = null;
        t.mRecommendBlock1 = null;
        t.mRecommendBlock2 = null;
        t.line = null;
        t.compareMore = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.target = null;
    }
}
