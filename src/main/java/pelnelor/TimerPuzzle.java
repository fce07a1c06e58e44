package pelnelor;

/**
 * Records when the game started.
 */
public class TimerPuzzle {

	long startTime;

	public void restartTime() {
		startTime = System.currentTimeMillis();
	}
}
