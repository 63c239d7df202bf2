/*
 * Builds a navigation enter transition where content slides in horizontally from one full width to
 * the left, using DiagnosisNegativeOffset for the starting offset.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object DiagnosisSlideInNegative : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(initialOffsetX = DiagnosisNegativeOffset)
}
