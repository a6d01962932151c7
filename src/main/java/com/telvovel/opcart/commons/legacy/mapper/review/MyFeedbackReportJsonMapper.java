/*
 * Reads the "helpful" boolean from a JSON object into a new MyFeedbackReport; mapping back to JSON
 * throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.MyFeedbackReport;

import javax.inject.Inject;

public class MyFeedbackReportJsonMapper extends OpJsonMapper<MyFeedbackReport> {
    @Inject
    public MyFeedbackReportJsonMapper() {
    }

    @Override
    public MyFeedbackReport fromJson(JsonElement jsonElement) {
        // The element must pass the object check before the model is built.
        assertJsonObject(jsonElement);
        MyFeedbackReport model = new MyFeedbackReport();
        // This is the only key read; other keys in the object have no effect on the result.
        model.setHelpful(getBoolean(jsonElement, "helpful"));
        return model;
    }

    @Override
    public JsonElement toJson(MyFeedbackReport myFeedbackReport) {
        throw new UnsupportedOperationException();
    }
}
