/*
 * Keeps the option settings of each solitaire variant, one instance per game type in a static
 * array where slot i holds type i+1, and initStatics must fill that array before get, saveAll or
 * loadAll are used. Each instance sets its defaults in reset and puts exclusive choice controls on
 * a form in fillForm. saveForm copies the user's picks back into the fields, and fieldChanged
 * keeps the Vegas rules, draw count and deal count in step while the user edits. saveAll and
 * loadAll write and read every instance in type order after a count byte, each record starting
 * with its own length int.
 */
package com.welronix.acessolitaire_demobuynow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class GameOptions implements FieldChangeListener {
	public static final byte DIFFICULTY_EASY = 1;
	public static final byte DIFFICULTY_MEDIUM = 2;
	public static final byte DIFFICULTY_DIFFICULT = 3;
	
	/**
	 * Codes kept in kingAccepts and aceAccepts; king choices use the code directly as the list
	 * index (0 to 2), while ace choices translate index 1 to code 3 and index 2 to code 4.
	 */
	public static final byte ACCEPTS_NOTHING	  = 0;
	public static final byte ACCEPTS_QUEEN_ONLY   = 1;
	public static final byte ACCEPTS_QUEEN_AND_ACE= 2;
	public static final byte ACCEPTS_2_ONLY = 3;
	public static final byte ACCEPTS_2_AND_KING   = 4;

	public boolean vegasRules;
	
	/**
	 * One-based type number, fixed at construction; it picks the case in reset, fillForm, saveForm
	 * and fieldChanged.
	 */
	private byte gameType;
	public byte	 ndraw;
	/**
	 * Also the deal-count list index: 0 is shown as Unlimited and 1 to 5 as themselves.
	 */
	public byte	 maxDeals;
	/**
	 * Also the starting-rank list index, from 0 (None) to 5.
	 */
	public byte	 startRank;
	public boolean timedGame;
	public boolean allCardsFaceUp;
	public boolean allowEmptyDraw;
	/**
	 * Two encodings: the type 2 list shows 1 to 8 at index value minus one, and the other list
	 * shows 0 to 4 at index equal to the value.
	 */
	public byte nFreeCells;
	/**
	 * Runs from 1 to 3 and is shown at list index difficulty minus one.
	 */
	public byte difficulty;
	public byte kingAccepts;
	public byte aceAccepts;
	/**
	 * From 0 (None) to 5, used directly as the list index.
	 */
	public byte initialNumberOfCards;
	
	/**
	 * Sized by the number of game names; every slot stays null until initStatics runs.
	 */
	private static GameOptions[] gameOptions = new GameOptions[ConcreteGame.GAME_NAMES.length];
	
	/**
	 * Slot 0 gets type 1, slot 1 gets type 2, and so on, so get(n) finds type n.
	 */
	public static void initStatics(){
		for (int i = 0; i < gameOptions.length; i++)
			gameOptions[i] = new GameOptions((byte)(i+1));
	}		

	private GameOptions(byte gameType){
		this.gameType = gameType;
		reset();
	}

	/**
	 * Takes a one-based type; 0 or a value above the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static GameOptions get(int gameType){
		return gameOptions[gameType - 1];
	}

	/**
	 * Each case assigns only the fields it names, and the rest keep their current values, which
	 * after construction are zero and false. Type 2, for example, never sets ndraw or vegasRules.
	 */
	public void reset(){
		switch (gameType){
		case 1:
		case 9:
		case 15:
			// A draw count of 3 shows as index 1 (draw three) in fillForm.
			ndraw = 3;
			timedGame = true;
			vegasRules = false;
			maxDeals = 0;
			startRank = 0; //0 is None
			allCardsFaceUp = false;
			break;
		case 2:
			timedGame = true;
			startRank = 0; //0 is None
			allCardsFaceUp = true;
			// Four free cells shows as index 3 in the type 2 list of 1 to 8.
			nFreeCells = 4;
			break;
		case 3:
		case 5:
		case 6:
		case 7:
		case 13:
		case 14:
			allCardsFaceUp = false;
			nFreeCells = 0;
			difficulty = DIFFICULTY_DIFFICULT;
			allowEmptyDraw = false;
			break;
		case 4:
			timedGame = true;
			allCardsFaceUp = true;
			maxDeals = 1;
			break;
		case 8:
			allCardsFaceUp = false;
			initialNumberOfCards = 1;
			timedGame = true;
			break;
		case 10:
			allCardsFaceUp = false;
			timedGame = true;
			break;
		case 11:
			maxDeals = 1;
			allCardsFaceUp = false;
			kingAccepts = ACCEPTS_NOTHING;
			// ACCEPTS_2_ONLY has code 3, which fillForm shows as ace list index 1.
			aceAccepts = ACCEPTS_2_ONLY;
			break;
		case 12:
			allCardsFaceUp = false;
			maxDeals = 1;
			kingAccepts = ACCEPTS_QUEEN_AND_ACE;
			aceAccepts = ACCEPTS_2_AND_KING;
			break;

		}
	}

	/**
	 * Builds this type's controls, stores each one in a field for saveForm and fieldChanged to
	 * read, and registers this object as their listener. saveForm reads these fields without
	 * checks, apart from the timed control, so fillForm must run first.
	 */
	public void fillForm(ConcreteForm form)
	{
		switch (gameType){
		case 1:
		case 9:
		case 15:
			// Type 15 shares this case but gets no draw-count or deal-count control, and saveForm
			// skips both fields for it.
			if (gameType != 15)
			{
				ndrawChoice = new ChoiceGroup("    " + getApp().getString(R.string.DRAW_STR), ChoiceGroup.EXCLUSIVE);
				ndrawChoice.append(getApp().getString(R.string.DRAW_ONE_STR), null);
				ndrawChoice.append(getApp().getString(R.string.DRAW_THREE_STR), null);
				// A draw of 1 selects index 0; any other value selects index 1 (draw three).
				ndrawChoice.setSelectedIndex(ndraw == 1 ? 0 : 1);
				ndrawChoice.setChangeListener(this);
				form.append(ndrawChoice);
			}
			timedGameChoice = new ChoiceGroup("    " + getApp().getString(R.string.TIMED_SCORING_STR), ChoiceGroup.EXCLUSIVE);
			timedGameChoice.append(getApp().getString(R.string.OFF_STR), null);
			timedGameChoice.append(getApp().getString(R.string.ON_STR), null);
			timedGameChoice.setSelectedIndex(timedGame ? 1 : 0);
			timedGameChoice.setChangeListener(this);
			form.append(timedGameChoice);
			vegasRulesChoice = new ChoiceGroup("    " + getApp().getString(R.string.VEGAS_RULES_STR), ChoiceGroup.EXCLUSIVE);
			vegasRulesChoice.append(getApp().getString(R.string.OFF_STR), null);
			vegasRulesChoice.append(getApp().getString(R.string.ON_STR), null);
			vegasRulesChoice.setSelectedIndex(vegasRules ? 1 : 0);
			vegasRulesChoice.setChangeListener(this);
			form.append(vegasRulesChoice);
			if (gameType != 15)
			{
				maxDealsChoice = new ChoiceGroup("    " + getApp().getString(R.string.NUMBER_OF_DEALS_STR), ChoiceGroup.EXCLUSIVE);
				maxDealsChoice.append(getApp().getString(R.string.UNLIMITED_STR), null);
				maxDealsChoice.append("1", null);
				maxDealsChoice.append("2", null);
				maxDealsChoice.append("3", null);
				maxDealsChoice.append("4", null);
				maxDealsChoice.append("5", null);
				// maxDeals is the index itself, so 3 selects the entry "3" and 0 selects
				// Unlimited; the list has six entries, 0 to 5.
				maxDealsChoice.setSelectedIndex(maxDeals);
				maxDealsChoice.setChangeListener(this);
				form.append(maxDealsChoice);
			}
			
			startRankChoice = new ChoiceGroup("    " + getApp().getString(R.string.STARTING_RANK_STR), ChoiceGroup.EXCLUSIVE);
			startRankChoice.append(getApp().getString(R.string.NONE_STR), null);
			startRankChoice.append(getApp().getString(R.string.ACE_STR), null);
			startRankChoice.append("2", null);
			startRankChoice.append("3", null);
			startRankChoice.append("4", null);
			startRankChoice.append("5", null);
			startRankChoice.setSelectedIndex(startRank);
			startRankChoice.setChangeListener(this);
			form.append(startRankChoice);
			break;
		case 2:
			nFreeCellsChoice = new ChoiceGroup("    " + getApp().getString(R.string.NUMBER_OF_FREE_CELLS_STR), ChoiceGroup.EXCLUSIVE);
			nFreeCellsChoice.append("1", null);
			nFreeCellsChoice.append("2", null);
			nFreeCellsChoice.append("3", null);
			nFreeCellsChoice.append("4", null);
			nFreeCellsChoice.append("5", null);
			nFreeCellsChoice.append("6", null);
			nFreeCellsChoice.append("7", null);
			nFreeCellsChoice.append("8", null);
			// Minus one because this list starts at 1: four cells select index 3.
			nFreeCellsChoice.setSelectedIndex(nFreeCells - 1);
			nFreeCellsChoice.setChangeListener(this);
			form.append(nFreeCellsChoice);

			startRankChoice = new ChoiceGroup("    " + getApp().getString(R.string.STARTING_RANK_STR), ChoiceGroup.EXCLUSIVE);
			startRankChoice.append(getApp().getString(R.string.NONE_STR), null);
			startRankChoice.append(getApp().getString(R.string.ACE_STR), null);
			startRankChoice.append("2", null);
			startRankChoice.append("3", null);
			startRankChoice.append("4", null);
			startRankChoice.append("5", null);
			startRankChoice.setSelectedIndex(startRank);
			startRankChoice.setChangeListener(this);
			form.append(startRankChoice);
			timedGameChoice = new ChoiceGroup("    " + getApp().getString(R.string.TIMED_SCORING_STR), ChoiceGroup.EXCLUSIVE);
			timedGameChoice.append(getApp().getString(R.string.OFF_STR), null);
			timedGameChoice.append(getApp().getString(R.string.ON_STR), null);
			timedGameChoice.setSelectedIndex(timedGame ? 1 : 0);
			timedGameChoice.setChangeListener(this);
			form.append(timedGameChoice);
			break;

		case 3:
		case 5:
		case 6:
		case 7:
		case 13:
		case 14:
			// Types 5 and 7 get no difficulty control, and saveForm leaves their difficulty
			// unchanged in the same way.
			if (gameType != 7 && gameType != 5){
				difficultyChoice = new ChoiceGroup("    " + getApp().getString(R.string.DIFFICULTY_STR), 
						ChoiceGroup.EXCLUSIVE);
				difficultyChoice.append(getApp().getString(R.string.SPIDER_EASY_STR), null);
				difficultyChoice.append(getApp().getString(R.string.SPIDER_MEDIUM_STR), null);
				difficultyChoice.append(getApp().getString(R.string.SPIDER_DIFFICULT_STR), null);
				// Difficulty 3 (DIFFICULTY_DIFFICULT) selects index 2.
				difficultyChoice.setSelectedIndex(difficulty - 1);
				difficultyChoice.setChangeListener(this);
				form.append(difficultyChoice);
			}
			allowEmptyDrawChoice = new ChoiceGroup("    " + getApp().getString(R.string.ALLOW_EMPTY_DRAW_STR), 
					ChoiceGroup.EXCLUSIVE);
			allowEmptyDrawChoice.append(getApp().getString(R.string.OFF_STR), null);
			allowEmptyDrawChoice.append(getApp().getString(R.string.ON_STR), null);
			allowEmptyDrawChoice.setSelectedIndex(allowEmptyDraw ? 1 : 0);
			allowEmptyDrawChoice.setChangeListener(this);
			form.append(allowEmptyDrawChoice);

			nFreeCellsChoice = new ChoiceGroup("    " + getApp().getString(R.string.NUMBER_OF_FREE_CELLS_STR), ChoiceGroup.EXCLUSIVE);
			nFreeCellsChoice.append("0", null);
			nFreeCellsChoice.append("1", null);
			nFreeCellsChoice.append("2", null);
			nFreeCellsChoice.append("3", null);
			nFreeCellsChoice.append("4", null);
			// Here the list starts at 0, so the count is the index itself.
			nFreeCellsChoice.setSelectedIndex(nFreeCells);
			nFreeCellsChoice.setChangeListener(this);
			form.append(nFreeCellsChoice);
			break;
		case 4:
			maxDealsChoice = new ChoiceGroup("    " + getApp().getString(R.string.NUMBER_OF_DEALS_STR), ChoiceGroup.EXCLUSIVE);
			maxDealsChoice.append(getApp().getString(R.string.UNLIMITED_STR), null);
			maxDealsChoice.append("1", null);
			maxDealsChoice.append("2", null);
			maxDealsChoice.append("3", null);
			maxDealsChoice.append("4", null);
			maxDealsChoice.append("5", null);
			maxDealsChoice.setSelectedIndex(maxDeals);
			maxDealsChoice.setChangeListener(this);
			form.append(maxDealsChoice);
			timedGameChoice = new ChoiceGroup("    " + getApp().getString(R.string.TIMED_SCORING_STR), ChoiceGroup.EXCLUSIVE);
			timedGameChoice.append(getApp().getString(R.string.OFF_STR), null);
			timedGameChoice.append(getApp().getString(R.string.ON_STR), null);
			timedGameChoice.setSelectedIndex(timedGame ? 1 : 0);
			timedGameChoice.setChangeListener(this);
			form.append(timedGameChoice);
			break;
		case 8:
			initialNumberOfCardsChoice = new ChoiceGroup("    " + getApp().getString(R.string.INITIAL_NUMBER_OF_CARDS_STR), ChoiceGroup.EXCLUSIVE);
			initialNumberOfCardsChoice.append(getApp().getString(R.string.NONE_STR), null);
			initialNumberOfCardsChoice.append("1", null);
			initialNumberOfCardsChoice.append("2", null);
			initialNumberOfCardsChoice.append("3", null);
			initialNumberOfCardsChoice.append("4", null);
			initialNumberOfCardsChoice.append("5", null);
			initialNumberOfCardsChoice.setSelectedIndex(initialNumberOfCards);
			initialNumberOfCardsChoice.setChangeListener(this);
			form.append(initialNumberOfCardsChoice);
			timedGameChoice = new ChoiceGroup("    " + getApp().getString(R.string.TIMED_SCORING_STR), ChoiceGroup.EXCLUSIVE);
			timedGameChoice.append(getApp().getString(R.string.OFF_STR), null);
			timedGameChoice.append(getApp().getString(R.string.ON_STR), null);
			timedGameChoice.setSelectedIndex(timedGame ? 1 : 0);
			timedGameChoice.setChangeListener(this);
			form.append(timedGameChoice);
			break;
		case 10:
			timedGameChoice = new ChoiceGroup("    " + getApp().getString(R.string.TIMED_SCORING_STR), ChoiceGroup.EXCLUSIVE);
			timedGameChoice.append(getApp().getString(R.string.OFF_STR), null);
			timedGameChoice.append(getApp().getString(R.string.ON_STR), null);
			timedGameChoice.setSelectedIndex(timedGame ? 1 : 0);
			timedGameChoice.setChangeListener(this);
			form.append(timedGameChoice);
			break;
		case 11:
		case 12:
			kingAcceptsChoice = new ChoiceGroup("    " + getApp().getString(R.string.KING_ACCEPTS_STR), ChoiceGroup.EXCLUSIVE);
			kingAcceptsChoice.append(getApp().getString(R.string.NOTHING_STR), null);
			kingAcceptsChoice.append(getApp().getString(R.string.QUEEN_ONLY_STR), null);
			kingAcceptsChoice.append(getApp().getString(R.string.QUEEN_AND_ACE_STR), null);
			// The code is the index, so only codes 0 to 2 match the three entries.
			kingAcceptsChoice.setSelectedIndex(kingAccepts);
			kingAcceptsChoice.setChangeListener(this);
			form.append(kingAcceptsChoice);
			
			aceAcceptsChoice = new ChoiceGroup("    " + getApp().getString(R.string.ACE_ACCEPTS_STR), ChoiceGroup.EXCLUSIVE);
			aceAcceptsChoice.append(getApp().getString(R.string.NOTHING_STR), null);
			aceAcceptsChoice.append(getApp().getString(R.string.TWO_ONLY_STR), null);
			aceAcceptsChoice.append(getApp().getString(R.string.TWO_AND_KING_STR), null);
			// Ace codes 3 and 4 map to indices 1 and 2, and any other code maps to 0; the type 12
			// default of 4 selects index 2.
			aceAcceptsChoice.setSelectedIndex(aceAccepts == ACCEPTS_2_ONLY ? 1 : (aceAccepts == ACCEPTS_2_AND_KING ? 2 : 0));
			aceAcceptsChoice.setChangeListener(this);
			form.append(aceAcceptsChoice);
			break;
		}
		// Added for every type after its own controls, which is why saveForm reads it without a
		// null check.
		allCardsFaceUpChoice = new ChoiceGroup("    " + getApp().getString(R.string.ALL_CARDS_FACE_UP_STR), ChoiceGroup.EXCLUSIVE);
		allCardsFaceUpChoice.append(getApp().getString(R.string.OFF_STR), null);
		allCardsFaceUpChoice.append(getApp().getString(R.string.ON_STR), null);
		allCardsFaceUpChoice.setSelectedIndex(allCardsFaceUp ? 1 : 0);
		allCardsFaceUpChoice.setChangeListener(this);
		form.append(allCardsFaceUpChoice);
	}
	
	/**
	 * Set by fillForm and kept afterwards; because gameType never changes, a control that a type's
	 * case does not build stays null for that instance.
	 */
	ChoiceGroup ndrawChoice;
	ChoiceGroup maxDealsChoice;
	ChoiceGroup startRankChoice;
	ChoiceGroup timedGameChoice;
	ChoiceGroup vegasRulesChoice;
	ChoiceGroup allCardsFaceUpChoice;
	ChoiceGroup allowEmptyDrawChoice;
	ChoiceGroup nFreeCellsChoice;
	ChoiceGroup difficultyChoice;
	ChoiceGroup kingAcceptsChoice;
	ChoiceGroup aceAcceptsChoice;
	ChoiceGroup initialNumberOfCardsChoice;
	
	/**
	 * Reads each selection back with the inverse of fillForm's mapping. When the start rank, free
	 * cells, difficulty or initial cards change, it shows an information dialog with a single OK
	 * button before storing the new value. It then hands the application to
	 * RMSStore.saveGameOptionsData, and every path returns true.
	 */
	public boolean saveForm(View view)
	{
		switch (gameType){
		case 1:
		case 9:
		case 15:
			if (gameType != 15)
				ndraw = (byte)(ndrawChoice.getSelectedIndex() == 0 ? 1 : 3);
			vegasRules = vegasRulesChoice.getSelectedIndex() == 1;
			if (gameType != 15)
				maxDeals =(byte)maxDealsChoice.getSelectedIndex();
			// Compared before the assignment below, so the dialog appears only when the user
			// actually changed the value.
			if (startRank != startRankChoice.getSelectedIndex()){
				// The OK listener is empty, so the dialog only informs and does not block or undo
				// the change.
				Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.START_RANK_ON_NEW_GAME_MSG_STR)).setNeutralButton(
						R.string.OK_STR, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) { } }).create();
				d.show();
			}
			startRank = (byte)startRankChoice.getSelectedIndex();
			break;
		case 2:
			if (startRank != startRankChoice.getSelectedIndex()){
				Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.START_RANK_ON_NEW_GAME_MSG_STR)).setNeutralButton(
						R.string.OK_STR, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) { } }).create();
				d.show();
			}
			startRank = (byte)startRankChoice.getSelectedIndex();
			// Adds one to convert the type 2 list index into a count: index 3 becomes 4 cells.
			if (nFreeCells != nFreeCellsChoice.getSelectedIndex() + 1){
				Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.NFREECELLS_ON_NEW_GAME_MSG_STR)).setNeutralButton(
						R.string.OK_STR, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) { } }).create();
				d.show();
			}
			nFreeCells = (byte)(nFreeCellsChoice.getSelectedIndex() + 1);
			break;

		case 3:
		case 5:
		case 6:
		case 7:
		case 13:
		case 14:
			if (gameType != 7 && gameType != 5){
				if (difficulty != difficultyChoice.getSelectedIndex() + 1){
					Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.DIFFICULTY_ON_NEW_GAME_MSG_STR)).setNeutralButton(
							R.string.OK_STR, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) { } }).create();
					d.show();
				}
				difficulty = (byte)(difficultyChoice.getSelectedIndex() + 1);
			}	
			allowEmptyDraw = allowEmptyDrawChoice.getSelectedIndex() == 1;
			// In this group the index equals the count, so no offset is applied.
			if (nFreeCells != nFreeCellsChoice.getSelectedIndex()){
				Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.NFREECELLS_ON_NEW_GAME_MSG_STR)).setNeutralButton(
						R.string.OK_STR, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) { } }).create();
				d.show();
			}
			nFreeCells = (byte)nFreeCellsChoice.getSelectedIndex();
			break;
		// Only the deal count is handled here; timed scoring and face-up are read after the
		// switch.
		case 4:
			maxDeals =(byte)maxDealsChoice.getSelectedIndex();
			break;
		case 8:
			if (initialNumberOfCards != initialNumberOfCardsChoice.getSelectedIndex()){
				Dialog d = new AlertDialog.Builder(getApp()).setTitle(getApp().getString(R.string.INITIAL_CARDS_ON_NEW_GAME_MSG_STR)).setNeutralButton(
						R.string.OK_STR, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) { } }).create();
				d.show();
			}
			initialNumberOfCards = (byte)initialNumberOfCardsChoice.getSelectedIndex();
			break;
		case 11:
		case 12:
			// The king index is stored directly as its code.
			kingAccepts = (byte)kingAcceptsChoice.getSelectedIndex();
			int acceptsIndex = aceAcceptsChoice.getSelectedIndex();
			// Inverse of fillForm: index 1 gives 3, index 2 gives 4, and anything else gives 0.
			aceAccepts = (acceptsIndex == 1? ACCEPTS_2_ONLY : (acceptsIndex == 2 ? ACCEPTS_2_AND_KING : ACCEPTS_NOTHING));
			break;
		}
		// Null for types 3, 5, 6, 7, 11, 12, 13 and 14, whose fillForm case builds no timed
		// control, so timedGame keeps its value for them.
		if (timedGameChoice != null)
			timedGame = timedGameChoice.getSelectedIndex() == 1;
		allCardsFaceUp = allCardsFaceUpChoice.getSelectedIndex() == 1;

		// Runs only after every field above has been updated from the form.
		RMSStore.saveGameOptionsData(getApp());
		
		return true;
	}
	
	/**
	 * Only types 1 and 9 have linked controls; type 15 is left out because it has no draw or deal
	 * control. Example: with Vegas on and draw three, picking 5 deals (index 5) sets Vegas back to
	 * off.
	 */
	public void fieldChanged(Item field, int context)
	{
		// Changes made by code are ignored; only the user's changes update the linked controls.
		if (context == PROGRAMMATIC)
			return;
			
		switch (gameType){
			case 1:
			case 9:
				// Turning Vegas on, or changing the draw while it is on, forces the matching deal
				// count.
				if (field == vegasRulesChoice || field == ndrawChoice){
					if (vegasRulesChoice.getSelectedIndex() == 1){
						if (ndrawChoice.getSelectedIndex() == 0) // draw 1: vegas rules allow one deal only
							maxDealsChoice.setSelectedIndex(1);
						else // draw 3: vegas rules allow 3 deals only
							maxDealsChoice.setSelectedIndex(3);
					}
				}
				else if (field == maxDealsChoice){
					// A deal count that does not match the Vegas limit for the current draw
					// switches Vegas off instead of being rejected.
					if (vegasRulesChoice.getSelectedIndex() == 1){
						if ((ndrawChoice.getSelectedIndex() == 0 && maxDealsChoice.getSelectedIndex() != 1) || // draw 1: vegas rules allow one deal only
							(ndrawChoice.getSelectedIndex() == 1 && maxDealsChoice.getSelectedIndex() != 3))  // draw 3: vegas rules allow 3 deals only
							vegasRulesChoice.setSelectedIndex(0);
					}
				}
		}
	}	
	
	/**
	 * Writes the type count as a byte, then each instance's record in type order. Each call
	 * returns the next free offset, and the final one is returned to the caller.
	 */
	public static int saveAll(byte[][] data, int offset)
	{
		int nGames = gameOptions.length;
		offset += RMSStore.writeByte(nGames, data, offset);
		for (int i = 0; i < nGames; i++)
			offset = get(i+1).save(data, offset);
		return offset;
	}
	
	/**
	 * Reads records into types 1 to n, where n is the stored count. A count above the array length
	 * makes get throw, and a smaller count leaves the later types unchanged.
	 */
	public static int loadAll(byte[] data, int offset)
	{
		int nGames = RMSStore.readByte(data, offset);
		// Moves forward one byte, the width used for the count that saveAll writes with writeByte.
		offset++;
		for (int i = 0; i < nGames; i++)
			offset = get(i+1).load(data, offset);
		return offset;
	}
	
	/**
	 * Leaves room for a length int, writes a flags int and eight single-byte fields, then goes
	 * back and fills in the length. That length covers the whole record, including its own prefix.
	 */
	public int save(byte[][] data, int offset){
		int originalOffset = offset;
		RMSStore.checkSize(data, offset, RMSStore.INT_LENGTH);
		offset += RMSStore.INT_LENGTH;
		// Bit flags: timed is 1, Vegas is 2, face-up is 4 and empty draw is 8. Timed with face-up
		// gives 5.
		int optBf = (timedGame?1:0) + (vegasRules?2:0) + (allCardsFaceUp?4:0) + (allowEmptyDraw?8:0);
		offset += RMSStore.writeInt(optBf, data, offset);
		offset += RMSStore.writeByte(ndraw, data, offset);
		offset += RMSStore.writeByte(maxDeals, data, offset);
		offset += RMSStore.writeByte(startRank, data, offset);
		offset += RMSStore.writeByte(nFreeCells, data, offset);
		offset += RMSStore.writeByte(difficulty, data, offset);
		offset += RMSStore.writeByte(kingAccepts, data, offset);
		offset += RMSStore.writeByte(aceAccepts, data, offset);
		offset += RMSStore.writeByte(initialNumberOfCards, data, offset);
		
		// Written at the saved start position; its return value is not added because offset
		// already points past the record.
		RMSStore.writeInt(offset-originalOffset, data, originalOffset);
		return offset;
	}
	
	/**
	 * Reads in exactly the order save writes; the length prefix is stepped over and each field is
	 * read one by one, so any change to save's layout has to be copied here.
	 */
	public int load(byte[] data, int offset){
		RMSStore.readInt(data, offset);
		offset += RMSStore.INT_LENGTH;
		int optBf = RMSStore.readInt(data, offset);
		offset += RMSStore.INT_LENGTH;
		// Inverse of save's flags: a stored 5 sets timedGame and allCardsFaceUp and clears the
		// other two.
		timedGame = ((optBf & 1) != 0);
		vegasRules = ((optBf & 2) != 0);
		allCardsFaceUp = ((optBf & 4) != 0);
		allowEmptyDraw = ((optBf & 8) != 0);
		ndraw = RMSStore.readByte(data, offset);
		offset++;
		maxDeals = RMSStore.readByte(data, offset);
		offset++;
		startRank = RMSStore.readByte(data, offset);
		offset++;
		nFreeCells = RMSStore.readByte(data, offset);
		offset++;
		difficulty = RMSStore.readByte(data, offset);
		offset++;
		kingAccepts = RMSStore.readByte(data, offset);
		offset++;
		aceAccepts = RMSStore.readByte(data, offset);
		offset++;
		initialNumberOfCards = RMSStore.readByte(data, offset);
		offset++;
		return offset;
	}

	/**
	 * String lookups and dialog contexts go through ConcreteApplication.instance, so it must be
	 * set before fillForm or saveForm runs.
	 */
	protected final static ConcreteApplication getApp() { return ConcreteApplication.instance; }
	protected final static ConcreteCanvas getCanvas() { return ConcreteApplication.canvas; }

}
