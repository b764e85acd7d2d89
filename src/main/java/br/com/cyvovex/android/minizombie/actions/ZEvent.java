package br.com.cyvovex.android.minizombie.actions;

/**
 * basic class for all the actions
 */
public class ZEvent {
	/**
	 * Set by whoever fires the event; the actions here never set it.
	 */
	private Object target1; // object responsible by firinf the event
	/**
	 * Overwritten by most actions as they run, so after a group plays it holds the last action's
	 * target.
	 */
	private Object target2; // object to apply some care, eg the one that should move
	/**
	 * A double, so it holds time with fractional precision.
	 */
	private double horaDisparo; // time when the event was fired

	/**
	 * getter of the responsible
	 * @return
	 */
	public Object getTarget1() {
		return target1;
	}

	/**
	 * setter of the responsible
	 * @param object
	 */
	public void setTarget1(Object object) {
		target1 = object;
	}

	/**
	 * getter of the part to be afected
	 * @return
	 */
	public Object getTarget2() {
		return target2;
	}

	/**
	 * setter of the part to be affected
	 * @param object
	 */
	public void setTarget2(Object object) {
		target2 = object;
	}

	/**
	 * get the time the event was fired
	 * @return
	 */
	public double getHoraDisparo() {
		return horaDisparo;
	}

	/**
	 * set the time the event was fired
	 * @param double1
	 */
	public void setHoraDisparo(double double1) {
		horaDisparo = double1;
	}
}
