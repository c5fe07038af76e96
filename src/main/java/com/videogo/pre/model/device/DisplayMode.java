package com.videogo.pre.model.device;

/**
 * The device config value under "display_mode": {"mode"}.
 */
public class DisplayMode {
    public int mode;

    public DisplayMode(int mode) {
        this.mode = mode;
    }
}
