package pelnelor;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad network SDK's VservManager. It shows no ad and calls no network: the end of
 * the session ends the MIDlet, as the end-of-session ad does after it is shown.
 */
public class VservManager {

	MIDlet mid;

	public VservManager(MIDlet mid, Hashtable config) {
		this.mid = mid;
	}

	public void showAtEnd() {
		mid.notifyDestroyed();
	}
}
