/*
 * Collects the integer code sets used by the profile entities, each declared as an annotation type
 * whose members are implicitly public static final ints. SOURCE retention drops the annotations
 * after compilation. The constants are compile-time values inlined where referenced, so changing
 * one requires callers to be rebuilt.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZFEnum {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
        /**
         * UNKNOWN is 3 rather than 0, so a gender int left at its default 0 matches none of these
         * codes.
         */
        int UNKNOWN = 3;// 未知
        int MALE = 1;// 男性
        int FEMALE = 2;// 女性
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditStatus {
        int NORMAL = 0; // 默认
        int AUDIT = 1;// 提交审核
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditStatusEnum {
        int AUDIT = 1;// 提交审核
        int NORMAL = 0; // 默认
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardType {
        int NOMINATE = 1;// 提名
        int AWARDS = 2;// 获奖
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardTypeEnum {
        int AWARDS = 2;// 获奖
        int NOMINATE = 1;// 提名
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Constellation {
        /**
         * 0 is UNKNOWN, matching an unset int field, and 1 to 12 follow the zodiac order from
         * AQUARIUS to CAPRICORN.
         */
        int UNKNOWN = 0;// 未知
        int AQUARIUS = 1;// 水瓶座
        int PISCES = 2;// 双鱼座
        int ARIES = 3;// 白羊座
        int TAURUS = 4;// 金牛座
        int GEMINI = 5;// 双子座
        int CANCER = 6;// 巨蟹座
        int LEO = 7;// 狮子座
        int VIRGO = 8;// 处女座
        int LIBRA = 9;// 天秤座
        int SCORPIO = 10;// 天蝎座
        int SAGITTARIUS = 11;// 射手座
        int CAPRICORN = 12;// 摩羯座
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BloodType {
        int UNKNOWN = 0;// 未知
        int A = 1;// A
        int B = 2;// B
        int O = 3;// O
        int AB = 4;// AB
        /**
         * OTHERS is 100, not 5, so the codes are not contiguous and a range check over 0 to 4
         * misses it.
         */
        int OTHERS = 100;// 其它
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CelebrityBasicAuditField {
        int CN_NAME = 1;// 中文名称
        int ROLE = 2;// 角色
        int PRO_INTRO = 3;// 公开介绍
        int ORIGINAL_NAME = 4;// 原名
        int PRO_AVATAR = 5;// 头像
        int PRO_BG_IMG = 6;// 背景图
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {
        int NORMAL = 1;// 默认
        int ALL = 2;// 所有
        int CAN_DELETE = 3;// 可删除
        int AUDIT = 4;// 审核中
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TPrivacyType {
        /**
         * HIDE is 0, so an int privacy value left at its default reads as hidden. The boxed
         * Integer privacy fields in ProfileContactParam read null instead until set.
         */
        int HIDE = 0;
        int OPEN = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageState {
        int PREVIEW = 1;//预览模块
        int DELETE = 2;//删除模式
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthStatus {
        int NOT_AUTH = 0;// 未认领
        int ALREADY_AUTH = 1;// 已认证
        int AUTH_PROCESSING = 2;// 认证中
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CelebrityContactsType {
        int SELF = 1;//若联系人为本人
        int BROKER = 2;//若联系人为经纪人
        int COMPANY = 3;//若联系人为经纪公司
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CelebrityContactsMethodType {
        int WE_CHAT = 1;// 微信
        int QQ = 2;// qq
        int EMAIL = 3;// 电子邮箱
        int MOBILE_PHONE = 4;// 手机号
        int LAND_LINE_PHONE = 5;// 座机号
        int BLOG = 6;// 微博
    }
}
