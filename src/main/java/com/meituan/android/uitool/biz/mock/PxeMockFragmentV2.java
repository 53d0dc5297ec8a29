/*
 * Loads the sub-categories of one category and shows them in two linked lists, categories on the
 * left and their tasks on the right, so that clicking on the left and scrolling on the right keep
 * the two in step. The category comes from the "category_id" argument that newInstance stores, and
 * the fetch starts in onViewCreated, once onCreateView has set up both lists. Tapping a task when
 * quick check is on opens a dialog of its cases. The chosen case's detail is fetched and each
 * returned entry is posted as a mock rule. The fragment counts the replies and, after the last
 * one, offers to open the task's landing page.
 */
package com.meituan.android.uitool.biz.mock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.meituan.android.uitool.base.net.NetRequest;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.R;
import com.meituan.android.uitool.utils.LoadingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class PxeMockFragmentV2 extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView leftRecyclerView;

    public LinearLayoutManager leftLayoutManager;
    public RecyclerView rightRecyclerView;

    public LinearLayoutManager rightLayoutManager;


    public MockCategoryAdapter categoryAdapter;
    public MockTaskAdapter taskAdapter;

    /**
     * Replaced by the argument value when loadSubCategories runs; 0 is also what Bundle.getInt
     * yields when the key is absent.
     */
    public int categoryId = 0;
    /**
     * Kept in a field so the item listener of the case dialog can dismiss the dialog that contains
     * it.
     */
    public AlertDialog dialog;
    /**
     * postedCount and failedCount are shared by every post callback of one upload batch, and their
     * sum is compared with the batch size to detect the last reply.
     */
    public int postedCount = 0;
    public int failedCount = 0;

    /**
     * The category id travels in the arguments Bundle under "category_id", the same key
     * loadSubCategories reads back. Creating the fragment any other way leaves that key unset.
     */
    public static PxeMockFragmentV2 newInstance(int categoryId) {
        // When PatchProxy.isSupport reports true for this method, the call is handed to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens every
        // method that has one.
        if (PatchProxy.isSupport(new Object[]{new Integer(categoryId)}, null, changeQuickRedirect, true, "18e1f21e687eb27cc0620cbe98a23c3e", 4611686018427387904L)) {
            return (PxeMockFragmentV2) PatchProxy.accessDispatch(new Object[]{new Integer(categoryId)}, null, changeQuickRedirect, true, "18e1f21e687eb27cc0620cbe98a23c3e");
        }
        PxeMockFragmentV2 pxeMockFragmentV2 = new PxeMockFragmentV2();

        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        pxeMockFragmentV2.setArguments(bundle);

        return pxeMockFragmentV2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.pxe_mock_layout, container, false);
        leftRecyclerView = contentView.findViewById(R.id.pxe_mock_left_list);
        rightRecyclerView = contentView.findViewById(R.id.pxe_mock_right_list);
        // Only layout managers and animators are set here; the adapters arrive later, when the
        // sub-category request answers.
        setupRecyclerViews();
        return contentView;
    }

    private void setupRecyclerViews() {
        leftLayoutManager = new LinearLayoutManager(getContext());
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setItemAnimator(new DefaultItemAnimator());

        rightLayoutManager = new LinearLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts after the view exists, so its callback can attach adapters to the
        // recycler views found in onCreateView.
        loadSubCategories();
    }

    private void loadSubCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49ee99290789ba9851391f3a909508ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49ee99290789ba9851391f3a909508ce");
            return;
        }
        categoryId = getArguments().getInt("category_id");
        Map<String, String> params = new HashMap<>();
        // The request parameters are a String map, so the int is turned into text by
        // concatenation.
        params.put("categoryID", categoryId + "");
        params.put("sort", "0");
        params.put("withCase", "1");
        NetRequest.request("/subCategory", params, new NetRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                MockSubCategory mockSubCategory = new Gson().fromJson(response, MockSubCategory.class);

                // Covers a body that Gson parses to null as well as a reply with no data list;
                // either way both lists stay empty.
                if (null == mockSubCategory || null == mockSubCategory.data) {
                    return;
                }
                // A null activity means the fragment is no longer attached when the reply arrives,
                // and the adapters below need it as their context.
                if (getActivity() == null) {
                    return;
                }
                // 左侧分类列表
                categoryAdapter = new MockCategoryAdapter(getActivity(), mockSubCategory.data);
                categoryAdapter.setOnItemClickListener(new MockCategoryAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "4595d93ee24a76eb93f1f55be528a56e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "4595d93ee24a76eb93f1f55be528a56e");
                            return;
                        }
                        // Highlights the tapped category, then passes the right-list position that
                        // taskAdapter.getPositionForCategory returns for it to
                        // rightLayoutManager.b together with 0.
                        categoryAdapter.setSelectedPosition(position);
                        rightLayoutManager.b(taskAdapter.getPositionForCategory(position), 0);
                    }
                });
                leftRecyclerView.setAdapter(categoryAdapter);
                // 右侧的list
                taskAdapter = new MockTaskAdapter(getActivity(), mockSubCategory.data);
                // The decoration receives the same data list and the task adapter, so it works
                // from the same rows the adapter shows.
                MockTaskItemDecoration itemDecoration = new MockTaskItemDecoration(getActivity(), mockSubCategory.data, taskAdapter);
                rightRecyclerView.addItemDecoration(itemDecoration);
                rightRecyclerView.setAdapter(taskAdapter);
                taskAdapter.setOnTaskClickListener(new MockTaskAdapter.OnTaskClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTaskClick(MockSubCategory.Task task) {
                        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "01c275aface693967ad50eef16ff517c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "01c275aface693967ad50eef16ff517c");
                            return;
                        }
                        // Cases can only be registered while UiTestUtils.isQuickCheckEnabled() is
                        // true; otherwise a toast asks the user to turn quick check on first.
                        if (UiTestUtils.isQuickCheckEnabled()) {
                            showCaseDialog(task);
                        } else {
                            showToast("请先开启快捷验收~~");
                        }
                    }
                });
                rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // On every scroll, the position from rightLayoutManager.n() is mapped to
                        // its category, and that category is highlighted on the left.
                        int rightTopPosition = rightLayoutManager.n();
                        int leftCategoryPosition = taskAdapter.getCategoryForPosition(rightTopPosition);
                        categoryAdapter.setSelectedPosition(leftCategoryPosition);

                        int leftFirstPosition = leftLayoutManager.n();
                        int leftLastPosition = leftLayoutManager.p();
                        // The highlighted category is passed to leftLayoutManager.e only when it
                        // falls outside the range bounded by leftLayoutManager.n() and p().
                        if (leftCategoryPosition < leftFirstPosition || leftCategoryPosition > leftLastPosition) {
                            leftLayoutManager.e(leftCategoryPosition);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
        });
    }

    private void showCaseDialog(MockSubCategory.Task task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "7e3670a4c13358bb7acb08259200eb6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "7e3670a4c13358bb7acb08259200eb6f");
            return;
        }
        // Two slots are added after the real case names. With 3 cases the array has length 5:
        // indices 0 to 2 hold case names, 3 holds the over-long option and 4 holds the empty
        // option.
        String[] caseNameList = new String[task.caseList.size() + 2];
        for (int i = 0; i < caseNameList.length - 2; i++) {
            caseNameList[i] = task.caseList.get(i).caseName;
        }
        caseNameList[caseNameList.length - 2] = "自动生成一键超长数据";
        caseNameList[caseNameList.length - 1] = "自动生成一键空数据(空可能导致模块不显示)";
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.a("请选择不同的case");
        // The tapped index 'which' is passed on unchanged, and fetchCaseDetail maps it back to a
        // case and an overflow mode.
        mBuilder.setItems(caseNameList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The loading indicator shown here is hidden again on each path that ends the
                // flow: an empty case list, a null detail, empty detail data, or the last upload
                // reply.
                LoadingUtils.showLoading(getActivity());
                fetchCaseDetail(task, which);
                // The outer class name is needed because the click parameter, also named dialog,
                // hides the field.
                PxeMockFragmentV2.this.dialog.dismiss();
            }
        });
        dialog = mBuilder.b();
        dialog.show();
    }

    private void fetchCaseDetail(MockSubCategory.Task task, int which) {
        if (PatchProxy.isSupport(new Object[]{task, new Integer(which)}, this, changeQuickRedirect, false, "c2bdf35ac8da949d2b520f378ffdbe2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, new Integer(which)}, this, changeQuickRedirect, false, "c2bdf35ac8da949d2b520f378ffdbe2b");
            return;
        }
        Map<String, String> params = new HashMap<>();
        int caseID;
        // Starts at 2 because the last-item branch leaves it untouched, so that option is sent
        // with overflow 2.
        int overFlow = 2;
        // Checked before any get(0). An empty case list still shows a dialog with only the two
        // generated options, and picking either ends here.
        if (task.caseList.isEmpty()) {
            LoadingUtils.hideLoading();
            showToast("该任务暂无case");
            return;
        }
        // 最后两项基于第一个case自动生成超长(1)或空(2)数据
        if (which == task.caseList.size()) {
            caseID = task.caseList.get(0).caseID;
            overFlow = 1;
        } else if (which == task.caseList.size() + 1) {
            caseID = task.caseList.get(0).caseID;
        } else {
            caseID = task.caseList.get(which).caseID;
            overFlow = 0;
        }

        params.put("caseID", caseID + "");
        params.put("overflow", overFlow + "");
        NetRequest.request("/caseDetail", params, new NetRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                MockCaseData singleCaseDetailData = new Gson().fromJson(response, MockCaseData.class);
                if (null == singleCaseDetailData || null == singleCaseDetailData.data) {
                    LoadingUtils.hideLoading();
                    return;
                }
                // Uploading starts only when the detail parses to a non-null data list; the
                // loading indicator stays up until the uploads answer.
                uploadCases(task, singleCaseDetailData);
            }
        });
    }

    private void uploadCases(MockSubCategory.Task task, MockCaseData mockCaseData) {
        if (PatchProxy.isSupport(new Object[]{task, mockCaseData}, this, changeQuickRedirect, false, "2b5b35a6cd2d30c37316bfc3b7923faa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, mockCaseData}, this, changeQuickRedirect, false, "2b5b35a6cd2d30c37316bfc3b7923faa");
            return;
        }
        // Reset before the posts go out, so the completion check counts only the replies of this
        // batch.
        failedCount = 0;
        postedCount = 0;
        // With no entries no post is sent, so no callback would ever hide the loading indicator;
        // it is hidden here.
        if (mockCaseData.data.isEmpty()) {
            LoadingUtils.hideLoading();
            return;
        }
        for (MockCaseData.Case mCase : mockCaseData.data) {
            Map<String, String> params = new HashMap<>();
            // Every entry of one case is posted under the task name as both group and description,
            // with its API path as the rule and its mock data as the response.
            params.put("user", UiTestUtils.getUser());
            params.put("groupName", task.taskName);
            params.put("rule", mCase.APIPath);
            params.put("desc", task.taskName);
            params.put("response", mCase.mockData);
            // requestUrl is given a full address here, while the other calls pass only a path to
            // request.
            NetRequest.requestUrl("http://203.0.113.10:3390/postCase", params, new NetRequest.Callback() {
                @Override
                public void onSuccess(String response) {
                    // Completion is checked after every post, successful or not, because the posts
                    // finish independently.
                    postedCount++;
                    checkUploadCompletion(task, mockCaseData);
                }

                @Override
                public void onFailure(String response) {
                    failedCount++;
                    checkUploadCompletion(task, mockCaseData);
                }
            });
        }
    }

    private void checkUploadCompletion(MockSubCategory.Task task, MockCaseData mockCaseData) {
        if (PatchProxy.isSupport(new Object[]{task, mockCaseData}, this, changeQuickRedirect, false, "bd123b4770550a2cf44aebe3c8e7f4c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, mockCaseData}, this, changeQuickRedirect, false, "bd123b4770550a2cf44aebe3c8e7f4c3");
            return;
        }
        // The equality test fires once, on the callback that brings the total up to the number of
        // cases. With 3 cases the jump dialog appears after the third reply.
        if (postedCount + failedCount == mockCaseData.data.size()) {
            LoadingUtils.hideLoading();
            // The landing page URL of the task decides which form of the jump dialog is built.
            showJumpDialog(task.landPageURL);
        }
    }

    private void showJumpDialog(final String jumpURL) {
        if (PatchProxy.isSupport(new Object[]{jumpURL}, this, changeQuickRedirect, false, "825c46af84156e40dfb4e71090730d9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jumpURL}, this, changeQuickRedirect, false, "825c46af84156e40dfb4e71090730d9d");
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // For a null or empty URL (TextUtils.isEmpty), only a button whose listener dismisses the
        // dialog is attached; otherwise one button opens the URL and another dismisses the dialog.
        if (TextUtils.isEmpty(jumpURL)) {
            dialog.b("mock注册成功，可跳转到该页面进行查看");
            dialog.b("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.b("mock注册成功，可直接点击下方按钮跳转到对应页面");
            dialog.a("跳转查看结果", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_VIEW leaves it to the system to pick an activity that handles the
                    // URL, and the host activity is finished once that has been started.
                    Uri uri = Uri.parse(jumpURL);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    getActivity().finish();
                }
            });
            dialog.b("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.c();
    }

    private void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "8bf3fb33302fb330f3a6c7b8b060da5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "8bf3fb33302fb330f3a6c7b8b060da5b");
            return;
        }
        // The text is shown for Toast.LENGTH_LONG and centered on screen instead of at the default
        // position.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
