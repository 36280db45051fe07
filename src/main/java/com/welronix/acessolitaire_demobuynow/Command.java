package com.welronix.acessolitaire_demobuynow;

/**
 * A labelled action of a screen. The type says where it goes: BACK (2) commands take the right
 * softkey, all others the left one.
 */
public class Command {
	public static final int BACK = 2;

	public String text;
	public int type;

	public Command(String label, int type, int priority) {
		this.text = label;
		this.type = type;
	}

	public String getLabel() {
		return text;
	}

	/**
	 * True for commands that go on the right softkey.
	 */
	public boolean isBack() {
		return type == BACK;
	}
}
