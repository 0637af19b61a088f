/*
 * Holds objective rows, each paired with its templates, as built by ObsaLinMapper.
 */
package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

data class ObsaLinModel(
    var rows: ArrayList<Pair<Objective, ArrayList<Template>>>
)
