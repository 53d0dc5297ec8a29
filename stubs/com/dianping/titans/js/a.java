package com.dianping.titans.js;

import com.dianping.titansmodel.apimodel.c;

// Stand-in for the web container's image-download delegate (obfuscated name kept): a() is the
// installed delegate or null; a(args, callback) saves the image a page asks for.
public abstract class a {
    private static volatile a instance;

    public static a a() {
        return instance;
    }

    public static void set(a delegate) {
        instance = delegate;
    }

    public abstract void a(c args, IJSHandlerDelegate<Object> callback);

    /** Whether the call with this id is answered at once. */
    public boolean b(int id) {
        return false;
    }
}
