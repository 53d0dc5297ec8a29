/*
 * Launches the app's screens. Each public method builds an Intent for one destination, fills in
 * the extras that screen reads, and starts it in one of three ways: directly, through
 * startActivitySafely, or for a result through startActivityForResultSafely and its fragment
 * counterparts. Most methods accept a null Context and use the application context instead, adding
 * the new-task flag when the context in use is the application. getInstance shares one instance,
 * but no method keeps state between calls, so handleLoginRequired can safely pass a freshly made
 * router. Most methods first check PatchProxy; when it reports a replacement, they dispatch to it
 * and skip their own body.
 */
package com.sankuai.moviepro.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.sankuai.moviepro.views.activities.MainActivity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.common.utils.ActivityLifecycleTracker;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.modules.image.pickimages.ImageBlackPickActivity;
import com.sankuai.moviepro.modules.image.pickimages.ImagePickActivity;
import com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.utils.AccountDialogUtils;
import com.sankuai.moviepro.views.activities.FragmentFrameSimpleActivity;
import com.sankuai.moviepro.views.activities.actordetail.HonorActorDetailActivity;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaCompareTrendActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaNoticeActivity;
import com.sankuai.moviepro.views.activities.cinema.CompareDetailActivity;
import com.sankuai.moviepro.views.activities.cinema.RelatedHotelListActivity;
import com.sankuai.moviepro.views.activities.cinema.RelatedRestaurantListActivity;
import com.sankuai.moviepro.views.activities.common.AccountFailTipActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.common.ComWebActivity;
import com.sankuai.moviepro.views.activities.company.CompanyDetailActivity;
import com.sankuai.moviepro.views.activities.compare.CompareListActivity;
import com.sankuai.moviepro.views.activities.compare.MovieCompareDetailActivity;
import com.sankuai.moviepro.views.activities.headline.PrevPhotoActivity;
import com.sankuai.moviepro.views.activities.mine.ChatDetailActivity;
import com.sankuai.moviepro.views.activities.movie.MoviePolymerizeActivity;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.activities.schedule.AddScheduleMovieActivity;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.activities.schedule.SchAddShadowActivity;
import com.sankuai.moviepro.views.activities.schedule.SchEditActivity;
import com.sankuai.moviepro.views.activities.schedule.SchProvinceCityActivity;
import com.sankuai.moviepro.views.activities.schedule.ScheduleCardDetailActivity;
import com.sankuai.moviepro.views.activities.schedule.ScheduleInfoActivity;
import com.sankuai.moviepro.views.activities.search.CinemaDistanceSearchActivity;
import com.sankuai.moviepro.views.activities.search.CompareSearchActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareTrendFragment;
import com.sankuai.moviepro.views.player.edit.VideoCoverEditActivity;
import com.sankuai.moviepro.views.player.utils.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Central helper for launching the app's activities.
 * The flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from an application context.
 */
public class ActivityRouter {
    /**
     * Lazily created singleton. It is volatile so the double-checked locking in getInstance hands
     * other threads a fully constructed router rather than a partly initialised one.
     */
    public static volatile ActivityRouter instance;
    /**
     * Redirect table that every PatchProxy check below receives. It is static, so one table serves
     * all methods and all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ActivityRouter getInstance() {
        // When PatchProxy reports a replacement for getInstance, the replacement's return value is
        // used and the lazy creation below never runs. The guarded methods in this class all
        // repeat this check-then-dispatch pattern, each with its own numeric key.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3522475)) {
            return (ActivityRouter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3522475);
        }
        // The first null test avoids taking the lock once the instance exists. The second test,
        // inside the lock, stops two threads that both saw null from each creating a router.
        if (instance == null) {
            synchronized (ActivityRouter.class) {
                if (instance == null) {
                    instance = new ActivityRouter();
                }
            }
        }
        return instance;
    }

    public void openHonorActorDetail(Context context, String bundleActorId, int bundleDefaultTab) {
        if (PatchProxy.isSupport(new Object[]{context, bundleActorId, new Integer(bundleDefaultTab)}, this, changeQuickRedirect, 6651971)) {
            PatchProxy.accessDispatch(new Object[]{context, bundleActorId, new Integer(bundleDefaultTab)}, this, changeQuickRedirect, 6651971);
            return;
        }
        // A null context is replaced by the application context. The instanceof test below then
        // adds the new-task flag that starting from a non-activity context needs.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, HonorActorDetailActivity.class);
        intent.putExtra("bundle_actorId", bundleActorId);
        intent.putExtra("bundle_default_tab", bundleDefaultTab);
        // Only the app's own application class gets the flag. An Activity context keeps the new
        // screen in the caller's task and back stack.
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Still-image picker. picCount is the number of pictures, requestCode the request code for onActivityResult,
     * and argStyleName the value sent as arg_style_name. openImagePickerSingle passes style 1.
     */
    public void openImagePicker(Activity activity, int picCount, boolean headPhoto, int requestCode, int argStyleName) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(picCount), new Byte(headPhoto ? (byte) 1 : (byte) 0), new Integer(requestCode), new Integer(argStyleName)}, this, changeQuickRedirect, 4018209)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(picCount), new Byte(headPhoto ? (byte) 1 : (byte) 0), new Integer(requestCode), new Integer(argStyleName)}, this, changeQuickRedirect, 4018209);
            return;
        }
        // The activity must be non-null, because the intent is built from it and the result is
        // delivered to its onActivityResult under requestCode. The keys "Pic num" and "head photo"
        // contain spaces and must match the picker's reads exactly.
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra("Pic num", picCount);
        intent.putExtra("head photo", headPhoto);
        intent.putExtra("arg_style_name", argStyleName);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openMainPage(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15886702)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15886702);
        } else {
            // The login intent comes from the application object. startActivitySafely adds the
            // new-task flag only when context is null, so a non-null application context passed
            // here gets no flag from this path.
            startActivitySafely(context, MovieProApplication.instance.createLoginIntent(context));
        }
    }

    public void openMainFromCurrent(String fromId) {
        if (PatchProxy.isSupport(new Object[]{fromId}, this, changeQuickRedirect, 2243034)) {
            PatchProxy.accessDispatch(new Object[]{fromId}, this, changeQuickRedirect, 2243034);
            return;
        }
        // The activity the lifecycle tracker reports as current is preferred, so the new screen
        // stacks on the one the user sees. Only when none is tracked does the code fall back to
        // the application context, which then takes the new-task flag below.
        Context currentActivity = ActivityLifecycleTracker.getInstance(MovieProApplication.instance).getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = MovieProApplication.getAppContext();
        }
        Intent createLoginIntent = MovieProApplication.instance.createLoginIntent(currentActivity);
        // Marks the launch as coming back for a broadcast and carries fromId, so the opened screen
        // can tell which caller sent the user there. openMainForBroadcast sends the same pair.
        createLoginIntent.putExtra("backForBroadcast", true);
        createLoginIntent.putExtra("from_id", fromId);
        if (currentActivity instanceof MovieProApplication) {
            createLoginIntent.addFlags(268435456);
        }
        currentActivity.startActivity(createLoginIntent);
    }

    public void openMainForBroadcast(Context context, String fromId) {
        if (PatchProxy.isSupport(new Object[]{context, fromId}, this, changeQuickRedirect, 10998097)) {
            PatchProxy.accessDispatch(new Object[]{context, fromId}, this, changeQuickRedirect, 10998097);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Same extras as openMainFromCurrent, but the caller chooses the context instead of the
        // tracker. openMainDefault reaches here with a null fromId.
        Intent createLoginIntent = MovieProApplication.instance.createLoginIntent(context);
        createLoginIntent.putExtra("backForBroadcast", true);
        createLoginIntent.putExtra("from_id", fromId);
        if (context instanceof MovieProApplication) {
            createLoginIntent.addFlags(268435456);
        }
        context.startActivity(createLoginIntent);
    }

    public void openMovieCalendarAnalysis(Context context, int type) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, 921999)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, 921999);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // The single int type is passed on unchanged under the key "type". This method never
        // checks its range.
        Intent intent = new Intent(context, MovieCanlenderAnalysisActivity.class);
        intent.putExtra("type", type);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openMovieCompareDetail(Context context, String movieId) {
        if (PatchProxy.isSupport(new Object[]{context, movieId}, this, changeQuickRedirect, 2860465)) {
            PatchProxy.accessDispatch(new Object[]{context, movieId}, this, changeQuickRedirect, 2860465);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // movieId may hold several ids joined by commas, as built by openMovieCompareDetailByIds.
        // It travels as one string extra.
        Intent intent = new Intent(context, MovieCompareDetailActivity.class);
        intent.putExtra("movie_id", movieId);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openMovieCompareDetailByIds(Context context, List<Long> movieIds) {
        if (PatchProxy.isSupport(new Object[]{context, movieIds}, this, changeQuickRedirect, 900931)) {
            PatchProxy.accessDispatch(new Object[]{context, movieIds}, this, changeQuickRedirect, 900931);
            return;
        }
        // Joins the ids into a comma separated list
        StringBuilder sb = new StringBuilder();
        // Worked example: the ids [12, 34, 56] append as "12", ",", "34", ",", "56", giving
        // "12,34,56"; no comma follows the last id because of the size minus one test. An empty
        // list yields the empty string. The list and each element must be non-null, since size()
        // and toString() are called on them.
        for (int i = 0; i < movieIds.size(); i++) {
            sb.append(movieIds.get(i).toString());
            if (i < movieIds.size() - 1) {
                sb.append(',');
            }
        }
        // Goes through openMovieCompareDetail, so the null-context fallback and the flag handling
        // apply there rather than here.
        openMovieCompareDetail(context, sb.toString());
    }

    public void openUri(Context context, String uriString) {
        if (PatchProxy.isSupport(new Object[]{context, uriString}, this, changeQuickRedirect, 9413191)) {
            PatchProxy.accessDispatch(new Object[]{context, uriString}, this, changeQuickRedirect, 9413191);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Implicit VIEW intent: the system picks the handler from the parsed URI, so any scheme
        // the device can resolve may open, inside or outside the app. When no activity can handle
        // the URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(uriString));
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * A net celebrity's page on the older net-celebrity rank: the link carries the platform's user id and
     * platform type. The page itself exists nowhere in the tree, so no screen takes this link (ours, a guess).
     */
    public void openNetCelebrityDetail(Context context, long platformUserId, int platformType) {
        // Unlike most methods here, this one has no PatchProxy check, so a patch cannot replace it
        // through the redirect table.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // The two numbers are concatenated into the query string: platformUserId 42 and
        // platformType 1 give "platformUserId=42&platformType=1" after the fixed path. Both are
        // primitives, so this method never adds null text.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("moviepro://www.app.example/netcelebrity?platformUserId="
                + platformUserId + "&platformType=" + platformType));
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        // The context is non-null by this point, so startActivitySafely adds no second flag. The
        // flag comes only from the instanceof test above.
        startActivitySafely(context, intent);
    }

    public void dialPhone(Context context, String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{context, phoneNumber}, this, changeQuickRedirect, 8284876)) {
            PatchProxy.accessDispatch(new Object[]{context, phoneNumber}, this, changeQuickRedirect, 8284876);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // The number becomes the path of a tel: URI. ACTION_DIAL opens the dialer with the number
        // filled in and leaves placing the call to the user.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("tel").path(phoneNumber);
        Intent intent = new Intent("android.intent.action.DIAL", builder.build());
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        startActivitySafely(context, intent);
    }

    public void openPhotoPreview(Context context, int photoIndex, ArrayList<String> photoList) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(photoIndex), photoList}, this, changeQuickRedirect, 4699182)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(photoIndex), photoList}, this, changeQuickRedirect, 4699182);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // The photo list goes in through the Serializable overload of putExtra, because an
        // ArrayList is Serializable. photoIndex is passed alongside it unchanged; this method
        // never checks it against the list's size.
        Intent intent = new Intent(context, PrevPhotoActivity.class);
        intent.putExtra("photo index", photoIndex);
        intent.putExtra("photo list", photoList);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openRelatedHotelList(Context context, int cinemaId, int customerType, int timePeriodTime, int distanceRangeType) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodTime), new Integer(distanceRangeType)}, this, changeQuickRedirect, 10369483)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodTime), new Integer(distanceRangeType)}, this, changeQuickRedirect, 10369483);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Sends the same four int extras under the same keys as openRelatedRestaurantList, so the
        // two screens are filled from identical inputs.
        Intent intent = new Intent(context, RelatedHotelListActivity.class);
        intent.putExtra("cinema_id", cinemaId);
        intent.putExtra("customer_type", customerType);
        intent.putExtra("time_period_time", timePeriodTime);
        intent.putExtra("distance_range_type", distanceRangeType);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openRelatedRestaurantList(Context context, int cinemaId, int customerType, int timePeriodTime, int distanceRangeType) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodTime), new Integer(distanceRangeType)}, this, changeQuickRedirect, 10743561)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodTime), new Integer(distanceRangeType)}, this, changeQuickRedirect, 10743561);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Mirrors openRelatedHotelList key for key; only the target screen differs.
        Intent intent = new Intent(context, RelatedRestaurantListActivity.class);
        intent.putExtra("cinema_id", cinemaId);
        intent.putExtra("customer_type", customerType);
        intent.putExtra("time_period_time", timePeriodTime);
        intent.putExtra("distance_range_type", distanceRangeType);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openSchedulePage(Activity activity, int pageType) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(pageType)}, this, changeQuickRedirect, 1608883)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(pageType)}, this, changeQuickRedirect, 1608883);
            return;
        }
        Intent intent = null;
        // Page types 1 and 3 share the province/city screen, 6 opens the add-cinema screen and 4
        // the add-shadow screen. Any other value, such as 2 or 5, leaves intent null, and nothing
        // starts.
        if (pageType == 1 || pageType == 3) {
            intent = new Intent(activity, SchProvinceCityActivity.class);
        } else if (pageType == 6) {
            intent = new Intent(activity, SchAddCinemaActivity.class);
        } else if (pageType == 4) {
            intent = new Intent(activity, SchAddShadowActivity.class);
        }
        if (intent != null) {
            intent.putExtra("pageType", pageType);
            // Whatever the page type, the result comes back under the fixed request code 103, so
            // the caller's onActivityResult must distinguish pages by other means. The pageType
            // extra is sent with it for that purpose.
            startActivityForResultSafely(activity, 103, intent);
        }
    }

    public void openScheduleEdit(Activity activity, int pageType, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(pageType), new Integer(requestCode)}, this, changeQuickRedirect, 6236473)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(pageType), new Integer(requestCode)}, this, changeQuickRedirect, 6236473);
            return;
        }
        // The activity must be non-null: the intent is built from it, and
        // startActivityForResultSafely calls it directly.
        Intent intent = new Intent(activity, SchEditActivity.class);
        // pageType is sent as pageType and requestCode is the request code.
        intent.putExtra("pageType", pageType);
        startActivityForResultSafely(activity, requestCode, intent);
    }

    public void openScheduleCardDetail(Context context, int monitorLevel, MovieSessionMovieVO movieSessionMovieVO, MovieSessionMonitorVO movieSessionMonitorVO) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(monitorLevel), movieSessionMovieVO, movieSessionMonitorVO}, this, changeQuickRedirect, 13085091)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(monitorLevel), movieSessionMovieVO, movieSessionMonitorVO}, this, changeQuickRedirect, 13085091);
            return;
        }
        // This method has no null-context fallback and adds no flags, so the caller supplies a
        // usable context, normally an activity.
        Intent intent = new Intent(context, ScheduleCardDetailActivity.class);
        intent.putExtra("monitorLevel", monitorLevel);
        intent.putExtra("movie_session_vo", movieSessionMovieVO);
        // The monitor object goes under "movie_session_monitor". openScheduleInfo sends its detail
        // object under the different key "movie_monitor_vo", so each screen reads its own key.
        intent.putExtra("movie_session_monitor", movieSessionMonitorVO);
        context.startActivity(intent);
    }

    public void openScheduleInfo(Context context, int monitorLevel, MovieSessionMovieVO movieSessionMovieVO, MovieSessionDetailVO movieSessionDetailVO) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(monitorLevel), movieSessionMovieVO, movieSessionDetailVO}, this, changeQuickRedirect, 6975917)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(monitorLevel), movieSessionMovieVO, movieSessionDetailVO}, this, changeQuickRedirect, 6975917);
            return;
        }
        Intent intent = new Intent(context, ScheduleInfoActivity.class);
        intent.putExtra("monitorLevel", monitorLevel);
        intent.putExtra("movie_session_vo", movieSessionMovieVO);
        intent.putExtra("movie_monitor_vo", movieSessionDetailVO);
        // The context is used as given, with no null fallback and no flag, just as in
        // openScheduleCardDetail.
        context.startActivity(intent);
    }

    public void openFragmentFrame(Context context, String launchFragment, String certifiUrl) {
        if (PatchProxy.isSupport(new Object[]{context, launchFragment, certifiUrl}, this, changeQuickRedirect, 8623041)) {
            PatchProxy.accessDispatch(new Object[]{context, launchFragment, certifiUrl}, this, changeQuickRedirect, 8623041);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // launch_fragment tells the frame activity which fragment to host, and certifi_url is
        // passed along beside it. Both are plain strings forwarded as received.
        Intent intent = new Intent(context, FragmentFrameSimpleActivity.class);
        intent.putExtra("launch_fragment", launchFragment);
        intent.putExtra("certifi_url", certifiUrl);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        startActivitySafely(context, intent);
    }

    /**
     * Opens the login screen. fromId comes back as the message of the CodeMessageEvent posted after a
     * successful login, so the caller can tell which action was waiting for it.
     */
    public void startLogin(Context context, String fromId) {
        // No PatchProxy check and no null fallback here. If context is null, the intent's
        // component is still built from it, and startActivitySafely then switches to the
        // application context and adds the new-task flag.
        Intent intent = new Intent(context, com.sankuai.moviepro.account.BLoginActivity.class);
        intent.putExtra("from_id", fromId);
        startActivitySafely(context, intent);
    }

    public void openShareHelper(Context context, int shareFragmentType, String shareDataGson) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(shareFragmentType), shareDataGson}, this, changeQuickRedirect, 14010908)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(shareFragmentType), shareDataGson}, this, changeQuickRedirect, 14010908);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, ShareFragmentHelperActivity.class);
        // The share payload travels as a Gson string, not as an object, so the helper screen must
        // parse it back with the same structure.
        intent.putExtra("share_fragment_type", shareFragmentType);
        intent.putExtra("share_data_gson", shareDataGson);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openShareToImage(Context context, int shareFragmentType, String shareDataGson, String shareCacheUrl, String shareJumpUrl) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(shareFragmentType), shareDataGson, shareCacheUrl, shareJumpUrl}, this, changeQuickRedirect, 9902375)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(shareFragmentType), shareDataGson, shareCacheUrl, shareJumpUrl}, this, changeQuickRedirect, 9902375);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, ShareFragmentToImageActivity.class);
        // The four values are collected in a Bundle and copied in with putExtras. The screen reads
        // the same keys whether it is opened here or through openShareToImageWithBundle.
        Bundle bundle = new Bundle();
        bundle.putInt("share_fragment_type", shareFragmentType);
        bundle.putString("share_data_gson", shareDataGson);
        bundle.putString("share_cache_url", shareCacheUrl);
        bundle.putString("share_jump_url", shareJumpUrl);
        intent.putExtras(bundle);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openShareToImageWithBundle(Context context, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, bundle}, this, changeQuickRedirect, 9895205)) {
            PatchProxy.accessDispatch(new Object[]{context, bundle}, this, changeQuickRedirect, 9895205);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // The caller's bundle is copied in unchanged, so it must use the same keys
        // openShareToImage writes for the screen to find its data.
        Intent intent = new Intent(context, ShareFragmentToImageActivity.class);
        intent.putExtras(bundle);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openVideoCoverEdit(Activity activity, String keyCoverUrl, String keyVideoUrl, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, keyCoverUrl, keyVideoUrl, new Integer(requestCode)}, this, changeQuickRedirect, 4853251)) {
            PatchProxy.accessDispatch(new Object[]{activity, keyCoverUrl, keyVideoUrl, new Integer(requestCode)}, this, changeQuickRedirect, 4853251);
            return;
        }
        // The activity must be non-null; the edited cover comes back to its onActivityResult.
        Intent intent = new Intent(activity, VideoCoverEditActivity.class);
        intent.putExtra("key_cover_url", keyCoverUrl);
        intent.putExtra("key_video_url", keyVideoUrl);
        // requestCode is the request code for the edited cover result.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Video variant of the picker. useBlackPicker selects the black picker class, requestCode is the request code and maxVideoSize
     * the maximum video size. Count is fixed at 1, style at 2, and head photo is always true.
     */
    public void openImagePickerForVideo(Activity activity, int requestCode, boolean useBlackPicker, int maxVideoSize) {
        Intent intent;
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), new Byte(useBlackPicker ? (byte) 1 : (byte) 0), new Integer(maxVideoSize)}, this, changeQuickRedirect, 6272204)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), new Byte(useBlackPicker ? (byte) 1 : (byte) 0), new Integer(maxVideoSize)}, this, changeQuickRedirect, 6272204);
            return;
        }
        // The flag chooses between two picker classes that receive identical extras, so either one
        // must read the same keys.
        if (useBlackPicker) {
            intent = new Intent(activity, ImageBlackPickActivity.class);
        } else {
            intent = new Intent(activity, ImagePickActivity.class);
        }
        // Fixed values: one item, head photo true and style 2, compared with style 1 from
        // openImagePickerSingle. arg_media_is_video and max_video_size are extras that
        // openImagePicker never sends.
        intent.putExtra("Pic num", 1);
        intent.putExtra("head photo", true);
        intent.putExtra("arg_media_is_video", true);
        intent.putExtra("arg_style_name", 2);
        intent.putExtra("max_video_size", maxVideoSize);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openVideoPlayer(Context context, String videoUrl, String videoName, int typePage, int aspect, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{context, videoUrl, videoName, new Integer(typePage), new Integer(aspect), new Integer(width), new Integer(height)}, this, changeQuickRedirect, 6677793)) {
            PatchProxy.accessDispatch(new Object[]{context, videoUrl, videoName, new Integer(typePage), new Integer(aspect), new Integer(width), new Integer(height)}, this, changeQuickRedirect, 6677793);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // The target is an implicit VIEW on a URI whose scheme and authority come from two string
        // resources and whose path is presentvideoplayer. The player is therefore found through
        // the app's link handling rather than by class.
        intent.setData(new Uri.Builder().scheme(context.getString(R.string.a11)).authority(context.getString(R.string.t2)).appendEncodedPath("presentvideoplayer").build());
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("name", videoName);
        intent.putExtra("typePage", typePage);
        // Parameter order differs from extra order: width is width, height is height and aspect is aspect.
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("aspect", aspect);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        // The launch goes through ActivityLauncher instead of startActivity, with null as its
        // third argument.
        ActivityLauncher.launchActivity(context, intent, null);
    }

    /**
     * Builds without starting. A null bundle adds no extras, and a null context is replaced by the
     * application context, which also covers fragments whose getContext returns null. Callers add
     * flags and start the intent themselves.
     */
    public final Intent createIntent(Context context, Class activityClass, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, activityClass, bundle}, this, changeQuickRedirect, 12398197)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, activityClass, bundle}, this, changeQuickRedirect, 12398197);
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void openSeriesDetail(Context context, long seriesId, int seriesType, int tab) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(seriesId), new Integer(seriesType), new Integer(tab)}, this, changeQuickRedirect, 13671345)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(seriesId), new Integer(seriesType), new Integer(tab)}, this, changeQuickRedirect, 13671345);
            return;
        }
        // The two branches use different key names for the same id, "id" on the polymerize page
        // and "seriesId" on the detail page. Each screen must read its own key.
        Intent intent;
        // Series types 1, 4, 5 and 6 open the polymerize page with id, type and tab. Every other
        // type opens the detail page with only the series id, so tab is ignored there.
        if (seriesType == 1 || seriesType == 4 || seriesType == 5 || seriesType == 6) {
            intent = new Intent(context, MoviePolymerizeActivity.class);
            intent.putExtra("id", seriesId);
            intent.putExtra("type", seriesType);
            intent.putExtra("tab", tab);
        } else {
            intent = new Intent(context, WbDetailActivity.class);
            intent.putExtra("seriesId", seriesId);
        }
        // This method has no null-context fallback and adds no new-task flag, so callers pass a
        // usable context.
        context.startActivity(intent);
    }

    public void startActivitySafely(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 16564727)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 16564727);
            return;
        }
        // Falls back to the application context, which needs a new task
        if (context == null) {
            context = MovieProApplication.getAppContext();
            // Only a null context triggers the flag here. A non-null application context passed in
            // is started without it, which is why callers add the flag before reaching this
            // method.
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openActivity(Context context, Class activityClass) {
        if (PatchProxy.isSupport(new Object[]{context, activityClass}, this, changeQuickRedirect, 12808838)) {
            PatchProxy.accessDispatch(new Object[]{context, activityClass}, this, changeQuickRedirect, 12808838);
            return;
        }
        // Null becomes the application context before the test below, so that case is flagged
        // here.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent createIntent = createIntent(context, activityClass, null);
        // Tests the general Application type instead of MovieProApplication, so any application
        // context is flagged. The context is non-null at this point, so startActivitySafely adds
        // nothing more.
        if (context instanceof Application) {
            createIntent.addFlags(268435456);
        }
        startActivitySafely(context, createIntent);
    }

    public void openActivityWithBundle(Context context, Class activityClass, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, activityClass, bundle}, this, changeQuickRedirect, 7320750)) {
            PatchProxy.accessDispatch(new Object[]{context, activityClass, bundle}, this, changeQuickRedirect, 7320750);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // Same flow as openActivity; a null bundle simply yields an intent without extras.
        Intent createIntent = createIntent(context, activityClass, bundle);
        if (context instanceof Application) {
            createIntent.addFlags(268435456);
        }
        startActivitySafely(context, createIntent);
    }

    public void handleLoginRequired(int serverErrorCode, @Nullable String fromId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(serverErrorCode), fromId}, this, changeQuickRedirect, 10052868)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(serverErrorCode), fromId}, this, changeQuickRedirect, 10052868);
            return;
        }
        // Server error codes that AuthErrorUtils does not treat as auth errors fall through, and
        // the method does nothing.
        if (AuthErrorUtils.isAuthErrorCode(serverErrorCode)) {
            Activity currentActivity = ActivityLifecycleTracker.getInstance(MovieProApplication.instance).getCurrentActivity();
            if (currentActivity != null) {
                // With a visible activity, the account dialog is shown over it. The fresh router
                // passed here behaves like the singleton, because no method keeps state.
                AccountDialogUtils.showAccountDialogOnUi(currentActivity, serverErrorCode, new ActivityRouter(), fromId);
                return;
            }
            // No tracked activity, so the tip screen is launched from the application context with
            // the error code and fromId. A second Intent flag is added on top of the new-task
            // flag.
            Context appContext = MovieProApplication.getAppContext();
            Intent intent = new Intent(appContext, AccountFailTipActivity.class);
            if (appContext instanceof MovieProApplication) {
                intent.addFlags(268435456);
            }
            intent.addFlags(67108864);
            intent.putExtra("server_error_code", serverErrorCode);
            intent.putExtra("from_id", fromId);
            appContext.startActivity(intent);
        }
    }

    /**
     * context is marked non-null and has no fallback: it is used both for getString and to start
     * the gallery.
     */
    public void openMilePostGallery(@NonNull Context context, String imageUrl, String checkoutAllurl) {
        if (PatchProxy.isSupport(new Object[]{context, imageUrl, checkoutAllurl}, this, changeQuickRedirect, 141460)) {
            PatchProxy.accessDispatch(new Object[]{context, imageUrl, checkoutAllurl}, this, changeQuickRedirect, 141460);
            return;
        }
        Intent intent = new Intent(context, MilePostGalleryActivity.class);
        intent.putExtra("type_preview", 5);
        intent.putExtra("mile_tr_jumo_desc", context.getString(R.string.act));
        // The gallery always receives a one-item list holding imageUrl, with preview type 5 and the
        // bottom view shown.
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        // The one-item list is added with putStringArrayListExtra, the typed overload, unlike the
        // lists in openPhotoPreview and openCompareDetail, which go through the Serializable
        // overload.
        intent.putStringArrayListExtra("mile_image", images);
        intent.putExtra("mile_need_current_desc", false);
        intent.putExtra("checkoutAllurl", checkoutAllurl);
        intent.putExtra("mile_image_is_show_bottom_view", true);
        context.startActivity(intent);
    }

    public void openAddScheduleMovie(Activity activity, ArrayList<MovieSessionMovieVO> focusMovies, boolean isFromManage, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, focusMovies, new Byte(isFromManage ? (byte) 1 : (byte) 0), new Integer(requestCode)}, this, changeQuickRedirect, 10818583)) {
            PatchProxy.accessDispatch(new Object[]{activity, focusMovies, new Byte(isFromManage ? (byte) 1 : (byte) 0), new Integer(requestCode)}, this, changeQuickRedirect, 10818583);
            return;
        }
        Intent intent = new Intent(activity, AddScheduleMovieActivity.class);
        // The movie list goes in through the Serializable overload of putExtra, because ArrayList
        // is Serializable.
        intent.putExtra("focus_movies", focusMovies);
        // isFromManage is forwarded as given, and requestCode is the request code.
        intent.putExtra("isFromManage", isFromManage);
        startActivityForResultSafely(activity, requestCode, intent);
    }

    public void openChatDetail(Context context, long userId, String userName) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(userId), userName}, this, changeQuickRedirect, 13192956)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(userId), userName}, this, changeQuickRedirect, 13192956);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // createIntent receives an already non-null context and no bundle, so the two extras are
        // added afterwards.
        Intent createIntent = createIntent(context, ChatDetailActivity.class, null);
        createIntent.putExtra("user_id", userId);
        createIntent.putExtra("user_name", userName);
        if (context instanceof MovieProApplication) {
            createIntent.addFlags(268435456);
        }
        context.startActivity(createIntent);
    }

    public void openDateChoice(Activity activity, Bundle bundle, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, bundle, new Integer(requestCode)}, this, changeQuickRedirect, 8984195)) {
            // A null activity starts nothing. The null check comes before the launch because both
            // the launch and the animation call need the activity.
            PatchProxy.accessDispatch(new Object[]{activity, bundle, new Integer(requestCode)}, this, changeQuickRedirect, 8984195);
        } else if (activity != null) {
            startActivityForResultOf(activity, requestCode, ChoiceMutilTypeDateActivity.class, bundle);
            // overridePendingTransition must come right after the start call to apply the two
            // animations to this transition.
            activity.overridePendingTransition(R.anim.bm, R.anim.bn);
        }
    }

    public void openDateChoiceNewTask(Context context, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, bundle}, this, changeQuickRedirect, 5788519)) {
            PatchProxy.accessDispatch(new Object[]{context, bundle}, this, changeQuickRedirect, 5788519);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent createIntent = createIntent(context, ChoiceMutilTypeDateActivity.class, bundle);
        // setFlags replaces any flags already on the intent rather than adding to them, so this
        // screen always starts in a new task, even from an activity.
        createIntent.setFlags(268435456);
        startActivitySafely(context, createIntent);
        // The animation override applies only when the context is an Activity; with an application
        // context it is skipped.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bm, R.anim.bn);
        }
    }

    public void openCinemaDetail(Context context, int cinemaId, String cinemaName) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(cinemaId), cinemaName}, this, changeQuickRedirect, 10854860)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(cinemaId), cinemaName}, this, changeQuickRedirect, 10854860);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent();
        // setClass on an empty intent has the same effect as the class constructor used elsewhere.
        intent.setClass(context, CinemaDetailActivity.class);
        intent.putExtra("cinemaId", cinemaId);
        intent.putExtra("cinemaName", cinemaName);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openCompareList(Context context, CinemaAddress cinemaAddress) {
        if (PatchProxy.isSupport(new Object[]{context, cinemaAddress}, this, changeQuickRedirect, 12113895)) {
            PatchProxy.accessDispatch(new Object[]{context, cinemaAddress}, this, changeQuickRedirect, 12113895);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, CompareListActivity.class);
        // A null address leaves the intent without extras, so the list screen opens with no
        // preselected cinema.
        if (cinemaAddress != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sel_cinema", cinemaAddress);
            intent.putExtras(bundle);
        }
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openCinemaCompareTrend(Context context, CompareTrendFragment.CompareParams compareParams) {
        if (PatchProxy.isSupport(new Object[]{context, compareParams}, this, changeQuickRedirect, 10397902)) {
            PatchProxy.accessDispatch(new Object[]{context, compareParams}, this, changeQuickRedirect, 10397902);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, CinemaCompareTrendActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable accepts only Serializable values, so CompareParams has to be
        // Serializable for this call to compile. The screen reads it under "data".
        bundle.putSerializable("data", compareParams);
        intent.putExtras(bundle);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openCinemaSearch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11468764)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11468764);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent();
        // Goes to the city list first when no city has been chosen yet
        int chosenCityId = SharedPrefUtils.getInt("choose", "sy_choose_city_id", 0);
        // Example: with type 0 and city 7, the distance search opens at once. With type 0 but city
        // 0, the data_set check below runs.
        if (SharedPrefUtils.getInt("choose", "sy_choose_city_type", 5) == 0 && chosenCityId != 0) {
            intent.setClass(context, CinemaDistanceSearchActivity.class);
        } else {
            int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
            int provinceId = SharedPrefUtils.getInt("data_set", "search_province", 0);
            // Only when both the saved city and the saved province are 0 does the city list open,
            // with page 14. Any non-zero value in either goes straight to the distance search.
            if (cityId == 0 && provinceId == 0) {
                intent.setClass(context, CityListActivity.class);
                intent.putExtra("page", 14);
            } else {
                intent.setClass(context, CinemaDistanceSearchActivity.class);
            }
        }
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public void openCinemaNotice(Context context, int fromPage) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(fromPage)}, this, changeQuickRedirect, 7541050)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(fromPage)}, this, changeQuickRedirect, 7541050);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, CinemaNoticeActivity.class);
        // from_page records which page asked for the notice, as an int, and is passed unchanged.
        intent.putExtra("from_page", fromPage);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        startActivitySafely(context, intent);
    }

    public void openWebPage(Context context, String url, String title, boolean autoSetTitle) {
        if (PatchProxy.isSupport(new Object[]{context, url, title, new Byte(autoSetTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11577299)) {
            PatchProxy.accessDispatch(new Object[]{context, url, title, new Byte(autoSetTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11577299);
            return;
        }
        // ComWebActivity assembles the intent. This method only adds the null-context handling of
        // startActivitySafely.
        startActivitySafely(context, ComWebActivity.buildComWebIntent(context, url, title, autoSetTitle));
    }

    /** Opens a web page with ComWebActivity for a result the activity receives under requestCode. */
    public void startWebForResult(Activity activity, int requestCode, String url, boolean autoSetTitle) {
        // The title is always empty here; autoSetTitle decides whether the page fills it in. The
        // result arrives under requestCode.
        startActivityForResultSafely(activity, requestCode, ComWebActivity.buildComWebIntent(activity, url, "", autoSetTitle));
    }

    public void openCompanyDetail(Context context, int companyId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(companyId)}, this, changeQuickRedirect, 505187)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(companyId)}, this, changeQuickRedirect, 505187);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        // One int id, passed as received; the null and flag handling follow the usual pattern.
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("companyId", companyId);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        startActivitySafely(context, intent);
    }

    public void openCompareDetail(Context context, ArrayList<Integer> cinemaIds, ArrayList<String> cinemaNames) {
        if (PatchProxy.isSupport(new Object[]{context, cinemaIds, cinemaNames}, this, changeQuickRedirect, 16187219)) {
            PatchProxy.accessDispatch(new Object[]{context, cinemaIds, cinemaNames}, this, changeQuickRedirect, 16187219);
            return;
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Intent intent = new Intent(context, CompareDetailActivity.class);
        // Both lists go in through the Serializable overload of putExtra. The two lists must line
        // up entry by entry, because the screen receives them as separate extras and this method
        // checks neither their lengths nor their contents.
        intent.putExtra("cinemaIds", cinemaIds);
        intent.putExtra("cinemaNames", cinemaNames);
        if (context instanceof MovieProApplication) {
            intent.addFlags(268435456);
        }
        startActivitySafely(context, intent);
    }

    public void openCompareSearch(Activity activity, int requestCode, int cinemaId, String fromPage, ArrayList<Integer> selIds, ArrayList<CinemaAddress> selCinema, int selMin, int selMax) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), new Integer(cinemaId), fromPage, selIds, selCinema, new Integer(selMin), new Integer(selMax)}, this, changeQuickRedirect, 1093298)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), new Integer(cinemaId), fromPage, selIds, selCinema, new Integer(selMin), new Integer(selMax)}, this, changeQuickRedirect, 1093298);
        } else if (ListUtils.isEmpty(selIds)) {
            startActivityForResultOf(activity, requestCode, CompareSearchActivity.class, null);
        } else {
            Bundle bundle = new Bundle();
            // The ints are boxed and stored with putSerializable, not putInt, so the search screen
            // must read them as Serializable values. For example, selMin 2 is stored as the
            // Integer 2.
            bundle.putSerializable("cinema_id", Integer.valueOf(cinemaId));
            bundle.putSerializable("from_page", fromPage);
            bundle.putSerializable("sel_min", Integer.valueOf(selMin));
            bundle.putSerializable("sel_max", Integer.valueOf(selMax));
            bundle.putSerializable("sel_ids", selIds);
            bundle.putSerializable("sel_cinema", selCinema);
            startActivityForResultOf(activity, requestCode, CompareSearchActivity.class, bundle);
        }
    }

    public void openCompareSearchFromFragment(Fragment fragment, int requestCode, ArrayList<Integer> selIds, ArrayList<CinemaAddress> selCinema) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(requestCode), selIds, selCinema}, this, changeQuickRedirect, 15170249)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(requestCode), selIds, selCinema}, this, changeQuickRedirect, 15170249);
        } else if (ListUtils.isEmpty(selIds)) {
            startFragmentActivityForResultOf(fragment, requestCode, CompareSearchActivity.class, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sel_ids", selIds);
            bundle.putSerializable("sel_cinema", selCinema);
            startFragmentActivityForResultOf(fragment, requestCode, CompareSearchActivity.class, bundle);
        }
    }

    public void openImagePickerSingle(Activity activity, int picCount, boolean headPhoto, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(picCount), new Byte(headPhoto ? (byte) 1 : (byte) 0), new Integer(requestCode)}, this, changeQuickRedirect, 16609222)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(picCount), new Byte(headPhoto ? (byte) 1 : (byte) 0), new Integer(requestCode)}, this, changeQuickRedirect, 16609222);
        } else {
            // Style 1 is fixed here, while openImagePickerForVideo uses style 2.
            openImagePicker(activity, picCount, headPhoto, requestCode, 1);
        }
    }

    /** Opens the main screen at the Mine tab (MainActivity picks the tab from the link's path). */
    public void startMine(Context context) {
        // The target class is named explicitly, so the data URI does not pick the activity. It
        // only tells MainActivity which tab to show.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(Uri.parse("filmpro://app.example/mine"));
        startActivitySafely(context, intent);
    }

    public void openMainDefault(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4393435)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4393435);
        } else {
            // Passes a null fromId, so the from_id extra is null in the launched intent.
            openMainForBroadcast(context, null);
        }
    }

    public void openShareToImageDefault(Context context, int shareFragmentType, String shareDataGson, String shareCacheUrl) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(shareFragmentType), shareDataGson, shareCacheUrl}, this, changeQuickRedirect, 5212164)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(shareFragmentType), shareDataGson, shareCacheUrl}, this, changeQuickRedirect, 5212164);
        } else {
            // The jump URL is the empty string, not null.
            openShareToImage(context, shareFragmentType, shareDataGson, shareCacheUrl, "");
        }
    }

    /**
     * Most for-result launches from an activity pass through here, including openSchedulePage,
     * openScheduleEdit, openAddScheduleMovie, startWebForResult, startCreateProject and
     * startLoginForResult. openImagePicker, openImagePickerForVideo and openVideoCoverEdit call
     * startActivityForResult directly instead.
     */
    public void startActivityForResultSafely(Activity activity, int requestCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), intent}, this, changeQuickRedirect, 14001464)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), intent}, this, changeQuickRedirect, 14001464);
        } else {
            // The result comes back to this activity's onActivityResult under requestCode. The
            // activity is used without a null check.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResultOf(Activity activity, int requestCode, Class activityClass, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), activityClass, bundle}, this, changeQuickRedirect, 10621446)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), activityClass, bundle}, this, changeQuickRedirect, 10621446);
        } else {
            // The activity doubles as the context for createIntent, so no application fallback
            // applies while it is non-null.
            startActivityForResultSafely(activity, requestCode, createIntent(activity, activityClass, bundle));
        }
    }

    /**
     * The old project form; like DemandRouter it names the screen by class name. The bundle's
     * extras (e.g. "state" 403 from the project library) go along.
     */
    public void startCreateProject(Activity activity, int requestCode, Bundle bundle) {
        // The form is named by class name, so it resolves only if that class is declared in the
        // app. Otherwise starting it throws ActivityNotFoundException. The activity supplies the
        // package name.
        Intent intent = new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.cooperate.CreateProjectActivity");
        // A null bundle is skipped and the form opens without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResultSafely(activity, requestCode, intent);
    }

    /** The demand form, to create a demand (named by class name, like the project form). */
    public void startCreateDemand(Activity activity) {
        // Launched by class name from the activity's package, without a result.
        startActivitySafely(activity, new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.cooperate.CreateDemandActivity"));
    }

    /** The login screen, its RESULT_OK coming back to the activity under requestCode once the user signed in. */
    public void startLoginForResult(Activity activity, int requestCode) {
        // The result arrives in the activity's onActivityResult under requestCode.
        startActivityForResultSafely(activity, requestCode, new Intent(activity, com.sankuai.moviepro.account.BLoginActivity.class));
    }

    public void startFragmentActivityForResult(Fragment fragment, int requestCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(requestCode), intent}, this, changeQuickRedirect, 7956043)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(requestCode), intent}, this, changeQuickRedirect, 7956043);
        } else {
            // The result goes to the fragment's own onActivityResult, not its host activity's.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void startFragmentActivityForResultOf(Fragment fragment, int requestCode, Class activityClass, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(requestCode), activityClass, bundle}, this, changeQuickRedirect, 10538304)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(requestCode), activityClass, bundle}, this, changeQuickRedirect, 10538304);
        } else {
            // fragment.getContext() can be null when the fragment is detached. In that case
            // createIntent builds from the application context, and the fragment still performs
            // the launch.
            startFragmentActivityForResult(fragment, requestCode, createIntent(fragment.getContext(), activityClass, bundle));
        }
    }

    /**
     * Up-mode (upstream SMS) verification: opens the SMS app with the code as the message to the
     * server's number; the fragment gets requestCode back when the user returns.
     */
    public void startUpModeForResult(Fragment fragment, int requestCode, String mobile, String code, boolean forResult) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to mobile, and sms_body
        // fills in code as the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", code);
        // When forResult is false, requestCode is ignored and the SMS app opens as a plain start
        // from the fragment.
        if (forResult) {
            startFragmentActivityForResult(fragment, requestCode, intent);
        } else {
            fragment.startActivity(intent);
        }
    }

    public void openDateChoiceForResult(Activity activity, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, 523593)) {
            PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, 523593);
        } else {
            // Despite its name, this starts the date screen through openActivityWithBundle: no
            // result is requested and no transition animation is applied. The application-context
            // flag logic of that method applies.
            openActivityWithBundle(activity, ChoiceMutilTypeDateActivity.class, bundle);
        }
    }
}
