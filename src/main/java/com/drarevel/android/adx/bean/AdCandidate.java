/*
 * Serializable candidate material: an id plus the MaterialContent items (type, URL, network) that
 * make up that material.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AdCandidate implements Serializable {
    //素材id
    public int id;
    //素材内容
    public List<MaterialContent> content;
}
