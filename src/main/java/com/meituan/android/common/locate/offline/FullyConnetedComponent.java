/*
 * Builds a position estimate from several reported points by grouping mutually compatible ones.
 * Each addPoint call parses one "|"-separated record into a Gps, appends it to lstAtomicCluster
 * and marks edges in AdjTable to every earlier point it is compatible with. doGetPos then runs
 * getComponents, which greedily splits the points into cliques stored in lstFcc. It builds and
 * sorts one Cluster per clique and turns the first cluster's center into a Location. AdjTable,
 * lstAtomicCluster and lstFcc are shared and are changed in place, so points must be added before
 * doGetPos is called.
 */
package com.meituan.android.common.locate.offline;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.util.LocationUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 基于邻接矩阵求全连通分量的一种算法
 * <p>
 * 邻接矩阵中值为1表示两点之间有边（兼容），
 * 被归入某个全连通分量后，对应的边置为-1。
 */

public class FullyConnetedComponent {

    /**
     * addPoint scales the record's scale value by 0.6 for points of this type.
     */
    public static final int CGI_TYPE_NB = 2;

    // 寻找联通支，所有Compatible的点
    public int MAX_FCC_SIZE = 512;
    public ArrayList<Gps> lstAtomicCluster = new ArrayList<>();
    public short[][] AdjTable = new short[MAX_FCC_SIZE][MAX_FCC_SIZE];

    public ArrayList<ArrayList<Integer>> lstFcc = new ArrayList<>();

    /**
     * @return the lstFcc
     */
    public ArrayList<ArrayList<Integer>> getLstFcc() {
        return lstFcc;
    }

    /**
     * @param adjTable the AdjTable to set
     */
    public void setAdjTable(short[][] adjTable) {
        this.AdjTable = adjTable;
    }

    /**
     * @return the AdjTable
     */
    public short[][] getAdjTable() {
        return AdjTable;
    }

    /**
     * Separate from lstAtomicCluster; getComponents and doGetPos never read this list.
     */
    public ArrayList<Gps> atomicCluster = new ArrayList<>();

    public ArrayList<Gps> getAtomicCluster() {
        return atomicCluster;
    }

    public void setAtomicCluster(ArrayList<Gps> atomicClus) {
        this.atomicCluster = atomicClus;
    }


    /**
     * 从边(a, b)出发，贪心地构造一个全连通分量并加入lstFcc
     *
     * @param a 起点为数组的某一行
     * @param b 终点为数组的某一列
     */
    private void getOneComponent(int a, int b) {

        ArrayList<Integer> Fcc_member = new ArrayList<>();
        // 当前Fcc连通分量，添加a和b两个下标（点）
        Fcc_member.add(a);
        Fcc_member.add(b);
        AdjTable[a][b] = -1;
        AdjTable[b][a] = -1;

        // 与a，b节点都相连的点，作为候选点
        ArrayList<Integer> Moveables = new ArrayList<>();

        // 候选点需同时与a和b有边（值不为0）
        for (int i = 0; i < lstAtomicCluster.size(); ++i) {
            // The diagonal is never set, so it stays 0 and keeps a and b out of the candidates; -1
            // entries also pass, so points already placed in another component can join this one.
            if (AdjTable[a][i] != 0 && AdjTable[b][i] != 0) {
                Moveables.add(i);
            }
        }

        // 逐个取出候选点加入当前Fcc，并移除与其不相连的其余候选点
        while (!Moveables.isEmpty()) {

            // 先取Moveable中的第一个候选点下标k1
            int k1 = Moveables.get(0);
            // Example: 0, 1 and 2 are all linked and 3 is linked only to 0 and 1; from (0,1) the
            // candidates are [2,3], 2 is taken, 3 is dropped because AdjTable[2][3] is 0, and the
            // result is [0,1,2].
            Moveables.remove(0);

            // 候选点与Fcc中的点的连接全部置为-1（已访问）
            for (Integer i : Fcc_member) {
                AdjTable[k1][i] = -1;
                AdjTable[i][k1] = -1;
            }
            // 加入节点到该Fcc中，成为Fcc中的元素
            Fcc_member.add(k1);
            // 对Moveable中剩余元素逐一检查是否与k1连接
            int k2 = 0;
            while (k2 < Moveables.size()) {
                int b1 = Moveables.get(k2);
                // A remaining candidate must also be linked to k1, so every member stays joined to
                // every other member.
                if (AdjTable[k1][b1] == 0) {
                    // 移除，k2位置不变，继续判断
                    Moveables.remove(k2);
                } else {
                    // b1与k1连接，保留并检查下一个
                    k2++;
                }
            }//end while

        }//end while
        // 添加该联通支
        lstFcc.add(Fcc_member);
    }

    public void getComponents() throws Exception {

        for (int i = 0; i < lstAtomicCluster.size(); i++) {
            // 逐个检索邻接矩阵 i行j列找值为1
            for (int j = 0; j < lstAtomicCluster.size(); j++) {
                // getOneComponent turns the edge (i,j) into -1, along with every edge inside the
                // new clique, so the same edge cannot start a second component.
                if (AdjTable[i][j] > 0) {
                    //如果遇到初始邻接关系，便进行一次调用
                    getOneComponent(i, j);
                }
            }
        }

        // 没有任何-1值的行对应孤立点，单独成为一个连通支
        for (int i = 0; i < lstAtomicCluster.size(); i++) {
            boolean isInOneComponent = true;
            for (int j = 0; j < lstAtomicCluster.size(); j++) {

                // 如果存在了一个为1的值，说明没遍历到就出错了
                if (AdjTable[i][j] > 0) {

                    throw new Exception("Non-Visited Edge");

                } else if (AdjTable[i][j] < 0) {
                    // 如果是遍历过的值，是-1，那么该行已经属于某个连通分支，不加入新连通分支中
                    isInOneComponent = false;
                    break;
                }
            }//for j

            // A row with no nonzero entry is a point with no compatible neighbour; it becomes a
            // one-point component.
            if (isInOneComponent) {
                // 单独连通支
                ArrayList<Integer> Fcc_member = new ArrayList<>();
                Fcc_member.add(i);
                lstFcc.add(Fcc_member);
            }

        }//for i

        return;
    }


    @SuppressLint("PrimitiveParseDetector")
    public Location doGetPos() throws Exception {
        //step 0 getComponents
        getComponents();
        //step 1 将每个连通支聚合成簇
        ArrayList<Cluster> clusters = new ArrayList<>();
        for (ArrayList<Integer> lstIDs : getLstFcc()) {
            Cluster clusUnit = new Cluster();
            for (Integer idx : lstIDs) {
                Gps pos = lstAtomicCluster.get(idx);
                clusUnit.addPos(pos);
            }
            clusUnit.endJoin();
            clusters.add(clusUnit);
        }
        ArrayList<Gps> ret = new ArrayList<>();
        if (clusters.isEmpty()) {
            // Reached only when lstFcc is empty, that is when no points were added.
            return null;
        } else {
            // 排序簇
            Collections.sort(clusters);

            // Up to 100 centers are collected, but only the first, the one from the top cluster
            // after sorting, is used below.
            for (int i = 0; i < clusters.size() && ret.size() < 100; ++i) {
                Gps cpos = clusters.get(i).getCenter();
                ret.add(cpos);
            }

            Location location = null;

            if (ret != null && !ret.isEmpty()) {
                // Rounds half-up to 6 decimal places, for example 31.2304567 becomes 31.230457.
                BigDecimal lat = new BigDecimal(ret.get(0).getLat()).setScale(6, RoundingMode.HALF_UP);
                BigDecimal lon = new BigDecimal(ret.get(0).getLon()).setScale(6, RoundingMode.HALF_UP);
                location = new Location("gears");
                location.setLatitude(lat.doubleValue());
                location.setLongitude(lon.doubleValue());
                location.setAccuracy(Math.round(ret.get(0).getAccuracy()));
                // The "from"="offline" flag is attached only when the location has no extras yet.
                if (null == location.getExtras()) {
                    Bundle extras = new Bundle();
                    //附加一个标记位，标识返回的是离线定位结果
                    extras.putString("from", "offline");
                    location.setExtras(extras);
                }
                // If the rounded coordinates fail this check, the method returns null.
                if (!LocationUtils.isValidLatLon(location)) {
                    location = null;
                }
            } else {
                return null;
            }
            return location;
        }

    }

    @SuppressLint("PrimitiveParseDetector")
    public void addPoint(int cgitype, String neighbours, int precision) {

        if (TextUtils.isEmpty(neighbours))
            return;
        int startIndex = lstAtomicCluster.size();

        String data[] = neighbours.split("\\|");
        // Needs at least four fields; with fewer, indexing throws ArrayIndexOutOfBoundsException,
        // and a non-numeric field throws NumberFormatException. For example, a scale of 100 on a
        // type-2 point becomes 60.
        double scale = Double.valueOf(data[3]);
        scale = cgitype == CGI_TYPE_NB ? scale * 0.6 : scale;
        // The fractional part of the radius is dropped, so 35.9 becomes 35.
        int radius = (int) Double.valueOf(data[2]).doubleValue();

        Gps apos = new Gps(Double.valueOf(data[0]), Double.valueOf(data[1]), radius, scale, System.currentTimeMillis(), precision, cgitype);
        // Once MAX_FCC_SIZE points are stored, the new point is not added, the loop below runs
        // over an empty range, and no edges are set.
        if (lstAtomicCluster.size() < MAX_FCC_SIZE)
            lstAtomicCluster.add(apos);

        // 新加入的点与已有点两两检查是否兼容，兼容则连边
        for (int i = 0; i < startIndex; ++i) {
            for (int j = startIndex; j < lstAtomicCluster.size(); ++j) {
                if (lstAtomicCluster.get(i).isCompatible(lstAtomicCluster.get(j))) {
                    AdjTable[i][j] = 1;
                    AdjTable[j][i] = 1;
                }
            }
        }
    }

    private HashMap<String, String> getMacKeyValueMap(String mac) {
        HashMap<String, String> macKeyValueMap = null;
        do {
            if (TextUtils.isEmpty(mac))
                break;

            macKeyValueMap = new HashMap<>();

            // Example: "a=1&b&=2&c=3=4&d=" yields only {a=1}. "b" and "d=" split into one part,
            // "=2" has an empty key, and "c=3=4" has three parts.
            String macKeyValues[] = mac.split("&");
            for (String macKeyValue : macKeyValues) {
                if (macKeyValue.split("=").length == 2 && !TextUtils.isEmpty(macKeyValue.split("=")[0])) {
                    // A repeated key keeps the value from its last valid pair.
                    macKeyValueMap.put(macKeyValue.split("=")[0], macKeyValue.split("=")[1]);
                }
            }
            // Returns null rather than an empty map, both for empty input and when no pair is
            // valid.
            if (macKeyValueMap.isEmpty())
                macKeyValueMap = null;

        } while (false);

        return macKeyValueMap;
    }
}
