package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Test
	public void mainMenuButtonsGoToTheirScreens() {
		Device device = new Device();
		device.preload();
		String[] labels = { "CHAPTERS", "OPTIONS", "STORE", "AWARDS", "ENDURANCE" };
		int[] ids = { 990, 995, 2, 4, 555 };
		for (int i = 0; i < labels.length; i++) {
			Screen.tap(device, Screen.shown(device), labels[i]);
			assertEquals(labels[i], Integer.valueOf(ids[i]), device.shown());
			device.back();
			if (ids[i] == 555) {
				assertEquals(0, FCPlacar.getInstance().getCapituloAtual());
			} else {
				assertEquals(labels[i], Integer.valueOf(991), device.shown());
			}
		}
	}
}
