/*
 * Positions step of the new-project flow: it lists the roles and jobs picked so far and opens the
 * contact step. loadData reads the items from DraftManager, and a back press writes them back. The
 * add buttons start pickers through RoleJobPickerLauncher, and onActivityResult appends or
 * replaces items in the adapter with what they return. The screen registers on RxEventBus in
 * onCreate and unregisters in onDestroy. A ProjectSavedEvent from the contact step makes it
 * finish, so the whole flow closes after a save.
 */
package com.sankuai.moviepro.views.activities.project;

import android.content.Intent;
import android.os.Bundle;
import com.sankuai.moviepro.eventbus.RxEventBus;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.events.ProjectSavedEvent;
import com.sankuai.moviepro.utils.DraftManager;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.views.adapter.project.ProjectPositionAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;

import java.util.List;

public final class AddProjectPositionActivity extends BaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.b_u)
    public RecyclerView recyclerView;

    @BindView(R.id.ky)
    public TextView btnAddRole;

    @BindView(R.id.kx)
    public TextView btnAddJob;

    @BindView(R.id.bde)
    public FrameLayout rootFrame;

    /**
     * Set in initViews and loadData; onClick and onActivityResult assume both already exist.
     */
    public ProjectPositionAdapter adapter;
    public List<Object> selectedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13003280)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13003280);
            return;
        }
        super.onCreate(savedInstanceState);
        // The contact page posts ProjectSavedEvent once the project is saved; this page then closes.
        RxEventBus.getInstance().register(this);
        // initViews must run before loadData, which hands the items to the adapter created there.
        initActionBar();
        initViews();
        loadData();
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13526096)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13526096);
            return;
        }
        final ActionBar actionBar = getSupportActionBar();
        // Without an action bar there is no back or next control in the bar, though the system
        // back key still reaches onBackPressed.
        if (actionBar == null) return;
        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Same bar layout the contact screen inflates. Here only the title is set, and the right
        // text keeps its layout value.
        final View v = getLayoutInflater().inflate(R.layout.a54, null);
        v.findViewById(R.id.mo).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.acf);
        v.findViewById(R.id.aya).setOnClickListener(this);
        actionBar.setCustomView(v, params);
        ((Toolbar) v.getParent()).setContentInsetsAbsolute(0, 0);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8344957)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8344957);
            return;
        }
        setContentView(R.layout.b1);
        adapter = new ProjectPositionAdapter(false);
        // These are static fields on ProgressDialogUtils that createEmptyView reads, so they are
        // set just before the call. Empty views built later elsewhere see these values until
        // something changes them.
        ProgressDialogUtils.emptyIcon = R.drawable.a4s;
        ProgressDialogUtils.emptyText = getString(R.string.aax);
        View progressView = ProgressDialogUtils.createEmptyView((ViewGroup) rootFrame);
        ((TextView)progressView.findViewById(R.id.bj_)).setGravity(Gravity.CENTER_HORIZONTAL);
        // The adapter shows this view while it holds no items.
        adapter.setEmptyView(progressView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btnAddRole.setOnClickListener(this);
        btnAddJob.setOnClickListener(this);
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15061200)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15061200);
            return;
        }
        final DraftManager instance = DraftManager.getInstance();
        // The same list goes to the adapter, to savePositions on back and to the next button's
        // empty check.
        selectedItems = instance.getPositions();
        adapter.setItems(selectedItems);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14673980)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14673980);
            return;
        }
        // super finishes the activity. The positions are still saved afterwards within this same
        // call.
        super.onBackPressed();
        DraftManager.getInstance().savePositions(this.selectedItems);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 886302)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 886302);
            return;
        }
        switch (v.getId()) {
            case R.id.mo:
                // Goes through onBackPressed so the bar's back control saves the positions too.
                onBackPressed();
                break;
            case R.id.ky:
                // Request code 32767 lies outside the index range onActivityResult checks for any
                // list shorter than that, so the picked item is appended.
                RoleJobPickerLauncher.pickRole(this, 32767, false, null);
                break;
            case R.id.kx:
                RoleJobPickerLauncher.pickJob(this, 32767, false, null, null);
                break;
            case R.id.aya:
                // Next is refused with a toast while no role or job is selected.
                if (selectedItems.isEmpty()) {
                    ToastUtils.show(this, R.string.aaw);
                    break;
                }
                final Intent intent = new Intent(this, AddProjectContactActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered through the bus registration made in onCreate.
     */
    public void onEventMainThread(ProjectSavedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 12224517)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 12224517);
            return;
        }
        finish();
    }

    public int getMode() {
        return 1;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 15372191)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 15372191);
            return;
        }
        // A result is used only if it is OK, has data, is not marked net_save and carries a
        // role_or_job item. Anything else goes to the default handling.
        if (resultCode == RESULT_OK && data != null && !data.getBooleanExtra("net_save", false) && data.hasExtra("role_or_job")) {
            final Parcelable item = data.getParcelableExtra("role_or_job");
            // the request code carries the position of the item being edited
            if (requestCode >= 0 && requestCode < adapter.getItemCount()) {
                // With 3 items, request code 1 replaces the second one. A negative code or 32767
                // from the add buttons is out of range and appends.
                adapter.replaceItem(requestCode, item);
                return;
            } else {
                adapter.addItem(item);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the bus from delivering events to the destroyed activity.
        RxEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
