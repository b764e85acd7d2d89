/*
 * A star that never steers itself, since it has no walkSpeed call, and is collected when the
 * ground rect center of another unconsumed mob comes within 30 pixels of its own. consumeStar then
 * reports it to the level, removes it and shows the points, and it does this only the first time.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.List;

public class MobEstrela extends Mob {

	public static int main = 0;

	/**
	 * Ground rect offsets shared by every star, used for the distance check.
	 */
	private static ZRect rect = new ZRect(6, 26, 28, 10);
	private float mySpeed = 0.0f;
	private float cowboyRadius = 180.0f;
	private float mobRadius = 30.0f;

	public MobEstrela( int animaId, Animation firstAnimation, FCLevel fcLevel ) {
		super( animaId, firstAnimation, fcLevel );

		setGroundRect( rect );
	}

	@Override
	public void mobsAreHere( float cowboyX, float cowboyY, boolean cowboyMoving, List<Mob> listMob) {

		float thisHitCenterX = getX() + groundRect.left() + (groundRect.width * 0.5f);
		float thisHitCenterY = getY() + groundRect.top() + (groundRect.height * 0.5f);

		float mobHitCenterX;
		float mobHitCenterY;
		float dx, dy;

		for ( int i = 0 ; i < listMob.size() ; i++ )
		{			
			Mob mob = listMob.get( i );

			if ( mob != this  && !mob.isConsumed() ) {
				mobHitCenterX = mob.getX() + mob.groundRect.left() + (mob.groundRect.width * 0.5f);
				mobHitCenterY = mob.getY() + mob.groundRect.top() + (mob.groundRect.height * 0.5f);

				dx = mobHitCenterX - thisHitCenterX;
				dy = mobHitCenterY - thisHitCenterY;

				if ( Math.sqrt( dx*dx + dy*dy ) < mobRadius )
				{
					// Several mobs in range may each call consumeStar, but the consumed flag lets
					// only the first call count.
					consumeStar();
				}
			}			
		}
	}
}
