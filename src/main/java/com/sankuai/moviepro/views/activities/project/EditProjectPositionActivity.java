/*
 * Shows one project's roles or jobs as a single list, with an add button, and switches between the
 * two modes on the "is_role" extra. onCreate copies the intent extras onto the presenter and then
 * starts the first load itself. Loaded data arrives through setData, which passes it to
 * setListData; that method fills the list and sets the action-bar title depending on whether the
 * list is empty. The add button opens a picker seeded with the project id. A picker result
 * carrying "net_save" reloads the list, and finish always returns RESULT_OK to the caller.
 */
package com.sankuai.moviepro.views.activities.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.Role;
import com.sankuai.moviepro.mvp.presenters.project.ProjectPositionPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.views.adapter.project.ProjectPositionAdapter;

import java.util.List;

public final class EditProjectPositionActivity extends PageRcActivity<Object, ProjectPositionPresenter> implements View.OnClickListener {

    /**
     * Each guarded method below first passes its arguments and an integer to PatchProxy.isSupport
     * with this field; when that returns true, PatchProxy.accessDispatch handles the call and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.kw)
    public Button btnAdd;

    /**
     * Routes the base-class hook through createAdapter, so the list adapter is always the
     * ProjectPositionAdapter built there.
     */
    public BaseQuickAdapter onCreateAdapter() {
        return createAdapter();
    }

    @Override
    public void setData(Object data) {
        // The raw cast means data must be a List or null, otherwise a ClassCastException is thrown
        // here.
        setListData((List) data);
    }

    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2571267)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2571267);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to role mode true, projectId 0 and place null; a null
            // intent leaves the presenter's own field values untouched.
            presenter.isRole = intent.getBooleanExtra("is_role", true);
            presenter.projectId = intent.getLongExtra("projectId", 0L);
            presenter.place = intent.getStringExtra("place");
        }
        setTitle(presenter.isRole ? R.string.b_ : R.string.b2);
        // The status view is made the adapter's empty view, so an empty result shows it in place
        // of any rows.
        View pb = statusViewManager.bindStatusView(R.drawable.a4s, getString(R.string.aax), (ViewGroup) mRoot);
        TextView tvEmpty = pb.findViewById(R.id.bj_);
        tvEmpty.setGravity(Gravity.CENTER_HORIZONTAL);
        adapter.setEmptyView(pb);
        btnAdd.setText(presenter.isRole ? R.string.b9 : R.string.b4);
        btnAdd.setOnClickListener(this);
        // This is the first load, and it must run after the extras are copied so that the request
        // uses this project's id and mode.
        presenter.load(true);
    }

    public void setListData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 15006415)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 15006415);
            return;
        }
        // The list is updated before the action-bar check, so a missing action bar skips only the
        // title change.
        super.onDataLoaded(list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // A null list and an empty list both take the else branch and restore the same title that
        // onCreate set.
        if (list != null && !list.isEmpty()) {
            actionBar.setTitle(presenter.isRole ? R.string.o7 : R.string.o5);
        } else {
            actionBar.setTitle(presenter.isRole ? R.string.b_ : R.string.b2);
        }
    }

    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15528079)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15528079);
        }
        return R.layout.bj;
    }

    @Override
    public boolean isAutoLoad() {
        // onCreate loads by itself once the extras are on the presenter.
        return false;
    }

    public ProjectPositionPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10029196)) {
            return (ProjectPositionPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10029196);
        }
        return new ProjectPositionPresenter();
    }

    public ProjectPositionAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12707083)) {
            return (ProjectPositionAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12707083);
        }
        return new ProjectPositionAdapter(true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9058231)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9058231);
            return;
        }
        // Only the add button is handled here; clicks from any other view do nothing.
        if (v.getId() == R.id.kw) {
            if (presenter.isRole) {
                Role role = new Role();
                role.projectId = presenter.projectId;
                // Both branches use request code 32767, and only the job branch passes
                // presenter.place along with the new item.
                RoleJobPickerLauncher.pickRole(this, 32767,
                        true, role);
            } else {
                Job job = new Job();
                job.projectId = presenter.projectId;
                RoleJobPickerLauncher.pickJob(this, 32767,
                        true, job, presenter.place);
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3770239)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3770239);
            return;
        }
        // The result is set on every finish, so the caller receives RESULT_OK however this screen
        // is closed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12170336)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12170336);
            return;
        }
        // Reload the list once a position has been saved
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("net_save", false)) {
            showLoading();
            getPresenter().load(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
