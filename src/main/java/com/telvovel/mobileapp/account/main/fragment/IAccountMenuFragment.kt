/*
 * AccountActivity sets both listeners on every opened fragment that implements this interface, and
 * again on each child it reports. The fragment calls them to move the menu's selected row.
 */
package com.telvovel.mobileapp.account.main.fragment

import com.telvovel.mobileapp.account.main.model.AccountSection

/**
 * A screen shown inside the account host: it names the menu section it belongs to, tells the host
 * when it becomes current (fragmentSwitchListener) and hands the host any child screen it opens
 * (childFragmentListener), so the menu highlights the right row.
 */
interface IAccountMenuFragment {

    val accountSection: AccountSection

    var fragmentSwitchListener: ((AccountSection) -> Unit)?

    var childFragmentListener: ((IAccountMenuFragment) -> Unit)?
}
