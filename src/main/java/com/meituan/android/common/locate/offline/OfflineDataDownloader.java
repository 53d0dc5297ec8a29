/*
 * Fetches offline positioning data for the area around a location fix and keeps it as binary files
 * in the app's private "offline" directory. onLocationGot turns the fix's gpslat/gpslng extras
 * into a 6-character geohash for the caller's cell type and a 7-character one for wifi.
 * downloadOfflineData counts how often each geohash is seen and sends the most-hit ones to
 * downloadByClient. That method applies a daily byte budget, a 5-minute gap and a wifi-only rule,
 * all kept in SharedPreferences, then requests the cell and its eight neighbours through post on a
 * pool thread. post hands a successful response body to writeBinToFile, which writes the file and
 * then checks its head and tail markers.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.LocateSdkVersionProvider;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * One instance is normally reached through getInstance; the hit-count maps live on the instance,
 * while the preferences holding the download state are static and shared.
 */
public class OfflineDataDownloader {

    public static final String TAG = "OfflineDataDownloader ";

    /**
     * checkFileComplete accepts a file only when its first four bytes, decoded by
     * LocationUtils.getIntFrom4Ba, equal this value and its last four decode to Integer.MAX_VALUE.
     */
    public static final int CHECK_HEAD_RESULT = 10440;

    /**
     * Minimum time in milliseconds (5 minutes) between download batches, measured from the
     * "lastDownTime" preference.
     */
    public static final long MIN_DOWNLOAD_GAP = 300000;

    /**
     * Daily cap of 2 MiB on the "DownloadedData" byte counter; once it is reached,
     * downloadByClient starts no batch until the day changes and the counter is reset.
     */
    public static final long DOWNLOAD_DATA_LIMIT = 2097152;

    /**
     * Cap of 10 MiB on the summed size of every file under the offline directory; at or above it,
     * writeBinToFile discards newly downloaded data.
     */
    public static final long STORAGE_DATA_LIMIT = 10485760;

    /**
     * The "offline" preferences file, holding the keys lastDownTime and DownloadedData; each
     * constructor call with a non-null context reassigns it.
     */
    public static SharedPreferences preferences;

    public static OfflineDataDownloader instance;

    /**
     * Ends with "?" so post can append query parameters directly.
     */
    public String Url = "https://locate-api.example/locate/v2/sdk/station?";

    public Context context;

    public HttpClient httpClient;

    /**
     * Hit counts keyed by geohash: cellMap holds 6-character geohashes for the cell type and
     * wifiMap 7-character ones. The shown code only adds or increments entries and never removes
     * them.
     */
    public HashMap<String, Integer> cellMap = new HashMap<>();

    public HashMap<String, Integer> wifiMap = new HashMap<>();

    /**
     * Synchronized so concurrent first calls create a single instance; later calls ignore their
     * arguments and return the existing one.
     */
    public static synchronized OfflineDataDownloader getInstance(Context context, HttpClient httpClient) {
        if(instance == null) {
            instance = new OfflineDataDownloader(context, httpClient);
        }
        return instance;
    }

    /**
     * A null context returns early, leaving the instance fields unset and the shared preferences
     * as they were.
     */
    public OfflineDataDownloader(Context context, HttpClient httpClient) {
        if(context == null) {
            LogUtils.d(TAG + "context is null");
            return;
        }
        this.context = context;
        this.httpClient = httpClient;
        preferences = context.getSharedPreferences("offline", Context.MODE_PRIVATE);
    }

    /**
     * The first sighting of a geohash only records a count of 1 and downloads nothing. Later
     * sightings increment the count, rank all entries by count and pass the top three to
     * downloadByClient. Because downloadByClient stores lastDownTime once it passes its checks,
     * the remaining keys in the same loop fail the 5-minute gap. As a result, at most the
     * top-ranked key starts a batch per call.
     */
    private void downloadOfflineData(String type, String geoHash, HashMap<String, Integer> map) {
        LogUtils.d(TAG + "downloadOfflineData");
        if(map.containsKey(geoHash)) {
            LogUtils.d(TAG + "containsKey: " + geoHash);
            int curHit = map.get(geoHash).intValue() + 1;
            map.put(geoHash, curHit);
            LogUtils.d(TAG + "geohash: " + geoHash + " hit times: " + curHit);
            LinkedHashMap<String, Integer> sortedMap = sortMapByValue(map);
            int count = 0;
            Iterator iter = sortedMap.keySet().iterator();
            while (iter.hasNext() && count < 3) {
                String key = (String)iter.next();
                int val = sortedMap.get(key).intValue();
                LogUtils.d(TAG + "rank " + (count + 1) + " geoHash " + key + " useTimes " + val);
                // Stored counts start at 1 and only grow, so every ranked key passes this test.
                if(val >= 1) {
                    downloadByClient(httpClient, type, key);
                }
                count ++;
            }
        } else {
            map.put(geoHash, 1);
            LogUtils.d(TAG + "hit " + geoHash + " times 1");
        }
    }

    /*
     * Checks the stored data size against DOWNLOAD_DATA_LIMIT.
     */
    private synchronized boolean reachDownloadMax() {
        // Reads the byte counter that post adds to from response content lengths; downloadByClient
        // resets it to 0 when the day changes.
        return preferences.getLong("DownloadedData", 0) >= DOWNLOAD_DATA_LIMIT;
    }

    private void downloadByClient(final HttpClient client, final String type, String geoHash) {
        if(client == null) {
            LogUtils.d(TAG + "client is null");
            return;
        }

        long lastDownTime = preferences.getLong("lastDownTime", 0);
        // The reset comes before the budget check so that the first call on a new day starts from
        // zero instead of carrying over yesterday's total.
        if (!LocationUtils.isSameDay(lastDownTime, System.currentTimeMillis())) {
            preferences.edit().putLong("DownloadedData", 0).apply();
        }

        // On first use lastDownTime is 0, so the difference is far larger than the gap.
        if(System.currentTimeMillis() - lastDownTime < MIN_DOWNLOAD_GAP) {
            LogUtils.d(TAG + "gap is too short");
            return;
        }
        if(!LocationUtils.isWifiConnected(context)) {
            LogUtils.d(TAG + "wifi unconnected");
            return;
        }
        if(reachDownloadMax()) {
            LogUtils.d(TAG + "reachDownloadMax");
            return;
        }
        // The time is stored before any request runs, so the gap is counted from the start of a
        // batch, and a batch whose requests all fail still blocks the next one for 5 minutes.
        preferences.edit().putLong("lastDownTime", System.currentTimeMillis()).apply();

        // Slot 0 holds the requested cell and slots 1 to 8 the neighbours returned by getAdjacent,
        // giving a 3×3 block of cells.
        Geohash geohash = Geohash.from(geoHash);
        final Geohash[] geoArray = new Geohash[9];
        geoArray[0] = geohash;
        Geohash[] adjGeoArray = geohash.getAdjacent();
        for(int i = 0; i < adjGeoArray.length; i++) {
            geoArray[i + 1] = adjGeoArray[i];
        }
        // The requests run off the calling thread. Each one goes through the synchronized post, so
        // the nine requests of a batch, and those of overlapping batches on this instance, run one
        // at a time.
        LocateThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < geoArray.length; i ++) {
                    Geohash geo = geoArray[i];
                    // An empty type skips all nine requests.
                    if(!TextUtils.isEmpty(type)) {
                        post(client, geo.toBase32String(), type);
                    }
                }
            }
        });
    }

    /**
     * Any failure while building or sending the request is logged and swallowed, so one bad cell
     * does not stop the rest of the batch.
     */
    private synchronized void post(final HttpClient client, final String geoHash, final String type) {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(Url);
            Geohash geohash = Geohash.from(geoHash);
            Coordinate coordinate = geohash.getCenter();
            String lat = "" + coordinate.getLatitude();
            String lon = "" + coordinate.getLongitude();

            // Coordinates are cut, not rounded, to at most six decimals; for example 31.23456789
            // becomes "31.234567", and a value with six or fewer decimals is kept as printed.
            String[] arrayLat = lat.split("\\.");
            String[] arrayLon = lon.split("\\.");

            // keep at most 6 decimals
            StringBuilder sb1 = new StringBuilder();
            if(arrayLat.length > 1) {
                sb1.append(arrayLat[0]).append(".");
                sb1.append(arrayLat[1].length() > 6 ? arrayLat[1].substring(0, 6) : arrayLat[1]);
                lat = sb1.toString();
            }

            StringBuilder sb2 = new StringBuilder();
            if(arrayLon.length > 1) {
                sb2.append(arrayLon[0]).append(".");
                sb2.append(arrayLon[1].length() > 6 ? arrayLon[1].substring(0, 6) : arrayLon[1]);
                lon = sb2.toString();
            }
            sb.append("location=").append(lat).append(",").append(lon);

            // gsm maps to type 1, cdma to 2 and wifi to 3; any other type adds no type parameter.
            if (!TextUtils.isEmpty(type)) {
                if ("gsm".equals(type)) {
                    sb.append("&type=").append("1");
                } else if ("cdma".equals(type)) {
                    sb.append("&type=").append("2");
                } else if ("wifi".equals(type)) {
                    sb.append("&type=").append("3");
                }
            }

            // When a file for this cell and type already exists, its train time from OfflineSeek
            // is added to the query.
            if (isFileExist(geoHash, type)) {
                String path = context.getFilesDir().getAbsolutePath() + "/offline/" + geoHash + "." + type + ".bin";
                sb.append("&traintime=").append(OfflineSeek.getTrainTime(path));
            }

            LocateSdkVersionProvider versionProvider = LocateSdkVersionProvider.getInstance();
            // Package name and app version are joined with no separator.
            sb.append("&client_source=").append(versionProvider.getAppPackageName() + versionProvider.getAppVersion());

            LogUtils.d(TAG + "url: " + sb.toString());

            HttpGet get = new HttpGet(sb.toString());
            get.addHeader("X-Stream-Response", "1");
            get.addHeader("parse", "false");

            // save downloaded data size to sp
            try {
                HttpResponse response = client.execute(get);

                // A download counts as successful only when both the HTTP status is 200 and an
                // X-StatusCode header equals "200"; if that header repeats, the last value wins.
                if (response.getStatusLine().getStatusCode() == 200) {
                    Header[] headers = response.getAllHeaders();
                    String responseCode = null;
                    for (Header header : headers) {
                        LogUtils.d(TAG + " header name :" + header.getName() + "header value: " + header.getValue());
                        if ("X-StatusCode".equals(header.getName())) {
                            responseCode = header.getValue();
                        }
                    }

                    if ("200".equals(responseCode)) {
                        LogUtils.d(TAG + "download offline data success " + geoHash + " " + type);
                        writeBinToFile(response.getEntity().getContent(), geoHash, type);
                    } else {
                        LogUtils.d(TAG + "download offline data failed " + geoHash + " " + type + " " + responseCode);
                    }
                } else {
                    LogUtils.d(TAG + "request offline data service failed");
                }

                // Runs for every response that reaches this point, not only successful ones. An
                // unknown content length of -1 is clamped to 0, so the counter never decreases.
                long downLoadedData = Math.max(response.getEntity().getContentLength(), 0) + preferences.getLong("DownloadedData", 0);
                preferences.edit().putLong("DownloadedData", downLoadedData).apply();
            } catch (IOException ex) {
                LogUtils.d(TAG + "download exception: " + ex.getMessage());
            }
        } catch (Throwable e) {
            LogUtils.d(TAG + "post exception: " + e.getMessage());
        }
    }

    /**
     * Takes ownership of the stream and closes it on every path, including the early return when
     * the storage cap is reached.
     */
    private void writeBinToFile(InputStream is, String geoHash, String type) {
        File offlineDir = new File(context.getFilesDir(), "offline");

        // The size cap and the removal of an old file apply only when the directory already
        // exists; on the first write, getBinFile creates the directory instead.
        if(offlineDir != null && offlineDir.exists()) {
            long dirSize = getTotalSizeOfFilesInDir(offlineDir);
            if(dirSize >= STORAGE_DATA_LIMIT) {
                LogUtils.d(TAG + "offline data has reached max");
                try {
                    is.close();
                } catch (IOException ignored) {
                }
                return;
            }

            File binFile = new File(offlineDir.getAbsolutePath() + "/"  + geoHash + "." + type + ".bin");
            // A non-empty old file is deleted first; getBinFile then recreates it empty before
            // writing.
            if(binFile.exists() && binFile.length() != 0) {
                binFile.delete();
                LogUtils.d(TAG + binFile.getAbsolutePath() + " has been deleted");
            }
        }

        FileOutputStream fos = null;
        try {
            // getBinFile creates the file if needed, and FileOutputStream without append truncates
            // any existing content.
            fos = new FileOutputStream(getBinFile(geoHash, type));
            byte[] buffer = new byte[4096];
            int len;
            while((len = is.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, len);
            }

            LogUtils.d(TAG + "write bin to file success " + geoHash);
        } catch (Exception e) {
            LogUtils.d("write bin to file error " + geoHash);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }

        // Runs after both streams are closed, so the check sees the complete written length; a
        // file that fails the check is deleted so a partial download is not left in place.
        if(!checkFileComplete(geoHash, type)) {
            LogUtils.d(TAG + "checkFileComplete failed " + geoHash);
            getBinFile(geoHash, type).delete();
        } else {
            LogUtils.d(TAG + "checkFileComplete success");
        }
    }

    /**
     * Unlike getBinFile, this only checks for the file and creates nothing.
     */
    private boolean isFileExist(String geohash, String type) {
        if(TextUtils.isEmpty(geohash)) {
            LogUtils.d(TAG + "getFile type is null");
            return false;
        }
        File file = new File(context.getFilesDir().getAbsolutePath() + "/offline/" + geohash + "." + type +  ".bin");
        return file.exists();
    }

    /**
     * Reads bytes 0–3 and the last four bytes; for a 100-byte file, the last four are bytes 96–99.
     * A file shorter than four bytes makes the seek offset negative, and the resulting exception
     * is caught and yields false.
     */
    private boolean checkFileComplete(String geoHash, String type) {
        File binFile = getBinFile(geoHash, type);
        if(binFile == null || !binFile.exists()) {
            return false;
        }
        byte[] headFile = new byte[4];
        byte[] tail = new byte[4];
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(binFile, "r");
            raf.read(headFile, 0, 4);

            raf.seek(binFile.length() - 4);
            raf.readFully(tail);

            boolean isHeadOk = LocationUtils.getIntFrom4Ba(headFile) == CHECK_HEAD_RESULT;
            boolean isTailOk = Integer.MAX_VALUE == LocationUtils.getIntFrom4Ba(tail);

            if(isHeadOk && isTailOk) {
                return true;
            }
        } catch (Throwable e) {
            LogUtils.d(TAG + "checkFileComplete exception: " + e.getMessage() + "file name: " + binFile.getName());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Recursively sums the lengths of all files below the given path; a directory whose listing
     * returns null adds 0.
     */
    private long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null)
            for (final File child : children)
                total += getTotalSizeOfFilesInDir(child);
        return total;
    }

    /**
     * Has side effects: it creates the offline directory and an empty file when they are missing,
     * and returns null only for an empty geohash.
     */
    private File getBinFile(String geohash, String type) {
        if(TextUtils.isEmpty(geohash)) {
            LogUtils.d(TAG + "getFile type is null");
            return null;
        }
        File dir = new File(context.getFilesDir(), "offline");
        if(!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, geohash + "." + type + ".bin");
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Missing gpslat or gpslng extras default to 0. The caller's type is used with precision 6 and
     * cellMap, and "wifi" is always used with precision 7 and wifiMap.
     */
    public void onLocationGot(Location loc, String type) {
        if(loc != null) {
            LogUtils.d(TAG + "onLocationGot");
            Bundle extras = loc.getExtras();
            double lat = extras.getDouble("gpslat", 0D);
            double lon = extras.getDouble("gpslng", 0D);
            String geoHash = Geohash.from(lat, lon, 6).toBase32String();
            LogUtils.d(TAG + "gpsLat: " + lat + " gpsLng: " + lon);
            downloadOfflineData(type, geoHash, cellMap);
            geoHash = Geohash.from(lat, lon, 7).toBase32String();
            downloadOfflineData("wifi", geoHash, wifiMap);
        }
    }

    /**
     * Orders entries by descending count; Collections.sort is stable, so tied counts keep the
     * map's iteration order. For example, {a=1, b=3, c=2} yields b, c, a, and the LinkedHashMap
     * preserves that order for the caller.
     */
    public LinkedHashMap<String, Integer> sortMapByValue(Map<String, Integer> map) {
        LinkedHashMap<String, Integer> sortedMap = new LinkedHashMap<>();
        if (map == null || map.isEmpty()) {
            return sortedMap;
        }
        List<Map.Entry<String, Integer>> entryList = new ArrayList<>(map.entrySet());
        Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                int value1 = 0, value2 = 0;
                try {
                    value1 = entry1.getValue();
                    value2 = entry2.getValue();
                } catch (NumberFormatException e) {
                    value1 = 0;
                    value2 = 0;
                }
                return value2 - value1;
            }
        });
        Iterator iter = entryList.iterator();
        Map.Entry<String, Integer> tmpEntry = null;
        while (iter.hasNext()) {
            tmpEntry = (Map.Entry<String, Integer>) iter.next();
            sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }
        return sortedMap;
    }
}
