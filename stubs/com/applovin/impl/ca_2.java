// Stand-in for the Five ad SDK's bundled video player (not served): the runnable that sets the
// player's sound on or off (kind 3); the player is not served, so it does nothing.
package com.applovin.impl;

public class ca_2 implements Runnable {
    public ca_2(Object controller, int kind, boolean enabled) {
    }

    @Override
    public void run() {
    }
}
