// Stand-in for the unserved FFmpegCommand library (com.coder.ffmpeg): callback of an FFmpeg run.
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onError(int errorCode, String msg);

    void onCancel();

    void onComplete();

    void onProgress(int progress, long pts);
}
