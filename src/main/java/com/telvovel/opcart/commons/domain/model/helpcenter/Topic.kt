package com.telvovel.opcart.commons.domain.model.helpcenter

/**
 *
 * Represents topic
 *
 * @property title Title
 * @property subtopics List of [Subtopic]
 */
data class Topic(
  val title: String,
  val subtopics: List<Subtopic>
)
