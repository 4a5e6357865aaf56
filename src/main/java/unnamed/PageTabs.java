/*
 * Shows a tab image when more than one module exists and the image loads, and offers a menu for
 * switching modules. refresh() sets the loaded flag once AssetLoader reports loaded and regionFree
 * accepts the tab's region. The next load() consumes that flag, builds one entry per module and
 * shows the menu. accept() turns a chosen id back into a module index.
 */
package unnamed;

public final class PageTabs implements Receiver {
   private Bitmap tabImage;
   private int imageHeight;
   private int imageWidth;
   private int tabCount;
   private int availableHeight;
   private boolean loaded;
   private boolean imageChecked;
   private static final int idBase = RemoteConfig.ids[25];
   private static final int maxIndex = RemoteConfig.ids[81];

   public final void load() {
      // Acts only after refresh() has set the flag; clearing it first makes each arming open the
      // menu once.
      if (!this.loaded) {
         return;
      }
      this.loaded = false;
      if (this.isTabBarHidden()) {
         return;
      }
      SyncVector2 items = new SyncVector2();
      for (int i = 0; i < ModuleRegistry.getModuleCount(); i++) {
         String prefix;
         // The current module gets its own label prefix; numbers are 1-based, so module 0 shows as
         // prefix plus 1.
         if (ModuleRegistry.isCurrent(i)) {
            prefix = RemoteConfig.keys[364];
         } else {
            prefix = RemoteConfig.keys[365];
         }
         final String label = String.valueOf(new StringBuilder().append(prefix).append(i + 1));
         final int id = idBase + i;
         items.addElement(new UiElement(label, this, id, (Bitmap)null));
      }
      AssetLoader.buffer.setItems(items);
      AssetLoader.buffer.show();
      AssetLoader.paused = false;
      AssetLoader.pendingRedraw = false;
      AssetLoader.loaded = false;
      AssetLoader.clearVisibilityFlags();
   }

   public final void refresh() {
      if (this.isTabBarHidden()) {
         return;
      }
      this.computeLayout();
      if (AssetLoader.buffer.visible || this.loaded) {
         return;
      }
      if (AssetLoader.loaded && AssetLoader.regionFree(this.availableHeight, this.tabCount, this.imageHeight, this.imageWidth)) {
         this.loaded = true;
         AssetLoader.paused = false;
         AssetLoader.pendingRedraw = false;
         AssetLoader.loaded = false;
      }
   }

   @Override
   public final void accept(int id, Object form) {
      // Ids were assigned as idBase + index in load(), so subtracting recovers the module index.
      ModuleRegistry.setPending(id - idBase);
   }

   public final void render(ScaledPainter painter) {
      if (this.isTabBarHidden()) {
         return;
      }
      this.computeLayout();
      painter.drawImage(this.tabImage, this.availableHeight, this.tabCount, 0);
   }

   private void computeLayout() {
      this.availableHeight = AssetLoader.screenWidth - this.imageHeight;
      // The second draw coordinate is a fifth of screen height, e.g. 400 gives 80, raised to
      // maxIndex + 8 when smaller.
      this.tabCount = AssetLoader.screenHeight / 5;
      if (this.tabCount < maxIndex + 8) {
         this.tabCount = maxIndex + 8;
      }
   }

   private boolean isTabBarHidden() {
      return ModuleRegistry.getModuleCount() <= 1 || !this.loadTabImage();
   }

   private boolean loadTabImage() {
      if (this.tabImage != null) {
         return true;
      }
      // A failed load is remembered, so the resource is requested only once.
      if (this.imageChecked) {
         return false;
      }
      this.tabImage = AssetLoader.loadResource("/tab.png");
      if (this.tabImage == null) {
         this.imageChecked = true;
         return false;
      }
      this.imageHeight = ScaledPainter.getHeight(this.tabImage);
      this.imageWidth = ScaledPainter.getWidth(this.tabImage);
      return true;
   }
}
