/*
 * A cow mob that steers each time mobsAreHere is called: it moves away from any other unconsumed
 * mob whose ground rect center is within 10 pixels, and away from the cowboy when the cowboy is
 * moving within 180 pixels. It averages those headings with angleAverage and moves at a speed that
 * grows with a store upgrade. scream plays one of nine moo sounds.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class MobCow extends Mob {

	public static int main = 0;

	/**
	 * Ground rect offsets shared by every cow, relative to the sprite position.
	 */
	private static ZRect rect = new ZRect(6, 26, 28, 10);
	private static float cowBaseSpeed = 1.5f;
	private float mySpeed = 1.5f;
	private float cowboyRadius = 180.0f;
	private float mobRadius = 10.0f;

	//tentar fazer som aleatorio
	private String[] soundScream = {
			"moo0.wav",	"moo1.wav",	"moo2.wav",
			"moo3.wav",	"moo4.wav",	"moo5.wav",	
			"moo6.wav",	"moo7.wav",	"moo8.wav" };

	public MobCow( int animaId, Animation firstAnimation, FCLevel fcLevel ) {
		super( animaId, firstAnimation, fcLevel );

		setGroundRect( rect );
		// Each Cow Speed upgrade adds 0.5 speed, e.g. one unit gives 2.0.
		mySpeed = cowBaseSpeed + 0.5f*StoreManager.getInstance().getItem(StoreManager.UPGRADE_VELO_VACA).getQtd();
	}

	@Override
	public void scream() {
		// Rounds a random value between 0 and 8, so the index always fits the nine sounds.
		int sound = (int) Math.abs( Math.round( Math.random()*(soundScream.length-1) ) );
		Resources.PlaySound( soundScream[sound] );
	}

	@Override
	public void mobsAreHere( float cowboyX, float cowboyY, boolean cowboyMoving, List<Mob> listMob) {

		List<Float> angles = new ArrayList<Float>();
		float thisHitCenterX = getX() + groundRect.left() + (groundRect.width * 0.5f);
		float thisHitCenterY = getY() + groundRect.top() + (groundRect.height * 0.5f);

		float mobHitCenterX;
		float mobHitCenterY;
		float dx, dy;

		for ( int i = 0 ; i < listMob.size() ; i++ )
		{			
			Mob mob = listMob.get( i );

			if ( mob != this && !mob.isConsumed() ) {
				mobHitCenterX = mob.getX() + mob.groundRect.left() + (mob.groundRect.width * 0.5f);
				mobHitCenterY = mob.getY() + mob.groundRect.top() + (mob.groundRect.height * 0.5f);

				dx = mobHitCenterX - thisHitCenterX;
				dy = mobHitCenterY - thisHitCenterY;

				if ( Math.sqrt( dx*dx + dy*dy ) < mobRadius )
				{
					// atan2(-dy, -dx) points from the other mob toward this cow, which spreads the
					// herd.
					angles.add( (float)(Math.atan2(-dy, -dx)) );
				}
			}
		}

		if ( cowboyMoving )
		{
			dx = cowboyX - thisHitCenterX;
			dy = cowboyY - thisHitCenterY;

			//get distance from cowboy
			if ( Math.sqrt( dx*dx + dy*dy ) < cowboyRadius )
			{
				// Negated like the mob term, so the cow runs from a moving cowboy; a cowboy
				// directly to the right gives theta pi, and the cow moves left.
				angles.add( (float)(Math.atan2(-dy, -dx)) );
			}
		}

		// With nothing in range the speed is left alone and friction slows the cow down.
		if ( angles.isEmpty() == false )
		{
			float finalTheta = angleAverage( angles );

			walkSpeed( mySpeed, finalTheta );
		}
	}

}
