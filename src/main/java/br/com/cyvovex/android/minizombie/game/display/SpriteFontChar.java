/*
 * One pooled glyph slot: its glyph index, placed quad and texture region.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.utils.ZRect;

public class SpriteFontChar 
{
	public int index = -1;
	public ZRect quad = new ZRect();
	public ZRect map = new ZRect();
}
