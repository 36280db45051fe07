/*
 * Abstract base for everything placed on a ConcreteScreen: card stacks, cards and form widgets.
 * Each is told apart by a byte type constant and has a position, size, label and owner. The hooks
 * click, update, paint, postItemLayout and invalidate do nothing or return false here, so
 * subclasses override only what they handle. Static helpers reach the shared application and
 * canvas, and doLayout hands the item to that canvas for layout.
 */
package com.welronix.acessolitaire_demobuynow;

import android.graphics.Canvas;

import java.util.Vector;

public abstract class Item
{
  /**
   * The card-stack types TYPE_PILE through TYPE_DISCARD fill 10 to 15, ending at this value. Card,
   * moving-card and calculation-label types sit just outside that range.
   */
  public static final byte MAX_STACK_ITEM_TYPE = 15;
  public static final byte TYPE_PILE = 10;
  public static final byte TYPE_SPREAD_STACK = 11;
  public static final byte TYPE_TALON = 12;
  public static final byte TYPE_SUIT_STACK = 13;
  public static final byte TYPE_TEMP_STACK = 14;
  public static final byte TYPE_DISCARD = 15;
  public static final byte TYPE_MOVING_CARDS = 16;
  public static final byte TYPE_CALCULATION_LABEL = 17;
  public static final byte TYPE_CARD = 9;
  public static final byte STRING_ITEM = 1;
  public static final byte ALERT = 2;
  public static final byte CHECKBOX_ITEM = 3;
  public static final byte CHOICE_GROUP = 4;
  public static final byte TEXTFIELD = 5;
  public static final byte IMAGE_ITEM = 6;
  public static final byte GAUGE = 7;
  public static final byte PRIMITIVE_ITEM = 8;
  public static final byte COMMAND_BUTTON = 18;
  /**
   * Card sizes take 1 to 5 and the layout styles below take 6 to 10, so both sets can share the
   * single style byte without colliding.
   */
  public static final byte STYLE_CARD_LARGE = 1;
  public static final byte STYLE_CARD_MEDIUM = 2;
  public static final byte STYLE_CARD_SMALL = 3;
  public static final byte STYLE_CARD_SUPERSMALL = 4;
  public static final byte STYLE_CARD_EXTRA_LARGE = 5;
  
  public static final byte STYLE_SPIDER = 6;
  public static final byte STYLE_SPIDERETTE = 7;
  public static final byte STYLE_HORIZONTAL = 8;
  public static final byte STYLE_CLOCK = 9;
  public static final byte STYLE_STYLIZED = 10;
  
  public int width;
  public int height;
  public int imageAlignment;
  public int textAlignment;
  public byte type;
  public byte style;
  private int x;
  private int y;
  public boolean visible = true;
  public String label;
  public int[] labelPos;
  public Vector<Integer> offsets;
  public boolean focusable;
  public ConcreteScreen owner;
  public boolean animated;
  
  protected Item(byte type)
  {
    this.type = type;
  }
  
  protected Item(String label, byte type)
  {
    this.type = type;
    this.label = label;
  }
  
  public boolean click(int x, int y)
  {
    return false;
  }
  
  public void postItemLayout() {}
  
  /**
   * Both helpers read static fields of ConcreteApplication, so every item shares one application
   * and one canvas.
   */
  protected static final ConcreteApplication getApp()
  {
    return ConcreteApplication.instance;
  }
  
  protected static final ConcreteCanvas getCanvas()
  {
    return ConcreteApplication.canvas;
  }
  
  public int getXPosition()
  {
    return this.x;
  }
  
  public void setXPosition(int x)
  {
    this.x = x;
  }
  
  public int getYPosition()
  {
    return this.y;
  }
  
  public void setYPosition(int y)
  {
    this.y = y;
  }
  
  /**
   * Reads only the first two entries, as x and y; the array needs at least two elements.
   */
  public void setPosition(int[] position)
  {
    this.x = position[0];
    this.y = position[1];
  }
  
  public boolean isFocusable()
  {
    return this.focusable;
  }
  
  public void paint(Canvas c, boolean hasFocus) {}
  
  /**
   * Returns false, meaning the event was not used; overrides such as Gauge's return true when they
   * act on it.
   */
  public boolean update(byte event, int arg1, int arg2)
  {
    return false;
  }
  
  public String getLabel()
  {
    return this.label;
  }
  
  public void setLabel(String label)
  {
    this.label = label;
  }
  
  public void invalidate() {}
  
  /**
   * Final, so every item is laid out by the shared canvas rather than by its own code.
   */
  public final void doLayout()
  {
    getCanvas().layoutItem(this);
  }
}
