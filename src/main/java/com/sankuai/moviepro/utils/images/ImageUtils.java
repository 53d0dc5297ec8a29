/*
 * Static image helpers for uploading, capturing, picking, decoding and shrinking photos.
 * createRequestBody wraps bytes for upload and reports progress per chunk. takePhoto, pickImage
 * and pickMedia start capture or picking, and the handleCaptureResult methods pass successful
 * results on to cropping. decodeSampledBitmap chains getExifOrientation, getRotationDegrees,
 * calculateInSampleSize and rotateBitmap over one rewindable stream, while compressBitmap
 * re-encodes JPEG at falling quality to meet a size limit. Every method except prepareImage first
 * offers its call to PatchProxy with the shared changeQuickRedirect and returns the redirected
 * result when one is supported.
 */
package com.sankuai.moviepro.utils.images;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.drarevel.picker.PhotoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.f0;
import com.sankuai.meituan.retrofit2.m0;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片相关的工具类
 */

public class ImageUtils {

    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Content URIs for camera output and video viewing are built under this authority, and
     * cropImage below gets the same value as a literal. A file outside that provider's configured
     * paths makes getUriForFile throw.
     */
    public static final String AUTHORITY = "com.sankuai.moviepro.fileprovider";

    /**
     * Builds a RequestBody over data that reads the array by reference whenever writeTo runs, so
     * later changes to the array change what is sent. listener may be null, and then no progress
     * is reported.
     */
    public static RequestBody createRequestBody(final byte[] data, String mediaType, m0.c_2 listener) {
        if (PatchProxy.isSupport(new Object[]{data, mediaType, listener}, null, changeQuickRedirect, 512424)) {
            return (RequestBody) PatchProxy.accessDispatch(new Object[]{data, mediaType, listener}, null, changeQuickRedirect, 512424);
        }

        if (data == null) throw new NullPointerException("file == null");
        final f0 type = f0.b(mediaType);
        RequestBody requestBody = new RequestBody() {
            @Override
            public long contentLength() {
                return data.length;
            }

            @Override
            public String contentType() {
                // When the lookup of mediaType gives null, the body reports no content type rather
                // than a default.
                return type == null ? null : type.toString();
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                long fileLength = contentLength();
                // Copies in chunks of 2048 bytes and reports progress after each one. For example,
                // 5000 bytes go out as 2048, 2048 and 904, reporting 2048, 4096 and 5000 of 5000.
                // An empty array writes nothing and never calls the listener.
                byte[] buffer = new byte[2048];
                long upLoad = 0;
                int read = 0;
                InputStream is = null;
                try {
                    is = new ByteArrayInputStream(data);
                    while ((read = is.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        upLoad += read;
                        if (listener != null) {
                            listener.a(upLoad, fileLength);
                        }
                    }
                } finally {
                    // Closing a ByteArrayInputStream has no effect, and ignoring errors here keeps
                    // close from replacing an exception thrown by sink.write.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        };
        return requestBody;
    }

    /**
     * 计算压缩比例
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @param rotationDegrees
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int rotationDegrees) {
        // Picks a power-of-two sample size from bounds already decoded into options. It doubles
        // while half of each stored side, divided by the current size, still reaches its target,
        // so the decode stays at least the requested size. For example, 4000x3000 against a
        // 1000x1000 request gives halves of 2000 and 1500: size 1 passes, size 2 gives 1000 and
        // 750 and fails, so 2 is returned and the decode is 2000x1500.
        if (PatchProxy.isSupport(new Object[]{options, reqWidth, reqHeight, rotationDegrees}, null, changeQuickRedirect, 942342)) {
            return (int) PatchProxy.accessDispatch(new Object[]{options, reqWidth, reqHeight, rotationDegrees}, null, changeQuickRedirect, 942342);
        }
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        //如果是图片oritation是90/270则会发生宽高颠倒
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            // An image rotated 90 or 270 degrees is stored sideways to how it is shown, so the
            // request is swapped to compare like sides. A 1080x1920 request is checked as
            // 1920x1080.
            int temp = reqHeight;
            reqHeight = reqWidth;
            reqWidth = temp;
        }
        // A larger size is tried only when a stored side exceeds its target, and the loop may
        // still stop at 1. When both sides already fit, 1 is returned, meaning no downsampling.
        if (height > reqHeight || width > reqWidth) {
            // 取实际宽高的一半
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while (heightRatio / inSampleSize >= reqHeight
                    && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 对图片进行压缩
     *
     * @param context
     * @param imageUri  照片的位置
     * @param reqWidth  需要的宽度
     * @param reqHeight 需要的高度
     * @return
     */
    public static
    @Nullable
    Bitmap decodeSampledBitmap(Context context, Uri imageUri, int reqWidth, int reqHeight) {
        // Reads one stream three times, for EXIF orientation, then bounds, then pixels, rewinding
        // to the start between passes. The result is downsampled for reqWidth x reqHeight and
        // turned upright. An IOException from opening or reading, including a missing file, gives
        // null.
        if (PatchProxy.isSupport(new Object[]{context, imageUri, reqWidth, reqHeight}, null, changeQuickRedirect, 16342872)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, imageUri, reqWidth, reqHeight}, null, changeQuickRedirect, 16342872);
        }
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getContentResolver()
                    .openInputStream(imageUri));
            // The largest mark limit lets reset return to the start however far ExifInterface and
            // the bounds pass read, though the buffer may grow to hold the whole file.
            inputStream.mark(Integer.MAX_VALUE);
            int exifOrientation = getExifOrientation(inputStream);
            // 只是拿到图片的宽和高
            inputStream.reset();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this only fills outWidth and outHeight, so its return
            // value is dropped.
            BitmapFactory.decodeStream(inputStream, null, options);
            // 压缩比例
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, ImageUtils.getRotationDegrees(exifOrientation));
            // 设为false才会真正解码图片，为true时只拿到图片的宽高
            options.inJustDecodeBounds = false;
            // Without this second rewind, the full decode would begin where the bounds pass
            // stopped.
            inputStream.reset();
            // rotateBitmap hands back this same bitmap for orientations it doesn't rotate, and
            // otherwise a new rotated copy.
            return rotateBitmap(BitmapFactory.decodeStream(inputStream, null, options), exifOrientation);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the buffered stream also closes the content-resolver stream it wraps.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Activity getActivity(Object object) {
        // Gives the Activity for an Activity or an androidx Fragment. A Fragment not attached to
        // an activity, null, or any other object gives null.
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, 7414025)) {
            return (Activity) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, 7414025);
        }
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }

    /**
     * 对bitmap 进行压缩
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean isOriginal) {
        // Encodes as JPEG at quality 100. When that is over the limit, it re-encodes at 90, 80 and
        // so on down to 10, stopping at the first result within the limit; the last attempt is
        // returned even if still too big. The limit is 10 * 1024 * 1024 = 10485760 bytes when
        // isOriginal is set, else 500 * 1000 = 500000. A null bitmap gives null.
        if (PatchProxy.isSupport(new Object[]{bitmap, isOriginal}, null, changeQuickRedirect, 14634766)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bitmap, isOriginal}, null, changeQuickRedirect, 14634766);
        }
        int Kb = isOriginal ? 10 * 1024 * 1024 : 500 * 1000;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // A first encode exactly at the limit enters here but fails the loop's strict check,
            // so it is kept at quality 100.
            if (baos.size() >= Kb) {
                for (int options = 90; baos.size() > Kb && options > 0; options -= 10) {
                    // Reset so each attempt replaces the previous bytes instead of appending to
                    // them.
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
            }
            return baos.toByteArray();

        } else return null;
    }

    /**
     * 通过FileProvider获取文件的Uri
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getFileUri(Context context, File file) {
        // Returns null for a null context or file, and for any exception from getUriForFile such
        // as a file outside the provider's paths, so callers only need a null check.
        if (PatchProxy.isSupport(new Object[]{context, file}, null, changeQuickRedirect, 1383852)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, file}, null, changeQuickRedirect, 1383852);
        }
        if (context == null || file == null)
            return null;
        try {
            Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), AUTHORITY, file);
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 开启照相机拍照
     *
     * @param context
     * @param requestCode
     * @return
     */
    public static Uri takePhoto(Object context, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{context, requestCode}, null, changeQuickRedirect, 15486927)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, requestCode}, null, changeQuickRedirect, 15486927);
        }

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        File outImage;
        outImage = ShotImageUtils.createPictureFile(sdf.format(new Date()) + ".jpg");
        Uri origin = null;
        // A context that is neither Activity nor Fragment launches nothing and shows no toast,
        // because getActivity gives null.
        if (getActivity(context) != null)
            origin = ImageUtils.getFileUri(getActivity(context).getApplicationContext(), outImage);
        if (origin != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The grants let the camera app open the content URI passed in EXTRA_OUTPUT for
            // writing.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, origin);
            // Starting from the Fragment itself delivers the result to that Fragment's
            // onActivityResult rather than only to its activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);//使用相机去拍照片
            } else if (context instanceof Fragment) {
                ((Fragment) context).startActivityForResult(intent, requestCode);
            }
        } else {
            if (getActivity(context) != null) {
                ToastUtils.showToast(getActivity(context).getApplicationContext(), getActivity(context).getString(R.string.ala));
            }
        }
        return Uri.fromFile(outImage);
    }

    /** Turns the image file at path upright in place, as its EXIF orientation says, before it is uploaded. */
    public static void prepareImage(Context context, String path) {
        // Returns quietly for an empty path or a missing file. The steps below also return early
        // or only print errors, so the caller gets no result either way.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        try {
            // ExifInterface's own getRotationDegrees gives 0, 90, 180 or 270, and 0 when the tag
            // is absent. A value of 0 skips decoding and rewriting altogether.
            int degrees = new ExifInterface(path).getRotationDegrees();
            if (degrees == 0) {
                return;
            }
            // Decodes at full size with no sampling, so memory use grows with the photo's pixel
            // count. An undecodable file gives null and is left untouched.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // For 90 or 270 the new bitmap's sides swap, so 4000x3000 becomes 3000x4000.
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Overwrites the file at quality 90. The JPEG written by compress holds no orientation
            // tag, so a second call reads 0 and returns without rotating again.
            try (OutputStream out = new java.io.FileOutputStream(path)) {
                upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取照片的Exif方向
     *
     * @param inputStream
     * @return
     */
    public static int getExifOrientation(InputStream inputStream) {
        // Returns the raw EXIF orientation tag read from the stream's current position, or 0 when
        // the tag is absent or reading throws IOException. The stream is consumed, so callers that
        // reuse it rewind it afterward, as decodeSampledBitmap does.
        if (PatchProxy.isSupport(new Object[]{inputStream}, null, changeQuickRedirect, 4330626)) {
            return (int) PatchProxy.accessDispatch(new Object[]{inputStream}, null, changeQuickRedirect, 4330626);
        }
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    public static String getMimeType(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, 1796437)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, 1796437);
        }
        String result = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        if (result == null) {
            if (fileName.contains(".jpg") || fileName.contains("jpeg")) {
                result = "image/jpeg";
            } else if (fileName.contains(".png")) {
                result = "image/png";
            } else if (fileName.contains("webp")) {
                result = "image/webp";
            } else if (fileName.contains("xlsx")) {
                result = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (fileName.contains("pdf")) {
                result = "application/pdf";
            } else if (fileName.contains("txt")) {
                result = "text/plain";
            } else if (fileName.contains(".mp4")) {
                result = "video/mp4";
            } else if (fileName.contains(".gif")) {
                result = "image/gif";
            } else if (fileName.contains(".docx")) {
                result = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileName.contains(".avi")) {
                result = "video/x-msvideo";
            } else if (fileName.contains("zip")) {
                result = "application/zip";
            } else if (fileName.contains("rar")) {
                result = "application/rar";
            } else if (fileName.contains(".mp3")) {
                result = "audio/mpeg";
            } else {
                result = "application/*";
            }
        }
        return result;
    }

    public static void handleCaptureResult(FragmentActivity activity, int aspectX, int aspectY, PhotoPicker.PickCallback callback, Uri original, boolean isSuccess, Throwable t) {
        // On success with a URI, opens PhotoPicker's crop at aspectX:aspectY on the captured image
        // and passes callback to it. Otherwise it logs t under the camera tag, and callback is not
        // called here.
        if (PatchProxy.isSupport(new Object[]{activity, aspectX, aspectY, callback, original, isSuccess, t}, null, changeQuickRedirect, 16246990)) {
            PatchProxy.accessDispatch(new Object[]{activity, aspectX, aspectY, callback, original, isSuccess, t}, null, changeQuickRedirect, 16246990);
            return;
        }
        if (isSuccess && original != null) {
            PhotoPicker.cropImage(activity.getSupportFragmentManager(), original, "com.sankuai.moviepro.fileprovider", aspectX, aspectY, -1, -1, callback);
        } else {
            DrarevelCodeLog.e(activity, CodeLogScene.Movie.DEFAULT, "PhotoPicker:camera", t);
        }

    }

    public static void handleCaptureResultFromPicker(FragmentActivity activity, int aspectX, int aspectY, PhotoPicker.PickCallback callback, Uri original, boolean isSuccess, Throwable t) {
        // Uses the same branching as handleCaptureResult for images from the picker, logging under
        // the same camera tag on failure or a null URI.
        if (PatchProxy.isSupport(new Object[]{activity, aspectX, aspectY, callback, original, isSuccess, t}, null, changeQuickRedirect, 113717)) {
            PatchProxy.accessDispatch(new Object[]{activity, aspectX, aspectY, callback, original, isSuccess, t}, null, changeQuickRedirect, 113717);
            return;
        }
        if (isSuccess && original != null) {
            PhotoPicker.cropImage(activity.getSupportFragmentManager(), original, "com.sankuai.moviepro.fileprovider", aspectX, aspectY, -1, -1, callback);
        } else {
            DrarevelCodeLog.e(activity, CodeLogScene.Movie.DEFAULT, "PhotoPicker:camera", t);
        }

    }

    public static void openVideo(Context context, String filePath) {
        // Shows the file at filePath in a video viewer through a content URI with a read grant,
        // doing nothing for an empty path or a missing file. A file outside the provider's paths
        // makes getUriForFile throw, and startActivity throws when no app handles video; both
        // propagate to the caller.
        if (PatchProxy.isSupport(new Object[]{context, filePath}, null, changeQuickRedirect, 6303462)) {
            PatchProxy.accessDispatch(new Object[]{context, filePath}, null, changeQuickRedirect, 6303462);
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_VIEW);//查看视频
        share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取Uri的权限
        Uri contentUri = FileProvider.getUriForFile(context, AUTHORITY, file);
        share_intent.setDataAndType(contentUri, "video/*");
        context.startActivity(share_intent);
    }

    /**
     * 旋转bitmap
     *
     * @param bitmap
     * @param exifOrientation
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int exifOrientation) {
        // Applies the angle for the EXIF orientation and returns the same bitmap for normal,
        // undefined, horizontal flip and unknown values. Transpose, flip vertical and transverse
        // share the angles of 90, 180 and 270, in step with getRotationDegrees, and get no
        // mirroring.
        if (PatchProxy.isSupport(new Object[]{bitmap, exifOrientation}, null, changeQuickRedirect, 13415243)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, exifOrientation}, null, changeQuickRedirect, 13415243);
        }
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }
        // Filtering smooths the rotated pixels; for 90 and 270, width and height swap in the new
        // bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 选择图片
     *
     * @param activity
     * @param isCrop
     * @param aspectX
     * @param aspectY
     * @param callback
     */
    public static void pickImage(FragmentActivity activity, boolean isCrop, int aspectX, int aspectY, PhotoPicker.PickCallback callback) {
        // Launches the camera through PhotoPicker with this class's authority. With isCrop, the
        // capture goes to handleCaptureResult for cropping at aspectX:aspectY. Otherwise callback
        // is handed to launchCamera as is and the aspect values are unused.
        if (PatchProxy.isSupport(new Object[]{activity, isCrop, aspectX, aspectY, callback}, null, changeQuickRedirect, 14511692)) {
            PatchProxy.accessDispatch(new Object[]{activity, isCrop, aspectX, aspectY, callback}, null, changeQuickRedirect, 14511692);
            return;
        }
        if (isCrop) {
            PhotoPicker.launchCamera(activity.getSupportFragmentManager(), ImageUtils.AUTHORITY,
                    (original, isSuccess, t) -> handleCaptureResult(activity, aspectX, aspectY, callback, original, isSuccess, t));
        } else {
            PhotoPicker.launchCamera(activity.getSupportFragmentManager(), ImageUtils.AUTHORITY, callback);
        }
    }

    /**
     * 选择媒体文件
     *
     * @param activity
     * @param isCrop
     * @param aspectX
     * @param aspectY
     * @param callback
     */
    public static void pickMedia(FragmentActivity activity, boolean isCrop, int aspectX, int aspectY, PhotoPicker.PickCallback callback) {
        // Opens PhotoPicker's image picker. With isCrop, the pick goes to
        // handleCaptureResultFromPicker for cropping at aspectX:aspectY. Otherwise callback is
        // passed straight to pickImage and the aspect values are unused.
        if (PatchProxy.isSupport(new Object[]{activity, isCrop, aspectX, aspectY, callback}, null, changeQuickRedirect, 7723195)) {
            PatchProxy.accessDispatch(new Object[]{activity, isCrop, aspectX, aspectY, callback}, null, changeQuickRedirect, 7723195);
            return;
        }
        if (isCrop) {
            PhotoPicker.pickImage(activity.getSupportFragmentManager(),
                    (original, isSuccess, t) -> handleCaptureResultFromPicker(activity, aspectX, aspectY, callback, original, isSuccess, t));
        } else {
            PhotoPicker.pickImage(activity.getSupportFragmentManager(), callback);
        }
    }

    /**
     * 从Uri解码图片
     *
     * @param cr       ContentResolver
     * @param imageUri 照片的位置
     * @return
     */
    public static
    @Nullable
    Bitmap decodeBitmapFromUri(ContentResolver cr, Uri imageUri) {
        // Decodes the image at imageUri at full size with default options. It opens the URI twice,
        // once for EXIF and once for pixels, and try-with-resources closes each stream. A URI that
        // can't be opened or read gives null, as does data decodeStream can't decode.
        if (PatchProxy.isSupport(new Object[]{cr, imageUri}, null, changeQuickRedirect, 3839046)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{cr, imageUri}, null, changeQuickRedirect, 3839046);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        try {
            int exifOrientation;
            try (InputStream exifIn = cr.openInputStream(imageUri)) {
                exifOrientation = ImageUtils.getExifOrientation(exifIn);
            }

            // A fresh stream is needed because reading the EXIF consumed the first one.
            try (InputStream in = cr.openInputStream(imageUri)) {
                Bitmap out = BitmapFactory.decodeStream(in,
                        null, opts);
                return out;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取图片方向对应的旋转角度
     *
     * @param orientation
     * @return
     */
    public static int getRotationDegrees(int orientation) {
        // Turns a raw EXIF orientation into the same angle rotateBitmap rotates by:
        // ORIENTATION_ROTATE_90 gives 90 and ORIENTATION_ROTATE_180 gives 180. Values not listed
        // stay 0, like the listed no-rotation cases. decodeSampledBitmap uses it only to decide
        // whether to swap the requested sides.
        if (PatchProxy.isSupport(new Object[]{orientation}, null, changeQuickRedirect, 461879)) {
            return (int) PatchProxy.accessDispatch(new Object[]{orientation}, null, changeQuickRedirect, 461879);
        }
        int rotationDegrees = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotationDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotationDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotationDegrees = 270;
                break;
            // Horizontal flip, normal and undefined need no rotation, matching rotateBitmap's
            // default of leaving the bitmap as is.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                rotationDegrees = 0;
                break;
            case ExifInterface.ORIENTATION_NORMAL:
                rotationDegrees = 0;
                break;
            case ExifInterface.ORIENTATION_UNDEFINED:
                rotationDegrees = 0;
                break;
        }

        return rotationDegrees;
    }
}
