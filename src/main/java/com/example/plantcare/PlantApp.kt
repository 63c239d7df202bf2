package com.example.plantcare

import android.app.Application
import androidx.work.Configuration

/** Lets WorkManager.getInstance(context) start on demand, as no library manifest is merged. */
class PlantApp : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
