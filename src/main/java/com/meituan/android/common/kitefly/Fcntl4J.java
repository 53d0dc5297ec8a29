/*
 * Holds an exclusive lock on a named file. processLock creates any missing parent directories,
 * opens the file for writing, takes a lock on its channel (blocking, or a try-only attempt) and
 * keeps the stream, channel and lock in fields. processUnLock releases the lock, closes the
 * channel and stream, and clears all three fields. A processLock call should be paired with a
 * later processUnLock on the same instance. Each method first asks PatchProxy whether to dispatch
 * elsewhere and, if so, skips its own body.
 */
package com.meituan.android.common.kitefly;

import androidx.annotation.GuardedBy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class Fcntl4J {

    public static ChangeQuickRedirect changeQuickRedirect;
    @GuardedBy("this")
    public FileOutputStream outputStream;
    @GuardedBy("this")
    public FileChannel channel;
    @GuardedBy("this")
    public FileLock fileLock;
    public String lockFile;

    public Fcntl4J(String lockFile) {
        Object[] args = {lockFile};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 632315)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 632315);
            return;
        }
        this.lockFile = lockFile;
    }

    private void lockWithRetry(boolean tryLockOnly) throws IOException {
        Object[] args = {new Byte(tryLockOnly ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1819407)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1819407);
            return;
        }

        // Retries only on the deadlock error, up to 6 attempts with a 10 ms sleep after each, so
        // about 60 ms in all before giving up.
        int count = 0;
        int max = 6;//The maximum number of processing 6 times

        while (count < max) {
            try {
                if (tryLockOnly) {
                    // tryLock returns null when another program already holds the lock, so
                    // fileLock can be null here and processLock then returns false.
                    fileLock = channel.tryLock();
                } else {
                    fileLock = channel.lock();
                }

                return;
            } catch (IOException e) {
                String message = e.getMessage();
                // Any other IOException, including one with a null message, is rethrown at once
                // without a retry.
                if (message != null && message.contains("Resource deadlock would occur")) {//Deadlock reported, retry
                    try {
                        Thread.sleep(10);//sleep 10ms
                    } catch (InterruptedException ignore) {
                    }
                    count++;
                } else {
                    throw e;
                }
            }
        }

        // Reached only after six deadlock failures in a row.
        throw new IOException("FileLock failed: (over retry)");
    }

    /**
     * Lock lockFile
     *
     * @throws IOException
     * @param tryLockOnly If true, then only lock attempts
     */
    public boolean processLock(boolean tryLockOnly) throws IOException {
        Object[] args = {new Byte(tryLockOnly ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8275956)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8275956);
        }
        File file = new File(lockFile);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        try {
            // FileOutputStream truncates the file to zero length; only the lock on its channel is
            // used.
            outputStream = new FileOutputStream(file);
            channel = outputStream.getChannel();
            lockWithRetry(tryLockOnly);// 核心  获取文件锁
        } catch (IOException e) {
            // Closes whatever was opened before the failure; processUnLock skips a null lock and
            // works even when channel or stream was never set.
            processUnLock();
            throw e;
        }

        // Returns false only in try-only mode when the lock is held elsewhere.
        return fileLock != null;
    }

    /**
     * UnLock lockFile
     */
    public void processUnLock() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8120276)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8120276);
            return;
        }
        if (fileLock != null) {
            try {
                // Errors from release are swallowed so the channel and stream below are still
                // closed.
                fileLock.release();
            } catch (Throwable tbl) {
            }
        }

        // Close channel / OutputStream
        IOUtils.closeQuietly(channel);
        IOUtils.closeQuietly(outputStream);
        // Clearing the fields lets this instance be locked again by a later processLock.
        fileLock = null;
        channel = null;
        outputStream = null;
    }

}
