/*
 * These functions read Q&A answers from Gson into the bean models by converting to an org.json
 * JSONObject. Fields are then read with opt calls, so missing or wrong-typed fields fall back to
 * defaults instead of throwing.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.google.gson.JsonElement
import com.telvovel.opcart.commons.utility.toJSONObject

import org.json.JSONObject

/**
 * A page of questions: `data[]` (Question), `total` (questions matching the filter) and the
 * product's totals `questions_count`, `answers_count`, `average_rating`, `review_count`.
 */
fun toQuestionsInfo(json: JsonElement?): QuestionsInfo {
    // When toJSONObject gives null, an empty object stands in, so the result has no questions and
    // zero counts.
    val obj = json.toJSONObject() ?: JSONObject()
    return QuestionsInfo().apply {
        val list = obj.optJSONArray("data")
        // The range is empty when data is missing, so list!! is reached only with a list.
        // mapNotNull drops entries that toQuestion turns into null.
        questions = (0 until (list?.length() ?: 0)).mapNotNull { list!!.optJSONObject(it).toQuestion() }
        // For example, with total missing and three questions parsed, this gives 3, and
        // questionsCount then falls back to that 3 as well.
        filteredItemsCount = obj.optInt("total", questions.size)
        questionsCount = obj.optInt("questions_count", filteredItemsCount)
        answersCount = obj.optInt("answers_count")
        // A missing rating becomes 0.0, which is then narrowed to float.
        averageRating = obj.optDouble("average_rating", 0.0).toFloat()
        reviewCount = obj.optInt("review_count")
    }
}

/**
 * A page of a question's answers: `data[]` (Answer), `total` (answers matching the filter) and
 * the `question` they answer.
 */
fun toAnswersInfo(json: JsonElement?): AnswersInfo {
    val obj = json.toJSONObject() ?: JSONObject()
    val question = obj.optJSONObject("question")
    return AnswersInfo().apply {
        val list = obj.optJSONArray("data")
        answerList = (0 until (list?.length() ?: 0)).mapNotNull { list!!.optJSONObject(it).toAnswer() }
        answersCount = obj.optInt("total", answerList.size)
        questionText = question?.optString("text")
        // The question?. call gives null only when question is missing, and answersCount is then
        // used.
        totalAnswersCount = question?.optInt("answers_count", answersCount) ?: answersCount
    }
}

/** The `author_uuid` of the `data` author a Q&A author call answers with. */
fun toQnAAuthorUuid(json: JsonElement?): String? =
    json.toJSONObject()?.optJSONObject("data")?.optString("author_uuid")
