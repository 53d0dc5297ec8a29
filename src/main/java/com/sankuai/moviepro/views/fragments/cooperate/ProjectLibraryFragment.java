/*
 * Shows a paged list of projects and opens a project's detail screen when a row is tapped. The
 * filters live on ProjectLibraryPresenter. The category and position getters and setters only read
 * or write its fields, and they return null or do nothing while getPresenter() is null.
 * setPosition also decides whether ProjectLibraryAdapter rows are selectable. loadData hands
 * reloading to onRetry, and onItemClick reads the tapped Project from the presenter, logs a click
 * event with its id and title, then routes to its detail page.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.project.ProjectLibraryPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.cooperate.ProjectLibraryAdapter;

public class ProjectLibraryFragment extends PageRcFragment implements BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // Each call makes a fresh ProjectLibraryPresenter; the filter accessors below act on
        // whichever instance getPresenter() returns.
        return createUserPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // with the same arguments and the body is skipped; the other guarded methods follow the
        // same pattern.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 13508, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 13508, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the empty-state icon and text after the base onCreate; getActivity() is non-null
        // here because the fragment is already attached.
        viewHelper.emptyIcon = R.drawable.no_project;
        viewHelper.emptyText = getActivity().getString(R.string.project_library_empty);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13509, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13509, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Routes row taps on the adapter to onItemClick below.
        adapter.setOnItemClickListener(this);
    }


    @Override
    public BaseQuickAdapter<Project, BaseViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13510, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13510, new Class[0], BaseQuickAdapter.class);
        }

        // setPosition casts adapter to ProjectLibraryAdapter, so this must keep returning that
        // type.
        return new ProjectLibraryAdapter();
    }

    @NonNull
    public ProjectLibraryPresenter createUserPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13511, new Class[0], ProjectLibraryPresenter.class)) {
            return (ProjectLibraryPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13511, new Class[0], ProjectLibraryPresenter.class);
        }

        return new ProjectLibraryPresenter();
    }

    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13512, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13512, new Class[0], Void.TYPE);
            return;
        }
        onRetry();
    }

    public Category getCategory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13513, new Class[0], Category.class)) {
            return (Category) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13513, new Class[0], Category.class);
        }
        // Returns null while no presenter exists, so callers must handle a null category.
        return getPresenter() != null ? ((ProjectLibraryPresenter) getPresenter()).category : null;
    }

    public void setCategory(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, patchRedirect, false, 13514, new Class[]{Category.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, patchRedirect, false, 13514, new Class[]{Category.class}, Void.TYPE);
            return;
        }
        // Without a presenter the category is dropped, not stored for later.
        if (getPresenter() != null) {
            ((ProjectLibraryPresenter) getPresenter()).category = category;
        }
    }

    public Position getPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13515, new Class[0], Position.class)) {
            return (Position) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13515, new Class[0], Position.class);
        }
        return getPresenter() != null ? ((ProjectLibraryPresenter) getPresenter()).position : null;
    }

    public void setPosition(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 13516, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 13516, new Class[]{Position.class}, Void.TYPE);
            return;
        }
        // The position is stored only when a presenter exists, and the adapter flag is updated in
        // the same branch. Rows become selectable when the position is null or has the same name
        // as FilterDataStore.getAllPosition(). Any other named position makes them unselectable.
        if (getPresenter() != null) {
            ((ProjectLibraryPresenter) getPresenter()).position = position;
            ((ProjectLibraryAdapter) adapter).selectable = position == null || position.getName().equals(FilterDataStore.getAllPosition().getName()) ? true : false;
        }
    }

    /**
     * The row is looked up through the presenter by index i, not through the adapter argument.
     */
    @Override
    public void onItemClick(com.sankuai.moviepro.adapter.BaseQuickAdapter adapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(i)}, this, patchRedirect, false, 13517, new Class[]{com.sankuai.moviepro.adapter.BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(i)}, this, patchRedirect, false, 13517, new Class[]{com.sankuai.moviepro.adapter.BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //主要添加 item 点击事件
        Project project = ((ProjectLibraryPresenter) getPresenter()).getItem(i);
        // A null item for this index leads to no event and no navigation.
        if (project != null) {
            // The analytics payload carries the project id and title under the keys id and name.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("id", project.id);
            map.put("name", project.title);
            AnalyticsTracker.trackEvent("b_ZWqvV", "click", map);
            // Navigation happens after the event is tracked and uses only the project id.
            DemandDetailRouter.openProjectDetail(getContext(), project.id);
        }
    }
}
