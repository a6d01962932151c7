/*
 * Turns a JSON page object into a Page holding a header, a description, an image array and an
 * expiration date; DealsJsonMapper uses it for the "page" member of a deals payload. Writing a
 * Page back to JSON is unsupported and throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.deals;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.image.ImageKt;
import com.telvovel.opcart.commons.legacy.models.page.Page;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import javax.inject.Inject;

public class PageJsonMapper extends OpJsonMapper<Page> {

    @Inject
    public PageJsonMapper() {
    }

    @Override
    public Page fromJson(JsonElement json) {
        assertJsonObject(json);
        Page page = new Page();
        // The header text is taken from the "h1_name" key.
        page.setHeader(getString(json, "h1_name"));
        page.setDescription(getString(json, "description"));
        // The parsed image list is copied into an array. Passing a zero-length array lets toArray
        // allocate one of exactly the right size.
        page.setImages(ImageKt.toImages(getJsonArray(json, "images")).toArray(new Image[0]));
        // The expiration text is parsed with OpDateUtils.pageDate, not the format helper that the
        // tracking and variant mappers use for their dates.
        page.setExpirationDate(OpDateUtils.pageDate(getString(json, "expiration")));
        return page;
    }

    @Override
    public JsonElement toJson(Page obj) {
        throw new UnsupportedOperationException();
    }

}
