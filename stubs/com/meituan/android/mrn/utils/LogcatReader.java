// Stand-in for the MRN SDK's logcat reader: dumps the device log for one tag at one level on a background thread and hands the text to the callback.
package com.meituan.android.mrn.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LogcatReader {
    private static final LogcatReader INSTANCE = new LogcatReader();

    public interface Callback {
        void onResult(String text);
    }

    public static LogcatReader getInstance() {
        return INSTANCE;
    }

    /** Reads `logcat -d -s tag:level`; the callback gets the lines, or an empty string when none could be read. */
    public void read(final String tag, final String level, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder text = new StringBuilder();
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-s", tag + ":" + level});
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith("---------")) {
                                continue;
                            }
                            text.append(line).append('\n');
                        }
                    }
                } catch (Exception e) {
                    text.setLength(0);
                }
                if (callback != null) {
                    callback.onResult(text.toString());
                }
            }
        }, "mrn-logcat-reader").start();
    }
}
