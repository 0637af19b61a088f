/*
 * A placeholder fragment whose view is only the inflated blank layout, with no data, state or
 * callbacks of its own.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class BlankShopProductFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BlankFragmentBinding.inflate(layoutInflater).root
    }
}
