package com.meituan.android.mrn.config;

/** The context of a request to open an MRN page, handed to MRNResolver. */
public class MRNRequestContext {
}
