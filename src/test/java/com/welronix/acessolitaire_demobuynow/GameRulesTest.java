/*
 * Plays the rules of several solitaire types through the game screen under Robolectric. An
 * AppDriver drives the screen with taps, drags and keys, and the tests then read the
 * ConcreteGame's stacks, flags and counters. Each test launches to the main menu, sets static
 * RMSStore or GameOptions values where a rule depends on them, and starts a game from a fixed deck
 * or from none. The static helpers build positions by hand: card parses a name, lay replaces one
 * stack's cards, clearAll empties every stack and suit lists a suit's lowest ranks. Settings
 * changed in a test stay set for each game started later in that same test.
 */
package com.welronix.acessolitaire_demobuynow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the games rest on, played through the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest {

    /** "10H" is the ten of hearts; suits S C H D are 0 to 3. */
    static Card card(String name) {
        // The rank is the index of everything before the last character, so "10H" gives "10" and
        // rank 9; an unknown rank gives -1.
        int rank = java.util.Arrays.asList("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K")
                .indexOf(name.substring(0, name.length() - 1));
        // The suit is the index of the last character in "SCHD": for "10H" that is 2, which gives
        // Card(9, 2).
        return new Card(rank, "SCHD".indexOf(name.charAt(name.length() - 1)));
    }

    /** Lays these cards on the stack, bottom first, the first faceDown of them face down. */
    static void lay(CardStack s, int faceDown, String... cards) {
        // Clearing first means the stack ends with exactly these cards, the first name at the
        // bottom.
        s.clear();
        for (String c : cards) {
            s.add(card(c));
        }
        s.faceDownCount = faceDown;
        // faceUpCount starts again at zero, and visibleCount is lowered to the new card count if
        // it was larger, never raised.
        s.faceUpCount = 0;
        s.visibleCount = Math.min(s.visibleCount, s.cardsCount);
    }

    static void clearAll(ConcreteGame g) {
        // Empties every stack and zeroes its face-down count, so that lay can build a position on
        // a bare table.
        for (CardStack s : g.stacks) {
            s.clear();
            s.faceDownCount = 0;
        }
    }

    static String[] suit(char suit, int n) {
        // Returns the first n ranks of one suit in ascending order, as names for lay: suit('D',
        // 12) gives "AD" to "QD" and leaves out the king.
        String[] ranks = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" };
        String[] cards = new String[n];
        for (int i = 0; i < n; i++) {
            cards[i] = ranks[i] + suit;
        }
        return cards;
    }

    private AppDriver launch() {
        // Each test starts from a fresh driver on the main menu.
        AppDriver d = new AppDriver();
        d.toMainMenu(false);
        return d;
    }

    /**
     * Klondike with two deals: emptying the pile moves its 24 cards to the talon, and a tap on the
     * empty pile brings them back face down as the one redeal. After the second pass, a further
     * tap on the empty pile moves nothing.
     */
    @Test
    public void redealsStopAtTheNumberOfDeals() {
        AppDriver d = launch();
        // Auto moves are off so that no card leaves the talon or the pile for the suit stacks, and
        // the counts stay at 24.
        RMSStore.autoMoves = false;
        GameOptions.get(1).maxDeals = 2;
        ConcreteGame g = d.startGame(1, GameTypesTest.shuffled(1, 1));
        while (!g.pile.isEmpty()) {
            d.tapStack(g.pile);
        }
        assertEquals(24, g.talon.cardsCount);
        d.tapStack(g.pile);
        assertEquals("the second deal", 24, g.pile.cardsCount);
        assertEquals(1, g.nRedeals);
        assertEquals(24, g.pile.faceDownCount);
        while (!g.pile.isEmpty()) {
            d.tapStack(g.pile);
        }
        d.tapStack(g.pile);
        assertEquals("no third deal", 0, g.pile.cardsCount);
        assertEquals(24, g.talon.cardsCount);
    }

    /**
     * startRank 2 places both the ace and the two of each suit on suit stack suitsI + k, in the
     * suit order S C H D, and all 52 cards are still found on the table.
     */
    @Test
    public void startRankPutsTheLowCardsOnTheSuitStacks() {
        AppDriver d = launch();
        RMSStore.autoMoves = false;
        GameOptions.get(1).startRank = 2;
        ConcreteGame g = d.startGame(1, GameTypesTest.shuffled(1, 5));
        int dealt = 0;
        for (int k = 0; k < 4; k++) {
            CardStack s = g.stacks[g.suitsI + k];
            assertEquals(2, s.cardsCount);
            assertEquals(new Card(0, k).value, s.cards[0].value);
            assertEquals(new Card(1, k).value, s.cards[1].value);
        }
        for (CardStack s : g.stacks) {
            dealt += s.cardsCount;
        }
        assertEquals(52, dealt);

        // Canfield with aces placed builds its suit stacks up from the ace.
        GameOptions.get(9).startRank = 1;
        // With startRank 1, Canfield's spades stack gets only its ace and baseRank stays 0, so the
        // 2S laid on the first build column may go onto it.
        g = d.startGame(9, GameTypesTest.shuffled(1, 9));
        CardStack spades = g.stacks[g.suitsI];
        assertEquals(1, spades.cardsCount);
        assertEquals(0, g.baseRank);
        lay(g.stacks[g.buildsI], 0, "2S");
        assertTrue(spades.canAccept(g.stacks[g.buildsI], 1));
    }

    /**
     * Once dealt, the game keeps its own free-cell count, and the option changed afterwards has no
     * effect. Five cards may move at first, and after one card is moved from the first column onto
     * stacks[0], the limit for the next column is four.
     */
    @Test
    public void freeCellMovesAsManyCardsAsTheCellsOnTheTableAllow() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(2, GameTypesTest.shuffled(1, 2));
        assertEquals(4, g.nFreeCells);
        // The option changed during the game: the table still has four free cells.
        GameOptions.get(2).nFreeCells = 1;
        assertEquals(5, g.maxNMove(g.stacks[g.buildsI]));
        d.tapStack(g.stacks[g.buildsI]);
        d.tapStack(g.stacks[0]);
        assertEquals(4, g.maxNMove(g.stacks[g.buildsI + 1]));
    }

    @Test
    public void autoMovesFollowTheSettings() {
        AppDriver d = launch();
        // Klondike: the talon's top card and the first column's card are aces.
        byte[] deck = GameTypesTest.shuffled(1, 3);
        // Positions 23 and 24 of the deck receive the aces of spades and clubs, which land on the
        // talon top and the first column.
        swap(deck, 23, indexOf(deck, new Card(0, 0).value));
        swap(deck, 24, indexOf(deck, new Card(0, 1).value));
        ConcreteGame g = d.startGame(1, deck);
        d.settle();
        // With every auto move on, both aces leave for the suit stacks 2 to 5.
        assertEquals(2, g.stacks[2].cardsCount + g.stacks[3].cardsCount + g.stacks[4].cardsCount + g.stacks[5].cardsCount);

        // With removal from the talon turned off, the talon's ace stays on top (rank 0), while the
        // column's ace still goes home.
        RMSStore.autoRemoveFromTalon = false;
        g = d.startGame(1, deck);
        d.settle();
        assertEquals("only the column's ace", 1, g.stacks[2].cardsCount + g.stacks[3].cardsCount);
        assertEquals(0, g.talon.top().getRank());

        // With auto moves off, neither ace moves.
        RMSStore.autoMoves = false;
        g = d.startGame(1, deck);
        d.settle();
        assertEquals(0, g.stacks[2].cardsCount + g.stacks[3].cardsCount);
    }

    @Test
    public void smartAutoMovesKeepCardsThatMayStillBeNeeded() {
        AppDriver d = launch();
        // Auto moves are off when the game starts, so nothing goes home before the position below
        // replaces the deal.
        RMSStore.autoMoves = false;
        ConcreteGame g = d.startGame(15, GameTypesTest.shuffled(1, 15));
        // Spades are home up to the three and clubs up to the ace, while the 4S and the 2C sit on
        // top of columns.
        clearAll(g);
        lay(g.stacks[0], 0, "AS", "2S", "3S");
        lay(g.stacks[1], 0, "AC");
        lay(g.stacks[4], 0, "KH", "4S");
        lay(g.stacks[5], 0, "KD", "QC", "2C");
        lay(g.stacks[6], 0, "KC");
        RMSStore.autoMoves = true;
        // A user move on Yukon's columns: the king of clubs to an empty column.
        d.tapStack(g.stacks[6]);
        d.tapStack(g.stacks[7]);
        // The two of clubs goes home; the four of spades waits for the red threes.
        assertEquals(2, g.stacks[1].cardsCount);
        assertEquals(2, g.stacks[4].cardsCount);
        // With smart auto moves off, the next user move (KS to an empty column) also sends the 4S
        // home, so the spades stack reaches four cards.
        RMSStore.smartAutoMoves = false;
        lay(g.stacks[8], 0, "KS");
        d.tapStack(g.stacks[8]);
        d.tapStack(g.stacks[9]);
        assertEquals(4, g.stacks[0].cardsCount);
    }

    @Test
    public void eachWinConditionEndsTheGameWon() {
        AppDriver d = launch();
        RMSStore.autoMoves = false;
        // Klondike: all cards home.
        ConcreteGame g = d.startGame(1, null);
        clearAll(g);
        lay(g.stacks[2], 0, suit('S', 13));
        lay(g.stacks[3], 0, suit('C', 13));
        lay(g.stacks[4], 0, suit('H', 13));
        lay(g.stacks[5], 0, suit('D', 12));
        lay(g.stacks[6], 0, "KD");
        // Hot key 1 takes the first column, and space sends its card home.
        d.key("1");
        d.key("space");
        d.settle();
        // A win both ends the game and counts one game won in Statistics.currentGame.
        assertTrue(g.gameover);
        assertTrue(g.isWin);
        assertEquals(1, Statistics.currentGame.gamesWon);

        // Golf: the columns cleared, the pile may still hold cards.
        g = d.startGame(11, null);
        clearAll(g);
        lay(g.pile, 0, "9S", "9H");
        lay(g.talon, 0, "5D");
        lay(g.stacks[2], 0, "6C");
        d.tapStack(g.stacks[2]);
        assertTrue(g.gameover && g.isWin);

        // Clock: no card left face down.
        g = d.startGame(10, null);
        for (int i = 0; i < 13; i++) {
            lay(g.stacks[i], 0, "KS");
        }
        lay(g.stacks[4], 0, "5S", "5H");
        // lay was given no face-down cards, so the count is set here to hide the 5S, the last
        // hidden card on the table.
        g.stacks[4].faceDownCount = 1;
        lay(g.stacks[12], 0, "5D");
        g.select(g.stacks[12]);
        d.tapStack(g.stacks[4]);
        assertTrue(g.gameover && g.isWin);
    }

    @Test
    public void noMoveLeftAsksToUndoOrEndsTheGameLost() {
        AppDriver d = launch();
        // Golf with a pile of one 9S, a talon 2D and the columns KC KH and 4C: after the pile tap
        // no move is left, and a question is shown.
        ConcreteGame g = d.startGame(11, null);
        clearAll(g);
        lay(g.pile, 0, "9S");
        lay(g.talon, 0, "2D");
        lay(g.stacks[2], 0, "KC", "KH");
        lay(g.stacks[3], 0, "4C");
        d.tapStack(g.pile);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // The positive button takes the last move back, so the 9S is in the pile again and the
        // game goes on.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
        assertEquals("Yes takes the move back", 1, g.pile.cardsCount);
        assertFalse(g.gameover);

        // Back closes the question and leaves the game as it is; leaving the screen then pauses it.
        d.tapStack(g.pile);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        d.key("back");
        assertFalse(prompt.isShowing());
        assertFalse(g.gameover);
        // Losing window focus pauses the game, and the undo after focus returns puts the 9S back
        // so that the next tap raises the question again.
        d.gameScreen().onFocusChanged(false, 0, null);
        assertTrue(g.paused);
        d.gameScreen().onFocusChanged(true, 0, null);
        g.undo(g.moveLog, g.undoLog, true, false);
        d.settle();

        d.tapStack(g.pile);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button ends the game lost, with one game played and none won.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        d.settle();
        assertTrue(g.gameover);
        assertFalse(g.isWin);
        assertEquals(1, Statistics.currentGame.gamesPlayed);
        assertEquals(0, Statistics.currentGame.gamesWon);
    }

    @Test
    public void draggedCardsLandWhereTheRulesAllowAndGoBackElsewhere() {
        AppDriver d = launch();
        RMSStore.autoMoves = false;
        ConcreteGame g = d.startGame(1, UndoResumeTest.klondikeDeck());
        String dealt = UndoResumeTest.table(g);
        // The six of diamonds onto the third column, whose top card is no black seven.
        assertFalse(g.stacks[8].top().getRank() == 6 && g.stacks[8].top().isBlack());
        d.dragStack(g.stacks[7], g.stacks[8]);
        assertEquals(dealt, UndoResumeTest.table(g));
        d.dragStack(g.stacks[7], g.stacks[6]);
        assertEquals(2, g.stacks[6].cardsCount);
        assertEquals(1, g.stacks[7].cardsCount);
        assertEquals(null, g.selected);
    }

    @Test
    public void theTimerStopsWhileTheGameMenuIsOpen() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(2, null);
        d.waitMs(1200);
        d.key("menu");
        assertTrue(d.gameScreen().gameMenu);
        assertTrue(g.paused);
        long before = g.getTimer();
        assertTrue(before >= 1000);
        d.waitMs(1500);
        assertEquals(before, g.getTimer());
        d.key("back");
        assertFalse(g.paused);
        d.waitMs(600);
        assertTrue(g.getTimer() - before >= 500);
    }

    @Test
    public void hotKeysReachTheColumnsAndZeroIsTheTenth() {
        // Spider with two decks: hot key 0 focuses the tenth column, buildsI + 9, and 3 focuses
        // the third, buildsI + 2, with back pressed between them.
        AppDriver d = launch();
        RMSStore.autoMoves = false;
        ConcreteGame g = d.startGame(3, GameTypesTest.shuffled(2, 3));
        d.key("0");
        assertSame(g.stacks[g.buildsI + 9], ((GameItem) d.gameScreen().get(d.gameScreen().focusedItemIndex)).cardStack);
        d.key("back");
        d.key("3");
        assertSame(g.stacks[g.buildsI + 2], ((GameItem) d.gameScreen().get(d.gameScreen().focusedItemIndex)).cardStack);
    }

    static int indexOf(byte[] deck, byte value) {
        // Returns the first position of value in the deck, or -1 if it is absent.
        for (int i = 0; i < deck.length; i++) {
            if (deck[i] == value) {
                return i;
            }
        }
        return -1;
    }

    static void swap(byte[] deck, int i, int j) {
        // Exchanges two deck positions in place.
        byte t = deck[i];
        deck[i] = deck[j];
        deck[j] = t;
    }
}
