package com.meituan.msi.page;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPage {
    /**
     * 创建view
     *
     * @return PageView
     */
    View createView(@VIEW_TYPE int type, PageOptions options);

    /**
     * Source retention and no members, so this only marks the int parameters for readers and lint;
     * any int still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VIEW_TYPE {
    }

    /**
     * @param view    native界面实现
     * @param options view相关扩展信息
     */
    void bindView(@VIEW_TYPE int type, View view, PageOptions options);

    /**
     * @param view    PageView
     * @param options view相关扩展信息
     */
    void unbindView(@VIEW_TYPE int type, View view, PageOptions options);

    /**
     * Mutable holder passed to create, bind and unbind; visible starts false unless set.
     */
    class PageOptions {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean visible;
    }

    /**
     * @return PageContainer
     */
    PageContainer getPageContainer();

    /**
     * @return PageViewManager
     */
    PageViewManager getPageViewManager();
}
