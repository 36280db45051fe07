/*
 * Checks the deal, one refused move and one legal move for each game type, with each game started
 * from a deck shuffled with its type number as seed. play starts the game with auto moves off and
 * compares every stack's card count and face-down count with the expected arrays. It then searches
 * the stacks in order, first for a tap sequence the rules refuse and then for one they allow. A
 * tap counts as a move exactly when a counts snapshot changes, and at the end the cards on the
 * table must still add up to 52 per deck.
 */
package com.welronix.acessolitaire_demobuynow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each game type from the main menu: the deal, one legal move made by tapping the cards, and one
 * tap sequence that the rules refuse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTypesTest {

    static byte[] shuffled(int decks, long seed) {
        // Each deck holds the values 0 to 51 once, so two decks give 104 bytes with every value
        // twice.
        byte[] deck = new byte[decks * 52];
        for (int i = 0; i < deck.length; i++) {
            deck[i] = (byte) (i % 52);
        }
        // A Fisher–Yates shuffle driven by a seeded Random, so one seed always gives the same
        // deal.
        Random r = new Random(seed);
        for (int i = deck.length - 1; i > 0; i--) {
            int j = r.nextInt(i + 1);
            byte t = deck[i];
            deck[i] = deck[j];
            deck[j] = t;
        }
        return deck;
    }

    static int[] counts(ConcreteGame g) {
        int[] c = new int[g.stacks.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = g.stacks[i].cardsCount;
        }
        return c;
    }

    private void play(int type, int decks, int[] cards, int[] faceDown) {
        AppDriver d = new AppDriver();
        d.toMainMenu(false);
        RMSStore.autoMoves = false;
        ConcreteGame g = d.startGame(type, shuffled(decks, type));
        assertEquals(type, g.type);
        assertArrayEquals(cards, counts(g));
        int[] fd = new int[g.stacks.length];
        for (int i = 0; i < fd.length; i++) {
            fd[i] = g.stacks[i].faceDownCount;
        }
        assertArrayEquals(faceDown, fd);

        // A refused move: the selection tapped onto a stack that can't take it stays where it is.
        boolean refused = false;
        for (int i = 0; i < g.stacks.length && !refused; i++) {
            CardStack s = g.stacks[i];
            int[] before = counts(g);
            // A tap that changes any count made a move of its own, such as a deal, and cannot
            // serve as a refusal.
            d.tapStack(s);
            if (!java.util.Arrays.equals(before, counts(g))) {
                continue;
            }
            if (g.selected != s) {
                // A tap on cards that can go nowhere, and have no click of their own, moves nothing.
                refused = !s.isEmpty() && d.item(s).isFocusable();
                continue;
            }
            if (type == 8) {
                // Calculation's foundations are reached by their hot keys, 11 to 44.
                d.key("1");
                d.key("1");
                d.settle();
                assertArrayEquals(before, counts(g));
                refused = true;
            }
            for (CardStack t : g.stacks) {
                // The target must refuse the selection, have no special click and be focusable, so
                // that nothing else could account for a change in the counts.
                if (!refused && t != s && !t.canAccept(s, s.selectedCount) && !t.hasSpecialClick() && d.item(t).isFocusable()) {
                    d.tapStack(t);
                    assertArrayEquals(before, counts(g));
                    refused = true;
                    break;
                }
            }
            // A leftover selection is dropped with back before the next stack is tried.
            if (g.selected != null) {
                d.key("back");
            }
        }
        assertTrue("no refused move was tried", refused);

        // A legal move: tap a stack, then a stack that can take its selection (or a special click).
        boolean moved = false;
        for (int i = 0; i < g.stacks.length && !moved; i++) {
            CardStack s = g.stacks[i];
            int[] before = counts(g);
            d.tapStack(s);
            // Here a tap that moves cards on its own counts as the legal move.
            if (!java.util.Arrays.equals(before, counts(g))) {
                moved = true;
                break;
            }
            if (g.selected != s) {
                continue;
            }
            // n is read before the second tap, since the move must take exactly n cards from s.
            int n = s.selectedCount;
            for (CardStack t : g.stacks) {
                if (t != s && t.canAccept(s, n) && d.item(t).isFocusable()) {
                    int tBefore = t.cardsCount;
                    d.tapStack(t);
                    // Either the target grows, or the discard stack at discardI holds cards
                    // afterwards.
                    assertTrue(t.cardsCount > tBefore || g.stacks[g.discardI].cardsCount > 0);
                    assertEquals(before[i] - n, s.cardsCount);
                    moved = true;
                    break;
                }
            }
            if (!moved && g.selected != null) {
                d.key("back");
            }
        }
        assertTrue("no legal move was made", moved);
        int total = 0;
        for (int c : counts(g)) {
            total += c;
        }
        // No card may be lost or doubled, so the total must equal 52 per deck.
        assertEquals(decks * 52, total);
        assertNotNull(g.moveLog.lastElement());
    }

    @Test
    public void klondike() {
        // Klondike: stack 0 holds 21 face-down cards and stack 1 three face-up ones, and columns
        // of 1 to 7 cards show only their top card: 21 + 3 + 28 = 52.
        play(1, 1, new int[] { 21, 3, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7 },
                new int[] { 21, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6 });
    }

    @Test
    public void freeCell() {
        play(2, 1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 7, 7, 7, 7, 6, 6, 6, 6 },
                new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 6, 6, 6, 6, 5, 5, 5, 5 });
    }

    @Test
    public void spider() {
        // 50 + 4 * 6 + 6 * 5 = 104 cards for two decks, and each column shows one face-up card.
        play(3, 2, new int[] { 50, 0, 6, 6, 6, 6, 5, 5, 5, 5, 5, 5 },
                new int[] { 50, 0, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4 });
    }

    @Test
    public void pyramid() {
        int[] cards = new int[31];
        // Pyramid: stack 0 holds 24 cards, then come 28 single-card stacks, 3 to 30, of which 3 to
        // 23 are face down and 24 to 30 face up.
        int[] faceDown = new int[31];
        cards[0] = 24;
        for (int i = 3; i < 31; i++) {
            cards[i] = 1;
            faceDown[i] = i < 24 ? 1 : 0;
        }
        play(4, 1, cards, faceDown);
    }

    @Test
    public void babySpiderette() {
        play(5, 1, new int[] { 24, 0, 1, 2, 3, 4, 5, 6, 7 }, new int[] { 24, 0, 0, 1, 2, 3, 4, 5, 6 });
    }

    @Test
    public void beetle() {
        // Dealt like Spider, but with every card face up.
        play(6, 2, new int[] { 50, 0, 6, 6, 6, 6, 5, 5, 5, 5, 5, 5 }, new int[] { 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
    }

    @Test
    public void blackWidow() {
        play(7, 2, new int[] { 50, 0, 6, 6, 6, 6, 5, 5, 5, 5, 5, 5 }, new int[] { 50, 0, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4 });
    }

    @Test
    public void calculation() {
        // 48 + 4 = 52, with all of stack 0 but one card face down.
        play(8, 1, new int[] { 48, 1, 1, 1, 1, 0, 0, 0, 0 }, new int[] { 47, 0, 0, 0, 0, 0, 0, 0, 0 });
    }

    @Test
    public void canfield() {
        // 31 + 3 + 13 + 1 + 4 = 52, and stack 2 holds 13 cards with only one face up.
        play(9, 1, new int[] { 31, 3, 13, 1, 0, 0, 0, 1, 1, 1, 1 }, new int[] { 31, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0 });
    }

    @Test
    public void clock() {
        // Thirteen stacks of four, all face down except one card on the last stack.
        play(10, 1, new int[] { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, new int[] { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 3 });
    }

    @Test
    public void golf() {
        // 16 + 1 + 35 = 52, with the columns all face up.
        play(11, 1, new int[] { 16, 1, 5, 5, 5, 5, 5, 5, 5 }, new int[] { 15, 0, 0, 0, 0, 0, 0, 0, 0 });
    }

    @Test
    public void pyramidGolf() {
        int[] cards = new int[30];
        java.util.Arrays.fill(cards, 1);
        // Stack 0 holds 23 face-down cards, and the other 29 stacks hold one face-up card each.
        cards[0] = 23;
        int[] faceDown = new int[30];
        faceDown[0] = 23;
        play(12, 1, cards, faceDown);
    }

    @Test
    public void spiderette() {
        play(13, 1, new int[] { 24, 0, 1, 2, 3, 4, 5, 6, 7 }, new int[] { 24, 0, 0, 1, 2, 3, 4, 5, 6 });
    }

    @Test
    public void willOTheWisp() {
        // 31 + 7 * 3 = 52, and each column shows one face-up card.
        play(14, 1, new int[] { 31, 0, 3, 3, 3, 3, 3, 3, 3 }, new int[] { 31, 0, 2, 2, 2, 2, 2, 2, 2 });
    }

    @Test
    public void yukon() {
        // Columns of 1 and then 6 to 11 cards: 52 in all, and every column but the first shows
        // five face-up cards above 1 to 6 face-down ones.
        play(15, 1, new int[] { 0, 0, 0, 0, 1, 6, 7, 8, 9, 10, 11 }, new int[] { 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6 });
    }
}
