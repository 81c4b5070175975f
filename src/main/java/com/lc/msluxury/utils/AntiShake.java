package com.lc.msluxury.utils;

/**
 * Filters repeated taps: check() answers true (drop the tap) when it comes within
 * {@link #INTERVAL} ms of the last tap let through.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;

    private long lastTime;

    public boolean check() {
        long now = System.currentTimeMillis();
        // A lastTime of 0 means no tap has passed yet, so the first tap always passes. Dropped
        // taps leave lastTime alone, so taps at 0, 600 and 1100 ms let the first and third
        // through.
        if (lastTime != 0 && now - lastTime < INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
