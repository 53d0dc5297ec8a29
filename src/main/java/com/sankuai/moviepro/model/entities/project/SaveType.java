/*
 * Integer codes one to five naming what is being saved: project, info, contact, role or job.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SaveType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PROJECT = 1;
    public static final int INFO = 2;
    public static final int CONTACT = 3;
    public static final int ROLE = 4;
    public static final int JOB = 5;

    /**
     * Member-less marker annotation with class retention: kept in the class file but not visible
     * through reflection at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }
}
