/*
 * Holds constants and builds the callbacks handed to the fingerprint library: a cipher, an info
 * provider, an environment checker and an ID callback. MTGInterfaces keeps the constructor's
 * Context, which the UUID lookup and accessibility check use later. Each checker method queries a
 * detection processor, EnvCheck or MTGuard when called, so its answer reflects state at call time.
 * The ID callback writes an accepted ID into MTGuard.mDfpID.
 */
package com.meituan.android.common.utils.mtguard

import android.content.Context
import com.meituan.android.common.dfingerprint.DFPIdCallBack
import com.meituan.android.common.dfingerprint.DFPInfoProvider
import com.meituan.android.common.dfingerprint.collection.utils.AccessibilityUtils
import com.meituan.android.common.dfingerprint.interfaces.IAdditionalEnvCheck
import com.meituan.android.common.dfingerprint.interfaces.ICypher
import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor
import com.meituan.android.common.mtguard.MTGuard
import com.meituan.android.common.mtguard.wtscore.plugin.detection.Env
import com.meituan.android.common.mtguard.wtscore.plugin.detection.EnvCheck
import com.meituan.android.common.pmsprotector.PMSProtector
import com.meituan.android.common.proxydetection.ProxyDetectionProcessor
import com.meituan.android.common.rootdetection.RootDetectionProcessor
import com.meituan.android.common.runtimestatus.RuntimeDetectProcessor
import com.meituan.uuid.GetUUID

object MTGConfigs {
    const val KEY_LAST_ADD_PDD = "pdd_lat"
    const val MTG_CONFIG = "sec_mtg_settings"
    const val MTGURD = "MTGuard"
    const val PDD_KEY = "pdd"
    const val PDD_TIME_GAP = 604800000
    /**
     * Version string reused by the info provider for several fields.
     */
    const val mtgVN = "3.2.4.4"

    class MTGInterfaces constructor(context: Context) {
        //指纹数据加解密
        val dfpCypher: ICypher? = object : ICypher {
            // Uses the bytes of a fixed literal as key with MTGuard.encryptAES; decrypt below
            // builds the same key, so data encrypted here can be decrypted there.
            override fun encrypt(data: ByteArray): ByteArray? {
                val key = "aesKey".toByteArray()
                return MTGuard.encryptAES(data, key, "AES")
            }

            override fun decrypt(data: ByteArray): ByteArray? {
                val key = "aesKey".toByteArray()
                return MTGuard.decryptAES(data, key, "AES")
            }
        }

        //指纹基础信息提供
        val dfpInfoProvider: DFPInfoProvider? = object : DFPInfoProvider {
            // Magic number, push token and dpid all return mtgVN, while channel and source both
            // return MTGURD.
            override fun getMagicNumber(): String? {
                return mtgVN
            }

            override fun getPushToken(): String? {
                return mtgVN
            }

            override fun getChannel(): String? {
                return MTGURD
            }

            // Uses the captured constructor context, and unlike the other provider methods it is
            // declared non-null.
            override fun getUUID(): String {
                return GetUUID.getInstance().getUUID(context)
            }

            override fun source(): String? {
                return MTGURD
            }

            override fun business(): String? {
                return "bus"
            }

            override fun optional(): String? {
                return null
            }

            override fun dpid(): String? {
                return mtgVN
            }

        }

        //算法检测核对项
        val additionalEnvChecker: IAdditionalEnvCheck? = object : IAdditionalEnvCheck {
            override fun isProxy(): Boolean {
                return ProxyDetectionProcessor.getIsProxy()
            }

            override fun rom(): Boolean {
                // getIsUnsafe returns a bit set and each check tests one bit; for example a value
                // of 0x14 makes rom and loader true but hook and sig false.
                return RuntimeDetectProcessor.getIsUnsafe() and 0x4 > 0
            }

            override fun debug(): Boolean {
                // Always reports no debugging, whatever the device state.
                return false
            }

            override fun loader(): Boolean {
                return RuntimeDetectProcessor.getIsUnsafe() and 0x10 > 0
            }

            override fun hook(): Boolean {
                return RuntimeDetectProcessor.getIsUnsafe() and 0x8 > 0
            }

            override fun sandbox(): Boolean {
                // Any non-zero result from EnvCheck for VIRTUAL_APP counts as a sandbox.
                return EnvCheck.checkEnv(Env.VIRTUAL_APP) != 0
            }

            override fun sig(): Boolean {
                return RuntimeDetectProcessor.getIsUnsafe() and 0x1 > 0
            }

            override fun pms(): Boolean {
                // Only positive pmsinfo values give true; zero and negative values give false.
                return PMSProtector.pmsinfo > 0
            }

            override fun emu(): Boolean {
                return EmulatorDetectionProcessor.getIsEmulator() > 0
            }

            override fun uiAutomatorCounts(): Int {
                return MTGuard.uiAutomatorClickCount()
            }

            override fun accInfos(): String? {
                // Falls back to the string unknown when MTGuard returns null, so this method never
                // returns null.
                return MTGuard.getAccessibilityInfos() ?: "unknown"
            }

            override fun accStatus(): Boolean {
                return AccessibilityUtils.isAccessibilityEnable(context)
            }

            override fun hasMal(): Int {
                // Passes the raw integer from RootDetectionProcessor through without turning it
                // into a boolean.
                return RootDetectionProcessor.getHasMalWare()
            }

            override fun root(): Boolean {
                return MTGuard.isrootDetect()
            }

        }

        //算法id更新回调
        val dfpIdCallback: DFPIdCallBack? = object : DFPIdCallBack {
            // isNewDPID is compared against the current millisecond time: once now is past it the
            // ID is dropped, so a value one hour ahead of now stores dfp.
            override fun onSuccess(dfp: String, isNewDPID: Long, msg: String) {
                if (System.currentTimeMillis() > isNewDPID) {
                    return
                }
                MTGuard.mDfpID = dfp
            }

            // Failures are ignored, leaving any earlier MTGuard.mDfpID as it was.
            override fun onFailed(code: Int, msg: String) {
            }
        }
    }
}
