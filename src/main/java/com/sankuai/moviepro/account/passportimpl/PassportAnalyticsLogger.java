/*
 * Adapts the passport module's PassportTracker callbacks to the app's EventTracker. Each of the
 * five methods forwards its arguments unchanged to the matching EventTracker write method. As a
 * result, passport page views, page exits, clicks and views land in the same analytics as the rest
 * of the app.
 */
package com.sankuai.moviepro.account.passportimpl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import java.util.Map;

public class PassportAnalyticsLogger implements com.movie.passport.plugins.PassportTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void pageView(Object page, String pageName, Map<String, Object> data) {
        Object[] objArr = {page, pageName, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method first asks PatchProxy whether a patch covers it. If so, the patch handles
        // the call and EventTracker is not reached.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10663667)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10663667);
            return;
        }
        // The page object and data map are passed through as received, including null.
        EventTracker.writePageView(page, pageName, data);
    }

    @Override
    public void pageDisappear(Object page, String pageName, Map<String, Object> data) {
        Object[] objArr = {page, pageName, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1466153)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1466153);
            return;
        }
        EventTracker.writePageDisappear(page, pageName, data);
    }

    @Override
    public void click(String category, String name, Map<String, Object> data) {
        Object[] objArr = {category, name, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8091748)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8091748);
            return;
        }
        EventTracker.writeClick(category, name, data);
    }

    @Override
    public void clickWithArgs(String category, String name, Object... args) {
        // The varargs array goes into objArr as a single element for the patch check, then is
        // passed whole to EventTracker.
        Object[] objArr = {category, name, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13077504)) {
            // Same patch-or-forward choice as the methods above, written as if/else instead of an
            // early return.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13077504);
        } else {
            EventTracker.writeClickWithArgs(category, name, args);
        }
    }

    @Override
    public void viewWithArgs(String category, String name, Object... args) {
        Object[] objArr = {category, name, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6745540)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6745540);
        } else {
            EventTracker.writeViewWithArgs(category, name, args);
        }
    }
}
