/*
 * Holds an account's profile, token and third-party binding flags. Identity rests on userId alone,
 * so equals and hashCode ignore every other field. Each of the three overrides first lets
 * PatchProxy supply the result.
 */
package com.movie.passport.pojo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class User {

  public long userId;
  public String nickName;
  public String avatarUrl;
  public String mobile;
  public String areaCode;
  public String token;

  //第三方登陆，需要绑定或者验证的依据。
  public String encryptThirdPart;
  public String encryptPassword;
  public boolean needBind;
  public boolean needAuth;

  @Override
  public String toString() {
    return PatchProxy.isSupport(
            new Object[0], this, changeQuickRedirect, 11462404)
            ? (String)
            PatchProxy.accessDispatch(
                    new Object[0], this, changeQuickRedirect, 11462404)
            : "name=" + nickName + " , id=" + userId + " , token=" + token;
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean equals(Object obj) {
    // The check uses instanceof, so a subclass instance with the same userId also counts as equal.
    return PatchProxy.isSupport(new Object[] {obj}, this, changeQuickRedirect, 2825439)
            ? (Boolean) PatchProxy.accessDispatch(new Object[] {obj}, this, changeQuickRedirect, 2825439)
            : (obj instanceof User && userId == ((User) obj).userId);
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example,
    // userId 2^32 gives 2^32 ^ 1, and the cast keeps the low 32 bits, which are 1. This matches
    // equals, because equal ids always give equal hashes.
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16553133)
            ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16553133)
            : (int) (userId ^ (userId >>> 32));
  }
}
