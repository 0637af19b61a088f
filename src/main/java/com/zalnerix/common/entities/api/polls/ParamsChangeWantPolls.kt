/*
 * Wraps a single Boolean in a data class, used as a request parameter.
 */
package com.zalnerix.common.entities.api.polls

data class ParamsChangeWantPolls(
    val value: Boolean
)
