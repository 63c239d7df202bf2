/*
 * Function object that gives an enter transition for going back, sliding the incoming screen in
 * from fully past the left edge.
 */
package com.example.plantcare.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

private object EnterSlideInFromLeftBack : (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The negated full width means a 400 px wide screen starts at x = -400 and slides to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
