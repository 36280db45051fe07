package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;

import java.util.Vector;

/**
 * A labelled item that wraps its text to the owner's client width, the same inset on both sides.
 */
public class StringItem extends Item {
	private String text;
	public int textLineSpacing;
	public int[] textPos;
	
	Vector<Integer> textOffsets = new Vector<Integer>();
	
	public StringItem(String label, String text) {
		super(label, STRING_ITEM);
		this.text = text;
		offsets = new Vector<Integer>();
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
		invalidate();
	}
	
	public void paint(Canvas g, boolean focused) {
		if (getLabel() != null) {
			getCanvas().drawStringInRect(g, getLabel(), labelPos[0], labelPos[1], width, height,
					(byte)(labelPos[3]), labelPos[2], offsets, 0);
		}
		if (getText() != null) {
			getCanvas().drawStringInRect(g, getText(), textPos[0], textPos[1], width, height, 
					(byte)(textPos[3]), textPos[2], textOffsets, textLineSpacing);
		}
	}
	
	public void invalidate() {
		ConcreteFont labelFont = (ConcreteFont)getCanvas().getFont((byte)(this.labelPos[3]));
		int labelHeight = 0;
		int textHeight = 0;
		// Width is the client width less textPos[0] on each side, so with a client width of 240
		// and an inset of 10 it is 220. A label sits at x 0 and moves textPos[0] to its own
		// width, so a labelled item keeps the whole client width.
		width = owner.clientArea[2] - (getLabel() == null ? textPos[0] * 2 : 0);
		
		if (getLabel() == null) {
			labelHeight = 0;
		} else {
			labelHeight = getCanvas().formatString(label, width, (byte)(labelPos[3]), offsets, textLineSpacing);	
		}
		
		if (getText() == null) {
			textHeight = 0;
		} else {
			textHeight = getCanvas().formatString(text, width, (byte)(textPos[3]), textOffsets, textLineSpacing);
		}
		
		labelPos[1] = labelPos[0] = 0;
	
		
		// Runs after both formatString calls; the width above does not read it back.
		if (getLabel() != null) {
			// text starts right after the label
			int xdiff = labelFont.stringWidth(getLabel());
			textPos[0] = xdiff;
			textPos[1] = 0;
		}
		
		// Height is the taller of the two wrapped blocks, not their sum.
		this.height = Math.max(labelHeight, textHeight);
	}

}
