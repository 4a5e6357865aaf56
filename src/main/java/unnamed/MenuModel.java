/*
 * Keeps one shared menu, which holds a list of MessageLog entries found by name, a cursor into
 * that list, and a separate list of unique name strings. getInstance creates the model lazily and
 * keeps it until reset drops it. Entries are found by a linear scan on name. setItemProperty
 * combines findItem and addItem to find or create an entry before it appends to it. previousItem
 * and nextItem move the cursor with wraparound, and getSelectedItem reads it back.
 */
package unnamed;

public final class MenuModel {
   private static MenuModel instance       = null;
   public static boolean  isVisible;
   public static boolean  isDirty;


   public static boolean  isLocked;
   public        int      selectedIndex;
   public static boolean  isEnabled;
   public        SyncVector4 items;
   public        SyncVector4 names;



   /**
    * Holds the literals the code uses. constants[0] is 1 and constants[1] is 0, and the others are
    * type codes 3, 4 and 2, or the key indexes 73 and 74 into RemoteConfig.keys.
    */
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[7];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 3;
      constants[3] = 4;
      constants[4] = 73;
      constants[5] = 2;
      constants[6] = 74;
   }

   {
      // Runs before the constructor body, so items already exists when the constructor adds to it.
      // The starting cursor comes from RemoteConfig.ids[0], not from zero.
      selectedIndex = RemoteConfig.ids[constants[1]];
      items = new SyncVector4();
      names = new SyncVector4();
   }


   public static MenuModel getInstance() {
      return isNull(instance)?(instance = new MenuModel()):instance;
   }


   /**
    * After this call, the next getInstance runs the constructor again. Entries, names and the
    * cursor set on the old model do not carry over.
    */
   public static void reset() {
      instance = null;
   }


   /**
    * Adds four entries with type codes 0, 1, 3 and 4, each named by element 0 of its label array.
    * It then finds each entry again by that name and appends lines prefixed with
    * RemoteConfig.keys[73]. The Gamma entry gets three lines, from labelGamma[1] to [3], and each
    * of the others gets one line from element 1.
    */
   public MenuModel() {
      this.items.addElement(new MessageLog(StringConstants.labelAlpha[constants[1]], constants[1]));
      this.items.addElement(new MessageLog(StringConstants.labelBeta[constants[1]], constants[0]));
      this.items.addElement(new MessageLog(StringConstants.labelGamma[constants[1]], constants[2]));
      this.items.addElement(new MessageLog(StringConstants.labelDelta[constants[1]], constants[3]));
      MessageLog item;
      (item = findItem(StringConstants.labelGamma[constants[1]])).appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelGamma[constants[0]])));
      item.appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelGamma[constants[5]])));
      item.appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelGamma[constants[2]])));
      findItem(StringConstants.labelBeta[constants[1]]).appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelBeta[constants[0]])));
      findItem(StringConstants.labelDelta[constants[1]]).appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelDelta[constants[0]])));
      findItem(StringConstants.labelAlpha[constants[1]]).appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(StringConstants.labelAlpha[constants[0]])));
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Items added later get type code 2. The note text is appended only when BackgroundScene.hudVisible is
    * false.
    */
   public final MessageLog addItem(String label) {
      MessageLog item = new MessageLog(label, constants[5]);
      if(isZero(BackgroundScene.hudVisible?1:0)) {
         item.appendText(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[6]]).append(StringConstants.noteText)));
      }
      this.items.addElement(item);
      return item;
   }

   /**
    * Scans in insertion order and returns the first entry whose name equals label, so a later
    * entry with a duplicate name is never found. It returns null when nothing matches, which
    * includes an empty list.
    */
   public final MessageLog findItem(String label) {
      for(int i = constants[1]; isLess(i, this.items.size()); ++i) {
         MessageLog item = (MessageLog)this.items.elementAt(i);
         if(isNonZero(item.name.equals(label)?1:0)) {
            return item;
         }
      }

      return null;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   public final void selectItem(MessageLog item) {
      this.selectedIndex = this.items.indexOf(item);
   }

   public final void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   /**
    * Works as find-or-create: a label with no entry gets one from addItem, with type code 2,
    * before the key and value are appended. Repeated calls with the same label therefore add to a
    * single entry.
    */
   public final void setItemProperty(String label, String key, String value) {
      MessageLog item;
      if(isNull(item = this.findItem(label))) {
         item = this.addItem(label);
      }

      item.appendMessage(key, value);
   }

   public final void addName(String name) {
      for(int i = constants[1]; isLess(i, this.names.size()); ++i) {
         if(isNonZero(((String)this.names.elementAt(i)).equals(name)?1:0)) {
            return;
         }
      }

      this.names.addElement(name);
   }

   public final boolean containsName(String name) {
      for(int i = constants[1]; isLess(i, this.names.size()); ++i) {
         if(isNonZero(((String)this.names.elementAt(i)).equals(name)?1:0)) {
            // constants[0] is 1, so this returns true, and the fall-through below compares 0 and
            // returns false.
            return constants[0] != 0;
         }
      }

      return constants[1] != 0;
   }

   public final void removeName(String name) {
      for(int i = constants[1]; isLess(i, this.names.size()); ++i) {
         if(isNonZero(((String)this.names.elementAt(i)).equals(name)?1:0)) {
            this.names.removeElementAt(i);
            return;
         }
      }

   }

   /**
    * Reads items at selectedIndex with no range check, so the cursor must point inside the list.
    * After previousItem on an empty list, for example, it is -1.
    */
   public final MessageLog getSelectedItem() {
      return (MessageLog)this.items.elementAt(this.selectedIndex);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * With four entries, index 0 becomes -1 and is reset to 3.
    */
   public final void previousItem() {
      this.selectedIndex -= constants[0];
      if(isNegative(this.selectedIndex)) {
         this.selectedIndex = this.items.size() - constants[0];
      }

   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   public final void selectLast() {
      this.selectedIndex = this.items.size() - constants[0];
   }

   /**
    * With four entries, index 3 becomes 4, which is above 3, so the cursor returns to 0.
    */
   public final void nextItem() {
      this.selectedIndex += constants[0];
      if(isGreater(this.selectedIndex, this.items.size() - constants[0])) {
         this.selectedIndex = constants[1];
      }

   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }
}
