/*
 * Builds an exit animation that slides the outgoing screen horizontally to the right until it lies
 * one full width away, using ExitSlideFullWidthOffset.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideFullWidth : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): ExitTransition {
			// The result does not depend on the scope, so every entry leaves the same way.
			return slideOutHorizontally(targetOffsetX = ExitSlideFullWidthOffset)
		}
}
