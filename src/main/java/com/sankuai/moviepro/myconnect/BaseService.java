/*
 * Gives each service wrapper a typed service proxy, created per instance from the type argument
 * its subclass binds, so a subclass such as MYConnectApi only declares
 * BaseService<MYConnectService> and then calls the public service field.
 */
package com.sankuai.moviepro.myconnect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.MYConnectServiceProvider;

import java.lang.reflect.ParameterizedType;

public class BaseService<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T service;

    public BaseService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this constructor it runs instead, and the service field
        // is not set here.
        if (PatchProxy.isSupport(args, this, redirect, 14076064)) {
            PatchProxy.accessDispatch(args, this, redirect, 14076064);
        } else {
            // The service interface is taken from the subclass's type argument.
            this.service = (T) MYConnectServiceProvider.create((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
    }
}
