/*
 * Lists actor certification statuses, inflating one aeg row per entry, and routes a tap according
 * to the entry's status code. setData has to supply statuses and jumpHandler before the view is
 * built. When ListUtils.isEmpty reports the list empty, no rows are inflated and the close button
 * is not wired. Status 0 opens jumpUrl and closes the list. Any other code logs a view event and
 * opens ActorCertifyStatusDialogFragment, which is single-button unless the code is 3; its
 * callbacks log clicks, may open the link, and dismiss only that dialog.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

import java.util.List;

public class ActorStatusListDialog extends BaseDialogFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  public List<ActorAuthStatus> statuses;
  public KnbNavigator jumpHandler;
  public String pageCid;

  public ActorStatusListDialog() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10368601)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10368601);
      return;
    }
    // Every click and view event in this class is logged under this page id.
    this.pageCid = "c_moviepro_d2yipzi5";
  }

  @Override
  public void onContentViewCreated(View contentView) {
    if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 3478008)) {
      PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 3478008);
      return;
    }
    super.onContentViewCreated(contentView);
    if (!ListUtils.isEmpty(statuses)) {
      // The close button is wired only inside the non-empty branch, so with an empty list it has
      // no click handler.
      contentView.findViewById(R.id.csg).setOnClickListener(this::onCloseClick);
      ViewGroup container = (ViewGroup) contentView.findViewById(R.id.bjc);
      for (ActorAuthStatus status : statuses) {
        // The row is inflated with attachToRoot false so it picks up the container's layout
        // params, then added exactly once by addView below.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.aeg, container, false);
        ((TextView) itemView.findViewById(R.id.csf)).setText(status.title);
        ((TextView) itemView.findViewById(R.id.cse)).setText(status.subTitle);
        // The lambda captures this iteration's status, so each row reports its own entry when
        // tapped.
        itemView.setOnClickListener(v -> onStatusClick(status, v));
        container.addView(itemView);
      }
    }
  }

  private void onStatusClick(ActorAuthStatus status, View view) {
    if (PatchProxy.isSupport(new Object[]{status, view}, this, changeQuickRedirect, 237219)) {
      PatchProxy.accessDispatch(new Object[]{status, view}, this, changeQuickRedirect, 237219);
      return;
    }
    // Every tap is logged with the entry's type before the status code decides the path.
    EventTracker.writeClickWithArgs(this.pageCid, "b_moviepro_92gi1ws0_mc", "renzheng_type", status.type);
    // Status 0 opens the link directly; any other status shows the certify status dialog first
    if (status.status == 0) {
      Context context = getContext();
      // The link is skipped when jumpUrl is empty or the fragment has no context, but the list is
      // still dismissed.
      if (!TextUtils.isEmpty(status.jumpUrl) && context != null) {
        jumpHandler.openLink(context, status.jumpUrl);
      }
      dismiss();
    } else {
      EventTracker.writeViewWithArgs(this.pageCid, "b_moviepro_okv4te1k_mv", "certification_popup_type", status.status);
      FragmentActivity activity = getActivity();
      if (activity != null) {
        // For example, status 3 gives singleButton false and takes the second label from
        // R.string.aeg; status 1 gives true and an empty label.
        boolean singleButton = status.status != 3;
        ActorCertifyStatusDialogFragment certifyDialog = ActorCertifyStatusDialogFragment.newInstance(status.statusDesc, singleButton, singleButton ? "" : activity.getString(R.string.aeg));
        certifyDialog.setPresenter(jumpHandler);
        // In single-button mode this handler only logs and dismisses; it opens the link only when
        // singleButton is false and both jumpUrl and jumpHandler are present.
        certifyDialog.setButtonListeners(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!singleButton && !TextUtils.isEmpty(status.jumpUrl) && jumpHandler != null) {
              jumpHandler.openLink(activity, status.jumpUrl);
            }
            EventTracker.writeClickWithArgs(pageCid, "b_moviepro_okv4te1k_mc", "certification_popup_type", status.status);
            certifyDialog.dismiss();
          }
        }, new ActorCertifyStatusDialogFragment.StatusActionListener() {
          @Override
          public void onFirstClick() {
            EventTracker.writeClickWithArgs(pageCid, "b_moviepro_okv4te1k_mc", "certification_popup_type", status.status);
            certifyDialog.dismiss();
          }

          @Override
          public void onSecondClick() {
            // Unlike onFirstClick, the click is logged only when the link is actually opened; the
            // dialog is dismissed either way.
            if (!TextUtils.isEmpty(status.jumpUrl) && jumpHandler != null && activity != null) {
              EventTracker.writeClickWithArgs(pageCid, "b_moviepro_okv4te1k_mc", "certification_popup_type", status.status);
              jumpHandler.openLink(activity, status.jumpUrl);
            }
            certifyDialog.dismiss();
          }
        });
        // The status list is not dismissed on this path, so it stays open under the status dialog.
        certifyDialog.show(activity.getSupportFragmentManager(), "ActorCertifyStatusDialogFragment");
      }
    }
  }

  /**
   * Keeps only references to the list and navigator; both must be set before onContentViewCreated
   * and onStatusClick read them.
   */
  public void setData(List<ActorAuthStatus> statuses, KnbNavigator jumpHandler) {
    this.statuses = statuses;
    this.jumpHandler = jumpHandler;
  }

  private void onCloseClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13447703)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13447703);
      return;
    }
    dismiss();
  }

  @Override
  public int getLayoutRes() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16168508)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16168508);
    }

    return R.layout.ady;
  }
}
