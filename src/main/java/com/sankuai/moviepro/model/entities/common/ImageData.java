/*
 * Describes a set of images to show: URLs or ImageInfo entries, the selected index, caption
 * prefixes and an optional right-side navigation title and link. The constructor sets two
 * non-default values and leaves every other field zero, false or null.
 */
package com.sankuai.moviepro.model.entities.common;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class ImageData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Integer> iconConfig;
    public int type;
    public List<String> imagesURL;
    public long movieId;
    public int selectIndex;
    //  是否展示底部选择实体和prefixDesc
    public boolean isShowBottomView;
    //图片选择里的prefixDesc设置
    public String prefixDesc;
    //底部选择实体的prefixDesc设置
    public String selectIndexPrefixDesc;
    public List<ImageInfo> imagesInfo;
    //右侧导航标题
    public String rightNavTitle;
    //右侧导航链接
    public String rightNavUrl;
    //名人id
    public int celebrityId;

    @Keep
    public static class ImageInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String imageInfo;//"宽1108*高1589"
        public int isOriginal;
    }

    public ImageData() {

        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 597080)) {
            PatchProxy.accessDispatch(args, this, redirect, 597080);
            return;
        }
        // prefixDesc starts as an empty string rather than null, and isShowBottomView starts as
        // true rather than false. Both keep Java defaults instead if PatchProxy takes the call.
        prefixDesc = "";
        isShowBottomView = true;
    }
}
