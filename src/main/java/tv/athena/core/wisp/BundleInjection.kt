/*
 * Gives one entry point per host type (Activity, framework Fragment and support Fragment), each
 * passing the object unchanged to BundleInjector.inject for Bundle binding.
 */
package tv.athena.core.wisp

import android.app.Activity
import android.app.Fragment

/**
 * Bundle注入
 */
class BundleInjection {

    companion object Injector {
        fun inject(activity: Activity) {
            BundleInjector.inject(activity)

        }

        fun inject(fragment: Fragment) {
            BundleInjector.inject(fragment)

        }

        fun inject(fragment: android.support.v4.app.Fragment) {
            BundleInjector.inject(fragment)

        }

    }
}
