/*
 * Plain container for child objects that always reports zero width and height.
 */
package br.com.cyvovex.android.minizombie.game.display;

public class SpriteGroup extends InteractiveObject 
{
	private float width = 0;
	private float height = 0;
	
	@Override
	public float getWidth() 
	{
		return 0;
	}

	@Override
	public float getHeight() 
	{
		return 0;
	}
}
