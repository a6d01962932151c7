package com.telvovel.opcart.commons.domain.model.catalog

import com.google.gson.JsonParser
import com.telvovel.opcart.commons.data.mapper.catalog.VariantDealJsonMapper
import org.json.JSONObject

/**
 * A variant's deal {tabName, badgeName, header, description, type, badgeColor{hex},
 * parameters{key: {text, type, url}}, couponCode}, read like the grid's deals.
 */
fun JSONObject.toVariantDeal(): VariantDeal? =
    VariantDealJsonMapper().fromJson(JsonParser.parseString(toString()))
