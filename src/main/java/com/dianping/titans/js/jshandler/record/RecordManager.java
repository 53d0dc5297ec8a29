/*
 * Runs at most one microphone recording at a time through a process-wide instance. start opens an
 * AudioRecord, marks the state as recording and starts a writer thread that copies raw PCM bytes
 * to the file until the flag drops or a newer start replaces it. stop clears the flag under the
 * lock, joins the writer, then reports the duration to the starter's listener. A write error on
 * the writer thread ends the recording itself and reports onFail on the main thread. Mutable state
 * is guarded by the instance lock; recording and generation are volatile because the writer reads
 * them without that lock.
 */
package com.dianping.titans.js.jshandler.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone for the web pages' recorder bridge (KNB startRecord / stopRecord): one
 * recording at a time, 16 kHz mono 16-bit PCM written to a file. The starter's listener hears
 * onStart when recording begins and onCompleted (file, interrupt code 0, duration in ms) when it
 * ends; a stopper's listener hears onStart when the stop is accepted, or onFail.
 */
public class RecordManager {
    private static final String TAG = "KNBRecord";
    private static final int SAMPLE_RATE = 16000;
    /**
     * Result codes passed to onFail.
     */
    public static final int ERROR_BUSY = 544;
    public static final int ERROR_NOT_RECORDING = 545;
    public static final int ERROR_RECORD = 546;

    private static final RecordManager INSTANCE = new RecordManager();

    private volatile boolean recording;
    private RecordListener listener;
    private File saveFile;
    private long startTime;
    /**
     * Bumped by each successful start; a writer keeps the value it started with, so an old writer
     * stops even if a new recording has set recording back to true before it checks.
     */
    private volatile int generation;
    private Thread writer;

    public interface RecordListener {
        void onStart();

        void onCompleted(File saveFile, int interruptCode, int duration);

        void onFail(String message, int resultCode);
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * With a null arg the format is logged as it is, without formatting.
     */
    public static void log(String format, Object arg) {
        Log.d(TAG, arg == null ? format : String.format(format, arg));
    }

    public synchronized void start(final RecordListener recordListener, final File file) {
        if (recording) {
            recordListener.onFail("recording already", ERROR_BUSY);
            return;
        }
        // getMinBufferSize returns a negative error code when the parameters are unsupported;
        // Math.max then falls back to 2048, e.g. max(-2, 2048) = 2048.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2048));
            try {
                // If recording cannot start, the recorder is released before the exception reaches
                // the outer catch, which reports ERROR_RECORD.
                audioRecord.startRecording();
            } catch (RuntimeException e) {
                audioRecord.release();
                throw e;
            }
        } catch (Exception e) {
            recordListener.onFail("record failed: " + e.getMessage(), ERROR_RECORD);
            return;
        }
        // State is set only after the microphone has started, so a failed start leaves recording
        // false and a later start may try again.
        recording = true;
        final int gen = ++generation;
        listener = recordListener;
        saveFile = file;
        startTime = System.currentTimeMillis();
        // Called on the caller's thread while the lock is held, before the writer thread exists.
        recordListener.onStart();
        writer = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[Math.max(bufferSize, 2048)];
                try (OutputStream out = new FileOutputStream(file)) {
                    // Exits once stop clears recording or a newer start bumps generation; reads
                    // that return zero or a negative error code write nothing and the loop goes
                    // on.
                    while (recording && generation == gen) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    log("write failed: %s", e.getMessage());
                    RecordListener failed = null;
                    synchronized (RecordManager.this) {
                        // Only this generation's recording is ended here; if stop has already
                        // taken it, stop reports completion and the write error is only logged.
                        if (recording && generation == gen) {
                            recording = false;
                            failed = listener;
                            listener = null;
                        }
                    }
                    if (failed != null) {
                        // Answered on the main thread, where the listener's page is called.
                        final RecordListener target = failed;
                        final String message = "write failed: " + e.getMessage();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                target.onFail(message, ERROR_RECORD);
                            }
                        });
                    }
                } finally {
                    // Runs on every exit from the writer, so stop's join returns only after the
                    // microphone has been freed.
                    audioRecord.stop();
                    audioRecord.release();
                }
            }
        }, "knb-record");
        writer.start();
    }

    /** Ends the recording; stopListener (may be null) hears whether the stop was accepted. */
    public void stop(RecordListener stopListener) {
        RecordListener starter;
        File file;
        long started;
        Thread thread;
        // Fields are copied under the lock so that the listener calls and the join run without
        // holding it.
        synchronized (this) {
            if (!recording) {
                if (stopListener != null) {
                    stopListener.onFail("not recording", ERROR_NOT_RECORDING);
                }
                return;
            }
            recording = false;
            starter = listener;
            file = saveFile;
            started = startTime;
            thread = writer;
            listener = null;
        }
        if (stopListener != null) {
            stopListener.onStart();
        }
        if (thread != null) {
            try {
                // Waits until the writer has closed the file, so onCompleted gets the finished
                // recording.
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; completion is still reported below.
                Thread.currentThread().interrupt();
            }
        }
        if (starter != null) {
            // Duration is wall-clock time from start to after the join: started at 10,000 ms and
            // joined at 13,500 ms gives 3,500. The interrupt code is always 0 here.
            starter.onCompleted(file, 0, (int) (System.currentTimeMillis() - started));
        }
    }
}
