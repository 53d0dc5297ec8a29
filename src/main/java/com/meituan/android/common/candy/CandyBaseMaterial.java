/*
 * Base for a request description whose URI parts, credentials, version and HTTP method all come
 * from a few abstract hooks that subclasses supply. Scheme, host, port and path are each read from
 * getFinalUri, and getOriginalUri returns that same URI. getVersion starts from _getVersion, lets
 * the optional whitelist filter replace it, and falls back to Ver1_0. The HTTP method, signature
 * key and headers are mutable fields set through setters, and getHttpMethod fills in and caches a
 * method from isPost when none was set. Most methods first give a Robust patch the chance to
 * replace their body.
 */
package com.meituan.android.common.candy;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URI;
import java.util.Map;

abstract public class CandyBaseMaterial implements CandyOriginalMaterial {

    /**
     * Set through setHttpMethod or filled lazily by getHttpMethod; an empty string is treated the
     * same as null.
     */
    public String httpMethod;
    public String signatureKey;
    /**
     * Held by reference from setHeaders and returned unchanged by getOriginalHeaders, so later
     * edits to the caller's map show through.
     */
    public Map<String, String> headers;
    @Override
    public String getScheme() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3fe06cc4e3e56b48cfa487efb307920", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3fe06cc4e3e56b48cfa487efb307920");
        }
        URI uri = getFinalUri();
        // A null URI yields null instead of throwing; getHost and getPath follow the same rule.
        return (uri == null) ? null : uri.getScheme();
    }

    @Override
    public String getHost() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abc0b1046e6427b6cb32f055cbb3372e", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abc0b1046e6427b6cb32f055cbb3372e");
        }
        URI uri = getFinalUri();
        return (uri == null) ? null : uri.getHost();
    }

    @Override
    public int getPort() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ac2de4b6e58c16dc5d6b17a6bfb58c", 4611686018427387904L)){
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ac2de4b6e58c16dc5d6b17a6bfb58c");
        }
        URI uri = getFinalUri();
        // -1 is also what URI.getPort returns when the URI has no port, so callers cannot tell a
        // missing URI from a missing port.
        return (uri == null) ? -1 : uri.getPort();
    }

    @Override
    public String getPath() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86743e0237d4976ac108c99670582995", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86743e0237d4976ac108c99670582995");
        }
        URI uri = getFinalUri();
        // getRawPath keeps escapes as written, e.g. "/a%20b" stays "/a%20b", where getPath would
        // give "/a b".
        return (uri == null) ? null : uri.getRawPath();
    }

    @Override
    public String getPass() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc542ad1fcadd8374d36de8a3848469c", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc542ad1fcadd8374d36de8a3848469c");
        }
        return getBasicAuthPassWD();
    }

    @Override
    public String getUser() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3956048f0ce2714b4d2b9839d676689", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3956048f0ce2714b4d2b9839d676689");
        }
        return getBasicAuthUserName();
    }


    @Override
    public String getSignatureKey() {
        // Returns the field unchanged, so an unset key comes back as null.
        return (signatureKey != null) ? signatureKey : null;
    }

    @Override
    public CandyVersion getVersion() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3436770fdc3c38bcb26390818b24a04", 4611686018427387904L)){
            return (CandyVersion)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3436770fdc3c38bcb26390818b24a04");
        }
        // If a filter exists, its result overrides this value even when the filter returns null.
        // If the filter throws, v keeps the _getVersion value and the exception is only logged.
        CandyVersion v = _getVersion();
        if (_getFilter() != null) {
            try {
                // getOriginalUri goes through its own patch check and then returns getFinalUri, so
                // the filter sees the same URI as the other getters.
                v = _getFilter().filter(getOriginalUri());
            } catch (Exception e) {
                MTGuardLog.error(e);
            }
        }
        // Covers both a null from _getVersion with no filter and a null returned by the filter.
        if (v == null) {
            return CandyVersion.Ver1_0;
        }
        return v;
    }

    @Override
    public String getHttpMethod() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de17dc3a3f45c375bcfbc97c6cd5d14e", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de17dc3a3f45c375bcfbc97c6cd5d14e");
        }
        // Example: with httpMethod null and isPost true, "POST" is stored. Later calls return
        // "POST" even if isPost changes, until setHttpMethod replaces it.
        if (httpMethod == null || httpMethod.length() <= 0) {
            httpMethod = isPost() ? "POST" : "GET";
        }
        return httpMethod;
    }

    @Override
    public URI getOriginalUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8af6da86f589de2bb44999d760b3206c", 4611686018427387904L)){
            return (URI)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8af6da86f589de2bb44999d760b3206c");
        }
        return getFinalUri();
    }

    public void setHttpMethod(String method) {
        httpMethod = method;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    @Override
    public Map<String, String> getOriginalHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headerMap) {
        headers = headerMap;
    }

    abstract public URI getFinalUri();

    abstract public CandyVersion _getVersion();

    abstract public IWhiteListFilter _getFilter();

    abstract public boolean isPost();

    abstract public String getBasicAuthPassWD();

    abstract public String getBasicAuthUserName();

    /**
     * Static Robust hook shared by this class and every subclass.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CandyBaseMaterial() {
        // When patched, the patch replaces the field setup. Otherwise the three fields are set to
        // null, which is already their Java default.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c4469c027d2bc182c79cfa0b42a5dc5", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c4469c027d2bc182c79cfa0b42a5dc5");
        } else {
            this.httpMethod = null;
            this.signatureKey = null;
            this.headers = null;
        }
    }
}
