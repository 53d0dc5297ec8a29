/*
 * Static entry point that builds a single UploadClient from the running Application and forwards
 * upload requests to it. init must succeed before any fileUpload call does anything; until then,
 * uploads are dropped without invoking the callback. Each method first asks PatchProxy whether a
 * patch redirect applies and, if so, hands its arguments to accessDispatch and returns without
 * running its own body.
 */
package com.meituan.android.common.fileuploader;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * Pickup 文件上传；
 * token和uuid可以不用传，默认会取这两个值；
 */
public class PickupUploader {

  /**
   * Created once by the first successful init and reused by every fileUpload overload.
   */
  public static UploadClient client;
  /**
   * Volatile so that a fileUpload on another thread sees the flag set by a synchronized init; it
   * is set to true only after client has been assigned.
   */
  public static volatile boolean isInit = false;

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Obtains the Application reflectively through ActivityThread.currentApplication, so callers
   * need not pass a Context. Any failure, including a null application, is printed and yields
   * null.
   */
  private static Context getApplicationContext() {
    Object[] arrayOfObject = new Object[0];
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "18d9c9482d0ca26838e8177bc71f1333", 4611686018427387904L))
    {
      return ((Context)PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "18d9c9482d0ca26838e8177bc71f1333"));
    }
    try
    {
      Application app = (Application) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication").invoke(null);
      return app.getApplicationContext();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 初始化，context取自当前Application；
   */
  public synchronized static void init() {
    // Synchronized and guarded by isInit, so repeated calls are no-ops after the first success. If
    // no context is found, nothing is set and a later call can try again.
    Object[] arrayOfObject = new Object[0];
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "fb3b9724b51fc7524cce609ccdb82362", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "fb3b9724b51fc7524cce609ccdb82362");
      return;
    }
    if (!isInit){
      Context context = getApplicationContext();
      if (context != null){
        client = new UploadClient(context);
        isInit = true;
      }
    }
  }

  /**
   * Same as init() but also stores token in UploadClient.TOKEN for later uploads. The token is
   * written only when this call performs the initialization, so a token passed after an earlier
   * init() is ignored and TOKEN is left unchanged.
   */
  public synchronized static void init(String token) {
    Object[] arrayOfObject = new Object[]{token};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "28509fe9406e8dee21620995129b2ae3", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "28509fe9406e8dee21620995129b2ae3");
      return;
    }
    if (!isInit){
      Context context = getApplicationContext();
      if (context != null){
        client = new UploadClient(context);
        UploadClient.TOKEN = token;
        isInit = true;
      }
    }
  }

  /**
   * Wraps the path in a File and uploads it zipped with no name prefix. If the uploader is not
   * initialized, the call returns and the callback never fires.
   */
  public static void fileUpload(String filePath,
                                       final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{filePath, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "e84f689da2a8c1f5ff92206c4c3cfe0a", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "e84f689da2a8c1f5ff92206c4c3cfe0a");
      return;
    }
    if (isInit && client != null){
      client.uploadFile(new File(filePath), callback);
    }
  }

  public static void fileUpload(File file,
                                final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{file, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "760a842830ce7a46b168da95faeecba1", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "760a842830ce7a46b168da95faeecba1");
      return;
    }
    if (isInit && client != null){
      client.uploadFile(file, callback);
    }
  }

  /**
   * Like the path overload, but fileNamePrefix is sent to the server when it is non-empty.
   */
  public static void fileUpload(String filePath, String fileNamePrefix,
                                final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{filePath, fileNamePrefix, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "3edf6dc12959dec35798d8c66674af78", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "3edf6dc12959dec35798d8c66674af78");
      return;
    }
    if (isInit && client != null){
      client.uploadFile(new File(filePath), fileNamePrefix, callback);
    }
  }

  /**
   * zip chooses between compressing the file first and uploading it as is. The boolean is boxed as
   * a Byte, 1 for true and 0 for false, because the patch argument array holds only objects.
   */
  public static void fileUpload(boolean zip, String filePath, String fileNamePrefix,
                                final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{new Byte(zip ? (byte) 1 : (byte) 0), filePath, fileNamePrefix, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "ab529201ab5ebdd7969956a911eb15b5", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "ab529201ab5ebdd7969956a911eb15b5");
      return;
    }
    if (isInit && client != null){
      client.uploadFile(zip, new File(filePath), fileNamePrefix, callback);
    }
  }

  /**
   * File-based form of the prefixed upload. Server results reach callback on the client's worker
   * thread, while argument and compression failures are reported on the calling thread.
   */
  public static void fileUpload(File file, String fileNamePrefix,
                                final PickupUploadCallback callback) {
    Object[] arrayOfObject = new Object[]{file, fileNamePrefix, callback};
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    if (PatchProxy.isSupport(arrayOfObject, null, localChangeQuickRedirect, true, "cd16323d9f9ff8d76694c8dd4795b9a9", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(arrayOfObject, null, changeQuickRedirect, true, "cd16323d9f9ff8d76694c8dd4795b9a9");
      return;
    }
    if (isInit && client != null){
      client.uploadFile(file, fileNamePrefix, callback);
    }
  }
}
