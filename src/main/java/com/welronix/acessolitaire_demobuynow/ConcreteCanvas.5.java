package com.welronix.acessolitaire_demobuynow;

public class ConcreteCanvas extends UpdateHandler implements Runnable {

    // Applies the preset image rectangles, positions and spacings for the item's
    // type and style at the current screen size.
    public void layoutItem(Item item) {
        // Screen sizes other than 1, 3 and 5 hit the default branch, so items keep whatever layout
        // values they already had. Within a case the checks run top to bottom, and the first block
        // whose class, type and style all match applies its values. Its break then leaves the
        // whole switch, so at most one preset is applied per call.
        switch (getScreenSize()) {
            case 1:
                // Each matching block assigns new arrays rather than editing the existing ones.
                // Calling this again after a screen size change replaces every field the block
                // sets. Fields the block does not set keep their previous values.
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 5) {
                    GameItem gameItem = (GameItem) item;
                    // The last element of each image rect below repeats this value (6). Keep them
                    // equal when changing the image, or the rects will point at a different image
                    // than cardsImage.
                    gameItem.cardsImage = 6;
                    // The rects are stacked vertically in the image. The detail rect is 45 high,
                    // so the template starts at y 45. The template is 67 high, so the suit starts
                    // at 45 + 67 = 112. The suit is 20 high, so the rank starts at 112 + 20 = 132.
                    // Resizing one rect means shifting the y of every rect below it.
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 6};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 6};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    // The same vertical stacking applies to image 7 at this size. The template
                    // starts at y 33, the detail rect's height. The suit starts at 33 + 50 = 83.
                    // The rank starts at 83 + 15 = 98. This rank rect is 16 high where the suit is
                    // 15.
                    gameItem.cardTemplateImageRect = new int[] {0, 33, 38, 50, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 34, 33, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 83, 15, 15, 7};
                    gameItem.cardRankImageRect = new int[] {0, 98, 15, 16, 7};
                    gameItem.cardDetailPos = new int[] {2, 16, 20, 20};
                    gameItem.cardSuitPos = new int[] {20, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {4, 4, 20, 20};
                    gameItem.shadowOffset = new int [] {7, 7, 20, 20};
                    break;
                }
                // Only the fourth element differs between the left (9) and right (8) text arrays.
                // The -11 offset is shared by both.
                if (item instanceof GameItem && ((GameItem) item).type == 17 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {2, -11, 20, 9, 20};
                    gameItem.rightCardText = new int [] {2, -11, 20, 8, 20};
                    break;
                }
                // Three styles of type 10 set a per-line count and a horizontal spacing. Styles 6
                // and 7 use a negative spacing of -4, while style 0 uses 2.
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 7) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 15 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 12 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                // Type 11 styles 0, 1 and 6 set vertical spacings plus stackMaxHeight. Styles 9
                // and 8 set horizontal spacings instead and leave stackMaxHeight untouched.
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 4;
                    gameItem.cardFaceUpYSpacing = 24;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 9) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 8) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                // StringItem, ChoiceGroup, Gauge, TextField and CommandButton are matched by their
                // own class. A GameItem with the same type and style numbers will not pick up
                // these presets.
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 10) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof ChoiceGroup && ((ChoiceGroup) item).type == 4 && ((ChoiceGroup) item).style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    // This rect is 349 by 40 at screen size 1 and 523 by 60 at sizes 3 and 5. The
                    // Gauge below must use the same rect as this ChoiceGroup for the two to match.
                    choiceGroup.selectionBarImageRect = new int [] {0, 290, 349, 40, 20, 20};
                    break;
                }
                if (item instanceof Gauge && ((Gauge) item).type == 7 && ((Gauge) item).style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 290, 349, 40, 20, 20};
                    // The left, center and right sources sit side by side at y 239. The left piece
                    // starts at x 449 and is 7 wide, so the center starts at 456. The center is 1
                    // wide, so the right piece starts at 457. The last element, 3, matches
                    // selectionBarImageId.
                    gauge.gaugeBarLeftSource = new int [] {449, 239, 7, 10, 3};
                    gauge.gaugeBarCenterSource = new int [] {456, 239, 1, 10, 3};
                    gauge.gaugeBarRightSource = new int [] {457, 239, 7, 10, 3};
                    gauge.gaugeKnobSource = new int [] {466, 230, 10, 28, 3};
                    // gaugeWidth and gaugePos are the same at every screen size, even though the
                    // bar and knob sources grow at sizes 3 and 5.
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                if (item instanceof TextField && ((TextField) item).type == 5 && ((TextField) item).style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    // This TextField block is the same at all three screen sizes, including the
                    // 349-wide input frame.
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                // This block has no break of its own. It reaches the case's break only because it
                // is the last check, so any check added after it would also run for matching
                // buttons.
                if (item instanceof CommandButton && ((CommandButton) item).type == 18
                        && ((CommandButton) item).style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    // The center piece starts where the left one ends (x 11, the left width). The
                    // right piece starts at 11 + 1 = 12. All three share height 41 and the last
                    // element 12.
                    button.boxLeftRect = new int[] {0, 0, 11, 41, 12};
                    button.boxCenterRect = new int[] {11, 0, 1, 41, 12};
                    button.boxRightRect = new int[] {12, 0, 11, 41, 12};
                }
                break;
            case 3:
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 5) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 6;
                    // The same stacking applies at the larger size. The detail rect is 77 high, so
                    // the template starts at y 77. The suit starts at 77 + 119 = 196, and the rank
                    // at 196 + 35 = 231.
                    gameItem.cardTemplateImageRect = new int[] {0, 77, 90, 119, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 79, 77, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 196, 35, 35, 6};
                    gameItem.cardRankImageRect = new int[] {0, 231, 35, 35, 6};
                    gameItem.cardDetailPos = new int[] {6, 39, 20, 20};
                    gameItem.cardSuitPos = new int[] {44, 8, 20, 20};
                    gameItem.cardRankPos = new int[] {8, 8, 20, 20};
                    gameItem.shadowOffset = new int [] {12, 12, 20, 20};
                    break;
                }
                // At sizes 3 and 5 this style reuses the size-1 geometry of style 5, but with
                // image 7 instead of 6.
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 7};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 7};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                // Compared with size 1, the left and right text offsets grow from 2 and -11 to 4
                // and -17.
                if (item instanceof GameItem && ((GameItem) item).type == 17 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {4, -17, 20, 9, 20};
                    gameItem.rightCardText = new int [] {4, -17, 20, 8, 20};
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 7) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 15 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 12 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                // Only style 0 of type 11 changes at the larger sizes, to spacings 7 and 38 and a
                // max height of 270. Styles 1 and 6 keep their size-1 values.
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 7;
                    gameItem.cardFaceUpYSpacing = 38;
                    gameItem.stackMaxHeight = 270;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 9) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 8) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 10) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof ChoiceGroup && ((ChoiceGroup) item).type == 4 && ((ChoiceGroup) item).style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    choiceGroup.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    break;
                }
                if (item instanceof Gauge && ((Gauge) item).type == 7 && ((Gauge) item).style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    // At this size the left piece starts at x 674 and is 10 wide, so the center
                    // starts at 684. The center is 2 wide, so the right piece starts at 686.
                    gauge.gaugeBarLeftSource = new int [] {674, 359, 10, 16, 3};
                    gauge.gaugeBarCenterSource = new int [] {684, 359, 2, 16, 3};
                    gauge.gaugeBarRightSource = new int [] {686, 359, 7, 16, 3};
                    gauge.gaugeKnobSource = new int [] {701, 347, 12, 38, 3};
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                if (item instanceof TextField && ((TextField) item).type == 5 && ((TextField) item).style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                if (item instanceof CommandButton && ((CommandButton) item).type == 18
                        && ((CommandButton) item).style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    // The center piece starts at x 17, the left width, and the right piece at 17 +
                    // 1 = 18. All three share height 61.
                    button.boxLeftRect = new int[] {0, 0, 17, 61, 12};
                    button.boxCenterRect = new int[] {17, 0, 1, 61, 12};
                    button.boxRightRect = new int[] {18, 0, 17, 61, 12};
                }
                break;
            case 5:
                // Same presets as screen size 3
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 5) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 6;
                    gameItem.cardTemplateImageRect = new int[] {0, 77, 90, 119, 6};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 79, 77, 6};
                    gameItem.cardSuitImageRect = new int[] {0, 196, 35, 35, 6};
                    gameItem.cardRankImageRect = new int[] {0, 231, 35, 35, 6};
                    gameItem.cardDetailPos = new int[] {6, 39, 20, 20};
                    gameItem.cardSuitPos = new int[] {44, 8, 20, 20};
                    gameItem.cardRankPos = new int[] {8, 8, 20, 20};
                    gameItem.shadowOffset = new int [] {12, 12, 20, 20};
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 9 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardsImage = 7;
                    gameItem.cardTemplateImageRect = new int[] {0, 45, 51, 67, 7};
                    gameItem.cardDetailImageRect = new int[] {0, 0, 45, 45, 7};
                    gameItem.cardSuitImageRect = new int[] {0, 112, 20, 20, 7};
                    gameItem.cardRankImageRect = new int[] {0, 132, 20, 20, 7};
                    gameItem.cardDetailPos = new int[] {2, 22, 20, 20};
                    gameItem.cardSuitPos = new int[] {26, 4, 20, 20};
                    gameItem.cardRankPos = new int[] {6, 6, 20, 20};
                    gameItem.shadowOffset = new int [] {10, 10, 20, 20};
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 17 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.leftCardText = new int [] {4, -17, 20, 9, 20};
                    gameItem.rightCardText = new int [] {4, -17, 20, 8, 20};
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 8;
                    gameItem.cardXSpacing = 2;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 10;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 10 && ((GameItem) item).style == 7) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 7;
                    gameItem.cardXSpacing = -4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 15 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.pileCardsPerLine = 13;
                    gameItem.cardXSpacing = 4;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 12 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardXSpacing = 17;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 0) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 7;
                    gameItem.cardFaceUpYSpacing = 38;
                    gameItem.stackMaxHeight = 270;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 1) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 3;
                    gameItem.cardFaceUpYSpacing = 15;
                    gameItem.stackMaxHeight = 195;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 9) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 9;
                    gameItem.cardFaceUpXSpacing = 9;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 8) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownXSpacing = 16;
                    gameItem.cardFaceUpXSpacing = 18;
                    break;
                }
                if (item instanceof GameItem && ((GameItem) item).type == 11 && ((GameItem) item).style == 6) {
                    GameItem gameItem = (GameItem) item;
                    gameItem.cardFaceDownYSpacing = 2;
                    gameItem.cardFaceUpYSpacing = 12;
                    gameItem.stackMaxHeight = 175;
                    break;
                }
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 0) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textPos = new int [] {0, 0, 20, 0, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof StringItem && ((StringItem) item).type == 1 && ((StringItem) item).style == 10) {
                    StringItem stringItem = (StringItem) item;
                    stringItem.labelPos = new int [] {0, 0, 20, 15, 20};
                    stringItem.textPos = new int [] {0, 0, 17, 15, 20};
                    stringItem.textLineSpacing = 0;
                    break;
                }
                if (item instanceof ChoiceGroup && ((ChoiceGroup) item).type == 4 && ((ChoiceGroup) item).style == 0) {
                    ChoiceGroup choiceGroup = (ChoiceGroup) item;
                    choiceGroup.labelPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectedPos = new int [] {10, 6, 20, 1, 20};
                    choiceGroup.selectionBarImageId = 3;
                    choiceGroup.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    break;
                }
                if (item instanceof Gauge && ((Gauge) item).type == 7 && ((Gauge) item).style == 0) {
                    Gauge gauge = (Gauge) item;
                    gauge.labelPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedPos = new int [] {10, 6, 20, 1, 20};
                    gauge.selectedColor = 0xff000000;
                    gauge.unselectedColor = 0xffffffff;
                    gauge.selectionBarImageId = 3;
                    gauge.selectionBarImageRect = new int [] {0, 435, 523, 60, 20, 20};
                    gauge.gaugeBarLeftSource = new int [] {674, 359, 10, 16, 3};
                    gauge.gaugeBarCenterSource = new int [] {684, 359, 2, 16, 3};
                    gauge.gaugeBarRightSource = new int [] {686, 359, 7, 16, 3};
                    gauge.gaugeKnobSource = new int [] {701, 347, 12, 38, 3};
                    gauge.gaugeWidth = 176;
                    gauge.gaugePos = new int [] {10, 8, 20, 20};
                    break;
                }
                if (item instanceof TextField && ((TextField) item).type == 5 && ((TextField) item).style == 0) {
                    TextField textField = (TextField) item;
                    textField.labelPos = new int[]{10, 0, 20, 1, 20};
                    textField.inputFrameRect = new int[]{0, 10, 349, 36, 20, 36};
                    textField.inputFrameBorderColor = 0xff000000;
                    textField.inputFrameFillColor = 0xffffffff;
                    textField.cursorColor = 0xffff0000;
                    textField.textCoords = new int [] {6, 8, 20, 2, 20};
                    break;
                }
                // The missing break is harmless here for the same reason as in the other cases:
                // this is the last check before the case's break.
                if (item instanceof CommandButton && ((CommandButton) item).type == 18
                        && ((CommandButton) item).style == 0) {
                    CommandButton button = (CommandButton) item;
                    button.selectedFont = 1;
                    button.unselectedFont = 2;
                    button.boxLeftRect = new int[] {0, 0, 17, 61, 12};
                    button.boxCenterRect = new int[] {17, 0, 1, 61, 12};
                    button.boxRightRect = new int[] {18, 0, 17, 61, 12};
                }
                break;
            default:
                break;
        }
    }
}
