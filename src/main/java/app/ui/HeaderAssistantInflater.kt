/*
 * Factory that AndroidViewBinding in HeaderAssistant uses to inflate ItemHeaderAssistantBinding,
 * passing inflater, parent and attach flag straight through.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalnerix.commonfunctions.databinding.ItemHeaderAssistantBinding

internal val HeaderAssistantInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemHeaderAssistantBinding =
    { inflater, parent, attachToParent ->
        ItemHeaderAssistantBinding.inflate(inflater, parent, attachToParent)
    }
