/*
 * A list of influence metrics for an actor, each with a title, a display value and unit, a raw
 * number and a type code.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ActorInfluence {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Item> data;

    @Keep
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String value;
        public long num;
        public String valueUnit;
        public int type;

        /**
         * Only type 0 qualifies; every other code returns false.
         */
        public boolean isWholeNetFans() {
            return type == 0;
        }
    }
}
