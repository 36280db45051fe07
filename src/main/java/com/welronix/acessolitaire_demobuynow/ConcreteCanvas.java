/*
 * Builds per-screen-size lookup tables in the constructor, then serves every screen with bitmaps,
 * bitmap fonts and MediaPlayer sounds that are loaded on first use and cached in the static
 * resources array. Text helpers measure, wrap, shorten and align strings through ConcreteFont,
 * while layoutScreen and layoutItem copy preset coordinates into screens and items according to
 * getScreenSize. Two threads share the run method. The animation thread posts EVT_TICK events to
 * the UI thread through queueUpdate and Updater, and the sound thread plays whatever id playSound
 * has left in soundToPlay. canvasToken guards the animation state and soundPlayerLock guards the
 * sound state.
 */
package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import java.util.Vector;

/**
 * Draws for every screen: bitmap fonts, images and sounds, the per-screen-size layout tables, and
 * the animation and sound player threads.
 */
public class ConcreteCanvas extends UpdateHandler implements Runnable {
    /**
     * ARGB colour values with the alpha byte first, so 0xff in the top byte makes each one fully
     * opaque. The same values also turn up as literal colours in the fontAttributes rows;
     * 0xFFFFFF10 there, for example, equals YELLOW.
     */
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
     * Byte codes from 0 to 10 that name which key an input event carries.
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
     * Anchor bit flags. Each is a different power of two, so callers combine them with |; TOP |
     * LEFT, for example, is 20. checkAnchor reads a combined value with a fixed priority.
     * drawStringInRect, alignX and alignY use the result to move a point before anything is drawn.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;
    /**
     * First index into the static resources table. Slot 0 holds Bitmaps, slot 1 ConcreteFont
     * objects and slot 2 MediaPlayer objects.
     */
    public static final byte RESOURCE_IMAGE = 0;
    public static final byte RESOURCE_FONT = 1;
    public static final byte RESOURCE_SOUND = 2;
    /**
     * Negative sentinels outside the range of real sound ids. SOUND_NONE marks an empty request
     * slot for the sound thread. doPlaySound handles SOUND_STOP itself by pausing and rewinding
     * the playing sound, without looking up any resource.
     */
    public static final byte SOUND_NONE = -1;
    public static final byte SOUND_STOP = -2; // to explicitly stop the playing sound

    /**
     * Sound ids index both soundResourceIndices and the sound cache, so each value must match the
     * position of its raw resource in that array. isSoundOn treats ids 1 to 4 as card sounds and
     * every other id as a non-card sound.
     */
    public static final byte SOUND_NEW_GAME = 0;
    public static final byte SOUND_CLICK_CARD = 1;
    public static final byte SOUND_MOVE_CARD = 2;
    public static final byte SOUND_MOVE_TO_SUITSTACK = 3;
    public static final byte SOUND_CLICK_PILE = 4;
    public static final byte SOUND_WIN = 5;
    public static final byte SOUND_LOSE = 6;

    /**
     * Font ids run from 0 to 19. Each one indexes four parallel tables the constructor fills
     * (fontImageIds, fontWidths, fontCharsets and fontAttributes) and also the 20-slot font cache.
     * A new font needs a row in each of those tables for every screen size.
     */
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
     * Image ids run from 0 to 26 and index both imageResourceIndices and the 27-slot image cache.
     * Their order must therefore follow the order of the drawable lists in the constructor.
     * fontImageIds points into ids 13 to 26.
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

    /**
     * Event ids passed as the first argument of ConcreteScreen.update. This class raises only
     * EVT_TICK, from the animation thread. The next tick can be queued only after an Updater has
     * finished the current EVT_TICK.
     */
    public static final byte EVT_KEY_PRESSED = 1;
    public static final byte EVT_TICK = 2;
    public static final byte EVT_FIRE = 3;
    public static final byte EVT_TRACKBALL_MOVE = 4;
    public static final byte EVT_TOUCH_DOWN = 5;
    public static final byte EVT_TOUCH_TAP_UP = 6;
    public static final byte EVT_TOUCH_SHOWPRESS = 7;
    public static final byte EVT_TOUCH_LONGPRESS = 8;
    /**
     * EVT_SCROLL_AMOUNT carries a raw pixel delta, while EVT_TOUCH_MOVE carries the finger's
     * position; handlers must tell them apart.
     */
    public static final byte EVT_SCROLL_AMOUNT = 9; // You scrolled a certain amount, but it might be an amount not aligned with anything
    public static final byte EVT_TOUCH_MOVE = 10; // The finger moved; x and y are where it is now
    public static final byte EVT_FLING = 11;
    public static final byte EVT_TOUCH_UP = 12;

    /**
     * Values getScreenSize returns when the display matches a size exactly; any other size gives
     * 0. The constructor, layoutScreen and layoutItem switch on these values, with cases for
     * SCREEN_480X320, SCREEN_854X480 and SCREEN_800X480.
     */
    public static final byte SCREEN_320X480 = 2;
    public static final byte SCREEN_480X320 = 1;
    public static final byte SCREEN_854X480 = 3;
    public static final byte SCREEN_480X854 = 4;
    public static final byte SCREEN_800X480 = 5;
    public static final byte SCREEN_480X800 = 6;

    /**
     * getDisplayString appends this when it cuts text short. Its width in the current font is
     * reserved before the text is trimmed.
     */
    private static final String DOTS = "...";
    /**
     * Display size in pixels, read in the constructor. The fields are static, so every instance
     * and the static getScreenSize share them.
     */
    public static int screenWidth, screenHeight;
    /**
     * Monitor for the animation state. startAnimation, stopAnimation, the run loop and every
     * Updater lock it. The run loop also waits on it, which lets a notify from stopAnimation end
     * the wait early.
     */
    public Object canvasToken = new Object();
    /**
     * The activity that supplies resources, the display size, the UI thread for queued events, the
     * active screen and system services.
     */
    private ConcreteApplication application;

    /**
     * Character sets indexed by font id. getFont passes each string unchanged to the ConcreteFont
     * constructor, together with the fontWidths row of the same font id.
     */
    protected static String[] fontCharsets;
    /**
     * Maps a font id to the image id of its glyph bitmap; font 0, for example, maps to image 14,
     * IMAGE_ARIAL_24_REG_FONT. getFont passes this image id on to ConcreteFont.
     */
    protected static byte fontImageIds[];

    /**
     * Eight ints per font. Entries 0 to 4 go to the ConcreteFont constructor, entry 5 to setColor,
     * 6 to setStyle and 7 to setColor2. getFont builds a font only when its row has more than 3
     * entries.
     */
    protected static int[][] fontAttributes;
    /**
     * One byte row per font id, given to ConcreteFont together with the charset of the same id.
     */
    protected static byte[][] fontWidths;


    // Splash screen image rect and positions
    public static int[] concreteSplashLine1ImageRect;
    public static int[] concreteSplashLine1Position;
    /**
     * Splash durations in milliseconds, set for each screen size in the constructor. All three
     * sizes use 2000 for the first splash and 5000 for the game splash.
     */
    public static int concreteSplashMillis;

    /**
     * Game-splash progress settings. gameSplashMaxProgress is 10 for all three sizes, and only the
     * x of the position and of the rect changes between them.
     */
    public static int[] gameSplashProgressImageRect;
    public static int[] gameSplashProgressPosition;
    public static int gameSplashMillis;
    public static int gameSplashMaxProgress;

    /**
     * Title settings that are shared by reference. layoutScreen assigns these same arrays to
     * screen.titleText, so changing an element here changes the title of every screen laid out
     * with them. The first four entries follow the x, y, anchor, font order that
     * drawString(Canvas, String, int[]) reads.
     */
    public static int[] gMenuTitleText;
    public static int[] gGameScreenTitleText;
    public static int[] gYouLoseText;

    /**
     * Position settings for the win image, set for each size in the constructor.
     */
    public static int[] gYouWinPosition;

    /**
     * Game-over box settings. The two larger sizes widen the box from 200 to 300 and keep both
     * offsets.
     */
    public static int gGameOverBoxWidth;
    public static int gGameOverBoxHeightOffset;
    public static int gGameOverBoxYOffset;

    /**
     * Game-over button settings. The larger sizes raise the Y spacing from 40 to 70; the X spacing
     * and line spacing stay 0 at every size.
     */
    public static int[] gGameOverButtonPos;
    public static int gGameOverButtonYSpacing;
    public static int gGameOverButtonXSpacing;
    public static int gGameOverButtonTextLineSpacing;
    public static int[] gGameOverButtonText;

    /**
     * Drawable resource ids in image-id order, chosen for the screen size in the constructor.
     * getImage decodes entry n the first time image id n is requested.
     */
    public static int[] imageResourceIndices;
    /**
     * The instance whose animation thread is running. startAnimation sets it; stopAnimation and
     * initStatics clear it.
     */
    public static ConcreteCanvas runningInstance;

    /**
     * The current animation thread. The run loop keeps going only while this field equals
     * Thread.currentThread(), so setting it to null or to a new thread ends the old loop.
     */
    private Thread animationThread;
    /**
     * Timestamp of the latest pass of the tick loop, written under canvasToken. When a tick
     * finishes, its Updater copies this value into lastAnimation.
     */
    private long currentTime;
    /**
     * When the last tick finished, or 0 before the first one. The loop measures both the tick
     * interval and its wait time from this value.
     */
    private long lastAnimation;
    // for sound player thread
    private Thread soundPlayerThread;
    /**
     * True from the moment a tick is queued until its Updater's finally block runs. This keeps at
     * most one EVT_TICK waiting on the UI thread at a time.
     */
    private boolean tickRunning;
    /**
     * The pending request for the sound thread, or SOUND_NONE when there is none. A newer
     * playSound call overwrites a request the thread has not yet taken, so of several quick
     * requests only the latest is played.
     */
    private byte soundToPlay = SOUND_NONE;
    /**
     * Guards soundToPlay, loopCountToPlay, lastSoundPlayedTimestamp and soundPlayerThread. The
     * sound thread waits on it between polls.
     */
    private Object soundPlayerLock = new Object();
    /**
     * The MediaPlayer doPlaySound started last. New sounds are dropped while it is still playing,
     * and SOUND_STOP pauses it.
     */
    private Object playingSound;
    private long playSoundTime;
    /**
     * When the sound thread last took a request. playSound wakes the thread early only if this is
     * more than 500 ms in the past.
     */
    private long lastSoundPlayedTimestamp;
    /**
     * Loop flag passed on together with soundToPlay. A value of 0 makes doPlaySound loop the
     * sound; any other value plays it once.
     */
    private int loopCountToPlay;
    /**
     * Raw resource ids in SOUND_* order: seven entries, for ids 0 to 6. loadSound returns null for
     * any id at or beyond the end.
     */
    public final int[] soundResourceIndices = {R.raw.game_start, R.raw.card_select, R.raw.card_move,
            R.raw.card_move_finalpile, R.raw.card_deck, R.raw.game_won, R.raw.game_over};
    /**
     * Decode options shared by every getImage call.
     */
    public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

    /**
     * Static cache shared by all instances, indexed first by RESOURCE_* and then by id. The
     * constructor replaces the image and font rows with fresh 27- and 20-slot arrays, which drops
     * any cached bitmaps and fonts. The 12-slot sound row carries over from one instance to the
     * next.
     */
    private static Object[][] resources = {null, null, new Object[12], };


	
	/**
	 * Reads the display size, then fills the image, font and layout tables for that size in three
	 * switches on getScreenSize. The width and height must be stored before the first switch,
	 * because getScreenSize reads only those two static fields.
	 */
	public ConcreteCanvas (ConcreteApplication application) { 
		// Load images at their native size, without density scaling.
		this.bitmapOptions.inScaled=false;

		this.application = application; 
		screenWidth = application.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = application.getWindowManager().getDefaultDisplay().getHeight();
		// 27 slots, one for each entry of the drawable lists below.
		resources[RESOURCE_IMAGE] = new Object[27];
		switch (getScreenSize()) {
		case SCREEN_480X320:
			// Image ids 0 to 26 for 480x320, in the order of the IMAGE_* constants.
			imageResourceIndices = new int[] { 
					R.drawable.concrete_splash_large,			 	//0  - concrete_splash_large				
					R.drawable.game_splash,							//1  - game_splash
					R.drawable.menu,								//2  - menu
					R.drawable.menu_elements_new,					//3  - menu_elements_new	
					R.drawable.solitaire_menu_buttons,				//4  - solitaire_menu_buttons
					R.drawable.lg_logo,								//5  - lg_logo
					R.drawable.cards_xtra_large,					//6  - cards_xtra_large
					R.drawable.cards_large,							//7  - cards_large
					R.drawable.you_win,								//8  - you_win
					R.drawable.blue_button,							//9  - blue_button
					R.drawable.green_button,						//10 - green_button
					R.drawable.ingame_menu,				     		//11 - ingame_menu
					R.drawable.commandbutton,						//12 - commandbutton
					R.drawable.font_arial_20_regular,			 	//13 - font_arial_20_regular
					R.drawable.font_arial_24_regular,			 	//14 - font_arial_24_regular
					R.drawable.font_10bld,							//15 - font_10bld
					R.drawable.font_10reg, 							//16 - font_10reg
					R.drawable.font_12bld,							//17 - font_12bld
					R.drawable.font_12reg,							//18 - font_12reg
					R.drawable.font_large,							//19 - font_large			
					R.drawable.font_game_display,		     		//20 - font_game_display
					R.drawable.font_arial_18_bold,					//21 - font_arial_18_bold
					R.drawable.font_sportsnight_24_white_24bit_stylized,  //22 - font_sportsnight_24_white_24bit_stylized
					R.drawable.font_sportsnight_20_white_24bit_stylized,
					R.drawable.font_sportsnight_40_24bit_transparent,
					R.drawable.font_arial_15_bold_24bit_white_shadow,
					R.drawable.font_arial_15_bold_24bit_grey_shadow,
				};							
			break;
		case SCREEN_854X480:
			// 854x480 uses the larger version of most images. Image 6 becomes cards_super_large,
			// and image 7 becomes cards_xtra_large, the same drawable that is image 6 on 480x320.
			imageResourceIndices = new int[] { 
					R.drawable.concrete_splash_large,				//0  - concrete_splash_large
					R.drawable.game_splash_large,					//1  - game_splash_large
					R.drawable.menu_large,							//2  - menu_large
					R.drawable.menu_elements_new_large,				//3  - menu_elements_new_large	
					R.drawable.solitaire_menu_buttons_large,		//4  - solitaire_menu_buttons_large
					R.drawable.lg_logo,								//5  - lg_logo
					R.drawable.cards_super_large,					//6  - cards_super_large
					R.drawable.cards_xtra_large,					//7  - cards_xtra_large
					R.drawable.you_win,								//8  - you_win
					R.drawable.blue_button_large,					//9  - blue_button_large
					R.drawable.green_button_large,					//10 - green_button_large
					R.drawable.ingame_menu_large,     				//11 - ingame_menu_large
					R.drawable.commandbutton_large,					//12 - commandbutton_large			
					R.drawable.font_arial_20_regular_large,			//13 - font_arial_20_regular_large
					R.drawable.font_arial_24_regular_large,			//14 - font_arial_24_regular_large
					R.drawable.font_10bld_large,					//15 - font_10bld_large
					R.drawable.font_10reg_large,					//16 - font_10reg_large
					R.drawable.font_12bld_large,					//17 - font_12bld_large
					R.drawable.font_12reg_large,					//18 - font_12reg_large
					R.drawable.font_xtra_large,			 			//19 - font_xtra_large
					R.drawable.font_game_display_large,	 			//20 - font_game_display_large
					R.drawable.font_arial_18_bold_large,			//21 - font_arial_18_bold_large
					R.drawable.font_sportsnight_24_white_24bit_stylized_large,
					R.drawable.font_sportsnight_20_white_24bit_stylized_large,
					R.drawable.font_sportsnight_40_24bit_transparent_large,
					R.drawable.font_arial_15_bold_24bit_white_shadow_large,
					R.drawable.font_arial_15_bold_24bit_grey_shadow_large,
			};
			break;
		case SCREEN_800X480: 
			// Identical to the 854x480 list except for images 1 and 2, which use the 800-wide
			// game_splash_800 and menu_800.
			imageResourceIndices = new int[] { 
					R.drawable.concrete_splash_large,			 	//0  - concrete_splash_large
					R.drawable.game_splash_800,						//1  - game_splash_800
					R.drawable.menu_800,							//2  - menu_800
					R.drawable.menu_elements_new_large,				//3  - menu_elements_new_large	
					R.drawable.solitaire_menu_buttons_large,		//4  - solitaire_menu_buttons_large
					R.drawable.lg_logo,								//5  - lg_logo
					R.drawable.cards_super_large, 					//6  - cards_super_large			
					R.drawable.cards_xtra_large,					//7  - cards_xtra_large
					R.drawable.you_win,								//8  - you_win
					R.drawable.blue_button_large,					//9  - blue_button_large
					R.drawable.green_button_large,					//10 - green_button_large
					R.drawable.ingame_menu_large,     				//11 - ingame_menu_large
					R.drawable.commandbutton_large,					//12 - commandbutton_large			
					R.drawable.font_arial_20_regular_large,			//13 - font_arial_20_regular_large
					R.drawable.font_arial_24_regular_large,			//14 - font_arial_24_regular_large
					R.drawable.font_10bld_large,					//15 - font_10bld_large
					R.drawable.font_10reg_large,					//16 - font_10reg_large
					R.drawable.font_12bld_large,					//17 - font_12bld_large
					R.drawable.font_12reg_large,					//18 - font_12reg_large
					R.drawable.font_xtra_large,			 			//19 - font_xtra_large
					R.drawable.font_game_display_large,				//20 - font_game_display_large
					R.drawable.font_arial_18_bold_large,			//21 - font_arial_18_bold_large
					R.drawable.font_sportsnight_24_white_24bit_stylized_large,
					R.drawable.font_sportsnight_20_white_24bit_stylized_large,
					R.drawable.font_sportsnight_40_24bit_transparent_large,
					R.drawable.font_arial_15_bold_24bit_white_shadow_large,
					R.drawable.font_arial_15_bold_24bit_grey_shadow_large,
			};
		break;
		}
		// 20 slots, one per font id.
		resources[RESOURCE_FONT] = new Object[20];
		switch (getScreenSize()) {
		case SCREEN_480X320: 
			// Image ids for fonts 0 to 19; FONT_GAME_NAME, id 19, for example uses image 24,
			// IMAGE_FONT_GAME_NAME. The list is the same at all three sizes because the image ids
			// already resolve to size-specific drawables.
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
								 17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			// One byte row per font id, passed to ConcreteFont unchanged. Row lengths match the
			// charset strings below: the first row has 94 entries for the 94 characters of its
			// charset, and the last has 26 for the capitals-only charset of font 19.
			fontWidths = new byte[][] { 
					new byte[] { 15, 13, 15, 14, 13, 12, 16, 13, 2, 9, 14, 10, 15, 13, 17, 13, 17, 14, 14, 14, 13, 14, 23, 14, 16, 14, 11, 11, 10, 11, 11, 7, 11, 10, 2, 5, 10, 2, 16, 10, 11, 11, 11, 6, 10, 7, 10, 11, 17, 11, 10, 10, 11, 6, 11, 11, 11, 11, 11, 11, 11, 11, 12, 2, 18, 13, 11, 19, 10, 14, 8, 6, 6, 14, 12, 2, 6, 6, 2, 6, 2, 11, 11, 11, 4, 7, 11, 7, 7, 4, 4, 2, 2, 2 },
					new byte[] { 13, 11, 13, 12, 11, 10, 13, 12, 2, 8, 12, 9, 14, 12, 14, 11, 14, 13, 12, 11, 12, 13, 18, 13, 13, 12, 9, 9, 9, 10, 10, 6, 10, 9, 2, 4, 9, 2, 14, 9, 10, 9, 9, 6, 9, 5, 9, 10, 14, 10, 10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 10, 10, 11, 3, 19, 12, 10, 17, 9, 13, 7, 6, 5, 12, 11, 2, 6, 6, 3, 6, 3, 11, 11, 10, 4, 6, 11, 6, 6, 5, 4, 3, 3, 3 },
					new byte[] { 13, 11, 13, 12, 11, 10, 13, 12, 2, 8, 12, 9, 14, 12, 14, 11, 14, 13, 12, 11, 12, 13, 18, 13, 13, 12, 9, 9, 9, 10, 10, 6, 10, 9, 2, 4, 9, 2, 14, 9, 10, 9, 9, 6, 9, 5, 9, 10, 14, 10, 10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 10, 10, 11, 3, 19, 12, 10, 17, 9, 13, 7, 6, 5, 12, 11, 2, 6, 6, 3, 6, 3, 11, 11, 10, 4, 6, 11, 6, 6, 5, 4, 3, 3, 3 },
					new byte[] { 6, 6, 6, 7, 5, 4, 7, 6, 2, 4, 6, 5, 7, 7, 7, 6, 7, 6, 5, 6, 6, 6, 9, 6, 6, 5, 5, 6, 4, 6, 5, 3, 5, 5, 2, 3, 5, 2, 8, 5, 6, 6, 6, 3, 4, 3, 5, 5, 7, 5, 5, 4, 5, 3, 5, 5, 6, 5, 6, 5, 5, 5, 6, 2, 7, 5, 5, 8, 5, 7, 4, 3, 3, 5, 5, 1, 3, 3, 2, 3, 2, 5, 5, 4, 2, 3, 5, 3, 3, 2, 2, 2, 2, 2 },
					new byte[] { 6, 6, 6, 7, 5, 4, 7, 6, 2, 4, 6, 5, 7, 7, 7, 6, 7, 6, 5, 6, 6, 6, 9, 6, 6, 5, 5, 6, 4, 6, 5, 3, 5, 5, 2, 3, 5, 2, 8, 5, 6, 6, 6, 3, 4, 3, 5, 5, 7, 5, 5, 4, 5, 3, 5, 5, 6, 5, 6, 5, 5, 5, 6, 2, 7, 5, 5, 8, 5, 7, 4, 3, 3, 5, 5, 1, 3, 3, 2, 3, 2, 5, 5, 4, 2, 3, 5, 3, 3, 2, 2, 2, 2, 2 },
					new byte[] { 6, 6, 6, 7, 5, 4, 7, 6, 2, 4, 6, 5, 7, 7, 7, 6, 7, 6, 5, 6, 6, 6, 9, 6, 6, 5, 5, 6, 4, 6, 5, 3, 5, 5, 2, 3, 5, 2, 8, 5, 6, 6, 6, 3, 4, 3, 5, 5, 7, 5, 5, 4, 5, 3, 5, 5, 6, 5, 6, 5, 5, 5, 6, 2, 7, 5, 5, 8, 5, 7, 4, 3, 3, 5, 5, 1, 3, 3, 2, 3, 2, 5, 5, 4, 2, 3, 5, 3, 3, 2, 2, 2, 2, 2 },
					new byte[] { 6, 4, 5, 5, 4, 4, 6, 5, 1, 3, 5, 4, 7, 5, 7, 4, 7, 4, 5, 5, 5, 6, 8, 5, 5, 5, 4, 4, 4, 5, 5, 4, 5, 5, 1, 2, 4, 1, 7, 4, 5, 4, 5, 2, 4, 3, 4, 5, 7, 4, 5, 4, 5, 3, 4, 5, 5, 4, 5, 4, 5, 5, 6, 1, 7, 4, 3, 8, 5, 6, 4, 2, 2, 5, 5, 1, 3, 3, 1, 3, 1, 5, 5, 4, 2, 2, 5, 3, 3, 2, 2, 1, 2, 1 },
					new byte[] { 6, 4, 5, 5, 4, 4, 6, 5, 1, 3, 5, 4, 7, 5, 7, 4, 7, 4, 5, 5, 5, 6, 8, 5, 5, 5, 4, 4, 4, 5, 5, 4, 5, 5, 1, 2, 4, 1, 7, 4, 5, 4, 5, 2, 4, 3, 4, 5, 7, 4, 5, 4, 5, 3, 4, 5, 5, 4, 5, 4, 5, 5, 6, 1, 7, 4, 3, 8, 5, 6, 4, 2, 2, 5, 5, 1, 3, 3, 1, 3, 1, 5, 5, 4, 2, 2, 5, 3, 3, 2, 2, 1, 2, 1 },
					new byte[] { 7, 7, 7, 7, 6, 5, 7, 7, 2, 6, 7, 6, 9, 7, 8, 7, 8, 8, 7, 6, 7, 9, 11, 7, 8, 6, 6, 6, 6, 6, 6, 4, 6, 6, 2, 2, 6, 2, 10, 6, 6, 6, 6, 4, 6, 3, 6, 7, 9, 6, 7, 5, 6, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 11, 6, 6, 8, 6, 8, 4, 3, 3, 7, 6, 2, 5, 4, 2, 5, 2, 6, 6, 6, 3, 3, 6, 3, 3, 3, 3, 2, 2, 2 },
					new byte[] { 7, 7, 7, 7, 6, 5, 7, 7, 2, 6, 7, 6, 9, 7, 8, 7, 8, 8, 7, 6, 7, 9, 11, 7, 8, 6, 6, 6, 6, 6, 6, 4, 6, 6, 2, 2, 6, 2, 10, 6, 6, 6, 6, 4, 6, 3, 6, 7, 9, 6, 7, 5, 6, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 11, 6, 6, 8, 6, 8, 4, 3, 3, 7, 6, 2, 5, 4, 2, 5, 2, 6, 6, 6, 3, 3, 6, 3, 3, 3, 3, 2, 2, 2 },
					new byte[] { 7, 7, 7, 7, 6, 5, 7, 7, 2, 6, 7, 6, 9, 7, 8, 7, 8, 8, 7, 6, 7, 9, 11, 7, 8, 6, 6, 6, 6, 6, 6, 4, 6, 6, 2, 2, 6, 2, 10, 6, 6, 6, 6, 4, 6, 3, 6, 7, 9, 6, 7, 5, 6, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 11, 6, 6, 8, 6, 8, 4, 3, 3, 7, 6, 2, 5, 4, 2, 5, 2, 6, 6, 6, 3, 3, 6, 3, 3, 3, 3, 2, 2, 2 },
					new byte[] { 7, 6, 6, 7, 6, 6, 7, 8, 3, 6, 7, 6, 9, 7, 7, 6, 7, 6, 6, 7, 7, 7, 9, 7, 7, 6, 6, 5, 4, 6, 4, 4, 5, 7, 3, 2, 6, 3, 9, 7, 5, 6, 6, 4, 4, 3, 7, 7, 8, 6, 6, 5, 5, 3, 5, 5, 5, 5, 5, 5, 5, 5, 4, 1, 8, 5, 5, 10, 3, 7, 5, 2, 2, 5, 5, 1, 3, 3, 1, 3, 1, 4, 4, 4, 2, 3, 5, 4, 3, 2, 2, 2, 2, 1 },
					new byte[] { 13, 11, 11, 11, 10, 9, 12, 11, 3, 9, 11, 9, 13, 11, 12, 10, 12, 12, 10, 11, 11, 13, 17, 10, 11, 10, 9, 9, 8, 9, 9, 7, 9, 9, 3, 4, 9, 3, 15, 9, 9, 9, 9, 6, 8, 6, 9, 9, 15, 9, 11, 7, 8, 6, 8, 8, 10, 8, 8, 8, 8, 8, 10, 3, 17, 11, 9, 15, 9, 12, 6, 4, 4, 10, 9, 2, 6, 6, 3, 7, 3, 9, 9, 9, 4, 5, 9, 5, 5, 5, 5, 1, 3, 3 },
					new byte[] { 13, 11, 11, 11, 10, 9, 12, 11, 3, 9, 11, 9, 13, 11, 12, 10, 12, 12, 10, 11, 11, 13, 17, 10, 11, 10, 9, 9, 8, 9, 9, 7, 9, 9, 3, 4, 9, 3, 15, 9, 9, 9, 9, 6, 8, 6, 9, 9, 15, 9, 11, 7, 8, 6, 8, 8, 10, 8, 8, 8, 8, 8, 10, 3, 17, 11, 9, 15, 9, 12, 6, 4, 4, 10, 10, 2, 6, 6, 3, 8, 3, 9, 9, 9, 4, 5, 9, 5, 5, 4, 4, 4, 3, 3 },
					new byte[] { 13, 11, 11, 11, 10, 9, 12, 11, 3, 9, 11, 9, 13, 11, 12, 10, 12, 12, 10, 11, 11, 13, 17, 10, 11, 10, 9, 9, 8, 9, 9, 7, 9, 9, 3, 4, 9, 3, 15, 9, 9, 9, 9, 6, 8, 6, 9, 9, 15, 9, 11, 7, 8, 6, 8, 8, 10, 8, 8, 8, 8, 8, 10, 3, 17, 11, 9, 15, 9, 12, 6, 4, 4, 10, 10, 2, 6, 6, 3, 8, 3, 9, 9, 9, 4, 5, 9, 5, 5, 4, 4, 4, 3, 3 },
					new byte[] { 17, 20, 19, 19, 18, 18, 19, 20, 10, 19, 20, 16, 22, 19, 18, 19, 18, 19, 20, 18, 19, 17, 25, 20, 17, 20, 17, 20, 19, 19, 18, 18, 19, 20, 10, 19, 20, 16, 22, 19, 18, 19, 18, 19, 20, 18, 19, 17, 25, 20, 17, 20, 19, 10, 19, 19, 19, 20, 19, 20, 18, 19, 15, 9, 23, 16, 14, 22, 13, 18, 11, 11, 11, 16, 15, 9, 12, 12, 9, 12, 8, 15, 15, 16, 8, 10, 15, 11, 13, 12, 12, 8, 7, 7 },
					new byte[] { 14, 17, 16, 16, 16, 16, 16, 17, 9, 16, 17, 14, 18, 16, 15, 16, 15, 16, 17, 15, 16, 15, 18, 17, 15, 16, 14, 17, 16, 16, 16, 16, 16, 17, 9, 16, 17, 14, 18, 16, 15, 16, 15, 16, 17, 15, 16, 15, 18, 17, 15, 16, 15, 9, 16, 16, 16, 17, 16, 16, 15, 16, 13, 8, 18, 13, 11, 18, 11, 15, 9, 10, 9, 13, 13, 8, 10, 10, 7, 10, 6, 12, 12, 14, 6, 7, 12, 6, 10, 10, 10, 7, 6, 6 },
					new byte[] { 12, 11, 11, 11, 10, 10, 12, 11, 4, 8, 12, 10, 12, 11, 12, 10, 12, 11, 10, 10, 11, 11, 15, 11, 11, 10, 9, 10, 9, 9, 9, 6, 9, 9, 4, 5, 9, 4, 13, 9, 10, 10, 9, 7, 9, 6, 9, 9, 12, 9, 9, 8, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 13, 9, 9, 14, 9, 12, 6, 5, 5, 9, 9, 4, 7, 6, 5, 8, 4, 9, 9, 9, 4, 6, 9, 5, 5, 6, 5, 4, 3, 3 },
					new byte[] { 12, 11, 11, 11, 10, 10, 12, 11, 4, 8, 12, 10, 12, 11, 12, 10, 12, 11, 10, 10, 11, 11, 15, 11, 11, 10, 9, 10, 9, 9, 9, 6, 9, 9, 4, 5, 9, 4, 13, 9, 10, 10, 9, 7, 9, 6, 9, 9, 12, 9, 9, 8, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 13, 9, 9, 14, 9, 12, 6, 5, 5, 9, 9, 4, 7, 6, 5, 8, 4, 9, 9, 9, 4, 6, 9, 5, 5, 6, 5, 5, 4, 4 },
					new byte[] { 27, 31, 30, 30, 29, 29, 30, 31, 15, 30, 31, 26, 36, 30, 29, 30, 29, 30, 31, 28, 30, 27, 40, 33, 28, 31 }
				};
			// Charsets for fonts 0 to 19. The first nineteen share one 94-character set of
			// letters, digits and punctuation; font 19 has only 'A' to 'Z'.
			fontCharsets =new String[] { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZ" 
								   };
			// Attribute rows for fonts 0 to 19, eight ints each. An entry 5 of -1 is the int
			// 0xFFFFFFFF, the same value as WHITE.
			fontAttributes = new int[][] { 
					new int[] { 24, 19, 1, 0, 4, -1, 1, 0 },
					new int[] { 20, 16, 1, 0, 4, -1, 1, 0 },
					new int[] { 20, 16, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 10, 7, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 10, 7, 1, 0, 2, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 10, 7, 1, 0, 2, 0xFFFFFFFF, 0, 0 },
					new int[] { 10, 7, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 10, 7, 1, 0, 2, 0xFFFFFFFF, 0, 0 },
					new int[] { 12, 7, 1, 0, 4, -1, 1, 0 },
					new int[] { 12, 7, 1, 0, 4, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 12, 7, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 10, 7, 1, 0, 2, -1, 8, 0xFF000099 },
					new int[] { 18, 15, 1, 0, 2, -1, 8, 0xFF000000 },
					new int[] { 18, 13, 1, 0, 4, -1, 1, 0 },
					new int[] { 18, 13, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 24, 19, -1, 0, 4, 0, 0, 0 },
					new int[] { 20, 16, -1, -2, 4, 0, 0, 0 },
					new int[] { 15, 12, 1, 0, 4, 0, 0, 0 },
					new int[] { 15, 12, 1, 0, 4, 0, 0, 0 },
					new int[] { 40, 32, 1, 0, 4, 0, 0, 0 }
				};
			break;
		case SCREEN_854X480:
			// 854x480 uses the same font-to-image list as 480x320.
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
					 				   17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			// Larger rows for the 854x480 font bitmaps. The first font's row, for example, starts
			// at 25 where the 480x320 row starts at 15.
			fontWidths = new byte[][] { 
					new byte[] { 25, 20, 24, 22, 19, 18, 25, 20, 4, 14, 22, 16, 26, 20, 26, 20, 26, 22, 21, 21, 20, 25, 34, 24, 24, 21, 18, 17, 17, 17, 18, 11, 17, 16, 4, 8, 16, 4, 26, 16, 18, 17, 17, 11, 16, 9, 16, 18, 26, 18, 18, 17, 18, 10, 17, 18, 19, 18, 18, 18, 18, 18, 19, 4, 33, 21, 18, 28, 15, 23, 13, 9, 9, 22, 17, 3, 11, 11, 4, 9, 4, 17, 17, 18, 7, 10, 17, 12, 12, 7, 7, 4, 4, 4 },
					new byte[] { 21, 16, 19, 18, 16, 15, 19, 17, 3, 12, 18, 14, 20, 17, 21, 16, 21, 18, 17, 17, 17, 21, 30, 21, 20, 17, 15, 14, 15, 14, 16, 9, 14, 14, 4, 7, 14, 4, 22, 14, 14, 14, 15, 9, 14, 8, 14, 14, 22, 16, 14, 14, 15, 9, 15, 15, 16, 15, 15, 15, 15, 15, 16, 3, 28, 17, 15, 24, 13, 19, 11, 8, 8, 18, 15, 3, 9, 9, 3, 7, 3, 15, 15, 15, 7, 8, 15, 10, 9, 6, 6, 3, 3, 3 },
					new byte[] { 21, 16, 19, 18, 16, 15, 19, 17, 3, 12, 18, 14, 20, 17, 21, 16, 21, 18, 17, 17, 17, 21, 30, 21, 20, 17, 15, 14, 15, 14, 16, 9, 14, 14, 4, 7, 14, 4, 22, 14, 14, 14, 15, 9, 14, 8, 14, 14, 22, 16, 14, 14, 15, 9, 15, 15, 16, 15, 15, 15, 15, 15, 16, 3, 28, 17, 15, 24, 13, 19, 11, 8, 8, 18, 15, 3, 9, 9, 3, 7, 3, 15, 15, 15, 7, 8, 15, 10, 9, 6, 6, 3, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 11, 9, 10, 10, 9, 9, 11, 10, 3, 6, 10, 8, 11, 10, 11, 9, 11, 10, 9, 9, 10, 11, 15, 11, 11, 10, 8, 8, 7, 7, 8, 5, 7, 7, 2, 3, 7, 2, 12, 7, 8, 8, 7, 5, 7, 5, 7, 8, 12, 8, 8, 8, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 12, 8, 8, 12, 6, 9, 5, 4, 4, 9, 8, 3, 5, 5, 2, 4, 2, 8, 8, 8, 3, 5, 8, 4, 4, 4, 3, 3, 3, 3 },
					new byte[] { 11, 9, 10, 10, 9, 9, 11, 10, 3, 6, 10, 8, 11, 10, 11, 9, 11, 10, 9, 9, 10, 11, 15, 11, 11, 10, 8, 8, 7, 7, 8, 5, 7, 7, 2, 3, 7, 2, 12, 7, 8, 8, 7, 5, 7, 5, 7, 8, 12, 8, 8, 8, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 12, 8, 8, 12, 6, 9, 5, 4, 4, 9, 8, 3, 5, 5, 2, 4, 2, 8, 8, 8, 3, 5, 8, 4, 4, 4, 3, 3, 3, 3 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 12, 11, 10, 13, 13, 12, 10, 10, 13, 10, 14, 14, 12, 13, 11, 13, 14, 13, 11, 10, 12, 13, 18, 16, 13, 11, 12, 8, 10, 10, 10, 10, 9, 6, 10, 10, 10, 4, 5, 9, 10, 14, 14, 10, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 15, 11, 10, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 10, 8, 14, 16, 10, 9, 15, 15, 9, 13, 7, 5, 5, 5, 10, 9, 3, 6, 6, 6 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 26, 30, 29, 29, 28, 28, 30, 30, 14, 29, 30, 25, 34, 29, 28, 29, 29, 29, 30, 27, 29, 27, 36, 32, 28, 30, 26, 30, 29, 29, 28, 28, 29, 30, 14, 29, 30, 25, 34, 29, 28, 29, 28, 29, 30, 27, 29, 27, 37, 32, 28, 30, 28, 14, 29, 29, 28, 30, 29, 30, 28, 29, 22, 13, 34, 23, 21, 33, 20, 28, 16, 17, 16, 24, 22, 13, 18, 17, 11, 17, 9, 22, 22, 25, 11, 13, 21, 15, 18, 18, 18, 12, 10, 9 },
					new byte[] { 21, 24, 24, 23, 22, 22, 24, 24, 11, 24, 24, 20, 27, 23, 23, 23, 23, 23, 24, 22, 24, 22, 30, 26, 23, 24, 21, 24, 24, 23, 22, 22, 24, 24, 11, 24, 24, 20, 27, 23, 23, 23, 23, 23, 24, 22, 24, 22, 30, 26, 23, 24, 23, 11, 23, 23, 23, 24, 24, 24, 23, 23, 18, 10, 29, 17, 16, 25, 16, 22, 12, 13, 12, 19, 17, 10, 14, 13, 9, 14, 8, 17, 17, 19, 9, 11, 17, 8, 13, 13, 13, 9, 8, 8 },
					new byte[] { 19, 16, 17, 16, 15, 13, 18, 15, 5, 12, 17, 14, 18, 15, 19, 15, 19, 17, 15, 15, 15, 18, 25, 18, 18, 16, 13, 14, 13, 14, 13, 10, 14, 13, 5, 8, 13, 5, 19, 13, 15, 14, 14, 9, 14, 9, 13, 14, 21, 14, 13, 12, 13, 9, 13, 13, 14, 13, 13, 13, 13, 13, 14, 5, 23, 15, 13, 20, 14, 18, 10, 8, 8, 15, 14, 4, 9, 9, 5, 10, 5, 14, 14, 14, 7, 9, 14, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 19, 16, 17, 16, 15, 13, 18, 15, 5, 12, 17, 14, 18, 15, 19, 15, 19, 17, 15, 15, 15, 18, 25, 18, 18, 16, 13, 14, 13, 14, 13, 10, 14, 13, 5, 8, 13, 5, 19, 13, 15, 14, 14, 9, 14, 9, 13, 14, 21, 14, 13, 12, 13, 9, 13, 13, 14, 13, 13, 13, 13, 13, 14, 5, 23, 15, 13, 20, 14, 18, 10, 8, 8, 15, 14, 4, 9, 9, 5, 10, 5, 14, 14, 14, 7, 9, 14, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 43, 48, 48, 48, 46, 45, 47, 48, 25, 47, 49, 40, 56, 47, 46, 48, 45, 47, 49, 43, 48, 43, 60, 52, 46, 48 }
				};
			// The same 20 charsets as 480x320; only the widths and attributes change with the
			// size.
			fontCharsets =new String[] { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZ" 
								   };
			// Compared with 480x320, entries 0 and 1 of each row grow; font 0, for example, goes
			// from 24, 19 to 36, 28. Font 19 also changes entry 4 from 4 to 10.
			fontAttributes = new int[][] { 
					new int[] { 36, 28, 1, 0, 4, -1, 1, 0 },
					new int[] { 30, 23, 1, 0, 4, -1, 1, 0 },
					new int[] { 30, 23, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 15, 12, 1, 0, 2, -1, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, -1, 0, 0 },
					new int[] { 18, 14, 1, 0, 4, -1, 1, 0 },
					new int[] { 18, 14, 1, 0, 4, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 18, 14, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 15, 12, 1, 0, 2, -1, 8, 0xFF000099 },
					new int[] { 28, 22, 1, 0, 2, -1, 8, 0xFF000000 },
					new int[] { 28, 22, 1, 0, 4, -1, 1, 0 },
					new int[] { 28, 22, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 38, 28, -1, 0, 4, 0, 0, 0 },
					new int[] { 30, 23, -1, -2, 4, 0, 0, 0 },
					new int[] { 24, 19, 1, 0, 4, 0, 0, 0 },
					new int[] { 24, 19, 1, 0, 4, 0, 0, 0 },
					new int[] { 60, 48, 1, 0, 10, 0, 0, 0 }
				};
			break;
		case SCREEN_800X480:
			// The 800x480 font tables hold the same values as the 854x480 ones, since both sizes
			// use the same font drawables for ids 13 to 26.
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
					 				   17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			fontWidths = new byte[][] { 
					new byte[] { 25, 20, 24, 22, 19, 18, 25, 20, 4, 14, 22, 16, 26, 20, 26, 20, 26, 22, 21, 21, 20, 25, 34, 24, 24, 21, 18, 17, 17, 17, 18, 11, 17, 16, 4, 8, 16, 4, 26, 16, 18, 17, 17, 11, 16, 9, 16, 18, 26, 18, 18, 17, 18, 10, 17, 18, 19, 18, 18, 18, 18, 18, 19, 4, 33, 21, 18, 28, 15, 23, 13, 9, 9, 22, 17, 3, 11, 11, 4, 9, 4, 17, 17, 18, 7, 10, 17, 12, 12, 7, 7, 4, 4, 4 },
					new byte[] { 21, 16, 19, 18, 16, 15, 19, 17, 3, 12, 18, 14, 20, 17, 21, 16, 21, 18, 17, 17, 17, 21, 30, 21, 20, 17, 15, 14, 15, 14, 16, 9, 14, 14, 4, 7, 14, 4, 22, 14, 14, 14, 15, 9, 14, 8, 14, 14, 22, 16, 14, 14, 15, 9, 15, 15, 16, 15, 15, 15, 15, 15, 16, 3, 28, 17, 15, 24, 13, 19, 11, 8, 8, 18, 15, 3, 9, 9, 3, 7, 3, 15, 15, 15, 7, 8, 15, 10, 9, 6, 6, 3, 3, 3 },
					new byte[] { 21, 16, 19, 18, 16, 15, 19, 17, 3, 12, 18, 14, 20, 17, 21, 16, 21, 18, 17, 17, 17, 21, 30, 21, 20, 17, 15, 14, 15, 14, 16, 9, 14, 14, 4, 7, 14, 4, 22, 14, 14, 14, 15, 9, 14, 8, 14, 14, 22, 16, 14, 14, 15, 9, 15, 15, 16, 15, 15, 15, 15, 15, 16, 3, 28, 17, 15, 24, 13, 19, 11, 8, 8, 18, 15, 3, 9, 9, 3, 7, 3, 15, 15, 15, 7, 8, 15, 10, 9, 6, 6, 3, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 12, 10, 10, 10, 9, 9, 11, 10, 3, 7, 11, 9, 11, 10, 11, 9, 11, 10, 9, 9, 10, 10, 14, 10, 10, 9, 8, 9, 8, 8, 8, 5, 8, 8, 3, 4, 8, 3, 12, 8, 9, 9, 8, 6, 8, 5, 8, 8, 11, 8, 8, 7, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 12, 8, 8, 13, 8, 11, 5, 4, 4, 8, 8, 3, 6, 5, 4, 7, 3, 8, 8, 8, 3, 5, 8, 4, 4, 5, 4, 4, 3, 3 },
					new byte[] { 11, 9, 10, 10, 9, 9, 11, 10, 3, 6, 10, 8, 11, 10, 11, 9, 11, 10, 9, 9, 10, 11, 15, 11, 11, 10, 8, 8, 7, 7, 8, 5, 7, 7, 2, 3, 7, 2, 12, 7, 8, 8, 7, 5, 7, 5, 7, 8, 12, 8, 8, 8, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 12, 8, 8, 12, 6, 9, 5, 4, 4, 9, 8, 3, 5, 5, 2, 4, 2, 8, 8, 8, 3, 5, 8, 4, 4, 4, 3, 3, 3, 3 },
					new byte[] { 11, 9, 10, 10, 9, 9, 11, 10, 3, 6, 10, 8, 11, 10, 11, 9, 11, 10, 9, 9, 10, 11, 15, 11, 11, 10, 8, 8, 7, 7, 8, 5, 7, 7, 2, 3, 7, 2, 12, 7, 8, 8, 7, 5, 7, 5, 7, 8, 12, 8, 8, 8, 8, 6, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 12, 8, 8, 12, 6, 9, 5, 4, 4, 9, 8, 3, 5, 5, 2, 4, 2, 8, 8, 8, 3, 5, 8, 4, 4, 4, 3, 3, 3, 3 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 11, 10, 13, 12, 4, 10, 13, 10, 14, 12, 13, 11, 14, 13, 11, 10, 12, 13, 18, 13, 13, 12, 9, 10, 9, 10, 9, 6, 10, 10, 4, 5, 10, 4, 14, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 11, 10, 9, 9, 7, 9, 9, 9, 9, 9, 9, 9, 9, 10, 3, 16, 10, 9, 15, 9, 13, 7, 5, 5, 10, 9, 3, 6, 6, 3, 8, 4, 9, 9, 10, 4, 6, 10, 5, 5, 6, 5, 3, 4, 4 },
					new byte[] { 13, 12, 12, 12, 12, 11, 10, 13, 13, 12, 10, 10, 13, 10, 14, 14, 12, 13, 11, 13, 14, 13, 11, 10, 12, 13, 18, 16, 13, 11, 12, 8, 10, 10, 10, 10, 9, 6, 10, 10, 10, 4, 5, 9, 10, 14, 14, 10, 10, 10, 10, 10, 7, 9, 7, 10, 10, 15, 15, 11, 10, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 10, 8, 14, 16, 10, 9, 15, 15, 9, 13, 7, 5, 5, 5, 10, 9, 3, 6, 6, 6 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 20, 19, 19, 18, 16, 14, 20, 17, 5, 14, 19, 15, 21, 17, 20, 16, 21, 19, 17, 17, 17, 20, 27, 19, 19, 17, 14, 15, 14, 15, 15, 10, 15, 14, 5, 8, 14, 5, 22, 14, 16, 15, 15, 10, 14, 9, 15, 15, 23, 15, 15, 13, 14, 10, 14, 14, 15, 14, 14, 14, 14, 14, 15, 5, 26, 15, 14, 23, 13, 20, 10, 8, 7, 17, 15, 4, 10, 10, 5, 11, 5, 15, 15, 16, 7, 8, 15, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 26, 30, 29, 29, 28, 28, 30, 30, 14, 29, 30, 25, 34, 29, 28, 29, 29, 29, 30, 27, 29, 27, 36, 32, 28, 30, 26, 30, 29, 29, 28, 28, 29, 30, 14, 29, 30, 25, 34, 29, 28, 29, 28, 29, 30, 27, 29, 27, 37, 32, 28, 30, 28, 14, 29, 29, 28, 30, 29, 30, 28, 29, 22, 13, 34, 23, 21, 33, 20, 28, 16, 17, 16, 24, 22, 13, 18, 17, 11, 17, 9, 22, 22, 25, 11, 13, 21, 15, 18, 18, 18, 12, 10, 9 },
					new byte[] { 21, 24, 24, 23, 22, 22, 24, 24, 11, 24, 24, 20, 27, 23, 23, 23, 23, 23, 24, 22, 24, 22, 30, 26, 23, 24, 21, 24, 24, 23, 22, 22, 24, 24, 11, 24, 24, 20, 27, 23, 23, 23, 23, 23, 24, 22, 24, 22, 30, 26, 23, 24, 23, 11, 23, 23, 23, 24, 24, 24, 23, 23, 18, 10, 29, 17, 16, 25, 16, 22, 12, 13, 12, 19, 17, 10, 14, 13, 9, 14, 8, 17, 17, 19, 9, 11, 17, 8, 13, 13, 13, 9, 8, 8 },
					new byte[] { 19, 16, 17, 16, 15, 13, 18, 15, 5, 12, 17, 14, 18, 15, 19, 15, 19, 17, 15, 15, 15, 18, 25, 18, 18, 16, 13, 14, 13, 14, 13, 10, 14, 13, 5, 8, 13, 5, 19, 13, 15, 14, 14, 9, 14, 9, 13, 14, 21, 14, 13, 12, 13, 9, 13, 13, 14, 13, 13, 13, 13, 13, 14, 5, 23, 15, 13, 20, 14, 18, 10, 8, 8, 15, 14, 4, 9, 9, 5, 10, 5, 14, 14, 14, 7, 9, 14, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 19, 16, 17, 16, 15, 13, 18, 15, 5, 12, 17, 14, 18, 15, 19, 15, 19, 17, 15, 15, 15, 18, 25, 18, 18, 16, 13, 14, 13, 14, 13, 10, 14, 13, 5, 8, 13, 5, 19, 13, 15, 14, 14, 9, 14, 9, 13, 14, 21, 14, 13, 12, 13, 9, 13, 13, 14, 13, 13, 13, 13, 13, 14, 5, 23, 15, 13, 20, 14, 18, 10, 8, 8, 15, 14, 4, 9, 9, 5, 10, 5, 14, 14, 14, 7, 9, 14, 9, 9, 8, 8, 5, 5, 5 },
					new byte[] { 43, 48, 48, 48, 46, 45, 47, 48, 25, 47, 49, 40, 56, 47, 46, 48, 45, 47, 49, 43, 48, 43, 60, 52, 46, 48 }
				};
			fontCharsets =new String[] { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.", 
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#$%^&*()_+|{}:\"'<>?`-=\\/[];,.",
									  "ABCDEFGHIJKLMNOPQRSTUVWXYZ" 
								   };
			fontAttributes = new int[][] { 
					new int[] { 36, 28, 1, 0, 4, -1, 1, 0 },
					new int[] { 30, 23, 1, 0, 4, -1, 1, 0 },
					new int[] { 30, 23, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 15, 12, 1, 0, 2, -1, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, 0xFF000000, 0, 0 },
					new int[] { 15, 12, 1, 0, 2, -1, 0, 0 },
					new int[] { 18, 14, 1, 0, 4, -1, 1, 0 },
					new int[] { 18, 14, 1, 0, 4, 0xFFFFFF10, 8, 0xFF000000 },
					new int[] { 18, 14, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 15, 12, 1, 0, 2, -1, 8, 0xFF000099 },
					new int[] { 28, 22, 1, 0, 2, -1, 8, 0xFF000000 },
					new int[] { 28, 22, 1, 0, 4, -1, 1, 0 },
					new int[] { 28, 22, 1, 0, 4, 0xFF000000, 1, 0 },
					new int[] { 38, 28, -1, 0, 4, 0, 0, 0 },
					new int[] { 30, 23, -1, -2, 4, 0, 0, 0 },
					new int[] { 24, 19, 1, 0, 4, 0, 0, 0 },
					new int[] { 24, 19, 1, 0, 4, 0, 0, 0 },
					new int[] { 60, 48, 1, 0, 10, 0, 0, 0 }
				};
			break;
		}
		// Third switch: the static layout settings shared by several screens.
		switch (getScreenSize()) {
		case SCREEN_480X320:
			// x 240 is half of the 480-pixel width. The other two sizes use 427 and 400 in the
			// same way.
			gMenuTitleText=new int[] { 240, 45, 17, 16, 20 };
			// The game-screen title settings are the same at all three sizes.
			gGameScreenTitleText=new int[] { 6, 6, 20, 16, 20 };
			gYouWinPosition=new int[] { 150, 50, 20, 17 };
			gYouLoseText=new int[] {240, 68, 17, 12, 17};
			gGameOverBoxWidth = 200;
			gGameOverBoxHeightOffset = 3;
			gGameOverBoxYOffset=-18;
			// Button position and text settings for the 480x320 game-over screen.
			gGameOverButtonPos=new int[] {161,100, 20, 17};
			gGameOverButtonText=new int[]{78,17,3,12,3};
			gGameOverButtonTextLineSpacing=0;
			gGameOverButtonXSpacing=0;
			gGameOverButtonYSpacing=40;
			// The splash timings and the first-splash line settings are the same at all three
			// sizes.
			concreteSplashMillis=2000;
			concreteSplashLine1Position=new int[] { 131,76, 20, 20 };
			concreteSplashLine1ImageRect=new int[] { 0,121, 15, 44, 0 };
			gameSplashMaxProgress=10;
			gameSplashMillis=5000;
			// The progress position and the first entry of its image rect share x 112 here; the
			// larger cases use 266 and 239.
			gameSplashProgressPosition=new int[] { 112,262, 20, 20 };
			gameSplashProgressImageRect=new int[]	{112,321, 260, 25, 1 };
			break;
		case SCREEN_854X480:
			// 854x480: 427, the x used for the centred title and lose text, is half of 854.
			gMenuTitleText=new int[] { 427, 71, 17, 16, 20 };
			gGameScreenTitleText=new int[] { 6, 6, 20, 16, 20 };
			gYouWinPosition=new int[] { 337, 90, 20, 17 };
			gYouLoseText=new int[] {427,90, 17, 12, 17};
			gGameOverBoxWidth = 300;
			gGameOverBoxHeightOffset = 3;
			gGameOverBoxYOffset = -18;
			gGameOverButtonPos=new int[] {301,155, 20, 17};
			gGameOverButtonText=new int[]{125,28, 3, 12, 3};
			gGameOverButtonTextLineSpacing=0;
			gGameOverButtonXSpacing=0;
			gGameOverButtonYSpacing=70;
			concreteSplashMillis=2000;
			concreteSplashLine1Position=new int[] { 131,76, 20, 20 };
			concreteSplashLine1ImageRect=new int[] { 0,121, 15, 44, 0 };
			gameSplashMaxProgress=10;
			gameSplashMillis=5000;
			gameSplashProgressPosition=new int[] { 266,421, 20, 20 };
			gameSplashProgressImageRect=new int[]	{266,481, 318, 25, 1 };
			break;
		// 800x480 repeats the 854x480 values except for x coordinates, which move left by 27
		// pixels, half of the 54-pixel width difference. 427 becomes 400, 337 becomes 310, 301
		// becomes 274 and 266 becomes 239.
		case SCREEN_800X480:
			gMenuTitleText=new int[] { 400, 71, 17, 16, 20 };
			gGameScreenTitleText=new int[] { 6, 6, 20, 16, 20 };
			gYouWinPosition=new int[] { 310, 90, 20, 17 };
			gYouLoseText=new int[] {400,90, 17, 12, 17};
			gGameOverBoxWidth = 300;
			gGameOverBoxHeightOffset = 3;
			gGameOverBoxYOffset = -18;
			gGameOverButtonPos=new int[] {274,155, 20, 17};
			gGameOverButtonText=new int[]{125,28, 3, 12, 3};
			gGameOverButtonTextLineSpacing=0;
			gGameOverButtonXSpacing=0;
			gGameOverButtonYSpacing=70;
			concreteSplashMillis=2000;
			concreteSplashLine1Position=new int[] { 131,76, 20, 20 };
			concreteSplashLine1ImageRect=new int[] { 0,121, 15, 44, 0 };
			gameSplashMaxProgress=10;
			gameSplashMillis=5000;
			gameSplashProgressPosition=new int[] { 239,421, 20, 20 };
			gameSplashProgressImageRect=new int[]	{239,481, 318, 25, 1 };
			break;
		}
	}

    
    /**
     * Resets two statics between runs. The resources cache and the layout tables keep their values
     * until a constructor replaces them.
     */
    public static void initStatics()
    {
        imageResourceIndices = null;
        runningInstance = null;
    }
    
    /**
     * Creates the MediaPlayers for sound ids 1 to 6 ahead of time and advances the application's
     * progress after each one, six steps in all. Id 0 is not preloaded here, so SOUND_NEW_GAME is
     * created the first time doPlaySound or getSound asks for it.
     */
    public void loadSounds()
    {
        for (byte s = 1; s < soundResourceIndices.length; ++s)
        {
            loadSound(s);
            application.incrementProgress();
        }
    }
    
    /**
     * Starts at most one animation thread. The null check and the assignment both happen under
     * canvasToken, so two callers cannot both start a thread.
     */
    public void startAnimation()
    {
        synchronized(canvasToken)
        {
            if (animationThread == null)
            {
                // Set before the thread starts, so runningInstance already names this canvas when
                // the first tick can be queued.
                runningInstance = this;
                
                // The thread runs this object's run method. It sleeps 200 ms and then enters the
                // tick loop, because it is the animationThread.
                animationThread = new Thread(this);
                animationThread.start();
            }
        }
    }
    
    /**
     * Stops the tick loop without joining the thread. Clearing animationThread makes the loop exit
     * at its next check, and Updaters that run afterwards skip the screen update because they find
     * the field null.
     */
    public void stopAnimation()
    {
        synchronized(canvasToken)
        {
            if (animationThread != null)
            {
                animationThread = null;
                runningInstance = null;

                // Wakes the loop from canvasToken.wait, so it sees the null field at once instead
                // of after the full wait.
                canvasToken.notify();
            }
        }
    }
    
    /**
     * Forwards one event to a screen and returns the screen's boolean result. A null screen gives
     * false. So does any Throwable the screen throws, after its stack trace is printed; the
     * calling thread therefore keeps running when a screen fails.
     */
    public boolean runUpdate(ConcreteScreen s, byte id, int x, int y, int x2, int y2)
    {
        if (s != null)
        {
            try
            {
                return s.update(id, x, y, x2, y2);
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
            return false;
        }
        return false;
    }
    
    /**
     * Shortcut that passes 0 for the second coordinate pair.
     */
    public boolean runUpdate(ConcreteScreen s, byte id, int x, int y)
    {
        return runUpdate(s, id, x, y, 0, 0);
    }
    
    /**
     * Posts the event to the UI thread instead of running it here, so screens receive it there
     * with 0 for the second pair. The animation thread uses this for EVT_TICK, with the elapsed
     * milliseconds as x.
     */
    @Override
    public void queueUpdate(byte id, int x, int y) {
        application.runOnUiThread(new Updater(id, x, y, 0, 0));
    }

    /**
     * Returns the bitmap for an image id, decoding it on first use and caching it in resources. If
     * decoding yields null, nothing is cached and the next call tries again. An id outside 0 to 26
     * throws ArrayIndexOutOfBoundsException.
     */
    public Bitmap getImage(int imageId)
    {       
        if (resources[RESOURCE_IMAGE][imageId] == null)
        {
            // imageResourceIndices is chosen by screen size, so the same id decodes a different
            // drawable at each size.
            resources[RESOURCE_IMAGE][imageId] = BitmapFactory.decodeResource(application.getResources(), imageResourceIndices[imageId], bitmapOptions);
        }
        
        return (Bitmap)resources[RESOURCE_IMAGE][imageId];
    }
    
    /**
     * Returns the cached font for a font id, building a ConcreteFont from the four font tables on
     * first use. The result is typed Object. drawString and the measuring helpers check it for
     * ConcreteFont and fall back to x or 0 when it is something else.
     */
    public Object getFont(byte fontId)
    {
        if (resources[RESOURCE_FONT][fontId] == null)
        {
            // A row of three entries or fewer leaves the slot null, and the method then returns
            // null.
            if (fontAttributes[fontId].length > 3)
            {
                ConcreteFont f = new ConcreteFont(fontImageIds[fontId], fontWidths[fontId], fontAttributes[fontId][0],
                        fontAttributes[fontId][1], fontAttributes[fontId][2], fontAttributes[fontId][3],
                        fontAttributes[fontId][4], fontCharsets[fontId]);
                
                // Colour, style and second colour come from entries 5, 6 and 7 and are applied
                // after construction.
                f.setColor(fontAttributes[fontId][5]);
                f.setStyle(fontAttributes[fontId][6]);
                f.setColor2(fontAttributes[fontId][7]);
                
                resources[RESOURCE_FONT][fontId] = f;
            }
        }
        
        return resources[RESOURCE_FONT][fontId];
    }
    
    /**
     * Drops one cached entry, so the next getImage, getFont or sound request loads it again. type
     * is a RESOURCE_* value and resourceId an id of that kind.
     */
    public void clearResource(byte type, byte resourceId)
    {
        resources[type][resourceId] = null;
    }
    
    /**
     * Draws s at (x, y), with ConcreteFont applying the anchor, and returns what that font's
     * drawString returns. When getFont does not yield a ConcreteFont, nothing is drawn and x comes
     * back unchanged.
     */
    public int drawString(Canvas c, String s, int x, int y, int anchor, byte font)
    {
        Object o = getFont(font);
        
        if (o instanceof ConcreteFont)
        {
            return ((ConcreteFont)o).drawString(c, s, x, y, anchor);
        }
        
        return x;
    }
    
    /**
     * Reads a settings array in the order x, y, anchor, font and ignores entries after index 3. A
     * five-entry array such as gMenuTitleText works as well.
     */
    public int drawString(Canvas c, String s, int[] txtparams) {
        return drawString(c, s, txtparams[0], txtparams[1], txtparams[2], (byte)txtparams[3]);
    }
    
    /**
     * Takes the rectangle from the first four entries of bounds as x, y, width and height.
     */
    public int drawStringInRect(Canvas c, String s, int x, int y, int[] bounds, int anchor, byte font) {
        return drawStringInRect(c, s, x, y, bounds[0], bounds[1], bounds[2], bounds[3], anchor, font);
    }
    
    /**
     * Moves (x, y) relative to the rectangle, then draws with the same anchor, so the font still
     * aligns the string around the computed point.
     */
    public int drawStringInRect(Canvas c, String s, int x, int y, int rectx, int recty, int rectwidth,
            int rectheight, int anchor, byte font)
    {
        // LEFT offsets x from the rect's left edge, RIGHT measures x inward from the right edge,
        // and HCENTER centres and ignores x. For example, a rect at 10 with width 100 and anchor
        // RIGHT turns x 5 into 105.
        if (checkAnchor(anchor, LEFT))
            x += rectx;
        else if (checkAnchor(anchor, RIGHT))
            x = rectx + rectwidth - x;
        else if (checkAnchor(anchor, HCENTER))
            x = rectx + rectwidth / 2;

        // The vertical counterpart: TOP adds recty, BOTTOM measures y up from the bottom edge, and
        // VCENTER ignores y. For a rect at y 50 with height 40, BOTTOM turns y 5 into 85 and
        // VCENTER gives 70. BASELINE on its own leaves y as given.
        if (checkAnchor(anchor, TOP))
            y += recty;
        else if (checkAnchor(anchor, BOTTOM))
            y = recty + rectheight - y;
        else if (checkAnchor(anchor, VCENTER))
            y = recty + rectheight / 2;

        return drawString(c, s, x, y, anchor, font);
    }

    /**
     * Draws text already split into lines, with the line ends in stringBreaks as formatString
     * produces them, inside a box at (xpos, ypos). Each line is drawn with a TOP anchor, one
     * lineHeight below the previous one, and only lines that reach the canvas clip are drawn.
     */
    public void drawStringInRect(Canvas c, String string, int xpos, int ypos, int width, int height, byte font, int align,
            Vector<Integer> stringBreaks, int spacing)
    {
        int length = string.length();
        
        Object o = getFont(font);
        
        // The line pitch is the font height plus spacing, the same sum formatString adds for each
        // line.
        int lineHeight = fontHeight(o) + spacing;
        
        // Without breaks, the whole string is one line.
        int stringnum = (stringBreaks == null) ? 1 : stringBreaks.size();
        // The block height counts a full pitch between lines but only the ascent for the last
        // line. For 3 lines with height 20, spacing 2 and ascent 16 this is 2 * 22 + 16 = 60.
        int heightOfText = (stringnum - 1) * lineHeight + fontAscent(o);
        
        int startpos = 0;
        int endpos = 0;
        int drawPosY = ypos;
        
        // TOP draws from ypos, BOTTOM pushes the block to the bottom of the box, and BASELINE
        // centres it but never above ypos.
        if (checkAnchor(align, TOP))
        {
            startpos = 0;
            endpos = stringnum;
        }
        else if (checkAnchor(align, BOTTOM))
        {
            endpos = stringnum;
            startpos = endpos - stringnum;
            // With the 60-pixel block above in a 100-pixel box at ypos 10, BOTTOM starts drawing
            // at 10 + 40 = 50.
            drawPosY += height - heightOfText;
        }
        else if (checkAnchor(align, BASELINE))
        {
            int middle = stringnum / 2;
            startpos = middle - stringnum / 2;
            endpos = startpos + stringnum;
            // The same block is centred at 10 + 20 = 30. A block taller than the box would start
            // above ypos, which the check below pulls back down to ypos.
            drawPosY += (height - heightOfText) / 2;
            
            if (drawPosY < ypos)
            {
                drawPosY = ypos;
            }
        }
        
        // Horizontal alignment sets the x each line is anchored at and adds the matching flag to
        // the TOP anchor. RIGHT anchors at the box's right edge and HCENTER at its middle.
        int drawPosX = xpos;
        int anchor = TOP;
        
        if (checkAnchor(align, LEFT))
        {
            anchor |= LEFT;
        }
        else if (checkAnchor(align, RIGHT))
        {
            drawPosX += width;
            anchor |= RIGHT;
        }
        else if (checkAnchor(align, HCENTER))
        {
            drawPosX += width / 2;
            anchor |= HCENTER;
        }
        
        // The canvas clip bounds, read so that lines outside the area being redrawn can be
        // skipped.
        int clipRight = c.getClipBounds().right;
        int clipBottom = c.getClipBounds().bottom;
        // Right end of the span used in the horizontal clip test.
        int rightBoundary = drawPosX + width;
        int start = 0;
        
        if (startpos > 0)
        {
            start = stringBreaks == null ? length : stringBreaks.elementAt(startpos - 1);
        }
        
        int i = startpos;
        
        // Walks the lines; start is the first character of the current line, and step is its end
        // taken from stringBreaks.
        while (i < endpos)
        {
            int step = stringBreaks == null ? length : stringBreaks.elementAt(i);
            
            int lineBottom = drawPosY + lineHeight;
            // non-positive products mean the line overlaps the clip area on that axis
            int verticalTest = (drawPosY - clipBottom) * (lineBottom - c.getClipBounds().top);
            int horizontalTest = (drawPosX - clipRight) * (rightBoundary - c.getClipBounds().left);
            
            if (verticalTest <= 0 && horizontalTest <= 0)
            {
                // prev is the index of the line's last character.
                int prev = step - 1;
                
                // A line ending in a space or a newline is drawn without that character, so
                // wrapped text does not show its break character.
                if (string.charAt(prev) != ' ' && string.charAt(prev) != '\n')
                {
                    drawString(c, string.substring(start, step), drawPosX, drawPosY, anchor, font);
                }
                else
                {
                    drawString(c, string.substring(start, prev), drawPosX, drawPosY, anchor, font);
                }
            }
            
            // Advances even for skipped lines, so the next line starts where this one ended and
            // sits one pitch lower.
            start = step;

            i++;
            drawPosY += lineHeight;
        }
    }
    
    /**
     * Height of the given font id, or 0 when getFont does not yield a ConcreteFont.
     */
    public final int getFontHeight(byte font)
    {
        Object o = getFont(font);
        
        return fontHeight(o);
    }
    
    /**
     * Ascent of the given font id, taken from ConcreteFont.getBaselinePosition; 0 for a missing
     * font.
     */
    public final int getFontAscent(byte font)
    {
        Object o = getFont(font);
        
        return fontAscent(o);
    }

    /**
     * Returns text unchanged when it fits inside width. Otherwise it returns the longest prefix
     * that leaves room for the dots, minus one more character, followed by the dots. A null text
     * gives an empty string.
     */
    public String getDisplayString(String text, int width, byte font)
    {
        if (text == null)
        {
            return "";
        }
        
        Object o = getFont(font);
        
        // Text counts as fitting only when it is strictly narrower than width. With no
        // ConcreteFont every width is 0, so any positive width keeps the text whole.
        if (stringWidth(text, o) < width)
        {
            return text;
        }
        else
        {
            int ellipseWidth = stringWidth(DOTS, o);
            // Example: width 50, text 80 wide, dots 9 wide and every letter 8 wide. The widest
            // prefix under 41 is five letters, 40 wide; one more is dropped, leaving four letters
            // followed by the dots.
            StringBuffer sub = getSubStringForWidth(width - ellipseWidth, text, o);
      
            // Trims only when the prefix is shorter than the whole text.
            if (sub.length() < text.length())
            {
                // Drops one more character, if any fits, before appending "...".
                sub.setLength(Math.max(sub.length() - 1, 0));
                sub.append(DOTS);
            }
      
            return sub.toString();
        }
    }
    
    /**
     * Searches from the full text downwards and returns the first prefix narrower than width,
     * which costs one width measurement for each character removed. When nothing fits, not even
     * one character, the buffer comes back empty.
     */
    private StringBuffer getSubStringForWidth(int width, String text, Object font)
    {
        for (int i = text.length(); i > 0; --i)
        {
            String substr = text.substring(0, i);
            
            if (stringWidth(substr, font) < width)
            {
                return new StringBuffer(substr);
            }
        }
          
        return new StringBuffer();
    }
    
    /**
     * Returns 0 for anything that is not a ConcreteFont, so measuring with a missing font treats
     * all text as zero width.
     */
    public int stringWidth(String text, Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).stringWidth(text);
        }
        
        return 0;
    }
    
    /**
     * Width of one character, used by formatString. It is 0 for a font that is not a ConcreteFont,
     * and text in such a font never wraps on width.
     */
    private int charWidth(char c, Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).charWidth(c);
        }
        
        return 0;
    }
    
    /**
     * Ascent from getBaselinePosition, used for the last line of a block in drawStringInRect.
     */
    private int fontAscent(Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).getBaselinePosition();
        }
        
        return 0;
    }
    
    /**
     * Line height without spacing; formatString and drawStringInRect add their own spacing to it.
     */
    private int fontHeight(Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).getHeight();
        }
        
        return 0;
    }


    /**
     * Lays out a screen for the current screen size, according to its type and style.
     */
    public void layoutScreen(ConcreteScreen screen)
    {
        // The outer switch picks the screen size, the next one screen.type and the innermost one
        // screen.style. A combination with no case changes nothing. Any field a case does not set
        // keeps its earlier value, so a style must set every field its screen reads. Each call
        // builds new arrays and replaces the ones the screen held.
        switch (getScreenSize())
        {
        // 480x320 presets. The game styles here share their button, score, timer and in-game menu
        // settings and differ in where they place their stacks.
        case SCREEN_480X320:
        {
            // screen.type picks the class the screen is cast to: GAME to GameScreen, LIST to
            // ConcreteList and FORM to ConcreteForm. A SPLASH is only touched through the base
            // class fields.
            switch (screen.type)
            {
            // Fourteen game styles follow. The comments below note what each one sets beyond the
            // shared top-bar and menu fields.
            case ConcreteScreen.GAME:
            {
                // Game screens
                switch (screen.style)
                {
                // Klondike sets the pile, talon, suit and spread stack positions, the X spacings
                // of the suit and spread rows, and card style 5. It does not set spreadStackStyle,
                // so that field keeps whatever value the screen already had.
                case ConcreteScreen.STYLE_KLONDIKE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    // Undo, redo and menu buttons at x 160, 230 and 360 on the top row, the
                    // placement used by ten of the fourteen 480x320 game styles.
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    // titleText refers to the shared gGameScreenTitleText array, not to a copy.
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 8, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 68, 40, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 250, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 4;
                    gameScreen.spreadStackPos = new int[] { 20, 116, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    // The three text positions are separate arrays with equal values, so one can
                    // change without moving the others.
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // FreeCell replaces pile and talon with a temp stack row at x 19 and a suit row at
                // x 300, starts the spreads at y 96, and uses card style 1 with spreadStackStyle
                // 1.
                case ConcreteScreen.STYLE_FREECELL:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 19, 40, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.suitStackPos = new int[] { 300, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 3;
                    gameScreen.spreadStackPos = new int[] { 19, 96, 20, 20 };
                    gameScreen.spreadStackXSpacing = 19;
                    gameScreen.cardStyle = 1;
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Adds tempStack2Pos at x 423 with a Y spacing, beside a temp row moved to x 8 and
                // a suit row at x 215. The spreads start at x 8 with spacing 9. Unlike plain
                // FreeCell, this style leaves spreadStackStyle as it was.
                case ConcreteScreen.STYLE_FREECELL_WITH_EXTRAS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 8, 40, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.tempStack2Pos = new int[] { 423, 40, 20, 20 };
                    gameScreen.tempStack2YSpacing = 3;
                    gameScreen.suitStackPos = new int[] { 215, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 3;
                    gameScreen.spreadStackPos = new int[] { 8, 96, 20, 20 };
                    gameScreen.spreadStackXSpacing = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Spider moves undo and redo right to x 190 and 260. It places the discard and the
                // pile along y 260 at the left and right, both with style 6, and starts the
                // spreads at y 34.
                case ConcreteScreen.STYLE_SPIDER:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 190, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 260, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 8, 260, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 260, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 8, 34, 20, 20 };
                    gameScreen.spreadStackXSpacing = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Like Spider, plus a temp stack row at x 200 between discard and pile, spreads
                // lowered to y 40, and spreadStackStyle 6.
                case ConcreteScreen.STYLE_SPIDER_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 190, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 260, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 200, 260, 20, 20 };
                    gameScreen.tempStackXSpacing = 2;
                    gameScreen.discardPos = new int[] { 8, 260, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 260, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 8, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 8;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Spiderette keeps the usual button places, puts the discard and the pile at y 250
                // with pile style 7, and uses card style 5 with the spreads starting at (20, 40).
                case ConcreteScreen.STYLE_SPIDERETTE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 8, 250, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 250, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 20, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // As Spiderette, but with the bottom row at y 248, a temp stack row at x 180 and
                // spreadStackStyle 6.
                case ConcreteScreen.STYLE_SPIDERETTE_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 180, 248, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 8, 248, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 248, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 20, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Pyramid puts a pile above a talon on the left and a discard at x 420, and places
                // the top card of the pyramid at (220, 90) with spacings of 16 across and 22 down.
                case ConcreteScreen.STYLE_PYRAMID:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 12, 120, 20, 20 };
                    gameScreen.discardPos = new int[] { 420, 40, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 220, 90, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 22;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The same table as Pyramid, except that undo and redo move to x 205 and 275.
                case ConcreteScreen.STYLE_PYRAMID_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 205, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 275, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 12, 120, 20, 20 };
                    gameScreen.discardPos = new int[] { 420, 40, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 220, 90, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 22;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Canfield adds reserveStackPos at (80, 120) below the talon. The suit and spread
                // rows both start at x 220 with spacing 16.
                case ConcreteScreen.STYLE_CANFIELD:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 80, 40, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 220, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 220, 108, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 80, 120, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Yukon sets suitStackYSpacing instead of an X spacing, with the suit stack at x
                // 400, and narrows the spread spacing to 10 starting from x 30.
                case ConcreteScreen.STYLE_YUKON:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 400, 40, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 30, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 10;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Golf uses the shifted undo and redo places, 205 and 275, a reserve stack with
                // style 8 at (17, 230) and a discard at (370, 230). It sets no pile or talon.
                case ConcreteScreen.STYLE_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 205, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 275, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 20, 50, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.reserveStackPos = new int[] { 17, 230, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 370, 230, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Clock sets no stack positions. It gives the king's position, the four outer
                // bounds of the layout, two X and two Y offsets, and clock stack style 9.
                case ConcreteScreen.STYLE_CLOCK:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 200, 148, 20, 20 };
                    gameScreen.clockTopY = 40;
                    gameScreen.clockBottomY = 260;
                    gameScreen.clockLeftX = 26;
                    gameScreen.clockRightX = 377;
                    gameScreen.clockXOffset1 = 78;
                    gameScreen.clockXOffset2 = 28;
                    gameScreen.clockYOffset1 = 11;
                    gameScreen.clockYOffset2 = 57;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Calculation sets a reserve at (16, 80), the first calculation stack at (70, 48),
                // a waste offset of 46 across, a Y spacing of 18 and waste style 8.
                case ConcreteScreen.STYLE_CALCULATION:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 16, 80, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 70, 48, 20, 20 };
                    gameScreen.calculationWasteXOffset = 46;
                    gameScreen.calculationStackYSpacing = 18;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                }
                break;
            }
            // List styles share the background, header, softkey and scroll-bar sources. They
            // differ mainly in clientArea, item position, font and the selection-bar rects.
            case ConcreteScreen.LIST:
            {
                // List screens
                switch (screen.style)
                {
                // Uses font 16 and the 218 x 41 selection bar at x 0 of image 4, with a bar
                // distance of 42. It is one of the two list styles that set cardBulletRect and
                // cardBulletOffset.
                case ConcreteScreen.STYLE_MAIN_MENU_MCG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] {10, 100, 460, 220, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 353, 223, 93, 56, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 10, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 125, 0, 230, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 218, 41, 4};
                    menuScreen.selectionBarAniDistance = 42;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 252, 218, 41, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Same header as the MCG style, but clientArea spans the full 480 width from x 0,
                // the items sit at x 240 (half the width), the text uses font 15, and the
                // selection bar is the 271 x 50 rect at x 221 with distance 51.
                case ConcreteScreen.STYLE_MAIN_MENU:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 100, 480, 220, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 353, 223, 93, 56, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 240, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Uses the header rect at x 279 instead of 0 and has no card-bullet settings. It
                // pairs font 16 with the narrow 218 x 41 bar, and its clientArea runs from y 105
                // for 205 pixels, ending at 310.
                case ConcreteScreen.STYLE_LIST_LONG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 105, 460, 205, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 12, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 125, 0, 230, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 218, 41, 4};
                    menuScreen.selectionBarAniDistance = 42;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 252, 218, 41, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Like LIST_LONG but with font 15, the wide 271 x 50 bar and a clientArea from y
                // 123 with height 197. 123 + 197 = 320, the screen height.
                case ConcreteScreen.STYLE_LIST_MEDIUM:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 123, 460, 197, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // As LIST_MEDIUM, with the clientArea starting at y 136 and 184 high, again ending
                // at y 320.
                case ConcreteScreen.STYLE_LIST_SHORT:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 136, 460, 184, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Style 0 takes the LIST_LONG client area, 10, 105, 460, 205, together with the
                // font 15 and wide bar of the medium and short styles.
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 105, 460, 205, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                }
                break;
            }
            // Form styles set a scrollStep of 20. Unlike lists, they set no item font and no
            // selection bar.
            case ConcreteScreen.FORM:
            {
                // Form screens
                switch (screen.style)
                {
                // Uses the game-screen title settings instead of the menu ones. It is the one form
                // style that sets clientAreaTextColor, here to white.
                case ConcreteScreen.STYLE_ADD_BACKGROUND:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    formScreen.clientArea = new int[] { 15, 82, 450, 176, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // STYLE_SETTINGS and style 0 share one layout, with a 350-pixel-wide client area
                // from (10, 105) that ends at x 360, before the scroll bar at x 375.
                case ConcreteScreen.STYLE_SETTINGS:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 105, 350, 213, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Places the client area lower, from y 176 with height 142, ending at 318.
                case ConcreteScreen.STYLE_CENTERED_FORM:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 176, 460, 142, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                }
                break;
            }
            // Splash screens are not cast, so only the base class fields are set. The first splash
            // draws a 399 x 121 image at (40, 99) on white. The game splash only sets the image id
            // and keeps the background colour and rects it already had.
            case ConcreteScreen.SPLASH:
                switch (screen.style)
                {
                case ConcreteScreen.STYLE_CONCRETE_SPLASH:
                    screen.backgroundColor = 0xFFFFFFFF;
                    screen.backgroundImagePosition = new int[] { 40, 99, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case ConcreteScreen.STYLE_GAME_SPLASH:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        // 854x480 presets. Game styles use the buttonRect {0, 38, 92, 38, 11} in place of {0, 28,
        // 61, 25, 11} and a menuItemOffset of 56 instead of 38. Each style sets the same fields it
        // sets at 480x320, with coordinates for the wider screen.
        case SCREEN_854X480:
        {
            switch (screen.type)
            {
            case ConcreteScreen.GAME:
            {
                // Game screens
                switch (screen.style)
                {
                // Klondike at 854x480: timer at x 832, suit row from x 443 with spacing 7, spreads
                // from (36, 200) with spacing 20.
                case ConcreteScreen.STYLE_KLONDIKE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 15, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 121, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 443, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 200, 20, 20 };
                    gameScreen.spreadStackXSpacing = 20;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // FreeCell here: temp row at x 34 and suit row at x 581, both with spacing 6;
                // spreads from (34, 144) with spacing 51.
                case ConcreteScreen.STYLE_FREECELL:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 34, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 581, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 34, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 51;
                    gameScreen.cardStyle = 1;
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // The second temp stack moves to x 760. The suit row starts at 481 and the spreads
                // at x 20 with spacing 40.
                case ConcreteScreen.STYLE_FREECELL_WITH_EXTRAS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 25, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.tempStack2Pos = new int[] { 760, 60, 20, 20 };
                    gameScreen.tempStack2YSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 481, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 20, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 40;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spider moves undo and redo to x 337 and 461, 53 pixels right of the usual 284
                // and 408. Discard and pile sit on y 390 at x 15 and 744, and the spreads start at
                // (15, 60) with spacing 35.
                case ConcreteScreen.STYLE_SPIDER:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 35;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spider with free cells adds a temp row at (340, 390) with spacing 10 and sets
                // spreadStackStyle 6.
                case ConcreteScreen.STYLE_SPIDER_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 340, 390, 20, 20 };
                    gameScreen.tempStackXSpacing = 10;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 35;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spiderette: bottom row at y 350, pile at x 744 with style 7, spreads from (36,
                // 65) with spacing 14.
                case ConcreteScreen.STYLE_SPIDERETTE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 65, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Temp row at x 319 with spacing 3; the spreads start 5 pixels higher than in
                // plain Spiderette, at y 60.
                case ConcreteScreen.STYLE_SPIDERETTE_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 319, 350, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Pyramid keeps its X spacing of 16 but raises the Y spacing from 22 to 47, with
                // the top card at (390, 70) and the discard at x 744.
                case ConcreteScreen.STYLE_PYRAMID:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 744, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 390, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Pyramid golf again differs from Pyramid only in the undo and redo places, here
                // 363 and 487.
                case ConcreteScreen.STYLE_PYRAMID_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 744, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 390, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Canfield: suit and spread rows from x 390 with spacing 16, talon and reserve in
                // the column at x 142.
                case ConcreteScreen.STYLE_CANFIELD:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 142, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 390, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 390, 192, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 142, 192, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Yukon: suit column at x 770, spreads from x 54 with spacing 50.
                case ConcreteScreen.STYLE_YUKON:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 770, 60, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 54, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 50;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Golf: spreads from (36, 75) with spacing 26, reserve at (31, 345), discard at
                // (732, 345).
                case ConcreteScreen.STYLE_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 36, 75, 20, 20 };
                    gameScreen.spreadStackXSpacing = 26;
                    gameScreen.reserveStackPos = new int[] { 31, 345, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 732, 345, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Clock bounds run from y 60 to 390 and from x 47 to 730, with the king at (385,
                // 222) and offsets 155, 60, 20 and 90.
                case ConcreteScreen.STYLE_CLOCK:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 385, 222, 20, 20 };
                    gameScreen.clockTopY = 60;
                    gameScreen.clockBottomY = 390;
                    gameScreen.clockLeftX = 47;
                    gameScreen.clockRightX = 730;
                    gameScreen.clockXOffset1 = 155;
                    gameScreen.clockXOffset2 = 60;
                    gameScreen.clockYOffset1 = 20;
                    gameScreen.clockYOffset2 = 90;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Calculation: reserve at (29, 120), first stack at (124, 72), Y spacing 43, same
                // waste offset of 46 as at 480x320.
                case ConcreteScreen.STYLE_CALCULATION:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 29, 120, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 124, 72, 20, 20 };
                    gameScreen.calculationWasteXOffset = 46;
                    gameScreen.calculationStackYSpacing = 43;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                }
                break;
            }
            // List styles at 854x480 take their sources from the larger menu_elements image, for
            // example the 433 x 165 header and the softkey sources at y 329.
            case ConcreteScreen.LIST:
            {
                // List screens
                switch (screen.style)
                {
                // MCG list: clientArea from (10, 130) for 834 by 340, items at x 417 with font 16,
                // and the narrow 326 x 61 bar with distance 61.
                case ConcreteScreen.STYLE_MAIN_MENU_MCG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {10, 130, 834, 340, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 15, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Main menu: clientArea covers the full 854 width from y 160 to 480, items at x
                // 427 (half of 854), font 15, and the wide 407 x 75 bar with distance 76.
                case ConcreteScreen.STYLE_MAIN_MENU:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 160, 854, 320, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 427, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // LIST_LONG uses the header rect at x 419, a clientArea 305 high from y 160, font
                // 16 and the narrow bar.
                case ConcreteScreen.STYLE_LIST_LONG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // At this size the medium and short lists share one layout: a clientArea from y
                // 160 to 480, font 15 and the wide bar.
                case ConcreteScreen.STYLE_LIST_MEDIUM:
                case ConcreteScreen.STYLE_LIST_SHORT:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 320, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Style 0 takes the LIST_LONG client area with font 15 and the wide bar.
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            // Form styles at 854x480 share the 680 x 480 contentScrollRect and a scrollStep of 20.
            case ConcreteScreen.FORM:
            {
                // Form screens
                switch (screen.style)
                {
                // Keeps the game-screen title and the white client-area text; client area 834 by
                // 258 from (10, 160).
                case ConcreteScreen.STYLE_ADD_BACKGROUND:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 160, 834, 258, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Settings client area from x 20 for 664 pixels, ending at 684, the x of
                // scrollBarPos.
                case ConcreteScreen.STYLE_SETTINGS:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 20, 160, 664, 318, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Centred form client area from y 250, 228 high, ending at 478.
                case ConcreteScreen.STYLE_CENTERED_FORM:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 250, 834, 228, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            // The first splash image keeps its 399 x 121 rect and moves to (227, 179). That leaves
            // 227 pixels to its left and 228 to its right, and 179 above it and 180 below.
            case ConcreteScreen.SPLASH:
                switch (screen.style)
                {
                case ConcreteScreen.STYLE_CONCRETE_SPLASH:
                    screen.backgroundColor = 0xFFFFFFFF;
                    screen.backgroundImagePosition = new int[] { 227, 179, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case ConcreteScreen.STYLE_GAME_SPLASH:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        // 800x480 presets. Relative to 854x480, most x values move left by 27 or 54 pixels, while
        // the menu rects, text positions and button rects stay the same.
        case SCREEN_800X480:
        {
            switch (screen.type)
            {
            case ConcreteScreen.GAME:
            {
                // Game screens
                switch (screen.style)
                {
                // Klondike: menu at x 466 and timer at x 778, each 54 left of the 854x480 value.
                // The spread spacing narrows from 20 to 17.
                case ConcreteScreen.STYLE_KLONDIKE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 15, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 121, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 400, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 200, 20, 20 };
                    gameScreen.spreadStackXSpacing = 17;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // FreeCell: suit row at x 550, spread spacing 43 instead of 51.
                case ConcreteScreen.STYLE_FREECELL:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 34, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 550, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 34, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 43;
                    gameScreen.cardStyle = 1;
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Second temp stack at x 733, suit row at 467, spread spacing 38.
                case ConcreteScreen.STYLE_FREECELL_WITH_EXTRAS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 25, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.tempStack2Pos = new int[] { 733, 60, 20, 20 };
                    gameScreen.tempStack2YSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 467, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 20, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 38;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spider keeps the 854x480 undo and redo places, 337 and 461, and puts the pile at
                // x 730 with spread spacing 25.
                case ConcreteScreen.STYLE_SPIDER:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 730, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 25;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spider with free cells: temp row at (340, 390), pile at x 744 with style 6,
                // spread spacing 25.
                case ConcreteScreen.STYLE_SPIDER_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 340, 390, 20, 20 };
                    gameScreen.tempStackXSpacing = 10;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 25;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Spiderette: pile at (700, 350) with style 7; the spreads keep (36, 65) and
                // spacing 14.
                case ConcreteScreen.STYLE_SPIDERETTE:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 700, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 65, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Temp row at x 280, pile at x 700.
                case ConcreteScreen.STYLE_SPIDERETTE_WITH_FREECELLS:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 280, 350, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 700, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Pyramid: top card at (355, 70), discard at x 690, X spacing 11 and Y spacing 47.
                case ConcreteScreen.STYLE_PYRAMID:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 690, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 355, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 11;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Pyramid golf places undo and redo at 353 and 457 here, instead of the 363 and
                // 487 it uses at 854x480.
                case ConcreteScreen.STYLE_PYRAMID_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 353, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 457, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 690, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 355, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 11;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Canfield: suit and spread rows start at x 363.
                case ConcreteScreen.STYLE_CANFIELD:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 142, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 363, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 363, 192, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 142, 192, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Yukon: suit column at x 740, spread spacing 45.
                case ConcreteScreen.STYLE_YUKON:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 740, 60, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 54, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 45;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Golf keeps the 363 and 487 button places, narrows the spread spacing to 16 and
                // puts the discard at x 672.
                case ConcreteScreen.STYLE_GOLF:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 36, 75, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 31, 345, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 672, 345, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Clock: king at (361, 222), bounds from x 20 to 703; the offsets match 854x480.
                case ConcreteScreen.STYLE_CLOCK:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 361, 222, 20, 20 };
                    gameScreen.clockTopY = 60;
                    gameScreen.clockBottomY = 390;
                    gameScreen.clockLeftX = 20;
                    gameScreen.clockRightX = 703;
                    gameScreen.clockXOffset1 = 155;
                    gameScreen.clockXOffset2 = 60;
                    gameScreen.clockYOffset1 = 20;
                    gameScreen.clockYOffset2 = 90;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // Calculation: the waste offset grows to 55 and the other values match 854x480.
                case ConcreteScreen.STYLE_CALCULATION:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 29, 120, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 124, 72, 20, 20 };
                    gameScreen.calculationWasteXOffset = 55;
                    gameScreen.calculationStackYSpacing = 43;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                }
                break;
            }
            // Lists at 800x480 keep the 854x480 source rects and contentScrollRect. Header and
            // item x move left by 27, and the right softkey, scroll bar and client-area width by
            // 54.
            case ConcreteScreen.LIST:
            {
                // List screens
                switch (screen.style)
                {
                // MCG list: clientArea 780 wide from x 10, items at x 390, header at x 183.
                case ConcreteScreen.STYLE_MAIN_MENU_MCG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {10, 130, 780, 340, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 15, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Main menu: full-width clientArea of 800, items at x 400, half the width.
                case ConcreteScreen.STYLE_MAIN_MENU:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 160, 800, 320, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 400, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // LIST_LONG: clientArea 780 by 305 from (10, 160), font 16, narrow bar.
                case ConcreteScreen.STYLE_LIST_LONG:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Medium and short lists again share one layout, with a clientArea from y 160 to
                // 480.
                case ConcreteScreen.STYLE_LIST_MEDIUM:
                case ConcreteScreen.STYLE_LIST_SHORT:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 320, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Style 0: LIST_LONG client area with font 15 and the wide bar.
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            // Forms at 800x480 keep the 854x480 scroll settings and shift the header and softkeys
            // as the lists do.
            case ConcreteScreen.FORM:
            {
                // Form screens
                switch (screen.style)
                {
                // Client area 780 by 258 from (10, 160), with white text and the game-screen
                // title.
                case ConcreteScreen.STYLE_ADD_BACKGROUND:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 160, 780, 258, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Settings client area from x 20 for 610 pixels, ending at 630, the x of
                // scrollBarPos at this size.
                case ConcreteScreen.STYLE_SETTINGS:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 20, 160, 610, 318, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Centred form client area from (10, 250), 780 by 228.
                case ConcreteScreen.STYLE_CENTERED_FORM:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 250, 780, 228, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            // The first splash image at (200, 179) leaves 200 pixels to its left and 201 to its
            // right across the 800 width.
            case ConcreteScreen.SPLASH:
                switch (screen.style)
                {
                case ConcreteScreen.STYLE_CONCRETE_SPLASH:
                    screen.backgroundColor = 0xFFFFFFFF;
                    screen.backgroundImagePosition = new int[] { 200, 179, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case ConcreteScreen.STYLE_GAME_SPLASH:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        }
    }


    // Applies the preset image rectangles, positions and spacings for the item's
    // type and style at the current screen size.
    public void layoutItem(Item item) {
        // Tests run in order, and the first matching type and style ends the switch through break.
        // A rule must therefore come before any other rule that would match the same item. An item
        // that matches nothing is left unchanged.
        switch (getScreenSize()) {
            case SCREEN_480X320:
                // Extra-large cards draw from image 6, which is cards_xtra_large at 480x320.
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_EXTRA_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 6;
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 6};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 6};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                // Large cards draw from image 7, which is cards_large at this size.
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    gameItem.cardTemplateImageRect = new int[] {0, 33, 38, 50, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 34, 33, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 83, 15, 15, 7};
                    gameItem.cardRankImageRect = new int[] {0, 98, 15, 16, 7};
                    gameItem.cardDetailPos = new int[] {2, 16, 20, 20};
                    gameItem.cardSuitPos = new int[] {20, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {4, 4, 20, 20};
                    gameItem.shadowOffset = new int [] {7, 7, 20, 20};
                    break;
                }
                // Calculation labels get left and right text settings that differ only in entry 3,
                // 9 against 8.
                if (item instanceof GameItem && item.type == Item.TYPE_CALCULATION_LABEL && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {2, -11, 20, 9, 20};
                    gameItem.rightCardText = new int [] {2, -11, 20, 8, 20};
                    break;
                }
                // Plain piles show 8 cards per line with spacing 2. The Spider and Spiderette
                // piles below use spacing -4 with 10 and 7 cards per line.
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDERETTE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                // Spider discard piles get 13 cards per line with spacing 4.
                if (item instanceof GameItem && item.type == Item.TYPE_DISCARD && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                // The talon sets only its X spacing, 17 at every size.
                if (item instanceof GameItem && item.type == Item.TYPE_TALON && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                // Default spread stacks step 4 face down and 24 face up, with stackMaxHeight 195.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 4;
                    gameItem.cardFaceUpYSpacing = 24;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                // Spread stacks for large cards step 3 and 15 with the same 195 height, at every
                // size.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                // Clock stacks spread across rather than down, 9 pixels for both faces.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CLOCK) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                // Horizontal stacks step 16 face down and 18 face up.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_HORIZONTAL) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                // Spider spread stacks use the tightest vertical steps, 2 and 12, and a lower
                // height of 175.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                // Plain string items. STYLE_STYLIZED below changes entry 2 of the text settings
                // from 20 to 17 and entry 3 of both arrays from 0 to 15.
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == Item.STYLE_STYLIZED) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                // Choice groups draw their selection bar from image 3 at y 290.
                if (item instanceof ChoiceGroup && item.type == Item.CHOICE_GROUP && item.style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    choiceGroup.selectionBarImageRect = new int [] {0, 290, 349, 40, 20, 20};
                    break;
                }
                // The left, centre and right bar pieces lie next to each other in image 3: 449 + 7
                // = 456 and 456 + 1 = 457. gaugeWidth 176 is the same at every size.
                if (item instanceof Gauge && item.type == Item.GAUGE && item.style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 290, 349, 40, 20, 20};
                    gauge.gaugeBarLeftSource = new int [] {449, 239, 7, 10, 3};
                    gauge.gaugeBarCenterSource = new int [] {456, 239, 1, 10, 3};
                    gauge.gaugeBarRightSource = new int [] {457, 239, 7, 10, 3};
                    gauge.gaugeKnobSource = new int [] {466, 230, 10, 28, 3};
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                // Text fields get the same settings at every size.
                if (item instanceof TextField && item.type == Item.TEXTFIELD && item.style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                // The box pieces lie side by side in image 12: the left piece from x 0 for 11, a
                // 1-pixel centre at 11, and the right piece from 12. This branch has no break of
                // its own; the break after it ends the case.
                if (item instanceof CommandButton && item.type == Item.COMMAND_BUTTON && item.style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    button.boxLeftRect = new int[] {0, 0, 11, 41, 12};
                    button.boxCenterRect = new int[] {11, 0, 1, 41, 12};
                    button.boxRightRect = new int[] {12, 0, 11, 41, 12};
                }
                break;
            // 854x480 presets. STYLE_CARD_LARGE here uses exactly the rects that 480x320 gives
            // STYLE_CARD_EXTRA_LARGE, and image 7 at this size is the same cards_xtra_large
            // drawable as image 6 at 480x320.
            case SCREEN_854X480:
                // Extra-large cards use image 6, cards_super_large at this size.
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_EXTRA_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 6;
                    gameItem.cardTemplateImageRect = new int[] {0, 77, 90, 119, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 79, 77, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 196, 35, 35, 6};
                    gameItem.cardRankImageRect = new int[] {0, 231, 35, 35, 6};
                    gameItem.cardDetailPos = new int[] {6, 39, 20, 20};
                    gameItem.cardSuitPos = new int[] {44, 8, 20, 20};
                    gameItem.cardRankPos = new int[] {8, 8, 20, 20};
                    gameItem.shadowOffset = new int [] {12, 12, 20, 20};
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 7};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 7};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                // Label offsets grow from 2, -11 to 4, -17.
                if (item instanceof GameItem && item.type == Item.TYPE_CALCULATION_LABEL && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {4, -17, 20, 9, 20};
                    gameItem.rightCardText = new int [] {4, -17, 20, 8, 20};
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDERETTE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_DISCARD && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_TALON && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                // Default spread stacks step 7 face down and 38 face up with stackMaxHeight 270.
                // The large-card, clock, horizontal and Spider variants keep their 480x320 values.
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 7;
                    gameItem.cardFaceUpYSpacing = 38;
                    gameItem.stackMaxHeight = 270;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CLOCK) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_HORIZONTAL) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == Item.STYLE_STYLIZED) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                // The selection bar moves to y 435, with its other two entries 523 and 60.
                if (item instanceof ChoiceGroup && item.type == Item.CHOICE_GROUP && item.style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    choiceGroup.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    break;
                }
                // The bar pieces are again adjacent: 674 + 10 = 684 and 684 + 2 = 686. The knob
                // source moves to (701, 347).
                if (item instanceof Gauge && item.type == Item.GAUGE && item.style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    gauge.gaugeBarLeftSource = new int [] {674, 359, 10, 16, 3};
                    gauge.gaugeBarCenterSource = new int [] {684, 359, 2, 16, 3};
                    gauge.gaugeBarRightSource = new int [] {686, 359, 7, 16, 3};
                    gauge.gaugeKnobSource = new int [] {701, 347, 12, 38, 3};
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                if (item instanceof TextField && item.type == Item.TEXTFIELD && item.style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                // Wider box pieces: left from x 0 for 17, the centre at 17, right from 18.
                if (item instanceof CommandButton && item.type == Item.COMMAND_BUTTON && item.style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    button.boxLeftRect = new int[] {0, 0, 17, 61, 12};
                    button.boxCenterRect = new int[] {17, 0, 1, 61, 12};
                    button.boxRightRect = new int[] {18, 0, 17, 61, 12};
                }
                break;
            case SCREEN_800X480:
                // Same presets as screen size 3
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_EXTRA_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 6;
                    gameItem.cardTemplateImageRect = new int[] {0, 77, 90, 119, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 79, 77, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 196, 35, 35, 6};
                    gameItem.cardRankImageRect = new int[] {0, 231, 35, 35, 6};
                    gameItem.cardDetailPos = new int[] {6, 39, 20, 20};
                    gameItem.cardSuitPos = new int[] {44, 8, 20, 20};
                    gameItem.cardRankPos = new int[] {8, 8, 20, 20};
                    gameItem.shadowOffset = new int [] {12, 12, 20, 20};
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_CARD && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 7};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 7};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_CALCULATION_LABEL && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {4, -17, 20, 9, 20};
                    gameItem.rightCardText = new int [] {4, -17, 20, 8, 20};
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_PILE && item.style == Item.STYLE_SPIDERETTE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_DISCARD && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_TALON && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 7;
                    gameItem.cardFaceUpYSpacing = 38;
                    gameItem.stackMaxHeight = 270;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CARD_LARGE) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_CLOCK) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_HORIZONTAL) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                if (item instanceof GameItem && item.type == Item.TYPE_SPREAD_STACK && item.style == Item.STYLE_SPIDER) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && item.type == Item.STRING_ITEM && item.style == Item.STYLE_STYLIZED) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof ChoiceGroup && item.type == Item.CHOICE_GROUP && item.style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    choiceGroup.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    break;
                }
                if (item instanceof Gauge && item.type == Item.GAUGE && item.style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    gauge.gaugeBarLeftSource = new int [] {674, 359, 10, 16, 3};
                    gauge.gaugeBarCenterSource = new int [] {684, 359, 2, 16, 3};
                    gauge.gaugeBarRightSource = new int [] {686, 359, 7, 16, 3};
                    gauge.gaugeKnobSource = new int [] {701, 347, 12, 38, 3};
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                if (item instanceof TextField && item.type == Item.TEXTFIELD && item.style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                if (item instanceof CommandButton && item.type == Item.COMMAND_BUTTON && item.style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    button.boxLeftRect = new int[] {0, 0, 17, 61, 12};
                    button.boxCenterRect = new int[] {17, 0, 1, 61, 12};
                    button.boxRightRect = new int[] {18, 0, 17, 61, 12};
                }
                break;
            // Other sizes, including 0 from a display that matches none, leave the item unchanged.
            default:
                break;
        }
    }


  public void layoutObject(Object obj) {
    switch (getScreenSize()) {
      default:
        return;
    }
  }

  /**
   * Body of both worker threads. The animation thread runs the tick loop and then returns. The
   * sound thread also enters here, fails the animationThread test at once and moves on to the
   * sound loop, so which loop runs depends only on which field holds the current thread.
   */
  @Override
  public void run() {
    try {
      // Short start-up delay before either loop begins.
      Thread.sleep( 200 );
    } catch (Exception ex) {
    }

    try {
      // Exits once stopAnimation or a later startAnimation has replaced animationThread.
      while (animationThread == Thread.currentThread()) {
        long waitTime;
        synchronized (canvasToken) {
          // Checked again under the lock, because the field may have changed between the loop test
          // and entering the block.
          if (animationThread != Thread.currentThread()) {
            break;
          }
          // currentTime is rewritten on every pass. When the Updater copies it into lastAnimation,
          // it therefore holds the latest pass before the tick ran, which is not necessarily the
          // time the tick was queued.
          currentTime = System.currentTimeMillis();
          // Queue an animation tick unless one is already pending or running
          if (!tickRunning && (lastAnimation == 0 || currentTime - lastAnimation >= animationTimeoutMillis)) {
            tickRunning = true;
            // x carries the milliseconds since the last tick; it is 60 when the last tick finished
            // at 1000 and the time is now 1060. On the very first tick lastAnimation is 0, so x is
            // the whole clock value.
            queueUpdate( EVT_TICK, (int) (currentTime - lastAnimation), 0 );
          }
        }
        // Stays true when no wait happens, so the loop then sleeps outside the lock.
        boolean doYield = true;
        synchronized (canvasToken) {
          // Time left until the next tick is due. With a 50 ms interval and 20 ms since the last
          // tick, the loop waits 30 ms. While a tick is overdue or still pending, waitTime is 0 or
          // less, and the loop polls with 10 ms sleeps instead.
          waitTime = animationTimeoutMillis - (System.currentTimeMillis() - lastAnimation);
          if (animationThread == Thread.currentThread() && waitTime > 0) {
            try {
              // wait releases canvasToken, so an Updater on the UI thread can take the lock
              // meanwhile. A notify from stopAnimation ends the wait early.
              canvasToken.wait( waitTime );
            } catch (InterruptedException ex) {
            }
            doYield = false;
          }
        }
        if (doYield) {
          // Sleeping outside the lock lets the UI thread finish a pending tick.
          Thread.sleep( 10 );
        }
      }
    } catch (Exception ex) {
      // Any exception ends the tick loop, including an interruption of the 10 ms sleep. The thread
      // then reaches the sound check, which the animation thread does not pass.
      System.err.println( "Animation Loop - Exception: " + ex.toString() );
      ex.printStackTrace();
    }
    // Only the thread stored in soundPlayerThread plays sounds. It polls roughly every 100 ms and
    // exits once stopSoundPlayerThread clears that field.
    if (Thread.currentThread() == soundPlayerThread) {
      // This is being used as the sound player thread
      byte thisPlaySound = SOUND_NONE;
      int thisLoopCount = 0;
      boolean doContinue = true;
      long sleepTime = 0;
      System.out.println( "Starting sound thread" );
      while (doContinue) {
        try {
          long timestamp = System.currentTimeMillis();
          // Takes the pending request and clears it in one locked step, so each request set by
          // playSound is played at most once.
          synchronized (soundPlayerLock) {
            if (Thread.currentThread() == soundPlayerThread) {
              doContinue = true;
            } else {
              doContinue = false;
            }
            // A request is taken only while this thread is still the sound thread.
            if (doContinue && soundToPlay != SOUND_NONE) {
              thisPlaySound = soundToPlay;
              thisLoopCount = loopCountToPlay;
              soundToPlay = SOUND_NONE;
              // The pickup time lets playSound skip its notify for requests arriving within 500 ms
              // of it.
              lastSoundPlayedTimestamp = timestamp;
            }
          }
          if (thisPlaySound != SOUND_NONE) {
            // The MediaPlayer calls run outside soundPlayerLock, so playSound never waits on them.
            doPlaySound( thisPlaySound, thisLoopCount );
            thisPlaySound = SOUND_NONE;
          }
          synchronized (soundPlayerLock) {
            if (Thread.currentThread() == soundPlayerThread) {
              doContinue = true;
            } else {
              doContinue = false;
            }
            if (doContinue) {
              // Waits for whatever is left of a 100 ms period. A pass that took 30 ms leaves a 70
              // ms wait, which a notify from playSound or stopSoundPlayerThread can cut short.
              sleepTime = 100 - (System.currentTimeMillis() - timestamp);
              if (sleepTime > 0) {
                soundPlayerLock.wait( sleepTime );
              }
            }
          }
          if (doContinue && sleepTime <= 0) {
            // When the period is already used up, the thread yields instead of waiting.
            Thread.yield();
          }
        } catch (Exception ex) {
          // Errors are printed and the loop continues; only clearing soundPlayerThread ends it.
          System.err.println( "Error in SoundPlayer Thread: " + ex );
        }
      }
    }
  }

  /**
   * Draws the source rectangle that imagePart gives as x, y, width, height, taken from the cached
   * image for imageIndex, with its top-left corner at (x, y).
   */
  public void drawImagePart( Canvas gc, int x, int y, int[] imagePart, byte imageIndex ) {
    drawImagePart( gc, x, y, imagePart, getImage( imageIndex ) );
  }

  public void drawImagePart( Canvas gc, int x, int y, int[] imagePart, Bitmap image ) {
    drawImagePart( gc, x, y, imagePart[ 0 ], imagePart[ 1 ], imagePart[ 2 ], imagePart[ 3 ], image );
  }

  /**
   * Source and destination rectangles are the same size, so the bitmap part is copied pixel for
   * pixel without scaling. A new Rect pair and Paint are created on every call.
   */
  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, Bitmap image ) {
    gc.drawBitmap( image, new Rect( imageX, imageY, imageX + imageWidth, imageY + imageHeight ), new Rect( x, y, x + imageWidth, y + imageHeight ), new Paint() );
  }

  /**
   * The same copy through a Paint with the given alpha, from 0 for transparent to 255 for opaque.
   */
  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, int alpha, Bitmap image ) {
    Paint p = new Paint();
    p.setAlpha( alpha );
    gc.drawBitmap( image, new Rect( imageX, imageY, imageX + imageWidth, imageY + imageHeight ), new Rect( x, y, x + imageWidth, y + imageHeight ), p );
  }

  /**
   * Moves (x, y) by the anchor before drawing. With width 50 and x 100, RIGHT draws from 50 and
   * HCENTER from 75.
   */
  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, Bitmap img, int align ) {
    drawImagePart( gc, alignX( x, imageWidth, align ), alignY( y, imageHeight, align ), imageX, imageY, imageWidth, imageHeight, img );
  }

  /**
   * Returns the left edge of a part anchored at x; an anchor with no horizontal flag keeps x.
   */
  public int alignX( int x, int width, int align ) {
    return checkAnchor( align, LEFT ) ? x : checkAnchor( align, RIGHT ) ? x - width : checkAnchor( align, HCENTER ) ? x - width / 2 : x;
  }

  /**
   * Does the same for the top edge. BASELINE, or no vertical flag at all, keeps y, because the
   * chain tests only TOP, BOTTOM and VCENTER.
   */
  public int alignY( int y, int height, int align ) {
    return checkAnchor( align, TOP ) ? y : checkAnchor( align, BOTTOM ) ? y - height : checkAnchor( align, VCENTER ) ? y - height / 2 : y;
  }

  /**
   * Returns the cached MediaPlayer for a sound id, creating it when it is missing. Returns null
   * when RMSStore.soundOn is off or the player cannot be created.
   */
  public Object getSound( byte soundIndex ) {
    Object snd = null;
    if (!RMSStore.soundOn) {
      return null;
    }

    if (resources[RESOURCE_SOUND][soundIndex] != null) {
      snd = resources[RESOURCE_SOUND][soundIndex];
    } else {
      snd = loadSound( soundIndex );
    }

    return snd;
  }

  /**
   * Vibrates only when RMSStore.vibrateOn is set.
   */
  public void vibrate( int milliseconds ) {
    if (RMSStore.vibrateOn) {
      Vibrator mVibrator = ((Vibrator) application.getSystemService( Context.VIBRATOR_SERVICE ));
      mVibrator.vibrate( milliseconds );
    }
  }

  // SOUND_STOP stops the playing sound right away
  public void playSound( byte soundID, int loopCount ) {
    // Sounds switched off in the settings are dropped before they reach the sound thread.
    if (isSoundOn( soundID )) {
      synchronized (soundPlayerLock) {
        // SOUND_STOP runs on the calling thread while it holds soundPlayerLock, so it does not
        // wait for the next 100 ms poll.
        if (soundID == SOUND_STOP) {
          doPlaySound( soundID, loopCount );
        } else {
          // Any other id is left for the sound thread to collect.
          soundToPlay = soundID;
          loopCountToPlay = loopCount;
          // Notifies only when the last pickup is more than 500 ms old; otherwise the thread finds
          // the request at its next poll, at most about 100 ms later. With the last pickup at 1000
          // ms, a call at 1300 waits for the poll and a call at 1600 wakes the thread.
          if (System.currentTimeMillis() - lastSoundPlayedTimestamp > 500) {
            soundPlayerLock.notify();
          }
        }
      }
    }
  }

  /**
   * SOUND_STOP always passes. Any other id needs RMSStore.soundOn and then the card or non-card
   * switch for its group.
   */
  private static boolean isSoundOn( byte soundID ) {
    if (soundID == SOUND_STOP) {
      return true;
    }
    if (!RMSStore.soundOn) {
      return false;
    }

    switch (soundID) {
      // card sounds
      case SOUND_CLICK_CARD:
      case SOUND_MOVE_CARD:
      case SOUND_MOVE_TO_SUITSTACK:
      case SOUND_CLICK_PILE:
        return RMSStore.cardSoundsOn;
      default:
        return RMSStore.nonCardSoundsOn;
    }
  }

  /**
   * Divides RMSStore.soundVolume by 100 onto MediaPlayer's volume scale for both channels, so 75
   * gives 0.75. Every sound id gets the same volume.
   */
  private static void adjustVolume( byte soundID, MediaPlayer player ) {
    player.setVolume( RMSStore.soundVolume / 100f, RMSStore.soundVolume / 100f );
  }

  /**
   * Does the MediaPlayer work for one request: either stopping the playing sound, or starting the
   * cached player for soundID unless another sound is still playing.
   */
  private void doPlaySound( byte soundID, int loopCount ) {
    if (!isSoundOn( soundID )) {
      return;
    }

    Log.i( "ConcreteCanvas", "doPlaySound " + soundID );
    // Stopping never touches the cache; it only affects the player recorded in playingSound.
    if (soundID == SOUND_STOP) {
      try {
        MediaPlayer mmSound = (MediaPlayer) playingSound;

        if (mmSound != null && mmSound.isPlaying()) {
          Log.i( "ConcreteCanvas", "Stopping sound " + mmSound );

          // pause and seekTo(0) leave the player prepared, so the same cached player can later be
          // started again with seekTo and start.
          mmSound.pause();
          mmSound.seekTo( 0 );
        }
      } catch (Exception e) {
        Log.e( "ConcreteCanvas", "Error stopping sound: " + e );
        e.printStackTrace();
      }
      return;
    }
    try {
      MediaPlayer mmSound = (MediaPlayer) playingSound;
      // A new sound is dropped, not queued, while another is still playing; looping sounds
      // therefore block all others until stopped with SOUND_STOP.
      if (mmSound != null && mmSound.isPlaying()) {
        Log.i( "ConcreteCanvas", "Sound already playing " + playingSound );
        return;
      } else {
        // Players are created on demand for ids loadSounds did not preload, such as 0. If the slot
        // is still null after loading, the player could not be created and nothing plays.
        if (resources[RESOURCE_SOUND][soundID] == null) {
          loadSound( soundID );
          if (resources[RESOURCE_SOUND][soundID] == null) {
            return;
          }
        }
        MediaPlayer player = (MediaPlayer) resources[RESOURCE_SOUND][soundID];

        // Skipped when this player is already playing.
        if (player != null && !player.isPlaying()) {
          adjustVolume( soundID, player );
          // loopCount 0 loops until SOUND_STOP. Any other count, 1 or 5 alike, plays the sound
          // once.
          if (loopCount == 0) {
            player.setLooping( true );
          } else {
            player.setLooping( false );
          }
          // Rewinds first, because a cached player keeps its position from its last play.
          player.seekTo( 0 );
          player.start();
          // Recorded so the next request can see it is still playing and so SOUND_STOP knows what
          // to pause.
          playingSound = player;
        }
      }
    } catch (Exception e) {
      Log.e( "ConcreteCanvas", "Error playing sound " + soundID + " " + e );
      // A player that threw is released and dropped from the cache so the next request creates
      // it again.
      if (resources[RESOURCE_SOUND][soundID] != null) {
        ((MediaPlayer) resources[RESOURCE_SOUND][soundID]).release();
      }
      resources[RESOURCE_SOUND][soundID] = null;
    }
    Log.i( "ConcreteCanvas", "Done with sound " + soundID );
  }

  /**
   * Creates and caches the MediaPlayer for a sound id. Ids at or beyond the seven entries of
   * soundResourceIndices return null and leave the cache as it is.
   */
  private Object loadSound( byte soundIndex ) {
    Object soundObj = null;
    if (soundIndex >= soundResourceIndices.length) {
      return null;
    }

    Log.i( "ConcreteCanvas", "Loading sound: " + soundResourceIndices[soundIndex] );
    try {
      // MediaPlayer.create returns null when it cannot build the player. That null is stored, so a
      // later call tries again.
      soundObj = MediaPlayer.create( application, soundResourceIndices[soundIndex] );
      resources[RESOURCE_SOUND][soundIndex] = soundObj;
    } catch (Exception e) {
      Log.e( "ConcreteCanvas", "Error loading sound " + soundResourceIndices[soundIndex] );

      e.printStackTrace();
      soundObj = null;
    }

    return soundObj;
  }

  /**
   * Starts one sound thread. The thread is created and stored under soundPlayerLock, but started
   * only after the lock is released.
   */
  public void startSoundPlayerThread() {
    Thread st = null;
    synchronized (soundPlayerLock) {
      if (soundPlayerThread == null) {
        st = new Thread( this );
        soundPlayerThread = st;
      }
    }
    // Only the caller that created the thread starts it.
    if (st != null) {
      st.start();
    }
  }

  /**
   * Stops the current sound first, on the calling thread. It then clears soundPlayerThread and
   * wakes the thread, which notices the change at its next check and leaves its loop.
   */
  public void stopSoundPlayerThread() {
    doPlaySound( SOUND_STOP, 1 );
    synchronized (soundPlayerLock) {
      if (soundPlayerThread != null) {
        soundPlayerThread = null;
        soundPlayerLock.notify();
      }
    }
  }

  /**
   * Splits label into lines no wider than lineWidth pixels, stores each line's end index in
   * lineEnds, and returns the total height: font height plus spaceBetweenLines for each line. A
   * line breaks after a newline, otherwise after the last space or '/' that fits, otherwise inside
   * a word. Null or empty text, or a width of 0, returns 0 without touching lineEnds.
   */
  public int formatString( String label, int lineWidth, byte fontID, Vector<Integer> lineEnds, int spaceBetweenLines ) {
    if (label == null || label.length() == 0 || lineWidth == 0) {
      return 0;
    }
    int height = 0;
    int length = label.length();
    // Cleared only once the input has passed the checks above.
    lineEnds.removeAllElements();
    int current = 0;
    Object font = getFont( fontID );
    // Each pass of the outer loop produces one line, starting at current.
    while (current < length) {
      int end = current + 1;
      int nextEnd = 0;
      int nextPixels = 0;
      int pixels = 0;
      boolean forcedBreak = false;
      boolean foundSpace = false;
      // end is one past the character being tested, so the line so far is label.substring(current,
      // end).
      while (end <= length) {
        forcedBreak = false;
        // A newline ends the line with the newline included, so "ab\ncd" gives ends 3 and 5.
        // forcedBreak keeps that end from being added a second time.
        if (label.charAt( end - 1 ) == '\n') {
          forcedBreak = true;
          lineEnds.addElement( end );
          height += fontHeight( font ) + spaceBetweenLines;
          break;
        }

        int charWidth = charWidth( label.charAt( end - 1 ), font );
        // A line keeps its first character even when that is wider than the line, so every line
        // moves on.
        if (pixels + charWidth > lineWidth && end > current + 1) {
          // The first space that overflows still joins the line, so a trailing space may extend
          // past lineWidth. A second overflowing space breaks at the last break point.
          if (label.charAt( end - 1 ) == ' ') {
            if (!foundSpace) {
              foundSpace = true;
            } else if (nextPixels == 0) {
              --end;
              break;
            } else {
              end = nextEnd;
              break;
            }
          } else if (nextPixels == 0) {
            // With no break point on this line yet, the line is cut before the overflowing
            // character, in the middle of the word.
            --end;
            break;
          } else {
            // Otherwise the line goes back to just after the last space or '/'.
            end = nextEnd;
            break;
          }
        }
        pixels += charWidth;
        // Remember the last place where the line may be broken
        if (label.charAt( end - 1 ) == ' ' || label.charAt( end - 1 ) == '/') {
          // Example with lineWidth 30 and every character 10 wide: in "ab cd" the space brings
          // pixels to 30 and is recorded as nextEnd 3. 'c' would reach 40, so the line ends at 3,
          // and the next line, "cd", ends at 5, giving two lines of height in total.
          nextEnd = end;
          nextPixels = pixels;
        }
        ++end;
      }
      // The inner loop stops at length + 1 when the text runs out, so end is pulled back to the
      // string's length.
      if (end > length) {
        end = length;
      }
      if (!forcedBreak) {
        lineEnds.addElement( end );
        height += fontHeight( font ) + spaceBetweenLines;
      }
      // The next line starts right after this one, so a break space never starts a line; it stays
      // at the end of the previous one.
      current = end;
    }
    return height;
  }

  /**
   * Maps the static screenWidth and screenHeight to a SCREEN_* value, which also covers the
   * portrait sizes 320x480, 480x854 and 480x800. Only exact sizes match, so a 480 x 300 display
   * returns 0, a value that the switches in the constructor, layoutScreen and layoutItem have no
   * case for.
   */
  public static byte getScreenSize() {
    byte screenSize = 0;
    if (screenWidth == 480 && screenHeight == 320) {
      screenSize = SCREEN_480X320;
    } else if (screenWidth == 320 && screenHeight == 480) {
      screenSize = SCREEN_320X480;
    } else if (screenWidth == 854 && screenHeight == 480) {
      screenSize = SCREEN_854X480;
    } else if (screenWidth == 480 && screenHeight == 854) {
      screenSize = SCREEN_480X854;
    } else if (screenWidth == 800 && screenHeight == 480) {
      screenSize = SCREEN_800X480;
    } else if (screenWidth == 480 && screenHeight == 800) {
      screenSize = SCREEN_480X800;
    }
    return screenSize;
  }

  // Horizontal anchor wins in the order LEFT, RIGHT, HCENTER; vertical in the order TOP, BOTTOM,
  // VCENTER, BASELINE
  public static boolean checkAnchor( int anchor, int checkAnchor ) {
    // Tells whether checkAnchor is the flag that takes effect in anchor. On each axis only the
    // first set flag counts: for LEFT | RIGHT (12), asking about RIGHT gives false, and for TOP |
    // LEFT (20), asking about either LEFT or TOP gives true.
    boolean result = false;
    if ((anchor & LEFT) == LEFT) {
      result |= checkAnchor == LEFT;
    } else if ((anchor & RIGHT) == RIGHT) {
      result |= checkAnchor == RIGHT;
    } else if ((anchor & HCENTER) == HCENTER) {
      result |= checkAnchor == HCENTER;
    }
    if ((anchor & TOP) == TOP) {
      result |= checkAnchor == TOP;
    } else if ((anchor & BOTTOM) == BOTTOM) {
      result |= checkAnchor == BOTTOM;
    } else if ((anchor & VCENTER) == VCENTER) {
      result |= checkAnchor == VCENTER;
    } else if ((anchor & BASELINE) == BASELINE) {
      result |= checkAnchor == BASELINE;
    }
    return result;
  }

  /**
   * Runnable that queueUpdate posts to the UI thread. It carries one event and its four integers
   * to the active screen.
   */
  public class Updater implements Runnable {
    private byte event;
    private int arg1;
    private int arg2;
    private int arg3;
    private int arg4;

    public Updater( byte event, int arg1, int arg2, int arg3, int arg4 ) {
      this.event = event;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
    }

    /**
     * Runs under canvasToken, so it never overlaps a tick check or the wait set-up in the
     * animation loop.
     */
    public void run() {
      synchronized ( canvasToken ) {
        try {
          // Events that arrive after stopAnimation find animationThread null and are dropped.
          if ( animationThread != null ) {
            // Only a ConcreteScreen receives the event; any other kind of active screen is
            // skipped.
            if ( application.getActiveScreen() instanceof ConcreteScreen ) {
              runUpdate( (ConcreteScreen) application.getActiveScreen(), event, arg1, arg2, arg3, arg4 );
            }
          }
        }
        catch ( Exception ex ) {
          ex.printStackTrace();
          return;
        }
        finally {
          // The finally block runs on every path, including the return in the catch block and the
          // skipped cases. tickRunning is therefore always cleared, and the animation loop can
          // queue the next tick.
          if ( event == EVT_TICK ) {
            lastAnimation = currentTime;
            tickRunning = false;
          }
        }
      }
    }
  }
}
