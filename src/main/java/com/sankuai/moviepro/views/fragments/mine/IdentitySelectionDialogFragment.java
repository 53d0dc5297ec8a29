/*
 * Shows a bottom-anchored dialog for picking the user's role: it loads the role tree, feeds it to
 * a SelectorView as a SelectorCommonModel, and sends the picked id to the server. onCreate must
 * run first, since it reads the arguments and creates the use case and the CompositeSubscription
 * that loadRoleInfo and submitSelection rely on. Loading starts in onViewCreated and again on each
 * tap of the error view. A successful update is reported to the target fragment and, unless the
 * dialog was opened from the recommend feed, on the event bus. Both kinds of request are tracked
 * in the CompositeSubscription and cleared in onDestroy.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.SelectorView;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.eventbus.EventBusManager;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.common.SelectorCommonModel;
import com.sankuai.moviepro.model.entities.usercenter.RoleInfo;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 身份筛选弹窗
 */
public class IdentitySelectionDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caller tag read from the "from_id" argument; it decides whether a RoleSelectedEvent is
     * posted.
     */
    public String fromId;
    /**
     * The role currently chosen, read from "selected_id", or null when none was passed; it
     * preselects columns and stops the same id from being sent again.
     */
    public String selectedId;

    public NewHostUsecase newHostUsecase;

    /**
     * Holds every in-flight request so onDestroy can unsubscribe them together.
     */
    public CompositeSubscription subscriptions;

    /**
     * Set in onCreateView; it is null before then or when no context was available, which is why
     * the callbacks check it.
     */
    public SelectorView contentView;

    /**
     * Builds the dialog with STYLE_NO_TITLE and theme R.style.p7, and packs both ids into its
     * arguments for onCreate to read.
     */
    public static IdentitySelectionDialogFragment newInstance(
            String selectedId, String fromId) {
        if (PatchProxy.isSupport(new Object[]{selectedId, fromId}, null, changeQuickRedirect, 5985875)) {
            return (IdentitySelectionDialogFragment) PatchProxy.accessDispatch(new Object[]{selectedId, fromId}, null, changeQuickRedirect, 5985875);
        }

        IdentitySelectionDialogFragment fragment = new IdentitySelectionDialogFragment();

        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.p7);

        Bundle bundle = new Bundle();

        bundle.putString("from_id", fromId);

        // An empty selectedId is left out entirely, so onCreate reads null rather than an empty
        // string.
        if (!TextUtils.isEmpty(selectedId)) {
            bundle.putString("selected_id", selectedId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14231198)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14231198);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.selectedId = bundle.getString("selected_id");
            this.fromId = bundle.getString("from_id");
        }
        // Created here rather than in onViewCreated, so it exists before the first loadRoleInfo
        // call.
        this.subscriptions = new CompositeSubscription();
        this.newHostUsecase = new NewHostUsecaseImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7646386)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7646386);
        }

        // Sizes the dialog window: full width, 590dp tall and pinned to the bottom, with the decor
        // padding removed so the content reaches the screen edges.
        Dialog dialog = c();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = ScreenUtils.dp2px(590.0f);
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }

        Context context = getContext();
        // Without a context no view is built and null is returned.
        if (context == null) {
            return null;
        }

        contentView = new SelectorView(context);

        int cornerRadiusPx = ScreenUtils.dp2px(15.0f);

        // Background whose first two radius arguments are 15dp and last two are zero.
        contentView.setBackground(DrawableUtils.getRoundRectDrawable(
                ContextCompat.getColor(context, R.color.kw),
                cornerRadiusPx, cornerRadiusPx, 0.0f, 0.0f));

        contentView.getBinding().ivClose.setOnClickListener(v -> onCancelClick(v));

        contentView.getBinding().tvTitle.setText("选择身份");

        // Item taps log the chosen id and submit it; category taps only log the category name.
        contentView.setOnClickItemListener(new SelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(String identityId, String identityName) {
                AnalyseUtils.logClick(getPageId(), "b_moviepro_3i6c04iv_mc", new Object[]{"item", identityId});

                submitSelection(identityId, identityName);

            }

            @Override
            public void onCategoryClick(SelectorCommonModel.Category category) {
                if (category != null) {
                    AnalyseUtils.logClick(getPageId(), "b_moviepro_rkerptqe_mc", new Object[]{"item", category.categoryName});
                }
            }
        });

        // Tapping the error layout retries the load.
        contentView.getBinding().layoutError.getRoot().setOnClickListener(v -> onRetryClick(v));

        return contentView;
    }

    /**
     * Logs the close tap, then calls a().
     */
    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1567768)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1567768);
            return;
        }
        AnalyseUtils.logClick(getPageId(), "b_moviepro_1d0y2os5_mc", new Object[0]);
        a();
    }

    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6868713)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6868713);
            return;
        }
        loadRoleInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7910749)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7910749);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, so the status and data calls on contentView take
        // effect.
        loadRoleInfo();
    }

    /**
     * Sends identityId to the server unless it equals selectedId, in which case a() is called with
     * no request. On success the id and name go back as an Intent and then a() runs. On a failed
     * result or an error, a toast shows R.string.f_ and a() is not called.
     */
    public final void submitSelection(String identityId, String identityName) {
        if (PatchProxy.isSupport(new Object[]{identityId, identityName}, this, changeQuickRedirect, 13406983)) {
            PatchProxy.accessDispatch(new Object[]{identityId, identityName}, this, changeQuickRedirect, 13406983);
            return;
        }

        // TextUtils.equals also matches two nulls, so a null id is not sent when there is no
        // current selection.
        if (TextUtils.equals(identityId, selectedId)) {
            a();
            return;
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // toasts and fragment calls are allowed.
        Subscription subscription = newHostUsecase.updateRole(identityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<ResponseResult>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getContext(), getString(R.string.f_));
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        if (result.success) {

                            /// 更新roleId
                            Intent intent = new Intent();
                            intent.putExtra("selected_id", identityId);
                            intent.putExtra("selected_name", identityName);

                            // The target fragment gets the result through onActivityResult with
                            // its request code and RESULT_OK; with no target set, this step is
                            // skipped.
                            Fragment targetFragment = getTargetFragment();
                            if (targetFragment != null) {
                                targetFragment.onActivityResult(getTargetRequestCode(),
                                        Activity.RESULT_OK, intent);
                            }
                            // The event carries fromId and is not posted for
                            // "fragment_recommend_feed"; a null fromId still posts, since the
                            // literal is the one compared.
                            if (!"fragment_recommend_feed".equals(fromId)) {
                                EventBusManager.getInstance().post(new RoleSelectedEvent(fromId));
                            }

                            a();
                        } else {
                            ToastUtils.show(getContext(), getString(R.string.f_));
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Puts the view into status 1, then fetches RoleInfo; status 2 follows an error and status 3
     * follows completion. Each result becomes a SelectorCommonModel built with selectedId, so the
     * selector opens on that path.
     */
    private void loadRoleInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16105862)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16105862);
            return;
        }

        if (contentView != null) {
            contentView.setLayoutStatus(1);
        }


        Subscription subscription = newHostUsecase.getRoleInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<RoleInfo>() {


                    @Override
                    public void onCompleted() {
                        if (contentView != null) {
                            contentView.setLayoutStatus(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contentView != null) {
                            contentView.setLayoutStatus(2);
                        }
                    }

                    @Override
                    public void onNext(RoleInfo roleInfo) {
                        // A null model, from a missing or empty role list, leaves the view's data
                        // untouched, while onCompleted still sets status 3.
                        SelectorCommonModel model = SelectorCommonModel.getSelectorCommonModel(roleInfo, selectedId);
                        if (contentView != null && model != null) {
                            contentView.setData(model);
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6020754)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6020754);
            return;
        }
        // Reports the page view under the same page id used for click logs.
        AnalyseUtils.onPageResume(this, getPageId(), null);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1089818)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1089818);
            return;
        }
        AnalyseUtils.onPagePause(this, getPageId(), null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1488)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1488);
            return;
        }
        super.onDestroy();
        // Clearing unsubscribes any pending request so its callbacks no longer reach this
        // destroyed fragment; the field is then set to null.
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
    }

    /**
     * Fixed page id shared by the page-view and click analytics.
     */
    public final String getPageId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2369900)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2369900);
        }
        return "c_moviepro_jg27us9r";
    }

}
