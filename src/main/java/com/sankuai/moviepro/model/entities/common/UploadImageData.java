package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 上传图片的一些设置
 */
public class UploadImageData implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public float whScale; // 剪切比例
    public boolean allowClip; // 是否允许剪切图片, true允许剪切， false则不允许剪切, 并且图片为压缩比例
    public boolean showAvatarTips; // 裁切图片是否展示圈内区域提示
    public String[] source; // ={"拍照", "从相册选取", "从文件夹选取"}
    public int maxCount;
    public float imgSize; // 图片大小M
    public boolean isPng;
    public String title;
    public boolean noCamera; // 是否不能使用拍摄
    public String sourceType; // "album"-相册, "camera"-拍照 在 source 字段为空时使用 sourceType,当 sourceType 默认为 空 则跟之前一样
    /**
     * This int field is separate from Object.hashCode(), which the class does not override.
     */
    public int hashCode;// 打开图片选择框后 WebContainerActivity 的hashCode

    public UploadImageData() {

        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11809253)) {
            PatchProxy.accessDispatch(args, this, redirect, 11809253);
            return;
        }
        // Defaults: crop ratio 0.618 and a single image; other fields keep Java defaults.
        whScale = 0.618f;
        maxCount = 1;
    }
}
