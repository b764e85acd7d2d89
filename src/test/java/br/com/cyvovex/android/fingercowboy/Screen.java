package br.com.cyvovex.android.fingercowboy;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;

import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import device.Device;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Starts the game, sets the coin balance, finds the display objects of the level shown and taps them where the engine's hit test finds them. */
final class Screen {

	private Screen() {
	}

	/** The game started whole, at its main menu. */
	static Device start() {
		Device device = new Device();
		device.preload();
		return device;
	}

	/** The game started whole, then the main menu's button of that label tapped, showing level id. */
	static Device open(String label, int id) {
		Device device = start();
		tap(device, shown(device), label);
		assertEquals(label, Integer.valueOf(id), device.shown());
		return device;
	}

	/** Sets the player's coin balance. */
	static void coins(int n) {
		// Subtracting the whole balance and then adding sets it exactly, whatever it was before.
		StoreManager.getInstance().subUserCoin(StoreManager.getInstance().getUserCoin());
		StoreManager.getInstance().sumUserCoin(n);
	}

	/**
	 * Depth first, the root before its children, and the children in index order.
	 */
	static <T> List<T> all(InteractiveObject root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		for (int i = 0; i < root.numChild(); i++) {
			found.addAll(all(root.getChildAt(i), type));
		}
		return found;
	}

	/** Whether the award in that row of the awards screen shown is marked done. */
	static boolean awardDone(Device device, int row) {
		AchievGraph award = all(shown(device), AchievGraph.class).get(row);
		// The icon's enable field marks the award as done.
		return (Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(award, "icon"), "enable");
	}

	static SpriteFont text(InteractiveObject root, String text) {
		for (SpriteFont font : all(root, SpriteFont.class)) {
			if (text.equals(font.getText())) {
				return font;
			}
		}
		// Fails the test when no text matches.
		throw new AssertionError("no text " + text + " in " + root.getClass().getSimpleName());
	}

	/** The objects drawn from that texture, in the order they were added. */
	static List<InteractiveObject> texture(InteractiveObject root, String name) {
		List<InteractiveObject> found = new ArrayList<InteractiveObject>();
		for (Sprite o : all(root, Sprite.class)) {
			// mTexture holds the name of the texture the sprite was made from.
			if (name.equals(ReflectionHelpers.getField(o, "mTexture"))) {
				found.add(o);
			}
		}
		return found;
	}

	/** The screen pixel of a point in the object's own space. */
	static float[] at(InteractiveObject o, float x, float y) {
		float[] p = { x, y };
		// Walks out to the root, applying each object's transform in turn.
		for (InteractiveObject i = o; i != null; i = i.getParent()) {
			ZRect r = i.getTextureRect();
			Matrix m = new Matrix();
			// The order follows the drawing: the pivot is moved to the origin, then come scale,
			// rotation and position. A pivot of 0.5 on a texture 10 wide shifts x by -5.
			m.postTranslate(-i.getPivotX() * r.width, -i.getPivotY() * r.height);
			m.postScale(i.getScaleX(), i.getScaleY());
			m.postRotate(i.getRotation());
			m.postTranslate(i.getX(), i.getY());
			m.mapPoints(p);
		}
		return p;
	}

	/** A tap on the middle of a sprite. */
	static void tap(Device device, InteractiveObject o) {
		ZRect r = o.getTextureRect();
		float[] p = at(o, r.centerX(), r.centerY());
		device.tap(p[0], p[1]);
	}

	/** A tap on a label, where its button is. */
	static void tap(Device device, InteractiveObject root, String label) {
		SpriteFont font = text(root, label);
		// The label's position is in its parent's space, so the mapping starts from the parent.
		float[] p = at(font.getParent(), font.getX(), font.getY());
		device.tap(p[0], p[1]);
	}

	static InteractiveObject shown(Device device) {
		return device.window().getCurrentLevel();
	}
}
