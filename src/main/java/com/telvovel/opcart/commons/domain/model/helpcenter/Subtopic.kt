package com.telvovel.opcart.commons.domain.model.helpcenter

/**
 *
 * Represents subtopic
 *
 * @property title Title
 * @property url URL to the page with content
 */
data class Subtopic(
  val title: String,
  val url: String
)
