/*
 * Returns the width unchanged: a 1080-pixel screen ends 1080 pixels right, offscreen.
 */
package com.example.plantcare.ui

internal object ScreenExitSlideOffset : (Int) -> Int {
	override fun invoke(fullWidth: Int): Int {
		return fullWidth
	}
}
