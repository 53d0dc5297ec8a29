/*
 * Shows a paged list of the user's projects so one can be picked for a demand. Tapping a project
 * sends its ID and title back to the calling activity and closes it. When the list is empty, a
 * custom empty view offers a button to create a project. The "new" button, which starts the same
 * creation flow, shows only when the list has items. onRetry can clear the list and reload from
 * the first page when needReset is set.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.mvp.presenters.cooperation.DProjectListPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.cooperate.CreateDemandActivity;
import com.sankuai.moviepro.views.adapter.cooperate.DProjectAdapter;

import java.util.List;

public class DProjectListFragment extends PageRcFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_new)
    TextView newBtn;
    /**
     * Read and cleared by onRetry: when true, the next retry starts a fresh load instead of the
     * base retry.
     */
    public boolean needReset = false;
    /**
     * Passed to DProjectAdapter; it is 0 when the argument is missing.
     */
    public long projectId;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Sends every page through showList, so the "new" button is shown or hidden on each update.
     */
    @Override
    public void setData(List data) {
        showList(data);
    }

    public static DProjectListFragment newInstance(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 13547, new Class[]{Long.TYPE}, DProjectListFragment.class)) {
            return (DProjectListFragment) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 13547, new Class[]{Long.TYPE}, DProjectListFragment.class);
        } else {
            Bundle args = new Bundle();
            DProjectListFragment fragment = new DProjectListFragment();
            args.putLong("project_id", projectId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13548, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13548, new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // The empty view must be built here, before the base class needs it for an empty
                // result.
                projectId = getArguments().getLong("project_id", 0);
            }
            viewHelper.emptyView = createEmptyView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, so newBtn is set before the base setup runs.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on after the base setup, which must have created adapter by this point.
        initListeners();
    }

    public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13549, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13549, new Class[0], View.class);
        } else {
            // Inflated with a null root, so the layout's root params are not applied here.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_project_empty, null);
            view.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13521, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13521, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Starts the same project-creation flow as the "new" button, with request
                        // code 201 and no extras.
                        moduleManager.startCreateProject((Activity) getActivity(), 201, (Bundle) null);
                    }
                }
            });
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_dprojectlist;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13550, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13550, new Class[0], BaseQuickAdapter.class);
        } else {
            // Passes in the project ID from the arguments.
            return new DProjectAdapter(getActivity(), projectId);
        }
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13551, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13551, new Class[0], void.class);
        } else {
            newBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13520, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13520, new Class[]{View.class}, Void.TYPE);
                    } else {
                        moduleManager.startCreateProject((Activity) DProjectListFragment.this.getActivity(), 201, (Bundle) null);
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13519, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13519, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The picked project's ID and title go back under CreateDemandActivity's keys
                    // with RESULT_OK, and the host activity finishes.
                    Project project = (Project) ((DProjectAdapter) adapter).getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra(CreateDemandActivity.projectIdKey, project.id);
                    intent.putExtra(CreateDemandActivity.projectNameKey, project.title);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }

    public void showList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 13552, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 13552, new Class[]{List.class}, void.class);
        } else {
            super.setData(list);
            // An empty or null list hides the "new" button, which leaves only the empty view's own
            // create button.
            if (CollectionUtils.isEmpty(list)) {
                newBtn.setVisibility(View.GONE);
            } else {
                newBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public DProjectListPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13553, new Class[0], DProjectListPresenter.class)) {
            return (DProjectListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13553, new Class[0], DProjectListPresenter.class);
        } else {
            return new DProjectListPresenter();
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13554, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13554, new Class[0], void.class);
        } else if (needReset) {
            // Clear the cached list and load again from the start
            needReset = false;
            ((DProjectListPresenter) presenter).offset = 0 ;
            // Clears the adapter and redraws it at once, so old rows do not stay on screen while
            // the first page reloads.
            adapter.setNewData((List) null);
            adapter.notifyDataSetChanged();
            ((DProjectListPresenter) presenter).reset() ;
            ((DProjectListPresenter) presenter).setLoading(true );
        } else {
            // With no reset requested, the base retry behaviour applies unchanged.
            super.onRetry();
        }
    }
}
