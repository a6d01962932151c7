@file:JvmName("FormsRepositoryImplKt")

package com.telvovel.opcart.commons.data.repository.feedback

import com.telvovel.opcart.commons.utility.keyList
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

// Topic names are the keys of the "topics" object
fun InputStream.toTopics(): List<String> =
    toJsonObject()?.optJSONObject("topics")?.keyList() ?: emptyList()
