/*
 * Shows a full-width dialog at the bottom of the window with three buttons: confirm, middle and
 * cancel. The constructor stores the context and calls initView. initView sets the layout, wires
 * each button through initButtons and then positions the window. Each click dismisses the dialog
 * before telling the optional ActionListener which choice was made. The stored context also lets
 * the dialog hand out a FragmentManager to callers that need one through FragmentManagerProvider.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.permission.FragmentManagerProvider;

public class BottomMenuDialog extends Dialog implements FragmentManagerProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  public Context context;

  @NonNull
  @Override
  public FragmentManager getFragmentManager() {
    // When PatchProxy.isSupport reports a redirect for this method, accessDispatch supplies the
    // result and the body below is skipped; every method in this class opens with the same guard.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12007320)) {
      return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12007320);
    }
    // Looks for an AppCompatActivity either as the context itself or one ContextWrapper level
    // below it; a deeper wrapper or a plain Activity ends in the RuntimeException.
    if (context instanceof AppCompatActivity) {
      return ((AppCompatActivity) context).getSupportFragmentManager();
    } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof AppCompatActivity) {
      return ((AppCompatActivity) ((ContextWrapper) context).getBaseContext()).getSupportFragmentManager();
    } else {
      throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
    }
  }

  /**
   * Gets exactly one callback per button click, after the dialog has already been dismissed.
   */
  public interface ActionListener {
    void onCancelled();

    void onMiddle();

    void onConfirmed();
  }

  /**
   * May stay null; every callback site checks it, so clicks then only dismiss the dialog.
   */
  public ActionListener listener;

  public BottomMenuDialog(Context context) {
    super(context, R.style.y9);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7095013)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7095013);
      return;
    }
    this.context = context;
    // initView runs only after context is set and builds the whole dialog inside the constructor,
    // so callers only need setListener and show.
    initView();
  }

  public final void initButtons() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3066306)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3066306);
      return;
    }
    // Needs the layout from initView to be set first, or findViewById returns null here; bvw goes
    // to confirm, bvu to middle and bva to cancel.
    findViewById(R.id.bvw).setOnClickListener(this::onConfirmClick);

    findViewById(R.id.bvu).setOnClickListener(this::onMiddleClick);

    findViewById(R.id.bva).setOnClickListener(this::onCancelClick);
  }

  private void onCancelClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7563062)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7563062);
      return;
    }
    this.onCancel();
  }

  /**
   * Public, so callers can run the same dismiss-then-notify path without a click.
   */
  public final void onCancel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5299267)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5299267);
      return;
    }
    // dismiss is called before the callback, so the listener runs with the dialog already closing
    // and may open something else.
    dismiss();
    if (listener != null) {
      listener.onCancelled();
    }
  }

  private void onConfirmClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13748046)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13748046);
      return;
    }
    this.onConfirm();
  }

  private void onMiddleClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11916639)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11916639);
      return;
    }
    this.onMiddle();
  }

  public final void onMiddle() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16575680)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16575680);
      return;
    }
    dismiss();
    if (listener != null) {
      listener.onMiddle();
    }
  }

  public final void onConfirm() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16344025)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16344025);
      return;
    }
    dismiss();
    if (listener != null) {
      listener.onConfirmed();
    }
  }

  public void setListener(ActionListener listener) {
    this.listener = listener;
  }

  public final void initView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1509329)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1509329);
      return;
    }
    // The content is set before initButtons, which looks up the button views in this layout.
    setContentView(R.layout.lb);
    initButtons();

    Window window = getWindow();

    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // The width is taken from AppConfig.screenWidth and the gravity is bottom, so the dialog spans
    // the bottom edge; R.style.xl supplies the window animations.
    layoutParams.width = AppConfig.screenWidth;
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.xl);

    // A touch outside closes the dialog through Dialog's own cancel, not through onCancel, so the
    // listener gets no onCancelled in that case.
    setCanceledOnTouchOutside(true);
  }


}
