/*
 * Drives the game through its screens as a player would, judging each step by M.GameScreen: 9
 * splash, 10 ad, 0 menu, 1 play, 2 game over, 3 scores, 4 return scroll, 7 about, 8 help. Tests
 * start from Phone.menu() or a fresh launch and do their touches and frame steps inside Phone.on,
 * so they run between the game's own frames. Phone.frames paints extra frames by hand to move play
 * on one step at a time, and seeding mRand makes the strips repeat. All tests share one emulator
 * and the static fields of M, so they call gameReset before relying on positions.
 */
package pelnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/**
 * One test a job of the game, as a person plays it on the phone. Places are those the 480x800
 * screen draws: skip (420, 740); the menu's buttons at x 380, start y 530, score 590, help 650,
 * about 710, exit 770; sound (445, 30); play/pause (40, 760); back (440, 760).
 */
public class JobsTest {

	@Test
	public void startPrintsTheHighScoreAndShowsTheSplashFor60Frames() throws Exception {
		// Exits and launches once with the property set to "none", so findSensors offers no
		// accelerometer; the clearProperty in finally lets later launches find one again.
		Phone.exit();
		System.setProperty("accelerometer", "none");
		try {
			Phone.launch();
		} finally {
			System.clearProperty("accelerometer");
		}
		Phone.exit();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Output is captured only across the second launch, where the stored high score is
		// expected to be printed.
		System.setOut(new PrintStream(out, true));
		try {
			Phone.launch();
		} finally {
			System.setOut(console);
		}
		int first = Phone.main().counter;
		long launched = System.currentTimeMillis();
		Phone.waitFor("30 frames of the splash", () -> Phone.main().counter >= first + 30);
		// The game's own thread makes these frames, so 30 of them take at least 29 mTime gaps,
		// since the first may come at once.
		assertTrue("frames are mTime apart", System.currentTimeMillis() - launched >= 29 * Phone.main().mTime);
		Phone.on(() -> {
			Main main = Phone.main();
			assertTrue(out.toString().contains("readRecords1()     " + main.readRecords1()));
			assertSame(main, Display.getDisplay(Phone.midlet()).getCurrent());
			assertEquals(9, M.GameScreen);
			// Frames painted here, inside on(), leave the game's thread no chance to paint in
			// between, so the splash must still be showing at frame 60.
			Phone.frames(60 - main.counter);
			assertEquals(9, M.GameScreen);
		});
		Phone.waitFor("the game's loop paints the ad screen", () -> M.GameScreen == 10);
	}

	@Test
	public void adScreenAsksForTheStorePageAndSkipOpensTheMenu() throws Exception {
		Vector shown = new Vector();
		// The listener collects every text the emulator shows, which is where the request for the
		// store page turns up.
		Message.addListener((level, title, text, thrown) -> shown.addElement(text));
		Phone.exit();
		Phone.launch();
		Phone.waitFor("the ad screen", () -> M.GameScreen == 10);
		Phone.on(() -> Phone.touch(240, 400));
		Phone.waitFor("the phone is asked for the store page", () -> shown.toString().contains("store.example"));
		Phone.on(() -> {
			assertEquals(10, M.GameScreen);
			Phone.touch(420, 740);
			assertEquals(0, M.GameScreen);
		});
	}

	@Test
	public void menuHighlightsOnPressFiresOnReleaseAndExitsOnPress() throws Exception {
		Phone.menu();
		// Each row holds a button's y, the selselect its press highlights, and the GameScreen its
		// release opens.
		int[][] buttons = { { 530, 1, 1 }, { 590, 2, 3 }, { 650, 3, 8 }, { 710, 4, 7 } };
		for (int i = 0; i < buttons.length; i++) {
			int[] button = buttons[i];
			Phone.on(() -> {
				Main main = Phone.main();
				// gameReset before each press clears the highlight and the screen left by the
				// previous button.
				main.gameReset();
				main.pointerPressed(380, button[0]);
				assertEquals(button[1], main.selselect);
				assertEquals(0, M.GameScreen);
				main.pointerReleased(380, button[0]);
				assertEquals(button[2], M.GameScreen);
			});
		}
		Phone.on(() -> {
			Main main = Phone.main();
			main.gameReset();
			// The menu ball's floor is 40 above jumpY; it must never pass the floor, and its speed
			// must be set back to SJump just as it reaches it.
			int floor = main.jumpY - 40;
			for (int i = 0; i < 40 && main.Player.vy != M.SJump; i++) {
				Phone.frames(1);
				assertTrue(main.Player.y <= floor);
			}
			assertEquals("the ball bounces off the floor", floor, main.Player.y);
			// Exit acts on the press alone and ends the MIDlet, so the test launches again to
			// leave a running game for the next test.
			main.pointerPressed(380, 770);
		});
		Phone.waitFor("the MIDlet ends", () -> Phone.midlet() == null);
		Phone.launch();
	}

	@Test
	public void playRisesTheStripsAndTheTiltedBallBouncesRidesAndEndsTheRound() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Phone.main().mRand = new Random(1);
			Main main = Phone.play();
			assertEquals(1, M.GameScreen);
			int startY = main.startY, stripY = main.mSweet[0].y, branchY = main.mBranchY1;
			Phone.frames(2);
			// Two frames scroll the menu by decMy each, raise the first strip 4 pixels a frame,
			// and leave the score at 1.
			assertEquals("the menu scrolls away", startY - 2 * M.decMy, main.startY);
			assertEquals("strips rise", stripY - 8, main.mSweet[0].y);
			assertTrue("branches rise", main.mBranchY1 < branchY);
			assertEquals(1, main.score);
			for (int i = 0; i < 100 && !main.mSweet[0].touch; i++) {
				Phone.frames(1);
			}
			assertTrue("the first contact bounces the ball up", main.Player.vy > 0);
			for (int i = 0; i < 100 && !main.Player.touch; i++) {
				Phone.frames(1);
			}
			// Riding keeps the ball's y exactly 40 above the strip's.
			assertEquals("the ball rides the strip", main.mSweet[0].y, main.Player.y + 40);
			// Pausing here stops the game's thread from moving the ball while the tilt reading
			// arrives.
			Phone.touch(40, 760);
		});
		// Each tilt goes out as an "x 0 0" line, and acx is expected to take the x value.
		int[] tilts = { 1, -1 };
		for (int i = 0; i < tilts.length; i++) {
			int tilt = tilts[i];
			Phone.tilt(tilt + " 0 0");
			Phone.waitFor("the accelerometer's reading", () -> Phone.main().acx == tilt);
			Phone.on(() -> {
				Main main = Phone.main();
				Phone.touch(40, 760);
				int x = main.Player.x;
				Phone.frames(1);
				// A tilt of 1 moves the ball left by xInc times speed, for example 2 pixels with
				// xInc 2 and speed 1; a tilt of -1 moves it right.
				assertEquals("tilt is inverted", x - tilt * M.xInc * main.speed, main.Player.x);
				Phone.touch(40, 760);
			});
		}
		Phone.on(() -> {
			Phone.touch(40, 760);
			// With no more input, the round is expected to reach game over within 2000 frames.
			for (int i = 0; i < 2000 && M.GameScreen == 1; i++) {
				Phone.frames(1);
			}
			assertEquals(2, M.GameScreen);
		});
	}

	@Test
	public void pauseButtonAndThePhoneFreezePlayAndATouchResumes() throws Exception {
		Phone.menu();
		// The first pass freezes play with the pause button, the second with the phone's pauseApp;
		// both must hold the score and the strips still.
		for (int i = 0; i < 2; i++) {
			boolean phone = i == 1;
			Phone.on(() -> {
				Phone.main().mRand = new Random(1);
				Main main = Phone.play();
				if (phone) {
					MIDletBridge.getMIDletAccess(Phone.midlet()).pauseApp();
				} else {
					Phone.touch(40, 760);
				}
				int score = main.score, stripY = main.mSweet[0].y;
				Phone.frames(4);
				assertEquals(score, main.score);
				assertEquals(stripY, main.mSweet[0].y);
			});
			// The game's loop keeps turning while play is frozen.
			Thread.sleep(500);
			// The score is read after the sleep, so a later rise can come only after the resuming
			// touch.
			int score = Phone.main().score;
			// After a phone pause any touch resumes play; the button pause is lifted by the button
			// itself.
			Phone.on(() -> Phone.touch(phone ? 240 : 40, phone ? 300 : 760));
			Phone.waitFor("the game's loop plays on", () -> Phone.main().score > score);
		}
	}

	@Test
	public void soundIconTurnsTheBounceSoundOffAndOn() throws Exception {
		int[] starts = { 0 };
		Player bounce = Main.soundplay1;
		// The proxy counts start calls and returns null for every method; finally puts the real
		// player back for the other tests.
		Main.soundplay1 = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
				new Class[] { Player.class }, (player, method, args) -> {
					if (method.getName().equals("start")) {
						starts[0]++;
					}
					return null;
				});
		try {
			Phone.menu();
			Phone.on(() -> {
				Phone.main().gameReset();
				Phone.frames(60);
				assertTrue(starts[0] > 0);
				Phone.touch(445, 30);
				// The count is zeroed after the touch, so only bounces in the next 60 frames are
				// counted.
				starts[0] = 0;
				Phone.frames(60);
				assertEquals(0, starts[0]);
				Phone.touch(445, 30);
				Phone.frames(60);
				assertTrue(starts[0] > 0);
			});
		} finally {
			Main.soundplay1 = bounce;
		}
	}

	@Test
	public void backInPlayReturnsToTheMenu() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.play();
			Phone.frames(10);
			assertEquals(1, M.GameScreen);
			Phone.touch(440, 760);
			assertEquals(0, M.GameScreen);
			// Back from play puts startY at 500 at once, while back from game over passes through
			// screen 4.
			assertEquals(500, main.startY);
		});
	}

	@Test
	public void gameOverStoresAHigherScoreAndBackScrollsToTheMenu() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.play();
			// A score 1000 over the stored best must be saved one frame after game over.
			main.score = main.readRecords1() + 1000;
			for (int i = 0; i < 2000 && M.GameScreen == 1; i++) {
				Phone.frames(1);
			}
			assertEquals(2, M.GameScreen);
			Phone.frames(1);
			assertEquals(main.score, main.readRecords1());
			Phone.touch(440, 760);
			assertEquals(4, M.GameScreen);
			for (int i = 0; i < 200 && M.GameScreen == 4; i++) {
				Phone.frames(1);
			}
			assertEquals(0, M.GameScreen);
		});
	}

	@Test
	public void highScoreLastsAcrossRestartsAndBackReturnsToTheMenu() throws Exception {
		int[] best = { 0 };
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.play();
			main.score = main.readRecords1() + 7;
			// Putting the ball at -mMaxY, above the top, is expected to end the round and save a
			// score 7 over the best.
			main.Player.y = -main.mMaxY;
			Phone.frames(2);
			best[0] = main.score;
		});
		Phone.exit();
		// The relaunched game reads the record store again, so the score screen's highs must equal
		// the score saved before exit.
		Phone.launch();
		Phone.menu();
		Phone.on(() -> {
			Main main = Phone.main();
			Phone.touch(380, 590);
			assertEquals(3, M.GameScreen);
			Phone.frames(1);
			assertEquals(best[0], main.highs);
			Phone.touch(440, 760);
			assertEquals(0, M.GameScreen);
		});
	}

	@Test
	public void aboutAndHelpShowAndBackReturnsToTheMenu() throws Exception {
		Phone.menu();
		Phone.on(() -> {
			Phone.touch(380, 710);
			assertEquals(7, M.GameScreen);
			Phone.frames(1);
			Phone.touch(440, 760);
			assertEquals(0, M.GameScreen);
			Phone.touch(380, 650);
			assertEquals(8, M.GameScreen);
			Phone.frames(1);
			Phone.touch(440, 760);
			assertEquals(0, M.GameScreen);
		});
	}
}
