/*
 * Actor introduction section: intro text, public titles as strings, job titles as name-and-id
 * pairs, a jump URL and agency.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ActorIntro {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String intro;
	public List<String> publicTitle;
	public List<JobTitle> titles;
	public String jumpUrl;
	public String agency;//代理机构

	public static class JobTitle {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String name;
		public int id;
	}
}
