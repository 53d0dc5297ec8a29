// Stand-in for the unserved FFmpegCommand library (com.coder.ffmpeg): callback with empty defaults.
package com.coder.ffmpeg.call;

public abstract class CommonCallBack implements IFFmpegCallBack {
    @Override
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress(int progress, long pts) {
    }
}
