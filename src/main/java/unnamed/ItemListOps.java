package unnamed;

import java.util.Vector;

/**
 * Paints a List (ItemList3) and handles its keys while it is the current screen. The focused
 * option is the selected one, except in a multiple-choice list (type 2), where fire toggles it. An
 * implicit list (type 3) sends its select command on fire, unless its bar has a middle command.
 * Written from the Job's calls; no copy of the tree holds it.
 */
final class ItemListOps {
    private static ItemList3 currentList;
    private static int focus;

    /** Focus starts on the first selected option (or the first option) when another list is shown. */
    static void setList(ItemList3 list) {
        if (currentList != list) {
            currentList = list;
            focus = Math.max(0, list.findFirstSelected());
            select(list, focus);
        }
    }

    /** Moves the selection of a single-choice list to the given option. */
    private static void select(ItemList3 list, int index) {
        if (list.getId() == 2 || index >= list.getCount()) {
            return;
        }
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelected(i, i == index);
        }
    }

    /** Sends a command to the list's listener; a negative index picks the last command. */
    private static void fireAction(ItemList3 list, int index) {
        Vector descriptors = list.getDescriptors();
        if (descriptors.size() == 0) {
            return;
        }
        send(list, (Descriptor) descriptors.elementAt(index < 0 ? descriptors.size() - 1 : index));
    }

    private static void send(ItemList3 list, Descriptor descriptor) {
        ComponentListener listener = list.getListener();
        if (listener != null) {
            listener.onEvent(descriptor, list);
        }
    }

    private static void activate(ItemList3 list) {
        if (focus >= list.getCount()) {
            return;
        }
        if (list.getId() == 2) {
            list.setSelected(focus, !list.isSelected(focus));
        } else if (list.getId() == 3) {
            send(list, ItemList3.defaultStyle);
        }
    }

    static void handleKey(ItemList3 list, int key) {
        setList(list);
        switch (key) {
            case -1:
                if (focus > 0) {
                    focus--;
                }
                select(list, focus);
                return;
            case -2:
                if (focus < list.getCount() - 1) {
                    focus++;
                }
                select(list, focus);
                return;
            case -5:
            case 10:
                // Fire reaches the middle command of a three-command bar, as the canvas's
                // three-button boxes lay it out; a list without one (or a multiple-choice list,
                // where fire toggles) activates the focused option.
                if (list.getDescriptors().size() == 3 && list.getId() != 2) {
                    fireAction(list, 1);
                } else {
                    activate(list);
                }
                return;
            case -6:
                fireAction(list, 0);
                return;
            case -7:
                fireAction(list, -1);
                return;
            default:
                return;
        }
    }

    static void paint(ScaledCanvas4 g, ItemList3 list) {
        setList(list);
        int width = BackgroundScene.screenWidth2;
        int height = BackgroundScene.screenHeight;
        TextRenderer2 font = TextRenderer2.font;
        int lineHeight = font.getHeight() + 6;
        PanelOps.paintFrame(g, list.getName(), width, height, lineHeight + 2);
        int bottom = height - ButtonRenderer2.getBarHeight();
        int visible = Math.max(1, (bottom - lineHeight - 6) / lineHeight);
        // Scrolls so that the focused option stays on screen.
        int first = Math.max(0, focus - visible + 1);
        int y = lineHeight + 6;
        for (int i = first; i < list.getCount() && y + lineHeight <= bottom; i++) {
            if (BackgroundScene.pointerUp && BackgroundScene.isAreaClear(0, y, width, lineHeight)) {
                BackgroundScene.pointerUp = false;
                focus = i;
                select(list, i);
                activate(list);
            }
            g.setColor(i == focus ? 0x5070A0 : 0x303A50);
            g.fillRect(4, y, width - 8, lineHeight - 2);
            int x = 8;
            Bitmap icon = TextureLoader.orNull(list.getBitmap(i));
            if (icon != null) {
                g.drawImage(icon, x, y, 0);
                x += icon.getWidth() + 4;
            }
            String text = list.getOption(i);
            if (list.getId() == 2) {
                // a multiple-choice list: a check box before each entry (drawRect draws the outline)
                g.setColor(0x8090B0);
                g.drawRect(x, y + 2, lineHeight - 6, lineHeight - 6);
                if (list.isSelected(i)) {
                    g.fillRect(x + 2, y + 4, lineHeight - 10, lineHeight - 10);
                }
                x += lineHeight - 2;
            }
            font.drawText(g, text == null ? "" : text, x, y + 3, TextRenderer2.LEFT);
            y += lineHeight;
        }
        int pressed = ButtonRenderer2.drawTiled(g, width, height, PanelOps.commandLabels(list.getDescriptors()));
        if (pressed >= 0) {
            fireAction(list, pressed);
        }
    }
}
