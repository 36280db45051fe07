package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Screen that stacks its items vertically and moves focus between focusable items while scrolling
 *
 */
public class ConcreteForm extends ConcreteScreen {
	/**
	 * Row i's top offset is in [i][1] and its height plus itemsDistance in [i][3]; [0] and [2] are
	 * never written here. Rebuilt by onLayout.
	 */
	private int[][] itemCoords;						// Item coordinates and positions
	int scrollStep;

	public ConcreteForm(Context context, String title) {
		super(context, FORM);
		setTitle(title);
	}

	@Override public void paintClientArea(Canvas c) {
		int n = size();
		
		int xPos = itemsPosition[0];
		int yPos = itemsPosition[1];
		
		for(int i=0; i<n; i++) {
			Item item = get(i);
			// Only the y offset comes from itemCoords, so every item shares the left edge
			// itemsPosition[0].
			int y = yPos + itemCoords[i][1];
			int x = xPos;
			item.setXPosition(x);
			item.setYPosition(y);
		}
		super.paintClientArea(c);
	}
	
	@Override public boolean update(byte event, int arg1, int arg2, int arg3, int arg4) {
		Item focusField = getItemWithFocus();
		// The focused item gets the event first; the screen only handles it when the item returns
		// false.
		if (focusField != null && focusField.update(event, arg1, arg2))
			return true;

		return super.update(event, arg1, arg2, arg3, arg4);
	}

	public void doScrollUp() {
		if(focusedItemIndex > 0) {
			//regular scrolling to the upper item
			int focusedy = get(focusedItemIndex).getYPosition();
			// Focus moves by item only while the focused item's top is at or below
			// scrollingPosition and the previous focusable item's top is too; otherwise the screen
			// scrolls.
			if(focusedy >= scrollingPosition) {
				int nextFocusedItem = focusedItemIndex - 1;
				//check to see if it's focusable
				while(nextFocusedItem >= 0 && !get(nextFocusedItem).focusable) {
					nextFocusedItem--;
				}
				if(nextFocusedItem >= 0) {
					int nexty = get(nextFocusedItem).getYPosition();
					if(nexty >= scrollingPosition) {
						focusedItemIndex = nextFocusedItem;
						invalidate();
						return;
					} 
				}
			} 
		}
		//if this is a scrolling screen,  scroll up
		if(scrollingPosition > 0) {
			scrollingPosition -=scrollStep;
			// A leftover smaller than scrollingSliver snaps to the top. For example, with
			// scrollStep 20 and sliver 8, a position of 25 becomes 5, then 0.
			if(scrollingPosition < scrollingSliver) {
				scrollingPosition = 0;
			}
		}
		if(focusedItemIndex > 0) {
			int nextFocusedItem = focusedItemIndex - 1;
			//check to see if it's focusable
			while(nextFocusedItem >= 0 && !get(nextFocusedItem).focusable) {
				nextFocusedItem--;
			}
			if(nextFocusedItem >= 0) {
				int nexty = get(nextFocusedItem).getYPosition();
				int nextheight = get(nextFocusedItem).height;
				// After scrolling, focus moves up once any part of the previous focusable item
				// lies below scrollingPosition.
				if(nexty + nextheight > scrollingPosition) {
					focusedItemIndex = nextFocusedItem;
				}
			} 
		}
		invalidate();
	}

	public void doScrollDown() {
		if((focusedItemIndex >= 0)&&(focusedItemIndex < size() -1)) {
			//regular scrolling
			int focusedy = get(focusedItemIndex).getYPosition();
			int focusedheight = get(focusedItemIndex).height;
			// Focus moves by item only while both the focused item and the next focusable one fit
			// fully within the viewport height clientArea[3].
			if(focusedy + focusedheight <= scrollingPosition + clientArea[3]) {
				int nextFocusedItem = focusedItemIndex + 1;
				//find the next focusable item down
				while(nextFocusedItem < size() && !get(nextFocusedItem).focusable) {
					nextFocusedItem++;
				}
				if(nextFocusedItem < size()) {
					int nexty = get(nextFocusedItem).getYPosition();
					int nextheight = get(nextFocusedItem).height;
					if(nexty + nextheight <= (scrollingPosition + clientArea[3])) {
						focusedItemIndex = nextFocusedItem;
						invalidate();
						return;
					}
				}
			} 
		}
		//if this is a scrolling screen,  scroll down
		if(contentTotalHeight - scrollingPosition > clientArea[3]) {
			scrollingPosition +=scrollStep;
			// Clamps to the bottom, contentTotalHeight minus clientArea[3], and snaps there when
			// the leftover is under scrollingSliver.
			if(scrollingPosition > contentTotalHeight - clientArea[3] - scrollingSliver) {
				scrollingPosition = contentTotalHeight - clientArea[3];
			}
		}
		//after scrolling, focus the next focusable item if its top is now visible
		if(focusedItemIndex >= 0 && focusedItemIndex < size() - 1) {
			int nextFocusedItem = focusedItemIndex + 1;
			//find the next focusable item down
			while(nextFocusedItem < size() && !get(nextFocusedItem).focusable) {
				nextFocusedItem++;
			}
			if(nextFocusedItem < size()) {
				int nexty = get(nextFocusedItem).getYPosition();
				// After scrolling, only the next item's top has to be above the viewport bottom
				// for it to take focus.
				if(nexty < scrollingPosition + clientArea[3]) {
					focusedItemIndex = nextFocusedItem;
				}
			}
		}
		invalidate();
	}
	
	public void doTouchScroll(int amount) {
		// Drag scrolling only takes effect when a scroll direction is flagged; the result is
		// clamped to 0..contentTotalHeight minus clientArea[3].
		if(hasScrollUp || hasScrollDown) { 
			//only when there's scrolling do we want to go ahead and move
			scrollingPosition += amount;
			if(scrollingPosition < 0) scrollingPosition = 0;
			if(scrollingPosition > (contentTotalHeight - clientArea[3]))
				scrollingPosition = contentTotalHeight - clientArea[3];
		}
	}
	
	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int n = size();
		// Rebuilt on every layout, so items added later get no coordinates until the next layout.
		itemCoords = new int[n][4];
		int yPos = 0;
		
		contentTotalHeight = 0;
		for(int i=0; i<n; i++) {
			Item item = get(i);
			// Each row takes the item's height plus itemsDistance, so contentTotalHeight also
			// counts the gap after the last item.
			int h = item.height + itemsDistance;
			itemCoords[i][1] = yPos;
			itemCoords[i][3] = h;
			yPos += h;
			contentTotalHeight += h;
		}
	}
}
