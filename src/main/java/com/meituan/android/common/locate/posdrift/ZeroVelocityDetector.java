/*
 * Decides whether the device is standing still from sliding windows of accelerometer and gyroscope
 * samples. Each sensor keeps its last window_size readings. When an accelerometer sample arrives
 * and both windows are full, a test statistic is recomputed, and isStatic compares it against
 * GLRTThread. A gap of more than ReInitThread seconds in either sensor's samples empties both
 * windows and raises the statistic, so the device reads as moving until full windows are scored
 * again. The window size, gravity and noise variances are static, shared by all instances and
 * overwritten by each constructor.
 */
package com.meituan.android.common.locate.posdrift;

import java.util.ArrayList;

public class ZeroVelocityDetector {

    public static final double GLRTThread = 60000;
    public static final double ReInitThread = 10;
    public static int window_size;
    public static double local_gravity;
    public static double sigma_accelerator_2;
    public static double sigma_gyroscope_2;

    public double accTimeStamp = -1;
    public double gyrTimeStamp = -1;

    /**
     * init sets this to 0.0, so a new detector reports static until its first full windows are
     * scored; reInit sets it to 100000.0, above the threshold.
     */
    public double GLRT = 100000.0;

    public ArrayList<float[]> accelerator_data;
    public ArrayList<float[]> gyroscope_data;

    public ZeroVelocityDetector(double sample_rate)
    {
        window_size = PosDriftParameter.window_size;
        local_gravity = PosDriftParameter.local_gravity;
        sigma_accelerator_2 = Math.pow(PosDriftParameter.sigma_accelerator,2);
        sigma_gyroscope_2 = Math.pow(PosDriftParameter.sigma_gyroscope,2);
        init();
    }

    public void init() {
        accelerator_data = new ArrayList<>();
        gyroscope_data = new ArrayList<>();
        GLRT = 0.0;
    }

    private void reInit() {
        accelerator_data.clear();
        gyroscope_data.clear();
        GLRT = 100000.0;
        accTimeStamp = -1;
        gyrTimeStamp = -1;
    }

    public boolean isStatic () {
        return !(GLRT > GLRTThread);
    }

    public double getGLRT () {
        return this.GLRT;
    }

    public void add_accelerator_data(long time, float[] sensor_data) {
        // Dividing by 1e9 turns nanosecond timestamps into seconds to match ReInitThread; the
        // initial -1 timestamp skips the gap check on the first sample.
        double cur_time = (double) time/1000000000;

        if (accTimeStamp > 0 && (cur_time-accTimeStamp) > ReInitThread) {
            reInit();
        }
        accTimeStamp = (double) time/1000000000;

        // Dropping the oldest sample before adding keeps the window at most window_size long.
        if (accelerator_data.size() == window_size) {
            accelerator_data.remove(0);
        }

        accelerator_data.add(sensor_data);

        // Only accelerometer arrivals trigger a recalculation; gyroscope samples just fill their
        // window and are used at the next accelerometer sample.
        if(accelerator_data.size() == window_size && gyroscope_data.size() == window_size) {
            this.GLRT = calculateGLRT(accelerator_data, gyroscope_data);
        }
    }

    public void add_gyroscope_data(long time, float[] sensor_data) {
        double cur_time = (double) time/1000000000;

        if (gyrTimeStamp > 0 && (cur_time-gyrTimeStamp) > ReInitThread) {
            reInit();
        }
        gyrTimeStamp = (double) time/1000000000;

        if (gyroscope_data.size() == window_size) {
            gyroscope_data.remove(0);
        }

        gyroscope_data.add(sensor_data);
    }

    private double calculateGLRT(ArrayList<float[]> accelerator_data, ArrayList<float[]> gyroscope_data) {
        double sum = 0.0;

        // The window mean serves as the gravity direction, and local_gravity times its unit vector
        // is removed from each sample.
        float[] estimate_gravity = MathOperation.mean(accelerator_data, window_size, 3);
        double g_norm = MathOperation.norm(estimate_gravity, 3);

        for(int i = 0; i < window_size; i++) {
            double[] free_acc = new double[3];

            for(int j = 0; j < 3; j++) {
                free_acc[j] = (double)accelerator_data.get(i)[j] - local_gravity * estimate_gravity[j] / g_norm;
            }

            for(int j = 0; j < 3; j++) {
                // Samples are paired by index, so both windows must hold window_size entries of at
                // least three values each. Example: if every reading equals the scaled gravity
                // vector and the gyroscope reads zero, each term is 0 and the statistic is 0,
                // which counts as static.
                sum += free_acc[j] * free_acc[j]/sigma_accelerator_2 + gyroscope_data.get(i)[j]*gyroscope_data.get(i)[j]/sigma_gyroscope_2;
            }
        }

        return sum / window_size;
    }
}
