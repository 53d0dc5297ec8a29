/*
 * Provides two list helpers: reverse copies a list into a new ArrayList in backward order, and
 * isEmpty reports true for both null and empty lists.
 */
package com.sankuai.moviepro.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

	public static <T> ArrayList<T> reverse(List<T> data) {
		if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, 14131839)) {
			return (ArrayList<T>) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, 14131839);
		}

		/**Remember to validate input data at the caller side.*/
		ArrayList<T> result = new ArrayList<>();
		// Walks from the last index down, e.g. [a, b, c] yields [c, b, a]; the input list is left
		// unchanged, and an empty list gives an empty result.
		for (int index = data.size() - 1; index >= 0; index--){
			T item = data.get(index);
			result.add(item);
		}
		return result;
	}

	public static <T> boolean isEmpty(List<T> list) {
		if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, 1481946)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, 1481946);
		}

		return list == null || list.isEmpty();
	}

    public static ChangeQuickRedirect changeQuickRedirect;
}
