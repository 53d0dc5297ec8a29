/*
 * One education record: an int degree code, plus the school, faculty, admission date and
 * graduation date as strings.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Educations {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int degree;
    public String school;
    public String faculty;
    public String admissionDate;
    public String graduationDate;
}
