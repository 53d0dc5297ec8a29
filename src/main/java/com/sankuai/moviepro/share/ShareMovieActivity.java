/*
 * Previews a share item passed as the Serializable extra "share": it titles the screen by the
 * item's type, loads a preview image, and shares the item from the menu's action_text entry.
 * RESULT_OK results for request codes 1 and 2 call share again, and code 3 is handed to the
 * content as a ShareMovieContent. A text-count watcher is created in the constructor with this
 * activity.
 */
package com.sankuai.moviepro.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.share.content.ShareContent;
import com.sankuai.moviepro.share.content.ShareMovieContent;
import com.sankuai.moviepro.share.preview.ShareImageSource;
import com.sankuai.moviepro.share.preview.ShareTextSource;
import com.sankuai.moviepro.views.base.BaseActivity;

public class ShareMovieActivity extends BaseActivity {
    private ImageView imageView;
    EditText editText;
    TextView countView;
    private ShareContent shareContent;
    int textCount = 0;
    /**
     * Formatting with 37 produces counter text such as "37/120".
     */
    private final String countFormat = "%d/" + 120;
    private TextWatcher textWatcher;

    public ShareMovieActivity() {
        textWatcher = new TextCountWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_movie);
        imageView = findViewById(R.id.img);
        // Every later step reads this field, so it must be set before the title and preview are
        // computed.
        shareContent = (ShareContent) getIntent().getSerializableExtra("share");
        getSupportActionBar().a(getShareTitle());

        loadPreviewImage();
        ShareAnalytics.record();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        menu.findItem(R.id.action_text).setTitle("分享");
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        if (item.getItemId() == R.id.action_text) {
            // Returns true after sharing, so the menu event counts as consumed.
            shareContent.share(this);
        } else {
            success = super.onOptionsItemSelected(item);
        }
        return success;
    }

    // action bar title
    private String getShareTitle() {
        // ShareMovieContent gets the movie-specific title string; any other content gets the
        // generic text title.
        return (shareContent instanceof ShareMovieContent) ? getString(R.string.share_movie_sina) : getString(R.string.share_text);
    }

    private void loadPreviewImage() {
        //分享内容加载
        if (shareContent instanceof ShareTextSource) {
            // text content has no image preview
            if (!TextUtils.isEmpty(((ShareTextSource) shareContent).getPreviewText())) {
            } else if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            }
        } else if (shareContent instanceof ShareImageSource) {
            ShareImageSource shareImageSource = (ShareImageSource) shareContent;
            // Image sources prefer their dedicated preview URL and fall back to the general image
            // URL. Null or empty strings are skipped by TextUtils.isEmpty, which leaves the view
            // unchanged.
            if (!TextUtils.isEmpty(shareImageSource.getPreviewImageUrl())) {
                imageLoader.loadImage(imageView, shareImageSource.getPreviewImageUrl());
            } else if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                imageLoader.loadImage(imageView, shareContent.getImageUrl());
            }
        } else {
            // Content of any other type shows its image URL if it has one.
            if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                imageLoader.loadImage(imageView, shareContent.getImageUrl());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                shareContent.share(this);
            } else if (requestCode == 3) {
                ((ShareMovieContent) shareContent).handleActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 2) {
                shareContent.share(this);
            }
        }
    }
}
