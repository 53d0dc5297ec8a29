/*
 * Serializable pair of an int key and its string value.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TypePair implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int key;
    public String value;

}
