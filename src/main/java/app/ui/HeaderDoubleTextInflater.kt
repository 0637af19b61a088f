/*
 * Factory passed to AndroidViewBinding in HeaderDoubleText, inflating HeaderImageTextBinding with
 * the given inflater, parent and attach flag.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding2.HeaderImageTextBinding

internal val HeaderDoubleTextInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> HeaderImageTextBinding =
    { inflater, parent, attachToParent ->
        HeaderImageTextBinding.inflate(inflater, parent, attachToParent)
    }
