package pelnelor;

/**
 * The ball, and the speed message that shares its fields.
 */
public class Ninja {

	public int x, y;
	public int vx, vy;
	public int pos;
	public boolean touch;

	public void setNinja(int x, int y, int vx, int vy, boolean touch) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.touch = touch;
	}
}
