/*
 * Reads the vote counts after a helpfulness vote, together with the customer's own vote.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.ReviewFeedback;

import javax.inject.Inject;

/**
 * Reads the answer to a helpfulness vote ({helpfulYes, helpfulNo, helpfulTotal,
 * myFeedbackReport{helpful}}).
 */
public class ReviewFeedbackJsonMapper extends OpJsonMapper<ReviewFeedback> {

    @Inject
    public ReviewFeedbackJsonMapper() {
    }

    @Override
    public ReviewFeedback fromJson(JsonElement json) {
        ReviewFeedback feedback = new ReviewFeedback();
        // Each of the three counts is passed with the fallback 0.
        feedback.setHelpfulYes(getInteger(json, "helpfulYes", 0));
        feedback.setHelpfulNo(getInteger(json, "helpfulNo", 0));
        feedback.setHelpfulTotal(getInteger(json, "helpfulTotal", 0));
        JsonElement report = getJsonElement(json, "myFeedbackReport");
        // The customer's own vote is set only when "myFeedbackReport" is an object; otherwise it
        // is left untouched.
        if (report != null && report.isJsonObject()) {
            feedback.setHelpful(getBoolean(report, "helpful"));
        }
        return feedback;
    }

    @Override
    public JsonElement toJson(ReviewFeedback feedback) {
        throw new UnsupportedOperationException();
    }
}
