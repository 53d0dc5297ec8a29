/*
 * Describes one downloadable document. The constructor records its URL, bare file name and
 * expected MD5, fills a table that maps office and PDF extensions to MIME types, and derives a
 * host from the URL. prepareSaveDir has to run before isDownloaded or getLocalPath, because it is
 * what sets localDir to a "boxoffice" folder under the app's external downloads directory.
 * isDownloaded then hashes the local copy with computeMd5 and compares the result with the
 * expected digest, and getMimeType maps the file name's extension through the table. Each method
 * first offers its call to PatchProxy and skips its own body when PatchProxy.isSupport returns
 * true.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import android.os.Environment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FileDownloadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Expected digest, compared case-insensitively with the hex string from computeMd5; when it is
     * empty, isDownloaded is always false.
     */
    public String md5;
    public Map<String, String> mimeTypes;
    /**
     * Stays null until prepareSaveDir finds or creates the download folder.
     */
    public String localDir;
    public String url;
    public String fileName;
    public String host;

    public FileDownloadTask(String url, String fileName, String md5) {
        Object[] params = {url, fileName, md5};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy supports this constructor, accessDispatch runs instead and every field
        // below is left unset.
        if (PatchProxy.isSupport(params, this, redirect, 2915432)) {
            PatchProxy.accessDispatch(params, this, redirect, 2915432);
            return;
        }
        this.url = url;
        // Keeps only the last path segment, so "docs/x/report.pdf" becomes "report.pdf"; a null or
        // empty name is stored unchanged.
        this.fileName = TextUtils.isEmpty(fileName) ? fileName : new File(fileName).getName();
        this.md5 = md5;
        this.mimeTypes = new HashMap<>();
        this.mimeTypes.put("xls", "application/vnd.ms-excel");
        this.mimeTypes.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        this.mimeTypes.put("doc", "application/msword");
        this.mimeTypes.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        this.mimeTypes.put("pdf", "application/pdf");
        // Host part of the file URL, with a default storage host as fallback
        if (!TextUtils.isEmpty(url) && url.contains(".com/")) {
            this.host = url.split(".com/")[0] + ".com";
        } else {
            this.host = "http://s3plus.storage.example";
        }
    }

    /**
     * Streams the file through MD5 in 8192-byte chunks and returns the digest as lowercase hex, or
     * null if the algorithm is unavailable or reading fails.
     */
    public static String computeMd5(File file) {
        Object[] params = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        FileInputStream fileInputStream = null;
        if (PatchProxy.isSupport(params, null, redirect, 15405571)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, 15405571);
        }
        try {
            byte[] buffer = new byte[8192];
            MessageDigest instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
            fileInputStream.close();
            // BigInteger with signum 1 reads the digest as non-negative and drops leading zero
            // bytes; %032x pads them back, so the result is always 32 characters.
            return String.format("%032x", new BigInteger(1, instance.digest()));
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets localDir only when canUseExternalStorage passes and the folder already exists or mkdirs
     * creates it; otherwise localDir keeps its previous value.
     */
    public void prepareSaveDir() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1584433)) {
            PatchProxy.accessDispatch(params, this, redirect, 1584433);
        } else if (canUseExternalStorage()) {
            File file = new File(MovieProApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "boxoffice");
            if (file.exists()) {
                this.localDir = file.getPath();
            } else if (file.mkdirs()) {
                this.localDir = file.getPath();
            }
        }
    }

    /**
     * Takes the text after the last dot and matches it exactly and case-sensitively against
     * mimeTypes, so "a.pdf" gives "application/pdf" while "a.PDF", "a.txt" or a name without a dot
     * give the empty string.
     */
    public String getMimeType() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 12603796)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, 12603796);
        }
        try {
            if (!TextUtils.isEmpty(this.fileName) && this.fileName.contains(".")) {
                String name = this.fileName;
                String extension = name.substring(name.lastIndexOf('.') + 1);
                for (Map.Entry<String, String> entry : this.mimeTypes.entrySet()) {
                    if (extension.equals(entry.getKey())) {
                        return entry.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only when localDir is set, the file exists there, and its MD5 equals the expected one;
     * a null result from computeMd5 never matches.
     */
    public boolean isDownloaded() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 16633551)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, redirect, 16633551)).booleanValue();
        }
        if (TextUtils.isEmpty(this.localDir)) {
            return false;
        }
        File file = new File(this.localDir, this.fileName);
        if (file.exists()) {
            try {
                String computeMd5 = computeMd5(file);
                if (!TextUtils.isEmpty(this.md5) && this.md5.equalsIgnoreCase(computeMd5)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean canUseExternalStorage() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Requires both the CommonUtils mount check and the CommonUtils availability check on the
        // app's external files path.
        return PatchProxy.isSupport(params, this, redirect, 9837040) ? ((Boolean) PatchProxy.accessDispatch(params, this, redirect, 9837040)).booleanValue() : CommonUtils.isSdCardMounted() && CommonUtils.isPathStorageAvailable(MovieProApplication.instance.getExternalFilesDir(null).getAbsolutePath());
    }

    public String getLocalPath() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Plain concatenation of localDir, the separator and fileName, so it is meaningful only
        // after prepareSaveDir has set localDir.
        return PatchProxy.isSupport(params, this, redirect, 2040097) ? (String) PatchProxy.accessDispatch(params, this, redirect, 2040097) : this.localDir + File.separator + this.fileName;
    }
}
