/*
 * Declares the suspending form submissions and topic lookup, each result wrapped in a Resource.
 */
package com.telvovel.opcart.commons.domain.repository.feedback

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.ContactUs
import com.telvovel.opcart.commons.legacy.models.FeedBackForm

interface FormsRepository {
    suspend fun postDvorFeedbackForm(feedBackForm: FeedBackForm): Resource<Boolean>

    /**
     * The authorization flag and referral URL are passed beside the form, and the URL may be null.
     */
    suspend fun postContactUsForm(
        contactUs: ContactUs,
        isAuthorized: Boolean,
        referralUrl: String?,
        isPersonalInfoTopic: Boolean
    ): Resource<Boolean>

    suspend fun postFeedbackForm(feedBackForm: FeedBackForm, isAuthorized: Boolean, referralUrl: String?): Resource<Boolean>

    suspend fun getContactUsTopics(): Resource<List<String>>
}
