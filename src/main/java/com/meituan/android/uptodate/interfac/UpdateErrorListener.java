/*
 * Adds a callback that receives the exception from a failed update check.
 */
package com.meituan.android.uptodate.interfac;

/**
 * 检查更新的回调接口，同时接收检查失败时的异常.
 */

public interface UpdateErrorListener extends UpdateListener {
    public void onError(Exception e);
}
