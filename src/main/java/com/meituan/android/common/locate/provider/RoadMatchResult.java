/*
 * Holds a road-matching result: a list of matched routes, each with confidence, distance, duration
 * and coordinate arrays, plus trace points. Both lists start empty, not null.
 */
package com.meituan.android.common.locate.provider;

import java.util.ArrayList;
import java.util.List;

public class RoadMatchResult {

    public List<Matching> matchings;

    public List<TracePoint> tracePoints;

    public String msg;

    public RoadMatchResult() {
        matchings = new ArrayList<>();
        tracePoints = new ArrayList<>();
    }

    public static class Matching {
        public double confidence;
        public double distance;
        public double duration;
        public List<double[]> coordinates;
    }

    public static class TracePoint {
        public String name;
        public double lat;
        public double lon;

        /**
         * These index into `matchings` and into that matching's `coordinates` list.
         */
        public int matchings_index;
        public int coordinates_index;
    }
}
