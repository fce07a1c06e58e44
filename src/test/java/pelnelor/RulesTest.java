/*
 * Tests the rules the jobs rest on directly: the point-in-box and ball-on-box hit tests, the
 * record store keeping only the higher score, and the clocks carried in a strip's gap, which
 * change how fast the strips rise.
 */
package pelnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the jobs rest on: the hit tests, the record store, the speed clocks.
 */
public class RulesTest {

	@Test
	public void touchesMissOnEdgesButTheBallHitsOnEdgesAndCorners() throws Exception {
		Phone.start();
		Main main = Phone.main();
		// As called here, check_touch takes the point and then the box: (1, 9) lies inside the
		// 10x10 box, while points on x 0 or 10, or on y 0 or 10, miss.
		assertTrue(main.check_touch(1, 9, 0, 0, 10, 10));
		assertFalse(main.check_touch(0, 5, 0, 0, 10, 10));
		assertFalse(main.check_touch(10, 5, 0, 0, 10, 10));
		assertFalse(main.check_touch(5, 0, 0, 0, 10, 10));
		assertFalse(main.check_touch(5, 10, 0, 0, 10, 10));
		// For the 20x10 box and a radius of 5, a centre 5 past the right edge hits while 6 past
		// misses; (25, 15), 5 off on both axes, still counts.
		assertTrue(main.CircRectsOverlap(0, 0, 20, 10, 25, 5, 5));
		assertFalse(main.CircRectsOverlap(0, 0, 20, 10, 26, 5, 5));
		assertTrue(main.CircRectsOverlap(0, 0, 20, 10, 25, 15, 5));
		assertFalse(main.CircRectsOverlap(0, 0, 20, 10, -6, 5, 5));
		assertFalse(main.CircRectsOverlap(0, 0, 20, 10, 5, 16, 5));
	}

	@Test
	public void recordStoreKeepsTheHigherScore() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.main();
			// best is 10 over the stored score, so the first write must replace it; a score 5
			// lower must leave it standing.
			int best = main.readRecords1() + 10;
			main.score = best;
			main.WinnerRes("" + main.score);
			assertEquals(best, main.readRecords1());
			main.score = best - 5;
			main.WinnerRes("" + main.score);
			assertEquals(best, main.readRecords1());
		});
	}

	@Test
	public void greenClockSpeedsPlayUpAndRedSlowsItDown() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.play();
			int[][] clocks = { { 0, 8 }, { 1, 2 } };
			for (int i = 0; i < clocks.length; i++) {
				// The clock sits in the strip's gap, on the ball.
				main.mSweet[0].setSweet(main.Player.x - (M.gapWidth - 40) / 2, main.Player.y, clocks[i][0], false);
				// Picking up the clock sets the strip's gift back to 20 and shows the message with
				// pos set to the clock and y at half of mMaxY.
				Phone.frames(1);
				assertEquals(20, main.mSweet[0].gift);
				assertEquals(clocks[i][0], main.msg.pos);
				assertEquals(main.mMaxY / 2, main.msg.y);
				int stripY = main.mSweet[1].y;
				Phone.frames(1);
				// On the next frame strips rise 8 pixels after clock 0 and 2 after clock 1,
				// against 4 in normal play.
				assertEquals(stripY - clocks[i][1], main.mSweet[1].y);
			}
		});
	}
}
