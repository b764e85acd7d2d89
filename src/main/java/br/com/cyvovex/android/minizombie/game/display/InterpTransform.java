/*
 * Plain mutable holder of position, scale, pivot, alpha, rotation and depth values.
 */
package br.com.cyvovex.android.minizombie.game.display;

public class InterpTransform 
{
	public float x, y;
	public float scaleX, scaleY;
	public float pivotX, pivotY;
	public float alpha;
	public float rotate;
	public int	 depth;
}
