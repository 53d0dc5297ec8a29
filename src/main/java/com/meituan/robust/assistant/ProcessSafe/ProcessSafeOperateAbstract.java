/*
 * Runs a subclass's operation while holding an exclusive lock on the file at getLockPath(), so
 * callers in different processes sharing that path take turns. perform() opens the lock file,
 * blocks in channel.lock(), runs operate(), then releases the lock and tidies up before returning.
 * Lock errors give lockFailure(), a throwing operate() gives failure(), and a release error is
 * rethrown.
 */
package com.meituan.robust.assistant.ProcessSafe;

import com.c.b.b.j;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 进程安全操作类
 */
abstract class ProcessSafeOperateAbstract<T> {

    public T perform() throws IOException {
        String lockFilePathName = getLockPath();
        File lockFilePath = new File(lockFilePathName);
        // Opened outside the try, so a file that cannot be opened or created throws straight to
        // the caller.
        RandomAccessFile raf = new RandomAccessFile(lockFilePath, "rw");
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = raf.getChannel();
            // Blocks until granted; a second lock on the same file from this process throws
            // OverlappingFileLockException, which is routed to lockFailure.
            lock = channel.lock();
        } catch (Throwable e) {
            // the file lock could not be acquired
            try {
                return lockFailure();
            } finally {
                if (channel != null) {
                    j.a(channel);
                }
                j.a(raf);
            }
        }

        boolean operateFailed = false;
        T result = null;
        try {
            result = operate();
        } catch (Throwable e) {
            operateFailed = true;
        }

        // release the lock and close everything before reporting a release error
        IOException releaseException = null;
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                releaseException = e;
            }
        }
        if (channel != null) {
            j.a(channel);
        }
        j.a(raf);
        if (releaseException != null) {
            throw releaseException;
        }
        // A throwing operate() is not rethrown; the subclass's failure() value is returned
        // instead.
        return operateFailed ? failure() : result;
    }

    protected abstract T operate();

    protected abstract T failure();

    protected abstract T lockFailure();

    protected abstract String getLockPath();
}
