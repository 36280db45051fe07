/*
 * Drives the app's menus and forms by row index, then checks the screens reached and the shared
 * static state they change: RMSStore settings, Statistics totals and GameOptions fields. Each test
 * starts a fresh driver, usually taken to the main menu. Static values are set directly before a
 * screen reads them, so a form can be checked against known values. Dialogs are read from the
 * latest AlertDialog shadow. Sounds and vibration are checked through Robolectric's media player
 * and vibrator shadows.
 */
package com.welronix.acessolitaire_demobuynow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/** The menus and forms, from the main menu through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

    /**
     * Starts a fresh app and takes it to the main menu, passing the flag on to toMainMenu; the
     * tests that check sounds and the sound setting pass true.
     */
    private AppDriver launch(boolean sound) {
        AppDriver d = new AppDriver();
        d.toMainMenu(sound);
        return d;
    }

    /**
     * Joins the text of every StringItem on the form in order and skips all other item types, so a
     * whole form can be compared with one string.
     */
    private static String text(ConcreteForm f) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < f.size(); i++) {
            if (f.get(i) instanceof StringItem) {
                b.append(((StringItem) f.get(i)).getText());
            }
        }
        return b.toString();
    }

    @Test
    public void settingsShowTheStoredValuesAndKeepChangesOnBack() {
        AppDriver d = launch(true);
        // The stored values are set before the settings screen opens, so the form can be checked
        // to be filled from them.
        RMSStore.vibrateOn = false;
        RMSStore.soundVolume = 40;
        RMSStore.doubleClickSpeed = 3;
        // Main menu row 1 opens the options menu, whose row 0 is the settings form; Back below
        // returns to the options menu.
        d.choose(1);
        d.choose(0);
        assertEquals(ConcreteApplication.SETTINGS_SCREEN, d.app.activeScreenId);
        // The sound choice shows 0 while sound is on and 1 after one click turns it off;
        // vibration, stored off, shows 1. The double-click choice index equals the stored speed,
        // 3.
        assertEquals(0, d.app.soundChoice.getSelectedIndex());
        assertEquals(1, d.app.vibrationChoice.getSelectedIndex());
        assertEquals(40, d.app.soundVolume.getValue());
        assertEquals(3, d.app.doubleClickSpeedChoice.getSelectedIndex());
        assertEquals(1, d.app.autoMovesChoice.getSelectedIndex());

        // A click at 0,0 changes a choice. Nothing is written to RMSStore until Back.
        d.app.soundChoice.click(0, 0);
        d.app.autoMovesChoice.click(0, 0);
        d.app.soundVolume.setValue(70);
        // Back stores the edited form in RMSStore. Vibration, left alone, keeps its stored off.
        d.key("back");
        assertEquals(ConcreteApplication.OPTIONS_MENU_SCREEN, d.app.activeScreenId);
        assertFalse(RMSStore.soundOn);
        assertFalse(RMSStore.autoMoves);
        assertEquals(70, RMSStore.soundVolume);
        assertFalse(RMSStore.vibrateOn);

        // Reopening the settings fills the form from the values just stored: sound off at index 1,
        // and volume 70.
        d.choose(0);
        assertEquals(1, d.app.soundChoice.getSelectedIndex());
        assertEquals(70, d.app.soundVolume.getValue());
    }

    @Test
    public void gameOptionsListEveryGameAndKeepTheirForms() {
        AppDriver d = launch(false);
        d.choose(1);
        d.choose(1);
        ConcreteList games = (ConcreteList) d.screen();
        // The list holds 15 games, Klondike at row 0 and Yukon at row 14.
        assertEquals(15, games.size());
        assertEquals("Klondike", games.getString(0));
        assertEquals("Yukon", games.getString(14));
        d.choose(0);
        assertEquals(ConcreteApplication.GAME_OPTIONS_SCREEN, d.app.activeScreenId);
        assertEquals("Klondike", d.screen().getTitle());
        // Row 0 opens Klondike, and the test reads the same form's choices through
        // GameOptions.get(1); game number 1 is also the Klondike passed to startGame elsewhere.
        GameOptions klondike = GameOptions.get(1);
        assertEquals(1, klondike.ndrawChoice.getSelectedIndex());

        // Vegas rules with draw three allow three deals; a deal count that breaks them turns
        // Vegas rules off.
        klondike.vegasRulesChoice.click(0, 0);
        assertEquals(3, klondike.maxDealsChoice.getSelectedIndex());
        klondike.maxDealsChoice.click(0, 0);
        assertEquals(0, klondike.vegasRulesChoice.getSelectedIndex());
        // The GameOptions fields are read only after Back: ndraw 1, maxDeals 4, Vegas rules off
        // and startRank 1.
        klondike.ndrawChoice.click(0, 0);
        klondike.startRankChoice.click(0, 0);
        d.key("back");
        assertEquals(ConcreteApplication.GAME_OPTIONS_LIST_SCREEN, d.app.activeScreenId);
        assertEquals(1, klondike.ndraw);
        assertEquals(4, klondike.maxDeals);
        assertFalse(klondike.vegasRules);
        assertEquals(1, klondike.startRank);
        // Changing the start rank brings up a message telling that it applies from the next new
        // game; the test finds it as the latest AlertDialog.
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(d.app.getString(R.string.START_RANK_ON_NEW_GAME_MSG_STR), shadowOf(message).getTitle());
    }

    @Test
    public void backgroundsAreChosenPreviewedAddedRemovedAndMoved() {
        AppDriver d = launch(false);
        d.choose(1);
        d.choose(2);
        assertEquals(ConcreteApplication.BACKGROUND_SCREEN, d.app.activeScreenId);
        // The display type starts at index 1; clicking index 0 further down switches to a single
        // background, Background.displayType 0.
        assertEquals(1, d.app.backgroundDisplayTypeGroup.getSelectedIndex());

        // The Edit List button ends in its right cap, inside the button's width.
        CommandButton edit = null;
        for (int i = 0; i < d.screen().size(); i++) {
            if (d.screen().get(i) instanceof CommandButton) {
                edit = (CommandButton) d.screen().get(i);
            }
        }
        // The short wait lets the form draw before its pixels are read.
        d.waitMs(100);
        // boxRightRect holds x, y, width, height and, in slot 4, the image index. The middle of
        // the cap is read from the unfocused frame, which lies one height below the focused one (y
        // plus 1.5 heights). It must match the screen pixel two columns in from the button's right
        // edge. That screen point is offset by the client area and moved up by the scrolling
        // position.
        int[] cap = edit.boxRightRect;
        assertEquals(ConcreteApplication.canvas.getImage(cap[4]).getPixel(cap[0] + cap[2] / 2, cap[1] + cap[3] * 3 / 2),
                d.shot().getPixel(d.screen().clientArea[0] + edit.getXPosition() + edit.width - 2,
                        d.screen().clientArea[1] + edit.getYPosition() - d.screen().scrollingPosition + 4 + cap[3] / 2));

        // Rotating backgrounds: the list, then Move Down on its second row.
        d.screen().doCommand(d.app.EDIT_LIST);
        ConcreteList list = (ConcreteList) d.screen();
        // Six backgrounds are chosen at first. The second is kept by reference so its moves can be
        // followed by identity.
        assertEquals(6, list.size());
        Background second = Background.chosenBackgrounds.elementAt(1);
        // Row 1 opens the commands for the second background.
        d.choose(1);
        assertEquals(ConcreteApplication.BACKGROUND_COMMANDS_SCREEN, d.app.activeScreenId);
        // Back leaves the commands untouched, whichever row is highlighted.
        ((ConcreteList) d.screen()).setSelectedIndex(2, true);
        d.key("back");
        assertEquals(ConcreteApplication.LIST_BACKGROUNDS_SCREEN, d.app.activeScreenId);
        assertEquals(6, Background.chosenBackgrounds.size());
        // Row 1 again, then command 4, moves that background down to index 2 and returns to the
        // list.
        d.choose(1);
        d.choose(4);
        assertEquals("back to the list", ConcreteApplication.LIST_BACKGROUNDS_SCREEN, d.app.activeScreenId);
        assertSame(second, Background.chosenBackgrounds.elementAt(2));
        d.shot();
        // Command 3 on row 2 moves it back up to index 1.
        d.choose(2);
        d.choose(3);
        assertSame(second, Background.chosenBackgrounds.elementAt(1));
        // Command 2 on row 1 removes it, leaving five.
        d.choose(1);
        d.choose(2);
        assertEquals(5, Background.chosenBackgrounds.size());
        // Two more choices lead to the add-background screen, where ADD brings the count back to
        // six.
        d.choose(0);
        d.choose(1);
        assertEquals(ConcreteApplication.ADD_BACKGROUND_SCREEN, d.app.activeScreenId);
        d.screen().doCommand(d.app.ADD);
        assertEquals(6, Background.chosenBackgrounds.size());

        // A single background: the current one is found in the list and selected; Preview
        // shows the row chosen; a new colour is made with the gauges.
        d.key("back");
        assertEquals(ConcreteApplication.BACKGROUND_SCREEN, d.app.activeScreenId);
        d.app.backgroundDisplayTypeGroup.click(0, 0);
        assertEquals(0, Background.displayType);
        // Predefined background 3 is made current, so CHOOSE opens the list with row 3 already
        // selected.
        Background.singleBackground = Background.createPredefinedBackgroundsList().elementAt(3);
        d.screen().doCommand(d.app.CHOOSE);
        list = (ConcreteList) d.screen();
        assertEquals("six backgrounds and the new colour row", 7, list.size());
        assertEquals(3, list.getSelectedIndex());
        // Row 4, then command row 1, previews predefined background 4 on the game screen; a tap in
        // the middle of the screen returns to the background form.
        d.choose(4);
        d.choose(1);
        assertEquals(ConcreteApplication.GAME_SCREEN, d.app.activeScreenId);
        assertEquals(4, ((GameScreen) d.screen()).background.predefinedBackgroundIndex);
        d.tap(400, 240);
        assertEquals(ConcreteApplication.BACKGROUND_SCREEN, d.app.activeScreenId);
        d.screen().doCommand(d.app.CHOOSE);
        // Row 6, the last of seven, is the new-colour row.
        d.choose(6);
        assertEquals(ConcreteApplication.ADD_BACKGROUND_SCREEN, d.app.activeScreenId);
        // Red is set to 255, then clicked at x -100, left of the gauge. The green gauge's change
        // is reported by hand through fieldChanged. CHOOSE then makes a colour background the
        // single background.
        d.app.redGauge.setValue(255);
        d.app.redGauge.click(-100, 0);
        d.app.fieldChanged(d.app.greenGauge, 0);
        d.screen().doCommand(d.app.CHOOSE);
        assertEquals(ConcreteApplication.BACKGROUND_SCREEN, d.app.activeScreenId);
        assertEquals(Background.TYPE_COLOR, Background.singleBackground.type);
    }

    @Test
    public void statisticsFormsAndTheirResets() {
        AppDriver d = launch(false);
        // A count of 4 shows whether a reset took effect or was cancelled.
        Statistics.global.gamesPlayed = 4;
        // Main menu row 2 opens the statistics list. Its row 2 shows the global totals, which must
        // match getFormString(false) item for item.
        d.choose(2);
        assertEquals(ConcreteApplication.STATS_LIST_SCREEN, d.app.activeScreenId);
        d.choose(2);
        assertEquals(ConcreteApplication.STATS_SCREEN, d.app.activeScreenId);
        assertEquals(Statistics.global.getFormString(false), text((ConcreteForm) d.screen()));
        d.key("back");
        // Row 3, then row 8, opens one game's statistics form, here Canfield.
        d.choose(3);
        d.choose(8);
        assertEquals("Canfield", d.screen().getTitle());
        d.key("back");
        d.key("back");
        // After two Backs, row 5 asks for confirmation. The negative button leaves the count at 4;
        // the positive one zeroes it and then shows the reset message.
        d.choose(5);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(d.app.getString(R.string.RESET_STATS_CONFIRM_STR), shadowOf(confirm).getTitle());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The short waits let the dialog click reach the app before the count is read.
        d.waitMs(50);
        assertEquals(4, Statistics.global.gamesPlayed);
        d.choose(5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.waitMs(50);
        assertEquals(0, Statistics.global.gamesPlayed);
        assertEquals(d.app.getString(R.string.STATS_RESET_MSG_STR), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Statistics read back from the store leave this run's session totals, which are not stored.
        Statistics.session.gamesPlayed = 2;
        // saveAll is handed the outer array, and loadAll then reads data[0]; both start at offset
        // 2.
        byte[][] data = new byte[1][2];
        Statistics.saveAll(data, 2);
        Statistics.loadAll(data[0], 2);
        assertEquals(2, Statistics.session.gamesPlayed);
    }

    @Test
    public void menuRowsAreDrawnWhereTheirTapsLand() {
        AppDriver d = launch(false);
        ConcreteList menu = (ConcreteList) d.screen();
        // The wait lets the menu draw before it is captured.
        d.waitMs(300);
        android.graphics.Bitmap shot = d.shot();
        // The bar rect holds x, y, width, height and, in slot 4, the image the bar is cut from.
        // The pixel one in from its top-left corner gives the bar's colour.
        int[] bar = menu.selectionBarImageRect;
        int color = ConcreteApplication.canvas.getImage(bar[4]).getPixel(bar[0] + 1, bar[1] + 1);
        // The highlighted first row, found on the screen at the left end of its bar.
        int x = menu.clientArea[0] + menu.itemsPosition[0] - bar[2] / 2 + 3;
        int top = 0;
        // Scans down that column to the first pixel of the bar's colour, which is the top of the
        // highlighted row. The loop needs that colour to be drawn somewhere in the column.
        while (shot.getPixel(x, top) != color) {
            top++;
        }
        // A tap low in that row chooses it (Play), not the row below (Options).
        d.tap(x, top + bar[3] - 3);
        // Play leads to the choose-game screen, so the tap landed in row 0.
        assertEquals(ConcreteApplication.CHOOSE_GAME_SCREEN, d.app.activeScreenId);
    }

    @Test
    public void helpShowsAboutTheTextsAndEachGamesRules() {
        AppDriver d = launch(false);
        // Help is main menu row 3; its row 0 is About, which must include the demo version text.
        d.choose(3);
        d.choose(0);
        ConcreteForm about = (ConcreteForm) d.screen();
        assertTrue(text(about).contains(d.app.getString(R.string.DEMO_VERSION_STR)));
        boolean logo = false;
        for (int i = 0; i < about.size(); i++) {
            // Any ImageItem laid out with a height above zero counts as the logo.
            logo |= about.get(i) instanceof ImageItem && about.get(i).height > 0;
        }
        assertTrue(logo);
        d.key("back");
        // Row 1 shows the overview instructions as the form's whole text.
        d.choose(1);
        assertEquals(d.app.getString(R.string.INSTRUCTIONS_TEXT_OVERVIEW_STR), text((ConcreteForm) d.screen()));
        // A tap on the text goes back.
        d.tap(400, 300);
        assertEquals(ConcreteApplication.INSTRUCTIONS_MENU_SCREEN, d.app.activeScreenId);
        // Row 3, then row 9, opens one game's rules. The Clock form starts with the text for game
        // type 9, so here the list row and the game type have the same number.
        d.choose(3);
        d.choose(9);
        assertEquals("Clock", d.screen().getTitle());
        assertTrue(text((ConcreteForm) d.screen()).startsWith(d.app.getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_9_STR)));
    }

    @Test
    public void demoModeOffersBuyNowAndLimitsTheGames() {
        // The driver is not taken to the main menu. The demo notice comes on its own after both
        // splashes, so the time limit is longer.
        AppDriver d = new AppDriver();
        assertTrue(d.waitForScreen(ConcreteApplication.DEMO_SCREEN, 15000));
        // Buy Now starts a view intent on buyNowURL and records an event named by the
        // PRESSED_DEMOBUYNOW string.
        d.screen().doCommand(d.app.BUY_NOW);
        Intent buy = shadowOf(d.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(ConcreteApplication.buyNowURL, buy.getDataString());
        assertTrue(FlurryAgent.events.contains(d.app.getString(R.string.PRESSED_DEMOBUYNOW_STR)));
        d.screen().doCommand(d.app.CONTINUE);
        d.waitForScreen(ConcreteApplication.SOUND_PROMPT_SCREEN, 5000);
        // No to the sound prompt reaches the main menu, whose row 4 also opens a link.
        d.screen().doCommand(d.app.NO);
        d.waitForScreen(ConcreteApplication.MAIN_MENU_SCREEN, 5000);
        d.choose(4);
        assertEquals(Intent.ACTION_VIEW, shadowOf(d.app).getNextStartedActivity().getAction());

        // Three games of type 5 are played through startGame. The fourth start shows the demo
        // notice instead of the game, with Buy Now and Exit as its commands.
        for (int game = 0; game < 3; game++) {
            d.startGame(5, null);
        }
        d.app.gotoGameScreen((byte) 5, null, false);
        assertEquals(ConcreteApplication.DEMO_SCREEN, d.app.activeScreenId);
        assertSame(d.app.BUY_NOW, d.screen().leftCommand);
        assertSame(d.app.EXIT, d.screen().rightCommand);

        // Exit from the main menu shows the notice first.
        d.app.gotoMainMenu();
        // The first Back shows the notice and the app keeps running; a second Back, from the
        // notice, finishes the app.
        d.key("back");
        assertEquals(ConcreteApplication.DEMO_SCREEN, d.app.activeScreenId);
        assertFalse(d.app.isFinishing());
        d.key("back");
        assertTrue(d.app.isFinishing());
    }

    @Test
    public void theSecondGameOffersSmartNavigation() {
        AppDriver d = launch(false);
        // One game is started, then gotoGameScreen starts a second; that second start brings the
        // smart-navigation offer.
        d.startGame(1, null);
        d.app.gotoGameScreen((byte) 1, null, false);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals(d.app.getString(R.string.ENABLE_SMART_NAV_MSG_STR), shadowOf(offer).getMessage().toString());
        // Yes sets RMSStore.smartNavigation once the click has been handled.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.waitMs(50);
        assertTrue(RMSStore.smartNavigation);
    }

    @Test
    public void soundsFollowTheSoundSettingsAndVibrationTheVibrationSetting() {
        AppDriver d = launch(true);
        // Volume 50 reaches the player as 0.5, the stored percentage over 100.
        RMSStore.soundVolume = 50;
        ConcreteGame g = d.startGame(1, UndoResumeTest.klondikeDeck());
        // The waits let the players run. A player counts as played once it is started, paused or
        // completed.
        d.waitMs(700);
        ShadowMediaPlayer newGame = player(d, R.raw.game_start);
        assertNotNull(newGame);
        assertTrue(played(newGame));
        assertEquals(0.5f, newGame.getLeftVolume(), 0.001f);

        // With card sounds off, a tap on the pile must not play card_deck; that player may not
        // have been made at all.
        RMSStore.cardSoundsOn = false;
        d.waitMs(600);
        d.tapStack(g.pile);
        d.waitMs(600);
        ShadowMediaPlayer deck = player(d, R.raw.card_deck);
        assertTrue(deck == null || !played(deck));
        RMSStore.cardSoundsOn = true;
        d.tapStack(g.pile);
        d.waitMs(600);
        assertTrue(played(player(d, R.raw.card_deck)));

        // A card dropped where it may not go: the vibrator, while vibration is on.
        Vibrator vibrator = (Vibrator) d.app.getSystemService(Context.VIBRATOR_SERVICE);
        // A tap on stacks[7] takes its top card. A tap on the top-card position of stacks[2] tries
        // to drop it there, and the refused drop vibrates for 100 ms.
        d.tapStack(g.stacks[7]);
        int[] emptySuit = d.topCard(g.stacks[2]);
        d.tap(emptySuit[0], emptySuit[1]);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        // With vibration off and the shadow reset, the same refused drop leaves 0 ms.
        RMSStore.vibrateOn = false;
        ShadowVibrator.reset();
        d.tapStack(g.stacks[7]);
        d.tap(emptySuit[0], emptySuit[1]);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    /**
     * Finds, among the players the driver has collected, the one whose data source is this
     * package's android.resource URI for resId; null when none has been made.
     */
    private static ShadowMediaPlayer player(AppDriver d, int resId) {
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(
                "android.resource://com.welronix.acessolitaire_demobuynow/" + resId);
        for (ShadowMediaPlayer p : d.players) {
            if (source.equals(p.getDataSource())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Started, paused or completed all mean the sound began; the other states do not count.
     */
    private static boolean played(ShadowMediaPlayer p) {
        ShadowMediaPlayer.State s = p.getState();
        return s == ShadowMediaPlayer.State.STARTED || s == ShadowMediaPlayer.State.PLAYBACK_COMPLETED
                || s == ShadowMediaPlayer.State.PAUSED;
    }
}
