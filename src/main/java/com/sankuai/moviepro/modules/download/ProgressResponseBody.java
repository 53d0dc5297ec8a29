/*
 * Wraps an OkHttp response body so that a ProgressListener follows a download as it happens. The
 * constructor reports the content length through onStart. source() routes every read through a
 * ForwardingSource that keeps a running byte count and calls onProgress after each read.
 * contentType and contentLength delegate to the wrapped body, with contentLength turning an
 * IOException into 0. The counting source is created on the first source() call and reused after
 * that.
 */
package com.sankuai.moviepro.modules.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseBody body;
    /**
     * Null until source() first runs; from then on it is the one buffered counting source handed
     * to all readers.
     */
    public BufferedSource source;
    /**
     * May be null, in which case onStart and onProgress are skipped.
     */
    public ProgressListener listener;

    public interface ProgressListener {
        /**
         * bytesRead is the running total so far; done is true on a read that hits end of stream.
         */
        void onProgress(long bytesRead, boolean done);

        /**
         * Gets the wrapped body's length: -1 when unknown, 0 when reading it failed.
         */
        void onStart(long contentLength);

        /** The download's request failed before a response came, so nothing was written. */
        void onFailure();
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        Object[] objArr = {responseBody, progressListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5638617)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5638617);
            return;
        }
        // body must be assigned first because contentLength(), used for onStart below, delegates to it.
        this.body = responseBody;
        this.listener = progressListener;
        if (progressListener != null) {
            // onStart fires when the body is wrapped, before any byte is read. It gets 0 when the
            // wrapped body's contentLength() throws IOException.
            progressListener.onStart(contentLength());
        }
    }

    @Override
    public MediaType contentType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16609604) ? (MediaType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16609604) : this.body.contentType();
    }

    @Override
    public long contentLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13275998)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13275998)).longValue();
        }
        try {
            return this.body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public BufferedSource source() throws IOException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1327320)) {
            return (BufferedSource) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1327320);
        }
        // Built once and cached so that every read goes through the same counting source. If
        // wrapping throws, the IOException reaches the caller and the next call tries again.
        if (this.source == null) {
            this.source = Okio.buffer(wrapSource(this.body.source()));
        }
        return this.source;
    }

    public final Source wrapSource(Source upstream) {
        Object[] objArr = {upstream};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13179735)) {
            return (Source) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13179735);
        }
        return new ForwardingSource(upstream) {
            // Running byte count for this one source, starting at 0.
            public long totalRead = 0;

            @Override
            public long read(Buffer buffer, long byteCount) throws IOException {
                long read = super.read(buffer, byteCount);
                // End of stream returns -1, which is not added. After reads of 1024 and 476 bytes
                // and then -1, the listener gets (1024, false), (1500, false), (1500, true).
                this.totalRead += read != -1 ? read : 0L;
                if (ProgressResponseBody.this.listener != null) {
                    // Fires on every read call, so done is reported only when a reader reads to
                    // the end of the stream.
                    ProgressResponseBody.this.listener.onProgress(this.totalRead, read == -1);
                }
                // The raw count, -1 included, is returned so callers still see end of stream.
                return read;
            }
        };
    }
}
