/*
 * A named list type of CentersData that can be used as one concrete type for a JSON array.
 */
package com.zalnerix.common.entities.api

class CentersDataList : ArrayList<CentersData>()
