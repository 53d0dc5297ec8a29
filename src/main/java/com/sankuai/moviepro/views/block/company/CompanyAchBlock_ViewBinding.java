/*
 * Connects the eight TextView fields of a CompanyAchBlock to children of a source view and
 * releases them on unbind. Construction binds every field or throws; unbind drops the stored
 * target, then nulls each field, and throws if called a second time.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CompanyAchBlock_ViewBinding implements Unbinder {
  /**
   * Static hook read by each PatchProxy.isSupport check; when a patch is reported, accessDispatch
   * runs instead and the normal body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    public CompanyAchBlock target;

    public CompanyAchBlock_ViewBinding(CompanyAchBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10386502)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10386502);
            return;
        }
        this.target = target;
        // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field,
        // when its id is missing from source or the view is not a TextView; fields bound before
        // the failing line stay set.
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.c3n, "field 'tvRank'", TextView.class);
        target.tvRankDesc = Utils.findRequiredViewAsType(source, R.id.c3o, "field 'tvRankDesc'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.b6m, "field 'tvProductNum'", TextView.class);
        target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.b6n, "field 'tvProductDesc'", TextView.class);
        target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.kb, "field 'tvBoxNum'", TextView.class);
        target.tvBoxNumUnit = Utils.findRequiredViewAsType(source, R.id.ke, "field 'tvBoxNumUnit'", TextView.class);
        target.rankUnit = Utils.findRequiredViewAsType(source, R.id.b9j, "field 'rankUnit'", TextView.class);
        target.rankDi = Utils.findRequiredViewAsType(source, R.id.b92, "field 'rankDi'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13475738)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13475738);
            return;
        }
        CompanyAchBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so a repeat call hits the check above.
        this.target = null;
        target.tvRank = null;
        target.tvRankDesc = null;
        target.tvProductNum = null;
        target.tvProductDesc = null;
        target.tvBoxNum = null;
        target.tvBoxNumUnit = null;
        target.rankUnit = null;
        target.rankDi = null;
    }
}
