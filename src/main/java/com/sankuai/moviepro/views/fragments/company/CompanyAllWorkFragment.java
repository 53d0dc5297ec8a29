/*
 * Shows one paged list of a company's works for a single type id, with pinned section headers.
 * createPresenter reads "typeId" from the arguments and pairs it with the company id held
 * statically by CompanyAllWorkActivity, and onCreate then turns off the presenter's autoLoad flag.
 * onViewCreated hands the adapter from createAdapter to the LinearRecyclerView as its
 * pinned-section adapter. Loaded rows reach setData, which passes them to setList so the pinned
 * header is switched on only for a non-empty list; showError switches it off. Tapping a
 * CompanyAllMovieBean row opens its movie detail by movieId.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.company.CompanyAllWorkPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.activities.company.CompanyAllWorkActivity;
import com.sankuai.moviepro.views.adapter.company.CompanyAllWorkAdapter;

import java.util.List;

public class CompanyAllWorkFragment extends PageRcFragment {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public CompanyAllWorkPresenter presenter;
    /**
     * Work type passed to the presenter; stays 0 when there are no arguments, and Bundle.getInt
     * also returns 0 when the key is absent.
     */
    public int typeId;

    @Override
    public final BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    public void setData(Object data) {
        // Goes through setList rather than straight to the base class, so the pinned-header flag
        // is updated together with the list.
        setList((List) data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When PatchProxy reports a redirect for a method in this class, the call is handed to it
        // and the method body is skipped; the same check opens each method below.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 4112607)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 4112607);
            return;
        }
        // getPresenter is cast to CompanyAllWorkPresenter, so createPresenter must keep returning
        // that type or this line throws ClassCastException.
        super.onCreate(bundle);
        ((CompanyAllWorkPresenter) getPresenter()).autoLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 4833264)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 4833264);
            return;
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 8028427)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 8028427);
            return;
        }
        // Both casts on the next line require the recycler view to be a LinearRecyclerView and the
        // adapter to be a PinnedSectionAdapter, or they throw ClassCastException.
        super.onViewCreated(view, bundle);
        ((LinearRecyclerView) this.recyclerView).setPinnedSectionAdapter((PinnedSectionAdapter) this.adapter);
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8511155)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8511155);
        }
        return new CompanyAllWorkAdapter();
    }

    public final void setList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 12792204)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 12792204);
            return;
        }
        // The base class stores the rows first, and the header flag is then derived from the same
        // list.
        super.setData(list);
        // An empty list turns the pinned header off and a list of, say, three rows turns it on, so
        // no header is pinned over an empty page.
        if (CollectionUtils.isEmpty(list)) {
            ((LinearRecyclerView) this.recyclerView).setEnablePinnedSectionHeader(false);
        } else {
            ((LinearRecyclerView) this.recyclerView).setEnablePinnedSectionHeader(true);
        }
    }

    private CompanyAllWorkPresenter initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1462498)) {
            return (CompanyAllWorkPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1462498);
        }
        Bundle arguments = getArguments();
        // Without arguments typeId keeps its current value, which is 0 on a new fragment.
        if (arguments != null) {
            this.typeId = arguments.getInt("typeId");
        }
        // companyId is read from a static field of CompanyAllWorkActivity, so that field must be
        // set before this fragment creates its presenter.
        this.presenter = new CompanyAllWorkPresenter(CompanyAllWorkActivity.companyId, this.typeId);
        return this.presenter;
    }

    @Override
    public final void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3850237)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3850237);
            return;
        }
        super.onAdapterReady();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Items of any other type are ignored on tap.
                Object item = CompanyAllWorkFragment.this.adapter.getItem(i);
                if (item instanceof CompanyAllMovieBean) {
                    CompanyAllMovieBean companyAllMovieBean = (CompanyAllMovieBean) item;
                    CompanyAllWorkFragment.this.knbManager.openMovieDetail(CompanyAllWorkFragment.this.getActivity(), companyAllMovieBean.movieId);
                }
            }
        });
    }

    @Override
    public final void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 13777168)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 13777168);
            return;
        }
        // An error disables the pinned header as well, matching the empty-list case in setList.
        super.showError(th);
        ((LinearRecyclerView) this.recyclerView).setEnablePinnedSectionHeader(false);
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2098058)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2098058)).intValue();
        }
        return R.layout.a56;
    }
}
