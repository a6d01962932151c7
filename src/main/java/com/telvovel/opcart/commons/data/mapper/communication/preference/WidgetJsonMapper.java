/*
 * Converts preference widgets between JSON and the Widget subtypes in both directions. Reading
 * dispatches on the type string through Widget.Type.lookup and reads the matching shape from data,
 * sharing one options reader between frequency, discovery and interest groups. Writing does the
 * reverse with instanceof checks, but writes only slugs and enabled flags, never names, hints or
 * descriptions. The overloaded options methods keep the read and write shapes of an option side by
 * side.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.DiscoveryWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.FrequencyWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.InterestsWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.ToggleWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A channel's widget {type, data}: toggle data {enabled, slug, name, hint, description}, frequency
 * and discovery data {options[]{name, slug, description, enabled}}, interests data
 * {groups[]{name, slug, enabled, options[]}}. Another type reads as Widget.UNKNOWN. Written back
 * as the update body {widget, data} (the caller adds the channel hash).
 */
public class WidgetJsonMapper extends OpJsonMapper<Widget> {

    @Inject
    public WidgetJsonMapper() {
    }

    @Override
    public Widget fromJson(JsonElement jsonElement) {
        // data is read once and handed to whichever branch the type selects.
        JsonElement data = getJsonElement(jsonElement, "data");
        switch (Widget.Type.lookup(getString(jsonElement, "type"))) {
            case TOGGLE:
                // The constructor takes name, hint, description, slug and enabled, an order that
                // differs from the keys' order in data; a missing enabled reads as false.
                return new ToggleWidget(getString(data, "name"), getString(data, "hint"),
                        getString(data, "description"), getString(data, "slug"),
                        getBoolean(data, "enabled", false));
            case FREQUENCY:
                // Frequency and discovery share the same options shape, so both go through
                // options(data).
                return new FrequencyWidget(options(data));
            case DISCOVERY:
                return new DiscoveryWidget(options(data));
            case INTERESTS:
                List<Group> groups = new ArrayList<>();
                JsonArray array = getJsonArray(data, "groups");
                // A missing groups array gives an interests widget with no groups; each group
                // reads its own options array.
                for (int i = 0; array != null && i < array.size(); i++) {
                    JsonElement group = array.get(i);
                    groups.add(new Group(getString(group, "name"), getString(group, "slug"),
                            getBoolean(group, "enabled", false), options(group)));
                }
                return new InterestsWidget(groups);
            default:
                return Widget.UNKNOWN;
        }
    }

    /**
     * Reads options[] from the given element into Option objects in array order; a missing array
     * gives an empty list and a missing enabled gives false.
     */
    private List<Option> options(JsonElement jsonElement) {
        List<Option> options = new ArrayList<>();
        JsonArray array = getJsonArray(jsonElement, "options");
        for (int i = 0; array != null && i < array.size(); i++) {
            JsonElement option = array.get(i);
            options.add(new Option(getString(option, "name"), getString(option, "slug"),
                    getString(option, "description"), getBoolean(option, "enabled", false)));
        }
        return options;
    }

    @Override
    public JsonElement toJson(Widget widget) {
        // Null and UNKNOWN widgets produce null rather than a body, so callers must skip them.
        if (widget == null || widget.getType() == Widget.Type.UNKNOWN) {
            return null;
        }
        JsonObject data = new JsonObject();
        // Toggles send enabled and slug only; an enabled toggle with slug "news" gives {"widget":
        // its raw type, "data": {"enabled": true, "slug": "news"}}.
        if (widget instanceof ToggleWidget) {
            data.addProperty("enabled", ((ToggleWidget) widget).isEnabled());
            data.addProperty("slug", ((ToggleWidget) widget).getSlug());
        } else if (widget instanceof FrequencyWidget) {
            data.add("options", options(((FrequencyWidget) widget).getOptions()));
        } else if (widget instanceof DiscoveryWidget) {
            data.add("options", options(((DiscoveryWidget) widget).getOptions()));
        } else if (widget instanceof InterestsWidget) {
            JsonArray groups = new JsonArray();
            for (Group group : ((InterestsWidget) widget).getGroups()) {
                JsonObject json = new JsonObject();
                json.addProperty("slug", group.getSlug());
                json.addProperty("enabled", group.isEnabled());
                json.add("options", options(group.getOptions()));
                groups.add(json);
            }
            data.add("groups", groups);
        }
        // A widget whose type is not UNKNOWN but which is none of the four classes still gets a
        // body, with an empty data object.
        JsonObject object = new JsonObject();
        object.addProperty("widget", widget.getType().getRawType());
        object.add("data", data);
        return object;
    }

    /**
     * Writes each option as {slug, enabled} only, keeping list order.
     */
    private JsonArray options(List<Option> options) {
        JsonArray array = new JsonArray();
        for (Option option : options) {
            JsonObject json = new JsonObject();
            json.addProperty("slug", option.getSlug());
            json.addProperty("enabled", option.isEnabled());
            array.add(json);
        }
        return array;
    }
}
