/*
 * Answers the web container's questions about the app environment. City id and name come from the
 * CityLocator, and the same values serve as both the chosen city and the located city. User id and
 * token come from LoginStore, and uuid and device id come from AppConfig. Location is switched
 * off: coordinates are empty strings and geolocationEnable is false, while the device fingerprint
 * is computed on demand. Both services are held from construction and queried on each call, so
 * answers follow their current state.
 */
package com.sankuai.moviepro.modules.knb;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.fingerprint.DpFingerprintProvider;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class KnbEnvironment implements KNBWebManager.IEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the user id and token, asked at call time by getUserId and getUserToken.
     */
    public LoginStore accountService;
    /**
     * Backs both the selected-city and the located-city getters; nothing here tracks a separate
     * located city.
     */
    public CityLocator cityService;

    public KnbEnvironment(LoginStore accountService, CityLocator cityService) {
        if (PatchProxy.isSupport(new Object[]{accountService, cityService}, this, changeQuickRedirect, 872274)) {
            PatchProxy.accessDispatch(new Object[]{accountService, cityService}, this, changeQuickRedirect, 872274);
            return;
        }
        this.accountService = accountService;
        this.cityService = cityService;
    }

    @Override
    public String getCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11731461)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11731461);
        } else {
            // String.valueOf gives the text form the interface needs; for example, an id of 10
            // becomes "10".
            return String.valueOf(cityService.getCityId());
        }
    }

    @Override
    public String getCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8904624)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8904624);
        } else {
            return cityService.getCityName();
        }
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getDeviceId() {
        // The device id is taken from AppConfig.imei, while getIMEI below returns null, so the two
        // answers differ.
        return AppConfig.imei;
    }

    @Override
    public String getLat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16345411)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16345411);
        } else {
            // An empty string rather than null, so callers always get a value although no
            // coordinates are supplied; getLng does the same.
            return "";
        }
    }

    @Override
    public String getLng() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3851398)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3851398);
        } else {
            return "";
        }
    }

    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15596073)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15596073);
        } else {
            // Converted with String.valueOf, reflecting whatever id LoginStore holds at the moment
            // of the call.
            return String.valueOf(accountService.getUserId());
        }
    }

    @Override
    public String getWebviewUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2380553)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2380553);
        } else {
            // A fixed URI for the web activity; KnbNavigator.buildOpenIntent builds one with the
            // same host and path but takes its scheme from a string resource.
            return "moviepro://www.groupco.example/web";
        }
    }

    @Override
    public String getKNBAppId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2032624)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2032624);
        } else {
            return "KNB_APP_ID_PLACEHOLDER";
        }
    }

    @Override
    public String getUserToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5577897)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5577897);
        } else {
            return accountService.getToken();
        }
    }

    @Override
    public String getUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15494828)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15494828);
        } else {
            return AppConfig.loadUuid();
        }
    }

    @Override
    public String getMac() {
        return null;
    }

    @Override
    public String getIMEI() {
        return null;
    }

    @Override
    public String getLocateCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3122658)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3122658);
        } else {
            // Same source as getCityName, so the located city and the chosen city always agree.
            return cityService.getCityName();
        }
    }

    @Override
    public String getLocateCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6190333)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6190333);
        } else {
            return String.valueOf(cityService.getCityId());
        }
    }

    @Override
    public boolean geolocationEnable() {
        // Off, in line with the empty coordinates returned above.
        return false;
    }

    @Override
    public String getFingerprint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3387938)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3387938);
        } else {
            // Computed fresh on each call with a new provider; a null result becomes an empty
            // string, so callers never see null.
            String buvid = MTGuard.deviceFingerprintData(new DpFingerprintProvider());
            return buvid == null ? "" : buvid;
        }
    }

    @Override
    public Map<String, String> getAppInfoExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9980254)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9980254);
        } else {
            // A new empty map per call; no extra app info is added.
            return new HashMap<>();
        }

    }

    @Override
    public String getDeviceLevel() {
        return null;
    }
}
