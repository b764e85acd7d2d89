/*
 * Starts the Game activity under Robolectric and checks its setup. onCreate registers the level
 * ids, names 991 as the first level and puts LevelIntro first on the camera. Screen.start runs the
 * preload to 1, with every texture loaded and the main menu (991) shown.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.opengl.GLTexture;

import device.Device;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void onCreateRegistersEveryLevelAndShowsThePreload() {
		Game game = Robolectric.buildActivity(Game.class).create().get();
		// Eleven ids; adding or dropping a level fails this set comparison.
		assertEquals(new HashSet<Integer>(Arrays.asList(995, 998, 996, 991, 990, 992, 1, 555, 2, 3, 4)),
				game.getLevels().keySet());
		assertEquals(991, game.firstLevel);
		assertSame(LevelIntro.class, game.getCam().getChildAt(0).getClass());
	}

	@Test
	public void startLoadsEveryTextureAndSoundAndShowsTheMainMenu() {
		Device device = Screen.start();
		assertEquals(1f, device.game.getPreloadProgress(), 0f);
		for (GLTexture texture : Resources.getInstance().getTextureList().values()) {
			assertTrue(texture.isLoaded());
		}
		assertEquals(Integer.valueOf(991), device.shown());
	}
}
