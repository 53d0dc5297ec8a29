/*
 * Tracks a position estimate as a weighted vote over geohash cells. Each addLocation call first
 * lowers every cell weight by the elapsed time, with an extra fixed amount when the device is
 * moving. It then caps and prunes the weights, and credits the new fix's cell plus the 14 cells of
 * a 3-wide by 5-tall block around it. It returns a copy of the stored fix whose cell now has the
 * highest weight, so the answer can stay on an earlier cell while new fixes wander. The two maps
 * and timeStamp form the shared state, and init resets all of them.
 */
package com.meituan.android.common.locate.posdrift;

import android.location.Location;

import com.meituan.android.common.locate.model.Geohash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PosStore {
    /**
     * Only a fix's center cell gets an entry here, so a cell credited only as a neighbor can carry
     * weight but can never be returned.
     */
    public HashMap<String, Location> geoHashLocationMap;

    public HashMap<String, Double> geoHashWeightMap;

    /**
     * fixProbability caps weights at this value before the current call adds its increments, so a
     * returned weight can exceed it by up to the 0.5 or 0.25 just added.
     */
    public final double limitWeight = 10.0;

    public final double centerWeight = 0.5;

    public final double adjacentWeight = 0.25;

    public final double timeDecayWeight = 0.125;

    public final double motionDecayWeight = 0.5;

    /**
     * Holds the previous fix time in milliseconds; -1 means no fix has been seen yet.
     */
    public double timeStamp = -1;

    public PosStore() {
        init();
    }

    /**
     * Setting timeStamp back to -1 makes the next addLocation apply zero time decay.
     */
    public void init() {
        geoHashWeightMap = new HashMap<>();
        geoHashLocationMap = new HashMap<>();
        geoHashLocationMap.clear();
        geoHashWeightMap.clear();
        timeStamp = -1;
    }

    public PosLocation addLocation(boolean is_motionless, Location location) {
        // Example: a previous fix at 10000 ms and this one at 14000 ms give 4.0 s, so the decay is
        // 0.5 when motionless and 0.5 + 0.5 = 1.0 when moving.
        double delta_t = (location.getTime()-this.timeStamp)/1000;

        if (this.timeStamp < 0) {
            delta_t = 0;
        }

        this.timeStamp = location.getTime();

        if(is_motionless) {
            decayProbability(delta_t * timeDecayWeight);
        }
        else {
            decayProbability(delta_t * timeDecayWeight + motionDecayWeight);
        }

        // Pruning runs after decay and before this fix's credits are added, so the cells touched
        // by the current fix always survive this call.
        fixProbability();

        Geohash center_geoHash = Geohash.from(location.getLatitude(),location.getLongitude(), 10);

        // A later fix in the same cell replaces the earlier one.
        geoHashLocationMap.put(center_geoHash.toBase32String(), location);

        ArrayList<Geohash> adjacent_geoHash = getAdjacent(center_geoHash);

        for (Geohash geoHash : adjacent_geoHash) {
            if (geoHashWeightMap.containsKey(geoHash.toBase32String())) {
                geoHashWeightMap.put(geoHash.toBase32String(), geoHashWeightMap.get(geoHash.toBase32String())+adjacentWeight);
            }
            else {
                geoHashWeightMap.put(geoHash.toBase32String(), adjacentWeight);
            }
        }

        if (geoHashWeightMap.containsKey(center_geoHash.toBase32String())) {
            geoHashWeightMap.put(center_geoHash.toBase32String(), geoHashWeightMap.get(center_geoHash.toBase32String())+centerWeight);
        } else {
            geoHashWeightMap.put(center_geoHash.toBase32String(),centerWeight);
        }

        // The search starts at the center, which always has a stored location because it was just
        // put. It switches only to a strictly heavier cell that also has a stored location, so
        // ties keep the current fix.
        String max_geoHash = center_geoHash.toBase32String();
        double max_weight = geoHashWeightMap.get(max_geoHash);

        for (Iterator<String> it = geoHashWeightMap.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (geoHashWeightMap.get(key) > max_weight && geoHashLocationMap.containsKey(key) ) {
                max_geoHash = key;
                max_weight = geoHashWeightMap.get(max_geoHash);
            }
        }

        // The copy constructor keeps callers from changing the stored fix.
        Location max_location = new Location(geoHashLocationMap.get(max_geoHash));
        PosLocation pos_location = new PosLocation(max_location, max_weight, is_motionless, max_geoHash);

        return pos_location;
    }

    /**
     * Builds three columns (west, center, east), each holding the cell itself plus two cells north
     * and two cells south, for 15 entries. Removing the first entry, which is the center object
     * itself, leaves 14.
     */
    private ArrayList<Geohash> getAdjacent(Geohash geoHash) {
        ArrayList<Geohash> middle_GeoHash = new ArrayList<>();
        ArrayList<Geohash> adjacent_GeoHash = new ArrayList<>();

        middle_GeoHash.add(geoHash);
        middle_GeoHash.add(geoHash.getWesternGeoHash());
        middle_GeoHash.add(geoHash.getEasternGeoHash());

        for (Geohash node_GeoHash : middle_GeoHash) {
            adjacent_GeoHash.add(node_GeoHash);
            adjacent_GeoHash.add(node_GeoHash.getNorthernGeoHash());
            adjacent_GeoHash.add(node_GeoHash.getNorthernGeoHash().getNorthernGeoHash());
            adjacent_GeoHash.add(node_GeoHash.getSouthernGeoHash());
            adjacent_GeoHash.add(node_GeoHash.getSouthernGeoHash().getSouthernGeoHash());
        }

        adjacent_GeoHash.remove(geoHash);

        return adjacent_GeoHash;
    }

    /**
     * Subtracts without any floor; cells that go to zero or below are removed later by
     * fixProbability.
     */
    public void decayProbability(double evidence){
        for(String key:geoHashWeightMap.keySet()) {
            geoHashWeightMap.put(key, geoHashWeightMap.get(key)-evidence);
        }
    }

    /**
     * Deletions are collected first because removing keys from a HashMap while iterating its
     * keySet would throw ConcurrentModificationException. Each pruned cell is removed from both
     * maps.
     */
    public void fixProbability() {
        ArrayList<String> waitToDelete = new ArrayList<>();

        for(String key:geoHashWeightMap.keySet()) {
            if(geoHashWeightMap.get(key) >= limitWeight) {
                geoHashWeightMap.put(key,  limitWeight);
            }
            if(geoHashWeightMap.get(key) <= 0) {
                waitToDelete.add(key);
            }
        }

        for(String key : waitToDelete) {
            geoHashLocationMap.remove(key);
            geoHashWeightMap.remove(key);
        }
    }
}
