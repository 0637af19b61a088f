/*
 * Sets up process-wide services at application start: multidex while the base context attaches,
 * then, in order, the Koin dependency graph, the Parse client, the notification channels and a
 * stored version name. Only the Parse step and the channel removal catch their own exceptions, so
 * a failure in Koin startup or the preference write leaves onCreate with that exception.
 */
package com.Zaltalin.TgApp.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.parse.Parse
import com.proyecto.fitnessone.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {

    /**
     * Runs before onCreate, so classes in secondary dex files can be loaded during the rest of
     * startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {

        super.onCreate()

        // Koin starts before everything else here, so any code created later in the process can
        // resolve definitions from these modules. androidContext gives definitions that need a
        // Context this Application.
        startKoin {
            // Android context
            androidContext(this@App)
            // modules
            modules(
                listOf(
                    app.api.factory.NetworkModules.networkModule,
                    app.di.AppModules.appModule,
                    di.profile.profileModule,
                    app.di6.DataModule,
                    app.di5.module,
                    app.di4.ParticipantModule.module,
                    app.di4.ChatModule.module,
                    di.modules.AppModules.appModule,
                    di2.AppModule.module,
                    app.di.modules.notificationsModule,
                    components.ComponentModule.module,
                    app.di3.appModule,
                    zalvonix.DiModule.diModule,
                    app.di2.AppModule,
                    viewmodels.ViewModelModules.viewModelModule,
                    di.appModule,
                    app.diary.di.DiaryModule.diaryModule,
                    trainer.CoreModule.coreModule,
                    trainer.FeatureModules.featureModule1,
                    trainer.FeatureModules.featureModule2,
                    trainer.FeatureModules.featureModule3,
                    trainer.FeatureModules.featureModule4,
                    app.di8.module,
                    trainer.FeatureModules.featureModule5,
                    trainer.FeatureModules.featureModule6,
                    trainer.FeatureModules.featureModule7,
                    trainer.FeatureModules.featureModule8,
                    app.modules.HealthModule,
                    settings.SettingsModules.settingsModule,
                    app.di7.viewModelModule,
                    app.di.chat.ChatModule.chatModule,
                    app.di4.ProfileModule.module,
                    app.di.chat2.ChatDiModule.chatModule,
                    app.di.module.obsaLinModule,
                    app.chat.feature.ChatFeatureModule.chatFeatureModule
                )
            )
        }

        try {
            // The server URL comes from a format string that is filled with the application id. A
            // missing resource or a Parse setup error is only printed, and startup continues
            // without a configured Parse client.
            val builder = Parse.Configuration.Builder(this)
                .applicationId(resources.getString(R.string.parse_app_id))
                .clientKey(resources.getString(R.string.parse_client_key))
                .server(resources.getString(R.string.parse_url_server, resources.getString(R.string.parse_app_id)))

            Parse.initialize(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Notification channels exist only from API 26 on; on older devices this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            try {
                // Removes an older channel id. Errors here are swallowed so that channel creation
                // below still runs.
                manager?.deleteNotificationChannel("my_channel_id_01")
            } catch (ignored: Exception) {
            }

            if (manager != null) {
                // Creates two channels: a general one at high importance and a chat one at max
                // importance, named with the app name followed by Chat.
                val channels = arrayOf(
                    NotificationChannel(
                        "zalnerix_general_channel_01",
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    ),
                    NotificationChannel(
                        "zalnerix_chat_channel_02",
                        String.format("%s %s", getString(R.string.app_name), "Chat"),
                        NotificationManager.IMPORTANCE_MAX
                    )
                )
                manager.createNotificationChannels(channels.toList())
            }
        }

        // Each launch overwrites mainVersionName in the private VERSION_PREFERENCES file; apply
        // writes it asynchronously.
        applicationContext.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            .edit()
            .putString("mainVersionName", "4.9.2")
            .apply()

    }
}
