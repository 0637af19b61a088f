package app.repository2

import android.content.Context
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.api2.ChangePasswordApi

/**
 * Holds its dependencies but declares no members, so it performs no requests itself.
 */
class ChangePasswordRepository2 (
    private val context: Context,
    private val changePasswordApi: ChangePasswordApi,
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences
)
