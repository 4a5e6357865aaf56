/*
 * Routes input, painting and lifecycle callbacks for one tab to whichever UI component is current,
 * falling back to the shared ZoomView when that component is a different type or there is none.
 * writeFlag builds and runs a Dispatcher once, gated by GameScreen4.initialized2, and
 * currentComponent stays null until then. setFlag and writeFlag push the scale and flag into
 * static fields of other classes, and close copies this tab's scale and name back into them.
 * Nearly all state is shared through those statics, so whichever tab ran last decides the global
 * scale, resource name and data directory.
 */
package unnamed;

public final class TabScreen implements Job {
	/**
	 * Used by process to check TabState.isCurrent and by writeFlag as the value stored in
	 * MusicManager2.lastError.
	 */
	private final int tabIndex;
	private final String name;

	/**
	 * Stays null until writeFlag runs, so currentComponent returns null and close skips rebinding
	 * before then.
	 */
	private Dispatcher engine;

	/**
	 * Starts from RemoteConfig.ids at index constants[0]; the static initializer fills constants
	 * before any instance exists, so this read is valid. setFlag and writeFlag overwrite it.
	 */
	private int currentId = RemoteConfig.ids[constants[0]];

	@Override
	public boolean isDone() {
		// Reports the same flag that makes writeFlag return without doing anything.
		return GameScreen4.initialized2;
	}

	@Override
	public long nextDelay() {
		return GameCommandHandler.speedGame;
	}

	public TabScreen(int index) {
		tabIndex = index;
		String name;
		// Index zero uses the base name alone; any other index appends ".tab" and index +
		// constants[1]. The result also overwrites ResourceStore.name, so the last tab constructed
		// sets that global.
		if (isZero(index)) {
			name = "JanePark";
		} else {
			name = String.valueOf(new StringBuilder().append("JanePark.tab").append(index + constants[1]));
		}
		ResourceStore.name = name;
		this.name = name;
	}

	@Override
	public void writeChar(char c) {
		Component component = currentComponent();
		// Checks run in order and the first matching type handles the char; a null component
		// matches none, so it falls to ZoomView.
		if (isNonZero(component instanceof TextItem ? 1 : 0)) {
			TextInputHandler2.handleKey((TextItem) component, c);
		} else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
			PanelInputHandler.handleChar((Group3) component, c);
		} else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
			ItemListInputHandler.handleChar((ItemList3) component, c);
		} else if (isNotNull(ZoomView.shared) && isLess(c, constants[4])) {
			ZoomView.shared.onKey(c);
		}
	}

	// True when the component is a text item, group or item list.
	private boolean hasSpecialFlag(Component component) {
		int i;
		if (isZero(component instanceof Group3 ? 1 : 0) && isZero(component instanceof TextItem ? 1 : 0)
				&& !isNonZero(component instanceof ItemList3 ? 1 : 0)) {
			i = constants[2];
		} else {
			i = constants[1];
		}
		// Only the lowest bit of the chosen constant decides the result.
		return (i & 1) != 0;
	}

	@Override
	public void flush() {
		// Any Throwable from the music flush is ignored.
		try {
			MusicManager2.flush();
		} catch (Throwable e) {
		}
	}

	@Override
	public void reset() {
		try {
			MusicManager2.update();
		} catch (Throwable e) {
		}

	}

	@Override
	public void finish() {
		if (isNotNull(ZoomView.shared)) {
			((ZoomView) ZoomView.shared).offsetX = constants[3];
			ZoomView.shared.panOffset = constants[3];
		}
	}

	@Override
	public void prepare() {
		GameScreen4.gameStarted = constants[2] != 0;
	}

	@Override
	public void tick() {
		try {
			MusicManager2.update();
		} catch (Throwable e) {
		}

	}

	@Override
	public void skip(int step) {
		Component component = currentComponent();
		if (isNonZero(component instanceof TextItem ? 1 : 0)) {
			// ZoomView receives both onKey and onSelect for the step, where write sends it only
			// onKey.
			TextInputHandler2.handleKey((TextItem) component, step);
		} else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
			PanelInputHandler.handleKey((Group3) component, step);
		} else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
			ItemListInputHandler.handleKey((ItemList3) component, step);
		} else if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.onKey(step);
			ZoomView.shared.onSelect(step);
		}
	}

	@Override
	public void seek(int position) {
		Component component = currentComponent();
		// Only groups and text items block the fallback, so an item list or a null component still
		// lets ZoomView select.
		if (isZero(component instanceof Group3 ? 1 : 0) && isZero(component instanceof TextItem ? 1 : 0)
				&& isNotNull(ZoomView.shared)) {
			ZoomView.shared.onSelect(position);
		}
	}

	@Override
	public void setRange(int start, int end) {
		if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.onResize(start, end);
		}
	}

	@Override
	public void write(int value) {
		Component component = currentComponent();
		if (isNonZero(component instanceof TextItem ? 1 : 0)) {
			TextInputHandler2.handleKey((TextItem) component, value);
		} else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
			PanelInputHandler.handleKey((Group3) component, value);
		} else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
			ItemListInputHandler.handleKey((ItemList3) component, value);
		} else if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.onKey(value);
		}
	}

	@Override
	public void halt() {
		// Returns early when hasSpecialFlag is true; otherwise the game screen updates if an
		// instance exists.
		if (isNonZero(hasSpecialFlag(currentComponent()) ? 1 : 0)) {
			return;
		} else {
			if (isNotNull(GameScreen4.instance)) {
				GameScreen4.instance.update();
			}

		}
	}

	@Override
	public void close() {
		// Restores this tab's scale and name into the shared statics before rebinding, so they
		// apply to the metrics that follow.
		ScaledCanvas2.scale = currentId;
		Bitmap.scale = currentId;
		DataDirs.appDirName = this.name;
		if (isNotNull(engine)) {
			Binding.setCurrent(Binding.forTarget(Dispatcher.instance));
		}

		GameScreen4.initMetrics();
		GameScreen4.clearVisibleSlots();
		// Phase.finish then Phase.rewind run only for a GameWorld handler; a failure in either is
		// ignored.
		if (isNonZero(GameScreen4.currentHandler instanceof GameWorld ? 1 : 0)) {
			try {
				Phase.finish();
				Phase.rewind();
			} catch (Throwable e) {
			}

		}

	}

	@Override
	public void writePair(int a, int b) {
		if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.onTouch(a, b);
		}
	}

	@Override
	public void process() {
		// Does nothing unless this tab is the current one in TabState.
		if (isZero(TabState.isCurrent(tabIndex) ? 1 : 0)) {
			return;
		}else {
			if (isNonZero(GameScreen4.currentHandler instanceof GameWorld ? 1 : 0)) {
				try {
					Phase.finish();
					Phase.rewind();
				} catch (Throwable e) {
				}

			}

		}
	}

	@Override
	public void rewind() {
		TextRenderer5.reset();
		ScrollingList.loadButtonImages();
		GameMenuScreen.loadIcon();
	}

	@Override
	public Component currentComponent() {
		// Looks up the binding for the static Dispatcher.instance; engine only decides whether a
		// lookup happens.
		return isNull(engine) ? null : Binding.forTarget(Dispatcher.instance).getComponent();
	}

	@Override
	public void setFlag(int id, boolean enabled, int minScale) {
		// The id, scales and flag are stored even when no shared ZoomView exists; the view rescale
		// and resource reloads need one.
		this.currentId = id;
		ZoomView.defaultScale = id;
		ZoomView.minScale = minScale;
		GameScreen4.active = enabled;
		if (isNull(ZoomView.shared)) {
			return;
		} else {
			ZoomView.shared.setScale(id);
			GameScreen4.applyScale();
			TextRenderer5.reset();
			ScrollingList.loadButtonImages();
			GameMenuScreen.loadIcon();
			// Creates the table only if it is still null, so repeated calls keep the first
			// TileLayer2.
			if (isNonZero(enabled ? 1 : 0) && isNull(GameScreen4.highScoreTable)
					&& isNotNull(GameScreen4.instance)) {
				GameScreen4.highScoreTable = new TileLayer2();
			}
		}
	}

	@Override
	public void writeFlag(int id, boolean enabled, int minScale) {
		// Once GameScreen4.initialized2 is set, later calls change nothing.
		if (isNonZero(GameScreen4.initialized2 ? 1 : 0)) {
			return;
		} else {
			this.currentId = id;
			MusicManager2.lastError = tabIndex;
			ZoomView.defaultScale = id;
			ScaledCanvas2.scale = id;
			ZoomView.minScale = minScale;
			GameScreen4.active = enabled;
			TextRenderer5.reset();
			ScrollingList.loadButtonImages();
			GameMenuScreen.loadIcon();
			// A new Dispatcher replaces any earlier one and runs on the calling thread; its
			// failures are printed and then the method continues.
			this.engine = new Dispatcher();

			try {
				engine.run();
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (isNonZero(enabled ? 1 : 0) && isNull(GameScreen4.highScoreTable)
					&& isNotNull(GameScreen4.instance)) {
				GameScreen4.highScoreTable = new TileLayer2();
			}

		}
	}

	@Override
	public void writeItem(SpriteRenderer renderer) {
		Component component = currentComponent();
		// Groups are checked before text items here, the reverse of the input methods; each paint
		// wraps the renderer in a new ScaledCanvas2.
		if (isNonZero(component instanceof Group3 ? 1 : 0)) {
			PanelInputHandler.paint(new ScaledCanvas2(renderer), (Group3) component);
		} else if (isNonZero(component instanceof TextItem ? 1 : 0)) {
			TextInputHandler2.paint(new ScaledCanvas2(renderer), (TextItem) component);
		} else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
			ItemListInputHandler.paint(new ScaledCanvas2(renderer), (ItemList3) component);
		} else if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.apply(renderer);
		}
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * Filled once by the static initializer and read by both instance and static code.
	 */
	private static int[] constants;

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	/**
	 * Must run before any TabScreen is constructed, because the currentId initializer reads
	 * constants[0]; the static block guarantees this.
	 */
	private static void initConstants() {
		constants = new int[5];
		constants[0] = 0x49 ^ 0x4e;
		constants[1] = " ".length();
		constants[2] = (0x55 ^ 0xa) & ~(0x98 ^ 0xc7);
		constants[3] = -" ".length();
		constants[4] = (0x6b ^ 0xd) + (0x7b ^ 3) - (0xdb ^ 0xbf) + (0x1b ^ 0x1e);
	}

	static {
		initConstants();
	}

	@Override
	public void advance(int dx, int dy) {
		// Movement goes straight to ZoomView and never to the current component.
		if (isNotNull(ZoomView.shared)) {
			ZoomView.shared.onMove(dx, dy);
		}
	}

}
