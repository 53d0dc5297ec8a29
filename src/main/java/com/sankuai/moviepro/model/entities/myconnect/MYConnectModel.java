/*
 * Carries connection settings from the backend: whether ConnectX is on, the endpoint addresses, a
 * nested config of heartbeat, packet size and port, and the paths ConnectX applies to. It also
 * carries a Base64 signature that ConnectSignVerifier checks. The outer model and
 * MYConnectConfigModel are both Serializable and both define value equality over their fields.
 * Each hashCode is built from the same fields as its equals, so the two stay consistent. Each
 * method defers to PatchProxy when a redirect is active.
 */
package com.sankuai.moviepro.model.entities.myconnect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MYConnectModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否启用ConnectX
     */
    public boolean useConnectx;
    /**
     * 后端下发的地址列表
     */
    public List<String> endpoints;
    /**
     * 连接配置
     */
    public MYConnectConfigModel config;
    /**
     * 开启ConnectX 的path列表
     */
    public List<String> paths;
    /**
     * 签名（Base64编码）
     */
    public String sign;

    @Override
    public boolean equals(Object o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10051723)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10051723)).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            MYConnectModel that = (MYConnectModel) o;
            // sign is not compared, so two models with the same settings but different signatures
            // are equal. Objects.equals treats two nulls as equal, and list equality depends on
            // element order, so [a, b] and [b, a] differ.
            if (this.useConnectx != that.useConnectx || !Objects.equals(this.endpoints, that.endpoints) || !Objects.equals(this.config, that.config) || !Objects.equals(this.paths, that.paths)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3613990)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3613990)).intValue();
        }
        // Hashes exactly the four fields that equals compares, so equal models give equal hashes.
        // Objects.hash boxes useConnectx and accepts null entries.
        return Objects.hash(new Object[]{Boolean.valueOf(this.useConnectx), this.endpoints, this.config, this.paths});
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7493421)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7493421);
        }
        // sign is left out, so printing or logging a model never shows the signature text.
        return "MYConnectModel{useConnectx=" + this.useConnectx + ", endpoints=" + this.endpoints + ", config=" + this.config + ", paths=" + this.paths + '}';
    }

    /**
     * 定义主通道链接参数的字段
     */
    public static class MYConnectConfigModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 心跳间隔（秒）
         */
        public Long heartbeatSec;
        /**
         * 最大包大小
         */
        public Long packetSizeLimit;
        /**
         * 端口号
         */
        public Integer port;

        @Override
        public boolean equals(Object o) {
            Object[] objArr = {o};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16332262)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16332262)).booleanValue();
            } else if (this == o) {
                return true;
            } else {
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                MYConnectConfigModel that = (MYConnectConfigModel) o;
                // The boxed Long and Integer fields are compared by content with Objects.equals,
                // where null equals only null. Comparing them with == would fail for equal values
                // outside the small boxed-value cache.
                if (!Objects.equals(this.heartbeatSec, that.heartbeatSec) || !Objects.equals(this.packetSizeLimit, that.packetSizeLimit) || !Objects.equals(this.port, that.port)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14698309)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14698309)).intValue();
            }
            // Uses the same three fields as equals. A config nested in MYConnectModel therefore
            // keeps that model's hashCode consistent with its equals.
            return Objects.hash(new Object[]{this.heartbeatSec, this.packetSizeLimit, this.port});
        }

        @Override
        public String toString() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16284005)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16284005);
            }
            return "MYConnectConfigModel{heartbeatSec=" + this.heartbeatSec + ", packetSizeLimit=" + this.packetSizeLimit + ", port=" + this.port + '}';
        }
    }

}
