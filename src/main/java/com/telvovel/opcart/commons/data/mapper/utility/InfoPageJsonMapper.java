/*
 * Builds an OpInfoPage from a JSON object by copying the description and choosing one heading, and
 * refuses to turn a page back into JSON.
 */
package com.telvovel.opcart.commons.data.mapper.utility;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpInfoPage;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import javax.inject.Inject;

@Deprecated
public class InfoPageJsonMapper extends OpJsonMapper<OpInfoPage> {

    @Inject
    public InfoPageJsonMapper() {
    }

    @Override
    public OpInfoPage fromJson(JsonElement json){
        // The inherited shape check runs before any field is read, so non-object input is dealt
        // with there and not by the getString calls below.
        assertJsonObject(json);

        OpInfoPage infoPage = new OpInfoPage();

        infoPage.setDescription( getString(json, "description") );
        // Prefer the mobile heading, fall back to the regular one
        final String h1 = getString(json, "h1_name_mobile");
        infoPage.setName( TextUtilities.isEmpty(h1) ? getString(json, "h1_name") : h1 );

        return infoPage;
    }

    @Override
    public JsonElement toJson(OpInfoPage object) {
        // This mapper only reads JSON, so any call to toJson throws.
        throw new UnsupportedOperationException("Should not be used!");
    }
}
