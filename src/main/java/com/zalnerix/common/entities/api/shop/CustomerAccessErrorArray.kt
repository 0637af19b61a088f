/*
 * Wraps a reassignable list of customer access errors in one object.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessErrorArray(
    var errors: List<CustomerAccessError>
)
