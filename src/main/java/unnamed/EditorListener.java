package unnamed;

/**
 * Component event listener for {@link TextEditor4}.
 * 
 */
final class EditorListener implements ComponentListener {
	private TextEditor4 editor;
	/** Data item being edited. */
	private final TextItem item;
	
	/**
	 * Create a EditorListener instance.
	 * @param editor {@link TextEditor4} instance.
	 * @param item Data item to edit.
	 */
	EditorListener(TextEditor4 editor, TextItem item) {
		this.editor = editor;
		this.item = item;
	}

    @Override
    public final void onEvent(Descriptor evt, Component component) {
        // Only the text-key event reloads the editor from the item; every event still rebinds and
        // enables below.
        if (isNonZero(evt.getName().equals(StringConstants.confirmLabel)? 1 : 0)) {
            editor.setText(item.getText());
        }
        Binding.forTarget(GameApp.instance).setComponent(
                TextEditor4.sharedRegistry);
        // s[0] is 1, so this line and the next always enable.
        TextEditor4.sharedRegistry.setSelected(s[0] != 0);
        editor.enabled = (s[0] != 0);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initConstants() {
        s = new int[1];
        s[0] = 1;
    }

    private static int[] s;

    static {
        initConstants();
    }
}
