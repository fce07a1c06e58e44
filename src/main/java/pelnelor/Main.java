/*
 * Runs a full-screen touch game on a MIDP canvas in which a ball falls through rising strips,
 * steered by the sign of the accelerometer's x reading. Screen state lives in M.GameScreen: 9 is a
 * splash, 10 an offer screen, 0 the menu, 1 play, 2 game over, 3 high score, 4 a scroll back to
 * the menu, 7 about and 8 help. A separate thread in run() repaints about every 20 ms. paint() and
 * gamepaint() advance the animation or GameLogic() for the current screen before drawing, so
 * painting also drives the game. Pointer handlers change the screen and the pause flag, which that
 * loop reads. The best score is kept as a single text record in a record store that is deleted and
 * rewritten whenever it is beaten.
 */
package pelnelor;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/**
 * Runnable supplies the repaint loop and DataListener receives the accelerometer samples that set
 * acx.
 */
public class Main extends Canvas implements Runnable, DataListener {

	MIDlet mid;
	private RecordStore rs = null;
	static final String WIN_REC_STORE = "db1";
	public int mContext = 0;
	public Random mRand = new Random();
	/**
	 * Set by the pointer handlers on the UI thread and read by the repaint loop in run(), so it is
	 * volatile.
	 */
	volatile boolean checkpause = false;
	boolean more;
	boolean soundsel = false;
	boolean touch_is = true;
	/**
	 * Only ever +1 or -1 once a sample arrives: a positive value moves the ball left and turns the
	 * roll animation one way, a negative value does the opposite.
	 */
	float acx;
	/**
	 * Frame counter shared by the splash timer in paint() and by the play and menu animations; the
	 * splash resets it to 0 when it ends, and so does gameReset().
	 */
	int counter;
	/**
	 * Index of the rolling-ball frame, taken modulo 4 when drawn; GameLogic() moves it up or down
	 * with the tilt.
	 */
	int counter1;
	int jumpY;
	/**
	 * pointerPressed() resumes play when this is 1.
	 */
	int gamepausecheck = 0;
	int mMaxX, mMaxY;
	/**
	 * Sleep time in milliseconds between repaints in run().
	 */
	int mTime = 20;
	final int totalSweet = 8;
	final int totalcloud = 5;
	int hillx, hilly;
	/**
	 * Each is used as an index into a two-image array, so it must stay 0 or 1.
	 */
	int startSel, scoreSel, moreSel, ExitSel, BackSel;
	int playpause;
	int helpsel;
	int startY, scoreY, moreY, ExitY, BallbalY, helpY;
	int mBranchY1, mBranchY2;
	int score = 0, score1 = 0;
	/**
	 * Speed factor used by GameLogic(): 2 normally, 4 or 1 for a while after a clock is picked up.
	 */
	int speed = 2;
	/**
	 * Counts up during play and is zeroed on a clock pickup; speed returns to 2 once it reaches
	 * 50.
	 */
	int speedCounter = 50;
	/**
	 * Which menu button is drawn highlighted: 1 start, 2 score, 3 help, 4 about, 5 exit, 0 none.
	 */
	int selselect = 0;
	int sel = 0;
	int home = 0;

	Image mImg_bgsky;
	Image[] mImg_BallMove;
	Image[] mImg_BallJump;
	Image[] mImg_Branch;
	Image mImg_hill;
	Image mImg_strip;
	Image mImg_highScore;
	Image mImg_ballbalance;
	Image mImg_scr;
	Image[] mImg_playpause;
	Image[] mImg_start;
	Image[] mImg_score;
	Image[] mImg_more;
	Image[] mImg_Exit;
	Image[] mImg_Back;
	Image[] mImg_cloud;
	Image[] mImg_Speed;
	Image[] mImg_msg;
	Image mImg_gameover;
	Image[] mImg_sound;
	Image mImg_Fontstrip;
	Image[] mImg_abt;
	Image[] mImg_hp;
	Image img_manotech;
	Image img_about;
	Image img_help;

	Image mTexAdd;
	Image mTexSkip;

	Image mTexdownload;

	int play;
	Ninja Player;
	Ninja msg;
	Sweet[] mSweet;
	Sweet[] mCloud;

	private int sound_on_off;
	private static final int SOUND = 0;
	private static final int SOUNDOFF = 1;
	public static Player soundplay1;
	public static Player gameplaysound;
	TimerPuzzle time = new TimerPuzzle();
	Vector Ad;
	Image[] viewad;
	Image[] exit;
	Image[] skip;
	int adsel;
	Image adimgload;
	Timerskip timeskip;

	boolean runcounter = false;
	/**
	 * Fixed 480 x 800 reference size used by XPos, YPos and the score placement, not the measured
	 * screen size in mMaxX and mMaxY.
	 */
	float TX = 480;
	float TY = 800;
	int Counter = 0;
	int highs;

	public Main(MIDlet m) {

		// The record store is opened before anything reads the high score, and images load before
		// the splash screen (9) is selected, because paint() draws img_manotech on the first
		// frame.
		mid = m;
		openRecStore();
		setFullScreenMode(true);
		mMaxX = getWidth();
		mMaxY = getHeight();
		imgload();

		// The game objects are not built here; HandleADD() calls gameInit() on leaving screen 10,
		// so gamepaint() only runs after Player, msg and the strip arrays exist.
		M.GameScreen = 9;
		time.restartTime();
		System.out.println("______" + highs + "readRecords1()     "
				+ readRecords1());
		// Only when the sensor API reports a version does it look for acceleration sensors; the
		// first one found is opened and this canvas listens with a buffer of one sample.
		if (System.getProperty("microedition.sensor.version") != null) {
			asensorinfo = SensorManager.findSensors(
					"acceleration", "user");
			if (asensorinfo.length > 0) {
				sensorinfo = asensorinfo[0];
				sensorUrl = sensorinfo.getUrl();

				try {
					mconnection = (SensorConnection) Connector
							.open(sensorUrl);
					mconnection.setDataListener(this, 1);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

		}
	}

	Image add(String ID) {
		try {
			// Any load failure returns null instead of throwing.
			return Image.createImage("/" + ID);
		} catch (Exception e) {

		}
		return null;
	}

	public int readRecords1() {

		try {

			// Starts as a 5-byte buffer and grows to fit any larger record.
			byte[] recData = new byte[5];

			int len;

			// Reads every record in order, so the last one parsed wins; WinnerRes() keeps the
			// store to a single record, so that is the stored best score, for example a record
			// holding "125" gives 125.
			for (int i = 1; i <= rs.getNumRecords(); i++) {

				if (rs.getRecordSize(i) > recData.length)
					recData = new byte[rs.getRecordSize(i)];

				len = rs.getRecord(i, recData, 0);

				int highscore = Integer.parseInt(new String(recData, 0, len));
				score1 = highscore;
			}
		} catch (Exception e) {
		}
		// If the store is empty or a read or parse fails, the last cached value of score1 is
		// returned, which is 0 before any successful read.
		return score1;
	}

	public void WinnerRes(String str) {

		// Runs every game-over frame, but after the first write the stored value equals score, so
		// the store is only rewritten once per new record.
		if (score > readRecords1()) {

			// The whole store is dropped and recreated rather than updated, which keeps it to
			// exactly one record.
			deleteRecStore();
			writeRecord(str);

		}
	}

	// HighScoreStor

	public void openRecStore() {
		try {
			// Passing true creates the store if it does not exist yet.
			rs = RecordStore.openRecordStore(WIN_REC_STORE, true);
		} catch (Exception e) {
		}
	}

	public void deleteRecStore() {
		// A null list means this suite has no stores, so there is nothing to delete.
		if (RecordStore.listRecordStores() != null) {
			try {
				// The store is closed before deletion because an open store cannot be deleted; it
				// is then reopened so rs stays usable for writeRecord().
				rs.closeRecordStore();
				RecordStore.deleteRecordStore(WIN_REC_STORE);
			} catch (Exception e) {
			}
			openRecStore();
		}
	}

	public void writeRecord(String str) {
		// Stored as the bytes of the score's decimal text, which readRecords1() parses back with
		// Integer.parseInt.
		byte[] rec = str.getBytes();
		try {
			rs.addRecord(rec, 0, rec.length);
		} catch (Exception e) {
		}
	}

	// load images and sounds
	public void imgload() {

		// All loads share one try block, so the first missing resource leaves it and every later
		// field null.
		try {
			mTexAdd = Image.createImage("/add.jpg");
			mTexSkip = Image.createImage("/skip.png");
			mTexdownload = Image.createImage("/download.png");
			mImg_abt = new Image[2];
			mImg_abt[0] = Image.createImage("/aboutde.png");
			mImg_abt[1] = Image.createImage("/aboutse.png");
			mImg_hp = new Image[2];
			mImg_hp[0] = Image.createImage("/helpde.png");
			mImg_hp[1] = Image.createImage("/helpse.png");
			img_about = Image.createImage("/360_about.png");
			img_help = Image.createImage("/360_help.png");

			mImg_Fontstrip = Image.createImage("/fontstrip.png");
			mImg_scr = Image.createImage("/score.png");
			mImg_bgsky = Image.createImage("/bg.jpg");
			mImg_hill = Image.createImage("/hill.png");
			mImg_ballbalance = Image.createImage("/ballbalance.png");
			mImg_strip = Image.createImage("/strip.png");
			mImg_BallMove = new Image[4];
			mImg_BallJump = new Image[4];
			mImg_BallMove[0] = Image.createImage("/b1.png");
			mImg_BallMove[1] = Image.createImage("/b2.png");
			mImg_BallMove[2] = Image.createImage("/b3.png");
			mImg_BallMove[3] = Image.createImage("/b4.png");

			mImg_BallJump[0] = Image.createImage("/a0.png");
			mImg_BallJump[1] = Image.createImage("/a1.png");
			mImg_BallJump[2] = Image.createImage("/a2.png");
			mImg_BallJump[3] = Image.createImage("/a3.png");
			mImg_start = new Image[2];
			mImg_start[0] = Image.createImage("/startd.png");
			mImg_start[1] = Image.createImage("/startse.png");
			mImg_score = new Image[2];
			mImg_score[0] = Image.createImage("/scored.png");
			mImg_score[1] = Image.createImage("/scorese.png");
			mImg_more = new Image[2];
			mImg_more[0] = Image.createImage("/mored.png");
			mImg_more[1] = Image.createImage("/morese.png");
			mImg_Exit = new Image[2];
			mImg_Exit[0] = Image.createImage("/exitde.png");
			mImg_Exit[1] = Image.createImage("/exitse.png");

			mImg_Back = new Image[2];
			mImg_Back[0] = Image.createImage("/homed.png");
			mImg_Back[1] = Image.createImage("/homese.png");

			mImg_sound = new Image[2];
			mImg_sound[0] = Image.createImage("/soundon.png");
			mImg_sound[1] = Image.createImage("/soundoff.png");

			mImg_Branch = new Image[2];
			mImg_Branch[0] = Image.createImage("/branch.png");
			// The second branch is an immutable copy of the first, drawn against the right edge.
			mImg_Branch[1] = Image.createImage(mImg_Branch[0]);

			mImg_cloud = new Image[2];
			mImg_cloud[0] = Image.createImage("/cloud0.png");
			mImg_cloud[1] = Image.createImage("/cloud1.png");

			mImg_Speed = new Image[2];
			mImg_Speed[0] = Image.createImage("/greenclock.png");
			mImg_Speed[1] = Image.createImage("/redclock.png");

			mImg_msg = new Image[2];
			mImg_msg[0] = Image.createImage("/speedup.png");
			mImg_msg[1] = Image.createImage("/speeddown.png");

			mImg_highScore = Image.createImage("/menubox2.png");

			mImg_gameover = Image.createImage("/gameover.png");

			mImg_playpause = new Image[2];
			mImg_playpause[0] = Image.createImage("/play.png");
			mImg_playpause[1] = Image.createImage("/pouse.png");

			img_manotech = Image.createImage("/mano.png");
			// Both players are created once here; Soundplaymenu() and Soundplaygame() restart them
			// for each bounce or clock pickup.
			soundplay1 = Manager.createPlayer(getClass()
					.getResourceAsStream("/bounce.mp3"), "audio/mpeg");
			gameplaysound = Manager.createPlayer(getClass()
					.getResourceAsStream("/taking.mp3"), "audio/mpeg");

		} catch (Exception e) { 
			System.out.println("_________________________________"+e);
		}
	}

	void gameInit() {
		// Horizontal step size grows with screen width: above 400 px the second test overrides the
		// first and gives 4, above 300 px gives 3, and narrower screens keep M.xInc's existing
		// value.
		if (mMaxX > 300) {
			M.xInc = 3;
		}
		if (mMaxX > 400) {
			M.xInc = 4;
		}
		M.setValue = true;
		jumpY = (mMaxY / 2);
		Player = new Ninja();
		msg = new Ninja();
		mSweet = new Sweet[totalSweet];
		int i;
		hilly = 0;
		hillx = 0;
		for (i = 0; i < totalSweet; i++) {
			mSweet[i] = new Sweet();
		}

		mCloud = new Sweet[totalcloud];
		for (i = 0; i < totalcloud; i++) {
			mCloud[i] = new Sweet();
		}

		// gameReset() reads Player, msg, mSweet and mCloud, so it must run after they are created.
		gameReset();
	}

	public void Soundplaymenu() {
		try {
			// Each call realizes, prefetches and restarts the bounce sound when sound is on, and
			// stops it when sound is off; any media exception is swallowed.
			if (sound_on_off == SOUND) {
				if (soundplay1 != null) {
					soundplay1.realize();
					soundplay1.prefetch();
					soundplay1.start();
				}

			} else {
				soundplay1.stop();
			}
		} catch (Exception e) {
		}

	}

	public void Soundplaygame() throws MediaException {

		try {
			// Same pattern as Soundplaymenu() for the clock-pickup sound; exceptions are caught
			// here, so the declared MediaException is not thrown.
			if (sound_on_off == SOUND) {

				gameplaysound.realize();
				gameplaysound.prefetch();
				gameplaysound.start();

			} else {
				gameplaysound.stop();
			}
		} catch (Exception e) {

		}

	}

	void gameReset() {
		int sy = mMaxY;
		int i; 
		int x, g;

		// Strips start a quarter of the screen height apart.
		M.Diff = (mMaxY) / 4;
		speedCounter = 50;
		// Ballmove
		jumpY = (getHeight() / 2
				+ mImg_ballbalance.getHeight() / 2
				- mImg_BallMove[2].getHeight() - 15);
		Player.setNinja(mMaxX / 2, mMaxY / 3, 0, 0, false);
		msg.setNinja((mMaxX - mImg_msg[0].getWidth()) / 2, -mMaxY, 0, 0, false);

		// Branch
		M.gapWidth = mImg_BallMove[0].getWidth() * 2;
		// The two branch images start one and two screen heights below the top, so they scroll in
		// one after the other.
		mBranchY1 = mMaxY;
		mBranchY2 = mMaxY + mBranchY1;

		// speed ,strip
		sy = mMaxY - mImg_strip.getHeight() / 2;
		for (i = 0; i < totalSweet; i++) {
			// x is where the gap starts, kept at least gapWidth from the right edge so the whole
			// gap fits on screen.
			x = Math.abs(mRand.nextInt() % (mMaxX - (M.gapWidth)));

			// 20 marks a strip without a speed clock
			g = x % 15;
			// A clock appears only when x is a multiple of 15, for example x = 45; the random 0 or
			// 1 is then swapped, giving 1 (red) or 0 (green) with equal odds, while x = 46 gives
			// 20.
			if (g == 0) {
				g = Math.abs(mRand.nextInt() % 2);
				g = (g == 0) ? 1 : 0;
			} else {
				g = 20;
			}
			mSweet[i].setSweet(x, sy, g, false);
			sy += M.Diff;
		}

		// cloud
		sy = mMaxY;
		for (i = 0; i < totalcloud; i++) {
			// Clouds stack below the screen with random gaps of up to a third of the screen height
			// plus one cloud width.
			sy += Math.abs(mRand.nextInt() % (mMaxY / 3))
					+ mImg_cloud[1].getWidth();
			x = Math.abs(mRand.nextInt()
					% (mMaxX - (mImg_cloud[1].getWidth())));
			boolean send = false;
			// nextInt() % 2 is -1, 0 or 1, so only a positive odd value picks the other cloud
			// image, about one time in four.
			if (mRand.nextInt() % 2 == 1) {
				send = true;
			}
			mCloud[i].setSweet(x, sy, 20, send);
		}
		// Options
		int LH = mImg_start[0].getHeight();
		int MH = mImg_start[0].getHeight();
		startY = (mMaxY) - LH - MH * 4;
		scoreY = (mMaxY) - LH - MH * 3;
		helpY = (mMaxY) - LH - MH * 2;
		moreY = (mMaxY) - LH - MH;
		ExitY = (mMaxY) - LH;
		playpause = 0;
		helpsel = 0;
		ExitSel = 0;
		moreSel = 0;
		scoreSel = 0;
		startSel = 0;
		BackSel = 0;
		score = 0;
		BallbalY = 0;
		hilly = 0;
		counter = 0;
		// touch_is is cleared when the offer screen is skipped, and from then on a reset returns
		// to the menu.
		if (!touch_is) {
			M.GameScreen = 0;
		}

	}

	void Retry2Start() {
		// Moves the menu buttons, balance image and hill up by M.decMy; during play this slides
		// the menu off the top, and on screen 4 it brings the menu up from below.
		BallbalY -= M.decMy;
		startY -= M.decMy;
		scoreY -= M.decMy;
		helpY -= M.decMy;
		moreY -= M.decMy;
		ExitY -= M.decMy;
		hilly -= M.decMy;
	}

	void reset4Over() {
		int LH = mImg_start[0].getHeight();
		int MH = mImg_start[0].getHeight();
		startY = (mMaxY) - LH - MH * 4;
		scoreY = (mMaxY) - LH - MH * 3;
		helpY = (mMaxY) - LH - MH * 2;
		moreY = (mMaxY) - LH - MH;
		ExitY = (mMaxY) - LH;
		// Hill and balance start one screen below the top while the buttons keep their final
		// places, and screen 4 scrolls them all up until hilly passes 0, when gameReset() snaps
		// everything back.
		hilly = BallbalY = mMaxY;
		helpsel = 0;
		ExitSel = 0;
		moreSel = 0;
		scoreSel = 0;
		startSel = 0;
		BackSel = 0;
		M.GameScreen = 4;

	}

	void startScreen() {

		counter++;
		// Advances the jump animation one frame every third call, stopping at the last of the four
		// frames.
		if (Player.pos < 3 && (counter % 3) == 0) {
			Player.pos++;
		}
		Player.touch = false;
		// Simple gravity: position moves by vy, then vy grows by 1 each frame.
		Player.y = Player.y + Player.vy;
		Player.vy++;
		// When the ball passes the resting line it is put back on it, given the jump speed M.SJump
		// and the bounce sound plays, which makes the menu ball bounce in place.
		if (Player.y > jumpY - mImg_BallMove[0].getWidth()) {
			Player.pos = 0;
			Player.vy = M.SJump;
			Player.y = jumpY - mImg_BallMove[0].getWidth();
			Soundplaymenu();
		}
	}

	public void gamepaint(Graphics g) {

		// The sky is drawn first on every screen and everything else is layered over it.
		g.drawImage(mImg_bgsky, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		int i;
		// Screens 0 and 3 animate the menu ball, screen 1 runs a play step unless paused, and
		// screen 4 scrolls strips, clouds and branches up until the menu is back in place.
		if (M.GameScreen == 0 || M.GameScreen == 3) {
			startScreen();
		} else if (M.GameScreen == 1) {						
			if (!checkpause)
				GameLogic();
		} else if (M.GameScreen == 4) {
			Player.vy = 0;
			Player.y = -mImg_BallMove[0].getHeight();
			mBranchY1 -= M.decMy;
			mBranchY2 -= M.decMy;
			for (i = 0; i < totalSweet; i++) {
				// Only strips and clouds already above the bottom edge scroll, so those still
				// waiting below stay put until the reset.
				if (mSweet[i].y < mMaxY)
					mSweet[i].y -= M.decMy;
			}
			for (i = 0; i < totalcloud; i++) {
				if (mCloud[i].y < mMaxY)
					mCloud[i].y -= M.decMy;
			}
			Retry2Start();
			if (hilly < 0) {
				gameReset();
			}
		}
		g.drawImage(mImg_hill, hillx, hilly, 0);
		g.drawImage(mImg_ballbalance, 0, BallbalY, 0);

		// The menu is drawn on every screen; during play it has scrolled off the top, and
		// selselect then overlays the highlighted version of one button.
		g.drawImage(mImg_start[0], (mMaxX - mImg_start[startSel]
				.getWidth()), startY, Graphics.TOP | Graphics.LEFT);

		g.drawImage(mImg_score[0],
				(mMaxX - mImg_score[scoreSel].getWidth()), scoreY,
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(mImg_abt[0],
				(mMaxX - mImg_Exit[ExitSel].getWidth()), moreY, Graphics.TOP
						| Graphics.LEFT);

		g.drawImage(mImg_hp[0],
				(mMaxX - mImg_start[startSel].getWidth()), helpY,
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(mImg_Exit[0],
				(mMaxX - mImg_more[moreSel].getWidth()), ExitY, Graphics.TOP
						| Graphics.LEFT);

		switch (selselect) {
		case 1:
			g.drawImage(mImg_start[1],
					(mMaxX - mImg_start[startSel].getWidth()), startY,
					Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			g.drawImage(mImg_score[1],
					(mMaxX - mImg_score[scoreSel].getWidth()), scoreY,
					Graphics.TOP | Graphics.LEFT);
			break;
		case 3:
			g.drawImage(mImg_hp[1],
					(mMaxX - mImg_hp[startSel].getWidth()), helpY,
					Graphics.TOP | Graphics.LEFT);
			break;
		case 4:
			g.drawImage(mImg_abt[1],
					(mMaxX - mImg_Exit[ExitSel].getWidth()), moreY, Graphics.TOP
							| Graphics.LEFT);
			break;

		case 5:
			g.drawImage(mImg_Exit[1],
					(mMaxX - mImg_more[moreSel].getWidth()), ExitY,
					Graphics.TOP | Graphics.LEFT);
			break;
		default:
			break;

		}

		for (i = 0; i < totalcloud; i++) { // drawcloud
			if (mCloud[i].touch) {
				g.drawImage(mImg_cloud[0], mCloud[i].x, mCloud[i].y, 0);
			} else {
				g.drawImage(mImg_cloud[1], mCloud[i].x, mCloud[i].y, 0);
			}
		}
		if (M.GameScreen != 4) {
			// Branches are hidden during the screen 4 scroll back.
			g.drawImage(mImg_Branch[0], 0, mBranchY1, 0);
			g.drawImage(mImg_Branch[1],
					mMaxX - mImg_Branch[1].getWidth(),
					mBranchY2, 0);
		}

		for (i = 0; i < totalSweet; i++) { // drawSweet
			if (mSweet[i].y < mMaxY) {
				// The left strip ends at x and the right strip starts at x + gapWidth, leaving a
				// two-ball-wide gap; a clock is centred in the gap when gift is 0 or 1.
				g.drawImage(mImg_strip, mSweet[i].x - mImg_strip.getWidth(),
						mSweet[i].y, 0);
				g.drawImage(mImg_strip, mSweet[i].x + M.gapWidth, mSweet[i].y,
						0);
				g.drawImage(mImg_strip, mSweet[i].x + M.gapWidth, mSweet[i].y,
						0);
				if (mSweet[i].gift == 0 || mSweet[i].gift == 1) {
					g.drawImage(mImg_Speed[mSweet[i].gift], mSweet[i].x
							+ (M.gapWidth - mImg_Speed[0].getWidth()) / 2,
							mSweet[i].y, 0);
				}
			}
		}

		// Player.touch is true only while the ball rides a strip, and then the rolling frame
		// driven by tilt is shown instead of the jump frames.
		if (Player.touch == false) {
			g.drawImage(mImg_BallJump[Player.pos % 4], Player.x + 3, Player.y,
					0);

		} else {
			g.drawImage(mImg_BallMove[counter1 % 4], Player.x + 3, Player.y, 0);
		}

		g.drawImage(mImg_msg[msg.pos % 2], msg.x, msg.y, 0);

		if (M.GameScreen == 3) {
			// The high-score screen repaints the sky over the game layers, so only the score box
			// and number show.
			str = "" + readRecords1();
			highs = readRecords1();
			g.drawImage(mImg_bgsky, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mImg_highScore, (mMaxX - mImg_highScore.getWidth()) / 2,
					mMaxY / 2 + (mMaxY / 2 - mImg_highScore.getHeight()) / 2
							- 110, Graphics.TOP | Graphics.LEFT);

			DrawHighScore(g);
	
		}

		if (M.GameScreen == 2) {
			int y;
			// Saves the score if it beats the stored one, then draws the game-over box 220 px
			// above its bottom-aligned place.
			WinnerRes(score + "");
			y = mMaxY - mImg_highScore.getHeight() - 220;
			g.drawImage(mImg_highScore, (mMaxX - mImg_highScore.getWidth()) / 2,
					y, Graphics.TOP | Graphics.LEFT);

			g.drawImage(mImg_gameover, (mMaxX - mImg_gameover.getWidth()) / 2,
					y - mImg_gameover.getHeight(), Graphics.TOP
							| Graphics.LEFT);

			DrawGameoverScore(g);
	
		}

		if (M.GameScreen == 7) {
			g.drawImage(mImg_bgsky, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(img_about, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (M.GameScreen == 8) {
			g.drawImage(mImg_bgsky, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(img_help, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		// The home button shows on every screen that has a way back; BackSel overlays its pressed
		// image while a finger is down on it.
		if (M.GameScreen == 1 || M.GameScreen == 3
				|| M.GameScreen == 2 || M.GameScreen == 7
				|| M.GameScreen == 8) {
			g.drawImage(mImg_Back[0],
					mMaxX - mImg_Back[0].getWidth(), mMaxY
							- mImg_Back[0].getHeight(), 0);

		}
		switch (BackSel) {
		case 1:
			g.drawImage(mImg_Back[1],
					mMaxX - mImg_Back[0].getWidth(), mMaxY
							- mImg_Back[0].getHeight(), 0);
			break;
		}
		if (M.GameScreen == 1) {
			g.drawImage(mImg_scr, 0, 0, 0);
			Draw_number(g, score, mImg_scr.getWidth() + 10, 12);// drawfonts
			g.drawImage(mImg_playpause[playpause], 0, mMaxY
					- mImg_playpause[playpause].getHeight(), 0);

			// The button image shows the state to switch to: the pause image while running and the
			// play image while paused.
			if (checkpause == false) {
				g.drawImage(mImg_playpause[1], 0, mMaxY
						- mImg_playpause[1].getHeight(), 0);
			} else {
				g.drawImage(mImg_playpause[0], 0, mMaxY
						- mImg_playpause[0].getHeight(), 0);
			}
		}

		if (M.GameScreen == 1 || M.GameScreen == 2
				|| M.GameScreen == 0) {
			if (!soundsel) {
				g.drawImage(mImg_sound[0], mMaxX
						- mImg_sound[0].getWidth(), 0, 0);
			} else {
				g.drawImage(mImg_sound[1], mMaxX - mImg_sound[0].getWidth(), 0, 0);
			}
		}

	}

	// paint
	protected void paint(Graphics g) {
		// Screen 9 is a white splash held for 60 frames, at least 1.2 s at 20 ms per frame, then
		// screen 10 shows the offer screen until a tap.
		switch (M.GameScreen) {
		case 9:
			counter++;
			g.setColor(0xffFFFF);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(img_manotech, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			if (counter > 60) {
				counter = 0;
				M.GameScreen = 10;
			}
			break;

		case 10:
			DrawAdd(g);
			break;

		default:
			gamepaint(g);
			break;
		}
	}

	void DrawAdd(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(mTexAdd, mMaxX / 2, mMaxY / 2, Graphics.HCENTER
				| Graphics.VCENTER);
		// Places the two buttons with XPos and YPos on the 480 x 800 reference: skip at (420, 740)
		// and download at (67, 740).
		g.drawImage(mTexSkip, XPos(.75f), YPos(-0.85f), Graphics.HCENTER
				| Graphics.VCENTER);
		g.drawImage(mTexdownload, XPos(-.72f), YPos(-0.85f),
				Graphics.HCENTER | Graphics.VCENTER);
	}

	int XPos(float x) {
		// Maps -1..1 across the reference width, for example 0.75 gives 480 * 1.75 / 2 = 420.
		return (int) (TX * ((1 + x)) / 2);
	}

	int YPos(float y) {
		// Maps -1..1 up the reference height with y flipped, so -0.85 gives 800 * 1.85 / 2 = 740,
		// near the bottom.
		return (int) (TY * ((1 - y)) / 2);
	}

	public void DrawHighScore(Graphics g) { 
		// The modulo tests count digits: highs % 10 == highs holds for 0 to 9, % 100 for up to 99
		// and so on, and each extra digit moves the start 10 px left. With a 300 px box, one digit
		// starts at 240 - 150 + 200 = 290 and three at 270. Values of 100000 or more are not
		// drawn.
		if(highs % 10 == highs){
		Draw_number(g, highs, ((int)TX / 2)-mImg_highScore.getWidth() / 2+200, (int) (TY / 2) + 70);
		}
		else if(highs % 100 == highs){
			Draw_number(g, highs, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+190, (int) (TY / 2) + 70);	
		}
		else if(highs % 1000 == highs){
			Draw_number(g, highs, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+180, (int) (TY / 2) + 70);	
		}
		else if(highs % 10000 == highs){
			Draw_number(g, highs, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+170, (int) (TY / 2) + 70);	
		}
		else if(highs % 100000 == highs){
			Draw_number(g, highs, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+160, (int) (TY / 2) + 70);	
		}

	}
	public void DrawGameoverScore(Graphics g) { 
		// Same digit-count placement as DrawHighScore(), applied to the current score.
		if(score % 10 == score){
		Draw_number(g, score, ((int)TX / 2)-mImg_highScore.getWidth() / 2+200, (int) (TY / 2) + 70);
		}
		else if(score % 100 == score){
			Draw_number(g, score, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+190, (int) (TY / 2) + 70);	
		}
		else if(score % 1000 == score){
			Draw_number(g, score, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+180, (int) (TY / 2) + 70);	
		}
		else if(score % 10000 == score){
			Draw_number(g, score, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+170, (int) (TY / 2) + 70);	
		}
		else if(score % 100000 == score){
			Draw_number(g, score, ((int)TX / 2) - (mImg_highScore.getWidth() / 2)+160, (int) (TY / 2) + 70);	
		}

	}

	/**
	 * The font strip holds ten glyphs of equal width in digit order, and k - '0' picks one. For a
	 * 200 px strip each glyph is 20 px, and digit 7 starts at x 140. A negative value is drawn as
	 * its absolute value.
	 */
	void Draw_number(Graphics g, int number, int x, int y) {
		int k;
		if (number < 0)
			number = -number;
		String strs = "" + number;
		for (int i = 0; i < strs.length(); i++) {
			k = strs.charAt(i);
			// Each glyph is drawn centred on its point, so x is the centre of the first digit and
			// each next digit is one glyph width further right.
			g.drawRegion(mImg_Fontstrip, (k - '0') * mImg_Fontstrip.getWidth()
					/ 10, 0, mImg_Fontstrip.getWidth() / 10, mImg_Fontstrip
					.getHeight(), Sprite.TRANS_NONE, x + i * mImg_Fontstrip.getWidth() / 10, y,
					Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	// Handle menu touch

	void Handle(int x1, int y1) {
		if (M.GameScreen == 7 && M.GameScreen == 8) {
		} else {
			// Press only highlights; each hit box is the drawn button shifted 12 px right and 7 or
			// 8 px up. The boxes built on moreY and helpY light the about (4) and help (3)
			// buttons.
			if (check_touch(x1, y1, (mMaxX - mImg_start[startSel].getWidth()
					+ 12), (startY - 7),
					mImg_start[startSel].getWidth(), (mImg_start[startSel]
							.getHeight())))

				selselect = 1;

			else
				startSel = 0;

			if (check_touch(
					x1,
					y1,
					mMaxX - mImg_score[scoreSel].getWidth() + 12,
					scoreY - 8, mImg_score[scoreSel].getWidth(),
					(mImg_score[moreSel].getHeight()))) {
				selselect = 2;
			} else
				scoreSel = 0;

			if (check_touch(x1, y1, mMaxX - mImg_Exit[ExitSel].getWidth()
					+ 12, ExitY - 8, mImg_Exit[ExitSel]
					.getWidth(), mImg_Exit[ExitSel].getHeight())) {
				// The exit button acts on press: it builds the config table, passes it with the
				// MIDlet to showAtEnd() and returns before any other button is tested.
				selselect = 5;
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource",
						"Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				(new VservManager(mid, configHashTable))
						.showAtEnd();

				return;

			}

			else
				ExitSel = 0;
			if (check_touch(x1, y1, mMaxX - mImg_more[moreSel].getWidth()
					+ 12, moreY - 8, mImg_more[moreSel]
					.getWidth(), mImg_more[moreSel].getHeight())) {
				selselect = 4;
			}
			if (check_touch(x1, y1, mMaxX - mImg_start[startSel].getWidth()
					+ 12, helpY - 8, mImg_start[startSel]
					.getWidth(), mImg_start[startSel].getHeight()))

				selselect = 3;
		}
	}

	public void pointerPressed(int x, int y) {
		// A tap anywhere resumes play when gamepausecheck is 1.
		if (check_touch(x, y, 0, 0, getWidth(), (getHeight()))) {
			if (gamepausecheck == 1) {
				gamepausecheck = 0;
				checkpause = false;
				repaint();
			}

		}

		if (M.GameScreen == 1 || M.GameScreen == 0
				|| M.GameScreen == 2) {
			// The sound toggle's hit box is the icon shifted 5 px left; it flips both the drawn
			// icon and the state the sound methods read.
			if (check_touch(x, y,
					((mMaxX - mImg_sound[0].getWidth()) - 5), 0,
					mImg_sound[0].getWidth(), mImg_sound[0].getHeight())) {
				if (!soundsel) {
					soundsel = true;
					sound_on_off = SOUNDOFF;
					repaint();
				} else {
					soundsel = false;
					sound_on_off = SOUND;
					repaint();
				}
			}
		}
		// pause

		if (M.GameScreen == 1) {

			// During play the bottom-left button toggles checkpause, which stops both GameLogic()
			// and the repaint loop.
			if (check_touch(x, y, 0, (mMaxY - mImg_playpause[playpause]
					.getHeight()), mImg_playpause[0].getWidth(),
					(mMaxY - mImg_playpause[0].getHeight()))) {
				if (!checkpause) {
					checkpause = true;

				} else {
					checkpause = false;

				}
			}

		}
		// Press on a screen with a home button only sets BackSel for highlighting; the action
		// happens on release.
		switch (M.GameScreen) {
		case 0:
			// ------------Touch Start----------------//
			Handle(x, y);
			break;
		case 1:
			break;

		case 2:
			// touch back and start sc

			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 1;
			} else
				BackSel = 0;

			break;

		case 3:
			// touch back and start sc
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 1;
			} else
				BackSel = 0;
			break;
			
		case 10:
			break;
		case 7:
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 1;
			} else
				BackSel = 0;

			break;
		case 8:
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 1;
			} else
				BackSel = 0;

			break;
		default:
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		// Highlights are cleared on every release; only a release inside a button acts.
		BackSel = 0;
		selselect = 0;  
		switch (M.GameScreen) {
		case 0:
			// Touch Start
			if (M.GameScreen == 7 && M.GameScreen == 8) {

			} else {
				// Tests run in sequence on the same touch and may change the screen, so the exit
				// test is skipped once the score button has moved to screen 3.
				if (check_touch(x, y, (mMaxX - mImg_start[startSel].getWidth() + 12),
						(startY - 7), mImg_start[startSel].getWidth(),  (mImg_start[startSel].getHeight()))) {
					selselect = 0;
					M.GameScreen = 1;
				}
					
				if (check_touch(x, y, mMaxX - mImg_score[scoreSel].getWidth() + 12,
						scoreY - 8, mImg_score[scoreSel].getWidth(),
						(mImg_score[moreSel].getHeight()))) {
					selselect = 0;
					M.GameScreen = 3;
				}
				if (M.GameScreen == 7 || M.GameScreen == 8 || M.GameScreen == 3) {
				}else if (check_touch(x, y, mMaxX - mImg_Exit[ExitSel].getWidth()
								+ 12, ExitY - 8,
								mImg_Exit[ExitSel].getWidth(),
								mImg_Exit[ExitSel].getHeight())) {
					selselect = 0;
					configHashTable = new Hashtable();
					configHashTable.put("staticAdOnlyOnFailure", "false");
					configHashTable.put("zoneId", "YOUR_ZONE_ID");
					configHashTable.put("viewMandatory", "true");
					configHashTable.put("staticAdResource",
							"Your_Resource_Name.Extention");
					configHashTable.put("supportedScreens",
							"352x288|300x250|216x162|168x126|120x90");
					configHashTable.put("staticAdPosition", "0");
					configHashTable.put("staticAdTemplate", "staticAd_end.txt");
					configHashTable.put("showAds", "true");
					(new VservManager(mid, configHashTable))
							.showAtEnd();
					return;

				}
				if (check_touch(x, y, mMaxX - mImg_more[moreSel].getWidth()
						+ 12, moreY - 8,
						mImg_more[moreSel].getWidth(), mImg_more[moreSel]
								.getHeight())) {
					selselect = 0;
					M.GameScreen = 7;
				}
				if (check_touch(x, y, mMaxX - mImg_start[startSel].getWidth() + 12, helpY - 8,
						mImg_start[startSel].getWidth(), mImg_start[startSel].getHeight())) {
					selselect = 0;
					M.GameScreen = 8;
				}

			}
			break;
		case 1:
			// touch back Botton
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 0;
				gameReset();
				checkpause = false;
		
			}
			break;

		case 3:
			// pointerReleased back Start Screen
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 0;
				gameReset();
			}
			break;
		case 2:
			// pointerReleased Start Screen
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 0;
				// From game over the home button starts the screen 4 scroll instead of jumping
				// straight to the menu.
				reset4Over();
			}
			break;

		case 10:
			// touch skip and Downlord screen

			HandleADD(x, y);
			break;
		case 7:
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 0;
				gameReset();
			}
		case 8:
			if (check_touch(x, y, mMaxX - mImg_Back[0].getWidth(), mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(),
					mImg_Back[0].getHeight())) {
				BackSel = 0;
				gameReset();
			}
			break;
		default:
			break;
		}
	}

	public void moregames(String str) {
		try {
			// platformRequest returns true when the MIDlet must exit before the request can be
			// handled; that result is kept in more.
			more = mid.platformRequest(str);
		} catch (Exception e) {
		}
	}

	boolean HandleADD(int x, int y) {
		// The skip test takes the reference point (384, 720) as a rectangle's corner, pads the
		// button's half size by 30 x 10 px and treats the touch as a 5 px circle; any other tap on
		// this screen opens the store page instead.
		if (CircRectsOverlap(XPos(0.6f), YPos(-0.8f),
				mTexSkip.getWidth() / 2 + 30, mTexSkip.getHeight() / 2 + 10, x,
				y, 5)) {
			// Clearing touch_is lets gameReset() return to the menu, and gameInit() builds the
			// game objects before screen 0 is drawn.
			touch_is = false;// no add options is available
			gameInit();
			M.GameScreen = 0;
		} else {
			moregames("http://store.example/publisher/Sample%20Games/");
		}
		return true;
	}

	/**
	 * Rebuilt on each exit tap before being handed to showAtEnd().
	 */
	static Hashtable configHashTable;
	String str;
	String sensorUrl;
	SensorInfo sensorinfo;
	SensorInfo[] asensorinfo;
	private static SensorConnection mconnection;
	/**
	 * Raw accelerometer axes from the latest sample; only sx feeds acx.
	 */
	public double sx, sy, sz;
	int splashcheck;
	
	/**
	 * Keys are ignored; input comes only from touch and the accelerometer.
	 */
	public void keyPressed(int keyCode) {
	}

	/**
	 * Runs one frame of play. The speed factor is 2 at normal speed, 4 after a green clock (gift 0)
	 * and 1 after a red clock (gift 1). Dcr = 2 * speed is how far the strips rise each frame, so at
	 * normal speed strips rise 4 px, branches 2 px (Dcr / 2) and clouds 1 px (Dcr / 3).
	 */
	void GameLogic() {
		int i = 0;
		// speedCounter goes up once every 5 frames and is zeroed on a clock pickup, so a speed
		// change lasts 50 * 5 = 250 frames before speed returns to 2.
		if (speedCounter >= 50)
			speed = 2;

		int Dcr = speed * 2;
		// Runs every play frame, so the menu slides off the top as play begins.
		Retry2Start();
		Player.touch = false;
		counter++;
		// The roll frame turns with the tilt every other frame; when it goes below 0 it jumps to
		// 2000, which is a multiple of 4, so counter1 % 4 never indexes the array with a negative
		// value.
		if ((counter % 2) == 0) {
			if (acx > 0) {
				counter1++;
			} else {
				counter1--;
			}
			if (counter1 < 0) {
				counter1 = 2000;
			}
		}
		// One point every two frames.
		if (counter % 2 == 0)
			score++;

		if (counter % 5 == 0)
			speedCounter++;

		// Tilt is inverted: a positive acx moves the ball left. Each step is M.xInc * speed pixels.
		if (Player.x > 0 && acx > 0) {
			Player.x -= (M.xInc * speed);
		}
		if (Player.x < mMaxX - mImg_BallMove[0].getWidth() && acx < 0) {
			Player.x += (M.xInc * speed);
		}
		// Clamps the right edge in case the last step overshot.
		if ((Player.x) > (mMaxX - mImg_BallMove[0].getWidth()))
			Player.x = mMaxX - mImg_BallMove[0].getWidth();

		// After a pickup, msg.vx works as a delay: the message stays mid-screen for 51 frames,
		// then rises 15 px a frame until it is a screen height above the top.
		if (msg.y > -mMaxY) {
			if (msg.vx > 50) {
				msg.y -= 15;
			} else {
				msg.vx++;
			}
		}

		// Cloud movement...
		for (i = 0; i < totalcloud; i++) { // moveCloud
			mCloud[i].y -= (Dcr / 3);
			// A cloud fully above the top is moved below the previous cloud, and cloud 0 goes
			// below the last one, so the ring keeps its order with random gaps.
			if (mCloud[i].y < -mImg_cloud[1].getHeight()) {
				int sy = 0;
				int x = Math.abs(mRand.nextInt()
						% (mMaxX - (mImg_cloud[1].getWidth())));
				if (i == 0) {
					sy = mCloud[totalcloud - 1].y
							+ Math.abs(mRand.nextInt() % (mMaxY / 3))
							+ mImg_cloud[1].getWidth();
				} else {
					sy = mCloud[i - 1].y
							+ Math.abs(mRand.nextInt() % (mMaxY / 3))
							+ mImg_cloud[1].getWidth();
				}
				boolean send = false;
				if (mRand.nextInt() % 2 == 1) {
					send = true;
				}
				mCloud[i].setSweet(x, sy, 20, send);
			}
		}

		for (i = 0; i < totalSweet; i++) { // moveSweet and maintain_strip
			mSweet[i].y -= Dcr;
			// r is the ball radius. The strip boxes are moved r outward, which together with the
			// radius margin in CircRectsOverlap() means the ball starts to fall once its centre
			// passes a strip's inner edge.
			int y = mSweet[i].y - 1;
			int r = mImg_BallMove[0].getWidth() / 2;
			int x1 = mSweet[i].x - mImg_strip.getWidth() - r;
			int x2 = mSweet[i].x + M.gapWidth + r;
			if (CircRectsOverlap(mSweet[i].x
					+ (M.gapWidth - mImg_Speed[0].getWidth()) / 2, mSweet[i].y,
					mImg_Speed[0].getWidth(), mImg_Speed[0].getHeight(),
					Player.x + r, Player.y + r, r)
					&& mSweet[i].gift != 20) {
				// A clock pickup shows the speed-up (0) or slow-down (1) message, sets the speed
				// and restarts the 250-frame timer; gift becomes 20 so each clock is taken once.
				msg.pos = mSweet[i].gift;
				msg.y = mMaxY / 2;
				msg.vx = 0;
				speed = (mSweet[i].gift == 0) ? 4 : 1;
				try {
					Soundplaygame();

				} catch (Exception e) {
				}
				speedCounter = 0;
				mSweet[i].gift = 20;
			}

			if (CircRectsOverlap(x1, y, mImg_strip.getWidth(),
					mImg_strip.getHeight(), Player.x + r, Player.y + r, r)
					|| CircRectsOverlap(x2, y, mImg_strip.getWidth(),
							mImg_strip.getHeight(), Player.x + r, Player.y + r,
							r)) {
				// The first contact with a strip is a bounce at two thirds speed, for example vy =
				// -12 (falling) becomes 8 (rising); later contacts mark the ball as riding and
				// move it up with the strip.
				if (!mSweet[i].touch) {
					Player.pos = 0;
					mSweet[i].touch = true;
					Player.vy = -(Player.vy * 2) / 3;
					Soundplaymenu(); 
				} else { 
					Player.touch = true;
					Player.vy = Dcr;
				}
				// The ball is set to sit on the strip top so it never sinks into the strip.
				Player.y = mSweet[i].y - mImg_BallMove[0].getHeight();
			}

			// A strip that has left the top is reused below the previous strip, and strip 0 goes
			// below the last one, at a gap of M.Diff plus up to a third of the screen height, with
			// a new gap position and clock chosen as in gameReset().
			if (mSweet[i].y < -mImg_strip.getWidth()) {
				int sy = 0;
				int x = Math.abs(mRand.nextInt() % (mMaxX - M.gapWidth));
				int g = x % 15;
				if (g == 0) {
					g = Math.abs(mRand.nextInt() % 2);
					g = (g == 0) ? 1 : 0;
				} else {
					g = 20;
				}

				if (i == 0) {
					sy = mSweet[totalSweet - 1].y
							+ Math.abs(mRand.nextInt() % (mMaxY / 3)) + M.Diff;
				} else {
					sy = mSweet[i - 1].y
							+ Math.abs(mRand.nextInt() % (mMaxY / 3)) + M.Diff;
				}

				mSweet[i].setSweet(x, sy, g, false);
			}
		}

		// fall side or up
		if (Player.touch) {
			Player.vy = Dcr;
		} else {
			if (Player.pos < 3) {
				Player.pos++;
			}
			if (Player.vy == Dcr)
				Player.vy = 0;
			Player.vy -= speed;
			Player.y -= Player.vy;
		}

		// Leaving the screen above the top (by more than the ball's height) or below the bottom
		// ends the run and hides the message.
		if (Player.y < -mImg_BallMove[0].getHeight() || Player.y > (mMaxY)) {
			msg.y = -mMaxY;
			M.GameScreen = 2;
		}

		// Area Display
		mBranchY1 -= Dcr / 2;
		mBranchY2 -= Dcr / 2;
		if (mBranchY1 < -mImg_Branch[0].getHeight()) {
			mBranchY1 = mMaxY;
		}
		if (mBranchY2 < -mImg_Branch[0].getHeight()) {
			mBranchY2 = mMaxY;
		}

	}
	// Thread Run

	public void run() {
		// While not paused the loop sleeps mTime and requests a repaint; while paused it does not
		// sleep and stops both players on every pass. Any exception ends the loop and the thread.
		try {
			while (true) {
				if (checkpause != true) {
					Thread.sleep(mTime);
					this.repaint();
				}
				else{
					   soundplay1.stop();
				       gameplaysound.stop();
				}
			}
		} catch (Exception e) {
		}
	}

	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
		// Bounds are strict, so a touch on an edge misses; for a box at x 10 with width 20, only x
		// 11 to 29 hit.
		if (x1 > x && x1 < (x + dx)) {
			if (y1 > y && y1 < (y + dy)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	boolean CircRectsOverlap(int RectX, int RectY, int RectDX, int RectDY,
			int centerX, int centerY, int radius) {
		// Checks each axis on its own against half the box size plus the radius, so it is a box
		// test and a circle near a corner also counts, for example a box 0..20 with radius 5
		// accepts a centre at (24, 24).
		if ((Math.abs(centerX - (RectX + RectDX / 2)) <= (RectDX / 2 + radius))
				&& (Math.abs(centerY - (RectY + RectDY / 2)) <= (RectDY / 2 + radius))) {
			return true;
		} else {
			return false;
		}
	}

	public void dataReceived(SensorConnection sc, final Data[] datas,
			boolean isDataLost) {
		
		// Reads the first sample of each of three channels; only the sign of the x value is used,
		// and 0 counts as negative.
		sx = datas[0].getDoubleValues()[0];
		sy = datas[1].getDoubleValues()[0];
		sz = datas[2].getDoubleValues()[0];
		 
		if (sx > 0) {
			acx = 1;
		} else { 
			acx = -1;
		}

	}
	
}
