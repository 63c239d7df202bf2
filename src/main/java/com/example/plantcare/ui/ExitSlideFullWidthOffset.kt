/*
 * Returns the width unchanged: a 720-pixel screen ends 720 pixels right, out of view.
 */
package com.example.plantcare.ui

internal object ExitSlideFullWidthOffset : (Int) -> Int {
	override fun invoke(fullWidth: Int): Int {
		return fullWidth
	}
}
