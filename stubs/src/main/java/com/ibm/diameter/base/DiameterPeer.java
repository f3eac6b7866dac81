/* Stand-in for the WebSphere Diameter base stack: one configured peer and its TCP connection, opened when a request
 * first needs it and again after it is lost. A daemon reader thread per connection hands answers to the callback
 * of their request (matched by hop-by-hop id) and requests to the stack; a request with no answer within the peer's
 * packetTimeout, or whose connection is lost, ends with event 1. */
package com.ibm.diameter.base;

import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.DiameterPacket;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

class DiameterPeer {

    private static final Logger logger = Logger.getLogger(DiameterPeer.class.getName());

    private static final Timer timeouts = new Timer("Diameter packet timeouts", true);

    private final InetSocketAddress address;
    private final int packetTimeout; // seconds
    private Connection connection;

    DiameterPeer(InetSocketAddress address, int packetTimeout) {
        this.address = address;
        this.packetTimeout = packetTimeout;
    }

    /** The open connection, made now if there is none. */
    synchronized Connection connect() throws IOException {
        if (connection == null || connection.closed) {
            Socket socket = new Socket();
            try {
                socket.connect(address, packetTimeout * 1000);
            } catch (IOException e) {
                socket.close();
                throw e;
            }
            connection = new Connection(socket);
            logger.fine("Connected to " + address);
        }
        return connection;
    }

    synchronized void close() {
        if (connection != null) {
            connection.close();
        }
    }

    /** One TCP connection to the peer; the cfsm of the requests that arrive on it. */
    class Connection implements DiameterCfsm, Runnable {

        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;
        private final Map<Integer, DiameterPacketCallback> pending = new ConcurrentHashMap<Integer, DiameterPacketCallback>();
        private final AtomicInteger nextHopByHopId = new AtomicInteger(new Random().nextInt());
        volatile boolean closed;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new BufferedInputStream(socket.getInputStream());
            this.out = socket.getOutputStream();
            Thread reader = new Thread(this, "Diameter reader " + address);
            reader.setDaemon(true);
            reader.start();
        }

        /** Sends a request; its answer or failure goes to callback, exactly once. */
        void sendRequest(DiameterPacket request, DiameterPacketCallback callback) {
            final int hopByHopId = nextHopByHopId.getAndIncrement();
            request.setPktHopByHopId(hopByHopId);
            pending.put(hopByHopId, callback);
            timeouts.schedule(new TimerTask() {
                public void run() {
                    fail(hopByHopId, new IOException("No answer from " + address + " within " + packetTimeout + " s"));
                }
            }, packetTimeout * 1000L);
            try {
                write(request);
            } catch (IOException e) {
                fail(hopByHopId, e);
                close();
            }
        }

        synchronized void write(DiameterPacket packet) throws IOException {
            packet.write(out);
        }

        public void run() {
            try {
                DiameterPacket packet;
                while ((packet = DiameterPacket.read(in)) != null) {
                    if (packet.getRBit()) {
                        DiameterBaseApiImpl.getRef().requestArrived(packet, this);
                    } else {
                        DiameterPacketCallback callback = pending.remove(packet.getPktHopByHopId());
                        if (callback == null) {
                            logger.warning("Dropped an answer that matches no pending request: " + packet);
                        } else {
                            callback.packetEvent(0, packet);
                        }
                    }
                }
            } catch (Exception e) {
                if (!closed) {
                    logger.log(Level.FINE, "Connection to " + address + " failed", e);
                }
            }
            close();
        }

        /** Closes the socket and ends the requests still waiting for an answer. */
        void close() {
            closed = true;
            try {
                socket.close();
            } catch (IOException e) {
                logger.log(Level.FINE, "Closing the connection to " + address, e);
            }
            for (Integer hopByHopId : pending.keySet()) {
                fail(hopByHopId, new IOException("Connection to " + address + " lost"));
            }
        }

        private void fail(int hopByHopId, Exception e) {
            DiameterPacketCallback callback = pending.remove(hopByHopId);
            if (callback != null) {
                callback.packetEvent(1, e);
            }
        }
    }
}
