package com.movie.passport.utils;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** Makes the links in the agreement texts clickable. */
public class LinkMovementFactory {

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }

    public static MovementMethod create() {
        return getInstance();
    }
}
