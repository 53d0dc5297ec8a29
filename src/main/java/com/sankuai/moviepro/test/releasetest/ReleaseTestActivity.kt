/*
 * Test screen that copies the device UUID, opens a dev-mode deep link and launches a QR scanner
 * whose result decides what happens next. onCreate wires the list items. The scan item starts the
 * scanner with request code 1, and onActivityResult sends the returned Uri, by its authority, to
 * mock registration, to statistics mocking or to handleWebUri. handleWebUri first lets
 * handleCustomScheme pass foreign schemes to outside apps, then wraps http(s) links in the app's
 * own web scheme and hands anything else to KnbNavigator. scanResult keeps the last scanned text
 * so that a long press on the result view can copy it. Every method and listener first asks
 * PatchProxy whether a redirect is registered under its id and, if so, dispatches there and skips
 * its own body.
 */
package com.sankuai.moviepro.test.releasetest

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dianping.nvnetwork.NVGlobal
import com.meituan.android.common.statistics.Statistics
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.moviepro.R
import com.sankuai.moviepro.common.utils.ToastUtils
import com.sankuai.moviepro.config.AppConfig
import com.sankuai.moviepro.databinding.MineItemBinding
import com.sankuai.moviepro.modules.ActivityRouter
import com.sankuai.moviepro.modules.knb.KnbNavigator
import com.sankuai.moviepro.netconfig.interceptors.MockManager
import com.sankuai.moviepro.permission.CheckPermissions
import com.sankuai.moviepro.test.scan.ScanQRCodeActivity
import com.sankuai.moviepro.utils.GraphicsUtils
import com.sankuai.moviepro.views.base.MovieProBaseActivity

class ReleaseTestActivity : MovieProBaseActivity() {

    /**
     * Set in onCreate. As a lateinit property, any access before that throws
     * UninitializedPropertyAccessException, including a write from onActivityResult.
     */
    lateinit var binding: MineItemBinding

    /**
     * Raw string of the last scanned Uri. It is reset to null at the start of each request-code-1
     * result, so a result without a Uri leaves nothing to copy.
     */
    var scanResult: String? = null

    /**
     * Returns true when the url is consumed here: it is non-empty and starts with none of http,
     * new_scheme or intent_scheme. For example, a tel: link is opened by whichever app resolves
     * ACTION_VIEW, or a toast names the url when no app does. http links and the empty string
     * return false and are left to the caller.
     */
    fun handleCustomScheme(url: String): Boolean {
        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, 15064799)) {
            return PatchProxy.accessDispatch(
                arrayOf(url),
                this,
                changeQuickRedirect,
                15064799
            ) as Boolean
        }
        if (url.isNotEmpty() && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith(
                getString(R.string.new_scheme)
            ) && !url.startsWith(getString(R.string.intent_scheme))
        ) {
            // 其他scheme交给外部应用处理
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // resolveActivity returns null when no installed app handles the Uri, so the toast is
            // shown instead of starting an intent that would fail.
            if (intent.resolveActivity(packageManager) != null) {
                ActivityRouter.getInstance().startActivitySafely(this, intent)
            } else {
                ToastUtils.showText(this, "当前本地没有对应Url的应用 $url")
            }
            // True even when no app was found, so the caller stops in both cases.
            return true
        }
        return false
    }

    /**
     * Enables network debug mode, then registers the scanned Uri with MockManager. The success
     * callback uses the uid query parameter as the mock host and shows it, while the failure
     * callback only shows a toast.
     */
    fun handleMockUri(uri: Uri) {
        if (PatchProxy.isSupport(arrayOf(uri), this, changeQuickRedirect, 15071974)) {
            PatchProxy.accessDispatch(arrayOf(uri), this, changeQuickRedirect, 15071974)
            return
        }

        // Switched on only when it is off, and never reset here.
        if (!NVGlobal.debug()) {
            NVGlobal.setDebug(true)
        }
        val activity = this
        MockManager.registerMock(uri.toString(),
            {
                if (PatchProxy.isSupport(arrayOf(uri, activity), null, changeQuickRedirect, 4974225)) {
                    PatchProxy.accessDispatch(arrayOf(uri, activity), null, changeQuickRedirect, 4974225)
                    return@registerMock
                }
                // getQueryParameter gives null when uid is absent, so setMockHost may receive null
                // and String.format then prints "null" in the toast.
                val mockHost = uri.getQueryParameter("uid")
                MockManager.setMockHost(mockHost)
                val tip = String.format("mock成功 mis_id: %s", mockHost)
                ToastUtils.showText(activity, tip)
            },
            {
                if (PatchProxy.isSupport(arrayOf(activity), null, changeQuickRedirect, 9130450)) {
                    PatchProxy.accessDispatch(arrayOf(activity), null, changeQuickRedirect, 9130450)
                    return@registerMock
                }
                ToastUtils.showText(activity, "mock失败")
            }
        )
    }

    fun handleWebUri(uri: Uri) {
        if (PatchProxy.isSupport(arrayOf(uri), this, changeQuickRedirect, 6392242)) {
            PatchProxy.accessDispatch(arrayOf(uri), this, changeQuickRedirect, 6392242)
            return
        }

        val url = uri.toString()

        if (handleCustomScheme(uri.toString())) {
            return
        }

        if (uri.toString().startsWith("http") || uri.toString().startsWith("https")) {
            val host = uri.host
            if (host != null) {
                GraphicsUtils.doNothing(host)
            }
            val webHandler = Uri.Builder()

            webHandler.scheme(getString(R.string.new_scheme))
                .authority(getString(R.string.scheme_host))
                .appendEncodedPath("web")

            // appendQueryParameter percent-encodes the whole original url, so its own query
            // survives as one value. For example, a link ending in ?a=1&b=2 stays inside the
            // single url parameter.
            webHandler.appendQueryParameter("url", url)

            val finalHandler = webHandler.build()

            val intent = Intent(Intent.ACTION_VIEW, finalHandler)

            startActivity(intent)
        } else {
            KnbNavigator.getInstance().openLink(this, url)
        }
    }

    /**
     * setPackage limits the deep link to this app. If no activity here matches, startActivity
     * throws ActivityNotFoundException.
     */
    fun openDevMode() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, 7581322)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 7581322)
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("exampleapp://www.company.example/robust/devMode")
        intent.setPackage(packageName)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                15875505
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                15875505
            )
            return
        }
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled scans return here, leaving scanResult and the text in valueA from the previous
        // scan untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1 -> {
                // Cleared before the null checks, so a result without extras or without a Uri
                // leaves nothing to copy while valueA still shows the older text.
                scanResult = null
                val bundle = data?.extras ?: return
                val uri = bundle.getParcelable<Uri>("scan_request_msg") ?: return
                scanResult = uri.toString()
                // Uris without an authority, such as an opaque mailto: string, are stored in
                // scanResult but are neither shown nor acted on.
                val host = uri.authority ?: return
                binding.valueA.text = uri.toString()
                // Authorities are matched exactly. Any other host, or a subdomain of these two,
                // falls through to handleWebUri.
                if (host == "appmock.company.example") {
                    handleMockUri(uri)
                } else if (host == "validate-ocean.company.example") {
                    // Switches Statistics into mock mode and gives it the scanned Uri. MockManager
                    // and the network debug flag are not touched on this path.
                    Statistics.enableMock()
                    Statistics.setMockUri(uri)
                } else {
                    handleWebUri(uri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, 15661679)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, 15661679)
            return
        }
        super.onCreate(savedInstanceState)

        // Must be inflated before any listener or onActivityResult touches its views.
        binding = MineItemBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.secondItem.setLeftRightInfo("获取UUID", "", false)
        val activity = this
        binding.secondItem.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(activity, it), null, changeQuickRedirect, 4905118)) {
                PatchProxy.accessDispatch(arrayOf(activity, it), null, changeQuickRedirect, 4905118)
                return@setOnClickListener
            }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                // Copies AppConfig.uuid as plain text. If the service is not a ClipboardManager,
                // nothing is copied and no toast appears.
                val clip = ClipData.newPlainText("uuid", AppConfig.uuid)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showRes(activity, R.string.copy_success)
            }
        }

        binding.firstItem.setLeftRightInfo("热修复", "", true)
        binding.firstItem.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(activity, it), null, changeQuickRedirect, 14919561)) {
                PatchProxy.accessDispatch(arrayOf(activity, it), null, changeQuickRedirect, 14919561)
                return@setOnClickListener
            }
            activity.openDevMode()
        }

        // The click reaches openScanPage, which carries the CAMERA permission annotation, only
        // through this listener.
        binding.valueC.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(activity, it), null, changeQuickRedirect, 3672716)) {
                PatchProxy.accessDispatch(arrayOf(activity, it), null, changeQuickRedirect, 3672716)
                return@setOnClickListener
            }
            activity.openScanPage()
        }
        binding.valueB.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, 16094906)) {
                PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, 16094906)
                return@setOnClickListener
            }
            // Disables mocks without clearing scanResult or the text shown in valueA.
            MockManager.disableMock()
        }
        binding.valueA.setOnLongClickListener {
            if (PatchProxy.isSupport(arrayOf(activity, it), null, changeQuickRedirect, 14924869)) {
                return@setOnLongClickListener PatchProxy.accessDispatch(
                    arrayOf(
                        activity,
                        it
                    ), null, changeQuickRedirect, 14924869
                ) as Boolean
            }
            // TextUtils.isEmpty covers null (never scanned, or cleared by a result without a Uri)
            // as well as the empty string.
            if (TextUtils.isEmpty(activity.scanResult)) {
                ToastUtils.showText(activity, "暂无结果，请先使用扫一扫功能获取结果！")
                return@setOnLongClickListener true
            }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                val clip = ClipData.newPlainText("scan_result", activity.scanResult)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showRes(activity, R.string.copy_success)
            }
            // Returning true consumes the long press, so a plain click does not also fire.
            true
        }
    }

    @CheckPermissions(permissions = [(Manifest.permission.CAMERA)])
    private fun openScanPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, 14879171)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 14879171)
            return
        }
        val intent = Intent(this, ScanQRCodeActivity::class.java)
        // Request code 1 must match the branch in onActivityResult. Changing one without the other
        // silently drops scan results.
        startActivityForResult(intent, 1)
    }

    companion object {
        /**
         * Shared by every method and listener above as their redirect argument. JvmField exposes
         * it as a plain static field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
