package com.videogo.pre.model.device;

/**
 * The device config value under "inverse_mode": {"mode","enable","position"}.
 */
public class InverseMode {
    public int mode;
    public int enable;
    public int position;

    public InverseMode(int mode, int enable, int position) {
        this.mode = mode;
        this.enable = enable;
        this.position = position;
    }
}
