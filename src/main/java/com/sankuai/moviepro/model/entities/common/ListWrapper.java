/*
 * Abstract base whose subclasses report emptiness and expose their items as a List, whatever extra
 * data they carry.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 有些情况下返回的列表信息并不只是List, 可能还附带一些说明文字等, 此时如果想要对这个返回进行再次整合, 可以继承此类
 */
public abstract class ListWrapper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract boolean isEmpty();

    public abstract List<T> getList();
}
