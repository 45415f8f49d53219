// Stand-in for the Five ad SDK's bundled video player (not served): a command (0 pause, 1 resume,
// 2 reset, 3 play, 4 pause by caption) posted to the controller; the player is not served, so it does nothing.
package playerops;

import player.five.ReminderScheduler;

public class PlayerCommand implements Runnable {
    public final int command;
    public final ReminderScheduler controller;

    public PlayerCommand(int command, ReminderScheduler controller) {
        this.command = command;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
