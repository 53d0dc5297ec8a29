/*
 * Downloads a batch of files named in an intent and reports how many succeeded and failed.
 * onHandleIntent reads the URL list, calls downloadFiles, then blocks the worker thread on
 * downloadLatch. downloadFiles starts one io-thread request per URL, saves each body through
 * MediaSaver and merges the per-file results. When the merged stream ends, it releases the latch
 * and posts the success and failure counts on RxEventBus.
 */
package com.sankuai.moviepro.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.downloadvideo.DownloadUsecase;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.StringPairEvent;
import com.sankuai.moviepro.utils.video.DownloadCallback;
import com.sankuai.moviepro.utils.video.MediaSaver;
import com.sankuai.moviepro.utils.video.VideoApiClient;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadFilesIntentService extends IntentService {

    // Keeps the worker thread waiting until all downloads have finished
    public CountDownLatch downloadLatch;
    public DownloadFilesIntentService() {
        super("DownloadFilesIntentService");
        downloadLatch=new CountDownLatch(1);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent!=null){
            ArrayList<String> urls= intent.getStringArrayListExtra("download_files_array");
            if(!ListUtils.isEmpty(urls)){
                // A CountDownLatch cannot be reset, so each intent needs a fresh one; the previous
                // latch has already reached zero.
                downloadLatch=new CountDownLatch(1);
                downloadFiles(urls);
                try {
                    // Waiting here keeps onHandleIntent from returning while the asynchronous
                    // downloads are still running.
                    downloadLatch.await();
                } catch (InterruptedException e) {
                    // On interruption the handler returns without waiting for the downloads.
                    e.printStackTrace();
                }
            }
        }
    }

    public final void downloadFiles(final ArrayList<String> urls){
        ArrayList<Observable<Boolean>> requests=new ArrayList<>();
        final AtomicInteger successCount=new AtomicInteger();

        // One service instance is built per batch and shared by every request in the loop.
        DownloadUsecase downloadUsecase= VideoApiClient.getInstance().setBaseUrl("https://vod.example/").createService(DownloadUsecase.class);

        for(final String url : urls){
            // Taken when the request is built, so each file gets its own name base.
            final String timestamp= String.valueOf(System.nanoTime());
            requests.add(downloadUsecase.download(url)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<ResponseBody, Boolean>() {
                        @Override
                        public Boolean call(ResponseBody responseBody) {
                            // Starts as true, so the result is whatever the callback has set by
                            // the time saveResponse returns.
                            final boolean[] saveSuccess = {true};
                            // The extension is the text after the last '.', so "x/clip.mp4" is
                            // saved as "<timestamp>.mp4". A URL with no '.' gives lastIndexOf -1,
                            // and then the whole URL becomes the extension.
                            MediaSaver.saveResponse(responseBody, timestamp + "." + url.substring(url.lastIndexOf('.') + 1), new DownloadCallback() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onCompleted() {
                                    saveSuccess[0] =true;
                                }

                                @Override
                                public void onError(int errorCode) {
                                    saveSuccess[0] =false;
                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onSaved(Uri uri, String path) {

                                }

                                @Override
                                public void onSavePath(String path) {

                                }
                            });
                            return saveSuccess[0];
                        }
                    }));
        }
        // mergeDelayError lets the other downloads run on after one fails and reports the error
        // only after all have ended. Results arrive on the main thread, the error after every success.
        Observable.mergeDelayError(requests).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isSuccess) {
                // A false result is not counted, so it ends up in the error total along with
                // failed requests.
                if(isSuccess){
                    successCount.addAndGet(1);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error path also releases the latch and posts counts, so the worker thread is
                // freed whichever way the stream ends.
                downloadLatch.countDown();
                // Failures are derived, not counted: 5 URLs with 3 successes give the pair ("3",
                // "2").
                int errorCount=urls.size()-successCount.get();
                RxEventBus.getInstance().post(new StringPairEvent(String.valueOf(successCount), String.valueOf(errorCount)));

            }
        }, new Action0() {
            @Override
            public void call() {
                downloadLatch.countDown();
                int errorCount=urls.size()-successCount.get();
                RxEventBus.getInstance().post(new StringPairEvent(String.valueOf(successCount), String.valueOf(errorCount)));
            }
        });
    }
}
