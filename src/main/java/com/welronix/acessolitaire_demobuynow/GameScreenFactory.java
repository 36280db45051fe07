/*
 * Builds a GameScreen for a ConcreteGame by wrapping each card stack in a GameItem and appending
 * the items in an order picked by game.type. It also records where each group of items starts on
 * the screen and how many there are (pileI, suitStacksI, spreadStacksI and the like), so other
 * screen code can find them. These index fields count positions in screen.items, not in
 * game.stacks, and the two orders often differ. createScreen fills the screen through initScreen
 * before it calls postInit, so postInit sees the complete item list. For a type with no case,
 * initScreen appends nothing and sets no style.
 */
package com.welronix.acessolitaire_demobuynow;

import android.content.Context;

public class GameScreenFactory {
	/**
	 * Single shared factory; the private constructor below prevents any other instance.
	 */
	public static final GameScreenFactory instance = new GameScreenFactory();
	
	private GameScreenFactory() {
		
	}
	
	/**
	 * The order is fixed: construct, append the items and set their indices, then postInit.
	 */
	public GameScreen createScreen(Context c, ConcreteGame game) {
		GameScreen screen = new GameScreen(c, game);
		initScreen(screen);
		screen.postInit();
		return screen;
	}
	
	private void initScreen(GameScreen screen) {
		int i;
		CardStack cs;
		GameItem item;
		ConcreteGame game = screen.game;
		switch (game.type) {
		case 1:
			screen.style = ConcreteScreen.STYLE_KLONDIKE;
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_PILE);
			screen.append(item);
			screen.pileI = 0;

			cs = game.stacks[1];
			item = new GameItem(cs, Item.TYPE_TALON);
			screen.append(item);
			screen.talonI = 1;

			screen.suitStacksI = 2;
			screen.suitStacksCount = 4;
			// Stacks 2 to 5 become items 2 to 5, so here the stack index and the item index match.
			for (i = 2; i < 6; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SUIT_STACK);
				screen.append(item);
			}

			screen.spreadStacksI = 6;
			screen.spreadStacksCount = 7;
			for (i = 6; i < 13; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}
			break;
		case 2:
			// Up to four free cells share the first row; more than four switch to the style with
			// extras and the rest are placed after the spread stacks.
			screen.style = game.nFreeCells <= 4 ? ConcreteScreen.STYLE_FREECELL : ConcreteScreen.STYLE_FREECELL_WITH_EXTRAS;
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			screen.tempStacksI = 0;
			// More than four free cells still puts only four in this first group; stacks 0 to 3 go
			// here and the rest are handled below.
			screen.tempStacksCount = (byte) Math.min(game.nFreeCells, 4);
			for (i = 0; i < screen.tempStacksCount; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_TEMP_STACK);
				screen.append(item);
			}

			// Suit stacks start wherever the free cells end, taken from the list size. For
			// example, with 3 free cells the suits become items 3 to 6.
			screen.suitStacksI = (byte) screen.items.size();
			screen.suitStacksCount = 4;
			for (i = game.suitsI; i < game.suitsI + 4; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SUIT_STACK);
				screen.append(item);
			}

			screen.spreadStacksI = (byte) screen.items.size();
			// Every stack from buildsI to the end of the array is treated as a build column.
			screen.spreadStacksCount = (byte) (game.stacks.length - game.buildsI);
			for (i = game.buildsI; i < game.stacks.length; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}

			// With 6 free cells, stacks 4 and 5 are appended after the spread stacks and
			// tempStacks2Count is 2. With 4 or fewer, the loop below runs zero times.
			if (game.nFreeCells > 4) {
				screen.tempStacks2I = (byte) screen.items.size();
				screen.tempStacks2Count = (byte) (game.nFreeCells - 4);
			}
			for (i = 4; i < game.nFreeCells; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_TEMP_STACK);
				screen.append(item);
			}
			break;
		case 3:
		case 6:
		case 7:
			if (game.nFreeCells > 0) {
				screen.style = ConcreteScreen.STYLE_SPIDER_WITH_FREECELLS;
			} else {
				screen.style = ConcreteScreen.STYLE_SPIDER;
			}
			screen.hasZeroHotKey = true;
			// falls through to share the layout below
		case 5:
		case 13:
		case 14:
			// Types 3, 6 and 7 have already set a style above, so only 5, 13 and 14 reach this
			// branch, provided the screen started with style 0.
			if (screen.style == 0) {
				screen.style = (game.nFreeCells > 0) ? ConcreteScreen.STYLE_SPIDERETTE_WITH_FREECELLS : ConcreteScreen.STYLE_SPIDERETTE;
			}

			screen.cardItem = new GameItem(Item.TYPE_CARD);
			screen.spreadStacksI = 0;
			screen.spreadStacksCount = (byte) (game.stacks.length - game.buildsI);
			for (i = game.buildsI; i < game.stacks.length; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}
			// The discard item follows the spread stacks but wraps game stack 1.
			screen.discardI = (byte) screen.items.size();
			cs = game.stacks[1];
			item = new GameItem(cs, Item.TYPE_DISCARD);
			screen.append(item);
			if (game.nFreeCells > 0) {
				screen.tempStacksI = (byte) screen.items.size();
				screen.tempStacksCount = (byte) game.nFreeCells;
			}
			// Free cells are game stacks 2 to nFreeCells+1. For example, with nFreeCells 2 they
			// are stacks 2 and 3; with 0 the loop is skipped and tempStacksI is left unset.
			for (i = 2; i < game.nFreeCells + 2; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_TEMP_STACK);
				screen.append(item);
			}
			// The pile (stack 0) is always appended last in this layout, and it draws no
			// empty-card placeholder.
			screen.pileI = (byte) screen.items.size();
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_PILE);
			item.showEmptyCard = false;
			screen.append(item);
			break;
		case 4:
		case 12:
			if (game.type == 12) {
				screen.style = ConcreteScreen.STYLE_PYRAMID_GOLF;
			} else {
				screen.style = ConcreteScreen.STYLE_PYRAMID;
			}
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			screen.pileI = 0;
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_PILE);
			screen.append(item);

			screen.talonI = 1;
			cs = game.stacks[1];
			item = new GameItem(cs, Item.TYPE_PILE);
			item.showEmptyCardRedX = false;
			screen.append(item);

			// These values are screen item indices: 1 is the talon item and 0 is the pile item.
			// Type 12 points both at item 0.
			screen.pyramidLeftExitItem = 1;
			screen.pyramidRightExitItem = 0;
			// Type 4 keeps game stack 2 as a discard, appended after the pyramid, so its pyramid
			// starts at stack 3. Type 12 has no discard, so its pyramid starts at stack 2.
			int gamePyramidStacksIndex = 3; 
			if (game.type == 12) {
				gamePyramidStacksIndex = 2;
				screen.pyramidLeftExitItem = 0;
			}
			screen.pyramidStacksI = 2;
			screen.pyramidStacksCount = (byte) (game.stacks.length - gamePyramidStacksIndex);
			for (i = gamePyramidStacksIndex; i < game.stacks.length; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_TEMP_STACK);
				item.showEmptyCard = false;
				screen.append(item);
			}

			if (game.type == 4) {
				screen.discardI = (byte) screen.items.size();
				cs = game.stacks[2];
				item = new GameItem(cs, Item.TYPE_PILE);
				item.showEmptyCard = false;
				screen.append(item);
			}
			break;
		case 11:
			screen.style = ConcreteScreen.STYLE_GOLF;
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			screen.spreadStacksI = 0;
			screen.spreadStacksCount = 7;
			// Stacks 2 to 8 become items 0 to 6, stack 0 becomes item 7 and stack 1 becomes item
			// 8. The hard-coded reserveStackI and discardI values depend on this append order.
			for (i = 2; i < 9; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}
			screen.reserveStackI = 7;
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
			screen.append(item);
			screen.discardI = 8;
			cs = game.stacks[1];
			item = new GameItem(cs, Item.TYPE_PILE);
			screen.append(item);
			break;
		case 8:
			screen.style = ConcreteScreen.STYLE_CALCULATION;
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			screen.hasDoubleDigitNumberHotKeys = true;

			screen.reserveStackI = 0;
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
			screen.append(item);

			screen.calculationStackI = 1;
			screen.calculationStackCount = 4;
			// Stacks 1 to 4 each get two items, a label and then a pile, so items 1 to 8 alternate
			// label and pile. Stacks 5 to 8 then become items 9 to 12.
			for (i = 0; i < 4; i++) {
				cs = game.stacks[i + 1];
				item = new GameItem(cs, Item.TYPE_CALCULATION_LABEL);
				screen.append(item);

				cs = game.stacks[i + 1];
				item = new GameItem(cs, Item.TYPE_PILE);
				item.showLines = false;
				screen.append(item);
			}

			for (i = 0; i < 4; i++) {
				cs = game.stacks[i + 1 + 4];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				item.showEmptyCard = true;
				screen.append(item);
			}
			break;
		case 10:
			screen.style = ConcreteScreen.STYLE_CLOCK;
			screen.cardItem = new GameItem(Item.TYPE_CARD);

			screen.hasDoubleDigitNumberHotKeys = true;
			screen.hasZeroHotKey = true;

			screen.spreadStacksI = 0;
			screen.spreadStacksCount = 13;
			for (i = 0; i < 13; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}

			// One row for each of the 13 spread stack items, in item order. Each row has six
			// entries: the first four name other item indices in 0 to 12, and the last two are -1.
			screen.navOverrides = new byte[][] { { 11, 1, 11, 1, -1, -1 }, { 0, 2, 0, 2, -1, -1 },
					{ 1, 3, 12, 8, -1, -1 }, { 2, 4, 4, 2, -1, -1 }, { 3, 5, 5, 3, -1, -1 }, { 12, 11, 6, 4, -1, -1 },
					{ 7, 5, 7, 5, -1, -1 }, { 8, 6, 8, 6, -1, -1 }, { 9, 7, 2, 12, -1, -1 }, { 10, 8, 8, 10, -1, -1 },
					{ 11, 9, 9, 11, -1, -1 }, { 5, 12, 10, 0, -1, -1 }, { 11, 5, 8, 2, -1, -1 }, };
			break;
		case 9:
			screen.style = ConcreteScreen.STYLE_CANFIELD;
			screen.cardItem = new GameItem(Item.TYPE_CARD);
			cs = game.stacks[0];
			item = new GameItem(cs, Item.TYPE_PILE);
			screen.append(item);
			screen.pileI = 0;

			cs = game.stacks[1];
			item = new GameItem(cs, Item.TYPE_TALON);
			screen.append(item);
			screen.talonI = 1;

			screen.suitStacksI = 2;
			screen.suitStacksCount = 4;
			// The loop index runs 2 to 5 but reads stacks 3 to 6, which become items 2 to 5. Stack
			// 2 is skipped here because it is appended next as the reserve, item 6.
			for (i = 2; i < 6; i++) {
				cs = game.stacks[i + 1];
				item = new GameItem(cs, Item.TYPE_SUIT_STACK);
				screen.append(item);
			}

			screen.reserveStackI = 6;
			cs = game.stacks[2];
			item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
			screen.append(item);

			screen.spreadStacksI = 7;
			screen.spreadStacksCount = 4;
			for (i = 7; i < 11; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);
				screen.append(item);
			}
			break;
		case 15:
			screen.style = ConcreteScreen.STYLE_YUKON;
			screen.cardItem = new GameItem(Item.TYPE_CARD);

			screen.spreadStacksI = 0;
			screen.spreadStacksCount = 7;
			// Stacks 4 to 10 become items 0 to 6 and stacks 0 to 3 become items 7 to 10, so the
			// spread stacks come first on screen.
			for (i = 4; i < 11; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SPREAD_STACK);

				screen.append(item);
			}

			screen.suitStacksI = 7;
			screen.suitStacksCount = 4;
			for (i = 0; i < 4; i++) {
				cs = game.stacks[i];
				item = new GameItem(cs, Item.TYPE_SUIT_STACK);
				screen.append(item);
			}
			break;
		default:
			break;
		}
	}
}
