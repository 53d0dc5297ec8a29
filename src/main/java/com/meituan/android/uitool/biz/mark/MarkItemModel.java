/*
 * Holds one mark on the image: its position, description, AI-detection state and result, related
 * image URLs and a rect. Two marks count as the same when their index matches.
 */
package com.meituan.android.uitool.biz.mark;

import android.graphics.Rect;

import com.meituan.android.uitool.model.AiCheckResult;
import com.meituan.android.uitool.utils.DensityUtils;

public class MarkItemModel {

    public int index;
    public float x;
    public float y;
    /**
     * desc and tempDesc are separate fields, and only tempDesc has accessors here.
     */
    public String desc;

    public String tempDesc;

    // 记录此条标记是否是ai识别的
    public boolean isAi;
    //记录此条ai标记是否被确定
    public boolean isConfirm;
    public AiCheckResult aiCheckResult;
    //记录标记部分脱离图片
    public boolean isOffsetMark;
    //方向
    public UITool direction;

    /**
     * Manually placed marks are shifted 9dp right when read. AI marks return x unchanged.
     */
    public float getX() {
        if (isAi) {
            return x;
        }
        return x + DensityUtils.dipToPx(9f);
    }

    /**
     * Same rule as getX: non-AI marks get 9dp added, so raw y and getY differ for them.
     */
    public float getY() {
        if (isAi) {
            return y;
        }
        return y + DensityUtils.dipToPx(9f);
    }


    public String designImgUrl;

    public String activityImgUrl;

    public Rect rect;

    public boolean getOffsetMark() {
        return isOffsetMark;
    }

    public void setOffsetMark(boolean offsetMark) {
        isOffsetMark = offsetMark;
    }

    public UITool getDirection() {
        return direction;
    }

    public void setDirection(UITool direction) {
        this.direction = direction;
    }

    public String getTempDesc() {
        return tempDesc;
    }

    public void setTempDesc(String tempDesc) {
        this.tempDesc = tempDesc;
    }

    public AiCheckResult getAiCheckResult() {
        return aiCheckResult;
    }

    public void setAiCheckResult(AiCheckResult aiCheckResult) {
        this.aiCheckResult = aiCheckResult;
    }

    public boolean isAi() {
        return isAi;
    }

    public void setAi(boolean ai) {
        isAi = ai;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getDesignImgUrl() {
        return designImgUrl;
    }

    public void setDesignImgUrl(String designImgUrl) {
        this.designImgUrl = designImgUrl;
    }

    /**
     * Equality compares index alone, so marks with the same index match in lists and sets even if
     * their position or text differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarkItemModel that = (MarkItemModel) o;

        return index == that.index;

    }

    /**
     * Uses index as the hash, in line with equals.
     */
    @Override
    public int hashCode() {
        return index;
    }
}
