/*
 * Turns vertical pointer drags into a scroll offset with a decaying fling, called once per update
 * with the current offset and returning the new one. Each call reads the paused flag and pointer
 * position from CommandRouter and compares the flag with its value from the previous call to spot
 * press and release edges. Tracking, drag and momentum state live in the fields between calls. The
 * result is always clamped to 0..maxScroll.
 */
package unnamed;

final class SampleDelay {

    // Recent per-step displacements, averaged on release to get the fling velocity
    private final int[] buffer = new int[3];
    private int startPosition;
    private float velocity;
    private float fraction;
    private int lastPosition;
    private boolean running;
    private boolean pending;
    private boolean wasActive;
    // Distance the pointer must travel before dragging starts
    private static final int limit = RemoteConfig.ids[14];

    int advance(int scrollTop, int maxScroll, int screenTop, int screenBottom) {

        boolean paused = CommandRouter.paused;
        int screenY = CommandRouter.currentY;

        // Press edge: wasActive is still the previous call's flag here.
        if (paused && !wasActive) {

            boolean onScreen = CommandRouter.currentSlot >= 0
                    && CommandRouter.currentSlot < CommandRouter.screenWidth
                    && screenY >= screenTop
                    && screenY < screenBottom;

            // With nothing to scroll, the press is ignored and running stays false.
            if (onScreen && maxScroll > 0) {
                running = true;
                pending = false;
                startPosition = screenY;
                lastPosition = screenY;
                velocity = 0.0f;
                fraction = 0.0f;
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = 0;
                }
            }
        } else if (paused && running) {

            int displacement = screenY - lastPosition;
            lastPosition = screenY;

            // Shift history so index 0 is newest and the oldest is dropped.
            for (int i = buffer.length - 1; i > 0; i--) {
                buffer[i] = buffer[i - 1];
            }
            buffer[0] = displacement;

            // Once the threshold is crossed, dragging stays on until the next press resets
            // pending.
            if (!pending && TrigMath2.absoluteValue(screenY - startPosition) >= limit) {
                pending = true;
            }

            if (pending) {
                // Content follows the pointer, so the offset moves opposite to the pointer's
                // displacement.
                scrollTop -= displacement;
                fraction = 0.0f;
            }
        }

        if (!paused && wasActive && running) {

            running = false;

            if (pending) {
                CommandRouter.debugOn = false;
                int rawSum = 0;
                for (int i = 0; i < buffer.length; i++) {
                    rawSum += buffer[i];
                }
                // Negated average, e.g. buffer {6,4,5} gives -15/3 = -5.
                velocity = (float) -rawSum / buffer.length;
            }
        }

        // Must follow both edge checks, which rely on the old value.
        wasActive = paused;

        if (!running && compareFloatsDesc(velocity, 0.0f) != 0) {
            // Sub-pixel carry, e.g. velocity 2.5 moves 2 and keeps 0.5; next step 2.2+0.5 moves 2
            // and keeps 0.7.
            float next = velocity + fraction;
            int clamped = (int) next;
            fraction = next - clamped;
            scrollTop += clamped;
            velocity *= 0.88f;

            if (compareFloats(velocity, 0.4f) < 0 && compareFloatsDesc(velocity, -0.4f) > 0) {
                velocity = 0.0f;
                fraction = 0.0f;
            }
        }

        // Hitting either bound also kills any fling.
        if (scrollTop > maxScroll) {
            scrollTop = maxScroll;
            velocity = 0.0f;
        }

        if (scrollTop < 0) {
            scrollTop = 0;
            velocity = 0.0f;
        }

        return scrollTop;
    }

    private static int compareFloatsDesc(float a, float b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static int compareFloats(float a, float b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
