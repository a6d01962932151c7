package com.telvovel.opcart.commons.utility

/**
 * Remote config strings copied here when the config is fetched (OpConfigurationRepositoryImpl), so
 * that code without the config at hand can read them synchronously. Until then the defaults show.
 */
object StaticRemoteConfig {

    private var instantRebateText: String = "Instant Rebate"

    @JvmStatic
    var subscribersBonus: String = ""

    @JvmStatic
    fun getInstantRebateText(): String = instantRebateText

    @JvmStatic
    fun setInstantRebateText(text: String?) {
        if (!text.isNullOrEmpty()) instantRebateText = text
    }
}
