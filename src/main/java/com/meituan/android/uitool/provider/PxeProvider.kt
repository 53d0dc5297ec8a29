/*
 * Initializes the PXE tool at startup through the provider's onCreate hook. It calls
 * PxeInitializer.init only when the application context is an Application, and reports success
 * either way unless PatchProxy takes the call.
 */
package com.meituan.android.uitool.provider

import android.app.Application
import com.meituan.android.uitool.PxeInitializer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PxeProvider : PxeBaseProvider() {

    override fun onCreate(): Boolean {
        val changeQuickRedirect = PxeProvider.changeQuickRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                16312238
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                16312238
            ) as Boolean
        } else {
            // If the context is of any other type, initialization is skipped without an error.
            context.applicationContext.let { if (it is Application) PxeInitializer.init(it) }
            true
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
