/*
 * Plays endurance rounds in a whole game started under Robolectric. Each test opens the round
 * through endurance(), moves the clock with device.seconds and reads the level's fields, the
 * FCPlacar record and the StoreManager item counts. The tests cover a time-out saving and sharing
 * the record, an abduction's cost with the clock capped, restart and leaving to the main menu
 * (991), and the spawn rate and cap.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.fingercowboy.game.FCGameLevelGeneric;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EnduranceTest {

	/** The game started whole, in an endurance round with its tip tapped away. */
	private static Device endurance() {
		Device device = Screen.open("ENDURANCE", 555);
		FCSurviveLevel level = (FCSurviveLevel) Screen.shown(device);
		// The endurance map name must be a chapter 0 map.
		assertEquals("c0m", FCPlacar.getInstance().getLevelAtualString().substring(0, 3));
		// numTime starts at least 15 below the map's time; the restart check expects the same.
		assertTrue(level.numTime <= level.levelmap.getTime() - 15);
		// the tip shows for the map that getLevelAtualString names at that call, a random one each call
		for (InteractiveObject tip : Screen.texture(level, "tipendurance.png")) {
			Screen.tap(device, tip);
		}
		return device;
	}

	/** The animals on the map, those still fading in included. */
	private static int animals(FCSurviveLevel level) {
		int n = 0;
		for (Mob mob : Screen.all(level.levelmap, Mob.class)) {
			// Stars are Mobs too, but they are not counted as animals.
			n += mob instanceof MobEstrela ? 0 : 1;
		}
		return n;
	}

	@Test
	public void enduranceRunsOutOfTimeSavesAHigherRecordAndSharesIt() {
		Device device = endurance();
		FCSurviveLevel level = (FCSurviveLevel) Screen.shown(device);

		// Storing 0 first makes 40 a higher record than the one saved.
		FCPlacar.getInstance().saveEndurancePoints(0);
		level.points = 40;
		// With half a second left, five seconds of play run the clock out and reach SCORE.
		level.numTime = 0.5;
		device.seconds(5);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		assertEquals(40, FCPlacar.getInstance().getEndurancePoints());

		// Sharing is checked in the Robolectric log under the "Facebook" tag, by its published
		// text.
		Screen.tap(device, Screen.texture(level, "awards_fb.png").get(0));
		boolean posted = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook")) {
			posted |= item.msg.contains("stream.publish: My Endurance record is 40");
		}
		assertTrue(posted);
	}

	@Test
	public void anAbductionSpendsOneUnitCapturesWithinTheMapTimeAndRestartStartsAFreshRound() {
		Device device = endurance();
		FCSurviveLevel level = (FCSurviveLevel) Screen.shown(device);
		// Two abductions in stock, so one tap must leave exactly one.
		StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO).setQtd(2);
		device.seconds(6);
		assertTrue(animals(level) > 0);
		// qtdMobAtivos is private and read by reflection; it must equal the animals on the map.
		assertEquals(animals(level), (int) ReflectionHelpers.getField(level, "qtdMobAtivos"));

		// Puts the clock half a second under the map's time, so a capture that pushes it past that
		// time fails the check below.
		level.numTime = level.levelmap.getTime() - 0.5;
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		assertEquals("one unit a tap", 1, StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO).getQtd());
		device.seconds(2);
		assertTrue(level.points > 0);
		assertTrue("never above the map's time", level.numTime <= level.levelmap.getTime());

		Screen.tap(device, Screen.texture(level, "botaopause.png").get(0));
		// Button 1 of the pause menu restarts: the state is PLAYING again and the time is back to
		// at least 15 under the map's time.
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(1));
		assertEquals(FCGameLevelGeneric.PLAYING, level.getEstado());
		assertTrue(level.numTime <= level.levelmap.getTime() - 15);
		// Screen.text throws unless some label reads "0".
		Screen.text(level, "0");
		device.seconds(5);
		assertEquals("the spawn count follows the animals", animals(level), (int) ReflectionHelpers.getField(level, "qtdMobAtivos"));

		Screen.tap(device, Screen.texture(level, "botaopause.png").get(0));
		// Button 2 of the pause menu leaves to the main menu (991); the round is then entered
		// again.
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(2));
		assertEquals(Integer.valueOf(991), device.shown());
		Screen.tap(device, Screen.shown(device), "ENDURANCE");
		assertEquals("and again on the next round", animals(level), (int) ReflectionHelpers.getField(level, "qtdMobAtivos"));
	}

	@Test
	public void anAnimalOrStarSpawnsEveryTwoSecondsWhileFewerThanFifteenAnimalsAreAbout() {
		Device device = endurance();
		FCSurviveLevel level = (FCSurviveLevel) Screen.shown(device);
		int start = animals(level);
		int most = 0;
		// Each step pins the clock at the map's time so the round cannot end, then runs two
		// seconds. At one spawn every two seconds there are at most start + s/2 animals, capped at
		// 15; start 2 and s 10 allow 7.
		for (int s = 2; s <= 120; s += 2) {
			level.numTime = level.levelmap.getTime();
			device.seconds(2);
			assertTrue(animals(level) <= Math.min(15, start + s / 2));
			most = Math.max(most, animals(level));
		}
		// The cap must actually be reached within the 120 seconds.
		assertEquals(15, most);
	}
}
