/*
 * Full-screen ad data: an ad and material id, a link, one MaterialContent, alternative candidates,
 * a delay and a display cap. Its constructor differs from PopupAd's by presetting two defaults.
 */
package com.sankuai.moviepro.model.entities.advert;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FullScreenAd {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adId;
    public List<AdCandidate> candidates;
    public MaterialContent content;
    public int delayTime;
    public String link;
    public int materialId;
    public int maxShowCount;

    /**
     * When PatchProxy.isSupport accepts the redirect, accessDispatch runs in place of this body
     * and returns early. In that case the two defaults below are not set here.
     */
    public FullScreenAd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12112325)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 12112325);
            return;
        }
        // Sets delayTime to -1 and maxShowCount to 1, unlike Java's zero defaults. A builder that
        // goes through this constructor keeps these values for any field it leaves unset.
        this.delayTime = -1;
        this.maxShowCount = 1;
    }
}
