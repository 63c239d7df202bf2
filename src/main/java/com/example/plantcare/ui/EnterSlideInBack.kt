/*
 * Function object that gives a navigation enter transition for going back, sliding the incoming
 * screen in horizontally.
 */
package com.example.plantcare.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

private object EnterSlideInBack : (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // With the default offset of minus half the width, a 400 px wide screen enters from x =
        // -200.
        return slideInHorizontally()
    }
}
