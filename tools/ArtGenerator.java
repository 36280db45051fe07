/*
 * Reads ConcreteCanvas.java as lines of text and pulls out its image tables, layout rectangles and
 * font tables with line searches and regular expressions. From these it writes PNG sheets and WAV
 * tones into src/main/res. main runs the steps in a fixed order. imageTables maps each screen
 * size's image indices to drawable names. layoutRects and wholeImages fill the shared sheets and
 * minSizes maps. Each sheet is then painted and the font sheets drawn. Drawables with no file get
 * a 48 by 48 picture, and the sounds are written last. The static lines, sheets, minSizes, lastBar
 * and lastBarRect are shared across these steps, so the order matters.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Makes the placeholder art in src/main/res: each sheet is as large as the rectangles that the
 * layout tables of ConcreteCanvas cut from it, each cut-out rectangle a solid shape of its own
 * colour (with its rank, suit or word where it stands for one), the bitmap fonts as DejaVu glyphs
 * in the cells ConcreteFont reads, and the sounds as short tones.
 *
 * Run from the project root: java tools/ArtGenerator.java
 */
public class ArtGenerator {
    static final String SRC = "src/main/java/com/welronix/acessolitaire_demobuynow/ConcreteCanvas.java";
    static final String RES = "src/main/res/";
    static final String SANS = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
    static final String SANS_BOLD = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf";
    static final String MONO = "/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf";
    static final String MONO_BOLD = "/usr/share/fonts/truetype/dejavu/DejaVuSansMono-Bold.ttf";
    /**
     * Screen-size keys as they appear in ConcreteCanvas's case labels, paired by index with the
     * pixel sizes below; only these three sizes get whole-screen images.
     */
    static final String[] SCREENS = { "1", "3", "5" };
    static final int[][] SCREEN_SIZES = { { 480, 320 }, { 854, 480 }, { 800, 480 } };

    /** One rectangle to paint on a sheet. */
    static class Cell {
        /**
         * Top-left corner and size in sheet pixels. field names the layout array the cell came
         * from and picks its colour in colorFor; label is the text drawn in it, or null.
         */
        int x, y, w, h;
        String field, label;
    }

    /**
     * Each sheet's drawable name mapped to its cells, in the order first seen.
     */
    static Map<String, List<Cell>> sheets = new LinkedHashMap<>();
    /**
     * The least width and height a whole-drawn sheet needs, the largest asked for on each side. A
     * sheet listed here also gets a background fill.
     */
    static Map<String, int[]> minSizes = new LinkedHashMap<>();
    static List<String> lines;
    /**
     * The sheet and rect of the last selection bar seen. scan uses them when it later meets the
     * layout's selectionBarAniDistance line.
     */
    static String[] lastBar;
    static int[] lastBarRect;

    public static void main(String[] args) throws Exception {
        lines = Files.readAllLines(new File(SRC).toPath());
        Map<String, List<String>> images = imageTables();
        layoutRects(images);
        wholeImages(images);
        // Whole images with no cells of their own still get a sheet entry, so they are painted at
        // their minimum size.
        for (String name : new ArrayList<>(minSizes.keySet())) {
            sheets.computeIfAbsent(name, k -> new ArrayList<>());
        }
        for (Map.Entry<String, List<Cell>> e : sheets.entrySet()) {
            paintSheet(e.getKey(), e.getValue());
        }
        // A font sheet written here replaces any file of the same name painted above.
        fonts(images);
        // Drawables that nothing draws from still need a file for their id.
        for (String name : drawableNames()) {
            if (!new File(RES + "drawable/" + name + ".png").exists()) {
                minSizes.put(name, new int[] { 48, 48 });
                paintSheet(name, new ArrayList<>());
            }
        }
        sounds();
    }

    // ---------------------------------------------------------------- parsing

    static List<String> drawableNames() throws Exception {
        // Reads R.java beside ConcreteCanvas and takes every int name between class drawable and
        // class raw. The drawable class must come first, or substring throws.
        String r = new String(Files.readAllBytes(new File(SRC.replace("ConcreteCanvas", "R")).toPath()));
        String section = r.substring(r.indexOf("class drawable"), r.indexOf("class raw"));
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("int (\\w+)=").matcher(section);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /**
     * Returns the index of the first line at or after from that contains text. When none does it
     * throws with the text, so a source without an expected marker stops the whole run.
     */
    static int lineOf(String text, int from) {
        for (int i = from; i < lines.size(); i++) {
            if (lines.get(i).contains(text)) {
                return i;
            }
        }
        throw new IllegalStateException(text);
    }

    /** The imageResourceIndices table of each screen size: image index to drawable name. */
    static Map<String, List<String>> imageTables() {
        Map<String, List<String>> tables = new LinkedHashMap<>();
        // The table is scanned from five lines above the first imageResourceIndices after the
        // constructor, up to the font resources.
        int start = lineOf("imageResourceIndices = new int[]", lineOf("public ConcreteCanvas (", 0)) - 5;
        int end = lineOf("resources[1] = new Object[20]", start);
        String current = null;
        // Each single-digit case label opens a new list for that size, and every R.drawable name
        // after it is appended. A name's place in its list is therefore the image index the layout
        // arrays carry; names before the first label are dropped.
        for (int i = start; i < end; i++) {
            Matcher c = Pattern.compile("^\\s*case (\\d):").matcher(lines.get(i));
            if (c.find()) {
                current = c.group(1);
                tables.put(current, new ArrayList<>());
            }
            Matcher d = Pattern.compile("R\\.drawable\\.(\\w+)").matcher(lines.get(i));
            if (d.find() && current != null) {
                tables.get(current).add(d.group(1));
            }
        }
        return tables;
    }

    /**
     * Matches name = new int[] { ... } within one line, capturing the name and the number list.
     */
    static final Pattern ARRAY = Pattern.compile("(\\w+)\\s*=\\s*new int\\s*\\[\\]\\s*\\{([^}]*)\\}");

    /** Every image rectangle that the layout code gives a screen or an item, by screen size. */
    static void layoutRects(Map<String, List<String>> images) {
        // Three regions with their own case patterns: any indentation before layoutScreen, eight
        // spaces inside it and twelve inside layoutItem. Only the size switch's labels, matched at
        // their indentation, change the current size.
        int screenStart = lineOf("public void layoutScreen(", 0);
        int itemStart = lineOf("public void layoutItem(", screenStart);
        int end = lineOf("public void layoutObject(", itemStart);
        scan(images, 0, screenStart, "^\\s*case (\\d):");
        scan(images, screenStart, itemStart, "^ {8}case (\\d):");
        scan(images, itemStart, end, "^ {12}case (\\d):");
    }

    /**
     * Lines before the first case label whose number is an image-table key are skipped. After
     * that, the last such label sets the size for every array found.
     */
    static void scan(Map<String, List<String>> images, int from, int to, String casePattern) {
        String size = null;
        Pattern cp = Pattern.compile(casePattern);
        for (int i = from; i < to; i++) {
            String line = lines.get(i);
            Matcher c = cp.matcher(line);
            if (c.find() && images.containsKey(c.group(1))) {
                size = c.group(1);
            }
            Matcher a = Pattern.compile("selectionBarAniDistance = (\\d+)").matcher(line);
            // Frames 1 to 5 are added below the last bar at k times the distance; a bar at y 100
            // with distance 40 gives frames at 140 through 300. Frame 0 is the bar itself.
            if (size != null && a.find() && lastBar != null) {
                // The selection bar swings through frames 0 to 5, this far apart.
                for (int k = 1; k <= 5; k++) {
                    add(lastBar[0], "selectionBarImageRect", lastBarRect[0], lastBarRect[1] + k * Integer.parseInt(a.group(1)),
                            lastBarRect[2], lastBarRect[3], null);
                }
            }
            // Every array literal on the line is parsed with Integer.decode, so hex numbers work,
            // and passed to addRect with the current size's image list.
            Matcher m = ARRAY.matcher(line);
            while (size != null && m.find()) {
                String[] parts = m.group(2).split(",");
                int[] v = new int[parts.length];
                for (int k = 0; k < parts.length; k++) {
                    v[k] = Integer.decode(parts[k].trim());
                }
                addRect(images.get(size), m.group(1), v);
            }
        }
    }

    static void addRect(List<String> images, String field, int[] v) {
        int image;
        // Only five-number arrays named ...Rect or ...Source, whose fifth number is the image
        // index, become cells, plus the six-number selectionBarImageRect, always cut from image 3.
        // Any other array is ignored.
        if (v.length == 5 && field.matches(".*(Rect|Source)")) {
            image = v[4];
        } else if (v.length == 6 && field.equals("selectionBarImageRect")) {
            image = 3;
        } else {
            return;
        }
        String sheet = images.get(image);
        // Remembered for the selectionBarAniDistance line that scan reads afterwards.
        if (field.equals("selectionBarImageRect")) {
            lastBar = new String[] { sheet };
            lastBarRect = v;
        }
        // Most arrays give one cell. The strip cases lay equal cells side by side at width steps:
        // cardSuitImageRect at x 10 and width 20 gives suits at x 10, 30, 50 and 70.
        switch (field) {
        case "cardTemplateImageRect":
            // Face, shadow, selected overlay, back and empty slot, told apart by colour alone,
            // since the rank and suit are drawn over the face.
            for (int k = 0; k < 5; k++) {
                add(sheet, field + k, v[0] + k * v[2], v[1], v[2], v[3], null);
            }
            break;
        case "cardDetailImageRect":
            String[] details = { "\u2660", "\u2663", "\u2665", "\u2666", "J", "Q", "K" };
            for (int k = 0; k < 7; k++) {
                add(sheet, field, v[0] + k * v[2], v[1], v[2], v[3], details[k]);
            }
            break;
        case "cardSuitImageRect":
            String[] suits = { "\u2660", "\u2663", "\u2665", "\u2666" };
            for (int k = 0; k < 4; k++) {
                add(sheet, field, v[0] + k * v[2], v[1], v[2], v[3], suits[k]);
            }
            break;
        case "cardRankImageRect":
            String[] ranks = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" };
            // Two rows of thirteen ranks. paintSheet writes row 1 red and row 0 black.
            for (int row = 0; row < 2; row++) {
                for (int k = 0; k < 13; k++) {
                    add(sheet, field + row, v[0] + k * v[2], v[1] + row * v[3], v[2], v[3], ranks[k]);
                }
            }
            break;
        case "previousHeaderRect":
            String[] headers = { "PLAY", "OPTIONS", "STATISTICS", "HELP", "GAME RULES", "BACKGROUND" };
            for (int k = 0; k < headers.length; k++) {
                add(sheet, field, v[0] + k * v[2], v[1], v[2], v[3], headers[k]);
            }
            break;
        case "concreteSplashLine1ImageRect":
            // Nine cells in three groups of three, each group sharing a field name, so each group
            // gets one hashed colour.
            for (int k = 0; k < 9; k++) {
                add(sheet, field + (k / 3), v[0] + k * v[2], v[1], v[2], v[3], null);
            }
            break;
        case "backgroundImageRect":
            // The first splash: its name above the animated strips (concreteSplashLine1Position).
            add(sheet, field, v[0], v[1], v[2], v[3], "ACES SOLITAIRE");
            break;
        case "menuRect":
            add(sheet, field, v[0], v[1], v[2], v[3], null);
            // The in-game menu's rows are words in the picture, where GameScreen highlights them
            // (menuItemPos, menuItemOffset and menuItemHighlightRect of the same layout).
            boolean small = v[2] < 300;
            String[] rows = { "Main Menu", "End Game", "New Game", "Game Options", "Game Instructions", "Controls" };
            for (int k = 0; k < rows.length; k++) {
                add(sheet, "menuItem", v[0] + (small ? 5 : 8), v[1] + (small ? 15 : 21) + k * (small ? 38 : 56),
                        small ? 193 : 285, small ? 34 : 48, rows[k]);
            }
            break;
        case "boxLeftRect":
        case "boxCenterRect":
        case "boxRightRect":
            // A command button's unfocused frame lies right below its focused one.
            add(sheet, field, v[0], v[1], v[2], v[3], null);
            add(sheet, field + "Unfocused", v[0], v[1] + v[3], v[2], v[3], null);
            break;
        default:
            add(sheet, field, v[0], v[1], v[2], v[3], null);
        }
    }

    /**
     * Appends a cell unless the sheet already has one with the same position and size. A rectangle
     * repeated across sizes or layouts is then painted once, keeping the first field and label
     * given.
     */
    static void add(String sheet, String field, int x, int y, int w, int h, String label) {
        Cell c = new Cell();
        c.x = x;
        c.y = y;
        c.w = w;
        c.h = h;
        c.field = field;
        c.label = label;
        List<Cell> cells = sheets.computeIfAbsent(sheet, k -> new ArrayList<>());
        for (Cell o : cells) {
            if (o.x == x && o.y == y && o.w == w && o.h == h) {
                return;
            }
        }
        cells.add(c);
    }

    /** Images drawn whole: splashes and menu backgrounds fill the screen, the rest are pictures. */
    static void wholeImages(Map<String, List<String>> images) {
        for (int s = 0; s < SCREENS.length; s++) {
            List<String> table = images.get(SCREENS[s]);
            int[] size = SCREEN_SIZES[s];
            // Images 0 to 2 of each table fill the screen, and only image 1 gets the name written
            // on it.
            for (int image : new int[] { 0, 1, 2 }) {
                whole(table.get(image), size[0], size[1], image == 1 ? "ACES SOLITAIRE" : null);
            }
            boolean small = s == 0;
            // Fixed-size pictures by image index; images 9 and 10 are smaller on the 480 by 320
            // screen.
            whole(table.get(5), 200, 70, "ACES SOLITAIRE");
            whole(table.get(8), 180, 60, "YOU WIN!");
            whole(table.get(9), small ? 156 : 250, small ? 34 : 56, null);
            whole(table.get(10), small ? 156 : 250, small ? 34 : 56, null);
        }
        whole("ingame_menu_bar", 480, 30, null);
        whole("ingame_menu_bar_large", 854, 44, null);
        whole("ingame_menu_bar_800", 800, 44, null);
        for (String b : BACKGROUNDS) {
            whole(b, 480, 320, null);
            whole(b + "_large", 854, 480, null);
        }
    }

    static final String[] BACKGROUNDS = { "bg_lensflare", "bg_ripple", "bg_bkgd3", "bg_bkgd4", "bg_bkgd5", "bg_bkgd6" };
    /** The table colours of the backgrounds, in that order: green, blue, maroon, purple, brown, slate. */
    static final int[] BACKGROUND_COLORS = { 0x1F5A32, 0x1F3F73, 0x6E1F28, 0x4F2A6E, 0x6E4A1A, 0x3C4650 };

    /**
     * Raises the sheet's minimum to at least w by h, keeping the larger value on each side across
     * calls. A label adds a full-size cell so its text is drawn over the whole picture.
     */
    static void whole(String name, int w, int h, String label) {
        int[] old = minSizes.get(name);
        minSizes.put(name, new int[] { Math.max(w, old == null ? 0 : old[0]), Math.max(h, old == null ? 0 : old[1]) });
        if (label != null) {
            add(name, "whole", 0, 0, w, h, label);
        }
    }

    // ---------------------------------------------------------------- painting

    static Color colorFor(String name) {
        // Named fields get fixed colours. Suit and rank cells are fully clear, so only their
        // letters show. whole returns null, so the sheet's fill stays and only its label is drawn.
        switch (name) {
        case "cardTemplateImageRect0":
            return new Color(0xFFFFFF);
        case "cardTemplateImageRect1":
            return new Color(0, 0, 0, 110);
        case "cardTemplateImageRect2":
            return new Color(255, 200, 0, 110);
        case "cardTemplateImageRect3":
            return new Color(0x1F4FA8);
        case "cardTemplateImageRect4":
            return new Color(0xC8D2DC);
        case "cardDetailImageRect":
            return new Color(0xF2EAD0);
        case "cardSuitImageRect":
        case "cardRankImageRect0":
        case "cardRankImageRect1":
            return new Color(0, 0, 0, 0);
        case "buttonRect":
            return new Color(0x1E7A3C);
        case "greyedButtonRect":
            return new Color(0x6E7378);
        case "menuRect":
            return new Color(0x23354A);
        case "menuItemHighlightRect":
            return new Color(255, 170, 20, 120);
        case "menuItem":
            return new Color(0x2E4660);
        case "selectionBarImageRect":
            return new Color(0x2F6FD0);
        case "unSelectedBarImageRect":
            return new Color(0x24405F);
        case "leftSoftkeySource":
        case "rightSoftkeySource":
            return new Color(0x3A4E66);
        case "whole":
            return null;
        default:
            // Any other field takes a hue from its name's hash, so the same field has one colour
            // on every sheet and in every run. The unsigned shift keeps the value positive, giving
            // 0 to 359 degrees.
            int hash = name.hashCode();
            float hue = ((hash >>> 8) % 360) / 360f;
            return Color.getHSBColor(hue, 0.55f, 0.55f);
        }
    }

    static void paintSheet(String name, List<Cell> cells) throws Exception {
        // The sheet covers its minimum size and the far corner of every cell, and is at least 1 by
        // 1.
        int w = 1, h = 1;
        int[] min = minSizes.get(name);
        if (min != null) {
            w = min[0];
            h = min[1];
        }
        for (Cell c : cells) {
            w = Math.max(w, c.x + c.w);
            h = Math.max(h, c.y + c.h);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (min != null) {
            // Screens and pictures: a plain colour of their own; the game-over buttons blue, and
            // green when selected; each background its own table colour at every size.
            int bg = java.util.Arrays.asList(BACKGROUNDS).indexOf(name.replace("_large", ""));
            // Sheets that are neither buttons nor backgrounds take a hue from their name's hash,
            // darker and less saturated than cell colours.
            g.setColor(name.startsWith("blue_button") ? new Color(0x1F5FBF) : name.startsWith("green_button")
                    ? new Color(0x1E8F3C) : bg >= 0 ? new Color(BACKGROUND_COLORS[bg])
                    : Color.getHSBColor(((name.hashCode() >>> 4) % 360) / 360f, 0.5f, 0.4f));
            g.fillRect(0, 0, w, h);
        }
        for (Cell c : cells) {
            Color color = colorFor(c.field);
            if (color != null) {
                // Src writes the colour with its own alpha. Clear and half-clear cells therefore
                // replace the fill beneath them instead of blending with it.
                g.setComposite(AlphaComposite.Src);
                g.setColor(color);
                // The face, back and empty slot (templates 0, 3 and 4) are cleared, then filled as
                // rounded cards with a grey one-pixel edge. The selected overlay, template 2, gets
                // a thicker orange edge. The shadow, template 1, is a plain translucent fill.
                if (c.field.startsWith("cardTemplate") && !c.field.endsWith("2") && !c.field.endsWith("1")) {
                    g.setColor(new Color(0, 0, 0, 0));
                    g.fillRect(c.x, c.y, c.w, c.h);
                    g.setColor(color);
                    g.fillRoundRect(c.x, c.y, c.w, c.h, 8, 8);
                    g.setComposite(AlphaComposite.SrcOver);
                    g.setColor(new Color(0x505050));
                    g.setStroke(new BasicStroke(1));
                    g.drawRoundRect(c.x, c.y, c.w - 1, c.h - 1, 8, 8);
                } else if (c.field.equals("cardTemplateImageRect2")) {
                    g.setColor(new Color(0, 0, 0, 0));
                    g.fillRect(c.x, c.y, c.w, c.h);
                    g.setColor(color);
                    g.fillRoundRect(c.x, c.y, c.w, c.h, 8, 8);
                    g.setColor(new Color(255, 170, 0));
                    g.setStroke(new BasicStroke(3));
                    g.drawRoundRect(c.x + 1, c.y + 1, c.w - 3, c.h - 3, 8, 8);
                } else {
                    g.fillRect(c.x, c.y, c.w, c.h);
                }
                // SrcOver is restored so labels blend into their cell.
                g.setComposite(AlphaComposite.SrcOver);
            }
            if (c.label != null) {
                // Hearts, diamonds and the second rank row are red; other card labels are black,
                // and all other labels white.
                boolean red = c.label.equals("\u2665") || c.label.equals("\u2666") || c.field.equals("cardRankImageRect1");
                g.setColor(c.field.startsWith("card") ? (red ? new Color(0xD01010) : Color.BLACK) : Color.WHITE);
                // The splash name is fitted to the top half of its cell.
                if (c.field.equals("backgroundImageRect")) {
                    drawLabel(g, c.label, c.x, c.y, c.w, c.h / 2, 0.6);
                } else if (c.field.equals("previousHeaderRect")) {
                    // The screen title is written over the middle of this cell.
                    drawLabel(g, c.label, c.x, c.y, c.w, c.h / 4, 0.7);
                } else {
                    // Whole-picture labels start at half the cell height, others at 85 percent,
                    // before drawLabel shrinks them to fit.
                    drawLabel(g, c.label, c.x, c.y, c.w, c.h, c.field.equals("whole") ? 0.5 : 0.85);
                }
            }
        }
        g.dispose();
        ImageIO.write(img, "png", new File(RES + "drawable/" + name + ".png"));
    }

    /**
     * Starts at share of h and shrinks in half-point steps until the text fits 92 percent of w, or
     * the size reaches 4. The text is then centred across, with ascent plus descent centred in h.
     * For example, h 40 with share 0.85 starts at 34 points.
     */
    static void drawLabel(Graphics2D g, String text, int x, int y, int w, int h, double share) throws Exception {
        Font base = Font.createFont(Font.TRUETYPE_FONT, new File(SANS_BOLD));
        float size = (float) (h * share);
        Font f = base.deriveFont(size);
        FontMetrics fm = g.getFontMetrics(f);
        while (size > 4 && fm.stringWidth(text) > w * 0.92) {
            size -= 0.5f;
            f = base.deriveFont(size);
            fm = g.getFontMetrics(f);
        }
        g.setFont(f);
        int tx = x + (w - fm.stringWidth(text)) / 2;
        int ty = y + (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
        g.drawString(text, tx, ty);
    }

    // ---------------------------------------------------------------- fonts

    static List<String> rows(String block) {
        // Returns the contents of each innermost brace pair in order, one per table row.
        List<String> rows = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^{}]*)\\}").matcher(block);
        while (m.find()) {
            rows.add(m.group(1));
        }
        return rows;
    }

    static int[] ints(String row) {
        String[] parts = row.split(",");
        int[] v = new int[parts.length];
        for (int k = 0; k < parts.length; k++) {
            // Parses with Long.decode, then casts, so hex values up to 0xFFFFFFFF are read,
            // wrapping to negative ints, where Integer.decode would throw.
            v[k] = (int) (long) Long.decode(parts[k].trim());
        }
        return v;
    }

    /**
     * The font tables of the small screen and of the large ones (the 800 table is the same as the
     * large one) give each font sheet its glyph cells.
     */
    static void fonts(Map<String, List<String>> images) throws Exception {
        for (String size : new String[] { "1", "3" }) {
            // For each size, finds its case label after the resources[1] line; the font tables
            // searched next lie after that label.
            int caseLine = lineOf("case " + size + ":", lineOf("resources[1] = new Object[20]", 0));
            int[] imageIds = ints(rows(block2("fontImageIds", caseLine)).get(0));
            List<String> widthRows = rows(block2("fontWidths", caseLine));
            List<String> attrRows = rows(block2("fontAttributes", caseLine));
            List<String> charsets = new ArrayList<>();
            // Each quoted string in fontCharsets, with escaped quotes and backslashes turned back
            // into plain characters, is one font's character set, in table order.
            Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(block2("fontCharsets", caseLine));
            while (m.find()) {
                charsets.add(m.group(1).replace("\\\"", "\"").replace("\\\\", "\\"));
            }
            // Fonts that share a sheet share its glyphs: each glyph gets the side room in its cell
            // that the tightest of them needs.
            Map<String, Integer> first = new LinkedHashMap<>();
            Map<String, Integer> room = new LinkedHashMap<>();
            for (int f = 0; f < imageIds.length; f++) {
                String sheet = images.get(size).get(imageIds[f]);
                // The first font that uses a sheet supplies its charset, widths and heights; later
                // fonts on the same sheet only widen the side room.
                first.putIfAbsent(sheet, f);
                room.merge(sheet, sideRoom(ints(attrRows.get(f))), Math::max);
            }
            for (Map.Entry<String, Integer> e : first.entrySet()) {
                String sheet = e.getKey();
                int f = e.getValue();
                int[] attrs = ints(attrRows.get(f));
                boolean bold = sheet.contains("bld") || sheet.contains("bold");
                paintFont(sheet, charsets.get(f), ints(widthRows.get(f)), attrs[0], attrs[1], bold, room.get(sheet));
            }
        }
    }

    /**
     * The room that a font's glyphs leave free inside their cells, left and right together, so
     * that two letters are one pixel apart: the xIndent after each cell plus this room, less an
     * outline pixel on either side. A space adds its spaceWidth and another xIndent to that gap.
     */
    static int sideRoom(int[] attrs) {
        // attrs[2] is xIndent, and the bit valued 8 in attrs[6] marks an outline. The room is 1
        // minus xIndent plus 2 per outline, at least 0. So xIndent 0 with an outline gives 3, and
        // xIndent 2 without gives 0.
        int outline = (attrs[6] & 8) != 0 ? 1 : 0;
        return Math.max(0, 1 - attrs[2] + 2 * outline);
    }

    static String block2(String name, int from) {
        // Gathers lines from name = up to the first line where the braces balance and the line
        // ends with a semicolon. A trailing // comment with no quote after it is removed first, so
        // its braces and semicolons do not count.
        int start = lineOf(name + " =", from);
        StringBuilder b = new StringBuilder();
        int depth = 0;
        for (int i = start; i < lines.size(); i++) {
            String l = lines.get(i).replaceAll("//[^\"]*$", "");
            b.append(l).append('\n');
            depth += count(l, '{') - count(l, '}');
            if (depth == 0 && l.trim().endsWith(";")) {
                break;
            }
        }
        return b.toString();
    }

    /**
     * Counts ch outside string literals, toggling at each quote that is not preceded by a
     * backslash.
     */
    static int count(String s, char ch) {
        int n = 0;
        boolean inString = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' && (i == 0 || s.charAt(i - 1) != '\\')) {
                inString = !inString;
            } else if (!inString && c == ch) {
                n++;
            }
        }
        return n;
    }

    static void paintFont(String sheet, String chars, int[] widths, int height, int baseline, boolean bold, int room) throws Exception {
        // The sheet is one column as wide as the widest cell, with one cell of the given height
        // per character, stacked top to bottom.
        int w = 1;
        for (int cw : widths) {
            w = Math.max(w, cw);
        }
        BufferedImage img = new BufferedImage(w, Math.max(1, chars.length() * height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Capitals reach from the top of the cell to the baseline. Each glyph's ink is stretched or
        // squeezed to fill its cell less the side room, so of the proportional and the monospaced
        // face the one whose ink is nearer the cells' widths is taken.
        Font f = null;
        double best = Double.MAX_VALUE;
        // Tries the proportional and the monospaced face, plain or bold as the sheet asks, at the
        // same size, and keeps the one with the lower misfit.
        for (String face : bold ? new String[] { SANS_BOLD, MONO_BOLD } : new String[] { SANS, MONO }) {
            Font candidate = Font.createFont(Font.TRUETYPE_FONT, new File(face)).deriveFont(baseline / 0.73f);
            double misfit = 0;
            for (int i = 0; i < chars.length() && i < widths.length; i++) {
                int inkW = candidate.createGlyphVector(g.getFontRenderContext(), chars.substring(i, i + 1)).getPixelBounds(null, 0, 0).width;
                // Sums squared log ratios of cell room to ink width, so too wide and too narrow
                // weigh alike. Ratios 2 and 0.5 each add about 0.48.
                double log = Math.log(Math.max(1, widths[i] - room) / (double) Math.max(1, inkW));
                misfit += log * log;
            }
            if (misfit < best) {
                best = misfit;
                f = candidate;
            }
        }
        // The game's name is drawn see-through over the table: its glyphs are faint.
        Color color = sheet.contains("transparent") ? new Color(255, 255, 255, 80) : Color.WHITE;
        for (int i = 0; i < chars.length() && i < widths.length; i++) {
            String ch = chars.substring(i, i + 1);
            // Each glyph is drawn alone on a scratch image 2 times height plus 2 times baseline
            // wide, starting height/2 in from the left.
            BufferedImage glyph = new BufferedImage(2 * height + 2 * baseline, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D gg = glyph.createGraphics();
            gg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            gg.setFont(f);
            gg.setColor(color);
            gg.drawString(ch, height / 2, baseline);
            gg.dispose();
            // The columns that the glyph inks.
            int left = glyph.getWidth(), right = 0;
            // left and right end as the first inked column and one past the last. A glyph with no
            // ink, such as a space, leaves right below left and is not drawn.
            for (int x = 0; x < glyph.getWidth(); x++) {
                for (int y = 0; y < height; y++) {
                    if ((glyph.getRGB(x, y) >>> 24) != 0) {
                        left = Math.min(left, x);
                        right = x + 1;
                        break;
                    }
                }
            }
            // A glyph that would have to grow more than two and a half times its width (an l in a
            // wide cell) keeps that width and stands in the middle of its room.
            int avail = widths[i] - room;
            // For example, a cell of 12 with room 3 gives avail 9. Ink 2 columns wide is capped at
            // 5 and placed at x0 = 1 + 2 = 3.
            int inkW = Math.min(avail, (int) Math.round((right - left) * 2.5));
            int x0 = room / 2 + (avail - inkW) / 2;
            if (right > left && inkW > 0) {
                // Scales the inked columns left to right into x0 to x0 + inkW of row i, keeping
                // the full cell height, with bilinear interpolation.
                g.drawImage(glyph, x0, i * height, x0 + inkW, (i + 1) * height, left, 0, right, height, null);
            }
        }
        g.dispose();
        ImageIO.write(img, "png", new File(RES + "drawable/" + sheet + ".png"));
    }

    // ---------------------------------------------------------------- sounds

    static void sounds() throws Exception {
        String[] names = { "game_start", "card_select", "card_move", "card_move_finalpile", "card_deck", "game_won", "game_over" };
        // The tone in hertz for each sound name, paired by index.
        int[] tones = { 660, 880, 440, 990, 330, 1320, 220 };
        for (int s = 0; s < names.length; s++) {
            // A tenth of a second at 8000 samples per second: 800 unsigned 8-bit samples centred
            // on 128, with amplitude 60.
            int rate = 8000, n = rate / 10;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int i = 0; i < n; i++) {
                data.write((int) (128 + 60 * Math.sin(2 * Math.PI * tones[s] * i / rate)));
            }
            ByteArrayOutputStream wav = new ByteArrayOutputStream();
            // A 44-byte PCM WAV header follows. It holds the RIFF size (36 plus the data) and a
            // 16-byte fmt chunk for format 1, mono, with the byte rate equal to the sample rate,
            // block align 1 and 8 bits. The data size comes last.
            wav.write("RIFF".getBytes());
            le(wav, 36 + n, 4);
            wav.write("WAVEfmt ".getBytes());
            le(wav, 16, 4);
            le(wav, 1, 2);
            le(wav, 1, 2);
            le(wav, rate, 4);
            le(wav, rate, 4);
            le(wav, 1, 2);
            le(wav, 8, 2);
            wav.write("data".getBytes());
            le(wav, n, 4);
            wav.write(data.toByteArray());
            try (FileOutputStream out = new FileOutputStream(RES + "raw/" + names[s] + ".wav")) {
                out.write(wav.toByteArray());
            }
        }
    }

    /**
     * Writes the low bytes of value, least significant first, as the little-endian WAV header
     * fields need.
     */
    static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
