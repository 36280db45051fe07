package com.welronix.acessolitaire_demobuynow;

public abstract class UpdateHandler {
	
	public static int animationTimeoutMillis = UpdateHandler.DEFAULT_TIMEOUT_MILLIS;
	
	public static int convertFrameCount(int frames) { 
		// Scales frames counted at the default timeout to the current one, rounding up when the
		// remainder is more than half; at a 30 ms timeout, 2 frames gives 200/30, 6 rem 20, so 7.
		return frames*DEFAULT_TIMEOUT_MILLIS/animationTimeoutMillis +(((frames*DEFAULT_TIMEOUT_MILLIS) % animationTimeoutMillis > animationTimeoutMillis/2)?1:0);
	}
	
	abstract void queueUpdate(byte event, int code, int value);
	
	public static final int DEFAULT_TIMEOUT_MILLIS = 100;
	
	
}
