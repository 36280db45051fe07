package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;

import java.util.Vector;

/**
 * 
 * A CheckBoxItem will basically behave like a button, except that it displays a 
 * checkbox image and can be easily toggled on and off by pressing the 
 * trackball select button or clicking on it.
 */
public class CheckBoxItem extends Item {

	private String text;
	private boolean checked;
	
	public int[] boxPos;
	public byte checkboxImageId;
	public int[] checkedSource;
	public int[] uncheckedSource;
	
	public int[] textPos;
	public byte focusedFont;
	
	public byte selectionBarImageId;
	public int[] selectionBarPos;
	public int[] selectionBarImageRect;
	private Vector<Integer> textOffsets = new Vector<Integer>();
	private int textHeight = 0;
	
	private int additionalSelectorSlice = 0;
	
	/**
	 * Constructor for CheckBoxItem
	 * @param label The text to be displayed
	 * @param initialChecked The initial state of the checkbox
	 */
	public CheckBoxItem(String label, boolean initialChecked) {
		super(label, CHECKBOX_ITEM);
		text = label;
		checked = initialChecked;
		focusable = true;
	}

	/**
	 * Returns the current text in this item.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the text.
	 */
	public void setText(String newText) {
		this.text = newText;
		invalidate();
	}

	/**
	 * Returns the current checkbox state.
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * Sets the current checkbox state.
	 */
	public void setChecked(boolean newChecked) {
		checked = newChecked;
		invalidate();
	}


	@Override
	public void paint(Canvas c, boolean hasFocus) {
		// Subclasses can override this method to
		// create customized behavior.
		if (checked) {
			// The same image is used for both states. The source rectangles {x, y, w, h} choose
			// which part is shown.
			getCanvas().drawImagePart(c, boxPos[0], boxPos[1], checkedSource[0], checkedSource[1], checkedSource[2], checkedSource[3], getCanvas().getImage(checkboxImageId));
		}
		else {
			getCanvas().drawImagePart(c, boxPos[0], boxPos[1], uncheckedSource[0], uncheckedSource[1], uncheckedSource[2], uncheckedSource[3], getCanvas().getImage(checkboxImageId));
		}

		if (hasFocus) {
			if (selectionBarImageRect != null) {
				getCanvas().drawImagePart(c, selectionBarPos[0], selectionBarPos[1], selectionBarImageRect[0], selectionBarImageRect[1], selectionBarImageRect[2], selectionBarImageRect[3], getCanvas().getImage(selectionBarImageId));
				
				// Extends the selection bar downward by additionalSelectorSlice pixels, repeating
				// the bar image's top rows.
				if(additionalSelectorSlice != 0)
				getCanvas().drawImagePart(c, selectionBarPos[0], selectionBarPos[1] + selectionBarImageRect[3], selectionBarImageRect[0], selectionBarImageRect[1], selectionBarImageRect[2], additionalSelectorSlice, getCanvas().getImage(selectionBarImageId));
			}
		}
		if (getText() != null) {
			// The text starts to the right of the checkbox image
			int startX = boxPos[0] + Math.max(checkedSource[2], uncheckedSource[2]) + textPos[0];
			// Width is the client width less margins on both sides and the box, so wrapped text
			// stays inside the box row's span.
			int width = owner.clientArea[2] - 2 * boxPos[0]  - textPos[0] - Math.max(checkedSource[2], uncheckedSource[2]);
			// textPos[3] holds the unfocused font id. textHeight stays 0 unless it is set
			// elsewhere.
			getCanvas().drawStringInRect(c, getText(), startX, textPos[1], width, textHeight, hasFocus ? focusedFont : (byte) textPos[3], ConcreteCanvas.TOP | ConcreteCanvas.LEFT, textOffsets, 0);
		}
	}


	@Override
	public boolean update(byte event, int arg1, int arg2) {
		// EVT_FIRE is the select action; other events pass through unhandled, returning false.
		if (event == ConcreteCanvas.EVT_FIRE) {
			setChecked(!isChecked());
			return true;
		}

		return false;
	}

	@Override
	public void postItemLayout() {
		
	}

	@Override
	public boolean click(int x, int y) {
		// Any click inside the item toggles the box; the coordinates are ignored.
		setChecked(!isChecked());
		return true;
	}

}
