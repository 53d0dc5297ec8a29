// Stand-in for the maker's older KNB web container: the page's UI settings (title bar, icons, error layout).
package com.dianping.titans.ui;

public class e {
    public int backIcon;
    public int shareIcon;
    public int leftBackIcon;
    public int closeIcon;
    public int progressDrawable;
    public int errorLayout;
    public int shadowDrawable;
    public com.dianping.titans.widget.a titleBar;

    public void a(int icon) {
        backIcon = icon;
    }

    public void b(int icon) {
        shareIcon = icon;
    }

    public void d(int icon) {
        leftBackIcon = icon;
    }

    public void e(int icon) {
        closeIcon = icon;
    }

    public void f(int drawable) {
        progressDrawable = drawable;
    }

    public void g(int layout) {
        errorLayout = layout;
    }

    public void i(int drawable) {
        shadowDrawable = drawable;
    }

    public void a(com.dianping.titans.widget.a bar) {
        titleBar = bar;
    }
}
