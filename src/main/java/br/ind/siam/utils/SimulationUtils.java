/*
 * Builds fake sockets that print what would be sent or received to the console instead of doing
 * network I/O. The datagram socket logs packets in hex. The stream socket logs each written int
 * and supplies random bytes on read.
 */
package br.ind.siam.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;

public final class SimulationUtils {
    public static final boolean ENABLED = false;

    public static DatagramSocket simulate(final Class<DatagramSocket> socketClass) {
        try {
            // new DatagramSocket() still binds a local port, which can throw; that failure is
            // rethrown wrapped.
            return new DatagramSocket() {
                private byte[] lastSent;

                @Override
                public synchronized void receive(final DatagramPacket p) throws IOException {
                    // The packet is left as it was; only its current buffer is printed in hex.
                    ConsoleUtils.println("fake receive: " + NumberUtils.toHexaString(p.getData()));
                }

                @Override
                public final void send(final DatagramPacket datagramPacket) throws IOException {
                    // Keeps a reference to the packet's buffer, not a copy.
                    lastSent = datagramPacket.getData();
                    ConsoleUtils.println("fake send: " + NumberUtils.toHexaString(lastSent));
                }
            };
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        }
    }

    public static Socket simulateSocket(final Class<Socket> socketClass) {
        try {
            return new Socket() {
                @Override
                public InputStream getInputStream() throws IOException {
                    return new InputStream() {
                        @Override
                        public int read() throws IOException {
                            // Only the low byte is kept, so 0 to 255 is returned.
                            final int randomInt = RandomUtils.randomInt() & 0xFF;
                            ConsoleUtils.println("fake receive" + randomInt);
                            // Never returns -1, so a reader looping to end of stream never stops.
                            return randomInt;
                        }
                    };
                }

                @Override
                public OutputStream getOutputStream() throws IOException {
                    return new OutputStream() {
                        @Override
                        public final void write(final int i) throws IOException {
                            // Bulk writes reach here once per byte through OutputStream's default
                            // write(byte[]).
                            ConsoleUtils.println("fake send: " + i);
                        }
                    };
                }
            };
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        }
    }

    private SimulationUtils() {
    }
}
