/*
 * Returns the width unchanged: a 1080-pixel screen ends 1080 pixels right, fully offscreen.
 */
package com.example.plantcare.ui

internal object BackStackExitSlideOffset : (Int) -> Int {
	override fun invoke(fullWidth: Int): Int {
		return fullWidth
	}
}
