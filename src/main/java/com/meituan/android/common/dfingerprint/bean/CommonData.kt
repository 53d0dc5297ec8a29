/*
 * Holds a flat record of string entries that Gson writes and reads under the JSON keys named by
 * each @SerializedName, and every entry starts as the empty string. Each setter and the init block
 * first ask PatchProxy whether the redirect in the shared companion field changeQuickRedirect
 * claims that member's id string. If it does, the call goes to accessDispatch and the ordinary
 * body is skipped; otherwise the value is stored. Getters are the default ones and run no check.
 * Gson reads and writes the backing fields directly, so these setter checks never run while
 * serializing or parsing.
 */
package com.meituan.android.common.dfingerprint.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Gson serializes a fresh instance with every key present and an empty value, e.g.
 * {"androidApp10":"","androidAppCnt":"",...}, because it omits only nulls and no field here starts
 * null. Parsing {"brand":"x"} runs the no-arg constructor first, so brand becomes "x" and every
 * other field keeps "". A JSON null is written into the field reflectively, so that field holds
 * null despite its non-null type. Gson needs each serialized key in the class to be distinct, so a
 * new property that repeats a key used below makes Gson throw when it first builds the adapter for
 * CommonData.
 */
class CommonData {

    /**
     * Every property here has the same shape: a public String var whose backing field starts at
     * "", a custom setter guarded by the patch check, and the default getter. The parameter type
     * is non-null String, so Kotlin adds a parameter null check to this public setter. A Java
     * caller that passes null therefore fails before isSupport is reached.
     */
    @SerializedName("androidApp10") var androidApp10: String = ""
        set(value) {

            // isSupport receives a one-element argument array holding the new value, this
            // instance, the shared redirect, a false flag, this setter's own id string, and the
            // same long constant that every check in the class passes. The id is what lets a patch
            // single out this setter among all the others.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "9ae924fada6cd2abb9b1766a9120eab7", (4611686018427387904L))) {
                // A claimed call hands the same arguments to accessDispatch, and any change to the
                // field is then up to the patched code.
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "9ae924fada6cd2abb9b1766a9120eab7");
                // Returning here skips the assignment below. After a claimed set such as
                // androidApp10 = "5", the getter still reports the old value ("" on a fresh
                // instance) unless the patch wrote the field itself.
                return
            }
            // Reached only when isSupport answers false. Then androidApp10 = "5" stores "5" and
            // the next read returns "5". This assignment is the only way the setter itself changes
            // state.
            field = value
        }

    /**
     * Same guarded setter as androidApp10, under the key "androidAppCnt". Only the id string
     * handed to PatchProxy changes, and each property passes its own.
     */
    @SerializedName("androidAppCnt") var androidAppCnt: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "7fbfc478b7cfb1f0cc16b31fa8466349", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "7fbfc478b7cfb1f0cc16b31fa8466349");
                return
            }
            field = value
        }

    @SerializedName("androidSysApp10") var androidSysApp10: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e8576179bf8db0c24a645f33201b1889", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e8576179bf8db0c24a645f33201b1889");
                return
            }
            field = value
        }

    /**
     * The JSON key "app_dection" differs from the property name appDection, so anything producing
     * or consuming the JSON must use the key's spelling. Renaming the property alone leaves the
     * wire format unchanged, while editing the annotation changes it.
     */
    @SerializedName("app_dection") var appDection: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f2e22b8b117a6d1e7d40d3334a45d3bc", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f2e22b8b117a6d1e7d40d3334a45d3bc");
                return
            }
            field = value
        }

    @SerializedName("appVersion") var appVersion: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "7441175c5fdff670d48f5ca15267dcb9", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "7441175c5fdff670d48f5ca15267dcb9");
                return
            }
            field = value
        }

    /**
     * availableSD and totalSD (further down) are independent strings. Nothing here checks that
     * either is numeric or that one is not larger than the other.
     */
    @SerializedName("availableSD") var availableSD: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "1f072bd8a2970a184f87e655c8e621a2", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "1f072bd8a2970a184f87e655c8e621a2");
                return
            }
            field = value
        }

    @SerializedName("baseStation") var baseStation: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "32e18ebc0daebc8a766ff6a61cb110fa", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "32e18ebc0daebc8a766ff6a61cb110fa");
                return
            }
            field = value
        }

    @SerializedName("battery") var battery: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "db3a9d56f00a40677d63e2945083b6d0", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "db3a9d56f00a40677d63e2945083b6d0");
                return
            }
            field = value
        }

    /**
     * Key and property name match here. A refactor that renames the property still keeps "brand"
     * on the wire only because the annotation pins it.
     */
    @SerializedName("brand") var brand: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "21bfe445c90ae226f13dd34a469fafc6", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "21bfe445c90ae226f13dd34a469fafc6");
                return
            }
            field = value
        }

    @SerializedName("coordinates") var coordinates: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f7049b50687d9c9c14b06cf1c235e65c", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f7049b50687d9c9c14b06cf1c235e65c");
                return
            }
            field = value
        }

    /**
     * Stored under the snake_case key "cpu_core" while the property is camelCase cpuCore. Gson
     * matches only the annotated key, so JSON that carries "cpuCore" leaves this field at "".
     */
    @SerializedName("cpu_core") var cpuCore: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "69b762cd2d1d28b486bdf2557099aa4d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "69b762cd2d1d28b486bdf2557099aa4d");
                return
            }
            field = value
        }

    @SerializedName("cpuABI") var cpuABI: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d1f28a513caf214e371b80e2fd1bfe9b", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d1f28a513caf214e371b80e2fd1bfe9b");
                return
            }
            field = value
        }

    @SerializedName("cpufreq") var cpufreq: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "97d617cadb02b5488897f9c532798d68", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "97d617cadb02b5488897f9c532798d68");
                return
            }
            field = value
        }

    /**
     * Stored as text, so any number must be converted to a string before the call and parsed back
     * by whoever reads it; nothing in this class does either.
     */
    @SerializedName("cpuUsage") var cpuUsage: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "6dc202bdfeb4bf80924138f8b130a75e", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "6dc202bdfeb4bf80924138f8b130a75e");
                return
            }
            field = value
        }

    @SerializedName("currentWifi") var currentWifi: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "391fc4a946689bbafbd923fd171c636b", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "391fc4a946689bbafbd923fd171c636b");
                return
            }
            field = value
        }

    @SerializedName("dataActivity") var dataActivity: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f7cdc5b81fabbd345697fa0606fcf492", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f7cdc5b81fabbd345697fa0606fcf492");
                return
            }
            field = value
        }

    @SerializedName("dataState") var dataState: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "b94d5982f7f9158a9f354e3b3c227185", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "b94d5982f7f9158a9f354e3b3c227185");
                return
            }
            field = value
        }

    @SerializedName("displayRom") var displayRom: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "87bce3ca0d0673f7552e62cc2d20505e", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "87bce3ca0d0673f7552e62cc2d20505e");
                return
            }
            field = value
        }

    @SerializedName("dpi") var dpi: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f8eef40d5a057890cd97e74c4e4fbc9b", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f8eef40d5a057890cd97e74c4e4fbc9b");
                return
            }
            field = value
        }

    @SerializedName("existQemu") var existQemu: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "35edb3e6812901f28d789d3b3e9c49ea", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "35edb3e6812901f28d789d3b3e9c49ea");
                return
            }
            field = value
        }

    @SerializedName("sdkVersion") var sdkVersion: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e21a624e4bacde02f514e54891bf51fe", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e21a624e4bacde02f514e54891bf51fe");
                return
            }
            field = value
        }

    @SerializedName("fingerprint") var fingerprint: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "7cfcfc3d5ebdf9f3ff38007129c68925", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "7cfcfc3d5ebdf9f3ff38007129c68925");
                return
            }
            field = value
        }

    /**
     * firstlaunchtime, installtime, startupTime and timestamp are all plain strings here. No
     * format or unit is enforced, so writers and readers must agree on one.
     */
    @SerializedName("firstlaunchtime") var firstlaunchtime: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "909870768e5fee90f7a7c92b2ceaa2dc", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "909870768e5fee90f7a7c92b2ceaa2dc");
                return
            }
            field = value
        }

    /**
     * Key "gps_location", property gpsLocation. As with cpuCore, only the annotated spelling is
     * read back.
     */
    @SerializedName("gps_location") var gpsLocation: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e6492d8c600fb6acbae43c8e3a468656", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e6492d8c600fb6acbae43c8e3a468656");
                return
            }
            field = value
        }

    /**
     * gss and gss2 (next) are separate keys with separate fields and separate setter ids, so
     * setting one never changes the other.
     */
    @SerializedName("gss") var gss: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "91c8ed2206024331bfcee0d53ad32b0d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "91c8ed2206024331bfcee0d53ad32b0d");
                return
            }
            field = value
        }

    @SerializedName("gss2") var gss2: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "60c6048ad4cddd58a7877bf2313fda24", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "60c6048ad4cddd58a7877bf2313fda24");
                return
            }
            field = value
        }

    @SerializedName("gvb") var gvb: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "b1f9c72568781286347c3a42f1b7d94a", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "b1f9c72568781286347c3a42f1b7d94a");
                return
            }
            field = value
        }

    /**
     * With an all-caps property name, Java callers see getIMEI() and setIMEI(). Gson uses the key
     * "IMEI" exactly as written, and case matters when it matches JSON names.
     */
    @SerializedName("IMEI") var IMEI: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "54783f89f2773f59fed4dba3175b90a2", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "54783f89f2773f59fed4dba3175b90a2");
                return
            }
            field = value
        }

    @SerializedName("IMSI") var IMSI: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "25e765f2024920e224b6b5a576bb9c37", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "25e765f2024920e224b6b5a576bb9c37");
                return
            }
            field = value
        }

    @SerializedName("androidId") var androidId: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e768f421e7510b815f29fbc819c21569", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e768f421e7510b815f29fbc819c21569");
                return
            }
            field = value
        }

    @SerializedName("installtime") var installtime: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "79a780d528dd17ffdfb34855f9e81cb1", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "79a780d528dd17ffdfb34855f9e81cb1");
                return
            }
            field = value
        }

    @SerializedName("ip") var ip: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "ddc85d9640caf4e8d4107318ee2f4171", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "ddc85d9640caf4e8d4107318ee2f4171");
                return
            }
            field = value
        }

    /**
     * Key "kernel_version", property kernelVersion. A JSON object using the camelCase name is not
     * matched.
     */
    @SerializedName("kernel_version") var kernelVersion: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d05570870b5fc8af04df88e5770ed108", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d05570870b5fc8af04df88e5770ed108");
                return
            }
            field = value
        }

    @SerializedName("lightSensor") var lightSensor: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f2e2120e3d6c02811bc60a899d6fbc8f", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f2e2120e3d6c02811bc60a899d6fbc8f");
                return
            }
            field = value
        }

    @SerializedName("localizers") var localizers: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e409652499b85141df98aef54a4b97ca", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e409652499b85141df98aef54a4b97ca");
                return
            }
            field = value
        }

    @SerializedName("mno") var mno: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "3240f53f2d064306d0dc52225ee014a4", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "3240f53f2d064306d0dc52225ee014a4");
                return
            }
            field = value
        }

    @SerializedName("model") var model: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "79a06e4a39f2db975f7708d08e98581d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "79a06e4a39f2db975f7708d08e98581d");
                return
            }
            field = value
        }

    /**
     * Key "music_hash". The setter stores the string exactly as given and does no hashing or
     * checking, so any digest must be produced before the call; photoHash below works the same
     * way.
     */
    @SerializedName("music_hash") var musicHash: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "11cac78c2b8d3a5a53516198b0f265e3", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "11cac78c2b8d3a5a53516198b0f265e3");
                return
            }
            field = value
        }

    @SerializedName("networkType") var networkType: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "910aaa52c7822afe4ea274064bf45673", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "910aaa52c7822afe4ea274064bf45673");
                return
            }
            field = value
        }

    @SerializedName("photo_hash") var photoHash: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "2ce3d7781070625e013ec0d6cef7e480", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "2ce3d7781070625e013ec0d6cef7e480");
                return
            }
            field = value
        }

    @SerializedName("platform") var platform: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "67c9d51304ae858ead00012aa6b67e8d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "67c9d51304ae858ead00012aa6b67e8d");
                return
            }
            field = value
        }

    @SerializedName("prop") var prop: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "730dce7e91ef2540e18daa29a4da949c", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "730dce7e91ef2540e18daa29a4da949c");
                return
            }
            field = value
        }

    @SerializedName("resolution") var resolution: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "585924d42708bd06117c7829d8d54083", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "585924d42708bd06117c7829d8d54083");
                return
            }
            field = value
        }

    @SerializedName("roam") var roam: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d3c81d30b52e1bfc28c54dc1f6e9bedf", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d3c81d30b52e1bfc28c54dc1f6e9bedf");
                return
            }
            field = value
        }

    /**
     * The property is named root, but the JSON key is "rooted". Code that searches the JSON for
     * "root" will not find this entry.
     */
    @SerializedName("rooted") var root: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "cdc1fd67e8a7d2d0cb8e49bb80522c1b", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "cdc1fd67e8a7d2d0cb8e49bb80522c1b");
                return
            }
            field = value
        }

    @SerializedName("serial") var serial: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "051bcb4e87b59c374cc68519457a696d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "051bcb4e87b59c374cc68519457a696d");
                return
            }
            field = value
        }

    /**
     * Key "sim_mobile", property simMobile. This entry is separate from simSerialNumber and IMSI,
     * each with its own field and setter id.
     */
    @SerializedName("sim_mobile") var simMobile: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "18a1bde7f00d0132eb05d64d571d5154", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "18a1bde7f00d0132eb05d64d571d5154");
                return
            }
            field = value
        }

    @SerializedName("simSerialNumber") var simSerialNumber: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "21f876577ed72d45dc0da95d70bf8912", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "21f876577ed72d45dc0da95d70bf8912");
                return
            }
            field = value
        }

    @SerializedName("startupTime") var startupTime: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "507fd85aecee09fbdb694acbf9ffc4a7", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "507fd85aecee09fbdb694acbf9ffc4a7");
                return
            }
            field = value
        }

    @SerializedName("systemVolume") var systemVolume: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "851f302ef98dd75e26303879e1b9c236", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "851f302ef98dd75e26303879e1b9c236");
                return
            }
            field = value
        }

    @SerializedName("timestamp") var timestamp: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e82da49d1271d3c2e146ab5bc0842709", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e82da49d1271d3c2e146ab5bc0842709");
                return
            }
            field = value
        }

    @SerializedName("totalSD") var totalSD: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "6e888a1c610ea352b52dd2bf4613e510", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "6e888a1c610ea352b52dd2bf4613e510");
                return
            }
            field = value
        }

    @SerializedName("version") var version: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "66651f6f610ba2cb106d17c15f092308", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "66651f6f610ba2cb106d17c15f092308");
                return
            }
            field = value
        }

    /**
     * A whole list goes into this single string, and any structure inside it is the caller's to
     * encode. Gson writes it as one JSON string value, escaping quotes inside it rather than
     * nesting an array.
     */
    @SerializedName("wifiList") var wifiList: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "742d5b6d430edf45002b615a8bccf115", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "742d5b6d430edf45002b615a8bccf115");
                return
            }
            field = value
        }

    @SerializedName("wifiMacAddress") var wifiMacAddress: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d9f156012951192c63767b4d1abf7368", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d9f156012951192c63767b4d1abf7368");
                return
            }
            field = value
        }

    @SerializedName("randomMacAddress") var randomMacAddress: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "8034ac00f2f9d5744fa4d57c4a7eb485", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "8034ac00f2f9d5744fa4d57c4a7eb485");
                return
            }
            field = value
        }

    /**
     * Because the name starts with "is", Kotlin gives Java callers the getter isEmu() and the
     * setter setEmu(String), not getIsEmu() and setIsEmu(). The JSON key is "is_emu".
     */
    @SerializedName("is_emu") var isEmu: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "ba8f7cf553bcd2e4f212722e53ef1543", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "ba8f7cf553bcd2e4f212722e53ef1543");
                return
            }
            field = value
        }

    /**
     * The same "is" naming rule as isEmu applies, so from Java this is isProxy() and
     * setProxy(String). Here the key and the property name coincide.
     */
    @SerializedName("isProxy") var isProxy: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "3c3ffb22d3dfdc89920ec0229079617a", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "3c3ffb22d3dfdc89920ec0229079617a");
                return
            }
            field = value
        }

    @SerializedName("brightness") var brightness: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "cce3ee0868b6f3d17c62d3282a2a08ef", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "cce3ee0868b6f3d17c62d3282a2a08ef");
                return
            }
            field = value
        }

    /**
     * The JSON holds only the two-letter key "ls". The longer name locationStatus exists only in
     * code, so anyone reading the JSON must look for "ls".
     */
    @SerializedName("ls") var locationStatus: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d0eadaceae60b5fc2db990c57e5e5777", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d0eadaceae60b5fc2db990c57e5e5777");
                return
            }
            field = value
        }

    /**
     * Key "t" is separate from the "temp" key used by the temp property further down. Each has its
     * own field and setter, so setting one leaves the other unchanged.
     */
    @SerializedName("t") var deviceTemperature: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e9aee00b908760b47639f13366f8e426", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e9aee00b908760b47639f13366f8e426");
                return
            }
            field = value
        }

    /**
     * Key and name are both "stgyspitep". The setter treats it like every other entry and stores
     * any string unchanged when no redirect claims the call.
     */
    @SerializedName("stgyspitep") var stgyspitep: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d63a5493ae6faf627e760c0957f800c2", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d63a5493ae6faf627e760c0957f800c2");
                return
            }
            field = value
        }

    @SerializedName("rom") var rom: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "ea0c961801187904ebb22b6d0f185333", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "ea0c961801187904ebb22b6d0f185333");
                return
            }
            field = value
        }

    /**
     * Key "ui_counts". The value is a String, so counts arrive already formatted as text, and
     * nothing here parses or sums them.
     */
    @SerializedName("ui_counts") var uiCounts: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "5a2b1d37543290c5330adc1ea91fcc94", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "5a2b1d37543290c5330adc1ea91fcc94");
                return
            }
            field = value
        }

    @SerializedName("sigc") var sigc: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "dfa2461a482a3020b2260f2b9d0ba564", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "dfa2461a482a3020b2260f2b9d0ba564");
                return
            }
            field = value
        }

    @SerializedName("sandbox") var sandbox: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "c804106f1adb1af9f0a48fb319f3631f", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "c804106f1adb1af9f0a48fb319f3631f");
                return
            }
            field = value
        }

    @SerializedName("hook") var hook: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "c7ae50faee04943d9a3ef54e7f285cce", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "c7ae50faee04943d9a3ef54e7f285cce");
                return
            }
            field = value
        }

    @SerializedName("loader") var loader: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "de9cea9223dfc48f678881aabfe92998", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "de9cea9223dfc48f678881aabfe92998");
                return
            }
            field = value
        }

    /**
     * debug and debuggable (further down) are different keys and different fields. Writing one
     * never fills the other.
     */
    @SerializedName("debug") var debug: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "793dcbabe8669a6c995e817473668dd7", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "793dcbabe8669a6c995e817473668dd7");
                return
            }
            field = value
        }

    @SerializedName("secure") var secure: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e5e3cb19feded5d5980fae454f549a58", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e5e3cb19feded5d5980fae454f549a58");
                return
            }
            field = value
        }

    @SerializedName("nfc") var nfc: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "c4657430c5a441b9d2c83271d1a31f4a", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "c4657430c5a441b9d2c83271d1a31f4a");
                return
            }
            field = value
        }

    @SerializedName("voltage") var voltage: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "16d22473ad18d67a69bf9a308431c119", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "16d22473ad18d67a69bf9a308431c119");
                return
            }
            field = value
        }

    @SerializedName("wifi") var wifi: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "4dfe9d3b8b30f2f367bad793654e2548", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "4dfe9d3b8b30f2f367bad793654e2548");
                return
            }
            field = value
        }

    /**
     * Property vpn is written as "isVPN". The Kotlin name lacks the "is" prefix, so Java sees
     * getVpn() and setVpn(String), unlike isEmu and isProxy.
     */
    @SerializedName("isVPN") var vpn: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "667338cfbd7129e6195febaa4f46720a", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "667338cfbd7129e6195febaa4f46720a");
                return
            }
            field = value
        }

    @SerializedName("temp") var temp: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "b8c754039b0828d687d7e1c2e6c8f332", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "b8c754039b0828d687d7e1c2e6c8f332");
                return
            }
            field = value
        }

    @SerializedName("type") var type: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "694d2a620dd21ed8eb43380bf986c006", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "694d2a620dd21ed8eb43380bf986c006");
                return
            }
            field = value
        }

    /**
     * Key "id" is written alongside every other entry and has no special role in this class; its
     * setter is the same guarded one.
     */
    @SerializedName("id") var id: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "677f133358b795b43532d4a51dc3a54d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "677f133358b795b43532d4a51dc3a54d");
                return
            }
            field = value
        }

    @SerializedName("region") var region: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "3c04d324428c3046a4e184baad6236a4", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "3c04d324428c3046a4e184baad6236a4");
                return
            }
            field = value
        }

    /**
     * suc and sus (next) are separate keys. Both accept any string, so mixing them up fills the
     * wrong field without any error.
     */
    @SerializedName("suc") var suc: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "8b43938f76674a38a74e2f55ac772bd1", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "8b43938f76674a38a74e2f55ac772bd1");
                return
            }
            field = value
        }

    @SerializedName("sus") var sus: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "e8553c0e9f0c786e36567eb979b3b2d1", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "e8553c0e9f0c786e36567eb979b3b2d1");
                return
            }
            field = value
        }

    @SerializedName("telephony") var telephony: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "bc4e3268035e4149cf199b153ec29bf9", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "bc4e3268035e4149cf199b153ec29bf9");
                return
            }
            field = value
        }

    /**
     * Key "usb_access", property usbAccess. This follows the same rule as the other snake_case
     * keys: only the annotated spelling round-trips.
     */
    @SerializedName("usb_access") var usbAccess: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "28b7a25de4cc3c46c2451a365457261d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "28b7a25de4cc3c46c2451a365457261d");
                return
            }
            field = value
        }

    @SerializedName("debuggable") var debuggable: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "6523647661413d96598b6a20dde0a9dd", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "6523647661413d96598b6a20dde0a9dd");
                return
            }
            field = value
        }

    @SerializedName("existPipe") var existPipe: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "d63eeca0c9298f3c9d04826c4a4d1c2e", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "d63eeca0c9298f3c9d04826c4a4d1c2e");
                return
            }
            field = value
        }

    /**
     * This setter has no PatchProxy check, so every assignment goes straight to the field and no
     * redirect can intercept it, unlike the setters around it. Because of the snake_case name,
     * Java sees getBluetooth_le() and setBluetooth_le(String).
     */
    @SerializedName("bluetooth_le") var bluetooth_le: String = ""
        set(value) {

            field = value
        }

    @SerializedName("language") var language: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "f1a70287327316210ccf0651fd964b60", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "f1a70287327316210ccf0651fd964b60");
                return
            }
            field = value
        }

    /**
     * Serialized under "wi", which is distinct from the "wifi", "wifiList" and "currentWifi" keys
     * elsewhere. Each of those keys maps to its own field.
     */
    @SerializedName("wi") var wi: String = ""
        set(value) {

            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "066956bc6eb73c6034a847a36c09d4dd", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "066956bc6eb73c6034a847a36c09d4dd");
                return
            }
            field = value
        }

    /**
     * 通话状态
     */
    @SerializedName("telState") var telState: String = ""
        set(value) {

            // This guard belongs to telState, which is serialized under "telState". The value is
            // stored as text exactly as passed, with no mapping from any numeric code.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "08e41e9ee7742a457e94c16b6828115d", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "08e41e9ee7742a457e94c16b6828115d");
                return
            }
            field = value
        }

    /**
     * 截屏
     */
    @SerializedName("screenCapture") var screenCapture: String = ""
        set(value) {
            // The screenCapture setter starts straight with the guard. As with the rest, a claimed
            // call leaves the stored value untouched.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "88295e37d84c0b44fd484ae8c4b27187", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "88295e37d84c0b44fd484ae8c4b27187");
                return
            }
            field = value
        }

    /**
     * 互联网通话状态
     */
    @SerializedName("inetState") var internetCall: String = ""
        set(value) {

            // This guard is for internetCall, whose JSON key is "inetState". Lookups in the JSON
            // must use that key, not the property name.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "4087878b077158e9a1d86bc141ab55aa", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "4087878b077158e9a1d86bc141ab55aa");
                return
            }
            field = value
        }

    /**
     * 录屏
     */
    @SerializedName("screenRecord") var screeRecord: String = ""
        set(value) {
            // This is the setter of screeRecord, which Gson writes under "screenRecord". The key
            // and the property name differ, so search for both when tracing uses.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "14d302076cf36c701d3bf6a64633f2b8", (4611686018427387904L))) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "14d302076cf36c701d3bf6a64633f2b8");
                return
            }
            field = value
        }

    // All fields already start as "" through their initializers.
    init {
        // Runs on every construction, including the ones Gson performs, after all property
        // initializers. The id here belongs to the init block, not to any setter.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "b8e0adf7209e41e7315660b96cb0d6fa", (4611686018427387904L))) {
            // The argument array is empty because the constructor takes no parameters. There is no
            // return after this call, so construction completes normally whether or not a redirect
            // claimed it.
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "b8e0adf7209e41e7315660b96cb0d6fa");
        }
    }

    /**
     * This is one redirect slot for the whole class, shared by every instance. Assigning it
     * affects all setters and every later construction at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
