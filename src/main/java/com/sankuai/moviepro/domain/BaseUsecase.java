package com.sankuai.moviepro.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.NewApiProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the use cases of the new host: api is the service of type T (read from the direct subclass's extends
 * clause), created by NewApiProvider.
 */
public class BaseUsecase<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T api;

    public BaseUsecase() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2917821)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2917821);
            return;
        }
        Type superClass = getClass().getGenericSuperclass();
        Type[] genericArgs = ((ParameterizedType) superClass).getActualTypeArguments();
        api = (T) NewApiProvider.create((Class) genericArgs[0]);
    }
}
