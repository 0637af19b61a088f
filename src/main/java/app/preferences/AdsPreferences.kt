/*
 * Exposes the AdsPreferences file and the key for a stored ads id; callers do all reads and
 * writes.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class AdsPreferences(appContext: Context) {

    val preferences: SharedPreferences =
        appContext.getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)

    val idAdsKey = "AdsPreferences_IdAds"
}
