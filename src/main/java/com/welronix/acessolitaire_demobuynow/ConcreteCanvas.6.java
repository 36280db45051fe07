package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.util.Vector;

/*
 * Draws images, wraps text, plays sounds and runs the animation and sound player threads.
 */
public class ConcreteCanvas extends UpdateHandler implements Runnable {
  public static int screenHeight;
  public static int screenWidth;

  // Index 2 holds the loaded sounds
  private static Object[][] resources = { null, null, new Object[12], };

  public Object canvasToken = new Object();
  private Thread animationThread;
  private boolean tickRunning;
  private long lastAnimation;
  private long currentTime;
  private long lastSoundPlayedTimestamp;

  private int loopCountToPlay;
  private byte soundToPlay = -1;
  private Thread soundPlayerThread;
  private Object soundPlayerLock = new Object();
  private Object playingSound;

  private ConcreteApplication application;

  public final int[] soundResourceIndices = { R.raw.game_start, R.raw.card_select, R.raw.card_move, R.raw.card_move_finalpile, R.raw.card_deck, R.raw.game_won, R.raw.game_over, };

  public void layoutObject(Object obj) {
    switch (ConcreteCanvas.getScreenSize()) {
      default:
        return;
    }
  }

  @Override
  public void run() {
    try {
      Thread.sleep( 200 );
    } catch (Exception ex) {
    }

    try {
      while (animationThread == Thread.currentThread()) {
        long waitTime;
        synchronized (canvasToken) {
          if (animationThread != Thread.currentThread()) {
            break;
          }
          currentTime = System.currentTimeMillis();
          // Queue an animation tick unless one is already pending or running
          if (!tickRunning && (lastAnimation == 0 || currentTime - lastAnimation >= animationTimeoutMillis)) {
            tickRunning = true;
            // The argument is the elapsed time since the last tick; on the first tick it is the
            // whole clock value because lastAnimation is still 0.
            queueUpdate( (byte) 2, (int) (currentTime - lastAnimation), 0 );
          }
        }
        boolean doYield = true;
        synchronized (canvasToken) {
          // A negative or zero waitTime means a tick is already due, so the loop sleeps 10 ms
          // instead of waiting on the lock, which keeps it from spinning.
          waitTime = animationTimeoutMillis - (System.currentTimeMillis() - lastAnimation);
          if (animationThread == Thread.currentThread() && waitTime > 0) {
            try {
              // Waiting on canvasToken releases it, so a caller that clears animationThread and
              // notifies can wake this loop early.
              canvasToken.wait( waitTime );
            } catch (InterruptedException ex) {
            }
            doYield = false;
          }
        }
        if (doYield) {
          Thread.sleep( 10 );
        }
      }
    } catch (Exception ex) {
      System.err.println( "Animation Loop - Exception: " + ex.toString() );
      ex.printStackTrace();
    }
    // The same run() body serves both threads: the animation loop exits at once when this thread
    // is not animationThread, so only the sound player thread reaches this block.
    if (Thread.currentThread() == soundPlayerThread) {
      // This is being used as the sound player thread
      byte thisPlaySound = -1;
      int thisLoopCount = 0;
      boolean doContinue = true;
      long sleepTime = 0;
      System.out.println( "Starting sound thread" );
      while (doContinue) {
        try {
          long timestamp = System.currentTimeMillis();
          // Only the newest request is taken and soundToPlay is cleared at once, so requests made
          // between passes overwrite each other and just the last one plays.
          synchronized (soundPlayerLock) {
            if (Thread.currentThread() == soundPlayerThread) {
              doContinue = true;
            } else {
              doContinue = false;
            }
            if (doContinue && soundToPlay != -1) {
              thisPlaySound = soundToPlay;
              thisLoopCount = loopCountToPlay;
              soundToPlay = -1;
              lastSoundPlayedTimestamp = timestamp;
            }
          }
          if (thisPlaySound != -1) {
            // Playback runs outside the lock so playSound callers are not blocked while a
            // MediaPlayer starts.
            doPlaySound( thisPlaySound, thisLoopCount );
            thisPlaySound = -1;
          }
          synchronized (soundPlayerLock) {
            if (Thread.currentThread() == soundPlayerThread) {
              doContinue = true;
            } else {
              doContinue = false;
            }
            if (doContinue) {
              // Each pass lasts about 100 ms; if playing took longer, the thread yields instead of
              // waiting.
              sleepTime = 100 - (System.currentTimeMillis() - timestamp);
              if (sleepTime > 0) {
                soundPlayerLock.wait( sleepTime );
              }
            }
          }
          if (doContinue && sleepTime <= 0) {
            Thread.yield();
          }
        } catch (Exception ex) {
          System.err.println( "Error in SoundPlayer Thread: " + ex );
        }
      }
    }
  }

  public void drawImagePart( Canvas gc, int x, int y, int[] imagePart, byte imageIndex ) {
    drawImagePart( gc, x, y, imagePart, getImage( imageIndex ) );
  }

  public void drawImagePart( Canvas gc, int x, int y, int[] imagePart, Bitmap image ) {
    drawImagePart( gc, x, y, imagePart[ 0 ], imagePart[ 1 ], imagePart[ 2 ], imagePart[ 3 ], image );
  }

  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, Bitmap image ) {
    gc.drawBitmap( image, new Rect( imageX, imageY, imageX + imageWidth, imageY + imageHeight ), new Rect( x, y, x + imageWidth, y + imageHeight ), new Paint() );
  }

  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, int alpha, Bitmap image ) {
    Paint p = new Paint();
    p.setAlpha( alpha );
    gc.drawBitmap( image, new Rect( imageX, imageY, imageX + imageWidth, imageY + imageHeight ), new Rect( x, y, x + imageWidth, y + imageHeight ), p );
  }

  public void drawImagePart( Canvas gc, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight, Bitmap img, int align ) {
    drawImagePart( gc, alignX( x, imageWidth, align ), alignY( y, imageHeight, align ), imageX, imageY, imageWidth, imageHeight, img );
  }

  // Anchors: 4 left, 8 right, 1 horizontal center
  public int alignX( int x, int width, int align ) {
    // With no horizontal anchor set, x is returned as given, the same as left.
    return checkAnchor( align, 4 ) ? x : checkAnchor( align, 8 ) ? x - width : checkAnchor( align, 1 ) ? x - width / 2 : x;
  }

  // Anchors: 16 top, 32 bottom, 2 vertical center
  public int alignY( int y, int height, int align ) {
    return checkAnchor( align, 16 ) ? y : checkAnchor( align, 32 ) ? y - height : checkAnchor( align, 2 ) ? y - height / 2 : y;
  }

  public Object getSound( byte soundIndex ) {
    Object snd = null;
    // With sound off nothing is loaded or returned, even if a player is already cached.
    if (!RMSStore.soundOn) {
      return null;
    }

    if (resources[2][soundIndex] != null) {
      snd = resources[2][soundIndex];
    } else {
      snd = loadSound( soundIndex );
    }

    return snd;
  }

  public void vibrate( int milliseconds ) {
    if (RMSStore.vibrateOn) {
      Vibrator mVibrator = ((Vibrator) application.getSystemService( Context.VIBRATOR_SERVICE ));
      mVibrator.vibrate( milliseconds );
    }
  }

  // A sound id of -2 stops the playing sound right away
  public void playSound( byte soundID, int loopCount ) {
    if (isSoundOn( soundID )) {
      synchronized (soundPlayerLock) {
        // Stopping runs on the caller's thread while holding the lock, so it takes effect without
        // waiting for the player pass.
        if (soundID == -2) {
          doPlaySound( soundID, loopCount );
        } else {
          soundToPlay = soundID;
          loopCountToPlay = loopCount;
          // Within 500 ms of the last sound the player is not woken, and the request waits for the
          // next 100 ms pass, which spaces out rapid sounds.
          if (System.currentTimeMillis() - lastSoundPlayedTimestamp > 500) {
            soundPlayerLock.notify();
          }
        }
      }
    }
  }

  private static boolean isSoundOn( byte soundID ) {
    if (soundID == -2) {
      return true;
    }
    if (!RMSStore.soundOn) {
      return false;
    }

    switch (soundID) {
      // card sounds
      case 1:
      case 2:
      case 3:
      case 4:
        return RMSStore.cardSoundsOn;
      default:
        return RMSStore.nonCardSoundsOn;
    }
  }

  private static void adjustVolume( byte soundID, MediaPlayer player ) {
    player.setVolume( RMSStore.soundVolume, RMSStore.soundVolume );
  }

  private void doPlaySound( byte soundID, int loopCount ) {
    if (!isSoundOn( soundID )) {
      return;
    }

    Log.i( "ConcreteCanvas", "doPlaySound " + soundID );
    if (soundID == -2) {
      try {
        MediaPlayer mmSound = (MediaPlayer) playingSound;

        if (mmSound != null && mmSound.isPlaying()) {
          Log.i( "ConcreteCanvas", "Stopping sound " + mmSound );

          mmSound.pause();
          mmSound.seekTo( 0 );
        }
      } catch (Exception e) {
        Log.e( "ConcreteCanvas", "Error stopping sound: " + e );
        e.printStackTrace();
      }
      return;
    }
    try {
      MediaPlayer mmSound = (MediaPlayer) playingSound;
      // A new sound is dropped, not queued, while another is still playing; looping sounds
      // therefore block all others until stopped with -2.
      if (mmSound != null && mmSound.isPlaying()) {
        Log.i( "ConcreteCanvas", "Sound already playing " + playingSound );
        return;
      } else {
        if (resources[2][soundID] == null) {
          loadSound( soundID );
          if (resources[2][soundID] == null) {
            return;
          }
        }
        MediaPlayer player = (MediaPlayer) resources[2][soundID];

        if (player != null && !player.isPlaying()) {
          adjustVolume( soundID, player );
          // A loop count of 0 means loop forever; any other value plays once, since the count is
          // not otherwise used.
          if (loopCount == 0) {
            player.setLooping( true );
          } else {
            player.setLooping( false );
          }
          player.seekTo( 0 );
          player.start();
          playingSound = player;
        }
      }
    } catch (Exception e) {
      Log.e( "ConcreteCanvas", "Error playing sound " + soundID + " " + e );
      // A player that threw is dropped from the cache so the next request creates it again.
      resources[2][soundID] = null;
    }
    Log.i( "ConcreteCanvas", "Done with sound " + soundID );
  }

  private Object loadSound( byte soundIndex ) {
    Object soundObj = null;
    // Indices beyond the resource table return null; the cache has 12 slots but only 7 resource
    // ids exist.
    if (soundIndex >= soundResourceIndices.length) {
      return null;
    }

    Log.i( "ConcreteCanvas", "Loading sound: " + soundResourceIndices[soundIndex] );
    try {
      soundObj = MediaPlayer.create( application, soundResourceIndices[soundIndex] );
      // MediaPlayer.create can return null, and that null is stored, so the load is tried again on
      // the next request.
      resources[2][soundIndex] = soundObj;
    } catch (Exception e) {
      Log.e( "ConcreteCanvas", "Error loading sound " + soundResourceIndices[soundIndex] );

      e.printStackTrace();
      soundObj = null;
    }

    return soundObj;
  }

  public void startSoundPlayerThread() {
    Thread st = null;
    synchronized (soundPlayerLock) {
      // Only one sound player thread is started; repeat calls do nothing until
      // stopSoundPlayerThread clears it.
      if (soundPlayerThread == null) {
        st = new Thread( this );
        soundPlayerThread = st;
      }
    }
    if (st != null) {
      st.start();
    }
  }

  public void stopSoundPlayerThread() {
    // The sound is stopped before the thread is released; clearing soundPlayerThread and notifying
    // makes the player loop see it is no longer current and end.
    doPlaySound( (byte) -2, 1 );
    synchronized (soundPlayerLock) {
      if (soundPlayerThread != null) {
        soundPlayerThread = null;
        soundPlayerLock.notify();
      }
    }
  }

  /**
   * Returns the total height of the wrapped text and fills lineEnds with the exclusive end index
   * of each line; null, empty text or zero width gives 0 and leaves lineEnds untouched.
   */
  public int formatString( String label, int lineWidth, byte fontID, Vector<Integer> lineEnds, int spaceBetweenLines ) {
    if (label == null || label.length() == 0 || lineWidth == 0) {
      return 0;
    }
    int height = 0;
    int length = label.length();
    lineEnds.removeAllElements();
    int current = 0;
    Object font = getFont( fontID );
    while (current < length) {
      int end = current + 1;
      int nextEnd = 0;
      int nextPixels = 0;
      int pixels = 0;
      boolean forcedBreak = false;
      boolean foundSpace = false;
      while (end <= length) {
        forcedBreak = false;
        // A newline ends the line and stays inside it, so the next line starts after it.
        if (label.charAt( end - 1 ) == '\n') {
          forcedBreak = true;
          lineEnds.addElement( new Integer( end ) );
          height += fontHeight( font ) + spaceBetweenLines;
          break;
        }

        int charWidth = charWidth( label.charAt( end - 1 ), font );
        if (pixels + charWidth > lineWidth) {
          // The first space that overflows is let through so a trailing space can hang past the
          // edge; only a second overflowing space breaks.
          if (label.charAt( end - 1 ) == ' ') {
            if (!foundSpace) {
              foundSpace = true;
            } else if (nextPixels == 0) {
              // If the very first character is wider than the line, end drops back to current and
              // the outer loop would not advance.
              --end;
              break;
            } else {
              end = nextEnd;
              break;
            }
          } else if (nextPixels == 0) {
            --end;
            break;
          } else {
            end = nextEnd;
            break;
          }
        }
        pixels += charWidth;
        // Remember the last place where the line may be broken
        if (label.charAt( end - 1 ) == ' ' || label.charAt( end - 1 ) == '/') {
          nextEnd = end;
          nextPixels = pixels;
        }
        ++end;
      }
      if (end > length) {
        end = length;
      }
      // A forced break already recorded its line end and height, so it is not added twice.
      if (!forcedBreak) {
        lineEnds.addElement( new Integer( end ) );
        height += fontHeight( font ) + spaceBetweenLines;
      }
      current = end;
    }
    return height;
  }

  /**
   * Returns 0 for any size other than the six listed, so layoutObject does nothing for those
   * screens.
   */
  public static byte getScreenSize() {
    byte screenSize = 0;
    if (screenWidth == 480 && screenHeight == 320) {
      screenSize = 1;
    } else if (screenWidth == 320 && screenHeight == 480) {
      screenSize = 2;
    } else if (screenWidth == 854 && screenHeight == 480) {
      screenSize = 3;
    } else if (screenWidth == 480 && screenHeight == 854) {
      screenSize = 4;
    } else if (screenWidth == 800 && screenHeight == 480) {
      screenSize = 5;
    } else if (screenWidth == 480 && screenHeight == 800) {
      screenSize = 6;
    }
    return screenSize;
  }

  // Horizontal anchor wins in the order 4, 8, 1; vertical in the order 16, 32, 2, 64
  public static boolean checkAnchor( int anchor, int checkAnchor ) {
    boolean result = false;
    if ((anchor & 4) == 4) {
      result |= checkAnchor == 4;
    } else if ((anchor & 8) == 8) {
      result |= checkAnchor == 8;
    } else if ((anchor & 1) == 1) {
      result |= checkAnchor == 1;
    }
    if ((anchor & 0x10) == 16) {
      result |= checkAnchor == 16;
    } else if ((anchor & 0x20) == 32) {
      result |= checkAnchor == 32;
    } else if ((anchor & 2) == 2) {
      result |= checkAnchor == 2;
    } else if ((anchor & 0x40) == 64) {
      result |= checkAnchor == 64;
    }
    return result;
  }

  public class Updater implements Runnable {
    private byte event;
    private int arg1;
    private int arg2;
    private int arg3;
    private int arg4;

    public Updater( byte event, int arg1, int arg2, int arg3, int arg4 ) {
      this.event = event;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
    }

    public void run() {
      synchronized ( canvasToken ) {
        try {
          // With animationThread cleared the tick still runs this finally block, so tickRunning
          // cannot stay stuck on true.
          if ( animationThread != null ) {
            if ( application.getActiveScreen() instanceof ConcreteScreen ) {
              runUpdate( (ConcreteScreen) application.getActiveScreen(), event, arg1, arg2, arg3, arg4 );
            }
          }
        }
        catch ( Exception ex ) {
          ex.printStackTrace();
          return;
        }
        finally {
          // Event 2 is the animation tick
          if ( event == 2 ) {
            // lastAnimation is set only when the tick finishes, so the next tick's timeout counts
            // from the end of this one, not its start; it is reset even when runUpdate throws.
            lastAnimation = currentTime;
            tickRunning = false;
          }
        }
      }
    }
  }

}
