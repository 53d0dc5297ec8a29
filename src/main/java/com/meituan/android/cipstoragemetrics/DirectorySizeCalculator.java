/*
 * Models a size tree of files and folders for storage metrics. Each FileInfo keeps an exact byte
 * count in originSize and a display size in megabytes rounded to two places. addFile links a child
 * to its parent, and addOriginSize then pushes each byte increment up through every ancestor, so
 * folder totals stay in step with their contents.
 */
package com.meituan.android.cipstoragemetrics;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectorySizeCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static double toMegabytes(double bytes) {
        return roundToMegabytes(bytes);
    }

    /**
     * 将字节数转换为MB并保留两位小数
     * @param bytes 字节数
     * @return 保留两位小数的MB值
     */
    public static double roundToMegabytes(double bytes) {
        Object[] objArr = {new Double(bytes)};
        ChangeQuickRedirect changeQuickRedirect = DirectorySizeCalculator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 1696207)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 1696207)).doubleValue();
        }
        // The bytes are scaled by 100 and divided by 1,048,576 bytes per MB, then rounded:
        // 1,572,864 bytes gives 150 and so 1.5, while 1,000,000 bytes gives 95.37, rounded to 95,
        // so 0.95.
        bytes = Math.round(bytes * 100 / 1048576) / 100.0;
        return bytes;
    }

    public static final Map<String, String> labels = new HashMap<>();

    @Keep
    public static class FileInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public double size;
        public List<FileInfo> files;
        /**
         * This is the exact byte total behind size. size is recomputed from it on each add, so
         * rounding never accumulates.
         */
        public transient long originSize;
        public transient FileInfo parent;
        /**
         * A separate byte counter, changed only by addSmallFileSize; it neither propagates to
         * parents nor feeds size.
         */
        public transient long smallFileSize;

        /**
         * size and originSize are stored as given and are not checked against each other; the
         * first add recomputes size from originSize.
         */
        public FileInfo(String name, double size, long originSize) {
            Object[] objArr = {name, new Double(size), new Long(originSize)};
            ChangeQuickRedirect changeQuickRedirect = FileInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2270854)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2270854);
                return;
            }
            this.name = name;
            this.size = size;
            this.originSize = originSize;
        }

        public void addFile(FileInfo fileInfo) {
            Object[] objArr = {fileInfo};
            ChangeQuickRedirect changeQuickRedirect = FileInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4654173)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4654173);
                return;
            }
            // The list is created with the first child, so leaves keep files null.
            if (files == null) {
                files = new ArrayList<>();
            }
            files.add(fileInfo);
            // This back-link is what lets addOriginSize reach the ancestors.
            fileInfo.setParent(this);
        }

        public void addOriginSize(long originSize) {
            Object[] objArr = {new Long(originSize)};
            ChangeQuickRedirect changeQuickRedirect = FileInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3409488)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3409488);
                return;
            }
            // The recursion climbs to the root: adding 1,048,576 bytes to a leaf raises the leaf
            // and each ancestor by 1.0 MB.
            this.originSize += originSize;
            this.size = DirectorySizeCalculator.toMegabytes(this.originSize);
            FileInfo fileInfo = parent;
            if (fileInfo != null) {
                fileInfo.addOriginSize(originSize);
            }
        }

        public void addOriginSizeForCurrentFolder(long originSize) {
            Object[] objArr = {new Long(originSize)};
            ChangeQuickRedirect changeQuickRedirect = FileInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8496833)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8496833);
                return;
            }
            // This makes the same update without calling the parent, so ancestors keep their
            // totals.
            this.originSize += originSize;
            this.size = DirectorySizeCalculator.toMegabytes(this.originSize);
        }

        public void addSmallFileSize(long fileSize) {
            Object[] objArr = {new Long(fileSize)};
            ChangeQuickRedirect changeQuickRedirect = FileInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3607810)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3607810);
                return;
            }
            this.smallFileSize += fileSize;
        }

        public List<FileInfo> getFiles() {
            return files;
        }

        public String getName() {
            return name;
        }

        public long getOriginSize() {
            return originSize;
        }

        public FileInfo getParent() {
            return parent;
        }

        public double getSize() {
            return size;
        }

        public long getSmallFileSize() {
            return smallFileSize;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(FileInfo parent) {
            this.parent = parent;
        }
    }
}
