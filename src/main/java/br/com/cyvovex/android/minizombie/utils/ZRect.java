/*
 * Keeps a rectangle as a corner (x, y) plus width and height, with edges and center worked out
 * from those four fields on each call. The copy constructor and set(ZRect) copy the other
 * rectangle's fields into this one.
 */
package br.com.cyvovex.android.minizombie.utils;

public class ZRect
{

	public float x = 0;
	public float y = 0;
	public float width = 0;
	public float height = 0;

	public ZRect()
	{

	}

	public ZRect(float _x, float _y, float _width, float _height)
	{
		set(_x, _y, _width, _height);
	}

	public ZRect(ZRect other)
	{
		set(other);
	}

	public void set(ZRect other)
	{
		set(other.x, other.y, other.width, other.height);
	}

	public void set(float _x, float _y, float _width, float _height)
	{
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
	}

	public float left() { return x; }

	public float top() { return y; }

	public float right() { return x + width; }

	public float bottom() { return y + height; }

	public float centerX() { return x + width / 2; }

	public float centerY() { return y + height / 2; }

	/** Says whether the two rectangles overlap; neither is changed. */
	public boolean intersect(ZRect other)
	{
		// The comparisons are strict, so rectangles that only touch do not overlap: (0,0,10,10)
		// and (10,0,5,5) give right() 10 < other.left() 10, which is false.
		return left() < other.right() && other.left() < right()
				&& top() < other.bottom() && other.top() < bottom();
	}

}
