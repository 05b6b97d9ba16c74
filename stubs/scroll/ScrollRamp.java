// Stands in for AndroidX's AutoScrollHelper.ClampedScroller: the ramp-up/ramp-down of an auto-scroll's speed over time.
package scroll;

public final class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Target speed in pixels per millisecond; its sign is the direction. */
    public float velocity;

    /** 0 before the start, rising to 0.5 over rampUpDuration, then after a stop rising from 1 - stopValue to 1 over rampDownDuration. */
    public float getValueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1.0f, (time - startTime) / (float) rampUpDuration);
        }
        return (1.0f - stopValue) + stopValue * Math.min(1.0f, (time - stopTime) / (float) rampDownDuration);
    }
}
