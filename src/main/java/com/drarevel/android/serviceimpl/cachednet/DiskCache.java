/*
 * Implements Storage on a DiskLruCache with two values per entry: value 0 holds the write time in
 * milliseconds as text, value 1 holds the body. openOutput and openInput return streams whose
 * close commits the edit or releases the snapshot, so callers must close them; getTimestamp reads
 * value 0 alone. A missing key raises CacheMissException.
 */
package com.drarevel.android.serviceimpl.cachednet;

import androidx.annotation.NonNull;

import com.drarevel.android.serviceimpl.cachednet.disklrucache.DiskLruCache;
import com.drarevel.android.serviceimpl.cachednet.disklrucache.DiskLruCache.Editor;
import com.drarevel.android.serviceimpl.cachednet.disklrucache.DiskLruCache.Snapshot;
import com.meituan.android.movie.cache.CacheMissException;
import com.meituan.android.movie.cache.Storage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskCache implements Storage, Closeable {

    public final DiskLruCache diskLruCache;

    public DiskCache(File dirFile, int appVersion, long maxSize) throws IOException {
        diskLruCache = DiskLruCache.open(dirFile, appVersion, 2, maxSize);
    }

    /**
     * Null is ignored and checked exceptions are swallowed, but RuntimeExceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    @NonNull
    @Override
    public InputStream openInput(String key) throws IOException {
        Snapshot snapshot = diskLruCache.get(key);
        if (snapshot == null) {
            throw new CacheMissException("key : " + key);
        }

        return new SnapshotInputStream(new BufferedInputStream(snapshot.getInputStream(1)), snapshot);
    }

    @Override
    public void close() throws IOException {
        if (diskLruCache != null) {
            diskLruCache.close();
        }
    }

    @NonNull
    @Override
    public OutputStream openOutput(String key) throws IOException {
        // A null editor means no edit can be opened for this key now; it is reported as an
        // IOException rather than returned.
        Editor editor = diskLruCache.edit(key);
        if (editor == null) {
            throw new IOException("Cache is unavailable for editing.");
        }

        // FilterOutputStream writes arrays one byte at a time, so the BufferedOutputStream
        // underneath gathers them before they reach the editor; nothing is visible to readers
        // until close commits.
        return new EditOutputStream(new BufferedOutputStream(editor.newOutputStream(1)), editor);
    }

    @Override
    public long getTimestamp(String key) throws IOException {
        Snapshot snapshot = null;
        try {
            snapshot = diskLruCache.get(key);
            if (snapshot == null) {
                throw new CacheMissException("key : " + key);
            }

            // Value 0 is the millisecond time written by EditOutputStream.close; non-numeric text
            // throws NumberFormatException, and the snapshot is closed on every path.
            return Long.parseLong(snapshot.getString(0));
        } finally {
            closeQuietly(snapshot);
        }
    }

    public final class EditOutputStream extends FilterOutputStream {
        public final Editor editor;
        public boolean closed = false;

        public EditOutputStream(OutputStream outputStream, Editor editor) {
            super(outputStream);
            this.editor = editor;
        }

        @Override
        public void close() throws IOException {
            // Locking on the class object serializes closes of every EditOutputStream across all
            // DiskCache instances; the closed flag turns repeat calls into no-ops.
            synchronized (EditOutputStream.class) {
                if (closed) {
                    return;
                }

                boolean committed = false;
                try {
                    super.close();
                    // Each time an entry is edited, record the current timestamp.
                    // The timestamp is set only after the body stream has closed, and commit
                    // and flush follow it. If closing, setting or committing fails, the edit is
                    // aborted and the error propagates. IOExceptions from flush are swallowed,
                    // and the stream counts as closed either way.
                    editor.set(0, String.valueOf(System.currentTimeMillis()));
                    editor.commit();
                    committed = true;

                    try {
                        diskLruCache.flush();
                    } catch(IOException ignored) {
                    }
                } finally {
                    if (!committed) {
                        try {
                            // Abort failures are swallowed so the exception from close, set or
                            // commit is the one that propagates.
                            editor.abort();
                        } catch (Exception ignored) {
                        }
                    }
                    closed = true;
                }
            }
        }
    }

    public final class SnapshotInputStream extends FilterInputStream {
        public final Snapshot snapshot;
        public boolean closed = false;

        public SnapshotInputStream(InputStream inputStream, Snapshot snapshot) {
            super(inputStream);
            this.snapshot = snapshot;
        }

        @Override
        public void close() throws IOException {
            // Repeat closes return at once; the finally releases the snapshot even if closing the
            // inner stream throws.
            if (closed) {
                return;
            }

            try {
                super.close();
            } finally {
                closeQuietly(snapshot);
                closed = true;
            }
        }
    }

}
