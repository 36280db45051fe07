package com.welronix.acessolitaire_demobuynow;

public interface GameListener {

	/**
	 * IDs passed to playSound. The loop count argument is separate and is not part of these values.
	 */
	static final byte SOUND_NEW_GAME = 0;
	static final byte SOUND_CLICK_CARD = 1;
	static final byte SOUND_MOVE_CARD = 2;
	static final byte SOUND_MOVE_TO_SUITSTACK = 3;
	static final byte SOUND_CLICK_PILE = 4;
	static final byte SOUND_WIN = 5;
	static final byte SOUND_LOSE = 6;
	
	/**
	 * closestCards, numOnTopCards and stackBelow are passed through unchanged; isUserMove tells
	 * user moves apart from automatic ones.
	 */
	public void cardsMoved(CardStack fromStack, CardStack toStack, int closestCards, int numOnTopCards, int stackBelow,
			boolean isUserMove);
	
	public boolean checkForLoss();
	
	public void gameOver();
	
	public void playSound(byte soundID, int loopCount);
	
	public void vibrate(int duration);
	
}
