/*
 * Maps each Diameter base-protocol Result-Code number to the name of its constant, so that callers
 * can test whether a code is known and turn it into readable text. The static block fills
 * Result_Map once, when the class is initialised, so the map is full before any lookup can run.
 * Both methods then read the map through a boxed Integer key, which matches stored keys by value.
 */
package com.ibm.diameter.sh;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Result-Code AVP (268) values of the Diameter base protocol (RFC 3588),
 * the base-protocol counterpart of ExperimentalResultCodes.
 */
public class ResultCodes
{	
	private static final String copyright = "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n" +
	  			"(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
	  			"US Government Users Restricted Rights - Use, duplication, or \n" +
	  			"disclosure restricted by GSA ADP Schedule Contract with \n" +
	  			"Example Vendor.\n\n";
	
	/**
	 * Uses the util logger and its message bundle. This class only traces entry and exit at FINER,
	 * and each trace is guarded by isLoggable so that no log record is built when tracing is off.
	 */
	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util", 
            "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	
	private static final String CLASSNAME = "ResultCodes";
	
	private static final String VERSIONNUMBER = "1.0";
	
	
	/**
	 * The thousands digit gives the standard Diameter class: 1xxx informational, 2xxx success,
	 * 3xxx protocol errors, 4xxx transient failures and 5xxx permanent failures. The constants
	 * below keep that grouping.
	 */
	public static final int DIAMETER_MULTI_ROUND_AUTH          = 1001;
	public static final int DIAMETER_SUCCESS                   = 2001;
	public static final int DIAMETER_LIMITED_SUCCESS           = 2002;
	public static final int DIAMETER_COMMAND_UNSUPPORTED       = 3001;
	public static final int DIAMETER_UNABLE_TO_DELIVER         = 3002;
	public static final int DIAMETER_REALM_NOT_SERVED          = 3003;
	public static final int DIAMETER_TOO_BUSY                  = 3004;
	public static final int DIAMETER_LOOP_DETECTED             = 3005;
	public static final int DIAMETER_REDIRECT_INDICATION       = 3006;
	public static final int DIAMETER_APPLICATION_UNSUPPORTED   = 3007;
	public static final int DIAMETER_INVALID_HDR_BITS          = 3008;
	public static final int DIAMETER_INVALID_AVP_BITS          = 3009;
	public static final int DIAMETER_UNKNOWN_PEER              = 3010;
	/**
	 * 4xxx codes mean the request failed this time but may succeed if it is sent again later.
	 */
	public static final int DIAMETER_AUTHENTICATION_REJECTED   = 4001;
	public static final int DIAMETER_OUT_OF_SPACE              = 4002;
	public static final int DIAMETER_ELECTION_LOST             = 4003;
	/**
	 * 5xxx codes mean the request failed and should not be sent again unchanged.
	 */
	public static final int DIAMETER_AVP_UNSUPPORTED           = 5001;
	public static final int DIAMETER_UNKNOWN_SESSION_ID        = 5002;
	public static final int DIAMETER_AUTHORIZATION_REJECTED    = 5003;
	public static final int DIAMETER_INVALID_AVP_VALUE         = 5004;
	public static final int DIAMETER_MISSING_AVP               = 5005;
	public static final int DIAMETER_RESOURCES_EXCEEDED        = 5006;
	public static final int DIAMETER_CONTRADICTING_AVPS        = 5007;
	public static final int DIAMETER_AVP_NOT_ALLOWED           = 5008;
	public static final int DIAMETER_AVP_OCCURS_TOO_MANY_TIMES = 5009;
	public static final int DIAMETER_NO_COMMON_APPLICATION     = 5010;
	public static final int DIAMETER_UNSUPPORTED_VERSION       = 5011;
	public static final int DIAMETER_UNABLE_TO_COMPLY          = 5012;
	public static final int DIAMETER_INVALID_BIT_IN_HEADER     = 5013;
	public static final int DIAMETER_INVALID_AVP_LENGTH        = 5014;
	public static final int DIAMETER_INVALID_MESSAGE_LENGTH    = 5015;
	public static final int DIAMETER_INVALID_AVP_BIT_COMBO     = 5016;
	public static final int DIAMETER_NO_COMMON_SECURITY        = 5017;
	
	/**
	 * Keyed by the Integer code, with the identifier of its constant spelled out as the value.
	 * Each constant above has exactly one entry, 33 in all. The map is public, so its contents are
	 * shared with every class that reads it.
	 */
	public static HashMap Result_Map = new HashMap();
	static{
		Result_Map.put(new Integer(DIAMETER_MULTI_ROUND_AUTH), "DIAMETER_MULTI_ROUND_AUTH");
		Result_Map.put(new Integer(DIAMETER_SUCCESS), "DIAMETER_SUCCESS");
		Result_Map.put(new Integer(DIAMETER_LIMITED_SUCCESS), "DIAMETER_LIMITED_SUCCESS");
		Result_Map.put(new Integer(DIAMETER_COMMAND_UNSUPPORTED), "DIAMETER_COMMAND_UNSUPPORTED");
		Result_Map.put(new Integer(DIAMETER_UNABLE_TO_DELIVER), "DIAMETER_UNABLE_TO_DELIVER");
		Result_Map.put(new Integer(DIAMETER_REALM_NOT_SERVED), "DIAMETER_REALM_NOT_SERVED");
		Result_Map.put(new Integer(DIAMETER_TOO_BUSY), "DIAMETER_TOO_BUSY");
		Result_Map.put(new Integer(DIAMETER_LOOP_DETECTED), "DIAMETER_LOOP_DETECTED");
		Result_Map.put(new Integer(DIAMETER_REDIRECT_INDICATION), "DIAMETER_REDIRECT_INDICATION");
		Result_Map.put(new Integer(DIAMETER_APPLICATION_UNSUPPORTED), "DIAMETER_APPLICATION_UNSUPPORTED");
		Result_Map.put(new Integer(DIAMETER_INVALID_HDR_BITS), "DIAMETER_INVALID_HDR_BITS");
		Result_Map.put(new Integer(DIAMETER_INVALID_AVP_BITS), "DIAMETER_INVALID_AVP_BITS");
		Result_Map.put(new Integer(DIAMETER_UNKNOWN_PEER), "DIAMETER_UNKNOWN_PEER");
		Result_Map.put(new Integer(DIAMETER_AUTHENTICATION_REJECTED), "DIAMETER_AUTHENTICATION_REJECTED");
		Result_Map.put(new Integer(DIAMETER_OUT_OF_SPACE), "DIAMETER_OUT_OF_SPACE");
		Result_Map.put(new Integer(DIAMETER_ELECTION_LOST), "DIAMETER_ELECTION_LOST");
		Result_Map.put(new Integer(DIAMETER_AVP_UNSUPPORTED), "DIAMETER_AVP_UNSUPPORTED");
		Result_Map.put(new Integer(DIAMETER_UNKNOWN_SESSION_ID), "DIAMETER_UNKNOWN_SESSION_ID");
		Result_Map.put(new Integer(DIAMETER_AUTHORIZATION_REJECTED), "DIAMETER_AUTHORIZATION_REJECTED");
		Result_Map.put(new Integer(DIAMETER_INVALID_AVP_VALUE), "DIAMETER_INVALID_AVP_VALUE");
		Result_Map.put(new Integer(DIAMETER_MISSING_AVP), "DIAMETER_MISSING_AVP");
		Result_Map.put(new Integer(DIAMETER_RESOURCES_EXCEEDED), "DIAMETER_RESOURCES_EXCEEDED");
		Result_Map.put(new Integer(DIAMETER_CONTRADICTING_AVPS), "DIAMETER_CONTRADICTING_AVPS");
		Result_Map.put(new Integer(DIAMETER_AVP_NOT_ALLOWED), "DIAMETER_AVP_NOT_ALLOWED");
		Result_Map.put(new Integer(DIAMETER_AVP_OCCURS_TOO_MANY_TIMES), "DIAMETER_AVP_OCCURS_TOO_MANY_TIMES");
		Result_Map.put(new Integer(DIAMETER_NO_COMMON_APPLICATION), "DIAMETER_NO_COMMON_APPLICATION");
		Result_Map.put(new Integer(DIAMETER_UNSUPPORTED_VERSION), "DIAMETER_UNSUPPORTED_VERSION");
		Result_Map.put(new Integer(DIAMETER_UNABLE_TO_COMPLY), "DIAMETER_UNABLE_TO_COMPLY");
		Result_Map.put(new Integer(DIAMETER_INVALID_BIT_IN_HEADER), "DIAMETER_INVALID_BIT_IN_HEADER");
		Result_Map.put(new Integer(DIAMETER_INVALID_AVP_LENGTH), "DIAMETER_INVALID_AVP_LENGTH");
		Result_Map.put(new Integer(DIAMETER_INVALID_MESSAGE_LENGTH), "DIAMETER_INVALID_MESSAGE_LENGTH");
		Result_Map.put(new Integer(DIAMETER_INVALID_AVP_BIT_COMBO), "DIAMETER_INVALID_AVP_BIT_COMBO");
		Result_Map.put(new Integer(DIAMETER_NO_COMMON_SECURITY), "DIAMETER_NO_COMMON_SECURITY");
	}	
		
	/**
	 * True only for codes put into Result_Map. For example, 2001 gives true, while 2000 and a
	 * well-formed but unlisted code such as 3011 both give false.
	 */
	public static boolean isResultCodeDefined (int code)
	{
		String METHOD = "isResultCodeDefined";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD);
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
		// new Integer(code) is a fresh object, but HashMap compares keys with equals, so it still
		// finds the entry stored under a different Integer of the same value.
		return Result_Map.containsKey(new Integer(code));
    }
	
	/**
	 * Returns the name of a Result-Code, e.g. "DIAMETER_SUCCESS" for 2001,
	 * or null when the code is not defined.
	 */
	public static String getResultString (int code)
	{
		String METHOD = "getResultString";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD);
		// For example, 3004 yields DIAMETER_TOO_BUSY and 9999 yields null, so a caller must check
		// for null before using the string.
		String name = (String) Result_Map.get(new Integer(code));
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
		return name;
    }
		
}
