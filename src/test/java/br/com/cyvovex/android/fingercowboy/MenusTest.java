/*
 * Walks the menus of a game started whole, tapping through Screen and checking the level id shown:
 * main menu 991, chapters 990, options 995, store 2, awards 4, endurance 555, level list 992,
 * chapter animation 998. It also checks the sound and music flags FCPlacar keeps, buying a chapter
 * with coins, level unlocking and the resume screen shown after backgrounding.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;

import device.Device;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Test
	public void mainMenuButtonsGoToTheirScreens() {
		Device device = Screen.start();
		String[] labels = { "CHAPTERS", "OPTIONS", "STORE", "AWARDS", "ENDURANCE" };
		int[] ids = { 990, 995, 2, 4, 555 };
		for (int i = 0; i < labels.length; i++) {
			Screen.tap(device, Screen.shown(device), labels[i]);
			assertEquals(labels[i], Integer.valueOf(ids[i]), device.shown());
			// Endurance comes last and is left open; back is only checked on the others.
			if (ids[i] != 555) {
				device.back();
				assertEquals(labels[i], Integer.valueOf(991), device.shown());
			}
		}
		// Opening endurance leaves the current chapter at 0.
		assertEquals(0, FCPlacar.getInstance().getCapituloAtual());
		device.back();
		device.back();
		// On the main menu androidBackPressed must return false, leaving back to the system.
		assertFalse("back on the main menu is the system's", ((MenuPrincipal) device.game.getLevels().get(991)).androidBackPressed());
	}

	@Test
	public void optionsFlipSoundAndMusicAndTheMainMenuAppliesThemOnTheNextStart() {
		Device device = Screen.open("OPTIONS", 995);
		List<InteractiveObject> buttons = Screen.texture(Screen.shown(device), "botao_menus.png");
		// Button 0 silences sound, button 1 silences music, and button 2 opens 996.
		Screen.tap(device, buttons.get(0));
		assertEquals(0f, Resources.getInstance().getMouth().getSoundVolume(), 0f);
		Screen.tap(device, buttons.get(1));
		assertEquals(0f, Resources.getInstance().getMouth().getMusicVolume(), 0f);
		Screen.tap(device, buttons.get(2));
		assertEquals(Integer.valueOf(996), device.shown());
		device.back();
		assertEquals(Integer.valueOf(995), device.shown());
		device.back();
		assertEquals(Integer.valueOf(991), device.shown());
		assertTrue(FCPlacar.getInstance().loadSound());
		assertTrue(FCPlacar.getInstance().loadMusic());

		// Volumes are set by hand, so the next start must put back the saved zeros.
		Resources.SetSoundVolume(0.8f);
		Resources.SetMusicVolume(0.3f);
		Screen.start();
		assertEquals(0f, Resources.getInstance().getMouth().getSoundVolume(), 0f);
		assertEquals(0f, Resources.getInstance().getMouth().getMusicVolume(), 0f);
	}

	@Test
	public void aChapterIsBoughtWithEnoughCoinsAndRefusedWithFewer() {
		Device device = Screen.open("CHAPTERS", 990);
		MenuCapitulo chapters = (MenuCapitulo) Screen.shown(device);
		// A leftward drag and a second of play come before the buy button is looked up.
		device.drag(260, 300, 10, 300, 10);
		device.seconds(1);
		// 1947 is refused, but one more coin buys chapter 2 and leaves 0, so the price is 1948.
		Screen.coins(1947);
		BuyChapterBtn buy = Screen.all(chapters, BuyChapterBtn.class).get(0);
		Screen.tap(device, buy.getChildAt(0));
		assertFalse(FCPlacar.getInstance().loadCapituloStatus(2));
		assertEquals(1947, StoreManager.getInstance().getUserCoin());

		StoreManager.getInstance().sumUserCoin(1);
		Screen.tap(device, buy.getChildAt(0));
		assertTrue(FCPlacar.getInstance().loadCapituloStatus(2));
		assertEquals(0, StoreManager.getInstance().getUserCoin());
		// a save from a version with fewer chapters keeps those it had open
		Resources.GetMemory().saveArray1D("CapStatus", Arrays.copyOf(Resources.GetMemory().getArray1D("CapStatus"), 3));
		Resources.GetMemory().writeOnDisk();
		assertTrue(ReflectionHelpers.callConstructor(FCPlacar.class).loadCapituloStatus(2));

		// Get more goes to the store page 3, and back returns to chapters (990).
		Screen.tap(device, Screen.texture(chapters, "hudcoin_getmore.png").get(0));
		assertEquals("get more", Integer.valueOf(3), device.shown());
		device.back();
		assertEquals(Integer.valueOf(990), device.shown());
	}

	@Test
	public void levelSelectOpensLevelOneAndTheNextOnlyOnceTheLastIsComplete() {
		Device device = Screen.open("CHAPTERS", 990);
		Screen.tap(device, Screen.texture(Screen.shown(device), "cap1.png").get(0));
		assertEquals(Integer.valueOf(992), device.shown());
		List<InteractiveObject> levels = Screen.texture(Screen.shown(device), "botoes_fase.png");
		// Index 1 is level 2, refused while level 1 is not saved complete.
		Screen.tap(device, levels.get(1));
		assertEquals("level 2 is locked", Integer.valueOf(992), device.shown());

		// Level 1 of chapter 1 is saved with the same argument layout PlayTest uses for a
		// completed level.
		FCPlacar.getInstance().saveLevel(1, 1, 2, 1, 50, 10, 1, 0);
		device.back();
		Screen.tap(device, Screen.texture(Screen.shown(device), "cap1.png").get(0));
		// The button found before is tapped again at its position.
		Screen.tap(device, levels.get(1));
		assertEquals(Integer.valueOf(1), device.shown());
		assertEquals(1, FCPlacar.getInstance().getCapituloAtual());
		assertEquals("c1m2", FCPlacar.getInstance().getLevelAtualString());
	}

	@Test
	public void levelOneGoesThroughTheChapterAnimation() {
		Device device = Screen.open("CHAPTERS", 990);
		Screen.tap(device, Screen.texture(Screen.shown(device), "cap1.png").get(0));
		device.tap(0, 0);
		Screen.tap(device, Screen.texture(Screen.shown(device), "botoes_fase.png").get(0));
		assertEquals(Integer.valueOf(998), device.shown());
		// Up to 20 seconds for the chapter animation (998) to hand over to level 1.
		for (int n = 0; n < 20 && device.shown() != 1; n++) {
			device.seconds(1);
		}
		assertEquals(Integer.valueOf(1), device.shown());
	}

	@Test
	public void backgroundingShowsTheResumeScreenThenTheScreenBefore() {
		Device device = Screen.open("OPTIONS", 995);
		// pause and stop, then start and resume, leave and return to the app; surfaceCreated and
		// three frames bring up AndroidResumeLevel.
		device.controller.pause().stop();
		device.controller.start().resume();
		device.surfaceCreated();
		device.frames(3);
		assertTrue(device.window().getCurrentLevel() instanceof AndroidResumeLevel);
		// A second preload and two seconds lead back to options.
		device.preload();
		device.seconds(2);
		assertEquals(Integer.valueOf(995), device.shown());
	}
}
