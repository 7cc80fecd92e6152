// Stand-in for Forge's NetworkEvent: Context tells a message handler who sent the message.
package net.minecraftforge.network;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        @Nullable
        private final ServerPlayer sender;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        /** The stand-in has one thread, so queued work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
