/*
 * Actor works list for editing, with a server total and a jump URL; hasMore decides whether works
 * exist beyond twenty.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class ActorEditWorkData {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<EditWorkItem> list;
	public int total;
	public String jumpUrl;

	/**
	 * 是否存在更多
	 */
	public boolean hasMore() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11354953)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11354953);
		} else {
			// True when the list holds more than 20 items or total exceeds 20. For example, 20
			// items with total 35 gives true, 20 items with total 20 gives false, and a null list
			// leaves total alone to decide.
			return (list != null && list.size() > 20) || total > 20;
		}
	}

	public static class EditWorkItem {
		public static ChangeQuickRedirect changeQuickRedirect;
		public long worksId;
		public String worksName;
		public String worksAvatar;
		public int worksType;
		public String worksTypeDesc;
		public String roleDesc;
		public String title;
		public String worksUrl;
		public String still;
	}
}
