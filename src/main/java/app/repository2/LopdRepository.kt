package app.repository2

import android.content.Context
import app.preferences.LoginPreferences
import app.api2.LopdNotificationService as LopdApi

/**
 * Holds the context, LOPD API and login preferences; no members shown.
 */
class LopdRepository(
	private val context: Context,
	private val acceptLopdApi: LopdApi,
	private val loginPreferences: LoginPreferences
)
