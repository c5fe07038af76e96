package com.videogo.restful.model.devicemgr;

/**
 * The SIM card's PIN lock state: attempts left, code, status and whether the lock is on.
 */
public class DeviceStatusPINInfo implements java.io.Serializable {

    private int leftunlock;
    private String code;
    private int status;
    private int enable;

    public int getLeftunlock() {
        return leftunlock;
    }

    public void setLeftunlock(int leftunlock) {
        this.leftunlock = leftunlock;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
