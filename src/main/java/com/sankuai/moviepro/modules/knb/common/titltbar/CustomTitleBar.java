/*
 * Customises the base web title bar so its title area is a TitleContentView and its close button
 * is forced disabled and hidden. initTitleContent builds the view and keeps it in titleContent,
 * and setTitleContent later installs that stored view instead of its argument, so initTitleContent
 * has to run first for a non-null view to be installed. Each method first asks PatchProxy whether
 * a replacement is registered under its numeric key, and if so it hands the call to accessDispatch
 * instead of running its own body.
 */
package com.sankuai.moviepro.modules.knb.common.titltbar;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.base.titlebar.BaseTitleBar;
import com.sankuai.titans.protocol.webcompat.elements.ITitleContent;

public class CustomTitleBar extends BaseTitleBar {
    /**
     * Static hook read by every method below; when PatchProxy.isSupport finds a replacement
     * through it, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleContentView titleContent;

    public CustomTitleBar(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1802661)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1802661);
        }
    }

    @Override
    public ITitleContent initTitleContent() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 5614781)) {
            return (ITitleContent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 5614781);
        }
        TitleContentView titleContentView = new TitleContentView(getContext());
        this.titleContent = titleContentView;
        return titleContentView;
    }

    @Override
    public void setIsTitleBarBtnCloseDisable(boolean isTitleBarBtnCloseDisable) {
        // The boolean is packed into the dispatch array as a Byte of 1 or 0; the fallback branch
        // ignores the argument and always passes true.
        Object[] objArr = {new Byte(isTitleBarBtnCloseDisable ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15513819)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15513819);
        } else {
            super.setIsTitleBarBtnCloseDisable(true);
        }
    }

    @Override
    public void setTitleBarBtnCloseShow(boolean titleBarBtnCloseShow) {
        Object[] objArr = {new Byte(titleBarBtnCloseShow ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8846858)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8846858);
        } else {
            // Ignores titleBarBtnCloseShow and always passes false to the base class.
            super.setTitleBarBtnCloseShow(false);
        }
    }

    @Override
    public void setTitleContent(ITitleContent iTitleContent) {
        Object[] objArr = {iTitleContent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3747567)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3747567);
            return;
        }
        // The given iTitleContent is dropped and the field set by initTitleContent is passed
        // instead, which is null if that method has not run.
        super.setTitleContent(this.titleContent);
    }
}
