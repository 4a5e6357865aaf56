/*
 * Animates a short-lived effect with two behaviours chosen by state: 1 is a single particle that
 * rises from its start point and then homes in on a Unit3 target, and 2 is a cluster of five
 * points that sway sideways while drifting upward. Each constructor reads state from
 * RemoteConfig.ids. update moves the positions once per frame and removes the object from
 * Scene.entityList when it is done. render draws one sprite per position. The constants table is
 * filled by the static initializer before any instance is built.
 */
package unnamed;

public final class Particle2 {
  private static int[] constants;

  static {
    initConstants();
  }

  private int[] jitterX;

  private int currentX;

  private int[] directions;

  private int timer;

  private int currentY;

  private int centerX;

  private int baseY;

  private int[] jitterY;

  private int phase;

  private Unit3 target;

  private int state;

  private static boolean isGreater(int first, int second) {
    return (first > second)?true:(false);
  }

  private static boolean isLess(int first, int second) {
    return (first < second)?true:(false);
  }

  public Particle2(int startX, int startY, Unit3 target) {
    currentX = startX;
    currentY = startY;
    centerX = startX;
    // The rise target sits 20 plus TrigTables.randomInt(40) pixels above startY.
    baseY = startY - (TrigTables.randomInt(constants[0]) + constants[1]);
    phase = RemoteConfig.ids[constants[2]];
    state = RemoteConfig.ids[constants[2]];
    this.target = target;
  }

  private static boolean isEqual(int first, int second) {
    return (first == second)?true:false;
  }

  private static boolean isAtLeast(int first, int second) {
    return (first >= second)?true:false;
  }

  private static boolean isNull(Object obj) {
    return  (null == obj)?true:false;
  }

  public final void render(ScaledCanvas2 canvas) {
    if (isEqual(state, constants[9])) {
      // frameCounter % 5 of 3 or 4 draws sprite 1433, and 0 to 2 draws 1434, so the two sprites
      // alternate in a five-frame cycle.
      if (isGreater(GameScreen4.frameCounter % constants[4], constants[8])) {
        drawQueue.enqueue(canvas, constants[16], currentX, currentY, constants[6], constants[11]);
      }
      else {
        drawQueue.enqueue(canvas, constants[17], currentX, currentY, constants[6], constants[11]);
      }
    }
    else {
      for (int idx = constants[6]; isLess(idx, jitterX.length); idx++) {
        if (isGreater(GameScreen4.frameCounter % constants[4], constants[8])) {
          drawQueue.enqueue(canvas, constants[16], jitterX[idx], jitterY[idx], constants[6], constants[11]);
        }
        else {
          drawQueue.enqueue(canvas, constants[17], jitterX[idx], jitterY[idx], constants[6], constants[11]);
        }
      }
    }
  }

  public Particle2(int x, int y) {
    phase = RemoteConfig.ids[constants[2]];
    state = RemoteConfig.ids[constants[3]];
    centerX = x;
    baseY = y;
    // Each of the five points keeps its own x, y and sideways direction.
    jitterX = new int[constants[4]];
    jitterY = new int[constants[4]];
    directions = new int[constants[4]];
    timer = RemoteConfig.ids[constants[5]];
    for (int idx = constants[6]; isLess(idx, jitterX.length); idx++) {
      // Points start between x-20 and x+20, all 10 pixels above y.
      jitterX[idx] = TrigTables.randomRange(x - constants[1], x + constants[1]);
      jitterY[idx] = y - constants[7];
      // Even indices start moving right (+1) and odd ones start moving left (-1).
      directions[idx] = isZero(idx % constants[8])? constants[9]: constants[10];
    }
  }

  private static boolean isZero(int x) {
    return (x == 0)?true:false;
  }

  public final void update() {
    if (isEqual(state, constants[9])) {
      if (isNull(target)) {
        Scene.entityList.removeElement(this);
        return;
      }

      // rise above the start point first, then home in on the target
      if (isEqual(phase, constants[9])) {
        // While still below baseY it climbs 2 per frame, and x shifts by 1 - frameCounter % 3,
        // which is +1, 0 or -1.
        if (isGreater(currentY, baseY)) {
          currentY -= constants[8];
          currentX += constants[9] - GameScreen4.frameCounter % constants[11];
        }
        else {
          phase = constants[8];
        }
        // The timer is reset to 100 on every rising frame, so the homing countdown starts only
        // after the climb ends.
        timer = constants[12];
        return;
      }
      
      timer -= constants[9];
      // Only when both axis gaps are at least 50 does it close a tenth of the gap; otherwise it
      // closes a quarter. For example, a gap of 80 moves 8 in the first case and 20 in the second.
      if (isAtLeast(TrigTables.abs(target.posX - currentX), constants[13]) && isAtLeast(TrigTables.abs(target.posY - currentY), constants[13])) {
        currentX += (target.posX - currentX) / constants[7];
        currentY += (target.posY - currentY) / constants[7];
      }
      else {
        currentX += (target.posX - currentX) / constants[14];
        currentY += (target.posY - currentY) / constants[14];
      }

      
      // After about 100 homing frames the particle is pinned to the target at posY - anchorY2/2.
      // It stays pinned while the timer runs from -1 to -5 and is removed at -6.
      if (isNegative(timer)) {
        currentX = target.posX;
        currentY = target.posY - target.anchorY2 / constants[8];
        if (isLess(timer, constants[15])) {
          Scene.entityList.removeElement(this);
          return;
        }
      }
      else {
        // Reaching within 10 on both axes before time runs out removes it at once.
        if (isLess(TrigTables.abs(target.posX - currentX), constants[7]) && isLess(TrigTables.abs(target.posY - currentY), constants[7])) {
          Scene.entityList.removeElement(this);
          return;
        }
      }
    }
    else {
      if (isEqual(state, constants[8])) {
        for (int idx = constants[6]; isLess(idx, jitterX.length); idx++) {
          // Each point rises by frameCounter % 5, which is 0 to 4 pixels per frame.
          jitterY[idx] -= GameScreen4.frameCounter % constants[4];
          if (isEqual(directions[idx], constants[10])) {
            jitterX[idx] -= constants[9];
          }
          else {
            jitterX[idx] += constants[9];
          }
          // The direction flips at or beyond 20 pixels from centerX on either side.
          if (!isGreater(jitterX[idx], centerX - constants[1]) || isAtLeast(jitterX[idx], centerX + constants[1])) {
            directions[idx] = -directions[idx];
          }
          if (isNegative(jitterY[idx])) {
            // The whole effect is removed as soon as any one point's y drops below zero.
            Scene.entityList.removeElement(this);
          }
        }
      }
    }
  }

  private static void initConstants() {
    constants = new int[18];
    constants[0] = 40;
    constants[1] = 20;
    constants[2] = 7;
    constants[3] = 13;
    constants[4] = 5;
    constants[5] = 55;
    constants[6] = 0;
    constants[7] = 10;
    constants[8] = 2;
    constants[9] = 1;
    constants[10] = -1;
    constants[11] = 3;
    constants[12] = 100;
    constants[13] = 50;
    constants[14] = 4;
    constants[15] = -5;
    constants[16] = 1433;
    constants[17] = 1434;
  }

  private static boolean isNegative(int x) {
    return (x < 0)?true:false;
  }
}
