/*
 * Uploads a local file in two steps: it asks a signing endpoint, keyed by an app token, for a put
 * URL and a get URL, then sends the file to the put URL and passes the get URL to the callback.
 * Argument checks, and compression in the zipped path, run on the calling thread. The network work
 * runs on one shared single-thread executor, so uploads are processed one at a time in submission
 * order. The token comes from the static TOKEN if it is set, otherwise from application meta-data.
 */
package com.meituan.android.common.fileuploader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class UploadClient {
  /**
   * Read on the worker thread when the upload runs, not when it is submitted; a null here fails
   * each upload with "context is null."
   */
  public Context mContext;
  /**
   * Shared by all instances. PickupUploader.init(String) may preset it, and obtainToken fills it
   * from meta-data only while it is empty.
   */
  public static String TOKEN;

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One static worker serves all clients, so a slow request delays every upload queued behind it.
   */
  public static final Executor mExecutor = Jarvis.newSingleThreadExecutor("fileuploader-UploadClient");

  public UploadClient(Context context) {
    Object[] arrayOfObject = new Object[]{context};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "ceb268f96fd9b8c6a992159551300253", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "ceb268f96fd9b8c6a992159551300253");
      return;
    }
    mContext = context;
  }

  /**
   * Compresses originFile into a sibling file with ".zip" appended, so /data/log.txt becomes
   * /data/log.txt.zip, and then uploads that archive. Null, missing or uncompressible input fails
   * the callback at once on the caller's thread.
   */
  public void uploadFile(File originFile, String fileNamePrefix, final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{originFile, fileNamePrefix, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "b1b3545a164661c980737cc60707ff4d", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "b1b3545a164661c980737cc60707ff4d");
      return;
    }
    try {
      if (originFile == null) {
        callback.onFailed(new IllegalArgumentException("file is null"));
        return;
      }

      if (!originFile.exists()) {
        callback.onFailed(new IllegalArgumentException(originFile.getAbsolutePath() + " is not exists."));
        return;
      }

      final String originFilePath = originFile.getAbsolutePath();
      final String zipFileName = originFilePath + ".zip";

      Boolean isOk = Util.compress(originFilePath, zipFileName);
      if (!isOk) {
        callback.onFailed(new RuntimeException("failed to compress the file :" + originFilePath));
        return;
      }

      // A true result from compression is not enough on its own; the archive must also exist
      // before the task is queued.
      final File zipFile = new File(zipFileName);
      if (!zipFile.exists()) {
        callback.onFailed(new IllegalArgumentException(zipFileName + " is not exists."));
        return;
      }

      // The task captures zipFile and zipFileName. Its finally block deletes the archive however
      // the task ends, including the early returns for a missing context or token.
      mExecutor.execute(new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
          Object[] arrayOfObject = new Object[0];
          ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
          if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "9b8efd2ca117fd18c76df345550481be", 4611686018427387904L))
          {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "9b8efd2ca117fd18c76df345550481be");
            return;
          }
          try {
            Context context = mContext;
            if (context == null) {
              callback.onFailed(new IllegalArgumentException("context is null."));
              return;
            }
            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("contentType", "application/zip");
            if (!TextUtils.isEmpty(fileNamePrefix)) {
              queryParams.put("fileNamePrefix", fileNamePrefix);
            }
            // The device UUID is added to every request, alongside contentType and the optional
            // prefix.
            queryParams.put("uuid", GetUUID.getInstance().getUUID(context));
            String token = obtainToken(context);
            if (TextUtils.isEmpty(token)) {
              callback.onFailed(new IllegalArgumentException("token is null."));
              return;
            }
            // The token is a path segment, so the token abc yields .../abc/file-upload/signed-url.
            String url = "https://upload.example/" + token + "/file-upload/signed-url";
            // An empty or null response from Util.request is reported as a request error that
            // names the URL.
            String response = Util.request(url, queryParams);
            if (!TextUtils.isEmpty(response)) {
              try {
                JSONObject responseObject = new JSONObject(response);
                // optInt gives 0 when code is absent, so a response without a code field takes the
                // success branch. There, a missing data object throws, and the catch below turns
                // that into onFailed.
                int code = responseObject.optInt("code");
                String message = responseObject.optString("message");
                if (code == 0) {
                  JSONObject dataObject = responseObject.getJSONObject("data");
                  String putUrl = dataObject.optString("putFile");
                  String getUrl = dataObject.optString("getFile");
                  // When putFile is empty, onFailed is called.
                  if (!TextUtils.isEmpty(putUrl)) {
                    boolean ok = Util.reportFile(putUrl, zipFileName);
                    if (ok) {
                      // An empty or malformed getFile value makes the URL constructor throw after
                      // the file was already sent, and the catch below reports this as a failure.
                      callback.onSuccess(new URL(getUrl));
                    } else {
                      callback.onFailed(new RuntimeException("report file error."));
                    }
                  } else {
                    callback.onFailed(new RuntimeException("putFile is empty."));
                  }
                } else {
                  callback.onFailed(new RuntimeException(message));
                }
              } catch (Throwable e) {
                // Only the message of the original exception is kept; its type and stack trace are
                // dropped.
                callback.onFailed(new RuntimeException(e.getMessage()));
              }
            } else {
              callback.onFailed(new RuntimeException(url + "request error"));
            }
          } catch (Throwable t) {
            // Reached when the UUID lookup or Util.request throws, or when a callback call outside
            // the inner try throws; the callback is not notified of these.
            t.printStackTrace();
          } finally {
            if (zipFile.exists()) {
              zipFile.delete();
            }
          }
        }
      });
    } catch (Throwable t) {
      // Catches failures on the caller's thread, such as Util.compress throwing, a rejected
      // execute, or a callback that throws, and only prints them.
      t.printStackTrace();
    }
  }

  /**
   * With zip true, this delegates to the compressing overload. With zip false, it runs the same
   * signed-URL exchange on the worker thread but sends the original file, so there is no archive
   * to create or delete afterwards.
   */
  public void uploadFile(boolean zip, File originFile, String fileNamePrefix, final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{new Byte(zip ? (byte) 1 : (byte) 0), originFile, fileNamePrefix, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "19eb64cfd86ad41e00df2e148b77947f", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "19eb64cfd86ad41e00df2e148b77947f");
      return;
    }
    if (zip){
      uploadFile(originFile, fileNamePrefix, callback);
    }else{
      try {
        if (originFile == null) {
          callback.onFailed(new IllegalArgumentException("file is null"));
          return;
        }

        if (!originFile.exists()) {
          callback.onFailed(new IllegalArgumentException(originFile.getAbsolutePath() + " is not exists."));
          return;
        }

        // Only the path is captured, so the task uploads whatever is at that path when it runs,
        // not when it was queued.
        final String originFilePath = originFile.getAbsolutePath();
        mExecutor.execute(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void run() {
            Object[] arrayOfObject = new Object[0];
            ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
            if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "9e9fc53ef0c4c9cf50c31459f231f9d6", 4611686018427387904L))
            {
              PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "9e9fc53ef0c4c9cf50c31459f231f9d6");
              return;
            }
            try {
              Context context = mContext;
              if (context == null) {
                callback.onFailed(new IllegalArgumentException("context is null."));
                return;
              }
              Map<String, String> queryParams = new HashMap<>();
              queryParams.put("contentType", "application/zip");
              if (!TextUtils.isEmpty(fileNamePrefix)) {
                queryParams.put("fileNamePrefix", fileNamePrefix);
              }
              queryParams.put("uuid", GetUUID.getInstance().getUUID(context));
              String token = obtainToken(context);
              if (TextUtils.isEmpty(token)) {
                callback.onFailed(new IllegalArgumentException("token is null."));
                return;
              }
              String url = "https://upload.example/" + token + "/file-upload/signed-url";
              String response = Util.request(url, queryParams);
              if (!TextUtils.isEmpty(response)) {
                try {
                  JSONObject responseObject = new JSONObject(response);
                  int code = responseObject.optInt("code");
                  String message = responseObject.optString("message");
                  if (code == 0) {
                    JSONObject dataObject = responseObject.getJSONObject("data");
                    String putUrl = dataObject.optString("putFile");
                    String getUrl = dataObject.optString("getFile");
                    if (!TextUtils.isEmpty(putUrl)) {
                      boolean ok = Util.reportFile(putUrl, originFilePath);
                      if (ok) {
                        callback.onSuccess(new URL(getUrl));
                      } else {
                        callback.onFailed(new RuntimeException("report file error."));
                      }
                    } else {
                      callback.onFailed(new RuntimeException("putFile is empty."));
                    }
                  } else {
                    callback.onFailed(new RuntimeException(message));
                  }
                } catch (Throwable e) {
                  callback.onFailed(new RuntimeException(e.getMessage()));
                }
              } else {
                callback.onFailed(new RuntimeException(url + "request error"));
              }
            } catch (Throwable t) {
              t.printStackTrace();
            }
          }
        });
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Passes an empty prefix, which TextUtils.isEmpty treats as absent, so no fileNamePrefix
   * parameter is sent.
   */
  public void uploadFile(File file, final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{file, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "c362d733937187b2a7637142ef8ae75c", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "c362d733937187b2a7637142ef8ae75c");
      return;
    }
    uploadFile(file, "", callback);
  }

  /**
   * Returns the cached token and loads it from meta-data only while TOKEN is empty. An empty
   * lookup result is stored too, so the lookup repeats on the next upload.
   */
  private static String obtainToken(Context context) {
    Object[] arrayOfObject = new Object[]{context};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "5f0aa4b1f87004a60aac6ee24823625d", 4611686018427387904L))
    {
      return ((String)PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "5f0aa4b1f87004a60aac6ee24823625d"));
    }
    if (TextUtils.isEmpty(TOKEN)) {
      TOKEN = obtainTokenInner(context);
    }
    return TOKEN;
  }

  /**
   * Reads the kitefly_token string from this package's application meta-data. When there is no
   * meta-data, metaData is null; the resulting exception is ignored and "" is returned. A missing
   * key gives null, and a null context gives "".
   */
  private static String obtainTokenInner(Context context) {
    Object[] arrayOfObject = new Object[]{context};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "df7bf391f479c00080d2b54b58d10168", 4611686018427387904L))
    {
      return ((String)PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "df7bf391f479c00080d2b54b58d10168"));
    }
    String token = "";
    if (context == null) {
      return token;
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo info = packageManager.getApplicationInfo(
              context.getPackageName(), PackageManager.GET_META_DATA);
      token = info.metaData.getString("kitefly_token");
    } catch (Throwable ignored) {

    }
    return token;
  }

}
