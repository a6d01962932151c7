/*
 * Maps a preference section object to a Section of name, description and channels, building each
 * channel from its hash and a widget list parsed by the injected WidgetJsonMapper. Writing back is
 * not supported.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Section;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A section of a preference page {name, description, channels[]{hash, widgets[]}}.
 */
public class SectionJsonMapper extends OpJsonMapper<Section> {

    /**
     * One instance serves every channel of every section; WidgetJsonMapper keeps no fields, so
     * nothing carries over between calls.
     */
    private final WidgetJsonMapper mWidgetJsonMapper;

    @Inject
    public SectionJsonMapper(WidgetJsonMapper widgetJsonMapper) {
        mWidgetJsonMapper = widgetJsonMapper;
    }

    @Override
    public Section fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        List<Channel> channels = new ArrayList<>();
        JsonArray array = getJsonArray(jsonElement, "channels");
        // The null check in the loop condition turns a missing channels array into an empty list.
        for (int i = 0; array != null && i < array.size(); i++) {
            JsonElement channel = array.get(i);
            // Channels keep array order, and each one's widgets are read from its own widgets
            // array.
            List<Widget> widgets = mWidgetJsonMapper.collectionFromJson(channel, "widgets");
            channels.add(new Channel(getString(channel, "hash"), widgets));
        }
        // The constructor takes name, description and channels in that order.
        return new Section(getString(jsonElement, "name"), getString(jsonElement, "description"), channels);
    }

    @Override
    public JsonElement toJson(Section section) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
