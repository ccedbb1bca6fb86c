/*
 * Contract for a combination-conditions screen: the getters supply the current minute, goals,
 * ball-difference range and pause flag, and onBtnOkClick receives the confirmed values.
 */
package ru.cydatra.android.presentation.view.composition.combination

import ru.cydatra.android.presentation.view.composition.IPosition

interface ICombinations : IPosition {
    fun getMinute(): Int
    fun getGoalsHit(): Int
    fun getGoalsMissed(): Int
    fun getMinBallDif(): Int
    fun getMaxBallDif(): Int
    fun isPause(): Boolean

    fun onBtnOkClick(minute: Int, minBallDiff: Int, maxBallDiff: Int, goalsHit: Int, goalsMissed: Int, pause: Boolean)
}
