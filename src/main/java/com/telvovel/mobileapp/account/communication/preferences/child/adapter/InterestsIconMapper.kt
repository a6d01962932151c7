/*
 * @JvmStatic lets Java callers use InterestsIconMapper.getIcon directly. Apart from blankness, the
 * slug's value never changes the result.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.adapter

import com.app.telvovel.R

/**
 * Icon of an interest or of an interest group, by its slug; null when the slug is blank. The
 * store sends no artwork for interests, so each one shows the same plain icon.
 */
object InterestsIconMapper {

    @JvmStatic
    fun getIcon(slug: String?): Int? = if (slug.isNullOrBlank()) null else R.drawable.acc_placeholder_icon
}
