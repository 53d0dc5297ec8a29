/*
 * Writes logs whose status is 2 into a per-day cache file as encrypted, deflated, Base64 records,
 * and passes every other log to the inherited process. The constructor links a
 * LogPickupProcessorHolmes as mNext, sets up the static FileCountLimitedDiscCache over the
 * kitefly_pickup cache directory and picks the day's file once. justcachingLogsFile loads the
 * static DES key, checks free space, appends the record stream and calls trimToSize once the file
 * passes FILEMAXSIZE, which drops the oldest records by way of a backup file.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.DESUtils;
import com.meituan.android.common.kitefly.utils.FileCountLimitedDiscCache;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.Deflater;

public class LogPickupProcessorNew extends LogProcessor {

    public File file;
    public static final int FILEMAXSIZE = 8 * 1024 * 1024;
    public static String DES_KEY;
    public static byte[] publicKey;
    public static byte[] encryptKey;
    /**
     * Static and built once by init, so all instances share the same day-file cache.
     */
    public static FileCountLimitedDiscCache limitFileCaches;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogPickupProcessorNew(Context context, LogCacher pickupCacher, LogUploader pickUploader) {
        super(context, pickupCacher, pickUploader);
        Object[] args = {context, pickupCacher, pickUploader};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3a55e93802411cbaf39582966b611744",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3a55e93802411cbaf39582966b611744");
            // Here the dispatch return also skips the setup below, so file and mNext are not
            // assigned by this constructor.
            return;
        }
        this.mNext = new LogPickupProcessorHolmes(context, pickupCacher, pickUploader);
        init();
        // The file name is the date formatted as yyyy_MM_dd followed by v2.txt; the fixed locale
        // keeps that format independent of the device locale, and the file is chosen only here, so
        // a long-lived instance keeps writing to the first day's file.
        String currentTime = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
        Logw.i("FLY_DEBUG", "current time "+currentTime);
        file = limitFileCaches.get(currentTime+ "v2.txt");
        Logw.i("FLY_DEBUG", "init file::" + file.length());
        // A file that does not exist yet is registered with the cache under the bare date string.
        if (!file.exists()) {
            limitFileCaches.put(currentTime, file);
        }
    }

    private void init() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cb554f9774164e8519bd31708e0c47f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cb554f9774164e8519bd31708e0c47f2");
            return;
        }
        try {
            // Only the first instance creates the cache; exceptions are printed and swallowed,
            // leaving limitFileCaches null.
            if (limitFileCaches == null) {
                File file = new File(mContext.getCacheDir() + "/kitefly_pickup");
                limitFileCaches = new FileCountLimitedDiscCache(file);
                Logw.d("FLY_DEBUG", "limitFileCaches is null, file exist::" + file.exists());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean process(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "197db900fecd07e6fe27c1f3a6bd0d3d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "197db900fecd07e6fe27c1f3a6bd0d3d");
        }
        // Only status 2 logs are cached here and they never reach super.process; every other
        // status goes there unchanged.
        if (log.status == 2){
            return justcachingLogsFile(log);
        }
        return super.process(log);
    }

    /**
     * Skips the log when free disk space is low, else appends it to the cache file.
     */
    private boolean justcachingLogsFile(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "57e03d4df5db5629c4d1bad902300f34",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "57e03d4df5db5629c4d1bad902300f34");
        }
        boolean res = false;
        DataOutputStream output = null;
        try {
            // DES_KEY and its inputs are static fields of this class, separate from the Holmes
            // processor's copies; each part is fetched only while missing, and any failure is
            // reported below and returns false.
            if(TextUtils.isEmpty(DES_KEY)) {
                if (publicKey == null) {
                    publicKey = PublicKeyReader.get(mContext).getEncoded();
                }
                if (encryptKey == null) {
                    encryptKey = EncryptedKeyReader.getEncryptKey(mContext);
                }
                DES_KEY = new String(EncryptUtils.decryptByPublicKey(encryptKey, publicKey), "UTF-8");
                Logw.d("FLY_DEBUG", "DES_KEY loaded");
            }
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            // Skips the log when free space on the data partition is at most FILEMAXSIZE; e.g.
            // 2,048 blocks of 4,096 bytes is 8,388,608 and is skipped. This return also bypasses
            // the trim check.
            if (stat.getAvailableBlocks() * blockSize <= FILEMAXSIZE) {
                return res;
            }

            // Creates the kitefly_pickup cache directory and then the file, which is recreated if
            // it was deleted after the constructor ran.
            if (!file.exists()) {
                new File(mContext.getCacheDir() + "/kitefly_pickup").mkdirs();
                file.createNewFile();
            }

            // Append mode keeps earlier records; writeUTF length-prefixes each one, which lets
            // trimToSize read them back one at a time.
            FileOutputStream fileOutput = new FileOutputStream(file, true);
            output = new DataOutputStream(fileOutput);

            //data encrypt.
            log.log = DESUtils.encrypt(log.log, DES_KEY);

            // log.log has just been overwritten with its encrypted form, so the caller's Log
            // object changes even when the write fails.
            String localLog = LogConvertor.populateLocalLog(mContext, log);
            byte[] logFileData = localLog.getBytes("UTF-8");

            // writeUTF throws for strings over 65,535 encoded bytes, so logs of 49,000 bytes or
            // more are cut; e.g. 49,000 bytes gives count 1, a split:1 header, one full
            // 49,000-byte record and one empty record.
            int needSplitSize = 49 * 1000;
            if (logFileData.length >= needSplitSize){
                byte[] tmpByte;
                int count = logFileData.length / needSplitSize;
                // trimToSize reads this header to drop the count + 1 records after it together;
                // Base64 text cannot contain the colon, so no data record matches.
                output.writeUTF("split:" + count);

                for (int i = 0; i <= count; i++) {
                    if (i == count) {
                        tmpByte = new byte[logFileData.length - needSplitSize * i];
                        System.arraycopy(logFileData, needSplitSize * i, tmpByte, 0, tmpByte.length);
                        byte[] res1 = CommonUtils.deflateCompress(tmpByte, Deflater.BEST_COMPRESSION);
                        output.writeUTF(Base64.encodeToString(res1, Base64.DEFAULT));
                        output.flush();
                    } else {
                        tmpByte = new byte[needSplitSize];
                        System.arraycopy(logFileData, needSplitSize * i, tmpByte, 0, needSplitSize);
                        byte[] res1 = CommonUtils.deflateCompress(tmpByte, Deflater.BEST_COMPRESSION);
                        output.writeUTF(Base64.encodeToString(res1, Base64.DEFAULT));
                        output.flush();
                    }
                }
            }else {
                byte[] res1 = CommonUtils.deflateCompress(logFileData, Deflater.BEST_COMPRESSION);
                output.writeUTF(Base64.encodeToString(res1, Base64.DEFAULT));
                output.flush();
            }
            res = true;

        } catch (Throwable e) {
            reportSelf(e);
        } finally {
            try {
                if(output != null) {
                    output.close();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        // Checked after the stream closes so the new record counts; a failed write still triggers
        // a trim when the file is already over the limit.
        if (file != null && file.exists() && file.length() > FILEMAXSIZE) {
            trimToSize(file);
        }
        return res;
    }

    //fifo: drops the oldest entries
    private void trimToSize(final File file) {
        Object[] args = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9792bdb26955e4b69f0bfd600db5e004",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9792bdb26955e4b69f0bfd600db5e004");
            return;
        }
        Logw.d("FLY_DEBUG", "trimToSize::" + file.length());
        File tmpFile = new File(file.getAbsolutePath() + ".backup");

        DataInputStream input = null;
        DataOutputStream output = null;
        boolean failed = false;
        try {
            // Cleared first because the backup is opened in append mode.
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();

            // Since count <= 30, each pass drops the first 31 records, counted per record rather
            // than per log, plus the rest of any split log they end inside. A pass may leave the
            // file above FILEMAXSIZE, and the check reruns after each later write.
            int count = 0;
            int skip = 0;
            input = new DataInputStream(new FileInputStream(file));
            output = new DataOutputStream(new FileOutputStream(tmpFile, true));
            Logw.d("FLY_DEBUG", "trimToSize available::" + input.available());
            while (input.available() > 0) {
                if (count <= 30 || skip > 0) {
                    String dropped = input.readUTF();
                    if (skip > 0) {
                        skip--;
                    } else if (dropped.startsWith("split:")) {
                        // skip covers the count + 1 records that follow a header; e.g. a split:3
                        // header read as the 11th record sets skip to 4, so the 12th to 15th
                        // records go too, and dropping continues while count <= 30.
                        skip = Integer.parseInt(dropped.substring(6)) + 1;
                    }
                    count++;
                } else {
                    String data = input.readUTF();
                    if (data != null) {
                        output.writeUTF(data);
                        output.flush();
                    }
                }
            }
        }catch (Throwable e){
            // A truncated last record ends the copy with EOFException, which still counts as
            // success; any other error, such as a non-numeric split count, marks the pass failed.
            failed = !(e instanceof EOFException);
            e.printStackTrace();
        }finally {
            try {
                if(input != null) {
                    input.close();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }

            try {
                if(output != null) {
                    output.close();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

        try {
            // Only a completed copy replaces the day file; a false return from renameTo leaves
            // both files, and the backup is deleted at the start of the next trim.
            if (!failed) {
                tmpFile.renameTo(file);
            }
        }catch (Throwable e){
            // rename failures are ignored
        }
    }
}
