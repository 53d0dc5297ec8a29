/*
 * Movie summary that is Serializable, so it can be stored or passed as one object, and Cloneable,
 * so a list item can be copied. Identity rests on id alone. equals and hashCode ignore every other
 * field, so two copies with different itemType still match in sets, maps and list lookups.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

public class Movie implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String category;
    public float score;
    public int type;
    public int rankNum; // 排名
    public String imageUrl; // 图片
    public String releaseTimeInfo;
    public String releaseTime; // 上映日期 yyyy-MM-dd
    public int viewCount;
    public String viewCountDesc; // 文案
    public String scoreDesc;
    public int wishNum;  // “想看”数量
    public boolean hot;
    public String jumpUrl;
    public String suggestWord;
    public String boxInfo;//接口返回的数据
    public String boxUnit;

    public String boxColor;
    public String stars;
    public String director;
    public String scoreUnit;
    public String viewCountUnit;
    public int stype;
    // 监控工作台的选择状态（客户端用）：1 新选中，2 普通，3 已关注
    public int itemType = 2;

    // 监控工作台把选中的电影复制进已选列表
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy: strings are shared, since they are immutable, and
        // primitives such as itemType can then be changed on the copy alone.
        return super.clone();
    }

    // 按 id 判断是否为同一部电影
    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 4557876)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 4557876);
        }
        // A subclass instance with the same id also counts as equal; null or any other type gives
        // false.
        if (o instanceof Movie) {
            Movie movie = (Movie) o;
            return this.id == movie.id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5649362)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5649362);
        }
        // Objects.hash wraps id in a one-element array, giving 31 + Long.hashCode(id). For id 5
        // that is 36, and equal ids always hash alike, as equals requires.
        return Objects.hash(this.id);
    }
}
