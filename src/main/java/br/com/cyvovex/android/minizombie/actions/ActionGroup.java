package br.com.cyvovex.android.minizombie.actions;

import java.util.ArrayList;
import java.util.List;

/**
 * class of composition, to call many different events
 */
public class ActionGroup extends Action {
	private List<Action> actionsList = new ArrayList<Action>();

	/**
	 * adding event do calling list
	 * @param action
	 */
	public void addAction(Action action) {
		actionsList.add(action);
	}

	/**
	 * remove a event from the calling list
	 * @param action
	 */
	public void removeAction(Action action) {
		// Removes only the first matching entry if the same action was added twice.
		actionsList.remove(action);
	}

	@Override
	public void play(ZEvent e) {
		// Actions run in insertion order and all share the same event, so a later action sees
		// target2 as set by an earlier one.
		for (int i = 0; i < actionsList.size(); i++) {
			actionsList.get(i).play(e);
		}
	}
}
