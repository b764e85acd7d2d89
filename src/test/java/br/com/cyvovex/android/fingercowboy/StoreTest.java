/*
 * Robolectric tests that drive the store and awards screens by taps, drags and the Back key on a
 * Device, then check the coin balance and item counts in the StoreManager singleton. Each test
 * sets the balance through Screen.coins before tapping, so a test's starting balance never depends
 * on another test's. Purchases with real money go through the BillingController stub, so only an
 * explicit answerPurchase call pays.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import br.com.cyvovex.android.fingercowboy.store.ItemStore;
import br.com.cyvovex.android.fingercowboy.store.ItemTemplate;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;

import device.Device;

import java.util.List;

import net.robotmedia.billing.BillingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/**
	 * Reads the live balance from the singleton that every purchase in these tests changes.
	 */
	private static int coins() {
		return StoreManager.getInstance().getUserCoin();
	}

	/** The store row titled so, found by its title. */
	private static ItemTemplate row(Device device, String title) {
		// Casts the parent of the title's text, so a title that does not sit directly inside an
		// ItemTemplate row fails with a ClassCastException.
		return (ItemTemplate) Screen.text(Screen.shown(device), title).getParent();
	}

	/** Drags the list up by that many pixels and lets it settle. */
	private static void scroll(Device device, float by) {
		// Ten move steps of three frames each, then 2 s, which is 125 frames of 16 ms, so the list
		// stops moving before any lookup.
		device.drag(160, 400, 160, 400 - by, 10);
		device.seconds(2);
	}

	@Test
	public void aSingleItemIsBoughtWithCoinsAndRefusedWithTooFew() {
		Device device = Screen.open("STORE", 2);
		// 650 minus the 500 the purchase costs leaves the 150 asserted below.
		Screen.coins(650);
		ItemTemplate blackHole = row(device, "Black Hole");
		Screen.tap(device, Screen.texture(blackHole, "store_botaocoin.png").get(0));
		assertEquals(150, coins());
		assertEquals(1, StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS).getQtd());
		// These lookups stand for the row now reading 1 and the balance 150.
		Screen.text(blackHole, "1");
		Screen.text(Screen.shown(device), "150");

		// With 150 coins the same 500-coin purchase is refused and nothing changes.
		Screen.tap(device, Screen.texture(blackHole, "store_botaocoin.png").get(0));
		assertEquals("too few coins", 150, coins());
		assertEquals(1, StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS).getQtd());
	}

	@Test
	public void anUpgradeCostsMoreEachLevelAndStopsAtFive() {
		Device device = Screen.open("STORE", 2);
		// 150 + 500 + 1500 + 6000 + 14000 = 22150 pays exactly for the five levels, which leaves
		// the 1 coin asserted after the loop.
		Screen.coins(150 + 500 + 1500 + 6000 + 14000 + 1);
		scroll(device, 150);
		ItemTemplate time = row(device, "Increase Time");
		ItemStore item = StoreManager.getInstance().getItem(StoreManager.UPGRADE_AUMENTA_TEMPO);
		for (int level = 1; level <= 5; level++) {
			Screen.tap(device, Screen.texture(time, "store_botaocoin.png").get(0));
			assertEquals(level, item.getQtd());
		}
		assertEquals(1, coins());
		assertTrue(AchievementsManager.getCompletedAchiv(AchievementsManager.COMPLETE_AUMENTA_TEMPO));
		assertTrue(Screen.texture(time, "store_botaocoin.png").isEmpty());

		// Plenty of coins, so the refusal below can come only from the level cap.
		Screen.coins(100000);
		Screen.tap(device, Screen.texture(time, "store_botaodone.png").get(0));
		assertEquals("a maxed upgrade refuses", 5, item.getQtd());
		assertEquals(100000, coins());
	}

	@Test
	public void theCoinStoreAddsCoinsOnlyForAPaidPackAndEachEarnRowPaysOnce() {
		Device device = Screen.open("STORE", 2);
		Screen.coins(100);
		Screen.tap(device, Screen.texture(Screen.shown(device), "hudcoin_getmore.png").get(0));
		assertEquals(Integer.valueOf(3), device.shown());

		List<InteractiveObject> packs = Screen.texture(Screen.shown(device), "store_botaobuy.png");
		Screen.tap(device, packs.get(0));
		// The billing stub posts a user-canceled answer, which the tap's frames run on the main
		// looper, so no coins are added.
		assertEquals("billing answers unpaid", 100, coins());
		// Observers are called at once with RESULT_OK and PURCHASED: 100 + 27000 = 27100.
		BillingController.answerPurchase("br.com.cyvovex.android.fingercowboy.coins27k");
		assertEquals(27100, coins());

		scroll(device, 300);
		ItemTemplate like = row(device, "Studio Facebook");
		Screen.tap(device, Screen.texture(like, "store_botaogo.png").get(0));
		// The earn row pays 200 coins: 27300 − 27100.
		assertEquals(27300, coins());
		Intent opened = Shadows.shadowOf(device.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		Screen.tap(device, Screen.texture(like, "store_botaodone.png").get(0));
		assertEquals("once only", 27300, coins());

		device.back();
		assertEquals(Integer.valueOf(2), device.shown());
	}

	@Test
	public void achievementsShowTheSavedCountersAndShareTheCount() {
		Device device = Screen.start();
		// Written to disk before the awards screen opens, so that screen reads 101.
		Resources.GetMemory().saveInt("totalAnimals", 101);
		Resources.GetMemory().writeOnDisk();
		Screen.tap(device, Screen.shown(device), "AWARDS");
		assertEquals(Integer.valueOf(4), device.shown());
		assertTrue("over 100 animals", Screen.awardDone(device, 0));
		assertFalse("not over 500", Screen.awardDone(device, 1));

		Screen.tap(device, Screen.texture(Screen.shown(device), "awards_fb.png").get(0));
		boolean posted = false;
		// The Facebook stub logs each dialog's post name under the tag "Facebook", so the share
		// can be found in the log.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook")) {
			posted |= item.msg.contains("i have 1/11 achievements completed");
		}
		assertTrue(posted);
		device.back();
		assertEquals(Integer.valueOf(991), device.shown());
	}
}
