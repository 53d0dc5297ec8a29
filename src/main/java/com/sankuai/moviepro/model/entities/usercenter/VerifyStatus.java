/*
 * Holds a status code, a message and an AccountBean. Being Serializable, it can travel through
 * Java serialization, which also requires accountBean's type to be serializable when it is not
 * null.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
public class VerifyStatus implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads the JSON key user into this field.
     */
    @SerializedName("user")
    public AccountBean accountBean;
    public String message;
    public int status;

    public VerifyStatus() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8121759)) {
            PatchProxy.accessDispatch(args, this, redirect, 8121759);
        } else {
            this.message = "";
        }
    }
}
