/*
 * Stand-in for the channel SDK's channel information, which is not rebuilt.
 */
package com.datasdk;

public class Extend {
    private static final Extend INSTANCE = new Extend();
    // The stand-in channel's number.
    private static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
