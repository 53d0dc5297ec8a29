/*
 * Lets a signed-in user set or change the account password using three text fields. The injected
 * LoginInfo decides whether the current password is needed: when it says a password must be set,
 * the old-password row is hidden and its check is skipped. Tapping the toolbar action validates
 * the fields, then passes them with a callback set to the presenter, which is used as an
 * AccountSafePresenter in modify mode. The submitting flag blocks repeat submissions until the
 * request ends, and success stores the returned token and closes the screen.
 */
package com.sankuai.moviepro.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.accountsafe.AccountSafePresenter;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.entities.usercenter.UserModifyResult;
import com.sankuai.moviepro.mvp.presenters.AccountPresenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.PasswordView;
import com.sankuai.moviepro.views.base.ToolbarActivity;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 提交修改新密码
 */
public class ModifyPasswordActivity extends ToolbarActivity<AccountPresenter> implements PasswordView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ub)
    public EditText editCurrentPassword;

    @BindView(R.id.ao1)
    public LinearLayout oldPassLayout;

    @BindView(R.id.ay8)
    public EditText editNewPassword;

    @BindView(R.id.ex)
    public EditText editAgainNewPassword;

    /**
     * True from the request's start action until its terminate action. While it is set, the submit
     * action only shows a toast.
     */
    public boolean submitting;
    /**
     * Supplied through setData and must be set before onCreate, which reads it; validateInputs
     * reads it too.
     */
    public LoginInfo loginInfo;

    @Override
    public void setData(Object o) {
        // Expects a LoginInfo; any other type fails the cast with ClassCastException.
        setLoginInfo((LoginInfo) o);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10781774)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10781774);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy);
        setToolbarTitle(R.string.xp);
        ((AccountSafePresenter) presenter).setModifyMode(true);
        // The hidden row matches validateInputs, which skips the old-password check in the same
        // case.
        if (loginInfo.isNeedSetPassword()) {
            oldPassLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final AccountPresenter getPresenter() {
        // Builds a new AccountSafePresenter on each call unless a replacement is dispatched. The
        // casts elsewhere in this class rely on the presenter being of that type.
        return createPresenter();
    }

    public AccountSafePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2946242)) {
            return (AccountSafePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2946242);
        } else {
            return new AccountSafePresenter();
        }
    }

    private void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, 8236003)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, 8236003);
        }
        getMenuInflater().inflate(R.menu.b, menu);
        // The submit item's title is replaced by a string resource; onOptionsItemSelected matches
        // the item by the same id.
        menu.findItem(R.id.bz).setTitle(getString(R.string.mh));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, 13756293)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, 13756293);
        }
        if (menuItem.getItemId() == R.id.bz) {
            // A tap while a request is in flight only shows a toast. Otherwise the request is sent
            // only if every field passes validation.
            if (!submitting) {
                if (validateInputs()) {
                    submitNewPassword();
                }
            } else {
                ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.ai8), 0);
            }
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onError(Throwable e1) {

    }

    private void submitNewPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8994197)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8994197);
            return;
        }
        // The start and terminate actions bracket the request: the progress dialog and the
        // submitting flag are set together at start and cleared together at terminate.
        RequestCallbacks<UserModifyResult> requestCallback = new RequestCallbacks<UserModifyResult>() {
            @Override
            public Action0 onStartAction() {
                return new Action0() {
                    @Override
                    public void call() {
                        showProgress(getString(R.string.ai_));
                        submitting = true;
                    }

                };
            }

            @Override
            public Action1<UserModifyResult> onNextAction() {
                return new Action1<UserModifyResult>() {
                    @Override
                    public void call(UserModifyResult result) {
                        ((AccountSafePresenter) presenter).saveToken(result.token);
                        ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqo), 0);
                        finish();
                    }

                };
            }

            @Override
            public Action1<Throwable> onErrorAction() {
                return new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.gq), 0);
                    }

                };
            }

            @Override
            public Action0 onTerminateAction() {
                return new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                        submitting = false;
                    }

                };
            }
        };
        ((AccountSafePresenter) presenter).modifyPassword(editCurrentPassword.getText().toString(), editNewPassword.getText().toString(), editAgainNewPassword.getText().toString(), requestCallback);
    }


    private boolean validateInputs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4762859)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4762859);
        }
        // The checks run in order and stop at the first failure, which shows a toast and moves
        // focus to the field at fault.
        String oldPassword = editCurrentPassword.getText().toString();
        // The old password is required only when LoginInfo does not say a password must be set.
        if (!loginInfo.isNeedSetPassword() && TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqs), 1);
            editCurrentPassword.requestFocus();
            return false;
        }

        String newPassword = editNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqv), 1);
            editNewPassword.requestFocus();
            return false;
        }

        String newPassword2 = editAgainNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqt), 1);
            editAgainNewPassword.requestFocus();
            return false;
        }

        // On a mismatch, focus goes to the first new-password field rather than the confirmation.
        if (!TextUtils.equals(newPassword, newPassword2)) {
            ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqw), 1);
            editNewPassword.requestFocus();
            return false;
        }
        // The bounds are inclusive: "abc12" (5 characters) fails, "abc123" (6) passes, and 33
        // characters fail. Because this check runs after the equality check, the confirmation has
        // the same length.
        if (newPassword.length() < 6 || newPassword.length() > 32) {
            ToastUtils.showWithDuration(getApplicationContext(), getString(R.string.aqu), 1);
            editNewPassword.requestFocus();
            return false;
        }
        return true;
    }
}
