/*
 * Declares the help center reads as suspend calls returning Resource: topics, common questions, a
 * search over subtopics and page content.
 */
package com.telvovel.opcart.commons.domain.repository.helpcenter

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.helpcenter.PageContent
import com.telvovel.opcart.commons.domain.model.helpcenter.Subtopic
import com.telvovel.opcart.commons.domain.model.helpcenter.Topic

interface HelpCenterRepository {
    suspend fun topics(): Resource<List<Topic>>
    suspend fun commonQuestions(): Resource<List<Subtopic>>
    suspend fun topicSubtopicsSearch(query: String): Resource<List<Subtopic>>
    /**
     * The content is nullable inside the Resource, so a page with no content is a possible result.
     */
    suspend fun pageContent(url: String): Resource<PageContent?>
}
