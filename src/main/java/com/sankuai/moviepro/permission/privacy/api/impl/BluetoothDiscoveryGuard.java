/*
 * Gates Bluetooth classic discovery and LE scans behind runtime permission checks, returning false
 * instead of starting a scan when the adapter is null or a permission is missing. All three
 * methods run the same sequence: a hotfix dispatch hook, a null check, fine location, then a
 * version-dependent Bluetooth permission, and only then the adapter call, whose own boolean is
 * returned. Callers use the shared INSTANCE, and the class keeps no per-instance state.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import java.util.UUID;

public class BluetoothDiscoveryGuard {

    /**
     * Shared instance; the methods read no instance fields, so one object serves all callers.
     */
    public static final BluetoothDiscoveryGuard INSTANCE = new BluetoothDiscoveryGuard();

    /**
     * 蓝牙设备搜索也是获取精准地理位置的一种手段，也需要在权限未保证的情况下进行防护
     * 在Android 11以下，拥有精准地理位置和蓝牙管理权限，才允许可以进行设备搜索
     * 在Android 12及以上，拥有精准地理位置和蓝牙扫描权限，才允许可以进行设备搜索
     */
    @SuppressLint("MissingPermission")
    public boolean startDiscoveryIfPermitted(@Nullable BluetoothAdapter adapter) {
        // When a patch is registered in changeQuickRedirect for this method, PatchProxy runs it
        // with the same arguments and its result replaces everything below.
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, 5432375)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, 5432375);
        }
        if (adapter == null) {
            return false;
        }
        if (PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Below API 30, BLUETOOTH_ADMIN is also required, and from API 31 on, BLUETOOTH_SCAN
            // is required; on API 30 itself neither condition applies, so fine location alone lets
            // discovery start.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_ADMIN)) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_SCAN)) {
                return false;
            }
            // Returns the adapter's own result, so to the caller a false here looks the same as a
            // denied permission above.
            return adapter.startDiscovery();
        } else {
            return false;
        }
    }


    /**
     * 拥有精准地理位置权限及对应系统版本所需的蓝牙权限时，才允许进行LeScan
     */

    @SuppressLint("MissingPermission")
    public boolean startLeScanIfPermitted(@Nullable BluetoothAdapter adapter, BluetoothAdapter.LeScanCallback callback) {
        if (PatchProxy.isSupport(new Object[]{adapter, callback}, this, changeQuickRedirect, 2227655)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{adapter, callback}, this, changeQuickRedirect, 2227655);
        }
        if (adapter == null) {
            return false;
        }
        if (PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_ADMIN)) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_SCAN)) {
                return false;
            }
            // Same gate as discovery; the callback is handed to the adapter unchanged, without a
            // null check.
            return adapter.startLeScan(callback);
        } else {
            return false;
        }
    }

    /**
     * 和无筛选的一样的防护条件
     */
    @SuppressLint("MissingPermission")
    public boolean startLeScanFilteredIfPermitted(BluetoothAdapter adapter, UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        if (PatchProxy.isSupport(new Object[]{adapter, serviceUuids, callback}, this, changeQuickRedirect, 3970854)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{adapter, serviceUuids, callback}, this, changeQuickRedirect, 3970854);
        }
        // Unlike the other two methods, adapter carries no Nullable annotation, but a null adapter
        // is still answered with false.
        if (adapter == null) {
            return false;
        }
        if (PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_ADMIN)) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !PrivacyApiHelper.hasPermissions(Manifest.permission.BLUETOOTH_SCAN)) {
                return false;
            }
            return adapter.startLeScan(serviceUuids, callback);
        } else {
            return false;
        }
    }


    /**
     * Hook field consulted by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
