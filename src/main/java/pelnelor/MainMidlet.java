package pelnelor;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: the Canvas is made once, shown, and driven by its own thread.
 */
public class MainMidlet extends MIDlet {

	Main main;

	protected void startApp() {
		// The phone calls startApp again when it resumes the MIDlet after a pause.
		if (main == null) {
			main = new Main(this);
			Display.getDisplay(this).setCurrent(main);
			new Thread(main).start();
		}
	}

	// Play freezes until the next touch, which Main's pointerPressed turns into a resume.
	protected void pauseApp() {
		main.checkpause = true;
		main.gamepausecheck = 1;
	}

	protected void destroyApp(boolean unconditional) {
	}
}
