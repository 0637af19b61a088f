/*
 * One answer with its text and integer icon, id and type codes.
 */
package com.zalnerix.common.entities.api.polls

data class Answer(
    val answer : String,
    val icon : Int,
    val idAnswer : Int,
    val type : Int
)
