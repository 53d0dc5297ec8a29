/*
 * Cinema persona result that joins the behaviour charts and the audience feature charts in one
 * object.
 */
package com.sankuai.moviepro.model.entities.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaPersonaVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaPersonaBehaviorVO behavior;
    public CinemaPersonaFeatureVO feature;
}
