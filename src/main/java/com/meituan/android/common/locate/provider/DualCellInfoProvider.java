/*
 * Collects serving and neighboring cell tower data for one of two SIM slots, keeps it per slot for
 * 60 seconds, and writes it into a location request JSON. addCellInfoForLocate calls getCellInfos,
 * which calls getCells. getCells reads the cell location from the single TelephonyManager whatever
 * the index, checks it with cgiUseful, and builds a main CellInfo. Its MCC and MNC come from
 * getMccMnc, and its network type and GSM neighbors come from the DualTelephonyInfoProvider for
 * that index. The static saCacheMccMnc and lastNetworkType are shared by every instance and both
 * slots. cellChanged compares the main cells of two collected lists.
 */
package com.meituan.android.common.locate.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DualCellInfoProvider {
    public final static String TAG = "DualCellInfoProvider ";
    public TelephonyManager mTeleManager;
    /**
     * Only read back through getCgiAge in this class.
     */
    public static long mCgiAge = -1;
    /**
     * Static and shared across both slots; getCells uses it only to log a network type once when
     * it differs from the previous reading.
     */
    public static int lastNetworkType = -1;
    public Context context = null;
    /**
     * Holds the last MCC/MNC pair whose two parts were both nonzero; getMccMnc returns this same
     * array when a later lookup yields "0" for both.
     */
    public static String[] saCacheMccMnc = null;
    /**
     * List for index 0; anotherCellInfos serves every other index, and each list has its own
     * collection time below.
     */
    public List<CellInfo> cellInfos;
    public List<CellInfo> anotherCellInfos;
    public long lastCollectTime;
    public long anotherLastCollectTime;

    public DualTelephonyInfoProvider mDualTelephonyProvider;

    /**
     * If getSystemService throws, mTeleManager stays null, and getCells then ends up with a null
     * cell location through its outer catch.
     */
    public DualCellInfoProvider(Context context, DualTelephonyInfoProvider provider) {

        this.context = context;
        try {
            mTeleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            LogUtils.d(TAG + "init exception: " + e.getMessage());
        }
        cellInfos = new ArrayList<>();
        anotherCellInfos = new ArrayList<>();
        // Times are elapsedRealtime values, so a zero time still counts as fresh during the first
        // 60 seconds after boot; anotherLastCollectTime starts at its default zero as well.
        lastCollectTime = 0;
        mDualTelephonyProvider = provider;
    }


    /**
     * Index 0 selects the first SIM's list; any other value selects the second.
     */
    public List<CellInfo> getCellInfos(int index) {
        List<CellInfo> cellList = new ArrayList<>();
        try {
            cellList = getCells(index);
        } catch (Exception e) {
            LogUtils.log(getClass(), e);
        }
        // The result, an empty list after an exception, replaces the stored list for that index,
        // so the next collection can clear and refill it.
        if (index == 0) {
            cellInfos = cellList;
        } else {
            anotherCellInfos = cellList;
        }
        return cellList;
    }


    /**
     * add cell info to JSON request json
     *
     * @return judge if cell has its content, zeros do not count.
     */
    public boolean addCellInfoForLocate(JSONObject request, int index) {
        // Out-of-range indexes are clamped to 1, so -1 and 2 both read the second SIM.
        if (index > 1 || index < 0) index = 1;
        List<CellInfo> cellInfos = getCellInfos(index);
        JSONArray jsonArray = new JSONArray();
        if (cellInfos == null || cellInfos.size() == 0) {
            LogUtils.d(TAG + "no support sim" + index + "or no cellinfo scanned");
            return false;
        }

        try {
            // getCells always adds the main cell first, so element 0 supplies the home codes and
            // the language for the whole request.
            CellInfo mainCell = cellInfos.get(0);
            request.put("home_mobile_country_code", mainCell.mcc);
            request.put("home_mobile_network_code", mainCell.mnc);

            // An MCC of 460 selects zh_CN; any other value, including the fallback 999 from
            // getCells, selects en_US.
            if (mainCell.mcc == 460) {
                request.put("address_language", "zh_CN");
            } else {
                request.put("address_language", "en_US");
            }

            // radio_type stays null when the location was neither GSM nor CDMA; org.json drops a
            // key put with a null value.
            request.put("radio_type", mainCell.radio_type);
            // Entries whose identifiers are all zero are skipped, but a cell with a null
            // radio_type passes both checks and is still written.
            for (CellInfo cellInfo : cellInfos) {
                if ("cdma".equals(cellInfo.radio_type)
                        && cellInfo.sid == 0 && cellInfo.nid == 0 && cellInfo.bid == 0) {
                    LogUtils.d(TAG + "cell info cdma all zero");
                    continue;
                }
                if ("gsm".equals(cellInfo.radio_type)
                        && cellInfo.lac == 0 && cellInfo.cid == 0) {
                    LogUtils.d(TAG + "cell info gsm all zero");
                    continue;
                }
                JSONObject cell_tower = new JSONObject();
                cell_tower.put("mobile_country_code", cellInfo.mcc);
                cell_tower.put("mobile_network_code", cellInfo.mnc);
                cell_tower.put("location_area_code", cellInfo.lac);
                cell_tower.put("cell_id", cellInfo.cid);
                cell_tower.put("system_id", cellInfo.sid);
                cell_tower.put("network_id", cellInfo.nid);
                cell_tower.put("base_station_id", cellInfo.bid);
                cell_tower.put("cdma_lat", cellInfo.cdmalat);
                cell_tower.put("cdma_lon", cellInfo.cdmalon);
                cell_tower.put("signal_strength", cellInfo.rss);
                jsonArray.put(cell_tower);
            }

            // Separate keys let both SIMs be added to the same request object.
            if (index == 0) {
                request.put("cell_towers", jsonArray);
            } else {
                request.put("cell_towers2", jsonArray);
            }
        } catch (Throwable t) {
            LogUtils.d(TAG + "add cellInfo error: " + t.getMessage());
        }

        // The result depends only on the main cell, so it can be true even when every tower was
        // skipped and the array is empty.
        return hasRadioInfo(cellInfos);
    }


    private List<CellInfo> getCells(int index) {
        // Math.random is in [0,1), so this falls in (-100, -50] after truncation toward zero; for
        // example 0.5 gives -75. The value becomes the main cell's signal strength.
        int rss = (int) (-50 * Math.random() - 50);
        List<CellInfo> appCellList;
        long collectTime;
        if (index == 0) {
            appCellList = cellInfos;
            collectTime = lastCollectTime;
        } else {
            appCellList = anotherCellInfos;
            collectTime = anotherLastCollectTime;
        }

        // Each SIM index has its own collection time, so a successful collection for one index
        // makes only that index return its existing list unchanged for the next 60 seconds.
        if (SystemClock.elapsedRealtime() - collectTime < 60 * 1000L) {
            LogUtils.d(TAG + "cellid gson time not out");
            return appCellList;
        }

        // The list object is reused, so clearing it also empties any list a caller got earlier for
        // this index.
        appCellList.clear();

        CellLocation cellLocation;

        // A null provider is only logged here.
        if (mDualTelephonyProvider == null) {
            LogUtils.d(TAG + "cellid gson mDualTelephonyProvider null");
        }

        try {
            // Either fine or coarse location permission is enough to read the cell location.
            if (LocationUtils.checkPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"}) ||
                    LocationUtils.checkPermissions(context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
                try {
                    cellLocation = mTeleManager.getCellLocation();
                } catch (SecurityException e) {
                    LogUtils.d(TAG + "getCells mTeleManager.getCellLocation exception " + e.getMessage());
                    cellLocation = null;
                }
            } else {
                LogUtils.d(TAG + "can't get cellLocation, missing permissions");
                cellLocation = null;
            }
        } catch (Exception e) {
            LogUtils.d("cellLocation exception: " + e.getMessage());
            Alog.w("GearsLocator", "cellLocation exception: " + e.getMessage());
            cellLocation = null;
        }

        // An unusable location returns the now-empty list without stamping the time, so the next
        // call tries again at once.
        if (!cgiUseful(cellLocation)) {
            LogUtils.d(TAG + "cellid gson cellLocation null or invalid");
            return appCellList;
        }

        // Adding the main cell before any neighbor keeps it at position 0, which
        // addCellInfoForLocate and getCellScore rely on.
        CellInfo mainCellInfo = new CellInfo();
        appCellList.add(mainCellInfo);
        // set gson cache time
        if (index == 0) {
            lastCollectTime = SystemClock.elapsedRealtime();
        } else {
            anotherLastCollectTime = SystemClock.elapsedRealtime();
        }
        mainCellInfo.rss = rss;
        int netType = mDualTelephonyProvider.getNetworkType(index);
        if (lastNetworkType != netType) {
            lastNetworkType = netType;
            LogUtils.d(TAG + "cellid gson cellLocation mTeleManager.getNetworkType() " + netType);
        }
        // If the MCC or MNC cannot be parsed, the MCC becomes 999 and the MNC becomes 0 for GPRS
        // or EDGE, otherwise 1.
        try {
            String[] strMccMnc = getMccMnc(index);
            mainCellInfo.mcc = Integer.parseInt(strMccMnc[0]);
            mainCellInfo.mnc = Integer.parseInt(strMccMnc[1]);
        } catch (Exception ignore) {
            mainCellInfo.mcc = 999;
            int netTyp = mDualTelephonyProvider.getNetworkType(index);
            if ((netTyp == TelephonyManager.NETWORK_TYPE_GPRS) ||
                    (netTyp == TelephonyManager.NETWORK_TYPE_EDGE)) {
                mainCellInfo.mnc = 0;
            } else {
                mainCellInfo.mnc = 1;
            }
        }
        LogUtils.d(TAG + "cell mcc :" + mainCellInfo.mcc + " mnc:" + mainCellInfo.mnc);

        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation oGmsLoc = (GsmCellLocation) cellLocation;
            mainCellInfo.cid = oGmsLoc.getCid();
            mainCellInfo.lac = oGmsLoc.getLac();
            mainCellInfo.radio_type = "gsm";

            // Neighbors are read only when the network type is not 4, and only valid ones are
            // kept.
            if (netType != 4) {
                List<NeighboringCellInfo> neighboringCellInfos = mDualTelephonyProvider
                        .getNeighboringCellInfo(index);
                if (neighboringCellInfos != null && neighboringCellInfos.size() != 0) {
                    // 取到邻区信息
                    for (NeighboringCellInfo neighboringCellInfo : neighboringCellInfos) {
                        // Checking for a valid Neighbor CellInfo
                        if (cgiUseful(neighboringCellInfo)) {
                            CellInfo CellInfo = new CellInfo();
                            // Neighbors inherit the main cell's MCC and MNC, since
                            // NeighboringCellInfo carries neither.
                            CellInfo.mcc = mainCellInfo.mcc;
                            CellInfo.mnc = mainCellInfo.mnc;
                            CellInfo.cid = neighboringCellInfo.getCid();
                            CellInfo.lac = neighboringCellInfo.getLac();
                            // Converts the reported value linearly, so 10 becomes 10 * 2 - 113 =
                            // -93.
                            CellInfo.rss = neighboringCellInfo.getRssi() * 2 - 113;
                            CellInfo.radio_type = "gsm";
                            appCellList.add(CellInfo);
                        }
                    }

                }
            }
        } else if (cellLocation instanceof CdmaCellLocation) {
            // The CDMA branch collects no neighbors; it stores base station coordinates in the
            // main cell instead.
            CdmaCellLocation oCdma = (CdmaCellLocation) cellLocation;
            mainCellInfo.sid = oCdma.getSystemId();
            mainCellInfo.nid = oCdma.getNetworkId();
            mainCellInfo.bid = oCdma.getBaseStationId();
            mainCellInfo.cdmalat = oCdma.getBaseStationLatitude();
            mainCellInfo.cdmalon = oCdma.getBaseStationLongitude();
            mainCellInfo.radio_type = "cdma";

            LogUtils.d(TAG + "cdmaCell sid:" + mainCellInfo.sid + " nid:" + mainCellInfo.nid + " bid:" + mainCellInfo.bid);
        }

        return appCellList;
    }


    /**
     * Returns the MCC and MNC as strings, with "0" standing for a part that could not be read. The
     * operator string is fetched from the dual provider for the index, but only when mTeleManager
     * is non-null.
     */
    public String[] getMccMnc(int index) {
        String networkOperatorString = null;
        if (null != mTeleManager) {
            networkOperatorString = mDualTelephonyProvider.getNetworkOperator(index);
        }
        String[] sMccMnc = {"0", "0"};

        boolean fMncRight = true;
        if (TextUtils.isEmpty(networkOperatorString)) {
            fMncRight = false;
            LogUtils.d(TAG + "Network Operator String is null or empty");
        } else if (!TextUtils.isDigitsOnly(networkOperatorString)) {// 检查是否数字
            fMncRight = false;
            LogUtils.d(TAG + "Network Operator is illegal,str: " + networkOperatorString);
        } else if (networkOperatorString.length() <= 4) {
            fMncRight = false;
            LogUtils.d(TAG + "Length of network operator is less than 4,str: " + networkOperatorString);
        }

        if (fMncRight) {
            // The first three digits form the MCC; for "31026" this gives "310".
            sMccMnc[0] = networkOperatorString.substring(0, 3);// mcc

            // The input was already checked to be all digits, so this scan runs to the end and the
            // MNC becomes the rest of the string, "26" in the example.
            char aChars[] = networkOperatorString.substring(3).toCharArray();
            int iFirstNotDigit = 0;
            for (; iFirstNotDigit < aChars.length; iFirstNotDigit++) {
                if (!Character.isDigit(aChars[iFirstNotDigit])) {
                    break;
                }
            }

            sMccMnc[1] = networkOperatorString.substring(3, 3 + iFirstNotDigit);
        }

        int iMcc = 0;
        try {
            iMcc = Integer.parseInt(sMccMnc[0]);
        } catch (Exception ignore) {
        }

        // An MCC such as "000" parses to 0 and is normalized to "0", so the cache test below
        // treats it as missing.
        if (iMcc == 0) {
            sMccMnc[0] = "0";
        }

        if (!sMccMnc[0].equals("0") && !sMccMnc[1].equals("0")) {// 赋值缓存
            saCacheMccMnc = sMccMnc;
        } else if (sMccMnc[0].equals("0") && sMccMnc[1].equals("0") && saCacheMccMnc != null) {
            sMccMnc = saCacheMccMnc;
            LogUtils.d(TAG + "Failed to obtain mcc and mnc,the cache value would be used");
        }

        return sMccMnc;

    }

    @SuppressLint("MissingPermission")
    public boolean hasRadioInfo() {
        CellLocation cellLocation;
        try {
            if (LocationUtils.checkPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"}) ||
                    LocationUtils.checkPermissions(context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
                cellLocation = mTeleManager.getCellLocation();
            } else {
                LogUtils.d(TAG + "can't get cellLocation, missing permissions");
                cellLocation = null;
            }
        } catch (Exception e) {
            LogUtils.log(getClass(), e);
            cellLocation = null;
            Alog.w("GearsLocator", "cellLocation exception: " + e.getMessage());
        }
        return cgiUseful(cellLocation);
    }

    /**
     * Rebuilds a CellLocation from the stored main cell so that cached data is judged by the same
     * cgiUseful rules as a live reading.
     */
    public boolean hasRadioInfo(List<CellInfo> cellInfos) {
        if (cellInfos == null || cellInfos.size() == 0) {
            return false;
        }

        CellLocation cellLocation;
        try {
            cellLocation = null;
            if (cellInfos != null && cellInfos.size() != 0) {
                CellInfo mainCell = cellInfos.get(0);
                if (mainCell == null) {
                    return false;
                }
                if ("gsm".equals(mainCell.radio_type)) {
                    cellLocation = new GsmCellLocation();
                    ((GsmCellLocation) cellLocation).setLacAndCid((int)mainCell.lac, (int) mainCell.cid);
                } else if ("cdma".equals(mainCell.radio_type)) {
                    // Latitude and longitude are passed as 0 because the CDMA validity check
                    // ignores them.
                    cellLocation = new CdmaCellLocation();
                    ((CdmaCellLocation) cellLocation).setCellLocationData(
                            (int) mainCell.bid, // BaseStationId
                            0, // BaseStationLatitude
                            0, // BaseStationLongitude
                            (int) mainCell.sid, // SystemId
                            (int) mainCell.nid); // NetworkId
                }
            }

            // A main cell with a radio_type that is neither gsm nor cdma ends up here and counts
            // as having no radio info.
            if (cellLocation == null) {
                LogUtils.d(TAG + "cellLocation is null");
                return false;
            }
        } catch (Exception e) {
            LogUtils.d(TAG + "get cellLocation exception: " + e.getMessage());
            return false;
        }

        return cgiUseful(cellLocation);
    }


    /**
     * Scores 10 when the lac, cid, bid, nid and sid of both main cells all match, and 0 otherwise.
     * A null list or main cell scores 0 for GSM and 10 for other networks.
     */
    private static int getCellScore(List<CellInfo> curr, List<CellInfo> last, boolean fNET_TYPE_GSM) {
        int cellScore = 0;
        if (curr == null || last == null) {
            LogUtils.d(TAG + "list of curr and last are null");
            return fNET_TYPE_GSM ? 0 : 10;
        }

        CellInfo mCurMCellInfo = curr.get(0);// main cell
        CellInfo mVMCellInfo = last.get(0);// main cell

        if (mCurMCellInfo == null || mVMCellInfo == null) {
            LogUtils.d(TAG + "main cell of curr and last are null");
            return fNET_TYPE_GSM ? 0 : 10;
        }

        if (mCurMCellInfo.lac == mVMCellInfo.lac && mCurMCellInfo.cid == mVMCellInfo.cid &&
                mCurMCellInfo.bid == mVMCellInfo.bid && mCurMCellInfo.nid == mVMCellInfo.nid &&
                mCurMCellInfo.sid == mVMCellInfo.sid) {

            cellScore = 10;
        }
        return cellScore;

    }

    /**
     * With a threshold of 6 and scores of only 0 or 10, a null list counts as changed on GSM and
     * as unchanged elsewhere.
     */
    public static  boolean cellChanged(List<CellInfo> curr, List<CellInfo> last, boolean fNET_TYPE_GSM) {
        int cellScore = getCellScore(curr, last, fNET_TYPE_GSM);
        // 如果新旧基站相同，则分数为10
        if (cellScore >= 6) {
            return false;
        }
        return true;
    }


    public long getCgiAge() {
        return mCgiAge;
    }

    // 判断基站信息是否有效
    private boolean cgiUseful(CellLocation cellLocation) {
        // A null location stays invalid. Any non-null location starts out valid, so location type
        // codes other than 1 and 2 are accepted.
        boolean isValidLocation = false;
        if (cellLocation != null) {
            isValidLocation = true;
            // The type code comes from LocationUtils.getCellLocT; code 1 is handled as GSM and
            // code 2 as CDMA.
            int locType = LocationUtils.getCellLocT(cellLocation, context);
            switch (locType) {
                case 1: // 跟据Lac和cid值来处理
                    GsmCellLocation oGmsLoc = (GsmCellLocation) cellLocation;
                    // Valid only when lac is in 1..65535 and cid is neither -1, 0 nor 65535 and is
                    // below 268435455; for example, a lac of 0 rejects the location.
                    if ((oGmsLoc.getLac() != -1) && (oGmsLoc.getLac() != 0)
                            && (oGmsLoc.getLac() <= 65535) && (oGmsLoc.getCid() != -1)
                            && (oGmsLoc.getCid() != 0) && (oGmsLoc.getCid() != 65535)
                            && (oGmsLoc.getCid() < 268435455)) {
                        isValidLocation = true;
                    } else {
                        isValidLocation = false;
                    }
                    // These cid values are only logged; they do not change the validity decision
                    // above.
                    switch (oGmsLoc.getCid()) {
                        case 8:
                        case 10:
                        case 33:
                            LogUtils.d("DualCellInfoProvider cgi|fake");
                            break;
                    }
                    break;
                case 2: // 跟据SystemId;NetworkId; BaseStationId值来处理
                    CdmaCellLocation oCdma = (CdmaCellLocation) cellLocation;
                    try {
                        LogUtils.d(TAG + "oCdma.getSystemId(): " + oCdma.getSystemId()
                                + " oCdma.getNetworkId() " + oCdma.getNetworkId()
                                + " oCdma.getBaseStationId() " + oCdma.getBaseStationId());
                        // Requires a positive system id and nonnegative network and base station
                        // ids; a system id of 0 makes the location invalid.
                        if ((oCdma.getSystemId() <= 0) || (oCdma.getNetworkId() < 0) || (oCdma.getBaseStationId() < 0)) {
                            isValidLocation = false;
                        } else {
                            isValidLocation = true;
                        }
                    } catch (Exception e) {
                        LogUtils.d("DualCellInfoProvider " + e.getMessage());
                        // An exception while reading the CDMA ids counts the location as valid.
                        isValidLocation = true;
                    }
                    break;
                default:
                    LogUtils.d(TAG + "cgiUseful into default: " + locType);
                    break;
            }
        }

        return isValidLocation;
    }

    /**
     * Applies the same lac and cid bounds as the GSM case above to a neighbor cell, without any
     * location type lookup.
     */
    public boolean cgiUseful(NeighboringCellInfo neighboringCellInfo) {
        boolean isValidLocation = false;
        if (neighboringCellInfo != null) {
            if ((neighboringCellInfo.getLac() != -1) && (neighboringCellInfo.getLac() != 0)
                    && (neighboringCellInfo.getLac() <= 65535) && (neighboringCellInfo.getCid() != -1)
                    && (neighboringCellInfo.getCid() != 0) && (neighboringCellInfo.getCid() != 65535)
                    && (neighboringCellInfo.getCid() < 268435455)) {
                isValidLocation = true;
            }
        }
        return isValidLocation;
    }

}
