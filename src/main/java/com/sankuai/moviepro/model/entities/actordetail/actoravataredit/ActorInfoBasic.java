/*
 * Basic actor info: celebrity id, auth icon and text, a list of feature descriptions, and Chinese
 * and English names.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ActorInfoBasic {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int celebrityId;
    public String authIconV3;
    public String authTextV3;
    public List<String> descFeatures;
    public String cnName;//中文名
    public String enName;//英文名
}
