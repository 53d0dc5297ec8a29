/*
 * Shows the user's celebrity contacts in a pull-to-refresh list and lets the user add contacts or
 * delete editable ones. switchMode moves the screen between list mode (1) and delete mode (2).
 * Every load from ContactListPresenter returns through onContactsLoaded, which picks the list for
 * the current mode. In delete mode, taps build up selectedIds; confirming sends them to the
 * presenter, and its success callback reloads. After an add or delete, finish posts a reload event
 * carrying the launcher's callbackId.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityContacts;
import com.sankuai.moviepro.mvp.presenters.ContactListPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ContactListView;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends PtrRcActivity implements View.OnClickListener, ContactListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the launching URI's callbackId query parameter. While it is empty, finish posts
     * no reload event.
     */
    public String callbackId;
    @BindView(R.id.b9)
    public ImageView mAction;
    /**
     * Set after a successful add or delete so that finish knows to post the reload event.
     */
    public boolean needsRefresh;
    // 1 = list mode, 2 = delete mode
    public int mode;
    @BindView(R.id.a42)
    public View mFlBottom;
    @BindView(R.id.a8x)
    public ImageView mHome;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.bte)
    public TextView mTvAdd;
    @BindView(R.id.bva)
    public TextView mTvCancel;
    @BindView(R.id.bxm)
    public TextView mTvDelete;
    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout ptrLayout;
    /**
     * Ids of the contacts ticked in delete mode. The list is created in initView and cleared
     * whenever list mode is entered and after a delete succeeds.
     */
    public List<Integer> selectedIds;

    public ContactListActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14434640)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14434640);
            return;
        }
        // Starting with an empty string lets finish test it with TextUtils.isEmpty without a
        // separate null case.
        this.callbackId = "";
        this.needsRefresh = false;
    }

    @Override
    public BasePresenter createPresenter() {
        return newContactPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2444966)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2444966);
            return;
        }
        super.onCreate(bundle);
        // The parameter is read only when the intent carries a data URI; otherwise callbackId
        // stays empty.
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            if (!(intent.getData() == null || intent.getData().getQueryParameter("callbackId") == null)) {
                this.callbackId = intent.getData().getQueryParameter("callbackId");
            }
        }
        // Icon and text for the empty view that onContactsLoaded attaches when there are no
        // contacts.
        this.statusViewManager.emptyIcon = R.drawable.zw;
        this.statusViewManager.emptyText = getString(R.string.al_);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return createContactAdapter();
    }

    /**
     * Returns the concrete adapter type, which switchMode later casts this.adapter back to so it
     * can set the display mode.
     */
    public com.sankuai.moviepro.views.adapter.mine.ContactListAdapter createContactAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15126967) ? (com.sankuai.moviepro.views.adapter.mine.ContactListAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15126967) : new com.sankuai.moviepro.views.adapter.mine.ContactListAdapter(this);
    }

    @Override
    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5136811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5136811);
            return;
        }
        super.initView();
        // selectedIds must exist before switchMode(1) runs, because switchMode clears it.
        this.selectedIds = new ArrayList();
        bindClickListeners();
        switchMode(1);
        // The action icon starts hidden even though switchMode(1) just showed it; onContactsLoaded
        // decides its visibility once it knows whether any contact is editable.
        this.mAction.setVisibility(View.GONE);
    }

    private void bindClickListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13005114)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13005114);
            return;
        }
        this.mTvDelete.setOnClickListener(this);
        this.mTvAdd.setOnClickListener(this);
        this.mHome.setOnClickListener(this);
        this.mAction.setOnClickListener(this);
        this.mTvCancel.setOnClickListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps in list mode do nothing. In delete mode each tap toggles the tapped contact
                // in selectedIds.
                if (ContactListActivity.this.mode != 1) {
                    // The position indexes editableContacts, which is the list the adapter shows in
                    // delete mode.
                    CelebrityContacts celebrityContacts = ((ContactListPresenter) ContactListActivity.this.getPresenter()).editableContacts.get(position);
                    if (ContactListActivity.this.selectedIds.contains(celebrityContacts.id)) {
                        // Integer.valueOf makes this call List.remove(Object), which removes the
                        // id itself; passing the int would select remove(int) and remove by index
                        // instead.
                        ContactListActivity.this.selectedIds.remove(Integer.valueOf(celebrityContacts.id));
                        // isSelect is kept in step with selectedIds, and the adapter is redrawn so
                        // the row reflects the change.
                        celebrityContacts.isSelect = false;
                        ContactListActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        ContactListActivity.this.selectedIds.add(Integer.valueOf(celebrityContacts.id));
                        celebrityContacts.isSelect = true;
                        ContactListActivity.this.adapter.notifyDataSetChanged();
                    }
                    // For example, ticking two contacts relabels the delete button with the count
                    // 2.
                    ContactListActivity.this.updateDeleteButton();
                }
            }
        });
    }

    private void updateDeleteButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8107297)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8107297);
            return;
        }
        // With a selection, the label shows the count in red, for example the delete string
        // followed by 3. With no selection, it is grey and shows no count.
        if (this.selectedIds.size() > 0) {
            this.mTvDelete.setText(Html.fromHtml("<font color = '#eb0029'>" + getString(R.string.na) + " " + this.selectedIds.size() + "</font>"));
            return;
        }
        this.mTvDelete.setText(Html.fromHtml("<font color = '#cccccc'>" + getString(R.string.na) + "</font>"));
    }

    private void updateTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14542499)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14542499);
            return;
        }
        // Only modes 1 and 2 are handled; any other value leaves the title untouched.
        int currentMode = this.mode;
        if (currentMode != 1) {
            if (currentMode == 2) {
                this.mFlBottom.setVisibility(View.VISIBLE);
                this.mTitle.setText(R.string.nd);
            }
        } else if (((ContactListPresenter) getPresenter()).contacts != null && ((ContactListPresenter) getPresenter()).contacts.size() > 0) {
            this.mTitle.setText(getString(R.string.lp) + "(" + ((ContactListPresenter) getPresenter()).contacts.size() + ")");
        } else {
            this.mTitle.setText(getString(R.string.lp));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12819875)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12819875);
            return;
        }
        switch (view.getId()) {
            case R.id.a8x:
                finish();
                return;
            case R.id.b9:
                // Entering delete mode replays onContactsLoaded with the presenter's cached lists.
                // That shows the editable list, or falls back to list mode when there is none.
                this.mode = 2;
                onContactsLoaded(((ContactListPresenter) getPresenter()).contacts, ((ContactListPresenter) getPresenter()).editableContacts);
                return;
            case R.id.bte:
                // onActivityResult matches request code 17 to reload after an add.
                startActivityForResult(new Intent(this, ContactEditActivity.class), 17);
                return;
            case R.id.bva:
                // Cancel replays the cached lists in list mode, and the switchMode(1) that follows
                // clears the selection.
                this.mode = 1;
                onContactsLoaded(((ContactListPresenter) getPresenter()).contacts, ((ContactListPresenter) getPresenter()).editableContacts);
                return;
            case R.id.bxm:
                List<Integer> selected = this.selectedIds;
                // With nothing selected the delete button does nothing. This also guarantees that
                // showDeleteConfirm has at least one id to join.
                if (selected == null || selected.size() <= 0) {
                    return;
                }
                showDeleteConfirm();
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12090770)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12090770);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with request code 17 or 18 triggers a reload using the user's token and id.
        // needsRefresh then makes finish announce the change.
        if (resultCode == Activity.RESULT_OK && (requestCode == 17 || requestCode == 18)) {
            this.needsRefresh = true;
            this.statusViewManager.showProgress(getSupportFragmentManager());
            ((ContactListPresenter) getPresenter()).loadContacts(((ContactListPresenter) this.presenter).accountService.getToken(), Long.valueOf(((ContactListPresenter) this.presenter).accountService.getUserId()));
        }
    }

    @Override
    public void finish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13688322)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13688322);
            return;
        }
        // The event is posted only when something changed and the launcher supplied a callbackId.
        // It is posted before super.finish closes the screen.
        if (this.needsRefresh && !TextUtils.isEmpty(this.callbackId)) {
            this.eventBus.post(new CelebrityDetailReloadEvent(this.callbackId));
        }
        super.finish();
    }

    private void showDeleteConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3054296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3054296);
            return;
        }
        DialogUtils.createConfirmDialog(getActivityContext(), getString(R.string.nd) + "？", null, 0, getString(R.string.ak3), getString(R.string.ak1), new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                StringBuilder sb = new StringBuilder();
                // Ids are joined with commas: [4, 9] gives "4,9," and then "4,9" once the trailing
                // comma is removed. The check in onClick ensures there is at least one id, so
                // deleteCharAt always has a character to remove.
                for (int i = 0; i < ContactListActivity.this.selectedIds.size(); i++) {
                    sb.append(ContactListActivity.this.selectedIds.get(i).intValue());
                    sb.append(',');
                }
                sb.deleteCharAt(sb.length() - 1);
                // This progress is dismissed by onContactsLoaded after the follow-up reload, or by
                // onDeleteFailed.
                ContactListActivity.this.statusViewManager.showProgress(ContactListActivity.this.getSupportFragmentManager());
                ((ContactListPresenter) ContactListActivity.this.getPresenter()).deleteContacts(true, ((ContactListPresenter) ContactListActivity.this.presenter).accountService.getToken(), sb.toString());
            }
        }, null).show();
    }

    /**
     * Supplies the presenter for createPresenter. The rest of the class casts getPresenter() and
     * presenter to this type.
     */
    public ContactListPresenter newContactPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14925669)) {
            return (ContactListPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14925669);
        }
        return new ContactListPresenter();
    }

    @Override
    public void onContactsLoaded(List<CelebrityContacts> contacts, List<CelebrityContacts> editableContacts) {
        Object[] objArr = {contacts, editableContacts};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8373142)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8373142);
            return;
        }
        // Every load ends the progress dialog and the pull-to-refresh state before the mode
        // decides what to show.
        this.mFlBottom.setVisibility(View.VISIBLE);
        this.statusViewManager.dismissProgress(getSupportFragmentManager());
        this.mPtrFrame.refreshComplete();
        this.refreshing = false;
        int currentMode = this.mode;
        if (currentMode == 1) {
            // Re-entering list mode clears any selection. The action icon is then shown only if
            // there are editable contacts to delete, overriding the visibility switchMode set.
            switchMode(1);
            if (((ContactListPresenter) getPresenter()).editableContacts.size() > 0) {
                this.mAction.setVisibility(View.VISIBLE);
            } else {
                this.mAction.setVisibility(View.GONE);
            }
            // An empty contact list attaches the empty view, built from the icon and text set in
            // onCreate, and returns.
            if (ListUtils.isEmpty(contacts)) {
                this.adapter.setEmptyView(this.statusViewManager.getEmptyView((ViewGroup) this.mRoot));
                return;
            }
            this.adapter.setNewData((List) null);
            this.adapter.setNewData(contacts);
        } else if (currentMode == 2) {
            // If delete mode has nothing editable left, for example after the last editable
            // contact was deleted, the screen falls back to list mode and shows the full list.
            if (ListUtils.isEmpty(editableContacts)) {
                switchMode(1);
                if (ListUtils.isEmpty(contacts)) {
                    this.adapter.setEmptyView(this.statusViewManager.getEmptyView((ViewGroup) this.mRoot));
                    return;
                }
                this.adapter.setNewData((List) null);
                this.adapter.setNewData(contacts);
                return;
            }
            // Otherwise delete mode stays, and the adapter shows editableContacts, the same list
            // onItemClick indexes into.
            switchMode(2);
            this.adapter.setNewData((List) null);
            this.adapter.setNewData(editableContacts);
        }
    }

    private void switchMode(int mode) {
        Object[] objArr = {new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8706287)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8706287);
            return;
        }
        // The field is set first because updateTitle reads it.
        this.mode = mode;
        if (mode == 1) {
            // List mode turns pull-to-refresh on and shows the home icon, action icon and add
            // button, hiding cancel and delete. It resets the selection and every isSelect flag so
            // that no tick carries into the next delete session.
            this.ptrLayout.setEnabled(true);
            this.mHome.setVisibility(View.VISIBLE);
            updateTitle();
            this.mAction.setVisibility(View.VISIBLE);
            this.mTvCancel.setVisibility(View.GONE);
            ((com.sankuai.moviepro.views.adapter.mine.ContactListAdapter) this.adapter).setDisplayMode(1);
            this.selectedIds.clear();
            if (((ContactListPresenter) getPresenter()).editableContacts != null && ((ContactListPresenter) getPresenter()).editableContacts.size() > 0) {
                for (int i2 = 0; i2 < ((ContactListPresenter) getPresenter()).editableContacts.size(); i2++) {
                    ((ContactListPresenter) getPresenter()).editableContacts.get(i2).isSelect = false;
                }
                this.adapter.notifyDataSetChanged();
            }
            this.mTvDelete.setVisibility(View.GONE);
            this.mTvAdd.setVisibility(View.VISIBLE);
            this.mTvAdd.setText(getString(R.string.lo));
        } else if (mode == 2) {
            // Delete mode stops any running refresh before disabling pull-to-refresh. It then
            // swaps home, action and add for cancel and delete.
            this.ptrLayout.refreshComplete();
            this.ptrLayout.setEnabled(false);
            this.mHome.setVisibility(View.GONE);
            this.mTitle.setText(getString(R.string.nd));
            this.mTvCancel.setText(getString(R.string.md));
            this.mAction.setVisibility(View.GONE);
            this.mTvCancel.setVisibility(View.VISIBLE);
            ((com.sankuai.moviepro.views.adapter.mine.ContactListAdapter) this.adapter).setDisplayMode(2);
            this.mTvDelete.setVisibility(View.VISIBLE);
            this.mTvAdd.setVisibility(View.GONE);
            this.mFlBottom.setVisibility(View.VISIBLE);
            // The delete label is refreshed to match selectedIds; it is grey when the list is
            // empty.
            updateDeleteButton();
        }
    }

    @Override
    public void onDeleteFailed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14443402)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14443402);
            return;
        }
        // A failed delete only hides the progress and shows a toast. The mode and the selection
        // are left unchanged.
        this.statusViewManager.dismissProgress(getSupportFragmentManager());
        ToastUtils.show(getActivityContext(), getString(R.string.ak9));
    }

    @Override
    public void onContactsDeleted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13534960)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13534960);
            return;
        }
        // Setting mode 2 before the reload keeps onContactsLoaded in delete mode if editable
        // contacts remain, and makes it fall back to list mode otherwise. The progress shown by
        // showDeleteConfirm stays up until that load returns.
        this.mode = 2;
        this.needsRefresh = true;
        this.selectedIds.clear();
        ((ContactListPresenter) getPresenter()).loadContacts(((ContactListPresenter) this.presenter).accountService.getToken(), Long.valueOf(((ContactListPresenter) this.presenter).accountService.getUserId()));
    }

    /**
     * Puts the given count in the title and hides the bottom bar once the count reaches 5: a count
     * of 4 keeps the bar visible, while 5 or more hides it.
     */
    public void onSelectionCountChanged(int count) {
        Object[] objArr = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14862119)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14862119);
            return;
        }
        this.mTitle.setText(getString(R.string.lp) + "(" + count + ")");
        if (count >= 5) {
            this.mFlBottom.setVisibility(View.GONE);
        } else {
            this.mFlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable error) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2654130)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2654130);
            return;
        }
        super.showError(error);
        // After the base class handles the error, the pull-to-refresh indicator is also stopped,
        // just as onContactsLoaded does on success.
        this.mPtrFrame.refreshComplete();
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This layout must contain every view that ContactListActivity_ViewBinding looks up.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4759331) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4759331)).intValue() : R.layout.bd;
    }
}
