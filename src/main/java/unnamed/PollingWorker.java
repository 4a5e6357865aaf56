/*
 * Drives a polling task that first loads a kind-1 record, copies its fields into status, mapId and
 * zoneId, and then on each tick travels until the current mode matches them. Once there, it
 * applies a rule and drinks HP or MP potions under their thresholds until the record's originX
 * reaches its spacing. The task ends when the record's index is negative or that limit is hit.
 * refresh rebuilds the record and the targets, while reset only reloads the record.
 */
package unnamed;

public final class PollingWorker extends TaskBase
{
   private DataRecord2 cur;
   public int        status;
   /**
    * Registered once at class load; run does nothing while this key is not cached.
    */
   private static final int disabled = FeatureKeys.registerKey(new String(new char[] {
      'A', 'u', 't', 'o', '_', 'T', 'a', 'T', 'h', 'u'
   }));
   
   @Override
   public final void run()
   {
      if(0 == (FeatureKeys.isCached(disabled) ? 1 : 0))
         return;
      if(cur == null)
      {
         if(1 != (Mode.resolveMode(Mode.currentMode) ? 1 : 0))
         {
            // This branch falls through to the checks below with cur still null, which is why the
            // rule branch also accepts a null record.
            travelTo(1, -2, -1, -1);
         }
         else
         {
            World.setTarget(25, 2, 0);
            Delay.waitMillis(2000L);
            cur = CommandHandler4.findByKind(1);
            if(cur == null)
               return;
            status = cur.originY;
            mapId = cur.index;
            // zoneId is copied only when already on the record's map and modeValue is a multiple
            // of 5, e.g. 15 but not 12; otherwise the inherited zoneId is kept.
            if(Mode.currentMode == cur.index && 0 == Mode.modeValue % 5)
            {
               zoneId = Mode.modeValue;
               return;
            }
            return;
         }
      }
      if(mapId < 0)
      {
         BotLauncher.stopTask();
         return;
      }
      // While busy, no travel or potion use happens this tick.
      if(1 == (TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0))
      {
         if(1 == (GameState3.overrideSpeed ? 1 : 0))
            TaskBase.setActive(true);
      }
      else if(Mode.currentMode != mapId || Mode.modeValue != zoneId)
      {
         travelTo(mapId, zoneId, targetX, targetY);
      }
      else
      {
         // Once cur.originX reaches cur.spacing, the task logs message 54 and ends.
         if(cur == null || cur.originX < cur.spacing)
         {
            applyRule(status, 8, false);
            // Integer percentage, e.g. max hp 500 and autoHpThreshold 30 give a threshold of 150.
            if(GameState3.getInstance().currentHp < (GameState3.getInstance().maxHp * GameState3.autoHpThreshold)
               / 100)
               World.useHpPotion();
            if(GameState3.getInstance().currentMp < (GameState3.getInstance().maxMp * GameState3.getInstance().autoMpThreshold)
               / 100)
            {
               // Seconds left is delay - (time - startFrame), e.g. 10 - (107 - 100) = 3. Any type-21
               // entry with 2 or more left keeps the mana potion.
               int time = (int)(System.currentTimeMillis() / 1000L);
               for(int i = 0; i < GameState3.getInstance().activeEffects.size(); i++)
                  if(((EffectTrigger)GameState3.getInstance().activeEffects.elementAt(i)).effect.type == 21
                     && ((EffectTrigger)GameState3.getInstance().activeEffects.elementAt(i)).delay
                        - (time - ((EffectTrigger)GameState3.getInstance().activeEffects.elementAt(i)).startFrame) >= 2)
                  {
                     // A mana effect still running skips the MP potion.
                     return;
                  }
               
               World.useMpPotion();
               return;
            }
            return;
         }
         BotLauncher.logMessage(RemoteConfig.keys[54]);
         BotLauncher.stopTask();
         return;
      }
   }
   
   @Override
   public void reset()
   {
      cur = CommandHandler4.findByKind(1);
      super.reset();
   }


   
   public final void refresh()
   {
      // The base reset runs first, so the fields assigned below are the ones left afterwards.
      super.reset();
      cur = CommandHandler4.findByKind(1);
      if(cur == null)
      {
         // Unlike run, refresh falls back to zone 5 when there is no record or the match fails.
         zoneId = 5;
         return;
      }
      status = cur.originY;
      mapId = cur.index;
      if(Mode.currentMode == cur.index && 0 == Mode.modeValue % 5)
      {
         zoneId = Mode.modeValue;
         return;
      }
      zoneId = 5;
   }
   
   @Override
   public final String toString()
   {
      return RemoteConfig.keys[55];
   }
}
