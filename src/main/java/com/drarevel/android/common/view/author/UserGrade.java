/*
 * Maps a user level to one of six badge icon resources that LevelDecorator draws.
 */
package com.drarevel.android.common.view.author;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.drarevel.android.common.view.DrawableRes2;

/**
 * 用户等级枚举类
 */
public enum UserGrade {

    LV1(DrawableRes2.drarevel_common_view_user_level_1),
    LV2(DrawableRes2.drarevel_common_view_user_level_2),
    LV3(DrawableRes2.drarevel_common_view_user_level_3),
    LV4(DrawableRes2.drarevel_common_view_user_level_4),
    LV5(DrawableRes2.drarevel_common_view_user_level_5),
    LV6(DrawableRes2.drarevel_common_view_user_level_6);

    @DrawableRes
    public int iconRes;

    UserGrade(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Levels 1 to 5 map directly, and every other value returns LV6, so the result is never null.
     * Example: level 9 and level 0 both give LV6.
     */
    @NonNull
    public static UserGrade fromLevel(@IntRange(from = 1) int level) {
        if (level == 1) {
            return LV1;
        } else if (level == 2) {
            return LV2;
        } else if (level == 3) {
            return LV3;
        } else if (level == 4) {
            return LV4;
        } else if (level == 5) {
            return LV5;
        } else {
            return LV6;
        }
    }

}
