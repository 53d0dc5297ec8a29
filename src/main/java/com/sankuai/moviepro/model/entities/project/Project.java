/*
 * Project entity that declares only the patch redirect field and no data.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;

public class Project {
    public static ChangeQuickRedirect changeQuickRedirect;
}
