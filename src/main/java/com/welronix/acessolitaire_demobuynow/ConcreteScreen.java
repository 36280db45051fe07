/*
 * A base Android View for the app's screens: splash screens, item lists and forms. It draws in a
 * fixed order: background, title, a clipped and scrolled client area of Items, scroll indicator,
 * softkeys, and finally a child LinearLayout. Key, trackball, touch and gesture callbacks become
 * byte events handed to the canvas's runUpdate. update() interprets these events for splash
 * timing, scrolling, softkeys and item clicks. Splash animation state is static, so every screen
 * shares it until initStatics resets it. Layout runs in onLayout: the canvas fills the screen's
 * geometry arrays, defaults replace any still null, then the items lay out in two passes.
 */
package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.AudioManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * The scroll and keypad hooks doScrollUp, doScrollDown, doTouchScroll, adjustScrollPosition and
 * processKeypad do nothing here. update calls them, so their effect comes only from overriding
 * methods.
 */
public class ConcreteScreen extends View implements GestureDetector.OnGestureListener {

	/**
	 * Screen kinds stored in type. This class tests only SPLASH, LIST and FORM.
	 */
	public static final byte SPLASH = 1;
	public static final byte LIST = 2;
	public static final byte FORM = 3;
	public static final byte GAME = 4;
	public static final byte ALERT = 5;
	public static final byte NETWORK_SCREEN = 6;

	/**
	 * Values stored in style. initSplash copies its screen-id argument straight into style, so the
	 * three splash styles are also the ids passed to it.
	 */
	public static final byte STYLE_CONCRETE_SPLASH = 1;
	public static final byte STYLE_GAME_SPLASH = 2;
	public static final byte STYLE_OASYS_SPLASH = 3;

	public static final byte STYLE_SETTINGS = 4;
	public static final byte STYLE_ADD_BACKGROUND = 5;

	public static final byte STYLE_KLONDIKE = 6;
	public static final byte STYLE_FREECELL = 7;
	public static final byte STYLE_FREECELL_WITH_EXTRAS = 8;

	public static final byte STYLE_SPIDER = 9;
	public static final byte STYLE_SPIDER_WITH_FREECELLS = 10;
	public static final byte STYLE_SPIDERETTE = 11;
	public static final byte STYLE_SPIDERETTE_WITH_FREECELLS = 12;

	public static final byte STYLE_PYRAMID = 13;
	public static final byte STYLE_CANFIELD = 14;
	public static final byte STYLE_YUKON = 15;
	public static final byte STYLE_GOLF = 16;
	public static final byte STYLE_CLOCK = 17;
	public static final byte STYLE_CALCULATION = 18;

	public static final byte STYLE_MAIN_MENU = 19;
	public static final byte STYLE_MAIN_MENU_MCG = 20;
	public static final byte STYLE_LIST_SHORT = 21;
	public static final byte STYLE_LIST_MEDIUM = 22;
	public static final byte STYLE_LIST_LONG = 23;
	public static final byte STYLE_CENTERED_FORM = 24;
	public static final byte STYLE_PYRAMID_GOLF = 25;

	/**
	 * Static, so the splash start time and duration are shared by every screen instance. Both
	 * outlive a screen change until initStatics runs.
	 */
	private static long splashStartTime = 0;
	public static int splashDuration = 0;

	/**
	 * Frame counter for each of the three splash lines, from 0 to 3. Zero hides the line, and 1 to
	 * 3 choose which frame block paintClientArea copies from the strip image.
	 */
	private static byte[] concreteSplashLines = new byte[3];
	private static int concreteSplashCycle = 0;
	private static boolean concreteSplashFadeIn = true;

	/**
	 * Raised by incrementProgress. It is capped at gameSplashMaxProgress only when the bar is
	 * drawn.
	 */
	private static int gameSplashProgress = 0;

	protected byte type;
	protected byte style;
	protected String title;
	public int titleImageSource[];
	public int backgroundImageId = -1;
	public byte selAniFrame;
	public boolean selAniUp;
	public int suitAniPos;
	public int[] suitAnimationSource;
	/** Graphical constants * */
	public int previousHeaderIndex = -1;
	/**
	 * The y coordinate at which every suit animation tile is drawn.
	 */
	public int suitAniBoxOffset;
	/**
	 * Arrays named Rect or Source describe an image region as {x, y, width, height, imageId}.
	 * Index 4 is always what getImage receives. Arrays named Pos or Position hold {x, y}.
	 */
	public int backgroundHeaderPos[];
	public int previousHeaderPos[];
	public int backgroundHeaderRect[];
	public int previousHeaderRect[];
	public int backgroundImageRect[];
	public int aniClipRect[];
	public int backgroundColor;
	public int scrollingSliver;

	public int selectionBarAniDistance;

	public int leftSoftkeySource[];
	public int rightSoftkeySource[];
	public int rightSoftkey[];
	public int leftSoftkey[];
	public int leftSoftkey2lineOffset[];
	public int rightSoftkeyText[];
	public int leftSoftkeyText[];

	public int scrollBarPos[];
	public int scrollBarSource[];
	public int scrollKnobSource[];
	public int scrollBarScrollRect[];

	public int backgroundImagePosition[];
	public int titleImagePosition[];

	public int[] titleText;

	public int[] titleBox;

	public Background background;

	public int clientAreaTextColor;
	protected CommandListener listener;
	protected boolean needToLayout = true;

	protected Vector<Item> items = new Vector<Item>();
	/**
	 * Minus one means no item has focus. Otherwise it indexes items and is passed to Item.paint as
	 * the focused flag.
	 */
	protected int focusedItemIndex = -1;

	protected Command leftCommand;
	protected Command rightCommand;
	public Command clickCommand;
	/**
	 * Pixels the content is scrolled up. paintClientArea shifts the drawing by it, and
	 * clickClientArea subtracts it from item positions so hits match what is drawn.
	 */
	protected int scrollingPosition;
	protected int contentTotalHeight;

	protected boolean hasScrollUp;
	protected boolean hasScrollDown;

	public int[] itemsPosition;
	/**
	 * Both client arrays are {x, y, width, height}. clientArea sets the translation for item
	 * painting and click coordinates; clientAreaClipRect sets the clip and the touch test. They
	 * may differ.
	 */
	public int[] clientArea;
	public int[] clientAreaClipRect;
	public int[] contentScrollRect;

	/**
	 * Set by any scroll event. While it is true, the next EVT_TOUCH_UP only clears it and calls
	 * adjustScrollPosition, with no click.
	 */
	private boolean scrolling = false;
	protected boolean useConcreteEvents = true;
	public int itemsDistance; // distance between items
	/**
	 * Found by reflection once per class load. It stays null when Canvas has no setDensity(int),
	 * and onDraw then skips the call.
	 */
	private static Method setDensity;

	static {
		initCompatibility();
	}

	/**
	 * Counts trackball rolls so that only one in five is forwarded.
	 */
	private byte rollSlow = 0;

	public boolean flinging = false;

	private byte scrollSlow = 0;

	/**
	 * The field manager gets a back reference to this screen before any layout, because its
	 * onLayout reads screen.clientArea. The view is made focusable and requests focus so that
	 * onKeyDown receives keys.
	 */
	public ConcreteScreen(Context c, byte type) {
		super(c);
		this.type = type;

		verticalFieldManager = new ConcreteVerticalFieldManager(c);
		verticalFieldManager.screen = this;

		mGestureDetector = new GestureDetector(this);

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	/**
	 * Any lookup failure is swallowed on purpose, leaving setDensity null.
	 */
	private static void initCompatibility() {
		try {
			setDensity = Canvas.class.getMethod("setDensity",
					new Class<?>[] { int.class });
		} catch (Exception e) {
		}
	}

	protected final static ConcreteApplication getApp() {
		return ConcreteApplication.instance;
	}

	protected final static ConcreteCanvas getCanvas() {
		return ConcreteApplication.canvas;
	}

	/**
	 * Restores every splash static to its starting value. A new array sets all three line counters
	 * back to 0.
	 */
	public static void initStatics() {
		splashStartTime = 0;
		splashDuration = 0;
		concreteSplashLines = new byte[3];
		concreteSplashCycle = 0;
		concreteSplashFadeIn = true;
		gameSplashProgress = 0;
	}

	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

	}

	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	/**
	 * The screen's own layout runs first, so clientArea exists when the field manager sizes its
	 * children from it.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutImpl();

		verticalFieldManager.onLayout(changed, l, t, r, b);

	}

	/**
	 * layoutScreen fills the geometry arrays and postScreenLayout supplies defaults for any left
	 * null. Then every item runs doLayout before any item runs postItemLayout and invalidate.
	 */
	protected void layoutImpl() {
		getCanvas().layoutScreen(this);

		postScreenLayout();

		for (int i = 0; i < items.size(); i++) {
			Item item = items.elementAt(i);
			item.doLayout();
		}

		for (int i = 0; i < items.size(); i++) {
			Item item = items.elementAt(i);
			item.postItemLayout();
			item.invalidate();
		}

		needToLayout = false;

	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	}

	/**
	 * Only null arrays are filled, so values set by layoutScreen survive. The default client area
	 * is the whole screen, and the clip rect copies the client area. For example, on a 320x480
	 * screen both become {0, 0, 320, 480}.
	 */
	public void postScreenLayout() {
		if (clientArea == null) {
			clientArea = new int[] { 0, 0, ConcreteCanvas.screenWidth,
					ConcreteCanvas.screenHeight };
		}
		if (clientAreaClipRect == null) {
			clientAreaClipRect = new int[] { clientArea[0], clientArea[1],
					clientArea[2], clientArea[3] };
		}
	}

	/**
	 * Density 0 is set through reflection before every paint. A failing call is printed and
	 * painting still goes ahead.
	 */
	protected final void onDraw(Canvas c) {
		if (setDensity != null) {
			try {
				setDensity.invoke(c, 0);
			} catch (Exception e) {
				System.out.println("Error: " + e.toString());
			}
		}

		paint(c);
	}

	/**
	 * Painting order sets what overlaps what. The field manager's children come last, so they sit
	 * above everything. Softkeys are skipped on splash screens and both main menu styles.
	 */
	public void paint(Canvas c) {
		paintBackground(c);

		paintTitle(c);

		Rect clip = c.getClipBounds();
		if (clientArea != null) {
			// The arrays hold width and height, so the right and bottom edges are x+width and
			// y+height. REPLACE discards the incoming clip, so items cannot draw outside the clip
			// rect.
			c.clipRect(clientAreaClipRect[0], clientAreaClipRect[1],
					clientAreaClipRect[0] + clientAreaClipRect[2],
					clientAreaClipRect[1] + clientAreaClipRect[3],
					Region.Op.REPLACE);
			c.translate(clientArea[0], clientArea[1]);
		}

		paintClientArea(c);

		if (clientArea != null) {
			c.translate(-clientArea[0], -clientArea[1]);
			// The translation and clip are undone so the scroll indicator and softkeys paint in
			// screen coordinates.
			c.clipRect(clip, Region.Op.REPLACE);
		}

		paintScrollIndicator(c);

		if (type != SPLASH && style != STYLE_MAIN_MENU
				&& style != STYLE_MAIN_MENU_MCG) {
			paintSoftkeys(c);
		}

		paintChild(c);

	}

	/**
	 * Three tiles slide left across the left half and three slide right across the right half,
	 * each half clipped separately. Example: width 320, tile 40, suitAniPos 5 puts left tiles at
	 * -5, 35 and 75, and right tiles at 285, 245 and 205. update wraps suitAniPos at the tile
	 * width, so the motion loops without a jump.
	 */
	public void paintSuitAnimation(Canvas c) {
		Rect clip = c.getClipBounds();
		int wrapPos;

		for (int j = 0; j < 3; j++) {
			c.clipRect(0.0f, 0.0f,
					ConcreteCanvas.screenWidth
							/ 2,
					ConcreteCanvas.screenHeight,
					Region.Op.REPLACE);
			getCanvas().drawImagePart(
					c,
					0 + j
							* suitAnimationSource[2]
							- suitAniPos,
					suitAniBoxOffset,
					suitAnimationSource[0],
					suitAnimationSource[1],
					suitAnimationSource[2],
					suitAnimationSource[3],
					getCanvas().getImage(
							suitAnimationSource[4]));
			c.clipRect(
					ConcreteCanvas.screenWidth
							/ 2,
					0.0f,
					ConcreteCanvas.screenWidth,
					ConcreteCanvas.screenHeight,
					Region.Op.REPLACE);
			wrapPos = ConcreteCanvas.screenWidth
					- suitAnimationSource[2]
					- j
					* suitAnimationSource[2];
			getCanvas()
					.drawImagePart(
							c,
							wrapPos + suitAniPos,
							suitAniBoxOffset,
							suitAnimationSource[0],
							suitAnimationSource[1],
							suitAnimationSource[2],
							suitAnimationSource[3],
							getCanvas()
									.getImage(
											suitAnimationSource[4]));
		}
		c.clipRect(clip, Region.Op.REPLACE);
	}

	public void paintClientArea(Canvas c) {
		if (type == SPLASH) {
			if (style == STYLE_CONCRETE_SPLASH) {
				int imageXoffset;
				int localX;
				int x;
				// Line i is drawn (2 - i) tile widths right of the base position. A frame value v
				// reads from block v-1 of three tile-wide columns in the strip. Example with tile
				// width W, i = 0 and v = 2: the destination offset is 2W and the source offset is
				// 2W + 3W = 5W.
				for (int i = 0; i < 3; i++) {
					if (concreteSplashLines[i] > 0) {
						imageXoffset = (2 - i)
								* (ConcreteCanvas.concreteSplashLine1ImageRect[2]);
						x = backgroundImagePosition[0]
								+ ConcreteCanvas.concreteSplashLine1Position[0]
								+ (imageXoffset);
						imageXoffset += ConcreteCanvas.concreteSplashLine1ImageRect[2]
								* 3 * (concreteSplashLines[i] - 1);
						localX = ConcreteCanvas.concreteSplashLine1ImageRect[0]
								+ imageXoffset;
						getCanvas()
								.drawImagePart(
										c,
										x,
										backgroundImagePosition[1]
												+ ConcreteCanvas.concreteSplashLine1Position[1],
										localX,
										ConcreteCanvas.concreteSplashLine1ImageRect[1],
										ConcreteCanvas.concreteSplashLine1ImageRect[2],
										ConcreteCanvas.concreteSplashLine1ImageRect[3],
										getCanvas()
												.getImage(
														ConcreteCanvas.concreteSplashLine1ImageRect[4]));
					}
				}
			} else if (style == STYLE_GAME_SPLASH) {

				// The bar width is the smaller of the progress share and the elapsed-time share of
				// splashDuration minus 500 ms. Example: image width 200, max progress 10, progress
				// 5 gives 100; duration 3500 and 1200 ms elapsed give 200*1200/3000 = 80, so 80
				// pixels are drawn. When the duration is 500 ms or less, the huge timeWidth leaves
				// only the progress limit.
				int progress, progressWidth;
				int maxSplashMillis = splashDuration - 500;

				progress = Math
						.min(gameSplashProgress,
								ConcreteCanvas.gameSplashMaxProgress);
				progressWidth = (int) (ConcreteCanvas.gameSplashProgressImageRect[2]
						* progress / ConcreteCanvas.gameSplashMaxProgress);
				long timeWidth;
				if (maxSplashMillis <= 0) {
					timeWidth = 1000000L;
				} else {
					timeWidth = ConcreteCanvas.gameSplashProgressImageRect[2]
							* (System.currentTimeMillis() - splashStartTime) / maxSplashMillis;
				}
				progressWidth = (int) Math.min(progressWidth, timeWidth);
				getCanvas()
						.drawImagePart(
								c,
								ConcreteCanvas.gameSplashProgressPosition[0],
								ConcreteCanvas.gameSplashProgressPosition[1],
								ConcreteCanvas.gameSplashProgressImageRect[0],
								ConcreteCanvas.gameSplashProgressImageRect[1],
								progressWidth,
								ConcreteCanvas.gameSplashProgressImageRect[3],
								getCanvas()
										.getImage(
												ConcreteCanvas.gameSplashProgressImageRect[4]));
			}
		} else {
			// The scroll flags are recomputed on each paint, and paint calls paintScrollIndicator
			// afterwards, so it sees them fresh. Example: content 500, scroll 100 and client
			// height 300 give 400 > 300, so hasScrollDown is true.
			int transY = -scrollingPosition;
			c.translate(0, transY);
			hasScrollDown = contentTotalHeight - scrollingPosition > clientArea[3];
			hasScrollUp = scrollingPosition > 0;

			int count = size();

			for (int i = 0; i < count; i++) {
				Item item = get(i);

				int itemTransX = item.getXPosition();
				int itemTransY = item.getYPosition();
				// Each item paints at its own origin, and the translation is removed right after
				// so the next item starts from the scrolled origin.
				c.translate(itemTransX, itemTransY);

				item.paint(c, i == focusedItemIndex);

				c.translate(-itemTransX, -itemTransY);
			}

			c.translate(0, -transY);
		}
	}

	/**
	 * With a Background object, a filled and white-outlined frame is drawn 5 pixels outside
	 * clientArea, so clientArea must already be set. Otherwise the plain colour is drawn, then
	 * either an image part or the whole bitmap. Non-splash screens also get the suit animation and
	 * header pieces.
	 */
	public void paintBackground(Canvas c) {
		if (background != null) {
			background.paintBackground(c);
			Background.paintBorder(c);

			Paint p = new Paint();
			p.setColor(0xff9bb2bd);
			p.setStyle(Paint.Style.FILL);
			c.drawRect(clientArea[0] - 5, clientArea[1] - 5, clientArea[0]
					+ clientArea[2] + 5, clientArea[1] + clientArea[3] + 5, p);
			p.setColor(Color.WHITE);
			p.setStyle(Paint.Style.STROKE);
			c.drawRect(clientArea[0] - 5, clientArea[1] - 5, clientArea[0]
					+ clientArea[2] + 5, clientArea[1] + clientArea[3] + 5, p);

		} else {
			c.drawColor(backgroundColor);
			if (backgroundImageId >= 0 || backgroundImageRect != null) {
				int x = 0;
				int y = 0;
				if (backgroundImagePosition != null) {
					x = backgroundImagePosition[0];
					y = backgroundImagePosition[1];
				}
				if (backgroundImageRect != null) {
					getCanvas()
							.drawImagePart(
									c,
									x,
									y,
									backgroundImageRect[0],
									backgroundImageRect[1],
									backgroundImageRect[2],
									backgroundImageRect[3],
									getCanvas()
											.getImage(
													backgroundImageRect[4]));
				} else {
					Bitmap image = getCanvas()
							.getImage(backgroundImageId);
					c.drawBitmap(image, x, y, new Paint());
				}
				if (type != SPLASH) {
					paintSuitAnimation(c);
					/* screen header text */
					getCanvas()
							.drawImagePart(
									c,
									backgroundHeaderPos[0],
									backgroundHeaderPos[1],
									backgroundHeaderRect[0],
									backgroundHeaderRect[1],
									backgroundHeaderRect[2],
									backgroundHeaderRect[3],
									getCanvas()
											.getImage(
													backgroundHeaderRect[4]));

					if (previousHeaderIndex != -1) {
						getCanvas()
								.drawImagePart(
										c,
										previousHeaderPos[0],
										previousHeaderPos[1],
										previousHeaderRect[0]
												+ previousHeaderIndex
												* previousHeaderRect[2],
										previousHeaderRect[1],
										previousHeaderRect[2],
										previousHeaderRect[3],
										getCanvas()
												.getImage(
														previousHeaderRect[4]));
					}

				}
			}
		}
	}

	/**
	 * Nothing is drawn without a non-empty title and titleText, or in STYLE_ADD_BACKGROUND.
	 * titleText[3] is the font id. A title narrower than titleBox[2] is drawn on one line. A wider
	 * one is split by formatString into line offsets and drawn inside titleBox.
	 */
	public void paintTitle(Canvas c) {
		if (title != null && title.length() > 0 && titleText != null
				&& style != STYLE_ADD_BACKGROUND) {
			if (titleImagePosition != null) {
				Bitmap image = getCanvas().getImage(titleImageSource[4]);
				getCanvas().drawImagePart(c, titleImagePosition[0],
						titleImagePosition[1], titleImageSource[0],
						titleImageSource[1], titleImageSource[2],
						titleImageSource[3], image);

			}
			if (titleBox != null) {
				if (getCanvas().stringWidth(title,
						getCanvas().getFont((byte) titleText[3])) < (titleBox[2])) {
					getCanvas().drawString(c, title, titleText[0],
							titleText[1], titleText[2], (byte) titleText[3]);
				} else {
					Vector<Integer> offsets = new Vector<Integer>();
					getCanvas().formatString(title, (titleBox[2]),
							(byte) titleText[3], offsets, 0);
					getCanvas().drawStringInRect(c, title, titleBox[0],
							titleBox[1], titleBox[2], titleBox[3],
							(byte) titleText[3], titleText[2], offsets, 0);
				}
			} else {
				getCanvas().drawString(c, title, titleText[0], titleText[1],
						titleText[2], (byte) titleText[3]);
			}
		}
	}

	/**
	 * A left label wider than its key image is wrapped and drawn centred at leftSoftkey2lineOffset
	 * from the key. The right label is always drawn on a single line.
	 */
	protected void paintSoftkeys(Canvas c) {
		if (leftCommand != null) {
			if (leftSoftkeySource != null) {
				getCanvas().drawImagePart(c, leftSoftkey[0], leftSoftkey[1],
						leftSoftkeySource[0], leftSoftkeySource[1],
						leftSoftkeySource[2], leftSoftkeySource[3],
						getCanvas().getImage(leftSoftkeySource[4]));

			}
			if (getCanvas().stringWidth(
					leftCommand.getLabel(),
					getCanvas().getFont((byte) leftSoftkeyText[3])) > leftSoftkeySource[2]) {
				Vector<Integer> offsets = new Vector<Integer>();
				getCanvas().formatString(leftCommand.getLabel(),
						(leftSoftkeySource[2]), (byte) leftSoftkeyText[3],
						offsets, 0);
				getCanvas().drawStringInRect(c, leftCommand.getLabel(),
						leftSoftkey[0] + leftSoftkey2lineOffset[0],
						leftSoftkey[1] + leftSoftkey2lineOffset[1],
						leftSoftkeySource[2], leftSoftkeySource[3],
						(byte) leftSoftkeyText[3], ConcreteCanvas.HCENTER | ConcreteCanvas.TOP,
						offsets, 0);
			} else {
				getCanvas().drawString(c, leftCommand.getLabel(),
						leftSoftkey[0] + leftSoftkeyText[0],
						leftSoftkey[1] + leftSoftkeyText[1], leftSoftkeyText[2],
						(byte) leftSoftkeyText[3]);
			}
		}
		if (rightCommand != null) {
			if (rightSoftkeySource != null) {
				getCanvas().drawImagePart(c, rightSoftkey[0], rightSoftkey[1],
						rightSoftkeySource[0], rightSoftkeySource[1],
						rightSoftkeySource[2], rightSoftkeySource[3],
						getCanvas().getImage(rightSoftkeySource[4]));

			}
			getCanvas().drawString(c, rightCommand.getLabel(),
					rightSoftkey[0] + rightSoftkeyText[0],
					rightSoftkey[1] + rightSoftkeyText[1], rightSoftkeyText[2],
					(byte) rightSoftkeyText[3]);

		}
	}

	/**
	 * The knob's travel is the bar height minus the knob height minus 4, scaled by how far the
	 * content has scrolled. Example: scroll 100, content 500, client height 300 gives 0.5; a bar
	 * of 120 with a knob of 20 gives 96*0.5 = 48, so the knob sits at bar y + 50.
	 */
	public void paintScrollIndicator(Canvas c) {
		if (hasScrollUp || hasScrollDown) {
			getCanvas().drawImagePart(c, scrollBarPos[0], scrollBarPos[1],
					scrollBarSource, (byte) scrollBarSource[4]);
			getCanvas().drawImagePart(
					c,
					scrollBarPos[0] + 1,
					scrollBarPos[1]
							+ 2
							+ (int) (((float) scrollingPosition / (contentTotalHeight - clientArea[3])) * (scrollBarSource[3]
									- scrollKnobSource[3] - 4)),
					scrollKnobSource, (byte) scrollKnobSource[4]);
		}
	}

	public void paintChild(Canvas c) {
		verticalFieldManager.draw(c);
	}

	public void setTitle(String title) {
		this.title = title;
		invalidate();
	}

	public boolean hasTitle() {
		return title != null && title.length() > 0;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * There is one slot per side: back commands take the right slot and all others the left.
	 * Adding a second command of a kind replaces the first.
	 */
	public void addCommand(Command command) {
		if (command.isBack()) {
			rightCommand = command;
		} else {
			leftCommand = command;
		}
	}

	/**
	 * Matching is by identity, so an equal but distinct Command leaves the slot untouched.
	 */
	public void removeCommand(Command command) {
		if (leftCommand == command)
			leftCommand = null;

		if (rightCommand == command)
			rightCommand = null;

	}

	public void setCommandListener(CommandListener listener) {
		this.listener = listener;
	}

	/**
	 * Commands reach the listener only when it is a ConcreteApplication. Any other listener set
	 * through setCommandListener receives nothing.
	 */
	protected void doCommand(Command command) {
		if (listener instanceof ConcreteApplication) {
			ConcreteApplication application = (ConcreteApplication) listener;

			application.commandAction(command, this);
		}
	}

	/**
	 * Returns true when the event was handled. Handled branches mostly return at once, so the
	 * order of the checks decides which one wins.
	 */
	public boolean update(byte event, int arg1, int arg2, int arg3, int arg4) {
		boolean eventProcessed = false;
		// This check runs on every event, not just ticks. initSplash does not set splashDuration
		// for this style, so whatever value is left applies, which is 0 after initStatics.
		if (type == SPLASH && style == STYLE_OASYS_SPLASH
				&& System.currentTimeMillis() - splashStartTime >= splashDuration) {
			getApp().gotoScreen(ConcreteApplication.GAME_SPLASH_SCREEN, true);
			(new Thread(ConcreteApplication.instance)).start();
		}
		if (type == SPLASH && style == STYLE_CONCRETE_SPLASH
				&& event == ConcreteCanvas.EVT_TICK) {
			// The splash animation runs one fade-in/fade-out cycle over the ticks. Once
			// concreteSplashCycle reaches 1 it only waits for splashDuration and then opens the
			// game splash.
			if (concreteSplashCycle < 1) {
				boolean isUpdate = false;
				if (concreteSplashFadeIn == false) {
					for (int i = 0; i < 3; i++) {
						if (concreteSplashLines[i] > 0) {
							isUpdate = true;
							concreteSplashLines[i]--;
						}
						if (concreteSplashLines[i] == 2)
							break;
					}
					if (!isUpdate) {
						concreteSplashFadeIn = true;
						concreteSplashCycle++;
					}
				} else {
					for (int i = 0; i < 3 && isUpdate == false; i++) {
						if (concreteSplashLines[i] < 3) {
							isUpdate = true;
							concreteSplashLines[i]++;
						}
					}
					if (!isUpdate) {
						concreteSplashFadeIn = false;

					}
				}
				invalidate();
			} else {
				// The wait is measured from initSplash, not from the end of the animation.
				if (System.currentTimeMillis() - splashStartTime >= splashDuration) {
					ConcreteApplication.instance
							.gotoScreen(ConcreteApplication.GAME_SPLASH_SCREEN, true);
					(new Thread(ConcreteApplication.instance)).start();
				}
			}
			eventProcessed = true;
		} else {
			// Every tick on a list or form moves the suit tiles one pixel and wraps at the tile
			// width. The event is not consumed, so it continues through the checks below.
			if (((type == LIST) || (type == FORM)) && suitAnimationSource != null && event == ConcreteCanvas.EVT_TICK) {
				suitAniPos++;
				if (suitAniPos == suitAnimationSource[2]) {
					suitAniPos = 0;
				}
				invalidate();
			}
			// && binds tighter than ||, so this matches a DOWN key press or a positive trackball
			// y. It returns true whether or not the hook scrolled.
			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.DOWN_KEY
					|| event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 > 0) {
				scrolling = true;
				doScrollDown();
				return true;
			}

			if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.UP_KEY
					|| event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg2 < 0) {
				scrolling = true;
				doScrollUp();
				return true;
			}

			// A scroll amount is a drag. Inside the content rect the distance is used as given; inside the
			// scroll bar it is negated, so dragging the bar moves the content the other way.
			if (event == ConcreteCanvas.EVT_SCROLL_AMOUNT) {
				// scrolling is set even when the start point lies in neither rect, so the
				// following release still counts as the end of a scroll.
				scrolling = true;
				if (contentScrollRect != null
						&& inRect(arg3, arg4, contentScrollRect[0],
								contentScrollRect[1], contentScrollRect[2],
								contentScrollRect[3])) {
					doTouchScroll(arg2);
					return true;
				}
				if (scrollBarScrollRect != null
						&& inRect(arg3, arg4, scrollBarScrollRect[0],
								scrollBarScrollRect[1], scrollBarScrollRect[2],
								scrollBarScrollRect[3])) {
					doTouchScroll(-arg2);
					return true;
				}
			}

			// the back key exits on the sound prompt, elsewhere it runs the right command
			if (event == ConcreteCanvas.EVT_KEY_PRESSED
					&& arg1 == ConcreteCanvas.ESCAPE_KEY
					&& getApp().activeScreenId == ConcreteApplication.SOUND_PROMPT_SCREEN) {
				doCommand(getApp().EXIT);
				return true;
			} else if (event == ConcreteCanvas.EVT_KEY_PRESSED
					&& arg1 == ConcreteCanvas.ESCAPE_KEY && rightCommand != null) {
				doCommand(rightCommand);
				return true;
			} else if (event == ConcreteCanvas.EVT_KEY_PRESSED
					&& arg1 == ConcreteCanvas.KEYPAD_KEY) {
				// The keypad result is returned as is, so a screen that does not override
				// processKeypad leaves these keys unconsumed.
				return processKeypad(arg2);
			}
			// EVT_TOUCH_UP is the finger lifting. If a drag set scrolling, this release only ends the
			// scroll and snaps the position, so the lift after a drag never counts as a click.
			if (event == ConcreteCanvas.EVT_TOUCH_UP) {
				if (!scrolling) {
					// Softkey hit boxes are tested in screen coordinates, before the conversion to
					// client-area coordinates below.
					if(checkSoftKeyClick(arg1, arg2)) {
						return true;
					}
					
					if (inRect(arg1, arg2, clientAreaClipRect)) {
						// The point becomes relative to clientArea; clickClientArea then accounts
						// for the scroll offset.
						arg1 -= clientArea[0];
						arg2 -= clientArea[1];
						if (clickClientArea(arg1, arg2, true))
							return true;
						// A release inside the client area that no item claims falls back to
						// clickCommand when one is set.
						if (clickCommand != null) {
							doCommand(clickCommand);
							return true;
						}
					}
				} else {
					scrolling = false;
					adjustScrollPosition();
				}
			}

			// A touch down moves the focus to the item under the finger but never clicks it; only
			// the release (EVT_TOUCH_UP) passes release=true.
			if (event == ConcreteCanvas.EVT_TOUCH_DOWN
					&& inRect(arg1, arg2, clientAreaClipRect)) {
				arg1 -= clientArea[0];
				arg2 -= clientArea[1];
				if (clickClientArea(arg1, arg2, false))
					return true;
			}
		}

		// Only the splash tick branch reaches here with true; every other handled path has already
		// returned.
		return eventProcessed;
	}

	public void doScrollUp() {
	}

	public void doScrollDown() {
	}

	public void doTouchScroll(int diff) {
	}

	public void adjustScrollPosition() {
	}

	/**
	 * The hit boxes extend beyond the key images: 30 pixels above and 30 below, the left box from
	 * x 0 and the right box 30 pixels on each side. Example: a right key at (260, 440) of size
	 * 60x40 accepts x 230 to 349 and y 410 to 509. Where the boxes overlap, the left key wins
	 * because it is tested first.
	 */
	protected boolean checkSoftKeyClick(int x, int y) {
		if(style != STYLE_MAIN_MENU && style != STYLE_MAIN_MENU_MCG) {
			if (leftCommand != null && leftSoftkey != null
						&& leftSoftkeyText != null && leftSoftkeySource != null
						&& inRect(x, y, 0, leftSoftkey[1] - 30,
								leftSoftkeySource[2] + 30,
								leftSoftkeySource[3] + 60)) {
					leftSoftKey();
					
					return true;
				} else if (rightCommand != null && rightSoftkey != null
						&& rightSoftkeyText != null && rightSoftkeySource != null
						&& inRect(x, y, rightSoftkey[0] - 30,
								rightSoftkey[1] - 30,
								rightSoftkeySource[2] + 60,
								rightSoftkeySource[3] + 60)) {
					rightSoftKey();
					
					return true;
				}
		}
		
		return false;
	}
	
	public boolean processKeypad(int keyId) {
		return false;
	}

	protected void leftSoftKey() {
		if (leftCommand != null) {
			doCommand(leftCommand);
		}
	}

	protected void rightSoftKey() {
		if (rightCommand != null) {
			doCommand(rightCommand);
		}
	}

	/**
	 * Items are tested in index order, and focus moves to each item that contains the point. On
	 * release, the first item whose click returns true ends the search, receiving coordinates
	 * relative to its own origin. A touch down only moves focus and returns false.
	 */
	protected boolean clickClientArea(int x, int y, boolean release) {
		int count = size();
		int itemx, itemy, itemwidth, itemheight;
		for (int i = 0; i < count; i++) {
			itemx = get(i).getXPosition();
			itemy = get(i).getYPosition() - scrollingPosition;
			itemwidth = get(i).width;
			itemheight = get(i).height;
			if (inRect(x, y, itemx, itemy, itemwidth, itemheight)) {
				focusedItemIndex = i;
				if (release && get(i).click(x - itemx, y - itemy))
					return true;
			}
		}
		return false;
	}

	/**
	 * A null rect is never hit.
	 */
	public static boolean inRect(int x, int y, int r[]) {
		if (r != null)
			return inRect(x, y, r[0], r[1], r[2], r[3]);
		return false;
	}

	/**
	 * The left and top edges are inside and the right and bottom edges outside. For rect (10, 10,
	 * 20, 20), x 29 is a hit and x 30 is not.
	 */
	public static boolean inRect(int x, int y, int rectX, int rectY,
			int rectWidth, int rectHeight) {
		if (x < rectX || x >= (rectX + rectWidth))
			return false;
		if (y < rectY || y >= (rectY + rectHeight))
			return false;
		return true;
	}

	public static boolean rectInRect(int rect1[], int rect2[]) {
		if (rect1 != null && rect2 != null)
			return rectInRect(rect1[0], rect1[1], rect1[2], rect1[3], rect2[0],
					rect2[1], rect2[2], rect2[3]);
		return false;
	}

	/**
	 * Unlike inRect, the far edges count. Rect (0, 0, 10, 10) overlaps a rect starting at x 10.
	 */
	public static boolean rectInRect(int rect1X, int rect1Y, int rect1Width,
			int rect1Height, int rect2X, int rect2Y, int rect2Width,
			int rect2Height) {
		// rectangles overlap, edges touching included
		if (rect2X > (rect1X + rect1Width))
			return false;
		if ((rect2X + rect2Width) < rect1X)
			return false;
		if (rect2Y > (rect1Y + rect1Height))
			return false;
		if ((rect2Y + rect2Height) < rect1Y)
			return false;
		return true;
	}

	/**
	 * The argument becomes the style. The start time is taken now, so the splash timers in update
	 * and paintClientArea count from this call.
	 */
	public void initSplash(byte activeScreenId) {
		style = activeScreenId;
		splashStartTime = System.currentTimeMillis();
		switch (style) {
		case STYLE_CONCRETE_SPLASH:
			splashDuration = ConcreteCanvas.concreteSplashMillis;
			break;
		case STYLE_GAME_SPLASH:
			splashDuration = ConcreteCanvas.gameSplashMillis;
			break;
		case STYLE_OASYS_SPLASH:

			break;
		}
	}

	/**
	 * Ignored outside the game splash style. invalidate redraws the bar with the new progress.
	 */
	public void incrementProgress() {
		if (style == STYLE_GAME_SPLASH) {
			gameSplashProgress++;
			invalidate();
		}
	}

	/**
	 * The first focusable item that is appended, inserted or set takes the focus if none is held;
	 * an insert at or above the focused item keeps focus on that item. delete does not change
	 * focusedItemIndex, so it may then point past the end or at another item.
	 */
	public int append(Item item) {
		// The owner back-reference is set before the item joins the list.
		item.owner = this;
		int index = items.size();
		items.addElement(item);
		if (focusedItemIndex < 0 && item.focusable) {
			focusedItemIndex = index;
		}
		return index;
	}

	public void delete(int itemNum) {
		items.removeElementAt(itemNum);
	}

	public Item get(int itemNum) {
		return items.elementAt(itemNum);
	}

	/**
	 * Example: focus on 2 and an insert at 2 moves focus to 3, still on the same item.
	 */
	public void insert(int itemNum, Item item) {
		item.owner = this;
		items.insertElementAt(item, itemNum);
		if (focusedItemIndex < 0 && item.focusable) {
			focusedItemIndex = itemNum;
		} else if (focusedItemIndex >= 0 && itemNum <= focusedItemIndex) {
			focusedItemIndex++;
		}
	}

	/**
	 * The replaced slot keeps the focus index even when the new item is not focusable.
	 */
	public void set(int itemNum, Item item) {
		item.owner = this;
		items.setElementAt(item, itemNum);
		if (focusedItemIndex < 0 && item.focusable) {
			focusedItemIndex = itemNum;
		}
	}

	public int size() {
		return items.size();
	}

	public Item getItemWithFocus() {
		Item item = null;
		// The bounds test returns null for a stale index left by delete, instead of throwing.
		if (focusedItemIndex >= 0 && focusedItemIndex < items.size()) {
			item = items.elementAt(focusedItemIndex);
		}

		return item;
	}

	public int getItemWithFocusIndex() {
		return focusedItemIndex;
	}
	
	/**
	 * Keys are turned into update events: EVT_KEY_PRESSED with a key id in arg1 (KEYPAD_KEY
	 * carries a unicode char in arg2). The menu and volume keys return false so the system still
	 * handles them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.ESCAPE_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_ENTER) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.ENTER_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_DEL) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.CLEAR_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.MENU_KEY, 0);
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.DOWN_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.UP_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.LEFT_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.RIGHT_KEY, 0);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// The centre button sends EVT_FIRE rather than a key press, so update's key checks do
			// not see it.
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0, 0);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			getApp().setVolumeControlStream(AudioManager.STREAM_MUSIC);
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_SPACE) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.SPACE_KEY, 0);
		} else {
			// Any unmapped key becomes KEYPAD_KEY with its unicode char in arg2, which is 0 for
			// keys without a character.
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_KEY_PRESSED, ConcreteCanvas.KEYPAD_KEY, event.getUnicodeChar());
		}

		return true;
	}
	/* Gesture detection */
	GestureDetector mGestureDetector;

	/**
	 * The gesture detector sees every event first; up, move and down are then sent on as
	 * EVT_TOUCH_UP, EVT_TOUCH_MOVE and EVT_TOUCH_DOWN as well, so a drag yields both scroll amounts
	 * and moves.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean eventConsumed = false;

		eventConsumed |= mGestureDetector.onTouchEvent(event);


		if (event.getAction() == MotionEvent.ACTION_UP) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_UP,
					(int) event.getX(), (int) event.getY());
			eventConsumed = true;
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_MOVE,
					(int) event.getX(), (int) event.getY());
			Log.i("Game Screen", "Trigger Scroll Event at :"
					+ System.currentTimeMillis());
			eventConsumed = true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_DOWN,
					(int) event.getX(), (int) event.getY());
			Log.i("ConcreteScreen", "action down");
			eventConsumed = true;
		}
		// The super result is ORed in, but up, move and down have already forced a true result.
		eventConsumed |= super.onTouchEvent(event);
		return eventConsumed;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		int dx = 0;
		int dy = 0;

		// Only the sign of each axis is kept.
		if (event.getX() < 0) {
			dx = -1;
		} else if (event.getX() > 0) {
			dx = 1;
		}

		if (event.getY() < 0) {
			dy = -1;
		} else if (event.getY() > 0) {
			dy = 1;
		}

		// The trackball sends a roll only when it moved on some axis; dx and dy are reduced to -1,
		// 0 or 1, so the speed of the roll is dropped and only its direction is passed on as
		// EVT_TRACKBALL_MOVE.
		if (dx >= 1 || dx <= -1 || dy >= 1 || dy <= -1) {
			// only every fifth roll is passed on
			if (rollSlow++ == 4) {
				// rollSlow reads 0 to 3 on four skipped rolls and 4 on the fifth, which is sent
				// and resets the counter.
				getCanvas().runUpdate(this, ConcreteCanvas.EVT_TRACKBALL_MOVE, dx,
						dy);
				rollSlow = 0;
			}
		} else {
			// A press without movement acts as a select.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// select action
				getCanvas().runUpdate(this, ConcreteCanvas.EVT_FIRE, 0,
						0);
			}
		}

		return true;
	}

	/**
	 * Returning false only changes the detector's result, and onTouchEvent returns true for
	 * ACTION_DOWN anyway, so the detector still receives the rest of the gesture.
	 */
	public boolean onDown(MotionEvent e) {

		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int xDirection = 0;
		int yDirection = 0;

		if (velocityX < 0) {
			// left direction
			xDirection = -1;
		} else if (velocityX > 0) {
			// right direction
			xDirection = 1;
		}
		// yDirection takes the sign opposite to velocityY, while xDirection follows velocityX.
		if (velocityY > 0) {
			// down direction
			yDirection = -1;
		} else if (velocityY < 0) {
			// up direction
			yDirection = 1;
		}

		float maxXSpeed = Math.abs(velocityX);
		float maxYSpeed = Math.abs(velocityY);

		// one step per 750 units of velocity
		int velocityPerStep = 7500 / 10;
		// For each 750 units of vertical speed one vertical step (EVT_FLING) is sent, and each of
		// those sends a full run of horizontal steps. A fling of 1600 down and 800 sideways gives
		// 3 vertical steps and 3 x 2 = 6 horizontal ones. A fling with zero vertical speed sends
		// nothing at all, not even horizontal steps.
		for (int i = 0; i < maxYSpeed; i = i + velocityPerStep) {
			flinging = true;
			getCanvas().runUpdate(this, ConcreteCanvas.EVT_FLING, 0,
					yDirection);

			for (int j = 0; j < maxXSpeed; j = j + velocityPerStep) {
				getCanvas().runUpdate(this, ConcreteCanvas.EVT_FLING,
						xDirection, 0);
			}
		}
		// flinging is true only while the steps above are being sent, so code reached from
		// runUpdate can tell fling steps apart from other events.
		flinging = false;
		return true;
	}

	/**
	 * A long press is passed on with the press position.
	 */
	public void onLongPress(MotionEvent e) {
		getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_LONGPRESS,
				(int) e.getX(), (int) e.getY());
	}

	/**
	 * The amount is the total displacement since the gesture started, quartered, not the step
	 * since the last callback. It is positive when the finger moved left or up. Example: down at y
	 * 400, now at y 320 gives 100 - 80 = 20. The start point goes in arg3 and arg4 so update can
	 * tell a drag on the content from one on the scroll bar.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		getCanvas()
				.runUpdate(this, ConcreteCanvas.EVT_SCROLL_AMOUNT,
						(int) (e1.getX() / 4 - e2.getX() / 4),
						(int) (e1.getY() / 4 - e2.getY() / 4),
						(int) e1.getX(), (int) e1.getY());

		return true;
	}

	public void onShowPress(MotionEvent e) {
		getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_SHOWPRESS,
				(int) e.getX(), (int) e.getY());
	}

	public boolean onSingleTapUp(MotionEvent e) {
		getCanvas().runUpdate(this, ConcreteCanvas.EVT_TOUCH_TAP_UP,
				(int) e.getX(), (int) e.getY());
		return true;
	}

	/* concrete vertical field manager */

	ConcreteVerticalFieldManager verticalFieldManager;

	/**
	 * Child views are laid out over the client area and drawn by paintChild after everything else
	 * on the screen.
	 */
	public class ConcreteVerticalFieldManager extends LinearLayout {

		public ConcreteVerticalFieldManager(Context c) {
			super(c);
			this.setOrientation(LinearLayout.VERTICAL);
		}

		/**
		 * Set by the ConcreteScreen constructor right after creation. onLayout reads its
		 * clientArea.
		 */
		private ConcreteScreen screen;

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {

			// layout takes right and bottom coordinates, so each child spans from (10, 10) to the
			// client width and height. For a 300x400 client area, a child covers 290x390.
			this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			for (int i = 0; i < getChildCount(); i++) {
				View child = this.getChildAt(i);
				child.layout(10, 10,
						screen.clientArea[2], screen.clientArea[3]);
			}
		}

		@Override
		public void draw(Canvas c) {
			// Drawing is left to LinearLayout, on the canvas as paint leaves it after the
			// softkeys.
			super.draw(c);

		}

	}

}
