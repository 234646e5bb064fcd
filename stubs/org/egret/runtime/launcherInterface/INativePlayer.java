/*
 * Stand-in for the game engine's native player interface, which is not rebuilt: only the nested
 * callback that the game's JavaScript calls is here.
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String s);
    }
}
