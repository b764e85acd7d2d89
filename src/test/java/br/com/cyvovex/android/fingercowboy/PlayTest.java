/*
 * Plays chapter 1 levels in a game started whole. firstLevel reaches c1m1 through the chapter
 * animation and its tip; level(n, perfect) saves the earlier levels first. Tests move the clock,
 * tap HUD buttons found by texture and drag near animals. They read the level's points, stars and
 * state, FCPlacar's saved records and the StoreManager coins and items. The tap costs show gamebtn
 * index 0 as the abduction, 800 coins, and index 1 as the black hole, 500 coins.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.fingercowboy.game.FCGameLevelGeneric;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** The game started whole, at the first level of chapter 1 with its tip tapped away. */
	private static Device firstLevel() {
		Device device = Screen.open("CHAPTERS", 990);
		Screen.tap(device, Screen.texture(Screen.shown(device), "cap1.png").get(0));
		Screen.tap(device, Screen.texture(Screen.shown(device), "botoes_fase.png").get(0));
		// Up to 20 seconds for the chapter animation to hand over to level id 1.
		for (int n = 0; n < 20 && device.shown() != 1; n++) {
			device.seconds(1);
		}
		// One more second before the state must be TIP.
		device.seconds(1);
		FCGameLevelGeneric level = (FCGameLevelGeneric) Screen.shown(device);
		assertEquals("c1m1 shows its tip first", FCGameLevelGeneric.TIP, level.getEstado());
		Screen.tap(device, Screen.texture(level, "tipcow.png").get(0));
		assertEquals(FCGameLevelGeneric.PLAYING, level.getEstado());
		return device;
	}

	/** The game started whole, at level n (2 or more) of chapter 1, the levels before it saved complete. */
	private static Device level(int n, int perfect) {
		Device device = Screen.start();
		for (int k = 1; k < n; k++) {
			// Saves each earlier level complete, with perfect as the last value, so level n's
			// button opens.
			FCPlacar.getInstance().saveLevel(1, k, 2, 3, 100, 10, 1, perfect);
		}
		Screen.tap(device, Screen.shown(device), "CHAPTERS");
		Screen.tap(device, Screen.texture(Screen.shown(device), "cap1.png").get(0));
		// Button n-1 is level n.
		Screen.tap(device, Screen.texture(Screen.shown(device), "botoes_fase.png").get(n - 1));
		device.seconds(1);
		assertEquals("c1m" + n, FCPlacar.getInstance().getLevelAtualString());
		assertEquals(FCGameLevelGeneric.PLAYING, ((FCGameLevelGeneric) Screen.shown(device)).getEstado());
		return device;
	}

	@Test
	public void abductionBoughtOnTheSpotWinsTheLevelAndNextPlaysTheNext() {
		Device device = firstLevel();
		FCGameLevelGeneric level = (FCGameLevelGeneric) Screen.shown(device);
		// 799 is one coin short: the abduction costs 800, as the next tap with exactly 800 shows.
		Screen.coins(799);
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		assertEquals("too few coins", 799, StoreManager.getInstance().getUserCoin());
		assertEquals(FCGameLevelGeneric.PLAYING, level.getEstado());

		Screen.coins(800);
		// One coin multiplier upgrade doubles the coins each cow brings.
		StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).setQtd(1);
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		// Four seconds for the abduction to take both cows and the level to reach SCORE.
		device.seconds(4);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		int[] saved = FCPlacar.getInstance().loadLevel(1, 1);
		assertEquals("both cows captured", 2, saved[0]);
		assertEquals("complete", 1, saved[4]);
		// 800 spent leaves 0, then 2 cows × 3 coins × 2 give 12.
		assertEquals("3 coins a cow, doubled by the coin upgrade", 2 * 3 * 2, StoreManager.getInstance().getUserCoin());

		// Score button 0 is next: after three seconds the same level object plays c1m2.
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(0));
		device.seconds(3);
		assertEquals("c1m2", FCPlacar.getInstance().getLevelAtualString());
		assertEquals(FCGameLevelGeneric.PLAYING, level.getEstado());
	}

	@Test
	public void eachCapturedAnimalRaisesTheSavedTotalThatTheAwardsRead() {
		Device device = firstLevel();
		FCGameLevelGeneric level = (FCGameLevelGeneric) Screen.shown(device);
		// A saved total of 99 plus the two cows gives 101, over the 100 the first award needs.
		Resources.GetMemory().saveInt("totalAnimals", 99);
		Resources.GetMemory().writeOnDisk();
		Screen.coins(800);
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		device.seconds(4);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		assertEquals("both cows", 101, FCPlacar.getInstance().getTotalAnimals());

		// Score button 2 leaves to the level list, and two backs reach the main menu before AWARDS
		// is tapped.
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(2));
		device.back();
		device.back();
		Screen.tap(device, Screen.shown(device), "AWARDS");
		assertTrue("over 100 animals", Screen.awardDone(device, 0));
	}

	@Test
	public void timeOutLosesWithoutSavingOffersNoNextAndRestartPlaysAgain() {
		Device device = firstLevel();
		FCLevel level = (FCLevel) Screen.shown(device);
		// Stores level 1 as not complete, so a complete record afterwards could only come from
		// this round.
		FCPlacar.getInstance().saveLevel(1, 1, 0, 0, 0, 0, 0, 0);
		// Half a second left; five seconds run the clock out.
		level.numTime = 0.5;
		device.seconds(5);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		assertEquals("not complete", 0, FCPlacar.getInstance().loadLevel(1, 1)[4]);
		// After a loss, score button 0 stays on c1m1 in SCORE, and button 1 restarts.
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(0));
		assertEquals("no next", "c1m1", FCPlacar.getInstance().getLevelAtualString());
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(1));
		assertEquals("restart", FCGameLevelGeneric.PLAYING, level.getEstado());
	}

	@Test
	public void pauseButtonAndBackKeyPauseAndResumeAndExitLeaves() {
		Device device = firstLevel();
		FCGameLevelGeneric level = (FCGameLevelGeneric) Screen.shown(device);
		Screen.tap(device, Screen.texture(level, "botaopause.png").get(0));
		assertEquals(FCGameLevelGeneric.PAUSED, level.getEstado());
		assertTrue(level.isPaused());
		// Back resumes from pause, and a second back pauses again.
		device.back();
		assertEquals(FCGameLevelGeneric.PLAYING, level.getEstado());
		device.back();
		assertEquals(FCGameLevelGeneric.PAUSED, level.getEstado());
		// Ten seconds paused must not end the round.
		device.seconds(10);
		assertEquals("the game stops while paused", FCGameLevelGeneric.PAUSED, level.getEstado());
		// Pause button 2 leaves to the level list (992).
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(2));
		assertEquals(Integer.valueOf(992), device.shown());
	}

	@Test
	public void aCowHerdedIntoTheBarnIsCapturedAndAllStarsWithOneOfTwoIsNotPerfect() {
		Device device = firstLevel();
		FCLevel level = (FCLevel) Screen.shown(device);
		FCPlacar.getInstance().saveLevel(1, 1, 0, 0, 0, 0, 0, 0);
		// 500 coins pay for the black hole, which brings the star total to 3.
		Screen.coins(500);
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(1));
		assertEquals(3, level.starTotal);
		Mob cow = level.mobList.get(0);
		// Up to ten drags, until the cow leaves mobList or its parent, each from 30 pixels below a
		// point 20 under the cow's bottom edge up to that point.
		for (int n = 0; n < 10 && level.mobList.contains(cow) && cow.getParent() != null; n++) {
			// Screen.at turns the point in the cow's own space into screen pixels at its current
			// position.
			float[] below = Screen.at(cow, cow.getTextureRect().centerX(), cow.getTextureRect().bottom() + 20);
			device.drag(below[0], below[1] + 30, below[0], below[1], 5);
		}
		// Three stars at 30 each plus 10 for the captured cow: 3 × 30 + 10 = 100.
		assertEquals(3 * 30 + 10, level.points);

		level.numTime = 0.5;
		device.seconds(5);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		// One of the two cows completes the level, but it is not perfect even with every star.
		assertEquals("one of two is enough", 1, FCPlacar.getInstance().loadLevel(1, 1)[4]);
		assertEquals("but not perfect", 0, FCPlacar.getInstance().loadLevel(1, 1)[5]);
	}

	@Test
	public void aSheepThatFaintsWhereTheFingerComesStaysThere() {
		Device device = firstLevel();
		FCLevel level = (FCLevel) Screen.shown(device);
		Mob cow = level.mobList.get(0);
		// Places a sheep on the cow's tile; dividing by 40 turns the position into tile indices.
		MobSheep sheep = TileMapFactory.getInstance().criaMobSheep(cow.getX() / 40, cow.getY() / 40, level);
		level.levelmap.addChild(sheep);
		sheep.setMap(level.levelmap);
		level.mobList.add(sheep);
		// The point (20, 27.5) in the sheep's own space is pressed and held for thirty frames.
		float[] ground = Screen.at(sheep, 20, 27.5f);
		device.down(ground[0], ground[1]);
		float x = sheep.getX();
		float y = sheep.getY();
		device.frames(30);
		device.up(ground[0], ground[1]);
		assertEquals(x, sheep.getX(), 0f);
		assertEquals(y, sheep.getY(), 0f);
	}

	@Test
	public void aCowNearAStarCollectsItWhileTheFingerIsDownAndOneThatWalksIntoWaterDrowns() {
		Device device = level(3, 0);
		FCLevel level = (FCLevel) Screen.shown(device);
		Mob cow = level.mobList.get(0);
		// Tile (3,6) in pixels; a second of play, and no star collected yet.
		cow.setX(3 * 40);
		cow.setY(6 * 40);
		device.seconds(1);
		assertEquals(0, level.starTotal);
		// A press and release at screen (300,470) collects one star worth 30 points.
		device.down(300, 470);
		device.up(300, 470);
		assertEquals(1, level.starTotal);
		assertEquals(30, level.points);

		// Tile (2,6); each drag starts 30 pixels right of a point 20 past the cow's right edge and
		// moves left to it, up to ten times or until the cow is killed.
		cow.setX(2 * 40);
		cow.setY(6 * 40);
		for (int n = 0; n < 10 && !cow.isKilled(); n++) {
			float[] right = Screen.at(cow, cow.getTextureRect().right() + 20, cow.getTextureRect().centerY());
			device.drag(right[0] + 30, right[1], right[0], right[1], 5);
		}
		assertTrue(cow.isKilled());
		assertEquals(1, level._mobKilled);
		// A drowned cow adds no points.
		assertEquals("not captured", 30, level.points);

		level.numTime = 0.5;
		device.seconds(5);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		// The score screen's coin text is read by reflection; the one star still gives 12 coins on
		// a loss.
		assertEquals("the star's coins on a loss", "12", ((SpriteFont) ReflectionHelpers.getField(ReflectionHelpers.getField(level, "telaScore"), "txtCoins")).getText());
	}

	@Test
	public void blackHoleAndAbductionWinTheLastLevelPerfectTheChapterIsPerfectAndNextGoesToTheChapters() {
		// Level 10, with every earlier level saved perfect.
		Device device = level(10, 1);
		FCLevel level = (FCLevel) Screen.shown(device);
		Screen.coins(1300);
		// The black hole leaves 1300 - 500 = 800 coins and collects three stars worth 90 points.
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(1));
		device.seconds(1);
		assertEquals(3, level.starTotal);
		assertEquals(3 * 30, level.points);
		assertEquals(800, StoreManager.getInstance().getUserCoin());

		// The abduction takes the last 800. A perfect last level with all the others perfect makes
		// the chapter perfect and the multipliers 2.
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		device.seconds(4);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		assertEquals("perfect", 1, FCPlacar.getInstance().loadLevel(1, 10)[5]);
		assertTrue(FCPlacar.getInstance().getCapituloPerfect(1));
		assertEquals(2, FCPlacar.getInstance().getMultipliers());

		// After the last level, score button 0 goes to chapters (990).
		Screen.tap(device, Screen.texture(level, "botao_menus.png").get(0));
		assertEquals(Integer.valueOf(990), device.shown());
	}

	@Test
	public void infiniteTimeStopsTheClockAndIsUsedUpAtTheScoreScreen() {
		Device device = level(2, 0);
		FCLevel level = (FCLevel) Screen.shown(device);
		// With one infinite time unit, three seconds leave numTime unchanged.
		StoreManager.getInstance().getItem(StoreManager.SINGLE_ELIMINA_TEMPO).setQtd(1);
		double time = level.numTime;
		device.seconds(3);
		assertEquals(time, level.numTime, 0);

		Screen.coins(800);
		Screen.tap(device, Screen.texture(level, "gamebtn.png").get(0));
		device.seconds(4);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		// Reaching SCORE spends the unit.
		assertEquals(0, StoreManager.getInstance().getItem(StoreManager.SINGLE_ELIMINA_TEMPO).getQtd());
	}
}
