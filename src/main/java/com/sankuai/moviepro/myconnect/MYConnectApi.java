/*
 * Exposes the connect-config request as an Observable by passing the arguments straight to the
 * MYConnectService proxy that the base class creates.
 */
package com.sankuai.moviepro.myconnect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.myconnect.MYConnectModel;
import com.sankuai.moviepro.model.restapi.api.MYConnectService;

import rx.Observable;

public class MYConnectApi extends BaseService<MYConnectService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<MYConnectModel> loadConnectConfig(String key, long id, int type, long secondId) {
        Object[] args = {key, new Long(id), new Integer(type), new Long(secondId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Unless a registered patch takes the call, the four arguments go unchanged to
        // getConnectConfig, and the Observable comes straight from the service proxy.
        return PatchProxy.isSupport(args, this, redirect, 747570) ? (Observable) PatchProxy.accessDispatch(args, this, redirect, 747570) : this.service.getConnectConfig(key, id, type, secondId);
    }
}
