/*
 * Uses the GNSSModel score in two ways. GNSSQuality sorts it into poor, normal or good.
 * GNSSOrInertialSwitch picks GNSS or inertial location by comparing the score with 0.4 when
 * isVehicle judges the user to be in a vehicle, and with 0.5680536 otherwise. isVehicle keeps a
 * static window of speed samples from the last 15 s and remembers its last verdict, so all state
 * here is shared by every caller.
 */
package com.meituan.android.common.locate.megrez.library.gps.algo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GNSSModelApply {
    private static final double GNSS_QUALITY_GOOD_THRESHOLD = 0.6;
    private static final double GNSS_QUALITY_NORMAL_THRESHOLD = 0.3;

    public static final int GNSS_LOCATION = 0;
    public static final int INERTIAL_LOCATION = 1;

    public static final int GNSS_QUALITY_POOR = 161;
    public static final int GNSS_QUALITY_NORMAL = 162;
    public static final int GNSS_QUALITY_GOOD = 163;

    /**
     * Written only by GNSSOrInertialSwitch; until its first call getModelValue returns time 0 and
     * value -1.
     */
    public static double sModelValue = -1;
    public static long   sModelTime = 0;

    /**
     * 根据信号质量模型值与阈值（人/车不同）选择GNSS定位或惯导定位，并记录本次模型值和计算时间
     */
    public static int GNSSOrInertialSwitch(double gnssSnrAvg, int gnssSnrAvgThan25Count, GNSSSpeedInfo gnssSpeedInfo) {
        double gnssModelValue = GNSSModel.getModelValue(gnssSnrAvg, gnssSnrAvgThan25Count);
        sModelTime = System.currentTimeMillis();
        sModelValue = gnssModelValue;

        // isVehicle runs on every switch call, so each call also prunes, and may extend, the
        // shared speed window.
        if (gnssModelValue >= geThreshold(gnssSpeedInfo, gnssModelValue)) {
            return GNSS_LOCATION;
        } else {
            return INERTIAL_LOCATION;
        }
    }

    public static final double SWITCH_PARAMETER_PDR = 0.5680536;
    public static final double SWITCH_PARAMETER_VEHICLE = 0.4;
    /**
     * Example: a score of 0.475 is above 0.3 but not above 0.6, so it is NORMAL; exactly 0.6 is
     * also NORMAL because both tests are strict. Unlike the switch, this records no state.
     */
    public static int GNSSQuality(double gnssSnrAvg, int gnssSnrAvgThan25Count) {
        double gnssModelValue = GNSSModel.getModelValue(gnssSnrAvg, gnssSnrAvgThan25Count);
        if (gnssModelValue > GNSS_QUALITY_GOOD_THRESHOLD) {
            return GNSS_QUALITY_GOOD;
        } else if (gnssModelValue > GNSS_QUALITY_NORMAL_THRESHOLD) {
            return GNSS_QUALITY_NORMAL;
        } else {
            return GNSS_QUALITY_POOR;
        }
    }

    /**
     * 返回最近一次GNSSOrInertialSwitch()计算的时间和模型值
     */
    public static GNSSModelValue getModelValue() {
        return new GNSSModelValue(sModelTime, sModelValue);
    }

    public static class GNSSModelValue {
        public long time;
        public double value;

        public GNSSModelValue(long time, double value) {
            this.time = time;
            this.value = value;
        }
    }

    /*
      行人切换阈值：0.5680536
      车：0.4
     */
    private static double geThreshold(GNSSSpeedInfo gnssSpeedInfo, double value){
        return isVehicle(gnssSpeedInfo, value)? SWITCH_PARAMETER_VEHICLE :SWITCH_PARAMETER_PDR;
    }

    /**
     * 15s内测速点的平均速度（初值为-1）>= 8认为是车；无有效测速点时，上次是车且未超过15s则保持车状态
     */
    public static final double MOTION_TYPE_SPEED_LIMIT = 8.0;
    public static final long   GPSSPEED_TIMEDELT_LIMIT = 15000L;
    public static long lastMotionTypeJudeTime = 0;
    public static int  lastMotionType = 0;
    public static List<GNSSSpeedInfo> gps_speed ;

    private static boolean isVehicle(GNSSSpeedInfo gpsSpeedInfo, double value) {
        boolean isfindCar = false;
            long timstamp = System.currentTimeMillis();
            if (gps_speed == null){
                gps_speed = new ArrayList<>();
            }
            // Drops stale samples from the front only and stops at the first one within 15 s, so
            // it relies on samples being appended in timestamp order.
            Iterator it = gps_speed.iterator();
            while (it.hasNext()) {
                GNSSSpeedInfo st = (GNSSSpeedInfo) it.next();
                if(timstamp - st.getTimestamp() > GPSSPEED_TIMEDELT_LIMIT) {//上次测速点记录过滤掉
                    it.remove();
                }else break;
            }

            if(gpsSpeedInfo != null){//判断是否要是要加入
                // A new sample is kept only if it is at most 15 s old and the current score
                // reaches the vehicle threshold of 0.4.
                if(timstamp - gpsSpeedInfo.getTimestamp() <= GPSSPEED_TIMEDELT_LIMIT && value >= SWITCH_PARAMETER_VEHICLE/*接收机质量要大于人车切换阈值才使用*/){
                    gps_speed.add(gpsSpeedInfo);
            }}

            //没有测速点时pSpeed保持为-1
            double pSpeed = gps_speed.isEmpty() ? -1 : 0;
            for(GNSSSpeedInfo cs : gps_speed){
                    pSpeed += cs.getGpsspeed()/gps_speed.size();
            }
            if(pSpeed >=0){
                lastMotionTypeJudeTime = timstamp;
                if (pSpeed >= MOTION_TYPE_SPEED_LIMIT) {
                    isfindCar = true;
                    lastMotionType = 1;
                }
                else {
                    isfindCar = false;
                    lastMotionType = 0;
                }
            }else {
                // With no samples, a vehicle verdict is held if the last judgment was within 15 s.
                // The judgment time is then refreshed, so the hold lasts as long as calls keep
                // arriving within 15 s of each other.
                if(lastMotionType == 1 && timstamp - lastMotionTypeJudeTime <= GPSSPEED_TIMEDELT_LIMIT){//无测速点且距上次判断未超过GPSSPEED_TIMEDELT_LIMIT
                    //如果上一个最终结果是车且持续车状态没结束同步上次状态结果
                     lastMotionType = 1;
                     lastMotionTypeJudeTime = timstamp;
                     isfindCar = true;
                }else {
                     isfindCar = false;
                     lastMotionType = 0;
                     lastMotionTypeJudeTime = timstamp;
                }
            }

        return isfindCar;
    }
}
