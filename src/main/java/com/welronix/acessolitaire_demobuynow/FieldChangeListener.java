package com.welronix.acessolitaire_demobuynow;

public interface FieldChangeListener {

	/**
	 * A context value for fieldChanged that marks a change made by code, not by the user.
	 */
	public int PROGRAMMATIC = 1;

	/**
	 * Called when an item's value is changed.
	 */
	public void fieldChanged(Item item, int context);

}
