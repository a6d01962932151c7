/*
 * Builds SiteWideDelegate instances, supplying the injected PicturesManager and
 * NavigationController and taking the per-screen values from the caller.
 */
package com.telvovel.mobileapp.home.delegate

import android.view.View
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.manager.PicturesManager
import javax.inject.Inject

class SiteWideDelegateFactory @Inject constructor(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController
) {
    /**
     * Each call creates a new delegate, which looks up its views under parent and attaches its
     * click listener immediately.
     */
    fun newInstance(
        errorDelegate: ErrorDelegate,
        useMobileContent: Boolean,
        orientation: Int,
        onCouponCodeClicked: (message: String, couponCode: String) -> Unit,
        parent: View?
    ) = SiteWideDelegate(
        picturesManager = picturesManager,
        navigationController = navigationController,
        errorDelegate = errorDelegate,
        useMobileContent = useMobileContent,
        orientation = orientation,
        onCouponCodeClicked = onCouponCodeClicked,
        parent = parent
    )
}
