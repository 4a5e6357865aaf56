import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server (not the real one): a small local server for the client's own protocol.
 * It listens on 127.0.0.1 (port from the first argument), does the -27 key exchange and the XOR
 * stream cipher, keeps accounts and characters in memory (register, login, wrong password refused,
 * create, select), sends the map entry, echoes moves to the other players on the map and relays chat;
 * chat commands make it send the world map, a menu, a notice and the dialogs only a server opens.
 * Every client message is logged as one "recv" line, decoded by the layouts of network_opcodes.tsv.
 * The messages it sends use the ids the client's incoming handler (Controller) reads.
 *
 * An HTTP GET on the same port answers the server-list text "Local:127.0.0.1:<port>:0", so the client's
 * server-list setting (serverlist.url) can point at it.
 *
 * Start: javac -d out stubs/GameServerStub.java && java -cp out GameServerStub 14444
 */
public final class GameServerStub {

    // Server -> client message ids (chosen together with the client's Controller).
    static final int LOGIN_FAIL = 10, CHAR_LIST = 11, PLAYER = 12, MAP = 13, CHAR_ADD = 14, CHAR_MOVE = 15,
            CHAR_REMOVE = 16, MOBS = 17, CHAT = 18, MENU = 19, DIALOG = 20, PART_TABLES = 21, PARTS = 22,
            WORLD_MAP = 23, MOB_HP = 24, TIMER = 25, NOTICE = 26;
    /** The dialogs only the server opens: one input row, two input rows, the seven-field form, the notice box. */
    static final int INPUT = 27, INPUT_PAIR = 28, FORM = 29, POPUP = 30;

    /** Payload layouts of the client's messages (B byte, S short, I int, U UTF, Z boolean, * rest as hex). */
    static final String LAYOUTS = "-30/-109=BS -30/-108=SB -30/-105=I -30/-104=I -30/-103=B -30/-93=B -30/-87=B -30/-86=B"
            + " -30/-83=U -30/-79=I -30/-76=Z -30/-70=B -30/-67=* -30/-65=U -30/-63=I -30/-62=I -30/-61=I -30/-60=I"
            + " -29/-127=UUUUUUB -29/-125=BBZIIZZUBIBIU -29/-122=U -28/-126=U -28/-125=UBB -28/-115=I -28/-109=B"
            + " -28/-108=S -28/-105=I -28/-104=II -28/-103=I -28/-102=I -28/-99=UU -28/-97=IU -28/-95=U -28/-94=UB"
            + " -28/-93=U -28/-90=I -28/-89=I -28/-88=BBB -28/-87=U -28/-85=BI -28/-78=U -28/-72=B -28/-70=U -28/-61=BU"
            + " -28/-60=B -28/-59=UU -28/122=BB -23=U -22=UU -21=UB -20=U -19=U -14=S -12=B 1=SS 4=* 11=B 12=BB 13=BBS"
            + " 14=BI 15=B 16=B 17=B 19=* 20=* 21=* 22=B 23=U 24=U 25=* 28=BB 29=BBBB 34=S 40=S 41=S 42=BB 43=I 44=I"
            + " 45=* 47=BB 59=U 60=* 61=* 65=I 66=I 68=I 73=* 74=B 79=U 80=I 81=I 92=SUB 93=UB 94=IB 99=I 100=B 102=BI"
            + " 104=I 105=I 106=I 107=B 108=B 110=* 111=* 112=* 113=S 117=BB 118=UUU 119=B 121=BU 123=UUUUUUU 124=*"
            + " 125=BS 126=*";

    static final Map<String, String> layouts = new HashMap<String, String>();
    static final Map<String, String> accounts = new HashMap<String, String>();
    static final Map<String, List<Hero>> heroes = new HashMap<String, List<Hero>>();
    static final List<Session> sessions = new ArrayList<Session>();
    static int nextId = 1;
    /** Hit points of the two monsters of each map. */
    static final int[][] mobHp = {{100, 150}, {100, 150}, {100, 150}};

    /** A character of an account. */
    static final class Hero {
        int id;
        String name;
        int gender, hair, level = 1, map, x = 100, y = 100;
    }

    public static void main(String[] args) throws IOException {
        for (String s : LAYOUTS.split(" ")) {
            int eq = s.indexOf('=');
            layouts.put(s.substring(0, eq), s.substring(eq + 1));
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("listening " + server.getLocalPort());
        while (true) {
            final Socket socket = server.accept();
            new Thread(new Session(socket)).start();
        }
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** One client connection: cipher state, the logged-in account and the selected character. */
    static final class Session implements Runnable {
        final Socket socket;
        DataInputStream in;
        OutputStream out;
        byte[] key;
        int readIndex, writeIndex;
        String account;
        Hero hero;

        Session(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                in = new DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
                out = socket.getOutputStream();
                in.mark(1);
                if (in.read() == 'G') {
                    serverList();
                    return;
                }
                in.reset();
                log("connect " + socket.getPort());
                while (true) {
                    byte type = read();
                    int length = key != null ? (read() & 255) << 8 | read() & 255 : in.readUnsignedShort();
                    byte[] body = new byte[length];
                    for (int i = 0; i < length; i++) {
                        body[i] = read();
                    }
                    try {
                        handle(type, body);
                    } catch (EOFException e) {
                        log("short payload " + type);
                    }
                }
            } catch (EOFException e) {
                log("closed " + (account == null ? "-" : account));
            } catch (IOException e) {
                log("closed " + e);
            } finally {
                synchronized (sessions) {
                    sessions.remove(this);
                }
                if (hero != null) {
                    broadcast(this, CHAR_REMOVE, ints(hero.id));
                }
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        /** An HTTP GET on the same port answers the server-list text that points the client here. */
        void serverList() throws IOException {
            String line;
            while ((line = readLine()) != null && line.length() > 0) {
            }
            String list = "Local:127.0.0.1:" + socket.getLocalPort() + ":0\n";
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + list.length()
                    + "\r\n\r\n" + list).getBytes("UTF-8"));
            out.flush();
            log("served server list");
        }

        String readLine() throws IOException {
            StringBuilder b = new StringBuilder();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    b.append((char) c);
                }
            }
            return c == -1 && b.length() == 0 ? null : b.toString();
        }

        byte read() throws IOException {
            byte b = in.readByte();
            if (key != null) {
                b ^= key[readIndex];
                readIndex = (readIndex + 1) % key.length;
            }
            return b;
        }

        byte crypt(int b) {
            byte c = (byte) (b ^ key[writeIndex]);
            writeIndex = (writeIndex + 1) % key.length;
            return c;
        }

        /** Sends one message: type, 2-byte length (or -32, type and a 4-byte length when large), payload. */
        synchronized void send(int type, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            int n = payload.length;
            if (n > 65535) {
                frame.write(crypt(-32));
                frame.write(crypt(type));
                frame.write(crypt(n >> 24));
                frame.write(crypt(n >> 16));
                frame.write(crypt(n >> 8));
                frame.write(crypt(n));
            } else {
                frame.write(crypt(type));
                frame.write(crypt(n >> 8));
                frame.write(crypt(n));
            }
            for (byte b : payload) {
                frame.write(crypt(b));
            }
            out.write(frame.toByteArray());
            out.flush();
        }

        void handle(byte type, byte[] body) throws IOException {
            if (type == -27 && key == null) {
                // Key exchange: keyLen and the chained key bytes, sent in clear.
                byte[] k = {0x5A, 0x13, 0x77, 0x21};
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.write(-27);
                b.write(0);
                b.write(k.length + 1);
                b.write(k.length);
                b.write(k[0]);
                for (int i = 1; i < k.length; i++) {
                    b.write(k[i] ^ k[i - 1]);
                }
                out.write(b.toByteArray());
                out.flush();
                key = k;
                log("recv -27 hello");
                return;
            }
            DataInputStream d = new DataInputStream(new ByteArrayInputStream(body));
            String kind = String.valueOf(type);
            if ((type == -28 || type == -29 || type == -30) && body.length > 0) {
                kind += "/" + d.readByte();
            }
            log("recv " + kind + " " + decode(kind, d));
            d = new DataInputStream(new ByteArrayInputStream(body));
            if (kind.indexOf('/') > 0) {
                d.readByte();
            }
            if (kind.equals("-29/-127")) {
                String user = d.readUTF(), pass = d.readUTF();
                d.readUTF();
                d.readUTF();
                d.readUTF();
                String guest = d.readUTF();
                if (user.length() == 0 && guest.length() > 0) {
                    // Quick play: no account name, the client's generated id is a guest account.
                    synchronized (accounts) {
                        if (!accounts.containsKey(guest)) {
                            accounts.put(guest, "");
                            heroes.put(guest, new ArrayList<Hero>());
                        }
                    }
                    user = guest;
                }
                login(user, pass);
            } else if (kind.equals("118") && fits(d, "UUU")) {
                register(d.readUTF(), d.readUTF());
            } else if (kind.equals("-28/-125")) {
                create(d.readUTF(), d.readByte(), d.readByte());
            } else if (kind.equals("-28/-126")) {
                select(d.readUTF());
            } else if (kind.equals("1") && hero != null) {
                hero.x = d.readShort();
                hero.y = d.readShort();
                broadcast(this, CHAR_MOVE, data(hero.id, (short) hero.x, (short) hero.y));
            } else if (kind.equals("-23") && hero != null) {
                String text = d.readUTF();
                if (text.equals("/map")) {
                    send(WORLD_MAP, new byte[0]);
                } else if (text.startsWith("/notice ")) {
                    // A server-wide notice to every player (the client's top ticker), held 60 frames.
                    broadcast(null, NOTICE, data(text.substring(8), (short) 60));
                } else if (text.equals("/menu")) {
                    // A server menu for the canvas action hub: two choices, each an action id with an argument;
                    // both are the client's own dialogs (88836: a number row that sends -30/-60; 8886: a confirm).
                    send(MENU, data("menu", 88836, 0, 8886, 0));
                } else if (text.matches("/input( \\d+)?")) {
                    sendInput(text.length() > 7 ? Integer.parseInt(text.substring(7)) : 88843);
                } else if (text.matches("/input2( \\d+)?")) {
                    // Two rows; OK runs the canvas action (default 88838: two numbers of 6+ digits, -28/-104).
                    int action = text.length() > 8 ? Integer.parseInt(text.substring(8)) : 88838;
                    send(INPUT_PAIR, data("two values", "a", "b", "ok", action, (byte) (action == 88838 ? 1 : 0),
                            (byte) (action == 88838 ? 1 : 0)));
                } else if (text.equals("/form")) {
                    send(FORM, new byte[0]);
                } else if (text.startsWith("/popup ")) {
                    // The notice box, held 150 frames.
                    send(POPUP, data(text.substring(7), (short) 150));
                } else {
                    broadcast(null, CHAT, data(hero.name, text));
                }
            } else if ((kind.equals("56") || kind.equals("57")) && hero != null) {
                broadcast(this, CHAR_REMOVE, ints(hero.id));
                hero.map = (hero.map + 1) % 3;
                enterMap();
            } else if (kind.equals("-30/-70") && hero != null) {
                // world map travel: the picked place's index is the target map
                int map = Math.abs(d.readByte()) % 3;
                if (map != hero.map) {
                    broadcast(this, CHAR_REMOVE, ints(hero.id));
                    hero.map = map;
                    enterMap();
                }
            } else if ((kind.equals("60") || kind.equals("4") || kind.equals("73")) && hero != null) {
                int n = kind.equals("60") ? body.length : d.readByte();
                for (int i = 0; i < n && d.available() > 0; i++) {
                    int mob = d.readByte();
                    if (mob >= 0 && mob < 2) {
                        int[] hp = mobHp[hero.map];
                        hp[mob] = hp[mob] > 10 ? hp[mob] - 10 : 100 + 50 * mob;
                        send(MOB_HP, data((byte) mob, hp[mob]));
                        broadcast(this, MOB_HP, data((byte) mob, hp[mob]));
                    }
                }
            } else if (kind.equals("-9")) {
                socket.close();
            }
        }

        /**
         * One input row whose OK runs the given canvas action (default 88843: a text line, message 24), with
         * the argument that action reads: a kind byte (0 none, 1 short, 2 int, 3 text) and its value.
         */
        void sendInput(int action) throws IOException {
            byte[] argument;
            if (action == 88818 || action == 888181) {
                argument = data((byte) 1, (short) 1);
            } else if (action == 88829) {
                argument = data((byte) 2, 1);
            } else if (action == 88835) {
                argument = data((byte) 3, "0");
            } else {
                argument = data((byte) 0);
            }
            // numbers only for the actions that parse the row
            boolean number = action == 88833 || action == 88834 || action == 88835 || action == 88837 || action == 88839
                    || action == 888361;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(data("input", "ok", action));
            b.write(argument);
            b.write(number ? 1 : 0);
            send(INPUT, b.toByteArray());
        }

        /** Decodes a payload by its layout; anything left over is shown as hex. */
        String decode(String kind, DataInputStream d) throws IOException {
            String layout = layouts.containsKey(kind) ? layouts.get(kind) : "*";
            if (kind.equals("118") && !fits(d, "UUU")) {
                layout = "US";
            }
            StringBuilder s = new StringBuilder();
            for (char c : layout.toCharArray()) {
                if (d.available() == 0) {
                    break;
                }
                switch (c) {
                case 'B': s.append("B=").append(d.readByte()); break;
                case 'S': s.append("S=").append(d.readShort()); break;
                case 'I': s.append("I=").append(d.readInt()); break;
                case 'Z': s.append("Z=").append(d.readBoolean()); break;
                case 'U': s.append("U=").append(d.readUTF()); break;
                default: break;
                }
                s.append(' ');
            }
            if (d.available() > 0) {
                s.append("+");
                while (d.available() > 0) {
                    s.append(String.format("%02x", d.readByte() & 255));
                }
            }
            return s.toString().trim();
        }

        boolean fits(DataInputStream d, String layout) throws IOException {
            d.mark(1 << 16);
            try {
                for (int i = 0; i < layout.length(); i++) {
                    d.readUTF();
                }
                return d.available() == 0;
            } catch (IOException e) {
                return false;
            } finally {
                d.reset();
            }
        }

        void login(String user, String pass) throws IOException {
            synchronized (accounts) {
                if (!accounts.containsKey(user)) {
                    send(LOGIN_FAIL, data("no such account"));
                    return;
                }
                if (!accounts.get(user).equals(pass)) {
                    send(LOGIN_FAIL, data("wrong password"));
                    return;
                }
            }
            account = user;
            sendCharList();
        }

        void register(String user, String pass) throws IOException {
            synchronized (accounts) {
                if (user.length() == 0 || accounts.containsKey(user)) {
                    send(LOGIN_FAIL, data("account exists"));
                    return;
                }
                accounts.put(user, pass);
                heroes.put(user, new ArrayList<Hero>());
            }
            account = user;
            sendCharList();
            send(DIALOG, data("registered"));
        }

        void create(String name, int gender, int hair) throws IOException {
            if (account == null) {
                return;
            }
            synchronized (accounts) {
                for (List<Hero> list : heroes.values()) {
                    for (Hero h : list) {
                        if (h.name.equals(name)) {
                            send(DIALOG, data("name taken"));
                            return;
                        }
                    }
                }
                List<Hero> list = heroes.get(account);
                if (list.size() < 3 && name.length() > 0) {
                    Hero h = new Hero();
                    h.id = nextId++;
                    h.name = name;
                    h.gender = gender;
                    h.hair = hair;
                    list.add(h);
                }
            }
            sendCharList();
        }

        void select(String name) throws IOException {
            if (account == null) {
                return;
            }
            for (Hero h : heroes.get(account)) {
                if (h.name.equals(name)) {
                    hero = h;
                }
            }
            if (hero == null) {
                send(DIALOG, data("no such character"));
                return;
            }
            send(PART_TABLES, partTables());
            // id, name, then base size, max hp, a second int (GameState3.readState2), hp, class, faction, and one skill:
            // id, icon, cooldown ms, most targets, half width and half height of the box round a target; then the
            // effect animations: 50 sets (index 49 is the hit flash) of 4 frames of sprite 0.
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(data(hero.id, hero.name, (byte) hero.level, 100, 0, 100, (byte) 0, (byte) 1,
                    (short) 1, (short) 0, 1000, (byte) 3, (short) 120, (short) 60));
            b.write(50);
            for (int i = 0; i < 50; i++) {
                b.write(data((byte) 4, (short) 0, (short) 0, (short) 0, (short) 0));
            }
            send(PLAYER, b.toByteArray());
            synchronized (sessions) {
                if (!sessions.contains(this)) {
                    sessions.add(this);
                }
            }
            enterMap();
        }

        /** Map entry: map id, stage, size and tiles, the player's position, weather (snow on map 1); then the others there and its monsters. */
        void enterMap() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(b);
            int w = 24, h = 16;
            o.writeShort(hero.map);
            o.writeByte(hero.map);
            o.writeByte(w);
            o.writeByte(h);
            for (int i = 0; i < w * h; i++) {
                o.writeByte(i / w == h - 2 ? 2 : 0); // 2 = ground
            }
            o.writeShort(hero.x);
            o.writeShort(hero.y);
            o.writeByte(hero.map == 1 ? 1 : 0);
            send(MAP, b.toByteArray());
            synchronized (sessions) {
                for (Session s : sessions) {
                    if (s != this && s.hero != null && s.hero.map == hero.map) {
                        send(CHAR_ADD, s.heroData());
                        s.send(CHAR_ADD, heroData());
                    }
                }
            }
            int[] hp = mobHp[hero.map];
            // two monsters on the ground row near the entry point
            send(MOBS, data((byte) 2, (byte) 0, (short) 1, (short) 200, (short) ((h - 2) * 24), hp[0],
                    (byte) 1, (short) 2, (short) 300, (short) ((h - 2) * 24), hp[1]));
            // a 30 s timed effect for the HUD
            send(TIMER, data((short) 1, 30));
        }

        byte[] heroData() throws IOException {
            return data(hero.id, hero.name, (short) hero.x, (short) hero.y, (byte) 1);
        }

        void sendCharList() throws IOException {
            send(PARTS, parts());
            List<Hero> list = heroes.get(account);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(b);
            o.writeByte(list.size());
            for (Hero h : list) {
                o.writeUTF(h.name);
                o.writeInt(h.level);
                o.writeUTF("");
                o.writeShort(h.hair);
                o.writeShort(h.gender);
                o.writeShort(h.gender);
                o.writeShort(h.gender);
                o.writeByte(h.gender);
            }
            send(CHAR_LIST, b.toByteArray());
        }
    }

    /** Character part tables (the ids the character list and the player refer to): 32 tables of 18 empty slots. */
    static byte[] parts() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        try {
            o.writeShort(32);
            for (int i = 0; i < 32; i++) {
                o.writeByte(1);
                for (int j = 0; j < 18; j++) {
                    o.writeShort(0);
                    o.writeByte(0);
                    o.writeByte(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    /** Part tables in the layout ShapeData.loadTables reads: all sections empty. */
    static byte[] partTables() {
        return new byte[] {0, 0, 0, 0};
    }

    static void broadcast(Session from, int type, byte[] payload) {
        synchronized (sessions) {
            for (Session s : sessions) {
                if (s != from && s.hero != null && (from == null || from.hero == null || s.hero.map == from.hero.map)) {
                    try {
                        s.send(type, payload);
                    } catch (IOException e) {
                        log("send failed " + e);
                    }
                }
            }
        }
    }

    static byte[] ints(int value) {
        return data(value);
    }

    /** Writes the values in order: Integer as int, Short as short, Byte as byte, String as UTF. */
    static byte[] data(Object... values) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(b);
            for (Object v : values) {
                if (v instanceof Integer) {
                    o.writeInt((Integer) v);
                } else if (v instanceof Short) {
                    o.writeShort((Short) v);
                } else if (v instanceof Byte) {
                    o.writeByte((Byte) v);
                } else {
                    o.writeUTF(String.valueOf(v));
                }
            }
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
