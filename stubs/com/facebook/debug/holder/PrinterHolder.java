// Stand-in for React Native's printer holder: the printer writes debug messages to the Android log.
package com.facebook.debug.holder;

import android.util.Log;

public class PrinterHolder {
    private static Printer printer = (tag, message) -> Log.d(tag.name, message);

    public static Printer getPrinter() {
        return printer;
    }

    public static void setPrinter(Printer newPrinter) {
        printer = newPrinter;
    }
}
