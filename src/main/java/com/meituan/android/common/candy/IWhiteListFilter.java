package com.meituan.android.common.candy;

import java.net.URI;

/** Chooses the signing version for a request's URI (for example by a white list of hosts). */
public interface IWhiteListFilter {
    CandyVersion filter(URI uri);
}
