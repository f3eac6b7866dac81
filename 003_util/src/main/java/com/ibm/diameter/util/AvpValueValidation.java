package com.ibm.diameter.util;

import com.ibm.diameter.sh.ResultCodes;
import java.net.InetAddress;
import java.net.URI;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides validation of value inside standard Diameter AVPs.
 * Modules that instantiate standard Diameter AVPs can use the method from
 * this class that apply to the specific AVP in question to validate that the
 * value is within the AVP data type and meets the requirements of the 
 * Diameter specificication.
 */
public class AvpValueValidation {
    private final static String copyright =
	"\n\nLicensed Materials - Property of IBM \n\n" +
	    "5724-O05\n\n(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
	    "US Government Users Restricted Rights - Use, duplication, or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with \n" +
	    "IBM Corp.\n\n";

    /*
     ********************************************************************
     * Global variables
     ********************************************************************
     */
    private static final String CLASSNAME   = "AvpValueValidation";
    private static final String VERSIONNUMBER = "1.0"; 

    /**
     * The default is the root logger, so FINER traces go wherever the root handlers send them
     * until setLogger replaces it. Every trace call is guarded by isLoggable, so no strings or
     * Boolean wrappers are built at coarser levels.
     */
    private Logger logger = Logger.getLogger("");

    /*
     ********************************************************************
     * Configuration methods
     ********************************************************************
     */
    
    /**
     * Sets the logger to be used by the instance
     *
     * @param theLogger The <code>Logger</code> that will be used
     */
    public void setLogger(Logger theLogger) {
        // Every later trace call dereferences this field, so it must not be set to null.
        logger = theLogger;
    }

    /*
     ********************************************************************
     * These methods evaluate the values for the standard AVPs specified
     * in the Diameter specification.
     *
     * If the logger level is set to FINER, the validation routines
     * trace their entry and, in some cases, their result.
     *
     ********************************************************************
     */
    
    /*
     ************************************************************
     * The following methods validate data in the specified AVPs
     ************************************************************
     */

    /**
     * This method checks that the Acct-Application-Id AVP has a 
     * valid value.
     *
     * @param value The value of Acct-Application-Id AVP
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isAcctApplicationIdValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isAcctApplicationIdValid");
        }

        boolean valid = true;

        // isUnsigned32ValueValid accepts every int, so this check never fails.
        if (isUnsigned32ValueValid(value) == false) {
            valid = false;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isAcctApplicationIdValid");
        }
        return valid;
    }
	
    /**
     * This method checks that the Auth-Application-Id AVP has a 
     * valid value.
     *
     * @param value The value of Auth-Application-Id AVP
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isAuthApplicationIdValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isAuthApplicationIdValid");
        }
        
        boolean valid = true;
        
        if (isUnsigned32ValueValid(value) == false) {
            valid = false;
        }
        
        return valid;
    }

    /**
     * This method checks that the Destination-Host AVP has a valid value.
     *
     * @param value The value of Destination-Host AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isDestinationHostValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isDestinationHostValid");
        }

        boolean valid = true;

        if (isHostNameValid(value) == false) {
            valid = false;
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME,
			   "isDestinationHostValid", new Boolean (valid));
        }
        return valid;
    }

    /**
     * This method checks that the Destination-Host AVP has a valid value.
     *
     * @param value The value of Destination-Host AVP as a String
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isDestinationHostValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isDestinationHostValid");
        }
        
        boolean valid = true;
        
        // Null yields false through isHostAddressValid. Any other string passes if its trimmed
        // form parses as a URI.
        if (isHostNameValid(value) == false) {
            valid = false;
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isDestinationHostValid");
        }
        return valid;
    }

    /**
     * This method checks that the Destination-Realm AVP has a valid value.
     *
     * @param value The value of Destination-Realm AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isDestinationRealmValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isDestinationRealmValid");
        }

        boolean valid = true;

        // A null or empty array fails before any string conversion.
        if (isRealmValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Destination-Realm AVP has a valid value.
     *
     * @param value The value of Destination-Realm AVP as a String
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isDestinationRealmValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isDestinationRealmValid");
        }
        
        boolean valid = true;
        
        // Null gives false. Any other string passes if its trimmed form parses as a URI.
        if (isRealmValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Experimental-Result AVP has a valid value.
     *
     * @param value The value of Experimental-Result AVP as a vector
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isExperimentalResultValid(Vector value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isExperimentalResultValid");
        }

        boolean valid = true;
        
        // Experimental-Result is a Grouped AVP, so validate the vector
        if (isGroupedValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Experimental-Result-Code AVP has a 
     * valid value.
     *
     * @param value The value of Experimental-Result-Code AVP
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isExperimentalResultCodeValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isExperimentalResultCodeValid");
        }

        boolean valid = true;

        // isUnsigned32ValueValid accepts every int, so the defined-code lookup alone decides the
        // result. A code above 2^31-1 is looked up as a negative int.
        if (isUnsigned32ValueValid(value) == false) {
            valid = false;
        }
        else {
            // Have to verify if result code is valid
            if (ExperimentalResultCodes.
                isExperimentalResultCodeDefined(value) == false) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * This method checks that the Failed-AVP AVP has a valid value.
     *
     * @param value The value of Failed-AVP AVP as a vector
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isFailedAVPValid(Vector value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isFailedAVPValid");
        }
        
        boolean valid = true;
        
        // Failed-AVP is a Grouped AVP, so validate the vector
        if (isGroupedValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Origin-Host AVP has a valid value.
     *
     * @param value The value of Origin-Host AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isOriginHostValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isOriginHostValid");
        }
        
        boolean valid = true;

        // Origin-Host is a DiameterIdentity data type
        if(isHostNameValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Origin-Host AVP has a valid value.
     *
     * @param value The value of Origin-Host AVP as a String
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isOriginHostValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isOriginHostValid");
        }
        
        boolean valid = true;
        
        // Origin-Host is a DiameterIdentity data type
        if (isHostNameValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Origin-Realm AVP has a valid value.
     *
     * @param value The value of Origin-Realm AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isOriginRealmValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isOriginRealmValid");
        }
        
        boolean valid = true;
        
        // Origin-Realm is a DiameterIdentity data type
        if (isRealmValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Origin-Realm AVP has a valid value.
     *
     * @param value The value of Origin-Realm AVP as a String
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isOriginRealmValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isOriginRealmValid");
        }
        
        boolean valid = true;
        
        // Origin-Realm is a DiameterIdentity data type
        if (isRealmValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Proxy-Info AVP has a valid value.
     *
     * @param value The value of Proxy-Info AVP as a vector
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isProxyInfoValid(Vector value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isProxyInfoValid");
        }
        
        boolean valid = true;
        
        // Proxy-Info is a Grouped AVP, so validate the vector
        if (isGroupedValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Proxy-State AVP has a valid value.
     *
     * @param value The value of Proxy-State AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isProxyStateValid(byte[] value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isProxyStateValid");
        }

        boolean valid = true;

        // Only non-emptiness is checked; the bytes can hold anything.
        if (isOctetStringValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }
    
    /**
     * This method checks that the Result-Code AVP has a valid value.
     *
     * @param value The value of Result-Code AVP
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isResultCodeValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isResultCodeValid");
        }
        
        boolean valid = true;
        
        // The Unsigned32 check always passes, so ResultCodes.isResultCodeDefined alone decides. A
        // code above 2^31-1 is looked up as a negative int.
        if (isUnsigned32ValueValid(value) == false) {
            valid = false;
        }
        else {
            // Have to verify if result code is valid
            if (ResultCodes.isResultCodeDefined(value) == false) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * This method checks that the Route-Record AVP has a valid value.
     *
     * @param value The value of Route-Record AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isRouteRecordValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isRouteRecordValid");
        }
        
        boolean valid = true;
        
        // new String(byte[]) throws NullPointerException on null, so value must be non-null. The
        // bytes are decoded with the platform default charset before the URI is parsed.
        if (isHostAddressValid(new String(value)) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Session-Id AVP has a valid value.
     *
     * @param value The value of Session-Id AVP as a String
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isSessionIdValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isSessionIdValid");
        }
        
        boolean valid = true;
        
        // A whitespace-only string is rejected, but no length or character rule is applied.
        if (isUTF8StringValueValid(value) == false) {
            valid = false;
            return valid;
        }
        return valid;
    }

    /**
     * This method checks that the Vendor-Id AVP has a valid value.
     *
     * @param value The value of Vendor-Id AVP
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isVendorIdValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isVendorIdValid");
        }
        
        boolean valid = true;
        
        if (isUnsigned32ValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }
    
    /**
     * This method checks that the Vendor-Specific-Application-Id AVP
     * has a valid value.
     *
     * @param value The value of Vendor-Specific-Application-Id AVP as a vector
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isVendorSpecificApplicationIdValid(Vector value)
	throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isVendorSpecificApplicationIdValid");
        }
        
        boolean valid = true;
        
        // Vendor-Specific-Application-Id is a Grouped AVP, so validate
        // the vector
        if (isGroupedValueValid(value) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Proxy-Host AVP has a valid value.
     *
     * @param value The value of Proxy-Host AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isProxyHostValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isProxyHostValid");
        }
        
        boolean valid = true;
        
        // The value must be non-null. It is decoded with the platform default charset and checked
        // only by URI parsing.
        if (isHostAddressValid(new String(value)) == false) {
            valid = false;
        }
        return valid;
    }
    
    /**
     * This method checks that the Server-Name AVP has a valid value.
     *
     * @param value The value of Server-Name AVP as a byte array
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isServerNameValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isServerNameValid");
        }
        
        boolean valid = true;
        
        // Null and empty are checked before value[0] is read. A leading space byte is rejected
        // here because isURIValid trims before parsing and would otherwise accept it.
        if (value == null || value.length == 0 || value[0] == 0x20) {
            valid = false;
        }
        else {
            // Server-Name is the display portion of a SIP URI
            try {
                if (isURIValid(new String (value)) == false) {
                    valid = false;
                }
            }
            catch (Exception ex) {
                valid = false;
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isServerNameValid", new Boolean (valid));
        }
        return valid;
    }

    /**
     * This method checks that the Server-Name AVP has a valid value.
     *
     * @param value The value of Server-Name AVP as a URI
     * @return <code>true</code> if the AVP value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isServerNameValid(URI value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isServerNameValid");
        }
        
        boolean valid = true;
        
        // Any non-null URI is accepted; its syntax was already checked when it was constructed.
        if (value == null) {
            valid = false;
        }
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isServerNameValid", new Boolean (valid));
        }
        return valid;
    }

    /*
     ************************************************************
     * The following methods validate the type of an AVP value
     ************************************************************
     */
    
    /**
     * Grouped AVP values are not validated; this method always
     * reports them as invalid.
     *
     * @param value The value of Grouped AVP as a vector
     * @return always <code>false</code>
     * @throws Exception
     */
    public boolean isGroupedValueValid(Vector value) throws Exception {
	return false;
    }
    
    /**
     * This method checks that the Diameter host name value is valid.
     *
     * @param value The host name value as a byte array
     * @return <code>true</code> if the Diameter host name value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isHostNameValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isHostNameValid");
        }
        
        boolean valid = true;
        
        // Null is checked first because new String(null) would throw. The decoded text is trimmed
        // here and again inside isHostAddressValid.
        if (value == null || isHostNameValid(new String(value).trim()) == false) {
            valid = false;
        }
        return valid;
    }
    
    /**
     * This method checks that the Diameter host name value is valid.
     *
     * @param value The host name value as a String
     * @return <code>true</code> if the Diameter host name value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isHostNameValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isHostNameValid");
        }
        
        boolean valid = true;
        
        if (isHostAddressValid(value) == false) {
            valid = false;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isHostNameValid", new Boolean (valid));
        }
        return valid;
    }

    /**
     * This method checks that the Diameter realm value is valid.
     *
     * @param value The realm value as a byte array
     * @return <code>true</code> if the Diameter realm value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isRealmValid(byte[] value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isRealmValid");
        }
        
        boolean valid = true;
        
        /* The Realm cannot contain any spaces.  Trim the value
         * to check for valid characters
         */
        if (isOctetStringValueValid(value) == false) {
            valid = false;
        }
        else if (isRealmValid(new String(value).trim()) == false) {
            valid = false;
        }
        return valid;
    }

    /**
     * This method checks that the Diameter realm value is valid.
     *
     * @param value The realm value as a String
     * @return <code>true</code> if the Diameter realm value is valid,
     *         otherwise returns <code>false</code>
     * @throws Exception
     */
    public boolean isRealmValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isRealmValid");
        }
        
        // Null is invalid at once, and the parse below is skipped for it.
        boolean valid = value != null;
        
        /* The Realm cannot contain any spaces.  Trim the value
         * to check for valid characters
         */
        if (value != null) {
            try {
                // Only whether parsing succeeds matters. Leading and trailing whitespace is
                // removed by trim, but an inner space makes URI throw: " realm.example " passes,
                // "realm example" fails.
                URI realm = new URI(value.trim());
            }
            catch (Exception ex) {
                valid = false;
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, "isRealmValid",
                                "Invalid realm name");
                }
            }
        }
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isRealmValid", new Boolean (valid));
        }
        return valid;
    }

    /**
     * This method checks that the Diameter host address in in a URI
     *
     * @param hostName The host name to be validated as a String
     * @return <code>true</code> if the Diameter host address is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isHostAddressValid(String hostName) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isHostAddressValid");
        }
        
        boolean valid = hostName != null;
        
        /* The host address cannot contain any spaces.  Trim the value
         * to check for valid characters
         */
        if (hostName != null) {
            try {
                // Validity depends only on whether the trimmed text parses as a URI. getHost
                // returns null for a name without a scheme such as "aaa.example", which still
                // passes. The host is used only in the trace below.
                URI hostURI = new URI(hostName.trim());
                String host = hostURI.getHost();
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, "isHostAddressValid",
                                "Host address is: " + host);
                }
            }
            catch (Exception ex) {
                valid = false;
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, "isHostAddressValid",
                                "Invalid host address");
                }
            }
        }
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "isHostAddressValid", new Boolean (valid));
        }
        return valid;
    }

    /**
     * This method checks that the URI contained in the string is valid.
     *
     * @param value The URI as a string
     * @return <code>true</code> if the URI is valid
     * @throws Exception if the URI is not valid
     */
    public boolean isURIValid(String value) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isURIValid");
        }
        
        boolean valid = true;
        
        /* The URI cannot contain any spaces.  Trim the value
         * to check for valid characters
         */
        if (value != null) {
            // A null value skips the trim and reaches new URI, which throws NullPointerException;
            // the catch below reports it the same way as a bad URI.
            value = value.trim();
        }
        try {
            URI uri = new URI(value);
        }
        catch (Exception ex) {
            valid = false;
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, "isURIValid",
                            "Invalid URI value string");
            }
            // This method never returns false, because invalid input always throws. Callers that
            // want a boolean must catch, as isServerNameValid(byte[]) does. The message names a
            // configuration file whatever the caller is.
            throw new Exception("Invalid configuration file: " +
                                "invalid URI value string");
        }
        return valid;
    }
    
    /**
     * This method checks that the UTF8String value is valid.
     *
     * @param value The UTF8String to be validated
     * @return <code>true</code> if the UTF8String is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isUTF8StringValueValid(String value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isUTF8StringValueValid");
        }

        boolean valid = true;
        
        // Whitespace-only counts as empty; the string is not otherwise inspected.
        if (value == null || value.trim().equals("")) {
            valid = false;
        }

        return valid;
    }
    
    /**
     * This method checks that the value of the OctetString is valid.
     *
     * @param value The OctetString to validate
     * @return <code>true</code> if the OctetString is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isOctetStringValueValid(byte[] value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isOctetStringValueValid");
        }
        
        boolean valid = false;
        
        // Zero-length arrays are invalid as well as null.
        if (value != null &&  value.length > 0) {
            valid = true;
        }
 
        return valid;
    }

    /** 
     * This method checks that the value of the 32bit unsigned integer
     * is valid.
     *
     * @param value The 32bit unsigned integer to validate
     * @return <code>true</code> if the 32bit unsigned integer value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isUnsigned32ValueValid(int value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isUnsigned32ValueValid");
        }
        
        boolean valid = true;
        
        /* Every 32 bit value is an Unsigned32: one above 2^31 arrives as a
         * negative int
         */
        
        return valid;
    }
    
    /**
     * This method checks that the value of the 64bit unsigned integer
     * is valid.
     *
     * @param value The 64bit unsigned integer to validate
     * @return <code>true</code> if the 64bit unsigned integer value is valid,
     *         otherwise returns <code>false</code>
     */
    public boolean isUnsigned64ValueValid(long value) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "isUnsigned64ValueValid");
        }

        boolean valid = true;
        
        /* Check that the 64bit unsigned Integer is not negative
         */
        if (value < 0) {
            valid = false;
        }
        
        return valid;
    }

    /**
     * Valid means the first character is a digit and InetAddress.getByName succeeds. The null and
     * empty checks come before charAt(0) so that neither can throw. IPv6 literals that start with
     * a letter or colon, such as "::1", fail the digit test. A digit-leading string that is not a
     * literal, such as "1host.example", goes to the resolver and may block on a lookup.
     */
    public boolean isIpAddressValid (String address) {
	if (logger.isLoggable(Level.FINER)) {
	    logger.entering(CLASSNAME, "isIpAddressValid");
	}

	boolean valid = true;
	
	// Must have an IP address
	if (address == null || address.equals("") ||
	    Character.isDigit(address.charAt(0)) == false) {
	    valid = false;
	}
	else {
	    // Check for the IP dots notation
	    try {
		/* The address is valid if it can be resolved
		 * to an Internet address. */
		InetAddress myIpAddress = InetAddress.getByName(address);
		// This is reached only when getByName returns without throwing; the resolved address
		// itself is discarded.
		valid = true;
	    }
	    catch (Exception ex) {
		valid = false;
	    }
	}
	
	return valid;
    }
}
