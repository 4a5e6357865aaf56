/*
 * Sets up and starts the application as the shared Game.instance. The constructor creates the
 * canvas, wires the connection's client, starts an AssetLoader, logs appName with channelMask and
 * installs a fresh Ticker3 scene. launch then configures and starts that instance, so the
 * constructor must run first.
 */
package unnamed;

public class Game
    extends ColorScheme
{
	// Constants
	private static int GAME_BGCOLOR         = 0;
	private static int GAME_CODE            = 0;
	private static int KEY_APP_NAME         = 497;
	private static int KEY_LOG_PREFIX       = 498;
	private static int KEY_LOG_SEPARATOR    = 499;

	// Fields
	public  static Game            instance;

	public static byte channelMask = (byte)RemoteConfig.ids[GAME_CODE];

	public static String appName = RemoteConfig.keys[KEY_APP_NAME];

	public static String statusText = "";

	public static String messageText = "";

	private static          AssetLoader settings;

    // Constructors
    public Game()
    {
		ScaledCanvas3.instance = new ScaledCanvas3();

		Connection3.getInstance().client = ClientHolder.getInstance();

		Game.instance = this;

		settings = new AssetLoader();
		settings.startUp();

		appName = RemoteConfig.keys[KEY_APP_NAME];

	    Log2.print(RemoteConfig.keys[KEY_LOG_PREFIX] + appName
	               + RemoteConfig.keys[KEY_LOG_SEPARATOR] + channelMask);

		Ticker3.counter = GAME_BGCOLOR;

		AssetLoader.activeScene = new Ticker3();
    }

    // Mutators
    public final void refreshView()
    {
		PacketSender2.getInstance().sendUserInfo();
    }

    public static void launch(String appId)
    {
        // The ternary gives 0 only when appId is not empty, so an empty id skips configuration.
        if (isZero(appId.equals("") ? 1 : 0))
			try
			{
				Game.instance.configure(appId);
				Game.instance.start();
			}
			catch (final StreamException e)
			{
				e.printStackTrace();
			}
    }

	// Access
	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	// Mutators
	@Override
	protected void bind()
	{
		Binding.forTarget(this).setComponent(ScaledCanvas3.instance);
	}

	@Override
	protected void setRunning(final boolean enable)
	{
	}

	public final void collectGarbage()
	{
		// GAME_BGCOLOR holds 0, so this sets active to false before collecting and restarting.
		AssetLoader.active = (GAME_BGCOLOR != 0);

		System.gc();

		start();
	}
}
