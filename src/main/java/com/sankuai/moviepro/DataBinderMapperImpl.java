/*
 * Tells the data binding framework which other mapper to consult. Unless a PatchProxy redirect
 * supports the call and supplies the list itself, collectDependencies builds a new one-item list
 * on each call, holding the base adapters DataBinderMapperImpl. emptyIdMap is a shared
 * SparseIntArray created with capacity zero.
 */
package com.sankuai.moviepro;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final SparseIntArray emptyIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13752458)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, 13752458);
        }
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
