package com.welronix.acessolitaire_demobuynow;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the device's part for the app under Robolectric: it starts the activity, lets time pass
 * while the main looper runs what the app's threads post, and hands on touches, keys and
 * screenshots. Dialogs show over the app's screen, in the middle, and take the touches and keys while
 * they show. Given an output, it also tells there what a device would show or do off that screen:
 * dialogs, opened links, sounds and vibrations.
 */
public class AppDriver {
    public final ActivityController<ConcreteApplicationMain> controller;
    public final ConcreteApplicationMain app;
    /** Every media player that the app creates, as the device would know them. */
    public final java.util.List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Where the start reports dialogs, links, sounds and vibrations; null: nothing is reported. */
    private final java.io.PrintStream out;
    private int dialogsReported;
    private final java.util.Set<ShadowMediaPlayer> playing = new java.util.HashSet<>();

    public AppDriver() {
        this(null);
    }

    public AppDriver(java.io.PrintStream out) {
        this.out = out;
        // The settings store keeps its values in statics, which a new process would start afresh.
        RMSStore.soundOn = RMSStore.cardSoundsOn = RMSStore.nonCardSoundsOn = true;
        RMSStore.soundVolume = 100;
        RMSStore.soundPromptOn = RMSStore.vibrateOn = true;
        RMSStore.autoMoves = RMSStore.autoRemoveFromTalon = RMSStore.smartAutoMoves = true;
        RMSStore.cardMoveSpeed = 2;
        RMSStore.displayTimer = RMSStore.displayScore = true;
        RMSStore.navigationSensitivity = 1;
        RMSStore.leftRightNavigationOnly = RMSStore.smartNavigation = false;
        RMSStore.doubleClickSpeed = 1;
        RMSStore.gamesPlayedCount = 0;
        java.util.Arrays.fill(RMSStore.gameTypePlayed, false);
        // Every raw resource is made playable with a length of 100 ms and no preparation delay, so
        // a sound ends after 100 ms of looper time.
        for (Field f : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + "com.welronix.acessolitaire_demobuynow/" + f.getInt(null)), new ShadowMediaPlayer.MediaInfo(100, 0));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set before the activity is built, so players made during setup are caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(ConcreteApplicationMain.class).setup();
        app = controller.get();
    }

    /** Lets ms milliseconds pass while the main looper runs. */
    public void waitMs(long ms) {
        long start = System.currentTimeMillis();
        long end = start + ms;
        long last = start;
        // Runs at least once, in steps of about 5 ms, reporting after each step.
        do {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The device's clock keeps pace with real time, so that sounds end and timers fire.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            report();
        } while (last < end);
    }

    /** Tells the output of the dialogs shown, the links opened, the sounds and the vibrations since the last report. */
    private void report() {
        if (out == null) {
            return;
        }
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Counts the dialogs already reported, so each is reported once, in the order shown.
        while (dialogsReported < shown.size()) {
            Dialog dialog = shown.get(dialogsReported++);
            CharSequence text = shadowOf(dialog).getTitle();
            // With no title, the alert's message is used instead.
            if ((text == null || text.length() == 0) && dialog instanceof AlertDialog) {
                text = shadowOf((AlertDialog) dialog).getMessage();
            }
            StringBuilder line = new StringBuilder("dialog: ").append(text);
            if (dialog instanceof AlertDialog) {
                // The buttons from left to right, each with the middle of its place on the screen.
                java.util.TreeMap<Integer, String> buttons = new java.util.TreeMap<>();
                int[] at = origin(dialog);
                for (int which : new int[] { AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
                    android.widget.Button b = ((AlertDialog) dialog).getButton(which);
                    if (b != null && b.getVisibility() == View.VISIBLE) {
                        int[] xy = new int[2];
                        b.getLocationInWindow(xy);
                        // The window origin is added because the location is inside the dialog's
                        // window.
                        int x = at[0] + xy[0] + b.getWidth() / 2;
                        buttons.put(x, String.format(" | %s at %d %d", b.getText(), x, at[1] + xy[1] + b.getHeight() / 2));
                    }
                }
                buttons.values().forEach(line::append);
            }
            out.println(line);
        }
        Intent link;
        while ((link = shadowOf(app).getNextStartedActivity()) != null) {
            out.println("opens: " + link.getDataString());
        }
        for (ShadowMediaPlayer p : players) {
            // A player that stops leaves the set, so starting it again is reported again.
            if (p.getState() != ShadowMediaPlayer.State.STARTED) {
                playing.remove(p);
            } else if (playing.add(p)) {
                out.printf("sound: %s at volume %.2f%n", app.getResources().getResourceEntryName(p.getSourceResId()),
                        p.getLeftVolume());
            }
        }
        long vibration = shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds();
        if (vibration > 0) {
            out.println("vibrates: " + vibration + " ms");
            // Cleared so the same vibration is not reported twice.
            ShadowVibrator.reset();
        }
    }

    /** The dialog on top, which takes touches and keys, or null. */
    private Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialog still showing is on top.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Where a device places the dialog's window: in the middle of the screen. */
    private static int[] origin(Dialog dialog) {
        View v = dialog.getWindow().getDecorView();
        // Touches and screenshots rely on the same origin, so they agree on where the dialog sits.
        return new int[] { (ConcreteCanvas.screenWidth - v.getWidth()) / 2, (ConcreteCanvas.screenHeight - v.getHeight()) / 2 };
    }

    /** Waits up to timeoutMs for the condition; true when it held. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // A condition that already holds returns at once; otherwise the wait may overshoot by one
        // 20 ms step.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitMs(20);
        }
        return true;
    }

    public boolean waitForScreen(byte id, long timeoutMs) {
        return waitFor(() -> app.activeScreenId == id, timeoutMs);
    }

    /** From the launch through the demo notice and the sound prompt to the main menu. */
    public void toMainMenu(boolean sound) {
        if (!waitForScreen(ConcreteApplication.DEMO_SCREEN, 15000)) {
            throw new AssertionError("no demo notice");
        }
        screen().doCommand(app.CONTINUE);
        // The wait's result is not checked; the answer goes to whatever screen is active.
        waitForScreen(ConcreteApplication.SOUND_PROMPT_SCREEN, 5000);
        screen().doCommand(sound ? app.YES : app.NO);
        if (!waitForScreen(ConcreteApplication.MAIN_MENU_SCREEN, 5000)) {
            throw new AssertionError("no main menu");
        }
    }

    /** Starts a game of this type dealt from the given deck (null: shuffled), as "same hand" does. */
    public ConcreteGame startGame(int type, byte[] deck) {
        ConcreteGame hand = null;
        if (deck != null) {
            // A game holding only the deck serves as the hand to copy; copyDeck keeps it only when
            // its length fits the type.
            hand = new ConcreteGame(ConcreteGameFactory.instance);
            hand.deck = deck;
        }
        app.gotoGameScreen((byte) type, hand, false);
        waitForScreen(ConcreteApplication.GAME_SCREEN, 5000);
        // The second game asks whether to turn smart navigation on; No keeps the setting.
        Dialog question = dialog();
        if (question instanceof AlertDialog) {
            ((AlertDialog) question).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        settle();
        return app.currentGame;
    }

    public GameScreen gameScreen() {
        return (GameScreen) app.getActiveScreen();
    }

    /** Waits until no cards are moving and none are queued. */
    public void settle() {
        waitMs(50);
        // Also done when the game screen has gone, e.g. after the game ended.
        waitFor(() -> !(app.getActiveScreen() instanceof GameScreen)
                || !gameScreen().movingCardsItem.moving && gameScreen().game.cardMoveQueue.isEmpty(), 10000);
        waitMs(50);
    }

    public GameItem item(CardStack stack) {
        GameScreen s = gameScreen();
        for (int i = 0; i < s.size(); i++) {
            // Calculation's labels share their stack with the pile that shows its cards.
            if (s.get(i) instanceof GameItem && ((GameItem) s.get(i)).cardStack == stack
                    && s.get(i).type != Item.TYPE_CALCULATION_LABEL) {
                return (GameItem) s.get(i);
            }
        }
        throw new AssertionError("no item for the stack");
    }

    /** The middle of the stack's top card. */
    public int[] topCard(CardStack stack) {
        GameItem item = item(stack);
        GameItem card = gameScreen().cardItem;
        // The item's bottom-right corner less half a card, e.g. an item 60 by 200 at 0, 0 with a
        // card 50 by 70 gives 35, 165.
        return new int[] { item.getXPosition() + Math.max(item.getWidth(), card.getWidth()) - card.getWidth() / 2,
                item.getYPosition() + Math.max(item.getHeight(), card.getHeight()) - card.getHeight() / 2 };
    }

    public void tapStack(CardStack stack) {
        int[] p = topCard(stack);
        tap(p[0], p[1]);
        settle();
    }

    public void dragStack(CardStack from, CardStack to) {
        int[] a = topCard(from);
        int[] b = topCard(to);
        // The drop point is taken three quarters of a card below the finger.
        drag(a[0], a[1], b[0], b[1] + gameScreen().cardItem.getHeight() * 3 / 4);
        settle();
    }

    /** Picks a row of the list on screen, as a tap on it does. */
    public void choose(int row) {
        ((ConcreteList) screen()).setSelectedIndex(row, true);
        screen().doCommand(ConcreteList.SELECT_COMMAND);
        waitMs(50);
    }

    public ConcreteScreen screen() {
        return (ConcreteScreen) app.getActiveScreen();
    }

    private void touch(int action, int x, int y, long downTime) {
        // Every event of one gesture shares the down time.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        Dialog dialog = dialog();
        if (dialog != null) {
            int[] at = origin(dialog);
            // Moved into the dialog window's coordinates.
            e.offsetLocation(-at[0], -at[1]);
            dialog.dispatchTouchEvent(e);
        } else {
            app.getActiveScreen().dispatchTouchEvent(e);
        }
        e.recycle();
        // Runs what the event posted before the next event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(int x, int y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        touch(MotionEvent.ACTION_UP, x, y, down);
        waitMs(30);
    }

    public void drag(int x1, int y1, int x2, int y2) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        // Five evenly spaced steps, e.g. from x 0 to 100: 20, 40, 60, 80, 100.
        for (int i = 1; i <= 5; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, down);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        waitMs(30);
    }

    /** back, menu, up, down, left, right, center, or one character. */
    public void key(String name) {
        int code;
        switch (name) {
        case "back": code = KeyEvent.KEYCODE_BACK; break;
        case "menu": code = KeyEvent.KEYCODE_MENU; break;
        case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
        case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
        case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
        case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
        case "center": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
        case "space": code = KeyEvent.KEYCODE_SPACE; break;
        default:
            KeyEvent[] events = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD)
                    .getEvents(name.toCharArray());
            code = events[0].getKeyCode();
            // A shifted or upper-case character goes to the screen with shift held; with a dialog
            // showing it is sent without shift.
            if (dialog() == null && (events[0].isShiftPressed() || Character.isUpperCase(name.charAt(0)))) {
                app.getActiveScreen().onKeyDown(code, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, KeyEvent.META_SHIFT_ON));
                waitMs(30);
                return;
            }
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            // A dialog gets both down and up; the screen gets only the down.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else {
            app.getActiveScreen().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        waitMs(30);
    }

    public Bitmap shot() {
        View v = app.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(ConcreteCanvas.screenWidth, ConcreteCanvas.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                WindowManager.LayoutParams a = dialog.getWindow().getAttributes();
                // The dim is drawn over the app when the dialog asks for it, e.g. a dimAmount of
                // 0.6 gives alpha 153.
                if ((a.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    c.drawColor(android.graphics.Color.argb(Math.round(a.dimAmount * 255), 0, 0, 0));
                }
                int[] at = origin(dialog);
                c.save();
                c.translate(at[0], at[1]);
                dialog.getWindow().getDecorView().draw(c);
                c.restore();
            }
        }
        return b;
    }

    public void shot(String file) throws java.io.IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            shot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
