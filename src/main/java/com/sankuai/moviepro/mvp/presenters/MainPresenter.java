package com.sankuai.moviepro.mvp.presenters;

import android.text.TextUtils;

import com.dianping.nvnetwork.cache.CacheType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.domain.user.UserMessageDataSourceImpl;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.advert.PopupAd;
import com.sankuai.moviepro.model.entities.bottomtab.BottomAndHeaderBox;
import com.sankuai.moviepro.model.entities.bottomtab.TabList;
import com.sankuai.moviepro.model.entities.frquency.Frequency;
import com.sankuai.moviepro.model.entities.headline.HeadLineNewsCount;
import com.sankuai.moviepro.model.entities.headline.publish.PublishState;
import com.sankuai.moviepro.model.entities.minecenter.MineTabVersion;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.netcasting.NetcastingTabCofig;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.modules.download.DownloadManager;
import com.sankuai.moviepro.mvp.views.MainView;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the main tabbed screen. It loads the server's home config (bottom tabs, top
 * buttons, gray mode, daily refresh time), the popup ad, the net casting tab config, the polling
 * frequencies, the Mine tab's unread state and the user's profile, and stores the config that
 * BottomTabs and the tab pages read on the next start.
 */
public class MainPresenter extends BasePresenter<MainView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The config's daily box office reset time (HH:mm:ss); BoxOfficePresenter compares against it. */
    public static String mainRefresh;
    /** True once the home config request has answered; the box office top buttons wait for it. */
    public static boolean xuanfaConfigLoaded;
    /** The gray-release flag sent with the config requests. */
    public static boolean isXuanfaMode;
    /** The config's interface version of the home config and the top buttons. */
    public static final int CONFIG_VERSION = 8;
    /** Ad position of the home popup ad. */
    public static final String POPUP_POSITION = "1047";

    /** The gray (mourning) mode of the whole screen. */
    public boolean mournOpen;
    public LoginStore userManager;
    public PopupAd popupAd;
    public DownloadManager.DownloadCallback popupDownloadCallback;

    public MainPresenter() {
        this.userManager = this.accountService;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        loadInitialData();
    }

    /** The home config, then the popup ad. */
    public void loadInitialData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5310181)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5310181);
            return;
        }
        subscribeTo(newHostUseCase.requestXuanfaConfig(isXuanfaMode, CONFIG_VERSION), new Action1<BottomAndHeaderBox>() {
            @Override
            public void call(BottomAndHeaderBox box) {
                xuanfaConfigLoaded = true;
                if (box != null) {
                    mainRefresh = box.mainRefresh;
                    mournOpen = box.mournButton != null && box.mournButton.open;
                }
                if (isViewAttached()) {
                    getView().showBottomTabs(box);
                    getView().showLoadDone();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                xuanfaConfigLoaded = true;
                if (isViewAttached()) {
                    getView().showLoadDone();
                }
            }
        });
        requestPopupAd();
    }

    /**
     * The popup ad's image is downloaded first; the view gets the local file with the ad once the
     * download has finished.
     */
    public void requestPopupAd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10416625)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10416625);
            return;
        }
        subscribeTo(movieUseCase.getAdvObjects(true, cityManager.getCityId(), AppConfig.versionName, accountService.getUserId(), POPUP_POSITION, 0L, 0, AppConfig.screenHeight, AppConfig.screenWidth), new Action1<List<AdvObject>>() {
            @Override
            public void call(List<AdvObject> advObjects) {
                if (ListUtils.isEmpty(advObjects) || ListUtils.isEmpty(advObjects.get(0).config)) {
                    return;
                }
                JsonObject config = advObjects.get(0).config.get(0);
                PopupAd ad = new Gson().fromJson(config, PopupAd.class);
                if (ad == null || ad.content == null || TextUtils.isEmpty(ad.content.url)) {
                    return;
                }
                showPopupAdWhenDownloaded(ad);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public final void showPopupAdWhenDownloaded(final PopupAd ad) {
        final DownloadManager downloadManager = DownloadManager.getInstance();
        String path = downloadManager.getFinishedPath(ad.content.url);
        if (!TextUtils.isEmpty(path)) {
            if (isViewAttached()) {
                getView().showPopupAd(path, ad);
            }
            return;
        }
        this.popupAd = ad;
        if (popupDownloadCallback != null) {
            downloadManager.removeCallback(popupDownloadCallback);
        }
        popupDownloadCallback = new DownloadManager.DownloadCallback() {
            @Override
            public void onDownloaded(String finishedUrl) {
                // Not removed here: the manager is iterating its callbacks (showPopupAdWhenDownloaded replaces it).
                if (popupAd != null && popupAd.content != null && TextUtils.equals(popupAd.content.url, finishedUrl)) {
                    String finishedPath = downloadManager.getFinishedPath(finishedUrl);
                    if (!TextUtils.isEmpty(finishedPath) && isViewAttached()) {
                        getView().showPopupAd(finishedPath, popupAd);
                    }
                }
            }
        };
        downloadManager.addCallback(popupDownloadCallback);
        downloadManager.startDownload(ad.content.url, 1);
        // A queued task only starts on resumeTasks, with the network mode of the connection (as the splash ad does).
        downloadManager.resumeTasks(NetworkUtils.getNetworkType(MovieProApplication.getAppContext()) == 4 ? 1 : 0);
    }

    /** A logged-in user's Mine state: the unread messages at start. */
    public void handleUserCenterEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2951440)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2951440);
            return;
        }
        if (accountService.isLogin()) {
            requestMyUnread();
        }
    }

    public void requestNetcastingTabs(int interfaceVersion) {
        if (PatchProxy.isSupport(new Object[]{new Integer(interfaceVersion)}, this, changeQuickRedirect, 14221358)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interfaceVersion)}, this, changeQuickRedirect, 14221358);
            return;
        }
        subscribeTo(newHostUseCase.requestNetcastingTabConfig(interfaceVersion), new Action1<List<NetcastingTabCofig>>() {
            @Override
            public void call(List<NetcastingTabCofig> list) {
                if (isViewAttached()) {
                    getView().showNetcastingTabs(list);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /** The server's polling intervals, kept as JSON for the pages that poll. */
    public void loadFrequencySettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8000497)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8000497);
            return;
        }
        subscribeTo(newHostUseCase.requestFrequency(), new Action1<Frequency>() {
            @Override
            public void call(Frequency frequency) {
                if (frequency != null) {
                    SharedPrefUtils.putString("gray_control_file", "frequency_config", new Gson().toJson(frequency));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Only a logged-in user has messages. The Mine dot is shown when the server says so and the
     * newest message is newer than the one the user saw last (stored when the dot was hidden).
     */
    public void requestMyUnread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3349517)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3349517);
            return;
        }
        if (!accountService.isLogin()) {
            return;
        }
        subscribeTo(userUseCase.requestMyUnread(), new Action1<MyUnread>() {
            @Override
            public void call(MyUnread myUnread) {
                if (myUnread != null && myUnread.showUnRead && myUnread.latestMsgTimestamp > SharedPrefUtils.getLong("settings", "my_red_time", 0L) && isViewAttached()) {
                    getView().showUnread(myUnread);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /** Refreshes the stored name and avatar of a logged-in user from the server's profile. */
    public void requestUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9164043)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9164043);
            return;
        }
        if (!accountService.isLogin() || !(userUseCase instanceof UserMessageDataSourceImpl)) {
            return;
        }
        subscribeTo(((UserMessageDataSourceImpl) userUseCase).service.getUserInfo(true, CacheType.NORMAL, accountService.getUserId()), new Action1<ProUser>() {
            @Override
            public void call(ProUser proUser) {
                if (proUser == null) {
                    return;
                }
                if (!TextUtils.isEmpty(proUser.nickname)) {
                    accountService.setUserName(proUser.nickname);
                }
                if (!TextUtils.isEmpty(proUser.avatar)) {
                    accountService.setAvatarUrl(proUser.avatar);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public void requestRecommendNewsCount(String lastId, Action1<HeadLineNewsCount> onNext, Action1<Throwable> onError) {
        if (PatchProxy.isSupport(new Object[]{lastId, onNext, onError}, this, changeQuickRedirect, 13067126)) {
            PatchProxy.accessDispatch(new Object[]{lastId, onNext, onError}, this, changeQuickRedirect, 13067126);
            return;
        }
        subscribeTo(movieUseCase.getRecommendNewsCount(true, lastId), onNext, onError);
    }

    public void requestPublishState(Action1<PublishState> onNext, Action1<Throwable> onError) {
        if (PatchProxy.isSupport(new Object[]{onNext, onError}, this, changeQuickRedirect, 6386925)) {
            PatchProxy.accessDispatch(new Object[]{onNext, onError}, this, changeQuickRedirect, 6386925);
            return;
        }
        subscribeTo(movieUseCase.getPublishState(true), onNext, onError);
    }

    /** The gray-release version of a feature (mark) for this user; the answer is kept per mark. */
    public void requestMineTabVersion(final String mark, long userId, String uuid) {
        if (PatchProxy.isSupport(new Object[]{mark, new Long(userId), uuid}, this, changeQuickRedirect, 4412385)) {
            PatchProxy.accessDispatch(new Object[]{mark, new Long(userId), uuid}, this, changeQuickRedirect, 4412385);
            return;
        }
        subscribeTo(newHostUseCase.requestMineTabVersion(mark, String.valueOf(userId), uuid), new Action1<MineTabVersion>() {
            @Override
            public void call(MineTabVersion mineTabVersion) {
                if (mineTabVersion != null) {
                    SharedPrefUtils.putInt("gray_control_file", mark + "_version", mineTabVersion.version);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /** The box office page's top buttons; BottomTabs hands them to the box office tab. */
    public void saveTopButtonsConfig(BottomAndHeaderBox box) {
        if (box == null || box.topButtons == null) {
            return;
        }
        SharedPrefUtils.putString("gray_control_file", "top_buttons_config_v4", new Gson().toJson(box.topButtons));
    }

    /**
     * The tab list of the selected resource group, read by BottomTabs.loadTabs on the next start,
     * and the kind of tab icons (1: static icons, otherwise animations).
     */
    public void saveBottomTabsConfig(BottomAndHeaderBox box) {
        if (box == null || box.bottomTabs == null) {
            return;
        }
        SharedPrefUtils.putInt("gray_control_file", "bottom_buttons_type", box.bottomTabs.resourceType);
        if (ListUtils.isEmpty(box.bottomTabs.tabList)) {
            SharedPrefUtils.putString("gray_control_file", "bottom_buttons_config", "");
            return;
        }
        TabList selected = box.bottomTabs.tabList.get(0);
        for (TabList tabList : box.bottomTabs.tabList) {
            if (tabList.resourceGroupId == box.bottomTabs.selectedResourceGroupId) {
                selected = tabList;
            }
        }
        SharedPrefUtils.putString("gray_control_file", "bottom_buttons_config", new Gson().toJson(selected));
    }

    /** The tab the next start opens on (MainActivity.resolveTabIndex reads it). */
    public void saveCurrentTabId(int tabId) {
        SharedPrefUtils.putInt("current_tab_data", "current_tab_id", tabId);
    }

    /** The gray (mourning) mode that the next start applies before its first frame. */
    public void saveGrayVersion() {
        SharedPrefUtils.putBoolean("gray_control_file", "mourn_config", mournOpen);
    }

    public void savePresaleCount(int preSaleDays) {
        SharedPrefUtils.putInt("gray_control_file", "presale_days", preSaleDays);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupDownloadCallback != null) {
            DownloadManager.getInstance().removeCallback(popupDownloadCallback);
            popupDownloadCallback = null;
        }
    }
}
