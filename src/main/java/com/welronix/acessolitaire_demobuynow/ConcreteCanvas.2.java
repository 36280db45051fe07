package com.welronix.acessolitaire_demobuynow;

import android.graphics.BitmapFactory;

/**
 * Holds all per-screen-size layout, font and image tables as static state, so constructing another
 * instance overwrites the values every other user of these fields reads.
 */
public class ConcreteCanvas extends UpdateHandler implements Runnable {
	/**
	 * Slot 2 starts with 12 entries, while slots 0 and 1 stay null until the constructor gives
	 * them 27 and 20 entries. Those sizes match the image table and the font tables.
	 */
	private static Object resources[][] ={
		null,
		null,
		new Object[12],
	};
	/**
	 * Filled from the default display when the canvas is constructed, and shared by every
	 * instance.
	 */
	public static int screenHeight;
	public static int screenWidth;

	private ConcreteApplication application;
	
	/**
	 * Maps a position in this table to a drawable id. The font tables and other code refer to
	 * images by that position, so entries must not be reordered or removed.
	 */
	public static int[] imageResourceIndices; 

	/**
	 * Each font's string lists the characters its image holds, in order. The font's row in
	 * fontWidths gives the width of each character at the same position.
	 */
	protected static String[] fontCharsets;
	/**
	 * Indexes into imageResourceIndices rather than holding drawable ids. For example, font 0 maps
	 * to 14, which is font_arial_24_regular in the small table.
	 */
	protected static byte[] fontImageIds;
	/**
	 * One row per font, one width per character of the matching fontCharsets string. A row shorter
	 * than its string would fail on lookup of the later characters.
	 */
	protected static byte[][] fontWidths;
	/**
	 * One row of eight ints per font. In Java, -1 here is the same bit pattern as 0xFFFFFFFF.
	 */
	protected static int[][] fontAttributes;

	public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
	public static int gMenuTitleText[];
	public static int gGameScreenTitleText[];
	public static int gYouWinPosition[];
	
	public static int gYouLoseText[];
	
	public static int gGameOverBoxWidth;
	public static int gGameOverBoxHeightOffset;
	public static int gGameOverBoxYOffset;
	
	public static int	gGameOverButtonPos[];
	public static int   gGameOverButtonYSpacing;
	public static int   gGameOverButtonXSpacing;
	public static int   gGameOverButtonTextLineSpacing;
	public static int   gGameOverButtonText[];
	
	//Splash Screen Variables...
	public static int concreteSplashMillis;
	public static int concreteSplashLine1Position[];
	public static int concreteSplashLine1ImageRect[];
	
	public static int gameSplashMaxProgress;
	public static int gameSplashMillis;
	public static int gameSplashProgressPosition[];
	public static int gameSplashProgressImageRect[];

	
	/**
	 * Sets every static table for the size reported by getScreenSize(). Only the values 1, 3 and 5
	 * are handled; any other value leaves these fields unassigned by this constructor.
	 */
	public ConcreteCanvas (ConcreteApplication application) { 
		// Load images at their native size, without density scaling.
		this.bitmapOptions.inScaled=false;

		this.application = application; 
		// Read before the switches run, so the display size is in place before getScreenSize() is
		// called below.
		screenWidth = application.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = application.getWindowManager().getDefaultDisplay().getHeight();
		// Must have room for every entry of imageResourceIndices, which holds 27 ids in each case.
		resources[0] = new Object[27];
		switch (ConcreteCanvas.getScreenSize()) {
		case 1:
			// Small-screen set. Positions 6 and 7 hold two card sizes that are one step smaller
			// than those in the other sets.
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
		case 3:
			// Large-screen set, with large variants of the splash, menu, buttons and fonts.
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
		case 5: 
			// Matches the large set except at positions 1 and 2, which use the 800 splash and menu
			// images.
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
		// Must have room for all 20 fonts, the length shared by fontImageIds, fontWidths,
		// fontCharsets and fontAttributes.
		resources[1] = new Object[20];
		switch (ConcreteCanvas.getScreenSize()) {
		case 1: 
			// All values lie in 13..26, the font images of imageResourceIndices. Every case uses
			// the same list, so only the drawables behind those positions change with screen size.
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
								 17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			// Row i belongs to font i. The last row has only 26 widths because font 19 covers only
			// upper-case letters.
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
			// The last string holds only A to Z. Text drawn in font 19 should therefore stay
			// within upper-case letters.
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
			// Row i gives the attributes of font i. Each row keeps the same eight-column layout
			// across all screen sizes.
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
		case 3:
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
					 				   17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			// Same layout as the small tables, with widths for the large font images.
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
			// Large-screen attributes. Columns 0 and 1 scale up from the small values, for example
			// 24 and 19 become 36 and 28.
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
		case 5:
			fontImageIds = new byte[] { 14, 13, 13, 15, 15, 15, 16, 16, 17, 17,
					 				   17, 20, 19, 21, 21, 22, 23, 25, 26, 24 };
			// Identical to the large-screen widths, because this case loads the same font images.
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
			// Identical to the large-screen attributes.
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
		// Layout values in pixels for the chosen screen size. The large and 800 cases differ only
		// in x positions, which are smaller by 27 in case 5 (427 becomes 400, and 337 becomes
		// 310).
		switch (ConcreteCanvas.getScreenSize()) {
		case 1:
			gMenuTitleText=new int[] { 240, 45, 17, 16, 20 };
			gGameScreenTitleText=new int[] { 6, 6, 20, 16, 20 };
			gYouWinPosition=new int[] { 150, 50, 20, 17 };
			gYouLoseText=new int[] {240, 68, 17, 12, 17};
			gGameOverBoxWidth = 200;
			gGameOverBoxHeightOffset = 3;
			gGameOverBoxYOffset=-18;
			gGameOverButtonPos=new int[] {161,100, 20, 17};
			gGameOverButtonText=new int[]{78,17,3,12,3};
			gGameOverButtonTextLineSpacing=0;
			gGameOverButtonXSpacing=0;
			gGameOverButtonYSpacing=40;
			// Display time in milliseconds. 2000 means two seconds.
			concreteSplashMillis=2000;
			concreteSplashLine1Position=new int[] { 131,76, 20, 20 };
			// Kept the same in every case, unlike the other splash values.
			concreteSplashLine1ImageRect=new int[] { 0,121, 15, 44, 0 };
			// Progress on the game splash runs in ten steps over 5000 milliseconds, about 500
			// milliseconds per step.
			gameSplashMaxProgress=10;
			gameSplashMillis=5000;
			gameSplashProgressPosition=new int[] { 112,262, 20, 20 };
			// In case 1, 260 is wider than the 240 used for the menu title x, and 318 is used in
			// the larger cases.
			gameSplashProgressImageRect=new int[]	{112,321, 260, 25, 1 };
			break;
		case 3:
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
			// Case 3 progress position and rectangle share x 266. Case 5 shifts both to 239, the
			// same 27-pixel offset as the other case 5 values.
			gameSplashProgressPosition=new int[] { 266,421, 20, 20 };
			gameSplashProgressImageRect=new int[]	{266,481, 318, 25, 1 };
			break;
		case 5:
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

	
}
