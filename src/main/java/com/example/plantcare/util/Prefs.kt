/*
 * Reads and writes two strings in the private "plantcare" preferences file, and apply writes them
 * to disk in the background.
 */
package com.example.plantcare.util

import android.content.Context

/** Settings kept in the app's SharedPreferences. */
object Prefs {
    private fun prefs(ctx: Context) = ctx.getSharedPreferences("plantcare", Context.MODE_PRIVATE)

    /**
     * Falls back to "ON_DEVICE" when nothing has been stored yet.
     */
    fun getBackend(ctx: Context): String = prefs(ctx).getString("backend", "ON_DEVICE")!!

    fun setBackend(ctx: Context, backend: String) = prefs(ctx).edit().putString("backend", backend).apply()

    fun getModelUrl(ctx: Context): String = prefs(ctx).getString("model_url", "")!!

    fun setModelUrl(ctx: Context, url: String) = prefs(ctx).edit().putString("model_url", url).apply()
}
