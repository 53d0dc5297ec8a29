package com.drarevel.android.service.mge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String that names the kind of an analytics event ("click", "view", ...).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
    String CLICK = "click";
    String VIEW = "view";
}
