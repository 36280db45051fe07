package com.welronix.acessolitaire_demobuynow;

import android.graphics.BitmapFactory;

// Constants, static display and resource state, and instance fields used for the canvas's
// animation, sound and bitmap handling.
public class ConcreteCanvas extends UpdateHandler implements Runnable {
    public static final int WHITE = 0xffffffff;
    public static final int BLACK = 0xff000000;
    public static final int RED = 0xffff0000;
    public static final int YELLOW = 0xffffff10;
    public static final int BLUE = 0xff003399;
    public static final int GRAY = 0xff808080;
    public static final int DARK_BLUE = 0xff002266;
    public static final int LIGHT_BLUE = 0xff0055ff;
    public static final int LIGHT_GRAY = 0xff666666;
    public static final int LIGHTEST_BLUE = 0xffdef0ff;

    /**
     * Key codes are small bytes kept distinct from the platform's own key codes. NO_KEY (0) is the
     * idle value.
     */
    public static final byte NO_KEY = 0;                // No key pressed
    public static final byte KEYPAD_KEY = 1;            // The number pad was pressed
    public static final byte CLEAR_KEY = 2;             // The clear key was pressed
    public static final byte ENTER_KEY = 3;             // The enter key was pressed
    public static final byte ESCAPE_KEY = 4;            // The escape key was pressed
    public static final byte MENU_KEY = 5;
    public static final byte UP_KEY = 6;
    public static final byte DOWN_KEY = 7;
    public static final byte LEFT_KEY = 8;
    public static final byte RIGHT_KEY = 9;
    public static final byte SPACE_KEY = 10;


    /**
     * Alignment flags are separate bits and are meant to be ORed, e.g. HCENTER | TOP gives 17.
     * Combine at most one horizontal and one vertical flag.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;
    public static final byte RESOURCE_IMAGE = 0;
    public static final byte RESOURCE_FONT = 1;
    public static final byte RESOURCE_SOUND = 2;
    public static final byte SOUND_NONE = -1;
    public static final byte SOUND_STOP = -2; // to explicitly stop the playing sound

    public static final byte SOUND_NEW_GAME = 0;
    public static final byte SOUND_CLICK_CARD = 1;
    public static final byte SOUND_MOVE_CARD = 2;
    public static final byte SOUND_MOVE_TO_SUITSTACK = 3;
    public static final byte SOUND_CLICK_PILE = 4;
    public static final byte SOUND_WIN = 5;
    public static final byte SOUND_LOSE = 6;

    public static final byte FONT_ARIAL_24_REG_WHITE = 0;
    public static final byte FONT_ARIAL_20_REG_WHITE = 1;
    public static final byte FONT_ARIAL_20_REG_BLACK = 2;
    public static final byte FONT_BOLD_BLACK_MEDIUM = 3;
    public static final byte FONT_BOLD_YELLOW_MEDIUM = 4;
    public static final byte FONT_BOLD_WHITE_MEDIUM = 5;
    public static final byte FONT_PLAIN_BLACK_MEDIUM = 6;
    public static final byte FONT_PLAIN_WHITE_MEDIUM = 7;
    public static final byte FONT_BOLD_WHITE_LARGE = 8;
    public static final byte FONT_BOLD_YELLOW_LARGE = 9;
    public static final byte FONT_PLAIN_BLACK_LARGE = 10;
    public final static byte FONT_GAME_DISPLAY_LARGE = 11;
    public final static byte FONT_LARGE = 12;
    public final static byte FONT_LARGE_WHITE = 13;
    public final static byte FONT_LARGE_BLACK = 14;
    public final static byte FONT_MENU_LARGE = 15;
    public final static byte FONT_MENU_SMALL = 16;
    public final static byte FONT_GAME_HEADER = 17;
    public final static byte FONT_GAME_HEADER_GREY = 18;
    public final static byte FONT_GAME_NAME = 19;


    /**
     * Image ids 13 to 26 are the bitmap sheets behind the fonts. A font id is linked to its sheet
     * through fontImageIds, not by equal numbers.
     */
    public static final byte IMAGE_CONCRETE_SPLASH = 0;
    public static final byte IMAGE_GAME_SPLASH = 1;
    public static final byte IMAGE_MENU_BACKGROUND = 2; // The background of the menu
    public static final byte IMAGE_ELEMENTS = 3;
    public static final byte IMAGE_MENU_BUTTONS = 4; // The menu buttons
    public static final byte IMAGE_LOGO = 5; // The game logo
    public static final byte IMAGE_CARDS_EXTRA_LARGE = 6;
    public static final byte IMAGE_CARDS_LARGE = 7;
    public static final byte IMAGE_YOU_WIN = 8;
    public static final byte IMAGE_GAMEOVER_NORMAL_BUTTON = 9;
    public static final byte IMAGE_GAMEOVER_SELECTED_BUTTON = 10;
    public static final byte IMAGE_INGAME_MENU = 11;
    public static final byte IMAGE_COMMAND_BUTTON = 12;
    public static final byte IMAGE_ARIAL_20_REG_FONT = 13;
    public static final byte IMAGE_ARIAL_24_REG_FONT = 14;
    public static final byte IMAGE_BOLD_MEDIUM = 15;
    public static final byte IMAGE_PLAIN_MEDIUM = 16;
    public static final byte IMAGE_BOLD_LARGE = 17;
    public static final byte IMAGE_PLAIN_LARGE = 18;
    public static final byte IMAGE_LARGE = 19;
    public static final byte IMAGE_GAME_DISPLAY = 20;
    public static final byte IMAGE_FONT_LARGE = 21;
    public static final byte IMAGE_FONT_MENU_LARGE = 22;
    public static final byte IMAGE_FONT_MENU_SMALL = 23;
    public static final byte IMAGE_FONT_GAME_NAME = 24;
    public static final byte IMAGE_FONT_GAME_HEADER = 25;
    public static final byte IMAGE_FONT_GAME_HEADER_GREY = 26;

    public static final byte EVT_KEY_PRESSED = 1;
    public static final byte EVT_TICK = 2;
    public static final byte EVT_FIRE = 3;
    public static final byte EVT_TRACKBALL_MOVE = 4;
    public static final byte EVT_TOUCH_DOWN = 5;
    public static final byte EVT_TOUCH_TAP_UP = 6;
    public static final byte EVT_TOUCH_SHOWPRESS = 7;
    public static final byte EVT_TOUCH_LONGPRESS = 8;
    /**
     * EVT_SCROLL_AMOUNT carries a raw pixel delta, while EVT_SCROLL_TO names a target item;
     * handlers must tell them apart.
     */
    public static final byte EVT_SCROLL_AMOUNT = 9; // You scrolled a certain amount, but it might be an amount not aligned with anything
    public static final byte EVT_SCROLL_TO = 10; // You've told me which item you'd like to scroll to, so go ahead and do it
    public static final byte EVT_FLING = 11;
    public static final byte EVT_TOUCH_UP = 12;

    /**
     * The low digits don't follow width order: 480x320 is 1 and 320x480 is 2. Compare against
     * these names, not against ordering assumptions.
     */
    public static final byte SCREEN_320X480 = 2;
    public static final byte SCREEN_480X320 = 1;
    public static final byte SCREEN_854X480 = 3;
    public static final byte SCREEN_480X854 = 4;
    public static final byte SCREEN_800X480 = 5;
    public static final byte SCREEN_480X800 = 6;

    /**
     * Appended when text is shortened to fit a width.
     */
    private static final String DOTS = "...";
    public static int screenWidth, screenHeight;
    /**
     * Object used only as a lock for the canvas.
     */
    public Object canvasToken = new Object();
    private ConcreteApplication application;

    /**
     * fontCharsets, fontImageIds, fontAttributes and fontWidths are parallel tables indexed by the
     * FONT_* ids, so each needs one entry per font in the same order.
     */
    protected static String[] fontCharsets;
    protected static byte fontImageIds[];

    protected static int[][] fontAttributes;
    protected static byte[][] fontWidths;


    // Splash screen image rect and positions
    public static int[] concreteSplashLine1ImageRect;
    public static int[] concreteSplashLine1Position;
    public static int concreteSplashMillis;

    public static int[] gameSplashProgressImageRect;
    public static int[] gameSplashProgressPosition;
    public static int gameSplashMillis;
    public static int gameSplashMaxProgress;

    public static int[] gMenuTitleText;
    public static int[] gGameScreenTitleText;
    public static int[] gYouLoseText;

    public static int[] gYouWinPosition;

    public static int gGameOverBoxWidth;
    public static int gGameOverBoxHeightOffset;
    public static int gGameOverBoxYOffset;

    public static int[] gGameOverButtonPos;
    public static int gGameOverButtonYSpacing;
    public static int gGameOverButtonXSpacing;
    public static int gGameOverButtonTextLineSpacing;
    public static int[] gGameOverButtonText;

    public static int[] imageResourceIndices;
    /**
     * Holds the canvas that is currently active, so static code can reach the instance.
     */
    public static ConcreteCanvas runningInstance;

    private Thread animationThread;
    private long currentTime;
    private long lastAnimation;
    // for sound player thread
    private Thread soundPlayerThread;
    private boolean tickRunning;
    /**
     * Pending request for the sound player thread. SOUND_NONE means nothing is queued, and
     * SOUND_STOP asks for the current sound to be stopped rather than a new one started.
     */
    private byte soundToPlay = SOUND_NONE;
    /**
     * Monitor shared by the sound player thread and the code that queues sounds, so the queued
     * sound fields are read and written together.
     */
    private Object soundPlayerLock = new Object();
    private Object playingSound;
    private long playSoundTime;
    private long lastSoundPlayedTimestamp;
    private int loopCountToPlay;
    /**
     * Indexed by the SOUND_* ids: SOUND_NEW_GAME (0) maps to the first entry and SOUND_LOSE (6) to
     * the last, so the order here must match those constants. SOUND_NONE and SOUND_STOP are
     * negative and never index this array.
     */
    public final int[] soundResourceIndices = {R.raw.game_start, R.raw.card_select, R.raw.card_move,
            R.raw.card_move_finalpile, R.raw.card_deck, R.raw.game_won, R.raw.game_over};
    /**
     * Shared decode options, reused for every bitmap this canvas loads.
     */
    public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

    /**
     * Indexed by the RESOURCE_* kind: slot 0 for images, slot 1 for fonts, slot 2 for sounds. Only
     * the sound slot is allocated here, and its 12 entries leave room beyond the seven SOUND_*
     * ids.
     */
    private static Object[][] resources = {null, null, new Object[12], };

}
