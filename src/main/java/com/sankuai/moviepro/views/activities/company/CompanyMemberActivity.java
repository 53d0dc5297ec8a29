/*
 * Shows a refreshable list of one company's members and opens an actor's detail page when a member
 * is tapped. onCreate takes the company id from the launching intent and only then calls the base
 * onCreate, so anything built from companyId during base setup sees the real id. createAdapter
 * supplies the member adapter, and initView hooks item clicks on it up to the detail page. Most
 * methods first offer the call to a ChangeQuickRedirect hook and return its result instead when
 * PatchProxy.isSupport accepts.
 */
package com.sankuai.moviepro.views.activities.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.company.CompanyMemberAdapter;

public class CompanyMemberActivity extends PtrRcActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the company whose members are listed. It stays 0 when the intent carries no positive
     * id, and in that case the activity finishes.
     */
    public int companyId;

    /**
     * Returns true unconditionally, with no redirect check.
     */
    public final boolean isRefreshEnabled() {
        return true;
    }

    public CompanyMemberActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9172417)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9172417);
        } else {
            // The id is reset here only when the redirect did not take the constructor.
            this.companyId = 0;
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // createMemberPresenter builds the CompanyMemberPresenter from the current companyId, so it must run
        // after onCreate has read the extra.
        return createMemberPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8286548)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8286548);
            return;
        }
        Intent intent = getIntent();
        // Bundle.getInt returns 0 for a missing key, so an absent id, 0 or a negative value all go
        // to finish(). For example, companyId = 42 is stored and sets the title, while companyId =
        // -1 finishes the activity.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getInt("companyId") > 0) {
            this.companyId = intent.getExtras().getInt("companyId");
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(getString(R.string.vc));
            }
        } else {
            finish();
        }
        // Runs in both branches, so the base onCreate still executes after finish(). When the id
        // was rejected, anything it builds from companyId sees 0.
        super.onCreate(bundle);
    }

    @Override
    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14574662)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14574662);
            return;
        }
        // The base initView runs before the item-click listener is set on the adapter.
        super.initView();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Object item = baseQuickAdapter.getItem(i);
                // Only CompanyCelebrity items react. Their id is handed to knbModule to open the
                // actor detail page, and any other item type is ignored.
                if (item instanceof CompanyCelebrity) {
                    CompanyCelebrity companyCelebrity = (CompanyCelebrity) item;
                    CompanyMemberActivity.this.knbModule.openActorDetail(CompanyMemberActivity.this.getActivityContext(), companyCelebrity.id);
                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the redirect's adapter when it handles the call, otherwise a new
        // CompanyMemberAdapter bound to this activity.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3596493) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3596493) : new CompanyMemberAdapter(-1, this);
    }

    private CompanyMemberPresenter createMemberPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The presenter gets whatever companyId holds at call time, so calling this before
        // onCreate stores the extra would give it 0.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9545686) ? (CompanyMemberPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9545686) : new CompanyMemberPresenter(this.companyId);
    }

    @Override
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Fixed page name reported for this screen.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9148682) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9148682) : "CompanyMemberFragment";
    }
}
