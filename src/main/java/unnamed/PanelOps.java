package unnamed;

import java.util.Vector;

/**
 * Paints a Form (ItemGroup) and handles its keys while it is the current screen: labels, text
 * fields (SizedItem) and choice groups (Choice), one focus row at a time, and the form's commands
 * on the button bar. Written from the Job's calls; no copy of the tree holds it.
 */
final class PanelOps {
    private static ItemGroup currentForm;
    private static int focusRow;
    private static int scroll;

    /** Focus starts on the first row whenever another form is shown. */
    static void setForm(ItemGroup form) {
        if (currentForm != form) {
            currentForm = form;
            focusRow = 0;
            scroll = 0;
        }
    }

    private static String caption(NamedObject member) {
        return member instanceof LabeledItem ? ((LabeledItem) member).getLabel() : member.getName();
    }

    /** Where paint puts the top of the focused row, counted from the top of the first row. */
    private static int focusTop(ItemGroup form, int lineHeight) {
        int y = 0;
        int rowIndex = 0;
        for (int i = 0; i < form.getCount(); i++) {
            NamedObject member = form.getMember(i);
            String caption = caption(member);
            if (caption != null && caption.length() != 0) {
                y += lineHeight;
            }
            int size = member instanceof SizedItem ? 1 : member instanceof Choice ? ((Choice) member).getSize() : 0;
            for (int j = 0; j < size; j++, rowIndex++) {
                if (rowIndex == focusRow) {
                    return y;
                }
                y += member instanceof SizedItem ? lineHeight + 4 : lineHeight + 2;
            }
        }
        return y;
    }

    /**
     * The focusable rows of the form: a text field is one row, a choice group one row per option.
     * Each row is {member index, option index}; the option index is -1 for a text field.
     */
    static Vector rows(ItemGroup form) {
        Vector rows = new Vector();
        for (int i = 0; i < form.getCount(); i++) {
            NamedObject member = form.getMember(i);
            if (member instanceof SizedItem) {
                rows.addElement(new int[]{i, -1});
            } else if (member instanceof Choice) {
                Choice choice = (Choice) member;
                for (int j = 0; j < choice.getSize(); j++) {
                    rows.addElement(new int[]{i, j});
                }
            }
        }
        return rows;
    }

    /** Sends a command of the form to its listener; a negative index picks the last command. */
    private static void fireAction(ItemGroup form, int index) {
        Vector descriptors = form.getDescriptors();
        if (descriptors.size() == 0) {
            return;
        }
        Descriptor descriptor = (Descriptor) descriptors.elementAt(index < 0 ? descriptors.size() - 1 : index);
        ComponentListener listener = form.getListener();
        if (listener != null) {
            listener.onEvent(descriptor, form);
        }
    }

    /** Fire on a choice option selects it; a multiple-choice group (mode 2) toggles it. */
    private static void activate(ItemGroup form, int[] row) {
        NamedObject member = form.getMember(row[0]);
        if (member instanceof Choice) {
            Choice choice = (Choice) member;
            choice.setSelected(row[1], choice.getType() != 2 || !choice.isSelected(row[1]));
        }
    }

    static void handleKey(ItemGroup form, int key) {
        setForm(form);
        Vector rows = rows(form);
        int[] row = focusRow < rows.size() ? (int[]) rows.elementAt(focusRow) : null;
        switch (key) {
            case -1:
                if (focusRow > 0) {
                    focusRow--;
                }
                return;
            case -2:
                if (focusRow < rows.size() - 1) {
                    focusRow++;
                }
                return;
            case -6:
                fireAction(form, 0);
                return;
            case -7:
                fireAction(form, -1);
                return;
            case -5:
            case 10:
                if (row != null) {
                    activate(form, row);
                }
                return;
            default:
                break;
        }
        if (row == null || !(form.getMember(row[0]) instanceof SizedItem)) {
            return;
        }
        // Typing goes into the focused text field: backspace deletes, printable characters are
        // appended up to the field's size.
        SizedItem field = (SizedItem) form.getMember(row[0]);
        String text = field.getText();
        if (key == 8) {
            if (text.length() > 0) {
                field.setText(text.substring(0, text.length() - 1));
            }
        } else if (key >= 32 && key != 127 && text.length() < field.getSize()) {
            field.setText(text + (char) key);
        }
    }

    static void paint(ScaledCanvas4 g, ItemGroup form) {
        setForm(form);
        int width = BackgroundScene.screenWidth2;
        int height = BackgroundScene.screenHeight;
        TextRenderer2 font = TextRenderer2.font;
        int lineHeight = font.getHeight() + 4;
        paintFrame(g, form.getName(), width, height, lineHeight + 4);
        int bottom = height - ButtonRenderer2.getBarHeight();
        int top = lineHeight + 8;
        // Scrolls so that the focused row stays on screen; rows outside [top, bottom) are not drawn.
        int focusY = focusTop(form, lineHeight);
        if (focusY - scroll + lineHeight + 4 > bottom - top) {
            scroll = focusY + lineHeight + 4 - (bottom - top);
        }
        if (focusY < scroll) {
            scroll = focusY;
        }
        int y = top - scroll;
        int rowIndex = 0;
        for (int i = 0; i < form.getCount() && y < bottom; i++) {
            NamedObject member = form.getMember(i);
            String caption = caption(member);
            if (caption != null && caption.length() != 0) {
                if (y >= top) {
                    font.drawText(g, caption, 6, y, TextRenderer2.LEFT);
                }
                y += lineHeight;
            }
            if (member instanceof SizedItem) {
                SizedItem field = (SizedItem) member;
                String text = field.getText();
                // A password field (constraint flag 0x10000) shows one '*' per character.
                if ((field.getWeight() & 0x10000) != 0) {
                    text = new String(new char[text.length()]).replace('\0', '*');
                }
                rowIndex = y < top ? rowIndex + 1 : paintRow(g, form, rowIndex, new int[]{i, -1}, text, 6, y, width - 12, lineHeight);
                y += lineHeight + 4;
            } else if (member instanceof Choice) {
                Choice choice = (Choice) member;
                for (int j = 0; j < choice.getSize() && y < bottom; j++) {
                    if (y < top) {
                        rowIndex++;
                        y += lineHeight + 2;
                        continue;
                    }
                    // The option text stands right of a check box, filled when the option is selected.
                    rowIndex = paintRow(g, form, rowIndex, new int[]{i, j}, null, 6, y, width - 12, lineHeight);
                    g.setColor(0x8090B0);
                    g.drawRect(10, y + 2, lineHeight - 4, lineHeight - 4);
                    if (choice.isSelected(j)) {
                        g.fillRect(12, y + 4, lineHeight - 8, lineHeight - 8);
                    }
                    TextRenderer2.font.drawText(g, choice.getName(j), 10 + lineHeight, y + 2, TextRenderer2.LEFT);
                    y += lineHeight + 2;
                }
            }
        }
        int pressed = ButtonRenderer2.drawTiled(g, width, height, commandLabels(form.getDescriptors()));
        if (pressed >= 0) {
            fireAction(form, pressed);
        }
    }

    /** Fills the screen and draws the title bar of a Form or List screen. */
    static void paintFrame(ScaledCanvas4 g, String title, int width, int height, int barHeight) {
        // The clip is the whole screen.
        g.setClip(0, 0, width, height);
        g.setColor(0x202838);
        g.fillRect(0, 0, width, height);
        g.setColor(0x384868);
        g.fillRect(0, 0, width, barHeight);
        TextRenderer2.titleFont.drawText(g, title == null ? "" : title, width / 2, 4, TextRenderer2.CENTER);
    }

    /** The button bar's labels: one button per command, in the order the screen added them. */
    static String[] commandLabels(Vector descriptors) {
        if (descriptors.size() == 0) {
            return null;
        }
        String[] labels = new String[descriptors.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((Descriptor) descriptors.elementAt(i)).getName();
        }
        return labels;
    }

    /** Draws one focusable row; a tap on it focuses and activates it. Returns the next row index. */
    private static int paintRow(ScaledCanvas4 g, ItemGroup form, int rowIndex, int[] row, String text, int x, int y, int w, int h) {
        if (BackgroundScene.pointerUp && BackgroundScene.isAreaClear(x, y, w, h)) {
            BackgroundScene.pointerUp = false;
            focusRow = rowIndex;
            activate(form, row);
        }
        g.setColor(rowIndex == focusRow ? 0x5070A0 : 0x303A50);
        g.fillRect(x, y, w, h);
        g.setColor(0x8090B0);
        g.drawRect(x, y, w, h);
        TextRenderer2.font.drawText(g, text == null ? "" : text, x + 4, y + 2, TextRenderer2.LEFT);
        return rowIndex + 1;
    }
}
