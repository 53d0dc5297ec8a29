/*
 * Turns a bitmap or a video uri into bytes held in memory and sends them through
 * AccountUseCase.uploadPicOrVideo, whose Observable goes back to the caller. Both uploadImage
 * forms and uploadVideo end in the private upload method. That method wraps the body when a
 * progress listener is given, then adds the login token, the user id and the current time in
 * milliseconds. A picture is compressed at once on the calling thread. A video is read only when
 * its Observable is subscribed, so a read failure arrives as that Observable's error.
 */
package com.sankuai.moviepro.mvp.presenters.upload;

import android.graphics.Bitmap;
import android.net.Uri;

import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.g0;
import com.sankuai.meituan.retrofit2.m0;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.domain.account.AccountUseCase;
import com.sankuai.moviepro.model.entities.headline.UploadResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.functions.Func0;

/**
 * Builds the picture upload request: the bitmap goes JPEG-encoded as the multipart "file" part to
 * the media service's photo upload path, with the signed flag, the account token and user id.
 */
public final class UploadRequests {
    public static final String PHOTO_UPLOAD_PATH = "/media/open/photos/upload.json";

    private UploadRequests() {
    }

    /**
     * uploadVideo always sends this path with channel id 1, while pictures send 1 only when
     * signed.
     */
    public static final String VIDEO_UPLOAD_PATH = "/media/open/videos/custom/upload.json";

    /**
     * The same as the four-argument form with no progress listener.
     */
    public static Observable<UploadResult> uploadImage(Bitmap bitmap, AccountUseCase useCase, boolean signed) {
        return uploadImage(bitmap, useCase, signed, null);
    }

    /** As above; the listener, when given, hears the bytes of the body as they are written. */
    public static Observable<UploadResult> uploadImage(Bitmap bitmap, AccountUseCase useCase, boolean signed, m0.c_2 listener) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90. The whole encoded picture is held in out before anything is sent, so
        // memory use grows with the compressed size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // signed becomes the channel id: true gives 1, false gives 0.
        return upload(PHOTO_UPLOAD_PATH, signed ? 1 : 0, "image.jpg", out.toByteArray(), "image/jpeg", useCase, listener);
    }

    /** Uploads the video file (content or file uri) as the "file" part to the video upload path; read when subscribed. */
    public static Observable<UploadResult> uploadVideo(final Uri uri, final AccountUseCase useCase, final m0.c_2 listener) {
        // defer waits until subscription to open and read the file, and it lets an IOException
        // reach the subscriber instead of being thrown to the caller.
        return Observable.defer(new Func0<Observable<UploadResult>>() {
            @Override
            public Observable<UploadResult> call() {
                try {
                    // A content uri is opened through the app's ContentResolver. Any other scheme
                    // is treated as a file path taken from uri.getPath().
                    InputStream in = "content".equals(uri.getScheme())
                            ? MovieProApplication.getAppContext().getContentResolver().openInputStream(uri)
                            : new FileInputStream(uri.getPath());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        byte[] buf = new byte[8192];
                        // Copies in 8192-byte chunks until read returns no bytes. The finally
                        // block closes the stream even when a read throws.
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    return upload(VIDEO_UPLOAD_PATH, 1, "video.mp4", out.toByteArray(), "video/mp4", useCase, listener);
                } catch (IOException e) {
                    // An opening or reading error goes to the subscriber's error handler, and no
                    // upload is attempted.
                    return Observable.error(e);
                }
            }
        });
    }

    private static Observable<UploadResult> upload(String path, int channelId, String fileName, byte[] content,
            String contentType, AccountUseCase useCase, final m0.c_2 listener) {
        final RequestBody body = m0.e(content, contentType);
        // With no listener the body is sent as it is. With one, contentType and contentLength are
        // passed through and only writeTo is intercepted.
        RequestBody sent = listener == null ? body : new RequestBody() {
            @Override
            public String contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public void writeTo(final OutputStream sink) throws IOException {
                // total is read once before writing and is passed with every progress call.
                final long total = contentLength();
                body.writeTo(new OutputStream() {
                    long written;

                    @Override
                    public void write(int b) throws IOException {
                        sink.write(b);
                        // A single-byte write counts as one byte.
                        listener.a(++written, total);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        // The count is cumulative. For example, if the body is written in three
                        // 8192-byte blocks, the listener's a gets 8192, 16384 and 24576, each with
                        // the same total.
                        sink.write(b, off, len);
                        written += len;
                        listener.a(written, total);
                    }
                });
            }
        };
        g0.b_2 part = g0.b_2.b("file", fileName, sent);
        LoginStore account = LoginStore.getInstance(MovieProApplication.getAppContext());
        // The token and user id are read from LoginStore at call time. They are passed as strings
        // together with "moviepro" and the millisecond timestamp.
        return useCase.uploadPicOrVideo(path, channelId, part, account.getToken(), "moviepro",
                String.valueOf(System.currentTimeMillis()), String.valueOf(account.getUserId()));
    }
}
