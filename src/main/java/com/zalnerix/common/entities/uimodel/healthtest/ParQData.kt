/*
 * Wraps a list of ParQQuestion entries, each a question with its answer.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class ParQData(
    var questions: ArrayList<ParQQuestion>
)
