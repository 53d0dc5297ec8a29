/*
 * Reads video metadata and re-encodes videos with FFmpeg. getVideoInfo checks that the file exists
 * and takes the codec MIME type from getVideoMimeType. It then fills size, dimensions, bitrate,
 * duration and frame rate from the metadata retriever, swapping width and height for rotated
 * videos. compress turns CompressParams into a single FFmpeg command line and relays the library's
 * callbacks to the caller's callback.
 */
package com.sankuai.moviepro.utils.video;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

public class VideoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getVideoInfo fills this holder. Fields it cannot read stay 0 or null, except frame, which
     * falls back to 24 when no capture frame rate is reported.
     */
    public static class VideoInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        //宽
        public int width;
        //高
        public int height;
        //比特率
        public int bitrate;
        //时长长度
        public long duration;
        //帧率
        public int frame;
        //视频大小
        public String fileSize;
        //视频大小
        public long fileSizeNumber;
        //编码格式
        public String videoCodec;

        @NonNull
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11983894)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11983894);
            }
            return "VideoInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", bitrate=" + bitrate +
                    ", duration=" + duration +
                    ", frame=" + frame +
                    ", fileSize='" + fileSize + '\'' +
                    ", fileSizeNumber=" + fileSizeNumber +
                    ", videoCodec='" + videoCodec + '\'' +
                    '}';
        }
    }

    /**
     * Inputs for compress. scaleWidth is the output width in pixels, with height following the
     * aspect ratio. maxBitrate serves as target bitrate, maximum rate and buffer size alike.
     */
    public static class CompressParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int scaleWidth;
        public int maxBitrate;
        public int frameRate;
    }

    public static void compress(CompressParams params, String input, String output, final IFFmpegCallBack callback) {
        if (PatchProxy.isSupport(new Object[]{params, input, output, callback}, null, changeQuickRedirect, 9234802)) {
            PatchProxy.accessDispatch(new Object[]{params, input, output, callback}, null, changeQuickRedirect, 9234802);
            return;
        }
        // With scaleWidth 720, maxBitrate 1500000 and frameRate 30, this gives -vf scale=720:-1
        // -b:v 1500000 -maxrate 1500000 -bufsize 1500000 -r 30. The -1 keeps the aspect ratio, -y
        // overwrites the output and -c:a copy keeps the audio unchanged.
        String commands = String.format("ffmpeg -y -i %s -c:v libx264 -preset veryfast -c:a copy -vf scale=%d:-1 -b:v %s -maxrate %s -bufsize %s -r %s %s",
                input, params.scaleWidth, params.maxBitrate, params.maxBitrate, params.maxBitrate, params.frameRate, output);
        // The command is split on single spaces, so the input and output paths must not contain
        // spaces or they become separate arguments.
        FFmpegCommand.runCmd(commands.split(" "), new CommonCallBack() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                callback.onError(errorCode, msg);
                // The running command is cancelled after the error has been forwarded.
                FFmpegCommand.cancel();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onProgress(int progress, long pts) {
                callback.onProgress(progress, pts);
            }
        });
    }

    @Nullable
    public static String getVideoMimeType(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, 5634678)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, 5634678);
        }
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(filePath);
            int mediaTrackCount = mediaExtractor.getTrackCount();
            for (int trackIndex = 0; trackIndex < mediaTrackCount; trackIndex++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(trackIndex);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return mime;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaExtractor.release();
        }
        return null;
    }

    public static VideoInfo getVideoInfo(Context context, String filePath) {
        if (PatchProxy.isSupport(new Object[]{context, filePath}, null, changeQuickRedirect, 16710362)) {
            return (VideoInfo) PatchProxy.accessDispatch(new Object[]{context, filePath}, null, changeQuickRedirect, 16710362);
        }
        File file = new File(filePath);
        VideoInfo videoInfo = new VideoInfo();
        // A missing file yields an empty VideoInfo with numbers at 0, strings null and frame not
        // defaulted to 24.
        if (!file.exists()) {
            return videoInfo;
        }
        videoInfo.videoCodec = getVideoMimeType(filePath);
        try (MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever()) {
            mediaMetadataRetriever.setDataSource(filePath);
            String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String bitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String frame = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            mediaMetadataRetriever.release();
            videoInfo.fileSizeNumber = file.length();
            // The raw byte count is kept in fileSizeNumber, and fileSize is its display form
            // formatted by the platform for the context.
            videoInfo.fileSize = Formatter.formatFileSize(context, videoInfo.fileSizeNumber);
            // One try covers every parse, so an unparsable value leaves it and all later fields at
            // their defaults. A bad bitrate, for example, leaves duration at 0 and frame at 0
            // rather than 24.
            try {
                if (width != null) {
                    videoInfo.width = Integer.parseInt(width);
                }
                if (height != null) {
                    videoInfo.height = Integer.parseInt(height);
                }
                if (bitrate != null) {
                    videoInfo.bitrate = Integer.parseInt(bitrate);
                }
                if (duration != null) {
                    videoInfo.duration = Long.parseLong(duration);
                }
                if (frame != null) {
                    // The capture frame rate may be fractional and is truncated, so 29.97 becomes
                    // 29. When the rate is absent, 24 is assumed.
                    videoInfo.frame = (int) Float.parseFloat(frame);
                } else {
                    videoInfo.frame = 24;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // For 90 or 270 degrees the stored dimensions are swapped, so 1920x1080 with rotation
            // 90 becomes width 1080 and height 1920.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int temp = videoInfo.width;
                videoInfo.width = videoInfo.height;
                videoInfo.height = temp;
            }
            return videoInfo;
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
        }
        return videoInfo;
    }


}
