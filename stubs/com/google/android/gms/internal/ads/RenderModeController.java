// Stand-in for the Google Mobile Ads render mode holder: switches from the mode it is in to another, and
// refuses a switch from a mode it is not in.
package com.google.android.gms.internal.ads;

public class RenderModeController {
    private int mode;

    public RenderModeController(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public synchronized void switchMode(int from, int to) {
        if (mode != from) {
            throw new IllegalStateException("Not in mode " + from + " (mode is " + mode + ")");
        }
        mode = to;
    }
}
