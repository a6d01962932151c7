/*
 * This is a plain bean that toQuestionsInfo fills from one page of questions. All counts default
 * to 0 on a new instance.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.List;

/**
 * One page of a product's questions with the product's Q&A totals: questions and answers counted,
 * how many questions match the filter, and the product's rating and review count.
 */
public class QuestionsInfo {
    /**
     * toQuestionsInfo sets this from questions_count, falling back to filteredItemsCount.
     */
    private int questionsCount;
    private int answersCount;
    /**
     * toQuestionsInfo sets this from total, or from the number of questions parsed.
     */
    private int filteredItemsCount;
    /**
     * This is a float because toQuestionsInfo narrows the double it reads.
     */
    private float averageRating;
    private int reviewCount;
    /**
     * The list is null on a new instance. toQuestionsInfo always sets a list, which is empty when
     * data is missing.
     */
    private List<Question> questions;

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getFilteredItemsCount() {
        return filteredItemsCount;
    }

    public void setFilteredItemsCount(int filteredItemsCount) {
        this.filteredItemsCount = filteredItemsCount;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
