// Stand-in for Minecraft's FriendlyByteBuf: the bytes of one packet, in memory (Netty's ByteBuf methods).
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteArrayInputStream reading;

    public FriendlyByteBuf writeByte(int value) {
        written.write(value);
        return this;
    }

    public byte readByte() {
        if (reading == null) {
            // Later writes go unread once reading starts, unlike a Netty buffer.
            reading = new ByteArrayInputStream(written.toByteArray());
        }
        int value = reading.read();
        if (value < 0) {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return (byte) value;
    }
}
