/*
 * Final holder class that nests two empty source-only annotations and one public static redirect
 * field.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ModelConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    //模型类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlitaModelType {
    }

    /**
     * Source retention drops this annotation after compiling, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlitaModelFileType {
    }
}
