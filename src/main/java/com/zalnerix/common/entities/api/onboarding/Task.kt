/*
 * Task value; description defaults to null, so callers may omit it.
 */
package com.zalnerix.common.entities.api.onboarding

data class Task(
    val code : String,
    val color : String,
    val id : Int,
    val name : String,
    val urlPhoto : String,
    val description : String? = null,
)
