/*
 * Gathers the separate results for an actor detail screen into one object: profile, recent movies,
 * brand and role summaries, influence with hot search, gallery images, and further sections such
 * as honors, work performance and the cloud-package entrance.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ActorDetailDataZip {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorInfo actorInfo;
    public List<RecentMovie> recentMovies;
    /**
     * Stores the inner ActorBrand, not ActorBrandWrap, so no success flag is kept for it, unlike
     * cloudPackageEntrance.
     */
    public ActorBrandWrap.ActorBrand actorBrand;
    public ActorRoleWrap.ActorRole actorRole;
    public ActorInfluenceHotSearchWrap actorInfluenceHotSearchWrap;
    public ArrayList<GalleryImageBean> imageBeans;
    public ActorWard actorWard;
    public HonorMoment honorMoment;
    public ActorWorkPerformance actorWorkPerformance;
    public ActorCloudPackageEntrance cloudPackageEntrance;
}
