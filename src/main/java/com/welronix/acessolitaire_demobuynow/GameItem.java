/*
 * Draws and lays out one card area of the game screen, chosen by its type byte: a pile, spread
 * stack, talon, suit stack, temp stack, discard row or calculation rank label. It can also be a
 * group of cards flying between two such areas. paint dispatches on the type to paintStack, which
 * hands each card to the owning GameScreen's paintCard. The layout methods (getWidth, getHeight,
 * getCardPosition) read spacing fields that computeCardSpacing fills in as shared state, so they
 * recompute it first. A moving-cards item is set up by moveCards and then stepped by update on
 * each tick, and it tells the owner once every card has landed.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class GameItem extends Item {
	/**
	 * Number of one-pixel outline rings that paintFocus draws outside the focus box; unpaintFocus
	 * restores a margin of the same size.
	 */
	private static final int FOCUS_WIDTH = 2;
	private static final int FOCUS_COLOR = 0xFFFDFD00;
	/**
	 * Base frame counts per move, indexed by RMSStore.cardMoveSpeed, so that setting must stay
	 * within 0..3; a higher index gives a shorter, faster move.
	 */
	private static final byte[] CARD_MOVE_FRAMES = new byte[] { 6, 4, 2, 1 };
	/**
	 * Indexed directly by Card.getRank(), so rank 0 prints as "A" and rank 12 as "K".
	 */
	private static final String[] CARD_CHARS = {
		"A",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"10",
		"J",
		"Q",
		"K"
	};
	
	public CardStack cardStack;
	public byte cardsImage;
	public int cardFaceDownYSpacing;
	public int cardFaceDownXSpacing;
	public int cardFaceUpYSpacing;
	public int cardFaceUpXSpacing;
	public int cardXSpacing;
	public int pileCardsPerLine;
	public int stackMaxWidth;
	public int stackMaxHeight;
	
	/**
	 * Four-int image rectangles hold {x, y, cellWidth, cellHeight} in the cards bitmap, and cells
	 * of one kind sit side by side at cellWidth steps. In the template row, paintCard uses cell 0
	 * for a face, 1 for the shadow, 2 for the selection overlay, 3 for a back and 4 for a blank
	 * spot.
	 */
	public int[] cardTemplateImageRect;
	public int[] cardSuitImageRect;
	public int[] cardSuitPos;
	public int[] cardDetailImageRect;
	public int[] cardDetailPos;
	public int[] cardRankImageRect;
	public int[] cardRankPos;
	/**
	 * Element 3 is a font id passed to drawString and getFont. In rightCardText, element 0 is the
	 * gap added after the width of the left text.
	 */
	public int[] leftCardText;
	public int[] rightCardText;
	public int[] shadowOffset;
	
	public boolean showEmptyCard = true;
	public boolean showEmptyCardRedX = true;
	public boolean showLines = true;
	
	/**
	 * Animation state used only by a TYPE_MOVING_CARDS item: moveCards fills it, and update and
	 * paint advance and read it.
	 */
	private boolean faceup;
	private int cardsCount;
	private int cardMoveTotalFrames;
	private int frame;
	public boolean moving;
	private Card[] cards;
	public GameItem sourceItem;
	public GameItem targetItem;
	
	public GameItem(byte type) {
		super(type);
		// Moving cards and calculation labels are never focusable; only the moving cards need the
		// card buffer, sized for a full deck, so nMove may not pass 52.
		if ((type != TYPE_MOVING_CARDS) && (type != TYPE_CALCULATION_LABEL)) {
			this.focusable = true;
		}
		if (type == TYPE_MOVING_CARDS) {
			this.cards = new Card[52];
		}
		
		if (type == TYPE_SPREAD_STACK) {
			showEmptyCard = false;
		}
	}
	
	public GameItem(CardStack cardStack, byte type) {
		this(type);
		this.cardStack = cardStack;
	}
	
	/**
	 * Entry point for drawing this item; the stack types draw through paintStack with postMove
	 * false, so only the normal layer is drawn here.
	 */
	public void paint(Canvas c, boolean hasFocus) {
		switch (this.type) {
		case TYPE_PILE:
		case TYPE_SPREAD_STACK:
		case TYPE_TALON:
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
		case TYPE_DISCARD:
		{
			// While a move is running, the source draws its stack from before the move, so cards
			// still in flight do not also show in place. The talon, a waste-type stack, also draws
			// the before state while cards are arriving, because its visible fan shifts.
			if (cardStack.movingFrom) {
				if (this.type == TYPE_TALON) {
					paintStack(c, cardStack, false);
				} else {
					paintStack(c, cardStack.beforeMoveStack, false);
				}
			} else if (this.type == TYPE_TALON && cardStack.movingTo) {
				 paintStack(c, cardStack.beforeMoveStack, false);
			} else {
				paintStack(c, cardStack, false);
			}
			break;
		}
		case TYPE_MOVING_CARDS:
		{
			// Cards in flight between two stacks
			if (this.moving) {
				for (int i = 0; i < this.cardsCount; i++) {
					Card card = this.cards[i];
					if (card.startedMoving) {
						int x = card.targetX;
						int y = card.targetY;
						if (!card.doneMoving) {
							// Linear step between start and target; frame+1 puts the first drawn
							// frame already one step along. Example: start 0, target 100 and 4
							// frames give 25, 50, 75 and 100 for frames 0 to 3.
							x = card.startX + (card.targetX - card.startX)*(this.frame+1)/this.cardMoveTotalFrames;
							y = card.startY + (card.targetY - card.startY)*(this.frame+1)/this.cardMoveTotalFrames;
						}
						getOwner().paintCard(c, x, y, card, this.faceup, false);
					}
				}
				
				// After the flying cards, both ends are drawn again in their post-move layer.
				// Spread-stack cards that lie above a moving card are thus painted over the cards
				// in flight.
				this.sourceItem.paintStackExternal(c, this.sourceItem.cardStack.beforeMoveStack, true);
				this.targetItem.paintStackExternal(c, this.targetItem.cardStack, true);
			}
			break;
		}
		case TYPE_CALCULATION_LABEL:
		{
			// Lists the ranks already in the stack, followed by the ranks still to come.
			StringBuffer text = new StringBuffer(26);
			// The label fills a full 13-rank sequence: ranks already present come first, and the
			// rest are predicted from bottomRank and rankDiff.
			int rankCount = 13;
			
			for (int i = 0; i < cardStack.cardsCount; i++) {
				if (i > 0) {
					text.append(" ");
				}
				text.append(CARD_CHARS[cardStack.cards[i].getRank()]);
			}
			
			if (text.length() > 0) {
				this.getCanvas().drawString(c, text.toString(), this.leftCardText[0], this.leftCardText[1], this.leftCardText[2], (byte)this.leftCardText[3]);
			}
			
			StringBuffer text2 = new StringBuffer(26);
			for (int i = cardStack.cardsCount; i < rankCount; i++) {
				if (i > 0) {
					text2.append(" ");
				}
				// Adding rankCount keeps the product non-negative for a negative rankDiff above
				// -13. Example: bottomRank 1 and rankDiff 2 give (1+15*i)%13, so position 1 is
				// rank 3 ("4"). With bottomRank 12 and rankDiff -1, position 1 gives 24%13 = 11
				// ("Q").
				int nextRank = (cardStack.bottomRank + (cardStack.rankDiff + rankCount) * i) % rankCount;
				text2.append(CARD_CHARS[nextRank]);
			}
			
			if (text2.length() > 0) {
				// The right text starts where the left text ends, measured in the left text's
				// font, plus the configured gap.
				int x = this.leftCardText[0] + this.getCanvas().stringWidth(text.toString(), this.getCanvas().getFont((byte)this.leftCardText[3])) + this.rightCardText[0];
				this.getCanvas().drawString(c, text2.toString(), x, this.rightCardText[1], this.rightCardText[2], (byte)this.rightCardText[3]);
			}
			break;
		}
		}
	}
	
	/**
	 * paintStack draws relative to the item's origin. This wrapper moves the canvas to the item
	 * and back, so another item (the moving cards) can draw it in its own coordinates.
	 */
	protected void paintStackExternal(Canvas c, CardStack stack, boolean postMove) {
		int itemTransX = getXPosition();
		int itemTransY = getYPosition();
		c.translate(itemTransX, itemTransY);
		paintStack(c, stack, postMove);
		c.translate(-itemTransX, -itemTransY);
	}
	
	/**
	 * postMove false draws the normal layer. postMove true draws only what must sit above the
	 * flying cards, and only spread stacks have such a layer.
	 */
	protected void paintStack(Canvas c, CardStack stack, boolean postMove) {
		switch (this.type) {
		case TYPE_PILE: 
		{
			if (!postMove) {
				int i;
				// One card outline is drawn per line of pileCardsPerLine cards, not per card. Each
				// outline is shifted by cardXSpacing, and only the last outline shows the top
				// card.
				int cards = computeCards(stack, false);
				int x = 0;
				for (i = 0; i < cards - 1; i++) {
					getOwner().paintCard(c, x, 0, null, false, false);
					x += this.cardXSpacing;
				}
				
				if (cards == 0) {
					if (this.showEmptyCard) {
						getOwner().paintCard(c, x, 0, null, true, false);
						
						// The cross appears once the next redeal would reach maxDeals. A maxDeals
						// of 0 never shows it.
						if (this.showEmptyCardRedX && getOwner().game.nRedeals + 1 >= getOwner().game.getOptions().maxDeals &&
								getOwner().game.getOptions().maxDeals != 0)
						{
							int width = this.getWidth();
							int height = this.getHeight();
							
							Paint p = new Paint();
							p.setColor(ConcreteCanvas.RED);
							p.setAlpha(100);
							
							// Each diagonal is drawn as three lines one pixel apart to make a
							// thicker, half-transparent stroke.
							c.drawLine(x+1, 1, x + width-2, height-2, p);
							c.drawLine(x+2, 1, x + width - 2, height - 3, p);
							c.drawLine(x+1, 2, x+width-3, height-2, p);
							
							c.drawLine(x + width-2, 1, x+1, height-2, p);
							c.drawLine(x + width-3, 1, x+1, height-3, p);
							c.drawLine(x + width-2, 2, x+2, height-2, p);
						}
						
					}
				} else {
					// The top non-moving card, so a card already in flight is not drawn in place.
					int count = stack.getNonMovingCardsCount();
					if (stack.isSelected(count-1) && getOwner().dragging) {
						// While dragging, the item records itself as the dragged stack. The top
						// card follows the finger, centred on the drag size and raised by three
						// quarters of a card height so the finger does not cover it.
						getOwner().draggingStack = this;
						getOwner().paintCard(c, getOwner().fingerX - this.getXPosition() + x - this.getDraggingWidth()/2,
								getOwner().fingerY - this.getYPosition() - this.getDraggingHeight()/2 - (getOwner().cardItem.getHeight()*3/4), stack.cards[count - 1], !stack.faceDown, stack.isSelected(count-1), true);
					} else {
						getOwner().paintCard(c, x, 0, stack.cards[count-1], !stack.faceDown, stack.isSelected(count-1));
					}
				}
			}
			break;
		}
		case TYPE_SPREAD_STACK:
		{
			// Refreshes the shared spacing fields for this stack before the loop reads them.
			computeCardSpacing(stack);
			
			if (this.showEmptyCard && !postMove && stack.getNonMovingCardsCount() == 0) {
				getOwner().paintCard(c, 0, 0, null, true, false);
			}
			
			int x = 0;
			int y = 0;
			
			boolean beforeMove = true;
			for (int i = 0; i < stack.cardsCount; i++) {
				boolean moving = stack.isMoving(stack.cards[i]);
				if (moving) {
					beforeMove = false;
				}
				
				// Cards above the first moving card are drawn in the normal pass, and cards after
				// it only in the post-move pass, so a stack whose top is in flight paints in two
				// layers. A card left out of this pass still takes its place, so the drawn ones sit
				// where they lie in the stack.
				boolean drawn = !moving && beforeMove == !postMove;
				if (drawn && stack.isSelected(i) && getOwner().dragging) {
					getOwner().draggingStack = this;
					// Extra vertical shift for a dragged run. It centres the run on the item's
					// height, moves it down by three quarters of a card in the freecell styles,
					// and in calculation style aligns it to the bottom.
					int nonordered = this.getHeight()/2 - this.getDraggingHeight()/2;
					if (getOwner().style == ConcreteScreen.STYLE_FREECELL ||
							getOwner().style == ConcreteScreen.STYLE_FREECELL_WITH_EXTRAS) {
						nonordered += getOwner().cardItem.getHeight()*3/4;
					} else if (getOwner().style == ConcreteScreen.STYLE_CALCULATION) {
						nonordered = this.getHeight() - this.getDraggingHeight();
					}
					
					getOwner().paintCard(c, getOwner().fingerX - this.getXPosition() + x - this.getDraggingWidth()/2,
							getOwner().fingerY - this.getYPosition() - nonordered + y - this.getDraggingHeight()/2 - (getOwner().cardItem.getHeight()*3/4), stack.cards[i], !stack.isFaceDown(i), stack.isSelected(i), true);
					
					// Dragged cards keep the ordered spacing, so the lifted run keeps a uniform
					// fan whatever section it came from.
					x += this.cardFaceUpXSpacing;
					y += this.faceUpOrderedSpacing;
				} else {
					if (drawn) {
						getOwner().paintCard(c, x, y, stack.cards[i], !stack.isFaceDown(i), stack.isSelected(i));
					}
					x += stack.isFaceDown(i) ? this.cardFaceDownXSpacing : this.cardFaceUpXSpacing;
					// The vertical step depends on the section: face-down cards, then non-ordered
					// face-up cards, then one step of plain face-up spacing, then the ordered run.
					// This must match getCardPosition, or animations will land off the drawn
					// spots.
					y += (i < this.faceDownCount) ? this.faceDownSpacing : (i < this.faceDownCount + this.faceUpNonOrderedCount) ? this.faceUpNonOrderedSpacing :
						(i < this.faceDownCount + this.faceUpNonOrderedCount + 1) ? this.cardFaceUpYSpacing : this.faceUpOrderedSpacing;
				}
			}
			
			break;
		}
		case TYPE_TALON:
		{
			if (!postMove) {
				int x = 0;
				// Only the last visibleCount cards are fanned. Drawing stops at the first moving
				// card, because cards after it are in flight too.
				for (int i = stack.cardsCount - stack.visibleCount; i < stack.cardsCount; i++) {
					if (stack.isMoving(stack.cards[i])) {
						break;
					}
					
					if (stack.isSelected(i) && getOwner().dragging) {
						getOwner().draggingStack = this;
						// Shifts left by the width of the part of the talon not being dragged, so
						// the dragged cards stay under the finger.
						getOwner().paintCard(c, getOwner().fingerX - this.getXPosition() + x - (this.getWidth() - this.getDraggingWidth()) - this.getDraggingWidth()/2,
								getOwner().fingerY - this.getYPosition() - this.getDraggingHeight()/2 - (getOwner().cardItem.getHeight()*3/4), stack.cards[i], true, stack.isSelected(i), true);
					} else {
						getOwner().paintCard(c, x, 0, stack.cards[i], true, stack.isSelected(i));
					}
					
					x += this.cardXSpacing;
				}
			}
			
			break;
		}
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
		{
			if (!postMove) {
				// Walks down past moving cards so the card shown is the one that stays after the
				// move.
				int i = stack.cardsCount - 1;
				while (i >= 0 && stack.isMoving(stack.cards[i])) {
					i--;
				}
				
				if (i >= 0) {
					if (stack.isSelected(i) && getOwner().dragging) {
						getOwner().draggingStack = this;
						
						getOwner().paintCard(c, getOwner().fingerX - this.getXPosition() - this.getDraggingWidth()/2,
								getOwner().fingerY - this.getYPosition() - this.getDraggingHeight()/2 - (getOwner().cardItem.getHeight()*3/4), stack.cards[i], !stack.isFaceDown(i), stack.isSelected(i), true);
					} else {
						getOwner().paintCard(c, 0, 0, stack.cards[i], !stack.isFaceDown(i), stack.isSelected(i));
					}
				} else if (this.showEmptyCard) {
					getOwner().paintCard(c, 0, 0, null, true, false);
				}
			}
			break;
		}
		case TYPE_DISCARD:
		{
			if (!postMove) {
				int x = 0;
				// Draws one card per full group of pileCardsPerLine cards, the last card of each
				// group. Example: 3 per line and 7 cards draw indices 2 and 5.
				for (int i = pileCardsPerLine - 1; i < stack.cardsCount; i+= pileCardsPerLine) {
					if (stack.isMoving(stack.cards[i])) {
						break;
					}
					
					getOwner().paintCard(c, x, 0, stack.cards[i], true, false);
					x += this.cardXSpacing;
				}
			}
			
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * Each pass grows the box by one pixel on every side, so FOCUS_WIDTH nested rounded outlines
	 * form a thicker border.
	 */
	public void paintFocus(Canvas c) {
		int x = this.getFocusX();
		int y = this.getFocusY();
		int width = this.getFocusWidth();
		int height = this.getFocusHeight();
		
		Paint p = new Paint();
		p.setColor(FOCUS_COLOR);
		p.setStyle(Paint.Style.STROKE);
		
		for (int i=0; i<FOCUS_WIDTH; i++) {
			x--;
			y--;
			width += 2;
			height += 2;
			
			RectF rect = new RectF(x, y, x+width, y+height);
			c.drawRoundRect(rect, 6, 6, p);
		}
	}
	
	/**
	 * Erases the focus rings by copying the enlarged box back from the offscreen buffer, which
	 * must already hold the scene without focus.
	 */
	public void unpaintFocus(final Canvas c, final Bitmap offscreenBuffer) {
		int x = this.getFocusX() - FOCUS_WIDTH;
		int y = this.getFocusY() - FOCUS_WIDTH;
		int width = this.getFocusWidth() + FOCUS_WIDTH*2;
		int height = this.getFocusHeight() + FOCUS_WIDTH*2;
		
		c.drawBitmap(offscreenBuffer, new Rect(x, y, x+width, y+height), new Rect(x, y, x+width, y+height), new Paint());
	}
	
	/**
	 * Draws one card at the canvas origin, so the caller positions it first. A face-up request
	 * with no card means an empty spot outline.
	 */
	protected void paintCard(Canvas c, Card card, boolean faceup, boolean selected, boolean moving) {
		Bitmap image = this.getCanvas().getImage(this.cardsImage);
		boolean blank = (faceup && (card == null));
		// The all-cards-face-up option shows real cards' faces even when a face-down card is
		// requested. Blank outlines are unaffected because they have no card.
		if (!faceup && card != null && getOwner().game.getOptions().allCardsFaceUp) {
			faceup = true;
		}
		
		int templateIndex;
		if (!faceup) {
			templateIndex = 3;
		} else if (blank) {
			templateIndex = 4;
		} else if (selected) {
			templateIndex = 0;
		} else {
			templateIndex = 0;
		}
		
		// Blank outlines are drawn at about 40% opacity (100 of 255).
		int alpha = blank ? 100 : 255;
		if (moving) {
			// A moving card first gets the shadow cell, drawn at shadowOffset under the card.
			this.getCanvas().drawImagePart(c, this.shadowOffset[0], this.shadowOffset[1], this.cardTemplateImageRect[0] + this.cardTemplateImageRect[2],
					this.cardTemplateImageRect[1], this.cardTemplateImageRect[2], this.cardTemplateImageRect[3], image);
		}
		this.getCanvas().drawImagePart(c, 0, 0, this.cardTemplateImageRect[0] + this.cardTemplateImageRect[2]*templateIndex,
				this.cardTemplateImageRect[1], this.cardTemplateImageRect[2], this.cardTemplateImageRect[3], alpha, image);

		if (blank) {
			Paint p = new Paint();
			p.setColor(ConcreteCanvas.WHITE);
			p.setStyle(Paint.Style.STROKE);
			
			RectF rect = new RectF(0, 0, cardTemplateImageRect[2], cardTemplateImageRect[3]);
			c.drawRoundRect(rect, 6, 6, p);
		}
		
		if (card != null && faceup) {
			int rank = card.getRank();
			int suit = card.getSuit();
			int red = card.isBlack() ? 0 : 1;
			// Jack, queen and king use their own picture cells; the rest use the suit cell.
			int detailIndex = (rank == Card.JACK) ? 4 : (rank == Card.QUEEN) ? 5 : (rank == Card.KING) ? 6 : suit;
			
			this.getCanvas().drawImagePart(c, this.cardDetailPos[0], this.cardDetailPos[1],
					this.cardDetailImageRect[0] + this.cardDetailImageRect[2]*detailIndex, this.cardDetailImageRect[1],
					this.cardDetailImageRect[2], this.cardDetailImageRect[3], image);
			
			this.getCanvas().drawImagePart(c, this.cardSuitPos[0], this.cardSuitPos[1],
					this.cardSuitImageRect[0] + this.cardSuitImageRect[2]*suit, this.cardSuitImageRect[1],
					this.cardSuitImageRect[2], this.cardSuitImageRect[3], image);
			
			// Rank images are one row per colour: black ranks use row 0 and red ranks use the row
			// below.
			this.getCanvas().drawImagePart(c, this.cardRankPos[0], this.cardRankPos[1],
					this.cardRankImageRect[0] + this.cardRankImageRect[2]*rank, this.cardRankImageRect[1] + this.cardRankImageRect[3]*red,
					this.cardRankImageRect[2], this.cardRankImageRect[3], image);
		}
		
		if (selected) {
			// The selection overlay cell is drawn last so it covers the face.
			this.getCanvas().drawImagePart(c, 0, 0, this.cardTemplateImageRect[0] + this.cardTemplateImageRect[2]*2, this.cardTemplateImageRect[1],
					this.cardTemplateImageRect[2], this.cardTemplateImageRect[3], image);
		}
	}
	
	/**
	 * Computes the screen position of a card within this item for the given stack state. It stores
	 * it as the card's animation start, or its target when isTarget is set.
	 */
	protected void getCardPosition(CardStack stack, Card card, boolean isTarget) {
		int x = 0;
		int y = 0;
		
		switch (this.type) {
		case TYPE_PILE:
		case TYPE_DISCARD:
			// Lands on the last line's outline; moving cards count here because the position is
			// needed while they are in flight.
			x = this.getXPosition() + Math.max(this.computeCards(stack, true) - 1, 0)*this.cardXSpacing;
			y = this.getYPosition();
			break;
		case TYPE_SPREAD_STACK:
			this.computeCardSpacing(stack);
			x = this.getXPosition();
			y = this.getYPosition();
			// Adds up the section steps of all cards below the given card. If the card is not in
			// the stack, the result is the spot after the last card.
			for (int i = 0; i < stack.cardsCount; i++) {
				if (stack.cards[i] == card) {
					break;
				}
				
				x += i < this.faceDownCount ? this.cardFaceDownXSpacing : this.cardFaceUpXSpacing;
				y += (i < this.faceDownCount) ? this.faceDownSpacing : (i < this.faceDownCount + this.faceUpNonOrderedCount) ? this.faceUpNonOrderedSpacing :
					(i < this.faceDownCount + this.faceUpNonOrderedCount + 1) ? this.cardFaceUpYSpacing : this.faceUpOrderedSpacing;
			}
			break;
		case TYPE_TALON:
		{
			x = this.getXPosition();
			int tempx = x;
			// If the card is not among the visible cards, x stays at the talon's left edge.
			for (int i = stack.cardsCount - stack.visibleCount; i < stack.cardsCount; i++) {
				if (stack.cards[i] == card) {
					x = tempx;
					break;
				}
				
				tempx += this.cardXSpacing;
			}
			y = this.getYPosition();
			break;
		}
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
			x = this.getXPosition();
			y = this.getYPosition();
			break;
		}
		
		if (isTarget) {
			card.targetX = x;
			card.targetY = y;
		} else {
			card.startX = x;
			card.startY = y;
		}
	}
	
	protected boolean faceupOnMove() {
		return true;
	}
	
	/**
	 * For the moving-cards item, tick events drive the animation; every other event or type goes
	 * to Item.update.
	 */
	public boolean update(byte event, int arg1, int arg2) {
		boolean result = true;
		
		if (this.type == TYPE_MOVING_CARDS && event == ConcreteCanvas.EVT_TICK) {
			this.frame++;
			// At the end of each move cycle, started cards are marked done, up to the first card
			// not yet started, which is then launched. Example with 3 reversed cards: after cycle
			// 1 card 1 starts, after cycle 2 card 2 starts, and after cycle 3 all are done.
			// Unreversed cards all start together and finish after one cycle.
			if (this.frame >= this.cardMoveTotalFrames) {
				this.frame = 0;
				boolean doneMoving = true;
				for (int i = 0; i < this.cardsCount; i++) {
					Card card = this.cards[i];
					if (!card.startedMoving) {
						card.startedMoving = true;
						doneMoving = false;
						break;
					}
					card.doneMoving = true;
				}
				
				if (doneMoving) {
					cardMovingDone();
				}
			}
		} else {
			result = super.update(event, arg1, arg2);
		}
		
		return result;
	}
	
	private GameScreen getOwner() {
		return (GameScreen)this.owner;
	}
	
	/**
	 * Starts an animation of nMove cards. The target stack must already hold the moved cards, and
	 * the source's beforeMoveStack must hold the state from before the move. insI is how many
	 * cards lie above the moved cards in the target stack.
	 */
	public void moveCards(GameItem sourceItem, GameItem targetItem, int nMove, int insI, int delI, boolean reverse) {
		this.sourceItem = sourceItem;
		this.targetItem = targetItem;
		
		this.moving = true;
		this.frame = 0;
		this.cardsCount = nMove;
		this.faceup = targetItem.faceupOnMove();
		this.cardMoveTotalFrames = UpdateHandler.convertFrameCount(CARD_MOVE_FRAMES[RMSStore.cardMoveSpeed]);
		if (getOwner().game.fastCardMoving) {
			this.cardMoveTotalFrames = Math.max(this.cardMoveTotalFrames/2, 1);
		}
		
		// Cards start one after another when reversed, so shorten each card's move.
		if (reverse) {
			// Example: 6 frames and 4 cards give min(6, 12/4) = 3 frames per card; a single card
			// keeps all 6.
			this.cardMoveTotalFrames = Math.max(Math.min(this.cardMoveTotalFrames, this.cardMoveTotalFrames*2/nMove), 1);
		}
		
		CardStack origStack = sourceItem.cardStack.beforeMoveStack;
		CardStack targetStack = targetItem.cardStack;
		
		for (int i = 0; i < nMove; i++) {
			// Picks the nMove cards that end insI cards below the target's top, in stack order.
			this.cards[i] = targetStack.cards[targetStack.cardsCount - insI - (nMove-i)];
			sourceItem.getCardPosition(origStack, this.cards[i], false);
			targetItem.getCardPosition(targetStack, this.cards[i], true);
			
			// In reverse mode only the first card starts now; update launches the rest one per
			// cycle.
			this.cards[i].startedMoving = !reverse || i == 0;
			this.cards[i].doneMoving = false;
		}
	}
	
	/**
	 * Ends the animation, then lets the owner apply what follows the move.
	 */
	public void cardMovingDone() {
		this.moving = false;
		this.getOwner().cardMovingDone();
	}
	
	public int getFocusX() {
		// On the talon the focus covers only the rightmost card area. On a pile whose lines step
		// leftwards (negative spacing), it sits on the last line's outline.
		return this.type == TYPE_TALON ? this.getXPosition() + this.getWidth() - getOwner().cardItem.getWidth() :
			(this.type == TYPE_PILE && this.cardXSpacing < 0) ? this.getXPosition() + (this.computeCards(this.cardStack, true) - 1)*this.cardXSpacing :
				this.getXPosition();
	}
	
	public int getFocusY() {
		return this.getYPosition();
	}
	
	public int getFocusWidth() {
		return this.type == TYPE_TALON ? getOwner().cardItem.getWidth() : this.getWidth();
	}
	
	public int getFocusHeight() {
		return this.getHeight();
	}
	
	public int getWidth() {
		switch (this.type) {
		case TYPE_CARD:
			return this.cardTemplateImageRect[2];
		case TYPE_PILE:
			if (this.cardXSpacing < 0) {
				return getOwner().cardItem.getWidth();
			} else {
				return getOwner().cardItem.getWidth() + Math.max(this.computeCards(this.cardStack, true) - 1, 0)*this.cardXSpacing;
			}
		case TYPE_SPREAD_STACK:
			// Width is one card plus each card's horizontal step, using the same face-down or
			// face-up choice as paintStack.
			this.computeCardSpacing(this.cardStack);
			int width = getOwner().cardItem.getWidth();
			for (int i = 0; i < this.cardStack.cardsCount - 1; i++) {
				width += this.cardStack.isFaceDown(i) ? this.cardFaceDownXSpacing : this.cardFaceUpXSpacing;
			}
			return width;
		case TYPE_TALON:
			return getOwner().cardItem.getWidth() + Math.max(this.cardStack.visibleCount - 1, 0)*this.cardXSpacing;
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
			return getOwner().cardItem.getWidth();
		case TYPE_DISCARD:
			return getOwner().cardItem.getWidth() + Math.max(this.computeCards(this.cardStack, true) - 1, 0)*this.cardXSpacing;
		default:
			return 0;
		}
	}
	
	public int getHeight() {
		switch (this.type) {
		case TYPE_CARD:
			return this.cardTemplateImageRect[3];
		case TYPE_PILE:
		case TYPE_DISCARD:
			return getOwner().cardItem.getHeight();
		case TYPE_SPREAD_STACK:
			this.computeCardSpacing(this.cardStack);
			return this.totalHeight;
		case TYPE_TALON:
			return getOwner().cardItem.getHeight();
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
			return getOwner().cardItem.getHeight();
		default:
			return 0;
		}
	}
	
	public int getDraggingWidth() {
		switch (this.type) {
		case TYPE_CARD:
			return this.cardTemplateImageRect[2];
		case TYPE_PILE:
			if (this.cardXSpacing < 0) {
				return getOwner().cardItem.getWidth();
			} else {
				return getOwner().cardItem.getWidth() + Math.max(this.computeCards(this.cardStack, true) - 1, 0)*this.cardXSpacing;
			}
		case TYPE_SPREAD_STACK:
			this.computeCardSpacing(this.cardStack);
			int width = getOwner().cardItem.getWidth();
			// A dragged run is all face up, so every step uses the face-up spacing.
			for (int i = 0; i < this.cardStack.cardsCount - 1; i++) {
				width += this.cardFaceUpXSpacing;
			}
			return width;
		case TYPE_TALON:
			// The dragged talon part is the selected cards, not the whole visible fan.
			return getOwner().cardItem.getWidth() + Math.max(this.cardStack.selectedCount - 1, 0)*this.cardXSpacing;
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
			return getOwner().cardItem.getWidth();
		case TYPE_DISCARD:
			return getOwner().cardItem.getWidth() + Math.max(this.computeCards(this.cardStack, true) - 1, 0)*this.cardXSpacing;
		default:
			return 0;
		}
	}
	
	public int getDraggingHeight() {
		switch (this.type) {
		case TYPE_CARD:
			return this.cardTemplateImageRect[3];
		case TYPE_PILE:
		case TYPE_DISCARD:
			return getOwner().cardItem.getHeight();
		case TYPE_SPREAD_STACK:
			return computeDraggingHeight(this.cardStack);
		case TYPE_TALON:
			return getOwner().cardItem.getHeight();
		case TYPE_SUIT_STACK:
		case TYPE_TEMP_STACK:
			return getOwner().cardItem.getHeight();
		default:
			return 0;
		}
	}
	
	private int computeDraggingHeight(CardStack stack) {
		// Uses faceUpOrderedSpacing from the last computeCardSpacing call. Example: 3 selected
		// cards, a card height of 100 and spacing 20 give 140.
		return getOwner().cardItem.getHeight() + (stack.selectedCount - 1)*this.faceUpOrderedSpacing;
	}
	
	public int getBottom() {
		return this.getYPosition() + this.getHeight() - 1;
	}
	
	public int getRight() {
		return this.getXPosition() + this.getWidth() - 1;
	}
	
	/**
	 * Ceiling division of the card count by pileCardsPerLine. Example: 7 cards at 3 per line give
	 * 2 + 1 = 3 lines. With showLines off, any cards count as one line.
	 */
	private int computeCards(CardStack stack, boolean includeMovingCards) {
		int cardsCount = includeMovingCards ? stack.cardsCount : stack.getNonMovingCardsCount();
		return !this.showLines ? (cardsCount > 0 ? 1 : 0) : cardsCount/this.pileCardsPerLine + ((cardsCount%this.pileCardsPerLine) > 0 ? 1 : 0);
	}
	
	/**
	 * Spread-stack layout from the last computeCardSpacing call. It describes whichever stack was
	 * passed last, so readers recompute before use.
	 */
	int totalHeight;
	int faceDownSpacing;
	int faceUpOrderedSpacing;
	int faceUpNonOrderedSpacing;
	int faceDownCount;
	int faceUpOrderedCount;
	int faceUpNonOrderedCount;
	
	private void computeCardSpacing(CardStack stack) {
		// Counts leave out the top card, which adds a full card height. If every card is face
		// down, the last face-down card is treated as the top.
		this.faceDownCount = Math.max(stack.cardsCount == stack.faceDownCount ? (stack.faceDownCount - 1) : stack.faceDownCount, 0);
		this.faceUpOrderedCount = Math.max(Math.min(stack.nOrdered(), stack.cardsCount - stack.faceDownCount) - 1, 0);
		this.faceUpNonOrderedCount = Math.max(stack.cardsCount - 1 - stack.faceDownCount - this.faceUpOrderedCount, 0);
		
		// With all cards face up, face-down cards are laid out as part of the ordered run.
		if (getOwner().game.getOptions().allCardsFaceUp) {
			this.faceUpOrderedCount += this.faceDownCount;
			this.faceDownCount = 0;
		}
		
		this.faceDownSpacing = this.cardFaceDownYSpacing;
		this.faceUpOrderedSpacing = this.cardFaceUpYSpacing;
		this.faceUpNonOrderedSpacing = this.cardFaceUpYSpacing;
		
		int cardHeight = getOwner().cardItem.getHeight();
		int faceDownHeight = this.faceDownCount*this.faceDownSpacing;
		int faceUpOrderedHeight = this.faceUpOrderedCount*this.faceUpOrderedSpacing;
		int faceUpNonOrderedHeight = this.faceUpNonOrderedCount*this.faceUpNonOrderedSpacing;
		this.totalHeight = cardHeight + faceDownHeight + faceUpOrderedHeight + faceUpNonOrderedHeight;
		boolean reducedFaceDown = false;
		boolean reducedFaceUpNonOrdered = false;
		boolean reducedFaceUpOrdered = false;
		
		// When the stack is taller than stackMaxHeight, it squeezes face-down spacing first, then
		// non-ordered, then ordered, each at most once and never below 1 pixel. A stackMaxHeight
		// of 0 or less turns this off. Example: card height 100 and 10 face-down steps of 20 give
		// 300 against a maximum of 250. The face-down spacing becomes (250-100)/10 = 15, giving
		// 250, so the loop stops.
		while (this.stackMaxHeight > 0 && this.totalHeight > this.stackMaxHeight && (!reducedFaceDown || !reducedFaceUpNonOrdered || !reducedFaceUpOrdered)) {
			if (!reducedFaceDown) {
				reducedFaceDown = true;
				if (this.faceDownCount > 0) {
					this.faceDownSpacing = Math.max((this.stackMaxHeight - (this.totalHeight - faceDownHeight))/this.faceDownCount, 1);
				}
			} else if (!reducedFaceUpNonOrdered) {
				reducedFaceUpNonOrdered = true;
				if (this.faceUpNonOrderedCount > 0) {
					this.faceUpNonOrderedSpacing = Math.max((this.stackMaxHeight - (this.totalHeight - faceUpNonOrderedHeight))/this.faceUpNonOrderedCount, 1);
				}
			} else if (!reducedFaceUpOrdered) {
				reducedFaceUpOrdered = true;
				if (this.faceUpOrderedCount > 0) {
					this.faceUpOrderedSpacing = Math.max((this.stackMaxHeight - (this.totalHeight - faceUpOrderedHeight))/this.faceUpOrderedCount, 1);
				}
			}
			
			faceDownHeight = this.faceDownCount*this.faceDownSpacing;
			faceUpOrderedHeight = (this.faceUpOrderedCount-1)*this.faceUpOrderedSpacing + this.cardFaceUpYSpacing;
			faceUpNonOrderedHeight = this.faceUpNonOrderedCount*this.faceUpNonOrderedSpacing;
			this.totalHeight = cardHeight + faceDownHeight + faceUpOrderedHeight + faceUpNonOrderedHeight;
		}
	}
	
    public boolean isFocusable() {
        // The flag set in the constructor comes first. The stack types then defer to their
        // CardStack, and all other types are never focusable.
        if (!focusable) {
            return false;
        }
        
        switch (this.type) {
        case TYPE_PILE:
        case TYPE_SPREAD_STACK:
        case TYPE_TALON:
        case TYPE_SUIT_STACK:
        case TYPE_TEMP_STACK:
            return this.cardStack.isFocusable();
        }
        
        return false;
    }
}
