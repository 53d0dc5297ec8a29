/*
 * Maps a request URL to a short command name. url2Command takes the URL's path and matches the
 * calendar and user-profile paths with regular expressions. It looks up every other path by exact
 * equality in the static pairArrary table of path-to-name pairs. When nothing fits, it returns the
 * path itself.
 */
package com.sankuai.moviepro.model.entities.cat;

import android.net.Uri;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RaptorHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each Pair holds a URL path as first and a command name as second, and url2Command casts both
     * back to String. The lookup compares whole paths, so a new endpoint must be listed with its
     * exact path, version suffix included. Query strings never take part, because only the path is
     * compared. The entries containing (.*) are also covered by url2Command's own regex checks,
     * which run ahead of the table scan.
     */
    public static Pair[] pairArrary = new Pair[]{
            //大盘接口
            new Pair("/promovie/api/box/nationalV2.json", "moviepro_national_box"),
            //分时票房
            new Pair("/api/cinema/minute/boxV2.json", "moviepro_minute_area_box"),
            //大盘 排票接口
            new Pair("/api/mboxapi/show/seatRankDate.json", "moviepro_horizon_seat_rank"),
            //大盘 上座率接口
            new Pair("/api/mboxapi/show/getShowRateByDate.json", "moviepro_horizon_show_rate"),
            //大盘 排片 排票 排片-排票 接口
            new Pair("/api/mboxapi/seat/seatRank.json", "moviepro_seat_rank"),
            new Pair("/api/mboxapi/show/showRank.json", "moviepro_show_rank"),
            new Pair("/api/mboxapi/rank/topMovie.json", "moviepro_top_city_movie"),
            //排片证 //排票证 //上座率排名 3个
            new Pair("/api/mboxapi/show/rate/movieCityRank.json", "moviepro_city_show_key"),
            new Pair("/api/mboxapi/show/rate/cinema/rank.json", "moviepro_city_show_cinema"),
            new Pair("/api/mboxapi/seat/rate/movieCityRank.json", "moviepro_city_seat_key"),
            new Pair("/api/mboxapi/seat/rate/cinema/rank.json", "moviepro_city_seat_cinema"),
            new Pair("/api/mboxapi/attend/rate/rank.json", "moviepro_attend_rank"),
            //关注
            //添加关注
            new Pair("/api/cinema/focus/list.json", "moviepro_focus_cinema"),
            new Pair("/api/cinema/focus.json", "moviepro_focus_manage"),
            new Pair("/api/ncinema/list/updateTop.json", "moviepro_update_top"),
            //场影指
            new Pair("/api/ncinema/cinemaBox/realTimeV2.json", "moviepro_csy_cinema"),
            new Pair("/api/ncinema/shadowBox/filter/listV4.json", "moviepro_csy_shadow"),
            new Pair("/api/ncinema/yxBox/filter/listV4.json", "moviepro_csy_yx"),
            //预估票房
            new Pair("/api/movie/prediction/dailyBox.json", "moviepro_prediction_dailybox"),
            //大盘-榜单
            new Pair("/api/mboxapi/yearlyBox/list.json", "moviepro_board_yearall"),
            new Pair("/api/mboxapi/dailyBox/list.json", "moviepro_board_daily"),
            new Pair("/promovie/api/presell/box/list.json", "moviepro_board_presell"),
            new Pair("/api/mboxapi/market/rank/list.json", "moviepro_board_market"),
            //tab榜单对应更新
            new Pair("/api/marketing/heatRank/list.json", "moviepro_heat_board"),

            //AAA榜单
            new Pair("/api/marketing/celebrity/rank/occupyScreen.json", "moviepro_celebrityboard_occupyscreen"),
            new Pair("/api/marketing/celebrity/rank/soar.json", "moviepro_celebrityboard_rank"),
            //素材库
            new Pair("/vista/api/document/movieSearch.json", "moviepro_library_movie"),
            new Pair("/vista/api/document/celebrity.json", "moviepro_library_celebrity"),
            new Pair("/vista/api/document/company.json", "moviepro_library_company"),
            new Pair("/vista/api/document/series.json", "moviepro_library_series"),
            new Pair("/vista/api/document/variety.json", "moviepro_library_variety"),
            new Pair("/vista/api/document/netMovie.json", "moviepro_library_net_movie"),
            //welcome 广告位
            new Pair("/api/position/detail", "moviepro_wel_advert"),
            //资讯推荐-最新数量
            new Pair("/api/feed/channel/recommend/newCount.json", "moviepro_recommand_count"),
            //详情 5个
            new Pair("/api/movie/detail/headerInfoV8.json", "moviepro_md_header"),
            new Pair("/api/movie/detail/midEntrance.json", "moviepro_md_mid"),
            new Pair("/api/movie/detail/detailV4.json", "moviepro_md_bottom"),
            new Pair("/api/movie/detail/wantChart.json", "moviepro_md_want"),
            new Pair("/api/movie/detail/realtimeV2.json", "moviepro_md_real_box"),

            new Pair("/api/series/detail/headerInfoV6.json", "moviepro_sd_header"),
            new Pair("/api/series/detail/midpartV2.json", "moviepro_sd_mid"),
            new Pair("/api/series/detail/bottom.json", "moviepro_sd_bottom"),

            //头部榜单
            new Pair("/api/series/myhot/rank/listV1.json", "moviepro_myhot_rank"),

            new Pair("/api/marketing/douyin/movie/rank.json", "moviepro_douyin"),

            new Pair("/persona/api/movie/schedule/wishNum.json", "moviepro_scheule_wishnum"),
            new Pair("/api/movie/global/weekendV2.json", "moviepro_global_week"),
            new Pair("/api/movie/global/boxOfficeV2.json", "moviepro_global_box"),
            new Pair("/api/probasics/config/movie/heatRankTabs", "moviepro_probasics_config"),

            new Pair("/api/marketing/schedule/allSchedule.json", "moviepro_schedule_all"),
            new Pair("/promarketing/api/schedule/headline.json", "moviepro_schedule_headline"),
            new Pair("/promovie/api/presell/list.json", "moviepro_schedule_presell"),
            new Pair("/promarketing/api/schedule/marketing.json", "moviepro_schedule_mark"),

            new Pair("/mmdb/movie/calendar/(.*)/count/list.json", "moviepro_calendar_date_area"),
            new Pair("/mmdb/movie/calendar/(.*)/around/list.json", "moviepro_calendar_movie"),

            new Pair("/api/feed/channel/channels/listv5.json", "moviepro_feed_list"),
            //me 我的界面
            new Pair("/api/workbench/userV1.json", "moviepro_mine_page"),
            new Pair("/api/feed/follow/myfollowees.json", "moviepro_myfollows"),
            new Pair("/prosrv/celebrity/profile/simple.json", "moviepro_profile_simple"),
            new Pair("/api/user/(.*).json", "moviepro_profile_detail"),
            new Pair("/api/feed/follow/timelinev3.json", "moviepro_myfeed"),
            new Pair("/api/message/msgList.json", "moviepro_msg_list"),
            new Pair("/api/cinema/cinemaBox/favRealTime.json", "moviepro_favcinema_real"),
            new Pair("/api/feed/news/list.json", "moviepro_news_feed"),

            //site nethot 网剧网综
            new Pair("/api/series/detail/myhot/realtime.json", "moviepro_series_myhot_real"),
            new Pair("/api/vista/search/guidance.json", "moviepro_search_guide"),
            new Pair("/api/vista/search/result.json", "moviepro_search_result"),
            new Pair("/api/movie/detail/preSalePerformanceV2.json", "moviepro_detail_presale"),

            //影院相关
            new Pair("/api/cinema/session/coming.json", "moviepro_session_movie_coming"),
            new Pair("/api/cinema/session/movie/list.json", "moviepro_session_movie_list"),
            new Pair("/api/cinema/session/list.json", "moviepro_session_cinema_list"),
            new Pair("/api/cinema/session/notify/query.json", "moviepro_session_query"),

            new Pair("/api/ncinema/cinemaBox/filter/listV4.json", "moviepro_cinema_list"),

            new Pair("/api/series/nethot/calendar/movie/list.json", "moviepro_wb_calendar_list"),
            new Pair("/api/series/nethot/calendar/movie/count.json", "moviepro_wb_calendar_count"),

            new Pair("/api/workbench/schedulecompare/manage/calendarData.json", "moviepro_schedule_query_movie"),
            new Pair("/api/workbench/schedulecompare/manage/searchMovie.json", "moviepro_schedule_search_movie"),
            new Pair("/api/workbench/schedulecompare/manage/saveCompareMovie.json", "moviepro_schedule_save_movie"),
            new Pair("/api/series/detail/headerInfoV7.json", "moviepro_wb_header_info"),

            new Pair("/api/movie/detail/movieHotSearch/realTimeList.json", "moviepro_hot_search_real"),
            new Pair("/api/movie/detail/movieHotSearch/hotSearchInfo.json", "moviepro_hot_search_summary"),
    };

    static public String url2Command(String url) {
        // When PatchProxy supports a replacement for this static method (null stands in for the
        // absent instance), its dispatched result is returned and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 1596998)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 1596998);
        }
        // 带路径参数的接口按正则匹配，其余按路径精确查表
        String path_ = Uri.parse(url).getPath();
        // Paths that contain the calendar prefix never reach the table scan; if neither calendar
        // pattern fits, they fall through to the final return unchanged.
        if (path_.contains("/mmdb/movie/calendar")) {
            // String.matches must match the whole path, and (.*) spans any text including slashes,
            // so /mmdb/movie/calendar/2/count/list.json yields moviepro_calendar_date_area.
            if (path_.matches("/mmdb/movie/calendar/(.*)/count/list.json")) {
                return "moviepro_calendar_date_area";
            }
            if (path_.matches("/mmdb/movie/calendar/(.*)/around/list.json")) {
                return "moviepro_calendar_movie";
            }
        } else {
            // This is checked before the table, so any path of the form /api/user/... ending in a
            // character plus json maps here; because (.*) crosses slashes, /api/user/a/b.json
            // matches as well.
            if (path_.matches("/api/user/(.*).json")) {
                return "moviepro_profile_detail";
            }
            // Linear scan in array order; the first pair whose path equals path_ wins, so an
            // earlier duplicate path would hide a later one.
            for (Pair pair : pairArrary) {
                if (((String) pair.first).equals(path_)) {
                    return (String) pair.second;
                }
            }
        }
        // Unknown paths come back as they are, so /api/other.json returns /api/other.json rather
        // than null.
        return path_;
    }
}
