/*
 * A GL surface view that owns the renderer, the world camera and the current level. It switches
 * levels by loading the new level's resources and creating or resuming it. It then makes that
 * level the camera's only child and stops the old one. Game size, the sound list and the level map
 * come from Brain and Resources for the renderer's use.
 */
package br.com.cyvovex.android.minizombie.opengl;

import android.opengl.GLSurfaceView;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.Camera;
import br.com.cyvovex.android.minizombie.game.GameSound;
import br.com.cyvovex.android.minizombie.game.Level;

import java.util.HashMap;

public class GLGameWindow extends GLSurfaceView {
	private Level currentLevel;
	private Level preload;

	private GLRenderer mRenderer;

	private Brain myBrain;
		
	private int mWidth;
	private int mHeight;
	
	private Camera world;
	
	public GLGameWindow(
		Brain context,
		int width,
		int height,
		Camera world,		
		Level preload) 
	{
		super(context);
		
		this.preload = preload;
		
		this.myBrain = context;

		mWidth = width;
		mHeight = height;
		
		this.world = world;
		
		// The preload level starts as current, so the first loadLevel call stops it.
		currentLevel = preload;
		
		mRenderer = new GLRenderer(this, myBrain);
		setRenderer(mRenderer);
	}

	@Override
	public void onPause() {
		// Loading progress is reset before the surface pauses.
		mRenderer.onSurfaceDestroyed();
		super.onPause();
	}
	
	public int getGameWidth() {
		return mWidth;
	}
	
	public int getGameHeight() {
		return mHeight;
	}
	
	public HashMap<String, GameSound> soundLoadList() {
		return Resources.getInstance().getMouth().getSpeaksToLoad();
	}
	
	public boolean loadLevel(Level level) {
		if (!level.isCreated()) {
			level.loadResources();
			
			level.onCreate();
			level.levelCreated();
		} else {
			level.loadResources();

			level.onResume();
		}
		
		world.clearChildren();
		world.addChild(level);
				
		// The old level stops only after the new one is attached; passing the current level stops
		// it right after it is created or resumed.
		currentLevel.onStop();		
		
		currentLevel = level;
		
		return true;
	}
		
	public Level getCurrentLevel() {
		return currentLevel;
	}
	
	public Camera getWorld() {
		return world;
	}
	
	public HashMap<Integer, Level> getLevels() {
		return myBrain.getLevels();
	}
	
	public float getTextureProgress() {
		return mRenderer.getTextureProgress();
	}

	public void preloadStarted() {
		myBrain.twoStartSteps++;
	}

}
