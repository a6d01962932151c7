/*
 * Uploads the ID-card and FOID-card images held in this view model, either for checkout or for an
 * existing order. Callers set the bitmaps, can check them with imagesPicked, then call
 * submitDocuments, which picks the route from whether an order number is given. Both routes upload
 * FOID_CCL before STATE_ID, set the shared loading flag around the work, post failures to error
 * and report the last upload's result through onComplete.
 */
package com.telvovel.mobileapp.foid.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.utils.inputStream
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FoidViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    val checkoutRepository: CheckoutRepository,
    val customerRepository: CustomerRepository,
) :
    BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Each stays null until an image is set, and null decides which uploads run.
     */
    var idCardBitmap: Bitmap? = null
    var foidCardBitmap: Bitmap? = null

    private val onCompleteLiveData = MutableLiveData<Event<Boolean>>()
    fun onComplete(): LiveData<Event<Boolean>> = onCompleteLiveData

    /**
     * A null orderNumber uploads through checkout; any other value uploads to that order through
     * the customer repository.
     */
    fun submitDocuments(orderNumber: String?) {
        orderNumber?.let { submitOrderStatusDocuments(it) } ?: submitCheckoutDocuments()
    }

    private fun submitCheckoutDocuments() {
        // Ignores calls while loading is true; checkout needs both images, otherwise nothing is
        // sent.
        if (loading.value == true) return
        idCardBitmap ?: return
        foidCardBitmap ?: return
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // the id card is only uploaded after the FOID card upload succeeded
            submitCheckoutDocument("FOID_CCL", foidCardBitmap) {
                // Runs for any Success value, true or false; a Failure on the first upload skips
                // this and onComplete.
                submitCheckoutDocument("STATE_ID", idCardBitmap) {
                    onCompleteLiveData.postValue(Event(it))
                }
            }
            // Reached only after the inlined suspending uploads have run in sequence.
            loading.postValue(false)
        }
    }

    /**
     * Inline so the onSuccess lambda is inlined into the coroutine and may itself call this
     * suspending function to chain the uploads.
     */
    private suspend inline fun submitCheckoutDocument(
        documentType: String,
        bitmap: Bitmap?,
        onSuccess: (Boolean) -> Unit
    ) {
        // use closes the stream once the repository call returns or throws; a Loading result calls
        // nothing.
        bitmap.inputStream().use { stream ->
            when (val resource = checkoutRepository.uploadDocument(documentType, stream)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(resource.exception)
                is Resource.Success -> onSuccess(resource.value)
            }
        }
    }

    private fun submitOrderStatusDocuments(orderNumber: String) {
        if (loading.value == true) return
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            val hasFoidCard = foidCardBitmap != null
            val hasIdCard = idCardBitmap != null

            // With neither image set no branch matches, so loading turns on and off and onComplete
            // is never posted.
            when {
                //both foid card and id card bitmaps aren't null
                hasFoidCard && hasIdCard -> {
                    submitOrderStatusDocument("FOID_CCL", orderNumber, foidCardBitmap) {
                        submitOrderStatusDocument("STATE_ID", orderNumber, idCardBitmap) {
                            onCompleteLiveData.postValue(Event(it))
                        }
                    }
                }

                // foid card bitmap isn't null
                hasFoidCard -> submitOrderStatusDocument("FOID_CCL", orderNumber, foidCardBitmap) {
                    onCompleteLiveData.postValue(Event(it))
                }
                // id card bitmap isn't null
                hasIdCard -> submitOrderStatusDocument("STATE_ID", orderNumber, idCardBitmap) {
                    onCompleteLiveData.postValue(Event(it))
                }
            }
            loading.postValue(false)
        }
    }

    private suspend inline fun submitOrderStatusDocument(
        documentType: String,
        orderNumber: String,
        bitmap: Bitmap?,
        onSuccess: (Boolean) -> Unit
    ) {
        bitmap.inputStream().use { stream ->
            when (val resource = customerRepository.uploadDocument(documentType, stream, orderNumber)) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(resource.exception)
                is Resource.Success -> onSuccess(resource.value)
            }
        }
    }

    /**
     * Each return false is a non-local return from this function: with idCardRequired true and
     * idCardBitmap null the result is false, while a false flag skips that check.
     */
    fun imagesPicked(idCardRequired: Boolean, foidCardRequired: Boolean): Boolean {
        idCardRequired.takeIf { it }?.run { idCardBitmap ?: return false }
        foidCardRequired.takeIf { it }?.run { foidCardBitmap ?: return false }
        return true
    }
}
