package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zaltalin.common.databinding.ItemHeaderDoubleTextBinding

/**
 * Factory for AndroidViewBinding that inflates the double-text header binding.
 */
internal val HeaderDoubleTextInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemHeaderDoubleTextBinding =
    { inflater, parent, attachToParent ->
        ItemHeaderDoubleTextBinding.inflate(inflater, parent, attachToParent)
    }
