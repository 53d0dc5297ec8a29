/*
 * Lets a user pick and upload a new actor video, or edit one already passed in, then set its
 * title, type tag, cover and pinned state before handing it on. A picked video reaches
 * onActivityResult and is processed on an RxJava io thread in handleVideoResult. That method
 * copies the file into the external cache on Android Q and later, then re-encodes it through
 * compressVideo or sends it straight to uploadVideo. Every upload goes through progressView, whose
 * callbacks fill actorVideo's URLs and file id. The presenter's config reaches setData and fills
 * the type tabs, and saveVideo validates actorVideo before starting the next screen or returning
 * it as the result. The uploading flag and FFmpegCommand.cancel let the delete dialog and
 * onDestroy silence work still running.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.databinding.SearchHeaderBinding;
import com.sankuai.moviepro.eventbus.events.ActorVideoEvent;
import com.sankuai.moviepro.eventbus.events.TimestampIdEvent;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideoConfig;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.ActorEditConfigPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;
import com.sankuai.moviepro.mvp.views.UploadView;
import com.sankuai.moviepro.utils.BackgroundDrawables;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.video.VideoUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.actordetail.ActorBackSubmitDialog;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDelDialogFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ActorVideoUploadActivity extends MvpActivity<ActorEditConfigPresenter> implements View.OnClickListener, DataView<ActorEditConfig> {
    /**
     * Request code passed to the video picker; onActivityResult uses it to route the result to
     * handleVideoResult.
     */
    private static final int REQUEST_IMAGE_PICKER_FOR_VIDEO = 17;
    /**
     * Request code passed to the cover editor; its result carries the new cover URL under
     * key_result_cover_url.
     */
    private static final int REQUEST_IMAGE_PICKER_FOR_VIDEO_COVER = 33;
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchHeaderBinding binding;
    /**
     * Read from the intent in onCreate with a default of 1; values 1 and 3 select the new-upload
     * path in onCreate, saveVideo and onClick, and any other value edits an existing video.
     */
    public int action;
    public int celebrityId;
    /**
     * Taken from the picker result and divided by 1000 when positive; saveVideo copies it into
     * actorVideo only on the new-upload path.
     */
    public int videoDuration;
    /**
     * Either the video passed in under "video" or, on the new-upload path, a fresh ActorVideo;
     * upload callbacks, the cover editor and saveVideo all write into this single object.
     */
    public ActorVideo actorVideo;
    /**
     * Local path or Uri string of the picked or compressed video; uploadVideo always uploads from
     * this field, so it must be set before that call.
     */
    public String videoPath;
    public ProgressRemoteView progressView;
    public ImageView videoIcon;
    public ImageView topIcon;
    public TextView submitText;
    public TextView titleCountText;
    public TextView hintText;
    public TextView subtitleText;
    public EditText titleInput;
    public ActorDelDialogFragment delDialog;
    /**
     * Size limit from the presenter's config, passed to the video picker when one is opened.
     */
    public int maxFileSize;
    /**
     * Set whenever the user changes title, tag, cover or pin; together with a submittable state it
     * decides whether leaving asks for confirmation.
     */
    public boolean edited;
    public int maxTitleLength;
    public List<TypeBean> videoTypes;
    public CompositeSubscription subscriptions;
    public ActorBackSubmitDialog backSubmitDialog;
    /**
     * From the intent's canSelect extra; when false the pin toggle can be cleared but not set
     * again.
     */
    public boolean canSelect;
    /**
     * Once true, every upload callback returns early, so a video removed in the delete dialog no
     * longer moves the progress bar or fills actorVideo; handleVideoResult resets it to false for
     * the next pick.
     */
    public boolean uploading;

    public ActorVideoUploadActivity() {
        // This check, repeated at the top of most methods here, hands the call to
        // PatchProxy.accessDispatch and skips the body whenever PatchProxy.isSupport reports a
        // redirect for that method number.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16009452)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16009452);
            return;
        }
        // The title limit of 30 matches the "0/30" counter text set in onCreate; the text watcher
        // truncates input beyond it.
        maxTitleLength = 30;
        videoTypes = new ArrayList<>();
        subscriptions = new CompositeSubscription();
        backSubmitDialog = new ActorBackSubmitDialog();
        canSelect = true;
        // Starts false so the first upload's callbacks update the UI.
        uploading = false;
    }

    /**
     * Errors from the background video handling are passed here. This method does not show them
     * to the user.
     */
    public static void logRxError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 1054486)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 1054486);
        }
    }

    /**
     * Runs on the main thread through runOnUiThread, because handleVideoResult calls it from the
     * io thread; it shows the picked file in the preview before compression or upload starts.
     */
    private void showPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1326639)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1326639);
            return;
        }
        hintText.setVisibility(View.GONE);
        progressView.loadImage(videoPath, true);
    }

    /**
     * Wired to the placeholder view in onCreate; confirming returns the screen to its empty
     * new-upload state.
     */
    private void showDeleteDialog(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8850286)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8850286);
            return;
        }
        delDialog = new ActorDelDialogFragment();
        delDialog.setListener(new ActorDelDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Raising the flag first means any upload callback arriving after this point is
                // ignored instead of refilling the fields cleared below.
                uploading = true;
                delDialog.dismiss();
                // Stops a compression still running; its onCancel callback then deletes the cached
                // input copy.
                FFmpegCommand.cancel();

                progressView.progressBar.setProgress(0);
                progressView.progressBar.setVisibility(View.INVISIBLE);
                progressView.retryText.setVisibility(View.INVISIBLE);
                progressView.placeholderView.setVisibility(View.INVISIBLE);

                submitText.setSelected(false);
                submitText.setText(R.string.fj);

                binding.firstLinearLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.VISIBLE);
                videoIcon.setImageResource(R.drawable.auu);
                subtitleText.setVisibility(View.INVISIBLE);
                // Clearing the path and the upload fields makes updateSubmitState report false and
                // saveVideo ask for a video again.
                videoPath = null;
                actorVideo.videoUrl = "";
                actorVideo.imgUrl = "";
                actorVideo.videoFileId = "";
                actorVideo.imgWidth = 0;
                actorVideo.imgHeight = 0;
                binding.progressRemoteView.roundImageView.setImageUrl("").loadImage();
                binding.progressRemoteView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        });
        delDialog.show(getSupportFragmentManager(), "ActorEditSubmitDialogFragment");
    }

    /**
     * Runs on an RxJava io thread from onActivityResult, so every UI change below goes through
     * runOnUiThread; returning early on any failure leaves the screen as it was before the pick.
     */
    public final void handleVideoResult(@NonNull Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13385396)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13385396);
            return;
        }
        // Re-enables upload callbacks that an earlier delete had silenced.
        uploading = false;
        // The current millisecond count names both the fallback cache copy and the compressed
        // output, for example 1700000000000.mp4 and 1700000000000_compress.mp4.
        long us = System.currentTimeMillis();
        String path = null;
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }

        String rePath = data.getStringExtra("arg_media_video_path"); // Uri

        // From Android Q on, the extra holds a content Uri, which is copied into the cache so
        // FFmpeg and the uploader get a real file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(Uri.parse(rePath), null, null, null, null);
            if (cursor == null) return;
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            String sourceFileName; // 原始文件名
            // new File(...).getName() drops any directory part of the display name. A name such as
            // "clip.mov" is kept, while "clip" without a dot, ".", ".." or a missing column falls
            // back to the millisecond name.
            if (nameIndex >= 0) {
                sourceFileName = new File(cursor.getString(nameIndex)).getName();
                int lastDotPos = sourceFileName.lastIndexOf('.');
                if (lastDotPos < 0 || ".".equals(sourceFileName) || "..".equals(sourceFileName)) {
                    sourceFileName = us + ".mp4";
                }
            } else {
                sourceFileName = us + ".mp4";
            }
            File outputFile = new File(cacheDir, sourceFileName);
            try (
                    InputStream is = contentResolver.openInputStream(Uri.parse(rePath));
                    FileOutputStream fos = new FileOutputStream(outputFile)
            ) {
                // If opening or copying fails, path stays null and the method returns below; the
                // cursor is closed in finally either way.
                FileUtils.copy(is, fos);
                path = outputFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } else {
            // Below Q the first Uri of the EXTRA_STREAM list is used as is, as a string, with no
            // cache copy.
            ArrayList<Uri> selectVideoPaths = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (!ListUtils.isEmpty(selectVideoPaths)) {
                Uri uri = selectVideoPaths.get(0);
                path = uri.toString();
            }
        }

        if (path == null) {
            return;
        }

        videoPath = path;
        runOnUiThread(() -> {
            showPreview();
        });


        final VideoUtils.VideoInfo finalInfo = VideoUtils.getVideoInfo(this, path);
        String compressPath = new File(cacheDir, us + "_compress.mp4").getAbsolutePath();

        // Three outcomes: a large high-quality file is compressed, a smaller HEVC file is
        // re-encoded at its own size, and anything else is uploaded unchanged.
        if (needsCompression(finalInfo)) {
            ToastUtils.showDebugToast(MovieProUtils.isDisabled(), this, "压缩前视频信息(命中视频压缩逻辑): " + finalInfo);
            VideoUtils.CompressParams param = new VideoUtils.CompressParams();
            // Landscape videos are capped at 1280 wide and others at 720. A 1920x1080, 30 fps,
            // 8,000,000 bps file gives scaleWidth 1280, frameRate 24 and maxBitrate 1500000.
            param.scaleWidth = Math.min(finalInfo.width, (finalInfo.width > finalInfo.height) ? 1280 : 720);
            param.frameRate = Math.min(finalInfo.frame, 24);
            param.maxBitrate = Math.min(finalInfo.bitrate, 1500000);

            // A missing frame rate or bitrate reads as 0 or less and would make min() pick it, so
            // both fall back to the caps.
            if (param.frameRate <= 0) {
                param.frameRate = 24;
            }
            if (param.maxBitrate <= 0) {
                param.maxBitrate = 1500000;
            }
            compressVideo(finalInfo, param, path, compressPath);
        } else if (TextUtils.equals(finalInfo.videoCodec, "video/hevc")) {
            // 命中转码逻辑
            ToastUtils.showDebugToast(MovieProUtils.isDisabled(), this, "压缩前视频信息(命中视频转码逻辑): " + finalInfo);
            VideoUtils.CompressParams param = new VideoUtils.CompressParams();
            // Keeps the source width, frame rate and bitrate so only the codec changes; 1280 or
            // 720, 24 fps and 1500000 serve as defaults when a value is missing.
            if (finalInfo.width > 0) {
                param.scaleWidth = finalInfo.width;
            } else {
                param.scaleWidth = (finalInfo.width > finalInfo.height) ? 1280 : 720;
            }
            param.frameRate = finalInfo.frame > 0 ? finalInfo.frame : 24;
            param.maxBitrate = finalInfo.bitrate > 0 ? finalInfo.bitrate : 1500000;
            compressVideo(finalInfo, param, path, compressPath);
        } else {
            ToastUtils.showDebugToast(MovieProUtils.isDisabled(), this, "不满足压缩条件，直接开始上传");
            // A final copy is needed because path is reassigned above and cannot be captured by
            // the lambda.
            final String finalPath = path;
            runOnUiThread(() -> {
                uploadDirect(finalPath);
            });
        }
    }

    private void uploadDirect(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 11425117)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 11425117);
            return;
        }
        uploadVideo(path, false);
    }

    /**
     * A file of 20 MiB (20971520 bytes) or less is never compressed. Above that, any one of a
     * shorter side over 720, a frame rate over 24 or a bitrate over 1500000 is enough; a 30 MB
     * 1280x720 25 fps file qualifies on frame rate alone.
     */
    public final boolean needsCompression(VideoUtils.VideoInfo videoInfo) {
        if (PatchProxy.isSupport(new Object[]{videoInfo}, this, changeQuickRedirect, 11291553)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{videoInfo}, this, changeQuickRedirect, 11291553);
        }
        if (videoInfo.fileSizeNumber <= 20 * 1024 * 1024) {
            return false;
        }
        boolean moreThan720p = Math.min(videoInfo.width, videoInfo.height) > 720;
        boolean moreThan24fps = videoInfo.frame > 24;
        boolean moreThan1500kbps = videoInfo.bitrate > 1500000;
        return moreThan720p || moreThan24fps || moreThan1500kbps;
    }

    /**
     * 压缩视频
     *
     * @param finalInfo 压缩前的视频信息
     * @param params    压缩参数
     * @param inputPath 输入文件路径
     * @param outPath   输出文件路径
     */
    public final void compressVideo(final VideoUtils.VideoInfo finalInfo, final VideoUtils.CompressParams params, final String inputPath, final String outPath) {
        if (PatchProxy.isSupport(new Object[]{finalInfo, params, inputPath, outPath}, this, changeQuickRedirect, 9806208)) {
            PatchProxy.accessDispatch(new Object[]{finalInfo, params, inputPath, outPath}, this, changeQuickRedirect, 9806208);
            return;
        }
        // When the duration is unknown, 1000 stands in as the divisor so updateProgress never
        // divides by zero.
        final long totalMs = finalInfo.duration > 0 ? finalInfo.duration * 1000L : 1000L;
        long startMs = System.currentTimeMillis();
        VideoUtils.compress(params, inputPath, outPath, new CommonCallBack() {
            @Override
            public void onError(int what, @Nullable String msg) {
                // Each terminal callback deletes the input, which on Q and later is the cache copy
                // made by handleVideoResult.
                deleteCacheFile(inputPath);
                runOnUiThread(() -> {
                    binding.progressRemoteView.progressBar.setProgress(0);
                    hideProgress();
                    ToastUtils.showToast(ActorVideoUploadActivity.this, R.string.aw2);
                });
            }

            @Override
            public void onCancel() {
                deleteCacheFile(inputPath);
                runOnUiThread(() -> hideProgress());
            }

            @Override
            public void onProgress(final int progress, final long pts) {
                // FFmpeg reports progress off the main thread, so the bar is updated through
                // runOnUiThread.
                runOnUiThread(() -> {
                    updateProgress(pts, totalMs, progress);
                });
            }

            @Override
            public void onComplete() {
                deleteCacheFile(inputPath);
                VideoUtils.getVideoInfo(ActorVideoUploadActivity.this, outPath);
                runOnUiThread(() -> {
                    // The compressed file is uploaded with isVideoCompressed true, so its upload
                    // continues the bar from 80.
                    onCompressed(outPath);
                });
            }

            // When pts is known, compression fills 0 to 80 of the bar; pts 5000 against a total of
            // 10000 gives 40. Otherwise FFmpeg's own percent is shown unscaled, and 0 leaves the
            // bar where it was.
            private void updateProgress(long pts, long duration, int percent) {
                if (binding == null) {
                    return;
                }
                if (pts > 0) {
                    percent = (int) (80 * pts / duration);
                }
                binding.progressRemoteView.progressBar.setVisibility(View.VISIBLE);
                if (percent > 0) {
                    binding.progressRemoteView.progressBar.setProgress(percent);
                }
                submitText.setSelected(false);
                submitText.setText(R.string.b2u);
            }

            private void hideProgress() {
                binding.progressRemoteView.progressBar.setVisibility(View.INVISIBLE);
            }

            private void onCompressed(String result) {
                uploadVideo(result, true);
            }
        });
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public final void deleteCacheFile(String inputPath) {
        if (PatchProxy.isSupport(new Object[]{inputPath}, this, changeQuickRedirect, 16341459)) {
            PatchProxy.accessDispatch(new Object[]{inputPath}, this, changeQuickRedirect, 16341459);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (TextUtils.isEmpty(inputPath)) {
            return;
        }
        File videoFile = new File(inputPath);
        if (videoFile.exists()) {
            videoFile.delete();
        }
    }

    /**
     * 检查是否可以提交，并修改提交按钮颜色
     *
     * @return true:可提交 false:提交按钮置灰
     */
    public final boolean updateSubmitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7677986)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7677986);
        }

        // Submitting needs all three of an uploaded videoUrl, a selected tag (index 0 or more) and
        // a non-empty title; the selected state of submitText shows the result.
        int position = binding.horizontalScrollComponent.getSelectedIndex();
        int length = titleInput.getEditableText().length();

        if (actorVideo == null || TextUtils.isEmpty(actorVideo.videoUrl)) {
            submitText.setSelected(false);
            return false;
        } else if (position < 0 || length <= 0) {
            submitText.setSelected(false);
            return false;
        }

        submitText.setSelected(true);
        return true;
    }

    @Override
    public void setData(ActorEditConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 14498209)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 14498209);
            return;
        }
        dismissDialogs();
        ActorVideoConfig conf = config.video;
        maxFileSize = conf.maxFileSize;
        List<TypeBean> types = conf.videoType;
        // remove the one of which id = 0
        for (int i = 0; i < types.size(); i++) {
            TypeBean type = types.get(i);
            if (type.id == 0) {
                types.remove(i);
                break;
            }
        }
        videoTypes = types;
        if (ListUtils.isEmpty(videoTypes)) {
            binding.horizontalScrollComponent.setVisibility(View.GONE);
        } else {
            List<HorizontalScrollComponent.TabItem> items = new ArrayList<>();
            // Stays -1 when no type matches actorVideo.type, which leaves no tab selected and
            // keeps submitting blocked until the user picks one.
            int selectedIndex = -1;
            for (int i = 0; i < videoTypes.size(); i++) {
                TypeBean type = videoTypes.get(i);
                // select the label matching the video's type by default
                if (actorVideo != null && type.id == actorVideo.type) {
                    selectedIndex = i;
                }
                HorizontalScrollComponent.TabItem item = new HorizontalScrollComponent.TabItem(type.id, type.name);
                items.add(item);
            }
            HorizontalScrollComponent.TabData data = new HorizontalScrollComponent.TabData(items, selectedIndex);
            binding.horizontalScrollComponent.setData(data);
        }
        binding.horizontalScrollComponent.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                edited = true;
                updateSubmitState();
            }

            @Override
            public void onScrolled(int i, View view) {
            }
        });
    }

    /**
     * Copies the UI state into actorVideo, then checks video, title and tag in that order and
     * shows a toast for the first one missing.
     */
    public final void saveVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 647315)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 647315);
            return;
        }
        if (action == 1 || action == 3) {
            actorVideo.duration = videoDuration;
            actorVideo.op = 1;
        } else {
            // For an existing video, isEditTop records whether the pin state differs from the
            // value passed in.
            if (actorVideo.top != topIcon.isSelected()) {
                actorVideo.isEditTop = true;
            } else {
                actorVideo.isEditTop = false;
            }
        }

        actorVideo.title = titleInput.getEditableText().toString();

        int selectedIndex = binding.horizontalScrollComponent.getSelectedIndex();

        if (!ListUtils.isEmpty(videoTypes)) {
            if (selectedIndex >= 0) {
                actorVideo.type = videoTypes.get(selectedIndex).id;
                actorVideo.typeDesc = videoTypes.get(selectedIndex).name;
            }
        }

        actorVideo.top = topIcon.isSelected();
        // An existing upload time is kept, so editing does not change it.
        if (actorVideo.uploadTime == 0) {
            actorVideo.uploadTime = System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(actorVideo.videoUrl)) {
            ToastUtils.showToast(this, "请上传视频");
        } else if (TextUtils.isEmpty(actorVideo.title)) {
            ToastUtils.showToast(this, "请填写视频标题");
        } else if (selectedIndex < 0) {
            ToastUtils.showToast(this, "请选择视频分类标签");
        } else {
            Intent intent = new Intent();
            // On action 1 the video is sent on to another screen with the celebrityId from
            // onCreate; on other actions it goes back to the caller as the result.
            if (action == 1) {
                String url = "appscheme://www.app.example/celebrityVideoEdit?celebrityId=" + celebrityId;
                intent.setData(Uri.parse(url));
                intent.putExtra("actor_video", actorVideo);
                activityRouter.startActivitySafely(this, intent);
                finish();
            } else {
                intent.putExtra("actor_video", actorVideo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Shared end point of the compressed and direct paths; the file is uploaded from
     * this.videoPath, so a compressed output path replaces the field and reloads the preview
     * first.
     */
    public final void uploadVideo(String videoPath, boolean isVideoCompressed) {
        if (PatchProxy.isSupport(new Object[]{videoPath, new Byte(isVideoCompressed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16652150)) {
            PatchProxy.accessDispatch(new Object[]{videoPath, new Byte(isVideoCompressed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16652150);
            return;
        }

        hintText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        if (!TextUtils.equals(videoPath, this.videoPath)) {
            this.videoPath = videoPath;
            progressView.loadImage(videoPath, true);
        }

        long us = System.currentTimeMillis();
        progressView.uploadVideo(Uri.parse(this.videoPath), subscriptions, new UploadView() {
            @Override
            public void showProgress(int percent) {
                if (binding == null) {
                    return;
                }
                if (uploading) {
                    binding.progressRemoteView.progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                if (isVideoCompressed) {
                    // A compressed upload fills 80 to 95 and a direct one 0 to 95. At 50 percent
                    // they show 87 and 47, leaving the last step for the server result.
                    binding.progressRemoteView.progressBar.setProgress((int) (80 + percent * 0.15f));
                } else {
                    binding.progressRemoteView.progressBar.setProgress((int) (percent * 0.95f));
                }
                submitText.setSelected(false);
                submitText.setText(R.string.b2u);
            }

            @Override
            public void showUploadStart() {
                if (uploading) {
                    return;
                }
                videoIcon.setVisibility(View.VISIBLE);

            }

            @Override
            public void showUploadResult(UploadResult result) {
                if (uploading) {
                    return;
                }
                // The server's URLs and file id are what updateSubmitState and saveVideo check, so
                // only after this point can the form be submitted.
                actorVideo.videoUrl = result.videoUrl;
                actorVideo.imgUrl = result.coverUrl;
                actorVideo.videoFileId = result.fileId;
                // Image size is kept only when the result carries video info; otherwise earlier
                // values stay.
                if (result.videoInfo != null) {
                    actorVideo.imgWidth = result.videoInfo.width;
                    actorVideo.imgHeight = result.videoInfo.height;
                }
                submitText.setText("确认");
                if (binding != null) {
                    binding.firstImageView.setImageResource(R.drawable.air);
                    binding.firstLinearLayout.setVisibility(View.VISIBLE);
                    binding.secondTextView.setVisibility(View.VISIBLE);
                }
                updateSubmitState();
            }

            @Override
            public void showUploadError(Throwable t) {
                if (uploading) {
                    return;
                }
                if (binding != null) {
                    binding.firstLinearLayout.setVisibility(View.GONE);
                }
                submitText.setSelected(false);
                EventTracker.writeClickWithArgs("c_moviepro_zbjyx62g", "b_moviepro_b0hst21s_mc");
            }

            @Override
            public void showUploadUrl(String s) {

            }
        });
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 7128226)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 7128226);
            return;
        }
        // Without a config no tags can be chosen, so the tag row is hidden.
        dismissDialogs();
        binding.horizontalScrollComponent.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 14693552)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 14693552);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Cancelled pickers and empty results return above without touching the view.
        binding.progressRemoteView.setBackgroundResource(R.drawable.ami);

        if (requestCode == REQUEST_IMAGE_PICKER_FOR_VIDEO) {
            /* 上传视频 */
            binding.progressRemoteView.placeholderView.setVisibility(View.VISIBLE);
            videoIcon.setImageResource(R.drawable.air);
            // The duration extra is a long narrowed to int and divided by 1000 when positive, so
            // 65000 becomes 65.
            videoDuration = (int) data.getLongExtra("arg_media_video_duration", 0);
            if (videoDuration > 0) {
                videoDuration = videoDuration / 1000;
            }
            // Moves handleVideoResult onto the io scheduler so file copying and probing stay off
            // the main thread; the subscription is kept so onDestroy can cancel it.
            Subscription subscription = Observable.just(data)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            this::handleVideoResult,
                            throwable -> {
                                logRxError(throwable);
                                runOnUiThread(() -> ToastUtils.showToast(ActorVideoUploadActivity.this, "视频处理失败，请重新选择"));
                            }
                    );
            subscriptions.add(subscription);
        } else if (requestCode == REQUEST_IMAGE_PICKER_FOR_VIDEO_COVER) {
            /* 修改封面 */
            updateSubmitState();
            // The cover editor returns only a URL, which is stored in actorVideo and then loaded
            // into the preview.
            actorVideo.imgUrl = data.getStringExtra("key_result_cover_url");
            binding.progressRemoteView.loadScaledImage(actorVideo.imgUrl, true, ImageView.ScaleType.FIT_CENTER, new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (binding != null) {
                            binding.progressRemoteView.roundImageView.setImageBitmap(bitmap);
                        }
                    }
                }

                @Override
                public void onLoadFailed(Exception e) {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3142163)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3142163);
            return;
        }
        switch (view.getId()) {
            case R.id.acn: {
                // Asks for confirmation only when the form is submittable and something changed;
                // otherwise the screen closes at once.
                if (updateSubmitState() && edited) {
                    backSubmitDialog.setListener(new ActorBackSubmitDialog.BackSubmitListener() {
                        @Override
                        public void onConfirm() {
                            saveVideo();
                        }

                        @Override
                        public void onCancel() {
                            backSubmitDialog.dismiss();
                            finish();
                        }
                    });
                    backSubmitDialog.show(getSupportFragmentManager(), "ActorBackSubmitDialog");
                } else {
                    finish();
                }
            }
            break;
            case R.id.c60: {
                saveVideo();
            }
            break;
            case R.id.co_: {
                // subtitleText, shown once there is a video: its cover is changed
                edited = true;
                activityRouter.openVideoCoverEdit(this, actorVideo.imgUrl, actorVideo.videoUrl, REQUEST_IMAGE_PICKER_FOR_VIDEO_COVER);
            }
            break;
            case R.id.brj: {
                edited = true;
                // Pinning is blocked when canSelect is false, while clearing the pin is always
                // allowed.
                if (topIcon.isSelected() != true) {
                    if (canSelect) {
                        updateSubmitState();
                        topIcon.setSelected(true);
                    } else {
                        ToastUtils.showToast(this, "置顶数量已达最大数量5个");
                    }
                } else {
                    updateSubmitState();
                    topIcon.setSelected(false);
                }
            }
            break;
            case R.id.cpa: {
                // An existing video plays from its remote URL; on the new-upload path, a picked
                // file opens from the path part of its Uri, and with no file yet the picker opens.
                if (action != 1 && action != 3) {
                    if (actorVideo != null) {
                        activityRouter.openVideoPlayer(this, actorVideo.videoUrl, actorVideo.title, 1, actorVideo.aspect, actorVideo.imgWidth, actorVideo.imgHeight);
                    }
                } else {
                    if (!TextUtils.isEmpty(videoPath)) {
                        Uri contentUri = Uri.parse(videoPath);
                        String filePath = contentUri.getPath();
                        ImageUtils.openVideo(this, filePath);
                    } else {
                        activityRouter.openImagePickerForVideo(this, REQUEST_IMAGE_PICKER_FOR_VIDEO, true, maxFileSize);
                    }
                }
            }
            break;
            case R.id.bpg: {
                // the header's valueText, shown only for an edited video: the video is deleted
                delDialog = new ActorDelDialogFragment();
                delDialog.setListener(new ActorDelDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        hintText.setVisibility(View.VISIBLE);
                        progressView.placeholderView.setVisibility(View.INVISIBLE);
                        delDialog.dismiss();
                        // The deletion itself is posted as an ActorVideoEvent carrying the video,
                        // then the screen closes.
                        eventBus.post(new ActorVideoEvent(actorVideo));
                        finish();
                    }
                });
                delDialog.show(getSupportFragmentManager(), "ActorEditSubmitDialogFragment");

            }
        }
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @NonNull
    @Override
    public ActorEditConfigPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11675331)) {
            return (ActorEditConfigPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11675331);
        }
        return new ActorEditConfigPresenter(4);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8295258)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8295258);
            return;
        }
        super.onCreate(savedInstanceState);

        // The header comes from the layout binding, so the action bar is hidden.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        binding = SearchHeaderBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        MovieProUtils.setLightStatusBar(getWindow());

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        progressView = binding.progressRemoteView;
        submitText = binding.thirdTextView;
        titleCountText = binding.apTextView;
        videoIcon = binding.firstImageView;
        topIcon = binding.secondImageView;
        titleInput = binding.editText;
        hintText = binding.firstTextView;
        subtitleText = binding.secondTextView;

        progressView.progressHidden = true;
        progressView.roundImageView.setBackgroundColor(0x00);
        progressView.placeholderView.setVisibility(View.INVISIBLE);
        progressView.placeholderView.setImageResource(R.drawable.asx);
        progressView.placeholderView.setOnClickListener(this::showDeleteDialog);

        ViewGroup.LayoutParams layoutParams = binding.cardView.getLayoutParams();
        // The card spans the screen minus 15 dp on each side, at 16:9. On a 1080 px screen at
        // density 3, that gives 990 by 557 px.
        float maxWidth = DensityUtils.getScreenWidth() - DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f) * 2.0f;
        layoutParams.width = Math.round(maxWidth);
        layoutParams.height = Math.round(9.0f * maxWidth / 16.0f);
        binding.cardView.setLayoutParams(layoutParams);


        action = intent.getIntExtra("action", 1);
        canSelect = intent.getBooleanExtra("canSelect", true);

        Uri data = intent.getData();
        if (data != null) {
            // Integer.parseInt throws on a non-numeric celebrityId.
            String celebrityIdString = data.getQueryParameter("celebrityId");
            if (celebrityIdString != null) {
                celebrityId = Integer.parseInt(celebrityIdString);
            }
        }

        actorVideo = (ActorVideo) intent.getSerializableExtra("video");
        binding.progressRemoteView.roundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        binding.itemTextIcon.iconImage.setOnClickListener(this);
        binding.secondLinearLayout.setOnClickListener(this);

        // Actions 1 and 3 start empty with a new ActorVideo and count as edited from the start.
        // Any other action needs the passed video, or the screen closes.
        if (action == 1 || action == 3) {
            edited = true;
            submitText.setSelected(false);
            binding.itemTextIcon.valueText.setVisibility(View.INVISIBLE);
            binding.itemTextIcon.subtitleText.setVisibility(View.INVISIBLE);
            binding.progressRemoteView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            binding.itemTextIcon.titleText.setText("上传视频");
            videoIcon.setImageResource(R.drawable.auu);
            subtitleText.setVisibility(View.INVISIBLE);
            actorVideo = new ActorVideo();
        } else {
            if (actorVideo == null) {
                finish();
                return;
            }
            edited = false;
            submitText.setSelected(false);
            subtitleText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(actorVideo.imgUrl)) {
                // The "/w.h/" segment is replaced by a single slash before the cover is loaded.
                if (actorVideo.imgUrl.contains("/w.h/")) {
                    actorVideo.imgUrl = actorVideo.imgUrl.replace("/w.h/", "/");
                }
                binding.progressRemoteView.loadScaledImage(actorVideo.imgUrl, false, ImageView.ScaleType.FIT_CENTER, new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            if (binding != null) {
                                binding.progressRemoteView.roundImageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                    }
                });
            }
            binding.itemTextIcon.valueText.setVisibility(View.VISIBLE);
            binding.itemTextIcon.titleText.setText("编辑视频");
            binding.progressRemoteView.setBackgroundResource(R.drawable.ami);
            videoIcon.setImageResource(R.drawable.air);
            binding.firstTextView.setVisibility(View.GONE);
            topIcon.setSelected(actorVideo.top);
        }

        // Kept open until setData or showError dismisses the dialogs.
        presenter.setLoading(true);
        showLoadingDialog();

        binding.horizontalScrollComponent.setBackgrounds(BackgroundDrawables.roundedPinkBackground(),BackgroundDrawables.roundedGrayBackground());
        binding.horizontalScrollComponent.setItemMargin(DensityUtils.dpToPx(5.0f));
        binding.horizontalScrollComponent.setFirstLeftMargin(DensityUtils.dpToPx(15.0f));
        binding.horizontalScrollComponent.setContainerPadding(0,0,0,0);
        binding.horizontalScrollComponent.setItemSelectTextColor(getResources().getColor(R.color.b4));

        subtitleText.setOnClickListener(this);
        binding.firstLinearLayout.setOnClickListener(this);
        binding.thirdTextView.setOnClickListener(this);
        binding.itemTextIcon.valueText.setOnClickListener(this);
        binding.itemTextIcon.subtitleText.setOnClickListener(this);

        titleInput.setText(TextUtils.isEmpty(actorVideo.title) ? "" : actorVideo.title);
        titleCountText.setText(TextUtils.isEmpty(actorVideo.title) ? "0/30" : actorVideo.title.length() + "/30");
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edited = true;
                int length = s.length();
                titleCountText.setText(length + "/" + maxTitleLength);
                updateSubmitState();

                String inputStr = s.toString();
                // Truncating calls setText, which re-enters this watcher with exactly 30
                // characters, so it runs once. The cursor is clamped: pasting to 35 characters
                // with the cursor at 35 leaves 30 and the cursor at 30.
                if (length > maxTitleLength) {
                    int selectEndIndex = Selection.getSelectionEnd(s);
                    inputStr = inputStr.substring(0, maxTitleLength);
                    titleInput.setText(inputStr);
                    Editable newEditable = titleInput.getText();
                    int newLen = newEditable.length();
                    if (selectEndIndex > newLen) {
                        selectEndIndex = newEditable.length();
                    }
                    Selection.setSelection(newEditable, selectEndIndex);
                    ToastUtils.showToast(ActorVideoUploadActivity.this, "标题输入不能超过30字");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16151895)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16151895);
            return;
        }
        super.onDestroy();
        // Stops any compression and clears the subscriptions so the io-thread handling and the
        // upload stop with the screen.
        FFmpegCommand.cancel();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * Records that the picker rejected a file for size, along with its size and the limit: the
     * picker's cell (ImagePickItemView) posts the megabytes over the limit as timestamp and the
     * limit in megabytes as id.
     */
    public void onEventMainThread(TimestampIdEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1863910)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1863910);
            return;
        }
        // Both values go to the tracker as received, under oversize and limit_size, with no
        // conversion.
        EventTracker.writeViewWithArgs("c_moviepro_zbjyx62g", "b_moviepro_zrtwj85f_mv", "oversize", event.timestamp, "limit_size", event.id);
    }
}
