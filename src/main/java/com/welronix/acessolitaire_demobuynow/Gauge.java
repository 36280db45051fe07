/*
 * A focusable slider item that holds an int value, drawn as a label followed by a bar (left cap,
 * tiled centre, right cap) and a knob. The value changes through key, trackball, fire and touch
 * events in update; touch moves go through click, which maps an x coordinate onto the value. Every
 * change made by update or click notifies the optional FieldChangeListener and invalidates the
 * owner screen. gaugeLeft and gaugeRight step by 10 without notifying, and setValue stores its
 * argument as given. The position arrays and image-source arrays must be set before paint, click
 * or postItemLayout run, since all three read them without null checks.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;

public class Gauge
  extends Item
{
  public int incrementAmount = 1;
  public int gaugeWidth;
  public int[] gaugeBarLeftSource;
  public int[] gaugeBarCenterSource;
  public int[] gaugeBarRightSource;
  public int[] gaugeKnobSource;
  public int[] gaugePos;
  public byte selectionBarImageId;
  public int[] selectionBarImageRect;
  public int[] selectedPos;
  public int selectedColor;
  public int unselectedColor;
  private int maxValue;
  private int value;
  /**
   * Set by the last touch move: true when it missed the gauge, false when click consumed it. The
   * next EVT_SCROLL_AMOUNT reads it.
   */
  private boolean scroll = false;
  private FieldChangeListener listener;
  
  public Gauge(String label, boolean interactive, int maxValue, int initialValue)
  {
    super(label, GAUGE);
    this.maxValue = maxValue;
    this.value = initialValue;
    this.focusable = true;
  }
  
  public int getValue()
  {
    return this.value;
  }
  
  public void setValue(int value)
  {
    this.value = value;
  }
  
  /**
   * Returns true when the event was used. Key and trackball steps use incrementAmount and clamp to
   * 0..maxValue; for example, with maxValue 10 and value 9, a step of 2 right gives 10.
   */
  public boolean update(byte event, int arg1, int arg2)
  {
    boolean result = false;
    // The left key or a negative roll lowers the value, the right key or a positive roll raises
    // it, each clamped at its end.
    if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.LEFT_KEY|| (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg1 < 0)) {
      this.value -= this.incrementAmount;
      if (this.value < 0) {
        this.value = 0;
      }
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      this.owner.invalidate();
      result = true;
    } else if (event == ConcreteCanvas.EVT_KEY_PRESSED && arg1 == ConcreteCanvas.RIGHT_KEY || (event == ConcreteCanvas.EVT_TRACKBALL_MOVE && arg1 > 0)) {
      this.value += this.incrementAmount;
      if (this.value > this.maxValue) {
        this.value = this.maxValue;
      }
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      this.owner.invalidate();
      result = true;
    } else if (event == ConcreteCanvas.EVT_TOUCH_MOVE) {
      if (click(arg1, arg2)) {
        result = true;
        this.scroll = false;
      } else {
        this.scroll = true;
      }
    } else if (event == ConcreteCanvas.EVT_SCROLL_AMOUNT) {
      // Claims the scroll only when the previous touch move landed on the gauge; otherwise it
      // returns false so the event is not consumed.
      if (!this.scroll) {
        result = true;
      } else {
        result = false;
      }
    } else if (event == ConcreteCanvas.EVT_FIRE) {
      // EVT_FIRE cycles: at maxValue it wraps to 0, otherwise it steps up and clamps.
      if (this.value == this.maxValue) {
        this.value = 0;
      } else {
        this.value += this.incrementAmount;
        if (this.value > this.maxValue) {
          this.value = this.maxValue;
        }
      }
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      this.owner.invalidate();
      result = true;
    } 
    return result;
  }
  
  public void paint(Canvas c, boolean hasFocus)
  {
    int i;
    if ((hasFocus) && (this.selectionBarImageRect != null)) {
      getCanvas().drawImagePart(c,
    		  0,
    		  0,
    		  this.selectionBarImageRect[0],
              this.selectionBarImageRect[1], 
              this.selectionBarImageRect[2], 
              this.selectionBarImageRect[3],
              getCanvas().getImage(this.selectionBarImageId));
    }
    if (hasFocus) {
      getCanvas().drawString(c, getLabel() + ":", this.selectedPos[0], this.selectedPos[1], this.selectedPos[2], (byte)this.selectedPos[3]);
    } else {
      getCanvas().drawString(c, getLabel() + ":", this.labelPos[0], this.labelPos[1], this.labelPos[2], (byte)this.labelPos[3]);
    }
    
    // The font always comes from selectedPos[3], even when unfocused, and the measured width
    // excludes the ":" suffix.
    ConcreteFont font = (ConcreteFont)getCanvas().getFont((byte)this.selectedPos[3]);
    int width = font.stringWidth(getLabel());
    
    int x = this.labelPos[0] + width + this.gaugePos[0];
    int y = this.labelPos[1] + this.gaugePos[1];
    // The knob offset scales the value over the bar width minus the knob width. For example,
    // gaugeWidth 100, knob width 10, value 5 and maxValue 10 give 45. maxValue must be non-zero
    // here.
    width = (this.gaugeWidth - this.gaugeKnobSource[2]) * this.value / this.maxValue;
    
    {
      getCanvas().drawImagePart(c, 
    		  x, y, 
    		  this.gaugeBarLeftSource, 
    		  (byte)this.gaugeBarLeftSource[4]);
      
      // Draws the centre part once per pixel, from the end of the left cap to the start of the
      // right cap.
      for (i = x + this.gaugeBarLeftSource[2]; i < this.gaugeWidth + x - this.gaugeBarRightSource[2]; i++) {
        getCanvas().drawImagePart(c, 
        		i, y, 
        		this.gaugeBarCenterSource, 
        		(byte)this.gaugeBarCenterSource[4]);
      }
      
      getCanvas().drawImagePart(c, 
    		  this.gaugeWidth + x - this.gaugeBarRightSource[2], 
    		  y, this.gaugeBarRightSource, 
    		  (byte)this.gaugeBarRightSource[4]);
      
      getCanvas().drawImagePart(c, 
    		  x + width, 
    		  y + this.gaugeBarLeftSource[3] / 2 - this.gaugeKnobSource[3] / 2, 
    		  this.gaugeKnobSource, 
    		  (byte)this.gaugeKnobSource[4]);
    }
  }
  
  /**
   * Clamps at 0. It uses a fixed step of 10, not incrementAmount.
   */
  public void gaugeLeft()
  {
    this.value -= 10;
    if (this.value < 0) {
      this.value = 0;
    }
    this.owner.invalidate();
  }
  
  /**
   * Clamps at maxValue, and unlike update it does not notify the listener.
   */
  public void gaugeRight()
  {
    this.value += 10;
    if (this.value > this.maxValue) {
      this.value = this.maxValue;
    }
    this.owner.invalidate();
  }
  
  /**
   * Splits the x axis into zones around the bar start x. At or beyond 5 px left of x the click is
   * ignored; from x-4 up to x it sets 0. From the bar end up to 4 px past it, it sets maxValue;
   * further right it is ignored.
   */
  public boolean click(int clickX, int clickY)
  {
    boolean retVal = false;
    ConcreteFont font = (ConcreteFont)getCanvas().getFont((byte) this.selectedPos[3]);
    int width = font.stringWidth(getLabel());
    
    int x = this.labelPos[0] + width + this.gaugePos[0];
    
    if (clickX <= x - 5) {
      retVal = false;
    } else if ((clickX > x - 5) && (clickX <= x)) {
      this.value = 0;
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      retVal = true;
      this.owner.invalidate();
    } else if (clickX >= this.gaugeWidth + x + 5) {
      retVal = false;
    } else if ((clickX >= this.gaugeWidth + x) && (clickX < this.gaugeWidth + x + 5)) {
      this.value = this.maxValue;
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      retVal = true;
      this.owner.invalidate();
    } else {
      // Maps linearly between the zones, then clamps. For example, with x 50, gaugeWidth 101 and
      // maxValue 100, clickX 100 gives 50*100/100 = 50.
      this.value = (clickX - x);
      this.value = (this.value * this.maxValue / (this.gaugeWidth - 1));
      this.value = Math.min(this.value, this.maxValue);
      this.value = Math.max(this.value, 0);
      if (this.listener != null) {
        this.listener.fieldChanged(this, 0);
      }
      retVal = true;
      this.owner.invalidate();
    } 
    
    return retVal;
  }
  
  /**
   * Width always comes from the selection bar rectangle, while height is taken from it only if
   * nothing set one earlier.
   */
  public void postItemLayout()
  {
    this.width = this.selectionBarImageRect[2];
    if (this.height == 0) {
      this.height = this.selectionBarImageRect[3];
    }
  }
  
  public void setChangeListener(FieldChangeListener listener)
  {
    this.listener = listener;
  }
}
