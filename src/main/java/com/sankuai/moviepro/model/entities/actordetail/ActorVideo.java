/*
 * Serializable record for one actor video: playback URL and file id, a cover image with its size
 * and aspect, title, type, upload time and duration, and the order and pinning state edited
 * locally.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ActorVideo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int imgWidth;
    public String videoUrl;
    public String imgUrl;
    public int imgHeight;
    public int type;
    public int id;
    public String videoFileId;
    public int aspect;

    public String title;
    public String typeDesc;
    public long uploadTime;
    public int duration;

    public int op;
    public int sort;
    public boolean top;
    public long topOprateTime;//置顶操作的时间
    public boolean isEditTop;//是否再本地编辑过，用来提交时判定是否提交此图片
}
