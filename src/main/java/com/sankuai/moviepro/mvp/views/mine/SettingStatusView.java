/*
 * View for SettingStatus that is told when a setting is saved or changed, each reported as an int
 * value plus a type.
 */
package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;
import com.sankuai.moviepro.mvp.views.DataView;

public interface SettingStatusView extends DataView<SettingStatus> {

    void onSettingSaved(int check, int type);

    void  onSettingChanged(int status, int type);

}
