/*
 * Runs an app update check for a view that is a Fragment, and separately loads token permission
 * data into that view. checkUpdate gets the Fragment's Activity and passes the build's version
 * code and channel to UpdateManagerV2 with a callback. When the callback reports no update it
 * shows a short toast; otherwise it registers a new UpdateDialogController as the listener and
 * hands over the version info. setLoading does not touch the update path and feeds
 * getTokenPermission results through createDataAction.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meituan.android.uptodate.UpdateManagerV2;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.update.UpdateDialogController;

import rx.functions.Action1;

public class AppUpdatePresenter extends BasePresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UpdateDialogController updateListener;
    public com.sankuai.moviepro.domain.newhost.NewHostUsecase newHostUseCase = new com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl();

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void setLoading(boolean isPulling) {
        // When changeQuickRedirect supports this method, the call and its flag (packed as a byte,
        // 1 for true) are forwarded through PatchProxy and the body is skipped; the same guard
        // opens most other methods here.
        if (PatchProxy.isSupport(new Object[]{new Byte(isPulling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14457131)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPulling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14457131);
            return;
        }

        // Errors reach an empty action, so a failed request leaves the view unchanged.
        subscribeTo(newHostUseCase.getTokenPermission(),
                createDataAction(),
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

  public void checkUpdate() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5618071)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5618071);
      return;
    }

    // The view is cast to Fragment below, so the check needs an attached view that is a Fragment;
    // with no view it returns without checking.
    if(getView() == null) {
      return;
    }
    Activity activity = ((Fragment) this.getView()).getActivity();
    UpdateManagerV2.A(activity).F(true);
    UpdateManagerV2.A(activity).D(AppConfig.versionCode,
        AppConfig.channel,
        "MoviePro",
        -1L,
        -1L,
        true,
        new com.meituan.android.uptodate.interfac.b_2() {
          @Override
          public void a(VersionInfo versionInfo) {
            // A null result ends the check silently, with no toast.
            if(versionInfo == null) {
              return;
            }
            if(!versionInfo.isUpdated) {
              ToastUtils.showToast(activity, R.string.aqf, Toast.LENGTH_SHORT);
            } else {
              // A fresh controller is made for each update result and stored in updateListener,
              // replacing any earlier one, before the version info is passed on.
              updateListener = new UpdateDialogController(activity);
              UpdateManagerV2.A(activity).J(updateListener);
              UpdateManagerV2.A(activity).P(versionInfo, "YOUR_APP_KEY");
            }
          }
        });
  }
}
