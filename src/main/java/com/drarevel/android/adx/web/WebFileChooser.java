/*
 * Connects a WebView file input to Android pickers. openSingleFileChooser or
 * openMultipleFileChooser stores the page's callback and then shows a choice, and the gallery
 * picker or the camera is launched through the fragment's startActivityForResult. The pending
 * callbacks and cameraUri are state shared across these calls. deliverResult answers whichever
 * callback is set with the returned URI, and cancelPendingCallbacks answers them empty when a
 * permission is missing, no intent can be built, the dialog is cancelled or an exception is
 * thrown. Both paths null the callbacks afterwards, so a later result cannot reach them again.
 */
package com.drarevel.android.adx.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drarevel.android.adx.AdOptionIds;

public class WebFileChooser {
    public ThirdPartyWebFragment fragment;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> multipleFileCallback;
    /**
     * Content URI the capture intent was told to write to; it is set only once that intent exists
     * and is cleared by deliverResult.
     */
    public Uri cameraUri;
    /**
     * MIME types from the multiple-file request; only showChooserDialog reads them.
     */
    public String[] acceptTypes;

    public WebFileChooser(ThirdPartyWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the picked URI, which may be null. The single-URI callback takes precedence, and the
     * array callback receives a one-element array. Both callbacks and cameraUri are cleared
     * whichever one was used.
     */
    public void deliverResult(Uri result) {
        // without a picked result, fall back to the file the camera wrote to
        if (result == null) {
            result = cameraUri;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
        } else {
            if (multipleFileCallback != null) {
                multipleFileCallback.onReceiveValue(new Uri[]{result});
            }
        }

        multipleFileCallback = null;
        fileCallback = null;
        cameraUri = null;
    }

    public final void openCamera() {
        // Capture needs both camera and storage-read permission. If either is missing, both are
        // requested together under code 300 and the pending request is answered empty, so the user
        // must open the chooser again after granting.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            cancelPendingCallbacks();
        } else {
            Uri capturedImageUri = CameraIntentUtils.getUriForFile(fragment.getContext(), CameraIntentUtils
                    .getOutputFile(CameraIntentUtils.createImageFileName()));
            Intent imageIntent = CameraIntentUtils.captureImageIntent(fragment.getContext(), capturedImageUri);
            // A null intent means no capture intent could be made; the page is answered empty so
            // its input does not stay waiting.
            if (imageIntent == null) {
                Toast.makeText(fragment.getContext(),"出错了～", Toast.LENGTH_LONG).show();
                cancelPendingCallbacks();
                return;
            }
            // Recorded only after the intent is built, so deliverResult's fallback points at the
            // file the camera was asked to fill.
            cameraUri = capturedImageUri;
            // The request code tells the fragment's activity result which source returned: 330 is
            // image capture, 331 the gallery and 332 video.
            fragment.startActivityForResult(imageIntent, 330);
        }

    }

    public final void openGallery() {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    300);
            cancelPendingCallbacks();
        } else {
            launchContentPicker();
        }
    }

    public final void openCameraVideo() {
        // Same permission and error flow as openCamera, but it launches video capture under code
        // 332.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            cancelPendingCallbacks();
        } else {
            Uri capturedImageUri = CameraIntentUtils.getUriForFile(fragment.getContext(), CameraIntentUtils
                    .getOutputFile(CameraIntentUtils.createImageFileName()));
            Intent imageIntent = CameraIntentUtils.captureVideoIntent(fragment.getContext(), capturedImageUri);
            if (imageIntent == null) {
                Toast.makeText(fragment.getContext(),"出错了～", Toast.LENGTH_LONG).show();
                cancelPendingCallbacks();
                return;
            }
            cameraUri = capturedImageUri;
            fragment.startActivityForResult(imageIntent, 332);
        }
    }

    public void openSingleFileChooser(ValueCallback<Uri> mUploadMessage) {
        fileCallback = mUploadMessage;
        showChooserDialog();
    }

    public void openMultipleFileChooser(ValueCallback<Uri[]> mUploadMessage, String[] context) {
        multipleFileCallback = mUploadMessage;
        acceptTypes = context;
        showChooserDialog();
    }

    /**
     * Offers only openable image content, whatever acceptTypes holds, wrapped in a system chooser;
     * the pick returns under code 331.
     */
    public final void launchContentPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        fragment.startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                331);
    }

    /**
     * The single callback gets null and the array callback an empty array, both meaning nothing
     * was chosen. Each is nulled afterwards so it is not answered twice. cameraUri is left as it
     * is.
     */
    public void cancelPendingCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (multipleFileCallback != null) {
            multipleFileCallback.onReceiveValue(new Uri[0]);
            multipleFileCallback = null;
        }
    }

    public final void showChooserDialog() {
        if (acceptTypes != null && acceptTypes.length == 1 && !TextUtils.isEmpty(acceptTypes[0]) && TextUtils.equals(acceptTypes[0], "video/*")) {
            try {
                openCameraVideo();
            } catch (Throwable ignore) {
                cancelPendingCallbacks();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setOnCancelListener(new CancelListener());
            builder.setTitle("选择");
            builder.setItems(AdOptionIds.drarevel_adx_chosefile_options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Item 0 opens the gallery and item 1 the camera; any other index cancels.
                        if (which == 0) {
                            openGallery();
                        } else if (which == 1) {
                            openCamera();
                        } else {
                            cancelPendingCallbacks();
                        }
                    } catch (Throwable ignore) {
                        cancelPendingCallbacks();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Cancelling the dialog, for example with the back key, answers the page empty.
     */
    public class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancelPendingCallbacks();
        }
    }
}
