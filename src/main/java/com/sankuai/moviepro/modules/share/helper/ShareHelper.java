package com.sankuai.moviepro.modules.share.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/** Shares a picture of a screen (a list captured as a bitmap) through the system's share sheet. */
public class ShareHelper {

    private final Activity activity;
    private Bitmap bitmap;

    public ShareHelper(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stores the picture among the images and offers it to the apps that take an image. */
    public void show() {
        if (bitmap == null) {
            return;
        }
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (url == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
