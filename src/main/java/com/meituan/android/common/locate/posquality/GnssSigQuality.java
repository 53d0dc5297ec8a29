/*
 * Rates a GNSS fix with a scale factor where larger means worse, capped at 10000. addLocation
 * multiplies three parts: a factor from sanity checks on the fix, the latest satellite-status
 * factor stored by addGpsStatusData or addGnssStatusData, and a continuity factor from the time
 * since the previous fix. The stored status factor is used only while it is less than 2 s older
 * than the fix; otherwise a fixed 10.0 takes its place. The previous fix time and continuity
 * factor carry over between calls, so fixes are expected in time order.
 */
package com.meituan.android.common.locate.posquality;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

public class GnssSigQuality {

    public boolean isValid = true;
    public long mLastGnssStatusTime = 0;
    public long mLastGnssLocationTime = 0;
    public double MAX_GSV_SCALE_FACTOR = 10.0;

    public double mLastGnssLocationScaleFactor = 1;
    public double mLastGnssStatusScaleFactor = 10;
    public double mLastGnssContinuityScaleFactor = 1000;
    public double mLastGnssTotalScaleFactor = 10000;

    public double addLocation(Location location) {
        double t1 = gnssBasicEvaluate(location);
        double t3 = gnssContinuityEvaluate(location);
        // t1 is zero or negative, so this factor is at least 1; the worst score of -3 gives about
        // 20.1.
        mLastGnssLocationScaleFactor = Math.exp(Math.abs(t1));

        // Example: with a previous value of 1000 and a 1 s gap, t3 is 1.0 and the factor becomes
        // 500.5, halving toward about 1 over further 1 s fixes.
        if(t3 >= 1000) {
            mLastGnssContinuityScaleFactor = 1000;
        } else {
            mLastGnssContinuityScaleFactor = (mLastGnssContinuityScaleFactor + t3) / 2;
        }
        // This is updated only after both evaluations, because each of them compares against the
        // previous fix time.
        mLastGnssLocationTime = location.getTime();

        // Example for a first clean fix: location factor 1, no recent status so 10.0, and a gap
        // from time 0 over 5 s so 1000, giving 10000.
        mLastGnssTotalScaleFactor =  mLastGnssLocationScaleFactor *
                (location.getTime()>=mLastGnssStatusTime&&location.getTime() - mLastGnssStatusTime>=2*1000? 10.0 : mLastGnssStatusScaleFactor) *
                mLastGnssContinuityScaleFactor;

        // An invalid fix always reports the 10000 ceiling, whatever its product.
        return (mLastGnssTotalScaleFactor > 10000.0 || !isValid) ? 10000.0 : mLastGnssTotalScaleFactor;
    }

    public void addGpsStatusData(GpsStatus gpsStatus, long t) {
        mLastGnssStatusScaleFactor = gnssStatusEvaluate(gpsStatus);
        mLastGnssStatusTime = t;
    }

    public void addGnssStatusData(GnssStatus gnssStatus, long t) {
        mLastGnssStatusScaleFactor = gnssStatusEvaluate(gnssStatus);
        mLastGnssStatusTime = t;
    }

    private double gnssBasicEvaluate(Location location) {
        double score = 0;
        isValid = true;
        // A zero, negative or backwards timestamp scores -1 and marks the fix invalid.
        if (location.getTime() <= 0 || location.getTime()<mLastGnssLocationTime || location.getTime() < mLastGnssLocationTime) {
            score = -1;
            isValid = false;
        }
        if (Math.abs(location.getLatitude()) < 0.0000001 && Math.abs(location.getLongitude()) <0.0000001) {
            score -= 1;
            isValid = false;
        }
        // A fix at the zero point with zero speed loses a further 0.5 on top of the 1 above.
        if (Math.abs(location.getLatitude()) < 0.0000001 && Math.abs(location.getSpeed()) <0.0000001 && Math.abs(location.getLongitude()) <0.0000001) {
            score -= 0.5;
        }
        if (location.getAccuracy() <= 0.0f) {
            score -= 0.5;
        }
        return score;
    }

    private double gnssStatusEvaluate(GpsStatus gpsStatus) {
        int maxSVCount = gpsStatus.getMaxSatellites();
        int used_count = 0;
        double sum_n = 0.0;
        double sigma_sin = 0.0;
        double sigma_cos = 0.0;
        // Only satellites used in the fix contribute. Each adds its horizontal unit direction,
        // from azimuth and elevation, weighted by SNR, so the normalized vector is near length 1
        // when signals come from one side and near 0 when they are spread around the sky.
        for (GpsSatellite sat : gpsStatus.getSatellites()) {
            float ele = sat.getElevation();
            float sn = sat.getSnr();
            if(sat.usedInFix()) {
                used_count = used_count + 1;
                double x = sat.getAzimuth();
                double y = sat.getElevation();
                double n = sat.getSnr();
                x = (x*Math.PI) / 180;
                y = (y*Math.PI) / 180;
                sum_n += n;
                sigma_cos += n*Math.cos(y)*Math.cos(x);
                sigma_sin += n*Math.cos(y)*Math.sin(x);
            }
        }
        // the dispersion terms are normalised by the total SNR, not the average
        double avg_n = used_count == 0? 0 : sum_n / used_count;
        sigma_sin = sum_n == 0? 0 : sigma_sin / sum_n;
        sigma_cos = sum_n == 0? 0 : sigma_cos / sum_n;
        // The used count is passed for both satellite arguments, and calcGnssStatusScaleFactor
        // reads only the first.
        return calcGnssStatusScaleFactor(used_count,used_count, avg_n, sigma_sin, sigma_cos);
    }

    private double gnssStatusEvaluate(GnssStatus gnssStatus) {
        // GnssStatus exists only from Android N, so older platforms get the same fixed 10.0 that a
        // stale status gets.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int maxSVCount = gnssStatus.getSatelliteCount();
            int used_count = 0;
            double sum_n = 0.0;
            double sigma_sin = 0.0;
            double sigma_cos = 0.0;
            for (int i = 0; i < maxSVCount; i++) {
                double y = gnssStatus.getElevationDegrees(i);
                // C/N0 in dB-Hz stands in for SNR, so the result is on the same footing as the
                // GpsStatus version.
                double n = gnssStatus.getCn0DbHz(i);
                if (gnssStatus.usedInFix(i)) {
                    used_count = used_count + 1;
                    double x = gnssStatus.getAzimuthDegrees(i);
                    y = gnssStatus.getElevationDegrees(i);
                    n = gnssStatus.getCn0DbHz(i);
                    x = (x * Math.PI) / 180;
                    y = (y * Math.PI) / 180;
                    sum_n += n;
                    sigma_cos += n * Math.cos(y) * Math.cos(x);
                    sigma_sin += n * Math.cos(y) * Math.sin(x);
                }
            }
            double avg_n = used_count == 0 ? 0 : sum_n / used_count;
            sigma_sin = sum_n == 0 ? 0 : sigma_sin / sum_n;
            sigma_cos = sum_n == 0 ? 0 : sigma_cos / sum_n;
            return calcGnssStatusScaleFactor(used_count, used_count, avg_n, sigma_sin, sigma_cos);
        } else {
            return 10.0;
        }
    }

    /**
     * A gap over 5 s yields 1000, an identical timestamp reuses the previous factor, and otherwise
     * the gap is returned in seconds. For example, 800 ms gives 0.8, and an older fix gives a
     * negative value.
     */
    private double gnssContinuityEvaluate(Location location) {
        double scale_factor = 1000;
        long delta_t = location.getTime() - mLastGnssLocationTime;

        if(delta_t > 5000) {
            scale_factor = 1000;
        } else {
            scale_factor = location.getTime() == mLastGnssLocationTime ? mLastGnssContinuityScaleFactor : (location.getTime() - mLastGnssLocationTime) / 1000.0;
        }

        return scale_factor;
    }

    /**
     * Each coefficient lies between 0 and 1: disp_coef falls as dispersion rises, and the other
     * two rise with satellite count and average SNR. The result therefore ranges from about 0.98
     * to 10. Example: dispersion 0.5 gives 0.75, 5 satellites give 0.333 and SNR 15 gives 0.644,
     * so the product is about 0.161 and the result about 6.88.
     */
    private double calcGnssStatusScaleFactor(int maxSatellites, int usedInFix, double avgSnr, double dispersionSin, double dispersionCos) {
        double dispersion = Math.sqrt(dispersionCos*dispersionCos+dispersionSin*dispersionSin);

        double disp_coef = 1 - getSigmoidValue(dispersion,0,1,1,5,0.5,0.5);
        double satellites_coef = getSigmoidValue(maxSatellites,1,2,2,0.25,5,1)-1;
        double snr_coef = getSigmoidValue(avgSnr,1,2,2,0.25,15,2.5)-1;
        double gnssScaleFactor = disp_coef*satellites_coef*snr_coef;

        return Math.exp(-gnssScaleFactor/0.43) * MAX_GSV_SCALE_FACTOR;
    }

    /**
     * Generalized logistic A + (K - A) / (C * e^(-Q(value - B)) + 1)^(1/v), which rises from A
     * toward K as value grows for the positive Q used here; with C = 1 and value = B the
     * denominator base is 2.
     */
    private double getSigmoidValue(double value, double A, double K, double C, double Q, double B, double v) {
        double denominator = C * Math.exp(-Q * value + Q * B) + 1;
        double index = 1 / v;
        double sigmoid_value = A + (K - A) / Math.pow(denominator, index);
        return sigmoid_value;
    }
}
