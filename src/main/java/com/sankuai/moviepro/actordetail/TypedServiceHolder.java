/*
 * Holds one service of type T, built in the constructor by MovieActorServiceProvider from the type
 * argument that a direct subclass supplies.
 */
package com.sankuai.moviepro.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.restapi.MovieActorServiceProvider;

import java.lang.reflect.ParameterizedType;

public class TypedServiceHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T service;

    // Creates the service for the type argument that the subclass passes to this class.
    public TypedServiceHolder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TypedServiceHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14779288)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14779288);
        } else {
            // If a patch handles the constructor, this branch is skipped and service stays null
            // unless the patch sets it.
            this.service = (T) MovieActorServiceProvider.create((Class<Object>) ((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
        }
    }
}
