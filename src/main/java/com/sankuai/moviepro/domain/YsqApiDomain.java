/*
 * Builds service through YsqApiProvider.create from the concrete interface class that a subclass
 * gives as its type argument.
 */
package com.sankuai.moviepro.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用于抽象化Api调用
 */
public class YsqApiDomain<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public T service;

    public YsqApiDomain(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15776421)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15776421);
            return;
        }
        // A direct subclass with a concrete class argument is required; without one, the
        // ParameterizedType cast fails.
        Type superClass = getClass().getGenericSuperclass();
        Type[] genericArgs = ((ParameterizedType) superClass).getActualTypeArguments();
        service = (T) YsqApiProvider.create((Class) genericArgs[0]);
    }
}
