package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.game.GameTime;

/**
 * Objects advanced once per game tick with the shared timing values.
 */
public interface UpdateObject {	
	/**
	 * Method that updates this object.
	 * 
	 * @param gametime Timming Variables {@link GameTime} for calculating gameplay correctly.  
	 */
	public void update(GameTime gametime);
	
	/**
	 * Method that check wether this object must be updated when the game is paused or not.
	 * 
	 * @return true for immune, false for not immune.
	 */
	public boolean isPauseImmune();
	
	/**
	 * Methos that set the pause immunity for this object.
	 * 
	 * @param pauseImmunity true for immune, false for not immune.
	 */
	public void setPauseImmunity(boolean pauseImmunity);
}
