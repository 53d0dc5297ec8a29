/*
 * Handles a web page's bridge call to pick or shoot pictures, upload them, and send the resulting
 * URLs back to the page's callback. exec reads the call's arguments and does one of two things:
 * with a "source" array it starts the camera or gallery in this handler, and without one it opens
 * a native upload screen for the "default" or "idcard" mode. Picked images pass through upload or
 * onActivityResult into uploadImages, which shows a progress dialog and gives the list to an
 * upload presenter tagged with this handler's hashCode. The result arrives as a SelectionEvent on
 * the event bus, where onEventMainThread matches its level against that hash, builds the JSON
 * reply and unregisters. A static set of request codes keeps each live handler's picker code
 * distinct until onDestroy releases it.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drarevel.picker.PhotoPicker;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.SelectionEvent;
import com.sankuai.moviepro.model.entities.common.UploadData;
import com.sankuai.moviepro.model.entities.common.UploadImageData;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.knb.UploadImageActivity;
import com.sankuai.moviepro.views.activities.knb.UploadImages4WebActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class UploadPictureJsHandler extends BaseJsHandler {
    /**
     * Shared by all instances, this holds the request codes in use so getRequestCode never gives
     * two live handlers the same one.
     */
    public static final HashSet<Integer> REQUEST_CODES = new HashSet<>();
    public static final String DEFAULT = "default", ID_CARD = "idcard";
    public static final String DATA = "data", IMAGE_URL = "imageUrl", CALLBACK_ID = "callbackId";

    public Activity activity;
    public String modle;
    public UploadData uploadData;
    public UploadImageData uploadImageData;
    public ProgressDialog progressDialog;
    public List<Uri> urlList;
    public JsonObject jsonResult;
    /**
     * Request code for the multi-select picker, compared in onActivityResult to recognise its
     * result.
     */
    public int mRequestCode;

    public UploadPictureJsHandler() {
        uploadData = null;
        uploadImageData = null;
        urlList = new ArrayList<>();
        mRequestCode = getRequestCode();
    }

    private int cropPhotoArgs() {
        // Crop ratio scaled by 1000 to an int, e.g. whScale 1.5 gives 1500, and passed to the
        // pickers beside 1000. With no upload data it falls back to 618.
        return uploadImageData != null ? (int) (uploadImageData.whScale * 1000) : 618;
    }

    private void doUpload() {
        // Only "camera" and "gallery" start a picker; an empty or other source type does nothing.
        if (!TextUtils.isEmpty(uploadImageData.sourceType)) {
            if ("camera".equals(uploadImageData.sourceType)) {//拍照
                getFromPhoto();
            } else if ("gallery".equals(uploadImageData.sourceType)) {//相册
                takeGalley();
            }
        }
    }

    private void getFromPhoto() {
        // Without camera permission this only requests it with code 100 and returns, so the camera
        // is not opened in this call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        // With allowClip the shot goes through the crop-capable picker using the scaled ratio.
        // Both callbacks ignore the clipped flag and the error and pass origin to upload, which
        // drops a null uri.
        if (uploadImageData != null && uploadImageData.allowClip) {
            ImageUtils.pickImage((FragmentActivity) activity, true, cropPhotoArgs(), 1000, (Uri origin, boolean clipped, Throwable error) -> upload(origin));
        } else {
            PhotoPicker.launchCamera(((FragmentActivity) activity).getSupportFragmentManager(), "com.sankuai.moviepro.fileprovider", (Uri origin, boolean clipped, Throwable error) -> upload(origin));
        }
    }

    @SuppressFBWarnings("DMI_RANDOM_USED_ONLY_ONCE")
    private int getRequestCode() {
        Random random = new Random();
        // Draws from 9000 to 9999 and keeps redrawing until it finds a code not in REQUEST_CODES,
        // then reserves it.
        int code = random.nextInt(1000) + 9000;
        while (REQUEST_CODES.contains(code)) {
            code = random.nextInt(1000) + 9000;
        }
        REQUEST_CODES.add(code);
        return code;
    }

    private void startPhotoPicker() {
        if (uploadImageData != null) {
            // A maxCount of exactly 1 uses a single-image picker. Any other value opens the
            // multi-select picker, whose result returns through onActivityResult.
            if (uploadImageData.maxCount == 1) {
                if (uploadImageData.allowClip) {
                    ImageUtils.pickMedia((FragmentActivity) activity, true, cropPhotoArgs(), 1000, (Uri origin, boolean clipped, Throwable error) -> upload(origin));
                } else {
                    PhotoPicker.pickImage(((FragmentActivity) activity).getSupportFragmentManager(),(Uri origin, boolean clipped, Throwable error) -> upload(origin));
                }
            } else {
                //调用多选的相册
                gotoImagePick();
            }
        }
    }

    private void takeGalley() {
        // Below Android 10 (Q) the storage read and write permissions are checked first. From Q
        // on, the picker starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            takeGalleyByGrantedPermission();
        } else {
            startPhotoPicker();
        }
    }

    private void takeGalleyByGrantedPermission() {
        int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionRead == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED) {
            startPhotoPicker();
        } else {
            // Requests both permissions with code 100; the picker is not started in this call.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    private void upload(Uri uri) {
        if (uri == null) return;

        // Tells the media scanner about the new image before it is uploaded.
        ShotImageUtils.notifyMediaScanner(activity, uri);

        // Wraps the single uri in a local list, leaving the urlList field unchanged.
        List<Uri> urlList = new ArrayList<>();
        urlList.add(uri);
        // exec set uploadImageData.hashCode to this handler's hashCode, which ties the upload to
        // the matching SelectionEvent.
        uploadImages(urlList, uploadImageData.hashCode);
    }

    @Override
    public void exec() {
        activity = jsHost().getActivity();
        // Registers only once per handler, so the SelectionEvent with the upload result reaches
        // onEventMainThread.
        if (!RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().register(this);
        }
        if (activity != null) {
            // When "mode" is absent, it defaults to "default".
            modle = jsBean().argsJson.optString("mode", DEFAULT);
            JSONArray array = jsBean().argsJson.optJSONArray("source");
            // A "source" array takes precedence over mode, and its first element picks camera or
            // gallery. A JSONException, e.g. from an empty array, is only printed.
            if (array != null) {
                try {
                    // Gson maps the whole argument object onto UploadImageData.
                    uploadImageData = new Gson().fromJson(jsBean().argsJson.toString(), UploadImageData.class);
                    String source = array.getString(0);
                    uploadImageData.sourceType = source;
                    uploadImageData.hashCode = this.hashCode();
                    doUpload();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (DEFAULT.equals(modle)) {
                uploadImageData = new Gson().fromJson(jsBean().argsJson.toString(), UploadImageData.class);
                uploadImageData.hashCode = this.hashCode();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", uploadImageData);
                intent.putExtras(bundle);
                intent.setClass(jsHost().getActivity(), UploadImages4WebActivity.class);
                jsHost().getActivity().startActivity(intent);
            } else if (ID_CARD.equals(modle)) {
                uploadData = new Gson().fromJson(jsBean().argsJson.toString(), UploadData.class);
                Intent intent = new Intent();
                intent.putExtra("frontOrBack", uploadData.frontOrBack);
                intent.setClass(jsHost().getActivity(), UploadImageActivity.class);
                jsHost().getActivity().startActivity(intent);
            }
        }
    }

    private void gotoImagePick() {
        // Opens the multi-select picker with maxCount and mRequestCode; its result comes back
        // through onActivityResult.
        ActivityRouter.getInstance().openImagePickerSingle(activity, uploadImageData.maxCount, true, mRequestCode);
    }

    @Override
    public String getSignature() {
        return "ODd49YwWsE4z5rQsc6TrNcAOephWkysj7CR0TcOma5VLsQsBeP3DofQp2TbH/TkAHAoXzfxW26kVX/G+Ab3Q6g==";
    }

    public void showProgress(String message) {
        // Skips the dialog while the activity is finishing.
        if (activity.isFinishing()) return;

        showProgress(message, null);
    }

    public void showProgress(String message, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is built once and reused, so message and cancel listener are set only when it
        // is created. Later calls just show it again until hideProgress clears it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results for this handler's request code are handled. The chosen uris come in
            // the "android.intent.extra.STREAM" list extra.
            if (mRequestCode == requestCode) {
                List<Uri> uris = data.getParcelableArrayListExtra("android.intent.extra.STREAM");
                // Cleared each time so the field holds only the latest selection; an empty or
                // missing selection uploads nothing.
                urlList.clear();
                if (!ListUtils.isEmpty(uris)) {
                    for (int i = 0; i < uris.size(); i++) {
                        urlList.add(uris.get(i));
                    }
                    uploadImages(urlList, uploadImageData.hashCode);
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param list 图片列表
     * @param hashcode 用于匹配上传结果事件
     */
    private void uploadImages(List<Uri> list, int hashcode) {
        showProgress("正在上传...");
        ImageUploadPresenter imagePresenter = new ImageUploadPresenter();
        // The hashcode goes to the presenter, and onEventMainThread accepts only events whose
        // level equals this handler's hashCode.
        imagePresenter.uploadList(list, (FragmentActivity) activity, hashcode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the request code for other handlers and stops receiving events.
        REQUEST_CODES.remove(mRequestCode);
        RxEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(SelectionEvent event) {
        // Progress is hidden before the level check, so an event for another handler also
        // dismisses it when a source type was set.
        if (uploadImageData != null && !TextUtils.isEmpty(uploadImageData.sourceType)) {
            hideProgress();
        }

        // Ignores any event whose level differs from this handler's hashCode.
        if (event.level != this.hashCode()) return;

        JsonObject data = new JsonObject();
        // One id is sent as is, and several are joined with commas, e.g. [a, b, c] gives "a,b,c".
        // With no ids, event.title is sent instead.
        if (!ListUtils.isEmpty(event.selectedIds)) {
            //单选跳转
            if (event.selectedIds.size() == 1) {
                data.addProperty(IMAGE_URL, event.selectedIds.get(0));
            } else {
                //多选需拼接字符串形式的URL集合
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < event.selectedIds.size(); i++) {
                    if (i == event.selectedIds.size() - 1) {
                        stringBuilder.append(event.selectedIds.get(i));
                    } else {
                        stringBuilder.append(event.selectedIds.get(i));
                        stringBuilder.append(',');
                    }
                }
                data.addProperty(IMAGE_URL, stringBuilder.toString());
            }
        } else {
            data.addProperty(IMAGE_URL, event.title);
        }
        // The reply has the shape {"data":{"imageUrl":...},"callbackId":...}. After replying the
        // handler unregisters and gets no further events.
        jsonResult = new JsonObject();
        jsonResult.add(DATA, data);
        jsonResult.addProperty(CALLBACK_ID, jsBean().callbackId);
        jsCallback(jsonResult.toString());
        RxEventBus.getInstance().unregister(this);
    }

    public void hideProgress() {
        // Dismisses only while the activity is alive. Clearing the field lets the next
        // showProgress build a fresh dialog, and an IllegalArgumentException from dismiss is only
        // printed.
        if (!activity.isFinishing() && progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
