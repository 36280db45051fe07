/*
 * Builds the stack layout of each card-game variant, chosen by the numeric game.type, and supplies
 * the per-variant rules that a ConcreteGame reaches through the ConcreteGameHandler interface.
 * createGame constructs a game with this factory and runs initGame. initGame fills game.stacks and
 * the index fields (suitsI, buildsI, freecellsI, discardI) that the other methods use to find each
 * group of stacks by position. reallot then writes the starting card counts per stack into
 * initialStackCards and initialFaceDownStackCards. It must run after initGame because it reads
 * those indices and, for some types, edits arrays that initGame created. maxNMove, performAccept,
 * specialClick and autoMove branch on the same type codes, so a type's number has to mean the same
 * layout everywhere in this class.
 */
package com.welronix.acessolitaire_demobuynow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.Vector;

/**
 * Keeps no state of its own: apart from the static instance, every method works on the
 * ConcreteGame passed in, so one object serves all games.
 */
public class ConcreteGameFactory implements ConcreteGameHandler {
    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final ConcreteGameFactory instance = new ConcreteGameFactory();
    
    /**
     * Static shortcuts to the application singletons; getApp supplies the object passed to
     * AlertDialog.Builder in specialClick.
     */
    protected static final ConcreteApplication getApp() { return ConcreteApplication.instance; }
    protected static final ConcreteCanvas getCanvas() { return ConcreteApplication.canvas; }

    private ConcreteGameFactory() {
    }

    /**
     * Hands this factory to the game as its second constructor argument, then lays out the stacks
     * for the given type before returning; a type code without a case in initGame leaves the
     * stacks as the constructor left them.
     */
    public ConcreteGame createGame(byte type) {
        ConcreteGame game = new ConcreteGame(type, this);
        initGame(game);
        return game;
    }
    
    /**
     * Allocates game.stacks for the variant and configures each stack; the order of placement
     * fixes the index fields, and the other methods locate pile, talon, suits, free cells and
     * builds only through those indices.
     */
    private void initGame(ConcreteGame game) {
        switch (game.type) {
        case 1: {
            // Thirteen slots: pile at 0, talon at 1, suit stacks from suitsI = 2, and builds from
            // the fixed buildsI = 6 to the end; the build loop starts wherever the suit loop
            // stopped at suitsI + game.nsuits.
            game.stacks = new CardStack[13];
            game.buildsI = 6;
            game.stacks[0] = game.pile = CardStack.createPile(game, 27);
            game.pile.faceDown = true;
            game.pile.specialClickConditions = CardStack.CLICK_TALON;
            game.pile.acceptConditions = CardStack.ACCEPT_NONE;
            // The talon is created with ndraw and shows ndraw cards, the same option that
            // specialClick passes to talonAdd for each deal.
            game.stacks[1] = game.talon = CardStack.createTalon(game, game.getOptions().ndraw);
            game.talon.visibleCount = game.getOptions().ndraw;
            int i = 2;
            game.suitsI = 2;
            // suit stacks
            for (; i < game.suitsI + game.nsuits; i++) {
                game.stacks[i] = CardStack.createSuitStack(game, null);
                game.stacks[i].removal = true;
                game.stacks[i].bottomRank = Card.ACE;
                game.stacks[i].topRank = Card.KING;
                game.stacks[i].irrelevantMoveConditions = CardStack.MOVE_BOTTOM_RANK;
            }
            game.emptyMin = Card.KING;
            // build/column stacks
            for (; i < game.stacks.length; i++) {
                // Builds get 20 as their size argument and lookBelow set; reallot later deals them
                // 1 to 7 cards.
                game.stacks[i] = CardStack.createSpreadStack(game, 20);
                game.stacks[i].lookBelow = true;
            }
            break;
        }

        case 2: {
            int nSuits = 4;
            
            // The free-cell count is copied onto the game, where reallot and freecellMoveCount
            // read it.
            byte nFreeCells = game.getOptions().nFreeCells;
            game.nFreeCells = nFreeCells;
            game.freecellsI = 0;
            // Free cells from index 0, four suit stacks at suitsI = nFreeCells, eight builds at
            // buildsI = nFreeCells + 4; with four free cells that is 16 stacks, suits at 4..7 and
            // builds at 8..15.
            game.stacks = new CardStack[nFreeCells + nSuits + 8];
            // free cells
            int i;
            for (i = 0; i < nFreeCells; i++)
                game.stacks[i] = CardStack.createTempStack(game);
            game.suitsI = (byte)i;
            // four suit stacks
            for (; i < game.suitsI + nSuits; i++) {
                game.stacks[i] = CardStack.createSuitStack(game, null);
                game.stacks[i].bottomRank = Card.ACE;
                game.stacks[i].topRank = Card.KING;
            }
            game.buildsI = (byte) i;
            // build/column stacks
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 20);
                game.stacks[i].lookBelow = true;
            }
            break;
        }
        
        case 3:
        case 5:
        case 6:
        case 7:
        case 13:
        case 14: {
            // Types 3, 6 and 7 use ten builds and two 52-card decks (104 cards); types 5, 13 and
            // 14 use seven builds and one deck. reallot repeats this nBuild test, so the two must
            // change together.
            int nBuild = 7;
            if (game.type == 3 ||
                game.type == 7 ||
                game.type == 6)
                nBuild = 10;
            if (nBuild == 10)
                game.decksCount = 2;
            else
                game.decksCount = 1;
            game.deck = new byte[game.decksCount * 52];
            int nCards = game.decksCount * 52;
            
            byte nFreeCells = game.getOptions().nFreeCells;
            game.nFreeCells = nFreeCells;
            if (game.type != 7 && game.type != 5) {
                int diff = game.getOptions().difficulty;
                // Except for types 5 and 7, difficulty picks the suits in the deck: 1 gives one
                // suit, 2 gives two, any other value four.
                int nSuitsInDeck = ((diff == 1) ? 1 : (diff == 2) ? 2 : 4);
                game.nSuitsInDeck = (byte) nSuitsInDeck;
            }
            // Pile 0, discard 1, then nFreeCells free cells from index 2, then the builds; ten
            // builds and no free cells give 12 stacks with buildsI = 2, and freecellsI is set only
            // when at least one free cell exists.
            game.stacks = new CardStack[nFreeCells + 2 + nBuild];
            game.stacks[0] = game.pile = CardStack.createPile(game, nCards); // pile
            game.pile.faceDown = true;
            game.pile.specialClickConditions = CardStack.CLICK_NOT_EMPTY;
            game.pile.acceptConditions = CardStack.ACCEPT_NONE;
            game.stacks[1] = CardStack.createDiscardPile(game, nCards); // discard
            game.discardI = 1;
            // The discard takes only full sequences; autoMove checks each build for a 13-card one.
            game.stacks[1].acceptConditions = CardStack.ACCEPT_FULL_SEQUENCES;
            int i = 2;
            if (nFreeCells > 0)
                game.freecellsI = 2;
            // free cells
            for (int j = 0; j < nFreeCells; j++)
                game.stacks[i++] = CardStack.createTempStack(game);
            game.buildsI = (byte) i;

            // build stacks
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 104);
                game.stacks[i].lookBelow = true;
                // All six types share setOrder(-1, ANY_SUIT); only moveSuitOrder differs, being
                // SAME_SUIT except for types 5 and 7.
                game.stacks[i].setOrder(-1, CardStack.ANY_SUIT);
                if (game.type != 7 &&
                    game.type != 5)
                    game.stacks[i].moveSuitOrder = CardStack.SAME_SUIT;
                game.stacks[i].startWithLessThanFullOrder = true;
            }
            break;
        }

        case 4: {
            // Pile 0, talon 1, discard 2, then 28 single-card pyramid stacks at 3..30 in seven
            // rows of 1 to 7, stored row by row from the apex, so row r starts at index 3 +
            // r(r-1)/2.
            game.stacks = new CardStack[28+3];
            // The pile starts with 24 cards and each pyramid stack with one, 24 + 28 = 52; the
            // face-down array leaves only the bottom row (indices 24..30) face up.
            game.initialStackCards = new int[]{24, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
            game.initialFaceDownStackCards = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};
            game.stacks[0] = game.pile = CardStack.createPile(game, 28);
            game.pile.removal = true;
            game.pile.topRank = -1;
            game.pile.specialClickConditions = CardStack.CLICK_TALON | CardStack.CLICK_KING;
            game.pile.acceptConditions = CardStack.ACCEPT_DEFAULT;
            game.pile.startConditions = CardStack.START_NONE;
            // Pile and talon both pair cards by ORDER_ADD_TO_13 over any suit, and both carry
            // CLICK_KING, matching the lone-king removal in specialClick.
            game.pile.rankOrder = CardStack.ORDER_ADD_TO_13;
            game.pile.suitOrder = CardStack.ANY_SUIT;
            game.pile.topRank = -1;
            game.stacks[1] = game.talon = CardStack.createPile(game, 28);
            game.talon.removal = true;
            game.talon.topRank = -1;
            game.talon.specialClickConditions = CardStack.CLICK_KING;
            game.talon.acceptConditions = CardStack.ACCEPT_FROM_PILE;
            game.talon.startConditions = CardStack.START_NONE;
            game.talon.rankOrder = CardStack.ORDER_ADD_TO_13;
            game.talon.suitOrder = CardStack.ANY_SUIT;
            game.talon.topRank = -1;
            game.stacks[2] = CardStack.createDiscardPile(game, 52);
            game.stacks[2].focusable = false;
            // The discard accepts nothing through the normal accept rules and cannot take focus;
            // cards reach it through the moveCard calls in performAccept and specialClick.
            game.stacks[2].acceptConditions = CardStack.ACCEPT_NONE;
            game.discardI = 2;
            int i;
            for (i = 3; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createPyramidCard(game);
                game.stacks[i].specialClickConditions = CardStack.CLICK_KING;
            }
            // link each pyramid card to the two cards below it
            int at = 3;
            // For the card at index at in row r, the two cards under it are at+r and at+r+1: apex
            // 3 (row 1) covers 4 and 5, and 5 (row 2) covers 7 and 8. Row 7 is the bottom row and
            // gets no below links.
            for (int row = 1; row <= 6; row++) {
                for (int col = 0; col < row; col++, at++) {
                    CardStack stack = game.stacks[at];
                    stack.below1 = (byte)(at+row);
                    stack.below2 = (byte)(at+row+1);
                }
            }
            // link each pyramid card to the cards above it
            int row = 7;
            // Walks the rows bottom-up from the last index. In row r the rightmost card has only
            // above1 = at-r, middle cards have at-r and at-r+1, and the leftmost has only above2 =
            // at-r+1. Row 7 spans 24..30, so 30 gets above1 23, 29 gets 22 and 23, and 24 gets
            // above2 18. The apex gets no above links because the loop stops after row 2.
            for (at = game.stacks.length - 1; row >= 2; row--) {
                game.stacks[at].above1 = (byte)(at-row);
                at--;
                for (int col = 0; col < row-2; col++, at--) {
                    game.stacks[at].above1 = (byte)(at-row);
                    game.stacks[at].above2 = (byte)(at-row+1);
                }
                game.stacks[at].above2 = (byte)(at-row+1);
                at--;
            }
            break;
        }

        case 8: {
            // Stack 0 is a spread stack used as both pile and reserve, suit stacks follow from
            // suitsI = 1, and four builds sit at the fixed buildsI = 5..8.
            game.stacks = new CardStack[8+1];
            // All 52 cards start in stack 0 with only the top one face up; reallot later reduces
            // this by initialNumberOfCards*4.
            game.initialStackCards = new int[] { 52,0,0,0,0,0,0,0,0 };
            game.initialFaceDownStackCards = new int[] { 51,0,0,0,0,0,0,0,0 };
            game.stacks[0] = game.reserve = game.pile = CardStack.createSpreadStack(game, 52);
            game.stacks[0].acceptConditions = CardStack.ACCEPT_NONE;
            game.stacks[0].removal = true;
            game.stacks[0].specialClickConditions = CardStack.CLICK_NOT_EMPTY;
            game.stacks[0].autoMoveSrc = false;
            int i = 1;
            game.suitsI = 1;
            for (; i < game.suitsI + game.nsuits; i++) {
                game.stacks[i] = CardStack.createSuitStack(game, null);
                // The k-th suit stack (k = i - suitsI, from 0) starts at bottomRank k and passes
                // k+1 to setOrder, giving 1, 2, 3, 4 across the four.
                game.stacks[i].setOrder(i-game.suitsI+1, CardStack.ANY_SUIT);
                game.stacks[i].bottomRank = (byte)(i-game.suitsI);
                game.stacks[i].topRank = Card.KING;
                game.stacks[i].removal = false;
            }
            i = 5;
            game.buildsI = 5;
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 52);
                game.stacks[i].lookBelow = false;
                // Builds take cards only from the pile and are not sources for automatic moves.
                game.stacks[i].acceptConditions = CardStack.ACCEPT_ONLY_FROM_PILE;
                game.stacks[i].removal = true;
                game.stacks[i].autoMoveSrc = false;
            }
            break;
        }

        case 9: {
            // Pile 0, talon 1, a 13-card reserve at 2, suit stacks from suitsI = 3, and four
            // builds at buildsI = 7..10. Suit ranks are not set here; autoMove sets them from the
            // first suit card when play starts at rank index 0.
            game.stacks = new CardStack[11];
            game.stacks[0] = game.pile = CardStack.createPile(game, 52);
            game.pile.faceDown = true;
            game.pile.specialClickConditions = CardStack.CLICK_TALON;
            game.pile.acceptConditions = CardStack.ACCEPT_NONE;
            game.stacks[1] = game.talon = CardStack.createTalon(game, game.getOptions().ndraw);
            game.talon.visibleCount = game.getOptions().ndraw;
            game.stacks[2] = game.reserve = CardStack.createSpreadStack(game, 13);
            game.stacks[2].lookBelow = false;
            game.stacks[2].acceptConditions = CardStack.ACCEPT_NONE;
            int i = 3;
            game.suitsI = 3;
            for (; i <  game.suitsI + game.nsuits; i++) {
                game.stacks[i] = CardStack.createSuitStack(game, null);
                game.stacks[i].removal = false;
                game.stacks[i].irrelevantMoveConditions = CardStack.MOVE_BOTTOM_RANK;
            }
            game.buildsI = 7;
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 20);
                game.stacks[i].lookBelow = true;
            }
            break;
        }

        case 10: {
            // Thirteen spread stacks from buildsI = 0, stack i holding only rank i (bottomRank and
            // topRank both i), so performAccept places a card on the stack whose index equals its
            // rank. Of the 52 cards (4 per stack) all but one start face down, the single face-up
            // card being on stack 12.
            game.winCondition = 1;
            game.allowDeselect = false;
            game.acceptFromSameStack = true;
            int nBuild = 13;
            game.stacks = new CardStack[nBuild];
            game.buildsI = 0;
            game.initialStackCards = new int[] { 4,4,4,4,4,4,4,4,4,4,4,4,4 };
            game.initialFaceDownStackCards = new int[] { 4,4,4,4,4,4,4,4,4,4,4,4,3 };
            for (int i = 0; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 6);
                CardStack st = game.stacks[i];
                game.stacks[i].bottomRank = (byte) i;
                st.topRank = (byte) i;
                game.stacks[i].removal = true;
                game.stacks[i].acceptConditions = CardStack.ACCEPT_FACE_UP_WITH_SAME_RANK;
                game.stacks[i].specialClickConditions = CardStack.CLICK_FACE_UP_AND_SAME_RANK;
                game.stacks[i].turnNextCardUpOnMove = false;
            }
            break;
        }

        case 11:{
            // Stack 0 is the pile with 16 cards (15 face down), stack 1 the talon with one face-up
            // card, and seven five-card builds from index 2 are face up: 16 + 1 + 35 = 52.
            game.winCondition = 2;
            game.stacks = new CardStack[0+8+1];
            game.initialStackCards = new int[] { 16,1,5,5,5,5,5,5,5 };
            game.initialFaceDownStackCards = new int[] { 15,0,0,0,0,0,0,0,0 };
            game.stacks[0] = game.pile = CardStack.createSpreadStack(game, 16);
            game.pile.acceptConditions = CardStack.ACCEPT_NONE;
            game.stacks[0].removal = true;
            game.stacks[0].specialClickConditions = CardStack.CLICK_NOT_EMPTY;
            game.stacks[1] = game.talon = CardStack.createDiscardPile(game, 52);
            game.talon.faceDown = false;
            game.talon.removal = false;
            game.talon.topRank = -1;
            game.talon.acceptConditions = CardStack.ACCEPT_FROM_PILE;
            game.talon.startConditions = CardStack.START_NONE;
            // The talon takes cards from the pile, or from builds clicked through
            // CLICK_DISCARD_ACCEPT, under ORDER_UP_OR_DOWN over any suit.
            game.talon.rankOrder = CardStack.ORDER_UP_OR_DOWN;
            game.talon.suitOrder = CardStack.ANY_SUIT;
            game.talon.topRank = -1;
            game.talon.focusable = false;
            game.discardI = 1;
            int i = 2;
            game.buildsI = 2;
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 5);
                game.stacks[i].lookBelow = false;
                game.stacks[i].acceptConditions = CardStack.ACCEPT_NONE;
                game.stacks[i].removal = true;
                game.stacks[i].specialClickConditions = CardStack.CLICK_DISCARD_ACCEPT;
            }
            break;
        }

        case 12: {
            game.winCondition = 2;
            // Same pyramid as type 4 moved down one index, with no separate discard: pile 0 with
            // 23 face-down cards, talon 1 with one card, pyramid at 2..29 all face up; 23 + 1 + 28
            // = 52.
            game.stacks = new CardStack[30];
            game.initialStackCards = new int[]{23, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 1, 1, 1};
            game.initialFaceDownStackCards = new int[]{23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            game.stacks[0] = game.pile = CardStack.createPile(game, 28);
            game.pile.removal = true;
            game.pile.topRank = -1;
            game.pile.specialClickConditions = CardStack.CLICK_TALON | CardStack.CLICK_DISCARD_ACCEPT;
            game.pile.acceptConditions = CardStack.ACCEPT_NONE;
            game.pile.faceDown = true;

            game.stacks[1] = game.talon = CardStack.createPile(game, 52);
            game.talon.removal = false;
            game.talon.topRank = -1;
            game.talon.acceptConditions = CardStack.ACCEPT_FROM_PILE;
            game.talon.startConditions = CardStack.START_NONE;
            game.talon.rankOrder = CardStack.ORDER_UP_OR_DOWN;
            game.talon.suitOrder = CardStack.ANY_SUIT;
            game.talon.topRank = -1;
            game.talon.focusable = false;
            game.discardI = 1;

            for (int i = 2; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createPyramidCard(game);
                // Pyramid cards accept nothing; they leave only by being clicked onto the talon
                // through CLICK_DISCARD_ACCEPT.
                game.stacks[i].specialClickConditions = CardStack.CLICK_DISCARD_ACCEPT;
                game.stacks[i].acceptConditions = CardStack.ACCEPT_NONE;
            }
            // link each pyramid card to the two cards below it
            int at = 2;
            // Same linking as type 4 with base index 2: apex 2 covers 3 and 4, and the above-links
            // pass starts at 29, where row 7 spans 23..29.
            for (int row = 1; row <= 6; row++) {
                for (int col = 0; col < row; col++, at++) {
                    CardStack stack = game.stacks[at];
                    stack.below1 = (byte)(at+row);
                    stack.below2 = (byte)(at+row+1);
                }
            }
            // link each pyramid card to the cards above it
            int row = 7;
            for (at = game.stacks.length - 1; row >= 2; row--) {
                game.stacks[at].above1 = (byte)(at-row);
                at--;
                for (int col = 0; col < row-2; col++, at--) {
                    game.stacks[at].above1 = (byte)(at-row);
                    game.stacks[at].above2 = (byte)(at-row+1);
                }
                game.stacks[at].above2 = (byte)(at-row+1);
                at--;
            }
            break;
        }

        case 15: {
            // Four suit stacks at 0..3 and seven builds at buildsI = 4..10 holding 1, 6, 7, 8, 9,
            // 10, 11 cards (52 in all), build j (from 0) having j cards face down.
            game.stacks = new CardStack[11];
            game.initialStackCards = new int[] { 0,0,0,0,1,6,7,8,9,10,11 };
            game.initialFaceDownStackCards = new int[] { 0,0,0,0,0,1,2,3,4,5,6 };
            int i = 0;
            game.suitsI = 0;
            for (; i < game.suitsI + game.nsuits; i++) {
                game.stacks[i] = CardStack.createSuitStack(game, null);
                game.stacks[i].removal = false;
                game.stacks[i].bottomRank = Card.ACE;
                game.stacks[i].topRank = Card.KING;
            }
            game.emptyMin = Card.KING;
            game.buildsI = 4;
            for (; i < game.stacks.length; i++) {
                game.stacks[i] = CardStack.createSpreadStack(game, 52);
                game.stacks[i].lookBelow = true;
                // Moves out of a build ignore suit and rank order, and ACCEPT_NON_ORDERED is OR-ed
                // into the existing accept flags rather than replacing them.
                game.stacks[i].moveSuitOrder = CardStack.ANY_SUIT;
                game.stacks[i].moveRankOrder = CardStack.ORDER_ANY_RANK;
                game.stacks[i].acceptConditions |= CardStack.ACCEPT_NON_ORDERED;
            }
            break;
        }

        default:
            break;
        }
    }
    
    @Override
    public void reallot(ConcreteGame game) {
        switch (game.type) {
        case 1: {
            // The pile gets 52 - ndraw - 28 face-down cards, the talon ndraw face-up cards, and
            // builds 1..7 cards with one face up each; ndraw = 3 gives a pile of 21. The loop
            // below writes the same build values again from buildsI.
            game.initialStackCards = new int[] { 52-game.getOptions().ndraw-28, game.getOptions().ndraw, 0,0,0,0, 1,2,3,4,5,6,7 };
            game.initialFaceDownStackCards = new int[] { 52-game.getOptions().ndraw-28, 0,0,0,0,0, 0,1,2,3,4,5,6 };
            for (int row = 0; row <= 6; row++) {
                game.initialStackCards[game.buildsI+row] = row+1;
                game.initialFaceDownStackCards[game.buildsI+row] = row;
            }
            // take startRankI*4 cards off the build stacks, cycling from the last one
            int cnt = 0;
            // Removes startRankI*4 cards one at a time, stepping from the last build toward
            // buildsI and wrapping back to the last, skipping empty builds and lowering the
            // face-down count along with each card. startRankI = 1 takes one card from each of
            // stacks 12, 11, 10, 9 (7→6, 6→5, 5→4, 4→3). The loop ends only when the count is
            // reached, so it needs startRankI*4 ≤ 28.
            int stkI = game.stacks.length-1;
            while (cnt < game.startRankI*4) {
                if (game.initialStackCards[stkI] != 0) {
                    game.initialStackCards[stkI]--;
                    cnt++;
                    if (game.initialFaceDownStackCards[stkI] > 0)
                        game.initialFaceDownStackCards[stkI]--;
                }
                // The wrap test comes after the card is taken, so buildsI itself is still trimmed
                // before the walk restarts at the last build.
                if (stkI == game.buildsI) {
                    stkI = game.stacks.length-1;
                    continue;
                }
                stkI--;
            }
            break;
        }

        case 2: {
            // after free cells
            int[] afterFreeCellsInitialCards = new int[] { 0,0,0,0, 7,7,7,7, 6,6,6,6 };
            game.initialStackCards = new int[game.nFreeCells+12]; 
            System.arraycopy(afterFreeCellsInitialCards, 0, game.initialStackCards, game.nFreeCells, afterFreeCellsInitialCards.length);
            game.initialFaceDownStackCards = new int[game.nFreeCells+12]; 
            int[] afterFreeCellsInitialFaceDownCards = new int[] { 0,0,0,0, 6,6,6,6, 5,5,5,5 };
            System.arraycopy(afterFreeCellsInitialFaceDownCards, 0, game.initialFaceDownStackCards, game.nFreeCells, afterFreeCellsInitialFaceDownCards.length);
            // Each suit contributes nCards = 13 - startRankI cards, split into left for the first
            // four builds and right for the last four; left = right = nCards/2, and left gains one
            // when startRankI is even, that is when nCards is odd, so the builds hold 4 * nCards
            // cards. startRankI 0: 13 gives 7 and 6, 52 cards; 1: 12 gives 6 and 6, 48; 2: 11
            // gives 6 and 5, 44.
            int nCards = 13;
            nCards -= game.startRankI;
            int left = nCards/2;
            int right = left;
            if ((game.startRankI&1) == 0)
                left++;
            for (int i = 0; i < 4; i++) {
                game.initialStackCards[game.buildsI+i] = left;
                game.initialStackCards[game.buildsI+i+4] = right;
                // Leaves the top card face up; Math.max keeps an empty build from getting a
                // face-down count of -1.
                game.initialFaceDownStackCards[game.buildsI+i] = Math.max(left-1, 0);
                game.initialFaceDownStackCards[game.buildsI+i+4] = Math.max(right-1, 0);
            }
            break;
        }
        
        case 3:
        case 5:
        case 6:
        case 7:
        case 13:
        case 14: {
            // Recomputes nBuild as initGame does, since the array sizes below have to match
            // game.stacks.
            int nBuild = 7;
            if (game.type == 3 ||
                game.type == 7 ||
                game.type == 6)
                nBuild = 10;
            int nFreeCells = game.nFreeCells;
            int[] afterFreeCellsInitialCards = null;
            int[] afterFreeCellsInitialFaceDownCards = null;
            // Build deals per type: 5 and 13 get 1..7 cards (28); 3 and 7 get 6,6,6,6 then six 5s
            // (54); 14 gets seven builds of 3 (21). All of these have only the top card face up,
            // while 6 gets the same 54 cards as 3 with none face down.
            if (game.type == 13 || game.type == 5) {
                afterFreeCellsInitialCards = new int[] { 1,2,3,4,5,6,7 };
                afterFreeCellsInitialFaceDownCards = new int[] { 0,1,2,3,4,5,6 };
            }
            else if (game.type == 3 || game.type == 7) {
                afterFreeCellsInitialCards = new int[] { 6,6,6,6, 5,5,5,5,5,5 };
                afterFreeCellsInitialFaceDownCards = new int[] { 5,5,5,5, 4,4,4,4,4,4 };
            }
            else if (game.type == 14) {
                afterFreeCellsInitialCards = new int[] { 3,3,3,3,3,3,3 };
                afterFreeCellsInitialFaceDownCards = new int[] { 2,2,2,2,2,2,2 };
            }
            else if (game.type == 6) {
                afterFreeCellsInitialCards = new int[] { 6,6,6,6, 5,5,5,5,5,5 };
                afterFreeCellsInitialFaceDownCards = new int[] { 0,0,0,0, 0,0,0,0,0,0 };
            }
            // pile card count
            game.initialStackCards = new int[nFreeCells+2+nBuild]; 
            // The pile count completes the deck: 50 + 54 = 104 for ten builds, 24 + 28 = 52 for
            // types 5 and 13, and 31 + 21 = 52 for type 14.
            if (nBuild == 10)
                game.initialStackCards[0] = 50;
            else {
                if (game.type == 14)
                    game.initialStackCards[0] = 31;
                else
                    game.initialStackCards[0] = 24;
            }
            // Copies start at nFreeCells + 2, the first build index, past pile, discard and free
            // cells; discard and free-cell entries stay 0.
            System.arraycopy(afterFreeCellsInitialCards, 0, game.initialStackCards, nFreeCells+2, afterFreeCellsInitialCards.length);
            game.initialFaceDownStackCards = new int[nFreeCells+12]; 
            game.initialFaceDownStackCards[0] = 50;
            System.arraycopy(afterFreeCellsInitialFaceDownCards, 0, game.initialFaceDownStackCards, nFreeCells+2, afterFreeCellsInitialFaceDownCards.length);
            break;
        }

        case 8:{
            // Stack 0 keeps 52 - initialNumberOfCards*4 cards with all but the top one face down;
            // initialNumberOfCards 1 leaves 48 cards, 47 face down. The other eight entries are 0.
            game.initialStackCards = new int[] { 52-game.initialNumberOfCards*4,0,0,0,0,0,0,0,0 };
            game.initialFaceDownStackCards = new int[] { 52-game.initialNumberOfCards*4-1,0,0,0,0,0,0,0,0 };
            break;
        }

        case 9:
            game.initialStackCards = new int[] { 52-game.getOptions().ndraw-18, game.getOptions().ndraw,13,1,0,0,0,1,1,1,1 };
            game.initialFaceDownStackCards = new int[] { 52-game.getOptions().ndraw-18,0,12,0,0,0,0,0,0,0,0 };
            // The literal gives the talon ndraw cards, the reserve 13 (12 face down), one card to
            // the first suit stack and one to each build; entry 0 is then recomputed. With
            // startRankI 0 and ndraw 3 the pile is 52-3-17-0-1 = 31, total 31+3+13+1+4 = 52. With
            // startRankI > 0 the first suit stack gets no card and the pile drops by startRankI*4,
            // so startRankI 1 gives 28 and 48 cards in all.
            game.initialStackCards[0] = 52-game.getOptions().ndraw-17 -game.startRankI*4 - (game.startRankI>0?0:1);
            game.initialFaceDownStackCards[0] = 52-game.getOptions().ndraw-17 -game.startRankI*4 - (game.startRankI>0?0:1);
            game.initialStackCards[game.suitsI] = (game.startRankI>0?0:1);
            break;

        case 15: {
            // Rewrites the build counts and face-down counts (1, 6..11 and 0..6) into the arrays
            // initGame created, so initGame must already have run for this type.
            for (int row = 0; row <= 6; row++) {
                game.initialStackCards[game.buildsI+row] = row==0?1: (row+5);
                game.initialFaceDownStackCards[game.buildsI+row] = row;
            }
            // take startRankI*4 face-down cards off the build stacks, cycling from the last one
            int cnt = 0;
            // Unlike type 1, a build is trimmed only while it still has a face-down card, and each
            // trim lowers both counts, so face-up counts never change. startRankI 1 takes one card
            // from each of stacks 10, 9, 8, 7 (11/6 becomes 10/5, and so on). The builds hold 21
            // face-down cards, so the loop needs startRankI*4 ≤ 21.
            int stkI = game.stacks.length-1;
            while (cnt < game.startRankI*4) {
                if (game.initialFaceDownStackCards[stkI] > 0) {
                    game.initialStackCards[stkI]--;
                    cnt++;
                    if (game.initialFaceDownStackCards[stkI] > 0)
                        game.initialFaceDownStackCards[stkI]--;
                }
                if (stkI == game.buildsI) {
                    stkI = game.stacks.length-1;
                    continue;
                }
                stkI--;
            }
            break;
        }

        default:
            break;
        }
    }
    
    @Override
    public int maxNMove(ConcreteGame g, CardStack dest) {
        // Only type 2 limits how many cards may move to dest at once; every other type returns
        // Integer.MAX_VALUE.
        int n = Integer.MAX_VALUE;
        switch (g.type) {
        case 2:
            n = freecellMoveCount(g, dest, new Vector<CardStack>());
            break;
        default:
            break;
        }
        return n;
    }

    /**
     * Counts the cards movable to dest as 1, plus one per empty free cell, plus, for each empty
     * build not yet used, the count found by recursing with that build as the destination. The
     * shared excludeStacks stops dest and each build already used from counting again, while free
     * cells are counted afresh at every level. Two empty free cells and one empty build besides
     * dest give 1 + 2 + (1 + 2) = 6.
     */
    private int freecellMoveCount(ConcreteGame g, CardStack dest, Vector<CardStack> excludeStacks) {
        int n = 1;
        excludeStacks.addElement(dest);
        for (int i = 0; i < g.stacks.length; i++) {
            // The index test keeps to free cells (below nFreeCells, which start at 0 in this
            // layout) and builds (from buildsI), skipping the suit stacks between them.
            if ((i < g.nFreeCells || i >= g.buildsI) && g.stacks[i].isEmpty() && !excludeStacks.contains(g.stacks[i])) {
                if (i >= g.buildsI)
                    n += freecellMoveCount(g, g.stacks[i], excludeStacks);
                else
                    n++;
            }
        }
        return n;
    }

    @Override
    public boolean performAccept(ConcreteGame g, CardStack s, int n) {
        if (g.type == 4) {
            // Ranks are compared as getRank()+1, so two cards pair when those values sum to 13:
            // ranks 4 and 7 give 5 + 8 = 13. The target's top card goes to the discard first, and
            // the selected card's move is queued behind it with undoGroupSize 2.
            if (!s.isEmpty() &&  s.top().getRank()+1 + g.selected.top().getRank()+1 == 13) {
                g.moveCard(g.stacks[2/*discard stack*/], s, 1, false, false, true);
                g.playCardMovedSound(g.stacks[2]);
                g.queueCardMove(g.stacks[2], g.selected, 1).undoGroupSize = 2;
                g.deselect();
                g.autoMove = true;
                return true;
            }
        }
        else if (g.type == 10) {
            // Accepts only when the selected top card's rank equals s.bottomRank, which initGame
            // set to the stack's own index.
            if (g.selected != null && !g.selected.isEmpty() && g.selected.top().getRank() == s.bottomRank) {
                CardStack src = g.selected;
                int nCardsFaceUp = s.faceUpCount;
                int nCardsFaceDown = s.faceDownCount;
                // If s would have more face-up than face-down cards after this card, the face-down
                // delta is 1 as well as the face-up delta; otherwise only the face-up count grows.
                // With faceUp 0 and faceDown 4, 1 > 4 is false, so only the face-up delta applies.
                boolean facingUp = nCardsFaceUp+1 > nCardsFaceDown;
                
                int nCardsFaceUpDelta = 1;
                int nCardsFaceDownDelta = 0;
                if (facingUp)
                    nCardsFaceDownDelta = 1;
                
                g.moveCard(s, src, 1, s.cardsCount, 0, false, false, s != src,  nCardsFaceUpDelta, nCardsFaceDownDelta);
                g.deselect();
                g.playCardMovedSound(s);
                // Keeps s selected while it holds any face-up card, so the next play comes from
                // it; only a move from a stack onto itself calls afterMoveChecks here.
                if (s.faceDownCount < s.cardsCount) {
                    g.select(s);
                }
                if (s == src)
                    g.afterMoveChecks(false);
            }
            // Type 10 reports the drop as handled even when the rank test failed and nothing
            // moved.
            return true;
        }
        return false;
    }
    
    @Override
    public boolean specialClick(ConcreteGame game, CardStack s) {
        switch (game.type) {
        case 1:
        case 9: {
            // talon_add
            game.deselect();
            // Types 1 and 9 deal ndraw cards from s onto the talon on each special click.
            game.talonAdd(game.talon, s, game.getOptions().ndraw);
            game.listener.playSound(GameListener.SOUND_CLICK_PILE, 1);
            return true;
        }

        case 3:
        case 5:
        case 6:
        case 7:
        case 13:
        case 14:{
            // With the option off, dealing is refused while any build is empty: a dialog explains
            // why and true is returned, so the click counts as handled with no cards moved.
            if (!game.getOptions().allowEmptyDraw) {
                for (int i = game.buildsI; i < game.stacks.length; i++) {
                    if (game.stacks[i].isEmpty()) {
                        Dialog d = new AlertDialog.Builder(getApp())
                        .setTitle(R.string.ALL_STACKS_MUST_BE_FILLED_STR)
                        .setNeutralButton(R.string.OK_STR, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .create();                
                        d.show();                     
                        return true; // special move cancelled
                    }
                }
            }
            // Deals one card from s to each build from buildsI: the first goes through moveCard
            // and the rest are queued, the last one carrying undoGroupSize for the whole deal. Ten
            // builds at buildsI 2 and a 50-card pile give last = min(11, 52) = 11, ten cards and
            // undoGroupSize 10.
            if (s.cardsCount > 0) {
                game.fastCardMoving = true;
                game.moveCard(game.stacks[game.buildsI], s, 1, false, false, true);
                int last = Math.min(game.stacks.length-1, game.buildsI+s.cardsCount);
                for (int i = game.buildsI+1; i <= last; i++) {
                    ConcreteGame.CardMove move = game.queueCardMove(game.stacks[i], s, 1);
                    if (i == last)
                        move.undoGroupSize = last-game.buildsI+1;
                }
                game.autoMove = true;
            }
            return true;
        }
        
        case 4: {
            // A king is removed alone with no selection because it already sums to 13.
            if (game.selected == null && !s.isEmpty() && s.top().getRank() == Card.KING) {
                // The king goes to the discard (index 2) alone, with no partner card.
                game.moveCard(game.stacks[2 /*discard*/], s, 1, false, false, true);
                game.deselect();
                return true;
            }
            else if (s == game.pile && (game.selected == s || game.selected == null && s.isEmpty())) {
                // Draws one card to the talon when the pile itself is selected, or when nothing is
                // selected and the pile is empty; && binds tighter than || in that test.
                game.deselect();
                game.talonAdd(game.stacks[1/*talon*/], s, 1);
                game.listener.playSound(GameListener.SOUND_CLICK_PILE, 1);
                return true;
            }
            break;
        }
        
        case 10:
            // Reuses performAccept with s as the target; its result is dropped and the method
            // returns false.
            performAccept(game, s, 1);
            break;

        case 11:
        case 12: {
            if (game.selected == null && !s.isEmpty() && game.talon.canAccept(s, 1)) {
                // With nothing selected, a clicked card goes straight to the talon if the talon's
                // rules accept it; otherwise a click on the pile turns one card onto the talon.
                game.moveCard(game.talon, s, 1, false, false, true);
                game.deselect();
                return true;
            }
            else if (s == game.pile) {
                game.deselect();
                game.talonAdd(game.talon, s, 1);
                game.listener.playSound(GameListener.SOUND_CLICK_PILE, 1);
                return true;
            }
            break;
        }

        default:
            break;
        }
        return false;
    }
    
    @Override
    public boolean autoMove(ConcreteGame game) {
        switch (game.type) {
        case 3:
        case 5:
        case 6:
        case 7:
        case 13:
        case 14:
            for (int i = game.buildsI; i < game.stacks.length; i++) {
                CardStack b = game.stacks[i];
                // canAccept(b) returns a count here; at 13 the whole run moves from b to the
                // discard and is grouped for undo with makeUndoGroup(2), and the first build that
                // qualifies ends the call.
                if (game.stacks[1/*discard*/].canAccept(b) == 13) {
                    game.moveCard(game.stacks[1], b, 13, false, false, true);
                    game.autoMove = true;
                    game.makeUndoGroup(2);
                    return true;
                }
            }
            break;
        // turn uncovered cards up
        case 4:
            // Each pyramid card from index 3 that isCovered reports as uncovered has its face-down
            // count cleared.
            for (int i = 3; i < game.stacks.length; i++) {
                if (!game.stacks[i].isCovered())
                    game.stacks[i].faceDownCount = 0; // turn up
            }
            break;
        case 9: {
            // autoinit suits
            if (game.startingGame && game.startRankI == 0) {
                // With startRankI 0, reallot puts one card on the first suit stack, and its rank
                // becomes the base. Suit stacks then run from that rank to the rank just below it,
                // (bottom + 12) % 13, so 5 gives 4 and 0 gives 12; builds get the two ranks
                // swapped.
                byte bottomRank = game.stacks[game.suitsI].top().getRank();
                byte topRank = (byte)((bottomRank + 12) % 13);//prev rank
                int i;
                for (i = game.suitsI; i < game.buildsI ;i++) {
                    game.stacks[i].topRank = topRank;
                    game.stacks[i].bottomRank = bottomRank;
                }
                for (i = game.buildsI; i < game.stacks.length; i++) {
                    game.stacks[i].topRank = bottomRank;
                    game.stacks[i].bottomRank = topRank;
                }
                game.baseRank = bottomRank;
            }
            // While the reserve has cards, each call moves one reserve card to the first empty
            // build and returns true; at most one build is filled per call.
            if (game.stacks[2 /*reserve*/].isEmpty())
                break;
            for (int i = game.buildsI; i < game.stacks.length; i++) {
                if (game.stacks[i].isEmpty()) {
                    game.moveCard(game.stacks[i], game.stacks[2/*reserve*/], 1, false, false, true);
                    game.autoMove = true;
                    game.makeUndoGroup(2);
                    return true;
                }
            }
            break;
        }
        case 10:
            // When nothing is selected, selects the first stack with a face-up card (faceDownCount
            // below cardsCount), so play continues from there.
            if (game.selected == null) {
                for (int i =0; i < game.stacks.length; i++) {
                    if (game.stacks[i].faceDownCount < game.stacks[i].cardsCount) {
                        game.select(game.stacks[i]);
                        break;
                    }
                }
            }
            break;
            
        default:
            break;
        }
        return false;
    }
}
