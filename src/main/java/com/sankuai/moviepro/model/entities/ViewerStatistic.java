/*
 * Carries one movie's audience breakdown: a movie id, an update-time string, two gender rates and
 * seven age-band rates. All values are stored as given through plain getter and setter pairs, with
 * no validation, defaults or derived values.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ViewerStatistic {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long movieId;
    /**
     * updateTime is kept as a string, so this class does no date parsing or format check.
     */
    private String updateTime;
    /**
     * manRate and womanRate are independent floats. Nothing here keeps them summing to any total,
     * and both stay at 0 until set.
     */
    private float manRate;
    private float womanRate;
    /**
     * The names give five-year bands up to 40 and a single ten-year band for 41 to 50. Renaming a
     * band means changing its field, getter and setter together.
     */
    private float age_11_15_Rate;
    private float age_16_20_Rate;
    private float age_21_25_Rate;
    private float age_26_30_Rate;
    private float age_31_35_Rate;
    private float age_36_40_Rate;
    private float age_41_50_Rate;

    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public float getManRate() {
        return manRate;
    }

    public void setManRate(float manRate) {
        this.manRate = manRate;
    }

    public float getWomanRate() {
        return womanRate;
    }

    public void setWomanRate(float womanRate) {
        this.womanRate = womanRate;
    }

    public float getAge_11_15_Rate() {
        return age_11_15_Rate;
    }

    public void setAge_11_15_Rate(float age_11_15_Rate) {
        this.age_11_15_Rate = age_11_15_Rate;
    }

    public float getAge_16_20_Rate() {
        return age_16_20_Rate;
    }

    public void setAge_16_20_Rate(float age_16_20_Rate) {
        this.age_16_20_Rate = age_16_20_Rate;
    }

    public float getAge_21_25_Rate() {
        return age_21_25_Rate;
    }

    public void setAge_21_25_Rate(float age_21_25_Rate) {
        this.age_21_25_Rate = age_21_25_Rate;
    }

    public float getAge_26_30_Rate() {
        return age_26_30_Rate;
    }

    public void setAge_26_30_Rate(float age_26_30_Rate) {
        this.age_26_30_Rate = age_26_30_Rate;
    }

    public float getAge_31_35_Rate() {
        return age_31_35_Rate;
    }

    public void setAge_31_35_Rate(float age_31_35_Rate) {
        this.age_31_35_Rate = age_31_35_Rate;
    }

    public float getAge_36_40_Rate() {
        return age_36_40_Rate;
    }

    public void setAge_36_40_Rate(float age_36_40_Rate) {
        this.age_36_40_Rate = age_36_40_Rate;
    }

    public float getAge_41_50_Rate() {
        return age_41_50_Rate;
    }

    public void setAge_41_50_Rate(float age_41_50_Rate) {
        this.age_41_50_Rate = age_41_50_Rate;
    }
}
