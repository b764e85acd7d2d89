/*
 * A circle given by centre x, y and radius, with overlap tests against another circle and against
 * a ZRect.
 */
package br.com.cyvovex.android.minizombie.utils;

public class ZCircle
{

	public float radius = 0;

	public float x = 0;
	public float y = 0;
	
	public ZCircle()
	{
		
	}

	public ZCircle(float _radius, float _x, float _y)
	{
		this.radius = _radius;
		this.x = _x;
		this.y = _y;
	}

	public ZCircle(ZCircle other)
	{
		this.radius = other.radius;
		this.x = other.x;
		this.y = other.y;
	}

	public boolean intersect(ZCircle other)
	{
		float distancia = (float) Math.sqrt(
				Math.pow(x-other.x, 2) + 
				Math.pow(y-other.y, 2));
		boolean intersect = false;

		// Circles overlap only when the centre distance is below the sum of radii, so circles that
		// exactly touch do not count.
		if(distancia < (radius + other.radius))
		{
			intersect = true;
		}

		return intersect;
	}

	public boolean intersect(ZRect rect)
	{
		// Works in one quadrant around the rect centre. A circle farther than half-size plus
		// radius on an axis misses. A centre within half-size on an axis hits. Otherwise only the
		// nearest corner can touch.
		float circleDistanceX = Math.abs(x - rect.centerX());
	    float circleDistanceY = Math.abs(y - rect.centerY());

	    if (circleDistanceX > (rect.width/2 + radius)) { return false; }
	    if (circleDistanceY > (rect.height/2 + radius)) { return false; }

	    if (circleDistanceX <= (rect.width/2)) { return true; } 
	    if (circleDistanceY <= (rect.height/2)) { return true; }

	    // squared distance to the corner, compared with the squared radius
	    float cornerDistance_sq = (float) (Math.pow((circleDistanceX - rect.width/2),2) +
	    	Math.pow(circleDistanceY - rect.height/2,2));

	    return (cornerDistance_sq <= (Math.pow(radius, 2)));
		
	}

}
