package pelnelor;

/**
 * A strip with its gap at x, or a cloud. gift is the speed clock in the gap (20 for none).
 */
public class Sweet {

	public int x, y;
	public int gift;
	public boolean touch;

	public void setSweet(int x, int y, int gift, boolean touch) {
		this.x = x;
		this.y = y;
		this.gift = gift;
		this.touch = touch;
	}
}
