package retrofit.cache;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit.utils.RetrofitCacheLog;

/**
 * Single background thread that runs queued cache reads one at a time, in order.
 */
public class CacheDispatcher extends Thread {

    private static final boolean DEBUG = RetrofitCacheLog.DEBUG;
    private final FileCache fileCache;

    /** The queue of request to service. */
    private final BlockingQueue<ReadCacheTask> mCacheQueue = new LinkedBlockingQueue<ReadCacheTask>();

    /** Used for telling us to die. */
    private volatile boolean mQuit = false;

    public CacheDispatcher(FileCache cache) {
        this.fileCache = cache;
    }

    public void enqueue(ReadCacheTask request) {
        mCacheQueue.add(request);
    }

    /**
     * The interrupt wakes a blocked take(). The flag tells the loop the wake-up means stop.
     */
    public void quit() {
        mQuit = true;
        interrupt();
    }

    @Override
    public void run() {
        if (DEBUG) RetrofitCacheLog.v("start new dispatcher");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // Make a blocking call to initialize the cache.
        fileCache.initialize();

        while (true) {
            ReadCacheTask cacheTask;
            try {
                // Get a request from the cache triage queue, blocking until one is available.
                cacheTask = mCacheQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit() is ignored and the thread keeps waiting.
                if (mQuit) {
                    return;
                }
                continue;
            }

            // Tasks cancelled while queued are skipped. Any exception is logged so one bad task
            // cannot end the thread.
            try {
                if (!cacheTask.isCancel()) {
                    cacheTask.run();
                }
            } catch (Exception e) {
                RetrofitCacheLog.e(e, "Unhandled exception %s", e.toString());
            }
        }
    }
}
