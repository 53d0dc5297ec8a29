/*
 * Serializable record for one actor photo, holding its URLs, type, op and sort values, plus a
 * cover flag and a local-edit flag.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ActorPhoto implements Serializable {
    public int id;
    public String imgUrl;
    public String tlink;
    public String typeDesc;
    public int type;
    public int op;
    public int sort;
    public boolean top;//是否封面
    public boolean isEditTop;//是否再本地编辑过，用来提交时判定是否提交此图片

    public static ChangeQuickRedirect changeQuickRedirect;
}
