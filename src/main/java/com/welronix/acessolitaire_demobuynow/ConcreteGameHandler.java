package com.welronix.acessolitaire_demobuynow;

/** Defines those functions that are unique to the game type.
 * 
 */
public interface ConcreteGameHandler {
	/** This function is called on a click. first we allow the handler to have a crack at it.
	 * @param stack - The stack that was originally clicked on
	 * @return return true if we've done somethng with this CardStack.  This usually happens when 
	 * adding a card or suit
	 */
	boolean specialClick(ConcreteGame game, CardStack stack);
	
	/** Gives the handler a chance to make an automatic move */
	public boolean autoMove(ConcreteGame game);
	
	/** Get the maximum number of face up cards in the stack */
	int maxNMove(ConcreteGame parent, CardStack stack);
	
	/** This is called if stack is ok to accept nCards. Return true if changed */
	public boolean performAccept(ConcreteGame game,CardStack toStack,int ncards);
	
	/** Performs the game's reallot */
	public void reallot(ConcreteGame game);	
}
