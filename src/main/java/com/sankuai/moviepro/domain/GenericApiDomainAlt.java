/*
 * Creates service from the type argument a subclass declares, passing that class to
 * ApiServiceProvider.create, the same way GenericApiDomain does.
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
public class GenericApiDomainAlt<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public T service;

    public GenericApiDomainAlt() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6651536)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6651536);
            return;
        }
        // Works only for a direct subclass naming a concrete class; otherwise the
        // ParameterizedType or Class cast fails.
        Type superClass = getClass().getGenericSuperclass();
        Type[] genericArgs = ((ParameterizedType) superClass).getActualTypeArguments();
        service = (T) ApiServiceProvider.create((Class) genericArgs[0]);
    }

}
