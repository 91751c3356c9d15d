/*
 * Tests that Bundle values reach an Activity or fragment through a binder class named after the
 * target's class plus "$$BundleBinder". The Activity binds its intent extras into its own fields
 * during onCreate. Both fragment kinds share PairBinder, which records a name/age pair in the
 * bound map, keyed by the target. The last test covers targets that cannot be bound.
 */
package tv.athena.core.wisp

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

/** Example: a caller's Activity and the binder that its build generates. */
class ExampleActivity : android.app.Activity() {
    var name: String? = null
    var age = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because binding runs here, name and age hold the intent extras by the time create()
        // returns.
        BundleInjection.inject(this)
    }
}

class `ExampleActivity$$BundleBinder` : BundleInjector.BundleBinder {
    /**
     * The cast fails for any target other than ExampleActivity. A missing key yields null for name
     * and 0 for age.
     */
    override fun bind(arguments: Bundle, target: Any) = with(target as ExampleActivity) {
        name = arguments.getString("name")
        age = arguments.getInt("age")
    }
}

/**
 * This map is keyed by target instance and never cleared, so entries stay between tests.
 */
val bound = HashMap<Any, Any>()
open class PairBinder : BundleInjector.BundleBinder {
    override fun bind(arguments: Bundle, target: Any) { bound[target] = arguments.getString("name") to arguments.getInt("age") }
}
class AppFragment : Fragment()
class SupportFragment : android.support.v4.app.Fragment()
class `AppFragment$$BundleBinder` : PairBinder()
class `SupportFragment$$BundleBinder` : PairBinder()
class Plain : Fragment()
/**
 * This class has the binder's name but does not implement BundleBinder.
 */
class `Plain$$BundleBinder`

@RunWith(RobolectricTestRunner::class)
class BundleInjectionTest {
    /**
     * Each binding test expects the pair "wisp" to 3 from this bundle.
     */
    val values = Bundle().apply { putString("name", "wisp"); putInt("age", 3) }

    @Test fun bindsActivityExtras() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java, Intent().putExtras(values)).create().get()
        assertEquals("wisp" to 3, activity.name to activity.age)
    }

    @Test fun bindsFragmentArguments() = AppFragment().let {
        it.arguments = values
        BundleInjection.inject(it)
        assertEquals("wisp" to 3, bound[it])
    }

    @Test fun bindsSupportFragmentArguments() = SupportFragment().let {
        it.arguments = values
        BundleInjection.inject(it)
        assertEquals("wisp" to 3, bound[it])
    }

    @Test fun leavesWhatCantBeBound() {
        val fragment = AppFragment()
        // This fragment has no arguments set, so nothing may be recorded for it.
        BundleInjector.inject(fragment)
        BundleInjector.inject(Plain())
        BundleInjector.inject("text")
        BundleInjector.inject(Fragment())
        // The four calls must leave exactly two messages under this tag.
        val logs = ShadowLog.getLogsForTag("BundleAssembly").map { it.msg }
        assertTrue(fragment !in bound && logs.size == 2 &&
            logs[0].endsWith("or fragment") && logs[1].contains("fail"))
    }
}
