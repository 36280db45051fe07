/*
 * Drives a card-game Activity through its screens: a worker thread runs the splash sequence and
 * loads stored settings, the saved game, statistics, game options and backgrounds, then hands off
 * to a demo notice, a sound prompt or the main menu. createScreen builds a view for a screen id,
 * updateScreen fills it from stored state, and setActiveScreen shows it on the UI thread while two
 * parallel stacks record the screens to return to. commandAction and fieldChanged receive every
 * user action, switch on activeScreenId, write choices back to RMSStore and Background, and move
 * between screens. Starting a new game ends the current one through gameOver, and in demo mode
 * checkForDemoScreen stops new games once three have been counted.
 */
package com.welronix.acessolitaire_demobuynow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.Stack;
import java.util.Vector;

/**
 * Acts as the command and field-change listener for every screen it builds, and as the Runnable
 * that performs the splash wait and data loading on a worker thread.
 */
public abstract class ConcreteApplication extends Activity implements Runnable, CommandListener, FieldChangeListener
{
	 // Screen Ids:
	public static final byte CONCRETE_SPLASH_SCREEN = 1;
	/**
	 * The splash ids run 1 to 3 in order: run() moves on to activeScreenId + 1 and treats
	 * GAME_SPLASH_SCREEN and above as the last splash, so this is the step where loading happens
	 * and the launch sequence ends.
	 */
	public static final byte GAME_SPLASH_SCREEN = 2;
	public static final byte OASYS_SPLASH_SCREEN = 3;

	// Instructions menu indices:
	public static final byte CONTROLS_INSTRUCTIONS = 3;
	/**
	 * Both are Help-menu row numbers minus one, as commandAction passes them: row 4 gives
	 * CONTROLS_INSTRUCTIONS (3), and row 3 gives GAME_TYPE_INSTRUCTIONS (2), which opens the
	 * per-game list instead of a text.
	 */
	public static final byte GAME_TYPE_INSTRUCTIONS = 2;

	// Menu screens:
	public static final byte MAIN_MENU_SCREEN = 5;
	/**
	 * Every id from here down is a case label in createScreen, updateScreen or commandAction, so
	 * each must stay distinct; activeScreenId always holds the id of the screen last passed to
	 * setActiveScreen.
	 */
	public static final byte INSTRUCTIONS_MENU_SCREEN = 6;
	public static final byte RESUME_NEW_GAME_SCREEN = 7;
	public static final byte CHOOSE_GAME_SCREEN = 8;
	public static final byte GAME_OPTIONS_LIST_SCREEN = 9;
	public static final byte STATS_LIST_SCREEN = 10;
	public static final byte STATS_GAME_TYPE_LIST_SCREEN = 11;
	public static final byte LIST_BACKGROUNDS_SCREEN = 12;
	public static final byte INSTRUCTIONS_GAME_TYPE_LIST_SCREEN = 13;
	public static final byte BACKGROUND_COMMANDS_SCREEN = 14;

	public static final byte DEMO_SCREEN = 26;

	public static final byte ABOUT_SCREEN = 20;
	public static final byte SETTINGS_SCREEN = 21;
	public static final byte INSTRUCTIONS_SCREEN = 22;
	public static final byte SOUND_PROMPT_SCREEN = 23;
	public static final byte OVERWRITE_GAME_SCREEN = 25;
	public static final byte STATS_SCREEN = 28;
	public static final byte BACKGROUND_SCREEN = 29;
	public static final byte ADD_BACKGROUND_SCREEN = 30;
	public static final byte GAME_TYPE_INSTRUCTIONS_SCREEN = 31;
	public static final byte GAME_OPTIONS_SCREEN = 27;
	public static final byte OPTIONS_MENU_SCREEN = 32;

	/**
	 * Used both for real games and for background previews; commandAction has no action for it, so
	 * only the common Back handling applies there.
	 */
	public static final byte GAME_SCREEN = 40;
	public static final byte NETWORK_SCREEN = 41;

	/**
	 * Read by gotoFirstScreen, checkForDemoScreen, the About screen and the EXIT handling; with it
	 * false, those methods skip their demo branches.
	 */
	public static boolean demoMode;
	/**
	 * Reset to true by initStatics; gotoFirstScreen shows the demo screen at launch only while
	 * this, demoMode and a false demoShown all hold.
	 */
	public static boolean demoModeDisplayDemoScreenAtStart = true;
	public static String demoModeAboutScreenDemoMessageText;
	public static String demoModeAboutScreenDemoVersionText;
	/**
	 * When null the demo screen gets no Buy Now command, so commandAction never parses a null
	 * link.
	 */
	public static String buyNowURL;

	public static String demoModeMenuOption;

	static final int PREVIEW_ID = 0;
	static final int EDIT_BACKGROUND_ID = 1;
	static final int RESET_SCORES_ID = 2;
	static final int RESET_ALL_STATS_ID = 3;
	static final int ADD_ID = 4;
	static final int REMOVE_ID = 5;
	static final int MOVE_UP_ID = 6;
	static final int MOVE_DOWN_ID = 7;
	static final int CANCEL_ID = 8;


	/**
	 * Created on the first startApp of an instance and shared with Background; the lifecycle
	 * methods after that use it without a null check.
	 */
	public static ConcreteCanvas canvas;

	/**
	 * Set at the end of the constructor; dialog listeners use it as their Context because inside
	 * them this refers to the listener object.
	 */
	public static ConcreteApplication instance;
	
	private static boolean trialScreenDisplayed;	// only displays trial/full version dialog once per running
	

	/**
	 * Commands are created once in initStrings and compared by reference in commandAction (c ==
	 * BACK and so on), so screens must be given these same objects.
	 */
	public Command EXIT;
	public Command OK;
	public Command CONTINUE;
	public Command CONTINUE_LEFT;
	public Command OK_RIGHT;
	public Command CANCEL;
	public Command BACK;
	public Command RESET;
	public Command RESTART;
	public Command MENU;
	public Command PLAY_AGAIN;
	public Command YES;
	public Command NO;
	public Command BUY_NOW;
	public Command CHOOSE;
	public Command EDIT_LIST;
	public Command PREVIEW;
	public Command ADD;
	public Command REMOVE;
	public Command MOVE_UP;
	public Command MOVE_DOWN;
	public Command RESET_SCORES;
	public Command RESET_ALL_STATS;
	


	/**
	 * -1 until the first screen is set; commandAction and fieldChanged route every event by this
	 * id rather than by the view that sent it.
	 */
	public byte activeScreenId = -1;
	/**
	 * Assigned on the calling thread before setContentView runs on the UI thread, so it can
	 * briefly name a screen that is not yet visible.
	 */
	public View activeScreen;

	/**
	 * Read by updateScreen when building INSTRUCTIONS_SCREEN; gotoInstructionsScreen sets it just
	 * before that screen is built.
	 */
	public static int instructionsIndex;

	/**
	 * null when there is no game to resume: the loader sets it so when loadGameData reports false,
	 * and gameOver clears it; the Play entry only offers Resume while it is non-null.
	 */
	public ConcreteGame currentGame;
	/**
	 * Adds a fifth main-menu row and picks the matching menu style; commandAction opens a web page
	 * for that row.
	 */
	public static boolean moreConcreteGames;
	
	public static String mainMenuTitle;
	
	
	/**
	 * Opened in a browser when the fifth main-menu row is selected.
	 */
	private static final String MORE_CONCRETE_GAMES_URL = "http://www.vendor.example/redir/allapps_android_mcg.html";

	/**
	 * The two stacks are pushed, popped and cleared together, so entry n of previousScreenIds is
	 * always the id of entry n of previousScreens.
	 */
	public Stack<View> previousScreens = new Stack<View>();
	public Stack<Byte> previousScreenIds = new Stack<Byte>();


	/**
	 * False until the first startApp of this instance finishes; it guards canvas creation and the
	 * first splash so a later resume neither recreates them nor restarts the splash.
	 */
	private boolean displayed;
	/**
	 * gotoFirstScreen is called again when the demo screen's Continue is pressed, so without this
	 * flag the demo screen would be shown again instead of moving on.
	 */
	private boolean demoShown;
	/**
	 * True from construction until gotoFirstScreen falls through to the main menu; while true the
	 * demo screen may offer Continue, and EXIT closes the app instead of showing the demo screen.
	 */
	private boolean launchSequence;
	/**
	 * Plays the same role for the sound prompt, whose handler also calls gotoFirstScreen again.
	 */
	private boolean promptedForSound;
	/**
	 * Set before opening the game chooser; CHOOSE_GAME_SCREEN asks for confirmation only when this
	 * is set and a game is in memory.
	 */
	boolean promptForOverwriteGame;
	boolean singleBackgroundChoice;		// whether or not if current background screen should select one or multiple background
	/**
	 * One-based game type, equal to the chooser row plus one; shared by the chooser, overwrite,
	 * options and instructions screens.
	 */
	byte gameType;
	/**
	 * When true the settings screen shows only the sound controls, and the Back handler saves only
	 * those.
	 */
	private boolean inGameSettings;

	// Background screen stuff:
	Vector<Background> backgroundsList;
	/**
	 * Row picked on the backgrounds list, which the command screen then acts on; in multi mode it
	 * is also an index into Background.chosenBackgrounds, since backgroundsList is that same
	 * vector.
	 */
	int backgroundIndex;
	/**
	 * Kept as fields so the Back handler and fieldChanged can read the controls that updateScreen
	 * built.
	 */
	Gauge backgroundDarkenPercentGauge;
	Gauge displayTimeGauge;
	ChoiceGroup backgroundDisplayTypeGroup;

	// add background screen stuff:
	ChoiceGroup backgroundTypeChoice;
	ChoiceGroup backgroundNameChoice;
	Gauge redGauge;
	Gauge greenGauge;
	Gauge blueGauge;
	/**
	 * Saved by updateScreen because fieldChanged receives only the changed item and needs the form
	 * to reach the Background being edited.
	 */
	ConcreteForm addBackgroundScreen;


	// Settings stuff:
	ChoiceGroup soundChoice;
	/**
	 * Settings controls are rebuilt on each visit and read back in commandAction on Back; row
	 * order differs between groups (sound and vibration list On first, most others Off first), so
	 * the index tests in both places must match.
	 */
	ChoiceGroup cardSoundsChoice;
	ChoiceGroup nonCardSoundsChoice;
	ChoiceGroup soundPromptChoice;
	Gauge soundVolume;
	ChoiceGroup vibrationChoice;
	ChoiceGroup smartNavigationChoice;
	ChoiceGroup navigationSensitivityChoice;
	ChoiceGroup leftRightNavigationOnlyChoice;
	ChoiceGroup doubleClickSpeedChoice;
	ChoiceGroup autoMovesChoice;
	ChoiceGroup autoRemoveFromTalonChoice;
	ChoiceGroup smartAutoMovesChoice;
	ChoiceGroup cardMoveSpeedChoice;
	ChoiceGroup displayTimerChoice;
	ChoiceGroup displayScoreChoice;



	/**
	 * Statistics shown by STATS_SCREEN; gotoStatsScreen sets it right before that screen is built.
	 */
	Statistics statistics;


	public ConcreteApplication()
	{
		// The game object exists before any data is loaded; the splash loader fills it or drops it
		// when no saved game loads.
		currentGame = new ConcreteGame(ConcreteGameFactory.instance);

		launchSequence = true;


		initStatics();

		// Must follow initStatics, which sets instance back to null.
		instance = this;
	}




	/**
	 * Static fields keep their values while the process lives, even across new Activity instances,
	 * so each of these classes resets its own state here.
	 */
	protected static void initAllStatics()
	{
		ConcreteCanvas.initStatics();
		ConcreteGame.initStatics();
		ConcreteScreen.initStatics();
		GameScreen.initStatics();
		Background.initStatics();
		GameOptions.initStatics();
		Statistics.initStatics();
	}

	/**
	 * The constructor calls this, so a new instance also clears canvas; startApp then recreates it
	 * because displayed starts false on every instance.
	 */
	protected static void initStatics()
	{
	    demoModeAboutScreenDemoMessageText = null;
		demoModeMenuOption = null;
		demoModeDisplayDemoScreenAtStart = true;
		canvas = null;
		instructionsIndex = 0;
		instance = null;
		
		trialScreenDisplayed = false;
		
	}

	/**
	 * Loads this class's labels, then those of Background and ConcreteGame; getString needs the
	 * Activity's context, which is not attached yet while the constructor runs.
	 */
	protected void initAllStrings()
	{
		initStrings();
		Background.initStrings();
		ConcreteGame.initStrings();
	}

	protected void initStrings()
	{

		demoModeAboutScreenDemoVersionText = getString(R.string.DEMO_VERSION_STR);

		mainMenuTitle = getString(R.string.MAIN_MENU_STR);

		// Each Command is made once here; because commandAction compares by reference, calling
		// this again after screens exist would leave those screens holding commands that no longer
		// match.
		EXIT = new Command(getString(R.string.EXIT_STR), Command.BACK, 1);
		OK = new Command(getString(R.string.OK_STR), 4, 1);
		CONTINUE = new Command(getString(R.string.NEXT_STR), Command.BACK, 1);
		CONTINUE_LEFT = new Command(getString(R.string.CONTINUE_STR), 4, 1);
		OK_RIGHT = new Command(getString(R.string.OK_STR), Command.BACK, 1);
		CANCEL = new Command(getString(R.string.CANCEL_STR), 3, 1);
		BACK = new Command(getString(R.string.BACK_STR), Command.BACK, 1);
		RESET = new Command(getString(R.string.RESET_STR), 8, 1);
		MENU = new Command(getString(R.string.MENU_STR), Command.BACK, 1);
		PLAY_AGAIN = new Command(getString(R.string.PLAY_AGAIN_STR), 8, 1);
		RESTART = new Command(getString(R.string.RESTART_STR), 8, 1);
		YES = new Command(getString(R.string.YES_STR), 4, 1);
		NO = new Command(getString(R.string.NO_STR), Command.BACK, 2);
		BUY_NOW = new Command(getString(R.string.BUY_NOW_STR), 4, 1);
		CHOOSE = new Command(getString(R.string.CHOOSE_STR), 1, 1);
		EDIT_LIST = new Command(getString(R.string.EDIT_LIST_STR), 1, 1);
		PREVIEW = new Command(getString(R.string.PREVIEW_STR), 8, 1);
		ADD = new Command(getString(R.string.ADD_STR), 8, 2);
		REMOVE = new Command(getString(R.string.REMOVE_STR), 8, 3);
		MOVE_UP = new Command(getString(R.string.MOVE_UP_STR), 8, 4);
		MOVE_DOWN = new Command(getString(R.string.MOVE_DOWN_STR), 8, 5);
		RESET_SCORES = new Command(getString(R.string.RESET_SCORES_STR), 1, 1);
		RESET_ALL_STATS = new Command(getString(R.string.RESET_ALL_STATS_STR), 1, 2);

	}





	public void setActiveScreen(View s, byte id, boolean savePreviousScreen)
	{
		// Pushing only when the view changes keeps a rebuild of the same view, as fieldChanged
		// does for the add-background form, off the stack.
		if (getActiveScreen() != s)
		{
			// With no active screen yet, as at the first splash, there is nothing to return to.
			if (savePreviousScreen && activeScreen != null)
			{
				previousScreens.push(activeScreen);
				previousScreenIds.push(activeScreenId);
			}
			activeScreen = s;
		}
		// The id is updated even when the view is the same, since commandAction routes by id.
		activeScreenId = id;
		// This can be called from the splash worker thread, so the view swap is posted to the UI
		// thread; the task reads getActiveScreen when it runs, so if two are queued both show the
		// latest screen.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				setContentView(getActiveScreen());
				getActiveScreen().requestFocus();
			}
		});
	}

	public View getActiveScreen()
	{
		return activeScreen;
	}

	protected void startApp()
	{
		// First start of this instance only: the canvas is created and handed to Background before
		// anything draws.
		if (!displayed)
		{
			canvas = new ConcreteCanvas(this);
			Background.canvas = canvas;
		}

		// Runs on every resume, so pauseApp must stop what this starts.
		canvas.startAnimation();

		if (!displayed)
		{
			// Shows the first splash; run() advances the splash chain from this id.
			gotoScreen(CONCRETE_SPLASH_SCREEN, true);
		}

		// Resuming also restarts the sound thread and resumes the game if a game screen is
		// showing, matching what pauseApp stopped.
		canvas.startSoundPlayerThread();

		// if active screen is game screen, need to resume:
		if (getActiveScreen() instanceof GameScreen)
		{
			((GameScreen) getActiveScreen()).game.resume();
		}

		// Set last so both first-start blocks above still see false.
		displayed = true;
	}



	protected void pauseApp()
	{

		// Mirrors startApp in reverse: stops sound and animation, then pauses the game on screen,
		// which startApp later resumes.
		canvas.stopSoundPlayerThread();
		canvas.stopAnimation();

		// if active screen is game screen, need to pause:
		if (getActiveScreen() instanceof GameScreen)
		{
			((GameScreen) getActiveScreen()).game.pause();
		}

	}



	@Override
	protected void onPause()
	{
		// The app's own threads are stopped before the framework's onPause, and started before
		// super.onResume.
		pauseApp();
		super.onPause();

	}

	@Override
	protected void onResume()
	{
		startApp();
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// Stops the canvas threads and writes background data once more before the Activity goes
		// away.
		canvas.stopAnimation();
		canvas.stopSoundPlayerThread();

		Background.saveBackgroundData();

		super.onDestroy();

	}



	////////////////////////////////////////////////////////////
	// ACTIVATE/DEACTIVATE
	////////////////////////////////////////////////////////////

	public void activate()
	{
		// Public entry points to the same start and pause steps that onResume and onPause run.
		startApp();
	}

	public void deactivate()
	{
		pauseApp();
	}



	////////////////////////////////////////////////////////////
	// RUNNABLE
	////////////////////////////////////////////////////////////

	private ConcreteScreen splash;

	public void run()
	{
		try
		{
			// Loading time counts toward the splash duration because the wait loop below measures
			// from this start; if loading takes longer than the duration, the loop does not run at
			// all.
			final long startTime = System.currentTimeMillis();

			// Only the game splash loads data; the first splash just waits.
			if (activeScreenId == GAME_SPLASH_SCREEN)
			{
				// displayTrialScreen returns false here; an override returning true stops this
				// pass before any loading or screen change, and the flag makes the next pass load
				// normally.
				if( !trialScreenDisplayed && displayTrialScreen() ) {	// trial screen shown once; stop loading here
					trialScreenDisplayed = true;
					return;
				}

				// Each step ticks the splash progress display; settings load first, then the saved
				// game, statistics, game options and backgrounds.
				incrementProgress();
				RMSStore.loadGameSettingsData(this);
				incrementProgress();
				// When loadGameData reports false, currentGame is dropped, which the Play entry
				// reads as no game to resume.
				if (!RMSStore.loadGameData(this, currentGame))
					currentGame = null;
				incrementProgress();
				RMSStore.loadStatisticsData(this);
				incrementProgress();
				RMSStore.loadGameOptionsData(this);

				incrementProgress();
				Background.loadBackgroundData();

				incrementProgress();

			}

			// Polls every 100 ms until the duration has passed, ticking progress only on the game
			// splash; an interrupt just ends that sleep early.
			while (System.currentTimeMillis() - startTime < ConcreteScreen.splashDuration)
			{

				try
				{
					Thread.sleep( 100 );
				}
				catch (Exception e)
				{

				}

				if (activeScreenId == GAME_SPLASH_SCREEN)
					incrementProgress();

			}

			// GAME_SPLASH_SCREEN or higher is the last splash: both splash images are released and
			// the launch chain starts. From CONCRETE_SPLASH_SCREEN (1) the else branch instead
			// shows id 2 and starts a fresh pass, which loads data and then ends here.
			if (activeScreenId >= GAME_SPLASH_SCREEN)
			{
				// Clearing splash makes any queued incrementProgress task do nothing.
				splash = null;
				canvas.clearResource(ConcreteCanvas.RESOURCE_IMAGE, ConcreteCanvas.IMAGE_GAME_SPLASH);
				canvas.clearResource(ConcreteCanvas.RESOURCE_IMAGE, ConcreteCanvas.IMAGE_CONCRETE_SPLASH);

				// Screen changes are posted to the UI thread because this runs on a worker thread.
				runOnUiThread( new Runnable() {

					public void run()
					{
						gotoFirstScreen();
					}
				});

			}
			else
			{
				runOnUiThread( new Runnable() {

					public void run()
					{
						gotoScreen((byte)(activeScreenId + 1), true);
						// Started once the next splash is the active screen, so the new thread
						// reads its id.
						new Thread(ConcreteApplication.this).start();
					}
				});
			}

		}
		catch (Exception e)
		{
			// Any failure while loading still leads on to the first screen, so the app does not
			// stay on a splash.
			Log.e("Concrete Application", "FATAL ERROR INITIALIZING: " + e);

			e.printStackTrace();

			runOnUiThread( new Runnable()
			{
				public void run()
				{
					gotoFirstScreen();
				}
			});
		}
	}
	
	public boolean displayTrialScreen()
	{
		// Always false here, so run() stops for a trial screen only if a subclass overrides this.
		return false;
	}


	// called when a game is over or forcibly ended:
	public void gameOver()
	{
		// Capped at 100; the only tests in this class compare it with 1 and 3, so the cap does not
		// change them.
		if (RMSStore.gamesPlayedCount < 100)
			RMSStore.gamesPlayedCount++;
		// Game types are one-based, so type 1 marks slot 0.
		RMSStore.gameTypePlayed[currentGame.type - 1] = true;
		RMSStore.saveGameSettingsData(this);

		// The saved game record is cleared so that a finished game cannot be resumed.
		RMSStore.clearData(this, RMSStore.GAME_ID);

		// Statistics.endGame needs the finished game, so currentGame is cleared only after it.
		Statistics.endGame(currentGame);

		currentGame = null;
	}

	public void gotoFirstScreen()
	{
		// Each branch sets its flag before showing its screen, and those screens call back here
		// when continued, so the chain runs demo screen, sound prompt, then main menu, skipping
		// any step whose condition fails.
		if (demoMode && !demoShown && demoModeDisplayDemoScreenAtStart)
		{
			demoShown = true;
			gotoDemoScreen();
		}
		else if (RMSStore.soundPromptOn && !promptedForSound)
		{
			promptedForSound = true;
			gotoScreen(SOUND_PROMPT_SCREEN, true);
		}
		else
		{
			// Leaving the launch chain changes how EXIT and the demo screen behave.
			launchSequence = false;
			gotoMainMenu();
		}
	}

	public void gotoMainMenu()
	{
		// The main menu is the root: with both stacks empty, Back from a screen reached from here
		// lands on the main menu again through commandAction.
		previousScreens.removeAllElements();
		previousScreenIds.removeAllElements();

		gotoScreen(MAIN_MENU_SCREEN, true, false);
	}

	public void gotoGameOptionsScreen(byte type)
	{
		gameType = type;

		gotoScreen(GAME_OPTIONS_SCREEN, true, true);
	}

	public void gotoStatsScreen(Statistics s)
	{
		statistics = s;

		gotoScreen(STATS_SCREEN, true, true);
	}

	public void gotoGameScreen(byte type, ConcreteGame copyDeckFromGame, boolean resume)
	{
		// Starting a new game ends the one in progress first, which counts it as played and clears
		// its saved record.
		if (!resume && currentGame != null)
			gameOver();

		// Resuming skips the demo check; a new game stops here when checkForDemoScreen has already
		// switched to the demo screen. Example in demo mode: with 2 games counted and a game open,
		// gameOver above raises the count to 3, so the check blocks the new game.
		if (resume || !checkForDemoScreen(type))
		{
		    // Shown for a new game when exactly one game has been counted and smart navigation is
		    // off; the dialog appears while the screen change below goes ahead.
		    if(!resume && RMSStore.gamesPlayedCount == 1 && !RMSStore.smartNavigation) {
		        	// Enable Smart Navigation?:
                    Dialog d = new AlertDialog.Builder(this)
                    .setMessage(R.string.ENABLE_SMART_NAV_MSG_STR) 
                    .setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() { 
                            public void onClick(DialogInterface dialog, int whichButton) { 
                                    RMSStore.smartNavigation = true;
                                    RMSStore.saveGameSettingsData(instance);
                            } })
                    .setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() { 
                            public void onClick(DialogInterface dialog, int whichButton) { 
                            } }) 
                    .create(); 
                    d.show();  
		    }
		    

			// The game screen becomes the new root, so Back from it with empty stacks goes to the
			// main menu.
			previousScreens.removeAllElements();
			previousScreenIds.removeAllElements();


			// type is ignored when resuming: a game with nothing in memory is reloaded from
			// storage, otherwise only its transient state is cleared.
			if (resume)
			{
				if (currentGame == null)
				{
					currentGame = new ConcreteGame(ConcreteGameFactory.instance);
					RMSStore.loadGameData(this, currentGame);
				}
				else
					currentGame.clearTransients();
			}
			else if (!resume)
			{
				Statistics.newGame(type);

				// When a deck is given it is copied into the new game, and startGame below
				// receives true only when no deck was copied.
				currentGame = ConcreteGameFactory.instance.createGame(type);
				if (copyDeckFromGame != null)
					currentGame.copyDeck(copyDeckFromGame);
			}

			// The screen is built for the game only after the game has been created or loaded.
			ConcreteScreen screen = GameScreenFactory.instance.createScreen(this, currentGame);
			screen.setCommandListener(this);

			if (!resume)
				currentGame.startGame(copyDeckFromGame == null);

			gotoScreen(screen, GAME_SCREEN, true, false);
		}

	}

	public void gotoDemoScreen()
	{
		gotoScreen(DEMO_SCREEN, true);
	}

	public void gotoEndTodayScreen()
	{
		// The demo date is reset and the same demo screen shown; outside the launch chain it
		// offers EXIT rather than Continue.
		RMSStore.resetDemoDate(this);

		gotoScreen(DEMO_SCREEN, true);

	}

	public void gotoDemoModeMenuOption() {
	}

	public void gotoSettingsScreen(boolean inGameSettings)
	{
		this.inGameSettings = inGameSettings;
		gotoScreen(SETTINGS_SCREEN, true, true);
	}

	/**
	 * GAME_TYPE_INSTRUCTIONS is the games entry and opens the per-game list. Every other index picks
	 * a text in updateScreen.
	 */
	public void gotoInstructionsScreen(int index, int gameType)
	{
		this.gameType = (byte) gameType;
		if (index == GAME_TYPE_INSTRUCTIONS)
			gotoScreen(INSTRUCTIONS_GAME_TYPE_LIST_SCREEN, true, true);
		else
		{
			// instructionsIndex must be set before gotoScreen, since updateScreen reads it while
			// building the screen.
			instructionsIndex = index;
			gotoScreen(INSTRUCTIONS_SCREEN, true, true);
		}
	}

	public void gotoGameTypeInstructions(byte gameType)
	{
		this.gameType = gameType;
		gotoScreen(GAME_TYPE_INSTRUCTIONS_SCREEN, true, true);
	}

	public void gotoScreen(byte id, boolean updateScreen)
	{
		// The current screen is not pushed here, so Back skips it.
		gotoScreen(id, updateScreen, false);
	}

	public void gotoScreen(byte id, boolean updateScreen, boolean saveCurrentScreenOnStack)
	{
		// Every call builds a new view, so nothing from an earlier visit to the same id carries
		// over.
		View screen = createScreen(id);

		gotoScreen(screen, id, updateScreen, saveCurrentScreenOnStack);
	}

	public void gotoScreen(View screen, byte id, boolean updateScreen, boolean saveCurrentScreenOnStack)
	{
		// screens are always filled in, whatever updateScreen says
		updateScreen(screen, id);

		// The view is filled before it becomes active, so the UI thread never shows it half built.
		setActiveScreen(screen, id, saveCurrentScreenOnStack);
	}

	public void gotoPreviousScreen(boolean updateScreen)
	{

		// Both stacks must be non-empty: Stack.peek throws EmptyStackException otherwise, and
		// commandAction checks before calling. The top entry is shown without being pushed again
		// and only then popped, so the screen being left is dropped.
		if (updateScreen)
			updateScreen(previousScreens.peek(), previousScreenIds.peek());

		setActiveScreen(previousScreens.peek(), previousScreenIds.peek(), false);

		previousScreens.pop();
		previousScreenIds.pop();
	}

	private View createScreen(byte id)
	{
		View screen = null;
		ConcreteList l;
		ConcreteForm f;
		StringItem s;

		// Builds the view with its title, style, fixed rows and commands; rows that depend on
		// stored state are added by updateScreen, which gotoScreen calls next.
		switch (id)
		{
			case OASYS_SPLASH_SCREEN:
			case GAME_SPLASH_SCREEN:
			case CONCRETE_SPLASH_SCREEN:
				// Kept in splash so incrementProgress can reach the progress display from the
				// loader thread.
				screen = splash = new ConcreteScreen(this, ConcreteScreen.SPLASH);
				splash.initSplash(id);
				break;


			case MAIN_MENU_SCREEN:
				
				screen = new ConcreteList(this, "");
				l = (ConcreteList) screen;
				// The style here and the fifth row added by updateScreen both follow
				// moreConcreteGames, so they stay in step.
				if (moreConcreteGames)
					l.style = ConcreteScreen.STYLE_MAIN_MENU_MCG;
				else
					l.style = ConcreteScreen.STYLE_MAIN_MENU;
				l.addCommand(EXIT);
				break;

			case RESUME_NEW_GAME_SCREEN:
				screen = new ConcreteList(this, getString(R.string.PLAY_STR));
				l = (ConcreteList) screen;
				l.append(getString(R.string.RESUME_GAME_STR), null);
				l.append(getString(R.string.NEW_GAME_STR), null);
				l.style = ConcreteScreen.STYLE_LIST_SHORT;
				l.addCommand(BACK);
				break;

			case CHOOSE_GAME_SCREEN:
			case GAME_OPTIONS_LIST_SCREEN:
			case STATS_GAME_TYPE_LIST_SCREEN:
			case INSTRUCTIONS_GAME_TYPE_LIST_SCREEN:
				// The four game-type lists share one body and differ only in title and
				// previousHeaderIndex; in every handler row i means game type i + 1.
				screen = new ConcreteList(this, id == CHOOSE_GAME_SCREEN ? getString(R.string.CHOOSE_GAME_STR) :
											id == STATS_GAME_TYPE_LIST_SCREEN ? getString(R.string.STATS_BY_GAME_TYPE_STR) :
											id == GAME_OPTIONS_LIST_SCREEN ? getString(R.string.GAME_OPTIONS_STR) :
											getString(R.string.GAME_INSTRUCTIONS_STR));
				l = (ConcreteList) screen;
				for (int i=0; i<ConcreteGame.GAME_NAMES.length; i++)
					l.append(ConcreteGame.GAME_NAMES[i], null);

				switch (id)
				{
					case CHOOSE_GAME_SCREEN:
						l.previousHeaderIndex = 0;
						break;
					case GAME_OPTIONS_LIST_SCREEN:
						l.previousHeaderIndex = 1;
						break;
					case STATS_GAME_TYPE_LIST_SCREEN:
						l.previousHeaderIndex = 2;
						break;
					case INSTRUCTIONS_GAME_TYPE_LIST_SCREEN:
						l.previousHeaderIndex = 3;
						break;
				}

				l.style = ConcreteScreen.STYLE_LIST_LONG;
				l.addCommand(BACK);
				break;

			case INSTRUCTIONS_MENU_SCREEN:
				screen = new ConcreteList(this, getString(R.string.HELP_STR));
				l = (ConcreteList) screen;
				l.style = ConcreteScreen.STYLE_LIST_LONG;
				l.addCommand(BACK);
				break;

			case STATS_LIST_SCREEN:
				screen = new ConcreteList(this, getString(R.string.STATISTICS_STR));
				l = (ConcreteList) screen;
				l.style = ConcreteScreen.STYLE_LIST_LONG;
				l.append(getString(R.string.CURRENT_GAME_STATS_STR), null);
				l.append(getString(R.string.SESSION_STATS_STR), null);
				l.append(getString(R.string.GLOBAL_STATS_STR), null);
				l.append(getString(R.string.STATS_BY_GAME_TYPE_STR), null);
				l.append(getString(R.string.RESET_SCORES_STR), null);
				l.append(getString(R.string.RESET_ALL_STATS_STR), null);

				l.addCommand(BACK);
				break;

			case LIST_BACKGROUNDS_SCREEN:
				screen = new ConcreteList(this, "");
				l = (ConcreteList) screen;
				l.style = ConcreteScreen.STYLE_LIST_LONG;
				l.previousHeaderIndex = 5;
				l.addCommand(BACK);
				break;

			case BACKGROUND_COMMANDS_SCREEN:
				screen = new ConcreteList(this, getString(R.string.EDIT_STR));
				l = (ConcreteList) screen;
				l.style = ConcreteScreen.STYLE_LIST_LONG;
				l.previousHeaderIndex = 5;
				l.addCommand(BACK);
				break;


			case INSTRUCTIONS_SCREEN:
			case GAME_TYPE_INSTRUCTIONS_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.HELP_STR));
				f = (ConcreteForm) screen;
				f.addCommand(BACK);
				f.clickCommand = BACK;
				break;

			case SOUND_PROMPT_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.SOUNDS_STR));
				f = (ConcreteForm) screen;
				s = new StringItem(null, getString(R.string.ENABLE_SOUNDS_STR));
				s.style = Item.STYLE_STYLIZED;
				f.style = ConcreteScreen.STYLE_CENTERED_FORM;
				f.append(s);

				f.addCommand(NO);
				f.addCommand(YES);
				break;

			case ABOUT_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.ABOUT_STR));
				f = (ConcreteForm) screen;
				f.previousHeaderIndex = 3;
				f.addCommand(BACK);
				break;

			case SETTINGS_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.SETTINGS_STR));
				f = (ConcreteForm) screen;
				f.style = ConcreteScreen.STYLE_SETTINGS;
				f.previousHeaderIndex = 1;


				f.addCommand(BACK);
				break;

			case OPTIONS_MENU_SCREEN:
				screen = new ConcreteList(this, getString(R.string.OPTIONS_STR));
				l = (ConcreteList) screen;
				l.style = ConcreteScreen.STYLE_LIST_MEDIUM;
				l.addCommand(BACK);

				break;

			case GAME_OPTIONS_SCREEN:
			case STATS_SCREEN:
				screen = new ConcreteForm(this, "");
				f = (ConcreteForm) screen;
				f.addCommand(BACK);

				break;

			case BACKGROUND_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.BACKGROUND_STR));
				f = (ConcreteForm) screen;
				f.previousHeaderIndex = 1;
				f.addCommand(BACK);
				break;

			case ADD_BACKGROUND_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.ADD_BACKGROUND_STR));
				f = (ConcreteForm) screen;
				f.style = ConcreteScreen.STYLE_ADD_BACKGROUND;
				f.addCommand(BACK);
				// For a single choice the new background starts as a colour and is taken with
				// Choose, and updateScreen shows no type selector, so it stays a colour; for the
				// list it starts as a predefined image and is added with Add.
				if (singleBackgroundChoice)
				{
					f.background = new Background(Background.TYPE_COLOR);
					f.addCommand(CHOOSE);
				}
				else
				{
					f.background = new Background(Background.TYPE_PREDEFINED);
					f.addCommand(ADD);
				}
				
				break;

			case OVERWRITE_GAME_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.OVERWRITE_GAME_STR));
				f = (ConcreteForm) screen;
				s = new StringItem(null, getString(R.string.ARE_YOU_SURE_OVERWRITE_GAME_STR));
				s.style = Item.STYLE_STYLIZED;
				f.append(s);
				f.previousHeaderIndex = 0;
				f.style = ConcreteScreen.STYLE_CENTERED_FORM;
				f.addCommand(YES);
				f.addCommand(NO);
				break;

			case DEMO_SCREEN:
				screen = new ConcreteForm(this, getString(R.string.DEMO_VERSION_STR));
				f = (ConcreteForm) screen;
				f.append(new StringItem(null, getString(R.string.DEMO_VERSION_MESSAGE_STR)));
				f.style = ConcreteScreen.STYLE_CENTERED_FORM;

				// Continue appears only during launch and when checkDemoCondition is false, that
				// is, when RMSStore.pastDemoResetDate reports true; otherwise the screen offers
				// EXIT.
				if (launchSequence && !checkDemoCondition())
				{
					f.addCommand(CONTINUE);
				}
				else
				{
					f.addCommand(EXIT);
				}
				if (buyNowURL != null)
					f.addCommand(BUY_NOW);
				break;

		} // end screen switch

		// Every screen built here sends its commands to commandAction.
		if (screen instanceof ConcreteScreen)
			((ConcreteScreen)screen).setCommandListener(this);

		return screen;
	}

	private void updateScreen(View screen, byte id)
	{
		// Update screen:
		ConcreteList l;
		ConcreteForm f;
		StringItem s;
		// Called on each visit before the screen is shown, and again by gotoPreviousScreen(true)
		// to refresh a stacked screen; the cases used for refreshing clear the view first with
		// removeAll.
		switch (id)
		{
			case MAIN_MENU_SCREEN:

				l = (ConcreteList) screen;
				removeAll(l);

				l.append(getString(R.string.PLAY_STR), null);
				l.append(getString(R.string.OPTIONS_STR), null);
				l.append(getString(R.string.STATISTICS_STR), null);
				l.append(getString(R.string.HELP_STR), null);
				if (moreConcreteGames)
					l.append(getString(R.string.MORE_CONCRETE_GAMES_STR), null);

				break;


			case INSTRUCTIONS_MENU_SCREEN:
				l = (ConcreteList) screen;

				l.append(getString(R.string.ABOUT_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_OVERVIEW_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_MAIN_MENU_OPTIONS_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_GAMES_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_CONTROLS_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_GAME_SETTINGS_STR), null);
				l.append(getString(R.string.INSTRUCTIONS_CONTACT_STR), null);

				break;

			case LIST_BACKGROUNDS_SCREEN:
				l = (ConcreteList) screen;

				l.setTitle(singleBackgroundChoice ? getString(R.string.CHOOSE_BACKGROUND_STR) : getString(R.string.BACKGROUNDS_LIST_STR));

				// Single mode lists a fresh predefined list; multi mode shows
				// Background.chosenBackgrounds itself, so edits from the command screen change
				// that shared vector directly.
				backgroundsList = singleBackgroundChoice ? Background.createPredefinedBackgroundsList() : Background.chosenBackgrounds;

				// In single mode the current single background is looked up in that list; if
				// absent it is appended so it can still be shown and selected, for example a
				// colour background made earlier lands in the last row.
				int selectedIndex = singleBackgroundChoice ? Background.singleBackground.find(backgroundsList) : Background.currentBackgroundIndex;
				if (singleBackgroundChoice && selectedIndex < 0)
				{
					backgroundsList.addElement(Background.singleBackground);
					selectedIndex = backgroundsList.size() - 1;
				}

				removeAll(l);

				for (int i=0; i<backgroundsList.size(); i++)
				{
					Background b = backgroundsList.elementAt(i);
					String str = b.toString();
					if (!singleBackgroundChoice && b.disabled)
						str = "(" + getString(R.string.DISABLED_STR) + ") " + str;
					l.append(str, null);
				}

				// Clamps a stale index and writes it back: after removing the last of three
				// backgrounds the stored index 2 becomes 1, and with an empty list it becomes -1.
				if (selectedIndex >= l.size())
				{
					selectedIndex = l.size() - 1;
					Background.currentBackgroundIndex = selectedIndex;
				}

				// The new-colour row is added after the clamp, at index backgroundsList.size(),
				// which is how commandAction recognises it.
				if (singleBackgroundChoice)
				{
					l.append(getString(R.string.NEW_COLOR_BACKGROUND_STR), null);
				}


				// Nothing is selected when the index is -1.
				if (selectedIndex >= 0 && selectedIndex < l.size())
				{
					l.setSelectedIndex(selectedIndex, true);
				}

				break;

			case BACKGROUND_COMMANDS_SCREEN:
				l = (ConcreteList) screen;
				removeAll(l);

				// Without Choose every row shifts up by one; commandAction adds one in multi mode
				// so that 1 is always Preview.
				if (singleBackgroundChoice)
					l.append(getString(R.string.CHOOSE_STR), null);
				l.append(getString(R.string.PREVIEW_STR), null);
				l.append(getString(R.string.ADD_STR), null);
				l.append(getString(R.string.REMOVE_STR), null);
				l.append(getString(R.string.MOVE_UP_STR), null);
				l.append(getString(R.string.MOVE_DOWN_STR), null);
				break;

			case ABOUT_SCREEN:
				f = (ConcreteForm) screen;

				// No removeAll is needed here, since createScreen gives each visit a new form.
				s = new StringItem(null, getString(R.string.APP_NAME_STR) + "\n");

				f.append(s);

				StringBuffer buff = new StringBuffer();
				buff.append(getString(R.string.VERSION_STR) + " ");
				buff.append("1.0.23");

				if (demoMode && demoModeAboutScreenDemoVersionText != null)
				    buff.append(demoModeAboutScreenDemoVersionText);

				buff.append("\n\n");
				buff.append(getString(R.string.CREATED_BY_STR));
				buff.append("\n");

				s = new StringItem(null, buff.toString());
				f.append(s);

				f.append(new ImageItem(null, canvas.getImage(ConcreteCanvas.IMAGE_LOGO), ImageItem.LAYOUT_CENTER, null));

				buff = new StringBuffer();
				buff.append(getString(R.string.COMPANY_URL_STR));

				s = new StringItem(null, buff.toString());
				f.append(s);

				break;

			case SETTINGS_SCREEN:
				f = (ConcreteForm) screen;


				// Each control is stored in a field for the Back handler; this group lists On
				// first, so row 0 means sound on.
				soundChoice = new ChoiceGroup(getString(R.string.SOUND_STR), ChoiceGroup.EXCLUSIVE);
				soundChoice.append(getString(R.string.ON_STR), null);
				soundChoice.append(getString(R.string.OFF_STR), null);

				soundChoice.setSelectedIndex(RMSStore.soundOn ? 0 : 1);
				f.append(soundChoice);

				cardSoundsChoice = new ChoiceGroup("    " + getString(R.string.CARD_SOUNDS_STR), ChoiceGroup.EXCLUSIVE);
				cardSoundsChoice.append(getString(R.string.OFF_STR), null);
				cardSoundsChoice.append(getString(R.string.ON_STR), null);
				// Off is row 0 in this group, so an enabled setting selects row 1.
				cardSoundsChoice.setSelectedIndex(RMSStore.cardSoundsOn ? 1 : 0);
				f.append(cardSoundsChoice);

				nonCardSoundsChoice = new ChoiceGroup("    " + getString(R.string.NON_CARD_SOUNDS_STR), ChoiceGroup.EXCLUSIVE);
				nonCardSoundsChoice.append(getString(R.string.OFF_STR), null);
				nonCardSoundsChoice.append(getString(R.string.ON_STR), null);
				nonCardSoundsChoice.setSelectedIndex(RMSStore.nonCardSoundsOn ? 1 : 0);
				f.append(nonCardSoundsChoice);

				// Built only outside a game; when skipped, these fields keep whatever an earlier
				// visit left, so the Back handler reads them under the same test.
				if (!inGameSettings)
				{
					soundPromptChoice = new ChoiceGroup(getString(R.string.SOUND_PROMPT_STR), ChoiceGroup.EXCLUSIVE);
					soundPromptChoice.append(getString(R.string.ON_STR), null);
					soundPromptChoice.append(getString(R.string.OFF_STR), null);

					soundPromptChoice.setSelectedIndex(RMSStore.soundPromptOn ? 0 : 1);
					f.append(soundPromptChoice);
				}

				// The gauge edits the stored volume on a 0 to 100 scale in steps of 10.
				soundVolume = new Gauge(getString(R.string.SOUND_VOLUME_STR) + " ", true, 100, RMSStore.soundVolume);
				soundVolume.incrementAmount = 10;
				f.append(soundVolume);




				if (!inGameSettings)
				{
					vibrationChoice = new ChoiceGroup(getString(R.string.VIBRATION_STR), ChoiceGroup.EXCLUSIVE);
					vibrationChoice.append(getString(R.string.ON_STR), null);
					vibrationChoice.append(getString(R.string.OFF_STR), null);
					vibrationChoice.setSelectedIndex(RMSStore.vibrateOn ? 0 : 1);
					f.append(vibrationChoice);

					smartNavigationChoice = new ChoiceGroup(getString(R.string.SMART_NAVIGATION_STR), ChoiceGroup.EXCLUSIVE);
					smartNavigationChoice.append(getString(R.string.OFF_STR), null);
					smartNavigationChoice.append(getString(R.string.ON_STR), null);
					smartNavigationChoice.setSelectedIndex(RMSStore.smartNavigation ? 1 : 0);
					f.append(smartNavigationChoice);

					navigationSensitivityChoice = new ChoiceGroup(getString(R.string.NAVIGATION_SENSITIVITY_STR), ChoiceGroup.EXCLUSIVE);
					navigationSensitivityChoice.append(getString(R.string.SENSITIVE_STR), null);
					navigationSensitivityChoice.append(getString(R.string.AVERAGE_STR), null);
					navigationSensitivityChoice.append(getString(R.string.NOT_SENSITIVE_STR), null);

					// navigationSensitivity is stored one-based: value 1 selects row 0, and Back
					// stores the row plus one.
					navigationSensitivityChoice.setSelectedIndex(RMSStore.navigationSensitivity - 1);
					f.append(navigationSensitivityChoice);

					leftRightNavigationOnlyChoice = new ChoiceGroup(getString(R.string.LEFT_RIGHT_NAV_ONLY_STR), ChoiceGroup.EXCLUSIVE);
					leftRightNavigationOnlyChoice.append(getString(R.string.OFF_STR), null);
					leftRightNavigationOnlyChoice.append(getString(R.string.ON_STR), null);
					leftRightNavigationOnlyChoice.setSelectedIndex(RMSStore.leftRightNavigationOnly ? 1 : 0);
					f.append(leftRightNavigationOnlyChoice);

					doubleClickSpeedChoice = new ChoiceGroup(getString(R.string.DOUBLE_CLICK_SPEED_STR), ChoiceGroup.EXCLUSIVE);
					doubleClickSpeedChoice.append(getString(R.string.FAST_STR), null);
					doubleClickSpeedChoice.append(getString(R.string.NORMAL_STR), null);
					doubleClickSpeedChoice.append(getString(R.string.SLOW_STR), null);
					doubleClickSpeedChoice.append(getString(R.string.SLOWEST_STR), null);
					// For double-click speed, and below for card move speed, the stored value is
					// the row index itself, so these rows must keep their order for saved values
					// to keep their meaning.
					doubleClickSpeedChoice.setSelectedIndex(RMSStore.doubleClickSpeed);
					f.append(doubleClickSpeedChoice);

					autoMovesChoice = new ChoiceGroup(getString(R.string.AUTO_MOVES_STR), ChoiceGroup.EXCLUSIVE);
					autoMovesChoice.append(getString(R.string.OFF_STR), null);
					autoMovesChoice.append(getString(R.string.ON_STR), null);
					autoMovesChoice.setSelectedIndex(RMSStore.autoMoves ? 1 : 0);
					f.append(autoMovesChoice);

					autoRemoveFromTalonChoice = new ChoiceGroup(getString(R.string.AUTO_REMOVE_FROM_TALON_STR), ChoiceGroup.EXCLUSIVE);
					autoRemoveFromTalonChoice.append(getString(R.string.OFF_STR), null);
					autoRemoveFromTalonChoice.append(getString(R.string.ON_STR), null);
					autoRemoveFromTalonChoice.setSelectedIndex(RMSStore.autoRemoveFromTalon ? 1 : 0);
					f.append(autoRemoveFromTalonChoice);

					smartAutoMovesChoice = new ChoiceGroup(getString(R.string.SMART_AUTO_MOVES_STR), ChoiceGroup.EXCLUSIVE);
					smartAutoMovesChoice.append(getString(R.string.OFF_STR), null);
					smartAutoMovesChoice.append(getString(R.string.ON_STR), null);
					smartAutoMovesChoice.setSelectedIndex(RMSStore.smartAutoMoves ? 1 : 0);
					f.append(smartAutoMovesChoice);

					cardMoveSpeedChoice = new ChoiceGroup(getString(R.string.CARD_MOVE_SPEED_STR), ChoiceGroup.EXCLUSIVE);
					cardMoveSpeedChoice.append(getString(R.string.SLOW_STR), null);
					cardMoveSpeedChoice.append(getString(R.string.NORMAL_STR), null);
					cardMoveSpeedChoice.append(getString(R.string.FAST_STR), null);
					cardMoveSpeedChoice.append(getString(R.string.FASTEST_STR), null);
					cardMoveSpeedChoice.setSelectedIndex(RMSStore.cardMoveSpeed);
					f.append(cardMoveSpeedChoice);

					displayTimerChoice = new ChoiceGroup(getString(R.string.DISPLAY_TIMER_STR), ChoiceGroup.EXCLUSIVE);
					displayTimerChoice.append(getString(R.string.OFF_STR), null);
					displayTimerChoice.append(getString(R.string.ON_STR), null);
					displayTimerChoice.setSelectedIndex(RMSStore.displayTimer ? 1 : 0);
					f.append(displayTimerChoice);


					displayScoreChoice = new ChoiceGroup(getString(R.string.DISPLAY_SCORE_STR), ChoiceGroup.EXCLUSIVE);
					displayScoreChoice.append(getString(R.string.OFF_STR), null);
					displayScoreChoice.append(getString(R.string.ON_STR), null);
					displayScoreChoice.setSelectedIndex(RMSStore.displayScore ? 1 : 0);
					f.append(displayScoreChoice);
				}

				break;

			case OPTIONS_MENU_SCREEN:
				l = (ConcreteList) screen;
				removeAll(l);

				l.append(getString(R.string.SETTINGS_STR), null);
				l.append(getString(R.string.GAME_OPTIONS_STR), null);
				l.append(getString(R.string.BACKGROUND_STR), null);
				break;


			case INSTRUCTIONS_SCREEN:
				f = (ConcreteForm) screen;
				f.previousHeaderIndex = 3;
				String title = null;
				String text = null;
				// instructionsIndex is the Help row minus one; 2 never reaches here because
				// gotoInstructionsScreen sends it to the per-game list instead.
				switch (instructionsIndex)
				{
					case 0:
						title = getString(R.string.INSTRUCTIONS_OVERVIEW_STR);
						text = getString(R.string.INSTRUCTIONS_TEXT_OVERVIEW_STR);
						break;
					case 1:
						title = getString(R.string.INSTRUCTIONS_MAIN_MENU_OPTIONS_STR);
						text = getString(R.string.INSTRUCTIONS_TEXT_MAIN_MENU_OPTIONS_STR);
						break;
					case CONTROLS_INSTRUCTIONS:
						title = getString(R.string.INSTRUCTIONS_CONTROLS_STR);
						// The controls text is the touch text followed by the general controls
						// text.
						text = getString(R.string.INSTRUCTIONS_TEXT_CONTROLS_TOUCH_STR);
						text += getString(R.string.INSTRUCTIONS_TEXT_CONTROLS_STR);
						break;
					case 4:
						title = getString(R.string.INSTRUCTIONS_GAME_SETTINGS_STR);
						text = getString(R.string.INSTRUCTIONS_TEXT_SETTINGS_SOUND_STR) + "\n\n" + getString(R.string.INSTRUCTIONS_TEXT_SETTINGS_VIBRATION_STR) + "\n\n" + getString(R.string.INSTRUCTIONS_TEXT_GAME_SETTINGS_STR);
						break;
					case 5:
						title = getString(R.string.INSTRUCTIONS_CONTACT_STR);
						text = getString(R.string.INSTRUCTIONS_TEXT_CONTACT_STR);
						break;
				}
				f.setTitle(title);
				s = new StringItem(null, text);

				f.append(s);
				break;

			case GAME_TYPE_INSTRUCTIONS_SCREEN:
				f = (ConcreteForm) screen;

				text = null;
				// gameType is one-based, so type 1 reads the texts of case 0; a type outside 1 to
				// 15 leaves text null.
				switch (gameType - 1)
				{
					case 0:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_0_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_0_STR);
						break;
					case 1:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_1_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_1_STR);
						break;
					case 2:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_2_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_2_STR);
						break;
					case 3:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_3_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_3_STR);
						break;
					case 4:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_4_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_4_STR);
						break;
					case 5:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_5_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_5_STR);
						break;
					case 6:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_6_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_6_STR);
						break;
					case 7:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_7_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_7_STR);
						break;
					case 8:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_8_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_8_STR);
						break;
					case 9:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_9_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_9_STR);
						break;
					case 10:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_10_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_10_STR);
						break;
					case 11:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_11_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_11_STR);
						break;
					case 12:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_12_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_12_STR);
						break;
					case 13:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_13_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_13_STR);
						break;
					case 14:
						text = getString(R.string.INSTRUCTIONS_TEXT_GAME_TYPE_14_STR) + "\n\n\n" + getString(R.string.INSTRUCTIONS_TEXT_HOTKEYS_14_STR);
						break;
				}
				f.setTitle(ConcreteGame.getName(gameType));
				s = new StringItem(null, text);

				f.append(s);
				f.previousHeaderIndex = 4;
				break;


			case GAME_OPTIONS_SCREEN:
				f = (ConcreteForm) screen;
				f.setTitle(ConcreteGame.getName(gameType));
				f.previousHeaderIndex = 1;

				// The options object for this type fills the form; commandAction reads it back
				// with saveForm on Back.
				GameOptions.get(gameType).fillForm(f);
				break;

			case STATS_SCREEN:
				f = (ConcreteForm) screen;

				f.previousHeaderIndex = 2;

				f.setTitle(statistics.getTitleString());
				s = new StringItem(null, statistics.getFormString(false));

				f.append(s);
				break;

			case BACKGROUND_SCREEN:
				f = (ConcreteForm) screen;
				removeAll(f);

				// The display-type group reports user changes to fieldChanged, which rebuilds this
				// screen so the gauges and buttons match the new type.
				backgroundDisplayTypeGroup = new ChoiceGroup(getString(R.string.BACKGROUND_STR), ChoiceGroup.EXCLUSIVE);
				backgroundDisplayTypeGroup.append(getString(R.string.SINGLE_STR), null);
				backgroundDisplayTypeGroup.append(getString(R.string.ROTATING_BACKGROUNDS_STR), null);
				// Row 0 is a single background and row 1 rotating, matching the test in the Back
				// handler.
				backgroundDisplayTypeGroup.setSelectedIndex(Background.displayType == Background.DISPLAY_ONE_BACKGROUND ? 0 : 1);
				backgroundDisplayTypeGroup.setChangeListener(this);
				f.append(backgroundDisplayTypeGroup);

				backgroundDarkenPercentGauge = new Gauge(getString(R.string.DARKEN_BACKGROUNDS_SHORT_STR) + " ", true, 100, Background.darkenPercent);
				backgroundDarkenPercentGauge.incrementAmount = 5;
				f.append(backgroundDarkenPercentGauge);

				// The seconds gauge (0 to 60) and Edit List appear only for rotating backgrounds;
				// a single background gets Choose and Preview buttons instead.
				if (Background.displayType == Background.DISPLAY_ROTATING_BACKGROUNDS)
				{
					displayTimeGauge = new Gauge(getString(R.string.DISPLAY_SECONDS_STR) + " ", true, 60, Background.displaySeconds);
					displayTimeGauge.incrementAmount = 5;
					f.append(displayTimeGauge);

					f.append(new CommandButton(EDIT_LIST));
				}
				else
				{
					f.append(new CommandButton(CHOOSE));
					f.append(new CommandButton(PREVIEW));
				}
				break;


			case ADD_BACKGROUND_SCREEN:
				f = (ConcreteForm) screen;
				removeAll(f);

				// The type selector appears only when adding to the list.
				if (!singleBackgroundChoice)
				{
					backgroundTypeChoice = new ChoiceGroup(getString(R.string.BACKGROUND_TYPE_STR), ChoiceGroup.EXCLUSIVE);
					backgroundTypeChoice.append(getString(R.string.IMAGE_STR), null);
					backgroundTypeChoice.append(getString(R.string.COLOR_STR), null);
					// The type value is used directly as the row index, and fieldChanged writes
					// the row back as the type, so the row order must match the type values.
					backgroundTypeChoice.setSelectedIndex(f.background.type);
					backgroundTypeChoice.setChangeListener(this);
					f.append(backgroundTypeChoice);
				}

				if (f.background.type == Background.TYPE_PREDEFINED)
				{
					backgroundNameChoice = new ChoiceGroup(getString(R.string.BACKGROUND_TYPE_STR), ChoiceGroup.EXCLUSIVE);
					for (int i=0; i<Background.predefinedBackgrounds.length; i++)
						backgroundNameChoice.append(Background.predefinedBackgrounds[i][0], null);
					// The selected row is the background's predefined index, and fieldChanged
					// stores the chosen row back into that index.
					backgroundNameChoice.setSelectedIndex(f.background.predefinedBackgroundIndex);
					backgroundNameChoice.setChangeListener(this);
					f.append(backgroundNameChoice);

				}
				else if (f.background.type == Background.TYPE_COLOR)
				{
					// Three 0 to 255 gauges start from the current colour components; fieldChanged
					// rebuilds the colour from all three on each change.
					redGauge = new Gauge(getString(R.string.RED_STR) + " ", true, 255, f.background.getRed());
					redGauge.setChangeListener(this);
					f.append(redGauge);

					greenGauge = new Gauge(getString(R.string.GREEN_STR) + " ", true, 255, f.background.getGreen());
					greenGauge.setChangeListener(this);
					f.append(greenGauge);

					blueGauge = new Gauge(getString(R.string.BLUE_STR) + " ", true, 255, f.background.getBlue());
					blueGauge.setChangeListener(this);
					f.append(blueGauge);
				}
				addBackgroundScreen = f;
				break;


		} // end screen switch
	}



	public void commandAction(final Command c, View d)
	{
		// Back-type commands return to the previous screen after the switch unless a case returns
		// early; a case may also set goBack, as the overwrite prompt's No does.
		boolean goBack = c.isBack();

		int selectedIndex = -1;
		ConcreteList l = null;
		if (d instanceof ConcreteList)
		{
			l = (ConcreteList) d;
			// selectedIndex stays -1 for forms.
			selectedIndex = l.getSelectedIndex();
		}

		ConcreteForm f = null;
		if (d instanceof ConcreteForm)
		{
			f = (ConcreteForm) d;
		}

		// Events are routed by the active screen id, not by d.
		switch (activeScreenId)
		{
			case CONCRETE_SPLASH_SCREEN:
				break;

			case GAME_SPLASH_SCREEN:
				break;

			case OASYS_SPLASH_SCREEN:
				break;


			case MAIN_MENU_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					// With a game in memory Play offers resume or new; without one the chooser
					// opens at once and, since currentGame is null, it will not ask about
					// overwriting.
					if (selectedIndex == 0)
					{
						if (currentGame != null)
							gotoScreen(RESUME_NEW_GAME_SCREEN, true, true);
						else
						{
							promptForOverwriteGame = true;
							gotoScreen(CHOOSE_GAME_SCREEN, true, true);
						}
					}
					else if (selectedIndex == 1)
					{
						gotoScreen(OPTIONS_MENU_SCREEN, false, true);
					}

					else if (selectedIndex == 2)
					{
						gotoScreen(STATS_LIST_SCREEN, false, true);
					}
					else if (selectedIndex == 3)
					{
						gotoScreen(INSTRUCTIONS_MENU_SCREEN, false, true);
					}

					// The fifth row exists only with moreConcreteGames; the early return skips the
					// EXIT and Back handling below.
					if (moreConcreteGames && selectedIndex == 4)
					{
						startActivity(new Intent(Intent.ACTION_VIEW,
								   				 Uri.parse(MORE_CONCRETE_GAMES_URL)));
						return;
					}
				}
				break;

			case INSTRUCTIONS_MENU_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					// Row 0 is About; later rows map to instructions indices by subtracting one.
					if (selectedIndex == 0)
						gotoScreen(ABOUT_SCREEN, false, true);
					else
						gotoInstructionsScreen(l.getSelectedIndex() - 1, 0);
				}
				break;

			case RESUME_NEW_GAME_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					if (selectedIndex == 0)
					{
						// The type argument is ignored when resuming.
						gotoGameScreen((byte) 0, null, true);
					}
					else if (selectedIndex == 1)
					{
						promptForOverwriteGame = true;
						gotoScreen(CHOOSE_GAME_SCREEN, true, true);
					}
				}
				break;

			case CHOOSE_GAME_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND && selectedIndex >= 0)
				{
					// Row 0 is game type 1.
					gameType = (byte) (selectedIndex + 1);
					if (currentGame != null && promptForOverwriteGame)
					{
						gotoScreen(OVERWRITE_GAME_SCREEN, true, true);
					}
					else
						gotoGameScreen(gameType, null, false);
				}
				break;

			case GAME_OPTIONS_LIST_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND && selectedIndex >= 0)
				{
					gotoGameOptionsScreen((byte) (selectedIndex + 1));
				}
				break;

			case STATS_LIST_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					if (selectedIndex == 0)
					{
						gotoStatsScreen(Statistics.currentGame);
					}
					else if (selectedIndex == 1)
					{
						gotoStatsScreen(Statistics.session);
					}
					else if (selectedIndex == 2)
					{
						gotoStatsScreen(Statistics.global);
					}
					else if (selectedIndex == 3)
					{
						gotoScreen(STATS_GAME_TYPE_LIST_SCREEN, false, true);
					}
					else if (selectedIndex == 4)		// Reset scores
					{
						 // Both reset rows ask for confirmation first; only Yes resets, and a
						 // second dialog then reports it.
						 new AlertDialog.Builder(this)
						 .setTitle(R.string.RESET_SCORES_CONFIRM_STR)
		                 .setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() { 
		                         public void onClick(DialogInterface dialog, int whichButton) { 
		                                 
		                        	 Statistics.resetAllScores();
		                        	 
		                        	 Dialog d = new AlertDialog.Builder(instance)
		                        	 		.setTitle(R.string.SCORES_RESET_MSG_STR)
		                        	 		.setNeutralButton(R.string.OK_STR, new DialogInterface.OnClickListener() {
		                        	 			public void onClick(DialogInterface dialog, int whichButton) {
		                        	 			}
		                        	 		})
		                        	 		.create();
		                        	 d.show();
		                         } })
		                 .setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() { 
		                         public void onClick(DialogInterface dialog, int whichButton) { 
		                         } }) 
		                 .create().show();
					}
			 		else if (selectedIndex == 5)		// Reset all stats
					{
			 			new AlertDialog.Builder(this)
						 .setTitle(R.string.RESET_STATS_CONFIRM_STR)
		                 .setPositiveButton(R.string.YES_STR, new DialogInterface.OnClickListener() { 
		                	 	
		                         public void onClick(DialogInterface dialog, int whichButton) { 
		                                 
		                        	 Statistics.resetAll();
		                        	 
		                        	 Dialog d = new AlertDialog.Builder(instance)
		                        	 		.setTitle(R.string.STATS_RESET_MSG_STR)
		                        	 		.setNeutralButton(R.string.OK_STR, new DialogInterface.OnClickListener() {
		                        	 			public void onClick(DialogInterface dialog, int whichButton) {
		                        	 			}
		                        	 		})
		                        	 		.create();
		                        	 d.show();
		                         } })
		                 .setNegativeButton(R.string.NO_STR, new DialogInterface.OnClickListener() { 
		                         public void onClick(DialogInterface dialog, int whichButton) { 
		                         } }) 
		                 .create().show();
						      
					}

				}
				break;

			case STATS_GAME_TYPE_LIST_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND && selectedIndex >= 0)
				{
					gotoStatsScreen(Statistics.getByGameType((byte) (selectedIndex + 1)));
				}
				break;

			case INSTRUCTIONS_GAME_TYPE_LIST_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND && selectedIndex >= 0)
				{
					gotoGameTypeInstructions((byte) (selectedIndex+ 1));
				}
				break;

			case LIST_BACKGROUNDS_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					// A row past the list entries is the new-colour row that single mode adds.
					if (singleBackgroundChoice && selectedIndex >= backgroundsList.size())	// Create color option selected
					{
						gotoScreen(ADD_BACKGROUND_SCREEN, true, true);
					}
					else
					{
						backgroundIndex = selectedIndex;
						// In single mode the list is replaced rather than stacked, so Back from
						// the commands returns to the background screen; in multi mode it is
						// stacked so each edit can return to a refreshed list.
						if (singleBackgroundChoice)
							gotoScreen(BACKGROUND_COMMANDS_SCREEN, true, false);	// don't stack up screens
						else
							gotoScreen(BACKGROUND_COMMANDS_SCREEN, true, true);
					}
				}
				else if (c == BACK)
				{
					// Leaving the list in multi mode: if the current entry is disabled, Background
					// moves on to the next one before the data is saved.
					if (!singleBackgroundChoice && Background.getCurrentBackground().disabled)
						Background.nextBackground();	// if current background is disabled, move to next one
					Background.saveBackgroundData();	// save background data
				}
				break;

			case BACKGROUND_COMMANDS_SCREEN:
				// Only list selections act here; Back falls through to the common back handling.
				if (c != ConcreteList.SELECT_COMMAND)
					break;
				if (singleBackgroundChoice)
				{
					if (selectedIndex == 0)			// CHOOSE
					{
						// Choose stores the picked entry as the single background, saves, and
						// returns with a refresh.
						Background.singleBackground = backgroundsList.elementAt(backgroundIndex);
						Background.saveBackgroundData();
						gotoPreviousScreen(true);
					}
				}
				else
					selectedIndex ++;		// since there is no choose

				if (selectedIndex == 1)			// PREVIEW
				{
					// The preview is a game screen showing this background; it also becomes the
					// current background, and it is not stacked, so Back leaves it for the screen
					// under the command list.
					if (backgroundIndex >= 0 && backgroundIndex < backgroundsList.size())
					{
						// Background preview screen:
						final GameScreen previewScreen = new GameScreen(this, backgroundsList.elementAt(backgroundIndex));
						previewScreen.style = ConcreteScreen.STYLE_KLONDIKE;
						Background.currentBackgroundIndex = backgroundIndex;
						gotoScreen(previewScreen, GAME_SCREEN, true, false);

					}
				}

				else if (selectedIndex == 2)	// ADD
				{
					Background.currentBackgroundIndex = backgroundIndex;
					// The add form replaces the command screen without stacking it, so returning
					// from it goes back to the list.
					gotoScreen(ADD_BACKGROUND_SCREEN, true, false);	// don't stack up screens
				}

				else if (selectedIndex == 3)	// REMOVE
				{
					// Remove, move up and move down edit Background.chosenBackgrounds in place,
					// point the current index at the affected position, and return to a refreshed
					// list.
					if (backgroundIndex >= 0 && backgroundIndex < Background.chosenBackgrounds.size())
					{
						Background.chosenBackgrounds.removeElementAt(backgroundIndex);
						Background.currentBackgroundIndex = backgroundIndex;
						gotoPreviousScreen(true);
					}
				}

				else if (selectedIndex == 4)	// MOVE UP
				{
					// For example the entry at index 2 moves to 1 and the current index becomes 1;
					// index 0 cannot move up.
					if (backgroundIndex > 0)
					{
						Background o = Background.chosenBackgrounds.elementAt(backgroundIndex);
						Background.chosenBackgrounds.removeElementAt(backgroundIndex);
						Background.chosenBackgrounds.insertElementAt(o, backgroundIndex-1);
						Background.currentBackgroundIndex = backgroundIndex - 1;

						gotoPreviousScreen(true);
					}

				}

				else if (selectedIndex == 5)	// MOVE DOWN
				{
					// The last entry cannot move down.
					if (backgroundIndex < Background.chosenBackgrounds.size() - 1)
					{
						Background o = Background.chosenBackgrounds.elementAt(backgroundIndex);
						Background.chosenBackgrounds.removeElementAt(backgroundIndex);
						Background.chosenBackgrounds.insertElementAt(o, backgroundIndex+1);
						Background.currentBackgroundIndex = backgroundIndex + 1;

						gotoPreviousScreen(true);
					}
				}

				break;

			case ABOUT_SCREEN:
				break;

			case SETTINGS_SCREEN:
				if (c == BACK)
				{
					// Back is the only path that saves settings; each index test mirrors the row
					// order built in updateScreen.
					RMSStore.soundOn = soundChoice.getSelectedIndex() == 0;
					RMSStore.cardSoundsOn = cardSoundsChoice.getSelectedIndex() == 1;
					RMSStore.nonCardSoundsOn = nonCardSoundsChoice.getSelectedIndex() == 1;
					RMSStore.soundVolume = (byte) soundVolume.getValue();
					if (!inGameSettings)
						RMSStore.soundPromptOn = soundPromptChoice.getSelectedIndex() == 0;

        			if (!inGameSettings)
        			{
	        			RMSStore.vibrateOn = vibrationChoice.getSelectedIndex() == 0;
	
	        			RMSStore.smartNavigation = smartNavigationChoice.getSelectedIndex() == 1;
	        			RMSStore.navigationSensitivity = (byte) (navigationSensitivityChoice.getSelectedIndex() + 1);
	        			RMSStore.leftRightNavigationOnly = leftRightNavigationOnlyChoice.getSelectedIndex() == 1;
	        			RMSStore.doubleClickSpeed = (byte) doubleClickSpeedChoice.getSelectedIndex();
	        			RMSStore.autoMoves = autoMovesChoice.getSelectedIndex() == 1;
	        			RMSStore.autoRemoveFromTalon = autoRemoveFromTalonChoice.getSelectedIndex() == 1;
	        			// The talon setting is also pushed into a game in progress and that game
	        			// is saved, so the open game follows the new setting.
	        			if (currentGame != null && currentGame.talon != null)
	        			{
	        				currentGame.talon.autoMoveSrc = RMSStore.autoRemoveFromTalon;
	        				
	        				RMSStore.saveGameData(this, currentGame);
	        			}
	        			RMSStore.smartAutoMoves = smartAutoMovesChoice.getSelectedIndex() == 1;
	        			RMSStore.cardMoveSpeed = (byte) cardMoveSpeedChoice.getSelectedIndex();
	        			RMSStore.displayTimer = displayTimerChoice.getSelectedIndex() == 1;
	        			RMSStore.displayScore = displayScoreChoice.getSelectedIndex() == 1;
        			}

					// All changed settings are written in one save.
					RMSStore.saveGameSettingsData(this);
				}
				break;

			case SOUND_PROMPT_SCREEN:
				// Yes and No set sound; any command except EXIT saves and continues the launch
				// chain, which now skips the prompt because promptedForSound is set.
				if (c == YES)
				{
					RMSStore.soundOn = true;
				}
				else if (c == NO)
				{
					RMSStore.soundOn = false;
				}

				if( c != EXIT )
				{
					RMSStore.saveGameSettingsData(this);

					gotoFirstScreen();
				}
				break;

			case INSTRUCTIONS_SCREEN:
				break;

			case OVERWRITE_GAME_SCREEN:
				// Yes replaces the current game; No takes the common Back path to the chooser.
				if (c == YES)
					gotoGameScreen(gameType, null, false);
				else if (c == NO)
					goBack = true;
				break;

			case GAME_SCREEN:
				break;

			case DEMO_SCREEN:
				// Continue resumes the launch chain and returns before the common handling.
				if (c == CONTINUE)
				{
					gotoFirstScreen();
					return;
				}
				else if (c == BUY_NOW)
				{
					// Buy Now logs an event through FlurryAgent and opens buyNowURL in a browser;
					// the demo screen stays.
					FlurryAgent.onEvent(getString(R.string.PRESSED_DEMOBUYNOW_STR), null);
					
					startActivity(new Intent(Intent.ACTION_VIEW,
							   				 Uri.parse(buyNowURL)));
					
				}
				break;

			case STATS_SCREEN:
				break;

			case BACKGROUND_SCREEN:
				if (c == BACK)
				{
					// The seconds gauge exists only in rotating mode, so it is read only then; the
					// display type is read from the group after the gauges.
					if (Background.displayType == Background.DISPLAY_ROTATING_BACKGROUNDS)
						Background.displaySeconds = displayTimeGauge.getValue();
					Background.darkenPercent = backgroundDarkenPercentGauge.getValue();
					Background.displayType = backgroundDisplayTypeGroup.getSelectedIndex() == 0 ? Background.DISPLAY_ONE_BACKGROUND : Background.DISPLAY_ROTATING_BACKGROUNDS;

					Background.saveBackgroundData();
				}
				else if (c == CHOOSE)
				{
					singleBackgroundChoice = true;
					// With no predefined backgrounds the list would be empty, so the add form
					// opens directly; the same holds below for an empty chosen list.
					if (Background.createPredefinedBackgroundsList().size() == 0)
						gotoScreen(ADD_BACKGROUND_SCREEN, true, true);
					else
						gotoScreen(LIST_BACKGROUNDS_SCREEN, true, true);
				}
				else if (c == EDIT_LIST)
				{
					singleBackgroundChoice = false;
					if (Background.chosenBackgrounds.size() == 0)
						gotoScreen(ADD_BACKGROUND_SCREEN, true, true);
					else
						gotoScreen(LIST_BACKGROUNDS_SCREEN, true, true);
				}
				else if (c == PREVIEW)
				{

					final GameScreen previewScreen = new GameScreen(this, Background.getCurrentBackground());
					previewScreen.style = ConcreteScreen.STYLE_KLONDIKE;
					// This preview is stacked, so Back returns to the background screen.
					gotoScreen(previewScreen, GAME_SCREEN, true, true);
				}
				break;

			case ADD_BACKGROUND_SCREEN:


				if (c == ADD)
				{
					// The new background is appended and the current index moves forward by one
					// before returning to a refreshed list.
					Background.chosenBackgrounds.addElement(f.background);
					Background.currentBackgroundIndex++;
					gotoPreviousScreen(true);
				}
				else if (c == CHOOSE)
				{
					// Two returns follow: the list under the add form is left without a refresh,
					// then the background screen is refreshed.
					Background.singleBackground = f.background;
					Background.saveBackgroundData();
					gotoPreviousScreen(false);			// go back to background choose screen
					gotoPreviousScreen(true);			// go back to background screen
				}
				break;


			case OPTIONS_MENU_SCREEN:
				if (c == ConcreteList.SELECT_COMMAND)
				{
					if (selectedIndex == 0)
						gotoSettingsScreen(false);
					else if (selectedIndex == 1)
						gotoScreen(GAME_OPTIONS_LIST_SCREEN, false, true);
					else if (selectedIndex == 2)
						gotoScreen(BACKGROUND_SCREEN, true, true);
				}
				break;

			case GAME_OPTIONS_SCREEN:
				if (c == BACK)
				{
					// When saveForm returns false the method returns early, so Back does not leave
					// the screen.
					if (!GameOptions.get(gameType).saveForm((ConcreteForm) d))
						return;
				}
				break;


		} // end switch

		// Without EXIT, a back-type command returns to the top stacked screen, or to the main menu
		// when the stacks are empty.
		if (c == EXIT)
		{
			// EXIT outside the launch chain in demo mode shows the demo screen first; EXIT from
			// the demo screen itself, or during launch, finishes the Activity.
			if (!launchSequence && demoMode && activeScreenId != DEMO_SCREEN)
				gotoDemoScreen();
			else
				finish();
		}
		else if (goBack)
		{
			// goto back
			if (!previousScreenIds.isEmpty())
				gotoPreviousScreen(false);
			else
				gotoMainMenu();
		}
	}

	public void fieldChanged(Item item, int context)
	{

		// Changes made by code are ignored for every screen, so only the user's changes rebuild the
		// background screens.
		if (context == PROGRAMMATIC)
			return;

		switch (activeScreenId)
		{

			case BACKGROUND_SCREEN:
				// Before rebuilding, the current gauge values are copied into Background so the
				// rebuilt screen starts from the user's edits; the seconds gauge exists only in
				// rotating mode.
				if (item == backgroundDisplayTypeGroup)
				{
					if (Background.displayType == Background.DISPLAY_ROTATING_BACKGROUNDS)
						Background.displaySeconds = displayTimeGauge.getValue();
					Background.darkenPercent = backgroundDarkenPercentGauge.getValue();
					Background.displayType = backgroundDisplayTypeGroup.getSelectedIndex() == 0 ? Background.DISPLAY_ONE_BACKGROUND : Background.DISPLAY_ROTATING_BACKGROUNDS;

					// Rebuilt in place without stacking, so Back still leads where it did.
					gotoScreen(BACKGROUND_SCREEN, true, false);
				}
				break;

			case ADD_BACKGROUND_SCREEN:
				// fieldChanged receives only the item, so the form comes from the field saved by
				// updateScreen.
				ConcreteForm f = addBackgroundScreen;
				if (item == backgroundTypeChoice)
				{
					// Switching type rebuilds the same form; setActiveScreen sees the same view
					// and pushes nothing.
					f.background.type = (byte) backgroundTypeChoice.getSelectedIndex();
					gotoScreen(f, ADD_BACKGROUND_SCREEN, true, false);
					f.invalidate();
				}
				else if (item == backgroundNameChoice)
				{
					f.background.predefinedBackgroundIndex = backgroundNameChoice.getSelectedIndex();
					f.background.unload();
					f.invalidate();
				}
				else if (item instanceof Gauge)
				{
					// The colour is rebuilt from all three gauges on any gauge change, as opaque
					// ARGB: red 255, green 128, blue 0 gives 0xFF000000 + 0xFF0000 + 0x8000 + 0 =
					// 0xFFFF8000. Each gauge stops at 255, so no addition carries into the next
					// channel.
					f.background.color = 0xFF000000;
					f.background.color += redGauge.getValue() << 16;
					f.background.color += greenGauge.getValue() << 8;
					f.background.color += blueGauge.getValue();
					f.invalidate();
				}
				break;
		}
	}



	private static void removeAll(ConcreteList l)
	{
		// Deletes from the last row down, so each delete leaves the indices still to be visited
		// unchanged.
		for (int i=l.size()-1; i>=0; i--)
		{
			l.delete(i);
		}
	}

	private static void removeAll(ConcreteForm f)
	{
		for (int i=f.size()-1; i>=0; i--)
		{
			f.delete(i);
		}
	}


	////////////////////////////////////////////////////////////
	// DEMO
	////////////////////////////////////////////////////////////

	public boolean checkForDemoScreen(byte gameType)
	{
		// In demo mode three counted games block new ones: gotoEndTodayScreen runs and true tells
		// gotoGameScreen to stop.
		if (demoMode && RMSStore.gamesPlayedCount >= 3)
		{
			gotoEndTodayScreen();
			return true;
		}
		else
			return false;
	}

	public boolean checkDemoCondition()
	{
		// True while RMSStore.pastDemoResetDate reports false.
		return !RMSStore.pastDemoResetDate(this);
	}




	public void incrementProgress()
	{

		// Can be called from the loader thread, so the update is posted to the UI thread and is
		// ignored once splash is cleared.
		runOnUiThread( new Runnable() {

			public void run()
			{
				if (splash != null)
					splash.incrementProgress();
			}
		});

	}




	public static String replace(String s, String value1, String value2)
	{
		// Fills &1 and &2 placeholders in a trimmed string with value1 and value2; for example "&1
		// of &2" with "5" and "10" gives "5 of 10".
		s = s.trim();
		StringBuffer buff = new StringBuffer(s.length() + 30);
		int lastIndex = 0;
		// The loop needs at least two characters left, since a placeholder is & plus one code
		// character; an & in the last position is copied as text by the tail step.
		while (lastIndex >= 0 && lastIndex < s.length() - 1)
		{
			// search for next &:
			final int nextIndex = s.indexOf('&', lastIndex);
			if (nextIndex < 0 || nextIndex >= s.length() - 1)
			{
				break;
			}

			// part before the variable:
			if (nextIndex != lastIndex)
				buff.append(s.substring(lastIndex, nextIndex));

			// variable:
			final char c = s.charAt(nextIndex + 1);
			// An unknown code, or a null value, keeps the two characters as they are; for example
			// "&&1" copies "&&" as one pair and then "1", so it comes out unchanged.
			if (c == '1' && value1 != null)
				buff.append(value1);
			else if (c == '2' && value2 != null)
				buff.append(value2);
			else
				buff.append(s.substring(nextIndex, nextIndex + 2));

			// Moves past the & and its code character.
			lastIndex = nextIndex + 2;
		}

		// Copies the text after the last placeholder, such as " pts" in "&1 pts".
		if (lastIndex < s.length())
		{
			// add remaining string:
			buff.append(s.substring(lastIndex));
		}
		return buff.toString();
	}
}
