// Stand-in for Forge's InputEvent: Key is posted on the game's bus when a key is pressed.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        /**
         * Drops all four values, which Forge's Key keeps.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}
