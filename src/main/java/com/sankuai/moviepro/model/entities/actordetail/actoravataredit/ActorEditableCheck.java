/*
 * Certification check for actor editing: a status code from the four STATUS_ constants, a jump URL
 * and a message.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class ActorEditableCheck {
	public static final int STATUS_NOT_CERTIFIED = 0; //未认证
	public static final int STATUS_CERTIFYING = 1;//认证中
	public static final int STATUS_CERTIFY_FAILED = 2; //认证失败
	public static final int STATUS_CHECK_SUCCESS = 3; //认证成功
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Expected to be 0 to 3; the class itself does not check the range.
	 */
	public int status;//认证状态
	public String jumpUrl;
	public String message;
}
