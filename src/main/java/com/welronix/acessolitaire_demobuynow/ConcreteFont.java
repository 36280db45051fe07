/*
 * Draws and measures text from a bitmap font, cutting each glyph out of an image fetched by id
 * from the shared application canvas. A single width makes the font monospace, with glyphs in a
 * grid of rows; several widths give one width per character, with glyphs stacked in one column.
 * Style bits add extra drawing passes for bold, italic, outline and underline, and colours come
 * from recoloured copies of the whole image. charWidth and stringWidth add the same widths and
 * xIndent gap that drawSubstring advances by, so anchored text lines up with what is drawn.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ConcreteFont {
    // Styles
    public static final int STYLE_PLAIN = 0;
    /**
     * Styles are bit flags combined with | and tested with &, so bold italic is 3.
     */
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_UNDERLINED = 4;
    public static final int STYLE_OUTLINED = 8;

    // Sizes
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    // Faces
    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;

    /**
     * True only when the constructor gets exactly one width.
     */
    private boolean isMonospace;
    private byte baseImageId;
    
    private int fontHeight;
    private int fontWidth; // Only usable for monospace fonts.
    // This is the number of characters per row in the original bitmap.  It's only valid for
    // monospace fonts.
    private int charsPerRow;

    // The width of every character in the font.  Only used on non-monospace fonts.
    private byte[] widths;
    // The character set supported by this font.
    private String characterMap;
    
    // The width of one space character.
    private int spaceWidth;

    // Pad for the font
	private int xIndent;
	/**
	 * yIndent moves every glyph down and is added to the height and the baseline; xIndent is a gap
	 * added after each character in drawSubstring and charWidth.
	 */
	private int yIndent;
	private int baseline;

	private int style;
	private int color;
	private int color2;
	/**
	 * Extra pixels per glyph from bold, added to both the drawn advance and the measured width.
	 */
	private int charWidthIncrement = 0;
	
	/**
	 * Null means the uncoloured base image, which the next drawn glyph loads again.
	 */
	private Bitmap currentImage;
	/**
	 * Outline colour image; if an outline is drawn with no colour2 set, the base image is used.
	 */
	private Bitmap color2Image;

	public ConcreteFont(byte imageId, byte[] widthsIn, int fontHeight, int baseline, int xIndent,
			int yIndent, int spaceWidth, String characterMap) {
		baseImageId = imageId;
	    this.fontHeight = fontHeight;
	    this.baseline = baseline;
	    this.xIndent = xIndent;
	    this.yIndent = yIndent;
	    this.spaceWidth = spaceWidth;
	    this.characterMap = characterMap;
		style = STYLE_PLAIN;
		color = 0;

		// One entry means monospace; any other length is taken as one width per character of
		// characterMap, in the same order.
		if (widthsIn.length == 1) {
			fontWidth = widthsIn[0];
			widths = null;
			isMonospace = true;
		} else {
			fontWidth = 0;
			widths = widthsIn;
		}

		Bitmap image = ConcreteApplication.canvas.getImage(baseImageId);
	    int width = image.getWidth();

	    if (isMonospace) {
	        // E.g. a 160-pixel-wide image with 8-pixel glyphs gives 20 glyphs per row.
	        charsPerRow = width / fontWidth;
	    }
	}
	
	public void setColor(int color) {
	    // Setting the same colour again does nothing, so the image is not rebuilt; colour 0
	    // returns to the base image.
	    if (this.color != color) {
	        this.color = color;
	        if (color == 0) {
	            // Use default colour
	            currentImage = null;
	        } else {
	            Bitmap colorizedImage = getColorizedImage(color);
	            
	            if (colorizedImage != null) {
	                currentImage = colorizedImage;
	            }
	        }
	    }
	}
	
	public int getColor() {
	    return color;
	}
	
	public void setColor2(int color) {
	    if (this.color2 != color) {
	        this.color2 = color;
	        if (color == 0) {
	            // Use default colour
	            color2Image = null;
	        } else if (color == this.color) {
	            // This reuses currentImage as it is at this moment, so it only matches the main
	            // colour when setColor has already been called with that colour.
	            color2Image = currentImage;
	        } else {
	            Bitmap colorizedImage = getColorizedImage(color);
	            
	            if (colorizedImage != null) {
	                color2Image = colorizedImage;
	            }
	        }
	    }
	}
	
	public int getColor2() {
	    return color2;
	}

	public void setStyle(int style) {
		// Bold style is done as an extra pass through the text, so we need to
        // increment the character width.
		this.style = style;
		// The increment is reset before the check, so clearing the bold bit removes the extra
		// pixel.
		charWidthIncrement = 0;
		if ((style & STYLE_BOLD) != 0) {
			charWidthIncrement += 1;
		}
	}

	public int getStyle() {
		return style;
	}

	public int getHeight() {
		return fontHeight + yIndent;
	}

	protected int charIndex(char ch) {
		// Returns -1 for any character not in characterMap; drawChar skips it, and charWidth
		// counts it as 0 for proportional fonts.
		return characterMap.indexOf(ch);
	}
	
	public int getBaselinePosition() {
	    return baseline + yIndent;
	}

	public int drawString(Canvas g, String str, int x, int y, int anchor) {
		return drawSubstring(g, str, 0, str.length(), x, y, anchor);
	}

	public int drawSubstring(Canvas g, String str, int offset, int endIndex, int x,
			int y, int anchor) {
		// endIndex is exclusive, so the run is endIndex - offset long; the anchor is resolved once
		// for the whole run.
		x = getX(str, offset, endIndex - offset, x, anchor);
		y =  getY(y, anchor);

		for (int i = offset; i < endIndex; i++) {
			// drawChar returns the x just past the glyph; the xIndent gap is added here after
			// every character, the last included, matching charWidth.
			x = drawChar(g, str.charAt(i), x, y) + xIndent;
			
			// Extend the underline across the padding after each character.
			if ((style & STYLE_UNDERLINED) != 0 && xIndent > 0) {
				int underlineY = y + yIndent + fontHeight - 1;
				Paint p = new Paint();
				p.setColor(color);
				g.drawLine(x - xIndent, underlineY, x - 1, underlineY, p);				
			}
		}

		// The returned x lies just past the final gap, where a following draw can continue.
		return x;
	}

	/**
	 * With anchor RIGHT, x is the right edge and the full width is subtracted. With HCENTER, x is
	 * the centre. Otherwise x is the left edge.
	 */
	public int getX(String str, int offset, int len, int x,
			int anchor) {
		// E.g. a 30-pixel string anchored RIGHT at 100 starts at 70; anchored HCENTER it starts at
		// 85.
		if (ConcreteCanvas.checkAnchor(anchor, ConcreteCanvas.RIGHT)) {
		    
			return x - stringWidth(str, offset, len);
		} else if (ConcreteCanvas.checkAnchor(anchor, ConcreteCanvas.HCENTER)) {
			return x - stringWidth(str, offset, len) / 2;
		} else {
			return x;
		}
	}

	/**
	 * With BOTTOM, y is the bottom. With VCENTER, y sits at half the baseline position. With
	 * BASELINE, y is the baseline. Otherwise y is the top.
	 */
	private int getY(int y, int anchor) {
		if (ConcreteCanvas.checkAnchor(anchor, ConcreteCanvas.BOTTOM)) {
		    
			return y - fontHeight;

		} else if (ConcreteCanvas.checkAnchor(anchor, ConcreteCanvas.VCENTER)) {
			// E.g. baseline 10 and yIndent 2 give a baseline position of 12, so VCENTER at 50
			// starts the text at 44.
			return y - getBaselinePosition() / 2;
		} else if (ConcreteCanvas.checkAnchor(anchor, ConcreteCanvas.BASELINE)) {
			return y - getBaselinePosition();
		}

		return y;
	}
	
	public int drawChar(Canvas c, char ch, int x, int y) {
	    // Adjust for y offset
		y += yIndent;

		if (ch == ' ') {
			if ((style & STYLE_UNDERLINED) != 0) {
				int underlineY = y + fontHeight - 1;
				Paint p = new Paint();
				p.setColor(color);
				c.drawLine(x, underlineY, x + spaceWidth - 1, underlineY, p);				
			}
		    // A space advances by spaceWidth only; drawSubstring adds xIndent after it.
		    return spaceWidth + x;
		} else {
		    int charIndex = charIndex(ch);

		    // Characters missing from the font are skipped
		    if (charIndex >= 0) {
		        int sX, sY;
		        int cw;
		        
		        if (isMonospace) {
		            // E.g. index 45 with 20 glyphs per row and 8-pixel glyphs gives column 5, row
		            // 2, so sX = 40 and sY = 2 * fontHeight.
		            sX = (charIndex % charsPerRow) * fontWidth;
		            sY = (charIndex / charsPerRow) * fontHeight;
		            
		            cw = fontWidth;
		        } else {
		            // Non-monospace glyphs are stacked in a single column.
		            sX = 0;
		            sY = charIndex * fontHeight;
		            
		            cw = widths[charIndex];
		        }
		        
		        // Used for the underline and the advance; the source width taken from the image
		        // stays cw.
		        int charWidth = cw + charWidthIncrement;
		        
		        // This lazy load covers both a new font and a reset to colour 0.
		        if (currentImage == null) {
		            currentImage = ConcreteApplication.canvas.getImage(baseImageId);
		        }
		        
		        if ((style & STYLE_OUTLINED) != 0 && color2Image == null) {
                    color2Image = ConcreteApplication.canvas.getImage(baseImageId);
                }
		        
		        if((style & (STYLE_BOLD | STYLE_ITALIC)) == 0) {
	                // A plain outline draws eight copies of the glyph at the neighbouring
	                // one-pixel offsets, then the glyph itself.
	                if ((style & STYLE_OUTLINED) != 0) {
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x - 1, y - 1, x - 1 + cw, y - 1 + fontHeight), new Paint());
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x, y - 1, x + cw, y - 1 + fontHeight), new Paint());
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x + 1, y - 1, x + 1 + cw, y - 1 + fontHeight), new Paint());
	                    
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x - 1, y, x - 1 + cw, y + fontHeight), new Paint());
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x + 1, y, x + 1 + cw, y + fontHeight), new Paint());
	                    
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x - 1, y + 1, x - 1 + cw, y + 1 + fontHeight), new Paint());
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x, y + 1, x + cw, y + 1 + fontHeight), new Paint());
	                    c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
	                            new Rect(x + 1, y + 1, x + 1 + cw, y + 1 + fontHeight), new Paint());
	                }
                    // Drawn after the outline so the main colour stays on top.
                    c.drawBitmap(currentImage, new Rect(sX, sY, sX + cw, sY + fontHeight),
                            new Rect(x, y, x + cw, y + fontHeight), new Paint());
		        } else if ((style & STYLE_ITALIC) != 0) {
		            // The top half of the character is drawn shifted one pixel to the right,
		            // the bottom half is drawn unshifted.
					int halfHeight = fontHeight / 2;
					
					// halfHeight rounds down, so an odd height of 11 gives a 5-row top half and a
					// 6-row bottom half.
					if ((style & STYLE_OUTLINED) != 0) {
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
								new Rect(x, y - 1, x + cw, y + halfHeight - 1), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
								new Rect(x + 1, y - 1, x + 1 + cw, y + halfHeight - 1), new Paint());
												
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
								new Rect(x, y, x + cw, y + halfHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
								new Rect(x - 1, y + halfHeight, x - 1 + cw, y + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
								new Rect(x - 1, y + 1 + halfHeight, x - 1 + cw, y + 1 + fontHeight), new Paint());						
						c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
								new Rect(x, y + 1 + halfHeight, x + cw, y + 1 + fontHeight), new Paint());						
						
						// For bold italic the outline reaches one pixel further right, to wrap the
						// second copy drawn at +1.
						if ((style & STYLE_BOLD) != 0) {							
							c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
									new Rect(x + 3, y - 1, x + 3 + cw, y + halfHeight - 1), new Paint());
							c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
									new Rect(x + 3, y, x + 3 + cw, y + halfHeight), new Paint());
							
							c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
									new Rect(x + 2, y + halfHeight, x + 2 + cw, y + fontHeight), new Paint());
							c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
									new Rect(x + 2, y + 1 + halfHeight, x + 2 + cw, y + 1 + fontHeight), new Paint());
						} else {
							c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
									new Rect(x + 2, y - 1, x + 2 + cw, y + halfHeight - 1), new Paint());
							c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + halfHeight),
									new Rect(x + 2, y, x + 2 + cw, y + halfHeight), new Paint());
							
							c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
									new Rect(x + 1, y + halfHeight, x + 1 + cw, y + fontHeight), new Paint());
							c.drawBitmap(color2Image, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
									new Rect(x + 1, y + 1 + halfHeight, x + 1 + cw, y + 1 + fontHeight), new Paint());
						}

					}
					// The top half is drawn one pixel right of the bottom half, which gives the
					// slant.
					c.drawBitmap(currentImage, new Rect(sX, sY, sX + cw, sY + halfHeight),
							new Rect(x + 1, y, x + 1 + cw, y + halfHeight), new Paint());
					c.drawBitmap(currentImage, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
							new Rect(x, y + halfHeight, x + cw, y + fontHeight), new Paint());
					// Bold repeats both halves one pixel further right, which charWidthIncrement
					// accounts for.
					if ((style & STYLE_BOLD) != 0) {
						c.drawBitmap(currentImage, new Rect(sX, sY, sX + cw, sY + halfHeight),
								new Rect(x + 2, y, x + 2 + cw, y + halfHeight), new Paint());
						c.drawBitmap(currentImage, new Rect(sX, sY + halfHeight, sX + cw, sY + fontHeight),
								new Rect(x + 1, y + halfHeight, x + 1 + cw, y + fontHeight), new Paint());
					}
				} else {
					// bold
					if ((style & STYLE_OUTLINED) != 0) {
						// Outline copies sit at -1 and +2 so they surround the two-pixel-wide bold
						// glyph drawn at x and x + 1.
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x - 1, y - 1, x - 1 + cw, y - 1 + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x, y - 1, x + cw, y - 1 + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x + 2, y - 1, x + 2 + cw, y - 1 + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x - 1, y, x - 1 + cw, y + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x + 2, y, x + 2 + cw, y + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x - 1, y + 1, x - 1 + cw, y + 1 + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x, y + 1, x + cw, y + 1 + fontHeight), new Paint());
						c.drawBitmap(color2Image, new Rect(sX, sY, sX + cw, sY + fontHeight),
								new Rect(x + 2, y + 1, x + 2 + cw, y + 1 + fontHeight), new Paint());
					}

					c.drawBitmap(currentImage, new Rect(sX, sY, sX + cw, sY + fontHeight),
							new Rect(x, y, x + cw, y + fontHeight), new Paint());
					// The second copy one pixel to the right thickens the strokes.
					c.drawBitmap(currentImage, new Rect(sX, sY, sX + cw, sY + fontHeight), 
						 new Rect(x + 1, y, x + 1 + cw, y + fontHeight), new Paint());
				}

		        // Draw underline after drawing the character.
				if ((style & STYLE_UNDERLINED) != 0) {
					// The underline spans charWidth, so it covers the bold pixel but not the
					// xIndent gap.
					int underlineY = y + fontHeight - 1;
					Paint p = new Paint();
					p.setColor(color);
					c.drawLine(x, underlineY, x + charWidth - 1, underlineY, p);				
				}

		        // Advance x position
		        x += charWidth;
		    }
		}
		// For a character missing from the font, x comes back unchanged and nothing is drawn.
		return x;
	}

	/**
	 * Unlike drawSubstring, this ignores the anchor and adds no xIndent between characters, so its
	 * advance can be smaller than charsWidth for the same characters.
	 */
	public int drawChars(Canvas g, char[] data, int offset, int length, int x, int y, int anchor) {
	    for(int i=offset; i<offset + length; i++) {
	        x = drawChar(g, data[i], x, y);
	    }
	    
	    return x;
	}
	
	/**
	 * A space includes xIndent, and a missing proportional character counts as 0. A monospace
	 * character counts fontWidth with the bold increment and xIndent, as drawing advances.
	 */
	public int charWidth(char ch) {
		int charWidth = 0;
		if (ch == ' ') {
			charWidth = spaceWidth + xIndent;
		} else if (isMonospace) {
			charWidth = fontWidth + charWidthIncrement + xIndent;
		} else {
			int charIdx = charIndex(ch);
			
			if(charIdx < 0)
				return 0;
			charWidth = widths[charIdx] + charWidthIncrement + xIndent;
		}
		return charWidth;
	}
	
	public int charsWidth(char[] ch, int offset, int length) {
		int charsWidth = 0;
		
		for(int i = offset; i < offset + length; i++) {
			charsWidth += charWidth(ch[i]);
		}
		
		return charsWidth;
	}

	public int stringWidth(String str) {
		return stringWidth(str, 0, str.length());
	}

	/**
	 * E.g. "ab" with widths 5 and 6, xIndent 1 and bold set gives 7 + 8 = 15.
	 */
	public int stringWidth(String str, int offset, int len) {
	    int strWidth = 0;
	    for (int i = offset; i < offset + len; i++) {
	        strWidth += charWidth(str.charAt(i));
	    }

	    return strWidth;
	}
	
	private Bitmap getColorizedImage(int color) {
        // Replaces the RGB of every pixel in the base image, keeping its alpha.
        int rgb = color & 0x00FFFFFF;
        
        // Each call builds a new bitmap the full size of the font image, which is why setColor and
        // setColor2 skip unchanged colours.
        Bitmap baseImage = ConcreteApplication.canvas.getImage(baseImageId);
        int width = baseImage.getWidth();
        int height = baseImage.getHeight();
        
        int[] argb = new int[width * height];
        
        baseImage.getPixels(argb, 0, width, 0, 0, width, height);
        

        // The colour's own alpha is masked off above, so only the glyph pixels' alpha decides what
        // shows.
        for (int i = 0; i < width*height; i++) {
            int alpha = argb[i] & 0xFF000000;
            argb[i] = alpha | rgb;
        }
        
        // ARGB_4444 keeps 4 bits per channel, so the result is coarser than the colour given.
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_4444);
	}
}
