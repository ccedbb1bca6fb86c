/*
 * Lets a combination screen read the current match conditions (goals, ball-difference bounds,
 * minute, pause) and report the user's confirmed values back in a single call.
 */
package ru.cydatra.android.composition.combination;

import ru.cydatra.android.composition.IPosition;

public interface ICombinations extends IPosition {
	
	public int getGoalsHit();
	public int getGoalsMissed();
	public int getMaxBallDif();
	public int getMinBallDif();
	public int getMinute();

	public boolean isPause();

	/**
	 * Обработчик нажатия на кнопку ОК
	 */
	public void onBtnOkClick(int goalsHit, int goalsMissed, int maxBallDif, int minBallDif, int minute, boolean pause);

}
