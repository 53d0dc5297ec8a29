/*
 * Compares city locations by type, then by id when both have one, or else by a distance of at most
 * 100 metres. removeDuplicates uses that test to shrink a list in place, keeping the first entry
 * of each match. filterVisible returns a new list of the entries that pass two checks on each
 * city.
 */
package com.sankuai.moviepro.views.fragments.cinema.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSameLocation(@NonNull CityLocation first, @NonNull CityLocation second){
        // When PatchProxy reports a patch for this method, the dispatched result is returned
        // instead of running the body.
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 11719734)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 11719734);
        }
        // A type mismatch decides the result even when the coordinates coincide.
        if(first.type != second.type){
            return false;
        }

        if((first.id == null && second.id != null) || (first.id != null && second.id == null)){
            return false;
        }

        // With both ids present, id equality alone decides and the coordinates are ignored.
        if(first.id != null & second.id != null){
            return first.id.equals(second.id);
        } else {
            // 没有key时，使用Geo距离不超过100米认为是同一地址。
            float[] distanceResult = new float[3];
            Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, distanceResult);
            // distanceResult[0] holds the distance in metres, so points 80 m apart match and
            // points 150 m apart do not.
            return distanceResult[0] <= 100;
        }
    }

    public static void removeDuplicates(List<CityLocation> list){
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, 5903580)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, 5903580);
            return;
        }
        if(ListUtils.isEmpty(list)){
            return;
        }

        List<CityLocation> newList = new ArrayList<>();
        for(CityLocation city: list){
            if(newList.size() == 0){
                newList.add(city);
            } else {
                boolean exists = false;
                Iterator<CityLocation> iterator = newList.iterator();
                while(iterator.hasNext()){
                    // Each city is checked only against entries already kept; with A–B and B–C 90
                    // m apart but A–C 180 m, B is dropped and C kept.
                    if(CityListUtils.isSameLocation(city, iterator.next())){
                        exists = true;
                        break;
                    }
                }
                if(!exists){
                    newList.add(city);
                }
            }
        }

        // Refilling the same list lets callers see the result, so the list must be modifiable.
        list.clear();
        list.addAll(newList);
    }

    public static List<CityLocation> filterVisible(List<CityLocation> rawList){
        if (PatchProxy.isSupport(new Object[]{rawList}, null, changeQuickRedirect, 7442470)) {
            return (List<CityLocation>)PatchProxy.accessDispatch(new Object[]{rawList}, null, changeQuickRedirect, 7442470);
        }
        if(ListUtils.isEmpty(rawList)){
            // A null or empty input comes back as the same reference; any other input yields a
            // fresh list.
            return rawList;
        }

        List<CityLocation> visibleList = new ArrayList<>();
        for(CityLocation city: rawList){
            if(!city.hasNoCityId()  && !city.isEmpty()){
                visibleList.add(city);
            }
        }

        return visibleList;
    }
}
