package unnamed;

public final class PollingWorker extends TaskBase
{
   private ItemInfo cur;
   public int        status;
   private static final int disabled = FeatureKeys.registerKey(new String(new char[] {
      'A', 'u', 't', 'o', '_', 'T', 'a', 'T', 'h', 'u'
   }));
   
   @Override
   public final void run()
   {
      // The task acts only while the key registered at class load is cached; otherwise every tick
      // returns at once.
      if(0 == (FeatureKeys.isCached(disabled) ? 1 : 0))
         return;
      if(cur == null)
      {
         if(1 != (Context.isInBounds(Context.cursorY) ? 1 : 0))
         {
            travelTo(1, -2, -1, -1);
         }
         else
         {
            ActionRegistry.dispatch(25, 2, 0);
            Delay.waitMillis(2000L);
            // Entry 1 is read only after the dispatch and a two-second block of the calling
            // thread.
            cur = CommandHandler4.findObjectById(1);
            status = cur.type;
            slotY = cur.y;
            if(Context.cursorY == cur.y && 0 == Context.tickCount % 5)
            {
               imageHeight = Context.tickCount;
               return;
            }
            return;
         }
      }
      // A negative slot ends the task.
      if(slotY < 0)
      {
         BotLauncher.clearPackets();
         return;
      }
      if(1 == (TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0))
      {
         if(1 == (GameState3.overrideSpeed ? 1 : 0))
            TaskBase.setActive(true);
      }
      else if(Context.cursorY != slotY || Context.tickCount != imageHeight)
      {
         travelTo(slotY, imageHeight, andyFlag, blockType);
      }
      else
      {
         // Once cur.x reaches cur.index, the task logs message 54 and ends.
         if(cur == null || cur.x < cur.index)
         {
            configureRetry(status, 8, false);
            // Integer percentage, e.g. maxSpeed 500 and defaultCount 30 give a threshold of 150.
            if(GameState3.getInstance().lastY < (GameState3.getInstance().maxSpeed * GameState3.defaultCount)
               / 100)
               GameState3.getInstance().removeSprite(17);
            if(GameState3.getInstance().lastStep < (GameState3.getInstance().targetY * GameState3.defaultTable)
               / 100)
            {
               // Seconds left is seconds - (time - rank), e.g. 10 - (107 - 100) = 3. Any code-21
               // entry with 2 or more left keeps sprite 16.
               int time = (int)(System.currentTimeMillis() / 1000L);
               for(int i = 0; i < GameState3.getInstance().mover.size(); i++)
                  if(((EffectTrigger)GameState3.getInstance().mover.elementAt(i)).region.code == 21
                     && ((EffectTrigger)GameState3.getInstance().mover.elementAt(i)).seconds
                        - (time - ((EffectTrigger)GameState3.getInstance().mover.elementAt(i)).rank) >= 2)
                  {
                     return;
                  }
               
               GameState3.getInstance().removeSprite(16);
               return;
            }
            return;
         }
         BotLauncher.logMessage(RemoteConfig.keys[54]);
         BotLauncher.clearPackets();
         return;
      }
   }
   
   @Override
   public void reset()
   {
      cur = CommandHandler4.findObjectById(1);
      super.reset();
   }


   
   public final void refresh()
   {
      super.reset();
      cur = CommandHandler4.findObjectById(1);
      if(cur == null)
      {
         imageHeight = 5;
         return;
      }
      status = cur.type;
      slotY = cur.y;
      if(Context.cursorY == cur.y && 0 == Context.tickCount % 5)
      {
         imageHeight = Context.tickCount;
         return;
      }
      imageHeight = 5;
   }
   
   @Override
   public final String toString()
   {
      return RemoteConfig.keys[55];
   }
}
