/*
 * Reads the customer's credit history. toList pulls out the "transactions" array and maps each
 * entry through fromJson into a CreditTransaction. Only the reading direction is supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.credithistory.CreditTransaction;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads the customer's credit transactions ({transactions: [{id, transactionType, type, createdAt,
 * seOrderNumber, notes, amount, expiresAt}]}).
 */
public class CreditTransactionJsonMapper extends OpJsonMapper<CreditTransaction> {

    @Inject
    public CreditTransactionJsonMapper() {
    }

    /** The transactions of the answer; none when it has no list. */
    public List<CreditTransaction> toList(JsonElement json) {
        // The key is passed to the base class, which locates the array and runs fromJson on each
        // element.
        return collectionFromJson(json, "transactions");
    }

    @Override
    public CreditTransaction fromJson(JsonElement json) {
        // Every element of the array must be an object.
        assertJsonObject(json);
        CreditTransaction transaction = new CreditTransaction();
        transaction.setId(getString(json, "id"));
        transaction.setTransactionType(getString(json, "transactionType"));
        transaction.setType(getString(json, "type"));
        transaction.setCreatedAt(getString(json, "createdAt"));
        transaction.setSeOrderNumber(getString(json, "seOrderNumber"));
        transaction.setNotes(getString(json, "notes"));
        // 0.0 is passed as the fallback amount, so a missing amount reads as zero rather than
        // null.
        transaction.setAmount(getDouble(json, "amount", 0.0));
        transaction.setExpiresAt(getString(json, "expiresAt"));
        return transaction;
    }

    @Override
    public JsonElement toJson(CreditTransaction transaction) {
        // Always throws, because transactions are never sent back.
        throw new UnsupportedOperationException();
    }
}
