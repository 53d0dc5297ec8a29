/*
 * Inherits all of FileProvider's behaviour and declares only the patch redirect field.
 */
package com.sankuai.moviepro.utils;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;

public class UpdateFileProvider extends FileProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
}
