/*
 * Reflectively creates the binder generated for the target's class and gives it the target's
 * Bundle: intent extras for an Activity, or arguments for either Fragment type. Exceptions are
 * logged rather than thrown.
 */
package tv.athena.core.wisp

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.util.Log

/**
 * 注入Bundle
 */
object BundleInjector {
    private const val TAG = "BundleAssembly"

    fun inject(obj: Any) {
        if (obj !is Activity && obj !is Fragment && obj !is android.support.v4.app.Fragment) {
            Log.e(TAG, "$obj can't inject Bundle, because it isn't activity or fragment")
            return
        }

        try {
            // The generated binder class is looked up by name: <canonical name>$$BundleBinder
            val binder = Class.forName("${obj.javaClass.canonicalName}\$\$BundleBinder").newInstance()
            // A class that does not implement BundleBinder is skipped without any log.
            if (binder !is BundleBinder) {
                return
            }
            val bundle: Bundle? = when (obj) {
                is Activity -> obj.intent.extras
                is Fragment -> obj.arguments
                is android.support.v4.app.Fragment -> obj.arguments
                else -> null
            }
            // With no Bundle, such as an Activity started without extras, the target stays
            // untouched.
            if (bundle != null) {
                binder.bind(bundle, obj)
            }

        } catch (e: Exception) {
            // A target class with no binder lands here through ClassNotFoundException.
            Log.e(TAG, "$obj inject Bundle fail, the reason is ${e.message}")
        }

    }

    interface BundleBinder {
        fun bind(arguments: Bundle, target: Any)
    }
}
