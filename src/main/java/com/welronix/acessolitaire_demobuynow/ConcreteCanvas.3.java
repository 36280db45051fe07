package com.welronix.acessolitaire_demobuynow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.Vector;

public class ConcreteCanvas extends UpdateHandler implements Runnable
{
    public static ConcreteCanvas runningInstance = null;
    /**
     * Indexed first by resource type, then by id; slots 0 and 1 must hold arrays before getImage
     * or getFont runs. clearResource drops one cached entry so the next lookup rebuilds it.
     */
    private static Object[][] resources = new Object[][] { null, null, new Object[12] };
    private Thread animationThread;
    
    public static int[] imageResourceIndices;
    protected static byte[] fontImageIds;
    protected static String[] fontCharsets;
    protected static byte[][] fontWidths;
    protected static int[][] fontAttributes;
    
    public Object canvasToken = new Object();

    private ConcreteApplication application;

    public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    
    public static void initStatics()
    {
        imageResourceIndices = null;
        runningInstance = null;
    }
    
    public final int[] soundResourceIndices = new int[] {R.raw.game_start, R.raw.card_select, R.raw.card_move,
            R.raw.card_move_finalpile, R.raw.card_deck, R.raw.game_won, R.raw.game_over, };
    
    public void loadSounds()
    {
        // Starts at 1, so the sound at index 0 is not loaded here, and progress advances once per
        // loaded sound.
        for (byte s = 1; s < soundResourceIndices.length; ++s)
        {
            loadSound(s);
            application.incrementProgress();
        }
    }
    
    public void startAnimation()
    {
        synchronized(canvasToken)
        {
            if (animationThread == null)
            {
                runningInstance = this;
                
                // Started only while no thread exists, so repeated calls under canvasToken never
                // start a second animation thread.
                animationThread = new Thread(this);
                animationThread.start();
            }
        }
    }
    
    public void stopAnimation()
    {
        synchronized(canvasToken)
        {
            if (animationThread != null)
            {
                // Clearing the field under the lock lets startAnimation create a fresh thread
                // later; notify wakes a thread waiting on canvasToken.
                animationThread = null;
                runningInstance = null;

                canvasToken.notify();
            }
        }
    }
    
    public boolean runUpdate(ConcreteScreen s, byte id, int x, int y, int x2, int y2)
    {
        if (s != null)
        {
            // Anything a screen throws is printed and reported as false, so a failing update never
            // reaches the caller.
            try
            {
                return s.update(id, x, y, x2, y2);
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
            return false;
        }
        return false;
    }
    
    public boolean runUpdate(ConcreteScreen s, byte id, int x, int y)
    {
        return runUpdate(s, id, x, y, 0, 0);
    }
    
    @Override
    public void queueUpdate(byte id, int x, int y) {
        // Posts to the UI thread instead of running here, so screens are updated on that thread.
        application.runOnUiThread(new Updater(id, x, y, 0, 0));
    }

    public Bitmap getImage(int imageId)
    {       
        // Decoded once per id and cached until cleared; imageResourceIndices must cover imageId.
        if (resources[0][imageId] == null)
        {
            resources[0][imageId] = BitmapFactory.decodeResource(application.getResources(), imageResourceIndices[imageId], bitmapOptions);
        }
        
        return (Bitmap)resources[0][imageId];
    }
    
    public Object getFont(byte fontId)
    {
        if (resources[1][fontId] == null)
        {
            // Only attribute arrays longer than 3 build a font, and those need at least 8 entries.
            // Shorter ones leave the slot null, so drawing returns x unchanged and widths and
            // heights are 0.
            if (fontAttributes[fontId].length > 3)
            {
                ConcreteFont f = new ConcreteFont(fontImageIds[fontId], fontWidths[fontId], fontAttributes[fontId][0],
                        fontAttributes[fontId][1], fontAttributes[fontId][2], fontAttributes[fontId][3],
                        fontAttributes[fontId][4], fontCharsets[fontId]);
                
                f.setColor(fontAttributes[fontId][5]);
                f.setStyle(fontAttributes[fontId][6]);
                f.setColor2(fontAttributes[fontId][7]);
                
                resources[1][fontId] = f;
            }
        }
        
        return resources[1][fontId];
    }
    
    public void clearResource(byte type, byte resourceId)
    {
        resources[type][resourceId] = null;
    }
    
    public int drawString(Canvas c, String s, int x, int y, int anchor, byte font)
    {
        Object o = getFont(font);
        
        if (o instanceof ConcreteFont)
        {
            return ((ConcreteFont)o).drawString(c, s, x, y, anchor);
        }
        
        return x;
    }
    
    public int drawString(Canvas c, String s, int[] txtparams) {
        // txtparams holds x, y, anchor and font id in that order.
        return drawString(c, s, txtparams[0], txtparams[1], txtparams[2], (byte)txtparams[3]);
    }
    
    public int drawStringInRect(Canvas c, String s, int x, int y, int[] bounds, int anchor, byte font) {
        return drawStringInRect(c, s, x, y, bounds[0], bounds[1], bounds[2], bounds[3], anchor, font);
    }
    
    public int drawStringInRect(Canvas c, String s, int x, int y, int rectx, int recty, int rectwidth,
            int rectheight, int anchor, byte font)
    {
        // Anchor 4 offsets x from the rect's left edge, 8 measures x inward from the right edge,
        // and 1 centres and ignores x. For example, a rect at 10 with width 100 and anchor 8 turns
        // x 5 into 105.
        if (checkAnchor(anchor, 4))
            x += rectx;
        else if (checkAnchor(anchor, 8))
            x = rectx + rectwidth - x;
        else if (checkAnchor(anchor, 1))
            x = rectx + rectwidth / 2;

        if (checkAnchor(anchor, 16))
            y += recty;
        else if (checkAnchor(anchor, 32))
            y = recty + rectheight - y;
        else if (checkAnchor(anchor, 2))
            y = recty + rectheight / 2;

        return drawString(c, s, x, y, anchor, font);
    }

    public void drawStringInRect(Canvas c, String string, int xpos, int ypos, int width, int height, byte font, int align,
            Vector<Integer> stringBreaks, int spacing)
    {
        int length = string.length();
        
        Object o = getFont(font);
        
        int lineHeight = fontHeight(o) + spacing;
        
        int stringnum = (stringBreaks == null) ? 1 : stringBreaks.size();
        // All lines but the last count full line height and the last counts only the ascent. For
        // example, 3 lines with line height 20 and ascent 15 give 55.
        int heightOfText = (stringnum - 1) * lineHeight + fontAscent(o);
        
        int startpos = 0;
        int endpos = 0;
        int drawPosY = ypos;
        
        // Flag 16 draws from ypos, 32 pushes the block to the bottom of the box, and 64 centres it
        // but never above ypos.
        if (checkAnchor(align, 16))
        {
            startpos = 0;
            endpos = stringnum;
        }
        else if (checkAnchor(align, 32))
        {
            endpos = stringnum;
            startpos = endpos - stringnum;
            drawPosY += height - heightOfText;
        }
        else if (checkAnchor(align, 64))
        {
            int middle = stringnum / 2;
            startpos = middle - stringnum / 2;
            endpos = startpos + stringnum;
            drawPosY += (height - heightOfText) / 2;
            
            if (drawPosY < ypos)
            {
                drawPosY = ypos;
            }
        }
        
        int drawPosX = xpos;
        // Text is always top-anchored; only the horizontal flag is taken from align.
        int anchor = 16;
        
        if (checkAnchor(align, 4))
        {
            anchor |= 4;
        }
        else if (checkAnchor(align, 8))
        {
            drawPosX += width;
            anchor |= 8;
        }
        else if (checkAnchor(align, 1))
        {
            drawPosX += width / 2;
            anchor |= 1;
        }
        
        int clipRight = c.getClipBounds().right;
        int clipBottom = c.getClipBounds().bottom;
        int rightBoundary = drawPosX + width;
        int start = 0;
        
        if (startpos > 0)
        {
            // stringBreaks holds each line's end index, and a line runs from the previous break up
            // to its own.
            start = stringBreaks == null ? length : stringBreaks.elementAt(startpos - 1);
        }
        
        int i = startpos;
        
        while (i < endpos)
        {
            int step = stringBreaks == null ? length : stringBreaks.elementAt(i);
            
            int lineBottom = drawPosY + lineHeight;
            // non-positive products mean the line overlaps the clip area on that axis
            int verticalTest = (drawPosY - clipBottom) * (lineBottom - c.getClipBounds().top);
            int horizontalTest = (drawPosX - clipRight) * (rightBoundary - c.getClipBounds().left);
            
            // Lines outside the clip are skipped, but start and drawPosY still advance so later
            // lines keep their places.
            if (verticalTest <= 0 && horizontalTest <= 0)
            {
                // Each break must be at least 1. A trailing space or newline at the break is left
                // out of the drawn line.
                int prev = step - 1;
                
                if (string.charAt(prev) != ' ' && string.charAt(prev) != '\n')
                {
                    drawString(c, string.substring(start, step), drawPosX, drawPosY, anchor, font);
                }
                else
                {
                    drawString(c, string.substring(start, prev), drawPosX, drawPosY, anchor, font);
                }
            }
            
            start = step;

            i++;
            drawPosY += lineHeight;
        }
    }
    
    public final int getFontHeight(byte font)
    {
        Object o = getFont(font);
        
        return fontHeight(o);
    }
    
    public final int getFontAscent(byte font)
    {
        Object o = getFont(font);
        
        return fontAscent(o);
    }

    public String getDisplayString(String text, int width, byte font)
    {
        if (text == null)
        {
            return "";
        }
        
        Object o = getFont(font);
        
        // Text narrower than width is returned as is; otherwise it is cut to fit width minus the
        // width of "...".
        if (stringWidth(text, o) < width)
        {
            return text;
        }
        else
        {
            int ellipseWidth = stringWidth("...", o);
            StringBuffer sub = getSubStringForWidth(width - ellipseWidth, text, o);
      
            if (sub.length() < text.length())
            {
                // Drops one more character before appending "...".
                sub.deleteCharAt(sub.length() - 1);
                sub.append("...");
            }
      
            return sub.toString();
        }
    }
    
    private StringBuffer getSubStringForWidth(int width, String text, Object font)
    {
        // Tries the longest prefix first and returns the first that is strictly narrower than
        // width, or an empty buffer if none fits.
        for (int i = text.length(); i > 0; --i)
        {
            String substr = text.substring(0, i);
            
            if (stringWidth(substr, font) < width)
            {
                return new StringBuffer(substr);
            }
        }
          
        return new StringBuffer();
    }
    
    public int stringWidth(String text, Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).stringWidth(text);
        }
        
        return 0;
    }
    
    private int charWidth(char c, Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).charWidth(c);
        }
        
        return 0;
    }
    
    private int fontAscent(Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).getBaselinePosition();
        }
        
        return 0;
    }
    
    private int fontHeight(Object font)
    {
        if (font instanceof ConcreteFont)
        {
            return ((ConcreteFont)font).getHeight();
        }
        
        return 0;
    }
}
