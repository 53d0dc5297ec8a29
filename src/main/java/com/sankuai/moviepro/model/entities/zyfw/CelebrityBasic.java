/*
 * Plain data holder for one person's profile: names, birth and death details, body measures,
 * descriptive string lists, images, roles as Position entries, and integer markers in auditFields.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.List;
import java.util.Set;

public class CelebrityBasic {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cnName;
    public String originalName;
    public String enName;
    public int gender;
    public String birthday;
    public String birthPlace;
    public String residentPlace;
    public String signatureImg;
    public String aliasName;
    public String fansName;
    public String proIntro;
    /**
     * The tag, skill and figure lists, like every reference field here, stay null until assigned.
     */
    public List<String> tag;
    public List<String> skill;
    public List<String> figure;
    public int weight;
    public int height;
    public String deathDate;
    public String deathPlace;
    public String school;
    public String agency;
    public int bloodType;
    public int constellation;
    /**
     * celebrityId is a boxed Long, so it reads null when unset, while the int fields read 0.
     */
    public Long celebrityId;
    public String proAvatar;
    public String proBgImg;
    public List<Position> role;
    public Set<Integer> auditFields;
    public String nation;// 民族
    public String country;// 国籍
    public boolean hideBirthYear; // 隐藏生日的年份
}
