/*
 * Shows a horizontal row of tags and a vertical list of projects with their scenes, all fetched
 * from HTTP endpoints through NetClient and parsed with Gson. Picking a tag reloads the projects
 * and picking a project fetches its scenes into that project. Picking a scene fetches its detail,
 * posts each of its APIs as a mock case, and once every post has answered shows a dialog that
 * opens the scene's scheme inside this app. Lists, selections and the tag row's scroll offset live
 * in a shared MockState, so a re-created view can show them again. setState must be called before
 * the view is created, because setup and the listeners use the state without a null check.
 */
package com.meituan.android.uitool.biz.mock;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meituan.android.uitool.base.net.NetClient;
import com.meituan.android.uitool.biz.mock.adapter.ProjectAdapter;
import com.meituan.android.uitool.biz.mock.adapter.TagAdapter;
import com.meituan.android.uitool.biz.mock.model.MockState;
import com.meituan.android.uitool.biz.mock.model.ProjectListInfo;
import com.meituan.android.uitool.biz.mock.model.SceneDetailInfo;
import com.meituan.android.uitool.biz.mock.model.SceneListInfo;
import com.meituan.android.uitool.biz.mock.view.LoadingDialog;
import com.meituan.android.uitool.biz.mock.view.SchemeDialog;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.ToastUtils;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.view.PxeLinearLayoutManagerWithScrollTop;
import com.meituan.android.uitool.view.SpaceItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.moviepro.permission.SystemPrivacyProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PxeMockFragment extends Fragment {

    /**
     * Used by every method here: when PatchProxy.isSupport accepts the method's numeric id,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in onCreate and sent as the "type" query parameter on every project
     * list request; the value "mylist" hides the tag row during setup.
     */
    public String type;
    public RecyclerView tagRecycler;
    public RecyclerView projectRecycler;
    public TagAdapter tagAdapter;
    public ProjectAdapter projectAdapter;
    /**
     * Kept as a field so that restoring a selected project can call scrollToPositionWithOffset on
     * it after layout.
     */
    public LinearLayoutManager projectLayoutManager;

    /**
     * Filled in by successful loads and by the selection listeners; copyStateTo hands these values
     * to another MockState.
     */
    public MockState state;

    /**
     * Built lazily by showLoading and set back to null by hideLoading, so each later showLoading
     * builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * successCount and failCount count the answers for the current batch of case posts;
     * postSceneCases resets both and onAllApisPosted compares their sum with the number of APIs.
     */
    public int successCount;
    public int failCount;

    public PxeMockFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8757397)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8757397);
            return;
        }

        successCount = 0;
        failCount = 0;
    }

    /**
     * Stores the type in the arguments bundle, which onCreate reads back; onCreate calls
     * getArguments() directly, so the fragment depends on being created here.
     */
    public static PxeMockFragment newInstance(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, 12477210)) {
            return (PxeMockFragment) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, 12477210);
        }

        PxeMockFragment mockFragment = new PxeMockFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        mockFragment.setArguments(args);

        return mockFragment;
    }

    public void setState(MockState state) {
        this.state = state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7711346)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7711346);
            return;
        }

        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2921904)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2921904);
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LibraryResources.LayoutResources.pxe_mock_layout, container, false);

        tagRecycler = view.findViewById(LibraryResources.IdResources.tag_recycler);
        projectRecycler = view.findViewById(LibraryResources.IdResources.project_recycler);

        // Runs after both recyclers are found, since setupViews uses them straight away.
        setupViews();

        return view;
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6582760)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6582760);
            return;
        }

        // 标签列表配置
        tagRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagRecycler.setItemAnimator(new DefaultItemAnimator());
        tagRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(6.0F)));
        // This only hides the row at setup; a later project load shows it again whenever the
        // response has a non-empty tag list.
        if (TextUtils.equals("mylist", type)) {
            tagRecycler.setVisibility(View.GONE);
        }
        tagAdapter = new TagAdapter(getContext());
        tagRecycler.setAdapter(tagAdapter);

        // 项目列表配置
        projectLayoutManager = new PxeLinearLayoutManagerWithScrollTop(getContext());
        projectRecycler.setLayoutManager(projectLayoutManager);
        projectRecycler.setItemAnimator(new DefaultItemAnimator());
        projectAdapter = new ProjectAdapter(getContext());
        projectRecycler.setAdapter(projectAdapter);

        // 标签选择监听
        tagAdapter.setOnTagSelectListener(new TagAdapter.OnTagSelectListener() {
            // state.tag is not set here; loadProjects records the tag only after a response
            // parses, so a failed request keeps the earlier tag.
            @Override
            public void onTagSelected(View view, String tag) {
                // cat uva 数据统计
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", 4);
                Analytics.track("b_meishi_7rv2yvuu_mc", map);
                // cat end

                loadProjects(tag);
            }
        });
        // 项目&场景选择监听
        projectAdapter.setOnProjectSceneSelectListener(new ProjectAdapter.OnProjectSceneSelectListener() {
            @Override
            public void onProjectSelected(ProjectListInfo.Project project, int position) {
                // Stored even when null, while scenes are only requested for a non-null project.
                state.project = project;

                // cat uva 数据统计
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", 1);
                Analytics.track("b_meishi_isy1qy7z_mc", map);
                // cat end

                if (project != null) {
                    loadScenes(project, position);
                }
            }

            @Override
            public void onSceneSelected(SceneListInfo.Scene scene) {
                // Stored before the detail request; loadSceneDetail returns at once for a null
                // scene.
                state.scene = scene;

                // cat uva 数据统计
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", 2);
                Analytics.track("b_meishi_isy1qy7z_mc", map);
                // cat end

                loadSceneDetail(scene);
            }
        });

        // 数据恢复
        if (state.tagList != null) {
            // Restoring cached lists lets a re-created view show the earlier content straight
            // away; onViewCreated still requests fresh projects afterwards.
            tagAdapter.setTags(state.tagList);
        }
        if (state.tag != null) {
            tagAdapter.setSelectedTag(state.tag);
        }

        if (state.projectList != null) {
            projectAdapter.setProjects(state.projectList);
        }

        if (state.scene != null) {
            projectAdapter.setSelectedScene(state.scene);
        }

        if (state.project != null) {
            projectAdapter.setSelectedProject(state.project);

            if (state.projectList != null) {
                // indexOf compares with equals; a result of -1 means the saved project is not in
                // the cached list, and no scroll happens.
                final int index = state.projectList.indexOf(state.project);
                if (index != -1) {
                    // Posting waits until the list has been laid out; offset 0 puts the restored
                    // project's row at the top.
                    projectRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            projectLayoutManager.scrollToPositionWithOffset(index, 0);
                        }
                    });
                }
            }
        }

        // TAG 列表滚动 offset 存储 & 恢复
        tagRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Adds up the net horizontal pixels moved, for example 120 right then 30 left
                // leaves 90.
                state.scrollOffset += dx;
            }
        });

        // The offset is cleared before scrolling because scrollBy fires onScrolled, which adds
        // back the distance actually moved: a saved 90 becomes 0 and returns to 90 after a full
        // scroll.
        if (state.scrollOffset != 0) {
            final int scroll = state.scrollOffset;
            state.scrollOffset = 0;
            tagRecycler.post(new Runnable() {
                @Override
                public void run() {
                    tagRecycler.scrollBy(scroll, 0);
                }
            });
        }
    }

    /**
     * Does nothing if either state is null; assignment copies references, so both states end up
     * sharing the same list objects.
     */
    public void copyStateTo(MockState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 15884430)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 15884430);
            return;
        }

        if (state == null || this.state == null) {
            return;
        }

        state.tag = this.state.tag;
        state.projectList = this.state.projectList;
        state.tagList = this.state.tagList;
        state.project = this.state.project;
        state.scene = this.state.scene;
        state.scrollOffset = this.state.scrollOffset;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2304977)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2304977);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Always requests projects for the saved tag, even when cached lists were restored; a null
        // tag sends no tag parameter.
        loadProjects(state.tag);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 34662)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 34662);
            return;
        }

        super.onDestroy();
        // Dismisses a loading dialog left open by a post batch that has not finished.
        hideLoading();
    }

    public void reloadProjects() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16165095)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16165095);
            return;
        }

        // projectRecycler is null until onCreateView runs, so calls made before the view exists
        // are ignored.
        if (projectRecycler == null) {
            return;
        }

        loadProjects(state.tag);
    }

    private void loadProjects(final String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, 15985008)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, 15985008);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("limit", "-1");
        // The tag parameter is left out when the tag is null or empty.
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }

        NetClient.get("/native/api/catefe-onion/projectlist", params, new NetClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The answer can arrive after the fragment is detached; in that case its views and
                // state are left untouched.
                if (!isAdded()) {
                    return;
                }

                ProjectListInfo response = new Gson().fromJson(result, ProjectListInfo.class);
                // Gson returns null for empty input; a missing body or data leaves the state and
                // both lists as they were.
                if (response == null || response.data == null) {
                    return;
                }

                // The tag is saved together with the lists it produced, so a restore shows a
                // matching tag and list.
                state.tag = tag;
                state.projectList = response.data.projectList;
                state.tagList = response.data.tagList;

                // A null or empty tag list hides the row, and a non-empty one shows it, overriding
                // the "mylist" hiding from setup.
                if (CollectionUtils.isEmpty(response.data.tagList)) {
                    tagRecycler.setVisibility(View.GONE);
                } else {
                    tagAdapter.setTags(response.data.tagList);
                    tagRecycler.setVisibility(View.VISIBLE);
                }

                projectAdapter.setProjects(response.data.projectList);
            }

            // Failures are ignored, so the lists keep their earlier content.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void loadScenes(final ProjectListInfo.Project project, final int position) {
        if (PatchProxy.isSupport(new Object[]{project, new Integer(position)}, this, changeQuickRedirect, 13386972)) {
            PatchProxy.accessDispatch(new Object[]{project, new Integer(position)}, this, changeQuickRedirect, 13386972);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("limit", "-1");

        // The project id is put into the path, and position -1 means no scrolling afterwards.
        NetClient.get("/native/api/catefe-onion/scenelist/" + project.projectId, params, new NetClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!isAdded()) {
                    return;
                }

                SceneListInfo response = new Gson().fromJson(result, SceneListInfo.class);
                if (response == null || response.data == null) {
                    return;
                }

                // Scenes are stored on the project object itself and each scene gets a link back
                // to it; loadSceneDetail later passes scene.project to postSceneCases.
                project.sceneList = response.data.sceneList;
                if (project.sceneList != null) {
                    for (SceneListInfo.Scene scene : project.sceneList) {
                        scene.project = project;
                    }
                }

                // The whole adapter is refreshed because the scene list was changed on an existing
                // project object rather than passed to the adapter.
                projectAdapter.notifyDataSetChanged();
                // Scrolls to the chosen project only when a valid position was given and scenes
                // came back, 200 ms later on the list's message queue.
                if (position != -1 && !CollectionUtils.isEmpty(project.sceneList)) {
                    projectRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            projectRecycler.smoothScrollToPosition(position);
                        }
                    }, 200);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void loadSceneDetail(final SceneListInfo.Scene scene) {
        if (PatchProxy.isSupport(new Object[]{scene}, this, changeQuickRedirect, 499890)) {
            PatchProxy.accessDispatch(new Object[]{scene}, this, changeQuickRedirect, 499890);
            return;
        }

        if (scene == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The scene id is sent both in the path and as a query parameter.
        params.put("sceneId", String.valueOf(scene.sceneId));

        NetClient.get("/native/api/catefe-onion/scene/" + scene.sceneId, params, new NetClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!isAdded()) {
                    return;
                }

                SceneDetailInfo response = new Gson().fromJson(result, SceneDetailInfo.class);
                if (response == null || response.data == null) {
                    return;
                }
                // scene.project was set by loadScenes; if it is null, postSceneCases returns
                // without posting.
                postSceneCases(response.data, scene.project);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void postSceneCases(final SceneDetailInfo.SceneDetail detail, ProjectListInfo.Project project) {
        if (PatchProxy.isSupport(new Object[]{detail, project}, this, changeQuickRedirect, 12831551)) {
            PatchProxy.accessDispatch(new Object[]{detail, project}, this, changeQuickRedirect, 12831551);
            return;
        }

        // With no project, no detail or no APIs, nothing is posted and no loading or scheme dialog
        // appears.
        if (project == null || detail == null || CollectionUtils.isEmpty(detail.apiList)) {
            return;
        }

        // Counters are reset at the start of each batch so that the completion check only counts
        // answers from this batch.
        showLoading();
        successCount = 0;
        failCount = 0;

        for (SceneDetailInfo.Api api : detail.apiList) {
            Map<String, String> postData = new HashMap<>();
            // Each case carries the user name, the project name as group, the API url as rule and
            // a description such as "Home_Empty" for project "Home" and scene "Empty".
            postData.put("user", UiTestUtils.getUserName());
            postData.put("groupName", project.projectName);
            postData.put("rule", api.url);
            postData.put("desc", project.projectName + "_" + detail.sceneName);
            postData.put("response", api.data);
            // Both outcomes call onAllApisPosted, so the batch still completes when some posts
            // fail.
            NetClient.post("/native/api/catefe-onion/postcase", postData, new NetClient.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    successCount++;
                    onAllApisPosted(detail);
                }

                @Override
                public void onFailure(String msg) {
                    failCount++;
                    onAllApisPosted(detail);
                }
            });
        }
    }

    private void onAllApisPosted(SceneDetailInfo.SceneDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 6525688)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 6525688);
            return;
        }

        // Answers that arrive after the fragment is detached only update the counters; onDestroy
        // has already hidden the dialog.
        if (!isAdded()) {
            return;
        }

        // Only the answer that brings the sum up to the API count finishes the batch: with 3 APIs,
        // 2 successes and 1 failure, the third answer hides the loading dialog and opens the
        // scheme dialog.
        if (detail != null && detail.apiList != null && successCount + failCount == detail.apiList.size()) {
            hideLoading();
            showSchemeDialog(detail.scheme);
        }
    }

    private void showSchemeDialog(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 7275295)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 7275295);
            return;
        }

        // The MRN option is offered only when the url is non-empty and contains "mrn_component=".
        final boolean mrn = !TextUtils.isEmpty(url) && url.contains("mrn_component=");
        new SchemeDialog.SchemeDialogBuilder(getContext())
                .setMrnOption(mrn)
                .setOnOpenListener(new SchemeDialog.OnSchemeOpenListener() {
                    @Override
                    public void onOpen(View view, boolean useMRNProtocol) {
                        // An empty scheme gives an error toast instead of an intent.
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_url_error), Toast.LENGTH_SHORT);
                            return;
                        }

                        Uri.Builder builder = Uri.parse(url).buildUpon();
                        // mrn_force=true is appended only when the url has the marker and the user
                        // picked that protocol in the dialog.
                        if (mrn && useMRNProtocol) {
                            builder.appendQueryParameter("mrn_force", "true");
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                        // Limiting the intent to this app's package, then checking that some
                        // activity resolves, avoids starting an intent nobody handles; no match
                        // gives the same error toast.
                        intent.setPackage(getContext().getPackageName());

                        List<ResolveInfo> infoList = SystemPrivacyProxy.queryIntentActivities(getContext().getPackageManager(), intent, 0);
                        if (CollectionUtils.isEmpty(infoList)) {
                            ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_url_error), Toast.LENGTH_SHORT);
                            return;
                        }

                        // On success the host activity is finished; any exception from starting is
                        // swallowed and the activity stays open.
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception ignore) {
                        }
                    }
                })
                .build()
                .show();
    }

    private void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6454200)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6454200);
            return;
        }

        // An existing dialog is reused; it is not cancelable, so the user cannot dismiss it while
        // posts are pending.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.LoadingDialogBuilder(getActivity())
                    .setMessage(getString(LibraryResources.StringResources.pxe_mock_loading))
                    .setCancelable(false)
                    .build();
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4175673)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4175673);
            return;
        }

        // Setting the field to null makes repeated calls, such as the one in onDestroy, do
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
