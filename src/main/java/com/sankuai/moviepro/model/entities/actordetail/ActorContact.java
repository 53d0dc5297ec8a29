/*
 * A flat record for one actor contact: a type code with its text, a name and title, an address,
 * email, phone, wx, company name and website; it has no logic.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class ActorContact {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int contactType;
    public String name;
    public String contactAddress;
    public String email;
    public String phone;
    public String wx;
    public String contactTypeDesc;
    public String contactCompanyName;
    public String contactWebsite;
    public String title;
}
