/*
 * Three fixed speed levels, each carrying a float multiplier from 0.5 to 1.5, read through
 * getMultiplier.
 */
package unnamed;

public enum SpeedLevel {
    /** 低（倍数 0.5） */
    LOW(0.5f),
    /** 正常（倍数 1.0） */
    NORMAL(1.0f),
    /** 高（倍数 1.5） */
    HIGH(1.5f);

    private final float multiplier;

    SpeedLevel(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
