/*
 * Defines the string keys and table names used to label timing and value entries for reports.
 * FieldType holds one tag and derives its start, end and cost keys by appending suffixes, so new
 * FieldType("net_io") yields "net_io_start", "net_io_end" and "net_io_cost". Each nested subclass
 * pairs a TABLENAME with shared FieldType instances whose keys TimeMonitor writes into one report
 * map.
 */
package com.meituan.android.common.locate.platform.babel;

public class CategoryConstant {

    public static final String BABEL_FIELD_START = "_start";
    public static final String BABEL_FIELD_END = "_end";
    public static final String BABEL_FIELD_COST = "_cost";
    public static final String BABEL_FIELD_APPID = "pkgname";
    public static final String BABEL_FIELD_VERSION = "ver";

    /**
     * The key methods concatenate on every call, so they reflect whatever tag holds at that
     * moment. Two instances with equal tags produce the same keys and therefore collide in one
     * map.
     */
    public static class FieldType {
        public FieldType(String tag) {
            this.tag = tag;
        }
        public String tag;

        public String startTag() {
            return tag + BABEL_FIELD_START;
        }
        public String endTag() {
            return tag + BABEL_FIELD_END;
        }
        public String costTag() {
            return tag + BABEL_FIELD_COST;
        }
    }

    /**
     * The constructor gives the stage its own tag, so new InitStage().costTag() is "init_cost".
     * The static fields are plain FieldType objects with their own tags, not InitStage instances.
     */
    public static class InitStage extends FieldType{
        public static final String TABLENAME = "locator_startup_init";

        public InitStage() {
            super("init");
        }

        public static FieldType sAppListPrvd = new FieldType("applistprvd_init");
        public static FieldType sAppAddList = new FieldType("addapplist_do");
        public static FieldType sRadioWifiBlePrvd = new FieldType("wifiradiobleprvd_init");
        public static FieldType sGlobalStorage = new FieldType("globalsp_init");
        public static FieldType sSystemLocate = new FieldType("syslocator_init");
        public static FieldType sMegreStart = new FieldType("megrez_start");

        public static FieldType sTrackRecord = new FieldType("navitrack_init");

        public static FieldType sMegrezInit = new FieldType("megrez_init");
    }

    /**
     * Same pattern as InitStage: its own tag "first", one table name, and shared FieldType tags
     * for that table.
     */
    public static class FirstLocate extends FieldType{
        public FirstLocate() {
            super("first");
        }
        public static final String TABLENAME = "locator_first_locate";
        public static FieldType sGpsLocate = new FieldType("gps_locate");
        public static FieldType sBusinessLocate = new FieldType("bzniz_locate");
        public static FieldType sBusinessInit = new FieldType("bzniz_init");
        public static FieldType sBusinessLoaderInit = new FieldType("bznizloader_init");
    }

    public static class GearLocate extends FieldType{
        public static final String TABLENAME = "locator_startup_locate";
        /**
         * REQID is a ready key with no suffix, unlike the FieldType tags below.
         */
        public static final String REQID = "gears_locate_id";
        public GearLocate() {
            super("gears_locate");
        }
        public static FieldType sCacheLocate = new FieldType("cache_locate");
        public static FieldType sJsonBuild = new FieldType("json_build");
        public static FieldType sNetProcess = new FieldType("net_io");
        public static FieldType sJsonParse = new FieldType("json_parse");
        public static FieldType sCacheTrackUpdate = new FieldType("cachetrack_update");
    }

    public static class FullSpeedLocate extends FieldType{
        public static final String TABLENAME = "locate_startup_perf";
        /**
         * These are complete keys with no suffix added. Only the constructor's "full_speed" tag
         * gets start, end and cost suffixes.
         */
        public static final String LOCATE_INIT_START = "initstart";
        public static final String LOCATE_NET_COST = "initcost";
        public static final String LOCATE_TYPE = "location_type";
        public static final String LOCATE_EXCEPTION = "exception";
        public static final String LOCATE_FIRST_LOCATION = "returnlocation";
        public static final String LOCATE_RESULT = "result";
        public static final String LOCATE_SDK = "sdkver";
        public static final String LOCATE_LOAD_START = "startloadertime";
        public static final String LOCATE_POST_START = "posttasktime";
        public static final String LOCATE_POST_END = "arrivaltime";

        public FullSpeedLocate() {
            super("full_speed");
        }
    }
}
