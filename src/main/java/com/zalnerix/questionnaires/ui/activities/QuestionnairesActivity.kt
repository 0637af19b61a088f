/*
 * Shows the questionnaires layout and closes itself when a sign-off broadcast arrives. The
 * receiver is registered in onCreate as not exported, so it only gets broadcasts sent from within
 * this app, and it is unregistered in onDestroy.
 */
package com.zalnerix.questionnaires.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.proyecto.fitnessone.databinding.ActivityQuestionnairesBinding
import fontscale.FontScaleAppCompatActivity

class QuestionnairesActivity : FontScaleAppCompatActivity() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent is ignored, and so is any action other than the sign-off one.
            if (intent == null) return
            if (intent.action == "com.Zaltalin.TgApp.SIGN_OFF") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQuestionnairesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ContextCompat.registerReceiver(this, receiver, IntentFilter("com.Zaltalin.TgApp.SIGN_OFF"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Unregistering a receiver that is not registered throws, so this relies on the
        // registration in onCreate.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
