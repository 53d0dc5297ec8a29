/*
 * Holds an AMapLocation with a timestamp and two strings, each reached through one-letter getters
 * and setters. The fields b, a and c carry keys and numbers for @ah, while the location field d
 * has none.
 */
package com.welbelio;

import com.amap.api.location.AMapLocation;

@ag(a = "c")
public class l1 {

    public AMapLocation d;

    @ah(a = "a3", b = 5)
    public long b;
    @ah(a = "a2", b = 6)
    public String a;
    @ah(a = "a4", b = 6)
    public String c;

    public final AMapLocation a() {
        return d;
    }

    public final void b(long ts) {
        b = ts;
    }

    public final void c(AMapLocation aMapLocation) {
        d = aMapLocation;
    }

    public final void d(String auxStr) {
        c = auxStr;
    }

    public final String e() {
        return c;
    }

    public final void f(String tagStr) {
        a = tagStr;
    }

    public final String g() {
        return a;
    }

    public final long h() {
        return b;
    }
}
