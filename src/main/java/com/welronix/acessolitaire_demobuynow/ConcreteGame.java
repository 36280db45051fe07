/*
 * Holds one solitaire game from deal to win: it deals a shuffled or given deck onto the stacks,
 * turns clicks into moves, logs each move with the stacks' face counts so it can be undone and
 * redone, and saves or loads everything in one byte layout. A move runs through moveCard into
 * CardStack.move; when the stack calls moveDone, the game runs the next queued move, then the
 * handler's automatic moves, then its own moves to the suit stacks, and finally checks for a win
 * or a dead end. The holdMoveDone counter delays a moveDone that arrives while a move is still
 * being logged, and it swallows those that arrive during undo, redo and clearTransients. save and
 * load must write and read the fields in the same order.
 */
package com.welronix.acessolitaire_demobuynow;

import java.util.Random;
import java.util.Vector;

/**
 * One game of solitaire: its stacks, the deal, the rules shared by every game type, the move log
 * for undo and redo, the timer and the saved form. What differs per type is set up by the
 * handler (ConcreteGameFactory) in initGame and asked of it through ConcreteGameHandler.
 */
public class ConcreteGame {
    /**
     * Names of the game types, in type order: type t is GAME_NAMES[t - 1].
     */
    public static String[] GAME_NAMES = new String[15];

    /**
     * Entry i names type i + 1, since initStrings copies it into GAME_NAMES[i]. Both arrays have
     * 15 entries; initStrings walks GAME_NAMES.length, so a shorter list here would throw.
     */
    private static final int[] GAME_NAME_IDS = { R.string.GAME_KLONDIKE_STR, R.string.GAME_FREECELL_STR,
            R.string.GAME_SPIDER_STR, R.string.GAME_PYRAMID_STR, R.string.GAME_BABY_SPIDERETTE_STR,
            R.string.GAME_BEETLE_STR, R.string.GAME_BLACK_WIDOW_STR, R.string.GAME_CALCULATION_STR,
            R.string.GAME_CANFIELD_STR, R.string.GAME_CLOCK_STR, R.string.GAME_GOLF_STR,
            R.string.GAME_PYRAMID_GOLF_STR, R.string.GAME_SPIDERETTE_STR, R.string.GAME_WILL_O_THE_WISP_STR,
            R.string.GAME_YUKON_STR };

    /**
     * save writes this as its first byte, and load gives up with -1 when the first byte differs,
     * so any change to the layout of save and load needs a new value.
     */
    private static final byte SAVE_VERSION = 1;

    /**
     * One move of n cards from the stack at srcI to the stack at destI. insI and delI count from
     * the tops of the stacks. The before and after rows hold the face-down, face-up and visible
     * counts of the destination, then of the source, since moving turns cards over.
     */
    public static class CardMove {
        /**
         * destI and srcI index the stacks array and come from indexOfStack; loadMoves rejects any
         * that fall outside it. faceUpDelta and faceDownDelta are added to the destination before
         * the cards move, both on the first run and on redo.
         */
        public int destI, srcI, n, insI, delI, faceUpDelta, faceDownDelta;
        public int[] before = new int[6];
        public int[] after = new int[6];
        /**
         * Marks the move that turned the talon back onto the pile; undo lowers nRedeals by one for
         * it and redo raises it again.
         */
        public boolean redeal;
        /** How many undo units this entry takes along when it is undone, itself included. */
        public int undoGroupSize = 1;
        /** On the redo list: how many entries, this one first, one redo replays. */
        public int redoCount = 1;
    }

    /**
     * Ranges over 1 to 15, the index into GAME_NAMES plus one; load rejects any other value.
     */
    public byte type;
    public ConcreteGameHandler handler;
    public GameListener listener;

    /**
     * The order of this array is what the logged moves and the saved pile, talon and reserve
     * indexes refer to.
     */
    public CardStack[] stacks;
    public CardStack pile, talon, reserve;
    public CardStack selected;

    /**
     * Index of the first stack of each kind, -1 when unset. startGame reaches stacks[suitsI + k]
     * for k from 0 to 3, so the four suit stacks must sit next to each other.
     */
    public byte suitsI = -1, buildsI = -1, freecellsI = -1, discardI = -1;
    public byte nFreeCells;
    public int nsuits = 4;
    public int decksCount = 1;
    public byte nSuitsInDeck = 4;
    public byte[] deck;
    public int[] initialStackCards, initialFaceDownStackCards;
    public int startRankI, initialNumberOfCards;
    public int emptyMin = -1;
    /**
     * 1: won when no card is face down; 2: won when every stack but the pile and the talon is
     * empty; any other value: won when all decksCount * 52 cards are on suit or discard stacks.
     */
    public int winCondition;
    public boolean allowDeselect = true;
    public boolean acceptFromSameStack;
    public byte baseRank;
    public int nRedeals;

    public boolean autoMove, fastCardMoving, startingGame;
    public boolean gameover, isWin, paused;

    /**
     * moveLog holds the moves made, oldest first; undoLog holds the undone ones, to be redone from
     * its end; cardMoveQueue holds moves still to run, one per moveDone, first in first out.
     */
    public Vector<CardMove> moveLog = new Vector<CardMove>();
    public Vector<CardMove> undoLog = new Vector<CardMove>();
    public Vector<CardMove> cardMoveQueue = new Vector<CardMove>();

    /**
     * elapsed is the time counted up to the last pause, game over or load; startTime is when the
     * span now running began.
     */
    private long elapsed, startTime;
    // While above zero, a moveDone from CardStack.move waits until the move has been logged.
    private int holdMoveDone;
    /**
     * Set when a moveDone was put off; moveCard runs it once the hold is back to zero.
     */
    private boolean moveDonePending;

    /**
     * The start rank and the number of starting cards come from the options of this type.
     */
    public ConcreteGame(byte type, ConcreteGameHandler handler) {
        this.type = type;
        this.handler = handler;
        startRankI = getOptions().startRank;
        initialNumberOfCards = getOptions().initialNumberOfCards;
    }

    /**
     * Leaves type at 0; load fills in the rest, or the object only carries a deck into a new game.
     */
    public ConcreteGame(ConcreteGameHandler handler) {
        this.handler = handler;
    }

    public static void initStatics() {
    }

    /**
     * Needs ConcreteApplication.instance. Until this runs, getName returns null for a valid type,
     * because the array starts out filled with nulls.
     */
    public static void initStrings() {
        for (int i = 0; i < GAME_NAMES.length; i++) {
            GAME_NAMES[i] = ConcreteApplication.instance.getString(GAME_NAME_IDS[i]);
        }
    }

    public static String getName(int type) {
        // getName(1) gives GAME_NAMES[0]; 0 and 16 give "".
        return type >= 1 && type <= GAME_NAMES.length ? GAME_NAMES[type - 1] : "";
    }

    public GameOptions getOptions() {
        return GameOptions.get(type);
    }

    ////////////////////////////////////////////////////////////
    // DEAL
    ////////////////////////////////////////////////////////////

    public void copyDeck(ConcreteGame other) {
        // Takes the other game's deck only when it has exactly decksCount * 52 cards, so a
        // one-deck hand can't seed a two-deck game. Otherwise deck becomes null and the next
        // startGame shuffles a new one.
        deck = other.deck != null && other.deck.length == decksCount * 52 ? other.deck.clone() : null;
    }

    public void startGame(boolean shuffle) {
        moveLog.removeAllElements();
        undoLog.removeAllElements();
        cardMoveQueue.removeAllElements();
        selected = null;
        nRedeals = 0;
        gameover = isWin = autoMove = fastCardMoving = paused = false;
        elapsed = 0;
        startTime = System.currentTimeMillis();
        startingGame = true;

        // With shuffle false and a deck present, the same hand is dealt again.
        if (shuffle || deck == null) {
            newDeck();
        }
        // The loops below need stacks, suitsI, initialStackCards and initialFaceDownStackCards, so
        // all of them must be set by the time the handler returns.
        handler.reallot(this);

        for (int i = 0; i < stacks.length; i++) {
            stacks[i].clear();
        }
        // Cards that start on the suit stacks are taken out of the deal sequence first.
        boolean[] placed = new boolean[deck.length];
        // For types 1, 2, 9 and 15, each suit stack k first gets ranks 0 to startRankI - 1 of suit
        // k, taken from the first matching cards of the deck. For example, startRankI 1 puts one
        // rank 0 card of suit k on each suit stack.
        if (startRankI > 0 && (type == 1 || type == 2 || type == 9 || type == 15)) {
            for (int k = 0; k < 4; k++) {
                for (int r = 0; r < startRankI; r++) {
                    placeCard(stacks[suitsI + k], placed, r, k);
                }
            }
            if (type == 9) {
                for (int k = 0; k < 4; k++) {
                    stacks[suitsI + k].bottomRank = Card.ACE;
                    stacks[suitsI + k].topRank = Card.KING;
                }
                baseRank = Card.ACE;
            }
        } else if (type == 8) {
            for (int k = 0; k < 4; k++) {
                for (int j = 0; j < initialNumberOfCards; j++) {
                    placeCard(stacks[suitsI + k], placed, (k + j * (k + 1)) % 13, -1);
                }
            }
        }

        // next walks the deck in order and skips the cards already placed. Stack i gets the next
        // initialStackCards[i] cards, so the counts must not add up to more than the cards that
        // are left.
        int next = 0;
        for (int i = 0; i < stacks.length && i < initialStackCards.length; i++) {
            CardStack s = stacks[i];
            for (int c = 0; c < initialStackCards[i]; c++) {
                while (placed[next]) {
                    next++;
                }
                s.add(new Card(deck[next++]));
            }
            // The face-down count is capped at the cards dealt; every other card is counted
            // neither face down nor face up.
            s.faceDownCount = Math.min(initialFaceDownStackCards[i], s.cardsCount);
            s.faceUpCount = 0;
            s.visibleCount = Math.min(s.visibleCount, s.cardsCount);
        }

        Statistics.scoreAfterDeal(this);

        // Asks the handler first and falls back to a move onto the suit stacks; setting autoMove
        // makes the coming moveDone keep the chain going.
        if (!handler.autoMove(this) && RMSStore.autoMoves && autoMoveToSuit()) {
            autoMove = true;
        }
    }

    private void newDeck() {
        deck = new byte[decksCount * 52];
        // Any value other than 1 or 2 gives four suits.
        int nSuits = nSuitsInDeck == 1 ? 1 : nSuitsInDeck == 2 ? 2 : 4;
        for (int k = 0; k < deck.length; k++) {
            // The suit changes every 13 cards and wraps after nSuits of them. A card byte is rank
            // * 4 + suit, so with four suits k = 14 gives rank 1, suit 1 and byte 5, and k = 52
            // starts suit 0 again.
            int suit = (k / 13) % nSuits;
            // Two suits are one black and one red.
            if (nSuits == 2) {
                suit *= 2;
            }
            deck[k] = (byte) ((k % 13) * 4 + suit);
        }
        Random random = new Random();
        // A Fisher-Yates shuffle: each position from the end swaps with a random one from 0 up to
        // itself.
        for (int k = deck.length - 1; k > 0; k--) {
            int j = random.nextInt(k + 1);
            byte t = deck[k];
            deck[k] = deck[j];
            deck[j] = t;
        }
    }

    /** Puts the first card of the deck with this rank (and suit, unless -1) on the stack. */
    private void placeCard(CardStack s, boolean[] placed, int rank, int suit) {
        for (int i = 0; i < deck.length; i++) {
            // The suit test uses byte % 4, which matches the encoding in newDeck. When no card
            // matches, nothing is placed.
            if (!placed[i] && Card.getRank(deck[i]) == rank && (suit < 0 || deck[i] % 4 == suit)) {
                placed[i] = true;
                s.add(new Card(deck[i]));
                return;
            }
        }
    }

    ////////////////////////////////////////////////////////////
    // TIMER
    ////////////////////////////////////////////////////////////

    public long getTimer() {
        // While running, the time is elapsed plus the span since startTime; while paused or over,
        // elapsed alone.
        return paused || gameover ? elapsed : elapsed + System.currentTimeMillis() - startTime;
    }

    public void pause() {
        if (!paused) {
            // Folds the running span into elapsed, so that resume starts a fresh span and the
            // pause isn't counted. For example, 10 s saved plus 5 s of play gives an elapsed of 15
            // s.
            elapsed = getTimer();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            startTime = System.currentTimeMillis();
            paused = false;
        }
    }

    ////////////////////////////////////////////////////////////
    // SELECTION AND CLICKS
    ////////////////////////////////////////////////////////////

    public void select(CardStack s) {
        // Clears the old selection first; when s.select() fails, nothing stays selected.
        deselect();
        selected = s.select() ? s : null;
    }

    public void deselect() {
        if (selected != null) {
            // Zero cards from index 0; click restores a selection with the same call, passing the
            // old count and index.
            selected.select(0, 0);
        }
        selected = null;
    }

    public boolean escapeClick() {
        if (selected != null) {
            deselect();
            return true;
        }
        return false;
    }

    public void click(CardStack s) {
        int logged = moveLog.size();
        // For a stack with a special click, a true answer from the handler or any new log entry
        // counts as handled. autoMove is then set so that moveDone goes on with automatic moves.
        if (s.hasSpecialClick() && (handler.specialClick(this, s) || moveLog.size() != logged)) {
            autoMove = true;
            return;
        }
        // A selection elsewhere, or on this same stack when acceptFromSameStack is set, that s
        // accepts is moved. The handler may perform the move its own way, and tryMove runs only
        // when it declines.
        if (selected != null && (s != selected || acceptFromSameStack) && s.canAccept(selected, selected.selectedCount)) {
            if (!handler.performAccept(this, s, selected.selectedCount)) {
                tryMove(s, selected.selectedCount, true);
            }
        } else if (s == selected) {
            // Clicking the selected stack again selects anew; when that fails, the selection is
            // dropped, but only if allowDeselect is set.
            if (allowDeselect && !s.select()) {
                selected = null;
            }
        } else {
            CardStack old = selected;
            // The old selection's count and index are kept so it can be put back, since select(s)
            // clears it.
            int oldCount = old == null ? 0 : old.selectedCount;
            int oldI = old == null ? 0 : old.selectedI;
            select(s);
            if (selected != null) {
                listener.playSound(GameListener.SOUND_CLICK_CARD, 1);
            } else if (old != null) {
                // The selection fits nowhere here, and this stack can't be taken either.
                listener.vibrate(100);
                // With allowDeselect false, a click that takes nothing puts the old selection back
                // instead of leaving none.
                if (!allowDeselect) {
                    old.select(oldCount, oldI);
                    selected = old;
                }
            }
        }
    }

    public boolean doubleClick(CardStack s) {
        // Refused while any stack is animating, or when the stack is empty or won't give up its
        // top card.
        if (isMoving() || s.isEmpty() || !s.canRemove()) {
            return false;
        }
        // The first suit stack in array order that takes the top card wins; one card moves from
        // the top (delI 0).
        for (int i = 0; i < stacks.length; i++) {
            CardStack t = stacks[i];
            if (t != s && t.type == CardStack.TYPE_SUITSTACK && t.canAccept(s, 1)) {
                deselect();
                autoMove = true;
                moveCard(t, s, 1, 0, 0, false, false, true, 0, 0);
                playCardMovedSound(t);
                return true;
            }
        }
        return false;
    }

    public void tryMove(CardStack dest, int n, boolean animate) {
        if (selected != null && dest.canAccept(selected, n)) {
            CardStack src = selected;
            // Read before deselect, which clears the selection index.
            int delI = src.selectedI;
            deselect();
            autoMove = true;
            moveCard(dest, src, n, 0, delI, false, false, animate, 0, 0);
            playCardMovedSound(dest);
        } else {
            listener.vibrate(100);
        }
    }

    public boolean anyStackCanAccept(CardStack s, int n) {
        for (int i = 0; i < stacks.length; i++) {
            CardStack t = stacks[i];
            // Also needs maxNMove(t) >= n, the handler's cap on how many cards t takes at once, so
            // a run of 5 won't count where the cap is 3.
            if ((t != s || acceptFromSameStack) && t.canAccept(s, n) && maxNMove(t) >= n) {
                return true;
            }
        }
        return false;
    }

    public boolean anyStackCanAccept(CardStack s) {
        for (int i = 0; i < stacks.length; i++) {
            CardStack t = stacks[i];
            // This canAccept returns a count, so any count above 0 means some cards fit.
            if ((t != s || acceptFromSameStack) && t.canAccept(s) > 0) {
                return true;
            }
        }
        return false;
    }

    public int maxNMove(CardStack dest) {
        return handler.maxNMove(this, dest);
    }

    public int indexOfStack(CardStack s) {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i] == s) {
                return i;
            }
        }
        return -1;
    }

    /** The cards already home: on the suit stacks and the discard piles. */
    public int nSuitStacks() {
        int n = 0;
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].type == CardStack.TYPE_SUITSTACK || stacks[i].type == CardStack.TYPE_DISCARD) {
                n += stacks[i].cardsCount;
            }
        }
        return n;
    }

    public void talonAdd(CardStack talon, CardStack pile, int n) {
        autoMove = true;
        // Deals min(n, cards left): n 3 with 2 left moves 2. When the pile is empty, the whole
        // talon goes back unless this would be deal number maxDeals. With maxDeals 3, redeals
        // happen at nRedeals 0 and 1. A maxDeals below 1 never matches, so redeals are then
        // unlimited.
        if (!pile.isEmpty()) {
            moveCard(talon, pile, Math.min(n, pile.cardsCount), 0, 0, false, false, true, 0, 0);
        } else if (!talon.isEmpty() && nRedeals + 1 != getOptions().maxDeals) {
            moveCard(pile, talon, talon.cardsCount, 0, 0, false, false, true, 0, 0);
            // Flags the logged move so that undo and redo correct nRedeals.
            moveLog.lastElement().redeal = true;
            nRedeals++;
        }
    }

    ////////////////////////////////////////////////////////////
    // MOVES
    ////////////////////////////////////////////////////////////

    public void moveCard(CardStack dest, CardStack src, int n, boolean isUndo, boolean isRedo, boolean animate) {
        // Removes from the source's selected index, with no face changes.
        moveCard(dest, src, n, 0, src.selectedI, isUndo, isRedo, animate, 0, 0);
    }

    public void moveCard(CardStack dest, CardStack src, int n, int insI, int delI, boolean isUndo, boolean isRedo,
            boolean animate, int faceUpDelta, int faceDownDelta) {
        // Scores first, then logs the entry with its before counts. Any new move empties the redo
        // list.
        Statistics.scoreMove(this, dest, src, n, insI, delI, isUndo, isRedo);
        CardMove m = newMove(dest, src, n);
        m.insI = insI;
        m.delI = delI;
        m.faceUpDelta = faceUpDelta;
        m.faceDownDelta = faceDownDelta;
        snapshot(m.before, dest, src);
        moveLog.addElement(m);
        undoLog.removeAllElements();
        // Face deltas go on before the move, as redoEntry repeats them.
        dest.faceUpCount += faceUpDelta;
        dest.faceDownCount += faceDownDelta;
        // A moveDone fired while the stack moves, as an unanimated move may do, waits until the
        // after counts are taken.
        holdMoveDone++;
        dest.move(src, n, insI, delI, animate);
        holdMoveDone--;
        snapshot(m.after, dest, src);
        if (moveDonePending && holdMoveDone == 0) {
            moveDonePending = false;
            moveDone();
        }
    }

    private static void snapshot(int[] counts, CardStack dest, CardStack src) {
        counts[0] = dest.faceDownCount;
        counts[1] = dest.faceUpCount;
        counts[2] = dest.visibleCount;
        counts[3] = src.faceDownCount;
        counts[4] = src.faceUpCount;
        counts[5] = src.visibleCount;
    }

    private static void restore(int[] counts, CardStack dest, CardStack src) {
        // For a move within one stack the destination's counts are the ones that stand.
        src.faceDownCount = counts[3];
        src.faceUpCount = counts[4];
        src.visibleCount = counts[5];
        dest.faceDownCount = counts[0];
        dest.faceUpCount = counts[1];
        dest.visibleCount = counts[2];
    }

    private CardMove newMove(CardStack dest, CardStack src, int n) {
        CardMove m = new CardMove();
        m.destI = indexOfStack(dest);
        m.srcI = indexOfStack(src);
        m.n = n;
        return m;
    }

    /**
     * A queued move keeps no insertion or removal index; runQueuedMove takes the source's selected
     * index when it runs. Callers may set undoGroupSize on the returned entry.
     */
    public CardMove queueCardMove(CardStack dest, CardStack src, int n) {
        CardMove m = newMove(dest, src, n);
        cardMoveQueue.addElement(m);
        return m;
    }

    public void makeUndoGroup(int n) {
        // Undoing the last entry then takes n units in all: with n 3, it takes itself and two more
        // units before it.
        moveLog.lastElement().undoGroupSize = n;
    }

    public void playCardMovedSound(CardStack dest) {
        listener.playSound(dest.type == CardStack.TYPE_SUITSTACK || dest.type == CardStack.TYPE_DISCARD
                ? GameListener.SOUND_MOVE_TO_SUITSTACK : GameListener.SOUND_MOVE_CARD, 1);
    }

    private boolean isMoving() {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].movingFrom || stacks[i].movingTo) {
                return true;
            }
        }
        return false;
    }

    /** Runs the next queued move; false when the queue is empty. */
    private boolean runQueuedMove(boolean animate) {
        if (cardMoveQueue.isEmpty()) {
            return false;
        }
        CardMove q = cardMoveQueue.remove(0);
        CardStack src = stacks[q.srcI];
        // The group size set on the queued entry moves onto the logged one.
        moveCard(stacks[q.destI], src, q.n, 0, src.selectedI, false, false, animate, 0, 0);
        CardMove m = moveLog.lastElement();
        m.undoGroupSize = q.undoGroupSize;
        return true;
    }

    public void moveDone() {
        if (holdMoveDone > 0) {
            moveDonePending = true;
            return;
        }
        // Ends the moving state of every stack; a queued move, when there is one, gets its own
        // moveDone later and continues the chain there.
        for (int i = 0; i < stacks.length; i++) {
            stacks[i].moveDone();
        }
        if (runQueuedMove(true)) {
            return;
        }
        // Fast moving ends only once the queue is empty.
        fastCardMoving = false;
        if (gameover) {
            return;
        }
        if (autoMove) {
            // Cleared before asking, so the chain stops unless a new move sets the flag again;
            // autoMoveToSuit sets it back for one more round.
            autoMove = false;
            if (handler.autoMove(this)) {
                return;
            }
            if (RMSStore.autoMoves && autoMoveToSuit()) {
                autoMove = true;
                return;
            }
        }
        afterMoveChecks(true);
    }

    /** Moves one card to a suit stack on its own, if one may go; true when a move started. */
    private boolean autoMoveToSuit() {
        for (int i = 0; i < stacks.length; i++) {
            CardStack s = stacks[i];
            // Only marked sources with a removable top card are tried, and only when any selection
            // on them starts at the top.
            if (!s.autoMoveSrc || s.isEmpty() || !s.canRemove() || s.selectedI != 0) {
                continue;
            }
            for (int j = 0; j < stacks.length; j++) {
                CardStack t = stacks[j];
                if (t.type == CardStack.TYPE_SUITSTACK && t.canAccept(s, 1)
                        && (!RMSStore.smartAutoMoves || isSafeToMoveHome(t))) {
                    if (selected == s) {
                        deselect();
                    }
                    moveCard(t, s, 1, 0, 0, false, false, true, 0, 0);
                    playCardMovedSound(t);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A card is safe to send home when no card of a lower rank could still need it to build on:
     * it is one of the first two of its suit stack, or no suit stack is more than one card behind.
     */
    private boolean isSafeToMoveHome(CardStack suitStack) {
        // With suit stack heights 3, 1, 2 and 2, a card onto the stack of 3 fails because 1 < 2;
        // onto a stack of 2 it passes because no height is under 1. Every suit stack counts, the
        // target among them.
        int height = suitStack.cardsCount;
        if (height <= 1) {
            return true;
        }
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].type == CardStack.TYPE_SUITSTACK && stacks[i].cardsCount < height - 1) {
                return false;
            }
        }
        return true;
    }

    public void afterMoveChecks(boolean promptForLoss) {
        if (gameover) {
            return;
        }
        // A win ends the game; no moves left only asks the listener and leaves the game running.
        if (isWon()) {
            gameover(true);
        } else if (promptForLoss && noMovesLeft()) {
            listener.checkForLoss();
        }
    }

    private boolean isWon() {
        switch (winCondition) {
        case 1:
            for (int i = 0; i < stacks.length; i++) {
                for (int c = 0; c < stacks[i].cardsCount; c++) {
                    if (stacks[i].isFaceDown(c)) {
                        return false;
                    }
                }
            }
            return true;
        case 2:
            for (int i = 0; i < stacks.length; i++) {
                if (stacks[i] != pile && stacks[i] != talon && !stacks[i].isEmpty()) {
                    return false;
                }
            }
            return true;
        default:
            return nSuitStacks() == decksCount * 52;
        }
    }

    private boolean noMovesLeft() {
        for (int i = 0; i < stacks.length; i++) {
            CardStack s = stacks[i];
            // A stack with a special click always counts as a possible move, and stacks whose
            // moves are irrelevant don't count.
            if (s.hasSpecialClick()
                    || s.canRemove() && !s.isIrrelevantMove() && anyStackCanAccept(s)) {
                return false;
            }
        }
        return true;
    }

    public void gameover(boolean win) {
        if (gameover) {
            return;
        }
        // The timer is frozen before gameover is set, since getTimer stops adding time from then
        // on. The queue is emptied so that moveDone runs none of its moves.
        elapsed = getTimer();
        gameover = true;
        isWin = win;
        autoMove = false;
        cardMoveQueue.removeAllElements();
        listener.gameOver();
    }

    ////////////////////////////////////////////////////////////
    // UNDO AND REDO
    ////////////////////////////////////////////////////////////

    /**
     * Takes one unit off from and puts it on to: with isUndo the unit is reversed (an entry and as
     * many more units as its group size asks), with isRedo the entries of one undone unit are made
     * again in their first order.
     */
    public void undo(Vector<CardMove> from, Vector<CardMove> to, boolean isUndo, boolean isRedo) {
        // An empty source does nothing. The hold swallows the stacks' moveDone calls, and clearing
        // moveDonePending afterwards keeps any of them from starting a chain.
        if (from.isEmpty()) {
            return;
        }
        deselect();
        autoMove = false;
        holdMoveDone++;
        if (isUndo) {
            int first = to.size();
            undoUnit(from, to);
            // If moves A, B and C are logged and C has a group size of 3, the undo list gets C, B
            // and A, and A gets redoCount 3. Redo then takes A, B and C off its end, in their
            // first order.
            to.elementAt(to.size() - 1).redoCount = to.size() - first;
        } else {
            int count = from.lastElement().redoCount;
            for (int k = 0; k < count && !from.isEmpty(); k++) {
                redoEntry(from.remove(from.size() - 1), to);
            }
        }
        holdMoveDone--;
        moveDonePending = false;
    }

    private void undoUnit(Vector<CardMove> from, Vector<CardMove> to) {
        CardMove m = from.remove(from.size() - 1);
        CardStack dest = stacks[m.destI];
        CardStack src = stacks[m.srcI];
        src.faceDownCount = m.before[3];
        // Within one stack, both indexes count from the same top, so each is shifted by n when the
        // move is turned around.
        if (src == dest) {
            Statistics.scoreMove(this, src, dest, m.n, m.delI + m.n, m.insI - m.n, true, false);
            dest.move(dest, m.n, m.delI + m.n, m.insI - m.n, false);
        } else {
            // Across stacks, the destination and the source swap places, and the insertion and
            // removal indexes swap too; the move is scored as an undo.
            Statistics.scoreMove(this, src, dest, m.n, m.delI, m.insI, true, false);
            src.move(dest, m.n, m.delI, m.insI, false);
        }
        // All six counts return to their values from before the move.
        restore(m.before, dest, src);
        if (m.redeal) {
            nRedeals--;
        }
        to.addElement(m);
        // Each further unit may bring its own group along.
        for (int k = 1; k < m.undoGroupSize && !from.isEmpty(); k++) {
            undoUnit(from, to);
        }
    }

    private void redoEntry(CardMove m, Vector<CardMove> to) {
        CardStack dest = stacks[m.destI];
        CardStack src = stacks[m.srcI];
        // Replays with the logged indexes and deltas and without animation, then sets the after
        // counts so they match the first run.
        Statistics.scoreMove(this, dest, src, m.n, m.insI, m.delI, false, true);
        dest.faceUpCount += m.faceUpDelta;
        dest.faceDownCount += m.faceDownDelta;
        dest.move(src, m.n, m.insI, m.delI, false);
        restore(m.after, dest, src);
        if (m.redeal) {
            nRedeals++;
        }
        // Back on the move log, the entry stands for itself alone.
        m.redoCount = 1;
        to.addElement(m);
    }

    ////////////////////////////////////////////////////////////
    // TRANSIENTS
    ////////////////////////////////////////////////////////////

    /**
     * Brings a game that was left in the middle of a move back to rest, with no animation and
     * without the listener, which may belong to a screen that is gone.
     */
    public void clearTransients() {
        // While the hold is raised, no moveDone call starts a chain, so the listener is never
        // reached.
        holdMoveDone++;
        for (int i = 0; i < stacks.length; i++) {
            stacks[i].moveDone();
        }
        // Runs every queued move at once, without animation.
        while (runQueuedMove(false)) {
        }
        holdMoveDone--;
        moveDonePending = false;
        autoMove = false;
        fastCardMoving = false;
        deselect();
    }

    ////////////////////////////////////////////////////////////
    // SAVE AND LOAD
    ////////////////////////////////////////////////////////////

    public int save(byte[][] data, int pos) {
        try {
            // Each write returns the bytes it used; stack saves return the new position. Any
            // exception gives -1.
            pos += RMSStore.writeByte(SAVE_VERSION, data, pos);
            pos += RMSStore.writeByte(type, data, pos);
            pos += RMSStore.writeByte(nFreeCells, data, pos);
            pos += RMSStore.writeInt(nsuits, data, pos);
            pos += RMSStore.writeInt(decksCount, data, pos);
            pos += RMSStore.writeByte(nSuitsInDeck, data, pos);
            pos += RMSStore.writeInt(startRankI, data, pos);
            pos += RMSStore.writeInt(initialNumberOfCards, data, pos);
            pos += RMSStore.writeByte(suitsI, data, pos);
            pos += RMSStore.writeByte(buildsI, data, pos);
            pos += RMSStore.writeByte(freecellsI, data, pos);
            pos += RMSStore.writeByte(discardI, data, pos);
            pos += RMSStore.writeInt(emptyMin, data, pos);
            pos += RMSStore.writeInt(winCondition, data, pos);
            pos += RMSStore.writeBoolean(allowDeselect, data, pos);
            pos += RMSStore.writeBoolean(acceptFromSameStack, data, pos);
            pos += RMSStore.writeByte(baseRank, data, pos);
            pos += RMSStore.writeInt(nRedeals, data, pos);
            pos += RMSStore.writeInt(stacks.length, data, pos);
            for (int i = 0; i < stacks.length; i++) {
                pos = stacks[i].save(data, pos);
            }
            // Stored as stack indexes, -1 for none; load maps them back through stackAt.
            pos += RMSStore.writeByte(indexOfStack(pile), data, pos);
            pos += RMSStore.writeByte(indexOfStack(talon), data, pos);
            pos += RMSStore.writeByte(indexOfStack(reserve), data, pos);
            pos += RMSStore.writeInt(deck == null ? 0 : deck.length, data, pos);
            for (int i = 0; deck != null && i < deck.length; i++) {
                pos += RMSStore.writeByte(deck[i], data, pos);
            }
            // Stored as the current time; load puts it in elapsed and pauses, so the clock
            // continues from it on resume.
            pos += RMSStore.writeLong(getTimer(), data, pos);
            pos = saveMoves(moveLog, data, pos);
            pos = saveMoves(undoLog, data, pos);
            return pos;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static int saveMoves(Vector<CardMove> moves, byte[][] data, int pos) {
        pos += RMSStore.writeInt(moves.size(), data, pos);
        for (int i = 0; i < moves.size(); i++) {
            CardMove m = moves.elementAt(i);
            // Ten ints per move, then the before and after counts interleaved; loadMoves reads the
            // same order.
            int[] values = { m.destI, m.srcI, m.n, m.insI, m.delI, m.faceUpDelta, m.faceDownDelta,
                    m.redeal ? 1 : 0, m.undoGroupSize, m.redoCount };
            for (int v = 0; v < values.length; v++) {
                pos += RMSStore.writeInt(values[v], data, pos);
            }
            for (int v = 0; v < 6; v++) {
                pos += RMSStore.writeInt(m.before[v], data, pos);
                pos += RMSStore.writeInt(m.after[v], data, pos);
            }
        }
        return pos;
    }

    /**
     * Returns the position after the game, or -1 for a wrong version, a type outside 1 to 15, or
     * any failure while reading. The caller must set the listener and call resume.
     */
    public int load(byte[] data, int pos) {
        try {
            if (RMSStore.readByte(data, pos++) != SAVE_VERSION) {
                return -1;
            }
            type = RMSStore.readByte(data, pos++);
            if (type < 1 || type > GAME_NAMES.length) {
                return -1;
            }
            nFreeCells = RMSStore.readByte(data, pos++);
            nsuits = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            decksCount = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            nSuitsInDeck = RMSStore.readByte(data, pos++);
            startRankI = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            initialNumberOfCards = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            suitsI = RMSStore.readByte(data, pos++);
            buildsI = RMSStore.readByte(data, pos++);
            freecellsI = RMSStore.readByte(data, pos++);
            discardI = RMSStore.readByte(data, pos++);
            emptyMin = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            winCondition = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            allowDeselect = RMSStore.readBoolean(data, pos++);
            acceptFromSameStack = RMSStore.readBoolean(data, pos++);
            baseRank = RMSStore.readByte(data, pos++);
            nRedeals = RMSStore.readInt(data, pos);
            pos += RMSStore.INT_LENGTH;
            // The stacks are rebuilt and loaded in saved order, so the logged and saved indexes
            // still point at the same stacks.
            stacks = new CardStack[RMSStore.readInt(data, pos)];
            pos += RMSStore.INT_LENGTH;
            for (int i = 0; i < stacks.length; i++) {
                stacks[i] = new CardStack(this);
                pos = stacks[i].load(data, pos);
            }
            pile = stackAt(RMSStore.readByte(data, pos++));
            talon = stackAt(RMSStore.readByte(data, pos++));
            reserve = stackAt(RMSStore.readByte(data, pos++));
            deck = new byte[RMSStore.readInt(data, pos)];
            pos += RMSStore.INT_LENGTH;
            for (int i = 0; i < deck.length; i++) {
                deck[i] = RMSStore.readByte(data, pos++);
            }
            elapsed = RMSStore.readLong(data, pos);
            pos += RMSStore.LONG_LENGTH;
            moveLog = new Vector<CardMove>();
            undoLog = new Vector<CardMove>();
            pos = loadMoves(moveLog, data, pos);
            pos = loadMoves(undoLog, data, pos);
            cardMoveQueue = new Vector<CardMove>();
            selected = null;
            listener = null;
            gameover = isWin = autoMove = fastCardMoving = startingGame = false;
            // While paused, getTimer shows the loaded time until resume starts a new span.
            paused = true;
            return pos;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private CardStack stackAt(int i) {
        // A negative index means no stack; one past the end throws, and load then returns -1.
        return i >= 0 ? stacks[i] : null;
    }

    private int loadMoves(Vector<CardMove> moves, byte[] data, int pos) {
        int count = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        for (int i = 0; i < count; i++) {
            CardMove m = new CardMove();
            int[] values = new int[10];
            for (int v = 0; v < values.length; v++, pos += RMSStore.INT_LENGTH) {
                values[v] = RMSStore.readInt(data, pos);
            }
            for (int v = 0; v < 6; v++, pos += 2 * RMSStore.INT_LENGTH) {
                m.before[v] = RMSStore.readInt(data, pos);
                m.after[v] = RMSStore.readInt(data, pos + RMSStore.INT_LENGTH);
            }
            // Undo and redo index the stacks with these values, so a bad pair fails the whole load
            // with -1.
            if (values[0] < 0 || values[0] >= stacks.length || values[1] < 0 || values[1] >= stacks.length) {
                throw new IllegalStateException("move between unknown stacks");
            }
            m.destI = values[0];
            m.srcI = values[1];
            m.n = values[2];
            m.insI = values[3];
            m.delI = values[4];
            m.faceUpDelta = values[5];
            m.faceDownDelta = values[6];
            m.redeal = values[7] != 0;
            m.undoGroupSize = values[8];
            m.redoCount = values[9];
            moves.addElement(m);
        }
        return pos;
    }
}
