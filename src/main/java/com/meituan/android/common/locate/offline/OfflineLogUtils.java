/*
 * Buffers location records in a file under the app's files directory and later posts them to a
 * server in one gzipped request. getInstance builds the shared object, and its constructor sets
 * the static path and file. d turns a Location plus current Wi-Fi and cell data into JSON via
 * getContent and appends it. uploadLog reads the whole file, sends it, then under the class lock
 * trims off the bytes the server accepted. readLogFile, writeFile and that trim step all lock on
 * the class object, so a write cannot land between the trim's read and its rewrite.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.provider.RadioInfoProvider;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.ReporterUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Keeps an offline log: location records go into offline.log in the app files directory, capped
 * near 50K, and uploadLog sends the file gzipped and deletes it once the server accepts it.
 */
public class OfflineLogUtils {

    /**
     * Lazily set by getInstance; log and path are static as well, so every instance works on the
     * same file.
     */
    public static OfflineLogUtils instance;
    public RadioInfoProvider radioInfoProvider;
    public WifiInfoProvider wifiInfoProvider;
    public static final int MAX_FILE_SIZE = 50 * 1024;//离线文件大小不能超过50K

    public static File log;
    public static String path = "";

    public static final String BASEURL = "https://apimobile.example/locate/v2/sdk/error";
    public static final String TAG = "OfflineLogUtils ";


    public OfflineLogUtils(Context context) {
        if (context != null) {
            // With a null context, path keeps its previous value (empty at first) and both
            // providers stay null, so getContent then adds no wifi or cell data.
            path = context.getFilesDir().getPath();
            //创建文件
            log = new File(path + "/offline.log");
            if (!log.exists()) {
                try {
                    log.createNewFile();
                    LogUtils.d(TAG + "create log file success");
                } catch (IOException e) {
                    LogUtils.d(TAG + "create log file exception: " + e.getMessage());
                }
            }
            //获取radioInfoProvider和wifiInfoProvider
            radioInfoProvider = new RadioInfoProvider(context);
            wifiInfoProvider = WifiInfoProvider.getSingleton(context);
        }
    }

    /**
     * Synchronized on the class so two threads cannot build two instances; the context of the
     * first call wins and later contexts are ignored.
     */
    public synchronized static OfflineLogUtils getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineLogUtils(context);
        }
        return instance;
    }

    /**
     * Rebuilds and recreates the file if it was deleted, for example by uploadLog's trim finding
     * nothing to write back.
     */
    public void d(Location location) {
        if (log == null) {
            log = new File(path + "/offline.log");
        }
        if (!log.exists()) {
            try {
                log.createNewFile();
                LogUtils.d(TAG + "create offline log file success");
            } catch (IOException e) {
                LogUtils.d(TAG + "create Offline log failed");
            }
        }
        // The size check runs before the write, so a file just under the cap still takes one more
        // full record: at 51,199 bytes a 300-byte record passes and leaves 51,499.
        if (log.length() >= MAX_FILE_SIZE) {
            LogUtils.d(TAG + "offline log file is full");
            return;
        }
        JSONObject json = getContent(location);
        // Records are written back to back with no separator; an empty file is opened without
        // append, which ends the same as appending to it.
        boolean append = false;
        if (log.length() != 0) {
            append = true;
        }
        try {
            // Only writeFile itself holds the class lock, so the size check above is not covered
            // by it.
            writeFile(log, LocationUtils.hex2ba(LocationUtils.ba2hex(json.toString().getBytes("UTF-8"))), append);
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG + e.getMessage());
        }
    }

    /**
     * Any exception, such as a null location or a provider that adds no "wifi_towers" array, is
     * caught and the fields added so far are returned; a missing wifi array also skips the cell
     * fields after it.
     */
    public JSONObject getContent(Location loc) {
        JSONObject result = new JSONObject();
        try {
            //经纬度
            result.put("lat", loc.getLatitude());
            result.put("lon", loc.getLongitude());
            //定位精度
            result.put("accuracy", loc.getAccuracy());
            //定位时间
            result.put("time", loc.getTime());
            //address
            result.put("address", loc.getExtras() != null ? loc.getExtras().getString("address", "") : "");
            //wifi
            JSONObject wifiInfo = new JSONObject();
            if (wifiInfoProvider != null) {
                wifiInfoProvider.addWifiInfoForLocate(wifiInfo);
                result.put("wifi_towers", wifiInfo.getJSONArray("wifi_towers"));
            }
            //基站
            JSONObject cellInfo = new JSONObject();
            if (radioInfoProvider != null) {
                radioInfoProvider.addCellInfoForLocate(cellInfo);
                result.put("cell_towers", cellInfo.getJSONArray("cell_towers"));
            }
        } catch (Exception ex) {
            LogUtils.d(TAG + "d exception: " + ex.getMessage());
        }
        return result;
    }

    public void uploadLog(HttpClient client) {
        // Stays 0 unless the server accepts the upload; the finally block drops exactly this many
        // leading bytes from the file.
        int sentLength = 0;
        try {
            HttpPost post = new HttpPost(BASEURL);
            post.addHeader("gzipped", "1");
            // The file is read before the request, so bytes appended during the network call are
            // not in content and survive the trim.
            byte[] content = readLogFile();
            if (content == null || content.length == 0) {
                LogUtils.d(TAG + "log content is null");
                return;
            }
            // The "gzipped" header set above goes with this compressed body; the server receives
            // only the gzip output, not the raw records.
            byte[] gzData = ReporterUtils.gz(content);
            HttpEntity he = new ByteArrayEntity(gzData);
            post.setEntity(he);
            HttpResponse rsp = client.execute(post);
            HttpEntity rspEntity = rsp.getEntity();
            String body = rspEntity != null ? EntityUtils.toString(rspEntity, "UTF-8") : "";
            // Success needs both HTTP 200 and "success" in the body; only then are the sent
            // records dropped, and any other outcome is only logged.
            if (rsp.getStatusLine().getStatusCode() == HttpStatus.SC_OK
                    && body.contains("success")) {
                sentLength = content.length;
                LogUtils.d(TAG + " uploadLog success");
            }
        } catch (Throwable e) {
            LogUtils.d(TAG + "uploadLog exception: " + e.getMessage());
        } finally {
            // Runs even after the early return and on failure; only records the server accepted
            // are deleted, so a failed upload keeps them all, and records appended meanwhile stay.
            synchronized (OfflineLogUtils.class) {
                if (log != null) {
                    byte[] current = readLogFile();
                    log.delete();
                    // Example: 300 bytes were sent and accepted while 120 more arrived; current
                    // holds 420, the file is deleted and bytes 300 to 419 are written back. If
                    // current is null the file stays deleted until d recreates it.
                    if (current != null && current.length > sentLength) {
                        writeFile(log, Arrays.copyOfRange(current, sentLength, current.length), false);
                    }
                }
            }
            LogUtils.d(TAG + "uploadLog file is deleted");
        }
    }

    /**
     * Returns null when the file is missing, empty, too large to allocate or unreadable; uploadLog
     * treats null as nothing to send.
     */
    public static synchronized byte[] readLogFile() {
        byte[] buffer = null;
        DataInputStream dis = null;
        BufferedInputStream bis = null;
        FileInputStream fis = null;
        try {
            if (log != null && log.exists() && log.length() != 0L) {
                fis = new FileInputStream(log);
                bis = new BufferedInputStream(fis);
                dis = new DataInputStream(bis);
                // 获取文件字节码
                buffer = new byte[(int) log.length()];

                dis.read(buffer);

                dis.close();
            } else {
                LogUtils.d(TAG + "offline log file doesn't exist or length is 0");
            }
        } catch (OutOfMemoryError oome) {
            //To Reduce OOM
            System.gc();
            LogUtils.d("readLogFile OOM");
        } catch (Throwable e) {
            LogUtils.d("readLogFile exception: " + e.getMessage());
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    LogUtils.d("readLogFile exception: " + e.getMessage());
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    LogUtils.d("readLogFile exception: " + e.getMessage());
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.d("readLogFile exception: " + e.getMessage());
                }
            }
        }
        return buffer;
    }


    /**
     * Returns false on any failure, which is logged; with append false the file is truncated
     * before the new content is written.
     */
    public synchronized static boolean writeFile(File file, byte[] content, boolean append) {
        FileOutputStream fis = null;
        DataOutputStream dis = null;
        boolean isSuccess = true;
        try {
            fis = new FileOutputStream(file, append);
            dis = new DataOutputStream(fis);
            dis.write(content);
            dis.close();
        } catch (Throwable e) {
            LogUtils.log(ReporterUtils.class, e);
            isSuccess = false;
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    LogUtils.log(ReporterUtils.class, e);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.log(ReporterUtils.class, e);
                }
            }
        }
        return isSuccess;
    }
}
