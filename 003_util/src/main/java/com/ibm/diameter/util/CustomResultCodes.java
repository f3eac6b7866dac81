/*
 * Defines custom result codes as public String constants whose values are readable labels, not
 * numeric Diameter result codes, so callers pass and compare them as text.
 */
package com.ibm.diameter.util;

/**
 * This class defines custom Diameter result codes.
 */
public class CustomResultCodes {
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
    private static final String CLASSNAME   = "CustomResultCodes";
    private static final String VERSIONNUMBER = "1.0"; 

    /*
     ********************************************************************
     * Static variables
     ********************************************************************
     */
    /* Custom result codes, defined as String objects.
     */
    public static final String INVALID_PARAMETER = "INVALID_PARAMETER";
    /**
     * The value spells out REQUIRED_PARAMETER_MISSING in full, so code matching received text must
     * use this constant, not the field name.
     */
    public static final String REQUIRED_MISSING = "REQUIRED_PARAMETER_MISSING";
    /**
     * The field name and its value differ: a caller sees the label DATABASE_ACCESS_ERROR.
     */
    public static final String EJB_ACCESS_ERROR = "DATABASE_ACCESS_ERROR";
    public static final String SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE";
    public static final String DATA_NOT_RECEIVED = "REQUESTED_DATA_NOT_RECEIVED";
    public static final String PARSER_ERROR = "ERROR_PARSING_USER_PROFILE";
    public static final String XML_XFORM_ERROR = "ERROR_CREATING_USER_PROFILE_XML";
    public static final String INVALID_CREDENTIALS = "INVALID_DATABASE_CREDENTIALS";
    /**
     * Compare these codes with equals, since a string built at run time with the same characters
     * need not be the same object.
     */
    public static final String DUPLICATE_KEY = "DUPLICATE_SUBSCRIPTION_IN_DATABASE";
    public static final String NO_SUBSCRIPTION = "SUBSCRIPTION_NOT_IN_DATABASE";
    public static final String SCHEMA_ERROR = "INVALID_SCHEMA_IN XML_DATA";
}
