package com.sankuai.moviepro.utils.images;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sankuai.moviepro.common.utils.ToastUtils;

import java.io.File;

/**
 * Starts the system crop screen on a picked image, writing the crop into a new picture file.
 */
public final class CropIntentBuilder {
    private CropIntentBuilder() {
    }

    /**
     * Crops source at aspectX:aspectY; the result comes back under requestCode and the cropped file
     * is the returned intent's EXTRA_OUTPUT. failMessage is shown when no crop screen can start.
     */
    public static Intent startCrop(Activity activity, Uri source, int aspectX, int aspectY, String failMessage, int requestCode) {
        File output = ShotImageUtils.createPictureFile("crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, failMessage);
        }
        return intent;
    }
}
