package com.telvovel.opcart.commons.domain.model.helpcenter

/**
 *
 * Represents page with HTML content
 *
 * @property htmlContent Content in HTML format
 */
data class PageContent(
  val htmlContent: String?
)
