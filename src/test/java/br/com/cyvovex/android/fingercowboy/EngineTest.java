/*
 * Checks engine parts in a game started by Screen.start. Memory arrays must survive a save and
 * still read the older cell keys. ZMouse must take short touch arrays, and a child sprite must
 * compose its parents' matrices and hit test with scale before rotation. SpriteAnimation must obey
 * play, stop and pause, and an InterpObject update must end. GLSpriteComposed quad counts are
 * checked for FCFont text and shadow, with SpriteSheet row wrapping. A missing sound file must be
 * passed over.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Memory;
import br.com.cyvovex.android.minizombie.game.ZMouse;
import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.game.display.InterpAnimation;
import br.com.cyvovex.android.minizombie.game.display.InterpFrame;
import br.com.cyvovex.android.minizombie.game.display.InterpObject;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteAnimation;
import br.com.cyvovex.android.minizombie.game.display.SpriteComposed;
import br.com.cyvovex.android.minizombie.game.display.SpriteSheet;
import br.com.cyvovex.android.minizombie.opengl.GLSpriteComposed;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The engine's saves, touches, transforms, animations and quads, in the game started whole. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	/**
	 * A GameTime set to that many milliseconds, passed to the update calls.
	 */
	private static GameTime ms(double ms) {
		GameTime time = new GameTime();
		time.setTime(ms);
		return time;
	}

	@Test
	public void arraysOfTenOrMoreACellRoundTripAndCellsSavedBeforeTheCommasStillRead() {
		Screen.start();
		Memory memory = Resources.GetMemory();
		// Sizes 12 and 11 give indices of two digits.
		int[][] plane = new int[12][12];
		int[][][] cube = new int[11][11][11];
		for (int x = 0; x < 12; x++) {
			for (int y = 0; y < 12; y++) {
				// Each value holds its own indices, e.g. plane[3][7] is 307 and cube[1][2][3] is
				// 10203, so a cell read from the wrong place shows at once.
				plane[x][y] = x * 100 + y;
				if (x < 11 && y < 11) {
					for (int z = 0; z < 11; z++) {
						cube[x][y][z] = x * 10000 + y * 100 + z;
					}
				}
			}
		}
		memory.saveArray2D("plane", plane);
		memory.saveArray3D("cube", cube);
		// Together with old12, oldxvalue and oldyvalue form an array under the older key names;
		// the cell saved as old12 must read back at [1][2] as 7.
		memory.saveInt("oldxvalue", 2);
		memory.saveInt("oldyvalue", 3);
		memory.saveInt("old12", 7);
		memory.writeOnDisk();
		assertArrayEquals(plane, memory.getArray2D("plane"));
		assertArrayEquals(cube, memory.getArray3D("cube"));
		assertEquals(7, memory.getArray2D("old")[1][2]);
	}

	@Test
	public void touchArraysShorterThanTenAreTakenAndAHitFollowsTheDrawnScaleThenRotation() {
		Screen.start();
		// Arrays of length 2 with a count of 0 must not throw.
		new ZMouse().update(new float[2], new float[2], new boolean[2], 0, ms(16));

		Sprite outer = new Sprite(new ZRect(0, 0, 10, 10), 0);
		Sprite middle = new Sprite(new ZRect(0, 0, 10, 10), 0);
		Sprite inner = new Sprite(new ZRect(0, 0, 10, 10), 0);
		outer.addChild(middle);
		middle.addChild(inner);
		outer.setX(100);
		// Index 2 holds the x translation. 100 rather than 200 shows the outer x reaches inner
		// through middle only once.
		assertEquals("the parent's matrix once", 100f, inner.getMatrixValues()[2], 0f);

		// scaled 2 on x, then turned 90 degrees: the 10x10 square covers x -10..0 and y 0..20
		inner.setScaleX(2);
		// The corner (10,10) scales to (20,10), and turning 90 degrees maps (x,y) to (-y,x),
		// giving (-10,20).
		inner.setRotation(90);
		assertTrue(inner.hitPoint(-5, 15));
		// (-15,5) lies left of x -10, outside the square.
		assertFalse(inner.hitPoint(-15, 5));
	}

	@Test
	public void animationsWaitForPlayStopAndPauseAndAFrameWithNoDurationDoesNotHang() throws InterruptedException {
		Screen.start();
		SpriteAnimation sprite = new SpriteAnimation();
		Animation frames = new Animation();
		frames.addFrame(new Sprite(new ZRect(0, 0, 10, 10), 0), 10f);
		frames.addFrame(new Sprite(new ZRect(0, 0, 10, 10), 0), 10f);
		frames.addFrame(new Sprite(new ZRect(0, 0, 10, 10), 0), 10f);
		sprite.addAnimation(0, frames);
		// Updating before playAnimation must not advance the frames.
		sprite.update(ms(15));
		sprite.playAnimation(0);
		// 15 ms over frames of 10 ms lands on the second frame, which stop and pause must then
		// hold.
		sprite.update(ms(15));
		Sprite second = frames.getCurrentFrame().getSprite();
		sprite.stopAnimation();
		sprite.update(ms(15));
		assertSame("stopped", second, frames.getCurrentFrame().getSprite());
		sprite.playAnimation(0);
		sprite.pauseAnimation();
		sprite.update(ms(15));
		assertSame("paused", second, frames.getCurrentFrame().getSprite());

		final InterpObject interp = new InterpObject();
		// One frame at position 0; updating over it must not loop forever.
		InterpAnimation still = new InterpAnimation("still", 1);
		still.addFrame(0, new InterpFrame());
		interp.addAnimation(still);
		// Runs on a daemon thread joined for at most 10 seconds, so a hang fails the assertion
		// instead of blocking the run.
		Thread update = new Thread(() -> interp.update(ms(16)));
		update.setDaemon(true);
		update.start();
		update.join(10000);
		assertFalse("the update ends", update.isAlive());
	}

	@Test
	public void quadsClearedBeforeTheirSwapAndTextRealignedAreNotDrawnTwiceAndSheetsWrapRows() {
		Screen.start();
		GLSpriteComposed quads = new GLSpriteComposed(new SpriteComposed("textos.png"), "textos.png");
		quads.addQuad(new ZRect(0, 0, 10, 10), new ZRect(0, 0, 10, 10));
		// Clearing before updateBuffers must not throw.
		quads.clearQuads();
		quads.updateBuffers();

		FCFont text = new FCFont();
		text.setText("OPTIONS");
		text.setAlignment(FCFont.ALIGN_CENTER);
		text.enableShadow();
		SpriteComposed glyphs = ReflectionHelpers.getField(text, "glstring");
		SpriteComposed shadow = ReflectionHelpers.getField(text, "glstringShadow");
		// Seven quads, one for each letter of OPTIONS; drawing the text again after it is
		// realigned would give more.
		assertEquals(7, ((GLSpriteComposed) ReflectionHelpers.getField(glyphs, "glSprite")).currentQuads());
		text.disableShadow();
		// Disabling the shadow empties the shadow's quads.
		assertEquals(0, ((GLSpriteComposed) ReflectionHelpers.getField(shadow, "glSprite")).currentQuads());

		int width = Resources.GetTexture("textos.png").getWidth();
		// Cells half the texture wide fit two to a row, so five cells wrap over three rows and all
		// five must be stored.
		SpriteSheet sheet = SpriteSheet.CreateQuadSheet("textos.png", new ZRect(0, 0, width / 2, 10), 5);
		assertEquals(5, ((Map<?, ?>) ReflectionHelpers.getField(sheet, "sheets")).size());
	}

	@Test
	public void aSoundWhoseFileIsMissingIsPassedOver() {
		Screen.start();
		// Passes only if neither call throws for the absent file.
		Resources.LoadSound("missing.wav");
		Resources.getInstance().getMouth().loadSpeak("missing.wav");
	}
}
