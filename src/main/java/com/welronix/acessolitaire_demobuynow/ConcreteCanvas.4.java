package com.welronix.acessolitaire_demobuynow;

/**
 * Holds the per-screen-size layout tables. Each screen gets its geometry only from layoutScreen,
 * so a screen drawn before that call has none of the fields set here.
 */
public class ConcreteCanvas extends UpdateHandler implements Runnable
{
    public static int gGameScreenTitleText[];
    public static int gMenuTitleText[];

    /**
     * Lays out a screen for the current screen size, according to its type and style.
     */
    public void layoutScreen(ConcreteScreen screen)
    {
        // Only sizes 1, 3 and 5 have tables. The coordinates in size 1 reach x = 470 and y = 272,
        // while sizes 3 and 5 reach about x = 832 and y = 408. A new size needs its own full
        // branch, since no branch copies values from another.
        switch (getScreenSize())
        {
        case 1:
        {
            // screen.type picks the class the screen is cast to. Type 4 is cast to GameScreen,
            // type 2 to ConcreteList and type 3 to ConcreteForm. Type 1 is only touched through
            // the base class fields.
            switch (screen.type)
            {
            case 4:
            {
                // Game screens
                switch (screen.style)
                {
                // Every game style sets the same shared block first: the undo, redo and menu
                // buttons, the fonts, the button sprite rects, score and timer text, and the
                // title. Only the card-area fields after the title differ between styles. A change
                // to the shared block has to be made in every style and in every size branch to
                // stay consistent.
                case 6:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    // The undo, redo and menu buttons share y = 2, and redo sits 70 to the right
                    // of undo (230 - 160). The sprite rect below is 61 wide, which leaves 9 pixels
                    // between the two buttons.
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    // The greyed and normal button sprites sit one above the other in the same
                    // sheet. The normal one starts at y = 28, which is the greyed height of 25
                    // plus a 3-pixel gap. Both must keep the same width and height, since either
                    // can be drawn in the same slot.
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    // Score text sits at the left edge and timer text at the far right (x = 470),
                    // both at y = 9. They share the font value 17 and differ only in the trailing
                    // value.
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    // This assigns the shared static array itself and does not copy it, so every
                    // game screen that is laid out points at the same gGameScreenTitleText.
                    // Changing an element of it changes the title data for all of them.
                    gameScreen.titleText = gGameScreenTitleText;
                    // The talon sits 60 to the right of the pile (68 - 8) on the same row, y = 40.
                    // The suit stacks start at x = 250 on that row, and the spread stacks start
                    // lower, at y = 116.
                    gameScreen.pilePos = new int[] { 8, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 68, 40, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 250, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 4;
                    gameScreen.spreadStackPos = new int[] { 20, 116, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    // The in-game menu box is 208 x 260 at (72, 36). Its items are spaced
                    // menuItemOffset = 38 apart, and each highlight is 34 tall, which leaves a
                    // 4-pixel gap between items. So the 260-pixel height fits about six items: 6 x
                    // 38 = 228, plus the top inset of 15.
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // This style has no pile or talon. Instead it lays out one row of temp stacks and
                // one of suit stacks at y = 40, with the spread stacks below at y = 96, and it
                // uses cardStyle 1 rather than 5.
                case 7:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 19, 40, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.suitStackPos = new int[] { 300, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 3;
                    gameScreen.spreadStackPos = new int[] { 19, 96, 20, 20 };
                    gameScreen.spreadStackXSpacing = 19;
                    gameScreen.cardStyle = 1;
                    // Only this style and its size-3 and size-5 twins set spreadStackStyle = 1.
                    // The other styles that set spreadStackStyle use 6, and the rest leave it as
                    // it was.
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // This style adds a second temp column at x = 423. It uses a Y spacing
                // (tempStack2YSpacing) rather than an X spacing, so that column stacks downward.
                case 8:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 8, 40, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.tempStack2Pos = new int[] { 423, 40, 20, 20 };
                    gameScreen.tempStack2YSpacing = 3;
                    gameScreen.suitStackPos = new int[] { 215, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 3;
                    gameScreen.spreadStackPos = new int[] { 8, 96, 20, 20 };
                    gameScreen.spreadStackXSpacing = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The undo and redo buttons move 30 to the right (190 and 260) in this style and
                // the next. The discard and pile pair sits near the bottom at y = 260, and the
                // spread stacks start near the top.
                case 9:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 190, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 260, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 8, 260, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 260, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 8, 34, 20, 20 };
                    gameScreen.spreadStackXSpacing = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // This is the same as style 9, plus a row of temp stacks between discard (x = 8)
                // and pile (x = 420) at y = 260, and spreadStackStyle 6. The spread stacks start 6
                // pixels lower than in style 9.
                case 10:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 190, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 260, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 200, 260, 20, 20 };
                    gameScreen.tempStackXSpacing = 2;
                    gameScreen.discardPos = new int[] { 8, 260, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 260, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 8, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 8;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The bottom row is at y = 250. The pile uses pileStyle 7 here, while styles 9 and
                // 10 use 6.
                case 11:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 8, 250, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 250, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 20, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The bottom row moves up to y = 248, with temp stacks at x = 180 between discard
                // and pile.
                case 12:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 180, 248, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 8, 248, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 420, 248, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 20, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // This is a pyramid layout. Its rows step down by pyramidStackYSpacing = 22 from
                // the top card at (220, 90), and cards in a row are spaced by 16. The pile and
                // talon are stacked down the left side, and discard is on the right.
                case 13:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 12, 120, 20, 20 };
                    gameScreen.discardPos = new int[] { 420, 40, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 220, 90, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 22;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Style 25 repeats style 13 field for field, except that undo and redo are shifted
                // to x = 205 and 275. Keep the two in step when changing the pyramid geometry.
                case 25:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 205, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 275, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 12, 120, 20, 20 };
                    gameScreen.discardPos = new int[] { 420, 40, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 220, 90, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 22;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Suit stacks and spread stacks share the column x = 220 and the spacing 16, so
                // the spread stacks sit directly under the suit stacks (y = 40 and then y = 108).
                // The reserve stack sits under the talon at x = 80.
                case 14:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 12, 40, 20, 20 };
                    gameScreen.talonPos = new int[] { 80, 40, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 220, 40, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 220, 108, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 80, 120, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // This style sets suitStackYSpacing instead of an X spacing, so the suit stacks
                // run down a column at the right edge, x = 400.
                case 15:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 400, 40, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 30, 40, 20, 20 };
                    gameScreen.spreadStackXSpacing = 10;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The reserve stack uses style 8, and it sits with discard along a row at y = 230,
                // under the spread stacks.
                case 16:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 205, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 275, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 20, 50, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.reserveStackPos = new int[] { 17, 230, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 370, 230, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // Clock layout. The king sits roughly in the middle at (200, 148), and the other
                // stacks fall between the edges given by top, bottom, left and right (40 and 260,
                // 26 and 377). The two X offsets and two Y offsets place the positions between
                // those edges. Sizes 3 and 5 scale these values separately, so they are not
                // derived from this set.
                case 17:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 200, 148, 20, 20 };
                    gameScreen.clockTopY = 40;
                    gameScreen.clockBottomY = 260;
                    gameScreen.clockLeftX = 26;
                    gameScreen.clockRightX = 377;
                    gameScreen.clockXOffset1 = 78;
                    gameScreen.clockXOffset2 = 28;
                    gameScreen.clockYOffset1 = 11;
                    gameScreen.clockYOffset2 = 57;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                // The calculation stacks run down from (70, 48), 18 apart. Each waste pile is
                // drawn 46 to the right of its stack, using style 8. The reserve stack is on the
                // left at x = 16.
                case 18:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 160, 2, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 230, 2, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 360, 2, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 61, 25, 11 };
                    gameScreen.buttonRect = new int[] { 0, 28, 61, 25, 11 };
                    gameScreen.menuPos = new int[] { 261, 33, 20, 20 };
                    gameScreen.scoreText = new int[] { 10, 9, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 470, 9, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 16, 80, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 70, 48, 20, 20 };
                    gameScreen.calculationWasteXOffset = 46;
                    gameScreen.calculationStackYSpacing = 18;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 32, 12, 20, 20 };
                    gameScreen.menuRect = new int[] { 72, 36, 208, 260, 11 };
                    gameScreen.menuItemPos = new int[] { 5, 15, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 77, 0, 193, 34, 11 };
                    gameScreen.menuItemOffset = 38;
                    break;
                }
                }
                break;
            }
            case 2:
            {
                // List screens
                switch (screen.style)
                {
                // Every list style below shares the background colour 0xFFFF261F, image id 2, the
                // softkeys at the bottom corners and the scroll-bar sprites. They differ in the
                // header strip, the client area, the item font and the selection-bar sprite.
                case 20:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    // This shares the static array gMenuTitleText, so every list and most form
                    // screens point at the same title array.
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    // Style 20 and style 19 take the header sprite at x = 0 in the sheet. Styles
                    // 23, 22, 21 and 0 take the one at x = 279, which is directly to its right
                    // since the width is 279.
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // The client area is given as x, y, width and height. Here it is 10 + 460 =
                    // 470 wide, and 100 + 220 = 320 reaches the bottom, which matches the 320
                    // height used by contentScrollRect.
                    menuScreen.clientArea = new int[] {10, 100, 460, 220, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 353, 223, 93, 56, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    // The two softkey text x values, 33 and 43, are offsets inside the 76-wide
                    // softkey sprites and not screen coordinates. The same holds for the y value
                    // 29 inside the 48-high sprite.
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 10, 17, 20};
                    // The selected and unselected fonts are equal here (16), so selection shows
                    // only through the bar sprite and not through a font change.
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 125, 0, 230, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    // The selected and unselected bar sprites have the same 218 x 41 size, 252
                    // apart in the sheet. selectionBarAniDistance is 42, one more than the bar
                    // height, which matches the step between rows.
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 218, 41, 4};
                    menuScreen.selectionBarAniDistance = 42;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 252, 218, 41, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // This differs from style 20 in several ways: the client area starts at x = 0 and
                // is the full 480 wide, the font is 15, and it uses the larger 271 x 50 bar whose
                // animation distance is 51, again the height plus 1. It also has a wider content
                // scroll rect, 280 starting at x = 100.
                case 19:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 100, 480, 220, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 353, 223, 93, 56, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 240, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // This has no card bullet fields, unlike styles 20 and 19, so a ConcreteList laid
                // out with this style keeps whatever cardBulletRect it had before.
                case 23:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // The client area is 10, 105, 460, 205, so it ends at y = 310 and stops 10
                    // pixels short of the 320 bottom.
                    menuScreen.clientArea = new int[] { 10, 105, 460, 205, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 12, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 125, 0, 230, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 218, 41, 4};
                    menuScreen.selectionBarAniDistance = 42;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 252, 218, 41, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                case 22:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // This starts lower than style 23, at y = 123. 123 + 197 = 320, so it still
                    // ends at the bottom.
                    menuScreen.clientArea = new int[] { 10, 123, 460, 197, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                case 21:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // 136 + 184 = 320, so this client area also ends at the bottom edge. It starts
                    // 13 lower than style 22.
                    menuScreen.clientArea = new int[] { 10, 136, 460, 184, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Style 0 uses the same client area as style 23 (10, 105, 460, 205), but with font
                // 15 and the large 271 x 50 bar.
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    menuScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 105, 460, 205, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    menuScreen.suitAniBoxOffset = 23;
                    menuScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 230, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 100, 0, 280, 320, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    menuScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    menuScreen.selectionBarImageRect = new int[] {221, 0, 271, 50, 4};
                    menuScreen.selectionBarAniDistance = 51;
                    menuScreen.unSelectedBarImageRect = new int[] {221, 306, 271, 50, 4};
                    menuScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                }
                break;
            }
            case 3:
            {
                // Form screens
                switch (screen.style)
                {
                // Only this form style uses gGameScreenTitleText and sets clientAreaTextColor to
                // white. The other form styles use gMenuTitleText and leave the text colour as it
                // was.
                case 5:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // 82 + 176 = 258, so the client area ends well above the softkey row at y =
                    // 272.
                    formScreen.clientArea = new int[] { 15, 82, 450, 176, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    // scrollStep = 20 in every form style and every size, including the larger
                    // sizes 3 and 5.
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                // Styles 4 and 0 share one layout through the case fall-through, so a change here
                // affects both.
                case 4:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // This client area is only 350 wide, which keeps it left of the scroll bar at
                    // x = 375. 105 + 213 = 318.
                    formScreen.clientArea = new int[] { 10, 105, 350, 213, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                case 24:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 279, 0, 279, 108, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 100, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 160, 37, 160, 40, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 109, 107, 107, 3 };
                    formScreen.previousHeaderPos = new int[] { 188, 2, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 272, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 402, 272, 20, 40 };
                    // The client area starts low, at y = 176, leaving 142 rows down to y = 318.
                    formScreen.clientArea = new int[] { 10, 176, 460, 142, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 228, 162, 42, 3};
                    formScreen.suitAniBoxOffset = 23;
                    formScreen.scrollBarPos = new int[] { 375, 108, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 187, 219, 76, 48, 3 };
                    formScreen.leftSoftkeyText = new int[] { 33, 29, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 12, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 266, 219, 76, 48, 3 };
                    formScreen.rightSoftkeyText = new int[] { 43, 29, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 360, 320, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 479, 243, 15, 200, 3 };
                    formScreen.scrollKnobSource = new int[] { 465, 260, 13, 26, 3 };
                    formScreen.scrollBarScrollRect = new int[] {365, 0, 40, 320, 20, 20};
                    break;
                }
                }
                break;
            }
            // Type 1 screens are not cast, so only the base class fields are set. Style 1 draws a
            // 399 x 121 image at (40, 99) on white. Style 2 only sets the image id and keeps the
            // background colour and rects it already had.
            case 1:
                switch (screen.style)
                {
                case 1:
                    screen.backgroundColor = 0xFFFFFFFF;
                    screen.backgroundImagePosition = new int[] { 40, 99, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case 2:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        // Size 3 repeats every type and style of size 1 with larger coordinates. Fonts 15 to 18
        // and the sprite sheet ids (3, 4, 11) stay the same, so only positions and rects scale.
        case 3:
        {
            switch (screen.type)
            {
            case 4:
            {
                // Game screens
                switch (screen.style)
                {
                case 6:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    // The buttons are 92 x 38 here. Redo sits 124 to the right of undo (408 -
                    // 284), which leaves a 32-pixel gap.
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    // menuPos is set but menuRect keeps x = 110 and y = 57 in both sizes 3 and 5.
                    // These are independent fields, so moving one does not move the other.
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 15, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 121, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 443, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 200, 20, 20 };
                    gameScreen.spreadStackXSpacing = 20;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    // The menu box is 310 x 387. Items step 56 and highlights are 48 tall, an
                    // 8-pixel gap. About six items fit: 21 + 6 x 56 = 357.
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 7:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 34, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 581, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 34, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 51;
                    gameScreen.cardStyle = 1;
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 8:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 25, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.tempStack2Pos = new int[] { 760, 60, 20, 20 };
                    gameScreen.tempStack2YSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 481, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 20, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 40;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 9:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 35;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 10:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 340, 390, 20, 20 };
                    gameScreen.tempStackXSpacing = 10;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 35;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 11:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 65, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 12:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 319, 350, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 744, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 13:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 744, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 390, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    // Pyramid rows step 47 here against 22 in size 1, while the X spacing stays
                    // 16.
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                // This matches style 13 except for undo and redo at 363 and 487.
                case 25:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 744, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 390, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 16;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 14:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 142, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 390, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 390, 192, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 142, 192, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 15:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 770, 60, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 54, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 50;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 16:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 36, 75, 20, 20 };
                    gameScreen.spreadStackXSpacing = 26;
                    gameScreen.reserveStackPos = new int[] { 31, 345, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 732, 345, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 17:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 385, 222, 20, 20 };
                    gameScreen.clockTopY = 60;
                    gameScreen.clockBottomY = 390;
                    gameScreen.clockLeftX = 47;
                    gameScreen.clockRightX = 730;
                    gameScreen.clockXOffset1 = 155;
                    gameScreen.clockXOffset2 = 60;
                    gameScreen.clockYOffset1 = 20;
                    gameScreen.clockYOffset2 = 90;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 18:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 284, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 408, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 638, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 520, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 832, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 29, 120, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 124, 72, 20, 20 };
                    // The waste offset stays 46 as in size 1, even though the Y spacing grows from
                    // 18 to 43. Size 5 uses 55 instead.
                    gameScreen.calculationWasteXOffset = 46;
                    gameScreen.calculationStackYSpacing = 43;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                }
                break;
            }
            case 2:
            {
                // List screens
                switch (screen.style)
                {
                case 20:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    // The header sprite is 433 wide, but the second header is read at x = 419, so
                    // the two source rects overlap by 14 columns in the sheet.
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    // 10 + 834 = 844 wide, and 130 + 340 = 470 tall.
                    menuScreen.clientArea = new int[] {10, 130, 834, 340, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 15, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    // Bar height 61 equals the animation distance 61 here, unlike size 1, where
                    // the distance is the height plus 1. The large bar is 75 tall with distance
                    // 76.
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 19:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 160, 854, 320, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 427, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 23:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                // Styles 22 and 21 share one layout in sizes 3 and 5, while size 1 gives them
                // separate client area starts (123 and 136).
                case 22:
                case 21:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 320, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 834, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 417, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            case 3:
            {
                // Form screens
                switch (screen.style)
                {
                case 5:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 160, 834, 258, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 4:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    // The client area is 664 wide starting at x = 20, so it ends at 684, the x of
                    // scrollBarPos.
                    formScreen.clientArea = new int[] { 20, 160, 664, 318, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 24:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 210, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 352, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 739, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 250, 834, 228, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 684, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            case 1:
                switch (screen.style)
                {
                case 1:
                    screen.backgroundColor = 0xFFFFFFFF;
                    // The same 399 x 121 image is centred differently per size: (227, 179) here
                    // and (200, 179) in size 5.
                    screen.backgroundImagePosition = new int[] { 227, 179, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case 2:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        // Size 5 is the size-3 table with the right-hand parts moved left by about 27 to 54
        // pixels. For example, the menu button moves from 638 to 611 and the timer from 832 to
        // 778. Left-anchored parts stay the same.
        case 5:
        {
            switch (screen.type)
            {
            case 4:
            {
                // Game screens
                switch (screen.style)
                {
                case 6:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 15, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 121, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 400, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 200, 20, 20 };
                    gameScreen.spreadStackXSpacing = 17;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 7:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 34, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 550, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 34, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 43;
                    gameScreen.cardStyle = 1;
                    gameScreen.spreadStackStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 8:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 25, 60, 20, 20 };
                    gameScreen.tempStackXSpacing = 6;
                    gameScreen.tempStack2Pos = new int[] { 733, 60, 20, 20 };
                    gameScreen.tempStack2YSpacing = 6;
                    gameScreen.suitStackPos = new int[] { 467, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 6;
                    gameScreen.spreadStackPos = new int[] { 20, 144, 20, 20 };
                    gameScreen.spreadStackXSpacing = 38;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 9:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 730, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 25;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 10:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 337, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 461, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 340, 390, 20, 20 };
                    gameScreen.tempStackXSpacing = 10;
                    gameScreen.discardPos = new int[] { 15, 390, 20, 20 };
                    gameScreen.discardStyle = 6;
                    // The pile stays at x = 744 here, unlike style 9 in this size, which moved it
                    // to 730.
                    gameScreen.pilePos = new int[] { 744, 390, 20, 20 };
                    gameScreen.pileStyle = 6;
                    gameScreen.spreadStackPos = new int[] { 15, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 25;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 11:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 700, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 65, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 12:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.tempStackPos = new int[] { 280, 350, 20, 20 };
                    gameScreen.tempStackXSpacing = 3;
                    gameScreen.discardPos = new int[] { 15, 350, 20, 20 };
                    gameScreen.discardStyle = 6;
                    gameScreen.pilePos = new int[] { 700, 350, 20, 20 };
                    gameScreen.pileStyle = 7;
                    gameScreen.spreadStackPos = new int[] { 36, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 14;
                    gameScreen.spreadStackStyle = 6;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 13:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 690, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 355, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 11;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 25:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 353, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 457, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 22, 185, 20, 20 };
                    gameScreen.discardPos = new int[] { 690, 60, 20, 20 };
                    gameScreen.pyramidStackTopPos = new int[] { 355, 70, 20, 20 };
                    gameScreen.pyramidStackXSpacing = 11;
                    gameScreen.pyramidStackYSpacing = 47;
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 14:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.pilePos = new int[] { 22, 60, 20, 20 };
                    gameScreen.talonPos = new int[] { 142, 60, 20, 20 };
                    gameScreen.suitStackPos = new int[] { 363, 60, 20, 20 };
                    gameScreen.suitStackXSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 363, 192, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 142, 192, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 15:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.suitStackPos = new int[] { 740, 60, 20, 20 };
                    gameScreen.suitStackYSpacing = 16;
                    gameScreen.spreadStackPos = new int[] { 54, 60, 20, 20 };
                    gameScreen.spreadStackXSpacing = 45;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 16:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 363, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 487, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.spreadStackPos = new int[] { 36, 75, 20, 20 };
                    gameScreen.spreadStackXSpacing = 16;
                    gameScreen.reserveStackPos = new int[] { 31, 345, 20, 20 };
                    gameScreen.reserveStackStyle = 8;
                    gameScreen.discardPos = new int[] { 672, 345, 20, 20 };
                    gameScreen.cardStyle = 5;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 17:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.clockKingPos = new int[] { 361, 222, 20, 20 };
                    gameScreen.clockTopY = 60;
                    gameScreen.clockBottomY = 390;
                    gameScreen.clockLeftX = 20;
                    gameScreen.clockRightX = 703;
                    gameScreen.clockXOffset1 = 155;
                    gameScreen.clockXOffset2 = 60;
                    gameScreen.clockYOffset1 = 20;
                    gameScreen.clockYOffset2 = 90;
                    gameScreen.clockStackStyle = 9;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                case 18:
                {
                    GameScreen gameScreen = ((GameScreen)screen);
                    gameScreen.undoButtonPos = new int[] { 270, 3, 20, 20 };
                    gameScreen.redoButtonPos = new int[] { 381, 3, 20, 20 };
                    gameScreen.menuButtonPos = new int[] { 611, 3, 20, 20 };
                    gameScreen.buttonFont = 17;
                    gameScreen.greyedFont = 18;
                    gameScreen.greyedButtonRect = new int[] { 0, 0, 92, 38, 11 };
                    gameScreen.buttonRect = new int[] { 0, 38, 92, 38, 11 };
                    gameScreen.menuPos = new int[] { 466, 51, 20, 20 };
                    gameScreen.scoreText = new int[] { 18, 14, 20, 17, 20 };
                    gameScreen.timerText = new int[] { 778, 14, 24, 17, 20 };
                    gameScreen.titleText = gGameScreenTitleText;
                    gameScreen.reserveStackPos = new int[] { 29, 120, 20, 20 };
                    gameScreen.calculationStackPos = new int[] { 124, 72, 20, 20 };
                    // The waste offset is 55 here, while size 3 uses 46 with the same Y spacing of
                    // 43.
                    gameScreen.calculationWasteXOffset = 55;
                    gameScreen.calculationStackYSpacing = 43;
                    gameScreen.calculationStackWasteStyle = 8;
                    gameScreen.cardStyle = 1;
                    gameScreen.undoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.redoTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuTextPos = new int[] { 46, 18, 20, 20 };
                    gameScreen.menuRect = new int[] { 110, 57, 310, 387, 11 };
                    gameScreen.menuItemPos = new int[] { 8, 21, 20, 20 };
                    gameScreen.menuItemHighlightRect = new int[] { 118, 0, 285, 48, 11 };
                    gameScreen.menuItemOffset = 56;
                    break;
                }
                }
                break;
            }
            case 2:
            {
                // List screens
                switch (screen.style)
                {
                case 20:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    // 10 + 780 = 790 wide, which is 54 less than the 834 in size 3.
                    menuScreen.clientArea = new int[] {10, 130, 780, 340, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 15, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 19:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 0, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] {0, 160, 800, 320, 20, 20};
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.cardBulletRect = new int[] { 527, 333, 144, 87, 3};
                    menuScreen.cardBulletOffset = 5;
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 400, 5, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 15, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 23:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 16;
                    menuScreen.unselectedFont = 16;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {0, 0, 326, 61, 4};
                    menuScreen.selectionBarAniDistance = 61;
                    menuScreen.unSelectedBarImageRect = new int[] {0, 365, 326, 61, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 22:
                case 21:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 320, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 0:
                {
                    ConcreteList menuScreen = ((ConcreteList)screen);
                    menuScreen.titleText = gMenuTitleText;
                    menuScreen.backgroundColor = 0xFFFF261F;
                    menuScreen.backgroundImageId = 2;
                    menuScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    menuScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    menuScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    menuScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    menuScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    menuScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    menuScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    menuScreen.clientArea = new int[] { 10, 160, 780, 305, 20, 20 };
                    menuScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    menuScreen.suitAniBoxOffset = 50;
                    menuScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    menuScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    menuScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    menuScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    menuScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    menuScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    menuScreen.itemsPosition = new int[] { 390, 0, 17, 17};
                    menuScreen.itemTextPosition = new int[] { 0, 20, 17, 20};
                    menuScreen.selectedFont = 15;
                    menuScreen.unselectedFont = 15;
                    menuScreen.contentScrollRect = new int[] { 200, 0, 454, 480, 20, 20 };
                    menuScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    menuScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    menuScreen.selectionBarImageRect = new int[] {332, 0, 407, 75, 4};
                    menuScreen.selectionBarAniDistance = 76;
                    menuScreen.unSelectedBarImageRect = new int[] {332, 456, 407, 75, 4};
                    menuScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            case 3:
            {
                // Form screens
                switch (screen.style)
                {
                case 5:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gGameScreenTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 160, 780, 258, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.clientAreaTextColor = 0xFFFFFFFF;
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 4:
                case 0:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    // 20 + 610 = 630, so the area ends at the x of scrollBarPos.
                    formScreen.clientArea = new int[] { 20, 160, 610, 318, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                case 24:
                {
                    ConcreteForm formScreen = ((ConcreteForm)screen);
                    formScreen.titleText = gMenuTitleText;
                    formScreen.backgroundColor = 0xFFFF261F;
                    formScreen.backgroundImageId = 2;
                    formScreen.backgroundHeaderRect = new int[] { 419, 0, 433, 165, 3 };
                    formScreen.backgroundHeaderPos = new int[] { 183, 0, 20, 20 };
                    formScreen.titleBox = new int[] { 310, 56, 232, 52, 20, 20 };
                    formScreen.previousHeaderRect = new int[] { 0, 160, 160, 160, 3 };
                    formScreen.previousHeaderPos = new int[] { 325, 0, 20, 20 };
                    formScreen.leftSoftkey = new int[] { 2, 408, 20, 36 };
                    formScreen.rightSoftkey = new int[] { 685, 408, 20, 40 };
                    formScreen.clientArea = new int[] { 10, 250, 780, 228, 20, 20 };
                    formScreen.suitAnimationSource = new int[] {0, 345, 240, 60, 3};
                    formScreen.suitAniBoxOffset = 50;
                    formScreen.scrollBarPos = new int[] { 630, 130, 20, 24 };
                    formScreen.scrollStep = 20;
                    formScreen.leftSoftkeySource = new int[] { 281, 329, 113, 72, 3 };
                    formScreen.leftSoftkeyText = new int[] { 46, 51, 3, 16, 3 };
                    formScreen.leftSoftkey2lineOffset = new int[] { -7, 19, 20, 20 };
                    formScreen.rightSoftkeySource = new int[] { 399, 329, 113, 72, 3 };
                    formScreen.rightSoftkeyText = new int[] { 66, 51, 3, 16, 3 };
                    formScreen.itemsPosition = new int[] { 1, 0, 5, 20};
                    formScreen.contentScrollRect = new int[] { 0, 0, 680, 480, 20, 20 };
                    formScreen.scrollBarSource = new int[] { 719, 325, 20, 340, 3 };
                    formScreen.scrollKnobSource = new int[] { 699, 392, 18, 39, 3 };
                    formScreen.scrollBarScrollRect = new int[] {575, 0, 54, 480, 20, 20};
                    break;
                }
                }
                break;
            }
            case 1:
                switch (screen.style)
                {
                case 1:
                    screen.backgroundColor = 0xFFFFFFFF;
                    screen.backgroundImagePosition = new int[] { 200, 179, 20, 3 };
                    screen.backgroundImageRect = new int[] { 0, 0, 399, 121, 0 };
                    break;
                case 2:
                    screen.backgroundImageId = 1;
                    break;
                }
                break;
            }
            break;
        }
        }
    }

}
