/*
 * Declares the per-request context the network layer reads: app version, device and user identity,
 * channel, city, platform, language, network type, location, page, session and token. EMPTY is a
 * ready-made implementation that answers every call with a placeholder: empty strings for text, -1
 * for numeric members and null for location.
 */
package com.sankuai.meituan.kernel.net.base;

/**
 * 用于配置网络库所需的相关外部依赖
 *
 */
public interface NetRequestInfo {

    String getAppVersion();

    String getDeviceId();

    String getUuid();

    String channel();

    long cityId();

    int getPlatform();

    String getLanguage();

    int getNetworkType();

    /**
     * Typed as Object, so callers must cast it; EMPTY returns null here.
     */
    Object location();

    String pageName();

    String sessionId();

    String token();

    long userId();

    NetRequestInfo EMPTY = new NetRequestInfo() {
        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getUuid() {
            return "";
        }

        @Override
        public String channel() {
            return "";
        }

        @Override
        public long cityId() {
            return -1L;
        }

        @Override
        public int getPlatform() {
            return -1;
        }

        @Override
        public String getLanguage() {
            return "";
        }

        @Override
        public int getNetworkType() {
            return -1;
        }

        @Override
        public Object location() {
            return null;
        }

        @Override
        public String pageName() {
            return "";
        }

        @Override
        public String sessionId() {
            return "";
        }

        @Override
        public String token() {
            return "";
        }

        @Override
        public long userId() {
            // The int literal -1 widens to the long -1L, matching cityId.
            return -1;
        }
    };
}
