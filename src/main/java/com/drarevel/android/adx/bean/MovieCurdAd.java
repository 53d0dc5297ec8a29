/*
 * Movie card ad whose display fields arrive as a flat list of CustomizeMaterialItemVO entries.
 * getMaterial converts that list on its first call into a Material with named text, image and
 * color fields and caches the result in a private field.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import com.drarevel.android.adx.util.MaterialConverter;

import java.util.List;

/**
 * 单位运营--影片卡片广告
 */

@Keep
public class MovieCurdAd extends BaseAdConfig {

    //卡片真正素材
    private Material material;

    public List<CustomizeMaterialItemVO> materialItems;

    /**
     * Lazy and unsynchronized: conversion runs on the first call, and again on each later call for
     * as long as the converter returns null.
     */
    public Material getMaterial() {
        if (material == null){
            material = MaterialConverter.convert(materialItems, Material.class);
        }
        return material;
    }

    /**
     * Every field starts as the empty string, so a field the converter does not set reads as ""
     * rather than null.
     */
    @Keep
    public static class Material {

        //主标题
        public String mainTitle = "";
        //主标题图片
        public String mainTitleImage ="";
        //副标题
        public String subTitle = "";
        //背景右侧标签文案
        public String tagTitle = "";
        //左侧标签图片
        public String tagImageUrl = "";
        //背景色
        public String backgroundColor = "";
        //边框
        public String borderColor = "";
        //背景图片
        @Deprecated
        public String bgImageUrl = "";
        //右底部图片
        public String rightBottomImageUrl = "";
    }
}
