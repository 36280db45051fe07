/*
 * Models one solitaire stack as a fixed-capacity Card array whose live cards are indices
 * 0..cardsCount-1, with the top card last. Factory methods give each kind of stack its own
 * settings, such as a talon, a tableau spread, a suit stack or a pyramid card. Whether cards may
 * move is decided in layers: canAccept(src, n) calls canAccept(src), which chooses between
 * canStart for an empty stack and canAdd for a non-empty one, and both end in orderedPair. move()
 * copies cards in and removes them from the source, then either notifies parent.listener for an
 * animation or calls parent.moveDone. save and load write and read the same fields in the same
 * order.
 */
package com.welronix.acessolitaire_demobuynow;

import java.util.Random;

//------------------------------------------------------------------------------------------
// CardStack
//------------------------------------------------------------------------------------------
public class CardStack {
    /**
     * The owning game; it supplies pile, talon, stacks, options, listener, emptyMin and maxNMove
     * to the rule checks.
     */
    public ConcreteGame parent;

    /**
     * One of the TYPE_ constants; remove, add, canStart, canAccept, select and randomize branch on
     * it.
     */
    public byte type;
    
    /**
     * Capacity is fixed when the array is allocated and add never grows it, so adding past
     * cards.length throws ArrayIndexOutOfBoundsException.
     */
    public Card [] cards;
    public int cardsCount;
    /**
     * Number of selected cards; the block ends selectedI cards below the top (see isSelected).
     */
    public int selectedCount; 
    
    public int faceUpCount; // how many cards from the first one are face up
    /**
     * nOrdered never scans below this index unless the options make all cards face up.
     */
    public int faceDownCount; // how many cards from the bottom of the stack are face down
    public int visibleCount; // if cards are turned, how many of the top ones are visible
    public boolean faceDown; // are the cards in this stack face down
    
    /**
     * Bit mask of ACCEPT_ flags tested with &; ACCEPT_DEFAULT (0) leaves only the ordering rules.
     */
    public int acceptConditions;
    /**
     * Bit mask of START_ flags; START_NONE makes canStart refuse every card, so an empty stack
     * stays empty.
     */
    public int startConditions;
    /**
     * Bit mask of CLICK_ flags, read only by hasSpecialClick.
     */
    public int specialClickConditions;
    /**
     * Bit mask of MOVE_ flags, read only by isIrrelevantMove.
     */
    public int irrelevantMoveConditions;
    
    /**
     * Rank step, modulo 13, from a card to the card laid on it; the default 12 means one rank
     * lower, because (r-1 - r + 13) % 13 = 12.
     */
    public byte rankDiff = 12;

    public byte suitOrder = ALT_COLOR;
    public byte rankOrder = ORDER_RANKDIFF;
    
    /**
     * NONE means moveOrderedPair (and therefore nOrdered) falls back to suitOrder and rankOrder;
     * any other value overrides them when counting a movable run.
     */
    public byte moveSuitOrder = NONE;
    public byte moveRankOrder = NONE;
    
    /**
     * A card of topRank ends a build: orderedPair rejects laying anything on it, and canAccept
     * refuses a stack whose top has this rank.
     */
    public byte topRank = Card.ACE;
    /**
     * Start rank for a suit stack without a base; also the rank tested by the face-up-same-rank
     * accept and click rules and by MOVE_BOTTOM_RANK.
     */
    public byte bottomRank = Card.KING;
    /**
     * This class only copies, saves and loads this value.
     */
    public byte selection = SELECT_TOP;
    
    /**
     * Offset from the top where the selected block ends; 0 means the selection includes the top
     * card, and chosen() reads it.
     */
    public int selectedI;
    
	public boolean autoMoveSrc;
    /**
     * When set on a source stack, canAdd searches down the source run for a card that fits instead
     * of testing only chosen().
     */
    public boolean lookBelow;
 	/**
 	 * In canAdd, when a stack is offered its own partial selection, this widens the selection to
 	 * the whole ordered run.
 	 */
 	private boolean doubleClickSelect;
	
    /**
     * When set, canStart lets a suit stack begin only with a card equal to this one.
     */
    public Card base;
    
    private byte drawCount;

    /**
     * Lets an empty stack accept when canAccept(src) offers more cards than were asked for.
     */
    public boolean startWithLessThanFullOrder;
    /**
     * False makes canRemove return false, so canAccept(src) never takes cards from this stack.
     */
    public boolean removal = true;
    /**
     * False makes both canRemove and isFocusable return false.
     */
    public boolean focusable = true;
    
    /**
     * Snapshot taken by an animated move and released by moveDone.
     */
    public CardStack beforeMoveStack;
    
    public boolean movingFrom;
    public boolean movingTo;
    
    /**
     * Indexes into parent.stacks; isCovered treats a below index greater than 0 as a covering
     * stack. above1 and above2 are only copied, saved and loaded here.
     */
    public byte above1, above2, below1, below2; 
    /**
     * When set, remove(remI, n) lowers faceDownCount so the card left on top is face up.
     */
    public boolean turnNextCardUpOnMove;
    
    public static final byte MOVE_NONE = 0;
    public static final byte MOVE_BOTTOM_RANK = 1;
    
    /**
     * Negative result of canAdd meaning the call re-selected cards instead of accepting.
     */
    public static final byte NO_ACCEPT = -1;
    
    public static final byte START_DEFAULT = 0, START_NONE = 1;
  
    public static final byte ACCEPT_DEFAULT = 0; 
    public static final byte ACCEPT_FULL_SEQUENCES = 1;
    public static final byte ACCEPT_NONE = 2; 
    public static final byte ACCEPT_FROM_PILE = 4;
    public static final byte ACCEPT_FACE_UP_WITH_SAME_RANK = 8;
    public static final byte ACCEPT_ONLY_FROM_PILE = 16;
    public static final byte ACCEPT_NON_ORDERED = 32;
    
    public static final byte CLICK_NONE = 0;
    public static final byte CLICK_TALON = 1;
    public static final byte CLICK_KING = 2;
    public static final byte CLICK_NOT_EMPTY = 4;
    public static final byte CLICK_DISCARD_ACCEPT = 8;
    public static final byte CLICK_FACE_UP_AND_SAME_RANK = 16;
    
    /**
     * Compared by orderedPair with the XOR of two suit values; a suitOrder of -1 rejects every
     * pair.
     */
    public static final byte SAME_COLOR = 4;
    public static final byte SAME_SUIT = 3;
    public static final byte ALT_COLOR = 2;
    public static final byte DIFF_SUIT = 1;
    public static final byte ANY_SUIT = 0;
    public static final byte NONE = -2;
    
    public static final byte ORDER_ANY_RANK = 13;
    public static final byte ORDER_UP_OR_DOWN = 12;
    public static final byte ORDER_RANKDIFF = 10;
    public static final byte ORDER_ADD_TO_13 = 11;
    
    /**
     * Values for type; each factory method below sets one of them.
     */
    public static final byte TYPE_PILE = 0;
    public static final byte TYPE_SUITSTACK = 1;
    public static final byte TYPE_SPREADSTACK = 2;
    public static final byte TYPE_TALON = 3;
    public static final byte TYPE_TEMPSTACK = 4;
    public static final byte TYPE_DISCARD = 5;
    public static final byte TYPE_PYRAMID_CARD = 6;
    
    public static final byte SELECT_TOP = 1;
    public static final byte SELECT_RANGE = 2;
    public static final byte SELECT_CLICKED = 3;
    
    /*
     * COPY CONSTRUCTOR
     */
    public CardStack(CardStack s){
        this.type = s.type;
        this.parent = s.parent;
        // A new array holds the same Card references, so moving flags set on a card appear in both
        // copies.
        this.cards = new Card[s.cards.length];
        for (int i = 0; i < cards.length; i++){
            this.cards[i] = s.cards[i];
        }
        this.cardsCount = s.cardsCount;
        this.selectedCount = s.selectedCount;
        this.faceUpCount = s.faceUpCount;
        this.faceDownCount = s.faceDownCount;
        
        this.visibleCount = s.visibleCount;
        this.faceDown = s.faceDown;
        this.rankDiff = s.rankDiff;
        this.acceptConditions = s.acceptConditions;
        this.startConditions = s.startConditions;
        this.specialClickConditions = s.specialClickConditions;
        this.irrelevantMoveConditions = s.irrelevantMoveConditions;
        this.suitOrder = s.suitOrder;
        this.rankOrder = s.rankOrder;
        this.moveSuitOrder = s.moveSuitOrder;
        this.moveRankOrder = s.moveRankOrder;
        this.bottomRank = s.bottomRank;
        this.selectedI = s.selectedI;
        this.autoMoveSrc = s.autoMoveSrc;
        this.lookBelow = s.lookBelow;
        this.doubleClickSelect = s.doubleClickSelect;
        this.selection = s.selection;
        this.base = s.base;
        this.drawCount = s.drawCount;
        this.removal = s.removal;
        this.startWithLessThanFullOrder = s.startWithLessThanFullOrder;
        this.movingFrom = s.movingFrom;
        this.movingTo = s.movingTo;
        this.above1 = s.above1;
        this.above2 = s.above2;
        this.below1 = s.below1;
        this.below2 = s.below2;
        this.focusable = s.focusable;
        this.turnNextCardUpOnMove = s.turnNextCardUpOnMove;
    }

    /**
     * cards stays null until load allocates it.
     */
    public CardStack(ConcreteGame parent){
        this.parent = parent;
    }

    private CardStack(ConcreteGame parent, byte type, int size){
        this.parent = parent;
        this.type = type;
        cards = new Card[size];
    }
    
    public static CardStack createPile(ConcreteGame parent, int size){
    // create a pile of cards (cards outside of tableau)
        CardStack s = new CardStack(parent, TYPE_PILE, size);
        // With removal off, canRemove fails, so cards are never taken from this stack through
        // canAccept(src).
        s.removal = false;
        s.acceptConditions = ACCEPT_NONE; // nothing can be added onto
        return s;
    }
    
    public static CardStack createSuitStack(ConcreteGame parent, Card base){
    // create a suit stack built up from the given base card
        CardStack s = new CardStack(parent, TYPE_SUITSTACK, 13);
        // A rank step of 1 means each card is one rank above the one below it, in the same suit.
        s.setOrder(1, SAME_SUIT);
        // setBase also derives bottomRank and topRank, so the stack completes after the rank just
        // below the base.
        s.setBase(base);
        s.removal = false;
        return s;
    }
    
    public static CardStack createSpreadStack(ConcreteGame parent, int size){
    // create stack of tableau, cards are face up as they move
        CardStack s = new CardStack(parent, TYPE_SPREADSTACK, size);
        // Tableau stacks turn the next card face up when the covering cards leave.
        s.autoMoveSrc = true;
        s.turnNextCardUpOnMove = true;
        return s;
    }
    
    public static CardStack createTalon(ConcreteGame parent, int drawCount){
    // create talon -- where we get cards from initially
        CardStack s = new CardStack(parent, TYPE_TALON, 52);
        // Taken from the stored setting, not fixed per game.
        s.autoMoveSrc = RMSStore.autoRemoveFromTalon;
        s.drawCount = (byte)(drawCount);
        s.acceptConditions = ACCEPT_NONE; // nothing can be added onto
        return s;
    }
    
    public static CardStack createTempStack(ConcreteGame parent){
    // create a stack that holds at most ONE card
        CardStack s = new CardStack(parent, TYPE_TEMPSTACK, 1);
        s.autoMoveSrc = true;
        s.topRank = -1;
        return s;
    }

    public static CardStack createDiscardPile(ConcreteGame parent, int size){
    // a stack where cards are discarded to, they can't be taken back
        CardStack s = new CardStack(parent, TYPE_DISCARD, size);
        s.removal = false;
        return s;
    }
    
    public static CardStack createPyramidCard(ConcreteGame parent){
    // single card of the pyramid, pairs must add up to 13
        CardStack s = new CardStack(parent, TYPE_PYRAMID_CARD, 1);
        // Any suit may pair, and under ORDER_ADD_TO_13 only ranks that sum to 13 match; START_NONE
        // keeps an empty pyramid slot empty.
        s.suitOrder = ANY_SUIT;
        s.rankOrder = ORDER_ADD_TO_13;
        s.topRank = -1;
        s.startConditions = START_NONE;
        return s;
    }

    /**
     * Unlike remove(remI, n), this leaves faceDownCount and visibleCount as they are.
     */
    public void remove(int nRemove){
        // mark cards as removed, but doesn't actually remove them
        cardsCount -= nRemove;
    }
    
    /**
     * Removes nRemove cards starting at index remI and closes the gap by shifting higher cards
     * down.
     */
    public void remove(int remI, int nRemove){
        // With 5 cards, faceDownCount 4 and one removed: 4 > 3, so faceDownCount becomes max(3, 0)
        // = 3 and the new top at index 3 is face up.
        if (turnNextCardUpOnMove && faceDownCount > cardsCount - nRemove - 1){
            faceDownCount = Math.max(cardsCount - nRemove - 1, 0);
        }
        // The talon is not compacted; lowering cardsCount simply drops its topmost nRemove slots.
        if (type != TYPE_TALON)
            System.arraycopy(cards, remI + nRemove, cards, 
                    remI, cardsCount - remI - nRemove);
        cardsCount -= nRemove;
        // With visibleCount 3, removing one gives max(1, 2) = 2; while cards remain, at least one
        // stays playable.
        if (type == TYPE_TALON){
            //aka number of playable cards
            visibleCount = Math.max(cardsCount > 0 ? 1 : 0, visibleCount - nRemove);
        }
        
        // A face-down pile keeps every one of its cards face down.
        if (type == TYPE_PILE && faceDown){
            faceDownCount = cardsCount;
        }

    }
    
    /*
     * Can this stack get rid of a card
     */
    public boolean canRemove(){
        if(!removal){
            return false;
        }else if (!focusable){
            return false;
        }else if (type == TYPE_PYRAMID_CARD){
            return !isEmpty() && !isCovered();
        }else if ((acceptConditions & ACCEPT_FACE_UP_WITH_SAME_RANK) != 0){
            return !isEmpty() && faceDownCount < cardsCount;
        }else
            return !isEmpty();
    }

    /**
     * On an empty stack this reads index -1 and throws, so callers test isEmpty first.
     */
    public Card top(){
    // returns top card but doesn't remove it
        return cards[cardsCount - 1];
    }
    
    /*
     * Returns the number of non-moving cards in the stack.  (Assumes moving cards are always on top)
     */
    public int getNonMovingCardsCount() {
        // Walks down from the top and stops at the first card that isMoving reports as not moving.
        int count = cardsCount;
        while (count > 0 && isMoving(cards[count - 1])) {
            count--;
        }
        return count;
    }
    
    /**
     * The card at the selection index, counted from the top
     */
    public Card chosen(){    	
    	// With selectedI 0 this is the top card; with selectedI 2 it is the third from the top.
    	return cards[cardsCount - 1 - selectedI];
    }

    public Card cardFromTop(int i){
        // get value from end
        return cards[cardsCount - i - 1];
    }

    public void clear(){
        // Only the count resets; the old references stay in the array and are overwritten by later
        // adds.
        cardsCount = 0;
    }
    
    public boolean isEmpty(){
        return cardsCount == 0;
    }
    
    public void setOrder(int rankDiff, int suitOrder){
        // Negative steps wrap into 0..12, so setOrder(-1, …) stores 12 (build down).
        this.rankDiff = (byte)(rankDiff < 0 ? rankDiff + 13 : rankDiff);
        this.suitOrder = (byte)suitOrder;
    }
    
    public void add(Card card){
        // No capacity check; a full array throws ArrayIndexOutOfBoundsException.
        cards[cardsCount++] = card;
    }
    
    /**
     * Copies nAdd cards from src starting at srcI; src is never changed here, as move removes them
     * afterwards.
     */
    public void add(Card[] src, int srcI, int nAdd, CardStack srcStack){
        // Piles, talons and discards, and anything taken from a discard, are pushed in reverse
        // order as if dealt one by one: src [A,B,C] becomes …,C,B,A with A on top.
        if(type == TYPE_PILE || type == TYPE_TALON || type == TYPE_DISCARD || (srcStack != null && srcStack.type == TYPE_DISCARD)){
            for (int i = srcI + nAdd - 1; i >= srcI; i--){
                cards[cardsCount++] = src[i];
            }
        }else{                
            // Other stacks keep the block in its original order, like a run being lifted and
            // placed.
            System.arraycopy(src, srcI, cards, cardsCount, nAdd);
            cardsCount += nAdd;
        }
        if(type == TYPE_TALON){
            // For the talon, the cards just added are the visible ones.
            visibleCount = nAdd;
        }
        
        if (type == TYPE_PILE && faceDown){
            faceDownCount = cardsCount;
        }
    }
    
    /**
     * Builds a new Card from each byte value.
     */
    public void add(byte[] src, int srcI, int nAdd){
        for (int i = srcI; i < srcI + nAdd; i++){
            cards[cardsCount++] =  new Card(src[i]);
        }
    }
    
    /**
     * Inserts at index insE and shifts cards at insE and above up one slot.
     */
    public void insert(Card value, int insE){
        System.arraycopy(cards, insE, cards, insE + 1, cardsCount - insE);
        cards[insE] = value;
        cardsCount++;
    }

    public void insert(Card[] src, int srcI, int insE, int nIns){
        // Opens a gap of nIns slots at insE first, then copies the new cards into it.
        System.arraycopy(cards, insE, cards, insE + nIns, cardsCount - insE);
        System.arraycopy(src, srcI, cards, insE, nIns);
        cardsCount += nIns;
    }
    
    public void swap(int ind1, int ind2){
        Card temp = cards[ind1];
        cards[ind1] = cards[ind2];
        cards[ind2] = temp;
    }
    
    /**
     * Moves a block of nMove cards within this stack so that it starts at index toI. E.g. fromI 5,
     * toI 2, nMove 2: cards 2..4 move to 4..6 and the saved block lands at 2..3.
     */
    public void shift(int fromI, int toI, int nMove){
        Card [] temp = new Card[nMove];
        System.arraycopy(cards, fromI, temp, 0, nMove);
        if (fromI > toI){
            System.arraycopy(cards, toI, cards, toI + nMove, 
                    fromI - toI);
        }else{
            // Moving upward: fromI 2, toI 5, nMove 2 copies cards 4..6 down to 2..4, then the
            // block goes to 5..6.
            System.arraycopy(cards, fromI + nMove, cards, 
                    fromI, toI - fromI);
        }
        System.arraycopy(temp, 0, cards, toI, nMove);
    }
    
    public boolean isMoving(Card c) {
    	// A card counts as moving if flagged, but while this stack is the source of a move only
    	// cards flagged startedMoving count.
    	return (c.moving && (!movingFrom || c.startedMoving));
    }
    
    /*
     * Can we add the (start) the top numberOfCards of the src stack to us?
     * Checks ordering, moving etc if it's not already added
     */    
    public boolean canAccept(CardStack src, int numberOfCards) {
        if ((acceptConditions & ACCEPT_NON_ORDERED) != 0){
            if(isEmpty()){
                return canStart(src, numberOfCards) == numberOfCards;
            }else{
                if (top().getRank() != topRank){
                    int nAdd = canAdd(src, numberOfCards);
                    return nAdd == numberOfCards;
                }
                return false;
            }
    	} else {
    		// The count must match exactly, except that an empty stack with
    		// startWithLessThanFullOrder also accepts when more are available: acceptCount 4 with
    		// numberOfCards 2 passes.
    		int acceptCount = canAccept(src);
    		return ((acceptCount == numberOfCards) || 
    				(startWithLessThanFullOrder && isEmpty() && acceptCount > numberOfCards));
    	}
    }
    
    /*
     * How many top cards can we add from the src stack
     * Checks ordering, pile, moving etc if it's not already added
     */
    public int canAccept(CardStack src){
        if ((acceptConditions & ACCEPT_NONE) != 0){
            return 0;
        } else if (src.canRemove() && canAccept()){
            if ((acceptConditions & ACCEPT_FULL_SEQUENCES) != 0){
                // Only a complete run moves: with rankDiff 12 the source must have exactly 13
                // ordered cards.
                return src.nOrdered() == rankDiff + 1 ? rankDiff + 1: 0;
            } else if ((acceptConditions & ACCEPT_FROM_PILE) != 0 && src == parent.pile){
                // one card can be added
                return 1;
            } else if ((acceptConditions & ACCEPT_ONLY_FROM_PILE) != 0){
                return src == parent.pile ? 1 : 0;
            } else if ((acceptConditions & ACCEPT_FACE_UP_WITH_SAME_RANK) != 0){
                // Takes a face-up top card of src only when its rank equals this stack's
                // bottomRank.
                return (!src.isEmpty() && src.faceDownCount < src.cardsCount && src.top().getRank() == this.bottomRank) ? 1 : 0;
            } else {
                if (isEmpty()){
                    if ((acceptConditions & ACCEPT_NON_ORDERED) != 0){
                        // try decreasing counts until one can start
                        for (int i = src.nOrdered(); i > 0; i--){
                            int minStart = canStart(src, i);
                            if (minStart > 0){
                                return minStart;
                            }
                        }
                        return 0;
                    }else{
                        return canStart(src, src.nOrdered());
                    }
                }else
                    return top().getRank() != topRank ?
                            canAdd(src, src.nOrdered()) : 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * Returns how many of src's top numberOfCards may begin this empty stack, 0 when none.
     */
    public int canStart(CardStack src, int numberOfCards){
        if ((startConditions & START_NONE) != 0){
            return 0;
        }else if (this.type == TYPE_SUITSTACK){
            // A suit stack starts with one card only: equal to the base, or else of bottomRank.
            if (base != null){
                // first card must be same as base card;
                return src.chosen().equals(base) ? 1 : 0;
            }else{
                return src.chosen().getRank() == bottomRank ? 1 : 0;
            }
        // empty spread stacks may require a minimum starting rank
        }else if (type == TYPE_SPREADSTACK && parent.emptyMin >= 0){
            if (src.type == TYPE_SPREADSTACK){ //other stack is spread stack
                // The lowest card of the moved block must reach emptyMin, and the count is capped
                // by parent.maxNMove; from other stack types only the top card is tested.
                return src.cardFromTop(numberOfCards - 1).getRank() >= parent.emptyMin ? Math.min(numberOfCards, parent.maxNMove(this)) : 0;
            }else
                return src.top().getRank() >= parent.emptyMin ? 1 : 0;
        }else if (type == TYPE_SPREADSTACK)
            return Math.min(numberOfCards, parent.maxNMove(this));
        else if (suitOrder == -1){
            return 0;
        }
        return 1;
    }
    
    public boolean hasSpecialClick(){
    // can the stack be clicked to do something special
        if (type == TYPE_PYRAMID_CARD && (isEmpty() || isCovered()))
            return false;
        // A talon can be clicked while it has cards, or while it is empty and parent.talon still
        // has cards and the next redeal does not reach maxDeals.
        if ((specialClickConditions & CLICK_TALON) != 0){
            if (!isEmpty()){
                return true;
            }else if (parent.talon != null && !parent.talon.isEmpty() && parent.nRedeals + 1 != parent.getOptions().maxDeals){
                return true;
            }
        }
        // && binds tighter than ||, so each CLICK_ flag is paired only with its own condition.
        return (specialClickConditions & CLICK_KING) != 0 &&
                    !isEmpty() && top().getRank() == Card.KING ||
                (specialClickConditions & CLICK_NOT_EMPTY) != 0 &&
                    !isEmpty() ||
                (specialClickConditions & CLICK_DISCARD_ACCEPT) != 0 &&
                    !isEmpty() && parent.stacks[parent.discardI].canAccept(this, 1) ||
                (specialClickConditions & CLICK_FACE_UP_AND_SAME_RANK) != 0 &&
                    !isEmpty() && faceDownCount < cardsCount && top().getRank() == bottomRank;
    }
    
    public boolean isIrrelevantMove(){
        // True only when the MOVE_BOTTOM_RANK flag is set and the top card already has bottomRank.
        return (irrelevantMoveConditions & MOVE_BOTTOM_RANK) != 0 && !isEmpty() && top().getRank() == bottomRank;
    }

    /*
     * Can the cursor move onto this stack?
     */    
    public boolean isFocusable(){
        if (!focusable)
            return false;
        if (RMSStore.smartNavigation){
	        if (parent.selected == this){
	            return true;
	        }else if (parent.selected != null){
    			// The whole selection must fit, both by the rules and by parent.maxNMove for this
    			// target.
    			return (canAccept(parent.selected, parent.selected.selectedCount) && parent.maxNMove(this) >= parent.selected.selectedCount);
	      	}else if(hasSpecialClick()){
	            return true;
	        }else{
                if (isIrrelevantMove())
                    return false;
                else
                    return parent.anyStackCanAccept(this);
	        }
        }else{
            return hasSpecialClick() || canAccept() || canRemove();
        }
    }
    
    /*
     * Can this stack accept any cards
     */
    public boolean canAccept(){
        if ((acceptConditions & ACCEPT_NONE) != 0){
            return false;
        }else if ((acceptConditions & ACCEPT_FULL_SEQUENCES) != 0){
            return true;
        }else if ((acceptConditions & ACCEPT_FACE_UP_WITH_SAME_RANK) != 0){
            return true;
        }else if (((acceptConditions & ACCEPT_FROM_PILE) != 0 || (acceptConditions & ACCEPT_ONLY_FROM_PILE) != 0) && 
                parent.pile != null && !parent.pile.isEmpty()){ 
            return true;
        }else
            if (type == TYPE_PYRAMID_CARD){
                return !isEmpty() && !isCovered();
            }else if (type == TYPE_SUITSTACK){
                return isEmpty() || top().getRank() != topRank; // don't allow moving full suit stack
            }else if (type == TYPE_TEMPSTACK){
                return isEmpty(); // need to be empty
            }else
                return isEmpty() || top().getRank() != topRank;
    }
    
    /*
     * Can a subset of cards from the src stack (the top numberOfCards) get added to our stack?
     * Doesn't check if they can start the stack
     */
    public int canAdd(CardStack src, int numberOfCards){
        if (type == TYPE_TEMPSTACK){
            return 0;
        }
        // Parsed as (type != TYPE_SUITSTACK && src.lookBelow) || !orderedPair(...), so a lookBelow
        // source always takes the search path here.
        if (type != TYPE_SUITSTACK && src.lookBelow || !orderedPair(top(), src.chosen())){
            if (src == this){
                if (doubleClickSelect &&
                        selectedCount < nOrdered() && 
                        selectedCount > 0){
                    select(nOrdered());
                    return NO_ACCEPT;
                }
            }else if (src.lookBelow && type != TYPE_SUITSTACK){ 
                // Searches from the deepest offered card upward: with 10 source cards and
                // numberOfCards 3, indices 7, 8 and 9 are tried, and a fit at 8 returns 2 if
                // maxNMove allows.
                for (int i = src.cardsCount - numberOfCards; i < src.cardsCount; i++){
                    if (orderedPair(top(), src.cards[i]) && src.cardsCount - i <= parent.maxNMove(this)){
                        return src.cardsCount - i;
                    }
                }
            }
            return 0;
        }
        return 1;
    }
    
    public boolean isCovered(){
        // A pyramid card is covered while either stack listed below it still holds a card.
        return (below1 > 0 && !parent.stacks[below1].isEmpty()) ||
            (below2 > 0 && !parent.stacks[below2].isEmpty());
    }
    
    /**
     * Uses the move-specific orders when they are set, so the run counted for moving can follow
     * other rules than building.
     */
    public boolean moveOrderedPair(Card c1, Card c2){
    // this one only checks order
        int suitOrder = this.suitOrder;
        int rankOrder = this.rankOrder;
        if (moveSuitOrder != NONE){
            suitOrder = moveSuitOrder;
        }
        if (moveRankOrder != NONE){
            rankOrder = moveRankOrder;
        }
        return orderedPair(c1, c2, suitOrder, rankOrder);
    }
    
    public boolean orderedPair(Card c1, Card c2){
    // this one only checks order
        return orderedPair(c1, c2, suitOrder, rankOrder);
    }
    
    private boolean orderedPair(Card c1, Card c2, int suitOrder, int rankOrder){
        // returns true if c2 is ordered on top of c1
        int suitComp = c1.getSuit() ^ c2.getSuit();
        if ((suitOrder == SAME_SUIT && suitComp != 0) ||
            (suitOrder == ALT_COLOR && suitComp < 2) ||
            (suitOrder == DIFF_SUIT && suitComp == 0) ||
            (suitOrder == SAME_COLOR && suitComp >= 2) ||
            (suitOrder == -1)){
            return false;
        }
        if (rankOrder == ORDER_RANKDIFF){
            // With rankDiff 12, laying rank 4 on rank 5 gives (4 - 5 + 13) % 13 = 12, a match,
            // unless rank 5 is topRank.
            return (c2.getRank() - c1.getRank() + 13) % 13 == rankDiff
            	&& c1.getRank() != topRank;
        }else if (rankOrder == ORDER_ADD_TO_13){
        	// Ranks are offset by one before summing: ranks 5 and 6 give 6 + 7 = 13.
        	return ((c1.getRank() + 1) + (c2.getRank() + 1) == 13); 
        }else if (rankOrder == ORDER_UP_OR_DOWN){
            if (c1.getRank() == topRank)
                return false;
            // Kings and aces follow the game options instead of the distance formula, which would
            // not match the wrap between them.
            if (c1.getRank() == Card.KING) {
            	byte kingAccepts = parent.getOptions().kingAccepts;
            	if (kingAccepts == GameOptions.ACCEPTS_QUEEN_ONLY) {
            		return (c2.getRank() == Card.QUEEN);
            	} else if (kingAccepts == GameOptions.ACCEPTS_QUEEN_AND_ACE) {
            		return (c2.getRank() == Card.QUEEN) || (c2.getRank() == Card.ACE);
            	}
            	return false;
            } else if (c1.getRank() == Card.ACE) {
            	byte aceAccepts = parent.getOptions().aceAccepts;
            	if (aceAccepts == GameOptions.ACCEPTS_2_ONLY) {
            		return (c2.getRank() == 1);
            	} else if (aceAccepts == GameOptions.ACCEPTS_2_AND_KING) {
            		return (c2.getRank() == 1) || (c2.getRank() == Card.KING);
            	}
            	return false;
            }
                
            // With rankDiff 12, a distance of 1 up or down gives (13 - 1) % 13 = 12, so both
            // directions match.
            return (13 - Math.abs(c2.getRank() - c1.getRank())) % 13 == rankDiff; 
        }else if (rankOrder == ORDER_ANY_RANK){
            return true;
        }
        return false;
    }
    
    /**
     * Counts the cards in the top ordered run, scanning down to the face-down boundary. With
     * includeTop false it keeps going past breaks and counts every ordered adjacent pair, plus
     * one.
     */
    public int nOrdered(boolean includeTop){
        int n = 1;
        if (cardsCount < 2){
            return cardsCount;
        }
        // With all cards face up, the scan may run to the bottom of the stack.
        int stacki = parent.getOptions().allCardsFaceUp ? 0 : faceDownCount; 
        // E.g. 5 cards, faceDownCount 2: if pair (3,4) orders but (2,3) does not, the result is 2.
        for (int j = cardsCount - 2; j >= stacki; j--){
            if (moveOrderedPair(cards[j], cards[j + 1])){
                n++;
            }else if (includeTop){
                return n;
            }
        }
        return n;
    }
    
    public int nOrdered(){
        return nOrdered(true);
    }
    
    public boolean isFaceDown(int i){
        // Only indices at or above faceUpCount and below faceDownCount count as face down.
        return i < faceDownCount && i >= faceUpCount;
   }
    
    public Card firstOrdered(){
        // The bottom card of the top ordered run, or null when the stack is empty.
        return cardsCount == 0 ? null : cards[cardsCount - nOrdered()];
    }
    
    // Moves nMove cards from src onto this stack, optionally animated //

    public void move(CardStack src, int nMove, int toIndex, int fromIndex, boolean animate){
        if (animate){
            movingTo = true;
            // Snapshots both stacks before anything changes so the animation can draw the old
            // state.
            beforeMoveStack = new CardStack(this);
            src.movingFrom = true;
            src.beforeMoveStack = new CardStack(src);
            // Marks the moved block: with 10 source cards, fromIndex 0 and nMove 3, cards 7..9 are
            // flagged.
            for (int i = src.cardsCount - fromIndex - nMove;
                    i < src.cardsCount - fromIndex; i++){
                src.cards[i].moving = true;
            }
        }
        if (src == this){
            // Moving within one stack reorders in place and removes nothing.
            shift(cardsCount - fromIndex - nMove, cardsCount - toIndex, nMove);
        }else if(toIndex != 0)
            insert(src.cards, src.cardsCount - fromIndex - nMove,
                    cardsCount - toIndex, nMove);
        else
            add(src.cards, src.cardsCount - fromIndex - nMove,
                    nMove, src);
        // Removal must come after the copy, because add and insert read src.cards at positions
        // taken from the old src.cardsCount.
        if (src != this)
            src.remove(src.cardsCount - fromIndex - nMove, nMove);
        src.selectedI = 0;
        if (animate){
            // An animated move hands off to the listener; otherwise the game is told at once that
            // the move finished.
            parent.listener.cardsMoved(src, this, nMove, toIndex, fromIndex, type == TYPE_PILE || type == TYPE_TALON);
        }else{
            parent.moveDone();
        }
    }

    public void move(CardStack src, int n, boolean animate){
        move(src, n, 0, src.selectedI, animate);
    }

    /**
     * Clears every move flag and the snapshot once a move has finished.
     */
    public void moveDone(){
        movingTo = false;
        movingFrom = false;
        beforeMoveStack = null;
        for (int i = 0; i < cardsCount; i++){
            cards[i].moving = false;
        }
    }
    
    public boolean isSelected(int i){
        // With 10 cards, selectedI 1 and selectedCount 3, indices 6..8 are selected.
        return cardsCount - selectedI - selectedCount <= i &&
            i < cardsCount - selectedI;
    }
    
    public void select(int selCount, int selectedIndex){
        if (selectedCount != selCount || selectedIndex != selectedI){
            selectedCount = selCount;
            selectedI = selectedIndex;
        }
    }
    
    /*
     * Selects the top allowed number of cards
     */
    public boolean select(){
        if (selectedCount == 0 && canRemove()){
            if (type == TYPE_TALON || type == TYPE_SUITSTACK || type == TYPE_PILE){
                selectedCount = isEmpty() ? 0 : 1;
            }else{
                selectedCount = nOrdered();
            }
            selectedI = 0;
        }else if (selectedCount > 0){
            selectedCount--;
        }
        while (selectedCount > 0 && 
    			!(parent.anyStackCanAccept(this, selectedCount))){
    		selectedCount--;
    	} 
        return selectedCount > 0;
    }
    
    public void select(int selCount){
        select(selCount, 0);
    }
    
    public void setBase(Card base){
        this.base = base;
        if (base != null){
            bottomRank = base.getRank();
            // For a base of rank r the stack ends at rank r - 1; an ace base ends at KING.
            topRank = base.getRank() != Card.ACE ? (byte)(base.getRank() - 1) : Card.KING;
                    
        }
    }
    
    /**
     * Suit stacks are never shuffled. Others get a Fisher–Yates shuffle of the first lim cards,
     * seeded from the clock.
     */
    public void randomize(){
        if (type != TYPE_SUITSTACK){
            Random rand = new Random(System.currentTimeMillis());
            int lim = faceDownCount;
            // When only the top card is face up, it joins the shuffle too; a talon shuffles all
            // its cards.
            if (cardsCount == faceDownCount + 1){
                lim++;
            }
            if (type == TYPE_TALON)
                lim = cardsCount;
            
            for (int i = 0; i < lim; i++){
                // Picks a swap partner from i..lim-1, so each slot is fixed once the loop passes
                // it.
                int ri = i + Math.abs(rand.nextInt()) % (lim - i);
                Card temp = cards[ri];
                cards[ri] = cards[i];
                cards[i] = temp;
            }
        }
    }
        
    public String toString(){
    	String res = "";
    	for (int i = 0; i < cardsCount; i++) {
    		res += (" [" + i + "]:" + this.cards[i].toString());
    	}
    	return res;
    }
    
    /**
     * Writes the record starting at pos and returns the position after it; load must read the
     * fields in this exact order. Selection, moving state and parent are not part of the record.
     */
    public int save(byte [][] data, int pos){
        pos += RMSStore.writeByte(type, data, pos);

        pos += RMSStore.writeInt(cards.length, data, pos);
        pos += RMSStore.writeInt(cardsCount, data, pos);
        for (int i = 0; i < cardsCount; i++){
            pos += RMSStore.writeByte(cards[i].value, data, pos);
        }

        pos += RMSStore.writeInt(faceUpCount, data, pos);
        pos += RMSStore.writeInt(faceDownCount, data, pos);
        pos += RMSStore.writeInt(visibleCount, data, pos);
        
        // Packs the eight flags into one int: faceDown with removal gives 1 + 16 = 17.
        int bools = (faceDown ? 1 : 0) + (autoMoveSrc ? 2 : 0) 
            + (lookBelow ? 4 : 0) + (doubleClickSelect ? 8 : 0)
            + (removal ? 16 : 0) + (startWithLessThanFullOrder ? 32 : 0) +
            (focusable ? 64 : 0) + (turnNextCardUpOnMove ? 128 : 0);
        
        pos += RMSStore.writeInt(bools, data, pos);
        
        pos += RMSStore.writeByte(rankDiff, data, pos);
        pos += RMSStore.writeInt(acceptConditions, data, pos);
        pos += RMSStore.writeInt(startConditions, data, pos);
        pos += RMSStore.writeInt(specialClickConditions, data, pos);
        pos += RMSStore.writeInt(irrelevantMoveConditions, data, pos);
        
        pos += RMSStore.writeByte(suitOrder, data, pos);
        pos += RMSStore.writeByte(rankOrder, data, pos);
        pos += RMSStore.writeByte(moveSuitOrder, data, pos);
        pos += RMSStore.writeByte(moveRankOrder, data, pos);
        pos += RMSStore.writeByte(topRank, data, pos);
        pos += RMSStore.writeByte(bottomRank, data, pos);
        pos += RMSStore.writeByte(selection, data, pos);
        
        // A missing base is stored as -1, and load rebuilds a base only from a value of 0 or more.
        pos += RMSStore.writeByte(base == null ? -1 : base.value, data, pos);
        
        pos += RMSStore.writeByte(drawCount, data, pos);

        pos += RMSStore.writeByte(above1, data, pos);
        pos += RMSStore.writeByte(above2, data, pos);
        pos += RMSStore.writeByte(below1, data, pos);
        pos += RMSStore.writeByte(below2, data, pos);

        return pos;
    }
    
    /**
     * Mirrors save field by field, advancing pos one byte for each byte and INT_LENGTH for each
     * int, and returns the position after the record.
     */
    public int load(byte [] data, int pos){
        type = RMSStore.readByte(data, pos);
        pos++;
        
        int size = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        // Allocates the saved capacity, not just cardsCount, so later adds have the same room as
        // before saving.
        cards = new Card[size];
        cardsCount = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        for (int i = 0; i < cardsCount; i++){
            byte b = RMSStore.readByte(data, pos);
            pos++;
            cards[i] = new Card(b);
        }
        
        faceUpCount = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        faceDownCount = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        visibleCount = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        
        int bools = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;

        faceDown = (bools & 1) != 0;
        autoMoveSrc = (bools & 2) != 0;
        lookBelow = (bools & 4) != 0;
        doubleClickSelect = (bools & 8) != 0;
        removal = (bools & 16) != 0;
        startWithLessThanFullOrder = (bools & 32) != 0;
        focusable = (bools & 64) != 0;
        turnNextCardUpOnMove = (bools & 128) != 0; 
        
        rankDiff = RMSStore.readByte(data, pos);
        pos++;
        acceptConditions = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        startConditions = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        specialClickConditions = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        irrelevantMoveConditions = RMSStore.readInt(data, pos);
        pos += RMSStore.INT_LENGTH;
        
        suitOrder = RMSStore.readByte(data, pos);
        pos++;
        rankOrder = RMSStore.readByte(data, pos);
        pos++;
        moveSuitOrder = RMSStore.readByte(data, pos);
        pos++;
        moveRankOrder = RMSStore.readByte(data, pos);
        pos++;
        topRank = RMSStore.readByte(data, pos);
        pos++;
        bottomRank = RMSStore.readByte(data, pos);
        pos++;
        selection = RMSStore.readByte(data, pos);
        pos++;

        byte b = RMSStore.readByte(data, pos);
        pos++;
        if (b >= 0){
            base = new Card(b);
        }
        
        drawCount = RMSStore.readByte(data, pos);
        pos++;
        
        above1 = RMSStore.readByte(data, pos);
        pos++;
        above2 = RMSStore.readByte(data, pos);
        pos++;
        below1 = RMSStore.readByte(data, pos);
        pos++;
        below2 = RMSStore.readByte(data, pos);
        pos++;
        return pos;
    }
}
