/*
 * Lets the user edit and save their nickname. On view creation it binds the input and error views,
 * sets the bar title, reads the current login info from the application's account service and
 * fills the input, with later edits capped by a length watcher. Tapping the menu save item
 * validates the text and, unless a request is already running, hands it to the NicknamePresenter.
 * The callbacks passed along drive a loading dialog and the shared submitting flag. Success stores
 * a preference flag, passes the returned user to the presenter and finishes the host activity with
 * RESULT_OK, while failures are reported through Sniffer and a toast chosen by error type.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.PluginManager;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.accountsafe.NicknamePresenter;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.exception.ServerException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.LengthLimitWatcher;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.FragmentNavigator;

import rx.functions.Action0;
import rx.functions.Action1;

public class ModifyUserInfoFragment extends MvpFragment<NicknamePresenter> implements DataView<LoginInfo> {
    /**
     * Each method below first asks PatchProxy whether this redirect handles it; if so the call is
     * dispatched there and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClearButtonEditText nicknameEdit;

    public TextView errorText;

    /**
     * True from the request's start until it errors or terminates; onOptionsItemSelected reads it
     * to refuse a second save while one is in flight.
     */
    public boolean submitting;
    /**
     * Set in onViewCreated from the account service and replaced by setData; fillNickname reads
     * it, so it has to be assigned before that call.
     */
    public LoginInfo loginInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7256690)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7256690);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.cx, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4452356)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4452356);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before fillNickname, which writes to both of them, and loginInfo is
        // loaded before it too, because fillNickname picks the text from that object.
        bindViews(view);
        setupActionBar();

        loginInfo = MovieProApplication.instance.accountService.getLoginInfo();
        fillNickname();
    }

    /**
     * Sends the current input text to the presenter; the anonymous callbacks are the only place
     * the outcome is handled, and they keep submitting and the loading dialog in step with the
     * request.
     */
    public final void saveNickname() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11138922)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11138922);
            return;
        }
        RequestCallbacks<BAccountUser> callbacks = new RequestCallbacks<BAccountUser>() {
            @Override
            public Action1<Throwable> onErrorAction() {
                return new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared here as well as on terminate, so the save item works again after
                        // a failure.
                        submitting = false;
                        dismissLoadingDialog();
                        // Parsed as (RetrofitException with kind 1) or any ServerException; for
                        // these the throwable's own message is shown. Example: a RetrofitException
                        // of kind 2 fails this test and is caught by the network branch below,
                        // while one of kind 0 falls through to the generic message.
                        boolean isFailedNicknameService = throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1 || throwable instanceof ServerException;
                        if (isFailedNicknameService) {
                            for (int i = 0; i < 1; i++) {
                                Sniffer.smell("my_account", "myaccount_set", "myaccount_set_fail",
                                        "nickname service fail",
                                        "nickname service fail , key : " + PluginManager.getInstance().getAccountProvider().getKey() + " , err is = " + throwable.toString());
                            }
                            ToastUtils.showToast(MovieProApplication.getAppContext(), throwable.getMessage());
                            return;
                        }
                        boolean isFailedNetwork = throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 2;
                        if (isFailedNetwork) {
                            for (int i = 0; i < 1; i++) {
                                Sniffer.smell("my_account", "myaccount_set", "myaccount_set_fail",
                                        "nickname network fail",
                                        "nickname network fail key : " + PluginManager.getInstance().getAccountProvider().getKey() + " , err is = " + throwable.toString());
                            }
                            // Network failures show a fixed message instead of the throwable's
                            // text.
                            ToastUtils.showToast(MovieProApplication.getAppContext(), "网络异常，昵称保存失败");
                            return;
                        }
                        // Any other throwable is logged as an unknown failure and gets a generic
                        // retry message.
                        for (int i = 0; i < 1; i++) {
                            Sniffer.smell("my_account", "myaccount_set", "myaccount_set_fail",
                                    "nickname unkonw fail",
                                    "nickname unkonw fail key : " + PluginManager.getInstance().getAccountProvider().getKey() + " , err is = " + throwable.toString());
                        }
                        ToastUtils.showToast(MovieProApplication.getAppContext(), "出错了，请稍后重试");
                    }
                };
            }

            @Override
            public Action1<BAccountUser> onNextAction() {
                return new Action1<BAccountUser>() {
                    @Override
                    public void call(BAccountUser userInfo) {
                        for (int i = 0; i < 1; i++) {
                            Sniffer.normal("my_account", "myaccount_set", "myaccount_set_succ");
                        }
                        // Written before the activity check, so the flag and the presenter update
                        // happen even if the fragment has already been detached.
                        SharedPrefUtils.putBoolean("settings", "name_illegal", true);
                        presenter.updateUserInfo(userInfo);
                        // getActivity() returns null once the fragment is detached; then only the
                        // toast and finish are skipped.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        ToastUtils.showToastRes(activity, R.string.aqo, 0);
                        // RESULT_OK tells a caller that started this activity for a result that
                        // the nickname was saved.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                };
            }

            @Override
            public Action0 onStartAction() {
                return new Action0() {
                    @Override
                    public void call() {
                        // Runs when the request starts, so the dialog and the flag cover the whole
                        // call until terminate or error.
                        showLoadingDialog(getString(R.string.ai_));
                        submitting = true;
                    }
                };
            }

            @Override
            public Action0 onTerminateAction() {
                return new Action0() {
                    @Override
                    public void call() {
                        dismissLoadingDialog();
                        submitting = false;
                    }
                };
            }
        };
        // The text is sent as typed; the only caller shown, onOptionsItemSelected, has already
        // checked it with validateUsername.
        presenter.modifyNickname(nicknameEdit.getText().toString(), callbacks);
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4943606)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4943606);
            return;
        }
        nicknameEdit = view.findViewById(R.id.c_k);
        errorText = view.findViewById(R.id.bst);
    }

    public void setupActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4772677)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4772677);
            return;
        }
        String title = getString(R.string.aiv);

        getSupportBar().setTitle(title);
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
    }

    public void fillNickname() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4719658)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4719658);
            return;
        }
        String nickName = "";
        // When nickNameStatus is 1 the field shows tmpNickName instead of nickName; with no login
        // info it stays empty.
        if (loginInfo != null && loginInfo.nickNameStatus == 1) {
            nickName = loginInfo.tmpNickName;
        } else if (loginInfo != null) {
            nickName = loginInfo.nickName;
        }
        String hint = getString(R.string.aiw);
        nicknameEdit.setSingleLine(true);
        nicknameEdit.setText(nickName);
        nicknameEdit.setHint(hint);
        // Puts the caret after the last character, e.g. a 5-character name leaves the caret at
        // index 5.
        nicknameEdit.setSelection(nickName.length());
        errorText.setText("");
        // Added after setText, so the prefilled value does not pass through the watcher; only
        // later edits are checked against the limit of 16.
        nicknameEdit.addTextChangedListener(new LengthLimitWatcher(16, nicknameEdit));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, 8701458)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, 8701458);
            return;
        }
        inflater.inflate(R.menu.b, menu);
        // The same id bz is matched in onOptionsItemSelected to start the save.
        menu.findItem(R.id.bz).setTitle(getString(R.string.mh));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 15789156)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 15789156);
        }
        // Save item: while a request is running a toast is shown instead; otherwise saveNickname
        // runs only if validateUsername returns true. In both cases the event is still passed on
        // to super.
        if (item.getItemId() == R.id.bz) {
            if (!submitting) {
                if (MovieProUtils.validateUsername(nicknameEdit.getText().toString(), getActivity(), null)) {
                    saveNickname();
                }
            } else {
                ToastUtils.showToastWithDuration(getContext(), getString(R.string.ai8), 0);
            }
            return super.onOptionsItemSelected(item);
        }

        // Up/home pops this fragment through FragmentNavigator rather than finishing the activity,
        // and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            FragmentNavigator.getInstance().popFragment();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public NicknamePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1730518)) {
            return (NicknamePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1730518);
        }
        return new NicknamePresenter();
    }

    @Override
    public void setData(LoginInfo data) {
        // Only stores the data; the text field is not refilled, since fillNickname is called only
        // from onViewCreated.
        this.loginInfo = data;
    }

    @Override
    public void showError(Throwable e) {

    }
}
