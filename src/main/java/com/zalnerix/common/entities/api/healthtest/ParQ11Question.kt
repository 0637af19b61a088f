/*
 * Holds a question's text paired with the yes-or-no answer given to it.
 */
package com.zalnerix.common.entities.api.healthtest

data class ParQ11Question(
    val answer: Boolean,
    val question: String
)
