/*
 * Drives a creature on a 40-pixel tile map: update moves it by its current speed, resolves
 * collisions against the solid rects of the tiles around it, slows it by friction and fires a
 * timed scream. The position setters keep the tile cell, draw depth and neighbor list in step, so
 * setMap must supply a map before the mob moves at all. Touching a capture tile consumes the mob
 * and water kills it; both remove it from its parent and report to the level. Subclasses steer it
 * by overriding mobsAreHere and calling walkSpeed.
 */
package br.com.cyvovex.android.fingercowboy;

import android.util.FloatMath;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteAnimation;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class Mob extends SpriteAnimation {

	/**
	 * Animation ids passed to playAnimation; correctSpeed plays RUNNING while moving and STOPPED
	 * once both speeds are zero.
	 */
	public static int STOPPED = 0;
	public static int RUNNING = 1;
	public static int DESMAIA= 2;

	private FCLevel fcLevel;
	protected ZRect groundRect;
	private boolean killed;
	private boolean consumed;
	/**
	 * Spawn point restored by restartMob.
	 */
	private float initX, initY;
	/**
	 * Milliseconds until the next scream and the time counted toward it; checkSound resets both
	 * after each scream.
	 */
	private float timerSound;
	private float timerSound_counter;

	/**
	 * Multiplier applied to each speed once per update; 0.5 halves it every frame.
	 */
	protected float friction;
	/**
	 * Gap left between the ground rect and a wall after a push-back, keeping the two rects apart.
	 */
	private float lineHit;

	private float speedX, speedY;
	/**
	 * mirror_lock is the minimum number of milliseconds between sprite flips; mirror_counter is
	 * the time since the last flip check.
	 */
	private float mirror_lock;
	private float mirror_counter;
	/**
	 * Tile column and row that hold the ground rect center; neighborTiles is rebuilt whenever
	 * either changes.
	 */
	private int tileX, tileY;

	private boolean changedPosition;

	private TileMap myMap;
	private List<Tile> neighborTiles;
	/**
	 * Scratch list of the wall rects hit on the current axis; it is cleared after each push-back.
	 */
	private List<ZRect> correctCollision;

	private AnimaSplash splash;
	private AnimaPontos pontos;

	private Sprite spriteHit;

	public Mob( int animaId, Animation firstAnimation, FCLevel fcLevel ) {
		super( animaId, firstAnimation );

		this.fcLevel = fcLevel;

		consumed = false;
		killed = false;
		friction = 0.5f;
		lineHit = 0.1f;
		neighborTiles = new ArrayList<Tile>();
		groundRect = new ZRect( 0, 0, 30, 10 );
		mirror_lock = 300;
		mirror_counter = 0;

		spriteHit = new Sprite( new ZRect( 0, 0, 30, 10 ), 255 );

		correctCollision = new ArrayList<ZRect>();

		mobInitialization();
	}

	public void mobInitialization() {

		splash = new AnimaSplash();
		pontos = new AnimaPontos();

		// intervalo entre 3s e 33s
		timerSound = (float) Math.random() * 30000 + 3000;
		timerSound_counter = 0;
	}

	public void setInit(float x, float y, float range) {
		
		// Same reset as mobInitialization but with the caller's range, so the first scream comes
		// between 3000 and 3000+range milliseconds.
		timerSound = (float) Math.random() * range + 3000;
		timerSound_counter = 0;
		
		initX = x;
		initY = y;

	}

	public void setPontos( int p ) {
		pontos.setPontos(Integer.toString(p));
	}

	public boolean isConsumed() {
		return consumed;
	}

	public void restartMob() {
		killed = false;
		consumed = false;
		// A mob facing the other way (scaleX -1) was moved 40 pixels right when it flipped, so its
		// spawn x gets the same 40 offset.
		if ( getScaleX() == -1 )
			super.setX( initX + 40 );
		else
			setX( initX );
		setY(initY);
	}

	public void consumeStar() {
		if( consumed == false ) {
			// The cast means this may only be called on a MobEstrela; the consumed flag makes any
			// repeat call do nothing.
			fcLevel.starConsumed((MobEstrela)this);
			consumed = true;
			getParent().removeChild(this);

			pontos.setDepth(900);
			pontos.setX( getX() + groundRect.width / 2 );
			pontos.setY( getY() );
			myMap.addChild(pontos);
			pontos.start();

		}
	}

	public void consumeMob() {
		if( consumed == false ) {
			fcLevel.mobConsumed(this);
			consumed = true;
			parent.removeChild(this);

			pontos.setDepth(900);
			if ( getScaleX() == +1 )
				pontos.setX( getX() + groundRect.width / 2 );
			else 
				pontos.setX( getX() - groundRect.width / 2 );
			pontos.setY( getY() );
			myMap.addChild(pontos);
			pontos.start();

			FCPlacar.getInstance().sumTotalAnimals();
		}
	}

	public boolean isKilled() {
		return killed;
	}

	public void killMob() {
		if( killed == false ) {
			killed = true;
			getParent().removeChild(this);
			fcLevel.mobKilled();
		}
	}



	/**
	 * Steering hook that receives the cowboy position and all mobs; it is empty here and
	 * subclasses set the speed from it.
	 */
	public void mobsAreHere( float cowboyX, float cowboyY, boolean cowboyMoving, List<Mob> listMob ) {

	}


	public void setGroundRect( ZRect groundRect ) {
		this.groundRect = groundRect;
	}

	public void setMap(TileMap map) {

		consumed = false;

		myMap = map;
		updateNeighbors();
	}

	@Override
	public void setX( float x ) {
		super.setX(x);
		// Every move recomputes the tile cell, so the walls checked in walkAndCollisions follow
		// the mob.
		updatePosition();
	}

	@Override
	public void setY( float y ) {
		super.setY(y);
		updatePosition();
	}


	@Override
	public void update( GameTime gameTime ) {

		// Without a map there are no tiles to collide with, so movement, friction and screams all
		// wait until setMap.
		if( myMap != null ) {
			walkAndCollisions( gameTime );

			correctSpeed( gameTime );

			checkSound( gameTime );
		}
		super.update( gameTime );


	}


	private void checkSound(GameTime gameTime) {
		// Adds the elapsed milliseconds; after a scream the next wait is drawn again between 3000
		// and 33000 ms.
		timerSound_counter += gameTime.getMilliseconds();
		if ( timerSound_counter >= timerSound ) {

			scream();

			//reset do tick
			timerSound_counter = 0;
			timerSound = (float) Math.random() * 30000 + 3000;
		}
	}

	public void scream() {

	}

	public void walkSpeed( float speed, float theta ) {
		// Theta is in radians; for example, speed 1.5 at theta 0 gives speedX 1.5 and speedY 0.
		speedX = FloatMath.cos( theta ) * speed;
		speedY = FloatMath.sin( theta ) * speed;
	}

	public void walkAndCollisions( GameTime gameTime ) {

		if ( speedX != 0 || speedY != 0 ) {
			// Refreshes neighborTiles before testing so that they match the current cell.
			updatePosition();

			boolean hitConsume = false;
			boolean hitKill = false;
			ZRect hitTarget = null;
			ZRect hitTemp = null;
			float speedSplashX = 0;
			float speedSplashY = 0;
			
			
			//colide em X
			if ( speedX != 0 ) {

				// X is moved and resolved before Y, so a diagonal move blocked on one axis still
				// slides along the other.
				sumX( (float) (speedX * gameTime.getRateProportion() ) );

				hitTemp = new ZRect( getX() + groundRect.x, getY() + groundRect.y, groundRect.width, groundRect.height );

				for ( int i = 0 ; i < neighborTiles.size(); i++ ) {
					Tile tt = neighborTiles.get(i);
					for ( int j = 0 ; j < tt.getSolidRects().size(); j++ ) {
						ZRect r = tt.getSolidRects().get(j);
						// Solid rects are stored relative to their tile sprite, so each one is
						// offset into world space.
						ZRect hitWallTemp = new ZRect( tt.getSprite().getX() + r.x, tt.getSprite().getY() + r.y, r.width, r.height );
						if ( hitTemp.intersect(hitWallTemp) ) {

							// The barn entrance consumes the mob and water kills it; any solid
							// rect, of any type, also blocks movement.
							if ( tt.getType() == Tile.HIT_CAPTURA ) {
								hitConsume = true;
							}
							else if ( tt.getType() == Tile.HIT_AGUA ) {
								speedSplashX = speedX * 15.0f; 
								speedSplashY = speedY * 15.0f; 
								hitKill = true;
							}
							
							correctCollision.add(hitWallTemp);
						}
					}
				}

				for ( int i = 0 ; i < correctCollision.size(); i++ ) {

					ZRect hitWallTemp = correctCollision.get(i);

					// The first hit seeds the search; moving right keeps the wall with the
					// smallest left edge and moving left keeps the one with the largest right
					// edge, which is the first wall met.
					if ( i == 0 ) hitTarget = hitWallTemp;

					if ( speedX > 0 ) {
						if( hitWallTemp.x < hitTarget.x ) {
							hitTarget = hitWallTemp;
						}
					}
					else if ( speedX < 0 ) {
						if( (hitWallTemp.x+hitWallTemp.width) > (hitTarget.x+hitTarget.width) ) {
							hitTarget = hitWallTemp;
						}
					}

				}

				if ( correctCollision.size() > 0 ) {
					if ( speedX > 0 ) {
						// Places the ground rect's right edge lineHit to the left of the wall;
						// with wall x 200 and a ground rect at x 6 with width 28, x becomes 200 -
						// 34 - 0.1 = 165.9.
						setX( hitTarget.x - (groundRect.x + groundRect.width) - lineHit );
					}
					else if ( speedX < 0 ) {
						// Puts the ground rect's left edge lineHit to the right of the wall's
						// right edge.
						setX( hitTarget.x + hitTarget.width - groundRect.x + lineHit );
					}

					// Stops motion on this axis; setX has already refreshed the neighbors that the
					// Y pass uses.
					correctCollision.clear();
					speedX = 0;
				}

			}

			//colide em Y
			if ( speedY != 0 ) {

				sumY( (float) (speedY * gameTime.getRateProportion() ) );

				hitTemp = new ZRect( getX() + groundRect.x, getY() + groundRect.y, groundRect.width, groundRect.height );

				for ( int i = 0 ; i < neighborTiles.size(); i++ ) {
					Tile tt = neighborTiles.get(i);
					for ( int j = 0 ; j < neighborTiles.get(i).getSolidRects().size(); j++ ) {
						ZRect r = tt.getSolidRects().get(j);
						ZRect hitWallTemp = new ZRect( tt.getSprite().getX() + r.x, tt.getSprite().getY() + r.y, r.width, r.height );
						if ( hitTemp.intersect(hitWallTemp) ) {

							if ( tt.getType() == Tile.HIT_CAPTURA ) {
								hitConsume = true;
							}
							else if ( tt.getType() == Tile.HIT_AGUA ) {
								speedSplashX = speedX * 15.0f; 
								speedSplashY = speedY * 15.0f; 
								hitKill = true;
							}
							
							correctCollision.add(hitWallTemp);
						}
					}
				}

				for ( int i = 0 ; i < correctCollision.size(); i++ ) {
					ZRect hitWallTemp = correctCollision.get(i);

					if ( i == 0 ) hitTarget = hitWallTemp;

					if ( speedY > 0 ) {
						if( hitWallTemp.y < hitTarget.y ) {
							hitTarget = hitWallTemp;
						}
					}
					else if ( speedY < 0 ) {
						if( (hitWallTemp.y+hitWallTemp.height) > (hitTarget.y+hitTarget.height) ) {
							hitTarget = hitWallTemp;
						}
					}
				}

				if ( correctCollision.size() > 0 ) {
					if ( speedY > 0 ) {
						// Same push-back as on X, using the ground rect's top and height.
						setY( hitTarget.y - (groundRect.y + groundRect.height) - lineHit );
					}
					else if ( speedY < 0 ) {
						setY( hitTarget.y + hitTarget.height - groundRect.y + lineHit );
					}

					correctCollision.clear();
					speedY = 0;
				}
			}

			
			// A capture hit wins over water when both happen in one update.
			if ( hitConsume ) {
				consumeMob();
			}
			else if ( hitKill ) {
				// The splash is centered on the last tested ground rect and pushed by 15 times the
				// speed at impact, so it lands ahead in the direction of travel.
				splash.setX( hitTemp.x + (hitTemp.width / 2) + speedSplashX );
				splash.setY( hitTemp.y + (hitTemp.height / 2) + speedSplashY );
				myMap.addChild(splash);
				Resources.PlaySound("splash.wav");
				killMob();
			}
		}
	}

	private void correctSpeed( GameTime gameTime ) {

		// This counts every frame, even while the mob is stopped, so a flip can happen on the
		// first moving frame once 300 ms have passed.
		mirror_counter += gameTime.getMilliseconds();

		if ( speedX != 0 || speedY != 0 ) {
			playAnimation( RUNNING );
			
			if ( speedX > 0 && mirror_counter > mirror_lock ) {
				mirror_counter = 0;
				if ( getScaleX() != -1 ) {
					// x moves 40 right while groundRect.x moves 40 left, so getX()+groundRect.x,
					// the ground rect's world left edge, stays the same.
					setScaleX( -1 );
					sumX(40);
					groundRect.x -= 40;
				}
			}
			else if ( speedX < 0 && mirror_counter > mirror_lock ) {
				mirror_counter = 0;
				if ( getScaleX() != +1 ) {
					setScaleX( +1 );
					sumX(-40);
					groundRect.x += 40;
				}
			}
		}
		else {
			if( speedX > -0.09f && speedX < 0.09f && speedY > -0.09f && speedY < 0.09f )
			{
				playAnimation( STOPPED );
			}
		}

		// Friction runs once per update whatever the frame time: a speed of 1.5 becomes 0.75,
		// 0.375, 0.1875, 0.09375 and then 0.047, which is under 0.05 and snaps to 0 on the fifth
		// update.
		if ( speedX != 0 ) {
			speedX *= friction;
			if( speedX > -0.05f && speedX < 0.05f )
			{
				speedX = 0;
			}
		}

		if ( speedY != 0 ) {
			speedY *= friction;
			if( speedY > -0.05f && speedY < 0.05f )
			{
				speedY = 0;
			}
		}
	}

	private void updatePosition() {

		changedPosition = false;

		// Cell of the ground rect center on a 40-pixel grid; x 100 with a ground rect at x 6 and
		// width 28 gives floor(120 / 40) = 3.
		int newX = (int)( Math.floor( ( getX() + groundRect.x + (groundRect.width*0.5f) ) / 40 ) );

		if ( tileX != newX ) {
			tileX = newX;
			changedPosition = true;
		}

		int newY = (int)( Math.floor( ( getY() + groundRect.y + (groundRect.height*0.5f) ) / 40 ) );

		if( tileY != newY ) {
			tileY = newY;
			changedPosition = true;
			// Depth follows the tile row, so draw order changes only when the mob crosses into a
			// new row.
			setDepth(tileY);
		}

		if( changedPosition )
		{
			updateNeighbors();
		}
	}

	private void updateNeighbors() {

		// Rebuilds the 3x3 block of tiles around the current cell and skips cells where getTile
		// returns null; with no map the list stays empty.
		neighborTiles.clear();

		if( myMap != null ) {

			if( myMap.getTile( tileX  , tileY   ) != null ) {
				neighborTiles.add( myMap.getTile( tileX  , tileY   ) );
			}
			if( myMap.getTile( tileX-1, tileY   ) != null ) {
				neighborTiles.add( myMap.getTile( tileX-1, tileY   ) );
			}
			if( myMap.getTile( tileX+1, tileY   ) != null ) {
				neighborTiles.add( myMap.getTile( tileX+1, tileY   ) );
			}
			if( myMap.getTile( tileX  , tileY-1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX  , tileY-1 ) );
			}
			if( myMap.getTile( tileX  , tileY+1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX  , tileY+1 ) );
			}
			if( myMap.getTile( tileX-1, tileY-1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX-1, tileY-1 ) );
			}
			if( myMap.getTile( tileX+1, tileY-1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX+1, tileY-1 ) );
			}
			if( myMap.getTile( tileX-1, tileY+1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX-1, tileY+1 ) );
			}
			if( myMap.getTile( tileX+1, tileY+1 ) != null ) {
				neighborTiles.add( myMap.getTile( tileX+1, tileY+1 ) );
			}
		}
	}

	/**
	 * Circular mean: it sums unit vectors and takes atan2, so angles just either side of pi
	 * average to about pi rather than 0.
	 */
	public float angleAverage( List<Float> angles ) {
		float auxX = 0f;
		float auxY = 0f;
		for (float angle : angles) {
			auxX += Math.cos(angle);
			auxY += Math.sin(angle);
		}
		return (float) Math.atan2(auxY, auxX);
	}
	
	/**
	 * Two-angle form of the same vector average.
	 */
	public float angleAverage( float ang1, float ang2 ) {
		float auxX = 0f;
		float auxY = 0f;
		auxX += Math.cos(ang1) + Math.cos(ang2);
		auxY += Math.sin(ang1) + Math.sin(ang2);
		return (float) Math.atan2(auxY, auxX);
	}

	//getters
	public float getFriction() {
		return friction;
	}
	public ZRect getGroundRect() {
		return groundRect;
	}
}
