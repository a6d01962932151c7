/*
 * Drives a help center screen. It loads a site-wide banner for the help center path, the common
 * questions and the topics once. It merges them with debounced search results, folds topic taps
 * into the list through the helper, and publishes the result as a state flow. The on... methods
 * either feed the search text and topic shared flows or push one-off navigation and error actions
 * into a conflated channel, and most of them also log analytics. Load failures show up both as
 * empty sections and as ShowError actions on that same channel.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.helpcenter.adapter.HelpCenterAdapterItem
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.helpcenter.Subtopic
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.session.ApplicationSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class HelpCenterVM(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val applicationSession: ApplicationSession,
    private val helpCenterRepository: HelpCenterRepository,
    private val catalogRepository: CatalogRepository,
    private val helpCenterHelper: HelpCenterHelper,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Receives raw text from onSearchTextChange. With no replay and one extra slot that drops the
     * oldest value, tryEmit never suspends or fails. Text sent while nothing collects is
     * discarded.
     */
    private val searchTextChanges = MutableSharedFlow<String>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Carries topic titles from onTopicClick and uses the same buffering as the search text. It is
     * collected only inside transformLatest after the loaded items arrive, so a title emitted
     * before then is lost.
     */
    private val topicClicks = MutableSharedFlow<String>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is a getter, so each read builds and eagerly starts a new pipeline in viewModelScope.
     * items reads it once at construction, which keeps one collection running.
     */
    private val _items: StateFlow<List<HelpCenterAdapterItem>>
        get() {
            // For each new base item set, transformLatest drops the previous topic subscription
            // and pairs the set first with an empty reference, then with each tapped title. scan
            // emits its null seed first, and filterNotNull removes it. Each later step passes the
            // previous folded result, the current base items and the topic to the helper. Example:
            // base A, a tap on Returns, then a search producing B gives the calls (null, A,
            // empty), (r1, A, Returns), (r2, B, empty).
            val rawItemsFlow: Flow<RawAdapterItems> =
                getBannerQuestionsAndTopicsItemsFlow().transformLatest { items ->
                    emitAll(
                        topicClicks.onStart { emit("") }.map { topicRef -> items to topicRef })
                }.scan(null) { items: RawAdapterItems?, (bannerQA, topicRef): Pair<RawAdapterItems, String> ->
                    // Folds each topic click into the previously produced items
                    helpCenterHelper.handleClickedTopic(items, bannerQA, topicRef)
                }.filterNotNull()

            // An upstream exception is recorded and reported as ShowError without emitting
            // anything. The flow then ends and the state keeps its last list, or the empty initial
            // list if nothing was produced. Upstream work runs on the injected dispatcher.
            return rawItemsFlow.map { helpCenterHelper.rawAdapterItemsToAdapterItems(it) }.catch { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                emitShowErrorAction(e)
            }.flowOn(coroutineDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }
    val items: Flow<List<HelpCenterAdapterItem>> = _items

    /**
     * The channel is conflated, so trySend never fails and an unreceived action is replaced by the
     * next one. If an error is followed quickly by a navigation, only the navigation arrives.
     * receiveAsFlow hands each action to a single collector.
     */
    private val _navigationActions = Channel<NavigationAction>(Channel.CONFLATED)
    val navigationActions = _navigationActions.receiveAsFlow()

    fun onSearchInitiated() = analyticsRepository.logHelpCenterSearchInitiated()

    fun onSearchTextChange(text: String) {
        searchTextChanges.tryEmit(text)
    }

    fun onSearchItemClick(selectedItem: Subtopic) {
        emitNavigateToHelpCenterHtmlPage(selectedItem.url)
        analyticsRepository.logHelpCenterSearchResultSelected(selectedItem.title)
    }

    /**
     * The destination depends on the session's customer flag at the moment of the tap.
     */
    fun onOrderStatusClick(title: String) {
        emitNavigationAction(
            if (isCustomer) NavigationAction.NavigateToOrderHistory else NavigationAction.NavigateToOrderStatus
        )
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    /**
     * Routes exactly like onOrderStatusClick and logs the same popular-item event.
     */
    fun onCancelOrderClick(title: String) {
        emitNavigationAction(
            if (isCustomer) NavigationAction.NavigateToOrderHistory else NavigationAction.NavigateToOrderStatus
        )
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    fun onMyOpBucksClick(title: String) {
        emitNavigationAction(
            if (isCustomer) NavigationAction.NavigateToBucks else NavigationAction.NavigateToBucksViaLogin
        )
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    fun onContactUsClick(title: String) {
        emitNavigationAction(NavigationAction.NavigateToContactUs)
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    fun onReturnOrExchangeClick(title: String) {
        emitNavigationAction(NavigationAction.NavigateToRma)
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    fun onMyAccountClick(title: String) {
        emitNavigationAction(
            if (isCustomer) NavigationAction.NavigateToMyAccount else NavigationAction.NavigateToMyAccountViaLogin
        )
        analyticsRepository.logHelpCenterPopularItemSelected(title)
    }

    /**
     * Unlike the other navigation taps, this one logs no analytics event.
     */
    fun onCommonQuestionClick(url: String) {
        emitNavigateToHelpCenterHtmlPage(url)
    }

    /**
     * The title feeds the topic fold in the items pipeline instead of navigating.
     */
    fun onTopicClick(title: String) {
        topicClicks.tryEmit(title)
        analyticsRepository.logHelpCenterTopicTapped(title)
    }

    fun onSubtopicClick(selectedItem: Subtopic) {
        emitNavigateToHelpCenterHtmlPage(selectedItem.url)
        analyticsRepository.logHelpCenterSubtopicTapped(selectedItem.title)
    }

    private val isCustomer: Boolean
        get() = applicationSession.isCustomer

    /**
     * Each request is a single-value flow, so combine emits exactly one triple, once all three
     * have answered.
     */
    private fun getBannerQuestionsAndTopicsItemsFlow(): Flow<RawAdapterItems> {
        val bannerHeaderFlow = flow { emit(catalogRepository.siteWide("/help-center/")) }
        val questionsFlow = flow { emit(helpCenterRepository.commonQuestions()) }
        val topicsFlow = flow { emit(helpCenterRepository.topics()) }

        // At most one failure is reported per emission, checked in the order banner, questions,
        // topics. A reported error yields Unit, which stops the elvis chain, while a failure with
        // a null exception falls through to the next check.
        return combine(
            bannerHeaderFlow, questionsFlow, topicsFlow, ::Triple
        ).onEach { (bannerResource, questionsResource, topicsResource) ->
            (bannerResource as? Resource.Failure)?.exception?.let { emitShowErrorAction(it) }
                ?: (questionsResource as? Resource.Failure)?.exception?.let { emitShowErrorAction(it) }
                ?: (topicsResource as? Resource.Failure)?.exception?.let { emitShowErrorAction(it) }
        }.map { (bannerHeaderResource, questionsResource, topicsResource) ->
            val bannerHeader: HelpCenterAdapterItem.BannerHeader? = (bannerHeaderResource as? Resource.Success)
                ?.value
                ?.takeIf(List<Banner>::isNotEmpty)
                ?.let(HelpCenterAdapterItem::BannerHeader)
            // A questions response that is not a success becomes an empty section. The banner
            // above becomes null both on failure and on an empty banner list.
            val questionItems: List<HelpCenterAdapterItem.CommonQuestionsItem> = (questionsResource as? Resource.Success)
                ?.value
                ?.map(HelpCenterAdapterItem::CommonQuestionsItem)
                ?: emptyList()
            // Topics are grouped with their subtopics by the helper, and any non-success response
            // gives no topics.
            val topicsWithSubtopics: List<RawAdapterItems.TopicWithSubtopics> = (topicsResource as? Resource.Success)
                ?.value
                ?.let(helpCenterHelper::toTopicsWithSubtopics)
                ?: emptyList()
            // loading is set before the three requests start. It is cleared when this
            // single-emission chain completes, fails or is cancelled, and this happens before the
            // search combine. After that, each search emission rebuilds RawAdapterItems from the
            // last loaded triple plus the current search text and results.
            Triple(bannerHeader, questionItems, topicsWithSubtopics)
        }.onStart { loading.postValue(true) }
            .onCompletion { loading.postValue(false) }.combine(
                getSearchItemsFlow()
            ) { (bannerHeader, questionItems, topicsWithSubtopics), (searchText, searchItems) ->
                RawAdapterItems(
                    bannerHeader,
                    HelpCenterAdapterItem.SearchHeader(searchText),
                    searchItems,
                    questionItems,
                    topicsWithSubtopics
                )
            }
    }

    /**
     * The first text emitted after subscription is dropped. A query is searched only after 400 ms
     * without a newer one, and transformLatest cancels a search still running when a newer query
     * arrives. An empty query yields null results, while a failed search reports ShowError and
     * yields an empty list. onStart emits an empty text with null results at once, so the combine
     * above can produce items before any search.
     */
    private fun getSearchItemsFlow(): Flow<Pair<String, List<HelpCenterAdapterItem.SearchItem>?>> =
        searchTextChanges.drop(1).debounce(400).transformLatest { searchQuery ->
            emitAll(if (searchQuery.isEmpty()) {
                flowOf(Pair("", null))
            } else {
                flow { emit(helpCenterRepository.topicSubtopicsSearch(searchQuery)) }.onEach {
                    (it as? Resource.Failure)?.let { emitShowErrorAction(it.exception) }
                }.map { resource ->
                    searchQuery to when (resource) {
                        is Resource.Success -> resource.value.map { HelpCenterAdapterItem.SearchItem(it) }
                        else -> emptyList()
                    }
                }
            })
        }.onStart { emit(Pair("", null)) }

    private fun emitShowErrorAction(exception: Throwable) {
        emitNavigationAction(NavigationAction.ShowError(exception))
    }

    /**
     * trySend on the conflated channel never suspends, so both flow operators and click handlers
     * can call this.
     */
    private fun emitNavigationAction(navigationAction: NavigationAction) {
        _navigationActions.trySend(navigationAction)
    }

    private fun emitNavigateToHelpCenterHtmlPage(url: String) {
        _navigationActions.trySend(NavigationAction.NavigateToHelpCenterHtmlPage(url))
    }

    /**
     * One-off events for the screen. Fixed destinations are objects, and only the HTML page and
     * error cases carry data.
     */
    sealed class NavigationAction {
        object NavigateToOrderStatus : NavigationAction()
        object NavigateToOrderHistory : NavigationAction()
        object NavigateToBucks : NavigationAction()
        object NavigateToBucksViaLogin : NavigationAction()
        object NavigateToContactUs : NavigationAction()
        object NavigateToRma : NavigationAction()
        object NavigateToMyAccount : NavigationAction()
        object NavigateToMyAccountViaLogin : NavigationAction()
        data class NavigateToHelpCenterHtmlPage(val url: String) : NavigationAction()
        data class ShowError(val exception: Throwable) : NavigationAction()
    }
}
