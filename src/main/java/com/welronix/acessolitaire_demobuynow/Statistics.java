/*
 * Tracks solitaire statistics at four levels: the game in progress, the current session, global
 * totals, and one record per game type. The game drives the static methods in order. newGame makes
 * a fresh current record with its starting score. scoreAfterDeal, scoreMove and updateStats then
 * adjust score, moves, Vegas score, time and cards left. endGame folds the finished game once into
 * the session, global and type records and persists them. saveAll and loadAll move the current,
 * global and per-type records through a byte array in one fixed order, and getFormString renders
 * any record as text; NA_VALUE marks fields that have no value yet.
 */
package com.welronix.acessolitaire_demobuynow;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class Statistics {

   
    /**
     * Level of a per-type record; only records at this level compare their gameType with the
     * current game when totals are computed.
     */
    public static final byte GAME_TYPE = 4;
    
    /**
     * Level values that getTitleString and getFormString switch on to pick a title and a layout.
     */
    public static final byte CURRENT_GAME = 1;
    public static final byte SESSION = 2;
    public static final byte GLOBAL = 3;

    /**
     * Sentinel for "no value yet": add, min and max take the first real value in place of
     * combining with it, and the string helpers print the not-available text for it.
     */
    public static final int NA_VALUE = -9999;

    /**
     * Not final because newGame replaces it with a new record for every game; session and global
     * stay the same objects for the whole run.
     */
    public static Statistics currentGame;
    public static final Statistics session;
    public static final Statistics global;
    /**
     * Element i holds the record for game type i + 1; it is filled by initStatics.
     */
    public static Vector<Statistics> gameTypes;

    /**
     * Becomes true once endGame has added the current game into the aggregates, so getTotalScore
     * stops adding the live score a second time.
     */
    private static boolean scoresIncludeCurrentGame;
    /**
     * Seconds mark of the last timed-game penalty; updateStats charges the next penalty ten
     * seconds after it.
     */
    private static int lastScoredTimer;

    static {
    	currentGame = new Statistics(CURRENT_GAME);
        session = new Statistics(SESSION);
        global = new Statistics(GLOBAL);
        // The vector starts empty, so initStatics must run before any lookup with a positive type,
        // or elementAt throws.
        gameTypes = new Vector<Statistics>();
    }

    public static void initStatics() {
        int gameTypeI;
        // Clearing first means a repeated call rebuilds the list instead of appending, and any
        // totals held in the old per-type records are dropped.
        gameTypes.removeAllElements();
        for (gameTypeI = 0; gameTypeI < ConcreteGame.GAME_NAMES.length; gameTypeI++) {
            gameTypes.addElement(new Statistics(GAME_TYPE, (byte) (gameTypeI + 1)));
        }
    }

    public static Statistics getByGameType(byte gameType) {
        // Types start at 1, so type 3 maps to element 2; zero or negative types give null, and a
        // type past the vector's size makes Vector.elementAt throw.
        return gameType > 0 ? gameTypes.elementAt(gameType - 1) : null;
    }

    public static void newGame(byte gameType) {
    	// The new record starts with NA scores, times and cards left, and zero moves and games
    	// played.
    	currentGame = new Statistics(CURRENT_GAME, gameType);
    	// Cleared so totals again include the live game's score until endGame adds it for real.
    	scoresIncludeCurrentGame = false;
        // Must follow the record's creation, because resetScore writes into currentGame.
        resetScore(gameType);
        lastScoredTimer = 0;
    }
    
    public static void endGame(ConcreteGame game) {
        // The gamesPlayed == 0 test makes repeat calls for the same finished game do nothing, so
        // it is counted once; type 0 and unfinished games are skipped.
        if (game.type != 0 && game.gameover && currentGame.gamesPlayed == 0) {
        	currentGame.gamesPlayed = 1;
            if (isVegasGame(game.type)) {
            	currentGame.vegasGamesPlayed = 1;
            }
            if (game.isWin) {
                // Win bonus by game group: the types in the first group use spiderScoreWin, types
                // 11 and 12 get none, and all others use standardScoreWin.
                switch (game.type) {
                case 3:
                case 5:
                case 6:
                case 7:
                case 13:
                case 14:
                	currentGame.score += spiderScoreWin(game);
                    break;
                case 11:
                case 12:
                    break;
                default:
                	currentGame.score += standardScoreWin(game);
                }
            }
            // Stored as 1 or 0 so that addGame can sum it and test it as a win flag for streaks.
            currentGame.gamesWon = game.isWin ? 1 : 0;
            // Runs before aggregation so that time and cards left hold their final values when
            // they are copied.
            updateStats(game);
            session.addGame(currentGame);
            global.addGame(currentGame);
            getByGameType(currentGame.gameType).addGame(currentGame);
            // Set only after every aggregate holds this game, so getTotalScore returns the stored
            // totals alone from here on.
            scoresIncludeCurrentGame = true;
            RMSStore.saveStatisticsData(getApp());
        }
    }
    
    /**
     * Clears only the score fields and new-score flags of the aggregates; game counts, times,
     * moves and streaks stay, and currentGame is left alone.
     */
    public static void resetAllScores() {
        session.resetScore();
        global.resetScore();
        for (int i = 0; i < gameTypes.size(); i++) {
            gameTypes.elementAt(i).resetScore();
        }
        RMSStore.saveStatisticsData(getApp());
    }
    
    /**
     * Clears every field of the session, global and per-type records, then persists the result.
     */
    public static void resetAll() {
        session.reset();
        global.reset();
        for (int i = 0; i < gameTypes.size(); i++) {
            gameTypes.elementAt(i).reset();
        }
        RMSStore.saveStatisticsData(getApp());
    }
    
    /**
     * Starting scores: the first group starts at 500, type 11 at 19, type 12 at 5, and the rest at
     * 0. Of the Vegas types, type 9 starts at -50 and types 1 and 15 at -52. Non-Vegas games keep
     * vegasScore at NA.
     */
    public static void resetScore(byte gameType) {
        switch (gameType) {
            case 3:
            case 5:
            case 6:
            case 7:
            case 13:
            case 14:
            	currentGame.score = 500;
                break;
            case 11:
                currentGame.score = 19;
                break;
            case 12:
                currentGame.score = 5;
                break;
            default:
            	currentGame.score = 0;
        }
        if (isVegasGame(gameType)) {
            if (gameType == 9) {
            	currentGame.vegasScore = -50;
            }
            else {
            	currentGame.vegasScore = -52;
            }
        }
    }
    
    public static void scoreAfterDeal(ConcreteGame game) {
        // The four stacks from suitsI onward are treated as the suit stacks; each card already on
        // them after the deal adds 5, so two such cards give +10. A negative suitsI skips this
        // step.
        if (isVegasGame(game.type) && game.suitsI >= 0) {
            for (int i = game.suitsI; i < game.suitsI + 4; i++) {
            	currentGame.vegasScore += game.stacks[i].cardsCount * 5;
            }
        }
    }
        
    public static void scoreMove(ConcreteGame game, CardStack dest, CardStack src, int nMove, int insI, int delI, boolean isUndo, boolean isRedo) {
        byte gameType = game.type;
        switch (gameType) {
            case 3:
            case 5:
            case 6:
            case 7:
            case 13:
            case 14:
            	// The sum is floored at 0: with a score of 0, a move costing 1 leaves it at 0.
            	currentGame.score = Math.max(currentGame.score + spiderScore(game, dest, src, nMove), 0);
                currentGame.moves += spiderMove(game, dest, src, nMove);
                break;
            case 11:
            case 12:
            	// Golf scores are not floored, so they can fall below zero.
            	currentGame.score += golfScore(game, dest, src, nMove);
                currentGame.moves += standardMove(game, dest, src, nMove);
                break;
            default:
            	// Same floor at 0 as above, so penalties never push a standard score negative.
            	currentGame.score = Math.max(currentGame.score + standardScore(game, dest, src, isUndo, nMove), 0);
                currentGame.moves += standardMove(game, dest, src, nMove);
        }
        if (isVegasGame(gameType)) {
        	// Vegas amounts are not floored; starting at -52, one card onto a suit stack gives
        	// -47.
        	currentGame.vegasScore += vegasScore(game, dest, src, nMove);
        }
    }
    
    public static void updateStats(ConcreteGame game) {
    	currentGame.time = game.getTimer();
    	
        // For type 10, cards left is the count of face-down cards across every stack, plus one
        // while the game is still running.
        if (game.type == 10) {
        	currentGame.cardsLeft = 0;
            CardStack[] gameStacks = game.stacks;
            for (int i = 0; i < gameStacks.length; i++) {
                CardStack currStack = gameStacks[i];
                currentGame.cardsLeft += currStack.faceDownCount;
            }
            if (!game.gameover) {
            	currentGame.cardsLeft++;
            }
        }
        else {
        	// Other types subtract nSuitStacks() from the full deck count; with one deck and a
        	// result of 40, cards left is 12.
        	currentGame.cardsLeft = game.decksCount * 52 - game.nSuitStacks();
        }
        
        // Timed games lose 2 points, floored at 0, for each ten seconds. With lastScoredTimer at
        // 10 and a timer of 25 s, the next mark is 20, so a penalty applies and the mark moves to
        // 20. Each call charges at most one interval, so a call at 35 s from mark 0 charges once
        // and later calls catch up.
        if (!game.gameover && game.getOptions().timedGame) {
            int timerValue = (int) (game.getTimer() / 1000);
            int nextScoredTimer = lastScoredTimer + 10;
            if (timerValue >= nextScoredTimer) {
            	currentGame.score = Math.max(currentGame.score - 2, 0);
                lastScoredTimer = nextScoredTimer;
            }
        }
    }

    /**
     * Sums independent rules. Moving cards to a suit or discard stack earns 10 per card, and
     * moving them off one costs 15 per card. Talon to a spread stack earns 5. Revealing a
     * face-down card earns 5. Recycling the whole talon onto an empty pile costs 20 from the third
     * redeal on with draw three, and 100 on each redeal with draw one.
     */
    private static int standardScore(ConcreteGame game, CardStack dest, CardStack src, boolean isUndo, int nMove) {
        int result = 0;
        if (dest.type == CardStack.TYPE_SUITSTACK || dest.type == CardStack.TYPE_DISCARD) {
            result += nMove * 10;
        }
        if (src.type == CardStack.TYPE_TALON && dest.type == CardStack.TYPE_SPREADSTACK) {
            result += 5;
        }
        // An undo that leaves a non-reserve, non-pile spread stack all face-down takes back the 5
        // given for the reveal; the else branch awards it when a move leaves only face-down cards
        // behind.
        if (dest != game.reserve && dest != game.pile && dest.type == CardStack.TYPE_SPREADSTACK && isUndo
                && dest.faceDownCount == dest.cardsCount) {
            result -= 5;
        }
        else if (src != game.reserve && src != game.pile && src.type == CardStack.TYPE_SPREADSTACK && src.faceDownCount > 0
                && src.cardsCount == src.faceDownCount + nMove) {
            result += 5;
        }
        if (src.type == CardStack.TYPE_SUITSTACK || src.type == CardStack.TYPE_DISCARD) {
            result += nMove * -15;
        }
        // The test (nRedeals + 1) >= 3 holds from nRedeals 2 onward; the draw-one test (nRedeals +
        // 1) >= 1 holds for any non-negative nRedeals.
        if (game.getOptions().ndraw == 3 && dest.type == CardStack.TYPE_PILE && src.type == CardStack.TYPE_TALON && dest.cardsCount == 0
                && nMove == src.cardsCount && (game.nRedeals + 1) >= 3) {
            result -= 20;
        }
        if (game.getOptions().ndraw == 1 && dest.type == CardStack.TYPE_PILE && src.type == CardStack.TYPE_TALON && dest.cardsCount == 0
                && nMove == src.cardsCount && (game.nRedeals + 1) >= 1) {
            result -= 100;
        }
        return result;
    }

    private static int spiderScore(ConcreteGame game, CardStack dest, CardStack src, int nMove) {
        // Moving to a discard stack earns 100, moving off one costs 101, and any other move from a
        // stack other than the pile costs 1.
        return dest.type == CardStack.TYPE_DISCARD ? 100 : src.type == CardStack.TYPE_DISCARD ? (-100 - 1) : src.type != CardStack.TYPE_PILE ? -1 : 0;
    }

    private static int golfScore(ConcreteGame game, CardStack dest, CardStack src, int nMove) {
        // To the talon from the pile gives +1, to the talon from anywhere else -1. From the talon
        // to the pile gives -1, from the talon elsewhere +1. Any other move gives 0.
        return dest == game.talon ? src == game.pile ? 1 : -1 : src == game.talon ? dest == game.pile ? -1 : 1 : 0;
    }

    private static int standardMove(ConcreteGame game, CardStack dest, CardStack src, int nMove) {
        // Every move in the standard and golf groups counts as one move, whatever the stacks or
        // card count.
        return 1;
    }
    
    private static int spiderMove(ConcreteGame game, CardStack dest, CardStack src, int nMove) {
    	// Only moves between two playing stacks (neither the pile nor a discard stack) count as moves.
    	return (src.type != CardStack.TYPE_PILE && dest.type != CardStack.TYPE_PILE && src.type != CardStack.TYPE_DISCARD && dest.type != CardStack.TYPE_DISCARD ? 1 : 0); 
    }
    
    /**
     * Timed wins of at least 30 seconds earn 700000 divided by the seconds, so 140 s gives 5000.
     * Faster or untimed wins earn nothing.
     */
    private static int standardScoreWin(ConcreteGame game) {
        if (game.getOptions().timedGame) {
            int time = (int) (game.getTimer() / 1000);
            if (time >= 30) {
                return 700000 / time;
            }
        }
        return 0;
    }
    
    private static int spiderScoreWin(ConcreteGame game) {
        return 0;
    }
    
    /**
     * Plus or minus 5 per move onto or off a suit stack, whatever nMove is.
     */
    private static int vegasScore(ConcreteGame game, CardStack dest, CardStack src, int nMove) {
        int result = 0;
        if (dest.type == CardStack.TYPE_SUITSTACK)
            result += 5;
        if (src.type == CardStack.TYPE_SUITSTACK) {
            result -= 5;
        }
        return result;
    }
    
    /**
     * Until the current game is stored, adds its live score to the aggregate. A per-type record
     * adds it only when the types match. When the aggregate is NA, the live score alone is
     * returned; 1200 stored plus 300 live gives 1500.
     */
    public int getTotalScore() {
    	return scoresIncludeCurrentGame ? score :
    		(level == GAME_TYPE ? ((gameType == currentGame.gameType) ? add(score, currentGame.score) : score) :
    			add(score, currentGame.score));
    }
    
    /**
     * Same rule as getTotalScore, applied to the Vegas fields.
     */
    public int getTotalVegasScore() {
    	return scoresIncludeCurrentGame ? vegasScore :
    		(level == GAME_TYPE ? ((gameType == currentGame.gameType) ? add(vegasScore, currentGame.vegasScore) : vegasScore) :
    			add(vegasScore, currentGame.vegasScore));    				
    }
    
    public void resetScore() {
    	// no total score variables, values will be added when needed
        maxScore = 
        minScore = 
        score = NA_VALUE;
        maxVegasScore = 
        minVegasScore = 
        vegasScore  = NA_VALUE;
        // Flags cleared so no stale new-score message survives the reset.
        newVegasHighScore = 
        newLowScore = 
        newHighScore = false;
    }
    
    /**
     * Counts and streaks go to zero, while totals and extremes go to NA so that add, min and max
     * start afresh.
     */
    public void reset() {
        gamesWon = 0;
        vegasGamesPlayed = 0;
        gamesPlayed = 0;
        resetScore();
        maxTime = 
        minTime = 
        time = NA_VALUE;
        currentStreak = 0;
        lossStreak = 0;
        winStreak = 0;
        maxCardsLeft = 
        minCardsLeft = 
        cardsLeft = NA_VALUE;
        // moves is zero rather than NA because currentGame accumulates it with +=.
        moves = 0;
        maxMoves = 
        minMoves = NA_VALUE;
    }

    /**
     * Merges one finished game's record into this aggregate; the old min and max are kept so the
     * new-score flags can be worked out.
     */
    private void addGame(Statistics gameStats) {
    	// Counts one game for each call, whatever gameStats.gamesPlayed holds.
    	this.gamesPlayed++;
    	this.gamesWon = add(this.gamesWon, gameStats.gamesWon);
    	this.score = add(this.score, gameStats.score);
    	int oldMinScore = minScore;
    	this.minScore = min(this.minScore, gameStats.score);
    	int oldMaxScore = maxScore;
    	this.maxScore = max(this.maxScore, gameStats.score);
    	if (isVegasGame(gameStats.gameType)) {
    		this.vegasGamesPlayed++;
    		this.vegasScore = add(this.vegasScore, gameStats.vegasScore);
    		this.minVegasScore = min(this.minVegasScore, gameStats.vegasScore);
    		int oldMaxVegasScore = maxVegasScore;    		
    		this.maxVegasScore = max(this.maxVegasScore, gameStats.vegasScore);
    		// With oldMax at NA, -9999, a first game of -52 counts as a new Vegas high.
    		this.newVegasHighScore = (this.maxVegasScore > oldMaxVegasScore);
    	}
    	else {
    		this.newVegasHighScore = false;
    	}
    	// High-score games flag a new high when the maximum grew. Types 11 and 12 flag a new low
    	// on their first game or when the minimum dropped.
    	if (isHighScoreGame(gameStats.gameType)) {
    		this.newHighScore = (maxScore > oldMaxScore);
    		this.newLowScore = false;
    	}
    	else {
    		this.newHighScore = false;
    		this.newLowScore = (oldMinScore == NA_VALUE || minScore < oldMinScore);
    	}
    	this.time = add(this.time, gameStats.time);
    	this.minTime = min(this.minTime, gameStats.time);
    	this.maxTime = max(this.maxTime, gameStats.time);
    	this.cardsLeft = add(this.cardsLeft, gameStats.cardsLeft);
    	this.minCardsLeft = min(this.minCardsLeft, gameStats.cardsLeft);
    	this.maxCardsLeft = max(this.maxCardsLeft, gameStats.cardsLeft);
    	this.moves = add(this.moves, gameStats.moves);
    	this.minMoves = min(this.minMoves, gameStats.moves);
    	this.maxMoves = max(this.maxMoves, gameStats.moves);
    	// A negative currentStreak counts losses and a positive one counts wins. A result of the
    	// same kind extends it; otherwise it restarts at 1 or -1, so -3 followed by a win becomes
    	// 1.
    	if (this.currentStreak < 0 && gameStats.gamesWon == 0) {
    		this.currentStreak--;
    	}
    	else if (this.currentStreak > 0 && gameStats.gamesWon > 0) {
    		this.currentStreak++;
    	}
    	else {
    		this.currentStreak = (gameStats.gamesWon > 0 ? 1 : -1);
    	}
    	// The best win and loss streaks are updated from the sign of currentStreak.
    	if (this.currentStreak > 0)
    		this.winStreak = Math.max(this.winStreak, this.currentStreak);
    	else
    		this.lossStreak = Math.max(this.lossStreak, -this.currentStreak);
    }
    
    public boolean checkForNewHighScore() {
        // Shows the Vegas flag only for Vegas types whose options turn on Vegas rules; otherwise
        // shows the normal high-score flag.
        return (isVegasGame(gameType) && GameOptions.get(gameType).vegasRules) ?
        	newVegasHighScore : newHighScore;
    }

    private int add(int current, int newvalue) {
        // add(NA, 7) gives 7 and add(5, 7) gives 12; add(NA, NA) stays NA.
        return current == NA_VALUE ? newvalue : current + newvalue;
    }

    private int min(int currentMin, int newMin) {
        // min(NA, x) and max(NA, x) give x; after that they keep the true extreme.
        return currentMin == NA_VALUE ? newMin : Math.min(currentMin, newMin);
    }

    private int max(int currentMax, int newMax) {
        return currentMax == NA_VALUE ? newMax : Math.max(currentMax, newMax);
    }

    private long add(long current, long newvalue) {
        // Long forms for the millisecond time fields; NA widens to the same value for the
        // comparison.
        return current == NA_VALUE ? newvalue : current + newvalue;
    }

    private long min(long currentMin, long newMin) {
        return currentMin == NA_VALUE ? newMin : Math.min(currentMin, newMin);
    }

    private long max(long currentMax, long newMax) {
        return currentMax == NA_VALUE ? newMax : Math.max(currentMax, newMax);
    }

    // ----------------------------------------------------------------
    // save and load to RMS
    // ----------------------------------------------------------------

    public static int saveAll(byte[][] data, int pos) {
    	// Order: current record, flag, timer, global record, type count as one byte, then each
    	// type record. loadAll reads in exactly this order, and each write returns the bytes it
    	// used.
    	pos = currentGame.save(data, pos);
    	pos += RMSStore.writeBoolean(scoresIncludeCurrentGame, data, pos);
    	pos += RMSStore.writeInt(lastScoredTimer, data, pos);
    	pos = global.save(data, pos);
        int gameTypesCount = gameTypes.size();
        pos += RMSStore.writeByte(gameTypesCount, data, pos);
        // The loop counter is a byte because the count was written as a byte and getByGameType
        // takes a byte.
        for (byte gameType = 1; gameType <= gameTypesCount; gameType++) {
        	pos = getByGameType(gameType).save(data, pos);
        }
        return pos;
    }
    
    public static int loadAll(byte[] data, int pos) {
    	pos = currentGame.load(data, pos);
    	// The flag takes one byte here, so pos moves on by one.
    	scoresIncludeCurrentGame = RMSStore.readBoolean(data, pos++);
    	lastScoredTimer = RMSStore.readInt(data, pos);
    	pos += RMSStore.INT_LENGTH;
    	// session is not saved, so it keeps this run's totals.
        pos = global.load(data, pos);
        // Only as many type records as were stored are read; any later types keep the values they
        // already hold.
        int gameTypesCount = RMSStore.readByte(data, pos++);
        for (byte gameType = 1; gameType <= gameTypesCount; gameType++) {
            pos = getByGameType(gameType).load(data, pos);
        }
        return pos;
    }

    /**
     * Fields are written in the exact order load reads them; reordering one side corrupts every
     * field after it.
     */
    public int save(byte[][] data, int pos) {
        pos += RMSStore.writeByte(gameType, data, pos);
        pos += RMSStore.writeInt(gamesPlayed, data, pos);
        pos += RMSStore.writeInt(vegasGamesPlayed, data, pos);
        pos += RMSStore.writeInt(gamesWon, data, pos);
        pos += RMSStore.writeInt(score, data, pos);
        pos += RMSStore.writeInt(minScore, data, pos);
        pos += RMSStore.writeInt(maxScore, data, pos);
        pos += RMSStore.writeInt(vegasScore, data, pos);
        pos += RMSStore.writeInt(minVegasScore, data, pos);
        pos += RMSStore.writeInt(maxVegasScore, data, pos);
        pos += RMSStore.writeLong(time, data, pos);
        pos += RMSStore.writeLong(minTime, data, pos);
        pos += RMSStore.writeLong(maxTime, data, pos);
        pos += RMSStore.writeInt(winStreak, data, pos);
        pos += RMSStore.writeInt(lossStreak, data, pos);
        pos += RMSStore.writeInt(currentStreak, data, pos);
        pos += RMSStore.writeInt(cardsLeft, data, pos);
        pos += RMSStore.writeInt(minCardsLeft, data, pos);
        pos += RMSStore.writeInt(maxCardsLeft, data, pos);
        pos += RMSStore.writeInt(moves, data, pos);
        pos += RMSStore.writeInt(minMoves, data, pos);
        pos += RMSStore.writeInt(maxMoves, data, pos);
        // The three flags are packed as bits 1, 2 and 4 of one int; load decodes them with the
        // same masks.
        int booleans = (newHighScore ? 1 : 0) + (newVegasHighScore ? 2 : 0) + (newLowScore ? 4 : 0);
        pos += RMSStore.writeInt(booleans, data, pos);
        return pos;
    }

    public int load(byte[] data, int pos) {
    	// level is not stored, so the record keeps the level it was built with and only gameType
    	// comes from the data.
    	gameType = RMSStore.readByte(data, pos++);
        gamesPlayed = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        vegasGamesPlayed = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        gamesWon = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        score = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        minScore = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        maxScore = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        vegasScore = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        minVegasScore = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        maxVegasScore = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        time = RMSStore.readLong(data, pos);
        pos += RMSStore.LONG_LENGTH;
        minTime = RMSStore.readLong(data, pos);
        pos += RMSStore.LONG_LENGTH;
        maxTime = RMSStore.readLong(data, pos);
        pos += RMSStore.LONG_LENGTH;
        winStreak = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        lossStreak = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        currentStreak = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        cardsLeft = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        minCardsLeft = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        maxCardsLeft = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        moves = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        minMoves = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        maxMoves = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        int booleans = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        newHighScore = (booleans & 0x01) != 0;
        newVegasHighScore = (booleans & 0x02) != 0;
        newLowScore = (booleans & 0x04) != 0;
        return pos;
    }

    // ----------------------------------------------------------------
    // string formatting
    // ----------------------------------------------------------------

    public String getTitleString() {
        String gameTypeString;
        // Any unlisted level falls through to the current-game title.
        switch(level) {
        default:
        case CURRENT_GAME:
            gameTypeString = getApp().getString(R.string.GAME_STATS_STR);
            break;
        case SESSION:
            gameTypeString = getApp().getString(R.string.SESSION_STATS_STR);
            break;
        case GLOBAL:
            gameTypeString = getApp().getString(R.string.GLOBAL_STATS_STR);
            break;
        case GAME_TYPE:
            gameTypeString = ConcreteGame.getName(gameType);
            break;
        }
        return gameTypeString;
    }

    /**
     * Working buffer and title flag shared with newline, indent and keyValue during one
     * getFormString call; the method is synchronized so two calls on one record do not mix their
     * output.
     */
    StringBuffer formResult;
    private boolean includeTitle;
    public synchronized String getFormString(boolean includeTitle) {
        this.includeTitle = includeTitle;
        String retVal;
        StringBuffer result = formResult = new StringBuffer();

        if (includeTitle) {
            result.append(getTitleString());
            newline();
            newline();
        }
        
        // The current-game view mixes this game's own values with the totals held by its game
        // type's record.
        if (level == CURRENT_GAME) {
        	String gameTypeName;
        	Statistics gameTypeStats = getByGameType(gameType);
            gameTypeName = ConcreteGame.getName(gameType);
            if (gamesWon > 0) {
                result.append(getApp().getString(R.string.YOU_WON_THE_GAME_STR));
                newline();
                result.append(ConcreteApplication.replace(getApp().getString(R.string.EXTENDED_WIN_STREAK_STR), 
                		gameTypeName, intToString(gameTypeStats.currentStreak)));
                // A streak equal to the best win streak is the record, so the new-record line is
                // shown.
                if (gameTypeStats.currentStreak == gameTypeStats.winStreak) {
                	newline();
                	result.append(getApp().getString(R.string.NEW_RECORD_STR));
                }
            } 
            else if (gamesPlayed > 0) {
                result.append(getApp().getString(R.string.YOU_LOST_THE_GAME_STR));
                newline();
                // Loss streaks are stored as negative numbers, so the value is negated for
                // display.
                result.append(ConcreteApplication.replace(getApp().getString(R.string.YOUR_LOSS_STREAK_STR), 
                		gameTypeName, intToString(-gameTypeStats.currentStreak)));
            }
            else if (gameTypeStats == null) {
            	result.append(getApp().getString(R.string.NO_GAME_STATS_STR));
                return result.toString();
            }
            else {
                result.append(getApp().getString(R.string.GAME_IN_PROGRESS_STR));
            }
            newline();
            result.append(ConcreteApplication.replace(getApp().getString(R.string.LONGEST_WIN_STREAK_STR), 
            		gameTypeName, null) + intToString(gameTypeStats.winStreak));
            newline();
            result.append(ConcreteApplication.replace(getApp().getString(R.string.TOTAL_GAMES_PLAYED_STR), 
            		gameTypeName, null) + intToString(gameTypeStats.gamesPlayed));
            newline();
            result.append(ConcreteApplication.replace(getApp().getString(R.string.TOTAL_GAMES_WON_STR), 
            		gameTypeName, null) + intToString(gameTypeStats.gamesWon));
            newline();
            result.append(ConcreteApplication.replace(getApp().getString(R.string.GAME_WIN_PERCENTAGE_STR), 
            		gameTypeName, null) + percentToString(gameTypeStats.gamesWon, gameTypeStats.gamesPlayed));
            newline();
            keyValue(R.string.TIME_TAKEN_STR, timeToString(time));
            newline();
            keyValue(R.string.CARDS_LEFT_STR, intToString(cardsLeft));
            newline();
            keyValue(R.string.MOVES_STR, intToString(moves));
            newline();
            result.append(getApp().getString(R.string.SCORE_STR));
            // Types 11 and 12 are low-score games, so the score heading says so.
            if (!isHighScoreGame(gameType)) {
            	result.append(" ");
            	result.append(getApp().getString(R.string.LOW_SCORE_STR));
            }
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.THIS_GAME_STR, intToString(score));
            newline();
            // At most one of the new-high and new-low lines is shown.
            if (gameTypeStats.newHighScore) {
            	result.append("  " + getApp().getString(R.string.NEW_HIGH_SCORE_STR));
            	newline();
            }
            else if (gameTypeStats.newLowScore) {
            	result.append("  " + getApp().getString(R.string.NEW_LOW_SCORE_STR));
            	newline();
            }
            result.append("  ");
            keyValue(R.string.OVER_ALL_TYPE_GAMES_STR, gameTypeName, intToString(gameTypeStats.getTotalScore()));
            newline();
            result.append("  ");
            keyValue(R.string.OVER_ALL_GAMES_STR, intToString(global.getTotalScore()));
            newline();
            if (isVegasGame(gameType)) {
	            result.append(getApp().getString(R.string.VEGAS_SCORE_STR));
	            result.append(":");
	            newline();
	            if (gameTypeStats.newVegasHighScore) {
	            	result.append("  " + getApp().getString(R.string.NEW_HIGH_SCORE_STR));
	            	newline();
	            }
	            result.append("  ");
	            keyValue(R.string.THIS_GAME_STR, dollarToString(vegasScore));
	            newline();
	            result.append("  ");
	            keyValue(R.string.OVER_ALL_TYPE_GAMES_STR, gameTypeName, dollarToString(gameTypeStats.getTotalVegasScore()));
	            newline();
            }
            retVal = result.toString();
        } 
        else {
            //generate stat details for statistics screen
            keyValue(R.string.GAMES_PLAYED_STR, intToString(gamesPlayed));
            newline();
            keyValue(R.string.WON_STR, intToString(gamesWon));
            newline();
            keyValue(R.string.LOST_STR, intToString(gamesPlayed - gamesWon));
            newline();
            keyValue(R.string.WIN_PERCENTAGE_STR, percentToString(gamesWon, gamesPlayed));
            newline();
            newline();
            result.append(getApp().getString(R.string.STREAKS_STR));
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.WINS_STR, intToString(winStreak));
            newline();
            result.append("  ");
            keyValue(R.string.LOSSES_STR, intToString(lossStreak));
            newline();
            result.append("  ");
            keyValue(R.string.CURRENT_STR, streakToString(currentStreak));
            newline();
            newline();
            result.append(getApp().getString(R.string.SCORE_STR));
            // The low-score label appears only on per-type records, since session and global mix
            // game types.
            if (level == GAME_TYPE && !isHighScoreGame(gameType)) {
            	result.append(" ");
            	result.append(getApp().getString(R.string.LOW_SCORE_STR));
            }
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.CUMULATIVE_STR, intToString(getTotalScore()));
            newline();
            result.append("  ");
            // Averages are rounded as averageToString shows.
            keyValue(R.string.AVERAGE_STR, averageToString(score, gamesPlayed));
            newline();
            result.append("  ");
            keyValue(R.string.MINIMUM_STR, intToString(minScore));
            newline();
            result.append("  ");
            keyValue(R.string.MAXIMUM_STR, intToString(maxScore));
            newline();
            newline();
            // Session and global always show the Vegas section; per-type records show it only for
            // Vegas types.
            if (level != GAME_TYPE || isVegasGame(gameType)) {
                result.append(getApp().getString(R.string.VEGAS_SCORE_STR));
                result.append(":");
                newline();
                result.append("  ");
                keyValue(R.string.CUMULATIVE_STR, dollarToString(getTotalVegasScore()));
                newline();
                result.append("  ");
                keyValue(R.string.AVERAGE_STR, averageDollarToString(vegasScore, vegasGamesPlayed));
                newline();
                result.append("  ");
                keyValue(R.string.MINIMUM_STR, dollarToString(minVegasScore));
                newline();
                result.append("  ");
                keyValue(R.string.MAXIMUM_STR, dollarToString(maxVegasScore));
                newline();
                newline();
            }
            result.append(getApp().getString(R.string.TIME_TAKEN_STR));
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.AVERAGE_STR, averageTimeToString(time, gamesPlayed));
            newline();
            result.append("  ");
            keyValue(R.string.MINIMUM_STR, timeToString(minTime));
            newline();
            result.append("  ");
            keyValue(R.string.MAXIMUM_STR, timeToString(maxTime));
            newline();
            newline();
            result.append(getApp().getString(R.string.MOVES_STR));
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.AVERAGE_STR, averageToString(moves, gamesPlayed));
            newline();
            result.append("  ");
            keyValue(R.string.MINIMUM_STR, intToString(minMoves));
            newline();
            result.append("  ");
            keyValue(R.string.MAXIMUM_STR, intToString(maxMoves));
            newline();
            newline();
            result.append(getApp().getString(R.string.CARDS_LEFT_STR));
            result.append(":");
            newline();
            result.append("  ");
            keyValue(R.string.AVERAGE_STR, averageToString(cardsLeft, gamesPlayed));
            newline();
            result.append("  ");
            keyValue(R.string.MINIMUM_STR, intToString(minCardsLeft));
            newline();
            result.append("  ");
            keyValue(R.string.MAXIMUM_STR, intToString(maxCardsLeft));
            retVal = result.toString();
        }
        return retVal;
    }

    /**
     * When a title is included, each following line is indented two spaces under it.
     */
    private void newline() {
    	formResult.append("\n");
        indent();
    }

    private void indent() {
    	if (includeTitle)
    		formResult.append("  ");
    }

    /**
     * Passes the string through ConcreteApplication.replace with keyParm, such as the game type
     * name, before appending.
     */
    private void keyValue(int key, String keyParm, String value) {
        keyValue(ConcreteApplication.replace(getApp().getString(key), keyParm, null), value);
    }

    private void keyValue(int key, String value) {
        keyValue(getApp().getString(key), value);
    }

    private void keyValue(String key, String value) {
    	formResult.append(key);
    	formResult.append(": ");
    	formResult.append(value);
    }

    private static String intToString(int value) {
        return value == NA_VALUE ? getApp().getString(R.string.NA_STR) : Integer.toString(value);
    }
    
    public static String dollarToString(int value) {
    	// -25 gives "-$25" and 40 gives "$40".
    	return value == NA_VALUE ? getApp().getString(R.string.NA_STR) :
    		(value < 0 ? "-$" + Math.abs(value) : "$" + value);
    }

    // value is in milliseconds
    public static String timeToString(long timer) {
        // Milliseconds are split into seconds, minutes and hours. 3,725,000 ms gives "1:02:05",
        // and 65,000 ms gives "1:05" because minutes are only padded when hours are shown.
        return timer == NA_VALUE ? getApp().getString(R.string.NA_STR) :
        	timeToString((int) ((timer / 1000) % 60), (int) ((timer / 1000 / 60) % 60), (int) ((timer / 1000 / 60 / 60)));
    }

    public static String timeToString(Date date) {
        // Reads MINUTE and the twelve-hour HOUR field from a Calendar and formats them as hour
        // then padded minute, so 3 and 7 give "3:07"; big is 0, so there is no third part.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return timeToString(calendar.get(Calendar.MINUTE),
        		calendar.get(Calendar.HOUR), 0);
    }

    /**
     * The smallest unit is always padded to two digits, and the middle one only when a big part is
     * shown.
     */
    private static String timeToString(int smallest, int medium, int big) {
    	String first;
    	String second;
    	
        if (smallest < 10) {
            first = "0" + smallest;
        } else
            first = Integer.toString(smallest);

        if (big > 0 && medium < 10) {
            second = "0" + medium;
        } else {
            second = Integer.toString(medium);
        }

        return (big > 0 ? big + ":" : "") + second + ":" + first;
    }
    
    private static String intWithPercentToString(int value, int outof) {
    	String result = intToString(value);
    	// Adds the percentage only when both numbers are real and non-zero, such as "2  67%".
    	return value == NA_VALUE || outof == NA_VALUE || outof == 0 || value == 0 ? result : 
    		result + "  " + percentToString(value, outof);
    }

    private static String percentToString(int value, int outof) {
    	// Rounds half down: 2 of 3 is 200/3 = 66 with remainder 2 > 1, giving 67%; 1 of 8 is 12
    	// with remainder 4, not > 4, giving 12%.
    	return value == NA_VALUE || outof == NA_VALUE || outof == 0 ? getApp().getString(R.string.NA_STR) :
    		Integer.toString((value * 100 / outof) + ((value * 100) % outof > (outof / 2) ? 1 : 0)) + "%";
    }

    private static String streakToString(int value) {
    	// 3 gives "3" plus the lower-case wins text, -2 gives "2" plus the losses text, and 0
    	// gives N/A.
    	return value == NA_VALUE || value == 0 ? getApp().getString(R.string.NA_STR) :
    		Integer.toString(Math.abs(value)) + " " + 
	    		(value > 0 ? getApp().getString(R.string.WINS_LOWER_STR) : getApp().getString(R.string.LOSSES_LOWER_STR)); 
    }

    private static String averageToString(int total, int games) {
    	// 8 over 3 games is 2 with remainder 2 > 1, giving 3. A negative total has a remainder of
    	// zero or less, so it is just truncated: -7 over 2 gives -3.
    	return total == NA_VALUE || games == 0 ? getApp().getString(R.string.NA_STR) : 
	    		Integer.toString((total / games) + ((total % games) > (games / 2) ? 1 : 0));
    }

    private static String averageDollarToString(int total, int games) {
    	return total == NA_VALUE || games == 0 ? getApp().getString(R.string.NA_STR) : 
    		dollarToString((total / games) + ((total % games) > (games / 2) ? 1 : 0));
    }

    private static String averageTimeToString(long total, int games) {
    	// Same rounding as averageToString, applied to milliseconds before formatting.
    	return total == NA_VALUE || games == 0 ? getApp().getString(R.string.NA_STR) :
    		timeToString((total / games) + (((total % games) > (games / 2)) ? 1 : 0));
    }

    private static boolean isVegasGame(byte gameType) {
    	// Types 1, 9 and 15 also keep a Vegas score.
    	return gameType == 1 || gameType == 9 || gameType == 15;
    }
    
    private static boolean isHighScoreGame(byte gameType) {
    	// Types 11 and 12 are scored so that lower is better.
    	return gameType != 11 && gameType != 12;
    }

    protected static final ConcreteApplication getApp() {
        return ConcreteApplication.instance;
    }
    
    protected static final ConcreteCanvas getCanvas() {
        return ConcreteApplication.canvas;
    }

    // STATISTICS TO COLLECT FOR THIS GAME //
    
    // level and gameType are not actually stats, they are used to distinguish each game
    public byte level;
    public byte gameType;

    /**
     * In currentGame these hold one game's values; in the aggregates they hold running totals and
     * extremes, with NA until the first game is added.
     */
    public int score = NA_VALUE;
    public int minScore = NA_VALUE;
    public int maxScore = NA_VALUE;

    public int vegasScore = NA_VALUE;
    public int minVegasScore = NA_VALUE;
    public int maxVegasScore = NA_VALUE;

    public long time = NA_VALUE;
    public long minTime = NA_VALUE;
    public long maxTime = NA_VALUE;

    public int cardsLeft = NA_VALUE;
    public int minCardsLeft = NA_VALUE;
    public int maxCardsLeft = NA_VALUE;

    public int moves;
    public int minMoves = NA_VALUE;
    public int maxMoves = NA_VALUE;
    
    /**
     * Plain counts starting at 0; vegasGamesPlayed counts only Vegas-type games, for the Vegas
     * average.
     */
    public int gamesPlayed;
    public int vegasGamesPlayed;
    public int gamesWon;

    public int winStreak;
    public int lossStreak;
    /**
     * Positive for a run of wins, negative for a run of losses, and 0 before any game.
     */
    public int currentStreak;

    /**
     * Set by addGame for the game just added, and saved as bits alongside the other fields.
     */
    private boolean newHighScore;
    private boolean newVegasHighScore;
    public boolean newLowScore;


    /**
     * Records built this way, such as session and global, keep gameType 0.
     */
    private Statistics(byte level) {
        this.level = level;
    }
    
    private Statistics(byte level, byte gameType) {
    	this.level = level;
    	this.gameType = gameType;
    }
}
