package br.com.cyvovex.android.minizombie.input;

import android.view.View;

/**
 * Polled keyboard state, filled by a listener attached to a view.
 */
public interface Keyboard {

	/***
	 * Init the keyboard handler on the given view.
	 * 
	 * @param view The view you want to capture the key inputs.
	 */
	public void init(View view);
	
	/***
	 * Check if a specific key is being pressed.
	 * 
	 * @param key The keycode to check.
	 * @return true if pressed, false if not.
	 */
	public boolean isPressed(int key);
	
	/***
	 * Set a specific key to a pressed or not pressed state.
	 * 
	 * @param key The keycode that be using.
	 * @param pressed true to set as pressed, false if not pressed.
	 */
	public void setPressed(int key, boolean pressed);
	
	/***
	 * Get the the key list direct from the driver, you should not use it if you don't know what you are doing.
	 * 
	 * @return boolean[] of the keylist.
	 */
	public boolean[] getKeys();
}
