/*
 * Turns actor-detail requests into calls on an ActorService and returns that service's rx
 * Observable unchanged, adding no threading, caching or error handling of its own. The service
 * field comes from TypedServiceHolder, whose constructor runs before any method here can be
 * called, so every method can use it directly. Each method first offers its boxed arguments to the
 * Robust PatchProxy hook, and it reaches the service only when no patch claims the call. Most
 * methods pass their arguments straight through, but a few reorder them or add a fixed value, so
 * check the order of ActorService's parameters before editing any call.
 */
package com.sankuai.moviepro.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.actordetail.ActorAwards;
import com.sankuai.moviepro.model.entities.actordetail.ActorBrandWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorCloudPackageEntrance;
import com.sankuai.moviepro.model.entities.actordetail.ActorConfigMenu;
import com.sankuai.moviepro.model.entities.actordetail.ActorContact;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorHotSearchDynamic;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.model.entities.actordetail.ActorResult;
import com.sankuai.moviepro.model.entities.actordetail.ActorRoleWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.model.entities.actordetail.ActorWard;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorkPerformance;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorks;
import com.sankuai.moviepro.model.entities.actordetail.HonorMoment;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.model.entities.actordetail.StateWrap;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditableCheck;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.model.restapi.api.ActorService;

import java.util.List;

import rx.Observable;

/**
 * Extends TypedServiceHolder with ActorService as the concrete type argument, which is how the
 * inherited constructor knows which service to build. Subclassing this class would make
 * getGenericSuperclass return this plain class rather than a parameterized type, so the cast in
 * that constructor would throw ClassCastException.
 */
public class ActorDetailRepository extends TypedServiceHolder<ActorService> {
    /**
     * Static and shared by every instance. Nothing here assigns it, so it is null until the patch
     * library sets it. Each method copies it into a local first, so the isSupport check and the
     * dispatch use the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<ActorConfigMenu> getActorDetailMenu(int id) {
        // The array mirrors the parameter list in order and is built on every call, even when no
        // patch is present.
        Object[] objArr = {Integer.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        // The number is this method's key for the patch lookup. When isSupport reports a patch for
        // it, accessDispatch runs that patch and its result, cast to Observable, is returned in
        // place of the service call below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14428649)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14428649);
        }
        // Nothing is subscribed here, so the caller decides when and on which scheduler to
        // subscribe.
        return this.service.getActorDetailMenu(id);
    }

    public Observable<ActorResult> submitActorEdit(int id, int type) {
        Object[] objArr = {Integer.valueOf(id), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8944142)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8944142);
        }
        // The service takes type before id, the reverse of this method's own order, so
        // submitActorEdit(12, 3) calls service.submitActorEdit(3, 12).
        return this.service.submitActorEdit(type, id);
    }

    public Observable<UploadResult> uploadActorEdit(int actorId, int type, ActorEditDetail body) {
        Object[] objArr = {Integer.valueOf(actorId), Integer.valueOf(type), body};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7219933)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7219933);
        }
        // As in submitActorEdit, type goes to the service first, then actorId, then the edit body.
        // The body is forwarded without checks, so a null body reaches the service as given.
        return this.service.uploadActorEdit(type, actorId, body);
    }

    public Observable<ActorEditableCheck> checkActorEdit(int actorId) {
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2875969)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2875969);
        }
        // The check result is returned without inspection; acting on the ActorEditableCheck is
        // left to the caller.
        return this.service.checkActorEdit(actorId);
    }

    public Observable<StateWrap> doActorFollow(long id, long userId, String type, boolean isFollow) {
        // The patch array stores isFollow as a Byte of 1 or 0, the same packing every boolean
        // parameter in this class gets, while the service below still receives the plain boolean.
        Object[] objArr = {Long.valueOf(id), Long.valueOf(userId), type, Byte.valueOf(isFollow ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6861072)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6861072);
        }
        // All four arguments keep their order, and type is a free String passed without
        // validation.
        return this.service.doActorFollow(id, userId, type, isFollow);
    }

    public Observable<ActorAchievementCard> getActorAchievementCard(boolean isCache, int id, long actorId) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id), Long.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4391736)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4391736);
        }
        // isCache is never read in this class. It is only forwarded, so any choice between cached
        // and fresh data is made inside ActorService.
        return this.service.getActorAchievementCard(isCache, id, actorId);
    }

    /**
     * Differs from getActorAwards below: it takes a long id, has no paging and returns an
     * ActorWard.
     */
    public Observable<ActorWard> getActorAward(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14793245)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14793245);
        }
        return this.service.getActorAward(isCache, id);
    }

    public Observable<ActorAwards> getActorAwards(boolean isCache, int id, int page, int size) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id), Integer.valueOf(page), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6529788)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6529788);
        }
        // page and size are forwarded unchecked, so zero or negative values reach the service
        // exactly as passed.
        return this.service.getActorAwards(isCache, id, page, size);
    }

    public Observable<ActorBrandWrap> getActorBrandWrap(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6501175)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6501175);
        }
        // Same two-argument shape as getActorAward and getActorHonor; only the service method and
        // the result type differ.
        return this.service.getActorBrandWrap(isCache, id);
    }

    public Observable<ActorCloudPackageEntrance> getActorCloudPackageEntrance(boolean isCache, long actorId, long cloudId) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(actorId), Long.valueOf(cloudId)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1499301)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1499301);
        }
        // actorId and cloudId are both longs, so swapping them would still compile. Keep actorId
        // before cloudId to match the service.
        return this.service.getActorCloudPackageEntrance(isCache, actorId, cloudId);
    }

    /**
     * Takes an int id, unlike the long ids of most methods here, so a caller holding a long must
     * narrow it first.
     */
    public Observable<List<ActorContact>> getActorContact(boolean isCache, int id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 258962)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 258962);
        }
        return this.service.getActorContact(isCache, id);
    }

    public Observable<ActorNews> getActorDynamic(boolean isCache, long actorId, long userId, int page, int size) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(actorId), Long.valueOf(userId), Integer.valueOf(page), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12670429)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12670429);
        }
        // All five arguments are forwarded in order, and userId travels alongside actorId and the
        // paging values without being checked.
        return this.service.getActorDynamic(isCache, actorId, userId, page, size);
    }

    public Observable<ActorEditDetail> getEditPhotoByType(int actorId, int type) {
        Object[] objArr = {Integer.valueOf(actorId), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15553930)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15553930);
        }
        // There is no isCache flag here or in getEditVideoByType, and actorId comes before type,
        // the opposite of the service order used by submitActorEdit and uploadActorEdit.
        return this.service.getEditPhotoByType(actorId, type);
    }

    public Observable<ActorEditDetail> getEditVideoByType(int actorId, int type) {
        Object[] objArr = {Integer.valueOf(actorId), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10257320)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10257320);
        }
        return this.service.getEditVideoByType(actorId, type);
    }

    public Observable<HonorMoment> getActorHonor(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4963180)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4963180);
        }
        return this.service.getActorHonor(isCache, id);
    }

    public Observable<HonoraryEvent> getActorHonorMoment(boolean isCache, int type, long id, int page, int size) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(type), Long.valueOf(id), Integer.valueOf(page), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4245495)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4245495);
        }
        // The service also expects type between isCache and id, so this order already matches and
        // needs no reordering.
        return this.service.getActorHonorMoment(isCache, type, id, page, size);
    }

    public Observable<ActorHotSearchDynamic> getActorHotSearchDynamic(boolean isCache, long personId, int rankType) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(personId), Integer.valueOf(rankType)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13357115)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13357115);
        }
        // rankType is moved ahead of personId, so getActorHotSearchDynamic(true, 88, 2) calls the
        // service with (true, 2, 88).
        return this.service.getActorHotSearchDynamic(isCache, rankType, personId);
    }

    public Observable<ActorInfluence> getActorInfluence(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6889847)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6889847);
        }
        return this.service.getActorInfluence(isCache, id);
    }

    public Observable<ActorInfo> getActorInfo(boolean isCache, long id, long cinemaId, int cityId) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id), Long.valueOf(cinemaId), Integer.valueOf(cityId)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5683260)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5683260);
        }
        // cityId and cinemaId change places, so getActorInfo(false, 7, 30, 1) reaches the service
        // as (false, 7, 1, 30).
        return this.service.getActorInfo(isCache, id, cityId, cinemaId);
    }

    public Observable<ActorPhotos> getActorPhotos(boolean isCache, int actorId, int page, int size) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(actorId), Integer.valueOf(page), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6571626)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6571626);
        }
        // A fifth argument fixed at 1024 is appended, which callers cannot set. Only isCache,
        // actorId, page and size come from the caller.
        return this.service.getActorPhotos(isCache, actorId, page, size, 1024);
    }

    public Observable<List<RecentMovie>> getActorRecentMovies(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15771347)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15771347);
        }
        // Whatever list the service emits, empty or not, is passed on, since nothing here inspects
        // it.
        return this.service.getActorRecentMovies(isCache, id);
    }

    public Observable<RelatedActorList> getActorRelatedActor(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11934161)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11934161);
        }
        return this.service.getActorRelatedActor(isCache, id);
    }

    public Observable<ActorRoleWrap> getActorRoleWrap(boolean isCache, long id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11202676)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11202676);
        }
        return this.service.getActorRoleWrap(isCache, id);
    }

    public Observable<ActorVideos> getActorVideos(boolean isCache, int id, int page, int size) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id), Integer.valueOf(page), Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11073335)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11073335);
        }
        // Same shape as getActorPhotos but without the extra fixed argument.
        return this.service.getActorVideos(isCache, id, page, size);
    }

    public Observable<ActorWorkPerformance> getActorWorkPerformance(boolean isCache, int id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2061750)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2061750);
        }
        // Takes an int id while getActorInfluence takes a long, and the value is forwarded as the
        // type it arrives in.
        return this.service.getActorWorkPerformance(isCache, id);
    }

    public Observable<ActorWorks> getActorWorks(boolean isCache, int id, int page, int sort) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id), Integer.valueOf(page), Integer.valueOf(sort)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8651829)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8651829);
        }
        // The fourth parameter here is sort, not size. It is forwarded in that position, and this
        // call sends no page size.
        return this.service.getActorWorks(isCache, id, page, sort);
    }

    public Observable<ActorEditConfig> getEditConfig(boolean isCache, int id) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4512131)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4512131);
        }
        // The id is forwarded with isCache and nothing else.
        return this.service.getEditConfig(isCache, id);
    }

    public Observable<ActorEditDetail> getEditDetail(boolean isCache, int id, int state) {
        Object[] objArr = {Byte.valueOf(isCache ? (byte) 1 : (byte) 0), Integer.valueOf(id), Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9319442)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9319442);
        }
        // Returns the same ActorEditDetail type as getEditPhotoByType and getEditVideoByType, but
        // this one is selected by state and takes isCache.
        return this.service.getEditDetail(isCache, id, state);
    }

    public Observable<List<ActorAuthStatus>> requestAuthStatus(Integer actorId, int userId) {
        // actorId is already a boxed Integer, so it goes into the array as is rather than through
        // Integer.valueOf. A null actorId is placed there and forwarded to the service unchanged.
        Object[] objArr = {actorId, Integer.valueOf(userId)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7341848)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7341848);
        }
        return this.service.requestAuthStatus(actorId, userId);
    }
}
