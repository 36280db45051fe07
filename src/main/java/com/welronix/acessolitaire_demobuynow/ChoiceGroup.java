package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Vector;

/**
 * 
 * ChoiceGroups show one of a list of options at a time.
 * Selecting or clicking the item cycles to the next option.
 *
 */
public class ChoiceGroup extends Item {

	/**
	 * [Currently a choice group always behaves like this]
	 * 
	 * Choice group that allows only one option to be selected. 
	 */
	public static final int EXCLUSIVE = 1;
	/**
	 * [Unused]
	 * 
	 * Choice group that allows any number of items to be chosen at the same time. 
	 */
	public static final int MULTIPLE = 2;
	/**
	 * [Unused]
	 * 
	 * The choice group is a "switchlist", where the special "select" key 
	 * performs the choice, independently of the other items that might be
	 * in the group. 
	 */
	public static final int IMPLICIT = 3;

	/**
	 * [Unused]
	 * Choice group that allows only a single option to be selected, typically rendered as a button or menu that brings up a popup choice.
	 */
	public static final int POPUP = 4;

	private int selectedIndex;
	// These two vectors should always be the same length.
	private Vector<String> stringElements = new Vector<String>();
	private Vector<Bitmap> imageElements = new Vector<Bitmap>();

	byte selectionBarImageId;
	int[] selectedPos;
	int[] selectionBarImageRect;

	FieldChangeListener listener;
	/**
	 * Constructor for an empty ChoiceGroup.
	 * @param label The label to be displayed
	 * @param choiceType Unused in library
	 */
	public ChoiceGroup(String label, int choiceType) {
		// No options are added here; callers must append at least one before paint, or elementAt
		// throws.
		super(label, CHOICE_GROUP);
		focusable = true;
	}

	/**
	 * Constructor for ChoiceGroup. Items will be left empty if
	 * the given arrays are null.
	 * @param label The label to be displayed
	 * @param choiceType Unused in library
	 * @param stringElements An array of strings that should be the options in the group
	 * @param imageElements An array of images for the options
	 */
	public ChoiceGroup(String label, int choiceType, String[] stringElements, Bitmap[] imageElements) {
		super(label, CHOICE_GROUP);
		// Null arrays leave the lists empty. Arrays of unequal length break the rule that both
		// vectors are the same length.
		if (stringElements != null) {
			for (int i=0; i<stringElements.length; ++i) {
				this.stringElements.addElement(stringElements[i]);
			}
		}

		if (imageElements != null) {
			for (int i=0; i<imageElements.length; ++i) {
				this.imageElements.addElement(imageElements[i]);
			}
		}
		focusable = true;
	}

	/**
	 * Returns the currently selected index.
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Add an option to the choice group.
	 */
	public void append(String stringElement, Bitmap imageElement) {
		stringElements.addElement(stringElement);
		imageElements.addElement(imageElement);
	}

	/**
	 * Set selected index.
	 */
	public void setSelectedIndex(int elementNum) {
		// This is not range-checked; paint indexes stringElements directly with it.
		selectedIndex = elementNum;
	}

	@Override
	public boolean update(byte event, int arg1, int arg2) {
		if (event == ConcreteCanvas.EVT_FIRE) {
			//			 Select the option and move down
			selectedIndex++;
			// Wraps to 0 after the last option. With no options the index is always reset to 0.
			if (selectedIndex >= stringElements.size())
				selectedIndex = 0;
			// The listener is told after the index has changed, so it reads the new selection.
			if (listener != null)
				listener.fieldChanged(this, 0);

			owner.invalidate();
			return true;
		}
		return false;
	}

	@Override
	public void paint(Canvas c, boolean hasFocus) {

		if (hasFocus) 
		{
			if (selectionBarImageRect != null) {
				getCanvas().drawImagePart(c, 0, 0, selectionBarImageRect[0], selectionBarImageRect[1], selectionBarImageRect[2], selectionBarImageRect[3], getCanvas().getImage(selectionBarImageId));
			}
		}


		// This throws if there are no options or selectedIndex is out of range.
		String text = getLabel()   + ": " + stringElements.elementAt(selectedIndex);

		if (hasFocus)
			getCanvas().drawString(c, text, selectedPos[0], selectedPos[1], selectedPos[2], (byte) selectedPos[3]);
		else
			getCanvas().drawString(c, text, labelPos[0], labelPos[1], labelPos[2], (byte) labelPos[3]);
	}

	@Override
	public boolean click(int x, int y) {
		//			 Select the option and move down
		selectedIndex++;
		if (selectedIndex >= stringElements.size())
			selectedIndex = 0;
		if (listener != null)
			listener.fieldChanged(this, 0);

		owner.invalidate();
		return true;
	}

	@Override
	public void postItemLayout() 
	{
		// Requires selectionBarImageRect to be set before layout. A height that was set explicitly
		// is kept.
		width = selectionBarImageRect[2];
		if(height == 0)
			height = selectionBarImageRect[3];
	}

	public void setChangeListener(FieldChangeListener listener) {
		this.listener = listener;
	}

}
