/*
 * Lets a user change or set their account password. onCreate loads login info through the
 * AccountSafePresenter and hides the old-password row when the account still needs a password set.
 * The confirm menu item runs validateInputs and then submitPassword, which hands the three field
 * texts and a RequestCallback to the presenter. The callback's start and complete actions show and
 * hide progress and set and clear the submitting flag, which onOptionsItemSelected checks to
 * refuse a second submit. On success the returned token is saved, a toast is shown and the screen
 * closes; errors go to ErrorHandler.
 */
package com.sankuai.moviepro.account.accountsafe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.ErrorHandler;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.entities.usercenter.UserModifyResult;
import com.sankuai.moviepro.mvp.presenters.Presenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallback;
import com.sankuai.moviepro.mvp.views.MineCenterView;
import com.sankuai.moviepro.views.base.BaseActivity3;

import rx.functions.Action0;
import rx.functions.Action1;

public class ModifyPasswordActivity extends BaseActivity3 implements MineCenterView {
   /**
    * Hook slot for the Robust patch framework, passed to every PatchProxy.isSupport check in this
    * class; the method's own body runs only when isSupport returns false.
    */
   public static ChangeQuickRedirect quickRedirect;
   /**
    * The four view fields are public so the generated ModifyPasswordActivity_ViewBinding can
    * assign them on bind and null them on unbind.
    */
   @BindView(R.id.again_new_password)
   public EditText editAgainNewPassword;
   @BindView(R.id.current_password)
   public EditText editCurrentPassword;
   @BindView(R.id.new_password)
   public EditText editNewPassword;
   @BindView(R.id.ll_old_pass)
   public LinearLayout oldPassLayout;
   /**
    * Supplied by setData; onCreate and validateInputs both call isNeedSetPassword on it, so it
    * must be set before either of them runs.
    */
   private LoginInfo loginInfo;
   /**
    * Set to true by the request's start action and back to false by its complete action; while it
    * is true the confirm item shows a loading toast instead of submitting.
    */
   private boolean submitting;

   public ModifyPasswordActivity() {
      // Robust hot-patch dispatch: a loaded patch replaces the method body
      if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a0060cc298c7e316645ea35b512dd980", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a0060cc298c7e316645ea35b512dd980", new Class[0], Void.TYPE);
      }

   }

   // Accessors used by the anonymous callbacks
   public static Presenter getPresenter(ModifyPasswordActivity activity) {
      return activity.presenter;
   }

   /**
    * Returns the value it stored, so callers can use the assignment as an expression.
    */
   public static boolean setSubmitting(ModifyPasswordActivity activity, boolean submitting) {
      activity.submitting = submitting;
      return submitting;
   }

   /**
    * MineCenterView entry point; any payload other than LoginInfo makes the cast throw
    * ClassCastException.
    */
   @Override
   public void setData(Object data) {
      this.setLoginInfo((LoginInfo) data);
   }

   /**
    * onCreate and submitPassword cast presenter to AccountSafePresenter, so whatever this returns
    * must stay of that type.
    */
   @Override
   public Presenter createPresenter() {
      return this.buildPresenter();
   }

   @Override
   public void setError(Throwable error) {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "e9799ced2b39c409aafb3eccfc3f7e22", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "e9799ced2b39c409aafb3eccfc3f7e22", new Class[]{Bundle.class}, Void.TYPE);
      } else {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_userpassword);
         this.getSupportActionBar().setTitle(R.string.modify_password);
         ((AccountSafePresenter) this.presenter).loadLoginInfo(true);
         // Accounts that still need a first password have no current one, so the old-password row
         // is set to GONE (8); validateInputs skips the current-password check under the same
         // condition.
         if (this.loginInfo.isNeedSetPassword()) {
            this.oldPassLayout.setVisibility(8);
         }

      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      if (PatchProxy.isSupport(new Object[]{menu}, this, quickRedirect, false, "21902ebecf4d53cb1b02853eb38debbf", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
         return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, quickRedirect, false, "21902ebecf4d53cb1b02853eb38debbf", new Class[]{Menu.class}, Boolean.TYPE);
      } else {
         // Inflates a menu with a single text action and retitles it to the confirm string; that
         // item's id is what onOptionsItemSelected treats as submit.
         this.getMenuInflater().inflate(R.menu.activity_menu_text, menu);
         menu.findItem(R.id.action_text).setTitle(this.getString(R.string.custom_column_ok));
         return super.onCreateOptionsMenu(menu);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      if (PatchProxy.isSupport(new Object[]{item}, this, quickRedirect, false, "971662db896d63a10d3777b3eeebf752", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
         handled = (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, quickRedirect, false, "971662db896d63a10d3777b3eeebf752", new Class[]{MenuItem.class}, Boolean.TYPE);
      } else if (item.getItemId() == R.id.action_text) {
         // Guards against a double submit while a request is in flight; validation only runs when
         // no request is pending.
         if (this.submitting) {
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.submit_loading), 0);
         } else if (this.validateInputs()) {
            this.submitPassword();
         }

         // The submit item always counts as handled, whether it was refused, failed validation or
         // started a request.
         handled = true;
      } else if (item.getItemId() == android.R.id.home) {
         // The home/up arrow behaves like the back key.
         this.onBackPressed();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   /**
    * Builds the presenter that createPresenter hands to the base activity.
    */
   public AccountSafePresenter buildPresenter() {
      return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8d972a704fb27e9763c1935de1735c30", 4611686018427387904L, new Class[0], AccountSafePresenter.class) ? (AccountSafePresenter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8d972a704fb27e9763c1935de1735c30", new Class[0], AccountSafePresenter.class) : new AccountSafePresenter();
   }

   public void setLoginInfo(LoginInfo loginInfo) {
      this.loginInfo = loginInfo;
   }

   private void submitPassword() {
      if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d9dd8573fabbe6f8fb806df15c8c062c", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d9dd8573fabbe6f8fb806df15c8c062c", new Class[0], Void.TYPE);
      } else {
         RequestCallback callback = new RequestCallback<UserModifyResult>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Action0 onStartAction() {
               // Each callback method builds a fresh action object when no patch applies; the
               // presenter decides when each action runs.
               return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1e87f5d152bd626887a18311d6898a1c", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1e87f5d152bd626887a18311d6898a1c", new Class[0], Action0.class) : new Action0() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public void call() {
                     if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "579280ab6eec1a12802688e359f1e2ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "579280ab6eec1a12802688e359f1e2ea", new Class[0], Void.TYPE);
                     } else {
                        // The progress dialog and the submitting flag go up together, so a further
                        // tap on confirm is refused until the complete action runs.
                        ModifyPasswordActivity.this.showProgress(ModifyPasswordActivity.this.getString(R.string.submit_text));
                        ModifyPasswordActivity.setSubmitting(ModifyPasswordActivity.this, true);
                     }
                  }
               };
            }

            @Override
            public Action1<UserModifyResult> onNextAction() {
               return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "62c0d21f5870ca52a70731c526e98ac7", 4611686018427387904L, new Class[0], Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "62c0d21f5870ca52a70731c526e98ac7", new Class[0], Action1.class) : new Action1() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public void call(Object result) {
                     // Unwraps the untyped Action1 argument; a payload that is not a
                     // UserModifyResult throws ClassCastException.
                     this.onResult((UserModifyResult) result);
                  }

                  public void onResult(UserModifyResult result) {
                     if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "0badb49f0202e752b250ad2681d9849d", 4611686018427387904L, new Class[]{UserModifyResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "0badb49f0202e752b250ad2681d9849d", new Class[]{UserModifyResult.class}, Void.TYPE);
                     } else {
                        ((AccountSafePresenter) ModifyPasswordActivity.getPresenter(ModifyPasswordActivity.this)).saveToken(result.token);
                        ToastUtils.show(ModifyPasswordActivity.this.getApplicationContext(), ModifyPasswordActivity.this.getString(R.string.user_info_modify_success), 0);
                        ModifyPasswordActivity.this.finish();
                     }
                  }
               };
            }

            @Override
            public Action1<Throwable> onErrorAction() {
               return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f4c5af5e9758f0f70804559a8ec4d0c9", 4611686018427387904L, new Class[0], Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f4c5af5e9758f0f70804559a8ec4d0c9", new Class[0], Action1.class) : new Action1() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public void call(Object error) {
                     // Same unwrapping as the success action; the error itself is passed on
                     // unchanged.
                     this.onError((Throwable) error);
                  }

                  public void onError(Throwable error) {
                     if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "c28412003d3cea45ce40b04e5f274c06", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "c28412003d3cea45ce40b04e5f274c06", new Class[]{Throwable.class}, Void.TYPE);
                     } else {
                        // Error display is left to ErrorHandler, using this screen's error filter
                        // and error context.
                        ErrorHandler.handle(error, ModifyPasswordActivity.this.getErrorFilter(), ModifyPasswordActivity.this.errorContext, true);
                     }
                  }
               };
            }

            @Override
            public Action0 onCompleteAction() {
               return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e4513445ba06a90bc9277c683c950193", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e4513445ba06a90bc9277c683c950193", new Class[0], Action0.class) : new Action0() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public void call() {
                     if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "576c3097c003dda40570757f76a1c55b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "576c3097c003dda40570757f76a1c55b", new Class[0], Void.TYPE);
                     } else {
                        // Dismissing progress and clearing submitting lets the confirm item start
                        // a new request.
                        ModifyPasswordActivity.this.hideProgress();
                        ModifyPasswordActivity.setSubmitting(ModifyPasswordActivity.this, false);
                     }
                  }
               };
            }
         };
         ((AccountSafePresenter) this.presenter).modifyPassword(this.editCurrentPassword.getText().toString(), this.editNewPassword.getText().toString(), this.editAgainNewPassword.getText().toString(), callback);
      }
   }

   /**
    * Checks the fields in a fixed order and stops at the first failure, showing that check's
    * message and focusing the field to correct; returns true only when every check passes.
    */
   private boolean validateInputs() {
      boolean valid = false;
      if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c7eacb6c53bb55446ea26af983d4c659", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
         valid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c7eacb6c53bb55446ea26af983d4c659", new Class[0], Boolean.TYPE);
      } else {
         // Texts are taken as typed with no trimming, so spaces count toward both the equality and
         // the length checks.
         String currentPassword = this.editCurrentPassword.getText().toString();
         String newPassword = this.editNewPassword.getText().toString();
         String againNewPassword = this.editAgainNewPassword.getText().toString();
         // The current password is required only for accounts that already have one, matching the
         // row that onCreate hides.
         if (!this.loginInfo.isNeedSetPassword() && TextUtils.isEmpty(currentPassword)) {
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.user_password_current_is_empty), 1);
            this.editCurrentPassword.requestFocus();
         } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.user_password_new_is_empty), 1);
            this.editNewPassword.requestFocus();
         } else if (TextUtils.isEmpty(againNewPassword)) {
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.user_password_new_again_is_empty), 1);
            this.editAgainNewPassword.requestFocus();
         } else if (!TextUtils.equals(newPassword, againNewPassword)) {
            // Reached only when both new fields are non-empty, and equality is tested before
            // length, so "abcdef" against "abcdeg" reports a mismatch while "abc" typed twice
            // passes here and fails the length check below.
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.user_password_new_not_equal), 1);
            this.editNewPassword.requestFocus();
         } else if (newPassword.length() >= 6 && newPassword.length() <= 32) {
            // The length window is inclusive: "abcde" (5) fails, "abcdef" (6) passes, and a
            // 33-character password fails.
            valid = true;
         } else {
            ToastUtils.show(this.getApplicationContext(), this.getString(R.string.user_password_new_format_error), 1);
            this.editNewPassword.requestFocus();
         }
      }

      // On the patched path the result comes from the patch instead of the checks above.
      return valid;
   }
}
