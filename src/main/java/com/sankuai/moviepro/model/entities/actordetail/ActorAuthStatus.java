/*
 * Holds one actor's certification state together with its title, subtitle, status text, toast and
 * jump URL; the constants list the codes that its int fields take.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class ActorAuthStatus {

    public static final int PAGE_ACTOR_DETAIL = 0;
    public static final int PAGE_ACTOR_SEARCH = 1;

    /**
     * Five status codes, 0 to 4; any other value of status matches none of them.
     */
    public static final int STATUS_NOT_CERTIFIED = 0;
    public static final int STATUS_CERTIFIED = 1;
    public static final int STATUS_CERTIFYING = 2;
    public static final int STATUS_CERTIFY_FAILED = 3;
    public static final int STATUS_CERTIFIED_OTHER_ACTOR = 4;

    public static final int TYPE_SELF = 0;

    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public int status;
    public String title;
    public String subTitle;
    public String statusDesc;
    public String statusToast;
    public int type;
}
