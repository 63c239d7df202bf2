/*
 * Function object that gives an exit transition for going back, sliding the outgoing screen fully
 * off the right edge.
 */
package com.example.plantcare.ui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

private object ExitSlideOutToRightBack : (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // The full-width target means a 400 px wide screen moves from 0 to x = 400.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
