/*
 * Looks up cell towers and Wi‑Fi access points in binary tables kept in an "offline" folder under
 * the app's files directory, so a position can be found without network access. Each table has a
 * 4-byte head, a version byte, an 8-byte training time, fixed 16-byte records sorted by key, and a
 * 4-byte tail. The two getOfflineLocation overloads binary-search those records, and getLocation
 * turns a matched record into a Location. getOfflineResult chooses tables by the geohash of a
 * given coordinate, while getOfflineUserResult reads fixed per-user tables. Both pass every hit,
 * with its signal level and the table's training time, to a FullyConnetedComponent and return what
 * its doGetPos yields.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.provider.CellInfo;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * One shared instance holds the Context used to find the table directory; the start location is
 * static and held apart from that instance.
 */
public class OfflineSeek {

    /**
     * The trailing space keeps the tag apart from the message appended to it in every log call.
     */
    public static final String TAG = "OfflineSeek ";
    public Context context;


    public static OfflineSeek instance = null;

    /**
     * Synchronized, so concurrent first calls still build one instance. Only the first caller's
     * context is kept; contexts passed on later calls are ignored.
     */
    public synchronized static OfflineSeek getInstance(Context context) {

        if (instance == null) {
            instance = new OfflineSeek(context);
        }
        return instance;
    }

    /**
     * True only while getOfflineUserResult is running. It is volatile and is also read and written
     * through synchronized accessors.
     */
    public volatile boolean userOfflineSeeking;

    public OfflineSeek(Context context) {
        userOfflineSeeking = false;
        this.context = context;
    }

    /**
     * Returns null when no table matches, when doGetPos fails, or on any Throwable. Both lists
     * must be non-null here: a null list throws inside the outer try, and the method then returns
     * null.
     */
    public Location getOfflineResult(List<CellInfo> cellInfos, List<ScanResult> wifiInfos, double lat, double lng) {
        Location retLocation = null;
        LogUtils.d(TAG + "enter getOfflineResult");

        try {
            // Cell tables are keyed by the 6-character geohash and Wi‑Fi tables by the finer
            // 7-character one, so Wi‑Fi lookups read a smaller area file.
            String geoHashStr6 = Geohash.from(lat, lng, 6).toBase32String();
            String geoHashStr7 = Geohash.from(lat, lng, 7).toBase32String();
            String wifiFielpath = context.getFilesDir().getAbsolutePath() + "/offline" + "/" + geoHashStr7 + ".wifi" +
                    ".bin";
            FullyConnetedComponent fullyConnetedComponent = new FullyConnetedComponent();
            String filepath = context.getFilesDir().getAbsolutePath() + "/offline";
            File file = new File(filepath);
            // The directory listing is only logged. listFiles gives null if the folder is missing,
            // which the check below tolerates.
            File[] lists = file.listFiles();
            StringBuilder sb = new StringBuilder();
            if (lists != null) {
                for (File fl : lists) {
                    sb.append(fl.getName()).append("\n");
                }
                LogUtils.d(TAG + "current file: " + sb.toString());
            }

            for (CellInfo cellInfo : cellInfos) {
                String radio_type = cellInfo.radio_type;
                String filePath = context.getFilesDir().getAbsolutePath() + "/offline" + "/" + geoHashStr6 + "." +
                        radio_type + ".bin";
                Location location = getOfflineLocation(cellInfo, filePath);
                if (location != null) {
                    // Each hit is passed as "lat|lng|accuracy|1|trainTime" with kind 1 for cell
                    // and 0 for Wi‑Fi, weighted by the signal strength. getTrainTime reopens the
                    // same file for every hit, and it yields an empty string if that read fails.
                    fullyConnetedComponent.addPoint(1, location.getLatitude() + "|" + location.getLongitude()
                            + "|" + location.getAccuracy() + "|1|" + getTrainTime(filePath), (int) cellInfo.rss);
                    LogUtils.d(TAG + "add cell location");
                }
            }

            // The counter counts scan entries examined, not matches, so at most 50 lookups are
            // made however many of them hit.
            int wifiNum = 0;
            for (ScanResult wifiInfo : wifiInfos) {
                if (wifiNum == 50) {
                    break;
                }
                //only seek the first 50 wifi results
                Location location = getOfflineLocation(wifiInfo, wifiFielpath);
                if (location != null) {
                    fullyConnetedComponent.addPoint(0, location.getLatitude() + "|" + location.getLongitude()
                            + "|" + location.getAccuracy() + "|1|" + getTrainTime(wifiFielpath), wifiInfo.level);
                    LogUtils.d(TAG + "add wifi location");
                }
                ++wifiNum;
            }
            try {
                // If doGetPos returns null, setTime throws, the inner catch logs it, and the
                // method falls through to return null.
                retLocation = fullyConnetedComponent.doGetPos();
                // Table records carry no fix time, so the result is stamped with the current time.
                retLocation.setTime(System.currentTimeMillis());
                LogUtils.d(TAG + "doGetPos: " + retLocation.getLongitude() + " " + retLocation.getLatitude());
                OfflineLogUtils.getInstance(context).d(retLocation);
                return retLocation;
            } catch (Exception e) {
                LogUtils.d(TAG + "doGetPos failed: " + e.getMessage());
            }
        } catch (Throwable e1) {
            // Catches Throwable, not just Exception, so errors such as a null list also end in a
            // null result instead of propagating.
            LogUtils.d(TAG + "getOfflineResult " + e1.getMessage());
        }
        return null;
    }

    /**
     * Shared across all instances. It is written and read only through the synchronized static
     * methods below.
     */
    public static MtLocation offlineStartLocation = null;

    /**
     * A location that fails locCorrect is ignored, so the previous start location stays in place.
     */
    public static synchronized void updateOfflineStartLocation(Location location) {
        if (LocationUtils.locCorrect(location)) {
            offlineStartLocation = new MtLocation(location);
        }
    }

    public static synchronized MtLocation getOfflineStartLocation() {
        return offlineStartLocation;
    }


    public synchronized boolean isUserOfflineSeeking() {
        return userOfflineSeeking;
    }

    /**
     * Private, so the flag changes only inside getOfflineUserResult.
     */
    private synchronized void setUserOfflineSeeking(boolean userOfflineSeeking) {
        this.userOfflineSeeking = userOfflineSeeking;
    }

    /**
     * Same flow as getOfflineResult, but it reads the fixed "user" tables instead of geohash-named
     * ones. It tolerates null lists and returns an MtLocation, or null on any failure.
     */
    public MtLocation getOfflineUserResult(List<CellInfo> cellInfos, List<ScanResult> wifiInfos) {

        MtLocation mtLocation = null;
        LogUtils.d(TAG + "enter getOfflineUserResult");
        // The flag is raised before any lookup. It is cleared on success and in the catch, so it
        // does not stay true after the call returns.
        setUserOfflineSeeking(true);
        try {
            FullyConnetedComponent fullyConnetedComponent = new FullyConnetedComponent();

            if (cellInfos != null) {
                for (CellInfo cellInfo : cellInfos) {
                    String radio_type = cellInfo.radio_type;
                    // The user table path does not depend on position, so every cell of a given
                    // radio type is searched in the same file.
                    String filePath = context.getFilesDir().getAbsolutePath() + "/offline" + "/user" + "." +
                            radio_type + ".bin";
                    Location location = getOfflineLocation(cellInfo, filePath);
                    if (location != null) {
                        fullyConnetedComponent.addPoint(1, location.getLatitude() + "|" + location.getLongitude()
                                + "|" + location.getAccuracy() + "|1|" + getTrainTime(filePath), (int) cellInfo.rss);
                        LogUtils.d(TAG + "add cell location");
                    }
                }
            }

            if (wifiInfos != null) {
                String wifiFielpath = context.getFilesDir().getAbsolutePath() + "/offline" + "/user" + ".wifi" +
                        ".bin";
                int wifiNum = 0;
                for (ScanResult wifiInfo : wifiInfos) {
                    if (wifiNum == 50) {
                        break;
                    }
                    //only seek the first 50 wifi results
                    Location location = getOfflineLocation(wifiInfo, wifiFielpath);
                    if (location != null) {
                        fullyConnetedComponent.addPoint(0, location.getLatitude() + "|" + location.getLongitude()
                                + "|" + location.getAccuracy() + "|1|" + getTrainTime(wifiFielpath), wifiInfo.level);
                        LogUtils.d(TAG + "add wifi location");
                    }
                    ++wifiNum;
                }
            }
            // A null result makes setTime throw. The catch below then clears the flag and the
            // method returns null.
            Location retLocation = fullyConnetedComponent.doGetPos();
            retLocation.setTime(System.currentTimeMillis());
            Bundle bundle = retLocation.getExtras();
            // getExtras can be null on a fresh Location, so a Bundle is attached before the "from"
            // tag is written.
            if (bundle == null) {
                retLocation.setExtras(new Bundle());
            }
            retLocation.getExtras().putString("from", "offlineUser");
            LogUtils.d(TAG + "doGetPos: " + retLocation.getLongitude() + " " + retLocation.getLatitude());
            Alog.w("offlineUser", OfflineLogUtils.getInstance(context).getContent(retLocation).toString());
            setUserOfflineSeeking(false);
            // The tagged Location is wrapped with a second argument of 0; the meaning of that
            // value lies in MtLocation.
            mtLocation = new MtLocation(retLocation, 0);

        } catch (Throwable e1) {
            LogUtils.d(TAG + "getOfflineResult " + e1.getMessage());
            setUserOfflineSeeking(false);
        }

        return mtLocation;
    }

    /**
     * Offline bin file layout:
     * <p>
     * head | version | training time | records sorted by key, fixed length each | tail
     */


    public static final int MAX_CELL_SEEK_TIMES = 1000;
    /**
     * Caps probes per binary search. 26 Wi‑Fi probes are enough to halve a range of about 2^26
     * (roughly 67 million) records, while cell searches are allowed up to 1000 probes.
     */
    public static final int MAX_SEEK_TIMES = 26;
    /**
     * Returns the decoded location of the record whose key equals the cell's identifiers. It
     * returns null on an empty or misaligned file, on no match, or on any I/O error.
     */
    private Location getOfflineLocation(CellInfo cellInfo, String filePath) {

        Location retLoc = null;
        RandomAccessFile mRAF = null;
        try {
            mRAF = new RandomAccessFile(filePath, "r");

            // An empty table gives null at once. The alignment check below would reject it anyway,
            // since 0 − 4 − 13 = −17 and −17 % 16 is −1.
            if (mRAF.length() == 0) {
                LogUtils.d(TAG + "getOfflineLocation file length is 0 " + filePath);
                return null;
            }
            LogUtils.d(TAG + " getOfflineLocation file: " + filePath);
            LogUtils.d(TAG + " cellInfo : "
                    + cellInfo.radio_type + " lac:" + cellInfo.lac + " cid:" + cellInfo.cid
                    + " sid:" + cellInfo.sid + " nid:" + cellInfo.nid + " bid:" + cellInfo.bid);

            // Records occupy the bytes from minPos up to maxPos. For example, a 65-byte file gives
            // maxPos 61 and minPos 13, which is 48 bytes, or 3 records.
            long maxPos = mRAF.length() - TAIL_LENGTH;
            long minPos = HEAD_LENGTH + VERSION_LENGTH + TIMESTAMP_LENGTH;

            if ("gsm".equals(cellInfo.radio_type)) {
            }
            // The same check guards CDMA tables, because GSM_BODY_LENGTH and CDMA_BODY_LENGTH are
            // both 16.
            if ((maxPos - minPos) % GSM_BODY_LENGTH != 0) {
                LogUtils.d(TAG + "cell bin content error: " + filePath);
                return null;
            }

            int offset = (HEAD_LENGTH + VERSION_LENGTH + TIMESTAMP_LENGTH);

            // Any radio type other than "gsm" is searched with the CDMA key layout.
            if ("gsm".equals(cellInfo.radio_type)) {
                retLoc = startGsmSeek(cellInfo, offset, maxPos, mRAF, GSM_BODY_LENGTH);
            } else {
                //cdma
                retLoc = startCdmaSeek(cellInfo, offset, maxPos, mRAF, CDMA_BODY_LENGTH);
            }
        } catch (Exception e) {
            LogUtils.d("getOfflineLocation cellInfo exception: " + e.getMessage());
        } finally {
            // The file is opened per lookup and closed in finally, so early returns and exceptions
            // also release it.
            closeQuietly(mRAF);
        }

        return retLoc;

    }

    /**
     * Binary-searches a Wi‑Fi table for the scan's BSSID. There is no explicit empty-file check: a
     * 0-byte file gives −4 − 13 = −17, which fails the alignment test and returns null.
     */
    private Location getOfflineLocation(ScanResult wifiInfo, String filePath) {

        Location retLoc = null;
        RandomAccessFile mRAF = null;
        try {

            mRAF = new RandomAccessFile(filePath, "r");

            long beginPos = HEAD_LENGTH + VERSION_LENGTH + TIMESTAMP_LENGTH;
            long maxPos = mRAF.length() - TAIL_LENGTH;
            if ((maxPos - beginPos) % WIFI_BODY_LENGTH != 0) {
                LogUtils.d(TAG + "wifi bin content error: " + filePath);
                return null;
            }

            LogUtils.d(TAG + "getOfflineLocation file: " + filePath);

            long start = beginPos;
            long end = maxPos;
            int count = 0;

            byte[] fromContent = new byte[WIFI_BODY_LENGTH];

            while (start <= end) {
                ++count;
                if (count > MAX_SEEK_TIMES) {
                    LogUtils.d(TAG + "wifi seek over times");
                    break;
                }
                // The midpoint is a whole number of records past start, so reads stay on record
                // boundaries. For start 13 and end 77, (64 / 16) / 2 = 2 records, so pos = 45.
                long pos = start + (((end - start) / WIFI_BODY_LENGTH) / 2) * WIFI_BODY_LENGTH;
                mRAF.seek(pos);
                mRAF.readFully(fromContent);
                //compare mac
                byte[] macBa = new byte[MAC_LENGTH];
                System.arraycopy(fromContent, 0, macBa, 0, MAC_LENGTH);
                // The first 6 bytes of a record are the MAC. They are formatted with colons and
                // the colons are stripped, which leaves 12 hex digits.
                String macStr = LocationUtils.getMacFrom6Ba(macBa).replace(":", "");

                // A null BSSID throws here. The catch below then turns it into a null result.
                String targetMac = wifiInfo.BSSID.replace(":", "");
                // A 48-bit MAC fits in a long as a positive value, so numeric comparison follows
                // the table's key order.
                long macValue = Long.valueOf(macStr, 16);
                long targetMacValue = Long.valueOf(targetMac, 16);

                if (targetMacValue == macValue) {
                    retLoc = getLocation(fromContent, "wifi");
                    break;
                } else if (targetMacValue < macValue) {
                    // The probed record has been ruled out, so the range shrinks by one record
                    // past it on the side that cannot hold the target.
                    end = pos - WIFI_BODY_LENGTH;
                } else {
                    start = pos + WIFI_BODY_LENGTH;
                }
            }

        } catch (Exception e) {
            LogUtils.d("getOfflineLocation wifiInfo exception: " + e.getMessage());
        } finally {
            closeQuietly(mRAF);
        }

        return retLoc;
    }

    /**
     * Records are ordered by sid, then nid, then bid, each a 2-byte field at offsets 0, 2 and 4.
     * Each level that differs decides which half to keep.
     */
    private Location startCdmaSeek(CellInfo cellInfo, long start, long end, RandomAccessFile mRAF, int body_length) throws IOException {

        int count = 0;
        byte[] fromContent = new byte[body_length];

        while (start <= end) {
            ++count;
            if (count > MAX_CELL_SEEK_TIMES) {
                LogUtils.d(TAG + "cdma seek over times");
                break;
            }
            long pos = start + (((end - start) / body_length) / 2) * body_length;
            mRAF.seek(pos);
            mRAF.readFully(fromContent);

            //compare sid, nid and bid
            byte[] ba = new byte[2];
            System.arraycopy(fromContent, 0, ba, 0, 2);
            int tmp = LocationUtils.getShortFrom2Ba(ba);
            // The mask reads the 2-byte field as unsigned, so, for example, bytes 0xFF 0xFE become
            // 65534 instead of −2.
            int sid = (0xFFFF & tmp);

            if (cellInfo.sid == sid) {
                byte[] ba1 = new byte[2];
                System.arraycopy(fromContent, 2, ba1, 0, 2);
                int tmp1 = LocationUtils.getShortFrom2Ba(ba1);
                int nid = (0xFFFF & tmp1);

                if (cellInfo.nid == nid) {
                    byte[] ba2 = new byte[2];
                    System.arraycopy(fromContent, 4, ba2, 0, 2);
                    int tmp2 = LocationUtils.getShortFrom2Ba(ba2);
                    int bid = (0xFFFF & tmp2);
                    if (cellInfo.bid == bid) {
                        return getLocation(fromContent, "cdma");
                    } else if (cellInfo.bid < bid) {
                        end = pos - body_length;
                    } else {
                        start = pos + body_length;
                    }

                } else { //nid check failed
                    if (cellInfo.nid < nid) {
                        end = pos - body_length;
                    } else {
                        start = pos + body_length;
                    }
                }
            } else {
                //sid check failed
                if (cellInfo.sid < sid) {
                    end = pos - body_length;
                } else {
                    start = pos + body_length;
                }
            }
        }
        return null;
    }

    /**
     * Records are ordered by the 2-byte lac at offset 0 and then by the 4-byte cid at offset 2.
     */
    private Location startGsmSeek(CellInfo cellInfo, long start, long end, RandomAccessFile mRAF, int body_length) throws IOException {

        int count = 0;
        byte[] fromContent = new byte[body_length];

        while (start <= end) {
            ++count;
            if (count > MAX_CELL_SEEK_TIMES) {
                LogUtils.d(TAG + "gsm seek over times");
                break;
            }
            long pos = start + (((end - start) / body_length) / 2) * body_length;
            mRAF.seek(pos);
            mRAF.readFully(fromContent);

            //compare lac and cid
            byte[] ba = new byte[2];
            System.arraycopy(fromContent, 0, ba, 0, 2);

            int tmp = LocationUtils.getShortFrom2Ba(ba);
            int lac = (0xFFFF & tmp);

            if (cellInfo.lac == lac) {
                LogUtils.d(TAG + "targetLac = currlac " + lac);
                byte[] ba1 = new byte[4];
                System.arraycopy(fromContent, 2, ba1, 0, 4);
                // The cid is compared as a signed int, unlike lac, which is masked to an unsigned
                // value.
                int cid = LocationUtils.getIntFrom4Ba(ba1);
                if (cellInfo.cid == cid) {
                    LogUtils.d(TAG + "targetCid = currcid " + cid);
                    return getLocation(fromContent, "gsm");

                } else if (cellInfo.cid < cid) {
                    end = pos - body_length;
                } else {
                    start = pos + body_length;
                }

            } else {
                if (cellInfo.lac < lac) {
                    end = pos - body_length;
                } else {
                    start = pos + body_length;
                }
            }
        }

        return null;
    }

    public static final int HEAD_LENGTH = 4;
    public static final int VERSION_LENGTH = 1;
    public static final int TIMESTAMP_LENGTH = 8;
    public static final int TAIL_LENGTH = 4;
    public static final int CDMA_BODY_LENGTH = 16;
    public static final int GSM_BODY_LENGTH = 16;
    public static final int WIFI_BODY_LENGTH = 16;
    public static final int MAC_LENGTH = 6;
    public static final int LAT_LENGTH = 4;
    public static final int LON_LENGTH = 4;
    public static final int RADIUS_LENGTH = 2;
    public static final int LAC_LENGTH = 2;
    public static final int CID_LENGTH = 4;
    public static final int NID_LENGTH = 2;
    public static final int SID_LENGTH = 2;
    public static final int BID_LENGTH = 2;

    /**
     * Every record type keeps latitude at offset 6, longitude at 10 and a 2-byte radius at 14,
     * which fills the 16-byte record. Both branches therefore read the same bytes.
     */
    private Location getLocation(byte[] fromContent, String type) {

        LogUtils.d(TAG + "enter getLocation");
        byte[] lat = null;
        byte[] lon = null;
        byte[] rad = null;

        if ("wifi".equals(type)) {
            lat = new byte[LAT_LENGTH];
            lon = new byte[LON_LENGTH];
            rad = new byte[RADIUS_LENGTH];

            System.arraycopy(fromContent, 6, lat, 0, LAT_LENGTH);
            System.arraycopy(fromContent, 10, lon, 0, LON_LENGTH);
            System.arraycopy(fromContent, 14, rad, 0, RADIUS_LENGTH);

        } else {
            lat = new byte[LAT_LENGTH];
            lon = new byte[LON_LENGTH];
            rad = new byte[RADIUS_LENGTH];

            System.arraycopy(fromContent, 6, lat, 0, LAT_LENGTH);
            System.arraycopy(fromContent, 10, lon, 0, LON_LENGTH);
            System.arraycopy(fromContent, 14, rad, 0, RADIUS_LENGTH);
        }

        Location location = new Location("gears");

        // The radius is read as a signed short and used directly as accuracy.
        short shortRadius = LocationUtils.getShortFrom2Ba(rad);
        location.setAccuracy(shortRadius);

        double[] gcj02doublelatlng = new double[2];
        int intlat = LocationUtils.getIntFrom4Ba(lat);
        int intlon = LocationUtils.getIntFrom4Ba(lon);

        // Stored coordinates are scaled integers. For example, 48,000,000 / 1.2E6 = 40.0 degrees.
        gcj02doublelatlng[0] = intlat / 1.2E6d;
        gcj02doublelatlng[1] = intlon / 1.2E6d;
        //convert gps to gcj02
        gcj02doublelatlng = LocationUtils.gps2Mars(gcj02doublelatlng);

        location.setLatitude(gcj02doublelatlng[0]);
        location.setLongitude(gcj02doublelatlng[1]);

        Bundle bundle = new Bundle();
        // The unconverted coordinates are kept in the extras under gpslat and gpslng next to the
        // converted ones.
        bundle.putDouble("gpslat", intlat / 1.2E6d);
        bundle.putDouble("gpslng", intlon / 1.2E6d);
        LogUtils.d("SystemLocator geoHashStr7: " + Geohash.from(gcj02doublelatlng[0], gcj02doublelatlng[1], 7).toBase32String()
                + " lat:" + gcj02doublelatlng[0] + "lng:" + gcj02doublelatlng[1]);
        //add address
        LocationUtils.GeoCoderInfo geoCoderInfo = LocationUtils.getReGeoInfo(location);
        // If reverse geocoding gives null, the extras hold only the raw coordinates.
        if (geoCoderInfo != null) {
            // An exception while filling address fields leaves the keys already written, and the
            // coordinates are still returned.
            try {
                bundle.putString("address", geoCoderInfo.getFullInfo());
                bundle.putString("country", geoCoderInfo.getCountry());
                bundle.putString("province", geoCoderInfo.getProvince());
                bundle.putString("city", geoCoderInfo.getCity());
                bundle.putString("district", geoCoderInfo.getDistrict());

                LogUtils.d("SystemLocator load address is: ");
                LogUtils.d(TAG + "regeo info: " + geoCoderInfo.getFullInfo());
            } catch (Exception e) {
                LogUtils.d(TAG + "put regeo info exception: " + e.getMessage());
            }
        }

        location.setExtras(bundle);

        LogUtils.d(TAG + "getLocation: " + type);
        return location;
    }

    /**
     * Reads the 8-byte training time that follows the head and version byte. It returns the value
     * as a decimal string, or an empty string if the file can't be opened or read.
     */
    public static String getTrainTime(String filepath) {
        String traintime = "";
        RandomAccessFile mRAF = null;
        try {
            mRAF = new RandomAccessFile(filepath, "r");
            long offset = 0;
            // The offset is 4 + 1 = 5, so the timestamp covers bytes 5 through 12, just before the
            // first record at 13.
            offset = VERSION_LENGTH + HEAD_LENGTH;
            mRAF.seek(offset);
            byte[] time = new byte[TIMESTAMP_LENGTH];
            mRAF.readFully(time);
            long longtime = LocationUtils.getLongFrom8Ba(time);
            LogUtils.d(TAG + "getTrainTime: " + longtime + filepath);
            traintime = Long.toString(longtime);

        } catch (Exception e) {
            LogUtils.d(TAG + "getFileTrainTime exception: " + e.getMessage());
        } finally {
            closeQuietly(mRAF);
        }
        return traintime;
    }

    /**
     * Close failures are swallowed so they can't hide a result or exception from the lookup that
     * used the file.
     */
    private static void closeQuietly(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        }
    }

}
