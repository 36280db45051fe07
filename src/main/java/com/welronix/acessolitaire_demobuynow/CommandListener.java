/*
 * Callback that receives a command together with the view it came from.
 */
package com.welronix.acessolitaire_demobuynow;

import android.view.View;

public interface CommandListener {
	public void commandAction(Command command, View displayable);
}
