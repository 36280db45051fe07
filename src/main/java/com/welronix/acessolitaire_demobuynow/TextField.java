/*
 * An editable text field that keeps its text in a StringBuffer, with cursor as the insertion
 * index. update turns key, trackball and tick events into digit insertion, deletion and cursor
 * moves. paint draws the label, a rounded input frame and the text (as asterisks for PASSWORD),
 * scrolled so the cursor stays visible. click repeats that placement and scroll to turn a tap into
 * a cursor index. postItemLayout sizes the item from the label and inputFrameRect, and the paths
 * that change text or cursor call owner.invalidate, so they expect owner to be set.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

public class TextField extends Item {
	public static final int ANY = 0;
	public static final int EMAILADDR = 1;
	public static final int NUMERIC = 2;
	public static final int PHONENUMBER = 4;
	public static final int URL = 8;
	public static final int DECIMAL = 16;

	/**
	 * The low 16 bits hold the input kind (ANY to DECIMAL), and the flags below sit above this
	 * mask, so a kind and flags can be combined with OR.
	 */
	public static final int CONSTRAINT_MASK = 0xffff;
	
	public static final int PASSWORD = 0x00010000;
	public static final int UNEDITABLE = 0x00020000;
	public static final int SENSITIVE = 0x00040000;
	public static final int NON_PREDICTIVE = 0x00080000;
	public static final int INITIAL_CAPS_WORD = 0x00100000;
	public static final int INITIAL_CAPS_SENTENCE = 0x00200000;
	
	private static final int KEY_WAIT_TIME = 1200;
	
	/**
	 * Indices 0 and 1 offset the frame from the label origin, 2 and 3 are its width and height,
	 * and bit 0x20 of index 5 puts the label above the frame instead of to its left.
	 */
	public int[] inputFrameRect;
	public int inputFrameFillColor;
	public int inputFrameBorderColor;
	
	/**
	 * Index 0 is the inset of the text inside the frame, applied on both sides when computing the
	 * visible width. Index 1 is the vertical offset, index 3 the font id, and index 2 is passed
	 * through to drawString and getX.
	 */
	public int[] textCoords;
	public int cursorColor;
	public int cursorXOffset;
	public int cursorYOffset;
	public int cursorHeightAdjust;
	
	/**
	 * Ranges from 0 to text.length(); a value equal to the length means after the last character.
	 */
	private int cursor;
	/**
	 * When set, CLEAR on text with nothing to delete is still reported as handled.
	 */
	public boolean captureEmptyBackEvent;
	
	/**
	 * A value of -1 means no pending key; while it is 0 or more, the character at cursor counts as
	 * pending and is drawn as a full-width cursor.
	 */
	private int cursorSelectedKey;
	private byte cursorSelectedTimestamp;
	
	/**
	 * Zero or negative means no length limit, as the checks in update show.
	 */
	private int maxSize;
	private int constraints;
	private StringBuffer text;

	TextField(String label, String text, int maxSize, int constraints) {
		super(label, TEXTFIELD);
		this.text = new StringBuffer(text);
		this.maxSize = maxSize;
		this.constraints = constraints;
		this.focusable = true;
		initCursor(true);
	}
	
	public int getConstraints() {
		return constraints;
	}
	
	public void setConstraints(int constraints) {
		this.constraints = constraints;
	}
	
	public int getMaxSize() {
		return maxSize;
	}
	
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	
	public String getString() {
		return text.toString();
	}
	
	public void setString(String text) {
		this.text = new StringBuffer(text);
		initCursor(true);
		if (owner != null) {
			owner.invalidate();
		}
	}
	
	/**
	 * Returns true when the event was consumed; unhandled events fall through to false.
	 */
	public boolean update(byte event, int code, int charCode) {
		// KEYPAD_KEY is character input; only digits 0 to 9 are accepted, only when the NUMERIC
		// bit is set and the text is below maxSize.
		if (event == ConcreteCanvas.EVT_KEY_PRESSED && code == ConcreteCanvas.KEYPAD_KEY) {
			if ((constraints & NUMERIC) != 0 && charCode >= '0' && charCode <= '9' && (maxSize <= 0 || text.length() < maxSize)) {
				addSimpleChar((char)charCode);
				owner.invalidate();
				return true;
			} else {
				return false;
			}
		} else if (event == ConcreteCanvas.EVT_KEY_PRESSED && code == ConcreteCanvas.CLEAR_KEY) {
			// With a pending key the character under the cursor goes, otherwise the one before it:
			// for "abc" with cursor 3, c is 2, so 'c' is deleted and the cursor becomes 2.
			int c = (cursorSelectedKey >= 0) ? cursor : cursor - 1;
			if (c >= 0 && c < text.length()) {
				text.deleteCharAt(c);
				initCursor(false);
				cursor = c;
				owner.invalidate();
				return true;
			} else if (text.length() > 0 || captureEmptyBackEvent) {
				return true;
			}
		} else if ((event == ConcreteCanvas.EVT_KEY_PRESSED && code == ConcreteCanvas.LEFT_KEY) 
				|| (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && code < 0)) {
			if (cursor > 0) {
				initCursor(false);
				cursor--;
				owner.invalidate();
				return true;
			}
		} else if ((event == ConcreteCanvas.EVT_KEY_PRESSED && code == ConcreteCanvas.RIGHT_KEY) 
				|| (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && code > 0)) {
			// A pending key is committed by stepping past it rather than moving further.
			if (cursorSelectedKey >= 0) {
				initCursor(false);
				owner.invalidate();
				return true;
			} else if (cursor >= text.length() && !isNumericEntry()) {
				if (maxSize <= 0 || text.length() < maxSize) {
					text.append(" ");
					initCursor(true);
					owner.invalidate();
					return true;
				}
			} else if (cursor < text.length()) {
				cursor++;
				owner.invalidate();
				return true;
			}
		} else if (event == ConcreteCanvas.EVT_TICK) { 
			// A tick commits a pending key once KEY_WAIT_TIME milliseconds have passed since
			// cursorSelectedTimestamp.
			if (cursorSelectedKey >= 0 && System.currentTimeMillis() - cursorSelectedTimestamp >= KEY_WAIT_TIME) {
				initCursor(false);
				owner.invalidate();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Commits any pending key by stepping over it, unless the cursor is about to be sent to the
	 * end, then clears the pending state.
	 */
	private void initCursor(boolean cursorAtEnd) {
		if (cursorSelectedKey >= 0) {
			if (!cursorAtEnd && cursor < text.length()) {
				cursor++;
			}
		}
		cursorSelectedKey = -1;
		cursorSelectedTimestamp = 0;
		if (cursorAtEnd) {
			cursor = text.length();
		}
	}
	
	/**
	 * Commits a pending key first, so the new character lands after it.
	 */
	void addSimpleChar(char c) {
		initCursor(false);
		text.insert(cursor, c);
		cursor++;
	}
	
	/**
	 * PASSWORD also counts here, so masked fields never get a trailing space from RIGHT.
	 */
	private boolean isNumericEntry() {
		return (constraints & NUMERIC) != 0 || (constraints & PASSWORD) != 0; 
	}

	/**
	 * For a label on the left with labelPos[0] 0, label width 50, frame x 4 and frame width 100,
	 * the width is 0 + 50 + 4 + 100 = 154.
	 */
	public void postItemLayout() {
		if (getLabel() != null) {
			ConcreteFont labelFont = (ConcreteFont)getCanvas().getFont((byte)(labelPos[3]));
			int labelHeight = labelFont.getBaselinePosition();
			int xdiff = labelFont.stringWidth(getLabel());
			if ((inputFrameRect[5] & 0x20) != 0) {
				// label needs to be placed directly above the text frame
				this.height = labelHeight + inputFrameRect[1] + inputFrameRect[3];
				this.width = labelPos[0] + Math.max(inputFrameRect[0] + inputFrameRect[2], xdiff);
			} else {
				// label needs to be placed to the left of the text frame
				this.height = Math.max(labelHeight,  inputFrameRect[1] + inputFrameRect[3]);
				this.width = labelPos[0] + xdiff + inputFrameRect[0] + inputFrameRect[2];
			}			
		} else {
			this.height = inputFrameRect[3];
			this.width = inputFrameRect[0] + inputFrameRect[2];
		}
	}
	
	/**
	 * Any exception while drawing is swallowed, so a bad layout array leaves the item partly
	 * drawn.
	 */
	public void paint(Canvas g, boolean focused) {
		try {
			int x = 0;
			int y = 0;
			if (getLabel() != null && labelPos != null) {
				getCanvas().drawString(g, getLabel() + ":", labelPos);
				x = labelPos[0];
				y = labelPos[1];
				ConcreteFont labelFont = (ConcreteFont)getCanvas().getFont((byte)(labelPos[3]));
				if ((inputFrameRect[5] & 0x20) != 0) {
					y += labelFont.getBaselinePosition();
				} else {
					x += labelFont.stringWidth(getLabel());
				}
			}
			
			// draw input frame, placed from the label as click places it
			x += inputFrameRect[0];
			y += inputFrameRect[1];
			Paint paint = new Paint();
			paint.setColor(inputFrameFillColor);
			paint.setStyle(Paint.Style.FILL); 
			g.drawRoundRect(new RectF(x, y, x+inputFrameRect[2], y+inputFrameRect[3]), 10, 10, paint);
			paint.setColor(inputFrameBorderColor);
			paint.setStyle(Paint.Style.STROKE); 
			g.drawRoundRect(new RectF(x, y, x+inputFrameRect[2], y+inputFrameRect[3]), 10, 10, paint);
			
			// draw text and cursor clipped to the frame
			Rect origClip = g.getClipBounds();
			int offset = 60;
			g.clipRect(x - offset, y+1, x - offset + inputFrameRect[2] - 2 + offset, y+1+inputFrameRect[3] + 8*40 - 2,Region.Op.REPLACE);			
			String displayableValue = text.toString();
			// Widths are measured on the masked string, so cursor placement matches what is shown.
			if ((constraints & PASSWORD) != 0) {
				StringBuffer s = new StringBuffer(displayableValue.length());
				for (int i = 0; i < displayableValue.length(); i++) {
					s.append('*');
				}
				displayableValue = s.toString();
			}
			x += textCoords[0];
			y += textCoords[1];
			if (focused) {
				ConcreteFont textFont = (ConcreteFont)getCanvas().getFont((byte)(textCoords[3]));
				// With a frame width of 100 and inset 5, the inner width is 90, split into halves
				// of 45 and 45.
				int leftHalfWidth = (inputFrameRect[2] - textCoords[0]*2) / 2;
				int rightHalfWidth = inputFrameRect[2] - textCoords[0]*2 - leftHalfWidth;
				int totalWidth = textFont.stringWidth(displayableValue);
				int cursorOffset = 0;
				if (cursor > 0) {
					cursorOffset = textFont.stringWidth(displayableValue.substring(0, cursor));
					cursorOffset += cursorXOffset;
				}
				
				int charWidth = 1;
				if (cursorSelectedKey >= 0) {
					charWidth = textFont.stringWidth(displayableValue.substring(cursor, cursor + 1));
				} 
				int top = y + cursorYOffset;
				int height = textFont.getHeight() + cursorHeightAdjust;
				// With cursorXOffset 0, inner width 90, text width 200 and cursor at 120, diff is
				// 45 - 120 = -75 and 200 - 120 = 80 >= 45, so the text shifts left 75 and the
				// cursor sits mid-frame. With the cursor at 200, the second test gives 90 - 200 =
				// -110 and -110 + 200 >= 0, so the text is right-aligned. Text narrower than the
				// frame keeps diff 0.
				int diff = leftHalfWidth - cursorOffset;
				if (diff <= 0 && totalWidth - cursorOffset >= rightHalfWidth) {
					// need to scroll to the left.
				} else {
					diff = (inputFrameRect[2] - textCoords[0]*2) - totalWidth;
					if (diff <= 0 && cursorOffset + diff >= 0) {
						// need to scroll to the right
					} else {
						diff = 0;
					}
				}
				paint.setColor(cursorColor);
				paint.setStyle(Paint.Style.FILL); 
				// The cursor is 1 pixel wide, or as wide as the pending character.
				g.drawRect(x + diff + cursorOffset, top, x + diff + cursorOffset + charWidth,                            top + height,paint);
				getCanvas().drawString(g, displayableValue, x + diff, y, textCoords[2], (byte)textCoords[3]);
			} else {
				getCanvas().drawString(g, displayableValue, x, y, textCoords[2], (byte)textCoords[3]);
			}

			try {
				g.clipRect(origClip.left,origClip.top,origClip.right,origClip.bottom,	Region.Op.REPLACE);
			} catch (Exception e) {
				
			}

		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns true only when the tap falls in the frame and lands on the text; a tap in the frame
	 * of an empty field returns false.
	 */
	public boolean click(int clickX, int clickY) {
		int x = 0;
		int y = 0;
		if (getLabel() != null && labelPos != null) {
			x = labelPos[0];
			y = labelPos[1];
			ConcreteFont labelFont = (ConcreteFont)getCanvas().getFont((byte)(labelPos[3]));
			if ((inputFrameRect[5] & 0x20) != 0) {
				y += labelFont.getBaselinePosition();
			} else {
				x += labelFont.stringWidth(getLabel());
			}
		}
		x += inputFrameRect[0];
		y += inputFrameRect[1];
		if (ConcreteScreen.inRect(clickX, clickY, x, y, inputFrameRect[2], inputFrameRect[3])) {
			String displayableValue = text.toString();
			if ((constraints & PASSWORD) != 0) {
				StringBuffer s = new StringBuffer(displayableValue.length());
				for (int i = 0; i < displayableValue.length(); i++) {
					s.append('*');
				}
				displayableValue = s.toString();
			}
			x += textCoords[0];
			ConcreteFont textFont = (ConcreteFont)getCanvas().getFont((byte)(textCoords[3]));
			int leftHalfWidth = (inputFrameRect[2] - textCoords[0]*2) / 2;
			int rightHalfWidth = inputFrameRect[2] - textCoords[0]*2 - leftHalfWidth;
			int totalWidth = textFont.stringWidth(displayableValue);
			int cursorOffset = 0;
			if (cursor > 0) {
				cursorOffset = textFont.stringWidth(displayableValue.substring(0, cursor));
				cursorOffset += cursorXOffset;
			}
			int diff = leftHalfWidth - cursorOffset;
			// Must repeat the scrolling in paint so taps map to drawn positions.
			if (diff <= 0 && totalWidth - cursorOffset >= rightHalfWidth) {
				// need to scroll to the left.
			} else {
				diff = (inputFrameRect[2] - textCoords[0]*2) - totalWidth;
				if (diff <= 0 && cursorOffset + diff >= 0) {
					// need to scroll to the right
				} else {
					diff = 0;
				}
			}
			// leftPos starts at the x that getX gives for the whole string at the scrolled origin,
			// then steps right one character width at a time.
			int leftPos = textFont.getX(displayableValue, 0, displayableValue.length(), x + diff, textCoords[2]);
			int rightPos = leftPos;
			// A tap left of the first character's midpoint puts the cursor before it.
			if (displayableValue.length() > 0) {
				int width = textFont.charWidth(displayableValue.charAt(0));
				int halfWidth = width / 2;
				if (clickX < leftPos + halfWidth) {
					initCursor(false);
					cursor = 0;
					owner.invalidate();
					return true;
				} else {
					rightPos = leftPos + halfWidth;
					leftPos += width;
				}
			}
			// Character i owns the band from the previous character's midpoint to its own
			// midpoint. With 10-pixel characters starting at 0, i = 1 covers 5 to 15, and a tap
			// there sets cursor 1.
			for (int i = 1; i < displayableValue.length(); i++) {
				int width = textFont.charWidth(displayableValue.charAt(i));
				int halfWidth = width / 2;
				if (ConcreteScreen.inRect(clickX, clickY, rightPos, y, leftPos -  rightPos + halfWidth, inputFrameRect[3])) {
					// tapped on this letter
					initCursor(false);
					cursor = i;
					owner.invalidate();
					return true;
				}
				rightPos = leftPos + halfWidth;
				leftPos += width;
			}
			// Taps past the last character's midpoint put the cursor at the end.
			if (displayableValue.length() > 0 && clickX >= rightPos) {
				initCursor(false);
				cursor = displayableValue.length();
				owner.invalidate();
				return true;
			}
		}
		return false;
	}
}
