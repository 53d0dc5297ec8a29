/*
 * Upload response with a status code and a message; the class gives the status values no meaning.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class UploadResult {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String message;
	public int status;
}
