package br.com.cyvovex.android.minizombie.input;

import android.view.View;

import br.com.cyvovex.android.minizombie.game.Camera;

/**
 * Polled touch state; the world coordinates are converted through the camera passed to init.
 */
public interface Touch {
	/***
	 * This method is used to init de touch handler. 
	 * 
	 * @param view The view you want to capture the inputs.
	 * @param camera The camera you wanna check the touch on the world. 
	 */
	public void init(View view, Camera camera);
	

	/***
	 * Returns how many touches are happening.
	 * 
	 * @return int with the total.
	 */
	public int touchCount();
	
	/***
	 * Returns true if the screen is being touched, regardless of which part.
	 * 
	 * @return true if is touching, false if not.
	 */	
	public boolean isTouching();	
	
	/***
	 * Returns true for each pointer that is touching screen.<br />
	 * 
	 * ex.: multiTouching()[0] will return true for the first pointer touching the screen.
	 * 
	 * @return boolean[] for each pointer.
	 */
	public boolean[] multiTouching();
	
	/***
	 * Method to return the current X touch on the world.
	 * 
	 * @return the X position on the world.
	 */
	public float touchX();
	
	/***
	 * Method to return a current X touch on the world, for each pointer that is touching the screen. <br />
	 * 
	 * ex.: multiTouchX()[0] will return the X position of the first pointer on the screen.
	 * @return float[] where each index is the X position for each pointer.
	 */
	public float[] multiTouchX();
	
	/***
	 * Method to return the current Y touch on the world.
	 * 
	 * @return the Y position on the world.
	 */	
	public float touchY();
	
	/***
	 * Method to return a current Y touch on the world, for each pointer that is touching the screen. <br />
	 * 
	 * ex.: multiTouchY()[0] will return the Y position of the first pointer on the screen.
	 * 
	 * @return float[] where each index is the Y position for each pointer.
	 */
	public float[] multiTouchY();
	
	/***
	 * Method to return the current X touch on the screen.
	 * 
	 * @return the X position on the screen.
	 */
	public float touchScreenX();
	
	/***
	 * Method to return the current Y touch on the screen.
	 * 
	 * @return the Y position on the screen.
	 */
	public float touchScreenY();
}
