package com.example.plantcare.ai

import android.content.Context
import java.io.File

object ModelManager {
    /** Whether the on-device model file is in the app's files folder. */
    fun hasModel(context: Context): Boolean = File(context.filesDir, "model.bin").exists()
}
