/*
 * Reads a subscription's communication preferences into one DvorCommunicationPreference per
 * "sections" entry, and writes a single preference back as a widget update. Each section
 * contributes only its first channel, which supplies name, hash, enabled flag and a widget. The
 * top-level subscription id and hash are copied onto every result. The inner WidgetsJsonMapper
 * handles three widget types, toggle, frequency and preferences, each with its own "data" layout
 * when reading and its own body when writing.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorCommunicationPreference;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorFrequency;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorPreference;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorWidget;
import com.telvovel.opcart.commons.domain.model.communicationpreference.WidgetType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DvorCommunicationPreferencesJsonMapper extends OpJsonMapper<List<DvorCommunicationPreference>> {

    /**
     * One widget mapper per outer mapper; as a non-static inner class it is bound to this instance
     * and is used both for parsing and by toJson.
     */
    WidgetsJsonMapper widgetsMapper = new WidgetsJsonMapper();

    @Inject
    public DvorCommunicationPreferencesJsonMapper() {
    }

    @Override
    public List<DvorCommunicationPreference> fromJson(JsonElement jsonElement) {
        // Null input gives null, not an empty list.
        if (jsonElement == null) {
            return null;
        }
        List<DvorCommunicationPreference> preferences = new ArrayList<>();
        // Read once from the top level and copied into every section's preference.
        int subscriptionId = getInteger(jsonElement, "subscription_id");
        String subscriptionHash = getString(jsonElement, "subscription_hash");
            JsonElement groups = jsonElement;
                for (JsonElement element : getJsonArray(groups, "sections")) {
                    JsonArray jsonArray = getJsonArray(element, "channels");
                    DvorCommunicationPreference dvorCommunicationPreference = new DvorCommunicationPreference();
                    // A section with no channels still adds a preference with nothing set, so the
                    // result always has one entry per section, in section order.
                    if (jsonArray.size() > 0) {

                        // Only the first channel is read; any further channels are ignored.
                        JsonObject channel = jsonArray.get(0).getAsJsonObject();

                        dvorCommunicationPreference.setName(getString(channel, "name"));
                        dvorCommunicationPreference.setHash(getString(channel, "hash"));
                        dvorCommunicationPreference.setEnabled(getBoolean(channel, "enabled"));
                        dvorCommunicationPreference.setSubscriptionHash(subscriptionHash);
                        dvorCommunicationPreference.setSubscriptionId(subscriptionId);
                        dvorCommunicationPreference.setWidget(widget(channel));
                    }
                    preferences.add(dvorCommunicationPreference);
                }

        return preferences;
    }

    @Override
    public JsonElement toJson(List<DvorCommunicationPreference> preferences) {
        // The list form is unsupported; callers serialise one preference at a time with the
        // overload below.
        throw new UnsupportedOperationException();
    }

    /**
     * Produces {"widget": type value, "hash": channel hash, "data": widget body}, with the body
     * built by WidgetsJsonMapper.toJson for the widget's type.
     */
    public JsonElement toJson(DvorCommunicationPreference dvorCommunicationPreference) {
        JsonObject object = new JsonObject();
        object.addProperty("widget", dvorCommunicationPreference.getWidget().getType().getValue());
        object.addProperty("hash", dvorCommunicationPreference.getHash());
        object.add("data", widgetsMapper.toJson(dvorCommunicationPreference.getWidget()));
        return object;
    }

    private DvorWidget widget(JsonObject channel) {
        JsonArray widgets = getJsonArray(channel, "widgets");
        // One widget is mapped as is, several go through getUsefulWidget, and none leaves the
        // preference with a null widget.
        if (widgets.size() == 1) {
            return widgetsMapper.fromJson(widgets.get(0));
        } else if (widgets.size() > 1) {
            return getUsefulWidget(widgets);
        } else {
            return null;
        }
    }

    /**
     * Maps every widget, then returns the first of type FREQUENCY, or else the first one. For
     * [TOGGLE, FREQUENCY] the frequency widget wins; for [TOGGLE, PREFERENCES] the toggle does.
     */
    private DvorWidget getUsefulWidget(JsonArray widgets) {
        List<DvorWidget> dvorWidgets = new ArrayList<>();
        for (JsonElement widget : widgets) {
            dvorWidgets.add(widgetsMapper.fromJson(widget));
        }
        for (DvorWidget widget : dvorWidgets) {
            if (widget.getType().equals(WidgetType.FREQUENCY)) {
                return widget;
            }
        }
        return dvorWidgets.get(0);
    }

    class WidgetsJsonMapper extends OpJsonMapper<DvorWidget> {
        @Override
        public DvorWidget fromJson(JsonElement jsonElement) {
            DvorWidget widget = new DvorWidget();
            // The type is always set. The data block is parsed only for an object that has "data",
            // and types other than the three handled keep just their type.
            widget.setType(WidgetType.byValue(getString(jsonElement, "type")));
            if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("data")) {
                switch (widget.getType()) {
                    case TOGGLE: {
                        parseToggle(jsonElement, widget);
                        break;
                    }
                    case FREQUENCY: {
                        parseFrequency(jsonElement, widget);
                        break;
                    }
                    case PREFERENCES: {
                       parsePreference(jsonElement, widget);
                        break;
                    }
                }
            }

            return widget;
        }

        /**
         * Toggle data is an object. Each of enabled, slug and name is set only when its key is
         * present; otherwise the widget keeps its existing value.
         */
        private void parseToggle(JsonElement jsonElement, DvorWidget widget) {
            JsonObject dataJson = jsonElement.getAsJsonObject().getAsJsonObject("data");
            if (dataJson.has("enabled")) {
                widget.setEnabled(getBoolean(dataJson, "enabled"));
            }
            if (dataJson.has("slug")) {
                widget.setSlug(getString(dataJson, "slug"));
            }
            if (dataJson.has("name")) {
                widget.setName(getString(dataJson, "name"));
            }
        }

        /**
         * Each option becomes a DvorFrequency whose selected flag comes from "enabled"; without
         * "options" the frequency list stays unset.
         */
        private void parseFrequency(JsonElement jsonElement, DvorWidget widget) {
            JsonObject dataJson = jsonElement.getAsJsonObject().getAsJsonObject("data");
            if (dataJson.has("options")) {
                List<DvorFrequency> frequencies = new ArrayList<>();
                for (JsonElement elem : dataJson.getAsJsonArray("options")) {
                    String slug = getString(elem, "slug");
                    String name = getString(elem, "name");
                    boolean selected = getBoolean(elem, "enabled");
                    frequencies.add(new DvorFrequency(slug, name, selected));
                }
                widget.setFrequencies(frequencies);
            }
        }

        /**
         * Unlike the other two types, preferences data is an array. Each entry becomes a
         * DvorPreference whose minimum comes from options.min_value and is 0 when either key is
         * absent, so {"options":{"min_value":2}} gives 2 and {"options":{}} gives 0.
         */
        private void parsePreference(JsonElement jsonElement, DvorWidget widget) {
            JsonArray data = jsonElement.getAsJsonObject().getAsJsonArray("data");
            List<DvorPreference> dvorPreferences = new ArrayList<>();
            for (JsonElement option : data) {
                DvorPreference preference = new DvorPreference();
                preference.setName(getString(option, "name"));
                preference.setSlug(getString(option, "slug"));
                preference.setValue(getInteger(option, "value"));
                Integer min = 0;
                if (option.isJsonObject() && option.getAsJsonObject().has("options") && option.getAsJsonObject().getAsJsonObject("options").has("min_value")) {
                    min = getInteger(option.getAsJsonObject().getAsJsonObject("options"), "min_value");
                }
                preference.setMin(min);
                dvorPreferences.add(preference);
            }
            widget.setPreferences(dvorPreferences);
        }

        /**
         * Writes only what an update needs: toggle sends enabled and slug but not name, frequency
         * sends slug and enabled per option, and preferences sends slug and value per option.
         */
        @Override
        public JsonElement toJson(DvorWidget dvorWidget) {
            JsonObject widgetJsonObject = new JsonObject();
            switch (dvorWidget.getType()) {
                case TOGGLE: {
                    widgetJsonObject.addProperty("enabled", dvorWidget.isEnabled());
                    widgetJsonObject.addProperty("slug", dvorWidget.getSlug());
                    return widgetJsonObject;
                }
                case FREQUENCY: {
                    JsonArray optionsJsonArray = new JsonArray();
                    for (DvorFrequency frequency : dvorWidget.getFrequencies()) {
                        JsonObject freqJsonObject = new JsonObject();
                        freqJsonObject.addProperty("slug", frequency.getSlug());
                        freqJsonObject.addProperty("enabled", frequency.isSelected());
                        optionsJsonArray.add(freqJsonObject);
                    }
                    widgetJsonObject.add("options", optionsJsonArray);
                    return widgetJsonObject;
                }
                case PREFERENCES: {
                    JsonArray optionsArray = new JsonArray();
                    for (DvorPreference preference : dvorWidget.getPreferences()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("slug", preference.getSlug());
                        // The value is sent as text, so 3 becomes "3".
                        o.addProperty("value", "" + preference.getValue());
                        optionsArray.add(o);
                    }
                    widgetJsonObject.add("options", optionsArray);
                    return widgetJsonObject;
                }
            }
            // Any other widget type has no body and yields null.
            return null;
        }
    }
}
