/*
 * Lets the user edit text before sharing: onCreate builds a DefaultSharePresenter from the
 * ShareInfo parcel under the intent key "share", shows a preview image chosen by the presenter's
 * type and wires a live character counter. Three paths call presenter.share with this activity:
 * the menu item titled 分享, and a RESULT_OK return for request code 1 or 2. The presenter is the
 * state that all of them read.
 */
package com.sankuai.moviepro.modules.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.model.ShareInfo;
import com.sankuai.moviepro.modules.share.presenter.DefaultSharePresenter;
import com.sankuai.moviepro.modules.share.presenter.SharePresenter;
import com.sankuai.moviepro.modules.share.strategy.ImageShareStrategy;
import com.sankuai.moviepro.modules.share.strategy.UrlShareStrategy;
import com.sankuai.moviepro.views.base.BaseActivity;

public class ShareMovieActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView image;
    @BindView(R.id.edit_content)
    EditText content;
    @BindView(R.id.words_counter)
    TextView wordsCounterTextView;
    /**
     * Counter text: a trimmed length of 5 is shown as 5/120.
     */
    private final String countFormat = "%d/120";

    private SharePresenter presenter;
    private int wordCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_movie);
        // getParcelableExtra returns null when the intent has no "share" extra, and the presenter
        // then holds null.
        ShareInfo shareInfo = getIntent().getParcelableExtra("share");
        DefaultSharePresenter sharePresenter = new DefaultSharePresenter();
        sharePresenter.shareInfo = shareInfo;
        presenter = sharePresenter;
        getSupportActionBar().a(getShareText());
        updateImage();
        content.addTextChangedListener(textWatcher);
        ShareInitializer.init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        menu.findItem(R.id.action_text).setTitle("分享");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            presenter.share(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String getShareText() {
        return getString(R.string.share_text);
    }

    private void updateImage() {
        // Picks the preview source by presenter type: for a UrlShareStrategy the cover URL wins
        // over the image URL, and for a presenter that is neither strategy the image URL is used
        // when non-empty.
        if (presenter instanceof ImageShareStrategy) {
            // image shares load no preview here
            if (!TextUtils.isEmpty(((ImageShareStrategy) presenter).getImageWithQrCode())) {
            } else if (!TextUtils.isEmpty(presenter.getImageUrl())) {
            }
        } else if (presenter instanceof UrlShareStrategy) {
            UrlShareStrategy strategy = (UrlShareStrategy) presenter;
            if (!TextUtils.isEmpty(strategy.getCoverUrl())) {
                ShareImageLoader.load(image, strategy.getCoverUrl());
            } else if (!TextUtils.isEmpty(presenter.getImageUrl())) {
                ShareImageLoader.load(image, presenter.getImageUrl());
            }
        } else if (!TextUtils.isEmpty(presenter.getImageUrl())) {
            ShareImageLoader.load(image, presenter.getImageUrl());
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters of the whole field after trimming, so leading and trailing spaces
            // are ignored: "  hi  " gives 2.
            wordCount = content.getText().toString().trim().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged for the same edit, so wordCount is already current when
            // shown.
            wordsCounterTextView.setText(String.format(countFormat, wordCount));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code triggers nothing; request codes 1 and 2 both lead to the same
        // share call.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                presenter.share(this);
            } else if (requestCode == 2) {
                presenter.share(this);
            }
        }
    }
}
