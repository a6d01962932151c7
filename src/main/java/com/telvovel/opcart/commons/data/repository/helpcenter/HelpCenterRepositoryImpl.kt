/*
 * Reads help center content through the session strategy that this class delegates to
 * SessionStrategyFactory. Each answer stream is converted by its own reader. All calls are GET
 * requests below one base path.
 */
package com.telvovel.opcart.commons.data.repository.helpcenter

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.helpcenter.commonQuestionsToSubtopics
import com.telvovel.opcart.commons.domain.model.helpcenter.searchToSubtopics
import com.telvovel.opcart.commons.domain.model.helpcenter.toPageContent
import com.telvovel.opcart.commons.domain.model.helpcenter.toTopics
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import javax.inject.Inject

/**
 * Help center topics, common questions, search and pages, for guests and customers alike.
 */
class HelpCenterRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : HelpCenterRepository, SessionStrategyFactory by sessionFactory {

    /**
     * Every call wraps its request in session and maps the resulting resource with the matching
     * reader.
     */
    override suspend fun topics() = session { api.get("$PATH/topics") } map { it.toTopics() }

    override suspend fun commonQuestions() =
        session { api.get("$PATH/common-questions") } map { it.commonQuestionsToSubtopics() }

    override suspend fun topicSubtopicsSearch(query: String) =
        session { api.get("$PATH/search", listOf("query" to query)) } map { it.searchToSubtopics() }

    /**
     * Example: pageContent("returns") sends GET /api/0.5/help-center/page with url=returns and
     * reads the answer with toPageContent.
     */
    override suspend fun pageContent(url: String) =
        session { api.get("$PATH/page", listOf("url" to url)) } map { it.toPageContent() }

    companion object {
        private const val PATH = "/api/0.5/help-center"
    }
}
