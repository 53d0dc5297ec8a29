/*
 * Base for types that expose a list through getList and report emptiness through isEmpty; each
 * subclass supplies both.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class ListWrapper<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    abstract public List<T> getList();

    abstract public boolean isEmpty();
}
