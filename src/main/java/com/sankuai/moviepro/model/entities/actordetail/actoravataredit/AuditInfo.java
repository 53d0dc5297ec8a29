/*
 * Audit state of an edited actor field, with status codes 0 to 5, a key, a display title, jump
 * text and URL, and a toast.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class AuditInfo {

	public static final int AUDIT_STATUS_EDITING = 0;//"可编辑状态"
	public static final int AUDIT_STATUS_DOING = 1;//"审核中"
	public static final int AUDIT_STATUS_SUBMIT_SUCCESS = 2;//"提交成功"
	public static final int AUDIT_STATUS_PASSED = 3;//"审核通过"
	public static final int AUDIT_STATUS_PART_PASSED = 4;//"审核部分通过"
	public static final int AUDIT_STATUS_REJECT = 5; //审核拒绝
	public static ChangeQuickRedirect changeQuickRedirect;

	public int status;
	public String key;
	public String title;
	public String jumpTitle;
	public String jumpUrl;
	public String toast;

	/**
	 * Hides the audit line when title is null or empty, whatever the status is.
	 */
	public boolean hideAudit() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8557828)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8557828);
		} else {
			return TextUtils.isEmpty(title);
		}
	}

	/**
	 * Locked only for status 1 or 2; for example, 3 (passed) or 5 (rejected) leaves the field
	 * unlocked.
	 */
	public boolean isLock() {
		return status == AuditInfo.AUDIT_STATUS_DOING//1
				|| status == AuditInfo.AUDIT_STATUS_SUBMIT_SUCCESS;//2
	}
}
