/*
 * Mutable block model that ties ordered questions and translations to a questionnaire id.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

/**
 * idBlock falls back to 0 when omitted.
 */
data class Block (
    var id: Int,
    var idBlock: Int = 0,
    var idQuestionnaire: Int,
    var order: Int,
    var title: String? = null,
    var description: String? = null,
    var translations: ArrayList<Translation>,
    var questions: ArrayList<Question>
)
