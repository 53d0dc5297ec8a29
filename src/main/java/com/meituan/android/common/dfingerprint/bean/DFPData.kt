/*
 * Holds a flat set of string-valued device and app attributes that Gson maps to and from JSON
 * under the key named in each @SerializedName. Every property starts as an empty string and has a
 * custom setter. Each setter first asks PatchProxy whether to redirect that call, passing the
 * value and a key string unique to that setter; if so, it hands the call to
 * PatchProxy.accessDispatch and leaves the backing field untouched, otherwise it stores the value.
 * The static changeQuickRedirect in the companion is the only state shared across instances, and
 * every such check passes it in, including the one in the init block. Gson writes fields by
 * reflection, so values read from JSON skip these setters and their checks.
 */
package com.meituan.android.common.dfingerprint.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Has only the implicit no-argument constructor, which Gson uses when it creates instances. So the
 * empty-string defaults and the init check run for parsed objects as well as for ones built in
 * code.
 */
class DFPData {

    /**
     * Here the JSON key and the property name match, but for several later properties they differ.
     * Serialized output always uses the annotation string, not the Kotlin name, so renaming a
     * property keeps the JSON the same while editing an annotation changes it.
     */
    @SerializedName("account")
    var account: String = ""
        set(value) {
            // Arguments are the new value wrapped in a fresh array, the receiver, the shared
            // redirect, a false flag and a key string. Apart from the value, the key is the only
            // argument that differs between setters, so each setter must keep its own key for the
            // checks to stay distinct. The trailing long is identical in every check in the class.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "fa13503d141077f78a6da49ba0de23ab", 4611686018427387904L)) {
                // On this branch the setter never assigns the field itself: account changes only
                // if the dispatched code changes it. Any result of the dispatch is dropped because
                // the setter returns Unit.
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "fa13503d141077f78a6da49ba0de23ab")
            } else {
                // Writes through field rather than account; assigning the property by name here
                // would call this setter again and recurse without end.
                field = value
            }
        }

    /**
     * Same check-then-dispatch-or-store setter as account, with its own key.
     */
    @SerializedName("amname")
    var amname: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "0d588747b6e7a774e24d03570a18f535", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "0d588747b6e7a774e24d03570a18f535")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter shape; the only per-property differences in these blocks are the
     * annotation, the name and the key string.
     */
    @SerializedName("amvendor")
    var amvendor: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "170ab6f101fb6df7f2042791a28cdce8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "170ab6f101fb6df7f2042791a28cdce8")
            } else {
                field = value
            }
        }

    /**
     * Stored as plain text with no parsing or validation, so whatever format the caller assigns is
     * exactly what gets serialized.
     */
    @SerializedName("appCache")
    var appCache: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "3ad0f60d66b49d72c04a481d947f2795", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "3ad0f60d66b49d72c04a481d947f2795")
            } else {
                field = value
            }
        }

    /**
     * Held as a String rather than a number, so a caller must format any memory figure into text
     * before assigning it; nothing here converts or checks units.
     */
    @SerializedName("availableMemory")
    var availableMemory: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "d07f9d8c02bc7356a9fd2873ed58a354", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "d07f9d8c02bc7356a9fd2873ed58a354")
            } else {
                field = value
            }
        }

    /**
     * Like availableMemory, a textual value with no range check; an empty string is what remains
     * if nothing is ever assigned.
     */
    @SerializedName("availableSystem")
    var availableSystem: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "7a12a79f7362bc44769898bb1d78ad01", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "7a12a79f7362bc44769898bb1d78ad01")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; an unset value serializes as an empty string, not as an absent key,
     * because the default is "" rather than null.
     */
    @SerializedName("bluetooth")
    var bluetooth: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "b0e078a18d347667144bef58ef4aaeb6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "b0e078a18d347667144bef58ef4aaeb6")
            } else {
                field = value
            }
        }

    /**
     * Follows the same pattern; the key string in its check differs from every other setter's.
     */
    @SerializedName("board")
    var board: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "26ea2e499da3a8ed25862688bafdc77d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "26ea2e499da3a8ed25862688bafdc77d")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter as the rest; nothing here ties its value to any other property.
     */
    @SerializedName("bootloader")
    var bootloader: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "6678dea415f787907615b15fc486fbf0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "6678dea415f787907615b15fc486fbf0")
            } else {
                field = value
            }
        }

    /**
     * Identical setter shape with its own key string.
     */
    @SerializedName("device")
    var device: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "e370eba00c73ca26a43818ffa1467008", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "e370eba00c73ca26a43818ffa1467008")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter, keyed separately from gravendor below, so either one can be redirected
     * on its own.
     */
    @SerializedName("graname")
    var graname: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "5242db4183f3d625db7e3462736b3c63", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "5242db4183f3d625db7e3462736b3c63")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("gravendor")
    var gravendor: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "2d98187cfead97de23d770709589ec67", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "2d98187cfead97de23d770709589ec67")
            } else {
                field = value
            }
        }

    /**
     * The Kotlin name is camel-cased while the JSON key keeps the underscore form acc_info, so
     * anything reading the JSON must look for acc_info.
     */
    @SerializedName("acc_info")
    var accInfo: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "33b40c984f5b1de2b2ac70b3471a3d60", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "33b40c984f5b1de2b2ac70b3471a3d60")
            } else {
                field = value
            }
        }

    /**
     * As with accInfo, the wire key acc_status differs from the property name accStatus.
     */
    @SerializedName("acc_status")
    var accStatus: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "3c69ef4e860ea502f98457498c1b0e12", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "3c69ef4e860ea502f98457498c1b0e12")
            } else {
                field = value
            }
        }

    /**
     * Serialized under the short key bc, not batteryChange, so JSON consumers and any hand-built
     * JSON must use bc.
     */
    @SerializedName("bc")
    var batteryChange: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "dfba044f0e1ebfeef39ecf79e92856c3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "dfba044f0e1ebfeef39ecf79e92856c3")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("gvri")
    var gvri: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "b609ccd7cd589c3bc906a8537b6e026a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "b609ccd7cd589c3bc906a8537b6e026a")
            } else {
                field = value
            }
        }

    /**
     * Follows the same pattern; no normalization such as trimming or case changes happens on
     * assignment.
     */
    @SerializedName("hardware")
    var hardware: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "dcd245c47888f7afaa3cc6ea1f3a3331", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "dcd245c47888f7afaa3cc6ea1f3a3331")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; the value is stored exactly as given.
     */
    @SerializedName("hostname")
    var hostname: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "a4ded2857f6cc49029ca746ae50f3e0f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "a4ded2857f6cc49029ca746ae50f3e0f")
            } else {
                field = value
            }
        }

    /**
     * The Kotlin name isBluetoothSupport and the key isSupportBluetooth are worded differently.
     * Although it reads like a flag, it holds a String, so callers choose the text that stands for
     * true or false.
     */
    @SerializedName("isSupportBluetooth")
    var isBluetoothSupport: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "1741c3b88ef462dcdddcc21f8ece2b65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "1741c3b88ef462dcdddcc21f8ece2b65")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("manufacturer")
    var manufacturer: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "baa379ede4c7a0b5987be898edb830bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "baa379ede4c7a0b5987be898edb830bc")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; whatever text is assigned is serialized unchanged.
     */
    @SerializedName("misc")
    var misc: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "7374317c5ff9eefd3d983e4941780ba4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "7374317c5ff9eefd3d983e4941780ba4")
            } else {
                field = value
            }
        }

    /**
     * A single String field, so any list of values must be joined into one string by the caller;
     * Gson writes it as one JSON string, not an array.
     */
    @SerializedName("nearbyBaseStation")
    var nearbyBaseStation: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "7894ea52c223be108aa1f1730281e432", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "7894ea52c223be108aa1f1730281e432")
            } else {
                field = value
            }
        }

    /**
     * Kept separate from simCountryIso below, each with its own key, so the two values can be set
     * and redirected independently.
     */
    @SerializedName("networkCountryIso")
    var networkCountryIso: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "53b6af74ecd6519847090fa7a329103b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "53b6af74ecd6519847090fa7a329103b")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; nothing here fills it in automatically, so it stays "" until a caller
     * assigns it.
     */
    @SerializedName("packageName")
    var packageName: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "0face6144044574396afca34057b1961", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "0face6144044574396afca34057b1961")
            } else {
                field = value
            }
        }

    /**
     * Held as text even if the source value is numeric, so the caller decides the textual form.
     */
    @SerializedName("phoneType")
    var phoneType: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "ea49e1f1e6f761d166916498a99dc92f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "ea49e1f1e6f761d166916498a99dc92f")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("product")
    var product: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "56dc99499ac567619b0ac5d6a036611b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "56dc99499ac567619b0ac5d6a036611b")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("psuc")
    var psuc: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "2dfab820b92baf2eff879d623b9cdbdb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "2dfab820b92baf2eff879d623b9cdbdb")
            } else {
                field = value
            }
        }

    /**
     * Follows the same pattern; the value is not validated.
     */
    @SerializedName("radio")
    var radio: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "9d76bf1f748297929bd1616817de886c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "9d76bf1f748297929bd1616817de886c")
            } else {
                field = value
            }
        }

    /**
     * Like nearbyBaseStation, a single string, so several entries must be encoded into one text
     * value before assignment.
     */
    @SerializedName("sensorList")
    var sensorList: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "177996d4c3d674342674397aef4e73b3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "177996d4c3d674342674397aef4e73b3")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; see networkCountryIso for how the two country values relate.
     */
    @SerializedName("simCountryIso")
    var simCountryIso: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "87cc5dc253904fc12b4cd9d14a269db3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "87cc5dc253904fc12b4cd9d14a269db3")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("tags")
    var tags: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "a5066f63cb46fe9c13060dbaeae59e4f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "a5066f63cb46fe9c13060dbaeae59e4f")
            } else {
                field = value
            }
        }

    /**
     * Text only; no time-zone parsing or checking happens here.
     */
    @SerializedName("timeZone")
    var timeZone: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "6be1b25f83f557c7051fc0a5a72f3413", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "6be1b25f83f557c7051fc0a5a72f3413")
            } else {
                field = value
            }
        }

    /**
     * Paired by name with availableMemory but not linked in code: nothing enforces any relation
     * between the two values.
     */
    @SerializedName("totalMemory")
    var totalMemory: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "90b13c4d8e64d5cf87f5940ca2cc2982", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "90b13c4d8e64d5cf87f5940ca2cc2982")
            } else {
                field = value
            }
        }

    /**
     * Like totalMemory, a string with no check against availableSystem.
     */
    @SerializedName("totalSystem")
    var totalSystem: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "f8f1b6173b73221b421b6ca977ae05fb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "f8f1b6173b73221b421b6ca977ae05fb")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("uevent")
    var uevent: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "29d728a6ab34f3c02ac6e6b71bd46f84", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "29d728a6ab34f3c02ac6e6b71bd46f84")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; the stored text is serialized as is.
     */
    @SerializedName("user")
    var user: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "40bf393ea2dc84b39fe38def887f41bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "40bf393ea2dc84b39fe38def887f41bd")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter; long values are stored whole, with no truncation.
     */
    @SerializedName("userAgent")
    var userAgent: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "f4773f3fc5c6d28f9e100b813fa7f807", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "f4773f3fc5c6d28f9e100b813fa7f807")
            } else {
                field = value
            }
        }

    /**
     * Same guarded setter with its own key.
     */
    @SerializedName("voiceMailNumber")
    var voiceMailNumber: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "e60c1ff5ec056f18f46d6e63f24fb5aa", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "e60c1ff5ec056f18f46d6e63f24fb5aa")
            } else {
                field = value
            }
        }

    /**
     * Serialized as st1, not startupTime. As a String, any time value must be converted to text
     * before it is set.
     */
    @SerializedName("st1")
    var startupTime: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "64ea6691dfcc1190a9eae4ce60317ad2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "64ea6691dfcc1190a9eae4ce60317ad2")
            } else {
                field = value
            }
        }

    /**
     * Runs after all the property initializers above, because Kotlin runs initializers and init
     * blocks in declaration order. Those initializers write the backing fields directly, so
     * construction never passes through the guarded setters.
     */
    init {
        // Properties are already initialized to "" above; only the patch dispatch remains here.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "8f17c3da6d721c3198251bbf56f42ff0", 4611686018427387904L)) {
            // Nothing follows the dispatch, so on both branches the object keeps the defaults
            // already set; any dispatched code runs only after they are in place.
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "8f17c3da6d721c3198251bbf56f42ff0")
        }
    }

    /**
     * Companion members become statics on DFPData, so one redirect value is shared by every
     * instance, and changing it affects the checks in all objects at once.
     */
    companion object {
        // Robust hot-patch redirect for this class's methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
