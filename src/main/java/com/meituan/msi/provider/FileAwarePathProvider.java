/*
 * Wraps another PathProvider and forwards each call to it, except that getRealPath resolves paths
 * FileUtils2 reports as virtual through FileUtils2.getRealPath with the global MsiContext context,
 * without consulting the wrapped provider. Other paths, and all other methods, return exactly what
 * the wrapped provider returns. The constructor and every method first let PatchProxy take the
 * call when it reports support; in the constructor that skips storing the provider.
 */
package com.meituan.msi.provider;

import com.meituan.msi.MsiContext;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * 包装PathProvider，getRealPath先处理特定路径，其余调用直接委托
 */
public class FileAwarePathProvider implements PathProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every delegating method calls this; it is public and not final, so it can be replaced after
     * construction, and if it is null each delegating call throws NullPointerException.
     */
    public PathProvider provider;

    public FileAwarePathProvider(PathProvider pathProvider) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{pathProvider}, this, changeQuickRedirect, 4522636)) {
            // When the redirect handles construction, this return skips the assignment and
            // provider stays null.
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{pathProvider}, this, changeQuickRedirect, 4522636);
            return;
        }
        this.provider = pathProvider;
    }

    @Override
    public String getRootDir() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7920787)) {
            return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7920787);
        }
        return provider.getRootDir();
    }

    @Override
    public File getCacheDir() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11809136)) {
            return (File) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11809136);
        }
        return provider.getCacheDir();
    }

    @Override
    public boolean exists(String path) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 15949682)) {
            return (Boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 15949682);
        }
        return provider.exists(path);
    }

    @Override
    public String getTempDir() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3638204)) {
            return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3638204);
        }
        return provider.getTempDir();
    }

    @Override
    public String getRealPath(String path) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 13035534)) {
            return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 13035534);
        }
        // The check must come before delegation, so the wrapped provider is never asked about a
        // virtual path.
        if (FileUtils2.isVirtualPath(path)) {
            return FileUtils2.getRealPath(MsiContext.getContext(), path);
        }
        return provider.getRealPath(path);

    }

    @Override
    public String getFileUrl(String path, int type) {
        // type is boxed into an Integer only for the PatchProxy argument array; the wrapped
        // provider gets the plain int.
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{path, new Integer(type)}, this, changeQuickRedirect, 11200703)) {
            return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{path, new Integer(type)}, this, changeQuickRedirect, 11200703);
        }
        return provider.getFileUrl(path, type);
    }

    @Override
    public String getLocalPath(String path) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 8763410)) {
            return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 8763410);
        }
        return provider.getLocalPath(path);
    }
}
