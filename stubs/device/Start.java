// Stand-in for a phone's launcher: starts Game on the Device stand-in under Robolectric, waits for
// the main menu, then performs each step of the system property "steps" ("x,y" taps a screen
// pixel, "back" presses the Back key) and prints the level shown after each. Not a test.
package device;

import br.com.cyvovex.android.minizombie.game.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		Device device = new Device();
		device.preload();
		print(device, "start");
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.equals("back")) {
				device.back();
			} else if (step.contains(",")) {
				String[] xy = step.split(",");
				device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else {
				continue;
			}
			print(device, step);
		}
	}

	private static void print(Device device, String step) {
		Level level = device.window().getCurrentLevel();
		System.out.println(step + ": " + device.shown() + " " + level.getClass().getSimpleName());
	}
}
