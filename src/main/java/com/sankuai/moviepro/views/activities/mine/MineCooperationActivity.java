/*
 * Lists the user's cooperation apply records in a paged recycler screen, where each record can be
 * opened, messaged about, or deleted. The presenter from createPresenter delivers data through
 * setData, which goes through showRecords so the delete menu item is shown only when there are
 * records. A Delete/Done menu item toggles the adapter's edit mode. Confirming a row's delete
 * dialog asks the presenter to delete that record, and onItemDeleted removes it from the adapter.
 * menuVisible carries the item's visibility when data arrives before the options menu exists.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.mvp.presenters.cooperation.MineCooperationPresenter;
import com.sankuai.moviepro.mvp.views.CooperationListView;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.views.adapter.mine.MineCooperationAdapter;
import com.sankuai.moviepro.views.block.delete.ApplyRecordBlock;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;

import java.util.List;

public class MineCooperationActivity extends PageRcActivity implements BaseDeleteView.OnItemDeleteListener, CooperationListView, ApplyRecordBlock.OnApplyRecordClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onCreateOptionsMenu runs, so setDeleteMenuVisible checks it before use.
     */
    private MenuItem deleteMenuItem;
    /**
     * The item's current title is the only record of the toggle state: onOptionsItemSelected
     * compares it with deleteTitle and doneTitle to decide which mode to enter.
     */
    private String deleteTitle = "删除";
    private String doneTitle = "完成";
    /**
     * Last visibility requested for the delete item. It lets onCreateOptionsMenu apply a choice
     * made by showRecords before the menu was built.
     */
    private boolean menuVisible = false;

    @Override
    public void onItemDelete(View view, Object record) {
        // The cast assumes the adapter reports only ApplyRecord items; any other type throws
        // ClassCastException.
        showDeleteDialog(view, (ApplyRecord) record);
    }

    @Override
    public void onItemDeleted(Object record) {
        removeRecord((ApplyRecord) record);
    }

    @Override
    @NonNull
    public BasePresenter providePresenter() {
        // Delegates to createPresenter, so a redirect of createPresenter also changes the
        // presenter the base class receives.
        return createPresenter();
    }

    @Override
    public void setData(Object data) {
        // Routing through showRecords keeps the delete item's visibility in step with every data
        // load.
        showRecords((List) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 16793, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 16793, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.mine_cooperation));
        // Replaces the status manager's default empty-state icon and text for this screen.
        this.statusViewManager.emptyIcon = R.drawable.no_cooperation;
        this.statusViewManager.emptyText = getResources().getString(R.string.cooperation_empty);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, 16794, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, 16794, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        this.deleteMenuItem = menu.findItem(R.id.action_text);
        this.deleteMenuItem.setTitle(this.deleteTitle);
        this.deleteMenuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
        // Applies whatever setDeleteMenuVisible last recorded, which may have been set before this
        // menu existed.
        this.deleteMenuItem.setVisible(this.menuVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, patchRedirect, false, 16795, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, patchRedirect, false, 16795, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menuItem.getItemId() == R.id.action_text) {
            // Delete switches the adapter into edit mode and shows the Done title with no icon;
            // Done restores the icon and leaves edit mode. Any other title changes nothing.
            if (menuItem.getTitle().equals(this.deleteTitle)) {
                menuItem.setIcon(null);
                menuItem.setTitle(this.doneTitle);
                ((MineCooperationAdapter) this.adapter).setEditMode(true);
            } else if (menuItem.getTitle().equals(this.doneTitle)) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
                menuItem.setTitle(this.deleteTitle);
                ((MineCooperationAdapter) this.adapter).setEditMode(false);
            }
        }
        // The base result is returned for every item, including the toggle.
        return super.onOptionsItemSelected(menuItem);
    }

    public void setDeleteMenuVisible(boolean visible) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, 16796, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, 16796, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.deleteMenuItem != null) {
            this.deleteMenuItem.setVisible(visible);
        }
        this.menuVisible = visible;
    }

    @NonNull
    public MineCooperationPresenter createPresenter() {
        // Returns a new MineCooperationPresenter on each call, unless PatchProxy dispatches a
        // replacement.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16797, new Class[0], MineCooperationPresenter.class) ? (MineCooperationPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16797, new Class[0], MineCooperationPresenter.class) : new MineCooperationPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16798, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16798, new Class[0], BaseQuickAdapter.class);
        }
        // The adapter reports row clicks and delete taps back to this activity through the two
        // listener interfaces the activity implements.
        MineCooperationAdapter mineCooperationAdapter = new MineCooperationAdapter(-1);
        mineCooperationAdapter.setClickListener((ApplyRecordBlock.OnApplyRecordClickListener) this);
        mineCooperationAdapter.setDeleteListener((BaseDeleteView.OnItemDeleteListener) this);
        return mineCooperationAdapter;
    }

    public void showRecords(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 16799, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 16799, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A list that CollectionUtils counts as empty hides the delete item, and any other list
        // shows it. The list then reaches the base setData in both cases.
        if (CollectionUtils.isEmpty(list)) {
            setDeleteMenuVisible(false);
        } else {
            setDeleteMenuVisible(true);
        }
        super.setData(list);
    }

    @Override
    public void onSendLetterClick(View view, ApplyRecord applyRecord) {
        if (PatchProxy.isSupport(new Object[]{view, applyRecord}, this, patchRedirect, false, 16800, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, applyRecord}, this, patchRedirect, false, 16800, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
        } else {
            // Opens a chat with the demand owner's user id, widened to long, and name.
            // applyRecord.demand must be non-null here.
            this.activityRouter.openChatDetail((Context) this, (long) applyRecord.demand.userId, applyRecord.demand.userName);
        }
    }

    public void removeRecord(ApplyRecord applyRecord) {
        if (PatchProxy.isSupport(new Object[]{applyRecord}, this, patchRedirect, false, 16801, new Class[]{ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{applyRecord}, this, patchRedirect, false, 16801, new Class[]{ApplyRecord.class}, Void.TYPE);
        } else if (this.adapter != null) {
            ((MineCooperationAdapter) this.adapter).removeRecord(applyRecord);
            // After the last row is removed, showRecords(null) hides the delete item and passes
            // null on to the base setData.
            if (CollectionUtils.isEmpty(this.adapter.getData())) {
                showRecords(null);
            }
        }
    }

    @Override
    public void onItemClick(View view, ApplyRecord applyRecord) {
        if (PatchProxy.isSupport(new Object[]{view, applyRecord}, this, patchRedirect, false, 16802, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, applyRecord}, this, patchRedirect, false, 16802, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
        } else {
            // Opens the detail page of the record's demand by the demand's id.
            DemandDetailRouter.openDemandDetail(this, applyRecord.demand.id);
        }
    }

    public void showDeleteDialog(View view, final ApplyRecord applyRecord) {
        if (PatchProxy.isSupport(new Object[]{view, applyRecord}, this, patchRedirect, false, 16803, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, applyRecord}, this, patchRedirect, false, 16803, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
        } else {
            // Cancel carries a null action and only closes the dialog. OK asks the presenter to
            // delete the record. The dialog itself never touches the adapter; rows leave the list
            // in onItemDeleted.
            new CustomDialogBuilder(this).setMessage(getString(R.string.delete_dialog_title)).addButton(R.string.custom_column_cancel, (Runnable) null).addButton(R.string.custom_column_ok, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16867, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16867, new Class[0], Void.TYPE);
                    } else {
                        ((MineCooperationPresenter) MineCooperationActivity.this.getPresenter()).deleteRecord(applyRecord);
                    }
                }
            }).show();
        }
    }

    public boolean enableBackNavigation() {
        return true;
    }

    public String getFragmentTag() {
        return "MineCooperationFragment";
    }
}
