/*
 * Negates the width: a 1080-pixel screen starts at -1080, just left of view.
 */
package com.example.plantcare.ui

internal object EnterSlideNegatedOffset : (Int) -> Int {
	override fun invoke(fullWidth: Int): Int {
		return -fullWidth
	}
}
