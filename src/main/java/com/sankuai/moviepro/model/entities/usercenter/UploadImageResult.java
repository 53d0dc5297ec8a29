/*
 * Holds an upload outcome: a success flag and a string payload in data.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

public class UploadImageResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String data;
    public boolean success;
}
