/*
 * Joins the display and update contracts and adds a draw method that takes the GL11 context.
 */
package br.com.cyvovex.android.minizombie.opengl;

import br.com.cyvovex.android.minizombie.game.display.DisplayInterface;
import br.com.cyvovex.android.minizombie.game.display.UpdateObject;

import javax.microedition.khronos.opengles.GL11;

public interface GLDisplayObject extends DisplayInterface, UpdateObject {
	public abstract void draw(GL11 gl);
}
