/*
 * Marker annotation with no members, kept only in source.
 */
package com.sankuai.moviepro.config.catmonitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResponseEvent$Tunnel {
}
