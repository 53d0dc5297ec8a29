/*
 * Contact section for actor editing: a jump URL and a list of contact items. Each item has name,
 * id, type code and description, address, email, website, wx, landline text and a list of phones.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ActorEditContactData {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<ContactItem> list;
	public String jumpUrl;

	@Keep
	public static class ContactItem {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String name;
		public int id;
		public String typeDesc;
		public int type;
		public String address;
		public String email;
		public String website;
		public String wx;
		public String landLinePhones;
		public List<PhoneItem> phones;

		@Keep
		public static class PhoneItem {
			public static ChangeQuickRedirect changeQuickRedirect;
			public String countryCode;
			public String phone;
		}
	}
}
