/*
 * Checks request parameters (host name, realm, SIP server URI, session id and a local IP address)
 * and reports any bad value by throwing a plain Exception whose message names the parameter. Each
 * instance validator first calls the logger, so setLogger must be called before any of them. The
 * validators log entry and exit at FINER and each failure at SEVERE. Host and realm syntax checks
 * are passed to an AvpValueValidation instance. The IP check walks the machine's network
 * interfaces and matches addresses through the static compareAddrs.
 */
package com.ibm.diameter.util;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParameterValidation {
    private static final String copyright = "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n"
            + "(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n"
            + "US Government Users Restricted Rights - Use, duplication, or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with \n"
            + "Example Vendor.\n\n";

    /**
     * Set only through setLogger. It stays null until then, and every validate method dereferences
     * it on its first line.
     */
    private Logger logger;
    private static final String CLASSNAME = "ParameterValidation";
    private static final String VERSIONNUMBER = "1.0";
    /**
     * Failure messages are this prefix followed by the parameter name, for example
     * "INVALID_PARAMETER destination_host".
     */
    private static final String INVALID_ERR = "INVALID_PARAMETER ";
    /**
     * Decides host and realm syntax for validateHostName and validateRealm.
     */
    private AvpValueValidation valid = new AvpValueValidation();

    public void setLogger(Logger logger) {
        this.logger = logger;
    }
    
    /* Validate the parameter of HostName; an empty host is accepted */
    public void validateHostName(final String host) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "validateHostName");
        }

        // A null, empty or whitespace-only host returns normally, so the host is optional. The
        // exit log is written here because this path returns early.
        if (host == null || host.trim().equals("")) {
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASSNAME, "validateHostName");
            }
            return;
        }

        boolean validHost = true;
        try {
            // The trimmed value is checked, but the SEVERE log records the host exactly as it was
            // passed in.
            if (!valid.isHostNameValid(host.trim())) {
                validHost = false;
            }
        } catch (Exception ex) {
            // Any failure during validation declares the host invalid
            validHost = false;
        }

        if (validHost == false) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateHostName", "INVALID_HOST_NAME", host);
            }
            // Any exception thrown by the checker was caught above, so this is the only exception
            // that leaves the method for a non-blank host.
            throw new Exception(INVALID_ERR + "destination_host");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "validateHostName");
        }
        return;
    }

    /* Validate the parameter of Realm */
    public void validateRealm(final String realm) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "validateRealm");
        }

        // Unlike the host, a missing realm is an error. Only null and "" are caught here, so a
        // whitespace-only realm reaches isRealmValid as an empty string after trimming, and that
        // call decides.
        if (realm == null || realm.equals("")) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateRealm", "MISSING_REALM_NAME");
            }
            throw new Exception("REQUIRED_PARAMETER_MISSING destination_realm");
        }

        // There is no try block here, so an exception from isRealmValid passes through to the
        // caller unchanged, not as INVALID_PARAMETER.
        if (!valid.isRealmValid(realm.trim())) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateRealm", "INVALID_REALM_NAME", realm);
            }
            throw new Exception(INVALID_ERR + "destination_realm");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "validateRealm");
        }
        return;
    }

    /**
     * This method is to validate the SipURL
     * For example, sip:user@host.example:4312, sips:user@host.example:4312
     */
    public void validateServerName(final URI server_name) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "validateServerName");
        }
        // A null URI causes a NullPointerException on this line before any check runs.
        if (server_name.toString() == null || server_name.toString().equals("")) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateServerName", "MISSING_SERVER_NM");
            }
            throw new Exception("REQUIRED_PARAMETER_MISSING server_name");
        }

        // This local boolean hides the field of the same name for the rest of the method.
        boolean valid = false;

        String prefix = server_name.getScheme();
        /* Only sip and sips URIs with a non-empty user part are accepted */
        if ((prefix != null) && (prefix.equalsIgnoreCase("sip") || prefix.equalsIgnoreCase("sips"))) {
            String host = server_name.toString();
            int colon = host.indexOf(":");
            if ((host.length() > (colon + 1)) && (host.charAt(colon + 1) != '@')) {
                valid = true;
            }
        }

        if (!valid) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateServerName", "INVALID_SERVER_NM", server_name);
            }
            throw new Exception(INVALID_ERR + "server_name");

        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "validateServerName");
        }
        return;
    }

    /* Validate the parameter of Session_Id */
    public void validateSessionId(final String session_id) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "validateSessionId");
        }
        // Only presence is checked. Any non-empty id passes, whatever its format.
        if (session_id == null || session_id.equals("")) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateSessionId", "MISSING_SESS_ID");
            }
            throw new Exception("REQUIRED_PARAMETER_MISSING session_id");
        }
        return;
    }

    public static boolean compareAddrs(String host1, String host2) {
        boolean match = false;

        InetSocketAddress addr1 = new InetSocketAddress(host1, 0);
        InetSocketAddress addr2 = new InetSocketAddress(host2, 0);

        if (addr1.equals(addr2)) {
            match = true;
        }
        return match;
    }

    /* Validate that the host IP address belongs to a local network interface */
    public void validateHostIpAddress(final String host_ip_addr) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "validateHostIpAddress");
        }

        // Whitespace-only input is rejected, but the untrimmed string is what is later compared
        // with each interface address.
        if (host_ip_addr == null || host_ip_addr.trim().equals("")) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "validateHostIpAddress", "MISSING_HOST_IPADDR");
            }
            throw new Exception("INVALID_PARAMETER HostIpAddress");
        }

        boolean included = false;

        try {
            // Every address of every interface is tried. A null enumeration means there are no
            // interfaces, which leaves included false and leads to the not-found exception.
            Enumeration netInterfaces = NetworkInterface.getNetworkInterfaces();
            String address = null;
            StringBuffer debugAddrs = new StringBuffer();

            if (netInterfaces != null) {
                while (netInterfaces.hasMoreElements()) {
                    NetworkInterface iface = (NetworkInterface) netInterfaces.nextElement();
                    Enumeration addresses = iface.getInetAddresses();

                    if (addresses != null) {
                        while (addresses.hasMoreElements()) {
                            address = ((InetAddress) addresses.nextElement()).getHostAddress();

                            // Strip the %interface portion from the netInterface.
                            // Ex: 127.0.0.1%2
                            int suffixIndex = address.indexOf("%");
                            if (suffixIndex != -1) {
                                // getHostAddress can append a scope suffix, most often on IPv6
                                // addresses. Cutting at '%' leaves only the address part for the
                                // comparison.
                                address = address.substring(0, suffixIndex);
                            }

                            // Every address examined is collected here. The list is logged at
                            // FINER only when no address matches.
                            debugAddrs.append(" [").append(address).append("] ");
                            if (compareAddrs(host_ip_addr, address)) {
                                included = true;
                                // This break leaves only the inner loop. The outer loop goes on to
                                // the remaining interfaces, but included stays true, so the result
                                // is unchanged.
                                break;
                            }
                        }
                    }

                }
            }

            // Throw error if address not found
            if (!included) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "validateHostIpAddress", "INVALID_HOST_IPADDR",
                            host_ip_addr);
                }
                if (logger.isLoggable(Level.FINER)) {
                    String msg = new StringBuffer()
                            .append("The following IP Addresses were recognized on this system: ").append(
                                    debugAddrs.toString()).toString();
                    logger.logp(Level.FINER, CLASSNAME, "validateHostIpAddress", msg);
                }
                // This exception is not a SocketException, so the catch below lets it through to
                // the caller.
                throw new Exception("INVALID_PARAMETER " + " validateHostIpAddress");
            }

        } catch (SocketException se) {
            System.out.println("getNetworkInterfaces failed - socket exception");
            // A failure while listing interfaces produces the same message as an address that is
            // not found, so callers cannot tell the two apart from the message.
            throw new Exception("INVALID_PARAMETER " + " validateHostIpAddress");
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "validateHostIpAddress");
        }
        return;
    }

    /**
     * Returns true only if every character is a digit, so "3868" gives true and "38a8" gives
     * false. An empty string gives true because the loop never runs. A null argument throws
     * NullPointerException. Character.isDigit also accepts non-ASCII digits.
     */
    public boolean isNumeric(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
