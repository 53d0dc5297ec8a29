/*
 * Opens the system camera, gallery picker or crop screen and delivers the resulting image Uri
 * through PickCallback. Each public entry point attaches a fresh headless PickerFragment, which
 * stores the callback, prepares cache files exposed through the caller's FileProvider authority
 * and starts an activity for result with request code 602 (camera), 603 (gallery) or 601 (crop).
 * onActivityResult dispatches on those codes into onPickResult, which removes the fragment,
 * deletes any copied temp file and forwards the result; a cancelled or failed activity just
 * removes the fragment without calling back. Exceptions thrown while starting reach the callback
 * with success false.
 */
package com.drarevel.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class PhotoPicker {

    public interface PickCallback {
        /**
         * 选择结果回调
         *
         * @param uri       选择/拍照/裁剪得到的图片 Uri
         * @param success   是否选择成功
         * @param throwable 选择图片失败的异常,成功为 null
         */
        void onPickResult(@Nullable Uri uri, boolean success, @Nullable Throwable throwable);
    }

    /**
     * Errors while starting, such as a cache directory that cannot be created, arrive through the
     * callback instead of being thrown to the caller.
     */
    public static void launchCamera(@NonNull FragmentManager manager, @NonNull String authority, @NonNull PickCallback callback) {
        try {
            PickerFragment.attachFragment(manager).takePhoto(authority, callback);
        } catch (Exception exception) {
            callback.onPickResult(null, false, exception);
        }
    }

    /**
     * 启动系统裁剪界面,裁剪制定图片
     *
     * @param manager      Fragment管理者
     * @param uri          要裁剪图片的Uri地址
     * @param authority    FileProvider授权机构 {@link androidx.core.content.FileProvider}
     * @param aspectX      裁剪图片宽高比
     * @param aspectY      裁剪图片高宽比
     * @param outputWidth  裁剪后图片宽度 ,非正数为不使用
     * @param outputHeight 裁剪后图片高度 ,非正数为不使用
     * @param callback     图片裁剪结果回调
     */
    public static void cropImage(@NonNull FragmentManager manager, @NonNull Uri uri, @NonNull String authority,
                                 int aspectX, int aspectY, int outputWidth, int outputHeight, @NonNull PickCallback callback) {
        try {
            PickerFragment.attachFragment(manager).cropPhoto(uri, authority, aspectX, aspectY, outputWidth, outputHeight, callback);
        } catch (Exception exception) {
            callback.onPickResult(null, false, exception);
        }
    }

    /**
     * 启动相册选择图片
     *
     * @param manager  Fragment管理者
     * @param callback 选择结果回调
     */
    public static void pickImage(@NonNull FragmentManager manager, @NonNull PickCallback callback) {
        try {
            PickerFragment.attachFragment(manager).pickPhoto(callback);
        } catch (Exception exception) {
            callback.onPickResult(null, false, exception);
        }
    }

    /**
     * Square 1:1 crop; the -1 sizes fail the positive check in startCrop, so no output size is
     * requested.
     */
    public static void cropImageDefault(@NonNull FragmentManager manager, @NonNull Uri uri, @NonNull String authority, @NonNull PickCallback callback) {
        PhotoPicker.cropImage(manager, uri, authority, 1, 1, -1, -1, callback);
    }

    /**
     * Implements PickCallback itself so each result passes through its own onPickResult for
     * cleanup before reaching the caller's callback.
     */
    public static class PickerFragment extends Fragment implements PickCallback {

        /**
         * Caller's callback for the pending request; cleared on cancel and after a result is
         * forwarded.
         */
        public PickCallback callback;
        /**
         * FileProvider Uri the camera writes into; it is returned as the result because the
         * capture intent hands back no data of its own.
         */
        public Uri cameraUri;
        /**
         * FileProvider Uri the crop screen writes into, returned for request code 601.
         */
        public Uri cropUri;
        /**
         * Copy made by copyContentUri before cropping; it is the only file onPickResult deletes.
         */
        public File tempFile;

        public PickerFragment() {
        }

        /**
         * Any earlier picker fragment under the same tag is removed in the same transaction that
         * adds the new one; the synchronous commit means the returned fragment is already
         * attached, so requireContext in the next call succeeds.
         */
        @NonNull
        public static PickerFragment attachFragment(@NonNull FragmentManager manager) {
            final FragmentTransaction transaction = manager.beginTransaction();

            final Fragment fragment = manager.findFragmentByTag((PickerFragment.class.getName()));
            if (fragment instanceof PickerFragment) {
                transaction.remove(fragment);
            }
            final PickerFragment pickerFragment = new PickerFragment();
            transaction.add(pickerFragment, PickerFragment.class.getName()).commitNowAllowingStateLoss();
            manager.executePendingTransactions();
            return pickerFragment;
        }

        @SuppressLint("DEPRECATION")
        public void takePhoto(@NonNull String authority, @NonNull PickCallback callback) throws RuntimeException {
            startCamera(requireContext(), authority, callback);
        }

        public void cropPhoto(@NonNull Uri uri, @NonNull String authority, int aspectX, int aspectY, int outputWidth, int outputHeight,
                              @NonNull PickCallback callback) throws Exception {
            startCrop(requireContext(), uri, authority, aspectX, aspectY, outputWidth, outputHeight, callback);
        }

        public void pickPhoto(@NonNull PickCallback callback) {
            startGalleryPick(requireContext(), callback);
        }

        /**
         * 打开相机拍照
         */
        @SuppressLint("DEPRECATION")
        public void startCamera(@NonNull Context context, @NonNull String authority, @NonNull PickCallback callback) throws RuntimeException {

            // The callback is stored before the file is made, and cleared again if that fails, so
            // the thrown error is reported only once by launchCamera.
            this.callback = callback;
            //相机拍照临时文件名称
            final String imageFileName = System.currentTimeMillis() + ".jpg";
            //创建临时照片存放文件
            final File imageFile = PickerFileUtils.createCacheFile(context, imageFileName);
            if (imageFile == null) {
                this.callback = null;
                throw new RuntimeException("ExternalFilesDir创建缓存目录失败");
            }
            // A FileProvider Uri is needed because the camera app runs in another process and
            // needs a content Uri it has been granted write access to.
            cameraUri = PickerFileUtils.getFileUri(context, authority, imageFile);

            //启动照相机(使用 getUriForFile 生成的 uri)
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //授权当前uri读权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授权当前uri写权限
            intent.setClipData(ClipData.newRawUri("uris", cameraUri));//安全策略,添加权限匹配
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

            // Starting from the fragment routes the result back to this fragment's
            // onActivityResult; the Activity fallback delivers it to that Activity instead.
            if (getContext() != null) {
                startActivityForResult(intent, 602);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 602);
            }
        }

        /**
         * 拷贝选择相册图片转换uri为自身provider
         *
         * @param context   context
         * @param sourceUri sourceUri
         * @param authority authority
         * @return 拷贝后的 uri,无需拷贝或拷贝失败时返回 sourceUri
         * @throws Exception Exception
         */
        public final Uri copyContentUri(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String authority) throws Exception {
            //魅族手机不转换,直接使用原 uri
            if (Build.BRAND.toLowerCase().contains("meizu")) {
                return sourceUri;
            }
            // Non-content Uris, such as file Uris, are used as they are without copying.
            if (!"content".equals(sourceUri.getScheme())) {
                return sourceUri;
            }
            final String sourceAuthority = sourceUri.getAuthority();
            //如果已是本身provider提供的资源,可以直接返回
            if (sourceAuthority.equals(authority)) {
                return sourceUri;
            }

            //临时文件创建
            tempFile = PickerFileUtils.createCacheFile(context, System.currentTimeMillis() + ".jpg");
            if (tempFile == null) {
                throw new RuntimeException("ExternalFilesDir创建缓存目录失败");
            }
            try {
                final Uri tempUri = PickerFileUtils.getFileUri(context, authority, tempFile);
                //使用content的接口,复制资源到临时缓存
                final ContentResolver resolver = context.getContentResolver();
                // The source is copied in one transfer of its full size into the temp file, each
                // reached through a file descriptor from the ContentResolver.
                try (ParcelFileDescriptor inputDescriptor = resolver.openFileDescriptor(sourceUri, "r");
                     FileChannel inputChannel = new FileInputStream(
                             inputDescriptor.getFileDescriptor()
                     ).getChannel();
                     ParcelFileDescriptor outputDescriptor = resolver.openFileDescriptor(tempUri, "rw");
                     FileChannel outputChannel = new FileOutputStream(
                             outputDescriptor.getFileDescriptor()
                     ).getChannel()) {
                    outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                    inputChannel.close();
                    outputChannel.close();
                }

                return tempUri;
            } catch (Exception exception) {
                return sourceUri;
            }
        }

        /**
         * 系统裁剪界面裁剪图片
         */
        public void startCrop(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String authority,
                               int aspectX, int aspectY, int outputWidth, int outputHeight,
                               @NonNull PickCallback callback) throws Exception {
            // Set first so the result of this crop is forwarded even though the copy below may
            // replace the source.
            this.callback = callback;
            //转换为支持的源文件
            sourceUri = copyContentUri(context, sourceUri, authority);
            //裁剪结果临时文件名称
            final String imageFileName = System.currentTimeMillis() + ".jpg";
            //创建裁剪结果存放文件
            final File imageFile = PickerFileUtils.createCacheFile(context, imageFileName);
            if (imageFile == null) {
                throw new RuntimeException("ExternalFilesDir创建缓存目录失败");
            }
            cropUri = PickerFileUtils.getFileUri(context, authority, imageFile);


            //调用系统裁剪
            final Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //授权当前uri读权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授权当前uri写权限
            intent.putExtra("crop", "true");                        //开启图片裁剪
            // Non-positive ratios become 1, e.g. aspectX 0 with aspectY 3 gives a 1:3 crop.
            aspectX = aspectX <= 0 ? 1 : aspectX;                   //裁剪图片宽高比
            aspectY = aspectY <= 0 ? 1 : aspectY;                   //裁剪图片宽高比
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            // With return-data false the crop result is expected in the EXTRA_OUTPUT file instead
            // of a bitmap inside the result intent.
            intent.putExtra("return-data", false);

            // Both sizes must be positive; if either is not, neither extra is sent and the crop
            // screen keeps its own output size.
            if (outputWidth > 0 && outputHeight > 0) {              //裁剪图片输出宽高
                intent.putExtra("outputX", outputWidth);
                intent.putExtra("outputY", outputHeight);
            }

            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // The MIME type comes from the ContentResolver for the (possibly copied) source Uri.
            intent.setDataAndType(sourceUri, context.getContentResolver().getType(sourceUri));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

            //权限问题处理
            final ClipData clipData = ClipData.newRawUri("uris", sourceUri);
            clipData.addItem(new ClipData.Item(cropUri));
            intent.setClipData(clipData);//安全策略,添加权限匹配

            if (getContext() != null) {
                startActivityForResult(intent, 601);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 601);
            }

        }

        /**
         * 启动相册选择图片
         */
        public void startGalleryPick(@NonNull Context context, @NonNull PickCallback callback) {
            this.callback = callback;

            Intent intent = new Intent();
            intent.setType("image/*");

            // Uses the external image collection when external storage is mounted, otherwise the
            // internal one.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//选择外部存储
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {                                //选择内部存储
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            }

            if (getContext() != null) {
                startActivityForResult(intent, 603);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 603);
            }
        }

        @Override
        public void onPickResult(@Nullable Uri uri, boolean success, @Nullable Throwable throwable) {
            // Copied to a local because forwarding can start a new pick that stores a new
            // callback; the check at the end clears the field only if it still holds this one.
            final PickCallback callback = this.callback;
            if (throwable != null) {
                throwable.printStackTrace();
            }

            //获取到结果,移除自身fragment
            final FragmentManager manager = getFragmentManager();
            if (manager != null) {
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this).commitAllowingStateLoss();
            }

            //尝试删除临时文件
            if (this.tempFile != null && this.tempFile.exists() && this.tempFile.isFile()) {
                this.tempFile.delete();
            }

            if (callback == null) {
                return;
            }
            callback.onPickResult(uri, success, throwable);

            if (this.callback == callback) {
                this.callback = null;
            }

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Cancel or failure from any of the three screens ends with no callback at all, so
            // callers get no notice of a cancel.
            if (resultCode != Activity.RESULT_OK) {

                //清空回调
                this.callback = null;

                //图片选择/拍照/裁剪取消或失败,不回调,直接移除当前fragment
                try {
                    final FragmentManager manager = getFragmentManager();
                    if (manager != null) {
                        final FragmentTransaction transaction = manager.beginTransaction();
                        transaction.remove(this).commitAllowingStateLoss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }

            // Request codes other than 601, 602 and 603 fall through the switch without a result,
            // leaving the fragment attached.
            switch (requestCode) {
                case 602:   //相机拍照图片
                    onPickResult(cameraUri, true, null);
                    break;

                case 603:   //相册选择图片
                    // A missing result intent is reported as a failure carrying a
                    // NullPointerException; data without a Uri is still reported as success with a
                    // null Uri.
                    if (data == null) {
                        onPickResult(null, false, new NullPointerException("选择图片未获取到返回值"));
                        break;
                    }
                    final Uri selectedImage = data.getData();
                    onPickResult(selectedImage, true, null);
                    break;

                case 601:   //系统裁剪图片
                    // cropUri is null when this fragment instance never ran startCrop, which is
                    // reported as a failure.
                    if (cropUri == null) {
                        onPickResult(null, false, new NullPointerException("裁剪图片失败"));
                        break;
                    }
                    onPickResult(cropUri, true, null);
                    break;
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Retaining the instance keeps the callback and Uri fields alive across configuration
            // changes while the external screen is open.
            setRetainInstance(true);
        }
    }


}
