/*
 * Navigation actions posted by the info page view model. ShowInfoPage carries the loaded page.
 */
package com.telvovel.mobileapp.infopage.viewmodel

import com.telvovel.opcart.commons.domain.model.OpInfoPage

public sealed class NavigationAction {
    data class ShowInfoPage(val infoPage: OpInfoPage) : NavigationAction()

}
