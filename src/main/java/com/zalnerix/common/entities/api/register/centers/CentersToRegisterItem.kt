/*
 * Center offered for registration that carries its regional configuration twice, as a nested
 * settings object and as an id.
 */
package com.zalnerix.common.entities.api.register.centers

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

data class CentersToRegisterItem(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    val regionalConfiguration: RegionalConfigurationDataSettings,
    val idRegionalConfiguration: Int
)
