/*
 * Names three template ids, 19, 20 and 21, and classifies an id against them with two static
 * checks; isNews takes an int, isUseTemplate a long.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HeadLineTextId {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TEMPLATE_ID_19 = 19;
    public static final int TEMPLATE_ID_20 = 20;
    public static final int TEMPLATE_ID_21 = 21;

    /**
     * True only for 19 or 20; 21 and every other id give false.
     */
    public static boolean isNews(int templateId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(templateId)}, null, changeQuickRedirect, 14373453)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(templateId)}, null, changeQuickRedirect, 14373453)).booleanValue();
        }
        return (TEMPLATE_ID_19 == templateId || TEMPLATE_ID_20 == templateId);
    }

    /**
     * True for every id except 19, 20 and 21: 5 gives true, 21 gives false. The int constants
     * widen to long for the comparison.
     */
    public static boolean isUseTemplate(long templateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(templateId)}, null, changeQuickRedirect, 8402872)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(templateId)}, null, changeQuickRedirect, 8402872)).booleanValue();
        }
        return (TEMPLATE_ID_19 != templateId && TEMPLATE_ID_20 != templateId && TEMPLATE_ID_21 != templateId);
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {

    }
}
