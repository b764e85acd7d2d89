package br.com.cyvovex.android.minizombie.actions;

/**
 * Super class for all the actions
 */
public abstract class Action {
	/**
	 * this method is called when the event is triggered
	 * @param e used as reference for the trigger time and targets
	 */
	public void play(ZEvent e) {
		
	}
}
