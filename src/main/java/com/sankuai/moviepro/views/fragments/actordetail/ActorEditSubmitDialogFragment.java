/*
 * Shows a centered, not-full-width submit dialog whose body text comes from the content field.
 * setContent has to be called before the view is built, because onContentViewCreated copies
 * content into c6j once and does not refresh it. The dialog's width is the screen width minus
 * 60dp. A submit tap only notifies SubmitListener and leaves the dialog open, so the listener
 * decides when to close it; a close tap just dismisses.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class ActorEditSubmitDialogFragment extends BaseDialogFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Defaults to the empty string from the constructor, so the body view shows nothing unless
   * setContent supplies text.
   */
  public String content;
  public SubmitListener listener;

  @Override
  public void initViews(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 14806468)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 14806468);
      return;
    }

    // Keeps 30dp of margin on each side: on a 1080px-wide screen at density 3, dp2px(60) is 180
    // and the width becomes 900px.
    view.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0F);
  }

  public ActorEditSubmitDialogFragment() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13395187)) {
      // If a patch redirect is installed, the constructor body is skipped and content is not given
      // its empty default.
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13395187);
      return;
    }

    content = "";
  }

  private void onCloseClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 12045691)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 12045691);
      return;
    }

    dismiss();
  }

  private void onSubmitClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 13046952)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 13046952);
      return;
    }

    // There is no dismiss here, unlike onCloseClick; when no listener is set, a tap on submit does
    // nothing.
    if (null != listener) {
      listener.onSubmit();
    }
  }

  @Override
  public int getLayoutRes() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1193822)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1193822);
    }

    return R.layout.af0;
  }

  public void setListener(SubmitListener listener) {
    this.listener = listener;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public void onContentViewCreated(View contentView) {
    if (PatchProxy.isSupport(new Object[] {contentView}, this, changeQuickRedirect, 7251457)) {
      PatchProxy.accessDispatch(new Object[] {contentView}, this, changeQuickRedirect, 7251457);
      return;
    }

    // Both buttons and the body text are looked up in layout af0, so these ids must exist in that
    // layout.
    contentView.findViewById(R.id.ciq).setOnClickListener(this::onSubmitClick);
    contentView.findViewById(R.id.ci4).setOnClickListener(this::onCloseClick);
    ((APTextView) contentView.findViewById(R.id.c6j)).setText(content);
  }

  @Override
  public int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  public int getAnimationRes() {
    return 0;
  }

  @Override
  public boolean isFullWidth() {
    // Returning false lets the explicit width set in initViews apply instead of spanning the full
    // screen.
    return false;
  }

  public interface SubmitListener {
    void onSubmit();
  }
}
