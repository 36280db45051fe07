/*
 * Keeps three parallel vectors (label, image, disabled flag) that always grow and shrink together,
 * with the focused row held in the inherited focusedItemIndex. postScreenLayout gives every row
 * the selection bar's height and stores its top in itemCoords. paintClientArea and clickClientArea
 * both shift those tops by -scrollingPosition, so postScreenLayout must run before either of them.
 * Key scrolling skips disabled rows and goes through setSelectedIndex, which also moves
 * scrollingPosition so the newly focused row fits inside clientArea[3].
 */
package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Vector;

/**
 * Can be used to select an item from a list of items
 */
public class ConcreteList extends ConcreteScreen {
	/**
	 * Sent on an EVT_FIRE event, and on a click or touch of an enabled item.
	 */
	public static final Command SELECT_COMMAND = new Command(getApp().getString(R.string.SELECT_STR), 4, 1);
	/**
	 * Index i means the same item in all three vectors; append, insert and delete each update
	 * every vector at that index.
	 */
	private Vector<String> stringItems;						// List items
	private Vector<Bitmap> imageItems;
	private Vector<Boolean> disabledItems;
	/**
	 * Row i holds the top y in content coordinates at [1] and the height at [3]; columns 0 and 2
	 * are left at zero.
	 */
	private int[][] itemCoords;						// Item coordinates and positions
	public byte selectedFont;						// List item font
	public byte unselectedFont;
	public byte disabledFont;
	/**
	 * Each rect array is read as source x, source y, width, height and image index, in that order.
	 */
	public int[] selectionBarImageRect;
	public int[] unSelectedBarImageRect;
	public int[] itemTextPosition;
	public int[] cardBulletRect;
	public int cardBulletOffset;

	public ConcreteList(Context context, String title) {
		super(context, LIST);
		setTitle(title);
		selAniFrame = 0;
		selAniUp = true;
		stringItems = new Vector<String>();
		imageItems = new Vector<Bitmap>();
		disabledItems = new Vector<Boolean>();
	}

	@Override public void paintClientArea(Canvas c) {
		int n = size();

		int xPos = itemsPosition[0];
		int yPos = -scrollingPosition;
		//set scrolling
		hasScrollUp = scrollingPosition > 0;
		hasScrollDown = false;	

		for(int i=0; i<n; i++) {
			Boolean disabled = disabledItems.elementAt(i);
			byte font = (i==focusedItemIndex) ? selectedFont : unselectedFont;
			font = disabled ? disabledFont : font;
			
			int y = yPos + itemCoords[i][1];
			if(i == focusedItemIndex && selectionBarImageRect != null  && !disabled) {
				// Animation frames are stacked vertically in the image: frame 3 reads from 3 ×
				// selectionBarAniDistance below selectionBarImageRect[1].
				getCanvas().drawImagePart(c, xPos, y, selectionBarImageRect[0], selectionBarImageRect[1] + (selAniFrame * selectionBarAniDistance), selectionBarImageRect[2],
						selectionBarImageRect[3], getCanvas().getImage(selectionBarImageRect[4]), itemsPosition[2]);
				// xPos is the bar's centre, so the left bullet ends cardBulletOffset before the
				// bar's left edge and the right bullet starts cardBulletOffset after its right
				// edge, both centred on the bar vertically.
				if((style == STYLE_MAIN_MENU) || (style == STYLE_MAIN_MENU_MCG)) {
					//if it's a card menu,  draw the card on each edge
					//First the one on the left
					getCanvas().drawImagePart(c, xPos  - cardBulletOffset - cardBulletRect[2] - selectionBarImageRect[2] / 2, y+ selectionBarImageRect[3] / 2 - cardBulletRect[3] / 2,
							cardBulletRect[0], cardBulletRect[1], cardBulletRect[2], cardBulletRect[3], getCanvas().getImage(cardBulletRect[4]));					
					// And the one on the right
					 getCanvas().drawImagePart(c, cardBulletOffset + xPos + selectionBarImageRect[2] /2, y+selectionBarImageRect[3] / 2 - cardBulletRect[3] / 2,
								cardBulletRect[0], cardBulletRect[1], cardBulletRect[2], cardBulletRect[3], getCanvas().getImage(cardBulletRect[4]));
				}
			}
			if(i!=focusedItemIndex && unSelectedBarImageRect != null && !disabled) {
				getCanvas().drawImagePart(c, xPos, y, unSelectedBarImageRect[0], unSelectedBarImageRect[1], unSelectedBarImageRect[2],
						unSelectedBarImageRect[3], getCanvas().getImage(unSelectedBarImageRect[4]), itemsPosition[2]);
			}
			getCanvas().drawString(c, stringItems.elementAt(i), xPos + itemTextPosition[0], y + itemTextPosition[1], itemTextPosition[2], font);
			// Only the last row decides hasScrollDown: it is true when that row's text bottom
			// passes the client height, unless the last row already has focus.
			if(i==n-1) hasScrollDown = y + itemTextPosition[1] + getCanvas().getFontHeight(font) > clientArea[3];
			if((i==n-1)&&(i==focusedItemIndex))
				hasScrollDown = false;
		}
	}
	
	public  int size() {
		return stringItems.size();	
	}

	public int append(String stringPart, Bitmap imagePart) {
		int index = stringItems.size();
		stringItems.addElement(stringPart);
		imageItems.addElement(imagePart);
		disabledItems.addElement(Boolean.FALSE);
		// The first item added to an empty list takes focus.
		if(focusedItemIndex < 0) 
			focusedItemIndex = index;
		return index;
	}
	
	public void delete(int elementNum) {
		stringItems.removeElementAt(elementNum);
		imageItems.removeElementAt(elementNum);
		disabledItems.removeElementAt(elementNum);		
		// Deleting an item above the focused one keeps focus on the same item; deleting the last
		// item pulls focus back to the new last item, or to -1 when the list is empty.
		if(elementNum < focusedItemIndex) focusedItemIndex--;
		if(focusedItemIndex >= stringItems.size()) focusedItemIndex = stringItems.size() - 1;
	}

	public int getSelectedIndex() {
		return focusedItemIndex;
	}

	public void setSelectedIndex(int elementNum, boolean selected) {
		if(selected) {
			focusedItemIndex = elementNum;
			if(itemCoords != null) {
				// Example: a row top of 120, height 40, scroll 0 and client height 100 gives y +
				// height = 160, so scroll grows by 60 and the row's bottom lands on the viewport's
				// bottom edge.
				int y = itemCoords[focusedItemIndex][1] - scrollingPosition;
				int height = itemCoords[focusedItemIndex][3];
				if(y < 0) { //it's above the viewport
					scrollingPosition += y;
				} else if(y + height > clientArea[3]) { //it's below the viewport
					scrollingPosition += y + height - clientArea[3];
				}
			}
			// Focusing row 0 always resets scroll to 0, which brings the top margin back into
			// view.
			if(focusedItemIndex == 0) 
				scrollingPosition = 0;
		}
		invalidate();
	}

	public String getString(int elementNum) {
		return stringItems.elementAt(elementNum);
	}

	public Bitmap getImage(int elementNum) {
		return imageItems.elementAt(elementNum);
	}
	
	public boolean isDisabled(int elementNum) {
		return disabledItems.elementAt(elementNum).booleanValue();
	}

	public void setDisabled(boolean disabled, int elementNum) {
		disabledItems.setElementAt(disabled, elementNum);
		int selectedIndex = getSelectedIndex();
		// A disabled row cannot keep focus: down is tried first and then up, and focus stays put
		// when no enabled row exists on either side.
		if (disabled && elementNum == selectedIndex) {
			doScrollDown(); // try scroll down
			if (elementNum == getSelectedIndex())
				doScrollUp(); // scroll down failed to change selection - try scroll up
		}
	}

	public void insert(int elementNum, String stringPart, Bitmap imagePart) {
		stringItems.insertElementAt(stringPart, elementNum);
		imageItems.insertElementAt(imagePart, elementNum);
		disabledItems.insertElementAt(Boolean.FALSE, elementNum);
		// Inserting at or above the focused row shifts focus by one, so it stays on the same item.
		if(focusedItemIndex < 0) 
			focusedItemIndex = elementNum;
		else if(elementNum <= focusedItemIndex)
			focusedItemIndex++;
	}

	public boolean isSelected(int elementNum) {
		return (elementNum == focusedItemIndex);
	}

	@Override public boolean update(byte event, int arg1, int arg2, int arg3, int arg4) {
		boolean updateDone;
		// The superclass handles the event first; ticks and fire are only handled here when it
		// declines.
		if(super.update(event, arg1, arg2, arg3, arg4)) updateDone = true;
		else {
			updateDone = false;
			// A tick makes the selection-bar frame swing between 0 and 5, stepping by one each
			// time.
			if(event == ConcreteCanvas.EVT_TICK) {
				// The frame swings 0→5→0: with selAniFrame at 5 the direction flips and the next
				// tick steps back to 4.
				if(selAniUp) {
					selAniFrame++;
					if(selAniFrame >= 5) selAniUp = false;
				} else if(!selAniUp) {
					selAniFrame--;
					if(selAniFrame <= 0) selAniUp = true;
				}
				updateDone = true;	
			} else if(event == ConcreteCanvas.EVT_FIRE) {
				doCommand(SELECT_COMMAND);
				updateDone = true;
			}
		}
		return updateDone;
	}

	@Override public void doScrollUp() {
		if(focusedItemIndex > 0) {
			// Goes to the nearest enabled row above; when none exists, neither focus nor scroll
			// changes.
			for(int index=focusedItemIndex - 1; index>=0; index--)
				if (!isDisabled(index)) {
					setSelectedIndex(index, true);
					return;
				}
		} 
	}

	@Override public void doScrollDown() {
		if(focusedItemIndex + 1 < stringItems.size()) {
			// Goes to the nearest enabled row below, with the same no-change rule.
			for(int index=focusedItemIndex + 1; index<stringItems.size(); index++)
				if (!isDisabled(index)) {
					setSelectedIndex(index, true);
					return;
				}
		}
	}

	public void doTouchScroll(int amount) {
		if(hasScrollUp || hasScrollDown) { //only when there's scrolling do we want to go ahead and move
			scrollingPosition += amount;
			if(scrollingPosition < 0) scrollingPosition = 0;
			// Clamps to the range [0, contentTotalHeight - clientArea[3]]; contentTotalHeight
			// includes the top margin.
			if(scrollingPosition > (contentTotalHeight - clientArea[3]))
				scrollingPosition = contentTotalHeight - clientArea[3];
		}
	}
	
	public void adjustScrollPosition() {
		//items all have the selection bar's height, so snap to the nearest item boundary
		scrollingPosition = Math.round((float)scrollingPosition / selectionBarImageRect[3]) * selectionBarImageRect[3];
	}

	@Override public void postScreenLayout() {
		super.postScreenLayout();
		int n = stringItems.size();
		itemCoords = new int[n][4];
		// Rows start below the top margin itemsPosition[1], which is also counted into
		// contentTotalHeight.
		int yPos = itemsPosition[1];
		
		contentTotalHeight  = itemsPosition[1];
		int itemHeight = selectionBarImageRect[3];
		for(int i=0; i<n; i++) {
			itemCoords[i][1] = yPos;
			itemCoords[i][3] = itemHeight;
			yPos += itemHeight;
			contentTotalHeight += itemHeight;
		}
	}
	
	@Override public boolean clickClientArea(int x, int y, boolean clicked) {
		int n = size();
		int xPos = itemsPosition[0];
		int yPos = -scrollingPosition;	
		
		// The selected font's height is used for every row's hit box, whatever font that row is
		// drawn in.
		int fontHeight = ((ConcreteFont) getCanvas().getFont(selectedFont)).getHeight();
		
		for(int i=0; i<n; i++) {
			Boolean disabled = disabledItems.elementAt(i);
			// Disabled rows are skipped entirely, so a click on one can match no row.
			if (disabled)
				continue;
			int itemy = yPos + itemCoords[i][1];
			if (selectionBarImageRect != null) {
				// The hit box is the selection bar's rect, centred horizontally on xPos, at the
				// row's scrolled top.
				if (inRect(x, y, xPos - selectionBarImageRect[2] / 2, itemy, selectionBarImageRect[2], selectionBarImageRect[3])) {
					focusedItemIndex = i;
					// A touch that is not a click only moves focus; SELECT_COMMAND is sent only
					// when clicked is true.
					if (clicked)
						doCommand(SELECT_COMMAND);
					return true;
				}
			} else {
				int width = ((ConcreteFont) getCanvas().getFont(selectedFont)).stringWidth(stringItems.elementAt(i));
				// Without a bar image, the hit box is the label's aligned text bounds, found from
				// its width and the font's baseline.
				int alignedX = getCanvas().alignX(xPos + itemTextPosition[0], width, itemTextPosition[2]);
				int alignedY = getCanvas().alignY(itemy + itemTextPosition[1], ((ConcreteFont) getCanvas().getFont(selectedFont)).getBaselinePosition(), itemTextPosition[2]);
				if (inRect(x, y, alignedX, alignedY, width, fontHeight)) {
					focusedItemIndex = i;
					if (clicked)
						doCommand(SELECT_COMMAND);
					return true;
				}
			}
		}
			
		// Returning false lets the caller know that no enabled row was hit.
		return false;
	}
}
