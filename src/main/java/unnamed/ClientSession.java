/*
 * Holds one shared text-entry session, created on the first getInstance call: a TextField2 plus
 * two SpriteButtons whose ids, 8000 and 8001, are the same values handle switches on. setMessage
 * and attachListener set the prompt label and can switch the session on; attachListener also
 * registers the GameWorld that handle later calls with onSubmit or onCancel. append draws the
 * field only while active, and lastUpdate limits submissions to one per second.
 */
package unnamed;

public final class ClientSession implements EventSink2 {
    /**
     * Filled by initConstants in the static initializer before any instance exists; index 0 holds
     * 0 and index 2 holds 1, so comparing them with 0 gives false and true.
     */
    private static int[] constants;
    
    public boolean active;
    public TextField2 textBuffer;
    
    public SpriteButton headerLine;
    public SpriteButton footer;
    public SpriteButton overflowLine;
    
    public String message;
    
    private long lastUpdate;
    GameWorld listener;
    
    private static ClientSession instance;
    
    static {
        ClientSession.initConstants();
    }
    
    public static ClientSession getInstance() {
        if (isNull(ClientSession.instance)) {
            return ClientSession.instance = new ClientSession();
        }
        
        return ClientSession.instance;
    }
    
    /**
     * active and lastUpdate start from the remote defaults at index 0; both buttons share the last
     * argument, displayHeight minus Widget.currentIndex plus 1.
     */
    protected ClientSession() {
        active = RemoteConfig.flags[constants[0]];
        lastUpdate = RemoteConfig.timestamps[constants[0]];
        headerLine = new SpriteButton(IntConstantTable.textConstant183,
            this,
            constants[1],
            null,
            constants[2],
            GameScreen4.displayHeight - Widget.currentIndex + constants[2]);
            
        footer = new SpriteButton(IntConstantTable.textConstantB,
            this,
            constants[3],
            null,
            GameScreen4.bufferSize - constants[4],
            GameScreen4.displayHeight - Widget.currentIndex + constants[2]);
            
        overflowLine = null;
        
        // The field gets left 16, the zoom view's display width less 32, cursor Widget.topMargin
        // plus 2, dirty set to true and at most 500 characters.
        textBuffer = new TextField2();
        textBuffer.title = RemoteConfig.keys[constants[5]];
        textBuffer.left = constants[6];
        textBuffer.width = ZoomView.instance.getDisplayWidth() - constants[7];
        textBuffer.cursor = Widget.topMargin + constants[8];
        textBuffer.dirty = (constants[2] != 0);
        textBuffer.setMaxLength(constants[9]);
    }
    
    /**
     * When no GameScreen4 screen is active, the session turns on, and the dialog opens only once
     * bossDefeated is set; listener is left as it was.
     */
    public void setMessage(String message) {
        footer.text = IntConstantTable.IDLE_STATE;
        this.message = message;
        
        if (isNull(GameScreen4.activeScreen)) {
            active = (constants[2] != 0);
            
            if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
                textBuffer.showDialog();
            }
        }
        
        textBuffer.label = message;
    }
    
    public void attachListener(int keyCode, GameWorld world, String message) {
        footer.text = IntConstantTable.IDLE_STATE;
        this.message = message;
        // The key is applied first, so the emptiness check below sees the text after this key;
        // with empty text or an active screen, the previous listener stays.
        textBuffer.handleKey(keyCode);
        
        if (isZero(textBuffer.getText().equals("") ? 1 : 0)
            && isNull(GameScreen4.activeScreen)) {
            listener = world;
            active = (constants[2] != 0);
        }
        
        textBuffer.label = message;
    }
    
    @Override
    public void handle(int mode, Object data) {
        switch (mode) {
        
            // Submit: does nothing without a listener, and a press under 1000 ms after the last
            // accepted one returns early, e.g. lastUpdate 5000 and now 5600 gives 600, below 1000.
            case 0x1F40:
            
                if (isNotNull(listener)) {
                    long currentTime = System.currentTimeMillis();
                    
                    if (isNegative(compareLong(currentTime - lastUpdate, 1000L))) { // Waits for a second
                        return;
                    }
                    
                    // Stamped before onSubmit, so the next press is timed from this accepted one.
                    lastUpdate = currentTime;
                    
                    listener.onSubmit(textBuffer.getText(), message);
                    textBuffer.setText("");
                    footer.text = IntConstantTable.IDLE_STATE;
                }
                
                break;
                
            // Backspace: once the field is empty, the session turns off and the listener gets
            // onCancel, but listener itself stays set.
            case 0x1F41:
                textBuffer.deleteChar();
                
                if (isNonZero(textBuffer.getText().equals("") ? 1 : 0)) {
                    active = (constants[0] != 0);
                    
                    if (isNotNull(listener)) {
                        listener.onCancel();
                    }
                }
                
                break;
                
            default:
                break;
                
        }
    }
    
    public void append(ScaledCanvas2 canvas) {
        if (isNonZero(active ? 1 : 0)) {
            textBuffer.drawFrame(canvas);
        }
    }
    
    private static boolean isNull(Object obj) {
        return obj == null;
    }
    
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }
    
    private static boolean isNegative(int comparison) {
        return comparison < 0;
    }
    
    private static int compareLong(long left, long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }
    
    private static boolean isZero(int comparison) {
        return comparison == 0;
    }
    
    private static boolean isNonZero(int comparison) {
        return comparison != 0;
    }
    
    private static void initConstants() {
        ClientSession.constants = new int[10];
        
        ClientSession.constants[0] = 0;
        ClientSession.constants[1] = 8000;
        ClientSession.constants[2] = 1;
        ClientSession.constants[3] = 8001;
        ClientSession.constants[4] = 53;
        ClientSession.constants[5] = 77;
        ClientSession.constants[6] = 16;
        ClientSession.constants[7] = 32;
        ClientSession.constants[8] = 2;
        ClientSession.constants[9] = 500;
    }
}
