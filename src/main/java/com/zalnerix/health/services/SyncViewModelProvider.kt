package com.zalnerix.health.services

import android.content.ComponentCallbacks
import branodor.SyncDataFitStackData as SyncDataFitViewModel
import l2.d_2

class SyncViewModelProvider(private val owner: ComponentCallbacks) : () -> SyncDataFitViewModel {
    /**
     * The view model is resolved through d_2 for the given owner, with no qualifier and no
     * parameters.
     */
    override fun invoke(): SyncDataFitViewModel = d_2.E(owner).a(SyncDataFitViewModel::class, null, null)
}
