package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A form item that shows one bitmap, centred in the form's client width when the layout is 3, and
 * is as high as the bitmap.
 */
public class ImageItem extends Item {
	public static final int LAYOUT_CENTER = 3;

	private Bitmap image;
	private int layout;

	public ImageItem(String label, Bitmap image, int layout, String altText) {
		super(label, IMAGE_ITEM);
		this.image = image;
		this.layout = layout;
	}

	public void paint(Canvas c, boolean hasFocus) {
		if (image != null) {
			// Example: width 240 and a 100-pixel image start at x 70.
			int x = layout == LAYOUT_CENTER ? (width - image.getWidth()) / 2 : 0;
			c.drawBitmap(image, x, 0, null);
		}
	}

	public void invalidate() {
		// The owner must be set before this runs; the width comes from its client area.
		width = owner.clientArea[2];
		height = image == null ? 0 : image.getHeight();
	}
}
