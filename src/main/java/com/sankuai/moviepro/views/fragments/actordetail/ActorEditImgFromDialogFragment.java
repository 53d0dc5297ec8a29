/*
 * Shows a picture-source dialog whose from-network row can be shown or hidden. newInstance stores
 * the showFromNet flag in the arguments bundle and attaches the listener; onCreate reads the flag
 * back into the field, and onContentViewCreated uses it to set the row's visibility and wires the
 * three click targets. Tapping the row calls onConfirm and tapping cmu calls onCancel, and both
 * then dismiss; cmr only dismisses and tells the listener nothing. The listener lives only in a
 * field, not in the arguments, so a re-created instance has none until setListener is called
 * again.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

public class ActorEditImgFromDialogFragment extends BaseDialogFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * May be null; every click handler checks it before calling and still dismisses when it is
   * absent.
   */
  public ImgSourceListener listener;
  /**
   * Stays false until onCreate copies it from the arguments, and must be set before
   * onContentViewCreated reads it to pick VISIBLE or GONE.
   */
  public boolean showFromNet;

  private void onCancelClick(View view) {
    // When PatchProxy reports a redirect for this method, the call is dispatched there and the
    // body below is skipped; every method guarded this way follows the same pattern.
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 9920329)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 9920329);
      return;
    }

    if (null != listener) {
      listener.onCancel();
    }
    dismiss();
  }

  private void onCloseClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 7613377)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 7613377);
      return;
    }

    dismiss();
  }

  private void onConfirmClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 3013226)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 3013226);
      return;
    }

    if (null != listener) {
      listener.onConfirm();
    }
    dismiss();
  }

  public static ActorEditImgFromDialogFragment newInstance(boolean showFromNet, ImgSourceListener listener) {
    // The boolean is passed to the dispatcher boxed as a Byte, 1 for true and 0 for false.
    if (PatchProxy.isSupport(new Object[] {new Byte(showFromNet ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, 9608774)) {
      return (ActorEditImgFromDialogFragment) PatchProxy.accessDispatch(new Object[] {new Byte(showFromNet ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, 9608774);
    }

    Bundle bundle = new Bundle();
    // The key "showFromNet" must match the one read in onCreate, or the flag silently falls back
    // to false.
    bundle.putBoolean("showFromNet", showFromNet);
    ActorEditImgFromDialogFragment f = new ActorEditImgFromDialogFragment();
    f.setArguments(bundle);
    f.setListener(listener);
    return f;
  }

  @Override
  public int getLayoutRes() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 989986)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 989986);
    }

    return R.layout.aey;
  }

  public void setListener(ImgSourceListener listener) {
    this.listener = listener;
  }

  @Override
  public void onContentViewCreated(View contentView) {
    if (PatchProxy.isSupport(new Object[] {contentView}, this, changeQuickRedirect, 5528059)) {
      PatchProxy.accessDispatch(new Object[] {contentView}, this, changeQuickRedirect, 5528059);
      return;
    }

    // This row both carries the visibility toggle and acts as the confirm target, so when
    // showFromNet is false the user has no way to trigger onConfirm.
    LinearLayout fromNetLayout = contentView.findViewById(R.id.cmv);
    fromNetLayout.setVisibility(showFromNet ? View.VISIBLE : View.GONE);
    contentView.findViewById(R.id.cmr).setOnClickListener(this::onCloseClick);
    contentView.findViewById(R.id.cmu).setOnClickListener(this::onCancelClick);
    fromNetLayout.setOnClickListener(this::onConfirmClick);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[] {savedInstanceState}, this, changeQuickRedirect, 16533207)) {
      PatchProxy.accessDispatch(new Object[] {savedInstanceState}, this, changeQuickRedirect, 16533207);
      return;
    }

    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // A null bundle means the fragment was built without newInstance, and showFromNet keeps its
    // default of false.
    if (null != bundle) {
      showFromNet = bundle.getBoolean("showFromNet");
    }
  }

  public interface ImgSourceListener {
    void onConfirm();

    void onCancel();
  }
}
