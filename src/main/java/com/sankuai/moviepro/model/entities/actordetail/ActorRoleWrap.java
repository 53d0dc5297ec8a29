/*
 * Wraps a success flag and one actor role summary, which holds a description, a redirect URL, an
 * avatar, and a numeric rank with its text form.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ActorRoleWrap {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public ActorRole data;

    @Keep
    public static class ActorRole {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String redirectUrl;
        public String avatar;
        public int rank;
        public String rankDesc;
    }
}
