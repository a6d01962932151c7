/*
 * Holds display-ready product data for the questions screens. Prices are kept as formatted
 * strings, while the name, links, counts and review statistics are copied from a ProductInfo.
 * setProductInfo fills every field in one call, and each setter returns this so calls can be
 * chained. The fields are package-private under @Parcel, and ProductPresentation$$Parcelable reads
 * and writes them directly. A new field therefore also needs adding there, in the same position on
 * both write and read.
 */
package com.telvovel.mobileapp.qna.questions.data;

import android.content.Context;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import org.parceler.Parcel;

@Parcel
public class ProductPresentation {

    String url;

    String name;

    String imageUrl;

    /**
     * Formatted text from getOldPrice, shown next to the current price.
     */
    String oldPrice;

    String price;

    /**
     * Formatted savings text from getSavings, stored unchanged.
     */
    String save;

    ReviewsStatistics reviewsStatistics;

    /**
     * Copied from getAnswerCount, with no check against questionsCount.
     */
    int answersCount;

    int questionsCount;

    /**
     * Formats the three price strings first through PriceFormattersKt with the given context, then
     * copies the rest straight from the product. It overwrites every field, so calling it on a
     * filled instance replaces all earlier values rather than merging them.
     */
    public ProductPresentation setProductInfo(ProductInfo product, Context context) {
        String oldPrice = PriceFormattersKt.getOldPrice(product, context);
        String currentPrice = PriceFormattersKt.getCurrentPrice(product, context, true);
        String savings = PriceFormattersKt.getSavings(product, context);

        setName(product.getFullName());
        setUrl(product.getUrl());
        setImageUrl(product.getPrimaryImage());
        setPrice(currentPrice);
        setOldPrice(oldPrice);
        setSave(savings);
        setReviewsStatistics(product.getReviewsStatistics());
        setAnswersCount(product.getAnswerCount());
        setQuestionsCount(product.getQuestionsCount());

        return this;
    }

    public String getUrl() {
        return url;
    }

    public ProductPresentation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return name;
    }

    public ProductPresentation setName(String name) {
        this.name = name;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ProductPresentation setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public ProductPresentation setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ProductPresentation setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getSave() {
        return save;
    }

    public ProductPresentation setSave(String save) {
        this.save = save;
        return this;
    }

    public ReviewsStatistics getReviewsStatistics() {
        return reviewsStatistics;
    }

    public ProductPresentation setReviewsStatistics(ReviewsStatistics reviewsStatistics) {
        this.reviewsStatistics = reviewsStatistics;
        return this;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public ProductPresentation setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
        return this;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public ProductPresentation setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
        return this;
    }
}
