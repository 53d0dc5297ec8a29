/*
 * Holds an entrance with an icon, a description, and a link with its own label, wrapped with a
 * success flag.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ActorCloudPackageEntrance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorCloudPackageEntranceData data;
    public boolean success;

    @Keep
    public static class ActorCloudPackageEntranceData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconUrl;
        /**
         * directDesc labels directUrl and is separate from desc.
         */
        public String directUrl;
        public String desc;
        public String directDesc;
    }
}
