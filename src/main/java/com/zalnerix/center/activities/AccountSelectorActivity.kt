/*
 * Hosts the account search screen in Compose under AppTheme, passing itself so
 * AccountResultHandler can finish it on success or show an error Toast.
 */
package com.zalnerix.center.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import fontscale.FontScaleComponentActivity
import theme.AppTheme

class AccountSelectorActivity : FontScaleComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AccountSelectorContent(this@AccountSelectorActivity)
            }
        }
    }
}
