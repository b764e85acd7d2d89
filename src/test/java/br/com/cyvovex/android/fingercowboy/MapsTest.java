/*
 * Builds every chapter map name cNmL and checks each map for time, animals and a tile of type
 * HIT_CAPTURA. Chapter 0 runs levels 0 to 2 and needs more than 15 seconds; later chapters run
 * levels 1 to getQtdLevel.
 */
package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@Test
	public void everyRegisteredMapHasTimeAnimalsAndABarnEntrance() {
		Game game = Robolectric.buildActivity(Game.class).create().get();
		// Level 1 is only passed to getMobsFromMap.
		FCLevel level = (FCLevel) game.getLevels().get(1);
		for (int cap = 0; cap <= FCPlacar.getInstance().getQtdCapitulo(); cap++) {
			for (int lev = cap == 0 ? 0 : 1; lev <= (cap == 0 ? 2 : FCPlacar.getInstance().getQtdLevel()); lev++) {
				String name = "c" + cap + "m" + lev;
				TileMap map = TileMapFactory.getInstance().getMap(name);
				assertTrue(name, map.getTime() > (cap == 0 ? 15 : 0));
				assertTrue(name, TileMapFactory.getInstance().getMobsFromMap(name, level).size() > 0);
				boolean entrance = false;
				// Width and height are divided by 40 to count tiles.
				for (int x = 0; x < map.getWidth() / 40; x++) {
					for (int y = 0; y < map.getHeight() / 40; y++) {
						Tile tile = map.getTile(x, y);
						entrance |= tile != null && tile.getType() == Tile.HIT_CAPTURA;
					}
				}
				assertTrue(name, entrance);
			}
		}
	}
}
