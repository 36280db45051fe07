/*
 * Runs the in-game solitaire screen. It places stack items from its public layout fields, paints
 * the table, toolbar, game menu and game-over or win overlays, and turns key, trackball, tick and
 * touch events into focus moves, clicks and drops on card stacks. The game object calls back
 * through GameListener (cardsMoved, cardMovingDone, checkForLoss, gameOver, sounds), and update
 * sends every input event through one fixed priority chain. Focus is an index into the inherited
 * item list, and postInit appends the moving-cards item last, so several navigation loops stop one
 * short of the list size. When the view is detached or loses focus it pauses the game and saves an
 * unfinished one, unless the no-more-moves prompt is open.
 */
package com.welronix.acessolitaire_demobuynow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Random;

/**
 * Has two roles. Built with a Background, it only previews that background and game stays null.
 * Built with a game, it plays that game.
 */
public class GameScreen extends ConcreteScreen  implements GameListener {
	
	/**
	 * Pixel column where the win image is split into two parts for the slide-from-sides animation.
	 * paintWinnerAnimation draws the left part up to this column and the right part from it.
	 */
	private static final int wordSeparator = 79;
	
	
    /**
     * Double-click windows in milliseconds, indexed directly by RMSStore.doubleClickSpeed, so that
     * setting must be 0 to 3. The same window is how long a first number hot key waits for a
     * second digit.
     */
    private static final int[] DOUBLE_CLICK_MILLIS = new int[] { 300, 400, 600, 1000 };
    /**
     * Direction and time of the last trackball move. A repeat in the same direction inside the
     * sensitivity window is dropped. Both axes share one timestamp.
     */
    private byte lastNavHDirection;
	private byte lastNavVDirection;
	private long lastNavTime;
	/**
	 * Repeat-suppression windows, indexed by navigationSensitivity minus one, so sensitivity must
	 * be 1 to 3 here. For example, sensitivity 2 gives 500 ms.
	 */
	private static final int[] MIN_NAV_SENSITIVITY_TIMES = new int[] { 250, 500, 1000 };
	/**
	 * Set by a touch-down that hits an item and cleared on every touch-up. fingerX and fingerY
	 * hold the latest touch point while dragging.
	 */
	public boolean dragging = false;
	public int fingerX = 0;
	public int fingerY = 0;
	public byte pileStyle;
	public byte discardStyle;
	/**
	 * Starting item index of each stack group in the item list, or -1 when the layout has no such
	 * group. postScreenLayout positions each group from its start index and count.
	 */
	public byte pileI = -1;
    public byte talonI = -1;
    public byte discardI = -1;
    public byte tempStacksI = -1;
    public byte spreadStacksI = -1;
    public byte suitStacksI = -1;
    public byte tempStacks2I = -1;
    public byte pyramidStacksI = -1;
    public byte reserveStackI = -1;
    public byte calculationStackI = -1;
    /**
     * Gap added after each card between suit stacks. A negative value turns off stepping on that
     * axis, so -1 on both axes puts every suit stack at one point.
     */
    public int suitStackXSpacing = -1;
    public int suitStackYSpacing = -1;
    
    public byte clockStackStyle;
    
	
	/**
	 * Set to 1 when the player answers No on the no-more-moves prompt, which ends the game, and 0
	 * otherwise.
	 */
	public int dresult;
	
	/**
	 * 0 when no win animation runs, else a style from 1 to WINNER_ANIMATION_COUNT.
	 * winnerAnimationStep counts frames up to WINNER_ANIMATION_FRAMES.
	 */
	private byte winnerAnimation;
	private int winnerAnimationStep;
	private static final byte WINNER_ANIMATION_FRAMES = 15;
	private static final byte WINNER_ANIMATION_COUNT = 4;
	
	/**
	 * Highlighted game-over button, 0 to 3, in the painting order: play again, choose game, stats,
	 * main menu.
	 */
	private int gameOverMenuChoice;
	
	/**
	 * Time of the last paint. When the timer is hidden, a tick repaints once more than 5 seconds
	 * have passed since this time.
	 */
	private long lastPaintTime;
	/**
	 * Number of in-game menu rows. menuIndex is clamped to 0..MENU_ITEMS-1, and inGameMenuSelect
	 * handles cases 0 to 5.
	 */
	public static final byte MENU_ITEMS = 6;
	
	/**
	 * False until the first tick, which then sets the first focus and starts the background
	 * rotation clock.
	 */
	private boolean initialized;
	private long lastBackgroundChange;
	
	/**
	 * Navigation directions passed to move. Values 0 to 5 also index each navOverrides row. The
	 * NAV_PYRAMID values are special override entries, not item indices.
	 */
	public static final byte NONE = -1;
    public static final byte UP = 0;
    public static final byte DOWN = 1;
    public static final byte LEFT = 2;
    public static final byte RIGHT = 3;
    public static final byte WHEEL_LEFT = 4;
    public static final byte WHEEL_RIGHT = 5;
    public static final byte NAV_PYRAMID_LEFT = 60;
    public static final byte NAV_PYRAMID_RIGHT = 61;
    /**
     * True while the in-game menu is shown. showGameMenu pauses the game for that time and
     * closeGameMenu resumes it.
     */
    public boolean gameMenu = false;
    
    public byte menuIndex = 0;
    
	/**
	 * Set when the player ends the game from menu entry 1.
	 */
	public boolean userChoseEndGame;
	ConcreteGame game;
	/**
	 * cardItem is the template used for card size and card painting. draggingStack, when set, is
	 * painted at its own position over the table while dragging.
	 */
	public GameItem cardItem;
	public GameItem draggingStack;
	
	/**
	 * True while the no-more-moves dialog is up. The attach, detach and focus handlers then leave
	 * pausing, resuming and saving alone.
	 */
	private boolean inDialogPrompt;
	
	/**
	 * Focus index kept while cards animate or before key navigation. cardMovingDone restores it.
	 */
	private int oldFocusedItemIndex;
	public GameItem movingCardsItem;
	/**
	 * Stack and time of the last fire click, used to detect a second click on the same stack
	 * within the double-click window.
	 */
	private CardStack lastClickStack;
	private long lastClickTime;
	
	/**
	 * When set, a first number hot key waits for a second digit. lastNumberPressedTime is 0 when
	 * no digit is pending.
	 */
	public boolean hasDoubleDigitNumberHotKeys;
	public boolean hasZeroHotKey;
	private byte lastNumberPressed;
	private long lastNumberPressedTime;
	
	/**
	 * Per-game layout settings. A style of 0 keeps the item's own style, and each count says how
	 * many consecutive items a group spans from its start index.
	 */
	public byte cardStyle;
	public byte spreadStacksCount;
	public int spreadStackXSpacing;
	public byte spreadStackStyle;
	public byte tempStacksCount;
	public byte tempStacks2Count;
	public int tempStack2YSpacing;
	public byte suitStacksCount;
	public int tempStackXSpacing;
	public int clockXOffset1;
	public int clockYOffset1;
	public int clockXOffset2;
	public int clockYOffset2;
	public byte calculationStackCount;
	public int calculationWasteXOffset;
	public int calculationStackYSpacing;
	public byte reserveStackStyle;
	/**
	 * Set by key navigation so the finally block of update invalidates exactly once.
	 */
	private boolean needsRepaint;
	public int menuItemOffset;
	
	/**
	 * Layout positions stored as {x, y}. A null array leaves that group unpositioned in
	 * postScreenLayout.
	 */
	public int[] pilePos;
	public int[] menuButtonPos;
	public int[] tempStack2Pos;
	public int[] reserveStackPos;
	public int[] undoButtonPos;
	public int[] redoButtonPos;
	public int[] tempStackPos;
	public int[] suitStackPos;
	public int[] spreadStackPos;
	public int[] pyramidStackTopPos;
	/**
	 * Image source rectangles stored as {x, y, width, height, image id} and passed to
	 * drawImagePart. greyedButtonRect, menuRect and menuItemHighlightRect use the same shape.
	 */
	public int[] buttonRect;
	public byte buttonFont;
	public byte greyedFont;
	public int[] greyedButtonRect;
	public int pyramidStackXSpacing;
	public int pyramidStackYSpacing;
	/**
	 * Text offsets added to the matching button position to find the text centre.
	 */
	public int[] undoTextPos;
	public int[] redoTextPos;
	public int[] menuTextPos;
	/**
	 * Timer and score text stored as {x, y, anchor, font}. The font is cast to byte when drawn.
	 */
	public int[] timerText;
	public int[] scoreText;
	/**
	 * Clock edges and offsets, read only when clockKingPos is set.
	 */
	public int clockTopY;
	public int clockBottomY;
	public int clockLeftX;
	public int clockRightX;
	public int[] clockKingPos;
	public int[] talonPos;
	public int[] discardPos;
	/**
	 * Item indices that pyramid navigation falls back to when no open pyramid stack lies in the
	 * requested direction.
	 */
	public byte pyramidLeftExitItem;
	public byte pyramidRightExitItem;
	public byte pyramidStacksCount;
	public int calculationStackPos[];
	public byte calculationStackLabelStyle;
	public byte calculationStackPileStyle;
	public byte calculationStackWasteStyle;
	/**
	 * Optional per-item navigation table. navOverrides[item][direction] gives the next item index
	 * or a NAV_PYRAMID value. A negative entry falls back to normal navigation.
	 */
	public byte[][] navOverrides;
	/**
	 * menuPos is the menu's screen position. menuItemPos is the first row's offset from it, and
	 * menuItemOffset is the row pitch.
	 */
	public int[] menuPos;
	public int[] menuRect;
	public int[] menuItemPos;
	public int[] menuItemHighlightRect;
	
	/**
	 * Flags packed with a stack index in pyramidTraverse results. The low 16 bits hold the index
	 * in game.stacks. FOCUSED_FOUND means the focused stack was passed, and NONE_FOUND means no
	 * open stack was found.
	 */
	private static final int FOCUSED_FOUND = 0x10000;
	private static final int NONE_FOUND = 0x20000;
	private static final int FOUND_ITEM_MASK = 0xFFFF;
	
	private boolean inUpdate;
	
    private static boolean menuKeyPressed;
    /**
     * Screen-sized bitmap and its canvas. paint draws the table into the bitmap first, then copies
     * it to the real canvas.
     */
    private Bitmap offscreenBuffer;
    
    private Canvas offscreenGraphics;
    
    /**
     * Canvas.setDensity, looked up by reflection. It stays null when the lookup throws, and the
     * constructor then skips the call.
     */
    private static Method setDensity;
	
    private static void initCompatibility() {
    	try {
    		// Any failure here leaves setDensity null, so the reflective call is skipped later.
    		setDensity = Canvas.class.getMethod("setDensity", new Class[] { Integer.TYPE });
    	} catch (Exception e) {    		
    	}
    }
    
    static {
    	// Runs once when the class loads, before any instance exists.
    	initCompatibility();
    }
    
	public static void initStatics() {

	}
	
	/**
	 * Background preview constructor. game stays null and no offscreen buffer is made, so paint
	 * draws directly and update only handles the background case.
	 */
	public GameScreen(Context context, Background background) {
		super(context, GAME);
		this.background = background;
		setTitle("Aces Solitaire");
	}
    
	/**
	 * Game constructor. It registers itself as the game's listener and allocates an ARGB offscreen
	 * buffer the size of the screen, so paint double-buffers.
	 */
	public GameScreen(Context context, ConcreteGame game) {
    	super(context, GAME);
    	this.game = game;
    	game.listener = this;
        offscreenBuffer = Bitmap.createBitmap(ConcreteCanvas.screenWidth, ConcreteCanvas.screenHeight, Bitmap.Config.ARGB_8888);
        offscreenGraphics = new Canvas(offscreenBuffer);
        
        if (setDensity != null) {
        	try {
        		// 0 is Canvas.DENSITY_NONE, so bitmaps drawn onto the offscreen canvas are not
        		// density-scaled.
        		setDensity.invoke(offscreenGraphics, 0);
        	} catch (Exception e) {
        		System.out.println("Error: " + e.toString());
        	}
        }
    	
       	// The title comes from the game's type.
       	setTitle(ConcreteGame.getName(game.type));
    }
    
    /**
     * Must run after cardItem is set and the stack items are appended. The moving-cards item has
     * to be last, because directionalMove and leftrightMove skip the final index.
     */
    public void postInit() {
    	cardItem.owner = this;
    	// for rendering moving cards
    	movingCardsItem = new GameItem(Item.TYPE_MOVING_CARDS);
		append(movingCardsItem);
    }
    
    public void paint(Canvas graphics) {
    	// Recorded before drawing so the tick handler can measure how long the screen has gone
    	// unpainted.
    	lastPaintTime = System.currentTimeMillis();
    	Canvas origG = null;
    	// With a buffer, the table, game-over overlay and border go into the bitmap. Focus, the
    	// dragged stack and the menu are drawn afterwards, straight onto the real canvas.
    	if (offscreenGraphics != null) {
    		origG = graphics;
    		graphics = offscreenGraphics;
    	}
		super.paint(graphics);
		if (game != null && game.gameover) {
			paintGameOver(graphics);
		}
		
		Background.paintBorder(graphics);
		
		if (offscreenGraphics != null) {
			graphics = origG;
			graphics.drawBitmap(offscreenBuffer, 0, 0, new Paint());
		}		
		// draw item with focus
		GameItem focusedItem = getGameItemWithFocus();
        // Focus is hidden once the game is over and while dragging.
        if (focusedItem != null && game != null && !game.gameover && !dragging) focusedItem.paintFocus(graphics);
		
		// The dragged stack paints in its own item coordinates, so the canvas is moved to its
		// position and then moved back.
		if (dragging && draggingStack != null) {
    		int itemTransX = draggingStack.getXPosition();
    		int itemTransY = draggingStack.getYPosition();
    		graphics.translate(itemTransX, itemTransY);
    		draggingStack.paint(graphics, focusedItem == draggingStack);
    		graphics.translate(-itemTransX, -itemTransY);
    	}
		
		// The menu is painted last so it covers everything else.
		if (gameMenu) paintGameMenu(graphics);
    }

    public void paintGameMenu(Canvas graphics) {
    	// Draws the menu panel, then the highlight at row menuIndex. For example, menuIndex 2 with
    	// menuItemOffset 40 puts the highlight 80 pixels below the first row.
    	getCanvas().drawImagePart(graphics, menuPos[0], menuPos[1], menuRect[0], menuRect[1], menuRect[2], menuRect[3], getCanvas().getImage(menuRect[4]));
    	getCanvas().drawImagePart(graphics, menuPos[0]+menuItemPos[0], menuPos[1]+menuItemPos[1]+(menuIndex*menuItemOffset), menuItemHighlightRect[0], menuItemHighlightRect[1], menuItemHighlightRect[2], menuItemHighlightRect[3], getCanvas().getImage(menuItemHighlightRect[4]));
    }
    
    /**
     * A preview screen paints its own background. A game screen paints whichever background is
     * current, and the tick handler rotates that.
     */
    public void paintBackground(Canvas graphics) {
		if (background != null) {
			background.paintBackground(graphics);
		} else {
			Background.getCurrentBackground().paintBackground(graphics);
		}
	}
    
    public void paintTitle(Canvas graphics) {
		// The title is centred on screen. The timer slot shows the game time when the timer option
		// is on and a game exists, and the current clock time otherwise.
		getCanvas().drawString(graphics, title.toUpperCase(), ConcreteCanvas.screenWidth/2, ConcreteCanvas.screenHeight/2, ConcreteCanvas.HCENTER | ConcreteCanvas.VCENTER, ConcreteCanvas.FONT_GAME_NAME);
		
		String timeString;
		if (RMSStore.displayTimer && game != null) {
			long timer = game.getTimer();
			// Whole seconds of the timer just painted. The tick handler repaints when the game
			// timer's second differs from this value.
			lastPaintedTimer = timer/1000L;
			timeString = Statistics.timeToString(timer);
		} else {
			timeString = Statistics.timeToString(new Date());
		}
		if (timerText != null) getCanvas().drawString(graphics, timeString, timerText[0], timerText[1], timerText[2], (byte)timerText[3]);
		
		if (RMSStore.displayScore && game != null) {
			String displayString;
			// Game type 3 shows moves and score. Vegas rules show the running Vegas total for the
			// game type. Types 11 and 12 show the pile size and a low-score label. Every other
			// type shows the score alone.
			if (game.type == 3) {
				displayString = getApp().getString(R.string.MOVES_STR) + ":" + Statistics.currentGame.moves + "  " + getApp().getString(R.string.SCORE_STR) + ":" + Statistics.currentGame.score;
			} else {
				if (game.getOptions().vegasRules) {
					int vegasScore = Statistics.getByGameType(game.type).getTotalVegasScore();
					displayString = getApp().getString(R.string.SCORE_STR) + ":" + Statistics.dollarToString(vegasScore);
				} else if (game.type == 11 || game.type == 12) {
					displayString = getApp().getString(R.string.PILE_STR) + ":" + game.pile.cardsCount + "  " + getApp().getString(R.string.SCORE_STR) + ":" + Statistics.currentGame.score + " " + getApp().getString(R.string.LOW_SCORE_STR);
				} else {
					displayString = getApp().getString(R.string.SCORE_STR) + ":" + Statistics.currentGame.score;
				}
			}
			getCanvas().drawString(graphics, displayString, scoreText[0], scoreText[1], scoreText[2], (byte)scoreText[3]);
		}
		
		if (game != null) {
			byte font;
			// Undo and redo are drawn greyed unless their log has entries and no card move is
			// queued. clickClientArea applies the same test before acting.
			if (undoButtonPos != null && buttonRect != null && greyedButtonRect != null && undoTextPos != null) {
				if (!game.moveLog.isEmpty() && game.cardMoveQueue.isEmpty()) {
					getCanvas().drawImagePart(graphics, undoButtonPos[0], undoButtonPos[1], buttonRect[0], buttonRect[1], buttonRect[2], buttonRect[3], getCanvas().getImage(buttonRect[4]));
					font = buttonFont;
				} else {
					getCanvas().drawImagePart(graphics, undoButtonPos[0], undoButtonPos[1], greyedButtonRect[0], greyedButtonRect[1], greyedButtonRect[2], greyedButtonRect[3], getCanvas().getImage(greyedButtonRect[4]));
					font = greyedFont;
				}
				getCanvas().drawString(graphics, getApp().getString(R.string.UNDO_STR), undoButtonPos[0]+undoTextPos[0], undoButtonPos[1]+undoTextPos[1], ConcreteCanvas.HCENTER | ConcreteCanvas.VCENTER, font);
			}
			if (redoButtonPos != null && buttonRect != null && greyedButtonRect != null && redoTextPos != null) {
				if (!game.undoLog.isEmpty() && game.cardMoveQueue.isEmpty()) {
					getCanvas().drawImagePart(graphics, redoButtonPos[0], redoButtonPos[1], buttonRect[0], buttonRect[1], buttonRect[2], buttonRect[3], getCanvas().getImage(buttonRect[4]));
					font = buttonFont;
				} else {
					getCanvas().drawImagePart(graphics, redoButtonPos[0], redoButtonPos[1], greyedButtonRect[0], greyedButtonRect[1], greyedButtonRect[2], greyedButtonRect[3], getCanvas().getImage(greyedButtonRect[4]));
					font = greyedFont;
				}
				getCanvas().drawString(graphics, getApp().getString(R.string.REDO_STR), redoButtonPos[0]+redoTextPos[0], redoButtonPos[1]+redoTextPos[1], ConcreteCanvas.HCENTER | ConcreteCanvas.VCENTER, font);
			}
			// The menu button is always drawn with the normal button image and font.
			if (menuButtonPos != null && buttonRect != null && menuTextPos != null) {
				getCanvas().drawImagePart(graphics, menuButtonPos[0], menuButtonPos[1], buttonRect[0], buttonRect[1], buttonRect[2], buttonRect[3], getCanvas().getImage(buttonRect[4]));
				getCanvas().drawString(graphics, getApp().getString(R.string.MENU_STR), menuButtonPos[0]+menuTextPos[0], menuButtonPos[1]+menuTextPos[1], ConcreteCanvas.HCENTER | ConcreteCanvas.VCENTER, buttonFont);
			}
		}
	}
    
    /**
     * GameListener callback for a card transfer. It shifts focus to the moving-cards item for the
     * animation and hands source, destination and index details to that item.
     */
    public void cardsMoved(CardStack src, CardStack dest, int nMove, int insI, int delI, boolean reverse) {
    	// Lays out first if a layout is pending, because item positions are the animation's start
    	// and end points.
    	if (needToLayout) layoutImpl();
    	GameItem srcItem = getStackGameItem(src);
		GameItem destItem = getStackGameItem(dest);
		int movingCardsIndex = items.indexOf(movingCardsItem);
		// Saving only when focus is not already on the moving item keeps the earlier real focus
		// when moves arrive back to back.
		if (focusedItemIndex != movingCardsIndex) {
			oldFocusedItemIndex = focusedItemIndex;
			focusedItemIndex = items.indexOf(movingCardsItem);
		}
		movingCardsItem.moveCards(srcItem, destItem, nMove, insI, delI, reverse);
		invalidate();
    }
    
    /**
     * Restores the focus saved by cardsMoved. If that stack is now empty and cannot take focus,
     * focus steps forward as a wheel move before the game is told the move is done.
     */
    public void cardMovingDone() {
    	focusedItemIndex = oldFocusedItemIndex;
    	GameItem item = getGameItemWithFocus();
    	if (item != null && item.cardStack != null && item.cardStack.isEmpty() && !item.isFocusable()) {
    		move(WHEEL_RIGHT);
    	}
    	game.moveDone();
    }
   
    /**
     * Shows the no-more-moves prompt. Yes takes back the last move, No ends the game as a loss,
     * and cancelling leaves the game as it is.
     */
    public boolean checkForLoss() {
    	invalidate();
    	// Set before the dialog appears so the focus and attach handlers skip pausing and saving
    	// while it is up. Each button and the cancel path clear it.
    	inDialogPrompt = true;
    	dresult = 0;
    	AlertDialog d = new AlertDialog.Builder(getApp()).setTitle(R.string.NO_MORE_MOVES_QUESTION_STR).setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    			dresult =0;
    			inDialogPrompt= false;
    			// Same undo call as the undo button and the q hot key: the last move goes from
    			// moveLog to undoLog.
    			game.undo(game.moveLog, game.undoLog, true, false);
    		}
    	}).setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton)
    		{
    			inDialogPrompt = false;
    			dresult =1;
    			game.gameover(false);
    		}
    	}).setOnCancelListener(new DialogInterface.OnCancelListener() {
    		public void onCancel(DialogInterface dialog) {
    			// Back or a tap beside the prompt leaves the game as it is, and pausing works again.
    			inDialogPrompt = false;
    		}
    	}).create();
    	d.show();
		return dresult!=1;
    }
    
    /**
     * Called when the game ends. It tells the app, plays the win or lose sound, and on a win picks
     * a random winner animation.
     */
    public void gameOver() {
		getApp().gameOver();
		if (game.isWin) {
			getCanvas().playSound(SOUND_WIN, 1);
			// Takes the absolute value of a random int, mod 4, plus 1. For example, -10 gives 10 %
			// 4 + 1 = 3, the slide style. Integer.MIN_VALUE, whose absolute value stays negative,
			// gives 0 + 1 = 1.
			winnerAnimation = (byte)(Math.abs(new Random(System.currentTimeMillis()).nextInt())%WINNER_ANIMATION_COUNT+1);
		} else {
			getCanvas().playSound(SOUND_LOSE, 1);
		}
		invalidate();
	}
    
    private long lastPaintedTimer;
	/**
	 * Events are handled in priority order: game menu, background preview, pause, game over, keys,
	 * animation, navigation, click, tick, touch. Most branches return true to consume the event.
	 * The finally block always clears inUpdate, ends dragging on touch-up (EVT_TOUCH_UP), and flushes
	 * one deferred repaint.
	 */
	public boolean update(byte event, int arg1, int arg2, int arg3, int arg4) {
		// inUpdate is cleared in the finally block on every exit.
		inUpdate = true;
		try {
			// While the menu is open, touches hit menu rows, up and down move the highlight, fire
			// selects, and menu or back closes the menu. Up, down and unmatched touches do not
			// return here and continue to the checks below.
			if (gameMenu) {
				if (event == ConcreteCanvas.EVT_TOUCH_DOWN) {
					if (clickClientArea(arg1, arg2, false)) return true;
				} else if (event == ConcreteCanvas.EVT_TOUCH_UP) {
					if (clickClientArea(arg1, arg2, true)) return true;
				} else if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.UP_KEY || (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 < 0)) {
        			menuIndex--;
        			if (menuIndex < 0) menuIndex = 0;
        			invalidate();
        		} else if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.DOWN_KEY || (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 > 0)) {
        			menuIndex++;
        			if (menuIndex >= MENU_ITEMS) menuIndex = MENU_ITEMS - 1;
        			invalidate();
        		} else if (event == ConcreteCanvas.EVT_FIRE || (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.ENTER_KEY)) {
					closeGameMenu();
					inGameMenuSelect();
					return true;
				} else if (event == ConcreteCanvas.EVT_KEY_PRESSED && (arg1 == ConcreteCanvas.MENU_KEY || arg1 == ConcreteCanvas.ESCAPE_KEY)) {
        			closeGameMenu();
        			invalidate();
					return true;
        		}
			}
			// Any pressed key that is not a character key clears cheat mode and the typed buffer.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 != ConcreteCanvas.KEYPAD_KEY) {
    			cheatMode = false;
    			setLastChar(0, (char)0);
    		}
			//handle background case
			if (background != null) {
				if (event == ConcreteCanvas.EVT_KEY_PRESSED || event == ConcreteCanvas.EVT_TOUCH_DOWN) {
					getApp().gotoPreviousScreen(false);
					if (Background.getCurrentBackground() != background) {
						background.unload();
						if (Background.nextBackground() != null) {
							Background.nextBackground().load();
						}
					}
				}
				return true;
			}
			
			//check for paused state
			if (game.paused) {
				return true;
			}
			
			//game over
			if (game.gameover) {
				// Each tick advances one animation frame. Arrows and fire are ignored until
				// winnerAnimation returns to 0.
				if (event == ConcreteCanvas.EVT_TICK && winnerAnimation != 0) {
					incrementWinnerAnimation();
					return true;
				}
				if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.ESCAPE_KEY) { // back button
					getApp().gotoMainMenu();
					return true;
				}
				if (winnerAnimation == 0 && (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.UP_KEY || (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 < 0))) {
					gameOverMenuChoice--;
					// The choice wraps: moving up from 0 gives 3, and moving down from 3 gives (3
					// + 1) % 4 = 0.
					if (gameOverMenuChoice == -1) gameOverMenuChoice = 3;
					invalidate();
					return true;
				}
				if (winnerAnimation == 0 && (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.DOWN_KEY || (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 > 0))) {
					gameOverMenuChoice = (gameOverMenuChoice + 1) % 4;
					invalidate();
					return true;
				}
				if (winnerAnimation == 0 && (event == ConcreteCanvas.EVT_FIRE || (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.ENTER_KEY))) {
					gameOverSelect();
					return true;
				}
				if (event == ConcreteCanvas.EVT_TOUCH_DOWN) {
					if (clickClientArea(arg1, arg2, false)) return true;
					return true;
				}
				if (event == ConcreteCanvas.EVT_TOUCH_UP) {
					if (clickClientArea(arg1, arg2, true)) return true;
					return true;
				}
				return true;
			}
			
			// Back first goes to the game's escapeClick. If the game does not consume it, back
			// opens the menu, unless the menu was last opened under 500 ms ago, in which case it
			// goes to the main menu.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.ESCAPE_KEY) {//not gameover (gameover done)
				if (game.escapeClick()) {
					invalidate();
					return true;
				}
				if (!menuKeyPressed && System.currentTimeMillis() - lastGameMenuTime > 500) {
					showGameMenu();
					invalidate();
					lastGameMenuTime = System.currentTimeMillis();
				} else {
					getApp().gotoMainMenu();
				}
				return true;
				
			}
			// The menu key opens the menu with no timing check and does not update
			// lastGameMenuTime.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.MENU_KEY) { // menu
				showGameMenu();
				invalidate();
			return true;
			}
			
			// Character keys carry the typed character in arg2.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.KEYPAD_KEY) {
	    		// input game cheats
    			if (background != null) return false;
    			if (game == null) return false;
    			char key = (char)arg2;
    			cheatCharAdded = false;
    			// '*' starts cheat mode, and the code characters must follow. Any key event other
    			// than KEYPAD_KEY resets it at the top of update.
    			if (key == '*') {
    				cheatMode = true;
    			} else if (CHEAT_CHARS.indexOf(key) >= 0 && !game.paused && !game.gameover) {
    				// When the full code is typed, every stack is shuffled. A running animation is
    				// finished first with auto-moves turned off, so the shuffle does not start
    				// mid-move.
    				if (checkCheatCode(key, RANDOMIZE_CHEAT1)) {
    					if (movingCardsItem.moving) {
    						game.autoMove = false;
    						movingCardsItem.cardMovingDone();
    					}
    			    	for (int i=0; i<game.stacks.length; i++) {
    			    		game.stacks[i].randomize();
    			    	}
    			    	invalidate();
						return true;
    				}
    			}
    			
    			// A character that checkCheatCode did not store restarts the buffer at slot 0, or
    			// ends cheat mode if it is not a code character. Hot keys below still run for
    			// every typed character.
    			if (!cheatCharAdded && key != '*') setLastChar(0, key);
    			//hot keys
    			if (!movingCardsItem.moving && handleHotKeys(key)) return true;
	    	}
			
			// escape
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.CLEAR_KEY) {
				if (game.escapeClick()) {
					invalidate();
				}
				return true;
			}
			
			// Space acts as a double click on the focused stack, with no timing check.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.SPACE_KEY) {
				CardStack stack = getStackWithFocus();
				if (stack != null) {
					if (game.doubleClick(stack)) {
						lastClickStack = null;
						invalidate();
					}
				}
				return true;
			}

			// while cards are moving, only advance the animation
			if (movingCardsItem.moving) {
				if (event == ConcreteCanvas.EVT_TICK) {
					movingCardsItem.update(event, arg1, arg2);
					invalidate();
				}
				return true;
			} 
			
			//right key press
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.RIGHT_KEY) {
	    		oldFocusedItemIndex = focusedItemIndex;
	    		if(!RMSStore.leftRightNavigationOnly) {
	    			move(RIGHT);
	    		}
	    		else{
	    			move(WHEEL_RIGHT);
	    		}
	    		needsRepaint = true;
	    		return true;    		
	    	}
	    	if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.LEFT_KEY) {//left key press
	    		oldFocusedItemIndex = focusedItemIndex;
	    		if(!RMSStore.leftRightNavigationOnly) {
	    			move(LEFT);
	    		}
	    		else {
	    			move(WHEEL_LEFT);
	    		}
	    		needsRepaint = true;
	    		return true;
	    	}
	    	//up key press 
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.UP_KEY) {
				oldFocusedItemIndex = focusedItemIndex;
				if(!RMSStore.leftRightNavigationOnly) {
					move(UP);
				}
				needsRepaint = true;
				return true;
			}
			//down key press
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.DOWN_KEY) {
				oldFocusedItemIndex = focusedItemIndex;
				if(!RMSStore.leftRightNavigationOnly) {
					move(DOWN);
				}
				needsRepaint = true;
				return true;
			}
	    	
	    	// The trackball turns each axis into a step count with countNavSteps and drops a
	    	// repeat in the same direction inside the sensitivity window. Vertical steps run
	    	// before horizontal ones, and left/right-only mode uses horizontal steps as wheel
	    	// moves.
	    	if(event == ConcreteCanvas.EVT_TRACKBALL_MOVE){
	    		oldFocusedItemIndex = focusedItemIndex;
	    		byte hstep = NONE;
	    		if (arg1 > 0) hstep = RIGHT;
	    		else if (arg1 < 0) hstep = LEFT;
	    		byte vstep = NONE;
	    		if (arg2 > 0) vstep = DOWN;
	    		else if (arg2 < 0) vstep = UP;
	    		int absHsteps = countNavSteps(arg1, arg2, false);
	    		int absVsteps = countNavSteps(arg2, arg1, true);
	    		long currentTime = System.currentTimeMillis();
	    		// Example at sensitivity 2: a second rightward move 300 ms after the last is under
	    		// 500 ms and counts as 0 steps.
	    		if (lastNavHDirection != NONE && hstep == lastNavHDirection && currentTime - lastNavTime < MIN_NAV_SENSITIVITY_TIMES[RMSStore.navigationSensitivity-1]) {
	    			absHsteps = 0;
	    		}
	    		if (lastNavVDirection != NONE && vstep == lastNavVDirection && currentTime - lastNavTime < MIN_NAV_SENSITIVITY_TIMES[RMSStore.navigationSensitivity-1]) {
	    			absVsteps = 0;
	    		}
	    		if(RMSStore.leftRightNavigationOnly){
	    			for (int i=0; i<absHsteps; i++) {
	    				//move wheel left or wheel right
	        			move(hstep == RIGHT ? WHEEL_RIGHT : WHEEL_LEFT);
	        		}
	    		}
	    		else{
		    		for (int i=0; i<absVsteps; i++) {
		        		move(vstep);
		        	}
		        	for (int i=0; i<absHsteps; i++) {
		        		move(hstep);
		        	}
	    		}
	        	lastNavTime = currentTime;
	        	lastNavHDirection = hstep;
	        	lastNavVDirection = vstep;
	        	invalidate();
	        	return true;
	    	}
	    	
	    	// Fire on the same stack within the double-click window, if the game accepts it as a
	    	// double click, replaces a second single click. Otherwise it is a normal click that
	    	// starts a new window.
	    	if (event == ConcreteCanvas.EVT_FIRE || (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.ENTER_KEY)) {
	    		CardStack stack = getStackWithFocus();
	    		if (stack != null) {
	    			long currentTime = System.currentTimeMillis();
	    			// double-click within the time interval, same stack
	    			if (currentTime - lastClickTime < DOUBLE_CLICK_MILLIS[RMSStore.doubleClickSpeed] && stack == lastClickStack && game.doubleClick(stack)) {
	    				// Clearing the stack means a third quick press starts over as a single
	    				// click.
	    				lastClickStack = null;
	    				invalidate();
	    			} else {
	    				game.click(stack);
	    				lastClickStack = stack;
	    				lastClickTime = currentTime;
	    				invalidate();
	    			}
	    			return true;
	    		}
	    		// With no focused stack the event is not consumed.
	    		return false;
	    	}
	    	
	    	// A tick runs first-time setup, the new-game sound, stats, a pending single-digit hot
	    	// key and background rotation. It then repaints when the shown timer second has
	    	// changed or, with the timer hidden, after 5 idle seconds.
	    	if (event == ConcreteCanvas.EVT_TICK) {
    			long currentTime = System.currentTimeMillis();
        		if (!initialized) {
        			updateFocus();
        			lastBackgroundChange = currentTime;
        			invalidate();
        			initialized = true;
        		}
        		if (game.startingGame) {
        			game.startingGame = false;
        			getCanvas().playSound(SOUND_NEW_GAME, 1);
        		}
    			Statistics.updateStats(game);
    			
    			// The second digit did not arrive in time. For example, with doubleClickSpeed 1, a
    			// digit pressed 401 ms ago is taken alone.
    			if (lastNumberPressedTime > 0 && currentTime - lastNumberPressedTime > DOUBLE_CLICK_MILLIS[RMSStore.doubleClickSpeed]) {
    				// number was single digit
    				handleNumberHotKey(lastNumberPressed);
    				return true;
    			}
    			
    			// The background changes every Background.displaySeconds. For example, 30 seconds
    			// means 30,000 ms between changes.
    			if (currentTime - lastBackgroundChange > Background.displaySeconds*1000) {
    				Background.nextBackground().load();
    				lastBackgroundChange = currentTime;
    				invalidate();
    				return true;
    			}
    	    	long timeSinceLastPaint = currentTime - lastPaintTime;
    			if ((RMSStore.displayTimer && lastPaintedTimer != game.getTimer()/1000L) || (!RMSStore.displayTimer && timeSinceLastPaint > 5000)) {
    				invalidate();
    				return true;
    			}
    			
    		}
	    	
	    	// A touch-down that lands on an item clicks it through clickClientArea and starts a
	    	// drag. The event is not consumed either way.
	    	if(event == ConcreteCanvas.EVT_TOUCH_DOWN){
	    		// Touch down
	    		Log.i("Game Screen","Touch Down" + arg1 + " " + arg2);
	    		if(clickClientArea(arg1, arg2, false)){
	    			invalidate();
	    			Log.i("Game Screen","Dragging");
	    			dragging = true;
	    			fingerX = arg1;
	    			fingerY = arg2;
	    		}
	    		return false;
	    	}
	    	if(event == ConcreteCanvas.EVT_TOUCH_MOVE){
	    		if(dragging){
	    			Log.i("Game Screen","Handle Scroll Event at :" + System.currentTimeMillis());
	    			fingerX = arg1;
	    			fingerY = arg2;
	    			invalidate();
	    		}
	    		return false;
	    	}
	    	// On release, a toolbar tap acts through clickClientArea. Anything else goes to
	    	// checkUnclick as a drop at the finger point.
	    	if(event == ConcreteCanvas.EVT_TOUCH_UP){
	    		
	    		if(clickClientArea(arg1, arg2, true)){
	    			invalidate();
	    		}
	    		else if(checkUnclick(arg1,arg2))
	    		{
	    			invalidate();
	    			
	    		}
	    		
	    		dragging = false;	
	    		fingerX = 0;
	    		fingerY = 0;
	    		return true;
	    	}
            return false;
		} finally {
			// A touch-up ends any drag here, including on the early returns from the menu and
			// game-over paths.
			inUpdate = false;
			if (event == ConcreteCanvas.EVT_TOUCH_UP) {
				dragging = false;	
	    		fingerX = 0;
	    		fingerY = 0;
			}
            if (needsRepaint) {
            	invalidate();
            	needsRepaint = false;
            }
		}
	}
	
	public void invalidate() {
		super.invalidate();
	}
	
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b); 
	}
	
	/**
	 * Places stack items after the base layout, except in preview mode. Groups whose position
	 * array is null are left where the base layout put them.
	 */
	public void postScreenLayout() {
		super.postScreenLayout();
		if (background == null) {
			//do layout
			if (cardStyle != 0) cardItem.style = cardStyle;
			cardItem.doLayout();
			if (discardPos != null && discardI >= 0) {
				get(discardI).setPosition(discardPos);
				if (discardStyle != 0) get(discardI).style = discardStyle;
			}
			if (pilePos != null) {
				get(pileI).setPosition(pilePos);
				if (pileStyle != 0) get(pileI).style = pileStyle;
			}
			if (talonPos != null) {
				get(talonI).setPosition(talonPos);
			}
			// Temp stacks run left to right in steps of card width plus spacing. For example, x
			// 10, width 50 and spacing 4 give 10, 64 and 118.
			if (tempStackPos != null) {
				int x = tempStackPos[0];
				for (int itemI = tempStacksI; itemI < tempStacksI+tempStacksCount; itemI++) {
					get(itemI).setXPosition(x);
					get(itemI).setYPosition(tempStackPos[1]);
					x += cardItem.getWidth() + tempStackXSpacing;
				}
			}
			// Suit stacks can step on one axis or both. For example, suitStackXSpacing -1 with
			// suitStackYSpacing 5 stacks them in a column.
			if (suitStackPos != null) {
				int x = suitStackPos[0];
				int y = suitStackPos[1];
				
				for (int itemI = suitStacksI; itemI < suitStacksI+suitStacksCount; itemI++) {
					get(itemI).setXPosition(x);
					get(itemI).setYPosition(y);
					if (suitStackXSpacing >= 0) x += cardItem.getWidth() + suitStackXSpacing;
					if (suitStackYSpacing >= 0) y += cardItem.getHeight() + suitStackYSpacing;
				}
			}
			
			if (spreadStackPos != null) {
				int x = spreadStackPos[0];
				for (int itemI = spreadStacksI; itemI < spreadStacksI+spreadStacksCount; itemI++) {
					get(itemI).setXPosition(x);
					get(itemI).setYPosition(spreadStackPos[1]);
					x += cardItem.getWidth() + spreadStackXSpacing;
					if (spreadStackStyle != 0) get(itemI).style = spreadStackStyle;
				}
			}
			// The second temp group forms a column at one x, stepping down by card height plus
			// tempStack2YSpacing.
			if (tempStack2Pos != null) {
				int y = tempStack2Pos[1];
				for (int itemI = tempStacks2I; itemI < tempStacks2I+tempStacks2Count; itemI++) {
					get(itemI).setXPosition(tempStack2Pos[0]);
					get(itemI).setYPosition(y);
					y += cardItem.getHeight() + tempStack2YSpacing;
				}
			}
			// Pyramid rows grow by one stack each and are centred under the apex. Row n is n card
			// widths plus n-1 gaps wide. For example, width 40 and gap 4 make row 2 84 wide,
			// starting at startX + 20 - 42 = startX - 22.
			if (pyramidStackTopPos != null) {
				int startX = pyramidStackTopPos[0];
				int y = pyramidStackTopPos[1];
				int stacksPerRow = 1;
				int itemI = pyramidStacksI;
				while (itemI < pyramidStacksI+pyramidStacksCount) {
					int rowWidth = cardItem.getWidth()*stacksPerRow + (stacksPerRow-1)*pyramidStackXSpacing;
					int x = startX + cardItem.getWidth()/2 - rowWidth/2;
					for (int i=0; i<stacksPerRow; i++, itemI++) {
						get(itemI).setXPosition(x);
						get(itemI).setYPosition(y);
						x += cardItem.getWidth()+pyramidStackXSpacing;
					}
					y += pyramidStackYSpacing;
					stacksPerRow++;
				}
			}
			// The reserve stack gets its own position and optional style.
			if (reserveStackPos != null) {
				get(reserveStackI).setXPosition(reserveStackPos[0]);
				get(reserveStackI).setYPosition(reserveStackPos[1]);
				if (reserveStackStyle != 0) get(reserveStackI).style = reserveStackStyle;
			}
			// clock game
			if (clockKingPos != null) {
				get(12).setXPosition(clockKingPos[0]);
				get(12).setYPosition(clockKingPos[1]);
			
				get(11).setXPosition(clockKingPos[0]);
				get(11).setYPosition(clockTopY);
			
				get(10).setXPosition(clockKingPos[0]-clockXOffset1);
				get(10).setYPosition(clockTopY+clockYOffset1);
			
				get(0).setXPosition(clockKingPos[0]+clockXOffset1);
				get(0).setYPosition(clockTopY+clockYOffset1);
			
				get(9).setXPosition(clockLeftX+clockXOffset2);
				get(9).setYPosition(clockKingPos[1]-clockYOffset2);
			
				get(1).setXPosition(clockRightX-clockXOffset2);
				get(1).setYPosition(clockKingPos[1]-clockYOffset2);
				
				get(5).setXPosition(clockKingPos[0]);
				get(5).setYPosition(clockBottomY);
				
				get(6).setXPosition(clockKingPos[0]-clockXOffset1);
				get(6).setYPosition(clockBottomY-clockYOffset1);
				
				get(4).setXPosition(clockKingPos[0]+clockXOffset1);
				get(4).setYPosition(clockBottomY-clockYOffset1);
				
				get(7).setXPosition(clockLeftX+clockXOffset2);
				get(7).setYPosition(clockKingPos[1]+clockYOffset2);
				
				get(3).setXPosition(clockRightX-clockXOffset2);
				get(3).setYPosition(clockKingPos[1]+clockYOffset2);
				
				get(8).setXPosition(clockLeftX);
				get(8).setYPosition(clockKingPos[1]);
				
				get(2).setXPosition(clockRightX);
				get(2).setYPosition(clockKingPos[1]);
				// One style applies to all 13 clock items.
				if (clockStackStyle != 0) for (int i=0; i<13; i++) get(i).style = clockStackStyle;
			}
			// Each calculation row has a label and a pile item at calculationStackI + 2i, sharing
			// one position, plus a waste item at calculationStackI + 8 + i, shifted right by
			// calculationWasteXOffset. For example, row 1 uses items +2, +3 and +9.
			if (calculationStackPos != null) {
				int x = calculationStackPos[0];
				int y = calculationStackPos[1];
				for (int i=0; i<calculationStackCount; i++) {
					int itemI = calculationStackI+i*2;
					if (calculationStackLabelStyle != 0) get(itemI).style = calculationStackLabelStyle;
					get(itemI).setXPosition(x);
					get(itemI).setYPosition(y);
					if (calculationStackPileStyle != 0) get(itemI+1).style = calculationStackPileStyle;
					get(itemI+1).setXPosition(x);
					get(itemI+1).setYPosition(y);
					itemI = calculationStackI+8+i;
					if (calculationStackWasteStyle != 0) get(itemI).style = calculationStackWasteStyle;
					get(itemI).setXPosition(calculationWasteXOffset+x);
					get(itemI).setYPosition(y);
					
					y += cardItem.getHeight()+calculationStackYSpacing;
				}
			}
		}
	}
	
	/**
	 * Draws one card at (x, y) through the template card item, moving the canvas so cardItem
	 * paints at its own origin.
	 */
	protected void paintCard(Canvas graphics, int x, int y, Card card, boolean faceup, boolean selected, boolean moving) {
		graphics.translate(x, y);
		cardItem.paintCard(graphics, card, faceup, selected, moving);
		graphics.translate(-x, -y);
	}
	
	protected void paintCard(Canvas graphics, int x, int y, Card card, boolean faceup, boolean selected) {
		paintCard(graphics, x, y, card, faceup, selected, false);
	}
	/**
	 * Returns null when focus is on an item that is not a GameItem.
	 */
	private GameItem getGameItemWithFocus() {
		Item item = getItemWithFocus();
		return (item instanceof GameItem) ? (GameItem)item : null;
	}
	private GameItem getGameItem(int i) {
		return (get(i) instanceof GameItem) ? (GameItem)get(i) : null;
	}
	/**
	 * Only items of types TYPE_PILE..MAX_STACK_ITEM_TYPE are stack items. This excludes the
	 * moving-cards item, which can also refer to a stack.
	 */
	private GameItem getStackGameItem(CardStack stack) {
		for (int i=0; i<items.size(); i++) {
			GameItem item = getGameItem(i);
			if (item != null && item.cardStack == stack && 
					item.type >= Item.TYPE_PILE && item.type <= Item.MAX_STACK_ITEM_TYPE) return item;
		}
		return null;
	}
	private CardStack getStackWithFocus() {
		GameItem item = getGameItemWithFocus();
		return item != null ? item.cardStack : null;
	}
	/**
	 * Keeps the current focus if it can take focus. Otherwise it moves focus to the first
	 * focusable item, and leaves it unchanged if there is none.
	 */
	private void updateFocus() {
		GameItem current = getGameItemWithFocus();
		if (current != null && current.isFocusable()) return;
		for (int i=0; i<items.size(); i++) {
			GameItem item = getGameItem(i);
			if (item != null && item.isFocusable()) {
				focusedItemIndex = i;
				return;
			}
		}
		return;
	}
	
	/**
	 * Moves focus one step, trying up to items.size() times to land on a focusable item other than
	 * the start. Each try uses, in order: a reset to item 0 from the moving-cards item, a
	 * navOverrides entry, pyramid navigation, a wheel step, or a geometric search.
	 */
	private void move(byte move) {
		// needs to skip non-focusable items
		int origFocusedItem = focusedItemIndex;
		for (int i=0; i<items.size(); i++) {
			int tempOrigFocusedItem = focusedItemIndex;
			
			// The moving-cards item is appended last in postInit. Focus there has no geometry to
			// navigate from, so navigation restarts at item 0.
			if (getGameItemWithFocus().type == Item.TYPE_MOVING_CARDS){
				focusedItemIndex = 0;
			} else if (navOverrides != null && navOverrides[focusedItemIndex][move] >= 0) {
				if (navOverrides[focusedItemIndex][move] == NAV_PYRAMID_LEFT) {
					pyramidMove(NAV_PYRAMID_LEFT);
				} else if (navOverrides[focusedItemIndex][move] == NAV_PYRAMID_RIGHT) {
					pyramidMove(NAV_PYRAMID_RIGHT);
				} else {
					focusedItemIndex = navOverrides[focusedItemIndex][move];
				}
			} else if (pyramidStacksI != -1 && focusedItemIndex >= pyramidStacksI && focusedItemIndex < pyramidStacksI+pyramidStacksCount) {
				// Inside the pyramid, every direction becomes a left or right neighbour search.
				pyramidMove(move == LEFT || move == UP || move == WHEEL_LEFT ? LEFT : RIGHT);
			} else if(move == WHEEL_LEFT || move == WHEEL_RIGHT) {
	    		leftrightMove(move);
	    	} else {
				directionalMove(move);
			}
			// Entering the pyramid from outside re-targets focus with a NAV_PYRAMID search: the
			// right one when moving left, up or wheel-left, and the left one otherwise.
			if (pyramidStacksI != -1 && (tempOrigFocusedItem < pyramidStacksI || tempOrigFocusedItem >= pyramidStacksI+pyramidStacksCount)) {
				if (focusedItemIndex >= pyramidStacksI && focusedItemIndex < pyramidStacksI+pyramidStacksCount) {
					if (move == LEFT || move == UP || move == WHEEL_LEFT) {
						pyramidMove(NAV_PYRAMID_RIGHT);
					} else {
						pyramidMove(NAV_PYRAMID_LEFT);
					}
				}
			}
			// Done once focus has changed and the new item can take focus. Otherwise the loop
			// tries again from the new index.
			if (focusedItemIndex != origFocusedItem && getGameItemWithFocus().isFocusable()) return;
		}
		// didn't find a focusable item
		focusedItemIndex = origFocusedItem;
		// A failed arrow move retries as a wheel step the same way. A wheel step cannot recurse
		// again, which bounds the retry.
		if (move == UP || move == LEFT) {
			move(WHEEL_LEFT);
    	}
	    if (move == DOWN || move == RIGHT) {
    		move(WHEEL_RIGHT);
    	}
	}
	
	/**
	 * Searches from the stack of the first pyramid item, the apex placed by postScreenLayout, and
	 * focuses the found stack's item. A NONE_FOUND result sends focus to the left or right exit
	 * item instead.
	 */
	private void pyramidMove(byte target) {
		int result = pyramidTraverse(game.indexOfStack(getGameItem(pyramidStacksI).cardStack), false, LEFT, target);
		if ((result & NONE_FOUND) != 0) {
			if (target == LEFT || target == NAV_PYRAMID_LEFT) {
				focusedItemIndex = pyramidLeftExitItem;
			} else {
				focusedItemIndex = pyramidRightExitItem;
			}
		} else {
			focusedItemIndex = items.indexOf(getStackGameItem(game.stacks[result & FOUND_ITEM_MASK]));
		}
	}
	
	/**
	 * Walks down the pyramid recursively through each stack's below1 and below2 links. A link of 0
	 * or less counts as absent, and empty children are skipped. An uncovered, non-empty stack is a
	 * candidate and ends its branch, unless it is the focused stack in a LEFT or RIGHT search,
	 * which only marks FOCUSED_FOUND and keeps walking.
	 */
	private int pyramidTraverse(int stackIndex, boolean foundCurrentFocusedItem, byte direction, byte target) {
		int result;
		CardStack stack = game.stacks[stackIndex];
		GameItem gameItem = getStackGameItem(stack);
		int itemIndex = items.indexOf(gameItem);
		
		if (itemIndex == focusedItemIndex && (target == LEFT || target == RIGHT)) {
			foundCurrentFocusedItem = true;
		} else if (!stack.isCovered() && !stack.isEmpty()) {
			result = stackIndex | (foundCurrentFocusedItem ? FOCUSED_FOUND : 0);
			return result;
		}
		
		// this is a covered stack, continue searching recursively
		result = NONE_FOUND;
		// The below1 branch is searched first. NAV_PYRAMID_LEFT takes any candidate found there.
		if (direction == LEFT && stack.below1 > 0 && !game.stacks[stack.below1].isEmpty()) {
			result = pyramidTraverse(stack.below1, foundCurrentFocusedItem, LEFT, target);
			foundCurrentFocusedItem = (result & FOCUSED_FOUND) != 0;
			if ((result & NONE_FOUND) == 0) {
				// a stack was found below
				if (target == NAV_PYRAMID_LEFT) return result;
				if ((target == LEFT || target == RIGHT) && foundCurrentFocusedItem) {
					return result;
				}
			}
		}
		
		// For LEFT, once the focused stack has been passed, below2 is not searched. The result
		// says none was found but the focus was seen, so a caller can keep a candidate it already
		// holds.
		if (target == LEFT && foundCurrentFocusedItem) {
			result = NONE_FOUND | FOCUSED_FOUND;
		} else {
			if (stack.below2 > 0 && !game.stacks[stack.below2].isEmpty()) {
				int rightResult = pyramidTraverse(stack.below2, foundCurrentFocusedItem, RIGHT, target);
				foundCurrentFocusedItem = (rightResult & FOCUSED_FOUND) != 0;
				if ((rightResult & NONE_FOUND) == 0) {
					// a stack was found below
					if (target == NAV_PYRAMID_LEFT || target == NAV_PYRAMID_RIGHT) {
						return rightResult;
					}
					if (target == RIGHT && foundCurrentFocusedItem) {
						return rightResult;
					}
					if (target == LEFT) {
						return rightResult;
					}
				}
			}
			// A below1 candidate survives here only for NAV_PYRAMID_RIGHT and LEFT searches. Other
			// targets report none found, carrying the focus flag up.
			if ((target == NAV_PYRAMID_RIGHT || target == LEFT) && (result & NONE_FOUND) == 0) {
				result = (foundCurrentFocusedItem ? FOCUSED_FOUND : 0) | result;
			} else {
				result = NONE_FOUND | (foundCurrentFocusedItem ? FOCUSED_FOUND : 0);
			}
			
		}
		
		
		return result;
	}
	
	
	/**
	 * Finds the nearest focusable item beyond the current item's edge in the given direction.
	 * getDistance adds 1000 for any cross-axis offset, so aligned items win. Loops stop before the
	 * last item, the moving-cards item.
	 */
	private void directionalMove(byte direction) {
		GameItem current = getGameItemWithFocus();
		if (current == null) return;
		GameItem closestItem = null;
		int minDistance = -1;
		for (int i=0; i<items.size()-1; i++) {
			GameItem item = getGameItem(i);
			if (item == null || item == current || !item.isFocusable()) continue;
			int distance = -1;
			if (direction == DOWN && item.getYPosition() > current.getBottom()) {
				distance = getDistance(current, item, false);
			} else if (direction == UP && item.getBottom() < current.getYPosition()) {
				distance = getDistance(current, item, false);
			} else if (direction == LEFT && item.getRight() < current.getXPosition()) {
				distance = getDistance(current, item, true);
			} else if (direction == RIGHT && item.getXPosition() > current.getRight()) {
				distance = getDistance(current, item, true);
			}
			if (distance >= 0 && (closestItem == null || distance < minDistance)) {
				closestItem = item;
				minDistance = distance;
			}
		}
		
		// didn't find it, have to try wrapping around
		if (closestItem == null || minDistance > 1000) {
			int compareDistance = -1;
			GameItem compareItem = null;
			// find closest on other side of screen
			for (int i=0; i<items.size()-1; i++) {
				GameItem item = getGameItem(i);
				if (item == null || item == current || !item.isFocusable()) continue;
				
				if (direction == DOWN && item.getBottom() < current.getYPosition()) {
					// && binds tighter than ||. The item is taken if it is farther toward the far
					// edge and not worse on alignment, or if it lines up where the current pick
					// does not.
					if (compareItem == null || item.getYPosition() < compareDistance
							&& !isBetterOnWrap(current, item, compareItem, false)
							|| isBetterOnWrap(current, compareItem, item, false)) {
							compareItem = item;
							compareDistance = item.getYPosition();
					}
				} else if (direction == UP && item.getYPosition() > current.getBottom()) {
					if (compareItem == null || item.getBottom() > compareDistance
							&& !isBetterOnWrap(current, item, compareItem, false)
							|| isBetterOnWrap(current, compareItem, item, false)) {
							compareItem = item;
							compareDistance = item.getBottom();
					}
				} else if (direction == LEFT && item.getXPosition() > current.getRight()) {
					if (compareItem == null || item.getRight() > compareDistance
							&& !isBetterOnWrap(current, item, compareItem, true)
							|| isBetterOnWrap(current, compareItem, item, true)) {
							compareItem = item;
							compareDistance = item.getRight();
					}
				} else if (direction == RIGHT && item.getRight() < current.getXPosition()) {
					if (compareItem == null || item.getXPosition() < compareDistance
							&& !isBetterOnWrap(current, item, compareItem, true)
							|| isBetterOnWrap(current, compareItem, item, true)) {
							compareItem = item;
							compareDistance = item.getXPosition();
					}
				}
			}
			// compareDistance stays -1 when no focusable item lies on the opposite side, and the
			// second pass is skipped.
			if (compareDistance >= 0) {
				// now find the closest item in that location (far edge of screen)
				for (int i=0; i<items.size()-1; i++) {
					GameItem item = getGameItem(i);
					if (item == null || item == current || !item.isFocusable()) continue;
					int distance = -1;
					if (direction == DOWN && item.getBottom() < current.getYPosition() 
							&& item.getYPosition() == compareDistance) {
						distance = getDistance(current, item, false);
					} else if (direction == UP && item.getYPosition() > current.getBottom() 
							&& item.getBottom() == compareDistance) {
						distance = getDistance(current, item, false);
					} else if (direction == LEFT && item.getXPosition() > current.getRight() 
							&& item.getRight() == compareDistance) {
						distance = getDistance(current, item, true);	
					} else if (direction == RIGHT && item.getRight() < current.getXPosition() 
							&& item.getXPosition() == compareDistance) {
						distance = getDistance(current, item, true);
					}
					if (distance >= 0 && (closestItem == null || distance < minDistance)) {
						closestItem = item;
						minDistance = distance;
					}
				}
			}
		}
		if (closestItem != null) focusedItemIndex = items.indexOf(closestItem);
	}
	
	/**
	 * Steps focus by one and wraps, never landing on the last item. For example, going left from 0
	 * gives size-2, and going right from size-2 gives 0.
	 */
	private void leftrightMove(int move) {
		int step;
		if (move == WHEEL_RIGHT) step = 1;
		else step = -1;
		focusedItemIndex += step;
		if (focusedItemIndex < 0) focusedItemIndex = items.size()-2;
		else if (focusedItemIndex >= items.size()-1) focusedItemIndex = 0;
	}
	
	/**
	 * Adds the gap between the two boxes on each axis (0 where they overlap) and adds 1000 if they
	 * are offset across the direction of travel. For example, a horizontal move with a 20-pixel
	 * gap and no vertical gap gives 20; a 5-pixel vertical gap makes it 1025.
	 */
	private int getDistance(GameItem item1, GameItem item2, boolean horizontal) {
		int hdistance = 0;
		int vdistance = 0;
		if (item1.getRight() < item2.getXPosition()) hdistance += item2.getXPosition() - item1.getRight();
		else if (item1.getXPosition() > item2.getRight()) hdistance += item1.getXPosition() - item2.getRight();
		if (item1.getBottom() < item2.getYPosition()) vdistance += item2.getYPosition() - item1.getBottom();  
		else if (item1.getYPosition() > item2.getBottom()) vdistance += item1.getYPosition() - item2.getBottom();
		int extra = 0;
		if (horizontal && vdistance > 0 || !horizontal && hdistance > 0) extra = 1000;
		return vdistance+hdistance+extra;
	}
	
	private long lastGameMenuTime;
	
	/**
	 * Pauses the game and opens the menu at its first row. closeGameMenu resumes the game.
	 */
	private void showGameMenu() {
		game.pause();
		gameMenu = true;
		menuIndex = 0;
	}
	
	private void closeGameMenu() {
		game.resume();
		gameMenu = false;
	}
	
	/**
	 * True when the new candidate lines up with the current item (score under 1000) and the old
	 * one does not.
	 */
	private boolean isBetterOnWrap(GameItem current, GameItem oldCompare, GameItem newCompare, boolean horizontal) {
		return getDistance(current, oldCompare, horizontal) > 1000 && getDistance(current, newCompare, horizontal) < 1000;
	}
	
	/**
	 * A win shows the win image, or the running animation. Otherwise a message appears in a
	 * translucent framed box: new high score, then new low score, else the end message. The
	 * buttons appear only once no animation runs, each offset by the button spacing, the same
	 * steps clickClientArea hit-tests.
	 */
	private void paintGameOver(Canvas graphics) {
		if (winnerAnimation != 0) {
			paintWinnerAnimation(graphics);
		} else {
			if (game.isWin) {
				Bitmap image = getCanvas().getImage(ConcreteCanvas.IMAGE_YOU_WIN);
				getCanvas().drawImagePart(graphics, ConcreteCanvas.gYouWinPosition[0], ConcreteCanvas.gYouWinPosition[1], 0, 0, image.getWidth(), image.getHeight(), image);
			} else {
				int[] text = ConcreteCanvas.gYouLoseText;
				String s;
				if (Statistics.getByGameType(game.type).checkForNewHighScore()) {
					s = getApp().getString(R.string.NEW_HIGH_SCORE_STR);
				} else if (Statistics.getByGameType(game.type).newLowScore) {
					s = getApp().getString(R.string.NEW_LOW_SCORE_STR);
				} else {
					s = getApp().getString(R.string.END_GAME_MESSAGE_STR);
				}
				int width = ConcreteCanvas.gGameOverBoxWidth;
				// The box starts gGameOverBoxYOffset from the text's y. Its height runs from the
				// text line to the bottom of the screen, adjusted by gGameOverBoxHeightOffset.
				int height = ConcreteCanvas.screenHeight - text[1] + ConcreteCanvas.gGameOverBoxHeightOffset;
				int x = (ConcreteCanvas.screenWidth - width)/2;
				int y = text[1] + ConcreteCanvas.gGameOverBoxYOffset;
				Paint p=new Paint();
			    p.setColor(0xff002c4a);
			    p.setStyle(Paint.Style.FILL);
			    p.setAlpha(140);
			    graphics.drawRect(x, y, x+width, y+height, p);
			    p.setColor(0xffFFFFFF);
			    p.setAlpha(255);
			    p.setStyle(Paint.Style.STROKE);
			    graphics.drawRect(x, y, x+width, y+height, p);
				getCanvas().drawString(graphics, s, text[0], text[1], text[2], (byte)text[3]);
			}
			int x = ConcreteCanvas.gGameOverButtonPos[0];
			int y = ConcreteCanvas.gGameOverButtonPos[1];
			paintGameOverButton(graphics, 0, getApp().getString(R.string.PLAY_AGAIN_STR), x, y);
			x += ConcreteCanvas.gGameOverButtonXSpacing;
			y += ConcreteCanvas.gGameOverButtonYSpacing;
			paintGameOverButton(graphics, 1, getApp().getString(R.string.CHOOSE_GAME_STR), x, y);
			x += ConcreteCanvas.gGameOverButtonXSpacing;
			y += ConcreteCanvas.gGameOverButtonYSpacing;
			paintGameOverButton(graphics, 2, getApp().getString(R.string.GAME_STATS_STR), x, y);
			x += ConcreteCanvas.gGameOverButtonXSpacing;
			y += ConcreteCanvas.gGameOverButtonYSpacing;
			paintGameOverButton(graphics, 3, getApp().getString(R.string.MAIN_MENU_STR), x, y);
		}
	}
	
	/**
	 * The highlighted choice uses the selected image. With a line spacing set, the label splits at
	 * its first space into two lines one spacing apart, so "one two" becomes "one" over "two". A
	 * label with no space stays on one line.
	 */
	private void paintGameOverButton(Canvas graphics, int index, String text, int x, int y) {
		Bitmap image;
		if (index == gameOverMenuChoice) {
			image = getCanvas().getImage(ConcreteCanvas.IMAGE_GAMEOVER_SELECTED_BUTTON);
		} else {
			image = getCanvas().getImage(ConcreteCanvas.IMAGE_GAMEOVER_NORMAL_BUTTON);
		}
		getCanvas().drawImagePart(graphics, x, y, 0, 0, image.getWidth(), image.getHeight(), image);
		x += ConcreteCanvas.gGameOverButtonText[0];
		y += ConcreteCanvas.gGameOverButtonText[1];
		int lineSpacing = ConcreteCanvas.gGameOverButtonTextLineSpacing;
		int spaceIndex = text.indexOf(" ");
		if (lineSpacing == 0 || spaceIndex < 0) {
			getCanvas().drawString(graphics, text, x, y, ConcreteCanvas.gGameOverButtonText[2], (byte)ConcreteCanvas.gGameOverButtonText[3]);
		} else {
			String line1 = text.substring(0, spaceIndex).trim();
			String line2 = text.substring(spaceIndex).trim();
			getCanvas().drawString(graphics, line1, x, y, ConcreteCanvas.gGameOverButtonText[2], (byte)ConcreteCanvas.gGameOverButtonText[3]);
			y += ConcreteCanvas.gGameOverButtonTextLineSpacing;
			getCanvas().drawString(graphics, line2, x, y, ConcreteCanvas.gGameOverButtonText[2], (byte)ConcreteCanvas.gGameOverButtonText[3]);
		}
	}
	
	/**
	 * Draws the chosen style at winnerAnimationStep out of 15 frames. Style 1 raises alpha: step 5
	 * gives 5*255/15 = 85. Style 2 reveals the width proportionally, style 3 slides the two parts
	 * in from opposite screen edges, and style 4 fades in nine slices.
	 */
	private void paintWinnerAnimation(Canvas graphics) {
		Bitmap image = getCanvas().getImage(ConcreteCanvas.IMAGE_YOU_WIN);
		switch (winnerAnimation) {
			case 1: {// fade in
				getCanvas().drawImagePart(graphics, ConcreteCanvas.gYouWinPosition[0], ConcreteCanvas.gYouWinPosition[1], 0, 0, image.getWidth(), image.getHeight(), winnerAnimationStep*255/WINNER_ANIMATION_FRAMES, image);
				break;
			}
			case 2: { // wipe in from the left
				getCanvas().drawImagePart(graphics, ConcreteCanvas.gYouWinPosition[0], ConcreteCanvas.gYouWinPosition[1], 0, 0, winnerAnimationStep*image.getWidth()/WINNER_ANIMATION_FRAMES, image.getHeight(), image);
				break;
			}
			case 3: { // slide from sides
				// The left part moves from x = -wordSeparator at step 0 to gYouWinPosition[0] at
				// step 15. The right part starts at screenWidth + width2, off screen, and ends at
				// gYouWinPosition[0] + wordSeparator, just beside the left part.
				int x1 = (ConcreteCanvas.gYouWinPosition[0]+wordSeparator)*winnerAnimationStep/WINNER_ANIMATION_FRAMES-wordSeparator;
				getCanvas().drawImagePart(graphics, x1, ConcreteCanvas.gYouWinPosition[1], 0, 0, wordSeparator, image.getHeight(), image);
				int width2 = image.getWidth()-wordSeparator;
				int x2 = ConcreteCanvas.screenWidth+width2-(ConcreteCanvas.screenWidth-ConcreteCanvas.gYouWinPosition[0]-wordSeparator+width2)*winnerAnimationStep/WINNER_ANIMATION_FRAMES;
				getCanvas().drawImagePart(graphics, x2, ConcreteCanvas.gYouWinPosition[1], wordSeparator, 0, width2, image.getHeight(), image);
				break;
			}
			case 4: { // fade in chunk by chunk
				// Slice i is drawn once the step passes i, with alpha min(step - i, 6)/6. At step
				// 3, slices 0 to 2 are at 3, 2 and 1 sixths, and slice 8 reaches full only at step
				// 14.
				int delay = 6;
				int chunks = 9;
				
				int lastX = 0;
				for (int i=0; i<Math.min(winnerAnimationStep, chunks); i++) {
					int chunkFade = Math.min(winnerAnimationStep-i, delay);
					// Slice edges are (i+1)*width/9, so rounding never leaves a gap. For example,
					// width 100 gives edges 11, 22, 33 and so on up to 100.
					int chunkWidth = (i+1)*image.getWidth()/chunks-lastX;
					
					getCanvas().drawImagePart(graphics, ConcreteCanvas.gYouWinPosition[0]+lastX, ConcreteCanvas.gYouWinPosition[1], lastX, 0, chunkWidth, image.getHeight(), chunkFade*255/delay, image);
					
					lastX += chunkWidth;
				}
				break;
									}
		}
	}
	
	/**
	 * The step that reaches 16 clears winnerAnimation, which brings up the game-over buttons and
	 * lets the arrow and fire keys work.
	 */
	private void incrementWinnerAnimation() {
		winnerAnimationStep++;
		if (winnerAnimationStep > WINNER_ANIMATION_FRAMES) winnerAnimation = 0;
		invalidate();
	}
	
	/**
	 * Runs the menu row at menuIndex: 0 main menu, 1 end the game as a loss, 2 ask about replaying
	 * the same hand, 3 options, 4 rules for this game type, 5 controls. Callers close the menu,
	 * which resumes the game, first.
	 */
	private void inGameMenuSelect() {
		switch (menuIndex) {
			case 0:
				getApp().gotoMainMenu();
				break;
			case 1:
				userChoseEndGame = true;
				game.gameover(false);
				invalidate();
				break;
			case 2:
				// Yes passes this game object to gotoGameScreen, and No passes null. Cancel does
				// nothing.
				AlertDialog d = new AlertDialog.Builder(getApp()).setTitle(R.string.SAME_HAND_QUESTION_STR).setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    			ConcreteScreen.getApp().gotoGameScreen(game.type, game, false);
		    		}
		    	}).setNeutralButton(R.string.CANCEL_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    		}
		    	}).setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    			ConcreteScreen.getApp().gotoGameScreen(game.type, null, false);
		    		}
		    	}).create();
				d.show();
				break;
			case 3:
				getApp().gotoGameOptionsScreen(game.type);
				break;
			case 4:
				getApp().gotoGameTypeInstructions(game.type);
				break;
			case 5:
				getApp().gotoInstructionsScreen(ConcreteApplication.CONTROLS_INSTRUCTIONS, game.type);
				break;
		}
	}
	
	/**
	 * Acts on the highlighted game-over button. After a win, play again starts a new game with
	 * null directly. After a loss it asks about the same hand first, as menu row 2 does.
	 */
	private void gameOverSelect() {
		if (gameOverMenuChoice == 0) {
			if (game.isWin) {
				getApp().gotoGameScreen(game.type, null, false);
			} else {
				AlertDialog d = new AlertDialog.Builder(getApp()).setTitle(R.string.SAME_HAND_QUESTION_STR).setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    			ConcreteScreen.getApp().gotoGameScreen(game.type, game, false);
		    		}
		    	}).setNeutralButton(R.string.CANCEL_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    		}
		    	}).setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int whichButton) {
		    			ConcreteScreen.getApp().gotoGameScreen(game.type, null, false);
		    		}
		    	}).create();
				d.show();
			}
		} else if (gameOverMenuChoice == 1) {
			getApp().gotoScreen(ConcreteApplication.CHOOSE_GAME_SCREEN, true, true);
		} else if (gameOverMenuChoice == 2) {
			getApp().gotoStatsScreen(Statistics.currentGame);
		} else if (gameOverMenuChoice == 3) {
			getApp().gotoMainMenu();
		}
	}
	
	/**
	 * Characters that can make up a cheat code. lastChars holds up to three of them typed before
	 * the final character.
	 */
	private static final String CHEAT_CHARS = "adnr";
	private static final String RANDOMIZE_CHEAT1 = "rand";
	private boolean cheatMode;
    private char[] lastChars = new char[3];
    private boolean cheatCharAdded;
    /**
     * Stores key at slot i and clears the slots after it when cheat mode is on and the key is a
     * code character. Any other key ends cheat mode and clears the slots from i on.
     */
    private void setLastChar(int i, char key) {
    	if (cheatMode && CHEAT_CHARS.indexOf(key) >= 0) {
    		lastChars[i] = key;
    		i++;
    		cheatCharAdded = true;
    	} else {
    		cheatMode = false;
    	}
    	for (; i<lastChars.length; i++) {
    		lastChars[i] = 0;
    	}
    }
    /**
     * Returns true only when key completes cheatCode after the stored prefix. Example for rand
     * after '*': r, a and n are stored in slots 0 to 2 one per call. Then d finds all three slots
     * matching, i is 3, and d equals the last code character.
     */
    private boolean checkCheatCode(char key, String cheatCode) {
    	if (cheatMode && !cheatCharAdded) {
    		int i;
    		for (i=0; i<lastChars.length && i<cheatCode.length(); i++) {
    			if (lastChars[i] != cheatCode.charAt(i)) break;
    		}
    		if (i < cheatCode.length() && key == cheatCode.charAt(i)) {
    			if (i == cheatCode.length()-1) {
    				return true;
    			} else if (lastChars[i] == 0) {
    				setLastChar(i, key);
    			}
    		}
    	}
    	return false;
    }
	
    /**
     * Maps keys to actions: p or @ for the pile (type 10 uses number 13 instead), l or " for the
     * talon, q or # for undo, and a or * for the reserve or free cells. A letter and a digit each
     * map to numbers 1 to 9, plus 0 when hasZeroHotKey is set. Returns true for any of these keys,
     * even when nothing can be done.
     */
    protected boolean handleHotKeys(char key) {
    	if (key == 'p' || key == 'P' || key == '@') {
    		// pile
    		if (game.type == 10) {
    			handleNumberHotKey(13);
    		} else {
    			if (game.pile != null && game.pile.isFocusable()) {
    				GameItem gameItem = getStackGameItem(game.pile);
    				if (gameItem != null) {
    					focusedItemIndex = items.indexOf(gameItem);
    					game.click(game.pile);
    					invalidate();
    				}
    			}
    		}
    		return true;
    	}
    	if (key == 'l' || key == 'L' || key == '"') {
    		// talon
    		if (game.talon != null && game.talon.isFocusable()) {
				GameItem gameItem = getStackGameItem(game.talon);
				if (gameItem != null) {
					// Calls escapeClick before focusing and clicking the talon, as the reserve key
					// does.
					game.escapeClick();
					focusedItemIndex = items.indexOf(gameItem);
					game.click(game.talon);
					invalidate();
				}
			}
			return true;
    	}
    	
    	if (key == 'q' || key == 'Q' || key == '#') {
    		if (!game.moveLog.isEmpty() && game.cardMoveQueue.isEmpty()) {
    			game.undo(game.moveLog, game.undoLog, true, false);
    			invalidate();
    		}
    		return true;
    	}
    	
    	if (key == 'a' || key == 'A' || key == '*') {
    		// reserve
    		if (game.reserve != null) {
    			GameItem gameItem = getStackGameItem(game.reserve);
				if (gameItem != null) {
					game.escapeClick();
					focusedItemIndex = items.indexOf(gameItem);
					game.click(game.reserve);
					invalidate();
				}
    		} else if (game.nFreeCells > 0 && game.freecellsI >= 0) {
    			if (game.selected != null && game.selected.selectedCount == 1) {
    				for (int i=game.freecellsI; i<game.freecellsI+game.nFreeCells; i++) {
    					if (game.stacks[i].isEmpty()) {
    						GameItem gameItem = getStackGameItem(game.stacks[i]);
    						if (gameItem != null) {
    							focusedItemIndex = items.indexOf(gameItem);
    							game.click(game.stacks[i]);
    							invalidate();
    							return true;
    						}
    					}
    				}
    			}
    			for (int i=game.freecellsI; i<game.freecellsI+game.nFreeCells; i++) {
    				if (!game.stacks[i].isEmpty()) {
    					GameItem gameItem = getStackGameItem(game.stacks[i]);
						if (gameItem != null) {
							focusedItemIndex = items.indexOf(gameItem);
							invalidate();
    						return true;
    					}
    				}
    			}
    		}
    		return true;
    	}
    	
    	int number = -1;
    	if (key == 'w' || key == 'W' || key == '1') {
    		number = 1;
    	} else if (key == 'e' || key == 'E' || key == '2') {
    		number = 2;
    	} else if (key == 'r' || key == 'R' || key == '3') {
    		number = 3;
    	} else if (key == 's' || key == 'S' || key == '4') {
    		number = 4;
    	} else if (key == 'd' || key == 'D' || key == '5') {
    		number = 5;
    	} else if (key == 'f' || key == 'F' || key == '6') {
    		number = 6;
    	} else if (key == 'z' || key == 'Z' || key == '7') {
    		number = 7;
    	} else if (key == 'x' || key == 'X' || key == '8') {
    		number = 8;
    	} else if (key == 'c' || key == 'C' || key == '9') {
    		number = 9;
    	} else if (key == '0' && hasZeroHotKey) {
    		number = 0;
    	}
    	
    	// With two-digit keys on, the first digit waits. A second digit combines with it, so 2
    	// then 2 gives 22. A lone digit is taken by the tick handler once the window passes.
    	if (number >= 0) {
    		if (lastNumberPressedTime > 0) {
    			// number was double digit
    			handleNumberHotKey(lastNumberPressed*10+number);
    		} else if (hasDoubleDigitNumberHotKeys) {
    			lastNumberPressedTime = System.currentTimeMillis();
    			lastNumberPressed = (byte)number;
    		} else {
    			handleNumberHotKey(number);
    		}
    		return true;
    	}
    	
    	return false;
    }
    
	/**
	 * Clears the pending digit, then clicks the stack for the number. In pyramid games, focus
	 * starts at the first open stack and moves right number-1 times, and nothing is clicked if
	 * focus leaves the pyramid. Otherwise 22 to 44 (and 11 in type 8) pick suitsI + number/11 - 1,
	 * so 33 gives suitsI + 2. 0 stands for 10, and other numbers pick buildsI + number - 1.
	 */
	private void handleNumberHotKey(int number) {
		lastNumberPressed = 0;
    	lastNumberPressedTime = 0;
    	int stackIndex = -1;
    	if (pyramidStacksI >= 0) {
    		int origFocusedItem = focusedItemIndex;
    		pyramidMove(NAV_PYRAMID_LEFT);
    		for (int i=1; i<number; i++) {
    			if (focusedItemIndex >= pyramidStacksI && focusedItemIndex < pyramidStacksI+pyramidStacksCount) {
    				pyramidMove(RIGHT);
    			}
    		}
    		if (focusedItemIndex >= pyramidStacksI && focusedItemIndex < pyramidStacksI+pyramidStacksCount) {
    			game.click(getGameItemWithFocus().cardStack);
    		} else {
    			focusedItemIndex = origFocusedItem;
    		}
    		return;
    	}
    	if ((game.type == 8 && number == 11) || number == 22 || number == 33 || number == 44) {
			stackIndex = game.suitsI + number/11-1;
    	}
    	if (number == 0) number = 10;
		if (stackIndex == -1 && game.buildsI >= 0) stackIndex = game.buildsI + number-1;
		if (stackIndex >= 0 && stackIndex < game.stacks.length && game.stacks[stackIndex].isFocusable()) {
			GameItem gameItem = getStackGameItem(game.stacks[stackIndex]);
			if (gameItem != null) {
				focusedItemIndex = items.indexOf(gameItem);
				game.click(game.stacks[stackIndex]);
				invalidate();
			}
		}
	}
	
	/**
	 * Turns a trackball delta into steps: abs divided by sensitivity, plus one for a remainder
	 * when the other axis is 0 or, for the horizontal axis only, below the sensitivity. For
	 * example, sensitivity 2, dx 3 and dy 0 give 3/2 + 1 = 2.
	 */
	private int countNavSteps(int value, int otherValue, boolean isY) {
		int abs = Math.abs(value);
		int extra = 0;
		// if we're not at a multiple of the sensitivity, and
		// the other axis isn't repeated, there will be one extra
		if (abs % RMSStore.navigationSensitivity != 0 && (otherValue == 0 || (otherValue < RMSStore.navigationSensitivity && !isY))) extra = 1;
		return abs / RMSStore.navigationSensitivity + extra;
	}

	/**
	 * Listener sound and vibration requests go straight to the canvas.
	 */
	@Override
	public void playSound(byte soundId, int loopCount) {
		getCanvas().playSound(soundId, loopCount);
	}
	
	@Override
	public void vibrate(int milliseconds)
	{
		getCanvas().vibrate(milliseconds);
	}
	
	/**
	 * Treats a touch release as a drop. The dragged item's drag box, centred on the finger and
	 * raised, is tested against each focusable item. Each overlap moves focus there, and the scan
	 * stops at the first overlapped stack that accepts the selected cards. The focused stack then
	 * gets a special click, a move, a deselect or a fresh select.
	 */
	boolean checkUnclick(int x, int y)
	{
		invalidate(); /* re-paint */
		int indexOfClickedItem = -1;
		// find the stack under the dragged cards, stopping at one that can accept them
		GameItem draggingItem = getGameItem(focusedItemIndex);
		
		for(int i = 0; i < items.size();i++)
		{
			
			GameItem currentItem = getGameItem(i);
			
			if(currentItem.isFocusable())
			{
				//This brings up hot spot to top half of stack card
				int yAdjust=  cardItem.getHeight() * 3 / 4;
				if(rectInRect(x - draggingItem.getDraggingWidth()/2,y - draggingItem.getDraggingHeight()/2 - yAdjust,
						draggingItem.getDraggingWidth(), draggingItem.getDraggingHeight(),
						
						currentItem.getXPosition(), currentItem.getYPosition()
						,currentItem.getWidth(), currentItem.getHeight()))
				{
					focusedItemIndex = i;
					indexOfClickedItem = i;
					// Stops at the first stack that accepts the cards. Without one, focus ends on
					// the last overlapped item.
					if(game.selected != null && game.selected != getStackWithFocus() 
							&& getStackWithFocus().canAccept() && getStackWithFocus().canAccept(game.selected,game.selected.selectedCount))
					{
						break;
					}
				}
				
			}
		}
		if(indexOfClickedItem != -1)
		{
			// with a stack selected, the focused stack is the destination
			if(game.selected != null && (getStackWithFocus() != game.selected))
			{
				
				if (getStackWithFocus().hasSpecialClick()) {
					// A special click the game handles ends the drop without the normal move.
					if (game.handler.specialClick(game, getStackWithFocus())) {
						return false;
					}
				}
				
					
					if (game.selected != null && game.selected != getStackWithFocus() && getStackWithFocus().canAccept()) {
						if (getStackWithFocus().canAccept(game.selected, game.selected.selectedCount)) {
							// performAccept lets the game handle the accept. When it returns
							// false, tryMove moves the selected cards.
							if (!game.handler.performAccept(game, getStackWithFocus(), game.selected.selectedCount)) {
								game.tryMove(getStackWithFocus(), game.selected.selectedCount, false);
							}
						} else {
							if (game.allowDeselect) game.deselect();
						}
					} else {
						// Reached when the focused stack refuses cards in general. It is then
						// selected instead.
						game.select(getStackWithFocus());
						game.listener.playSound(SOUND_CLICK_CARD, 1);
					}
					
				
				
			}
			invalidate();
			return true;
			
			
			
		}
		else
		{
			// Released away from every stack, so the selection is dropped.
			game.deselect();
		}
		
		return false;
		
	}
	
	/**
	 * With clicked false, a press only highlights or selects. With clicked true, a release
	 * activates. Game-over buttons are hit-tested in the same layout order as paintGameOver, and a
	 * release re-enters update as a select event (EVT_FIRE).
	 */
	public boolean clickClientArea(int x, int y, boolean clicked) {
		// Game-over buttons are tested at the positions paintGameOver uses, at the normal button
		// image's size. A hit sets the choice, and a release also fires it. A miss returns false.
		if (game.gameover) {
			int xRect = ConcreteCanvas.gGameOverButtonPos[0];
			int yRect = ConcreteCanvas.gGameOverButtonPos[1];
			Bitmap image = getCanvas().getImage(ConcreteCanvas.IMAGE_GAMEOVER_NORMAL_BUTTON);
			if (inRect(x, y, xRect, yRect, image.getWidth(), image.getHeight())) {
				gameOverMenuChoice = 0;
				if (clicked) getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0, 0);
			} else {
				xRect += ConcreteCanvas.gGameOverButtonXSpacing;
				yRect += ConcreteCanvas.gGameOverButtonYSpacing;
				if (inRect(x, y, xRect, yRect, image.getWidth(), image.getHeight())) {
					gameOverMenuChoice = 1;
					if (clicked) getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0, 0);
				} else {
					xRect += ConcreteCanvas.gGameOverButtonXSpacing;
					yRect += ConcreteCanvas.gGameOverButtonYSpacing;
					if (inRect(x, y, xRect, yRect, image.getWidth(), image.getHeight())) {
						gameOverMenuChoice = 2;
						if (clicked) getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0, 0);
					} else {
						xRect += ConcreteCanvas.gGameOverButtonXSpacing;
						yRect += ConcreteCanvas.gGameOverButtonYSpacing;
						if (inRect(x, y, xRect, yRect, image.getWidth(), image.getHeight())) {
							gameOverMenuChoice = 3;
							if (clicked) getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0, 0);
						} else {
							return false;
						}
					}
				}
			}
			return true;
		}
		
		if (gameMenu) {
			// A release on the menu button closes the menu. This test adds no extra margin around
			// the button.
			if (inRect(x, y, menuButtonPos[0], menuButtonPos[1], buttonRect[2], buttonRect[3]) && clicked) {
				closeGameMenu();
    			invalidate();
				return true;
			}
			for (byte i=0; i<MENU_ITEMS; i++) {
				// Rows are tested at the highlight's size. A press only moves the highlight, and a
				// release selects the row.
				if (inRect(x, y, menuPos[0]+menuItemPos[0], menuPos[1]+menuItemPos[1]+(i*menuItemOffset), menuItemHighlightRect[2], menuItemHighlightRect[3])) {
					menuIndex = i;
					if (clicked) {
						closeGameMenu();
						inGameMenuSelect();
	        			invalidate();
						return true;
					}
					return false;
				}
			}
		} else {
			// Toolbar buttons get 5 pixels extra on each side and below and act only on release.
			// They use the same enable test as painting, and a disabled button does nothing.
			if (inRect(x, y, undoButtonPos[0]-5, undoButtonPos[1], buttonRect[2]+10, buttonRect[3]+5) && clicked) {
				if (!game.moveLog.isEmpty() && game.cardMoveQueue.isEmpty()) {
					
					if(movingCardsItem.moving){ //finish any card movement before undoing
						game.autoMove = false;
						movingCardsItem.cardMovingDone();
					}
					game.undo(game.moveLog, game.undoLog, true, false);
					invalidate();
					return true;
				}
			} else if (inRect(x, y, redoButtonPos[0]-5, redoButtonPos[1], buttonRect[2]+10, buttonRect[3]+5) && clicked) {
				if (!game.undoLog.isEmpty() && game.cardMoveQueue.isEmpty()) {
					if(movingCardsItem.moving){
						game.autoMove = false;
						movingCardsItem.cardMovingDone();
					}
					// Redo swaps the logs, so the move goes from undoLog back onto moveLog.
					game.undo(game.undoLog, game.moveLog, false, true);
					invalidate();
					return true;
				}
			} else if (inRect(x, y, menuButtonPos[0]-5, menuButtonPos[1], buttonRect[2]+10, buttonRect[3]+5) && clicked) {
				showGameMenu();
    			invalidate();
				return true;
			}
			
			// A press on an item uses a 5-pixel margin around each focusable item, and the first
			// hit wins. The click runs with allowDeselect turned off, and the flag is restored
			// right after.
			if (!clicked) {
				int indexOfClickedItem = -1;
				
				for (int i = 0; i < items.size(); i++) {
					GameItem currentItem = getGameItem(i);
					if (currentItem.isFocusable()) {
						if(inRect(x, y, currentItem.getXPosition()-5, currentItem.getYPosition()-5, currentItem.getWidth()+10, currentItem.getHeight()+10)) {
								focusedItemIndex = i;
								indexOfClickedItem = i;
								break;
						}
					}
				}
				if (indexOfClickedItem != -1) {
					game.allowDeselect = false;
					CardStack stack = getStackWithFocus();
					game.click(stack);
					game.allowDeselect = true;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Resumes the game on attach unless the no-more-moves prompt is open.
	 */
	protected void onAttachedToWindow() 
	{
		if (game != null && !inDialogPrompt) game.resume();
		super.onAttachedToWindow();
	}
	/**
	 * On detach, pauses the game and saves it if it is still in progress.
	 */
	protected void onDetachedFromWindow() 
	{
		if (game != null && !inDialogPrompt) {
			game.pause();
			if (!game.gameover) RMSStore.saveGameData(getApp(), game);//save the game while the screen is in the background
		}
		super.onDetachedFromWindow();
	}
	/**
	 * Losing focus pauses and saves like a detach, and gaining focus resumes. Both are skipped
	 * while the no-more-moves prompt is up.
	 */
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		if (gainFocus) {
			if (game != null && !inDialogPrompt) game.resume();
		} else {
			if (game != null && !inDialogPrompt) {
				game.pause();
				if (!game.gameover) RMSStore.saveGameData(getApp(), game);
			}
		}
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	
}
