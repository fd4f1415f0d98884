package com.syrolin.anymore

import android.app.Application
import androidx.startup.AppInitializer
import com.russhwolf.settings.SettingsInitializer
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.privacy.initializeAfterPrivacyAccepted
import com.syrolin.lib.file.store.FileStoreConfig
import com.syrolin.platform.android.AppReleaseConfig
import com.syrolin.platform.android.ContextProvider

/** The app's Application: sets up the process-wide context, the release configuration and the file store first. */
class AnymoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextProvider.init(this)
        // The settings store takes its Context from an androidx.startup initializer, which the
        // startup provider leaves unrun under Robolectric; a second run is a no-op.
        AppInitializer.getInstance(this).initializeComponent(SettingsInitializer::class.java)
        AppReleaseConfig.init(
            releaseKey = BuildConfig.RELEASE_KEY,
            track = BuildConfig.TRACK,
            buildNumber = BuildConfig.VERSION_CODE,
            versionName = BuildConfig.VERSION_NAME,
            channel = BuildConfig.CHANNEL,
            channelParam = BuildConfig.CHANNEL_PARAM,
        )
        FileStoreConfig.init()
        // On a first start the privacy gate runs this once consent is given.
        if (AppPreferences.privacyAccepted) initializeAfterPrivacyAccepted()
    }
}
