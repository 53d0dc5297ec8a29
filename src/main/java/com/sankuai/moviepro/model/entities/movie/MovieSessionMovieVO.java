/*
 * Represents one movie in a session list whose identity is its movieId alone. Both equals and
 * hashCode look only at movieId, so hash sets and list lookups treat two instances with the same
 * id as one movie, whatever their other fields hold. Both constructors set director and stars to
 * empty strings and itemType to TYPE_DOT. clone makes a shallow field copy. Each method and
 * constructor first offers the call to the Robust patch hook.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.Objects;

@ParseNodePath(path = ":data:list")
public class MovieSessionMovieVO implements Serializable, Cloneable {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Values for itemType; a new instance starts as TYPE_DOT.
   */
  public static final int TYPE_RED = 1;
  public static final int TYPE_DOT = 2;
  public static final int TYPE_GRAY = 3;

  public long movieId;
  public String image;
  public String movieName;
  public String director;
  public String stars;
  public String date;
  public int wishNum;
  public String releaseInfo;
  public String wishNumDesc;
  public String score;
  public int stype; // 10 提档  20 跟进单日排片数据 默认则不提档
  public int daysBeforeReleased;
  public boolean selectedToDelete;
  /**
   * Holds one of the TYPE_RED, TYPE_DOT or TYPE_GRAY values; the code does not check this.
   */
  public int itemType;

  @Override
  public boolean equals(Object obj) {
    // When a patch is registered, its answer replaces the movieId comparison below.
    if (PatchProxy.isSupport(
        new Object[] {obj},
        this,
        changeQuickRedirect,
        6948366)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[] {obj},
              this,
              changeQuickRedirect,
              6948366);
    }

    // instanceof also accepts subclasses and rejects null, so equals(null) is false. Two objects
    // that both have movieId 42 but different names are equal.
    if (obj instanceof MovieSessionMovieVO) {
      if (this.movieId != ((MovieSessionMovieVO) obj).movieId) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Object.clone makes a shallow copy and does not throw here because the class implements
   * Cloneable. Reference fields such as image and director are shared with the original.
   */
  @Override
  public MovieSessionMovieVO clone() throws CloneNotSupportedException {
    if (PatchProxy.isSupport(
        new Object[] {},
        this,
        changeQuickRedirect,
        16031117)) {
      return (MovieSessionMovieVO)
          PatchProxy.accessDispatch(
              new Object[] {},
              this,
              changeQuickRedirect,
              16031117);
    }

    return (MovieSessionMovieVO) super.clone();
  }

  /**
   * If the patch takes over construction, it returns before the defaults below are set.
   */
  public MovieSessionMovieVO() {
    if (PatchProxy.isSupport(
        new Object[] {},
        this,
        changeQuickRedirect,
        5688024)) {
      PatchProxy.accessDispatch(
          new Object[] {},
          this,
          changeQuickRedirect,
          5688024);
      return;
    }

    // Empty strings rather than null, so director and stars can be shown without a null check.
    director = "";
    stars = "";
    selectedToDelete = false;
    itemType = TYPE_DOT;
  }

  public MovieSessionMovieVO(long movieId, String image) {
    if (PatchProxy.isSupport(
        new Object[] {movieId, image},
        this,
        changeQuickRedirect,
        507992)) {
      PatchProxy.accessDispatch(
          new Object[] {movieId, image},
          this,
          changeQuickRedirect,
          507992);
      return;
    }

    director = "";
    stars = "";
    selectedToDelete = false;
    itemType = TYPE_DOT;
    // movieId is what equals and hashCode compare, so it must be set before the instance goes into
    // a set or map.
    this.movieId = movieId;
    this.image = image;
  }

  @Override
  public int hashCode() {
    if (PatchProxy.isSupport(
        new Object[] {},
        this,
        changeQuickRedirect,
        11709717)) {
      return (int)
          PatchProxy.accessDispatch(
              new Object[] {},
              this,
              changeQuickRedirect,
              11709717);
    }

    // Hashes only movieId, which keeps it consistent with equals. For movieId 42, Objects.hash
    // gives 31 * 1 + 42 = 73.
    return Objects.hash(movieId);
  }
}
