/*
 * Builds the enter animation for a screen arriving in the navigation host: it slides in
 * horizontally from the left, starting at EnterSlideNegatedOffset's value.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideNegated : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): EnterTransition {
			// The slide ends at offset zero, the screen's resting position, whatever entry the
			// scope holds.
			return slideInHorizontally(initialOffsetX = EnterSlideNegatedOffset)
		}
}
