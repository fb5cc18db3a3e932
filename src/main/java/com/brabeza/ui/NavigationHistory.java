package com.brabeza.ui;

import java.util.Vector;

/*
 * Maintain a stack of the user's recent view so they can be navigated forwards
 * and backwards in the toolbar.
 */
public class NavigationHistory {
	private static int position = -1;
	private static Vector<UndoCommand> history = new Vector<UndoCommand>(10);
	private static boolean suppressed = false;
	
	public static boolean canGoBack() {
		return position > 0;
	}
	
	public static boolean canGoForward() {
		return position < history.size() - 1;
	}
	
	/**
	 * Move back to an earlier view.
	 * @return the current view
	 */
	public static UndoCommand back() {
		if (position > 0) --position;
		return current();
	}
	
	/**
	 * Move forward to a later view.
	 * @return the current view
	 */
	public static UndoCommand forward() {
		if (position < history.size()-1) ++position;
		return current();
	}
	
	/**
	 * @return the current view
	 */
	public static UndoCommand current() {
		if (history.size() > 0)
			return history.elementAt(position);
		else
			return null;
	}

	/*
	 * While set, pushed views are not recorded.
	 */
	public static void setSuppressed(boolean suppressed) {
		NavigationHistory.suppressed = suppressed;
	}
	
	/*
	 * Add the supplied view to the history 
	 */
	public static void push(UndoCommand command) {
		if (suppressed) return;
		if (command.equals(current())) return; // should not save returning to current view
		++position;
		if (position >= 10) {
			history.remove(0);  // only keep the last X views
			--position;
			if (UndoCommand.trimOnPush)
			  history.setSize(position);
		} else {
		  history.setSize(position);
		}
		history.add(command);
	}
	
	/*
	 * Discard all the records saved.
	 */
	public static void clear() {
		history.clear();
		position = -1;
	}
	
}
