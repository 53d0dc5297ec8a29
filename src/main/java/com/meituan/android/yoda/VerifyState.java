/*
 * Holds a mutable verification setting (a count, a timeout and an enabled flag) behind the
 * VerifyConfig interface, starting at 0, 0 and false. Setters return the same instance so calls
 * can be chained, and copyFrom pulls all three values from another VerifyConfig through those
 * setters.
 */
package com.meituan.android.yoda;

import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerifyState implements VerifyConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int count;
    public int timeout;
    public boolean enabled;

    public VerifyState() {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // instead and the field initialisation below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10605834)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10605834);
            return;
        }
        count = 0;
        timeout = 0;
        enabled = false;
        clearValues();
    }

    @Override
    public void copyFrom(VerifyConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 6378073)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 6378073);
            return;
        }
        // A null source leaves the current values as they were rather than clearing them.
        if (null == config) {
            return;
        }
        setCount(config.getCount());
        setTimeout(config.getTimeout());
        setEnabled(config.isEnabled());
    }

    /**
     * Being final, the call from the constructor cannot reach a subclass override; reset uses it
     * as well.
     */
    public final void clearValues() {
        count = 0;
        timeout = 0;
        enabled = false;
    }

    public static VerifyState create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3362298)) {
            return (VerifyState) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3362298);
        }
        return new VerifyState();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16436469)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16436469);
            return;
        }
        // After reset, getCount and getTimeout return 0 and isEnabled returns false, the same
        // state a new instance starts in.
        clearValues();
    }

    public VerifyState setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public VerifyState setCount(int count) {
        this.count = count;
        return this;
    }

    public VerifyState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
