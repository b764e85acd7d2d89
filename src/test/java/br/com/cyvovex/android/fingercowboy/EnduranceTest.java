package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.cyvovex.android.fingercowboy.game.FCGameLevelGeneric;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EnduranceTest {

	@Test
	public void enduranceRunsOutOfTimeSavesAHigherRecordAndSharesIt() {
		Device device = new Device();
		device.preload();
		Screen.tap(device, Screen.shown(device), "ENDURANCE");
		assertEquals(Integer.valueOf(555), device.shown());
		FCSurviveLevel level = (FCSurviveLevel) Screen.shown(device);
		assertEquals("c0m", FCPlacar.getInstance().getLevelAtualString().substring(0, 3));
		assertTrue(level.numTime <= level.levelmap.getTime() - 15);
		// the tip shows for the map that getLevelAtualString names at that call, a random one each call
		for (InteractiveObject tip : Screen.texture(level, "tipendurance.png")) {
			Screen.tap(device, tip);
		}

		FCPlacar.getInstance().saveEndurancePoints(0);
		level.points = 40;
		level.numTime = 0.5;
		device.seconds(5);
		assertEquals(FCGameLevelGeneric.SCORE, level.getEstado());
		assertEquals(40, FCPlacar.getInstance().getEndurancePoints());

		Screen.tap(device, Screen.texture(level, "awards_fb.png").get(0));
		boolean posted = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook")) {
			posted |= item.msg.contains("stream.publish: My Endurance record is 40");
		}
		assertTrue(posted);
	}
}
