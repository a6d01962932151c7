/*
 * Exposes feedback and contact-us form operations to the UI as LiveData, passing each request to
 * the forms repository. Topics and contact-us submission go through the base class's resource
 * builder. Feedback submission unpacks the Resource result itself and drives the shared loading
 * and error streams.
 */
package com.telvovel.mobileapp.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository
import com.telvovel.opcart.commons.legacy.models.ContactUs
import com.telvovel.opcart.commons.legacy.models.FeedBackForm
import kotlinx.coroutines.CoroutineDispatcher

class FormsViewModel(
	coroutineDispatcher: CoroutineDispatcher,
	configurationRepository: ConfigurationRepository,
	private val formsRepository: FormsRepository
) : BaseViewModelKt(coroutineDispatcher, configurationRepository) {

	fun contactUsTopics(): LiveData<List<String>> = resource {
		formsRepository.getContactUsTopics()
	}

	fun postFeedbackForm(
		feedBackForm: FeedBackForm,
		isAuthorized: Boolean,
		referralUrl: String?
	): LiveData<Boolean> = liveData(coroutineContext) {
		// Loading is cleared after the when block on success and failure alike. The returned
		// LiveData emits only on success, so observers get no value on failure.
		loading.postValue(true)
		// A null referral URL is sent as an empty string.
		when (val response =
			formsRepository.postFeedbackForm(feedBackForm, isAuthorized, referralUrl.orEmpty())) {
			is Resource.Loading -> Unit
			is Resource.Success -> {
				emit(response.value)
			}
			is Resource.Failure -> {
				error.postValue(response.exception)
			}
		}
		loading.postValue(false)
	}

	fun postContactUsForm(
		contactUs: ContactUs,
		isAuthorized: Boolean,
		referralUrl: String?,
		isPersonalInfoTopic: Boolean
	): LiveData<Boolean> = resource {
		formsRepository.postContactUsForm(contactUs, isAuthorized, referralUrl.orEmpty(), isPersonalInfoTopic)
	}
}
