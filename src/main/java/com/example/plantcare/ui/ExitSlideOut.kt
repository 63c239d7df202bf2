/*
 * Function object that gives a navigation exit transition, sliding the outgoing screen out
 * horizontally.
 */
package com.example.plantcare.ui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

private object ExitSlideOut : (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // The library's default target offset is minus half the width, so a 400 px wide screen
        // ends at x = -200.
        return slideOutHorizontally()
    }
}
