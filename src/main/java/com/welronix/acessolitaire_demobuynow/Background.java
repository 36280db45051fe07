/*
 * Holds the game's backgrounds and paints them: each instance is either a solid colour or one of
 * six bundled images chosen by screen size, while static fields hold the display settings, the
 * chosen list and the rotation index. initStrings must run before initStatics, because the list is
 * built from the description table's length and the single background is its first entry.
 * paintBackground loads the header bar and image on first use, fills the area below the header and
 * darkens it. paintBorder reuses the cached header height. saveAll and loadAll turn the settings
 * into one byte record, writing and reading each entry through save and load.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Vector;

/**
 * This class defines a background, either
 * a color or a predefined background.
 */
public class Background {
	private static final int BLUE_BORDER_COLOR = 0xff000099;
	public static final byte DISPLAY_ONE_BACKGROUND = 0;
	public static final byte DISPLAY_ROTATING_BACKGROUNDS = 1;

	/**
	 * A colour background left at the default white; getBackground and getCurrentBackground return
	 * it for out-of-range indexes and disabled entries.
	 */
	private static final Background WHITE_BACKGROUND = new Background(Background.TYPE_COLOR);
	
	public static byte displayType;
	public static Vector<Background> chosenBackgrounds;
	public static int displaySeconds;
	public static int darkenPercent;
	public static Background singleBackground;
	public static int currentBackgroundIndex;
	
	public static final byte TYPE_PREDEFINED = 0;
	public static final byte TYPE_COLOR = 1;
	
	public byte type;
	public int color = Color.WHITE;
	public int predefinedBackgroundIndex;
	public boolean disabled;
	
	public static String[][] predefinedBackgrounds;
	public static ConcreteCanvas canvas;
	/**
	 * Two slots are allocated, but only slot 0 ever receives a bitmap; it is null before load and
	 * again after unload.
	 */
	private Bitmap[] content;

	public static void initStatics() {
		displayType = DISPLAY_ROTATING_BACKGROUNDS;
		chosenBackgrounds = createPredefinedBackgroundsList();
		displaySeconds = 45;
		darkenPercent = 30;
		singleBackground = chosenBackgrounds.elementAt(0);
		currentBackgroundIndex = 0;
	}

	public static void initStrings() {
		// Each row pairs a localized description with a key that loadPredefinedContent maps to a
		// drawable; predefinedBackgroundIndex selects the row.
		predefinedBackgrounds = new String[6][2]; // { description, filename }

		predefinedBackgrounds[0][0] = getApp().getString(R.string.BG_LENS_FLARE_STR);
		predefinedBackgrounds[0][1] = "lensflare";
		predefinedBackgrounds[1][0] = getApp().getString(R.string.BG_RIPPLE_STR);
		predefinedBackgrounds[1][1] = "ripple";
		predefinedBackgrounds[2][0] = getApp().getString(R.string.BG_REFLECTION_STR);
		predefinedBackgrounds[2][1] = "bkgd3";
		predefinedBackgrounds[3][0] = getApp().getString(R.string.BG_WATER_STR);
		predefinedBackgrounds[3][1] = "bkgd4";
		predefinedBackgrounds[4][0] = getApp().getString(R.string.BG_PASTELS_STR);
		predefinedBackgrounds[4][1] = "bkgd5";
		predefinedBackgrounds[5][0] = getApp().getString(R.string.BG_PAINT_STR);
		predefinedBackgrounds[5][1] = "bkgd6";
	}
	
	/**
	 * Creates a new background to represent either a color or a predefined background image
	 */
	public Background(int newType) {
		type = (byte) newType;
	}
	
	/**
	 * Loads the content for this background.
	 */
	public void load() {
		// Load predefined background
		if (content == null) {
			// Colour backgrounds allocate nothing, and the null check lets paintBackground call
			// this on every frame without decoding again until unload clears content.
			if (type == TYPE_PREDEFINED)
				loadPredefinedContent();
		}
	}

	/**
	 * Unloads the content for this background.
	 */
	public void unload() {
		content = null;
	}
	
	private void loadPredefinedContent() {
		content = new Bitmap[2];

		// Each branch uses the small drawable for 480x320 and the large one for both 854x480 and
		// 800x480; any other screen size leaves content[0] null.
		String filename = predefinedBackgrounds[predefinedBackgroundIndex][1];
		if (filename == "lensflare") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_lensflare, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_lensflare_large, getCanvas().bitmapOptions);
					break;
			}
			} else if (filename == "ripple") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_ripple, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_ripple_large, getCanvas().bitmapOptions);
					break;
			}
			} else if (filename == "bkgd3") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd3, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd3_large, getCanvas().bitmapOptions);
					break;
			}
			} else if (filename == "bkgd4") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd4, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd4_large, getCanvas().bitmapOptions);
					break;
			}
			} else if (filename == "bkgd5") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd5, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd5_large, getCanvas().bitmapOptions);
					break;
			}
			} else if (filename == "bkgd6") {
			switch(ConcreteCanvas.getScreenSize()) {
			case ConcreteCanvas.SCREEN_480X320:
				content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd6, getCanvas().bitmapOptions);
				break;
			case ConcreteCanvas.SCREEN_854X480:
				case ConcreteCanvas.SCREEN_800X480:
					content[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.bg_bkgd6_large, getCanvas().bitmapOptions);
					break;
			}
		}
	}

	/**
	 * Paints the background on the given canvas, correctly offset by the header bar.
	 */
	public void paintBackground(Canvas c) {
		load();

		int x = 0;
		int y = 0;

		paintHeader(c);
		// The fill starts below the header bar, at x=3 and one pixel lower, so it begins just
		// inside the white outline that paintBorder strokes at x=2.
		y += headerContent[0].getHeight();

		x += 3;
		y += 1;

		if (type == TYPE_PREDEFINED)
			paintPredefinedContent(c, x, y);
		else if (type == TYPE_COLOR) {
			Paint p = new Paint();
			p.setColor(color);
			p.setStyle(Paint.Style.FILL);
			c.drawRect(x, y, ConcreteCanvas.screenWidth - 3, ConcreteCanvas.screenHeight - 3, p);
		}
		
		// Darken the background with a partially transparent black rect.
		if (darkenPercent>0) {
			Paint p = new Paint();
			p.setColor(0);
			// The percentage is scaled to an alpha over black: 30 gives 30*255/100 = 76, and 100
			// gives 255; a value of 0 skips the overlay.
			p.setAlpha(darkenPercent * 255 / 100);
			p.setStyle(Paint.Style.FILL);
			c.drawRect(x, y, ConcreteCanvas.screenWidth-3, ConcreteCanvas.screenHeight-3, p);
		}
	}

	public static void paintBorder(Canvas c) {
		// Reads the static header bitmap, so paintHeader must already have loaded it through
		// paintBackground, or headerContent is still null.
		int y = headerContent[0].getHeight();
		
		Paint p = new Paint();
		p.setColor(BLUE_BORDER_COLOR);
		p.setStyle(Paint.Style.FILL);
		// Draws 2-pixel blue strips on the left, right and bottom below the header, then a white
		// 1-pixel outline inset by 2.
		c.drawRect(0, y, 2, ConcreteCanvas.screenHeight, p);
		c.drawRect(ConcreteCanvas.screenWidth-2, y, ConcreteCanvas.screenWidth, ConcreteCanvas.screenHeight, p);
		c.drawRect(2, ConcreteCanvas.screenHeight-2, ConcreteCanvas.screenWidth-2, ConcreteCanvas.screenHeight, p);
		
		p.setColor(Color.WHITE);
		p.setStyle(Paint.Style.STROKE);
		c.drawRect(2, y, ConcreteCanvas.screenWidth-2, ConcreteCanvas.screenHeight-2, p);
	}

	private static Bitmap[] headerContent;

	private static void paintHeader(Canvas c) {
		loadHeader();

		c.drawBitmap(headerContent[0], 0, 0, new Paint());
	}

	private static void loadHeader() {
		// Loaded once and shared by all instances; only the three known screen sizes get a bitmap.
		if (headerContent == null) {
			headerContent = new Bitmap[3];
			
			if(ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_480X320)
				headerContent[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.ingame_menu_bar,
					getCanvas().bitmapOptions);
			if(ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_854X480)
				headerContent[0] = BitmapFactory.decodeResource(getApp().getResources(), R.drawable.ingame_menu_bar_large,
				getCanvas().bitmapOptions);
			if(ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_800X480)
			headerContent[0] = BitmapFactory.decodeResource(getApp().getResources(),
					R.drawable.ingame_menu_bar_800, getCanvas().bitmapOptions);
		}
	}

	private void paintPredefinedContent(Canvas c, int x, int y) {

		// Matches the loader's screen sizes, so content[0] is drawn only on screens for which a
		// decode branch exists.
		if(ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_480X320 ||
				ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_854X480 || ConcreteCanvas.getScreenSize() == ConcreteCanvas.SCREEN_800X480)
			c.drawBitmap(content[0], x, y, new Paint());
	}

	public static Background getBackground(int index) {
		// A negative index, an index past the end, or an empty list all yield the white fallback.
		if (index < 0 || index >= chosenBackgrounds.size())
			return WHITE_BACKGROUND;
		else
			return chosenBackgrounds.elementAt(index);
	}

	public static Background getCurrentBackground() 
	{
		Background currentBackground;
		
		// In single mode singleBackground is returned even if disabled; in rotating mode a
		// disabled entry is replaced by white.
		if(displayType == DISPLAY_ONE_BACKGROUND)
		{
			currentBackground = singleBackground;
		}
		else
		{
			currentBackground = getBackground(currentBackgroundIndex);
			if(currentBackground.disabled)
				currentBackground = WHITE_BACKGROUND;
		}
		
		return currentBackground;
	}

	public static Background nextBackground()
	{
		Background oldBackground = getCurrentBackground();
		
		if (displayType == DISPLAY_ROTATING_BACKGROUNDS) 
		{
			for (int i=0; i<=chosenBackgrounds.size(); ++i) 
			{
				// The index wraps around: with 6 entries, index 5 becomes 0. An empty list pins it
				// to 0, which getBackground turns into white.
				currentBackgroundIndex = (chosenBackgrounds.isEmpty()) ? 0 : (currentBackgroundIndex + 1) % chosenBackgrounds.size();
				if (!getCurrentBackground().disabled) break;
			}
		}
		
		Background newBackground = getCurrentBackground();
		// Unloading only on a change keeps the bitmap of a background that is still showing.
		if (oldBackground != newBackground) 
		{
			oldBackground.unload();
		}
		
		return newBackground;
	}

	//
	// Loading and Saving
	//
	public static boolean loadBackgroundData() 
	{
		byte[] data = RMSStore.loadData(getApp(), RMSStore.BACKGROUND_ID);
		if (data == null) 
			return false;

		// Offset 2 matches the offset saveBackgroundData writes at; loadAll returning -1 counts as
		// failure.
		return (Background.loadAll(data, 2) != -1);
	}

	public static boolean saveBackgroundData() {
		// Starts at 2 bytes and grows through RMSStore.checkSize as the fields are written.
		byte[][] data = new byte[1][2];
		// The non-short-circuit & evaluates both sides, so saveData runs even when saveAll returns
		// -1.
		return (Background.saveAll(data, 2) != -1) & RMSStore.saveData(getApp(), data, RMSStore.BACKGROUND_ID);
	}

	/**
	 * Record layout: byte displayType, int displaySeconds, int darkenPercent, byte index, byte
	 * count, the entries, then singleBackground; loadAll must read in exactly this order. The
	 * write helpers return lengths added to pos, while save returns the new position.
	 */
	public static int saveAll(byte[][] data, int pos) {
		pos += RMSStore.writeByte(displayType, data, pos);
		pos += RMSStore.writeInt(displaySeconds, data, pos);
		pos += RMSStore.writeInt(darkenPercent, data, pos);

		pos += RMSStore.writeByte(currentBackgroundIndex, data, pos);
		
		int n = chosenBackgrounds.size();
		pos += RMSStore.writeByte(n, data, pos);
		for (int i=0; i<n; ++i) 
		{
			pos = chosenBackgrounds.elementAt(i).save(data, pos);
		}

		pos = singleBackground.save(data, pos);

		return pos;
	}

	public static int loadAll(byte[] data, int pos) {
		displayType = RMSStore.readByte(data, pos++);
		displaySeconds = RMSStore.readInt(data, pos);
		pos += RMSStore.INT_LENGTH;
		darkenPercent = RMSStore.readInt(data, pos);
		pos += RMSStore.INT_LENGTH;

		currentBackgroundIndex = RMSStore.readByte(data, pos++);
		
		// Rebuilds the list from the record; each entry starts as predefined, but load overwrites
		// its type.
		chosenBackgrounds.removeAllElements();
		int n = RMSStore.readByte(data, pos++);
		for (int i=0; i<n; ++i) 
		{
			Background background = new Background(TYPE_PREDEFINED);
			pos = background.load(data, pos);
			chosenBackgrounds.addElement(background);
		}

		// Reads into the existing singleBackground object, so initStatics must have set it first.
		pos = singleBackground.load(data, pos);

		return pos;
	}

	public int save(byte[][] data, int pos) {
		// Entry layout: type byte, one int (image index or colour), boolean; a type other than the
		// two known ones writes no int, and load skips it the same way.
		pos += RMSStore.writeByte(type, data, pos);

		if (type == TYPE_PREDEFINED) 
		{
			pos += RMSStore.writeInt(predefinedBackgroundIndex, data, pos);
		} 
		else if (type == TYPE_COLOR)
		{
			pos += RMSStore.writeInt(color, data, pos);
		}
		
		pos += RMSStore.writeBoolean(disabled, data, pos);

		return pos;
	}

	public int load(byte[] data, int pos) {
		type = RMSStore.readByte(data, pos++);

		if (type == TYPE_PREDEFINED) {
			predefinedBackgroundIndex = RMSStore.readInt(data, pos);
			pos += RMSStore.INT_LENGTH;
		} else if (type == TYPE_COLOR) {
			color = RMSStore.readInt(data, pos);
			pos += RMSStore.INT_LENGTH;
		}
		
		// The boolean occupies one byte, as the pos++ shows.
		disabled = RMSStore.readBoolean(data, pos++);

		return pos;
	}

	@Override
	public String toString() {
		if (type == TYPE_PREDEFINED)
			return predefinedBackgrounds[predefinedBackgroundIndex][0];
		else if (type == TYPE_COLOR)
			return getApp().getString(R.string.COLOR_STR);
		else
			return "Unknown";
	}
	
	public String getShortText()
	{
		if (type == TYPE_PREDEFINED)
			return predefinedBackgrounds[predefinedBackgroundIndex][0];
		else if (type == TYPE_COLOR)
			return "R" + getRed() + " G" + getGreen() + " B" + getBlue();
		else
			return "Unknown";
	}

	/**
	 * Returns equality rather than an ordering; disabled is ignored and mixed types never match.
	 */
	public boolean compareTo(Background background) {
		if (background.type == TYPE_PREDEFINED && this.type == TYPE_PREDEFINED)
			return this.predefinedBackgroundIndex == background.predefinedBackgroundIndex;
		else if (background.type == TYPE_COLOR && this.type == TYPE_COLOR)
			return this.color == background.color;
		else
			return false;
	}
	
	/**
	 * Returns the first index whose entry matches under compareTo, or -1.
	 */
	public int find(Vector<Background> backgrounds)
	{
		for (int i=0; i<backgrounds.size(); ++i)
		{
			if (this.compareTo(backgrounds.elementAt(i)))
				return i;
		}
		return -1;
	}

	public int getRed() {
		// For colour 0xFF336699, red is 0x33 = 51, green 102 and blue 153; getShortText shows "R51
		// G102 B153".
		return (color & 0xFF0000) >> 16;
	}

	public int getGreen() {
		return (color & 0xFF00) >> 8;
	}

	public int getBlue() {
		return color & 0xFF;
	}

	/**
	 * Returns a vector of the predefined backgrounds.
	 */
	public static Vector<Background> createPredefinedBackgroundsList() {
		Vector<Background> result = new Vector<Background>();

		// Builds one entry per description row, with index i, so initStrings must have filled the
		// table.
		for (int i = 0; i < predefinedBackgrounds.length; ++i)
		{
			Background background = new Background(TYPE_PREDEFINED);
			background.predefinedBackgroundIndex = i;
			result.addElement(background);
		}
		
		return result;
	}

	protected static final ConcreteApplication getApp() {
		return ConcreteApplication.instance;
	}
	
	protected static final ConcreteCanvas getCanvas() {
		return canvas;
	}
}
