package retrofit.cache;

/**
 * ReadTasks that can consume a blocking queue
 */
public abstract class ReadCacheTask implements Runnable {

    /**
     * Volatile because cancel() comes from other threads while the dispatcher thread runs the
     * task.
     */
    protected volatile boolean cancel = false;

    public void cancel() {
        cancel = true;
    }

    public boolean isCancel() {
        return cancel;
    }
}
