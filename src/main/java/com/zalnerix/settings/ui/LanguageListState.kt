package com.zalnerix.settings.ui

import com.zalnerix.common.entities.api.LanguageDataSettings

/**
 * What ChangeLanguageFragment.handleState shows: the loaded languages, or the message of a failed load.
 */
sealed class LanguageListState {
    class Loaded(val languages: ArrayList<LanguageDataSettings>) : LanguageListState()
    class Error(val message: String) : LanguageListState()
}
