/*
 * Binds CompanyCelebrity entries to CompanyMemberComponent rows in a BaseQuickAdapter list.
 * getItemView ignores the layout id it is given and builds a fresh component from the stored
 * context. convert then casts the holder's itemView back to that component and hands it a
 * MemberInfo built from six celebrity fields: id, name, English name, avatar, position and
 * representative. In both methods, when PatchProxy reports a patch for the call, the patch runs in
 * place of the local body.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.company.CompanyMemberComponent;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;

public class CompanyMemberAdapter extends BaseQuickAdapter<CompanyCelebrity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by getItemView to construct each row view.
     */
    private Context context;

    public CompanyMemberAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CompanyCelebrity celebrity) {
        // When PatchProxy.isSupport is true, the call and its arguments go to accessDispatch and
        // the binding below is skipped. Every method in these adapters follows this pattern.
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, celebrity}, this, changeQuickRedirect, false, 13158, new Class[]{BaseViewHolder.class, CompanyCelebrity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, celebrity}, this, changeQuickRedirect, false, 13158, new Class[]{BaseViewHolder.class, CompanyCelebrity.class}, Void.TYPE);
        } else {
            // The cast holds only because getItemView creates every row as a
            // CompanyMemberComponent. Any other item view would throw ClassCastException here.
            CompanyMemberComponent companyMemberComponent = (CompanyMemberComponent) baseViewHolder.itemView;
            companyMemberComponent.setData(new CompanyMemberComponent.MemberInfo(celebrity.id, celebrity.name, celebrity.enName, celebrity.avatar, celebrity.position, celebrity.representative));
        }
    }

    @Override
    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResId), parent}, this, changeQuickRedirect, false, 13159, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(layoutResId), parent}, this, changeQuickRedirect, false, 13159, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // layoutResId is not used, so the layout passed to the constructor never decides what
            // a row looks like.
            return new CompanyMemberComponent(context);
        }
    }
}
