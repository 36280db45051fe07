/*
 * Draws a focusable button from three image slices: a left cap, a centre strip carrying the label,
 * and a right cap. Each slice rect holds source x, source y, width, height and image id, and the
 * unselected look sits one slice-height below the selected one. A click or EVT_FIRE runs the
 * command through the owner and repaints it.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;

/**
 * A focusable item that runs its Command through the owner when it gets EVT_FIRE or a click.
 */
public class CommandButton extends Item {

	/**
	 * -1 means no font is set, and getPreferredWidth then returns 0.
	 */
	public byte selectedFont = -1;
	public byte unselectedFont = -1;
	
	public Command command;
	
	public int[] boxLeftRect, boxCenterRect, boxRightRect;
	
	public CommandButton(Command command) {
		super(command.text, COMMAND_BUTTON);
		this.command = command;
		focusable = true;
	}
	
	public CommandButton(String label, Command command) {
		super(label, COMMAND_BUTTON);
		this.command = command;
		focusable = true;		
	}
	
	/**
	 * Label width in the selected font plus both cap widths, e.g. 40 + 6 + 6 = 52; layout runs
	 * first on every call.
	 */
	public int getPreferredWidth() {
		doLayout();
		if(selectedFont != -1) {
			return getCanvas().stringWidth(getLabel(), getCanvas().getFont(selectedFont)) + boxLeftRect[2] + boxRightRect[2];
		}
		return 0;
	}
	
	public int getPreferredHeight() {
		doLayout();
		if(boxLeftRect != null) {
			return boxLeftRect[3];
		}
		return 0;
	}
	
	@Override
	public void paint(Canvas c, boolean selected) {
		int xPos = 0;
		// The 4-pixel drop is half of the 8 pixels postItemLayout adds to the height, leaving
		// equal space above and below the slices.
		int yPos = 4;
		
		getCanvas().drawImagePart(c, xPos, yPos, boxLeftRect[0], selected ? boxLeftRect[1] : (boxLeftRect[1] + boxLeftRect[3]), boxLeftRect[2], boxLeftRect[3], getCanvas().getImage(boxLeftRect[4]));
		
		xPos += boxLeftRect[2];
		// The centre strip spans the label alone; the preferred width also holds both caps.
		int centerWidth = getPreferredWidth() - boxLeftRect[2] - boxRightRect[2];
		
		// The centre slice is drawn once per pixel column, each copy one pixel further right, and
		// the right cap is drawn over its end afterwards.
		for(int x = xPos; x < xPos + centerWidth; x++) {
			getCanvas().drawImagePart(c, x, yPos, boxCenterRect[0], selected ? boxCenterRect[1] : (boxCenterRect[1] + boxCenterRect[3]), boxCenterRect[2], boxCenterRect[3], getCanvas().getImage(boxCenterRect[4]));
		}
		
		getCanvas().drawString(c, getLabel(), xPos + centerWidth/2, getPreferredHeight()/2, ConcreteCanvas.HCENTER | ConcreteCanvas.VCENTER, selected ? selectedFont : unselectedFont);
		
		xPos += centerWidth;
		
		getCanvas().drawImagePart(c, xPos, yPos, boxRightRect[0],  selected ? boxRightRect[1] : (boxRightRect[1] + boxRightRect[3]), boxRightRect[2], boxRightRect[3], getCanvas().getImage(boxRightRect[4]));

	}
	
	/**
	 * Only EVT_FIRE fires the command. Any other event returns false so it can be handled
	 * elsewhere.
	 */
	@Override
	public boolean update(byte event, int arg1, int arg2) {
		if(event == ConcreteCanvas.EVT_FIRE) {
			owner.doCommand(command);
			owner.invalidate();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean click(int x, int y) {
		// Any point inside the item fires the command; the coordinates are not checked.
		owner.doCommand(command);
		owner.invalidate();
		return true;
	}
	
	@Override
	public void postItemLayout() {
		width = getPreferredWidth();
		// A height set earlier is kept; only a zero height is replaced by the slice height plus 8.
		if(height == 0) {
			height = getPreferredHeight() + 8;
		}
	}
	
}
