/*
 * This is a plain bean that toAnswersInfo fills from one answers page.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.List;

/**
 * One page of a question's answers: the question's text, the answers shown, how many match the
 * filter and how many there are in all.
 */
public class AnswersInfo {
    private String questionText;
    /**
     * The list is null on a new instance. After toAnswersInfo it is never null, because a missing
     * data array gives an empty list.
     */
    private List<Answer> answerList;
    /**
     * This is set from total, or from the size of answerList when total is absent.
     */
    private int answersCount;
    /**
     * This is set from the question's answers_count, falling back to answersCount when the
     * question or its count is missing.
     */
    private int totalAnswersCount;

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getTotalAnswersCount() {
        return totalAnswersCount;
    }

    public void setTotalAnswersCount(int totalAnswersCount) {
        this.totalAnswersCount = totalAnswersCount;
    }
}
