/*
 * One brand-cooperation entry for actor editing: brand type and name, a jump URL and an integer
 * total.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ActorEditBrandBusiness {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String brandType;
	public String brandName;
	public String jumpUrl;
	public int total;
}
