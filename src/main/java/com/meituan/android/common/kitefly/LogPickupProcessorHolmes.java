/*
 * Appends each log to one cache file as encrypted, deflated, Base64 records and keeps that file
 * near FILEMAXSIZE. process hands the log to justcachingHolmesFile, which loads the shared DES
 * key, skips the write when the data partition is low on space, creates the file on demand and
 * writes each record with writeUTF. Once the file grows past FILEMAXSIZE, trimToSize copies all
 * but its oldest records into a backup file and renames it over the original. The key fields are
 * static, so every instance shares one loaded key.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.DESUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.Deflater;

/**
 * Caches Holmes logs in a local file.
 */
public class LogPickupProcessorHolmes extends LogProcessor {

    public File file;
    /**
     * 8,388,608 bytes, used both as the free space needed before writing and as the file length
     * above which trimToSize runs.
     */
    public static final int FILEMAXSIZE = 8 * 1024 * 1024;
    public static String DES_KEY;
    public static byte[] publicKey;
    public static byte[] encryptKey;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogPickupProcessorHolmes(Context context, LogCacher pickupCacher, LogUploader pickUploader) {
        super(context, pickupCacher, pickUploader);
        Object[] args = {context, pickupCacher, pickUploader};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the static changeQuickRedirect, the call goes to
        // PatchProxy.accessDispatch; every method below opens with this guard and then returns the
        // dispatched result instead of running its own body.
        if (PatchProxy.isSupport(args, this, redirect, false, "5e89ff577f6ece13b74ac1212bdde68b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5e89ff577f6ece13b74ac1212bdde68b");
        }
    }

    @Override
    public boolean process(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1c3ab76602b413a7b83fb89abc658f2b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1c3ab76602b413a7b83fb89abc658f2b");
        }
        return justcachingHolmesFile(log);
    }

    private void prepareFile() throws Throwable {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f5777a36c28f3afce057fcaf9815b243",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f5777a36c28f3afce057fcaf9815b243");
            return;
        }
        if (file == null) {
            file = new File(mContext.getCacheDir() + "/kitefly_holmes", "log.txt");
        }
        // Rechecked on each call, so a deleted file is recreated; mkdirs comes first because
        // createNewFile throws when the parent directory is missing.
        if (!file.exists()) {
            new File(mContext.getCacheDir() + "/kitefly_holmes").mkdirs();
            file.createNewFile();
        }
    }

    private boolean isOverSize() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2dfaeeeef1c2027271d6272fbbde1de7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2dfaeeeef1c2027271d6272fbbde1de7");
        }
        boolean overSize = false;
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // True means free space is low, not that the file is large. The int block count times the
        // long block size is computed as a long; e.g. 2,048 free blocks of 4,096 bytes is exactly
        // 8,388,608, so the log is skipped.
        if (stat.getAvailableBlocks() * blockSize <= FILEMAXSIZE) {
            overSize = true;
        }
        return overSize;
    }

    private void fillInDesKey() throws Throwable {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "80b3a997c5b09d19f006888358e8ff3c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "80b3a997c5b09d19f006888358e8ff3c");
            return;
        }
        // Runs only while DES_KEY is empty; publicKey and encryptKey are kept once read, so after
        // a partial failure the next call fetches only what is still missing.
        if(TextUtils.isEmpty(DES_KEY)) {
            if (publicKey == null) {
                publicKey = PublicKeyReader.get(mContext).getEncoded();
            }
            if (encryptKey == null) {
                encryptKey = EncryptedKeyReader.getEncryptKey(mContext);
            }
            // Any exception here reaches justcachingHolmesFile, which reports it and returns false
            // without writing.
            DES_KEY = new String(EncryptUtils.decryptByPublicKey(encryptKey, publicKey), "UTF-8");
            Logw.d("FLY_DEBUG", "DES_KEY loaded");
        }
    }

    /**
     * Skips the log when free disk space is low, else appends it to the cache file.
     */
    private boolean justcachingHolmesFile(Log log) {
        Object[] args = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "470e499773e1bf2fe99bdae8684d197e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "470e499773e1bf2fe99bdae8684d197e");
        }
        boolean success = false;
        BufferedOutputStream boutput = null;
        DataOutputStream output = null;
        try {
            // The key is loaded before the space check, so a key failure drops the log even when
            // space is plentiful.
            fillInDesKey();

            if (isOverSize()) {
                // Returning here skips both file creation and the trim check below.
                return success;
            }
            prepareFile();
            FileOutputStream fileOutput = new FileOutputStream(file, true);
            output = new DataOutputStream(fileOutput);
            // Records are written through output directly; boutput wraps it only so that closing
            // boutput in the finally block closes the whole stream chain.
            boutput = new BufferedOutputStream(output);

            //data encrypt.
            log.log = DESUtils.encrypt(log.log, DES_KEY);

            // populateLocalLog sees log.log already replaced by its encrypted form, and the
            // caller's Log object keeps that change even if the write then fails.
            String localLog = LogConvertor.populateLocalLog(mContext, log);
            byte[] logFileData = localLog.getBytes("UTF-8");

            // writeUTF stores a two-byte length and throws above 65,535 encoded bytes, so long
            // logs are cut into 49,000-byte pieces, each deflated and Base64 encoded as its own
            // record.
            int needSplitSize = 49 * 1000;

            if (logFileData.length >= needSplitSize){
                byte[] tmpByte;
                // For 100,000 bytes, count = 2 and the header is followed by 3 records: bytes
                // 0-48,999, 49,000-97,999 and 98,000-99,999.
                int count = logFileData.length / needSplitSize;

                // Base64 text holds no colon, so only this header can start with split: when
                // trimToSize reads the file back.
                output.writeUTF("split:" + count);

                for (int i = 0; i <= count; i++) {
                    if (i == count) {
                        // For an exact multiple such as 98,000 bytes the remainder is empty, and
                        // an empty compressed record is still written.
                        tmpByte = new byte[logFileData.length - needSplitSize * i];
                        System.arraycopy(logFileData, needSplitSize * i, tmpByte, 0, tmpByte.length);
                        byte[] res = CommonUtils.deflateCompress(tmpByte, Deflater.BEST_COMPRESSION);
                        output.writeUTF(Base64.encodeToString(res, Base64.DEFAULT));
                        output.flush();
                    } else {
                        tmpByte = new byte[needSplitSize];
                        System.arraycopy(logFileData, needSplitSize * i, tmpByte, 0, needSplitSize);
                        byte[] res = CommonUtils.deflateCompress(tmpByte, Deflater.BEST_COMPRESSION);
                        output.writeUTF(Base64.encodeToString(res, Base64.DEFAULT));
                        output.flush();
                    }
                }
            }else {
                byte[] res = CommonUtils.deflateCompress(logFileData, Deflater.BEST_COMPRESSION);
                output.writeUTF(Base64.encodeToString(res, Base64.DEFAULT));
                output.flush();
            }
            success = true;
        } catch (Throwable e) {
            reportSelf(e);
        }finally {
            try {
                if(boutput != null) {
                    boutput.close();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        // Checked after closing so the length includes the new record; file is still null if
        // fillInDesKey threw before prepareFile first ran, and even a failed write can trigger a
        // trim.
        if (file != null && file.exists() && file.length() > FILEMAXSIZE) {
            trimToSize(file);
        }
        return success;
    }

    //fifo: drops the oldest entries
    private void trimToSize(final File file) {
        Object[] args = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d8d732f1bf2dc8f0b307f0d1f6bb6a3a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d8d732f1bf2dc8f0b307f0d1f6bb6a3a");
            return;
        }
        Logw.d("FLY_DEBUG", "trimToSize::" + file.length());
        File tmpFile = new File(file.getAbsolutePath() + ".backup");

        DataInputStream input = null;
        DataOutputStream output = null;
        boolean failed = false;
        try {
            // The backup must start empty because it is opened in append mode below.
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();

            // Since count <= 30, each pass drops the first 31 records, counted per record, plus the
            // rest of any split log they end inside. One pass may still leave the file above
            // FILEMAXSIZE, and the check repeats after each later write.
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
                        // A header with count n is followed by n + 1 records, so skip drops
                        // exactly those; e.g. split:2 read at count 30 sets skip to 3, count
                        // reaches 34, and copying begins with the next record.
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
            // An EOFException from readUTF on a truncated last record still counts as success, so
            // the records copied so far replace the file; other errors, such as a malformed split
            // count, mark the pass failed.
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
            // renameTo reports failure by returning false, not by throwing. The file then stays
            // untrimmed, and the backup remains until the next trim deletes it. After a failed
            // copy the file is kept whole.
            if (!failed) {
                tmpFile.renameTo(file);
            }
        }catch (Throwable e){
            // rename failures are ignored
        }
    }
}
