/*
 * Moves an object in two phases, one step per update call. While state is 1 to 3 it flies under a
 * vertical pull of 2 per call, and its horizontal speed is eased toward the range -2..2. Once vy
 * reaches 6 it switches to homing on the first TileLayer in Registry.entries, steering toward a
 * point above that layer. It removes itself from Registry.movers when it arrives inside the
 * layer's box. Position, velocity, heading and state carry over between calls in instance fields.
 */
package unnamed;

public final class Mover2
{

    public final void update()
    {
        // States 1, 2 and 3 take this ballistic branch; 0, negative values and 4 or more take the
        // homing branch below.
        if(isPositive(state) && (isLess(state, constants[0])))
        {
            x += speed;
            y += vy;
            // vy grows by 2 per call, so from 0 it reads 2, 4 and then 6 on the third call, which
            // triggers the switch; an odd vy never equals 6.
            vy += constants[1];
            if(isLess(speed, constants[2]))
                speed += constants[3];
            if(isGreater(speed, constants[1]))
                speed -= constants[3];
            // State 2 becomes 0 and states 1 and 3 become 4, and both lead to homing on the next
            // call; heading restarts at 11 and velocity is aimed at the stored target.
            if(isEqual(vy, constants[4]))
            {
                if(isEqual(state, constants[1]))
                {
                    state = constants[5];
                    "".length();
                    if(" ".length() > "  ".length())
                        return;
                } else
                {
                    state = constants[0];
                }
                heading = constants[6];
                speed = MathUtil2.scaledCosine(MathUtil2.angleOf(targetX - x, targetY - y), heading);
                vy = MathUtil2.scaledSine(MathUtil2.angleOf(targetX - x, targetY - y), heading);
                "".length();
                if((88 + 109 - 160 + 156 ^ 92 + 132 - 58 + 17) == -" ".length())
                    return;
            }
        } else
        {
            Exception error = null;
            TileLayer layer = (TileLayer)Registry.entries.elementAt(constants[5]);
            targetX = layer.posX;
            targetY = layer.anchorY3 - layer.distance;
            x += speed;
            y += vy;
            // Heading rises by 1 each homing call before velocity is recomputed toward the freshly
            // read target.
            heading += constants[3];
            speed = MathUtil2.scaledCosine(MathUtil2.angleOf(targetX - x, targetY - y), heading);
            vy = MathUtil2.scaledSine(MathUtil2.angleOf(targetX - x, targetY - y), heading);
            cooldown += constants[3];
            // cooldown wraps back to 0 when it equals the first entry of speedLimits, which the
            // static block loads.
            if(isEqual(cooldown, speedLimits[constants[5]]))
                cooldown = constants[5];
            // Arrival needs strict containment within hitboxWidth of targetX and within distance
            // of targetY.
            if(isLess(x, targetX + layer.hitboxWidth) && (isGreater(x, targetX - layer.hitboxWidth)) && (isLess(y, targetY + layer.distance)) && (isGreater(y, targetY - layer.distance)))
                Registry.movers.removeElement(this);
        }
    }
    private int x;
    private int y;
    private int targetX;
    private int targetY;
    private int cooldown;
    private int state;
    private int speed;
    private int heading;
    private int vy;
    private static int constants[];
    private static int speedLimits[];

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static void initConstants()
    {
        constants = new int[9];
        constants[0] = 4;
        constants[1] = "  ".length();
        constants[2] = -"  ".length();
        constants[3] = " ".length();
        constants[4] = 112 ^ 118;
        constants[5] = 0;
        constants[6] = 11;
        constants[7] = 49 ^ (131 ^ 158);
        constants[8] = 45;
    }

    static 
    {
        initConstants();
        int row[] = RemoteConfig.matrices[constants[7]];
        int rowCopy[] = RemoteConfig.matrices[constants[7]];
        speedLimits = RemoteConfig.matrices[constants[8]];
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }
}
