package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.sankuai.moviepro.modules.gallery.GalleryActivity;
import java.util.ArrayList;

/**
 * Full-screen photo gallery for milestone posters, headline pictures, actor photos and pictures a
 * web page previews (JS previewPicture). Callers pass the URLs in "mile_image" and the first page
 * in "mile_position"; per-picture captions may come in "mile_image_desc" (or
 * "mile_image_bottom_desc"), with "mile_image_prefix_desc" / "mile_position_prefix_desc" put in
 * front. The pager, counter and save button are GalleryActivity's.
 */
public class MilePostGalleryActivity extends GalleryActivity {
    public ArrayList<String> descriptions;
    public String descriptionPrefix;

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null && !intent.hasExtra("photo list")) {
            intent.putStringArrayListExtra("photo list", intent.getStringArrayListExtra("mile_image"));
            intent.putExtra("photo index", intent.getIntExtra("mile_position", 0));
        }
        if (intent != null) {
            descriptions = intent.getStringArrayListExtra("mile_image_desc");
            if (descriptions == null) {
                descriptions = intent.getStringArrayListExtra("mile_image_bottom_desc");
            }
            descriptionPrefix = intent.getStringExtra("mile_image_prefix_desc");
            if (descriptionPrefix == null) {
                descriptionPrefix = intent.getStringExtra("mile_position_prefix_desc");
            }
        }
        super.onCreate(bundle);
        // Another first page is selected by the pager, whose listener captions it already.
        if (intent != null && intent.getIntExtra("mile_position", 0) == 0) {
            onPageChanged(0);
        }
    }

    /** The caption of the page, with the prefix; empty when the caller sent none. */
    public String descriptionAt(int index) {
        String desc = descriptions != null && index >= 0 && index < descriptions.size() ? descriptions.get(index) : null;
        if (TextUtils.isEmpty(desc)) {
            return TextUtils.isEmpty(descriptionPrefix) ? "" : descriptionPrefix;
        }
        return TextUtils.isEmpty(descriptionPrefix) ? desc : descriptionPrefix + " " + desc;
    }

    @Override
    public void onPageChanged(int index) {
        String desc = descriptionAt(index);
        if (counterView != null && !TextUtils.isEmpty(desc)) {
            counterView.setText(counterView.getText() + "  " + desc);
        }
    }
}
