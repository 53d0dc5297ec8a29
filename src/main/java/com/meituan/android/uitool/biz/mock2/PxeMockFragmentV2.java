/*
 * Loads the sub-categories and tasks of one category from /subCategory and shows them in two
 * linked lists: a category list on the left and a task list on the right, each kept in sync with
 * the other. Picking a task opens a case picker. The chosen case is fetched from /caseDetail, and
 * each of its entries is posted as a mock rule to a remote endpoint. A result dialog appears once
 * every post has replied. The category id must be supplied through newInstance arguments, and
 * onCreateView must bind both lists before onViewCreated starts the first request.
 */
package com.meituan.android.uitool.biz.mock2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meituan.android.uitool.base.net.NetClient;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.LibraryResources.IdResources;
import com.meituan.android.uitool.library.LibraryResources.LayoutResources;
import com.meituan.android.uitool.utils.LoadingUtils;
import com.meituan.android.uitool.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PxeMockFragmentV2 extends Fragment {
    public RecyclerView leftList;
    public RecyclerView rightList;
    public MockCategoryAdapter leftAdapter;
    public MockTaskAdapter rightAdapter;
    public LinearLayoutManager leftLayoutManager;
    public LinearLayoutManager rightLayoutManager;
    /**
     * Holds the case picker so its item handler can dismiss it; each showCaseDialog call replaces
     * it.
     */
    public AlertDialog dialog;
    /**
     * Starts at 0 and is overwritten from the fragment arguments when loading begins.
     */
    public int categoryId = 0;
    /**
     * Shared by every post callback of one batch; postCases resets both, and onCasePosted compares
     * their sum with the number of cases.
     */
    public int successCount = 0, failCount = 0;

    /**
     * Stores the id under "category_id", the only key loadSubCategories reads; a fragment built
     * without these arguments has null getArguments(), and the load would throw.
     */
    public static PxeMockFragmentV2 newInstance(int categoryId) {
        PxeMockFragmentV2 fragment = new PxeMockFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with attachToRoot false, since the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(LayoutResources.pxe_mock2_layout, viewGroup, false);
        leftList = view.findViewById(IdResources.pxe_mock_left_list);
        rightList = view.findViewById(IdResources.pxe_mock_right_list);
        // Both layout managers must exist before the load callbacks use them for scroll syncing.
        initRecyclerViews();
        return view;
    }

    private void initRecyclerViews() {
        leftLayoutManager = new LinearLayoutManager(getContext());
        leftList.setLayoutManager(leftLayoutManager);
        leftList.setItemAnimator(new DefaultItemAnimator());

        rightLayoutManager = new LinearLayoutManager(getContext());
        rightList.setLayoutManager(rightLayoutManager);
        rightList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the view exists, so both lists are non-null when the
        // callback sets their adapters.
        loadSubCategories();
    }

    private void loadSubCategories() {

        categoryId = getArguments().getInt("category_id");
        Map<String, String> parameters = new HashMap<>();
        // Every parameter is sent as a string, so categoryId is turned into text by concatenation.
        parameters.put("categoryID", categoryId + "");
        parameters.put("sort", "0");
        parameters.put("withCase", "1");
        NetClient.requestApi("/subCategory", parameters, new NetClient.ResponseCallback() {

            @Override
            public void onSuccess(String response) {

                MockSubCategory subCategory = new Gson().fromJson(response, MockSubCategory.class);
                // An unparsable or data-less reply ends silently, without the toast that onFailure
                // shows.
                if (subCategory == null || subCategory.data == null) {
                    return;
                }
                // A fragment detached before the reply has no activity, and the adapters need one
                // as context.
                if (getActivity() == null) {
                    return;
                }
                // The left adapter, right adapter and decoration all receive the same
                // subCategory.data list, so a left position is the category index the right
                // adapter maps from.
                leftAdapter = new MockCategoryAdapter(getActivity(), subCategory.data);
                leftAdapter.setOnCategoryClickListener(new MockCategoryAdapter.OnCategoryClickListener() {

                    @Override
                    public void onCategoryClick(View view, int pos) {

                        leftAdapter.setSelectedCategory(pos);
                        // Passes the right adapter's first position for the clicked category, with
                        // offset 0, to the right layout manager.
                        rightLayoutManager.b(rightAdapter.getPositionForCategory(pos), 0);
                    }
                });
                leftList.setAdapter(leftAdapter);

                rightAdapter = new MockTaskAdapter(getActivity(), subCategory.data);
                MockItemDecoration decoration = new MockItemDecoration(getActivity(), subCategory.data, rightAdapter);
                rightList.addItemDecoration(decoration);
                rightList.setAdapter(rightAdapter);
                rightAdapter.setOnTaskClickListener(new MockTaskAdapter.OnTaskClickListener() {

                    @Override
                    public void onTaskClick(MockSubCategory.Task task) {

                        // The case picker opens only when UiTestUtils.isEnabled(); otherwise a
                        // short toast asks the user to enable it first.
                        if (UiTestUtils.isEnabled()) {
                            showCaseDialog(task);
                        } else {
                            ToastUtils.show(getActivity(), "请先开启快捷验收~~", Toast.LENGTH_SHORT);
                        }
                    }
                });

                rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        super.onScrolled(recyclerView, dx, dy);
                        // Maps the index from the right manager's p() to a category and marks that
                        // category selected on the left, keeping the left list in step with
                        // scrolling.
                        int first = rightLayoutManager.p();
                        int category = rightAdapter.getCategoryForPosition(first);

                        leftAdapter.setSelectedCategory(category);
                        int firstVisible = leftLayoutManager.p();
                        int lastVisible = leftLayoutManager.r();

                        // e(category) is called on the left manager only when the category lies
                        // outside the range given by its p() and r().
                        if (category < firstVisible || category > lastVisible) {
                            leftLayoutManager.e(category);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String content) {

                // No loading indicator is shown during this request, so a failure only shows a
                // toast.
                ToastUtils.show(getActivity(), "加载失败", Toast.LENGTH_SHORT);
            }

        });
    }

    private void showCaseDialog(final MockSubCategory.Task task) {

        // Adds two generated entries after the real case names; with 3 cases the array has length
        // 5, where indices 0 to 2 are names and 3 and 4 are the generated options.
        String[] caseNames = new String[task.caseList.size() + 2];
        for (int i = 0; i < caseNames.length - 2; i++) {
            caseNames[i] = task.caseList.get(i).caseName;
        }
        caseNames[caseNames.length - 2] = "自动生成一键超长数据";
        caseNames[caseNames.length - 1] = "自动生成一键空数据(空可能导致模块不显示)";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.a("请选择不同的case");
        builder.setItems(caseNames, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Loading is shown before the request, and each exit of loadCaseDetail and of the
                // post batch hides it again.
                LoadingUtils.showLoading(getActivity());
                loadCaseDetail(task, which);
                // Dismisses through the field because the picker is the dialog stored by
                // showCaseDialog.
                PxeMockFragmentV2.this.dialog.dismiss();
            }
        });
        dialog = builder.b();
        dialog.show();
    }

    private void loadCaseDetail(final MockSubCategory.Task task, int which) {

        Map<String, String> params = new HashMap<>();
        int caseID;
        int overflow = 0;
        // This check must come before get(0); it is reached when a task with no cases still offers
        // its two generated entries.
        if (task.caseList.isEmpty()) {
            LoadingUtils.hideLoading();
            ToastUtils.show(getActivity(), "该任务暂无case", Toast.LENGTH_SHORT);
            return;
        }
        // The generated entries reuse the first case's ID; with 3 cases, which=3 sends case 0 with
        // overflow 1, and which=4 sends case 0 with overflow 2.
        caseID = task.caseList.get(0).caseID;
        // The two extra entries after the real cases request generated overlong (1) or empty (2) data.
        if (which == task.caseList.size()) {
            overflow = 1;
        } else if (which == task.caseList.size() + 1) {
            overflow = 2;
        } else {
            caseID = task.caseList.get(which).caseID;
            overflow = 0;
        }
        params.put("caseID", "" + caseID);
        params.put("overflow", "" + overflow);
        NetClient.requestApi("/caseDetail", params, new NetClient.ResponseCallback() {

            @Override
            public void onSuccess(String response) {

                MockCaseData data = new Gson().fromJson(response, MockCaseData.class);
                // An empty list must stop here, because postCases would then send nothing,
                // onCasePosted would never run, and loading would stay shown.
                if (data == null || data.data == null || data.data.isEmpty()) {
                    LoadingUtils.hideLoading();
                    ToastUtils.show(getActivity(), "获取case数据失败", Toast.LENGTH_SHORT);
                    return;
                }
                postCases(task, data);
            }

            @Override
            public void onFailure(String content) {

                LoadingUtils.hideLoading();
                ToastUtils.show(getActivity(), "获取case数据失败", Toast.LENGTH_SHORT);
            }

        });
    }

    private void postCases(final MockSubCategory.Task task, final MockCaseData data) {

        // Resets the counters so replies from an earlier batch do not count toward this one.
        failCount = 0;
        successCount = 0;
        // Sends one request per case, all at once; replies may arrive in any order and are only
        // counted.
        for (MockCaseData.Case item : data.data) {
            Map<String, String> map = new HashMap<>();
            map.put("user", UiTestUtils.getUser());
            map.put("groupName", task.taskName);
            map.put("rule", item.APIPath);
            map.put("desc", task.taskName);
            map.put("response", item.mockData);
            // Each rule is registered under the current user, grouped and described by the task
            // name, and keyed by the case's APIPath with its mockData as the response.
            NetClient.requestUrl("http://203.0.113.72:3390/postCase", map, new NetClient.ResponseCallback() {

                @Override
                public void onSuccess(String content) {

                    successCount++;
                    onCasePosted(task, data);
                }

                @Override
                public void onFailure(String content) {

                    failCount++;
                    onCasePosted(task, data);
                }

            });
        }
    }

    private void onCasePosted(MockSubCategory.Task task, MockCaseData data) {

        // The equality holds once, when the last reply arrives; for example, with 3 cases, 2
        // successes plus 1 failure makes 3, and the result dialog appears even though one post
        // failed.
        if ((successCount + failCount) == data.data.size()) {
            LoadingUtils.hideLoading();
            showRegisterResult(task.landPageURL);
        }
    }

    private void showRegisterResult(final String url) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Without a landing URL, the dialog offers only a button that dismisses it.
        if (TextUtils.isEmpty(url)) {
            builder.b("mock注册成功，可跳转到该页面进行查看");
            builder.b("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
        } else {
            builder.b("mock注册成功，可直接点击下方按钮跳转到对应页面");
            builder.a("跳转查看结果", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // setPackage limits the view intent to this app's own activities, and the host
                    // activity is finished after launching it.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(getContext().getPackageName());
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            builder.b("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
        }
        builder.c();
    }

}
