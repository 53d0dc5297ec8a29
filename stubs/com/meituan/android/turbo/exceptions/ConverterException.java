// Stand-in for the Turbo JSON library's exceptions: a value its converter cannot read or write.
package com.meituan.android.turbo.exceptions;

public class ConverterException extends Exception {
    public ConverterException(String message) {
        super(message);
    }
}
