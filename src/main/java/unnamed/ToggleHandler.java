/*
 * Handles the commands of a text-editing screen: when the command name equals
 * StringConstants.constantString60, the edited text is copied into the controller, and with any
 * command the display returns to TextEditor2.defaultConfig with that item selected and
 * controller.intEditorEnabled set to true.
 */
package unnamed;

final class ToggleHandler
        implements ComponentListener {
    private TextEditor2 controller;
    private final TextItem setting;

    ToggleHandler(TextEditor2 controller, TextItem setting) {
        this.controller = controller;
        this.setting = setting;
    }

    static {
        initConstants();
    }

    @Override
    public final void onEvent(Descriptor command, Component source) {
        // Any other command discards the edited text.
        if (isNonZero(command.getName().equals(StringConstants.constantString60) ? 1 : 0)) {
            this.controller.setText(this.setting.getText());
        }

        Binding binding = Binding.forTarget(Game.instance);
        binding.setComponent(TextEditor2.defaultConfig);
        TextEditor2.defaultConfig.setSelected(constants[0] != 0);
        this.controller.intEditorEnabled = constants[0] != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 1;
    }
}
