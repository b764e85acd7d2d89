/*
 * Moves a sheep away from crowding and from the cowboy, and lets it faint for a while when the
 * cowboy gets too close. Each call to mobsAreHere gathers flee angles from nearby mobs and from
 * the cowboy, then walks the sheep along their average. update counts down a faint, and the
 * playAnimation override keeps the faint pose showing until it ends.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class MobSheep extends Mob {

	/**
	 * Ground rectangle that gives each mob its collision center; every distance below is measured
	 * between these centers, not between sprite origins.
	 */
	private static ZRect rect = new ZRect(6, 26, 28, 10);
	
	public static int main = 0;
	
	private static float sheepBaseSpeed = 1.5f;
	
	private float mySpeed = 1;
	
	private float cowboyRadius = 180;
	private float mobRadius = 10f;
	
	private boolean isOut = false;
	private float outCount = 0;
	private float outTime = 4000;

	private String[] soundScream = {"sheep0.wav","sheep1.wav","sheep2.wav","sheep3.wav","sheep4.wav","sheep5.wav","sheep6.wav","sheep7.wav"};
	
	public MobSheep(int animaId, Animation firstAnimation,FCLevel fcLevel) {
		super(animaId, firstAnimation, fcLevel);
		setGroundRect(rect);
		
		// Speed grows 0.5 per owned Sheep Speed upgrade, so a quantity of 2 gives 1.5 + 1.0 =
		// 2.5.
		mySpeed = sheepBaseSpeed + StoreManager.getInstance().getItem(StoreManager.UPGRADE_VELO_OVELHA).getQtd()*0.5f;
	}

	@Override
	public void scream() {
		// Rounding Math.random() times 7 gives an index from 0 to 7, where 0 and 7 each come up
		// half as often as the middle sounds.
		int sound = (int) Math.abs(Math.round(Math.random() * (soundScream.length-1)));
		Resources.PlaySound(soundScream[sound]);
	}
	
	@Override
	public void mobsAreHere(float cowboyX,float cowboyY,boolean cowboy,List<Mob> listMob) {
		
		if(isOut){
			return;
		}
		
		// Each entry is a direction pointing away from something too close. With no entries,
		// walkSpeed is not called and the sheep keeps its last motion.
		List<Float> angles = new ArrayList<Float>();
		float thisHitCenterX = getX() + groundRect.left() + groundRect.width * 0.5f;
		float thisHitCenterY = getY() + groundRect.top() + groundRect.height * 0.5f;
		for (int i = 0; i < listMob.size(); i++) {
			
			Mob mob = listMob.get(i);
			
			if(mob == this){
				continue;
			}
			
			if(!mob.isConsumed()){
				float mobHitCenterX = mob.getX() + mob.groundRect.left() + mob.groundRect.width * 0.5f;
				float mobHitCenterY = mob.getY() + mob.groundRect.top() + mob.groundRect.height * 0.5f;
				float x = mobHitCenterX - thisHitCenterX;
				float y = mobHitCenterY - thisHitCenterY;
				if(Math.sqrt(x * x + y * y) < mobRadius){
					// atan2 of the negated offset points from the other mob toward this sheep,
					// which is the way to move apart. Only mobs within 10 units count.
					angles.add( (float)Math.atan2(-y,-x) );
				}
			}
		}
		
		//cowboy repele
		if(cowboy){
			float x = cowboyX - thisHitCenterX;
			float y = cowboyY - thisHitCenterY;
			if(Math.sqrt(x * x + y * y) < cowboyRadius){
				angles.add( (float)Math.atan2(-y, -x) );
				
				// Closer than a quarter of cowboyRadius (45 units) the sheep faints and stops, and
				// the flee angle added above is not applied.
				if(Math.sqrt(x * x + y * y) < (cowboyRadius * 0.25)){
					// DESMAIA is played before isOut is set, because the playAnimation override
					// drops every request once isOut is true.
					playAnimation(DESMAIA);
					Resources.PlaySound("sheep5.wav");
					walkSpeed(0, 0);
					isOut = true;
					return;
				}
			}
		}
		
		if(!angles.isEmpty()){
			float angleAverage = angleAverage(angles);
			// angleAverage merges all the flee directions into one heading, and the sheep moves
			// along it at its upgrade-adjusted speed.
			walkSpeed(mySpeed, angleAverage);
		}
	}
	
	@Override
	public void update(GameTime gameTime){
		super.update(gameTime);
		if(isOut){
			outCount += gameTime.getMilliseconds();
			// After 4000 ms of accumulated frame time the sheep wakes. isOut is cleared first so
			// that the STOPPED animation is not dropped by the override.
			if(outCount >= outTime){
				isOut = false;
				outCount = 0;
				playAnimation(STOPPED);
			}
		}
		
	}
	
	@Override
	public void playAnimation(Integer idAnimation){
		// While fainted, animation requests are ignored, so no other call can replace the faint
		// pose.
		if(!isOut){
			super.playAnimation(idAnimation);
		}
	}
	
}
