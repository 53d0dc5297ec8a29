/*
 * Source-only annotation with no members; it leaves nothing in compiled classes.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeType$TYPE {

}
