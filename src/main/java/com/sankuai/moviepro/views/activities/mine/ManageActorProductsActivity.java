/*
 * Lets the user pick works from a list and delete them in one request through
 * ActorProductsPresenter. initView replaces the action bar with a header of title, Cancel and
 * Delete, and loads works for the user id from the presenter's accountService; results come back
 * through onItemsLoaded and setCount. Row taps toggle a work's uniqueId in selectedIds and its
 * isSelect flag, and the Delete label shows the count. Confirming joins the ids into a comma list
 * for deleteWorks; success clears the selection, sets RESULT_OK and reloads, and an empty list
 * after a delete closes the screen.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.mvp.presenters.ActorProductsPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ActorProductsView;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.adapter.mine.ActorProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageActorProductsActivity extends PtrRcActivity implements View.OnClickListener, ActorProductsView {
    /**
     * Static hook read at the top of most methods; when PatchProxy.isSupport reports a replacement
     * for a method's key, accessDispatch runs it instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b9)
    public ImageView mAction;
    @BindView(R.id.a8x)
    public ImageView mHome;
    @BindView(R.id.bva)
    public TextView mTvCancel;
    @BindView(R.id.bte)
    public TextView mTvAdd;
    @BindView(R.id.bxm)
    public TextView mTvDelete;
    @BindView(R.id.title)
    public TextView mTitle;
    /**
     * The list last shown; row taps index it by the same position as the adapter data to set
     * isSelect, so it has to match what the adapter holds.
     */
    public List<Object> currentItems;
    /**
     * uniqueIds of the selected works, with no duplicates because a tap removes an id already
     * present; it is created in initView before the first load.
     */
    public List<Long> selectedIds;

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] os = {bundle};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 12257985)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 12257985);
            return;
        }
        super.onCreate(bundle);
        // The empty view shown when no work can be deleted uses this icon and text.
        statusViewManager.emptyIcon = R.drawable.zw;
        statusViewManager.emptyText = getString(R.string.al7);
    }

    public ActorProductsPresenter createPresenter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 13870625)) {
            return (ActorProductsPresenter) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 13870625);
        }
        return new ActorProductsPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 10357055)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 10357055);
        }
        return new ActorProductListAdapter(this, true);
    }

    @Override
    public void setData(Object obj) {
        // Base-class data deliveries end in the empty updateTitleWithCount and fill nothing, which
        // is why onItemsLoaded calls super.setData directly.
        updateTitleWithCount((List) obj);
    }

    @Override
    public int getLayoutId() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6662361)) {
            return ((Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6662361)).intValue();
        }
        return R.layout.bt;
    }

    @Override
    public void initView() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 9016822)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 9016822);
            return;
        }
        super.initView();
        // The layout draws its own header, so the standard action bar is hidden and, of its
        // buttons, only Cancel and Delete stay visible.
        hideActionBar();
        this.mHome.setVisibility(View.GONE);
        this.mTitle.setText(getString(R.string.abu));
        this.mAction.setVisibility(View.GONE);
        this.mTvCancel.setVisibility(View.VISIBLE);
        this.mTvCancel.setText(getString(R.string.nq));
        this.mTvDelete.setVisibility(View.VISIBLE);
        this.mTvAdd.setVisibility(View.GONE);
        // Only Delete and Cancel get click handlers; onClick tells them apart by id.
        this.mTvDelete.setOnClickListener(this);
        this.mTvCancel.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // section headers are plain strings and cannot be selected
                if (!(baseQuickAdapter.getData().get(position) instanceof String)) {
                    CelebrityWorks celebrityWorks = (CelebrityWorks) baseQuickAdapter.getData().get(position);
                    // Tapping a work toggles it: if id 42 is absent it is added and flagged, and a
                    // second tap removes it and clears the flag; notifyDataSetChanged redraws the
                    // rows.
                    if (ManageActorProductsActivity.this.selectedIds.contains(Long.valueOf(celebrityWorks.uniqueId))) {
                        ManageActorProductsActivity.this.selectedIds.remove(Long.valueOf(celebrityWorks.uniqueId));
                        ((CelebrityWorks) ManageActorProductsActivity.this.currentItems.get(position)).isSelect = false;
                        ManageActorProductsActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        ManageActorProductsActivity.this.selectedIds.add(Long.valueOf(celebrityWorks.uniqueId));
                        ((CelebrityWorks) ManageActorProductsActivity.this.currentItems.get(position)).isSelect = true;
                        ManageActorProductsActivity.this.adapter.notifyDataSetChanged();
                    }
                    // Keeps the Delete label's count in step with the selection.
                    ManageActorProductsActivity.this.updateDeleteButton();
                }
            }
        });
        // The selection starts empty; this first load passes false, while onDeleteSuccess passes
        // true.
        this.selectedIds = new ArrayList();
        ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) this.presenter).accountService.getUserId(), false);
    }

    private void updateDeleteButton() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 11998614)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 11998614);
        } else if (this.selectedIds.size() > 0) {
            // With 2 selected the label shows the na string, a space and 2 in red; with none it
            // shows the string alone in grey.
            this.mTvDelete.setText(Html.fromHtml("<font color = '#eb0029'>" + getString(R.string.na) + " " + this.selectedIds.size() + "</font>"));
        } else {
            this.mTvDelete.setText(Html.fromHtml("<font color = '#cccccc'>" + getString(R.string.na) + "</font>"));
        }
    }

    @Override
    public void onClick(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5839524)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5839524);
            return;
        }
        switch (view.getId()) {
            // Cancel closes the screen without setting a result of its own.
            case R.id.bva:
                finish();
                return;
            case R.id.bxm:
                // Delete does nothing with an empty selection, so the dialog opens only when
                // something is chosen.
                if (this.selectedIds == null || this.selectedIds.size() <= 0) {
                    return;
                }
                confirmDelete();
                return;
            default:
                return;
        }
    }

    private void confirmDelete() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 4405297)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 4405297);
        } else {
            // The delete request is sent only from the Runnable handed to this confirm dialog.
            DialogUtils.createConfirmDialog(getActivityContext(), getString(R.string.ak5), null, 0, getString(R.string.ak3), getString(R.string.ak1), new Runnable() {
                @Override
                public void run() {
                    // joins the selected ids into a comma separated list
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < ManageActorProductsActivity.this.selectedIds.size(); i++) {
                        sb.append(ManageActorProductsActivity.this.selectedIds.get(i).longValue());
                        sb.append(',');
                    }
                    // For ids 5 and 9 the loop builds "5,9,", and dropping the last character
                    // gives "5,9"; an empty selection leaves the builder empty and sends nothing.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        // Progress stays up until onItemsLoaded or onDeleteError dismisses it, or
                        // the screen finishes.
                        ManageActorProductsActivity.this.statusViewManager.showProgress(ManageActorProductsActivity.this.getSupportFragmentManager());
                        ((ActorProductsPresenter) ManageActorProductsActivity.this.getPresenter()).deleteWorks(true, ((ActorProductsPresenter) ManageActorProductsActivity.this.presenter).accountService.getUserId(), sb.toString());
                    }
                }
            }, null).show();
        }
    }

    @Override
    public void onDeleteSuccess() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 15413589)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 15413589);
            return;
        }
        // Deleted ids leave the selection before the reload, so the Delete label resets and the
        // new list starts with nothing flagged.
        this.selectedIds.clear();
        updateDeleteButton();
        // RESULT_OK tells the starting activity that works changed, even if the user then taps
        // Cancel; the reload passes true, unlike initView and onRefresh.
        setResult(Activity.RESULT_OK);
        ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) this.presenter).accountService.getUserId(), true);
    }

    @Override
    public void onDeleteError(Throwable th) {
        Object[] os = {th};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 9886992)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 9886992);
            return;
        }
        // The selection is kept after a failed delete, so the user can confirm again.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        ToastUtils.show(getActivityContext(), getString(R.string.ak4));
    }

    @Override
    public void setCount(int count) {
        Object[] os = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 13940203)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 13940203);
            return;
        }
        // With a count of 7 the header reads the abu string followed by "(7)".
        this.mTitle.setText(getString(R.string.abu) + "(" + count + ")");
        updateDeleteButton();
    }

    @Override
    public void onItemsLoaded(List<Object> list, boolean afterDelete) {
        Object[] os = {list, new Byte(afterDelete ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2100122)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2100122);
        } else if (ListUtils.isEmpty(list) && afterDelete) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            statusViewManager.dismissProgress(getSupportFragmentManager());
            // With no selection or no items there are no flags to restore, so the list is stored
            // and shown as it came.
            if (ListUtils.isEmpty(this.selectedIds) || ListUtils.isEmpty(list)) {
                this.currentItems = list;
                super.setData(list);
                return;
            }
            // Works still selected before a reload get isSelect set again, so a pull to refresh
            // keeps the selection visible.
            this.currentItems = markSelected(list);
            updateDeleteButton();
            super.setData(list);
        }
    }

    /**
     * Sets isSelect on each CelebrityWorks whose uniqueId is selected, changing the given list in
     * place and returning that same list; it never clears a flag, and items of other types such as
     * String headers are skipped.
     */
    private List<Object> markSelected(List<Object> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6739965)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6739965);
        }
        for (Object item : list) {
            if (item instanceof CelebrityWorks) {
                CelebrityWorks celebrityWorks = (CelebrityWorks) item;
                if (this.selectedIds.contains(Long.valueOf(celebrityWorks.uniqueId))) {
                    celebrityWorks.isSelect = true;
                }
            }
        }
        return list;
    }

    @Override
    public void onRefresh() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2972640)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2972640);
            return;
        }
        super.onRefresh();
        ((ActorProductsPresenter) getPresenter()).loadWorks(((ActorProductsPresenter) this.presenter).accountService.getUserId(), false);
    }

    // list data is shown through onItemsLoaded instead
    public void updateTitleWithCount(List list) {}
}
