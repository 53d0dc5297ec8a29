/*
 * Serializable pairing of a display name with an integer data type code.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class DataTypeObj implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int dataType;
}
