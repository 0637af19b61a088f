package com.zalnerix.health.services

import android.content.ComponentCallbacks
import branodor.SyncDataFitViewModel
import org.koin.android.ext.android.get

class SyncViewModelProvider(private val owner: ComponentCallbacks) : () -> SyncDataFitViewModel {
    /**
     * The view model is resolved through the owner's Koin scope, with no qualifier and no
     * parameters.
     */
    override fun invoke(): SyncDataFitViewModel = owner.get<SyncDataFitViewModel>()
}
