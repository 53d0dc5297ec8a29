/*
 * Downloads url into file from a byte offset, so that a stopped transfer can resume. startDownload
 * asks createCall for a GET with an open-ended Range header. It keeps that call in call so
 * cancel() can stop it, and enqueues it on the client built once in the constructor. The client's
 * network interceptor wraps each response body in ProgressResponseBody, so listener gets onStart
 * and onProgress while writeBody copies the bytes into file. Request failures that were not
 * cancellations reach listener.onFailure. Each startDownload replaces call, so cancel() stops only
 * the latest one.
 */
package com.sankuai.moviepro.modules.download;

import com.meituan.metrics.traffic.reflection.OkHttpClientHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class DownloadTask2 {
    /**
     * Passed to each PatchProxy.isSupport check below; when a check succeeds, accessDispatch runs
     * instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public File file;
    public OkHttpClient client;
    /**
     * Latest call made by startDownload; null until the first start, and read by cancel().
     */
    public Call call;
    /**
     * Shared with every ProgressResponseBody the interceptor creates, and called without a null
     * check in onFailure.
     */
    public ProgressResponseBody.ProgressListener listener;

    public DownloadTask2(String url, File file, ProgressResponseBody.ProgressListener listener) {
        Object[] objArr = {url, file, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9687499)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9687499);
            return;
        }
        this.url = url;
        this.file = file;
        this.listener = listener;
        // The client is built after listener is set; the interceptor reads
        // DownloadTask2.this.listener on each response, so later changes to the field reach new
        // bodies too.
        this.client = createClient();
    }

    /**
     * start is both the offset asked of the server and the file position a 206 body is written
     * at; a 200 body, which ignored the range, is written from 0.
     */
    public void startDownload(final long start) {
        Object[] objArr = {new Long(start)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 197623)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 197623);
            return;
        }
        try {
            Call createCall = createCall(start);
            this.call = createCall;
            // enqueue returns at once; the callbacks run later on OkHttp's dispatcher thread, so
            // listener methods and writeBody run off the calling thread.
            createCall.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException iOException) {
                    // A call that cancel() stopped is a pause, not a failure.
                    if (!createCall.isCanceled()) {
                        DownloadTask2.this.listener.onFailure();
                    }
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        // The body here is already the progress-counting wrapper, so reading it
                        // inside writeBody is what drives onProgress.
                        DownloadTask2.this.writeBody(response, start);
                    } catch (Exception e) {
                        // Only exceptions that escape writeBody land here, such as one from
                        // body.byteStream(); copy errors are printed inside writeBody itself.
                        e.printStackTrace();
                    }
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    public OkHttpClient createClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4086586)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4086586);
        }
        // Wraps every response body so that download progress is reported to the listener
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Building the wrapper calls listener.onStart right here, before onResponse runs;
                // as a network interceptor this happens for each network response, including
                // redirects OkHttp follows.
                return response.newBuilder().body(new ProgressResponseBody(response.body(), DownloadTask2.this.listener)).build();
            }
        };
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClientHook.hook(okHttpClient);
        okHttpClient.networkInterceptors().add(interceptor);
        return okHttpClient;
    }

    public final Call createCall(long start) throws IllegalArgumentException {
        Object[] objArr = {new Long(start)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4754596)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4754596);
        }
        // Asks for everything from start to the end of the resource: start 1000 gives
        // "bytes=1000-", start 0 gives "bytes=0-". Header names are matched without regard to
        // case, so the upper-case name works.
        return this.client.newCall(new Request.Builder().url(this.url).addHeader("RANGE", "bytes=" + start + "-").build());
    }

    public void cancel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16216928)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16216928);
            return;
        }
        // Before any startDownload, call is null and this does nothing; otherwise only the latest
        // call is cancelled.
        Call currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    // Writes the response body into the file, starting at the given offset
    public final void writeBody(Response response, long start) throws IOException {
        Object[] objArr = {response, new Long(start)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3396366)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3396366);
            return;
        }
        ResponseBody body = response.body();
        // Non-2xx answers are closed and dropped, leaving the file untouched.
        if (!response.isSuccessful()) {
            body.close();
            return;
        }
        // A server that ignores the range answers 200 with the whole file, which belongs at 0.
        if (response.code() != 206) {
            start = 0;
        }
        InputStream stream = body.byteStream();
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            // "rwd" creates file when absent and writes each content change to storage
            // synchronously.
            randomAccessFile = new RandomAccessFile(this.file, "rwd");
            fileChannel = randomAccessFile.getChannel();
            // When the length is known, the region begins at start and is body.contentLength() bytes long, and a READ_WRITE mapping
            // grows the file when it is shorter. For start 1000 and length 500 it covers bytes
            // 1000 to 1499.
            long length = body.contentLength();
            // An unknown length, reported as -1, leaves map null, and the loop falls back to plain
            // writes at the position set by seek.
            MappedByteBuffer map = length >= 0 ? fileChannel.map(FileChannel.MapMode.READ_WRITE, start, length) : null;
            randomAccessFile.seek(start);
            // Each read copies at most 1024 bytes; each read through the wrapped body also fires
            // onProgress with the running total.
            byte[] bytes = new byte[1024];
            while (true) {
                int read = stream.read(bytes);
                if (read == -1) {
                    break;
                }
                if (map != null) {
                    map.put(bytes, 0, read);
                } else {
                    randomAccessFile.write(bytes, 0, read);
                }
            }
        } catch (IOException e) {
            // Copy errors are printed rather than rethrown, so the caller sees no failure and the
            // file may hold only part of the range.
            e.printStackTrace();
        } finally {
            try {
                // Closing the stream also releases the response body.
                stream.close();
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
