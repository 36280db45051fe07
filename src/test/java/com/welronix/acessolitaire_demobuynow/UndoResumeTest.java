/*
 * Plays fixed hands through the driver and checks undo and redo, resuming from the main menu, a
 * new game over one in progress, the same hand after a lost game, and a game saved to bytes and
 * loaded back. table renders every stack with its face-down, face-up and visible counts, so a
 * whole position compares as one string. moveLog holds the moves that can be undone, and undoLog
 * those undone and waiting to be redone; a new move empties undoLog. Each test turns
 * RMSStore.autoMoves off so that only the test's own taps move cards.
 */
package com.welronix.acessolitaire_demobuynow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Undo and redo, resuming a game, the same hand again, and a game saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UndoResumeTest {

    /** A Klondike deck whose second column shows the six of diamonds and the first the seven of spades. */
    static byte[] klondikeDeck() {
        // Each swap moves the card with a given value to a fixed deck position, 24 and 26,
        // whatever the shuffle gave. Those two cards then deal to the same places every run.
        byte[] deck = GameTypesTest.shuffled(1, 7);
        GameRulesTest.swap(deck, 24, GameRulesTest.indexOf(deck, new Card(6, 0).value));
        GameRulesTest.swap(deck, 26, GameRulesTest.indexOf(deck, new Card(5, 3).value));
        return deck;
    }

    /**
     * One line per stack in stack order, so two tables are equal only if every stack matches in
     * cards and counts.
     */
    static String table(ConcreteGame g) {
        StringBuilder b = new StringBuilder();
        for (CardStack s : g.stacks) {
            b.append(s.toString()).append(" fd").append(s.faceDownCount).append(" fu").append(s.faceUpCount)
                    .append(" v").append(s.visibleCount).append('\n');
        }
        return b.toString();
    }

    /**
     * pos is the button's top-left corner and buttonRect[2] and [3] its width and height; the tap
     * lands in the button's middle, then the game settles.
     */
    private void tapButton(AppDriver d, int[] pos) {
        GameScreen s = d.gameScreen();
        d.tap(pos[0] + s.buttonRect[2] / 2, pos[1] + s.buttonRect[3] / 2);
        d.settle();
    }

    /**
     * Auto moves are turned off after reaching the menu, so no card moves on its own after a tap.
     */
    private AppDriver launch() {
        AppDriver d = new AppDriver();
        d.toMainMenu(false);
        RMSStore.autoMoves = false;
        return d;
    }

    @Test
    public void undoAndRedoButtonsTakeBackAndRemakeAMove() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(1, klondikeDeck());
        g.getOptions().timedGame = false; // a slow machine would lose 2 points each 10 s
        String dealt = table(g);
        // Moving stacks[7]'s top card onto stacks[6] turns up the card below and scores 5.
        CardStack second = g.stacks[7];
        d.tapStack(second);
        d.tapStack(g.stacks[6]);
        String moved = table(g);
        assertEquals(2, g.stacks[6].cardsCount);
        assertEquals("the card below turns up", 0, second.faceDownCount);
        assertEquals(5, Statistics.currentGame.score);

        // Undo restores the dealt table exactly, turns that card back face down and takes the 5
        // points back.
        tapButton(d, d.gameScreen().undoButtonPos);
        assertEquals(dealt, table(g));
        assertEquals("and back down on undo", 1, second.faceDownCount);
        assertEquals(0, Statistics.currentGame.score);

        tapButton(d, d.gameScreen().redoButtonPos);
        assertEquals(moved, table(g));
        assertEquals(5, Statistics.currentGame.score);
        // After the redo, nothing is left to redo.
        assertTrue(g.undoLog.isEmpty());
    }

    @Test
    public void aNewMoveClearsTheRedoList() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(1, klondikeDeck());
        d.tapStack(g.pile);
        // The q key takes back the pile tap, leaving one move to redo. The next tap on the pile
        // clears that and leaves one logged move.
        d.key("q");
        assertEquals(1, g.undoLog.size());
        d.tapStack(g.pile);
        assertTrue(g.undoLog.isEmpty());
        assertEquals(1, g.moveLog.size());
    }

    @Test
    public void aRedealIsUndoneAndRedone() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(1, klondikeDeck());
        // Taps the pile until it is empty; the next tap turns the talon back over and counts one
        // redeal.
        while (!g.pile.isEmpty()) {
            d.tapStack(g.pile);
        }
        String beforeRedeal = table(g);
        d.tapStack(g.pile);
        String afterRedeal = table(g);
        assertEquals(1, g.nRedeals);
        tapButton(d, d.gameScreen().undoButtonPos);
        assertEquals(0, g.nRedeals);
        assertEquals(beforeRedeal, table(g));
        tapButton(d, d.gameScreen().redoButtonPos);
        assertEquals(1, g.nRedeals);
        assertEquals(afterRedeal, table(g));
    }

    @Test
    public void aDealToEveryColumnIsUndoneAsOne() {
        AppDriver d = launch();
        // In game 3, one tap on the pile deals one card to each of ten columns and leaves 40 in
        // the pile. That deal is logged as ten moves, yet one Undo takes back all of them and one
        // Redo remakes them.
        ConcreteGame g = d.startGame(3, GameTypesTest.shuffled(2, 3));
        String dealt = table(g);
        d.tapStack(g.pile);
        assertEquals(40, g.pile.cardsCount);
        assertEquals(10, g.moveLog.size());
        tapButton(d, d.gameScreen().undoButtonPos);
        assertEquals(dealt, table(g));
        assertTrue(g.moveLog.isEmpty());
        tapButton(d, d.gameScreen().redoButtonPos);
        assertEquals(40, g.pile.cardsCount);
        tapButton(d, d.gameScreen().undoButtonPos);
        assertEquals(dealt, table(g));
    }

    @Test
    public void resumeBringsBackTheSameTable() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(1, klondikeDeck());
        d.tapStack(g.stacks[7]);
        d.tapStack(g.stacks[6]);
        String table = table(g);
        // In-game menu: Main Menu.
        d.key("menu");
        d.key("center");
        assertTrue(d.waitForScreen(ConcreteApplication.MAIN_MENU_SCREEN, 5000));
        // Selecting the main menu's first row, then the first row of the resume/new-game screen,
        // returns to the same game object, with the table unchanged and the game no longer paused.
        d.screen().doCommand(ConcreteList.SELECT_COMMAND);
        assertTrue(d.waitForScreen(ConcreteApplication.RESUME_NEW_GAME_SCREEN, 5000));
        d.screen().doCommand(ConcreteList.SELECT_COMMAND);
        assertTrue(d.waitForScreen(ConcreteApplication.GAME_SCREEN, 5000));
        d.settle();
        assertSame(g, d.gameScreen().game);
        assertEquals(table, table(g));
        assertFalse(g.paused);

        // New Game asks before the game in progress is given up.
        d.key("menu");
        d.key("center");
        // This time row 1 of the resume/new-game screen is taken, then the first game. The
        // overwrite prompt, answered Yes, replaces the game in progress.
        d.screen().doCommand(ConcreteList.SELECT_COMMAND);
        ((ConcreteList) d.screen()).setSelectedIndex(1, true);
        d.screen().doCommand(ConcreteList.SELECT_COMMAND);
        assertTrue(d.waitForScreen(ConcreteApplication.CHOOSE_GAME_SCREEN, 5000));
        d.screen().doCommand(ConcreteList.SELECT_COMMAND);
        assertTrue(d.waitForScreen(ConcreteApplication.OVERWRITE_GAME_SCREEN, 5000));
        d.screen().doCommand(d.app.YES);
        assertTrue(d.waitForScreen(ConcreteApplication.GAME_SCREEN, 5000));
        assertNotSame(g, d.app.currentGame);
    }

    @Test
    public void theSameHandIsDealtAgainAfterALostGame() {
        AppDriver d = launch();
        // Game 13 is dealt from the app's own shuffle; the dealt table is kept to compare with the
        // second deal of the same hand.
        ConcreteGame g = d.startGame(13, null);
        String dealt = table(g);
        d.tapStack(g.pile);
        // In-game menu: End Game.
        d.key("menu");
        d.key("down");
        d.key("center");
        d.settle();
        assertTrue(g.gameover);
        // The wait lets the game-over screen draw before its button is tapped.
        d.waitMs(300);
        // Game over: Play Again, then Yes to the same hand.
        d.tap(ConcreteCanvas.gGameOverButtonPos[0] + 10, ConcreteCanvas.gGameOverButtonPos[1] + 10);
        AlertDialog sameHand = ShadowAlertDialog.getLatestAlertDialog();
        // Yes deals a new game object with the same table as the first deal.
        sameHand.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
        ConcreteGame again = d.app.currentGame;
        assertNotSame(g, again);
        assertEquals(dealt, table(again));
    }

    @Test
    public void aSavedGameReadsBackAsTheSameGame() {
        AppDriver d = launch();
        ConcreteGame g = d.startGame(1, klondikeDeck());
        d.tapStack(g.stacks[7]);
        d.tapStack(g.stacks[6]);
        d.tapStack(g.pile);
        // One move logged and one undone, so the save must carry both logs.
        d.key("q");
        // save writes from offset 2 and returns the end index. load, given the same offset, must
        // return that same end, or -1 for data it rejects.
        byte[][] data = new byte[1][2];
        int end = g.save(data, 2);
        assertTrue(end > 2);

        ConcreteGame loaded = new ConcreteGame(ConcreteGameFactory.instance);
        assertEquals(end, loaded.load(data[0], 2));
        assertEquals(g.type, loaded.type);
        assertEquals(table(g), table(loaded));
        assertSame(loaded.stacks[0], loaded.pile);
        assertSame(loaded.stacks[1], loaded.talon);
        assertEquals(1, loaded.moveLog.size());
        assertEquals(1, loaded.undoLog.size());
        // A loaded game starts paused, so its timer does not move across a 200 ms wait.
        assertTrue(loaded.paused);
        long timer = loaded.getTimer();
        d.waitMs(200);
        assertEquals(timer, loaded.getTimer());
        assertArrayEquals(g.deck, loaded.deck);

        // The loaded game undoes its own moves.
        loaded.undo(loaded.moveLog, loaded.undoLog, true, false);
        assertEquals(1, loaded.stacks[7].faceDownCount);
        assertEquals(2, loaded.stacks[7].cardsCount);

        // Data that is not a game.
        byte[] bad = data[0].clone();
        // Changing byte 3, just past the two-byte offset, to 99 makes load return -1; so does data
        // cut to 40 bytes.
        bad[3] = 99;
        assertEquals(-1, new ConcreteGame(ConcreteGameFactory.instance).load(bad, 2));
        assertEquals(-1, new ConcreteGame(ConcreteGameFactory.instance).load(java.util.Arrays.copyOf(data[0], 40), 2));
    }

    @Test
    public void aStoreFileCutShortIsNotRead() throws Exception {
        // Four ints written with RecordStore.writeInt announce one ten-byte record, but only four
        // of its bytes follow, so openRecordStore must return null.
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // One record of ten bytes announced, and the file ends four bytes into it.
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        for (int value : new int[] { 1, 1, 1, 10 }) {
            file.write(RecordStore.writeInt(value));
        }
        file.write(new byte[] { 1, 1, 1, 1 });
        // The test writes the store named GAME_STORE to the file GAME_STORE_DATA.dat, the name
        // openRecordStore is expected to read.
        try (java.io.OutputStream out = context.openFileOutput("GAME_STORE_DATA.dat", android.content.Context.MODE_PRIVATE)) {
            file.writeTo(out);
        }
        assertEquals(null, RecordStore.openRecordStore(context, "GAME_STORE", true));
    }
}
