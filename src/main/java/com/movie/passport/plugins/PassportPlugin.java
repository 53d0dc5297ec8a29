package com.movie.passport.plugins;

/** Switch the host sets to turn the passport's optional features on. */
public abstract class PassportPlugin {
    public abstract boolean isEnabled();
}
