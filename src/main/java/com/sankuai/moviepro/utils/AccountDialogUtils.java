/*
 * Shows the account-problem alert dialog and runs the logout steps tied to its buttons.
 * showAccountDialogOnUi and showAccountDialogNow lead into showAccountDialog. That method reuses
 * one static builder, picks a title and action by error code, and adds two buttons: one posts a
 * logout event through postLogoutEvent, the other runs one of the three logout helpers. Every
 * method first asks PatchProxy.isSupport with its own id; when that returns true, it hands the
 * arguments to PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AccountErrorCode;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.utils.account.AccountMarker;
import com.sankuai.moviepro.views.activities.common.AccountFailTipActivity;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialog;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

public class AccountDialogUtils {
  /**
   * Passed to every PatchProxy.isSupport call in this class; the answer decides whether each
   * method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared across calls so a dialog already on screen is detected and not shown twice. It is
   * created lazily in showAccountDialog and replaced there when its dialog's layoutKey is
   * non-zero.
   */
  public static CustomAlertDialogBuilder accountDialog;

  public static void postLogoutEvent(String message, Context context) {
    Object[] objArr = new Object[]{message, context};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8631646)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8631646);
      return;
    }
    // The event always carries code 2 and the caller's message, whether or not the context is
    // finished afterwards.
    RxEventBus.getInstance().post(new CodeMessageEvent(2, message));
    // Only a context that is both an AccountMarker and an Activity is finished; any other context
    // just gets the event.
    if (context instanceof AccountMarker && (context instanceof Activity)) {
      ((Activity) context).finish();
    }
  }

  public static void logoutThenGoLogin(LoginStore accountService, ActivityRouter router, Context context, String message) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 16736295)) {
      PatchProxy.accessDispatch(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 16736295);
      return;
    }
    // The session is cleared before the router is asked to act, the same order used by the other
    // two helpers.
    accountService.logout();
    router.dialPhone(context, message);
  }

  public static void logoutThenGoLoginAlt(LoginStore accountService, ActivityRouter router, Context context, String message) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 11737138)) {
      PatchProxy.accessDispatch(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 11737138);
      return;
    }
    // Same steps as logoutThenGoLogin; showAccountDialog uses this one only for code 405.
    accountService.logout();
    router.dialPhone(context, message);
  }

  public static void logoutAndFinish(LoginStore accountService, ActivityRouter router, Context context, String message) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 6888612)) {
      PatchProxy.accessDispatch(new Object[]{accountService, router, context, message}, null, changeQuickRedirect2, 6888612);
      return;
    }
    accountService.logout();
    // Reached from the default branch of showAccountDialog with the caller's message rather than
    // the token; then, as in postLogoutEvent, only an AccountMarker activity is finished.
    router.openMainForBroadcast(context, message);
    if (context instanceof AccountMarker && (context instanceof Activity)) {
      ((Activity) context).finish();
    }
  }

  public static void showAccountDialog(@NonNull final Context context,int code, final ActivityRouter router, final String message) {
    if (PatchProxy.isSupport(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 14173142)) {
      PatchProxy.accessDispatch(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 14173142);
      return;
    }
    // Without the application's login store there is nothing to log out, so no dialog appears.
    final LoginStore accountService = MovieProApplication.instance.accountService;
    if (accountService == null) {
      return;
    }
    // Created only once; later calls from any screen reuse this builder unless the layoutKey check
    // below replaces it.
    if (accountDialog == null) {
      accountDialog = new CustomAlertDialogBuilder(context);
    }
    CustomAlertDialog dialog = accountDialog.getDialog();
    String title = null;
    // Returns while a dialog from an earlier call is still showing, so repeated account errors
    // produce a single dialog; a null dialog also ends the call here.
    if (dialog == null || dialog.isShowing()) {
      return;
    }else if(dialog.layoutKey != 0) {
        accountDialog = new CustomAlertDialogBuilder(context);
    }
    // On the fail-tip screen, dismissing the dialog also closes that activity.
    if (context instanceof AccountFailTipActivity) {
      accountDialog.setDismissListener(new Runnable() {
        @Override
        public void run() {
          ((AccountFailTipActivity) context).finish();
        }
      });
    }
    // The first button posts the logout event with the caller's message, whatever the code.
    accountDialog.addButton(context.getString(R.string.fi), new Runnable() {
      @Override
      public void run() {
        postLogoutEvent(message, context);
      }
    });
    // This string is formatted into the titles for codes 13000010, 402 and 405, and is passed as
    // the message to their router helpers.
    final String token = context.getString(R.string.x2);

    Runnable runnable;
      // Logged once for every dialog that reaches this point, before the code is examined.
      PassportLog.log("AccountUtils.showDialog.logout", "user logout", null);
      // Worked case: code 403 gets title v1 and a button that only logs out. An unlisted code such
      // as 500 falls to default, whose button calls logoutAndFinish with the original message.
      switch (code) {
        case 13000010:
        case 402:
          title = context.getString(R.string.v2, token);
          runnable = new Runnable() {
            @Override
            public void run() {
              logoutThenGoLogin(accountService, router, context, token);
            }
          };
          break;
        case 403:
          title = context.getString(R.string.v1);
          runnable = new Runnable() {
            @Override
            public void run() {
              accountService.logout();
            }
          };
          break;
        case 404:
          title = context.getString(R.string.v0);
          runnable = new Runnable() {
            @Override
            public void run() {
              accountService.logout();
            }
          };
          break;
        case 405:
          title = context.getString(R.string.uz, token);
          runnable = new Runnable() {
            @Override
            public void run() {
              logoutThenGoLoginAlt(accountService, router, context, token);
            }
          };
          break;
        default:
          title = context.getString(R.string.ap7);
          runnable = new Runnable() {
            @Override
            public void run() {
              logoutAndFinish(accountService, router, context, message);
            }
          };
          break;
      }
    // The second button's label depends only on whether AccountErrorCode treats the code as a
    // session error, not on which branch was taken.
    String buttonText = AccountErrorCode.isSessionErrorCode(code) ? context.getString(R.string.fn) : context.getString(R.string.fj);
    // The title and second button go onto the same builder that already holds the first button,
    // and show() displays the result.
    accountDialog.addTitle(title).addButton(buttonText, runnable).show();
  }

  public static void showAccountDialogOnUi(@NonNull Context context, int code, ActivityRouter router, String message) {
    if (PatchProxy.isSupport(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 325378)) {
      PatchProxy.accessDispatch(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 325378);
      return;
    }
    // The fail-tip activity calls showAccountDialog directly on the current thread, and other
    // activities post to their UI thread. A context that is not an Activity shows nothing.
    if (context instanceof AccountFailTipActivity) {
      showAccountDialog(context, code, router, message);
    } else if (context instanceof Activity) {
      ((Activity) context).runOnUiThread(() -> showAccountDialogNow(context, code, router, message));
    }
  }


  /**
   * Runs showAccountDialog unless PatchProxy takes the call; showAccountDialogOnUi posts this
   * method to the UI thread.
   */
  public static void showAccountDialogNow(Context context, int code, ActivityRouter router, String message) {
    if (PatchProxy.isSupport(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 8685160)) {
      PatchProxy.accessDispatch(new Object[]{context, new Integer(code), router, message}, null, changeQuickRedirect, 8685160);
    } else {
      showAccountDialog(context, code, router, message);
    }
  }
}
