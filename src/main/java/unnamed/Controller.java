package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The session's listener (own code; no copy of the original handler exists): it reads each server
 * message and fills what the screens read. The message ids are its own, shared with the stand-in
 * server in stubs/GameServerStub.java.
 */
public final class Controller implements SceneListener {
    static final int LOGIN_FAIL = 10, CHAR_LIST = 11, PLAYER = 12, MAP = 13, CHAR_ADD = 14, CHAR_MOVE = 15,
            CHAR_REMOVE = 16, MOBS = 17, CHAT = 18, MENU = 19, DIALOG = 20, PART_TABLES = 21, PARTS = 22,
            WORLD_MAP = 23, MOB_HP = 24, TIMER = 25, NOTICE = 26;
    /** The dialogs only the server opens: one input row, two input rows, the seven-field form, the notice box. */
    static final int INPUT = 27, INPUT_PAIR = 28, FORM = 29, POPUP = 30;

    private static Controller instance;

    public static Controller createLoader() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    /** Image bytes to a bitmap; null when there are none or they do not decode. */
    public static Bitmap decode(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return Bitmap.fromBytes(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Connected: the queued login goes out once the key has arrived. */
    public void onCreate() {
    }

    /** The connection could not be made. */
    public void onUpdate() {
        BackgroundScene.showText(StringConstants.connectionPrompt);
    }

    /** The connection was lost: back to the login screen, with the notice. */
    public void onDestroy() {
        BackgroundScene.openMainScreen();
        BackgroundScene.showText(StringConstants.connectionPrompt);
    }

    public void onInput(Packet2 packet) {
        try {
            DataInputStream in = packet.getDataInput();
            GameState3 player = GameState3.getInstance();
            switch (packet.type) {
            case LOGIN_FAIL:
            case DIALOG:
                BackgroundScene.showText(in.readUTF());
                break;
            case INPUT: {
                // Text, the OK button's label, the canvas action it runs and that action's argument; the row's mode.
                String text = in.readUTF();
                MenuItem2 ok = new MenuItem2(in.readUTF(), BackgroundScene.getInstance(), in.readInt(), readArgument(in));
                BackgroundScene.commandPanel.setContent(text, ok, in.readByte());
                break;
            }
            case INPUT_PAIR: {
                // Text, the two rows' labels, the OK button's label and action; the rows' modes. The other
                // button closes the dialog (the canvas's action 8882).
                String text = in.readUTF();
                BackgroundScene.formPanel.layoutText(in.readUTF(), in.readUTF());
                MenuItem2 ok = new MenuItem2(in.readUTF(), BackgroundScene.getInstance(), in.readInt(), null);
                MenuItem2 close = new MenuItem2(StringConstants.defaultLabel, BackgroundScene.getInstance(), 8882, null);
                BackgroundScene.formPanel.setContent(text, close, ok, in.readByte(), in.readByte());
                break;
            }
            case FORM:
                // The seven-field form; its labels and first texts are the client's own.
                BackgroundScene.renderQueue.activate();
                break;
            case POPUP:
                // The one-line notice box: text, frames it stays.
                TextBox2.setTextWithLabel(in.readUTF(), null, in.readShort());
                break;
            case CHAR_LIST: {
                SelectionMenu menu = SelectionMenu.getInstance();
                menu.labels = new String[3];
                menu.labelIds = new int[3];
                menu.labelKeys = new String[3];
                menu.frameIndexA = new int[3];
                menu.frameIndexB = new int[3];
                menu.frameIndexC = new int[3];
                menu.frameIndexD = new int[3];
                menu.tileCodes = new byte[3];
                int count = in.readByte();
                for (int i = 0; i < count; i++) {
                    menu.labels[i] = in.readUTF();
                    menu.labelIds[i] = in.readInt();
                    menu.labelKeys[i] = in.readUTF();
                    menu.frameIndexA[i] = in.readShort();
                    menu.frameIndexB[i] = in.readShort();
                    menu.frameIndexC[i] = in.readShort();
                    menu.frameIndexD[i] = in.readShort();
                    menu.tileCodes[i] = in.readByte();
                }
                menu.selectedIndex = 0;
                // The wait for the server ends here too: close its box before the list shows.
                BackgroundScene.disposeScreens();
                menu.activate();
                break;
            }
            case PARTS: {
                SlotTable3[] tables = new SlotTable3[in.readShort()];
                for (int i = 0; i < tables.length; i++) {
                    tables[i] = new SlotTable3(in.readByte());
                    for (int j = 0; tables[i].slots != null && j < tables[i].slots.length; j++) {
                        Slot3 slot = tables[i].slots[j] = new Slot3();
                        slot.value = in.readShort();
                        slot.type = in.readByte();
                        slot.flags = in.readByte();
                    }
                }
                World.slotTables = tables;
                break;
            }
            case PART_TABLES:
                ShapeData.loadTables(packet);
                break;
            case PLAYER:
                player.serverId = in.readInt();
                player.name = in.readUTF();
                player.readState2(packet);
                player.currentHp = in.readInt();
                player.isLocalPlayer = true;
                player.isPrimary = true;
                player.active2 = true;
                player.state = 1;
                player.alpha = 1;
                player.controller = new ItemRecord6();
                player.controller.count = in.readByte();
                player.faction = in.readByte();
                // The selected skill: id, icon, cooldown, most targets, the box round a target.
                Animation skill = new Animation();
                skill.sprite = new ItemDef();
                skill.sprite.active = in.readShort();
                skill.sprite.spriteId = in.readShort();
                skill.duration = in.readInt();
                skill.repeatCount = in.readByte();
                skill.elapsedFrames = in.readShort();
                skill.frameIndex = in.readShort();
                player.background.removeAllElements();
                player.background.addElement(skill);
                player.activeNode = skill;
                NodeGroup effect = new NodeGroup();
                effect.size = 1;
                effect.entries = new Stats[0];
                effect.children = new Stats[0];
                player.source = effect;
                player.nodeGroup = effect;
                // Effect animations (the skill's, and the hit flash characters show): n sets of m frames each.
                World.animationSets = new AnimationSet[in.readUnsignedByte()];
                for (int i = 0; i < World.animationSets.length; i++) {
                    AnimationSet frames = World.animationSets[i] = new AnimationSet();
                    frames.frames = new FrameInfo[in.readUnsignedByte()];
                    for (int j = 0; j < frames.frames.length; j++) {
                        frames.frames[j] = new FrameInfo();
                        frames.frames[j].frameIndex = in.readShort();
                    }
                }
                break;
            case MAP: {
                Mode.menuMode = in.readShort();
                Mode.modeIndex = Mode.menuMode;
                Mode.currentMode = in.readByte();
                int columns = in.readUnsignedByte();
                int rows = in.readUnsignedByte();
                int[] flags = new int[columns * rows];
                for (int i = 0; i < flags.length; i++) {
                    flags[i] = in.readByte();
                }
                Mode.setGrid(columns, rows, flags);
                player.originX = in.readShort();
                player.originY2 = in.readShort();
                player.zone = Integer.valueOf(Mode.menuMode);
                byte weather = in.readByte();
                World.characters.removeAllElements();
                World.actors.removeAllElements();
                // The wait for the server ends here: close its dialog and let the game screen tick.
                BackgroundScene.running = false;
                BackgroundScene.disposeScreens();
                World.getInstance().activate();
                World.weather = weather == 0 ? null : new SnowParticles(weather, false, 40);
                break;
            }
            case CHAR_ADD: {
                GameState3 other = new GameState3();
                other.serverId = in.readInt();
                other.name = in.readUTF();
                other.label = other.name;
                other.originX = in.readShort();
                other.originY2 = in.readShort();
                other.faction = in.readByte();
                other.alpha = 1;
                other.state = 1;
                World.characters.addElement(other);
                break;
            }
            case CHAR_MOVE:
            case CHAR_REMOVE: {
                GameState3 other = findCharacter(in.readInt());
                if (other != null && packet.type == CHAR_MOVE) {
                    other.queueMove(in.readShort(), in.readShort());
                } else if (other != null) {
                    World.characters.removeElement(other);
                }
                break;
            }
            case MOBS: {
                int count = in.readUnsignedByte();
                for (int i = 0; i < count; i++) {
                    Actor5 mob = new Actor5();
                    mob.slotId = in.readByte();
                    mob.frameCount2 = in.readShort();
                    mob.originX = in.readShort();
                    mob.originY2 = in.readShort();
                    mob.frameIndex2 = mob.lowWater = in.readInt();
                    mob.phase = 2;
                    World.actors.addElement(mob);
                }
                break;
            }
            case CHAT: {
                String name = in.readUTF();
                String text = in.readUTF();
                ((MessageLog) MenuModel.getInstance().items.elementAt(0)).appendMessage(name, text);
                // The speaker (the player or a character on the map) shows the line in a bubble.
                GameState3 speaker = name.equals(player.name) ? player : null;
                for (int i = 0; speaker == null && i < World.characters.size(); i++) {
                    GameState3 other = (GameState3) World.characters.elementAt(i);
                    if (name.equals(other.name)) {
                        speaker = other;
                    }
                }
                if (speaker != null) {
                    TextPanel4.buildChain(text, 1000, speaker);
                }
                break;
            }
            case MOB_HP: {
                int id = in.readByte();
                int hp = in.readInt();
                for (int i = 0; i < World.actors.size(); i++) {
                    Actor5 mob = (Actor5) World.actors.elementAt(i);
                    if (mob.slotId == id) {
                        mob.frameIndex2 = hp;
                    }
                }
                break;
            }
            case NOTICE:
                // A server-wide notice (text, frames it holds): the top ticker scrolls it.
                CommandHistory.addEntry(in.readUTF(), in.readShort(), TextRenderer2.font);
                break;
            case TIMER:
                World.timers.addElement(new TimedTag(in.readShort(), (short) -1, in.readInt(), "", (byte) 1));
                break;
            case WORLD_MAP:
                GameScreen10.getInstance().activate();
                break;
            case MENU:
                BackgroundScene.showChoiceDialog(in.readUTF(), in.readInt(), Integer.valueOf(in.readInt()),
                        in.readInt(), Integer.valueOf(in.readInt()));
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The argument a dialog's button hands to its action: a kind (0 none, 1 short, 2 int, 3 text), then the value. */
    private static Object readArgument(DataInputStream in) throws IOException {
        switch (in.readByte()) {
        case 1:
            return Short.valueOf(in.readShort());
        case 2:
            return Integer.valueOf(in.readInt());
        case 3:
            return in.readUTF();
        default:
            return null;
        }
    }

    private static GameState3 findCharacter(int id) {
        for (int i = 0; i < World.characters.size(); i++) {
            GameState3 other = (GameState3) World.characters.elementAt(i);
            if (other.serverId == id) {
                return other;
            }
        }
        return null;
    }
}
