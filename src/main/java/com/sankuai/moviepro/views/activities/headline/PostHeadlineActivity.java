/*
 * Activity for composing a headline post. The user picks a movie, types text, and attaches either
 * images (up to maxImageCount) or one video; each attachment starts uploading as soon as it is
 * picked. selectedImageUris and imageViews are kept as parallel lists, and while there is room
 * both end with the add-button marker and addImageView. uploadingViews, movieId and the input text
 * together decide whether the title-bar publish button is enabled and what it says. onCreate
 * resets the state and reads the intent URI: a feedUuid loads an existing post into setData,
 * otherwise suggestions go to showSuggestResult. Picker results return through onActivityResult,
 * and submitPost builds the request body from either the grid or the video fields.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.eventbus.events.IntValueEvent;
import com.sankuai.moviepro.model.entities.headline.FeedDetail;
import com.sankuai.moviepro.model.entities.headline.PostHeadlineBody;
import com.sankuai.moviepro.model.entities.headline.SubmitResult;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.image.ImageAddCallback;
import com.sankuai.moviepro.modules.image.ImageAddFragment;
import com.sankuai.moviepro.modules.input.MultiInputView;
import com.sankuai.moviepro.mvp.presenters.headline.HeadlinePresenter;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;
import com.sankuai.moviepro.mvp.views.UploadView;
import com.sankuai.moviepro.mvp.views.headline.FeedDetailView;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.adapter.headline.ProgressViewAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.dialog.BottomMenuDialog;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's FeedDetailView for load, suggestion and submit callbacks, and as the
 * click listener for the views wired in onCreate. Each method first asks PatchProxy whether a
 * redirect is registered under its own key, and if so dispatches there and skips its body.
 */
public class PostHeadlineActivity extends MvpActivity<HeadlinePresenter> implements FeedDetailView, View.OnClickListener {
    /**
     * Redirect holder checked by every PatchProxy.isSupport guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView movieRecycler;
    public RelativeLayout selectedMovieLayout;
    public RemoteImageView selectedMovieImage;
    public TextView selectedMovieName;
    public TextView selectedMovieDate;
    public MultiInputView contentInput;
    public BottomMenuDialog mediaChoiceDialog;
    public GridView imageGrid;

    public ProgressViewAdapter imageAdapter;
    public LinearLayout movieEmptyLayout;
    public TextView titleView;
    public FrameLayout contentContainer;
    public NestedScrollView scrollView;

    public ProgressRemoteView videoProgressView;
    public ImageView videoPlayIcon;
    public FrameLayout videoContainer;
    public ImageView videoDeleteButton;
    public TextView publishButton;

    /**
     * Path or content URI of the video picked on this device; the play icon prefers it over
     * videoUrl, and resetPost clears it.
     */
    public String localVideoPath;
    /**
     * The same CompositeSubscription object as the presenter's, assigned in onCreate, so that
     * image and video uploads are added to the presenter's subscriptions.
     */
    public CompositeSubscription subscriptions;

    /**
     * Upper bound on grid entries. The add marker counts toward it while it is present, so a full
     * grid holds nine images and no marker.
     */
    public int maxImageCount = 9;
    /**
     * Picked image URIs in grid order, kept index-aligned with imageViews. While there is room the
     * last entry is ImageAddFragment.addButtonMarker, which is compared by reference and never
     * uploaded.
     */
    public ArrayList<Uri> selectedImageUris = new ArrayList<>();
    public TextView cancelButton;
    public TextView anotherPostView;
    public View errorContainer;
    /**
     * Views shown by imageAdapter, one per entry in selectedImageUris. The slot that matches the
     * marker holds addImageView.
     */
    public ArrayList<ProgressRemoteView> imageViews = new ArrayList<>();
    /**
     * Image views whose upload has started but has not yet reported a URL or an error. The publish
     * label returns to normal only when this list is empty.
     */
    public ArrayList<ProgressRemoteView> uploadingViews = new ArrayList<>();


    // 分别为视频URL和封面URL
    public String videoUrl, coverUrl;

    /**
     * Display size of the picked video after rotation is applied in onActivityResult; it is 0 when
     * the metadata cannot be read.
     */
    public int videoWidth, videoHeight;

    /**
     * Shared "add" tile, created once in onCreate and reused as the trailing grid item. It is
     * compared by identity to skip it when submitting and when previewing.
     */
    public ProgressRemoteView addImageView = null;

    /**
     * Id of an existing post taken from the intent; 0 means a new post. It is sent as-is in the
     * submit body.
     */
    public long feedUuid = 0;
    /**
     * Selected movie id; 0 means none. A positive value is required, together with non-empty text,
     * before publish is enabled.
     */
    public long movieId = 0;
    /**
     * Size and duration that the video picker returns as extras, passed unchanged into the submit
     * body.
     */
    public long videoSize, videoTime;

    /**
     * Constructor that does nothing except the redirect check.
     */
    public PostHeadlineActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13864445)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13864445);
            return;
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @NonNull
    @Override
    public HeadlinePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12049362)) {
            return (HeadlinePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12049362);
        }
        return new HeadlinePresenter();
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Fills the form from a loaded post. It first removes any error view added by showError, then
     * shows the movie and restores either its images or its video, and finally prefills the text.
     */
    @Override
    public void setData(FeedDetail data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1300241)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1300241);
            return;
        } else if (data == null) {
            return;
        }
        statusViewManager.hideHint();
        // showError appends its error view only when the container has exactly two children, so
        // more than two means that view is still the last child. Removing it re-enables publishing
        // and shows the form again.
        if (contentContainer.getChildCount() > 2) {
            publishButton.setEnabled(true);
            contentContainer.removeViewAt(contentContainer.getChildCount() - 1);
            scrollView.setVisibility(View.VISIBLE);
        }
        movieEmptyLayout.setVisibility(View.GONE);
        selectedMovieLayout.setVisibility(View.VISIBLE);
        selectedMovieImage.loadImage(ImageUrlBuilder.buildDefaultImageUrl(data.imageUrl, 31, 44));
        selectedMovieName.setText(data.movieName);
        selectedMovieDate.setText(data.timeDesc);
        // The movie selection is taken from publisherId, so the publish button's movieId check
        // passes for a loaded post.
        movieId = data.publisherId;

        // Images take priority over video: a post with an images list is always shown in grid
        // mode, even if it also has a thumbnail.
        if (data.images != null) {
            selectedImageUris.clear();
            imageViews.clear();

            // Loaded images are already-hosted URLs, so addImageItem is called with upload false.
            // They start with no upload in flight and keep their string form as the preview
            // source.
            for (String image : data.images) {
                selectedImageUris.add(Uri.parse(image));
                addImageItem(Uri.parse(image), false);
            }
            // The marker goes back only under the limit. For example, five loaded images give six
            // entries, while nine give nine and no add tile.
            if (selectedImageUris.size() < maxImageCount) {
                selectedImageUris.add(ImageAddFragment.addButtonMarker);
                imageViews.add(addImageView);
            }
            // The grid height must be recomputed from the new entry count before the adapter
            // redraws.
            updateGridHeight();
            imageAdapter.notifyDataSetChanged();
            imageGrid.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
        } else if (data.thumbnail != null) {
            videoProgressView.loadImage(data.thumbnail, true);
            videoUrl = data.video;
            imageGrid.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            selectedImageUris.clear();
            imageViews.clear();
            selectedImageUris.add(ImageAddFragment.addButtonMarker);
            imageViews.add(addImageView);
            imageAdapter.notifyDataSetChanged();
            imageGrid.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
        }
        // Replaces the input's configuration so that the existing title becomes its text while
        // keeping the same limit and hint as onCreate.
        contentInput.setConfig(0, 300, "输入想发布的内容...", data.title, false);
    }

    /**
     * Shows the load error in place of the form. The child-count check keeps the error view from
     * being added twice, and setData later removes it by the same count.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13626677)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13626677);
            return;
        }
        statusViewManager.hideHint();
        // Two children is the container's state without an error view; the error view's retry
        // handler in onCreate restarts loading.
        if (contentContainer.getChildCount() == 2) {
            publishButton.setEnabled(false);
            contentContainer.addView(statusViewManager.getViewForError(e, contentContainer));
            scrollView.setVisibility(View.INVISIBLE);
            errorContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the movie suggestion list in three ways: an empty list hides the picker row, a
     * preset movieId is matched against the list, and otherwise a single result is auto-selected
     * while several are offered in a horizontal list.
     */
    @Override
    public void showSuggestResult(SuggestResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 4559852)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 4559852);
            return;
        }

        if (ListUtils.isEmpty(result.data)) {
            movieRecycler.setVisibility(View.GONE);
        } else if (movieId > 0) {
            for (Movie movie : result.data) {
                if (movie.id != movieId) {
                    continue;
                }

                selectedMovieImage.loadImage(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, 31, 44));
                selectedMovieName.setText(movie.name);
                selectedMovieDate.setText(movie.releaseTimeInfo);
                movieEmptyLayout.setVisibility(View.GONE);
                selectedMovieLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // A single suggestion is chosen automatically and becomes movieId, so only text is
            // still needed before publishing.
            if (result.data.size() == 1) {
                Movie movie = result.data.get(0);
                movieId = movie.id;
                selectedMovieImage.loadImage(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, 31, 44));
                selectedMovieName.setText(movie.name);
                selectedMovieDate.setText(movie.releaseTimeInfo);
                movieEmptyLayout.setVisibility(View.GONE);
                selectedMovieLayout.setVisibility(View.VISIBLE);
            } else {
                movieEmptyLayout.setVisibility(View.VISIBLE);
                movieRecycler.setVisibility(View.VISIBLE);
                MovieAdapter adapter = new MovieAdapter(result.data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                movieRecycler.setLayoutManager(layoutManager);
                movieRecycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Suggestion load failure: the form is shown anyway. Only a RetrofitException whose kind is 1
     * surfaces its own message; other RetrofitException kinds show no toast, and any other
     * throwable shows the generic failure text.
     */
    @Override
    public void onSuggestError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 2459538)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 2459538);
            return;
        }
        statusViewManager.hideHint();
        scrollView.setVisibility(View.VISIBLE);
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            if (exception.kind == 1) {
                ToastUtils.show(this, e.getMessage());
            }
        } else {
            ToastUtils.show(this, "提交失败");
        }
    }

    /**
     * Successful submit: the loading hint, title bar and action bar are hidden and the form is
     * made invisible. The a3f click handler later brings back the action bar and title bar.
     */
    @Override
    public void showSubmitResult(SubmitResult data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16682286)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16682286);
            return;
        }
        statusViewManager.hideHint();
        commonTitleBar.setVisibility(View.GONE);
        hideActionBar();
        scrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * Submit failure keeps the form as it was so the user can retry, hides the suggestion row, and
     * shows the generic failure toast.
     */
    @Override
    public void onSubmitError(Throwable reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, 6678526)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, 6678526);
            return;
        }
        movieRecycler.setVisibility(View.GONE);
        statusViewManager.hideHint();
        ToastUtils.show(this, "提交失败");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9431949)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9431949);
            return;
        }
        // BackgroundLibrary.inject is called before super.onCreate and setContentView, so it is in
        // place when the layout inflates.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a4w);

        // Every view field must be bound before the title bar, listeners and resetPost below touch
        // them.
        bindViews();

        commonTitleBar.setTitle("发布", false, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                confirmExit();
            }
        }, null, false);
        commonTitleBar.attachToActionBarDefault(this);

        // The publish button is built in code and placed as the title bar's custom right view. It
        // starts disabled and its label doubles as the upload status, which other methods compare
        // against R.string.ai9.
        publishButton = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(27.0F));
        params.rightMargin = DensityUtils.dp2px(15.0F);
        publishButton.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
        publishButton.setText(getResources().getText(R.string.ai9));
        publishButton.setTextColor(getResources().getColor(R.color.kw));
        publishButton.setTextSize(15);
        publishButton.setEnabled(false);
        publishButton.setGravity(Gravity.CENTER);
        publishButton.setBackgroundResource(R.drawable.a4g);
        publishButton.setLayoutParams(params);
        publishButton.setOnClickListener(view -> this.onPublishClicked(view));
        commonTitleBar.setRightIvCustom(publishButton);
        MovieProUtils.setLightStatusBar(getWindow());

        // Uploads started by this activity join the presenter's subscriptions.
        this.subscriptions = presenter.subscriptions;
        mediaChoiceDialog = new BottomMenuDialog(getAppCompatActivity());

        videoDeleteButton.setOnClickListener(this);
        videoPlayIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        anotherPostView.setOnClickListener(this);
        selectedMovieLayout.setOnClickListener(this);

        // Retry on the error view shows the loading hint in the content container and asks the
        // presenter to load again.
        View errorView = statusViewManager.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusViewManager.showHintInLayout(contentContainer);
                getPresenter().setLoading(true);
            }
        });
        errorView.setBackgroundColor(Color.parseColor("#fff5f5f5"));
        statusViewManager.errorView = errorView;

        // The add tile uses the same computed cell size as the image tiles, with a centred icon
        // and no placeholder.
        addImageView = new ProgressRemoteView(this);
        addImageView.setLayoutParams(new ViewGroup.LayoutParams(getImageSize(), getImageSize()));
        addImageView.roundImageView.setImageResource(R.drawable.xo);
        addImageView.roundImageView.setScaleType(ImageView.ScaleType.CENTER);
        addImageView.placeholderView.setVisibility(View.INVISIBLE);
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only the add tile present (size 1), the user may choose images or a video.
                // Once any image exists, tapping goes straight to the album, so images and a video
                // are never mixed.
                if (imageViews.size() > 1) {
                    extractedAlbum();
                } else {
                    if (mediaChoiceDialog != null && !mediaChoiceDialog.isShowing()) {
                        mediaChoiceDialog.show();
                        mediaChoiceDialog.setListener(new BottomMenuDialog.ActionListener() {
                            @Override
                            public void onCancelled() {
                                mediaChoiceDialog.dismiss();
                            }

                            @Override
                            public void onMiddle() {
                                extractedAlbum();
                            }

                            @Override
                            public void onConfirmed() {
                                extractedVideo();
                            }
                        });
                    }
                }
            }
        });

        contentInput.input.setTextSize(17);
        contentInput.input.setHintTextColor(Color.parseColor("#ff666666"));
        contentInput.setConfig(0, 300, "输入想发布的内容...", "", false);
        contentInput.autoHeight = true;
        contentInput.limitLength = true;
        // Text changes: empty text always disables publishing. Non-empty text enables it only when
        // a movie is chosen and the label equals R.string.ai9, since uploads replace that label
        // while they run.
        contentInput.setContentListener(new MultiInputView.TextChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) {
                    publishButton.setEnabled(false);
                } else {
                    if (movieId > 0 && getResources().getText(R.string.ai9).equals(publishButton.getText())) {
                        publishButton.setEnabled(true);
                    }
                }
            }
        });

        // resetPost runs before the intent is read because it zeroes feedUuid and movieId.
        // imageAdapter does not exist yet, which is why resetPost null-checks it.
        resetPost();

        // Intent URI routing. A positive feedUuid means editing an existing post: the button is
        // enabled, the presenter loads it, and the result arrives in setData. Otherwise a positive
        // movieId is preset so that showSuggestResult can match it. Either way without a feedUuid,
        // suggestions are loaded.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String feedUuid = uri.getQueryParameter("feedUuid");
            String movieId = uri.getQueryParameter("movieId");
            if (!TextUtils.isEmpty(feedUuid) && Long.parseLong(feedUuid) > 0) {
                this.feedUuid = Long.parseLong(feedUuid);
                publishButton.setEnabled(true);
                presenter.headlineId = this.feedUuid;
                presenter.setLoading(true);
                selectedMovieLayout.setVisibility(View.GONE);
                statusViewManager.showHintInLayout(contentContainer);
            } else if (!TextUtils.isEmpty(movieId) && Long.parseLong(movieId) > 0) {
                this.movieId = Long.parseLong(movieId);
                presenter.loadSuggestions();
            } else {
                presenter.loadSuggestions();
            }
        } else {
            presenter.loadSuggestions();
        }


        // The adapter renders imageViews directly, so every change to that list must be followed
        // by notifyDataSetChanged. Removal asks for confirmation and then goes through
        // removeImageAt.
        imageAdapter = new ProgressViewAdapter(0, imageViews, new ImageAddCallback() {
            @Override
            public void onImageRemoved(final int position) {
                CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(PostHeadlineActivity.this);
                builder.addTitle("删除图片")
                        .addButton("再想想", new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                        .addButton("删除", new Runnable() {
                            @Override
                            public void run() {
                                removeImageAt(position);
                            }
                        }).show();
            }

            @Override
            public void onAddClicked() {

            }
        });
        // Opens the photo preview of the picked images. Because the marker is always last, a
        // tapped grid position is also that image's index in the filtered list; for example, [a,
        // b, marker] gives [a, b], and tapping b passes position 1.
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view == addImageView || ListUtils.isEmpty(selectedImageUris)) {
                    return;
                }

                ArrayList<String> uris = new ArrayList<>();
                for (Uri uri : selectedImageUris) {
                    if (uri == ImageAddFragment.addButtonMarker) {
                        continue;
                    }
                    uris.add(uri.toString());
                }
                activityRouter.openPhotoPreview(PostHeadlineActivity.this, position, uris);
            }
        });
        imageGrid.setAdapter(imageAdapter);

        // Each adapter refresh can enable publishing once text and a movie exist, and restores the
        // normal label when no image upload is pending. It never disables the button.
        imageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (contentInput.getText().length() > 0 && movieId > 0) {
                    publishButton.setEnabled(true);
                }
                if (uploadingViews.size() == 0) {
                    publishButton.setText(getResources().getText(R.string.ai9));
                }
            }
        });
    }

    /**
     * The hardware back key goes through the same discard confirmation as the title-bar back icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect,
                10177745)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(keyCode), event}, this,
                    changeQuickRedirect, 10177745)).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up every view this activity uses from the layout set in onCreate.
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5871526)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5871526);
            return;
        }
        movieRecycler = (RecyclerView) findViewById(R.id.bjy);
        selectedMovieLayout = (RelativeLayout) findViewById(R.id.auu);
        selectedMovieImage = (RemoteImageView) findViewById(R.id.ans);
        selectedMovieName = (TextView) findViewById(R.id.ant);
        selectedMovieDate = (TextView) findViewById(R.id.anv);
        contentInput = (MultiInputView) findViewById(R.id.sn);
        imageGrid = (GridView) findViewById(R.id.b4g);
        movieEmptyLayout = (LinearLayout) findViewById(R.id.od);
        titleView = (TextView) findViewById(R.id.title);
        this.contentContainer = (FrameLayout) findViewById(R.id.bde);
        this.scrollView = (NestedScrollView) findViewById(R.id.bep);
        videoProgressView = (ProgressRemoteView) findViewById(R.id.car);
        videoPlayIcon = (ImageView) findViewById(R.id.b57);
        videoContainer = (FrameLayout) findViewById(R.id.cav);
        videoDeleteButton = (ImageView) findViewById(R.id.wi);
        cancelButton = (TextView) findViewById(R.id.yv);
        anotherPostView = (TextView) findViewById(R.id.a3f);
        errorContainer = findViewById(R.id.a3g);
    }

    /**
     * Leaves at once when nothing was entered. Otherwise it asks for confirmation, and only the
     * discard button logs the click and finishes.
     */
    public final void confirmExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1967044)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1967044);
            return;
        }
        // Nothing has been edited yet, so leave without asking
        if (movieId <= 0 && contentInput.getText().length() <= 0 && imageGrid.getChildCount() <= 1
                && videoContainer.getVisibility() != View.VISIBLE) {
            EventTracker.logClick("c_moviepro_agum3bpu", "b_moviepro_stw0h9uw_mc");
            finish();
        } else {
            new CustomAlertDialogBuilder(this).addTitle("确定要放弃编辑吗")
                    .addButton("放弃", new Runnable() {
                        @Override
                        public void run() {
                            EventTracker.logClick("c_moviepro_agum3bpu", "b_moviepro_stw0h9uw_mc");
                            finish();
                        }
                    })
                    .addButton("继续编辑", new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).show();
        }
    }

    /**
     * Publish-button click handler; it only forwards to submitPost.
     */
    private void onPublishClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15612184)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15612184);
            return;
        }
        submitPost();
    }

    /**
     * Click dispatch by view id for the views registered in onCreate.
     */
    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12441414)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12441414);
            return;
        }
        switch (v.getId()) {
            // Deleting the video cancels its upload and switches back to the grid. The label reset
            // is posted 300 ms later, after the cancel call has returned.
            case R.id.wi:
                CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
                builder.addTitle("删除视频")
                        .addButton("再想想", new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .addButton("删除", new Runnable() {
                            @Override
                            public void run() {
                                videoProgressView.cancelUpload();
                                publishButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        publishButton.setText(getResources().getText(R.string.ai9));
                                    }
                                }, 300);
                                videoContainer.setVisibility(View.GONE);
                                imageGrid.setVisibility(View.VISIBLE);
                            }
                        }).show();
                break;
            // Both the title and the selected-movie header open the movie picker with request code
            // 18, and onActivityResult reads the choice. The title passes 0, the header passes the
            // current movieId.
            case R.id.title:
                startActivityForResult(HeadLineMoviePublishActivity.createIntent(this, 0), 18);
                break;
            case R.id.yv:
                finish();
                break;
            // After a successful submit this view either starts a fresh post or leaves, depending
            // on its current label. A fresh post restores the bars and form, clears all state
            // through resetPost, and reloads suggestions.
            case R.id.a3f:
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                commonTitleBar.setVisibility(View.VISIBLE);
                if ("再发一条".equals(anotherPostView.getText())) {
                    EventTracker.logClick("c_moviepro_wxq89pwq", "b_moviepro_uwo889dq_mc");
                    scrollView.setVisibility(View.VISIBLE);
                    resetPost();
                    presenter.loadSuggestions();
                    imageAdapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                break;
            case R.id.auu:
                startActivityForResult(HeadLineMoviePublishActivity.createIntent(this, movieId), 18);
                break;
            // Plays the local file when one was picked here, otherwise the remote video of a
            // loaded post, passing only the URI's path part.
            case R.id.b57:
                String url = localVideoPath != null ? localVideoPath : videoUrl;
                if (!TextUtils.isEmpty(url)) {
                    ImageUtils.openVideo(this, Uri.parse(url).getPath());
                }
            default:
                break;
        }
    }


    /**
     * Opens the image picker for the remaining slots, with request code 6. The marker is removed
     * first so it is not counted; for example, three images plus the marker leaves three, so up to
     * six more can be picked.
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE})
    private void extractedAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1571695)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1571695);
            return;
        }
        selectedImageUris.remove(ImageAddFragment.addButtonMarker);
        activityRouter.openImagePicker(this, maxImageCount - selectedImageUris.size(), true, 6, 2);
    }

    /**
     * Opens the video picker with request code 17, which onActivityResult handles.
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE})
    private void extractedVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6468901)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6468901);
            return;
        }
        activityRouter.openImagePickerForVideo(this, 17, false, 100);
    }

    /**
     * Shows the loading hint and sends the post. Grid visibility decides the mode: in grid mode
     * the uploaded URLs of every image tile are joined with commas, otherwise the video fields are
     * sent.
     */
    public final void submitPost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8929367)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8929367);
            return;
        }
        EventTracker.logClick("c_moviepro_agum3bpu", "b_moviepro_9pl325rv_mc");

        statusViewManager.showHintInLayout(contentContainer);
        PostHeadlineBody bodyEntry = new PostHeadlineBody();

        // movieId is set on the body only when one was chosen, so 0 is never sent explicitly.
        if (movieId > 0) {
            bodyEntry.movieId = movieId;
        }
        bodyEntry.feedUuid = feedUuid;
        bodyEntry.title = contentInput.getText();
        if (imageGrid.getVisibility() == View.VISIBLE) {
            StringBuilder imageString = new StringBuilder();
            // currentUrl is read from each image view in adapter order, skipping the add tile. For
            // example, tiles [u1, u2, add] give "u1,u2", and only the add tile gives "".
            for (int i = 0; i < imageAdapter.getCount(); ++i) {
                ProgressRemoteView view = (ProgressRemoteView) imageAdapter.getItem(i);
                if (view == addImageView) {
                    continue;
                }
                imageString.append(view.currentUrl).append(',');
            }
            if (imageString.length() > 0) {
                imageString.deleteCharAt(imageString.length() - 1); // remove last ,
            }
            bodyEntry.images = imageString.toString();
        } else {
            bodyEntry.videoSize = videoSize;
            bodyEntry.videoTime = videoTime;
            bodyEntry.video = videoUrl;
            bodyEntry.thumbnail = coverUrl;
            bodyEntry.videoHeight = videoHeight;
            bodyEntry.videoWidth = videoWidth;
        }
        presenter.submitHeadline(bodyEntry);
    }

    /**
     * Returns the form to an empty new post: no feed, no movie, no text, no video, and a grid
     * holding only the add tile. Publishing stays disabled until text and a movie are set again.
     */
    public final void resetPost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14385212)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14385212);
            return;
        }
        selectedImageUris.clear();
        imageViews.clear();
        uploadingViews.clear();
        feedUuid = 0;
        movieId = 0;
        videoUrl = null;
        coverUrl = null;
        localVideoPath = null;

        publishButton.setEnabled(false);
        contentInput.input.setText("");
        selectedImageUris.add(ImageAddFragment.addButtonMarker);
        imageViews.add(addImageView);
        selectedMovieLayout.setVisibility(View.GONE);
        movieEmptyLayout.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        imageGrid.setVisibility(View.VISIBLE);

    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14563901)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14563901);
        }
        return "c_moviepro_agum3bpu";
    }

    /**
     * Handles picker results by request code: 6 for images, 17 for a video and 18 for a movie.
     * Cancelled results or results without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this,
                changeQuickRedirect, 11388739)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data},
                    this, changeQuickRedirect, 11388739);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 6) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("android.intent.extra.STREAM");
            addSelectedImages(uris);
        } else if (requestCode == 17) {
            // Size and duration come from the picker extras and default to 0 when missing.
            videoSize = data.getLongExtra("arg_media_video_size", 0);
            videoTime = data.getLongExtra("arg_media_video_duration", 0);

            String uri = data.getStringExtra("arg_media_video_path");

            int width = 0;
            int height = 0;

            MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
            try {
                // Content URIs need the Context overload of setDataSource, while plain paths use
                // the String overload.
                if (uri.startsWith("content")) {
                    mRetriever.setDataSource(this, Uri.parse(uri));
                } else {
                    mRetriever.setDataSource(uri);
                }
                String rotation = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // For a video rotated by 90 or 270 degrees the stored width and height are
                // swapped, so that they describe what is displayed; for example, 1920x1080 with
                // rotation 90 becomes width 1080 and height 1920.
                if ("90".equals(rotation) || "270".equals(rotation)) {
                    width = (int) Float.parseFloat(mRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    height = (int) Float.parseFloat(mRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                } else {
                    width = (int) Float.parseFloat(mRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = (int) Float.parseFloat(mRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                }
            } catch (Exception e) {
                width = 0;
                height = 0;
            } finally {
                // The retriever is released on every path, and a failure to release only prints
                // its trace.
                try {
                    mRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            videoWidth = width;
            videoHeight = height;

            String input = null;
            // On Android Q and above the picked URI is copied through the ContentResolver into the
            // external cache directory, and that file's absolute path is uploaded. Below Q the
            // first URI of the STREAM extra is used directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentResolver resolver = getContentResolver();
                final Cursor cursor = resolver.query(Uri.parse(uri), null, null, null, null);
                if (cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    String displayName;
                    if (columnIndex >= 0) {
                        displayName = new File(cursor.getString(columnIndex)).getName();
                        // The display name is reduced to its last path segment. A name without a
                        // dot, or "." or "..", is replaced by the current time in milliseconds
                        // plus ".mp4", as is a missing name column.
                        if (displayName.lastIndexOf('.') < 0 || ".".equals(displayName)
                                || "..".equals(displayName)) {
                            displayName = System.currentTimeMillis() + ".mp4";
                        }
                    } else {
                        // 视频名称获取失败, 需要做应急容错, 使用系统时间保证文件名不重复
                        displayName = System.currentTimeMillis() + ".mp4";
                    }
                    File file = new File(
                            this.getExternalCacheDir(), displayName);
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;

                    try {
                        inputStream = resolver.openInputStream(Uri.parse(uri));
                        outputStream = new FileOutputStream(file);
                        FileUtils.copy(inputStream, outputStream);
                        // input is set only after the copy succeeds. If the copy throws, input
                        // stays null and uploadVideo returns without changing the screen.
                        input = file.getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The cursor and both streams are closed in the finally block; close
                        // failures are only printed.
                        cursor.close();
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    cursor.close();
                }
            } else {
                ArrayList<Uri> uris = data.getParcelableArrayListExtra("android.intent.extra.STREAM");
                input = uris.get(0).toString();
            }
            uploadVideo(input);
        } else if (requestCode == 18) {
            // A returned movie replaces the header and movieId. Publishing is then enabled only if
            // text is already present.
            SelectMoviePublish.MoviePublish moviePublish =
                    (SelectMoviePublish.MoviePublish) data.getSerializableExtra("data");
            if (moviePublish != null) {
                movieEmptyLayout.setVisibility(View.GONE);
                selectedMovieLayout.setVisibility(View.VISIBLE);
                selectedMovieImage.loadImage(ImageUrlBuilder.buildDefaultImageUrl(moviePublish.imageUrl, 31, 44));
                selectedMovieName.setText(moviePublish.name);
                selectedMovieDate.setText(moviePublish.releaseTimeInfo);
                movieId = moviePublish.id;
            }
            if (contentInput.getText().length() > 0 && movieId > 0) {
                this.publishButton.setEnabled(true);
            }
        }
    }

    /**
     * Removes the image at a grid position, cancelling its upload first so it no longer counts as
     * pending. Out-of-range positions are ignored. A full grid with no marker gets the add tile
     * back.
     */
    public final void removeImageAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 2709129)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 2709129);
            return;
        }
        if (position < 0 || position > imageViews.size() - 1) {
            return;
        }

        ProgressRemoteView view = imageViews.get(position);
        view.cancelUpload();
        uploadingViews.remove(view);
        // The full case is nine entries whose last is a real image. Removing index 8 turns that
        // slot into the marker; removing, say, index 2 shifts the rest left and appends the
        // marker, so nine entries remain.
        if (selectedImageUris.size() == maxImageCount && selectedImageUris.get(
                maxImageCount - 1) != ImageAddFragment.addButtonMarker) {
            if (position == maxImageCount - 1) {
                selectedImageUris.set(position, ImageAddFragment.addButtonMarker);
                imageViews.set(position, addImageView);
            } else {
                selectedImageUris.remove(position);
                imageViews.remove(position);
                selectedImageUris.add(ImageAddFragment.addButtonMarker);
                imageViews.add(addImageView);
            }
        } else {
            selectedImageUris.remove(position);
            imageViews.remove(position);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Side length of one grid cell in pixels: screen width minus 2×15dp padding and 2×10dp gaps,
     * divided by three columns. With 15dp = 45px and 10dp = 30px on a 1080px screen: (1080 − 90 −
     * 60) / 3 = 310.
     */
    public final int getImageSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2147087)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2147087);
        }
        float padding = DensityUtils.dp2px(15.0F) * 2;
        float gap = DensityUtils.dp2px(10.0F) * 2;
        return (int) ((DensityUtils.getScreenWidth() - padding - gap) / 3);
    }

    /**
     * Appends picked images. The marker and the add tile are taken out first so new items land
     * before them, and are put back only if the total stays below the limit. Null URIs are skipped
     * and an empty list changes nothing.
     */
    public final void addSelectedImages(List<Uri> uris) {
        if (PatchProxy.isSupport(new Object[]{uris}, this, changeQuickRedirect, 2953930)) {
            PatchProxy.accessDispatch(new Object[]{uris}, this, changeQuickRedirect, 2953930);
            return;
        }
        if (ListUtils.isEmpty(uris)) {
            return;
        }
        selectedImageUris.remove(ImageAddFragment.addButtonMarker);
        imageViews.remove(addImageView);

        for (Uri uri : uris) {
            if (uri != null) {
                selectedImageUris.add(uri);
                this.addImageItem(uri, true);
            }
        }
        // For example, two images plus three picked gives five, so the marker is added back for
        // six entries; six plus three gives nine and no add tile.
        if (selectedImageUris.size() < maxImageCount) {
            selectedImageUris.add(ImageAddFragment.addButtonMarker);
            imageViews.add(addImageView);
        }
        updateGridHeight();
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a grid tile for one URI and appends it to imageViews; the caller is responsible for
     * keeping it before the add tile. With upload true it also starts the upload and tracks it in
     * uploadingViews, which holds the publish button disabled.
     */
    public void addImageItem(Uri uri, boolean upload) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(upload ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 272952)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(upload ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 272952);
            return;
        }
        final ProgressRemoteView progressView = new ProgressRemoteView(this);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(getImageSize(), getImageSize()));
        progressView.placeholderView.setVisibility(View.VISIBLE);
        progressView.roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        progressView.loadImage(uri.toString(), true);
        if (upload) {
            // Any new upload puts the button into its uploading state, even if earlier uploads
            // have finished.
            publishButton.setText("图片上传中");
            publishButton.setEnabled(false);
            uploadingViews.add(progressView);
            progressView.uploadPhoto(uri, subscriptions, new UploadView() {
                @Override
                public void showUploadStart() {

                }

                @Override
                public void showProgress(int percent) {
                    publishButton.setEnabled(false);
                }

                // Only the last upload to finish restores the label. Publishing is enabled then
                // only if text and a movie are present.
                @Override
                public void showUploadUrl(String url) {
                    uploadingViews.remove(progressView);
                    if (uploadingViews.size() == 0) {
                        if (contentInput.getText().length() > 0 && movieId > 0) {
                            publishButton.setText(getResources().getText(R.string.ai9));
                            publishButton.setEnabled(true);
                        } else {
                            publishButton.setText(getResources().getText(R.string.ai9));
                            publishButton.setEnabled(false);
                        }
                    }
                }

                @Override
                public void showUploadResult(UploadResult result) {

                }

                // A failed upload is dropped from the pending list, but its tile stays in the
                // grid. If it was the last pending upload the label is restored and the button
                // left disabled.
                @Override
                public void showUploadError(Throwable e) {
                    uploadingViews.remove(progressView);
                    if (uploadingViews.size() == 0) {
                        publishButton.setText(getResources().getText(R.string.ai9));
                        publishButton.setEnabled(false);
                    }
                }
            });
        }
        // Added whether or not an upload started, so that loaded images from setData appear too.
        imageViews.add(progressView);
    }


    /**
     * Switches the form to video mode and uploads the given path or URI, showing its frame in the
     * video view. An empty value changes nothing.
     */
    public final void uploadVideo(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 10100293)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 10100293);
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        imageGrid.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        localVideoPath = uri;
        videoProgressView.loadImage(uri, true);
        videoProgressView.uploadVideo(Uri.parse(localVideoPath), subscriptions, new UploadView() {
            @Override
            public void showUploadStart() {
                videoPlayIcon.setVisibility(View.VISIBLE);

            }

            @Override
            public void showProgress(int percent) {
                publishButton.setEnabled(false);
                // Progress at 98 or above is shown as 98, so the label never reads 100% before the
                // result arrives; for example, 99 shows "视频上传中98%".
                if (percent >= 98) {
                    publishButton.setText("视频上传中98%");
                } else {
                    publishButton.setText("视频上传中" + percent + "%");
                }
            }

            // The returned video and cover URLs are what submitPost sends. Publishing is enabled
            // only if text and a movie are already present.
            @Override
            public void showUploadResult(UploadResult result) {
                videoUrl = result.videoUrl;
                coverUrl = result.coverUrl;
                if (contentInput.getText().length() > 0 && movieId > 0) {
                    publishButton.setText(getResources().getText(R.string.ai9));
                    publishButton.setEnabled(true);
                } else {
                    publishButton.setText(getResources().getText(R.string.ai9));
                    publishButton.setEnabled(false);
                }
            }

            // A failed upload hides the play icon and leaves publishing disabled with the normal
            // label. The video view stays visible.
            @Override
            public void showUploadError(Throwable e) {
                videoPlayIcon.setVisibility(View.INVISIBLE);
                publishButton.setEnabled(false);
                publishButton.setText(getResources().getText(R.string.ai9));
            }

            @Override
            public void showUploadUrl(String url) {
            }
        });
    }

    /**
     * Event-bus handler: the event's value is taken as a grid position and removed through
     * removeImageAt, which ignores out-of-range values.
     */
    public void onEventMainThread(IntValueEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 8398483)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 8398483);
            return;
        }
        removeImageAt(event.value);
    }

    /**
     * Sets the grid's height to fit all entries, counting the add tile, in rows of three: rows are
     * rounded up, and the gaps between rows are 10dp each. For example, four entries give two
     * rows, so 2 × 310 + 30 = 650 with the sizes from getImageSize.
     */
    public final void updateGridHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7296516)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7296516);
            return;
        }
        float imageHeight = getImageSize();
        float rowHeight = DensityUtils.dp2px(10.0F);
        ArrayList<Uri> list = selectedImageUris;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
        params = params == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : params;
        // A null list is treated as a single row.
        int rows = list == null ? 1 : list.size() / 3 + (list.size() % 3 != 0 ? 1 : 0);
        params.height = (int) (rows * imageHeight + (rows - 1) * rowHeight);
        imageGrid.setLayoutParams(params);
    }

    /**
     * Holder for one suggested movie: its poster, name and release text.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RemoteImageView poster;
        public TextView nameView;
        public TextView dateView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PostHeadlineActivity.this, itemView}, this, changeQuickRedirect,
                    741082)) {
                PatchProxy.accessDispatch(new Object[]{PostHeadlineActivity.this, itemView}, this,
                        changeQuickRedirect, 741082);
                return;
            }
            poster = (RemoteImageView) itemView.findViewById(R.id.aup);
            nameView = (TextView) itemView.findViewById(R.id.av2);
            dateView = (TextView) itemView.findViewById(R.id.av9);
        }
    }

    /**
     * Feeds the horizontal suggestion list built in showSuggestResult. Each bound item selects its
     * movie when tapped.
     */
    public class MovieAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Movie> movies;

        public MovieAdapter(List<Movie> movies) {
            if (PatchProxy.isSupport(new Object[]{PostHeadlineActivity.this, movies}, this, changeQuickRedirect,
                    14714017)) {
                PatchProxy.accessDispatch(new Object[]{PostHeadlineActivity.this, movies}, this, changeQuickRedirect,
                        14714017);
                return;
            }

            this.movies = movies;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect,
                    6136864)) {
                PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect,
                        6136864);
                return;
            }
            MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
            final Movie movie = movies.get(position);
            movieViewHolder.poster.loadImage(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, 31, 44));
            movieViewHolder.nameView.setText(movie.name);
            movieViewHolder.dateView.setText(movie.releaseTimeInfo);
            // Tapping a suggestion fills the header and sets movieId. Publishing is enabled
            // exactly when text is present; this handler does not check for pending uploads.
            movieViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movieEmptyLayout.setVisibility(View.GONE);
                    selectedMovieLayout.setVisibility(View.VISIBLE);
                    selectedMovieImage.loadImage(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, 31, 44));
                    selectedMovieName.setText(movie.name);
                    selectedMovieDate.setText(movie.releaseTimeInfo);
                    movieId = movie.id;
                    if (TextUtils.isEmpty(contentInput.getText())) {
                        publishButton.setEnabled(false);
                    } else {
                        publishButton.setEnabled(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16441917)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                        16441917);
            }
            return movies.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect,
                    10897689)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent,
                        Integer.valueOf(viewType)}, this, changeQuickRedirect, 10897689);
            }
            // Each item inflates the suggestion item layout through the activity's layoutInflater,
            // without attaching it to the parent.
            return new MovieViewHolder(layoutInflater.inflate(R.layout.a4y, parent, false));
        }
    }
}
