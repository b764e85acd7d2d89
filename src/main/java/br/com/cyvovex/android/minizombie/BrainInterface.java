/*
 * Callbacks Brain relies on; its subclass supplies loadContent and initializeGame, both called
 * during onCreate.
 */
package br.com.cyvovex.android.minizombie;

public interface BrainInterface {
    public void loadContent();
    public void initializeGame();
	public void androidMovingToBackground();
	public boolean androidBackPressed();
	public boolean androidMenuPressed();

}
