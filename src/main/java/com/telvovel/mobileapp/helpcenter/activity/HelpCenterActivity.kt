/*
 * Hosts one help-center screen whose content is chosen by the arguments parcel that newIntent puts
 * into the launching intent. On creation it maps those arguments to a fragment tag. If a fragment
 * with that tag is already attached, it does nothing. Otherwise it places the main help-center
 * fragment, or an HTML page fragment for the given URL, into the content container.
 */
package com.telvovel.mobileapp.helpcenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.telvovel.R
import com.telvovel.mobileapp.helpcenter.fragment.HelpCenterFragment
import com.telvovel.mobileapp.helpcenter.fragment.HelpCenterHtmlPageFragmentBuilder
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

class HelpCenterActivity : OpBaseActivityKt() {

    /**
     * Read lazily on first access; an intent without this extra throws a NullPointerException at
     * that point.
     */
    private val args: HelpCenterActivityArgs by lazy { intent.getParcelableExtra(KEY_ARGS)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val className = when (args) {
            MainHelpCenterActivityArgs -> "HelpCenterFragment"
            is HtmlPageHelpCenterActivityArgs -> "HelpCenterHtmlPageFragment"
        }

        when {
            // A fragment the manager restored under the same tag after recreation is kept rather
            // than replaced.
            supportFragmentManager.findFragmentByTag(className) != null -> return
            else -> {
                val fragment = when (val currentArgs = args) {
                    MainHelpCenterActivityArgs -> HelpCenterFragment()
                    is HtmlPageHelpCenterActivityArgs -> HelpCenterHtmlPageFragmentBuilder
                        .newHelpCenterHtmlPageFragment(currentArgs.url)
                }
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.activityContent, fragment, className)
                    .commit()
            }
        }
    }

    companion object {

        private const val KEY_ARGS = "args"

        @JvmStatic
        fun newIntent(context: Context, args: HelpCenterActivityArgs): Intent =
            Intent(context, HelpCenterActivity::class.java)
                .putExtra(KEY_ARGS, args)
    }
}
