// Stand-in for the device that runs the game: it plays the GL thread's part (surface created and
// changed once, then a frame about every 16 ms on the DeviceGL), idles Robolectric's main looper
// between frames, gives the media player media info for every source, and turns taps, drags and
// the Back key into the events a phone would send. Its media player answers a call made in the
// wrong state with an error, as a phone's does.
package device;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import br.com.cyvovex.android.fingercowboy.Game;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.opengl.GLGameWindow;
import br.com.cyvovex.android.minizombie.opengl.GLRenderer;

import java.time.Duration;
import java.util.Map;

import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

public class Device {

	public static final long FRAME_MS = 16;

	public final ActivityController<Game> controller;
	public final Game game;
	private final GL11 gl = DeviceGL.create();
	private GLRenderer renderer;
	private long downTime;
	private static int starts = 0;

	/** Creates, starts and resumes the game, and gives the GL thread a surface. */
	public Device() {
		// the phone's clock runs on between starts, even where Robolectric sets it back: start k is
		// on day 7k of the phone's uptime
		ShadowSystemClock.advanceBy(Duration.ofDays(7 * ++starts).minusMillis(SystemClock.uptimeMillis()));
		// each source plays for an hour: Robolectric's player doubles its pending events at each turn
		// of a looping one
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// a call in the wrong state is an error to the player's listener, as on a phone
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		controller = Robolectric.buildActivity(Game.class).create().start().resume().visible();
		game = controller.get();
		surfaceCreated();
	}

	public GLGameWindow window() {
		ViewGroup content = game.findViewById(android.R.id.content);
		return (GLGameWindow) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** What the GL thread does when it gets a surface. */
	public void surfaceCreated() {
		renderer = ReflectionHelpers.getField(window(), "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, window().getGameWidth(), window().getGameHeight());
	}

	/** One frame: draw, with the update it starts, then one frame's time on the main looper. */
	public void frame() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		Thread[] before = new Thread[group.activeCount() + 8];
		int count = group.enumerate(before);
		// Unlike a phone, the frame waits for every thread this draw starts to end.
		renderer.onDrawFrame(gl);
		Thread[] after = new Thread[group.activeCount() + 8];
		for (int n = group.enumerate(after) - 1; n >= 0; n--) {
			if (!contains(before, count, after[n])) {
				join(after[n]);
			}
		}
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Frames for about that many seconds. */
	public void seconds(double s) {
		frames((int) Math.round(s * 1000 / FRAME_MS));
	}

	/** Frames until the preload has loaded every texture and sound and the game left it. */
	public void preload() {
		for (int n = 0; n < 100000 && (game.getPreloadProgress() < 1 || shown() == null); n++) {
			frame();
		}
	}

	/** The id in Brain.getLevels() of the level in the window, or null for one not there. */
	public Integer shown() {
		Object current = window().getCurrentLevel();
		for (Map.Entry<Integer, Level> entry : game.getLevels().entrySet()) {
			if (entry.getValue() == current) {
				return entry.getKey();
			}
		}
		return null;
	}

	public void down(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		window().dispatchTouchEvent(event);
		event.recycle();
		frames(3);
	}

	/** A tap at a screen pixel, then about a second for what it starts. */
	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
		seconds(1);
	}

	/** A finger put down, moved in steps of a frame or more, and lifted. */
	public void drag(float x0, float y0, float x1, float y1, int steps) {
		down(x0, y0);
		for (int s = 1; s <= steps; s++) {
			move(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps);
		}
		up(x1, y1);
	}

	/** The Back key, then about a second; false when the system would handle it. */
	public boolean back() {
		// Only the key down is sent; a phone also sends the up.
		boolean used = game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		seconds(1);
		return used;
	}

	private static boolean contains(Thread[] threads, int count, Thread thread) {
		for (int n = 0; n < count; n++) {
			if (threads[n] == thread) {
				return true;
			}
		}
		return false;
	}

	private static void join(Thread thread) {
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

}
