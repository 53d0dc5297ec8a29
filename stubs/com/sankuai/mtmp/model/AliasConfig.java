// Stand-in for the MTMP push SDK's alias change of an app: set an alias, or remove it.
package com.sankuai.mtmp.model;

public class AliasConfig {
    private final String alias;
    private String app;

    private AliasConfig(String alias) {
        this.alias = alias;
    }

    public static AliasConfig create(String alias) {
        return new AliasConfig(alias);
    }

    public static AliasConfig removal() {
        return new AliasConfig(null);
    }

    public boolean isRemoval() {
        return alias == null;
    }

    public String getAlias() {
        return alias;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getApp() {
        return app;
    }
}
