/*
 * Maps one credit history entry to a CreditHistoryItem, copying every field as text except amount;
 * writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.customer;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;

import javax.inject.Inject;

/**
 * One store or promo credit transaction {id, transactionType, createdAt, seOrderNumber, type, notes,
 * amount, expiresAt, originId}.
 */
public class OpCreditHistoryJsonMapper extends OpJsonMapper<CreditHistoryItem> {

    @Inject
    public OpCreditHistoryJsonMapper() {
    }

    @Override
    public CreditHistoryItem fromJson(JsonElement jsonElement) {
        // Entries must be objects; the assertion fails on anything else before any field is read.
        assertJsonObject(jsonElement);
        CreditHistoryItem item = new CreditHistoryItem();
        item.setId(getString(jsonElement, "id"));
        item.setTransactionType(getString(jsonElement, "transactionType"));
        // createdAt and expiresAt are copied as strings and not parsed, so their format is
        // whatever the answer sends.
        item.setCreatedAt(getString(jsonElement, "createdAt"));
        item.setSeOrderNumber(getString(jsonElement, "seOrderNumber"));
        item.setType(getString(jsonElement, "type"));
        item.setNotes(getString(jsonElement, "notes"));
        // The only numeric field; a missing amount becomes 0, which cannot be told apart from a
        // real zero.
        item.setAmount(getFloat(jsonElement, "amount", 0f));
        item.setExpiresAt(getString(jsonElement, "expiresAt"));
        item.setOriginId(getString(jsonElement, "originId"));
        return item;
    }

    @Override
    public JsonElement toJson(CreditHistoryItem e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
