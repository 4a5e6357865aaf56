/*
 * A game login menu screen. activate sizes and centres a panel of menu rows, builds shared button
 * rows once, loads stored credentials from EventNode and restores the chosen server. Each frame,
 * fadeOut turns keys or a pointer into a selected row and activates its button. tick copies that
 * button into the primary soft-key slot, and draw paints the rows and footer buttons. Button ids
 * come back through accept, which checks the server against IpBlockList2 before login actions,
 * sends logins, toggles stored flags or records a server choice. menuLabels and buttonRows are
 * static and set only in activate, so activate must run before fadeOut, tick or draw.
 */
package unnamed;

import java.util.Calendar;

public final class LoginCanvas extends Screen3 implements Receiver
{
    /**
     * Loaded from EventNode keys "acc" and "pass" in activate and replaced by "" when absent, so
     * later equals("") checks in fadeOut, tick, draw and accept can dereference them safely.
     */
    public static String account;//account
    public static String password;//password
    /**
     * Credentials waiting to replace account and password. Accept ids 1003 and 10001 move them
     * over, persist them and reset both to "". While pendingAccount is non-empty, the longer label
     * list and button row 1 are used even if account is empty.
     */
    public static String pendingAccount;
    public static String pendingPassword;
    /**
     * Static buttons built on the first activate only and reused by every later instance. Each is
     * built with this screen and its own id from constants42.
     */
    private static UiElement submitButton;
    private static UiElement signupButton;
    private static UiElement backButton;
    private static UiElement recoverButton;
    private static UiElement closeButton;
    /**
     * Two button arrays picked by selectedRow. Row constants42[0] is used when both account and
     * pendingAccount are empty, and row constants42[1] otherwise. Row constants42[1] puts
     * recoverButton first, so every other button sits one slot lower, matching the extra leading
     * label in the longer menuLabels list.
     */
    private static UiElement[][] buttonRows;
    /**
     * Int table filled by initConstants40. Every index, size, offset and action id in the class is
     * read from it, so it must be filled before any other static initializer line.
     */
    private static int[] constants42;
    /**
     * Left x shared by all footer buttons for drawing and hit testing; read once from
     * RemoteConfig.intValues.
     */
    private static final int footerX;

    static {
        // Must come first, because the lines below index constants42 and would throw a
        // NullPointerException on a null table.
        initConstants40();
        LoginCanvas.pendingAccount = "";
        LoginCanvas.pendingPassword = "";
        LoginCanvas.submitButton = null;
        LoginCanvas.signupButton = null;
        LoginCanvas.backButton = null;
        LoginCanvas.recoverButton = null;
        LoginCanvas.closeButton = null;
        LoginCanvas.buttonRows = null;
        // Both reads index RemoteConfig.intValues, so that array must already hold enough entries
        // when this class is first initialized.
        LoginCanvas.selectedServer = RemoteConfig.intValues[LoginCanvas.constants42[0]];
        footerX = RemoteConfig.intValues[LoginCanvas.constants42[67]];
    }
    
    /**
     * Panel geometry recomputed on each activate; draw paints the rows from it and fadeOut
     * hit-tests against the same values.
     */
    private int panelY;
    /**
     * Index into menuLabels and the active button row. A value equal to constants42[20] matches no
     * button, because tick and fadeOut only act on rows above it; activate overwrites this initial
     * value.
     */
    private int selectedRow = RemoteConfig.intValues[LoginCanvas.constants42[1]];
    private int panelX;
    private int panelWidth;
    private int panelHeight;
    /**
     * Server id taken from IpBlockList2.ports. It is used directly as an index into hostLabels,
     * and through the bounds-checked getSelectedIndex into hostNames.
     */
    private static int selectedServer;
    /**
     * Row labels set in activate. The list has one extra leading entry when an account or pending
     * account exists, and its length bounds keyboard navigation in fadeOut and the row loop in
     * draw.
     */
    private static String[] menuLabels;
    
    /**
     * Restores the server before any activate, so buffer.serverId and IpBlockList2.selectedHost
     * are valid from construction.
     */
    public LoginCanvas() {
        restoreSelectedServer();
    }
    
    /**
     * Order matters here. The stage is loaded with the previous Context.phase, and only then is a
     * new phase drawn from the clock, so the new phase takes effect on the next activate. Layout,
     * buttons, labels and credentials are set before the first fadeOut, tick or draw needs them.
     */
    @Override
    public final void activate() {
        // A negative storage size hands control to a new ClientScreen, and nothing else in this
        // method runs.
        if (EventNode.getStorageSize() < 0) {
            new ClientScreen().activate();
            return;
        }
        // The stored int under "isKiemduyet" chooses which table entry becomes the musicMuted
        // boolean.
        if (EventNode.getInt("isKiemduyet") == 0) {
            AssetLoader.musicMuted = (LoginCanvas.constants42[1] != 0);
        }
        else {
            AssetLoader.musicMuted = (LoginCanvas.constants42[0] != 0);
        }
        ClippingGroup.lastFrame = AssetLoader.screenHeight;
        if (AssetLoader.mode == LoginCanvas.constants42[4]) {
            AssetLoader.loadStage(LoginCanvas.constants42[0]);
        }
        else {
            AssetLoader.loadStage(Context.phase);
        }
        super.activate();
        if (ClippingGroup.activeGroup != null) {
            ClippingGroup.activeGroup = null;
        }
        // currentTimeMillis is non-negative, so the remainder lies in 0..8; for example, a clock
        // of 1000 ms gives 1000 % 9 = 1. Two excluded values from the table are replaced by a
        // third.
        Context.phase = (byte)(System.currentTimeMillis() % 9L);
        if (Context.phase == LoginCanvas.constants42[5] || Context.phase == LoginCanvas.constants42[6]) {
            Context.phase = (byte)LoginCanvas.constants42[7];
        }
        ClippingGroup.setRelease(LoginCanvas.constants42[1] != 0);
        ClippingGroup.frameTick = LoginCanvas.constants42[8];
        // Default panel size; a second pair is used when the width equals one table value or the
        // height is at or below another.
        this.panelWidth = LoginCanvas.constants42[9];
        this.panelHeight = LoginCanvas.constants42[10];
        if (AssetLoader.screenWidth == LoginCanvas.constants42[11] || AssetLoader.screenHeight <= LoginCanvas.constants42[12]) {
            this.panelWidth = LoginCanvas.constants42[13];
            this.panelHeight = LoginCanvas.constants42[14];
        }
        // Centred by dividing screen and panel sizes separately: panelX = screenWidth/d −
        // panelWidth/d. Integer truncation of each part can differ by one pixel from (screenWidth
        // − panelWidth)/d.
        this.panelX = AssetLoader.screenWidth / LoginCanvas.constants42[4] - this.panelWidth / LoginCanvas.constants42[4];
        this.panelY = AssetLoader.screenHeight / LoginCanvas.constants42[4] - this.panelHeight / LoginCanvas.constants42[4];
        // Very short screens lift the panel by the same inset that draw uses for the row x.
        if (AssetLoader.screenHeight <= LoginCanvas.constants42[15]) {
            this.panelY -= LoginCanvas.constants42[16];
        }
        // Soft-key elements are rebuilt on every activate and receive AssetLoader.instance rather
        // than this screen.
        super.handle = new UiElement(StringConstants.encodedText214, AssetLoader.instance, LoginCanvas.constants42[17], null);
        super.secondary = new UiElement(RemoteConfig.keys[LoginCanvas.constants42[18]], AssetLoader.instance, LoginCanvas.constants42[19], null);
        // With music enabled the row starts at constants42[20], which maps to no button until the
        // user moves. Without it, the first row is preselected.
        this.selectedRow = LoginCanvas.constants42[20];
        if (!AssetLoader.musicEnabled) {
            this.selectedRow = LoginCanvas.constants42[0];
        }
        // On wide screens with music enabled, the handle slot moves to a fixed offset right of the
        // screen centre.
        if (AssetLoader.musicEnabled && AssetLoader.screenWidth >= LoginCanvas.constants42[21]) {
            super.handle.posX = AssetLoader.screenWidth / LoginCanvas.constants42[4] + LoginCanvas.constants42[22];
        }
        // Runs only while submitButton is null, so the labels chosen from musicEnabled at the
        // first activation stay in place even if that flag later changes.
        if (LoginCanvas.submitButton == null) {
            String s;
            if (AssetLoader.musicEnabled) {
                s = "";
            }
            else {
                s = StringConstants.constantString60;
            }
            LoginCanvas.submitButton = new UiElement(s, this, LoginCanvas.constants42[23], null);
            String s2;
            if (AssetLoader.musicEnabled) {
                s2 = "";
            }
            else {
                s2 = StringConstants.constantString60;
            }
            LoginCanvas.signupButton = new UiElement(s2, this, LoginCanvas.constants42[24], null);
            String s3;
            if (AssetLoader.musicEnabled) {
                s3 = "";
            }
            else {
                s3 = StringConstants.constantString60;
            }
            LoginCanvas.backButton = new UiElement(s3, this, LoginCanvas.constants42[25], null);
            String s4;
            if (AssetLoader.musicEnabled) {
                s4 = "";
            }
            else {
                s4 = StringConstants.constantString60;
            }
            LoginCanvas.recoverButton = new UiElement(s4, this, LoginCanvas.constants42[26], null);
            String s5;
            if (AssetLoader.musicEnabled) {
                s5 = "";
            }
            else {
                s5 = StringConstants.constantString60;
            }
            LoginCanvas.closeButton = new UiElement(s5, this, LoginCanvas.constants42[27], null);
            // Both rows list the same buttons in the same order, and row constants42[1] only
            // prepends recoverButton. The row indexes n and n2 are the ones fadeOut and tick
            // select by account state.
            final UiElement[][] rows = new UiElement[LoginCanvas.constants42[4]][];
            final int n = LoginCanvas.constants42[0];
            final UiElement[] array = new UiElement[LoginCanvas.constants42[7]];
            array[LoginCanvas.constants42[0]] = LoginCanvas.submitButton;
            array[LoginCanvas.constants42[1]] = LoginCanvas.signupButton;
            array[LoginCanvas.constants42[4]] = LoginCanvas.backButton;
            array[LoginCanvas.constants42[28]] = LoginCanvas.closeButton;
            rows[n] = array;
            final int n2 = LoginCanvas.constants42[1];
            final UiElement[] array2 = new UiElement[LoginCanvas.constants42[5]];
            array2[LoginCanvas.constants42[0]] = LoginCanvas.recoverButton;
            array2[LoginCanvas.constants42[1]] = LoginCanvas.submitButton;
            array2[LoginCanvas.constants42[4]] = LoginCanvas.signupButton;
            array2[LoginCanvas.constants42[28]] = LoginCanvas.backButton;
            array2[LoginCanvas.constants42[7]] = LoginCanvas.closeButton;
            rows[n2] = array2;
            LoginCanvas.buttonRows = rows;
        }
        // EventNode.get yields null for a missing key here, so both values are normalised to ""
        // right after.
        LoginCanvas.account = EventNode.get("acc");
        LoginCanvas.password = EventNode.get("pass");
        if (LoginCanvas.account == null) {
            LoginCanvas.account = "";
        }
        if (LoginCanvas.password == null) {
            LoginCanvas.password = "";
        }
        // The label list must line up with the button row chosen in fadeOut and tick, using the
        // same test: any known or pending account selects the longer list headed by labelFirst.
        if (LoginCanvas.account != null && !LoginCanvas.account.equals("") || !LoginCanvas.pendingAccount.equals("")) {
            final String[] labels = new String[LoginCanvas.constants42[5]];
            labels[LoginCanvas.constants42[0]] = StringConstants.labelFirst;
            labels[LoginCanvas.constants42[1]] = StringConstants.constantString78;
            labels[LoginCanvas.constants42[4]] = StringConstants.encodedText110;
            labels[LoginCanvas.constants42[28]] = StringConstants.labelThird;
            labels[LoginCanvas.constants42[7]] = StringConstants.labelLast;
            LoginCanvas.menuLabels = labels;
        }
        else {
            final String[] labels2 = new String[LoginCanvas.constants42[7]];
            labels2[LoginCanvas.constants42[0]] = StringConstants.constantString78;
            labels2[LoginCanvas.constants42[1]] = StringConstants.encodedText110;
            labels2[LoginCanvas.constants42[4]] = StringConstants.labelThird;
            labels2[LoginCanvas.constants42[28]] = StringConstants.labelLast;
            LoginCanvas.menuLabels = labels2;
        }
        // Runs again because accept may have stored a new "indServer" since construction.
        restoreSelectedServer();
        // The random value is created only when "random" is not already stored, so it stays the
        // same across activations.
        if (EventNode.get("random") == null) {
            EventNode.put("random", randomString());
        }
    }
    
    /**
     * Starts from ports[constants42[0]], then scans ports for the value stored under "indServer"
     * and adopts it; if nothing matches, the first port stays selected. For example, with ports
     * {3, 5} and a stored 5, selectedServer becomes 5 and selectedHost becomes hostLabels[5]. Each
     * port value must therefore be a valid hostLabels index.
     */
    public static void restoreSelectedServer() {
        LoginCanvas.selectedServer = IpBlockList2.ports[LoginCanvas.constants42[0]];
        AssetLoader.buffer.serverId = LoginCanvas.selectedServer;
        IpBlockList2.selectedHost = IpBlockList2.hostLabels[LoginCanvas.selectedServer];
        final int savedServer = EventNode.getInt("indServer");
        int i = LoginCanvas.constants42[0];
        while (i < IpBlockList2.ports.length) {
            if (savedServer == IpBlockList2.ports[i]) {
                LoginCanvas.selectedServer = IpBlockList2.ports[i];
                AssetLoader.buffer.serverId = LoginCanvas.selectedServer;
                IpBlockList2.selectedHost = IpBlockList2.hostLabels[LoginCanvas.selectedServer];
                break;
            }
            i++;
        }
    }
    
    /**
     * With a background image, the image is drawn at footerX and the text sits at a fixed x
     * offset. Without one, a rectangle of buttonWidth by buttonHeight is filled, outlined and
     * labelled at half its width. Both paths put the text constants42[6] below n.
     */
    private void drawFooterButton(final ScaledPainter scaledPainter, final int n, final String s) {
        if (ClippingGroup.bgImage != null) {
            scaledPainter.drawImage(ClippingGroup.bgImage, LoginCanvas.footerX, n, LoginCanvas.constants42[0]);
            Fonts.buttonFont.drawText(scaledPainter, s, LoginCanvas.footerX + LoginCanvas.constants42[43], n + LoginCanvas.constants42[6], LoginCanvas.constants42[4]);
        }
        else {
            scaledPainter.setColor(TooltipRenderer.fillTexture);
            scaledPainter.fillRect(LoginCanvas.footerX, n, this.buttonWidth(), this.buttonHeight());
            TooltipRenderer.drawOutlineBox(LoginCanvas.footerX, n, this.buttonWidth(), this.buttonHeight(), scaledPainter);
            Fonts.buttonFont.drawText(scaledPainter, s, LoginCanvas.footerX + this.buttonWidth() / LoginCanvas.constants42[4], n + LoginCanvas.constants42[6], LoginCanvas.constants42[4]);
        }
    }
    
    /**
     * Draws the footer buttons at topOffset and genId, plus one at bottomOffset on Android. These
     * are the same y helpers handleFooterClick tests, so drawn and clickable areas agree. The
     * second and third labels append one of two config keys, chosen by whether the first stored
     * byte of "ver251" or "sizeBig" equals constants42[1].
     */
    private void drawFooterButtons(final ScaledPainter scaledPainter) {
        this.drawFooterButton(scaledPainter, this.topOffset(), RemoteConfig.keys[LoginCanvas.constants42[44]]);
        int verEnabled;
        if (HashFile.readFirstByte("ver251") == LoginCanvas.constants42[1]) {
            verEnabled = LoginCanvas.constants42[1];
        }
        else {
            verEnabled = LoginCanvas.constants42[0];
        }
        final int y = this.genId();
        final StringBuilder builder = new StringBuilder().append(RemoteConfig.keys[LoginCanvas.constants42[45]]);
        String s;
        if (verEnabled != 0) {
            s = RemoteConfig.keys[LoginCanvas.constants42[46]];
        }
        else {
            s = RemoteConfig.keys[LoginCanvas.constants42[47]];
        }
        this.drawFooterButton(scaledPainter, y, String.valueOf(builder.append(s)));
        if (HostInfo.isAndroidPlatform()) {
            int sizeBig;
            if (HashFile.readFirstByte("sizeBig") == LoginCanvas.constants42[1]) {
                sizeBig = LoginCanvas.constants42[1];
            }
            else {
                sizeBig = LoginCanvas.constants42[0];
            }
            final int bottomY = this.bottomOffset();
            final StringBuilder builder1 = new StringBuilder().append(RemoteConfig.keys[LoginCanvas.constants42[48]]);
            String s1;
            if (sizeBig != 0) {
                s1 = RemoteConfig.keys[LoginCanvas.constants42[49]];
            }
            else {
                s1 = RemoteConfig.keys[LoginCanvas.constants42[50]];
            }
            this.drawFooterButton(scaledPainter, bottomY, String.valueOf(builder1.append(s1)));
        }
    }
    
    /**
     * True for an empty account or one starting with the configured prefix key. Accept pairs it
     * with a non-empty check, so only prefixed accounts trigger the no-account message.
     */
    public static boolean isLocalAccount() {
        return LoginCanvas.account != null && (LoginCanvas.account.startsWith(RemoteConfig.keys[LoginCanvas.constants42[35]]) || LoginCanvas.account.equals(""));
    }
    
    /**
     * Builds the string by appending constants42[38] decimal numbers from MathUtil2.random with
     * bounds constants42[0] and constants42[40]. Multi-digit draws make the string longer than the
     * draw count.
     */
    public static String randomString() {
        String string = "";
        int i = LoginCanvas.constants42[0];
        while (i < LoginCanvas.constants42[38]) {
            string = String.valueOf(new StringBuilder().append(string).append(Integer.toString(MathUtil2.random(LoginCanvas.constants42[0], LoginCanvas.constants42[40]))));
            i++;
        }
        return string;
    }
    
    /**
     * Uses the background image width when that image exists, else a fixed width. buttonHeight
     * follows the same rule, so drawn rectangles and click areas share one size.
     */
    private int buttonWidth() {
        if (ClippingGroup.bgImage != null) {
            return ClippingGroup.bgImage.getWidth();
        }
        return LoginCanvas.constants42[41];
    }
    
    /**
     * A footer hit consumes the frame: after its dialog is queued, flags are cleared and neither
     * row navigation nor super.fadeOut runs.
     */
    @Override
    public final void fadeOut() {
        if (this.handleFooterClick()) {
            AssetLoader.clearVisibilityFlags();
            return;
        }
        // Keys at indexes constants42[4] or constants42[7] move up and take precedence; otherwise
        // indexes constants42[33] or constants42[6] move down. Both wrap; for example, with 5
        // labels, going down from row 4 gives 5 > 4, so 0, and going up from row 0 gives −1, so 4.
        if (!AssetLoader.keyHeld[LoginCanvas.constants42[4]] && !AssetLoader.keyHeld[LoginCanvas.constants42[7]]) {
            if (AssetLoader.keyHeld[LoginCanvas.constants42[33]] || AssetLoader.keyHeld[LoginCanvas.constants42[6]]) {
                this.selectedRow += LoginCanvas.constants42[1];
                if (this.selectedRow > LoginCanvas.menuLabels.length - LoginCanvas.constants42[1]) {
                    this.selectedRow = LoginCanvas.constants42[0];
                }
            }
        }
        else {
            this.selectedRow -= LoginCanvas.constants42[1];
            if (this.selectedRow < 0) {
                this.selectedRow = LoginCanvas.menuLabels.length - LoginCanvas.constants42[1];
            }
        }
        // Inside the row area, a pointer sets the row to the offset below panelY + constants42[39]
        // divided by the row pitch constants42[30]. A pointer 2.5 pitches down therefore gives row
        // 2. Key input reuses the current row. The result is not clamped, and only the length
        // check below keeps activation inside the chosen button array.
        if (AssetLoader.loaded && AssetLoader.isInRange(this.panelX + LoginCanvas.constants42[16], this.panelY + LoginCanvas.constants42[39], this.panelWidth - LoginCanvas.constants42[16], LoginCanvas.constants42[9])) {
            if (AssetLoader.pointerActive) {
                this.selectedRow = (AssetLoader.gridY - (this.panelY + LoginCanvas.constants42[39])) / LoginCanvas.constants42[30];
            }
            if (LoginCanvas.account.equals("") && LoginCanvas.pendingAccount.equals("")) {
                if (this.selectedRow > LoginCanvas.constants42[20] && this.selectedRow < LoginCanvas.buttonRows[LoginCanvas.constants42[0]].length) {
                    LoginCanvas.buttonRows[LoginCanvas.constants42[0]][this.selectedRow].activate();
                }
            }
            else if (this.selectedRow > LoginCanvas.constants42[20] && this.selectedRow < LoginCanvas.buttonRows[LoginCanvas.constants42[1]].length) {
                LoginCanvas.buttonRows[LoginCanvas.constants42[1]][this.selectedRow].activate();
            }
        }
        // Parent input handling runs before the visibility flags are cleared, so it still sees
        // this frame's state.
        super.fadeOut();
        AssetLoader.clearVisibilityFlags();
    }
    
    /**
     * Acts only when loaded and no message is showing. Each footer rectangle is tested in draw
     * order. A hit stops the music channel and queues a dialog whose confirm element targets this
     * screen with its own id, then returns true. A miss, or any call while a message shows,
     * returns false.
     */
    private boolean handleFooterClick() {
        if (AssetLoader.activeMessage == null && AssetLoader.loaded) {
            if (AssetLoader.isInRange(LoginCanvas.footerX, this.topOffset(), this.buttonWidth(), this.buttonHeight())) {
                MusicManager4.stopSfx(MusicManager4.MUSIC_CHANNEL, 0.5f);
                AssetLoader.queueMessage(RemoteConfig.keys[LoginCanvas.constants42[51]], new UiElement(RemoteConfig.keys[LoginCanvas.constants42[52]], this, LoginCanvas.constants42[53], null), new UiElement(RemoteConfig.keys[LoginCanvas.constants42[54]], AssetLoader.instance, LoginCanvas.constants42[55], null));
                return LoginCanvas.constants42[1] != 0;
            }
            if (AssetLoader.isInRange(LoginCanvas.footerX, this.genId(), this.buttonWidth(), this.buttonHeight())) {
                MusicManager4.stopSfx(MusicManager4.MUSIC_CHANNEL, 0.5f);
                AssetLoader.queueMessage(RemoteConfig.keys[LoginCanvas.constants42[56]], new UiElement(RemoteConfig.keys[LoginCanvas.constants42[52]], this, LoginCanvas.constants42[57], null), new UiElement(RemoteConfig.keys[LoginCanvas.constants42[54]], AssetLoader.instance, LoginCanvas.constants42[55], null));
                return LoginCanvas.constants42[1] != 0;
            }
            if (HostInfo.isAndroidPlatform() && AssetLoader.isInRange(LoginCanvas.footerX, this.bottomOffset(), this.buttonWidth(), this.buttonHeight())) {
                MusicManager4.stopSfx(MusicManager4.MUSIC_CHANNEL, 0.5f);
                AssetLoader.queueMessage(RemoteConfig.keys[LoginCanvas.constants42[58]], new UiElement(RemoteConfig.keys[LoginCanvas.constants42[52]], this, LoginCanvas.constants42[59], null), new UiElement(RemoteConfig.keys[LoginCanvas.constants42[54]], AssetLoader.instance, LoginCanvas.constants42[55], null));
                return LoginCanvas.constants42[1] != 0;
            }
            return LoginCanvas.constants42[0] != 0;
        }
        return LoginCanvas.constants42[0] != 0;
    }
    
    /**
     * Copies the selected row's button into super.primary when the row is in range; otherwise
     * primary keeps its previous button. frameTick then counts up and wraps to its start value
     * once it passes screenWidth times constants42[28] plus that start.
     */
    @Override
    public final void tick() {
        if (LoginCanvas.account.equals("") && LoginCanvas.pendingAccount.equals("")) {
            if (this.selectedRow > LoginCanvas.constants42[20] && this.selectedRow < LoginCanvas.buttonRows[LoginCanvas.constants42[0]].length) {
                super.primary = LoginCanvas.buttonRows[LoginCanvas.constants42[0]][this.selectedRow];
            }
        }
        else if (this.selectedRow > LoginCanvas.constants42[20] && this.selectedRow < LoginCanvas.buttonRows[LoginCanvas.constants42[1]].length) {
            super.primary = LoginCanvas.buttonRows[LoginCanvas.constants42[1]][this.selectedRow];
        }
        if ((ClippingGroup.frameTick += LoginCanvas.constants42[1]) > AssetLoader.screenWidth * LoginCanvas.constants42[28] + LoginCanvas.constants42[8]) {
            ClippingGroup.frameTick = LoginCanvas.constants42[8];
        }
        // Two Calendar fields are combined as first × constants42[37] + second and looked up in
        // AutoBot.nodeD. A match with showHints off and soundOn on refreshes the packet channel
        // and sets showHints, which stops repeats until showHints is cleared elsewhere.
        final Calendar instance = Calendar.getInstance();
        if (AutoBot.nodeD.contains(new Integer(instance.get(LoginCanvas.constants42[36]) * LoginCanvas.constants42[37] + instance.get(LoginCanvas.constants42[38]))) && !OnOffSettings.showHints && OnOffSettings.soundOn) {
            PacketChannel.getInstance().refresh();
            OnOffSettings.showHints = (LoginCanvas.constants42[1] != 0);
        }
        super.tick();
    }
    
    /**
     * The first switch gates the login and title-screen ids 1000, 1001, 1003, 10001 and 10004. If
     * the selected server is blocked, its info is shown and accept returns before the second
     * switch runs. All other ids pass straight through.
     */
    @Override
    public final void accept(final int n, final Object o) {
        switch (n) {
            case 1000:
            case 1001:
            case 1003:
            case 10001:
            case 10004: {
                if (isSelectedServerBlocked()) {
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
        switch (n) {
            // A non-empty prefixed account gets a confirm dialog instead of a login. Otherwise
            // flushState prepares loading and the login is sent with three config keys rather than
            // the stored credentials.
            case 1000: {
                if (isLocalAccount() && !LoginCanvas.account.equals("")) {
                    AssetLoader.queueMessage(StringConstants.msgNoAccount, new UiElement(StringConstants.labelFirst, this, LoginCanvas.constants42[60], null), new UiElement(StringConstants.cancelLabel, AssetLoader.instance, LoginCanvas.constants42[55], null));
                    return;
                }
                this.flushState();
                PacketSender2.getInstance().sendLogin(RemoteConfig.keys[LoginCanvas.constants42[61]], RemoteConfig.keys[LoginCanvas.constants42[62]], RemoteConfig.keys[LoginCanvas.constants42[46]]);
                return;
            }
            case 1001: {
                // Same prefix check but skipped when a pending account exists; otherwise the title
                // screen is activated.
                if (isLocalAccount() && !LoginCanvas.account.equals("") && LoginCanvas.pendingAccount.equals("")) {
                    AssetLoader.queueMessage(StringConstants.msgNoAccount, new UiElement(StringConstants.labelSecond, this, LoginCanvas.constants42[63], null), new UiElement(StringConstants.cancelLabel, AssetLoader.instance, LoginCanvas.constants42[55], null));
                    return;
                }
                AssetLoader.titleScreen.activate();
                return;
            }
            case 1002: {
                new MenuScreen().activate();
                return;
            }
            // Pending credentials are promoted and saved before sendLogin, so the values sent
            // match what "acc" and "pass" now hold.
            case 1003: {
                this.flushState();
                if (!LoginCanvas.pendingAccount.equals("")) {
                    LoginCanvas.account = LoginCanvas.pendingAccount;
                    LoginCanvas.password = LoginCanvas.pendingPassword;
                    LoginCanvas.pendingAccount = "";
                    LoginCanvas.pendingPassword = "";
                    EventNode.put("acc", LoginCanvas.account);
                    EventNode.put("pass", LoginCanvas.password);
                }
                PacketSender2.getInstance().sendLogin(LoginCanvas.account, LoginCanvas.password, RemoteConfig.keys[LoginCanvas.constants42[46]]);
                return;
            }
            // Here the login is sent with config keys first, and pending credentials are promoted
            // afterwards, so the promoted account is not the one sent. With no pending account,
            // control falls through to the server-range check below.
            case 10001: {
                this.flushState();
                PacketSender2.getInstance().sendLogin(RemoteConfig.keys[LoginCanvas.constants42[61]], RemoteConfig.keys[LoginCanvas.constants42[62]], RemoteConfig.keys[LoginCanvas.constants42[46]]);
                if (!LoginCanvas.pendingAccount.equals("")) {
                    LoginCanvas.account = LoginCanvas.pendingAccount;
                    LoginCanvas.password = LoginCanvas.pendingPassword;
                    LoginCanvas.pendingAccount = "";
                    LoginCanvas.pendingPassword = "";
                    EventNode.put("acc", LoginCanvas.account);
                    EventNode.put("pass", LoginCanvas.password);
                    return;
                }
                break;
            }
            case 10004: {
                AssetLoader.activeMessage = null;
                AssetLoader.titleScreen.activate();
                return;
            }
            // When RemoteConfig is synced with a non-blank label, the block list is reset and b is
            // true; otherwise b reports whether any blocks exist. The channel is then flushed,
            // screens reset and resources released before an alert picked by b is shown.
            case 20100: {
                boolean b;
                if (RemoteConfig.synced && RemoteConfig.label != null && RemoteConfig.label.trim().length() > 0) {
                    IpBlockList2.reset();
                    b = (LoginCanvas.constants42[1] != 0);
                }
                else {
                    b = IpBlockList2.hasAny();
                }
                PacketChannel.getInstance().flush();
                AssetLoader.resetScreens();
                AssetLoader.releaseResources2();
                String s;
                if (b) {
                    s = RemoteConfig.keys[LoginCanvas.constants42[64]];
                }
                else {
                    s = RemoteConfig.keys[LoginCanvas.constants42[65]];
                }
                AssetLoader.showAlert(s, LoginCanvas.constants42[55], null);
                break;
            }
            // Flips the stored "ver251" byte: a current first byte equal to constants42[1] writes
            // constants42[0], and anything else writes constants42[1]. GameController.hasVer251
            // mirrors the new state, and the pending host task then runs.
            case 30011: {
                AssetLoader.activeMessage = null;
                boolean enabled = false;
                if (HashFile.readFirstByte("ver251") != LoginCanvas.constants42[1]) {
                    enabled = true;
                }
                final boolean b2 = enabled;
                int n3 = LoginCanvas.constants42[0];
                if (b2) {
                    n3 = LoginCanvas.constants42[1];
                }
                HashFile.writeByte("ver251", n3);
                GameController.hasVer251 = ((b2 ? 1 : 0) & 0x1) != 0x0;
                this.runPendingTask();
                return;
            }
            // Same flip for "sizeBig", but no global flag is updated.
            case 30012: {
                AssetLoader.activeMessage = null;
                boolean isBig = false;
                if (HashFile.readFirstByte("sizeBig") == LoginCanvas.constants42[1]) {
                    isBig = true;
                }
                int newSize = LoginCanvas.constants42[0];
                if (!isBig) {
                    newSize = LoginCanvas.constants42[1];
                }
                HashFile.writeByte("sizeBig", newSize);
                this.runPendingTask();
                return;
            }
            // Clears the message, saves every HashFile entry, then runs the pending host task.
            case 30013: {
                AssetLoader.activeMessage = null;
                HashFile.saveAll();
                this.runPendingTask();
                return;
            }
            case 100041: {
                return;
            }
            default: {
                break;
            }
        }
        // ids from constants42[66] upwards pick a server from the list
        if (n >= LoginCanvas.constants42[66] && n < LoginCanvas.constants42[66] + IpBlockList2.ports.length) {
            final int n2 = IpBlockList2.ports[n - LoginCanvas.constants42[66]];
            AssetLoader.buffer.dirty = (LoginCanvas.constants42[0] != 0);
            IpBlockList2.selectedHost = IpBlockList2.hostLabels[n2];
            IpBlockList2.selectedLimit = IpBlockList2.ipLimits[n2];
            IpBlockList2.selectedFlag = IpBlockList2.ipFlags[n2];
            EventNode.putInt("indServer", n2);
        }
    }
    
    /**
     * Paints back to front: screen clear, asset layer, tile image, rows, soft-key slots, footer
     * buttons, then the parent's drawing on top.
     */
    @Override
    public final void draw(final ScaledPainter scaledPainter) {
        scaledPainter.setColor(LoginCanvas.constants42[0]);
        scaledPainter.fillRect(LoginCanvas.constants42[0], LoginCanvas.constants42[0], AssetLoader.screenWidth, AssetLoader.screenHeight);
        AssetLoader.render(scaledPainter);
        // The tile image is centred on AssetLoader.centerX horizontally and on panelY +
        // constants42[16] vertically.
        scaledPainter.drawImage(GameScreen6.tileImage, AssetLoader.centerX - GameScreen6.tileImage.getWidth() / LoginCanvas.constants42[4], this.panelY + LoginCanvas.constants42[16] - GameScreen6.tileImage.getHeight() / LoginCanvas.constants42[4], LoginCanvas.constants42[0]);
        // With music disabled, a serverId equal to the no-row value constants42[20] is reset to
        // constants42[0] before the rows are painted.
        if (!AssetLoader.musicEnabled && AssetLoader.buffer.serverId == LoginCanvas.constants42[20]) {
            AssetLoader.buffer.serverId = LoginCanvas.constants42[0];
        }
        // Rows start at panelY + constants42[29] and repeat every constants42[30], the same pitch
        // fadeOut divides by. The selected row is filled a second time with the highlight colour
        // and outlined again.
        for (int n = this.panelY + LoginCanvas.constants42[29], i = LoginCanvas.constants42[0]; i < LoginCanvas.menuLabels.length; ++i) {
            scaledPainter.setColor(TooltipRenderer.fillTexture);
            scaledPainter.fillRect(this.panelX + LoginCanvas.constants42[16], n + i * LoginCanvas.constants42[30], this.panelWidth - LoginCanvas.constants42[31], LoginCanvas.constants42[32]);
            TooltipRenderer.drawOutlineBox(this.panelX + LoginCanvas.constants42[16], n + i * LoginCanvas.constants42[30], this.panelWidth - LoginCanvas.constants42[31], LoginCanvas.constants42[32], scaledPainter);
            if (i == this.selectedRow) {
                scaledPainter.setColor(TooltipRenderer.highlightColor);
                scaledPainter.fillRect(this.panelX + LoginCanvas.constants42[16], n + i * LoginCanvas.constants42[30], this.panelWidth - LoginCanvas.constants42[31], LoginCanvas.constants42[32]);
                TooltipRenderer.drawOutlineBox(this.panelX + LoginCanvas.constants42[16], n + i * LoginCanvas.constants42[30], this.panelWidth - LoginCanvas.constants42[31], LoginCanvas.constants42[32], scaledPainter);
            }
            if (i < LoginCanvas.menuLabels.length) {
                // Without an account, the row at constants42[4] gets the server label appended.
                // With one, that same label sits at constants42[28], one index lower, because of
                // the extra leading entry. In the longer list, row 0 also appends the pending
                // account, or the stored account unless it has the local prefix.
                if (LoginCanvas.account.equals("") && LoginCanvas.pendingAccount.equals("")) {
                    if (i == LoginCanvas.constants42[4]) {
                        final String server = serverLabel();
                        Fonts.menuFont.drawText(scaledPainter, String.valueOf(new StringBuilder().append(LoginCanvas.menuLabels[i]).append(server)), this.panelX + this.panelWidth / LoginCanvas.constants42[4], n + i * LoginCanvas.constants42[30] + LoginCanvas.constants42[33], LoginCanvas.constants42[4]);
                    }
                    else {
                        Fonts.menuFont.drawText(scaledPainter, LoginCanvas.menuLabels[i], this.panelX + this.panelWidth / LoginCanvas.constants42[4], n + i * LoginCanvas.constants42[30] + LoginCanvas.constants42[33], LoginCanvas.constants42[4]);
                    }
                }
                else if (i == 0) {
                    String n4;
                    if (!LoginCanvas.pendingAccount.equals("")) {
                        n4 = String.valueOf(new StringBuilder().append(RemoteConfig.keys[LoginCanvas.constants42[34]]).append(LoginCanvas.pendingAccount));
                    }
                    else if (LoginCanvas.account.startsWith(RemoteConfig.keys[LoginCanvas.constants42[35]])) {
                        n4 = "";
                    }
                    else {
                        n4 = String.valueOf(new StringBuilder().append(RemoteConfig.keys[LoginCanvas.constants42[34]]).append(LoginCanvas.account));
                    }
                    Fonts.menuFont.drawText(scaledPainter, String.valueOf(new StringBuilder().append(LoginCanvas.menuLabels[i]).append(n4)), this.panelX + this.panelWidth / LoginCanvas.constants42[4], n + i * LoginCanvas.constants42[30] + LoginCanvas.constants42[33], LoginCanvas.constants42[4]);
                }
                else if (i == LoginCanvas.constants42[28]) {
                    final String server = serverLabel();
                    Fonts.menuFont.drawText(scaledPainter, String.valueOf(new StringBuilder().append(LoginCanvas.menuLabels[i]).append(server)), this.panelX + this.panelWidth / LoginCanvas.constants42[4], n + i * LoginCanvas.constants42[30] + LoginCanvas.constants42[33], LoginCanvas.constants42[4]);
                }
                else {
                    Fonts.menuFont.drawText(scaledPainter, LoginCanvas.menuLabels[i], this.panelX + this.panelWidth / LoginCanvas.constants42[4], n + i * LoginCanvas.constants42[30] + LoginCanvas.constants42[33], LoginCanvas.constants42[4]);
                }
            }
        }
        // Soft-key slots are hidden while a message is active so they do not draw over it.
        if (AssetLoader.activeMessage == null) {
            TooltipRenderer.drawTripleSlots(scaledPainter, super.secondary, super.primary, super.handle);
        }
        this.drawFooterButtons(scaledPainter);
        super.draw(scaledPainter);
    }
    
    /**
     * Background image height when present, else a fixed height, matching buttonWidth.
     */
    private int buttonHeight() {
        if (ClippingGroup.bgImage != null) {
            return ClippingGroup.bgImage.getHeight();
        }
        return LoginCanvas.constants42[42];
    }
    
    /**
     * One step above footerTop, where a step is buttonHeight plus a gap of constants42[4].
     */
    private int bottomOffset() {
        return this.footerTop() - (this.buttonHeight() + LoginCanvas.constants42[4]);
    }
    
    /**
     * Shared base for all footer y helpers, so every footer button moves with the screen height
     * and Screen3.centerY.
     */
    private int footerTop() {
        return AssetLoader.screenHeight - Screen3.centerY + LoginCanvas.constants42[1];
    }
    
    /**
     * Steps up from footerTop by a multiplier that depends on whether the platform is Android.
     * This yields the first footer button's y, which both drawFooterButtons and handleFooterClick
     * use.
     */
    private int topOffset() {
        final int top = this.footerTop();
        int n;
        if (HostInfo.isAndroidPlatform()) {
            n = LoginCanvas.constants42[28];
        }
        else {
            n = LoginCanvas.constants42[4];
        }
        return top - n * (this.buttonHeight() + LoginCanvas.constants42[4]);
    }
    
    /**
     * Despite its name, returns the second footer button's y, using the same step size as
     * topOffset with a smaller multiplier chosen by platform.
     */
    private int genId() {
        final int top = this.footerTop();
        int n;
        if (HostInfo.isAndroidPlatform()) {
            n = LoginCanvas.constants42[4];
        }
        else {
            n = LoginCanvas.constants42[1];
        }
        return top - n * (this.buttonHeight() + LoginCanvas.constants42[4]);
    }
    
    /**
     * Returns the host name at the bounds-checked index, followed by its label wrapped in two
     * config keys when that label is non-empty.
     */
    private static String serverLabel() {
        final int selectedIndex = getSelectedIndex();
        final String s = IpBlockList2.hostNames[selectedIndex];
        final String label = IpBlockList2.hostLabel(selectedIndex);
        String string;
        if (label.length() == 0) {
            string = s;
        }
        else {
            string = String.valueOf(new StringBuilder().append(s).append(RemoteConfig.keys[LoginCanvas.constants42[2]]).append(label).append(RemoteConfig.keys[LoginCanvas.constants42[3]]));
        }
        return string;
    }
    
    /**
     * Returns constants42[0] when hostNames is null or empty, or when selectedServer falls outside
     * the array; otherwise it returns selectedServer. For example, with 4 names and selectedServer
     * 6, the first host is used.
     */
    private static int getSelectedIndex() {
        int length;
        if (IpBlockList2.hostNames == null) {
            length = LoginCanvas.constants42[0];
        }
        else {
            length = IpBlockList2.hostNames.length;
        }
        final int n = length;
        if (n <= LoginCanvas.constants42[0]) {
            return LoginCanvas.constants42[0];
        }
        int index;
        if (LoginCanvas.selectedServer < LoginCanvas.constants42[0] || LoginCanvas.selectedServer >= n) {
            index = LoginCanvas.constants42[0];
        }
        else {
            index = LoginCanvas.selectedServer;
        }
        return index;
    }
    
    /**
     * Starts the client up only if the packet channel is not ready, then always starts loading;
     * every login path in accept calls this first.
     */
    private void flushState() {
        if (!PacketChannel.getInstance().ready) {
            AssetLoader.startUp();
        }
        AssetLoader.startLoading();
    }
    
    /**
     * Runs the host's pending Runnable when one exists; otherwise it clears the active message and
     * resets RecordStore.
     */
    private void runPendingTask() {
        final Runnable n = HostInfo.pendingTask();
        if (n != null) {
            n.run();
        }
        else {
            AssetLoader.activeMessage = null;
            RecordStore.instance.reset();
        }
    }
    
    /**
     * A blocked server releases resources, shows its block info and returns true, which makes
     * accept return early.
     */
    private static boolean isSelectedServerBlocked() {
        final int index = getSelectedIndex();
        if (!IpBlockList2.isBlocked(index)) {
            return LoginCanvas.constants42[0] != 0;
        }
        AssetLoader.releaseResources2();
        AssetLoader.showBlockInfo(IpBlockList2.blockInfo(index));
        return LoginCanvas.constants42[1] != 0;
    }
    
    /**
     * Fills all 68 entries from fixed integer and string-length expressions, so the table holds
     * the same values on every run. Any new index used in the class needs an entry here.
     */
    private static void initConstants40() {
        (LoginCanvas.constants42 = new int[68])[0] = "  ".length() & ~"  ".length();
        LoginCanvas.constants42[1] = " ".length();
        LoginCanvas.constants42[2] = ~0x1d9f & 0x1fdf;
        LoginCanvas.constants42[3] = 0x69 ^ 0x5d;
        LoginCanvas.constants42[4] = "  ".length();
        LoginCanvas.constants42[5] = 0x82 ^ 0x87;
        LoginCanvas.constants42[6] = 44 + 16 - -2 + 81 ^ 110 + 79 - 64 + 12;
        LoginCanvas.constants42[7] = 0x97 ^ 0x93;
        LoginCanvas.constants42[8] = 0xfd ^ 0xb7 ^ (0x89 ^ 0xa7);
        LoginCanvas.constants42[9] = 85 + 52 - 7 + 40;
        LoginCanvas.constants42[10] = (0xbb ^ 0x8c) + (0x42 ^ 0x29) - (8 + 11 - -36 + 95) + (66 + 117 - 153 + 133);
        LoginCanvas.constants42[11] = (0xb8 ^ 0xc2) + (0x40 ^ 0x77) - (150 + 153 - 286 + 142) + (0xad ^ 0xc3);
        LoginCanvas.constants42[12] = (0xd2 ^ 0x8a) + (7 ^ 0x2e) - (0x6e ^ 0x61) + (0xdb ^ 0x85);
        LoginCanvas.constants42[13] = 28 + 76 - 48 + 165 ^ 117 + 143 - 162 + 65;
        LoginCanvas.constants42[14] = (0xb6 ^ 0xc2) + (0xda ^ 0xc6) - (0x97 ^ 0xbe) + (0xfd ^ 0xc4);
        LoginCanvas.constants42[15] = 242 + 148 - 243 + 103;
        LoginCanvas.constants42[16] = 0xc6 ^ 0x84 ^ (0x65 ^ 0x2d);
        LoginCanvas.constants42[17] = ~0x450a & 0x67bf;
        LoginCanvas.constants42[18] = ~0x800 & 0xa75;
        LoginCanvas.constants42[19] = -(~0x3893 & 0x3997) & (~0xc8 & 0x2fdb);
        LoginCanvas.constants42[20] = -" ".length();
        LoginCanvas.constants42[21] = -(~0x901 & 0x7fa7) & (~2 & 0x77e7);
        LoginCanvas.constants42[22] = 1 ^ 0x59;
        LoginCanvas.constants42[23] = -(~0x1e8 & 0x6dff) & (~0 & 0x6ffe);
        LoginCanvas.constants42[24] = -(~0x10ca & 0x3cdf) & (~0x5000 & 0x7ffd);
        LoginCanvas.constants42[25] = -(~0x578 & 0x2d7e) & (~0 & 0x2bef);
        LoginCanvas.constants42[26] = -(~0x218 & 0x3e1d) & (~0x4010 & 0x7fff);
        LoginCanvas.constants42[27] = -(~0x7ec1 & 0x7fe3) & (~0x104a & 0x5fef);
        LoginCanvas.constants42[28] = "   ".length();
        LoginCanvas.constants42[29] = 0xc ^ 0x3e;
        LoginCanvas.constants42[30] = 7 ^ 0x21 ^ (0xc2 ^ 0xc7);
        LoginCanvas.constants42[31] = 161 + 153 - 176 + 46 ^ 145 + 112 - 105 + 20;
        LoginCanvas.constants42[32] = 0x82 ^ 0xaa ^ (0xbd ^ 0x89);
        LoginCanvas.constants42[33] = 0x7a ^ 0x58 ^ (0xb1 ^ 0x9b);
        LoginCanvas.constants42[34] = ~0x56c9 & 0x57e9;
        LoginCanvas.constants42[35] = -(~0xca0 & 0x1cef) & (~0x2480 & 0x35fe);
        LoginCanvas.constants42[36] = 0xb8 ^ 0xb3;
        LoginCanvas.constants42[37] = 0xea ^ 0xb0 ^ (0x7c ^ 0x1a);
        LoginCanvas.constants42[38] = 0x5c ^ 0x7a ^ (0x6c ^ 0x46);
        LoginCanvas.constants42[39] = 107 + 196 - 231 + 164 ^ 32 + 8 - 3 + 156;
        LoginCanvas.constants42[40] = 0x38 ^ 0x1c ^ (0xb6 ^ 0x9b);
        LoginCanvas.constants42[41] = 110 + 68 - 37 + 80 ^ 88 + 104 - 63 + 0;
        LoginCanvas.constants42[42] = 0x7b ^ 0x61;
        LoginCanvas.constants42[43] = 0x4b ^ 0x17 ^ (0x13 ^ 0x6b);
        LoginCanvas.constants42[44] = -(~0x2260 & 0x3fe9) & (~0x2001 & 0x3fff);
        LoginCanvas.constants42[45] = -(~0x6a74 & 0x7ffd) & (~0x2000 & 0x37ff);
        LoginCanvas.constants42[46] = 0x21 ^ 0x51 ^ (0xd0 ^ 0x95);
        LoginCanvas.constants42[47] = ~0x6502 & 0x677a;
        LoginCanvas.constants42[48] = ~0x5d84 & 0x5ffd;
        LoginCanvas.constants42[49] = ~0x4d01 & 0x4f7b;
        LoginCanvas.constants42[50] = -(~0x7a & 0x49ff) & (~0x400 & 0x4fff);
        LoginCanvas.constants42[51] = ~0x5d00 & 0x5f7c;
        LoginCanvas.constants42[52] = -(~0x244 & 0x76c7) & (~0 & 0x76ff);
        LoginCanvas.constants42[53] = -(~0x1bc & 0xbff) & (~0 & 0x7f7f);
        LoginCanvas.constants42[54] = ~0x744c & 0x75df;
        LoginCanvas.constants42[55] = ~0x54c & 0x27fe;
        LoginCanvas.constants42[56] = -(~0x13a & 0x69bb) & (~0x1001 & 0x7aff);
        LoginCanvas.constants42[57] = ~0x204 & 0x773f;
        LoginCanvas.constants42[58] = -(~0x4872 & 0x5df3) & (~0x2800 & 0x3fff);
        LoginCanvas.constants42[59] = ~0xa02 & 0x7f3e;
        LoginCanvas.constants42[60] = ~0x4846 & 0x6f57;
        LoginCanvas.constants42[61] = ~0x5440 & 0x56c0;
        LoginCanvas.constants42[62] = -(~0x6626 & 0x7e37) & (~0x6524 & 0x7fb5);
        LoginCanvas.constants42[63] = -(~0x461a & 0x5e7e) & (~0x4000 & 0x7f77);
        LoginCanvas.constants42[64] = ~0x959 & 0xbdb;
        LoginCanvas.constants42[65] = ~0x7160 & 0x73e3;
        LoginCanvas.constants42[66] = -(~0x5e82 & 0x7e9f) & (~0x140 & 0x6f7c);
        LoginCanvas.constants42[67] = 0x67 ^ 0x28 ^ (0x55 ^ 0x1d);
    }
}
