package pelnelor;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * The game in MicroEmulator, headless in this JVM. Whatever a test does to the game runs in on(),
 * on the emulator's event thread, where the game's own frames are painted too.
 */
class Phone {

	static PipedOutputStream tilt;
	static Graphics screen;

	static synchronized void start() throws Exception {
		if (tilt == null) {
			System.setProperty("java.awt.headless", "true");
			System.setProperty("microedition.sensor.version", "1.0");
			tilt = new PipedOutputStream();
			System.setIn(new PipedInputStream(tilt));
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "480", "800",
					"pelnelor.MainMidlet" });
			waitFor("the game starts", () -> midlet() != null);
		}
	}

	static MainMidlet midlet() {
		MIDlet m = MIDletBridge.getCurrentMIDlet();
		return m instanceof MainMidlet && ((MainMidlet) m).main != null ? (MainMidlet) m : null;
	}

	static Main main() {
		return midlet().main;
	}

	/** Runs the step between two of the game's frames, and rethrows what it threw. */
	static void on(Runnable step) throws InterruptedException {
		Throwable[] thrown = { null };
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			done.countDown();
		});
		assertTrue("the emulator ran the step", done.await(20, TimeUnit.SECONDS));
		if (thrown[0] instanceof Error) {
			throw (Error) thrown[0];
		} else if (thrown[0] != null) {
			throw new RuntimeException(thrown[0]);
		}
	}

	static void waitFor(String what, BooleanSupplier state) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!state.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting until " + what);
			}
			Thread.sleep(10);
		}
	}

	static void frames(int n) {
		if (screen == null) {
			screen = Image.createImage(480, 800).getGraphics();
		}
		for (int i = 0; i < n; i++) {
			main().paint(screen);
		}
	}

	/** Starts a fresh round from the menu, in a step of on(). */
	static Main play() {
		main().gameReset();
		touch(380, 530);
		return main();
	}

	static void touch(int x, int y) {
		main().pointerPressed(x, y);
		main().pointerReleased(x, y);
	}

	/** Skips the splash and the ad, and shows a fresh menu. */
	static void menu() throws Exception {
		start();
		waitFor("the ad screen", () -> midlet() != null && M.GameScreen != 9);
		on(() -> {
			if (M.GameScreen == 10) {
				touch(420, 740);
			}
			main().checkpause = false;
			main().gamepausecheck = 0;
			main().gameReset();
		});
	}

	/** Ends the game with the menu's exit button. */
	static void exit() throws Exception {
		menu();
		on(() -> main().pointerPressed(380, 770));
		waitFor("the emulator's launcher", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

	/** Starts the game again, as the emulator started it first. */
	static void launch() throws Exception {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		waitFor("the game starts again", () -> midlet() != null);
	}

	static void tilt(String reading) throws Exception {
		tilt.write((reading + "\n").getBytes());
		tilt.flush();
	}
}
