/*
 * Fixes T to ZyFwApi, so the inherited constructor creates a ZyFwApi service.
 */
package com.sankuai.moviepro.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.restapi.api.ZyFwApi;

public class ZyFwApiDomainDefault extends com.sankuai.moviepro.domain.ZyFwApiDomain<ZyFwApi>{

    public static ChangeQuickRedirect changeQuickRedirect;

}
