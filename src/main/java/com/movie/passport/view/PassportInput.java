package com.movie.passport.view;

/** An input a PassportButton waits for: the button is enabled once every bound input is complete. */
public interface PassportInput {
    boolean isInputComplete();

    void addInputStateListener(Runnable listener);
}
