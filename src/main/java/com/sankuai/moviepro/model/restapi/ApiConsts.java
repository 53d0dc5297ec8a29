/*
 * Compile-time string constants for the service endpoints the app talks to, mostly grouped as
 * test, stage and online variants of one service, plus a few environment names, app scheme links
 * and page addresses. Interface fields are implicitly public static final, so the compiler inlines
 * them into the classes that read them, and changing a value needs those classes recompiled.
 * ApiServiceProvider, MYConnectServiceProvider and MovieActorServiceProvider take ONLINE_URL,
 * MY_CONNECTX_ONLINE_URL and MMDB respectively as their Retrofit base URLs.
 */
package com.sankuai.moviepro.model.restapi;

public interface ApiConsts {
    /**
     * These web page hosts have no trailing slash, so any path appended to them must start with
     * one.
     */
    String TEST_WEB_URL = "http://pf.movie.test.corp.example";
    String STAGE_WEB_URL = "http://pf.st.cinema.example";
    String ONLINE_WEB_URL = "https://boxoffice.cinema.example";

    String OPEN_TEST_API = "http://open.wpt.test.corp.example";
    String OPEN_API = "https://open.platform.example";
    String OPEN_STAGE_API = "http://open.wpt.st.corp.example";
    String OPEN_DEV_API = "http://open.wpt.dev.corp.example";


    String BOX_TEST_URL = "http://pro.movie.test.corp.example";
    String BOX_STAGE_URL = "http://pro.movie.st.corp.example";
    String ONLINE_URL = "https://npro.cinema.example";

    /**
     * Unlike the hosts above, these bases end in a slash, so relative endpoint paths resolve under
     * the api segment instead of replacing it.
     */
    String TRADE_TEST_URL = "http://api.be.avatar.movie.test.corp.example/api/";
    String TRADE_STAGE_URL = "http://api.be.movie.st.corp.example/api/";
    String TRADE_ONLINE_URL = "https://api.cinema.example/";

    String MY_SNS_ST = "http://api.be.movie.st.corp.example/api/sns";
    String MY_SNS_ONLINE = "http://api.cinema.example/sns";

    String AD_QA_TEST = "http://ad.movie.test.corp.example/api/";
    String AD_STAGE_URL = "http://ad.movie.st.corp.example/api/";
    String AD_ONLINE_OUT_URL = "https://ad.cinema.example/api/";

    String XUANFA_TEST_URL = "http://promotion.movie.test.corp.example/";
    String XUANFA_STAGE_URL = "http://promotion.movie.st.corp.example/";
    String XUANFA_ONLINE_URL = "https://promotion-movie.cinema.example/";

    String XUANFA_NEW_TEST_URL = "http://xuanfaapi.test.cinema.example/";
    String XUANFA_NEW_STAGE_URL = "http://xuanfaapi.st.cinema.example/";
    String XUANFA_NEW_ONLINE_URL = "https://xuanfaapi.cinema.example/";

    String STAGE_MMDB = "http://api.movie.st.corp.example/api/mmdb/";
    String TEST_MMDB = "http://api.be.avatar.movie.test.corp.example/api/mmdb/";
    String MMDB = "https://api.cinema.example/mmdb/";

    String ZYFW_QA_TEST = "http://api.be.avatar.movie.test.corp.example/api/prosrv/";
    String ZYFW_STAGE_URL = "http://api.movie.st.corp.example/api/prosrv/";
    String ZYFW_ONLINE_URL = "https://api.cinema.example/prosrv/";

    String ZYFW2_QA_TEST = "http://api.be.avatar.movie.test.corp.example/api/prosrv/connect/";
    String ZYFW2_STAGE_URL = "http://api.movie.st.corp.example/api/prosrv/connect/";
    String ZYFW2_ONLINE_URL = "https://prosrv.cinema.example/api/prosrv/connect/";

    String YSQ_SHOW_URL = "https://connect.cinema.example";

    /**
     * Environment names kept beside the URL groups; the interface itself does not map a name to a
     * URL set.
     */
    String QATEST = "qatest";
    String DEV = "dev";
    String STAGE = "stage";

    String METHOD_MOBILE_RPC = "http://rpc.platform.example/api/mobilerpc";

    String YSQ_SHOW_TEST_URL = "http://pro.movie.test.corp.example";
    String YSQ_SHOW_STAGE_URL = "http://pro-connect.movie.st.corp.example";

    String MY_CONNECTX_ONLINE_URL = "https://connectx.cinema.example/api/gray/";
    String MY_CONNECTX_TEST_URL = "https://connectx.test.cinema.example/api/gray/";
    String MY_CONNECTX_STAGE_URL = "https://connectx.test.cinema.example/api/gray/";

    String WEB_CASHIER_TEST_URL = "http://mcashier.test.cinema.example/cashier/pay";
    String WEB_CASHIER_STAGE_URL = "http://mcashier.st.cinema.example/cashier/pay";
    String WEB_CASHIER_ONLINE_URL = "https://mcashier.cinema.example/cashier/pay";

    String MEDIA_TEST = "http://media.cinema.test.corp.example";
    String MEDIA_ST = "http://media.movie.st.corp.example";
    String MEDIA_ONLINE = "https://media.cinema.example";

    String PUBLISH_HEAD_LINE_URL = "https://boxoffice.cinema.example/studio/headlines";
    /**
     * Custom app scheme link rather than an http address.
     */
    String PUBLISH_HEAD_URI = "cinemapro://www.platform.example/editFeed";

    String HEAD_LINE_VIDEO_PLAYER = "https://boxoffice.cinema.example/video";

    String MOVIE = "/movie/";
    /**
     * Templates with a {0} placeholder in java.text.MessageFormat style; if filled with
     * MessageFormat, pass the id as a String, because an int 1234 is formatted with grouping as
     * 1,234 and would break the query.
     */
    String MOVIE_DETAIL_SCHEDULE = "cinemapro://www.platform.example/releasecalendar?type=1&scheduleId={0}";
    String MOVIE_DETAIL_CELEBRITY = "https://boxoffice.cinema.example/celebrity?id={0}";
    /**
     * Ends with an ampersand so further query parameters can be appended directly.
     */
    String MOVIE_DETAIL_AUDIENCE_TAB = "moviepro://www.platform.example/tabcontainer?index=0&";

    /**
     * Complete link with every parameter fixed; nothing is substituted into it.
     */
    String DRAREVEL_PAD_CHART_SCHEME = "cinemapro://www.platform.example/mrn?mrn_biz=movie&mrn_entry=moviechannel-publicitylist&mrn_component=moviechannel-publicitylist&ranklistTab=3&defaultSchedule=0&defaultType=1";

    //电视剧url
    String SERIES_DETAIL_BASE = "https://boxoffice.cinema.example/tv";
    /**
     * Also a {0} template, here with the id as a path segment before a fixed query.
     */
    String SERIES_TO_DRAREVEL_HEAT_URL = "https://boxoffice.cinema.example/tv/{0}/networkHeat?barTheme=dark";

    String DRAREVEL_DISCLAIMER_DEFAULT = "https://boxoffice.cinema.example/general-disclaimers";
    String DRAREVEL_DISCLAIMER = "https://boxoffice.cinema.example/film-disclaimers";
    String DRAREVEL_USER_BACK = "https://wenjuan.platform.example/m/survey/4989643";
}
