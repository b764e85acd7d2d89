package br.com.cyvovex.android.minizombie.actions;

/**
 * complementary class for the inputs
 */
public class ZMouseEvent extends ZEvent {
	/**
	 * Stays 0 until it is set.
	 */
	private int touchID; // number of the finger that generate the event

	/**
	 * set the number of finger used
	 * @param ID
	 */
	public void setTouchID(int ID) {
		touchID = ID;
	}

	/**
	 * get the number of finger used
	 * @return
	 */
	public int getTouchID() {
		return touchID;
	}
}
