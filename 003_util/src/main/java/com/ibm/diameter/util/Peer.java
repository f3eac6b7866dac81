/*
 * Holds the connection settings of one remote peer as a mutable bean, filled and read through
 * paired getters and setters. Setters store values as given without any check. Only the port and
 * inbandSecurityPolicy are ints, and every other setting is a String the caller must parse.
 * toString writes the fields into one bracketed line for logging.
 */
package com.ibm.diameter.util;

public class Peer {

    static final String copyright = "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n"
            + "(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n"
            + "US Government Users Restricted Rights - Use, duplication, or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with \n"
            + "Example Vendor.\n\n";

    private String con;
    private String remotePeerOriginHostName;
    private String remotePeerIpAddress;
    /**
     * These two ints default to 0 until set, and toString prints 0 for them in that case.
     */
    private int remotePeerPort;
    private int inbandSecurityPolicy;
    /**
     * The timer, count and flag settings from here on are kept as unparsed strings. They are null
     * until set, and toString prints "null" for them.
     */
    private String watchDogTimeout;
    private String maxWatchDogExpirations;
    private String includeOriginStateId;
    private String includeFirmwareRevision;
    private String maxPendingQueueLength;
    private String reconnectInterval;
    private String packetTimeout;

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public int getInbandSecurityPolicy() {
        return inbandSecurityPolicy;
    }

    public void setInbandSecurityPolicy(int inbandSecurityPolicy) {
        this.inbandSecurityPolicy = inbandSecurityPolicy;
    }

    public String getIncludeFirmwareRevision() {
        return includeFirmwareRevision;
    }

    public void setIncludeFirmwareRevision(String includeFirmwareRevision) {
        this.includeFirmwareRevision = includeFirmwareRevision;
    }

    public String getIncludeOriginStateId() {
        return includeOriginStateId;
    }

    public void setIncludeOriginStateId(String includeOriginStateId) {
        this.includeOriginStateId = includeOriginStateId;
    }

    public String getMaxWatchDogExpirations() {
        return maxWatchDogExpirations;
    }

    public void setMaxWatchDogExpirations(String maxWatchDogExpirations) {
        this.maxWatchDogExpirations = maxWatchDogExpirations;
    }

    public String getRemotePeerIpAddress() {
        return remotePeerIpAddress;
    }

    public void setRemotePeerIpAddress(String remotePeerIpAddress) {
        this.remotePeerIpAddress = remotePeerIpAddress;
    }

    public String getRemotePeerOriginHostName() {
        return remotePeerOriginHostName;
    }

    public void setRemotePeerOriginHostName(String remotePeerOriginHostName) {
        this.remotePeerOriginHostName = remotePeerOriginHostName;
    }

    public int getRemotePeerPort() {
        return remotePeerPort;
    }

    public void setRemotePeerPort(int remotePeerPort) {
        this.remotePeerPort = remotePeerPort;
    }

    public String getWatchDogTimeout() {
        return watchDogTimeout;
    }

    public void setWatchDogTimeout(String watchDogTimeout) {
        this.watchDogTimeout = watchDogTimeout;
    }

    public void setMaxPendingQueueLength(String maxPendingQueueLength) {
        this.maxPendingQueueLength = maxPendingQueueLength;
    }

    public String getMaxPendingQueueLength() {
        return maxPendingQueueLength;
    }

    /**
     * Fields appear in declaration order, each as "[ name = value ]", but reconnectInterval is not
     * in the output. A new Peer starts "[ con = null ][ remotePeerOriginHostName = null ][
     * remotePeerIpAddress = null ][ remotePeerPort = 0 ]".
     */
    public String toString() {
        // A new buffer is built on each call, so the method keeps no state between calls.
        StringBuffer sb = new StringBuffer();
        sb.append("[ con = " + con + " ]");
        sb.append("[ remotePeerOriginHostName = " + remotePeerOriginHostName + " ]");
        sb.append("[ remotePeerIpAddress = " + remotePeerIpAddress + " ]");
        sb.append("[ remotePeerPort = " + remotePeerPort + " ]");
        sb.append("[ inbandSecurityPolicy = " + inbandSecurityPolicy + " ]");
        sb.append("[ watchDogTimeout = " + watchDogTimeout + " ]");
        sb.append("[ maxWatchDogExpirations = " + maxWatchDogExpirations + " ]");
        sb.append("[ includeOriginStateId = " + includeOriginStateId + " ]");
        sb.append("[ includeFirmwareRevision = " + includeFirmwareRevision + " ]");
        sb.append("[ maxPendingQueueLength = " + maxPendingQueueLength + " ]");
        sb.append("[ packetTimeout = " + packetTimeout + " ]");
        return sb.toString();
    }

    /**
     * A plain string accessor. The value is null until setReconnectInterval is called.
     */
    public String getReconnectInterval() {
        return reconnectInterval;
    }

    public void setReconnectInterval(String reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    /**
     * Read back as stored. This is the last field in the toString output.
     */
    public String getPacketTimeout() {
        return packetTimeout;
    }

    public void setPacketTimeout(String packetTimeout) {
        this.packetTimeout = packetTimeout;
    }
}
