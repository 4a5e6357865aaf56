/*
 * Turns pointer drags into a scroll offset with flick momentum: each call takes the current offset
 * and returns the new one, clamped to 0..upperBound. A press that starts in the given screen
 * region begins tracking. While the pointer is held, each frame's vertical move is kept in a
 * three-slot history, and once the drag from the press point reaches a threshold the offset
 * follows the pointer. On release the average recorded move becomes a velocity that keeps shifting
 * the offset on later calls, decaying each frame until it is small.
 */
package unnamed;

final class Reverb
{
    /**
     * minHorizontal and minVertical are both compared with the pointer's y: a press counts only if
     * y lies in [minHorizontal, minVertical) and x lies in [0, screenWidth2).
     */
    int process(int input, int upperBound, int minHorizontal, int minVertical)
    {
        int active = BackgroundScene.pointerDown ? 1 : 0;
        int currentY = BackgroundScene.pointerY;

        // Runs only on the frame the press begins, found by comparing with wasActive from the
        // previous call; the held branch is skipped on that frame, so the press frame moves
        // nothing.
        if (Reverb.isNonZero(active) && Reverb.isZero(this.wasActive ? 1 : 0))
        {
            int condition;

            if (Reverb.isNotNegative(BackgroundScene.pointerX) && Reverb.isLess(BackgroundScene.pointerX, BackgroundScene.screenWidth2) && Reverb.isAtLeast(currentY, minHorizontal) && Reverb.isLess(currentY, minVertical))
            {
                condition = Reverb.constants[1];
            }
            else
            {
                condition = Reverb.constants[2];
            }

            int inRegion = condition;

            // Starting a drag zeroes velocity, so a press in the region stops a running flick; a
            // press outside it, or with upperBound of 0 or less, leaves delayEnabled false and the
            // flick goes on.
            if (Reverb.isNonZero(inRegion) && Reverb.isPositive(upperBound))
            {
                this.delayEnabled = Reverb.constants[1] != 0;
                this.tailActive = Reverb.constants[2] != 0;
                this.readIndex = currentY;
                this.lastOffset = currentY;
                this.velocity = 0.0F;
                this.fraction = 0.0F;

                int i = Reverb.constants[2];

                while (Reverb.isLess(i, this.delayBuffer.length))
                {
                    this.delayBuffer[i] = Reverb.constants[2];
                    ++i;
                }
            }
        }
        else if (Reverb.isNonZero(active) && Reverb.isNonZero(this.delayEnabled ? 1 : 0))
        {
            // The shift below moves older deltas up one slot and drops the oldest, so slot 0 holds
            // the newest move and the array holds the last three.
            int delta = currentY - this.lastOffset;
            this.lastOffset = currentY;

            int j = this.delayBuffer.length - Reverb.constants[1];

            while (Reverb.isPositive(j))
            {
                this.delayBuffer[j] = this.delayBuffer[j - Reverb.constants[1]];
                --j;
            }

            this.delayBuffer[Reverb.constants[2]] = delta;

            // The drag is committed only once the pointer is at least threshold away from the
            // press point; smaller moves are recorded but leave input unchanged.
            if (Reverb.isZero(this.tailActive ? 1 : 0) && Reverb.isAtLeast(FixedMath.absValue(currentY - this.readIndex), Reverb.threshold))
            {
                this.tailActive = Reverb.constants[1] != 0;
            }

            if (Reverb.isNonZero(this.tailActive ? 1 : 0))
            {
                // Subtracting moves the offset opposite to the pointer: a move of 5 down lowers
                // input by 5.
                input -= delta;
                this.fraction = 0.0F;
            }
        }

        // Handles release of a tracked press. If the drag was committed, pointerUp is cleared and
        // velocity becomes the negated mean of the last three deltas: 6, 4, 2 give -12/3 = -4.0.
        // Slots still 0 from the press lower the mean of short drags.
        if (Reverb.isZero(active) && Reverb.isNonZero(this.wasActive ? 1 : 0) && Reverb.isNonZero(this.delayEnabled ? 1 : 0))
        {
            this.delayEnabled = Reverb.constants[2] != 0;

            if (Reverb.isNonZero(this.tailActive ? 1 : 0))
            {
                BackgroundScene.pointerUp = Reverb.constants[2] != 0;

                int elapsed = Reverb.constants[2];
                int sumIdx = Reverb.constants[2];

                while (Reverb.isLess(sumIdx, this.delayBuffer.length))
                {
                    elapsed += this.delayBuffer[sumIdx];
                    ++sumIdx;
                }

                this.velocity = (float) -elapsed / (float) this.delayBuffer.length;
            }
        }

        this.wasActive = active != 0;

        // Momentum runs only while not tracking; the whole part of velocity plus the carried
        // fraction is applied, and the cast truncates toward zero. From -4.0: input drops 4 and
        // velocity becomes -3.52; next frame input drops 3, -0.52 is carried, and velocity becomes
        // -3.0976.
        if (Reverb.isZero(this.delayEnabled ? 1 : 0) && Reverb.isNonZero(Reverb.compareFloatsReversed(this.velocity, 0.0F)))
        {
            float total = this.velocity + this.fraction;

            int pulse = (int) total;
            this.fraction = total - (float) pulse;
            input += pulse;

            this.velocity *= 0.88F;

            // Velocity stops once it is strictly between -0.4 and 0.4, and the carried fraction is
            // dropped with it.
            if (Reverb.isPositive(Reverb.compareFloatsReversed(this.velocity, -0.4F)) && Reverb.isNegative(Reverb.compareFloats(this.velocity, 0.4F)))
            {
                this.velocity = 0.0F;
                this.fraction = 0.0F;
            }
        }

        // Reaching either bound also zeroes velocity, so a flick does not keep pushing against the
        // limit.
        if (Reverb.isGreater(input, upperBound))
        {
            input = upperBound;
            this.velocity = 0.0F;
        }

        if (Reverb.isNegative(input))
        {
            input = Reverb.constants[2];
            this.velocity = 0.0F;
        }

        return input;
    }

    private static int compareFloats(float a, float b)
    {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareFloatsReversed(float a, float b)
    {
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isLess(int a, int b)
    {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isNotNegative(int i)
    {
        return i >= 0;
    }

    private static boolean isGreater(int a, int b)
    {
        return a > b;
    }

    /**
     * Holds the latest per-frame y deltas, newest at index 0; its length is also the divisor for
     * the release velocity.
     */
    private final int[] delayBuffer = new int[3];
    private boolean delayEnabled;
    private boolean tailActive;
    /**
     * lastOffset is the pointer y on the previous held frame, and readIndex is the y at the press,
     * used for the threshold test.
     */
    private int lastOffset;
    private int readIndex;
    private float velocity;
    private float fraction;
    private boolean wasActive;
    private static final int threshold;

    private static int[] constants;

    static
    {
        // Must come first, since threshold is read through constants[3].
        initConstants();
        threshold = RemoteConfig.ids[Reverb.constants[3]];
    }

    private static void initConstants()
    {
        constants = new int[4];
        constants[0] = 3;  // delayBuffer.length
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 14; // index into RemoteConfig.ids for threshold
    }
}
