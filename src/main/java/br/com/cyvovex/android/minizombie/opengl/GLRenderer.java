/*
 * Drives each GL frame. In multithread mode it lets GLBatch swap, running a game update only when
 * a swap happened, then draws the batch; otherwise it draws the world tree directly under a lock
 * on the window. onSurfaceCreated sets a 2D orthographic projection, loads the preload textures
 * and creates the current level if needed. It also starts an incremental load that onDrawFrame
 * advances by one texture or sound per frame, with progress from 0 to 1. Frames per second come
 * from the gap between frames.
 */
package br.com.cyvovex.android.minizombie.opengl;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.SystemClock;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.StaticWorker;
import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLRenderer implements GLSurfaceView.Renderer {	
	private boolean running = true;
	private final long _sleep = 1000L / 60L;
	private long _elapsed = 0L;
	private long _now = 0L;
	private long _last = 0L;
	
	private GameTime gametime = new GameTime();
	
	private GLGameWindow gameWindow;
	private Brain brain;
	
	private long fps;
	
	private float texturesLoaded = 0f;
	@SuppressWarnings("unused")
	private int lastTextID = -1;
	private int i = 0;
	private float total = 0f;

	private boolean preloaded;

	private Iterator iteratorText;

	private Iterator iteratorSound;

	public GLRenderer(GLGameWindow gameWindow, Brain brain) {
		this.gameWindow = gameWindow;
		this.brain = brain;
	}

	public synchronized void onDrawFrame(GL10 gl) {
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		gl.glPushMatrix();
					
		if (Resources.multithread) {
			if (GLBatch.prepareBatch()) {
				// When no swap happens, the update is skipped and the previous frame is drawn
				// again.
				StaticWorker.runUpdate(brain, brain.getFrameRate());
				GLBatch.drawBatch((GL11) gl);
			} else {
				GLBatch.drawBatch((GL11) gl);
			}	
		} else {
			// Holding the window's monitor keeps code that locks the same window from running
			// while the tree is drawn.
			synchronized (gameWindow) {
				gameWindow.getWorld().draw((GL11) gl);
			}
		}
		
		gl.glPopMatrix();		

		_now = SystemClock.elapsedRealtime();
		fps = _now - _last;
		_last = _now;
		
		// Example: a 16 ms gap gives 1000/16 = 62 fps; a zero gap would divide by zero, so it
		// reports 0.
		if (fps > 0)
			fps = 1000/fps;
		else 
			fps = 0;
		
		// Loads one pending texture or sound per frame
		if (!preloaded) {
			// With nothing to load, progress jumps straight to 1.
			if (total == 0) {
				texturesLoaded = 1f;
				preloaded = true;
			} else {
				if (iteratorText.hasNext()) {
					String key = (String) iteratorText.next();
					Resources.getInstance().getTextureList().get(key).load((GL11)gl);
					i++;
				} else if (iteratorSound.hasNext()){
					String key = (String) iteratorSound.next();
					gameWindow.soundLoadList().get(key).load();
					i++;
				} else {
					System.gc();
					
					preloaded = true;					
				}
					
				// Example: with 8 textures and 2 sounds, each load adds 0.1; the frame that finds
				// both iterators empty only marks loading as done.
				texturesLoaded = i / total;
			}
		}		
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		//Setup the camera
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		// The bottom is the height and the top is 0, so y points down and (0,0) is the top-left
		// corner.
		GLU.gluOrtho2D(gl, 0, gameWindow.getGameWidth(), gameWindow.getGameHeight(), 0);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glShadeModel(GL10.GL_SMOOTH);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		// A new surface may bring a new GL context that holds none of the earlier textures, so
		// loading restarts from zero.
		texturesLoaded = 0; i = 0;
		preloaded = false;
		
		for (Map.Entry<String, GLTexture> entry : Resources.getInstance().getPreTextureList().entrySet()) {
			entry.getValue().load((GL11) gl);
		}		
		
		if (!gameWindow.getCurrentLevel().isCreated()) {
			gameWindow.getCurrentLevel().onCreate();
			gameWindow.getCurrentLevel().levelCreated();
		}
		
		gameWindow.preloadStarted();

		// The count and both iterators are taken together, so progress divides by the number of
		// items the iterators will yield.
		total = Resources.getInstance().getTextureList().size() +
				gameWindow.soundLoadList().size();
		iteratorText = Resources.getInstance().getTextureList().keySet().iterator();
		iteratorSound = gameWindow.soundLoadList().keySet().iterator();
	}
	
	/**
	 * Synchronized with onDrawFrame, so the reset never lands in the middle of a frame's loading
	 * step.
	 */
	public synchronized void onSurfaceDestroyed() {
		texturesLoaded = 0; i = 0;
		preloaded = false;
	}
	
	public long getFps() {
		return fps;
	}
	
	public float getTextureProgress() {
		return texturesLoaded;
	}
}
