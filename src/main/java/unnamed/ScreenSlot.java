/*
 * Holds one on-screen position: an icon frame chosen by a type code, a text label, and either
 * ordering fields or a layer whose Actor is cached in anchor. Slots are kept in
 * Session.screenSlots. refreshAll re-resolves every anchor after layers change, and clearAnchor
 * drops one. A layer equal to the current Actor's frameX binds to that Actor rather than to a
 * Session lookup.
 */
package unnamed;

public final class ScreenSlot
{
  public int order;
  public String label;
  public int offset;
  public int layer;
  public boolean enabled;

  /**
   * Создает позицию на экране без привязки.
   */
  public ScreenSlot(byte type, int offset, String label, int order)
  {
    // Кадр значка выбирается по типу позиции
    switch (type)
    {
      // Types 0 to 6 select ids[48] to ids[54]; any other type leaves frameId at its default 0.
      case 0: frameId = (short)Tables.ids[48]; break;
      case 1: frameId = (short)Tables.ids[49]; break;
      case 2: frameId = (short)Tables.ids[50]; break;
      case 3: frameId = (short)Tables.ids[51]; break;
      case 4: frameId = (short)Tables.ids[52]; break;
      case 5: frameId = (short)Tables.ids[53]; break;
      case 6: frameId = (short)Tables.ids[54]; break;
    }

    this.label = label;
    this.offset = offset;
    this.order = order;
  }

  /**
   * Создает позицию на экране, привязанную к указанному слою.
   */
  public ScreenSlot(int layer, byte type, String label, boolean enabled)
  {
    this.layer = layer;
    this.enabled = enabled;

    switch (type)
    {
      case 0: frameId = (short)Tables.ids[48]; break;
      case 1: frameId = (short)Tables.ids[49]; break;
      case 2: frameId = (short)Tables.ids[50]; break;
      case 3: frameId = (short)Tables.ids[51]; break;
      case 4: frameId = (short)Tables.ids[52]; break;
      case 5: frameId = (short)Tables.ids[53]; break;
      case 6: frameId = (short)Tables.ids[54]; break;
    }

    this.label = label;

    // Only the current Actor's own layer anchors to the Actor directly; every other layer is
    // resolved through Session.lookupAnchor.
    if (layer == Actor.getInstance().frameX)
    {
      anchor = Actor.getInstance();
    }
    else
    {
      anchor = Session.lookupAnchor(layer);
    }
  }

  /**
   * Обновляет привязки к слоям.
   */
  public static void refreshAll()
  {
    for (int i = 0; i < Session.screenSlots.size(); i++)
    {
      ScreenSlot slot = (ScreenSlot)Session.screenSlots.elementAt(i);

      // Slots on the Actor's layer are skipped, so the Actor anchor set in the constructor is
      // kept.
      if (slot.layer != Actor.getInstance().frameX)
      {
        slot.anchor = Session.lookupAnchor(slot.layer);
      }
    }
  }

  /**
   * Удаляет привязку у первой позиции с указанным слоем.
   */
  public static void clearAnchor(int layer)
  {
    for (int i = 0; i < Session.screenSlots.size(); i++)
    {
      ScreenSlot slot = (ScreenSlot)Session.screenSlots.elementAt(i);

      if (slot.layer == layer)
      {
        slot.anchor = null;
        // Stops at the first match, so later slots with the same layer keep their anchor.
        return;
      }
    }
  }

  public short frameId;
  public Actor anchor;
}
