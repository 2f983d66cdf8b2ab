// Stand-in for the vivo ad SDK (not served anywhere): why a start or an ad load failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /** The media or position id is empty. */
    public static final int NO_ID = 1;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}
