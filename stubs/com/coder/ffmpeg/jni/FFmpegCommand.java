// Stand-in for the unserved FFmpegCommand library (com.coder.ffmpeg, a JNI FFmpeg): there is no native
// encoder here, so a run copies its "-i" input file to the output path (the last argument) unchanged.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FFmpegCommand {
    private static volatile boolean cancelled;

    public static void runCmd(String[] cmd, IFFmpegCallBack callBack) {
        cancelled = false;
        String input = null;
        for (int i = 0; i < cmd.length - 1; i++) {
            if ("-i".equals(cmd[i])) {
                input = cmd[i + 1];
            }
        }
        if (input == null || cmd.length < 2) {
            callBack.onError(1, "no input file in command");
            return;
        }
        try {
            Files.copy(new File(input).toPath(), new File(cmd[cmd.length - 1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callBack.onError(1, e.getMessage());
            return;
        }
        if (cancelled) {
            callBack.onCancel();
            return;
        }
        callBack.onProgress(100, 0);
        callBack.onComplete();
    }

    public static void cancel() {
        cancelled = true;
    }
}
