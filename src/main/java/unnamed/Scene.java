/*
 * Runs a centred menu panel whose rows choose an account action, send the stored or pending
 * credentials, open another screen, reload the server list or pick a server. It also draws a small
 * column of status boxes near the bottom of the screen that toggle byte settings kept by
 * ResourceLoader2. enter() sizes the panel from the screen, loads the account and password from
 * Preferences and builds the row texts. dispose() turns key and pointer input into a row index and
 * performs the matching Label, whose id comes back through handle(). exit() and render() read the
 * same static account fields, currentIndex and Label groups, so row order in labels, buttonGroups
 * and render's per-row suffixes must stay aligned.
 */
package unnamed;

import java.util.Calendar;

public final class Scene extends TileSlotManager implements Handler {

    /**
     * Panel width and height, set in enter(): 170x175 normally, or 126x160 on a 128-wide or at
     * most 208-high screen.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Top-left corner of the centred panel; rows, icon and pointer hit area are all placed
     * relative to it.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Row currently highlighted and performed; -1 means no row is highlighted.
     */
    private int currentIndex = Tables.ids[1];

    /**
     * X position shared by the status boxes in drawLabel and their hit tests in
     * handleLoginAttempt.
     */
    private static final int baseX = Tables.ids[7];
    /**
     * Row texts; 5 entries when an account or pending account exists, otherwise 4, matching the
     * length of the buttonGroups entry used in that case.
     */
    private static String[] labels;
    private static Label usernameButton;
    private static Label passwordButton;
    private static Label loginButton;
    private static Label registerButton;
    private static Label exitButton;
    /**
     * Index 0 holds the rows used with no account, index 1 the rows used with one; row i performs
     * buttonGroups[g][i].
     */
    private static Label[][] buttonGroups;

    /**
     * Server chosen by selectServerByIndex; findServerIndex treats it as 0 when it falls outside
     * IpBlockList.values.
     */
    private static int serverIndex = Tables.ids[0];
    public static String accountName;
    public static String passwordText;

    /**
     * Set from outside; when non-empty it is shown in place of accountName and is copied into the
     * stored account on ids 1003 and 10001.
     */
    public static String pendingAccount = "";
    public static String pendingPassword = "";

    // twelve random digits
    public static String generateRandomString() {
        // Built by string concatenation; enter() calls this only while the "random" preference is
        // absent, so the value is kept across later visits.
        String randomStr = "";
        for (int i = 0; i < 12; i++) {
            int randomInt = MathUtil2.nextRandomInRange(0, 9);
            String randomWord = Integer.toString(randomInt);
            randomStr += randomWord;
        }
        return randomStr;
    }

    /**
     * Resolves serverIndex from the saved "indServer" preference before the first enter().
     */
    public Scene() {
        selectServerByIndex();
    }

    @Override
    public final void enter() {
        // A negative Preferences state hands control to MenuScreen2 and skips all setup below.
        if (Preferences.getState() < 0) {
            new MenuScreen2().enter();
            return;
        }
        // A value of 0 for this preference turns full screen on; any other value turns it off.
        if (Preferences.getInt("isKiemduyet") == 0) {
            Bounds5.fullScreen = true;
        } else {
            Bounds5.fullScreen = false;
        }
        ConnectionManager.lastHeight = Bounds5.screenHeight;

        // loadStage uses the background id chosen on the previous visit, because a new one is only
        // picked further down.
        if (Bounds5.currentStage == 2) {
            Bounds5.loadStage(0);
        } else {
            Bounds5.loadStage( Settings2.backgroundId );
        }

        super.enter();

        // The null check is redundant for the assignment itself; the effect is that view is always
        // null afterwards.
        if (ConnectionManager.view != null) {
            ConnectionManager.view = null;
        }

        // The remainder gives 0 to 8; 5 and 6 are remapped to 4, so the stored id is one of 0–4, 7
        // or 8, used by the next enter().
        Settings2.backgroundId = (byte) (System.currentTimeMillis() % 9);

        if (Settings2.backgroundId == 5 || Settings2.backgroundId == 6) {
            Settings2.backgroundId = 4;
        }

        ConnectionManager.setReady( true );
        ConnectionManager.elapsedTicks = 100;
        itemWidth = 170;
        itemHeight = 175;
        if (Bounds5.screenWidth == 128 || Bounds5.screenHeight <= 208) {
            itemWidth = 126;
            itemHeight = 160;
        }
        // Centres the panel, e.g. on 240x320: offsetX = 120 - 85 = 35, offsetY = 160 - 87 = 73; on
        // 128x160: offsetX = 64 - 63 = 1, offsetY = 80 - 80 - 10 = -10.
        offsetX = (Bounds5.screenWidth / 2) - (itemWidth / 2);
        offsetY = (Bounds5.screenHeight / 2) - (itemHeight / 2);
        if (Bounds5.screenHeight <= 250) {
            offsetY -= 10;
        }

        super.pendingRequest = new Label(Strings.titleText,Bounds5.instance,8885,null);
        super.secondPending= new Label(Tables.keys[629],Bounds5.instance,11792,null);
        // Borderless mode starts with no highlighted row; otherwise the first row is selected.
        currentIndex = -1;
        if (!Bounds5.borderless) {
            currentIndex = 0;
        }
        if (Bounds5.borderless && Bounds5.screenWidth >= 320) {
            super.pendingRequest.posX = Bounds5.screenWidth / 2 + 88;
        }
        // The Labels are static and created only once, so their text reflects the borderless flag
        // at the first enter() only.
        if (usernameButton == null) {
            usernameButton =  new  Label(Bounds5.borderless ? "" : Strings.menuItemText,this,1000,null);
            passwordButton =  new  Label(Bounds5.borderless ? "" : Strings.menuItemText,this,1001,null);
            registerButton =  new  Label(Bounds5.borderless ? "" : Strings.menuItemText,this,1002,null);
            loginButton =  new  Label(Bounds5.borderless ? "" : Strings.menuItemText,this,1003,null);
            exitButton =  new  Label(Bounds5.borderless ? "" : Strings.menuItemText,this,20100,null);

            buttonGroups = new Label[][] {
                new Label[] { usernameButton, passwordButton, registerButton, exitButton },
                new Label[] { loginButton, usernameButton, passwordButton, registerButton, exitButton } };
        }
        // Missing preferences become empty strings, so later code can call equals and startsWith
        // without null checks.
        accountName = Preferences.getString("acc");
        passwordText = Preferences.getString("pass");
        if (accountName == null) {
            accountName = "";
        }
        if (passwordText == null) {
            passwordText = "";
        }
        // The null test always passes here; the choice depends only on whether a stored or pending
        // account is non-empty.
        if( accountName != null && !accountName.equals("")  || !pendingAccount.equals("")) {
            labels = new String[]{Strings.usernameLabel, Strings.passwordLabel,Strings.registerLabel,Strings.connectLabel,Strings.exitLabel};
        } else {
            labels = new String[]{Strings.passwordLabel,Strings.registerLabel,Strings.connectLabel,Strings.exitLabel};
        }
        // Run again so a server saved since construction becomes the current one.
        selectServerByIndex();
        if (Preferences.getString("random") == null) {
            Preferences.putString("random", generateRandomString());
        }
    }

    @Override
    public final void exit() {
        // Publishes the Label for the highlighted row as firstPending; render draws connectors to
        // it when no window is open.
        if (accountName.equals("") && pendingAccount.equals("") ) {

            if (currentIndex > -1 && currentIndex < buttonGroups[0].length) {
                super.firstPending = buttonGroups[0][currentIndex];
            }
        } else {
            if (currentIndex > -1 && currentIndex < buttonGroups[1].length) {
                super.firstPending = buttonGroups[1][currentIndex];
            }
        }
        // Wraps the counter back to 100 once it passes 3 * screenWidth + 100, e.g. above 820 on a
        // 240-wide screen.
        ConnectionManager.elapsedTicks ++;
        if (ConnectionManager.elapsedTicks > (Bounds5.screenWidth * 3 + 100)) {
            ConnectionManager.elapsedTicks = 100;
        }
        Calendar localCalendar = Calendar.getInstance();
        // minutes since midnight
        int i = localCalendar.get(Calendar.HOUR_OF_DAY) * 60 + localCalendar.get(Calendar.MINUTE);
        // For example 14:30 gives 870; if that minute is listed, the session starts, and
        // eventShown keeps it from starting again on later calls.
        if (Config.vector.contains(new Integer(i)) && !GameFlags.eventShown
                && GameFlags.eventEnabled) {

            NetworkSession.getInstance().start();
            GameFlags.eventShown = true;
        }
        super.exit();
    }

    /**
     * Runs the platform callback when one is set; otherwise it closes the active window and
     * restarts the application controller.
     */
    private void runPendingTask() {
            Runnable runnable = PlatformState.getCallback();
            if (runnable != null) {
                runnable.run();
                return;
            }

            Bounds5.activeWindow = null;
            AppController.instance.restart();
        }

    @Override
    public final void handle(int num,Object obj){
        // For these ids, if connectIfPossible enters a server, the action below is skipped
        // entirely.
        switch(num){
            case 1000:
            case 1001:
            case 1003:
            case 10001:
            case 10004:
                if(connectIfPossible())return;
                break;
            default:
                break;
        }
        switch(num) {
            case 1000: {
                // isAccountValid plus the non-empty test means this branch needs an account
                // starting with Tables.keys[304]; it opens a confirmation panel whose first choice
                // comes back as id 10001.
                if (isAccountValid() && !accountName.equals("")) {
                    Bounds5.openPanel(Strings.dialogKey,
                            new Label(Strings.usernameLabel, this, 10001, null),
                            new Label(Strings.cancelText, Bounds5.instance, 8882, null));
                } else {
                    updateSlots();
                    Audio.getInstance().sendSessionInfo(Tables.keys[640], Tables.keys[641], Tables.keys[53]);
                }
            }
            return;
            case 1001: {
                // The panel's first choice comes back as id 10004; without a matching account or
                // with a pending one, only the cursor is reset.
                if (isAccountValid() && !accountName.equals("") && pendingAccount.equals("")) {
                    Bounds5.openPanel(Strings.dialogKey, new Label(Strings.retryTitle, this, 10004, null),
                            new Label(Strings.cancelText, Bounds5.instance, 8882, null));
                } else {
                    Bounds5.cursor.reset();
                    return;
                }
            }
            return;
            case 1002: {
                new TileGridRenderer2().enter();
            }
            return;
            case 1003: {
                // A pending account replaces and persists the stored one before the credentials
                // are sent.
                updateSlots();
                if (!pendingAccount.equals("")) {
                    accountName =  pendingAccount;
                    passwordText = pendingPassword;
                    pendingAccount = "";
                    pendingPassword = "";
                    Preferences.putString("acc", accountName);
                    Preferences.putString("pass", passwordText);
                }
                Audio.getInstance().sendSessionInfo(accountName, passwordText, Tables.keys[53]);
            }
            return;
            case 10001: {
                // Sends the fixed table values first, then promotes a pending account if there is
                // one.
                updateSlots();
                Audio.getInstance().sendSessionInfo(Tables.keys[640], Tables.keys[641], Tables.keys[53]);
                if (!pendingAccount.equals("")) {
                    accountName =  pendingAccount;
                    passwordText = pendingPassword;
                    pendingAccount = "";
                    pendingPassword = "";
                    Preferences.putString("acc", accountName);
                    Preferences.putString("pass", passwordText);
                    return;
                }
            }
            break;
            case 10004: {
                Bounds5.activeWindow = null;
                Bounds5.cursor.reset();
            }
            return;
            case 20100: {
                boolean loadedServers;
                // Refreshes the server list remotely unless the tables are synced and have a
                // non-blank label; the result picks which of two messages the dialog shows.
                if (!Tables.synced || Tables.label == null
                        || Tables.label.trim().length() <= 0) {
                    loadedServers = IpBlockList.refreshRemote();
                } else {
                    IpBlockList.loadOrDefault();
                    loadedServers = true;
                }
                NetworkSession.getInstance().disconnect();
                Bounds5.clearState();
                Bounds5.releaseImages();
                Bounds5.openDialog(loadedServers ? Tables.keys[642] : Tables.keys[643], 8882, null);
            }
            break;
            case 30011: {
                Bounds5.activeWindow = null;
                // Toggles the stored byte: 1 becomes 0 and anything else becomes 1; the flag is
                // true exactly when 1 is written.
                int ver = ResourceLoader2.readFirstByte("ver251");
                int targetState = 0;
                if (ver != 1) {
                    targetState = 1;
                }
                ResourceLoader2.writeByte("ver251", targetState);
                CheatMenu.ver251Enabled = (ver != 1);
                runPendingTask();
            }
            return;
            case 30012: {
                Bounds5.activeWindow = null;
                // Same toggle as above for "sizeBig": 1 becomes 0, anything else becomes 1.
                int big = ResourceLoader2.readFirstByte("sizeBig");
                int targetState = 1;
                if (big == 1) {
                    targetState = 0;
                }
                ResourceLoader2.writeByte("sizeBig", targetState);
                runPendingTask();
            }
            return;
            case 30013: {
                Bounds5.activeWindow = null;
                ResourceLoader2.saveAll();
                runPendingTask();
            }
            return;

            case 100041: {
                return;
            }
            default:
                break;
        }
        // ids from 20000 pick a server
        if(num>=20000 && num<20000+IpBlockList.order.length){
            // Id 20000 + k selects IpBlockList.order[k] and copies that server's key, priority and
            // kind into the IpBlockList defaults. The saved choice becomes serverIndex the next
            // time selectServerByIndex runs.
            int selectedIdx = IpBlockList.order[num-20000];
            Bounds5.cursorLayer.visible = false;
            IpBlockList.emptyText = IpBlockList.keys[selectedIdx];
            IpBlockList.defaultTtl = IpBlockList.priorities[selectedIdx];
            IpBlockList.defaultKind = IpBlockList.entryKinds[selectedIdx];
            Preferences.putInt("indServer", selectedIdx);
        }
    }

    @Override
    public final void dispose() {
        // A hit on a status box consumes this input, so row navigation and super.dispose() are
        // skipped for it.
        if (handleLoginAttempt()) {
            Bounds5.clearKeys();
            return;
        }
        // keys 2 and 4 move up, keys 8 and 6 move down
        if (!Bounds5.keyPressed[2] && !Bounds5.keyPressed[4]) {
            if (Bounds5.keyPressed[8] || Bounds5.keyPressed[6]) {
                currentIndex++;
                if (currentIndex > labels.length - 1) {
                    currentIndex = 0;
                }
            }
        } else {
            currentIndex--;
            if (currentIndex < 0) {
                currentIndex = labels.length - 1;
            }
        }
        if (Bounds5.debugOn && Bounds5.checkBounds(offsetX + 10, offsetY + 45, itemWidth - 10, 170)) {
            if (Bounds5.pointerDown) {
                // Rows are 35 pixels apart from offsetY + 45, e.g. offsetY 73 and pointerY 200
                // give (200 - 118) / 35 = 2.
                currentIndex = (Bounds5.pointerY - (offsetY + 45)) / 35;
            }
            // Performs the Label for the row under the pointer from whichever group matches the
            // current account state.
            if (accountName.equals("") && pendingAccount.equals("")) {
                if (currentIndex > -1 && currentIndex < buttonGroups[0].length) {
                    buttonGroups[0][currentIndex].perform();
                }
            } else if (currentIndex > -1 && currentIndex < buttonGroups[1].length) {
                buttonGroups[1][currentIndex].perform();
            }
        }
        super.dispose();
        Bounds5.clearKeys();
    }

    @Override
    public final void render(Canvas g){
        g.setColor(0);
        g.drawOval( 0,  0,  Bounds5.screenWidth,  Bounds5.screenHeight);
        Bounds5.render(g);
        g.drawImage( Overlay.iconImage
                , Bounds5.baseX - Overlay.iconImage.getWidth() / 2
                , offsetY + 10 - Overlay.iconImage.getHeight() / 2, 0);
        // Outside borderless mode, a cursor layer value of -1 is replaced by 0.
        if (!Bounds5.borderless && Bounds5.cursorLayer.labels==-1) {
            Bounds5.cursorLayer.labels = 0;
        }
        // Each row is 28 pixels tall with 35-pixel spacing, drawn filled and outlined, then drawn
        // again in the shadow colour when highlighted.
        int startY = offsetY + 50;
        for (int i = 0; i < labels.length; i++) {
            g.setColor( FrameRenderer.edgeTexture);
            g.drawOval( offsetX + 10
                    ,  startY + i * 35,  itemWidth - 20
                    , 28);
            FrameRenderer.drawFrameOutline( offsetX + 10
                    ,  startY + i * 35,  itemWidth - 20
                    , 28, g);
            if ( i == currentIndex) {
                g.setColor( FrameRenderer.shadowTexture);
                g.drawOval( offsetX + 10
                        ,  startY + i * 35,  itemWidth - 20
                        , 28);
                FrameRenderer.drawFrameOutline( offsetX + 10
                        ,  startY + i * 35,  itemWidth - 20
                        , 28, g);
            }
            if (i < labels.length) {
                if ( accountName.equals("") && pendingAccount.equals("") ) {
                    // Row 2 without an account, or row 3 with one, is the row that performs id
                    // 1002, and it gets the server text appended.
                    if ( i == 2) {
                        String str2 = getServerLabel();
                        TextRenderer4.valueText.drawString( g
                                , labels[ i] + str2
                                , offsetX + itemWidth / 2
                                ,  startY + i * 35 + 8, 2);
                    } else {
                        TextRenderer4.valueText.drawString( g
                                , labels[ i]
                                , offsetX + itemWidth / 2
                                ,  startY + i * 35 + 8, 2);
                    }
                } else {
                    if ( i == 0) {
                        String str1;
                        // A pending account is shown in preference to the stored one; stored
                        // accounts starting with Tables.keys[304] get no suffix.
                        if (!pendingAccount.equals("") ) {
                            str1 = Tables.keys[288] + pendingAccount;
                        } else if ( accountName.startsWith(Tables.keys[304]) ) {
                            str1 = "";
                        } else {
                            str1 = Tables.keys[288] +  accountName;
                        }
                        TextRenderer4.valueText.drawString( g
                                , labels[ i] + str1
                                , offsetX + itemWidth / 2
                                ,  startY + i * 35 + 8, 2);
                    } else {
                        if ( i == 3) {
                            String str2 = getServerLabel();
                            TextRenderer4.valueText.drawString( g
                                    , labels[ i] + str2
                                    , offsetX + itemWidth / 2
                                    ,  startY + i * 35 + 8, 2);
                        } else {
                            TextRenderer4.valueText.drawString( g
                                    , labels[ i]
                                    , offsetX + itemWidth / 2
                                    ,  startY + i * 35 + 8, 2);
                        }
                    }
                }
            }
        }
        if (Bounds5.activeWindow == null) {
            FrameRenderer.drawConnectors( g
                    ,  super.secondPending,  super.firstPending,  super.pendingRequest);
        }
        drawStatus(g);
        super.render(g);
    }
    /**
     * Draws the boxes from top to bottom at the same y values that handleLoginAttempt tests: ids
     * 30013, 30011 and, on mobile only, 30012.
     */
    private void drawStatus(Canvas g) {
        drawLabel( g,  getRightX(),  Tables.keys[630]);
        boolean bool1 = ResourceLoader2.readFirstByte( "ver251") == 1;
        int i = getMiddleY();
        drawLabel( g, i,  Tables.keys[631] +  (bool1 ? Tables.keys[53] : Tables.keys[632]));
        if (PlatformState.isMobilePlatform()) {
            boolean bool2 = ResourceLoader2.readFirstByte( "sizeBig") == 1;
            i = getCenterOffset();
            drawLabel( g, i,  Tables.keys[633] +  (bool2 ? Tables.keys[634] : Tables.keys[635]));
        }
    }

    /**
     * Starts the game loop only when the network session is not already running, then redraws the
     * background.
     */
    private void updateSlots() {
        if (!NetworkSession.getInstance().running) {
            Bounds5.startGameLoop();
        }
        Bounds5.drawBackground();
    }

    /**
     * Acts only while no window is open and debugOn is set; a hit lowers the fade track volume and
     * opens a confirmation panel whose first choice returns the matching 30011–30013 id.
     */
    private boolean handleLoginAttempt() {
        if (Bounds5.activeWindow != null || !Bounds5.debugOn) {
            return false;
        }
        if (Bounds5.checkBounds(baseX, getRightX(), getInputValue(), getItemSpan())) {
            MusicManager3.setClipVolume(MusicManager3.fadeTrack, 0.5F);
            Bounds5.openPanel(Tables.keys[636],
                    new Label(Tables.keys[637], this, 30013, null),
                    new Label(Tables.keys[403], Bounds5.instance, 8882, null));
            return true;
        } else if (Bounds5.checkBounds(baseX, getMiddleY(), getInputValue(), getItemSpan())) {
            MusicManager3.setClipVolume(MusicManager3.fadeTrack, 0.5F);
            Bounds5.openPanel(Tables.keys[638],
                    new Label(Tables.keys[637], this, 30011, null),
                    new Label(Tables.keys[403], Bounds5.instance, 8882, null));
            return true;
        } else {
            if (PlatformState.isMobilePlatform()) {
                if (Bounds5.checkBounds(baseX, getCenterOffset(), getInputValue(), getItemSpan())) {
                    MusicManager3.setClipVolume(MusicManager3.fadeTrack, 0.5F);
                    Bounds5.openPanel(Tables.keys[639],
                            new Label(Tables.keys[637], this, 30012, null),
                            new Label(Tables.keys[403], Bounds5.instance, 8882, null));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns true only after entering the resolved server, which makes handle skip the requested
     * action.
     */
    private static boolean connectIfPossible() {
        int idx = findServerIndex();
        if (!IpBlockList.isBlocked(idx)) {
            return false;
        } else {
            Bounds5.releaseImages();
            Bounds5.enterServer(IpBlockList.resolve(idx));
            return true;
        }
    }
    /**
     * Y just above the bottom layout area, from which the status rows are stacked upward.
     */
    private int getBottomY() {
        return (Bounds5.screenHeight - TileSlotManager.layoutHeight + 1);
    }

    private int getRightX() {
        int i = getBottomY();
        int j = 2;
        if (PlatformState.isMobilePlatform()) {
            j = 3;
        }
        // Rows step by span + 2, e.g. 28 with the default span of 26: this row is bottom - 56, or
        // bottom - 84 on mobile.
        return i - j * (getItemSpan() + 2);
    }

    private int getMiddleY() {
        int i = getBottomY();
        int j = 1;
        if (PlatformState.isMobilePlatform()) {
            j = 2;
        }
        // With the default span this is bottom - 28, or bottom - 56 on mobile, so on mobile it
        // sits just above getCenterOffset's row.
        return i - j * (getItemSpan() + 2);
    }

    private int getCenterOffset() {
        return getBottomY() - (getItemSpan() + 2);
    }

    private int getInputValue() {
        // The box size comes from the table image when it is loaded; otherwise it falls back to
        // 92x26.
        return (ConnectionManager.table != null) ? ConnectionManager.table.getWidth() : 92;
    }
    private int getItemSpan() {
        return (ConnectionManager.table != null) ? ConnectionManager.table.getHeight() : 26;
    }
    private void drawLabel(Canvas g,int y,String text){
        // With the image, text is drawn at a fixed 36 pixels in; without it, a framed box is drawn
        // and the text centred, e.g. at baseX + 46.
        if(ConnectionManager.table!=null){
            g.drawImage(ConnectionManager.table,baseX,y,0);
            TextRenderer4.labelText.drawString(g,text,baseX+36,y+6,2);
            return;
        }
        g.setColor(FrameRenderer.edgeTexture);
        g.drawOval(baseX,y,getInputValue(),getItemSpan());
        FrameRenderer.drawFrameOutline(baseX,y,getInputValue(),getItemSpan(),g);
        TextRenderer4.labelText.drawString(g,text,baseX+getInputValue()/2,y+6,2);
    }
    public static boolean isAccountValid() {
        // True for an empty account or one starting with Tables.keys[304]; false for null.
        return (accountName != null && (accountName.startsWith(Tables.keys[304]) || accountName.equals("")));
    }
    private static String getServerLabel() {
        int idx = findServerIndex();
        String str1 = IpBlockList.values[idx];
        String str2 = IpBlockList.formatValue(idx);
        // If formatValue gives an empty string, the plain value is returned; otherwise the
        // formatted part is wrapped between Tables.keys[576] and Tables.keys[52].
        String str3 = str2.length() == 0 ? str1 : (str1 + Tables.keys[576] + str2 + Tables.keys[52]);
        return str3;
    }
    private static int findServerIndex() {
        int arrLen = 0;
        if (IpBlockList.values!= null) {
            arrLen = IpBlockList.values.length;
        }
        // Falls back to 0 when there are no values or serverIndex is out of range, so callers can
        // index IpBlockList arrays with the result.
        if (arrLen == 0) {
            return 0;
        }
        if (serverIndex < 0 || serverIndex >= arrLen) {
            return 0;
        }
        return serverIndex;
    }

    public static void selectServerByIndex() {
        // Defaults to the first ordered server; the loop switches to the saved "indServer" only if
        // that value appears in IpBlockList.order.
        serverIndex = IpBlockList.order[0];
        Bounds5.cursorLayer.labels = serverIndex;
        IpBlockList.emptyText = IpBlockList.keys[serverIndex];
        int savedServerIndex = Preferences.getInt("indServer");
        for (int i = 0; i < IpBlockList.order.length; i++) {
            if (savedServerIndex == IpBlockList.order[i]) {
                serverIndex = IpBlockList.order[i];
                Bounds5.cursorLayer.labels = serverIndex;
                IpBlockList.emptyText = IpBlockList.keys[serverIndex];
                return;
            }
        }
    }
}
