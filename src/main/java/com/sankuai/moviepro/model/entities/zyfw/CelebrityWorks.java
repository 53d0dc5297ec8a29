/*
 * Describes one work of a celebrity: name, image, link, roles and positions, box office and play
 * counts kept as strings with separate unit fields, score, time, foreign release area, and audit,
 * deletion and document fields. Being Serializable lets an instance be put into an Intent or a
 * Bundle.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class CelebrityWorks implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int auditStatus;
    public boolean canDelete;
    public boolean isSelect;
    public String document;
    public int documentType;

    public String foreignReleaseArea;

    public String box;

    public String playTimes;

    public String time;

    public double score;

    public boolean needDocument;

    public String imageUrl;

    public String name;

    public int worksId;

    public List<String> roles;

    public String worksTag;

    public String boxUnit;

    public String playTimesUnit;

    public List<String> positions;

    public String worksLink;
    public long uniqueId;

    public CelebrityWorks() {
        // When PatchProxy reports a patch for this constructor, the patch runs instead and the
        // isSelect assignment below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6603203)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6603203);
        } else {
            this.isSelect = false;
        }
    }
}
