/*
 * Asks whether to leave while edits are still unsubmitted. It reuses layout af0 from the submit
 * dialog, overwrites its title, clears the c6j body, and relabels ci4 as the cancel button and ciq
 * as the submit button. Both buttons only forward to NoticeListener and never dismiss, so the
 * caller has to close the dialog. Width and centering follow the same rules as the submit dialog:
 * the screen width minus 60dp, centered, not full width.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class ActorEditSubmitNoticeDialogFragment extends BaseDialogFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * May be null, in which case both buttons do nothing when tapped.
   */
  public NoticeListener listener;

  @Override
  public void initViews(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 6334500)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 6334500);
      return;
    }

    // Same sizing as the submit dialog: the screen width minus 60dp, which gives 900px on a 1080px
    // screen at density 3.
    view.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0F);
  }

  private void onCancelClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 2080932)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 2080932);
      return;
    }

    // Only notifies the listener; the dialog stays visible until the listener dismisses it.
    if (null != listener) {
      listener.onCancel();
    }
  }

  private void onSubmitClick(View view) {
    if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, 9537615)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 9537615);
      return;
    }

    if (null != listener) {
      listener.onSubmit();
    }
  }

  @Override
  public int getLayoutRes() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14180547)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14180547);
    }

    // Shares layout af0 with ActorEditSubmitDialogFragment, so the ids used below must stay in
    // that layout for both dialogs to work.
    return R.layout.af0;
  }

  public void setListener(NoticeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onContentViewCreated(View contentView) {
    if (PatchProxy.isSupport(new Object[] {contentView}, this, changeQuickRedirect, 10715888)) {
      PatchProxy.accessDispatch(new Object[] {contentView}, this, changeQuickRedirect, 10715888);
      return;
    }

    ((APTextView) contentView.findViewById(R.id.tv_title)).setText("编辑内容未提交审核，\n确认返回吗？");
    ((APTextView) contentView.findViewById(R.id.c6j)).setText("");
    // ci4, the close button in the submit dialog, becomes the cancel action here with its own
    // label.
    BottomCommonButton cancelBtn = contentView.findViewById(R.id.ci4);
    cancelBtn.labelText.setText("暂不提交");
    cancelBtn.setOnClickListener(this::onCancelClick);
    // ciq keeps its submit role but gets a different label and routes to NoticeListener.onSubmit.
    BottomCommonButton submitBtn = contentView.findViewById(R.id.ciq);
    submitBtn.labelText.setText("提交审核");
    submitBtn.setOnClickListener(this::onSubmitClick);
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
    return false;
  }

  public interface NoticeListener {
    void onSubmit();

    void onCancel();
  }
}
