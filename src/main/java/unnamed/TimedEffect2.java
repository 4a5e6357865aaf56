/*
 * Schedules short sprite animations as effects in pendingTasks and draws them, either at a fixed
 * point or following a GameState3 target. The static spawn methods build an effect, set its
 * animation, position or target, and limit, then add it to pendingTasks. update advances the frame
 * and removes the effect from pendingTasks when it ends. An effect ends when its deadline passes,
 * when its play count runs out, or when its target leaves World.targets. render reads the same
 * frame index to pick the sprite and offset.
 */
package unnamed;

public final class TimedEffect2 extends EffectScheduler {
  private int frame;
  private short remaining;
  private int baseY;
  private static int[] constants;
  private GameState3 target;
  private AnimationSet animation;
  /**
   * Multiplies each frame's x offset in render; its equality with constants[3] also picks the
   * sprite transform.
   */
  private int direction = RemoteConfig.ids[constants[0]];
  private int baseX;
  /**
   * A non-zero value makes update treat the effect as time-limited, so remaining is then ignored.
   */
  private long expiresAt;

  static
  {
    initConstants();
  }

  private static boolean isZero(int value)
  {
    return value == 0;
  }

  public TimedEffect2() {
    this.remaining = (short)RemoteConfig.ids[constants[1]];
    this.expiresAt = RemoteConfig.timestamps[constants[1]];
  }

  @Override
  public final void update()
  {
    // compareLongs returns -1, 0 or 1, so any non-zero expiresAt, negative too, selects the timed
    // branch.
    if (isNonZeroFlag(compareLongs(this.expiresAt, 0L))) {
      // time-limited: loops the animation until the deadline passes
      this.frame += constants[3];

      // Wrapping keeps frame a valid index into animation.frames for render.
      if (isAtLeast(this.frame, this.animation.frames.length)) {
        this.frame = constants[1];
      }
      // Removal happens only once the current time is strictly past the deadline.
      if (isPositiveValue(compareLongs(System.currentTimeMillis() - this.expiresAt, 0L)))
      {
        // An animation whose frameCount equals constants[6] also sets BackgroundScene.fullMode as
        // it ends.
        if (isEqual(this.animation.frameCount, constants[6])) {
          BackgroundScene.fullMode = (constants[1] != 0);
        }
        pendingTasks.removeElement(this);
      }

    }
    else
    {
      // count-limited: plays the animation a fixed number of times
      this.frame += constants[3];

      if (isAtLeast(this.frame, this.animation.frames.length)) {
        // A pass is counted each time frame reaches the end. With a count of two, the first pass
        // leaves one and restarts the frame; the second reaches zero and removes the effect.
        this.remaining = (short)(this.remaining - constants[3]);
        if (isNonPositive(this.remaining))
        {
          if (isEqual(this.animation.frameCount, constants[6])) {
            BackgroundScene.fullMode = (constants[1] != 0);
          }
          pendingTasks.removeElement(this);
        }
        else
          this.frame = constants[1];
      }
    }
    // Every constants[7]-th frameCounter tick, an effect attached to some target other than the
    // GameState3 instance is dropped once World.targets no longer holds that target.
    if ((isZero(BackgroundScene.frameCounter % constants[7])) && (isNotNull(this.target)) && (notSame(this.target, GameState3.getInstance())) && (isZero(World.targets.contains(this.target) ? 1 : 0)))
      pendingTasks.removeElement(this);
  }

  private static int compareLongs(long a, long b)
  {
    return a < b ? -1 : a == b ? 0 : 1;
  }

  private static boolean isAtLeast(int a, int b) {
    return a >= b;
  }

  private static boolean isNonZeroFlag(int i) {
    return i != 0;
  }

  /**
   * The effect follows target, because render copies the target's position each frame.
   */
  public static void spawnOn(int animationId, GameState3 target, int count)
  {
    TimedEffect2 effect;
    (effect = new TimedEffect2()).animation = World.animations[animationId];
    effect.target = target;
    effect.remaining = (short)count;
    pendingTasks.addElement(effect);
  }

  /**
   * direction replaces the RemoteConfig default, mirroring the frame offsets and choosing the
   * transform.
   */
  public static void spawnWithDirection(int animationId, int x, int y, int count, byte direction)
  {
    TimedEffect2 effect;
    (effect = new TimedEffect2()).animation = World.animations[animationId];
    effect.baseX = x;
    effect.baseY = y;
    effect.remaining = (short)count;
    effect.direction = direction;
    pendingTasks.addElement(effect);
  }

  public static void spawnAt(int animationId, int x, int y, int count)
  {
    TimedEffect2 effect;
    (effect = new TimedEffect2()).animation = World.animations[animationId];
    effect.baseX = x;
    effect.baseY = y;
    effect.remaining = (short)count;
    pendingTasks.addElement(effect);
  }

  public static void spawnTimed(int animationId, GameState3 target, int seconds)
  {
    TimedEffect2 effect;
    (effect = new TimedEffect2()).animation = World.animations[animationId];
    effect.target = target;
    // The deadline is the current time plus seconds scaled by constants[2]. Even zero seconds
    // gives a non-zero expiresAt, so the effect still runs in timed mode.
    effect.expiresAt = (System.currentTimeMillis() + seconds * constants[2]);
    pendingTasks.addElement(effect);
  }

  private static boolean notSame(Object a, Object b)
  {
    return a != b;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static void initConstants() {
    constants = new int[8];
    constants[0] = (0xD6 ^ 0xA2 ^ (0x3A ^ 0x49));
    constants[1] = ("   ".length() ^ (0x41 ^ 0x76)) & (0x6D ^ 0x29 ^ (0x1F ^ 0x6F) ^ -" ".length());
    constants[2] = -(~0x20A1 & 0x7CB7) & (~0x2002 & 0x7FFF);
    constants[3] = " ".length();
    constants[4] = "  ".length();
    constants[5] = "   ".length();
    constants[6] = (211 + 228 - 421 + 228 ^ 139 + 86 - 188 + 105);
    constants[7] = (0x34 ^ 0x3F);
  }

  private static boolean isPositiveValue(int i) {
    return i > 0;
  }

  private static boolean isNotNull(Object o)
  {
    return o != null;
  }

  private static boolean isNonPositive(int i)
  {
    return i <= 0;
  }

  @Override
  public final void render(ScaledCanvas4 g)
  {
    // The target's position overwrites baseX and baseY on every draw, so only untargeted effects
    // keep their spawn point.
    if (isNotNull(this.target)) {
      this.baseX = this.target.originX;
      this.baseY = this.target.originY2;
    }

    int x = this.baseX + this.animation.frames[this.frame].frameX * this.direction;
    int y = this.baseY + this.animation.frames[this.frame].frameY;
    // Frames whose computed point lies outside BackgroundScene's bounds are skipped but still
    // advance in update.
    if (isNonZeroFlag((BackgroundScene.isInsideBounds(x, y) ? 1 : 0))) {
      int spriteId = this.animation.frames[this.frame].spriteId;
      int transform;
      // direction equal to constants[3] draws with transform constants[1]; any other value uses
      // constants[4].
      if (isEqual(this.direction, constants[3]))
        transform = constants[1];
      else {
        transform = constants[4];
      }
      Painter4.paint(g, spriteId, x, y, transform, constants[5]);
    }
  }
}
