/*
 * Turns a wishlist JSON object into a Wishlist by reading its name, customer name, short link,
 * variants and access level. The variants are parsed by the field-injected VariantJsonMapper,
 * which must be set before fromJson runs. Writing JSON is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.wishlist;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import javax.inject.Inject;

public class OpWishListJsonMapper extends OpJsonMapper<Wishlist> {

    private static final String ACCESS_LEVEL_PUBLIC = "shareable";

    @Inject
    VariantJsonMapper mVariantJsonMapper;

    @Inject
    public OpWishListJsonMapper() {}

    @Override
    public Wishlist fromJson(JsonElement json) {
        Wishlist wishlist = new Wishlist();
        // Null or non-object input yields an empty Wishlist instead of an error.
        if ( json == null || !json.isJsonObject() ){
            return wishlist;
        }

        wishlist.setName( getString(json, "name") );
        wishlist.setCustomerName( getString(json, "customerName") );
        wishlist.setShortUrl( getString(json, "shortUrl") );
        wishlist.setVariants( mVariantJsonMapper.collectionFromJson(json, "variants") );
        // The wishlist is public only when accessLevel matches "shareable" ignoring case, so
        // "Shareable" gives true, and any other value, or null, gives false.
        wishlist.setPublic( ACCESS_LEVEL_PUBLIC.equalsIgnoreCase(getString(json, "accessLevel")) );

        return wishlist;
    }

    @Override
    public JsonElement toJson(Wishlist object) {
        throw new UnsupportedOperationException("not implemented");
    }
}
