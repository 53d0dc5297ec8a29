/*
 * Shows the user's projects in a paged, pull-to-refresh list where each project can be opened or
 * deleted. The base PageRcFragment calls createPresenter and createAdapter. The adapter reports
 * item deletes and clicks back here through the listener interfaces this class implements. A
 * delete passes through a confirmation dialog to the presenter, and onItemDeleted then removes the
 * project from the adapter, showing the empty state when none remain. setData and removeProject
 * keep the host activity's delete menu and create button in step with the list. A successful
 * create result under request 201 reloads the list.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.mvp.presenters.cooperation.MineProjectPresenter;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.mvp.views.CooperationListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.mine.MineProjectActivity;
import com.sankuai.moviepro.views.adapter.mine.MineProjectAdapter;
import com.sankuai.moviepro.views.block.delete.MineProjectBlock;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;

import java.util.List;

/**
 * Paged list of projects with a delete mode. The host must be a MineProjectActivity, because
 * setData and removeProject cast to it.
 */
public class MineProjectFragment extends PageRcFragment<Project, MineProjectPresenter> implements BaseDeleteView.OnItemDeleteListener, CooperationListView<Project>, MineProjectBlock.OnProjectClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Nothing in this class sets it to true. When it is true, refresh clears it and resets paging
     * from offset 0; otherwise refresh only calls onRetry.
     */
    public boolean refreshPending = false;

    @Override
    public void onItemDelete(View view, Object o) {
        // The cast assumes the adapter passes a Project. Nothing is removed here; removal waits
        // for the dialog's confirm.
        showDeleteDialog(view, (Project) o);
    }

    @Override
    public void onItemDeleted(Project o) {
        // Delegates to removeProject, so the adapter row and the host's create button are updated
        // through one path.
        removeProject(o);
    }

    @Override
    public MineProjectPresenter createPresenter() {
        // Called by the base fragment. It returns a new MineProjectPresenter from
        // createMineProjectPresenter each time.
        return createMineProjectPresenter();
    }

    /**
     * Factory that attaches an empty arguments Bundle; no arguments are read back in this class.
     */
    public static MineProjectFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 14183, new Class[0], MineProjectFragment.class)) {
            return (MineProjectFragment) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 14183, new Class[0], MineProjectFragment.class);
        }
        Bundle bundle = new Bundle();
        MineProjectFragment mineProjectFragment = new MineProjectFragment();
        mineProjectFragment.setArguments(bundle);
        return mineProjectFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, 14184, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, 14184, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // When a patch is present, the patch replaces the whole body, including the
            // super.onCreate call.
            super.onCreate(bundle);
        }
    }

    /**
     * An empty result shows this fragment's own empty view (a new one each time); errors keep the
     * base error view.
     */
    @Override
    public View createEmptyView(Throwable throwable) {
        return throwable == null ? createEmptyView() : super.createEmptyView(throwable);
    }

    public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14185, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14185, new Class[0], View.class);
        }
        // Inflated with a null parent, so no parent applies the root layout params of
        // view_project_empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_project_empty, null);
        emptyView.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14119, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14119, new Class[]{View.class}, Void.TYPE);
                } else if (view.getId() == R.id.tv_button) {
                    // Starts project creation with request code 201. onActivityResult matches that
                    // code and refreshes on RESULT_OK.
                    MineProjectFragment.this.moduleManager.startCreateProject((Activity) MineProjectFragment.this.getActivity(), 201, (Bundle) null);
                }
            }
        });
        return emptyView;
    }

    @Override
    public void setData(List<Project> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 14186, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 14186, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // super.setData runs first, so the list is updated before the host's menus change.
        super.setData(list);
        // For a null or empty list, the delete menu is hidden and the create button is left as it
        // was. For a non-empty list, both are shown.
        if (CollectionUtils.isEmpty(list)) {
            ((MineProjectActivity) getActivity()).setDeleteMenuVisible(false);
            return;
        }
        ((MineProjectActivity) getActivity()).setDeleteMenuVisible(true);
        ((MineProjectActivity) getActivity()).setCreateButtonVisible(!CollectionUtils.isEmpty(list));
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14187, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14187, new Class[0], BaseQuickAdapter.class);
        }
        MineProjectAdapter mineProjectAdapter = new MineProjectAdapter();
        // Both the delete callback and the click callback come back to this fragment, reaching
        // onItemDelete and onProjectClick.
        mineProjectAdapter.setOnItemDeleteListener((BaseDeleteView.OnItemDeleteListener) this);
        mineProjectAdapter.setProjectListener((MineProjectBlock.OnProjectClickListener) this);
        return mineProjectAdapter;
    }

    public MineProjectPresenter createMineProjectPresenter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14188, new Class[0], MineProjectPresenter.class) ? (MineProjectPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14188, new Class[0], MineProjectPresenter.class) : new MineProjectPresenter();
    }

    public void setEditMode(boolean editMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14189, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14189, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            ((MineProjectAdapter) this.adapter).setDeleteMode(editMode);
        }
    }

    /**
     * Removes the project from the adapter only. When it was the last one, setData(null) takes the
     * empty path and hides the delete menu, and then the create button is hidden as well.
     */
    public void removeProject(Project project) {
        if (PatchProxy.isSupport(new Object[]{project}, this, patchRedirect, false, 14190, new Class[]{Project.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, patchRedirect, false, 14190, new Class[]{Project.class}, Void.TYPE);
            return;
        }
        ((MineProjectAdapter) this.adapter).removeProject(project);
        if (CollectionUtils.isEmpty(this.adapter.getData())) {
            setData((List) null);
            ((MineProjectActivity) getActivity()).setCreateButtonVisible(false);
        }
    }

    public void showDeleteDialog(View view, final Project project) {
        if (PatchProxy.isSupport(new Object[]{view, project}, this, patchRedirect, false, 14191, new Class[]{View.class, Project.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, project}, this, patchRedirect, false, 14191, new Class[]{View.class, Project.class}, Void.TYPE);
        } else {
            // Cancel has no action. Only confirm sends the project to the presenter's
            // deleteProject, and nothing is removed locally at this point.
            new CustomDialogBuilder(getContext()).setTitle(getContext().getString(R.string.delete_dialog_title)).addButton(R.string.custom_column_cancel, (Runnable) null).addButton(R.string.custom_column_ok, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14118, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14118, new Class[0], Void.TYPE);
                    } else {
                        MineProjectFragment.this.getPresenter().deleteProject(project);
                    }
                }
            }).show();
        }
    }

    @Override // com.sankuai.moviepro.views.block.delete.MineProjectBlock.OnProjectClickListener
    public void onProjectClick(View view, Project project) {
        if (PatchProxy.isSupport(new Object[]{view, project}, this, patchRedirect, false, 14192, new Class[]{View.class, Project.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, project}, this, patchRedirect, false, 14192, new Class[]{View.class, Project.class}, Void.TYPE);
        } else {
            // Opens the detail screen by project id alone; the Project object itself is not passed
            // on.
            DemandDetailRouter.openProjectDetail(getContext(), project.id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 14193, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 14193, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads only for request 201 with RESULT_OK, which is the create flow started from the
        // empty view. A cancel or any other request code changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            refresh();
        }
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14194, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14194, new Class[0], Void.TYPE);
            return;
        }
        // Example: with refreshPending false only onRetry runs. With it true, the flag is cleared
        // and the reset below runs instead.
        if (!this.refreshPending) {
            onRetry();
            return;
        }
        // Pending refresh: reset paging and reload from the first page
        this.refreshPending = false;
        // The adapter is emptied and redrawn before presenter.reset and setLoading(true), so old
        // rows are gone before loading is flagged.
        this.presenter.offset = 0;
        this.adapter.setNewData((List) null);
        this.adapter.notifyDataSetChanged();
        this.presenter.reset();
        this.presenter.setLoading(true);
    }
}
