/*
 * Starts the app under Robolectric on an 800 by 480 landscape display and follows the launch
 * sequence: the first splash, the game splash, the demo notice, then the sound prompt and the main
 * menu. Each step waits with its own time limit, and the demo notice and the menu are saved as
 * images under target.
 */
package com.welronix.acessolitaire_demobuynow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Test
    public void launchGoesThroughSplashesDemoAndSoundPromptToMainMenu() throws Exception {
        AppDriver d = new AppDriver();
        assertEquals(ConcreteApplication.CONCRETE_SPLASH_SCREEN, d.app.activeScreenId);
        assertTrue(d.waitForScreen(ConcreteApplication.GAME_SPLASH_SCREEN, 5000));
        assertTrue(d.waitForScreen(ConcreteApplication.DEMO_SCREEN, 10000));
        d.shot("target/launch-demo.png");
        d.screen().doCommand(d.app.CONTINUE);
        assertTrue(d.waitForScreen(ConcreteApplication.SOUND_PROMPT_SCREEN, 5000));
        d.screen().doCommand(d.app.YES);
        assertTrue(d.waitForScreen(ConcreteApplication.MAIN_MENU_SCREEN, 5000));
        // The pause gives the menu time to draw before it is captured.
        d.waitMs(300);
        d.shot("target/launch-menu.png");
    }
}
