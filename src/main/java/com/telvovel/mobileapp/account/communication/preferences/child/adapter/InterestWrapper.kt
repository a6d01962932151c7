/*
 * Adapts the domain preference Group and Option types to one sealed interface so an adapter can
 * read name, slug and icon and toggle isEnabled without caring which kind it holds.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.adapter

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group as DomainGroup
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option as DomainOption

sealed class InterestWrapper<T>(val item: T) {

    /**
     * Recomputed on every read from the slug, so a null result depends only on what
     * InterestsIconMapper returns for that slug.
     */
    val icon: Int?
        get() = InterestsIconMapper.getIcon(slug)

    abstract val name: String
    abstract val slug: String
    abstract var isEnabled: Boolean


    class Group(val group: DomainGroup): InterestWrapper<DomainGroup>(group) {
        override var isEnabled: Boolean
            get() = group.isEnabled
            set(value) {
                group.isEnabled = value
            }
        override val name: String
            get() = group.name
        override val slug: String
            get() = group.slug
    }

    class Option(val option: DomainOption): InterestWrapper<DomainOption>(option) {
        override var isEnabled: Boolean
            get() = option.isEnabled
            set(value) {
                option.isEnabled = value
            }
        override val name: String
            get() = option.name
        override val slug: String
            get() = option.slug
    }

    /**
     * Overloads pick the subclass at compile time from the argument's static type.
     */
    companion object {
        @JvmStatic
        fun wrap(group: DomainGroup) = Group(group)

        @JvmStatic
        fun wrap(option: DomainOption) = Option(option)

    }
}
