/*
 * Inflates fragment_nav_shop with no parent and returns its root, which must be a
 * CoordinatorLayout; it holds no state, binding or listeners.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.proyecto.fitnessone.R
import java.util.Objects

class NavShopFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(
            R.layout.fragment_nav_shop, null, false
        )
        Objects.requireNonNull(rootView, "rootView")
        // Any other root type throws ClassCastException here.
        return rootView as CoordinatorLayout
    }
}
