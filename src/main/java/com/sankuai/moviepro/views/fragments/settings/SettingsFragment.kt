/*
 * Builds the settings screen, wires each row's clicks to navigation, web pages, dialogs or
 * presenter calls, and keeps the login-dependent rows up to date. onViewCreated binds every row to
 * this fragment's onClick, which routes by view id. The exceptions are the order and page-link
 * rows, which go through a LoginClickListener that records a tracking event and hands the id to
 * openItemLink. accountService and certifyUrl are set in onViewCreated and read by the click
 * handlers. When the user is logged out, download and certification go through
 * openMainForBroadcast with a tag, and onEventMainThread opens the page once a CodeMessageEvent
 * with code 0 and that tag arrives.
 */
package com.sankuai.moviepro.views.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.movie.passport.MyPstUserCenter
import com.sankuai.moviepro.MovieProApplication
import com.sankuai.moviepro.R
import com.sankuai.moviepro.account.AccountLoginBroadcaster
import com.sankuai.moviepro.account.event.CodeMessageEvent
import com.sankuai.moviepro.account.event.StatusMessageEvent
import com.sankuai.moviepro.account.login.LoginClickListener
import com.sankuai.moviepro.account.service.LoginStore
import com.sankuai.moviepro.common.utils.ListUtils
import com.sankuai.moviepro.common.utils.SharedPrefUtils
import com.sankuai.moviepro.common.utils.ToastUtils
import com.sankuai.moviepro.config.AppConfig
import com.sankuai.moviepro.databinding.FragmentSettingsBinding
import com.sankuai.moviepro.eventbus.RxEventBus
import com.sankuai.moviepro.model.entities.usercenter.SettingItem
import com.sankuai.moviepro.modules.analyse.EventTracker
import com.sankuai.moviepro.mvp.presenters.movie.SettingPresenter
import com.sankuai.moviepro.utils.MovieProUtils
import com.sankuai.moviepro.utils.notification.NotificationSettingsUtils
import com.sankuai.moviepro.views.activities.ConnectView
import com.sankuai.moviepro.views.activities.MainActivity
import com.sankuai.moviepro.views.activities.debug.DebugActivity
import com.sankuai.moviepro.views.base.MvpFragment
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder
import com.sankuai.moviepro.views.fragments.FragmentNavigator
import com.sankuai.titans.protocol.utils.PublishCenter
import org.json.JSONObject

/**
 * 设置fragment
 */
class SettingsFragment() : MvpFragment<SettingPresenter>(), ConnectView, View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so row
     * updates after the view is gone do nothing.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Taken from the application in onViewCreated; every handler treats null the same as logged
     * out.
     */
    private var accountService: LoginStore? = null

    /**
     * Seeded from AppConfig.language in onViewCreated, flipped by switchLanguage and persisted
     * there as "en" or "zh".
     */
    private var isEnglish = false

    /**
     * Read from the "certifi_url" argument; null or empty sends openCertification down the
     * broadcast path.
     */
    private var certifyUrl: String? = null



    override fun setData(o: Any?) {

    }

    private fun initData() {

    }

    override fun showError(throwable: Throwable?) {
    }

    /**
     * Passed to the confirm dialog as its action, so choosing that action runs nothing.
     */
    private class NoOpRunnable : Runnable {
        override fun run() {
        }
    }




    private fun showConfirmDialog() {
        val dialog = MovieProUtils.createAlertDialogWithRes(activity, R.string.ak0, R.string.ajz,
                0, R.string.fh, R.string.fi, NoOpRunnable(), null)
        dialog.show()
    }

    private fun openDownloadPage() {
        // A missing service counts as logged out; the "personal_download" tag is matched in
        // onEventMainThread, which then opens the same download page.
        if (accountService == null || !accountService!!.isLoggedIn()) {
            moduleManager.openMainForBroadcast(context, "personal_download")
            return
        }
        knbManager.open(context, "https://i.films.example/account/download")
    }


    /**
     * 前往应用商店
     */
    private fun openAppStore() {
        // The package name and the toast both need an attached activity, so a detached fragment
        // returns quietly.
        val activity = activity ?: return
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With no app to handle the market: URI, startActivity throws ActivityNotFoundException,
        // which is turned into a toast instead of a crash.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(activity, R.string.a1b, 0)
        }

    }

    override fun getReportType(): Int {
        return 1
    }

    override fun onClick(v: View?) {
        // Routes by view id; a null view or an unlisted id does nothing. The order and page-link
        // rows use the LoginClickListener instead and never reach this method.
        when (v?.id) {
            R.id.bm7 -> startActivity(Intent(context, DebugActivity::class.java))
            R.id.asx -> FragmentNavigator.getInstance().navigateTo(activity, AboutFragment::class.java.name, null)
            R.id.at7 -> openAppStore()
            R.id.asy -> FragmentNavigator.getInstance().navigateTo(activity, AccountSafeFragment::class.java.name, null)
            R.id.at1 -> showConfirmDialog()
            R.id.cng -> startActivity(Intent(context, PermissionManagerActivity::class.java))
            R.id.at0 -> presenter.checkUpdate()
            R.id.c0o -> showLogoutDialog()
            R.id.at8 -> openPushManage()
            R.id.agz -> switchLanguage()
            R.id.c_o -> knbManager.open(context, "https://survey.example/m/survey/4989643")
            // activity?.let opens the page only while the fragment is attached.
            R.id.ass -> {
                activity?.let { moduleManager.openWebPage(it, "http://pro.films.example/agreement", getString(R.string.ar3), false) }
            }
            R.id.ast -> {
                activity?.let { moduleManager.openWebPage(it, "https://pro.films.example/privacy-agreement", getString(R.string.abm), false) }
            }
            R.id.asr -> {
                activity?.let {
                    moduleManager.openWebPage(it, "https://pro.films.example/third-directory", getString(R.string.vm), false)
                }
            }
            R.id.asq -> {
                activity?.let {
                    moduleManager.openWebPage(it, "https://pro.films.example/i/rules/personal-info", getString(R.string.vv),
                            false)
                }
            }
            R.id.cnd -> openDownloadPage()
            // ACTION_DIAL only fills in the dialer with the number from the string resource; it
            // does not place the call.
            R.id.c0s -> context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("" + getString(R.string.tc))))
            R.id.a8x -> activity?.finish()
            R.id.cnf -> openCertification()
        }
    }

    private fun showLogoutDialog() {
        EventTracker.writeClickWithArgs("", "");
        // The first button does nothing; the second runs logout with this fragment.
        CustomAlertDialogBuilder(context)
                .addTitle(getString(R.string.v8))
                .addButton(getString(R.string.fi)) { doNothing() }
                .addButton(getString(R.string.fh)) { logout(this) }
                .show()
    }

    /**
     * Static helpers take the fragment explicitly, so the anonymous listener and the dialog
     * lambdas call into the right instance.
     */
    companion object {
        private fun dispatchItemClick(fragment: SettingsFragment, id: Int) {
            fragment.trackItemClick(id)
        }

        private fun dispatchItemLink(fragment: SettingsFragment, id: Int) {
            fragment.openItemLink(id)
        }

        private fun doNothing() {}

        /**
         * Runs the presenter logout, blanks two saved entries in the "user" prefs, posts
         * CodeMessageEvent(1) and publishes the logout broadcast. Finishing the host activity
         * comes last, after fragment.presenter and hostActivity have been read.
         */
        private fun logout(fragment: SettingsFragment) {
            EventTracker.writeClickWithArgs("", "");
            //登出统计次数
            fragment.presenter.logout()
            SharedPrefUtils.putString("user", "demand_save", "")
            SharedPrefUtils.putString("user", "project_save", "")
            RxEventBus.getInstance().post(CodeMessageEvent(1))
            AccountLoginBroadcaster.publishLogout()
            fragment.hostActivity.finish()
        }
    }

    /**
     * Runs before the listener's super.onClick, so the tracking event is written first; ids other
     * than these two are ignored.
     */
    private fun trackItemClick(id: Int) {
        when (id) {
            R.id.at4 -> EventTracker.writeClickWithArgs("", "")
            R.id.at6 -> EventTracker.writeClickWithArgs("", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout carries its own titleBar, so the support action bar is hidden.
        supportBar?.hide()
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from RxEventBus so onEventMainThread gets no events after the view is gone.
        RxEventBus.getInstance().unregister(this)
        binding = null
    }

    /**
     * Only code 0 with a matching tag acts; other codes, such as the 1 posted by logout, fall
     * through.
     */
    fun onEventMainThread(event: CodeMessageEvent) {
        if (event.code == 0 && event.message == "certify") {
            knbManager.open(context, certifyUrl)
        } else if (event.code == 0 && event.message == "personal_download") {
            knbManager.open(context, "https://i.films.example/account/download")
        }
    }

    /**
     * Reached through the listener's performAction; it is the second half of the login-gated row
     * clicks that trackItemClick starts.
     */
    private fun openItemLink(id: Int) {
        when (id) {
            R.id.at4 -> moduleManager.openMainPage(this.context)
            R.id.at6 -> {
                val builder = Uri.parse("https://pro.films.example/my/order").buildUpon()
                // Adds the account's mobile number as the telephone query parameter of the order
                // page URL.
                builder.appendQueryParameter("telephone", accountService?.mobile)
                knbManager.open(context, builder.toString())
            }
        }
    }

    /**
     * Toggles the language, updates the icon, records the event, persists the choice, notifies
     * listeners, then restarts MainActivity with action "language". Example: AppConfig.language
     * "zh" gives isEnglish false; a click makes it true, stores "en" and publishes
     * {"language":"en"}.
     */
    private fun switchLanguage() {
        isEnglish = !isEnglish
        if (isEnglish) {
            binding?.languageSwitch?.setImageResource(R.drawable.zn)
            EventTracker.writeClickWithArgs(getFragmentName(), "", "type", "open")
        } else {
            binding?.languageSwitch?.setImageResource(R.drawable.zm)
            EventTracker.writeClickWithArgs(getFragmentName(), "", "type", "close")
        }
        SharedPrefUtils.putString("settings", "language", if (isEnglish) "en" else "zh")
        val obj = JSONObject()
        // The inverted test gives the same value as the preference written above.
        obj.put("language", if (!isEnglish) "zh" else "en")

        PublishCenter.getInstance().publish("kMYPLanguageDidChangedNotificationName", obj);
        // The current activity is finished first, and MainActivity is started with the new
        // language.
        activity?.finish();
        startActivity(Intent(context, MainActivity::class.java).setAction("language"))
    }

    override fun getFragmentName(): String {
        return "SettingsActivity"
    }

    override fun isAnalysable(): Boolean {
        return true
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    /**
     * accountService must be assigned before the login checks further down, which pick the
     * visibility of the account-safe row and the logout button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        certifyUrl = bundle?.getString("certifi_url")
        initData()
        accountService = MovieProApplication.instance.accountService
        isEnglish = "en" == AppConfig.language
        // performAction is overridden to reach openItemLink, and onClick tracks the id before
        // deferring to the base listener; the two onEvent overrides only delegate.
        val listener: LoginClickListener = object : LoginClickListener(context, accountService) {
            override fun performAction(id: Int) {
                dispatchItemLink(this@SettingsFragment, id)
            }

            override fun onEvent(event: CodeMessageEvent?) {
                super.onEvent(event)
            }

            override fun onEvent(event1: StatusMessageEvent?) {
                super.onEvent(event1)
            }

            override fun onClick(v: View) {
                val id = v.id
                dispatchItemClick(this@SettingsFragment, id)
                super.onClick(v)
            }
        }
        binding?.let {
            it.titleBar.titleText.text = getString(R.string.agh)
            it.titleBar.backButton.setOnClickListener(this)
            it.checkUpdateItem.setLeftRightInfo(getString(R.string.avx), "", true)
            it.checkUpdateItem.setOnClickListener(this)
            it.rateAppItem.setLeftRightInfo(getString(R.string.r_), "", true)
            it.rateAppItem.setOnClickListener(this)
            it.aboutItem.setLeftRightInfo(getString(R.string.vl), "", true)
            it.aboutItem.setOnClickListener(this)
            it.surveyItem.setLeftRightInfo(getString(R.string.ar4), "", true)
            it.surveyItem.setOnClickListener(this)
            it.accountSafeItem.setLeftRightInfo(getString(R.string.ai), getString(R.string.a_g), true)
            it.accountSafeItem.setOnClickListener(this)
            // Shown only when logged in; onResume evaluates this again.
            it.accountSafeItem.visibility = if (accountService?.isLoggedIn() == true) View.VISIBLE else View.GONE
            it.confirmDialogItem.setLeftRightInfo(getString(R.string.ii), "", true)
            it.confirmDialogItem.setOnClickListener(this)
            it.permissionItem.setLeftRightInfo(getString(R.string.b2q), "", true)
            it.permissionItem.setOnClickListener(this)
            if (accountService?.isLoggedIn() == true) {
                it.logoutButton.visibility = View.VISIBLE
                EventTracker.writeViewWithArgs("", "");
            } else {
                it.logoutButton.visibility = View.GONE
            }
            it.logoutButton.setOnClickListener(this)
            it.languageSwitch.setImageResource(if (isEnglish) R.drawable.zn else R.drawable.zm)
            it.languageSwitch.setOnClickListener(this)
            // Starts with an empty right-hand text; updateNotificationItem fills it in when the
            // connection state changes.
            it.notificationItem.setLeftRightInfo(getString(R.string.acx), "", false)
            it.notificationItem.setOnClickListener(this)
            it.agreementItem.setLeftRightInfo(getString(R.string.ar3), "", true)
            it.agreementItem.setOnClickListener(this)
            it.privacyItem.setLeftRightInfo(getString(R.string.abm), "", true)
            it.privacyItem.setOnClickListener(this)
            it.thirdPartyItem.setLeftRightInfo(getString(R.string.vm), "", true)
            it.thirdPartyItem.setOnClickListener(this)
            it.personalInfoItem.setLeftRightInfo(getString(R.string.vv), "", true)
            it.personalInfoItem.setOnClickListener(this)
            it.downloadItem.setLeftRightInfo(getString(R.string.b0v), "", true)
            it.downloadItem.setOnClickListener(this)
            it.contactView.setOnClickListener(this)
            it.orderItem.setLeftRightInfo(getString(R.string.a0c), getString(R.string.a0c), true)
            // These two rows use the login listener rather than this fragment.
            it.orderItem.setOnClickListener(listener)
            it.pageLinkItem.setLeftRightInfo(getString(R.string.t5), "", true)
            it.pageLinkItem.setOnClickListener(listener)
        }

    }

    override fun onResume() {
        super.onResume()
        // Copies the current passport token into accountService before the login state is checked
        // again. A login finished on another screen then shows the account-safe row when the user
        // comes back.
        accountService?.setToken(MyPstUserCenter.getInstance(MovieProApplication.getAppContext()).getToken())
        presenter.setLoading(true)
        binding?.accountSafeItem?.visibility = if (accountService?.isLoggedIn() == true) View.VISIBLE else View.GONE
    }

    /**
     * 跳转到申请认证页
     */
    private fun openCertification() {
        // Any of three conditions (no service, logged out, no URL) sends the "certify" broadcast
        // instead.
        if (accountService == null || !accountService!!.isLoggedIn() || certifyUrl.isNullOrEmpty()) {
            moduleManager.openMainForBroadcast(context, "certify")
            return
        }
        knbManager.open(context, certifyUrl)
    }

    private fun openPushManage() {
        val navigator = FragmentNavigator.getInstance()
        val fragment = navigator.createFragment(activity, PushManageFragment::class.java.name)
        // Setting data and tips are attached only when the presenter holds a non-empty list;
        // otherwise the fragment is pushed with no arguments.
        if (presenter.settingStatus != null && !ListUtils.isEmpty(presenter.settingStatus.list)) {
            val data = Bundle()
            // putParcelableArrayList needs an ArrayList; the cast fails at runtime if the list is
            // another List implementation.
            data.putParcelableArrayList("SettingDataList", presenter.settingStatus.list as ArrayList<SettingItem?>)
            data.putString("tips", presenter.settingStatus.tips)
            fragment.arguments = data
        }
        navigator.pushFragment(fragment)
    }

    /**
     * showEnabled is true only with a context, system notifications on, and enable false. Example:
     * notifications on and enable false gives acy; enable true gives acv.
     */
    private fun updateNotificationItem(enable: Boolean) {
        var showEnabled = false
        if (context != null && NotificationSettingsUtils.isNotificationEnabled(context) && !enable) {
            showEnabled = true
        }
        binding?.notificationItem?.setLeftRightInfo(getString(R.string.acx), if (showEnabled) getString(R.string.acy) else getString(R.string.acv), true)
    }

    /**
     * The connection callback's flag is passed straight through as enable.
     */
    override fun onConnectStateChanged(isConnected: Boolean) {
        updateNotificationItem(isConnected)
    }
}
