/*
 * Builds the API service for a subclass by reading the concrete type argument it declares and
 * passing that interface class to ApiServiceProvider.create, keeping the result in service.
 */
package com.sankuai.moviepro.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用于抽象化Api调用
 * @param <T> 子类声明的Api接口类型
 */
public class GenericApiDomain<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public T service;

    public GenericApiDomain(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10035524)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10035524);
            return;
        }
        // Needs a direct subclass with a concrete class argument; used directly, the generic
        // superclass is Object, not a ParameterizedType, and the cast throws.
        Type superClass = getClass().getGenericSuperclass();
        Type[] genericArgs = ((ParameterizedType) superClass).getActualTypeArguments();
        service = (T) ApiServiceProvider.create((Class) genericArgs[0]);
    }
}
