/*
 * Downloads per-user offline location data for one cell type and stores it as
 * offline/user.<type>.bin under the app's files directory. downloadOfflineData runs three gates on
 * the calling thread: a one-day gap since the last attempt, a Wi-Fi connection and a cumulative
 * traffic budget. It then queues post on LocateThreadPool. post builds the query and hands an
 * accepted response body to writeBinToFile, which enforces a directory size cap, rewrites the file
 * and keeps it only if checkFileComplete accepts its 4-byte head and tail. Counters that survive
 * between calls live in the shared "offline" SharedPreferences.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.LocateSdkVersionProvider;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.metrics.traffic.hurl.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class OfflineUserDataDownloader {
    public static final String TAG = "OfflineUserDataDownloader ";
    /**
     * Cumulative cap of 2 × 1024 × 1024 = 2,097,152 bytes, compared against the persisted
     * DownloadedData total rather than any single response.
     */
    public static final long DOWNLOAD_DATA_LIMIT = 1024L*1024L*2;//目前允许下载流量2M
    /**
     * The first four bytes of a downloaded file must decode to this value through
     * LocationUtils.getIntFrom4Ba for checkFileComplete to accept the file.
     */
    public static final int CHECK_HEAD_RESULT = 10440;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, measured from lastUserDownTime.
     */
    public static final long MIN_DOWNLOAD_GAP = 1000L*60*60*24;//下载间隔
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, summed over every file under the offline directory, not
     * only the user.*.bin files.
     */
    public static final long STORAGE_DATA_LIMIT = 1024*1024*10;//10M

    public String Url;
    public Context context;
    public static OfflineUserDataDownloader instance;
    /**
     * Static and assigned only by the constructor, and only when it receives a non-null context.
     */
    public static SharedPreferences preferences;

    public OfflineUserDataDownloader(Context context){
        Url = "https://api.example/locate/v2/sdk/station?";
        if(context == null){
            LogUtils.d("OfflineUserDataDownloader context is null");
            return;
        }
        this.context = context;
        preferences = context.getSharedPreferences("offline",Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the single instance; once it exists, the context argument of later calls is
     * ignored.
     */
    public static synchronized OfflineUserDataDownloader getInstance(Context context){
        if(instance == null){
            instance = new OfflineUserDataDownloader(context);
        }
        return instance;
    }

    /**
     * Reads the running total that post accumulates; the comparison is >=, so a total of exactly
     * 2,097,152 already blocks further downloads.
     */
    private synchronized boolean reachDownloadMax(){
        long downloadData = preferences.getLong("DownloadedData",0L);
        if(downloadData>=DOWNLOAD_DATA_LIMIT){
            return true;
        }
        return false;
    }

    public void downloadOfflineData(final String userid,final String cellType){
        LogUtils.d("OfflineUserDataDownloader downloadOfflineData");
        // A missing key reads as 0, so the first call passes the gap check.
        long lastDownTime = preferences.getLong("lastUserDownTime", 0);
        if(System.currentTimeMillis() - lastDownTime < MIN_DOWNLOAD_GAP){
            LogUtils.d("OfflineUserDataDownloader download gap is too short");
            return;
        }
        if(!LocationUtils.isWifiConnected(context)){
            LogUtils.d("OfflineUserDataDownloader wifi unconnected");
            return;
        }
        if(reachDownloadMax()){
            LogUtils.d("OfflineUserDataDownloader reachDownloadMax");
            return;
        }
        // Only the network and file work is queued, so two calls made before the first request
        // stamps lastUserDownTime can both queue a post; the synchronized modifier on post then
        // runs them one after the other.
        LocateThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                post(userid,cellType);
            }
        });
    }

    private synchronized void post(String userid,String cellType){
        try {
            StringBuffer url = new StringBuffer();
            url.append(Url);
            // An unrecognised or empty cellType adds no type parameter but is still used to build
            // the file name further on.
            if (!TextUtils.isEmpty(cellType)) {
                if ("gsm".equals(cellType)) {
                    url.append("&type=").append("1");
                } else if ("cdma".equals(cellType)) {
                    url.append("&type=").append("2");
                } else if ("wifi".equals(cellType)) {
                    url.append("&type=").append("3");
                }
            }
            // traintime is read from the currently stored file for this type, so it describes the
            // data already on disk.
            if(isFileExist(cellType)) {
                //文件存在，才附带该参数
                url.append("&traintime=").append(OfflineSeek.getTrainTime(context.getFilesDir().getAbsolutePath()+"/offline/user." + cellType + ".bin"));
            }
            //城市定位,位置随便填
            url.append("&location=40.009460,116.471557");
            url.append("&userid=").append(userid);
            url.append("&enableuserid=true");
            LocateSdkVersionProvider provider = LocateSdkVersionProvider.getInstance();
            // Package name and app version are joined with no separator, for example "com.app" +
            // "5.1" gives "com.app5.1".
            url.append("&client_source=").append(provider.getAppPackageName() + provider.getAppVersion());
            LogUtils.d("OfflineUserDataDownloader url: " + url.toString());
            URL location = new URL(url.toString());
            // The opened connection passes through b.a, and the result is cast to
            // HttpURLConnection; a failing cast is caught and logged by the outer Throwable
            // handler.
            HttpURLConnection conn = (HttpURLConnection) b.a(location.openConnection());
            conn.setRequestProperty("X-Stream-Response", "1");
            conn.setRequestProperty("parse", "false");
            try {
                conn.connect();
                // Success needs both HTTP 200 and an X-StatusCode header equal to the string
                // "200"; any other combination is only logged.
                if (conn.getResponseCode() == 200)
                {
                    //返回码200，判断statusCode(200成功)
                    String statusCode = conn.getHeaderField("X-StatusCode");
                    if ("200".equals(statusCode)) {
                        LogUtils.d("OfflineUserDataDownloader download user offline data success " + cellType);
                        writeBinToFile(conn.getInputStream(), cellType);
                    } else {
                        LogUtils.d("OfflineUserDataDownloader download user offline data failed " + cellType + " " + statusCode);
                    }
                }else {
                    LogUtils.d("OfflineUserDataDownloader request offline data service failed,code " + conn.getResponseCode());
                }
                // getContentLength returns -1 when the length is unknown, and then nothing is
                // added to DownloadedData; the count comes from the header, not from bytes
                // actually written.
                int contentLength = conn.getContentLength();
                // The timestamp is stored after every request that connects, including failed
                // status codes and rejected files, so any such attempt starts a new one-day wait.
                preferences.edit().putLong("lastUserDownTime",System.currentTimeMillis()).apply();
                long downLoadData = preferences.getLong("DownloadedData",0L);
                if(contentLength > 0) downLoadData+=contentLength;
                preferences.edit().putLong("DownloadedData",downLoadData).apply();
            }catch (IOException e){
                LogUtils.d("OfflineUserDataDownloader download exception: " + e.getMessage());
            }finally {
                conn.disconnect();
            }

        }catch (Throwable e){
            LogUtils.d("OfflineUserDataDownloader post exception: " + e.getMessage());
        }

    }

    private void writeBinToFile(InputStream in, String type) {

        File offlineDir = new File(context.getFilesDir(), "offline");
        // The size cap only applies when the directory already exists; on the first download
        // getBinFile creates it.
        if (offlineDir != null && offlineDir.exists()) {
            // When the cap is reached the method returns without writing, and any existing file
            // for this type is left in place.
            if (getTotalSizeOfFilesInDir(offlineDir) >= STORAGE_DATA_LIMIT) {
                LogUtils.d("OfflineUserDataDownloader offline data has reached max");
                return;
            }
            File binFile = new File(offlineDir.getAbsolutePath() + "/" + "user." + type + ".bin");
            // The old file is removed before the new body is validated, so a download that later
            // fails checkFileComplete leaves no file for this type.
            if (binFile.exists() && binFile.length() != 0) {
                binFile.delete();
                LogUtils.d("OfflineUserDataDownloader " + binFile.getAbsolutePath() + " has been deleted");
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            // getBinFile recreates the directory and an empty file if they are missing.
            fileOutputStream = new FileOutputStream(getBinFile(type));
            byte[] bytes = new byte[1024 * 4];
            int count = -1;
            // Copies the body in 4 KB chunks until read returns -1.
            while ((count = in.read(bytes, 0, bytes.length)) != -1) {
                fileOutputStream.write(bytes, 0, count);
            }
            LogUtils.d("OfflineUserDataDownloader write bin to file success ");
        }catch (Exception e){
            LogUtils.d("write bin to file error ");
        }finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        boolean isCompleted = checkFileComplete(type);
        if(!isCompleted){
            LogUtils.d("OfflineUserDataDownloader checkFileComplete failed ");
            // Deleting here makes isFileExist false, so the next request sends no traintime.
            getBinFile(type).delete();
        }else {
            LogUtils.d("OfflineUserDataDownloader checkFileComplete success");
        }

    }

    /**
     * Recurses into subdirectories; listFiles returns null for a path it cannot list, and that
     * path then counts as 0 bytes.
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

    private boolean isFileExist(String type){
        String fileName = context.getFilesDir().getAbsolutePath() + "/offline/user." + type +".bin";
        File file = new File(fileName);
        if(file.exists())
            return true;
        else
            return false;
    }

    /**
     * mkdir creates only the final directory, which is enough because getFilesDir already exists;
     * a failed createNewFile is only printed and the File is still returned.
     */
    private File getBinFile(String type) {
        File offlineDir = new File(context.getFilesDir(), "offline");
        if (offlineDir != null && !offlineDir.exists()) {
            offlineDir.mkdir();
        }
        File binFile = new File(offlineDir, "user." + type + ".bin");
        if (binFile != null && !binFile.exists()) {
            try {
                binFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return binFile;
    }

    //文件完整性校验
    private boolean checkFileComplete(String cellType){
        boolean isCompleted = false;
        File file = getBinFile(cellType);
        if (file != null && file.exists()){
            byte mFileHead[] = new byte[4];
            byte mFileTail[] = new byte[4];
            RandomAccessFile mRandomAccessFile = null;
            try {
                mRandomAccessFile = new RandomAccessFile(file, "r");
                mRandomAccessFile.read(mFileHead, 0, 4);
                // For a file shorter than 4 bytes the seek position is negative, which throws an
                // IOException; the catch below logs it and the method returns false.
                mRandomAccessFile.seek(file.length() - 4);
                mRandomAccessFile.readFully(mFileTail);

                boolean isHeadOK = false;//文件头
                boolean isTailOK = false;//文件尾
                if (LocationUtils.getIntFrom4Ba(mFileHead) == CHECK_HEAD_RESULT) {
                    isHeadOK = true;
                }
                // The last four bytes must decode to Integer.MAX_VALUE, and both head and tail
                // have to match for the file to count as complete.
                if (Integer.MAX_VALUE == LocationUtils.getIntFrom4Ba(mFileTail)) {
                    isTailOK = true;
                }
                isCompleted = isHeadOK && isTailOK;
            } catch (Throwable e) {
                LogUtils.d("OfflineUserDataDownloader checkFileComplete exception: " + e.getMessage() + "file name: " + file.getName());
            } finally {
                if (mRandomAccessFile != null) {
                    try {
                        mRandomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return isCompleted;
    }



}
