package pelnelor;

/**
 * The game state that the Canvas shares: the current screen, and the steps and sizes of play.
 */
public class M {

	public static int GameScreen;
	// The ball's sideways step per frame before the speed factor. gameInit raises it on wider
	// screens.
	public static int xInc = 2;
	public static boolean setValue;
	public static int Diff;
	public static int gapWidth;
	// How far the title, menu and hill scroll each frame.
	public static int decMy = 10;
	// The speed the menu ball leaves the floor with. Negative is up.
	public static int SJump = -20;
}
