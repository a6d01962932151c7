/*
 * Sends the contact-us and bug-report forms and fetches the contact-us topics through
 * ApiDataStore, running each request inside session and mapping its Resource result. Topics are
 * parsed from the response stream by toTopics, while each post maps a successful response to true.
 * Authorized callers hit "me" endpoints, and guests hit "guest" endpoints with their contact
 * details added to the fields.
 */
package com.telvovel.opcart.commons.data.repository.feedback

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.ContactUs
import com.telvovel.opcart.commons.legacy.models.FeedBackForm
import java.io.File
import javax.inject.Inject

/**
 * SessionStrategyFactory is delegated to the injected factory, so its members can be called on
 * this class unqualified.
 */
class FormsRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : FormsRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun getContactUsTopics(): Resource<List<String>> {
        return session {
            // The topics call uses API version 0.4, while the contact-us post below uses 0.5.
            api.get("/api/0.4/forms/me/contact_us/topics")
        }.map { it.toTopics() }
    }

    override suspend fun postContactUsForm(
        contactUs: ContactUs,
        isAuthorized: Boolean,
        referralUrl: String?,
        isPersonalInfoTopic: Boolean
    ): Resource<Boolean> {
        // The question field joins message and additionalInformation with no separator, so "Hi"
        // and "Details" become "HiDetails".
        val formParams = mutableListOf(
            "op_contact_form[question]" to contactUs.message + contactUs.additionalInformation,
            "op_contact_form[topic]" to contactUs.topic
        ).apply {
            // Guests and personal-info topics must carry the contact details
            if (!isAuthorized || isPersonalInfoTopic) {
                addAll(
                    listOf(
                        "op_contact_form[email]" to contactUs.email,
                        "op_contact_form[username]" to contactUs.name,
                        "op_contact_form[phone]" to contactUs.contactPhone,
                    )
                )
            }
        }

        // The same flag picks the URL segment, so an authorized caller with a personal-info topic
        // still posts to "me" but with contact fields.
        val target = if (isAuthorized) "me" else "guest"
        // Only this form sets an explicit url-encoded content type, and the bug reports go through
        // upload instead.
        val header = listOf("content-type" to "application/x-www-form-urlencoded")

        return session {
            api.post("/api/0.5/forms/$target/contact_us", formParams, header)
        }.map { true }
    }

    override suspend fun postFeedbackForm(
        feedBackForm: FeedBackForm,
        isAuthorized: Boolean,
        referralUrl: String?
    ): Resource<Boolean> {
        val params = mutableListOf(
            "op_bug_report_form[topic]" to feedBackForm.topic,
            "op_bug_report_form[problem]" to feedBackForm.problem + feedBackForm.additionalInformation,
            "referral_url" to referralUrl
        ).apply {
            // Here only guests add contact fields, and there is no personal-info exception as in
            // the contact-us form.
            if (!isAuthorized) {
                addAll(
                    listOf(
                        "op_bug_report_form[email]" to feedBackForm.email,
                        "op_bug_report_form[phone]" to feedBackForm.phone,
                        "op_bug_report_form[username]" to feedBackForm.name
                    )
                )
            }
        }

        // The attachment is null when the form has no typedFile.
        val file: File? = feedBackForm.typedFile?.file()
        val target = if (isAuthorized) "me" else "guest"

        return session {
            api.upload(
                "/api/0.4/forms/$target/bug_report", params,
                attachment = file, attachmentName = "op_bug_report_form[attachment]"
            )
        }.map { true }
    }

    /**
     * Always posts to the "me" endpoint with the dvor_ field prefix, adding no contact fields or
     * referral URL.
     */
    override suspend fun postDvorFeedbackForm(feedBackForm: FeedBackForm): Resource<Boolean> {
        val params = listOf(
            "dvor_bug_report_form[topic]" to feedBackForm.topic,
            "dvor_bug_report_form[problem]" to feedBackForm.problem + " " + feedBackForm.additionalInformation
        )

        val file: File? = feedBackForm.typedFile?.file()

        return session {
            api.upload(
                "/api/0.4/forms/me/bug_report", params,
                attachment = file, attachmentName = "dvor_bug_report_form[attachment]"
            )
        }.map { true }
    }
}
