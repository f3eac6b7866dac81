/*
 * Defines numeric Diameter result codes in the 2xxx success, 4xxx transient failure and 5xxx
 * permanent failure classes. A static initializer fills a map from each of the 24 codes to its
 * constant's name. isExperimentalResultCodeDefined reports whether a code is in that map, and
 * Result_Map.get turns a known code into readable text.
 */
package com.ibm.diameter.sh;

import java.util.HashMap;
import java.util.logging.Logger;

public class ExperimentalResultCodes
{	
	private static final String copyright = "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n" +
	  			"(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
	  			"US Government Users Restricted Rights - Use, duplication, or \n" +
	  			"disclosure restricted by GSA ADP Schedule Contract with \n" +
	  			"Example Vendor.\n\n";
	
	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util", 
            "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	
	private static final String CLASSNAME = "ExperimentalResultCodes";
	
	private static final String VERSIONNUMBER = "1.0";
	
	
	/**
	 * Values must stay distinct; two constants with the same value would leave only the later name
	 * in Result_Map.
	 */
	public static final int DIAMETER_FIRST_REGISTRATION 			= 2001;
	public static final int DIAMETER_SUBSEQUENT_REGISTRATION		= 2002;
	public static final int DIAMETER_UNREGISTERED_SERVICE 			= 2003;
	public static final int DIAMETER_SUCCESS_SERVER_NAME_NOT_STORED = 2004;
	public static final int DIAMETER_SERVER_SELECTION 				= 2005;
	public static final int DIAMETER_ERROR_USER_UNKNOWN 			= 5001;
	public static final int DIAMETER_ERROR_IDENTITIES_DONT_MATCH 	= 5002;
	public static final int DIAMETER_ERROR_IDENTITY_NOT_REGISTERED 	= 5003;
	public static final int DIAMETER_ERROR_ROAMING_NOT_ALLOWED 		= 5004;
	public static final int DIAMETER_ERROR_IDENTITY_ALREADY_REGISTERED 	= 5005;
	public static final int DIAMETER_ERROR_AUTH_SCHEME_NOT_SUPPORTED 	= 5006;
	public static final int DIAMETER_ERROR_IN_ASSIGNMENT_TYPE 			= 5007;
	public static final int DIAMETER_ERROR_TOO_MUCH_DATA 				= 5008;
	public static final int DIAMETER_ERROR_NOT_SUPPORTED_USER_DATA 		= 5009;	
	public static final int DIAMETER_MISSING_USER_ID 					= 5010;
	public static final int DIAMETER_ERROR_FEATURE_UNSUPPORTED 			= 5011;
	public static final int DIAMETER_ERROR_USER_DATA_NOT_RECOGNIZED 	= 5100;
	public static final int DIAMETER_ERROR_OPERATION_NOT_ALLOWED 		= 5101;
	public static final int DIAMETER_ERROR_USER_DATA_CANNOT_BE_READ 	= 5102;
	public static final int DIAMETER_ERROR_USER_DATA_CANNOT_BE_MODIFIED = 5103;
	public static final int DIAMETER_ERROR_USER_DATA_CANNOT_BE_NOTIFIED = 5104;
	public static final int DIAMETER_ERROR_TRANSPARENT_DATA_OUT_OF_SYNC = 5105;
	/**
	 * These transient-class codes are listed after the 5xxx ones, but HashMap keeps no order, so
	 * position here has no effect.
	 */
	public static final int DIAMETER_USER_DATA_NOT_AVAILABLE 			= 4100;
	public static final int DIAMETER_PRIOR_UPDATE_IN_PROGRESS 			= 4101;
	
	/**
	 * The map is public and not final, so any code can add or remove entries and change what
	 * isExperimentalResultCodeDefined reports. Keys must be Integer objects; a Long key never
	 * matches, because Integer.equals accepts only Integer.
	 */
	public static HashMap Result_Map = new HashMap();
	static{
		Result_Map.put(new Integer(DIAMETER_FIRST_REGISTRATION), "DIAMETER_FIRST_REGISTRATION");
		Result_Map.put(new Integer(DIAMETER_SUBSEQUENT_REGISTRATION), "DIAMETER_SUBSEQUENT_REGISTRATION");
		Result_Map.put(new Integer(DIAMETER_UNREGISTERED_SERVICE), "DIAMETER_UNREGISTERED_SERVICE");
		Result_Map.put(new Integer(DIAMETER_SUCCESS_SERVER_NAME_NOT_STORED), "DIAMETER_SUCCESS_SERVER_NAME_NOT_STORED");
		Result_Map.put(new Integer(DIAMETER_SERVER_SELECTION), "DIAMETER_SERVER_SELECTION");
		Result_Map.put(new Integer(DIAMETER_ERROR_USER_UNKNOWN), "DIAMETER_ERROR_USER_UNKNOWN");
		Result_Map.put(new Integer(DIAMETER_ERROR_IDENTITIES_DONT_MATCH), "DIAMETER_ERROR_IDENTITIES_DONT_MATCH");
		Result_Map.put(new Integer(DIAMETER_ERROR_IDENTITY_NOT_REGISTERED), "DIAMETER_ERROR_IDENTITY_NOT_REGISTERED");
		Result_Map.put(new Integer(DIAMETER_ERROR_ROAMING_NOT_ALLOWED), "DIAMETER_ERROR_ROAMING_NOT_ALLOWED");
		Result_Map.put(new Integer(DIAMETER_ERROR_IDENTITY_ALREADY_REGISTERED), "DIAMETER_ERROR_IDENTITY_ALREADY_REGISTERED");
		Result_Map.put(new Integer(DIAMETER_ERROR_AUTH_SCHEME_NOT_SUPPORTED), "DIAMETER_ERROR_AUTH_SCHEME_NOT_SUPPORTED");
		Result_Map.put(new Integer(DIAMETER_ERROR_IN_ASSIGNMENT_TYPE), "DIAMETER_ERROR_IN_ASSIGNMENT_TYPE");
		Result_Map.put(new Integer(DIAMETER_ERROR_TOO_MUCH_DATA), "DIAMETER_ERROR_TOO_MUCH_DATA");
		Result_Map.put(new Integer(DIAMETER_ERROR_NOT_SUPPORTED_USER_DATA), "DIAMETER_ERROR_NOT_SUPPORTED_USER_DATA");
		Result_Map.put(new Integer(DIAMETER_MISSING_USER_ID), "DIAMETER_MISSING_USER_ID");
		Result_Map.put(new Integer(DIAMETER_ERROR_FEATURE_UNSUPPORTED), "DIAMETER_ERROR_FEATURE_UNSUPPORTED");
		Result_Map.put(new Integer(DIAMETER_ERROR_USER_DATA_NOT_RECOGNIZED), "DIAMETER_ERROR_USER_DATA_NOT_RECOGNIZED");
		Result_Map.put(new Integer(DIAMETER_ERROR_OPERATION_NOT_ALLOWED), "DIAMETER_ERROR_OPERATION_NOT_ALLOWED");
		Result_Map.put(new Integer(DIAMETER_ERROR_USER_DATA_CANNOT_BE_READ), "DIAMETER_ERROR_USER_DATA_CANNOT_BE_READ");
		Result_Map.put(new Integer(DIAMETER_ERROR_USER_DATA_CANNOT_BE_MODIFIED), "DIAMETER_ERROR_USER_DATA_CANNOT_BE_MODIFIED");
		Result_Map.put(new Integer(DIAMETER_ERROR_USER_DATA_CANNOT_BE_NOTIFIED), "DIAMETER_ERROR_USER_DATA_CANNOT_BE_NOTIFIED");
		Result_Map.put(new Integer(DIAMETER_ERROR_TRANSPARENT_DATA_OUT_OF_SYNC), "DIAMETER_ERROR_TRANSPARENT_DATA_OUT_OF_SYNC");
		Result_Map.put(new Integer(DIAMETER_USER_DATA_NOT_AVAILABLE), "DIAMETER_USER_DATA_NOT_AVAILABLE");
		Result_Map.put(new Integer(DIAMETER_PRIOR_UPDATE_IN_PROGRESS), "DIAMETER_PRIOR_UPDATE_IN_PROGRESS");
	}	
		
	/**
	 * Returns true only for codes placed in Result_Map. For example, 5001 gives true, while 2000
	 * or 3001 gives false.
	 */
	public static boolean isExperimentalResultCodeDefined (int code)
	{
		// Integer compares and hashes by its int value, so a fresh Integer finds the key stored by
		// the static block.
		return Result_Map.containsKey(new Integer(code));
    }
		
}
