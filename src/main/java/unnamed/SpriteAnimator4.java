/*
 * Loads a sprite animation by key from a shared cache and draws its frames as clipped regions of
 * one cached image. If the cache has no entry for the key, it asks PacketSender2 for the data.
 * loadCached feeds the bytes to parseData, which fills tiles, frames, commands and tables and
 * marks the instance active; every draw method does nothing until isReady sees that flag.
 * advanceFrame moves commandIndex through commands according to mode and copies the entry into
 * currentCommand, which drawCurrentFrame and drawCurrent use as the frame index. Each frame keeps
 * its parts in two lists, and separate methods draw each list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class SpriteAnimator4
{
  /**
   * Every constructor except the no-argument one replaces this initializer value. As a decimal
   * string it is the key into EffectCache6.spareEffectMap, and drawing passes it to
   * EffectCache6.getEffect.
   */
  public short key = (short)RemoteConfig.ids[constants[1]];
  /**
   * One CursorPair per frame, in stream order; drawFrame and drawLeftFrame index it with their
   * frame argument, the drawCurrent methods with currentCommand.
   */
  public SyncVector2 frames = new SyncVector2();
  /**
   * While true, advanceFrame only checks whether timeout has passed, and both drawCurrent methods
   * draw nothing.
   */
  private boolean paused;
  /**
   * advanceFrame sets this when mode 0 or 1 wraps the sequence, or on each call in mode 2 after
   * deadline has passed; nothing in this class clears it.
   */
  public boolean advanced;
  /**
   * Read through & 0xFF so that positions 128 to 255 index commands as unsigned values rather than
   * negative ones.
   */
  private byte commandIndex;
  /**
   * Frame index used by drawCurrentFrame and drawCurrent, copied from commands at commandIndex.
   */
  private byte currentCommand;
  /**
   * With count, offset and speed are taken from commands[0], commands[2] and commands[3] when
   * looping is set; count also sizes the default bytesType7 and bytesType8.
   */
  public byte count;
  public byte offset;
  public byte speed;
  /**
   * Each entry is a stream short truncated to a byte; advanceFrame walks every entry, including
   * any -1 markers.
   */
  public byte[] commands;
  /**
   * parseData sets this only after reading all three tables; isReady tests it.
   */
  public boolean active;
  /**
   * Pause length in milliseconds for mode 3; when zero or negative, setPaused never pauses.
   */
  public int delayMs;
  /**
   * Absolute time in milliseconds at which the current pause ends.
   */
  private long timeout;
  /**
   * Absolute time in milliseconds used by mode 2; the four-argument constructor and setMode both
   * add the current time to a relative value.
   */
  public long deadline;
  /**
   * Source rectangles from the stream, indexed by each part's z value.
   */
  private Blitter[] tiles;
  /**
   * When true, parseData sorts commands into groups and fills count, offset, speed and the
   * bytesType arrays; only the two-argument constructor sets it.
   */
  private boolean looping;
  /**
   * Rebuilt on each parse while looping is set: bytesType4 holds phase 3 and bytesType0 holds
   * phase 4, and each other array holds the phase of its own number.
   */
  public byte[] bytesType0;
  public byte[] bytesType2;
  public byte[] bytesType4;
  public byte[] bytesType5;
  public byte[] bytesType6;
  public byte[] bytesType7;
  public byte[] bytesType8;
  public boolean enabled = RemoteConfig.flags[constants[1]];
  public long remaining;
  /**
   * Selects the advanceFrame case: 0 and 1 loop and set advanced at each wrap, 2 loops and checks
   * deadline, 3 pauses at each wrap, and other values leave the frame unchanged.
   */
  private byte mode = (byte)RemoteConfig.ids[constants[1]];
  /**
   * Four slots; parseData fills slots 0, 1 and 3 and never writes slot 2.
   */
  private byte[][] tables = new byte[constants[0]][];
  /**
   * Four per-slot values; parseData gives slot 3 the same byte as slot 2.
   */
  private byte[] tableLengths = new byte[constants[0]];
  /**
   * These lists collect decimal strings per phase during a looping parse, and parseData empties
   * them before each parse.
   */
  private SyncVector2 valuesType2 = new SyncVector2();
  private SyncVector2 valuesType4 = new SyncVector2();
  private SyncVector2 valuesType0 = new SyncVector2();
  private SyncVector2 valuesType6 = new SyncVector2();
  private SyncVector2 valuesType5 = new SyncVector2();
  private SyncVector2 valuesType7 = new SyncVector2();
  private SyncVector2 valuesType8 = new SyncVector2();

  private static boolean isZero(int value)
  {
    return value == 0; }

  private static boolean isNonZero(int value) { return value != 0; }

  private static boolean isPositive(int value)
  {
    return value > 0; }

  private static boolean isNegative(int value) { return value < 0; }

  private static boolean isNotEqual(int a, int b)
  {
    return a != b; }

  private static boolean isEqual(int a, int b) { return a == b; }

  private static boolean isNull(Object obj)
  {
    return obj == null; }

  private static boolean isNotNull(Object obj)
  {
    return obj != null; }

  private static boolean isLessThan(int a, int b) { return a < b; }

  private static boolean isGreaterThan(int a, int b)
  {
    return a > b; }

  /**
   * Parses each decimal string, as written by String.valueOf on a byte, back into a byte in order;
   * an empty list gives an empty array, never null.
   */
  private static byte[] toByteArray(SyncVector2 values) {
    byte[] result = new byte[values.size()];
    for (int i = constants[1]; isLessThan(i, result.length); i++) {
      result[i] = Byte.parseByte((String)values.elementAt(i));
    }
    return result;
  }

  /**
   * looping must be assigned before loadCached, because parseData reads it to decide whether to
   * group the commands.
   */
  public SpriteAnimator4(short keyNumber, boolean loopFlag)
  {
    key = keyNumber;
    looping = loopFlag;
    loadCached(null);
  }

  /**
   * Keeps all initializer values and loads nothing; the first isReady call from a draw method
   * triggers loadCached.
   */
  public SpriteAnimator4() {
  }

  /**
   * looping stays false, so commands are not grouped. The mode is chosen after loading: -1 and 0
   * pick fixed modes from RemoteConfig.ids, and any other value is a delay, so 2000 passed at time
   * T gives deadline T + 2000.
   */
  public SpriteAnimator4(short keyNumber, long startTime, int delayValue, boolean enableFlag) {
    key = keyNumber;
    deadline = startTime;
    delayMs = delayValue;
    enabled = enableFlag;
    loadCached(null);
    if (isZero(compareLongs(startTime, -1L)))
      mode = (byte)RemoteConfig.ids[constants[10]];
    else if (isZero(compareLongs(startTime, 0L)))
      mode = (byte)RemoteConfig.ids[constants[7]];
    else {
      deadline += System.currentTimeMillis();
      mode = (byte)RemoteConfig.ids[constants[11]];
    }
  }

  /**
   * Cached bytes for this key take precedence over the argument. Parsing runs only when some
   * non-empty data is found, and any exception is swallowed, so failure just leaves the instance
   * not ready.
   */
  private void loadCached(byte[] fallbackData) {
    try {
      ResourceData cached = (ResourceData)EffectCache6.spareEffectMap.get(String.valueOf(new StringBuilder().append("").append(key)));
      if ((isNotNull(cached)) && (isNotNull(cached.data)))
        fallbackData = cached.data;
      // The empty ResourceData placeholder means only the first lookup for a key without an entry
      // sends the key through PacketSender2; later calls find the placeholder and send nothing.
      if (isNull(cached)) {
        cached = new ResourceData();
        EffectCache6.spareEffectMap.put(String.valueOf(new StringBuilder().append("").append(key)), cached);
        PacketSender2.getInstance().sendShortAfterByte(key);

        System.currentTimeMillis();
      }
      if ((isNotNull(fallbackData)) && (isPositive(fallbackData.length)))
        parseData(fallbackData);
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Returns true only after a successful parse. Otherwise it retries loadCached and still returns
   * false for this call, so data loaded here is first drawn on the next call.
   */
  private boolean isReady()
  {
    if (isNonZero(active ? 1 : 0)) {
      return constants[9] != 0;
    }
    loadCached(null);

    return constants[1] != 0;
  }

  /**
   * Reads in this order: tiles, frames, commands, one skipped byte, three counted tables, and
   * three trailing bytes. A read error or bad count ends the parse silently. Anything already read
   * stays, but active is set only once the tables are complete.
   */
  private void parseData(byte[] data)
  {
    if (isNotNull(data)) {
      DataInputStream inputStream = null;
      try {
        frames.removeAllElements();
        tiles = null;
        // The group lists are emptied too, so a parse never appends to earlier values.
        valuesType2.removeAllElements();
        valuesType4.removeAllElements();
        valuesType0.removeAllElements();
        valuesType5.removeAllElements();
        valuesType6.removeAllElements();
        valuesType7.removeAllElements();
        valuesType8.removeAllElements();

        inputStream = new DataInputStream(new ByteArrayInputStream(data));

        // A signed byte count; stored values above 127 read as negative, throw
        // NegativeArraySizeException, and the outer catch stops the parse.
        byte tileCount = inputStream.readByte();
        tiles = new Blitter[tileCount];
        for (int i = constants[1]; isLessThan(i, tileCount); i++) {
          tiles[i] = new Blitter(inputStream.readUnsignedByte(), inputStream.readUnsignedByte(), inputStream.readUnsignedByte(), inputStream.readUnsignedByte(), inputStream.readUnsignedByte());
        }

        short frameCount = inputStream.readShort();
        for (int i = constants[1]; isLessThan(i, frameCount); i++) {
          byte partCount = inputStream.readByte();
          SyncVector2 leftPart = new SyncVector2();
          SyncVector2 rightPart = new SyncVector2();
          for (int idx = constants[1]; isLessThan(idx, partCount); idx++) {
            // Each part is x and y as shorts, then a tile index byte z, a flags byte and a seed
            // byte.
            Point3D partInfo = new Point3D(inputStream.readShort(), inputStream.readShort(), inputStream.readByte());

            partInfo.flags = inputStream.readByte();
            partInfo.seed = inputStream.readByte();
            // Seed 0 puts the part in the left list, drawn by drawLeftFrame and drawCurrent; any
            // other seed puts it in the right list, drawn by drawFrame and drawCurrentFrame.
            if (isZero(partInfo.seed))
              leftPart.addElement(partInfo);
            else {
              rightPart.addElement(partInfo);
            }
          }
          frames.addElement(new CursorPair(leftPart, rightPart));
        }

        // Read unsigned, so up to 255 commands, each taking two bytes of the stream.
        short commandCount = (short)inputStream.readUnsignedByte();
        commands = new byte[commandCount];
        // sections of the command list are separated by -1 markers
        int phase = constants[1];
        for (int i = constants[1]; isLessThan(i, commandCount); i++) {
          commands[i] = (byte)inputStream.readShort();
          if (isNonZero(looping ? 1 : 0)) {
            // Phase 3 feeds valuesType4 and phase 4 feeds valuesType0; phases 2 and 5 to 8 feed
            // the list with their own number, and values after a ninth marker are dropped.
            if ((isEqual(phase, constants[2])) && (isNotEqual(commands[i], constants[3])))
              valuesType2.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[4])) && (isNotEqual(commands[i], constants[3])))
              valuesType4.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[0])) && (isNotEqual(commands[i], constants[3])))
              valuesType0.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[5])) && (isNotEqual(commands[i], constants[3])))
              valuesType5.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[6])) && (isNotEqual(commands[i], constants[3])))
              valuesType6.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[7])) && (isNotEqual(commands[i], constants[3])))
              valuesType7.addElement(String.valueOf(commands[i]));
            if ((isEqual(phase, constants[8])) && (isNotEqual(commands[i], constants[3])))
              valuesType8.addElement(String.valueOf(commands[i]));
            if (isEqual(commands[i], constants[3])) {
              phase++;
            }
          }
        }
        if (isNonZero(looping ? 1 : 0)) {
          // Reads fixed positions 0, 2 and 3, so fewer than four commands throws here and the
          // parse stops before the tables.
          count = commands[constants[1]];
          offset = commands[constants[2]];
          speed = commands[constants[4]];
          bytesType2 = toByteArray(valuesType2);
          bytesType4 = toByteArray(valuesType4);
          bytesType0 = toByteArray(valuesType0);
          bytesType5 = toByteArray(valuesType5);
          bytesType6 = toByteArray(valuesType6);
          bytesType7 = toByteArray(valuesType7);
          // toByteArray never returns null, so this default applies when phase 7 had no values; it
          // is count zeros, and a negative count throws and ends the parse.
          if ((!isNotNull(bytesType7)) || (isZero(bytesType7.length)))
            bytesType7 = new byte[count];
          bytesType8 = toByteArray(valuesType8);
          if ((!isNotNull(bytesType8)) || (isZero(bytesType8.length))) {
            bytesType8 = new byte[count];
          }
        }

        // This byte is read and discarded.
        inputStream.readByte();

        byte tableCount = inputStream.readByte();
        // The three tables go to slots 0, 1 and 3 in that order, each preceded by a signed byte
        // count.
        tables[constants[1]] = new byte[tableCount];
        for (int i = constants[1]; isLessThan(i, tableCount); i++) {
          tables[constants[1]][i] = inputStream.readByte();
        }

        byte tableCount2 = inputStream.readByte();
        tables[constants[9]] = new byte[tableCount2];
        for (int i = constants[1]; isLessThan(i, tableCount2); i++) {
          tables[constants[9]][i] = inputStream.readByte();
        }

        byte tableCount3 = inputStream.readByte();
        tables[constants[4]] = new byte[tableCount3];
        for (int i = constants[1]; isLessThan(i, tableCount3); i++) {
          tables[constants[4]][i] = inputStream.readByte();
        }

        // Set before the trailing bytes are read, so data that ends right after the tables still
        // counts as loaded.
        active = (constants[9] != 0);
        try {
          // Defaults of table length minus 7, so a 10-byte table gives 3. Slots 2 and 3 both come
          // from slot 3's table, and a value lasts only if its trailing byte below is missing.
          tableLengths[constants[1]] = ((byte)(tables[constants[1]].length - constants[7]));
          tableLengths[constants[9]] = ((byte)(tables[constants[9]].length - constants[7]));
          tableLengths[constants[2]] = ((byte)(tables[constants[4]].length - constants[7]));
          tableLengths[constants[4]] = ((byte)(tables[constants[4]].length - constants[7]));
        }
        catch (Exception ignored)
        {
        }
        // When present, the trailing bytes overwrite slots 0, 1 and 2, and slot 3 copies slot 2.
        tableLengths[constants[1]] = inputStream.readByte();
        tableLengths[constants[9]] = inputStream.readByte();
        tableLengths[constants[2]] = inputStream.readByte();
        tableLengths[constants[4]] = tableLengths[constants[2]];
      }
      catch (Exception localException1)
      {
      }
      finally
      {
        try
        {
          inputStream.close();
        }
        catch (Exception localException2) {
        }
      }
    } }

  /**
   * Maps -1 to mode 3, 0 to mode 1 and any other value to mode 2; for mode 2 the value is relative
   * and stored as an absolute deadline, as in the constructor.
   */
  public final void setMode(long startDelay) {
    if (isZero(compareLongsC(startDelay, -1L))) {
      mode = (byte)constants[4];
    }
    else if (isZero(compareLongsC(startDelay, 0L))) {
      mode = (byte)constants[9];
    }
    else {
      deadline = startDelay + System.currentTimeMillis();
      mode = (byte)constants[2];
    }
  }

  /**
   * Draws the right list of frame frameID at x0, y0. Each part's tile rectangle is clipped to the
   * image's display size, and part flags 1 selects transform 2, any other value 0. Parts are
   * skipped while the effect image is missing, and exceptions are printed.
   */
  public final void drawFrame(ScaledPainter wrapper, int x0, int y0, int frameID, int mirrored)
  {
    if ((isNonZero(isReady() ? 1 : 0)) && (isLessThan(frameID, frames.size()))) {
      CursorPair currentFrame = (CursorPair)frames.elementAt(frameID);
      try {
        SyncVector2 partSet = currentFrame.right;
        for (int i = constants[1]; isLessThan(i, partSet.size()); i++) {
          Point3D partData = (Point3D)partSet.elementAt(i);
          Blitter tile = tiles[partData.z];
          EffectEntry2 resource = EffectCache6.getEffect(key);
          if ((isNotNull(resource)) && (isNotNull(resource.image))) {
            int offX = partData.x;
            int w = tile.width;
            int h = tile.height;
            int srcX = tile.srcX; int srcY = tile.srcY;

            int textureW = resource.image.getDisplayWidth(); int textureH = resource.image.getDisplayHeight();

            // Clipping example: on a 64-wide image, srcX 50 with width 20 draws 14 pixels, and
            // srcX 70 restarts at 0 and keeps width 20.
            if (isGreaterThan(srcX, textureW))
              srcX = constants[1];
            if (isGreaterThan(srcY, textureH))
              srcY = constants[1];
            if (isGreaterThan(srcX + w, textureW))
              w = textureW - srcX;
            if (isGreaterThan(srcY + h, textureH))
              h = textureH - srcY;
            int flipFlag = 0;
            if (isEqual(partData.flags, constants[9]))
              flipFlag = constants[2];
            else {
              flipFlag = constants[1];
            }
            // mirrored of 2 or 6 swaps transforms 0 and 2 and reflects the part about x0: offX 5
            // with width 10 becomes -15, so the part covers -15..-5 instead of 5..15.
            if ((!isNotEqual(mirrored, constants[2])) || (isEqual(mirrored, constants[6]))) {
              if (isEqual(flipFlag, constants[2]))
                flipFlag = constants[1];
              else {
                flipFlag = constants[2];
              }
              offX = -(offX + w);
            }
            wrapper.drawTexture(resource.image, srcX, srcY, w, h, flipFlag, x0 + offX, y0 + partData.y, constants[1]);
          }
        }
      }
      catch (Exception localException) {
        localException.printStackTrace();
      }
    }
  }

  /**
   * Same steps as drawFrame, applied to the left list (parts with seed 0); direction 2 or 6
   * mirrors in the same way.
   */
  public final void drawLeftFrame(ScaledPainter painter, int startX, int startY, int frameNumber, int direction) {
    if ((isNonZero(isReady() ? 1 : 0)) && (isLessThan(frameNumber, frames.size()))) {
      CursorPair entry = (CursorPair)frames.elementAt(frameNumber);
      try {
        SyncVector2 left = entry.left;
        for (int i = constants[1]; isLessThan(i, left.size()); i++) {
          Point3D item = (Point3D)left.elementAt(i);
          Blitter sprite = tiles[item.z];
          EffectEntry2 cache = EffectCache6.getEffect(key);
          if ((isNotNull(cache)) && (isNotNull(cache.image))) {
            int drawX = item.x;
            int w = sprite.width;
            int h = sprite.height;
            int srcX = sprite.srcX; int srcY = sprite.srcY;

            int imgW = cache.image.getDisplayWidth(); int imgH = cache.image.getDisplayHeight();

            if (isGreaterThan(srcX, imgW))
              srcX = constants[1];
            if (isGreaterThan(srcY, imgH))
              srcY = constants[1];
            if (isGreaterThan(srcX + w, imgW))
              w = imgW - srcX;
            if (isGreaterThan(srcY + h, imgH))
              h = imgH - srcY;
            int transformCode = (isEqual(item.flags, constants[9])) ? constants[2] : constants[1];

            if ((!isNotEqual(direction, constants[2])) || (isEqual(direction, constants[6]))) {
              if (isEqual(transformCode, constants[2]))
                transformCode = constants[1];
              else
                transformCode = constants[2];
              drawX = -(drawX + w);
            }
            painter.drawTexture(cache.image, srcX, srcY, w, h, transformCode, startX + drawX, startY + item.y, constants[1]);
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * Draws the right list of the frame at currentCommand without mirroring; returns at once when
   * not ready or paused. On error it prints the stack trace and then a line of
   * RemoteConfig.keys[395] followed by key.
   */
  public final void drawCurrentFrame(ScaledPainter g, int x, int y) {
    try {
      if (isZero(isReady() ? 1 : 0))
        return;
      if (isNonZero(paused ? 1 : 0))
        return;
      if (isLessThan(currentCommand, frames.size())) {
        SyncVector2 values = ((CursorPair)frames.elementAt(currentCommand)).right;
        for (int i = constants[1]; isLessThan(i, values.size()); i++) {
          Point3D triple = (Point3D)values.elementAt(i);
          Blitter tile = tiles[triple.z];
          EffectEntry2 resource = EffectCache6.getEffect(key);
          if ((isNotNull(resource)) && (isNotNull(resource.image))) {
            short px = triple.x; int pw = tile.width; int ph = tile.height;
            int u = tile.srcX; int v = tile.srcY;
            if (isGreaterThan(u, resource.image.getDisplayWidth()))
              u = constants[1];
            if (isGreaterThan(v, resource.image.getDisplayHeight()))
              v = constants[1];
            if (isGreaterThan(u + pw, resource.image.getDisplayWidth()))
              pw = resource.image.getDisplayWidth() - u;
            if (isGreaterThan(v + ph, resource.image.getDisplayHeight()))
              ph = resource.image.getDisplayHeight() - v;
            int flipCode = (isEqual(triple.flags, constants[9])) ? constants[2] : constants[1];

            g.drawTexture(resource.image, u, v, pw, ph, flipCode, x + px, y + triple.y, constants[1]);
          }
        }
      }
    }
    catch (Exception localException) {
      localException.printStackTrace();
      System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[12]]).append(key)));
    }
  }

  /**
   * Left-list version of drawCurrentFrame, with the same early returns and error output.
   */
  public final void drawCurrent(ScaledPainter renderer, int startX, int startY) {
    try {
      if (isZero(isReady() ? 1 : 0))
        return;
      if (isNonZero(paused ? 1 : 0))
        return;
      if (isLessThan(currentCommand, frames.size())) {
        SyncVector2 part = ((CursorPair)frames.elementAt(currentCommand)).left;
        for (int k = constants[1]; isLessThan(k, part.size()); k++) {
          Point3D pieceInfo = (Point3D)part.elementAt(k);
          Blitter blitter = tiles[pieceInfo.z];
          EffectEntry2 entry = EffectCache6.getEffect(key);
          if ((isNotNull(entry)) && (isNotNull(entry.image))) {
            short offsetX = pieceInfo.x; int regionW = blitter.width; int regionH = blitter.height;
            int regionX = blitter.srcX; int regionY = blitter.srcY;
            if (isGreaterThan(regionX, entry.image.getDisplayWidth()))
              regionX = constants[1];
            if (isGreaterThan(regionY, entry.image.getDisplayHeight()))
              regionY = constants[1];
            if (isGreaterThan(regionX + regionW, entry.image.getDisplayWidth()))
              regionW = entry.image.getDisplayWidth() - regionX;
            if (isGreaterThan(regionY + regionH, entry.image.getDisplayHeight()))
              regionH = entry.image.getDisplayHeight() - regionY;
            int transform = (isEqual(pieceInfo.flags, constants[9])) ? constants[2] : constants[1];

            renderer.drawTexture(entry.image, regionX, regionY, regionW, regionH, transform, startX + offsetX, startY + pieceInfo.y, constants[1]);
          }
        }
      }
    }
    catch (Exception localException) {
      localException.printStackTrace();
      System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[12]]).append(key)));
    }
  }

  /**
   * Steps once per call, and only when frames exist. The index grows before it is read, so a fresh
   * instance first shows commands[1] and reaches commands[0] only after a wrap: with 4 commands,
   * index 3 goes to 4 and wraps to 0. While paused, a call only clears paused once timeout has
   * passed.
   */
  public final void advanceFrame() {
    if (isPositive(frames.size()))
      try {
        if (isZero(paused ? 1 : 0))
          switch (mode) {
          // Modes 0 and 1 act the same: wrap to 0 and set advanced.
          case 0:
            commandIndex = (byte)(commandIndex + constants[9]);
            if (!isLessThan(commandIndex & 0xFF, commands.length)) {
              advanced = (constants[9] != 0);
              commandIndex = (byte)constants[1];
            }
            currentCommand = commands[commandIndex & 0xFF];
            break;
          case 1:
            commandIndex = (byte)(commandIndex + constants[9]);
            if (!isLessThan(commandIndex & 0xFF, commands.length)) {
              commandIndex = (byte)constants[1];
              advanced = (constants[9] != 0);
            }
            currentCommand = commands[commandIndex & 0xFF];
            break;
          // advanced is set on every call once deadline has passed, whether or not the index
          // wraps.
          case 2:
            commandIndex = (byte)(commandIndex + constants[9]);
            if (isNegative(compareLongsB(deadline - System.currentTimeMillis(), 0L))) {
              advanced = (constants[9] != 0);
            }
            if (!isLessThan(commandIndex & 0xFF, commands.length)) {
              commandIndex = (byte)constants[1];
            }
            currentCommand = commands[commandIndex & 0xFF];
            break;
          // At the wrap, setPaused starts a pause of delayMs; execution then falls into the empty
          // case 4.
          case 3:
            commandIndex = (byte)(commandIndex + constants[9]);
            if (!isLessThan(commandIndex & 0xFF, commands.length)) {
              commandIndex = (byte)constants[1];
              setPaused(constants[9] != 0);
            }
            currentCommand = commands[commandIndex & 0xFF];
          case 4:
          }
        else if (isNegative(compareLongsB(timeout - System.currentTimeMillis(), 0L)))
          setPaused(constants[1] != 0);
      }
      catch (Exception localException) {
      }
  }

  /**
   * For delayMs 500, pausing at time T sets timeout to T + 500, and the first advanceFrame after
   * that clears paused without stepping. With delayMs zero or less, paused is forced false
   * whatever the flag.
   */
  private void setPaused(boolean flag)
  {
    if (isPositive(delayMs)) {
      paused = flag;
      if (isNonZero(paused ? 1 : 0))
        timeout = (System.currentTimeMillis() + delayMs);
    }
    else
      paused = (constants[1] != 0);
  }

  /**
   * This and the next two helpers are identical, returning -1, 0 or 1 like Long.compare.
   */
  private static int compareLongsB(long x, long y)
  {
    return x < y ? -1 : x == y ? 0 : 1;
  }

  private static int compareLongsC(long x, long y) {
    return x < y ? -1 : x == y ? 0 : 1;
  }

  private static int compareLongs(long x, long y) {
    return x < y ? -1 : x == y ? 0 : 1;
  }

  /**
   * Looked up in place of number literals: indices 1, 9, 2, 4 and 3 hold 0, 1, 2, 3 and -1, and
   * indices 0 and 5 to 8 hold 4 to 8.
   */
  private static int[] constants;

  private static void initConstants() {
    constants = new int[13];
    constants[0] = 4;
    constants[1] = 0;
    constants[2] = 2;
    constants[3] = -1;
    constants[4] = 3;
    constants[5] = 5;
    constants[6] = 6;
    constants[7] = 7;
    constants[8] = 8;
    constants[9] = 1;
    constants[10] = 26;
    constants[11] = 13;
    constants[12] = 395;
  }

  /**
   * Runs before any instance exists, so the field initializers that index constants find it
   * filled.
   */
  static
  {
    initConstants();
    new SyncTable();
    "".length();
  }
}
