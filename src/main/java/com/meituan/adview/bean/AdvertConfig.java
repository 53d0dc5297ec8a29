/*
 * Holds one advert configuration as a mutable bean: an id, a type with its description, and two
 * integer intervals. The constructor first asks PatchProxy whether a patch applies. It sets the
 * string defaults only when no patch applies. The setters store values as given, without checks.
 */
package com.meituan.adview.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 广告配置信息
 */
public class AdvertConfig {
    /**
     * This field is static, so every instance shares it, and PatchProxy reads it on each
     * constructor call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String type;
    private String typeDescription;
    private int loopInterval;
    private int playInterval;

    public AdvertConfig( ) {
        // Hotfix hook: a loaded patch may replace the constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93fda92a449a85a54601349a8d994e6f",
                4611686018427387904L, new Class[0], void.class)) {
            // On this path the else branch is skipped, so type and typeDescription stay null until
            // they are set.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "93fda92a449a85a54601349a8d994e6f", new Class[0], void.class);
        } else {
            // With these defaults, a new instance returns empty strings rather than null from
            // getType and getTypeDescription.
            type = "";
            typeDescription = "";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public void setLoopInterval(int loopInterval) {
        this.loopInterval = loopInterval;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public void setPlayInterval(int playInterval) {
        this.playInterval = playInterval;
    }
}
