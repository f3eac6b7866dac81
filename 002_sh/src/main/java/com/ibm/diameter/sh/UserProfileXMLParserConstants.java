/*
 * Collects the XML element names of an Sh-Data user profile as string constants in one interface.
 * Any class can read them by qualified name, or without qualification by implementing the
 * interface. Every field is implicitly public, static and final, and each value is a compile-time
 * constant. The compiler inlines such constants into the classes that use them, so changing a
 * value means recompiling those classes as well.
 */
package com.ibm.diameter.sh;

public interface UserProfileXMLParserConstants {


  public static final String copyright =
    "\n\nLicensed Materials - Property of IBM \n\n" +
    "5724-O05\n\n" +
    "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
    "US Government Users Restricted Rights - Use, duplication, or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with \n" +
    "IBM Corp.\n\n"; 



  /**
   * Root element name. XML names are case-sensitive, so the hyphen and the capitals must stay
   * exactly as written.
   */
  public static final String SHDATA = "Sh-Data";
  /**
   * Constant names and their values differ in form: SERVICE_INDICATION holds "ServiceIndication",
   * with no underscore. Refer to these by constant rather than retyping the text.
   */
  public static final String REPOSITORYDATA = "RepositoryData";
  public static final String SERVICE_INDICATION = "ServiceIndication";
  public static final String SEQUENCE_NUMBER = "SequenceNumber";
  public static final String SERVICE_DATA = "ServiceData";
  public static final String PUBLIC_INDENTIFIERS = "PublicIdentifiers";
  public static final String IMS_PUBLIC_IDENTITY = "IMSPublicIdentity";
  /**
   * Same text as ShAvpNames.MSISDN, but the two are separate constants: this one names an XML
   * element, the other an AVP.
   */
  public static final String MSISDN = "MSISDN";
  public static final String IMS_USER_STATE = "IMSUserState";
  public static final String SCSCFNAME = "SCSCFName";
  /**
   * Names for filter criteria content, from the IFCs container through its trigger point,
   * condition and application server parts.
   */
  public static final String IFCS = "IFCs";
  public static final String INITIAL_FILTER_CRITERIA = "InitialFilterCriteria";
  /**
   * The constant is INITIAL_PRIORITY, but its value is just "Priority". Any matching against
   * document text sees only the value, never the constant's name.
   */
  public static final String INITIAL_PRIORITY = "Priority";
  public static final String TRIGGER_POINT = "TriggerPoint";
  public static final String CONDITION_TYPE_CNF = "ConditionTypeCNF";
  public static final String SPT = "SPT";
  public static final String CONDITION_NEGATED = "ConditionNegated";
  public static final String GROUP = "Group";
  public static final String REGISTRATION_TYPE = "RegistrationType";
  public static final String REQUEST_URI = "RequestURI";
  public static final String METHOD = "Method";
  public static final String SIP_HEADER = "SIPHeader";
  public static final String SESSION_CASE = "SessionCase";
  public static final String SESSION_DESCRIPTION = "SessionDescription";
  public static final String HEADER = "Header";
  public static final String CONTENT = "Content";
  public static final String LINE = "Line";
  public static final String APPLICATION_SERVER = "ApplicationServer";
  public static final String SERVER_NAME = "ServerName";
  public static final String SERVICE_INFO = "ServiceInfo";
  public static final String DEFAULT_HANDLING = "DefaultHandling";
  public static final String PROFILE_PART_INDICATOR = "ProfilePartIndicator";
  /**
   * Packet-switched and circuit-switched location and user state names. Several of them, such as
   * ADDRESS below, hold plain words that could also appear elsewhere in a document.
   */
  public static final String PS_LOCATION_INFORMATION = "PSLocationInformation";
  public static final String PS_USER_STATE = "PSUserState";
  public static final String CS_LOCATION_INFORMATION = "CSLocationInformation";
  public static final String CS_USER_STATE = "CSUserState";
  public static final String ROUTING_AREA_ID = "RoutingAreaId";
  public static final String GEOGRAPHICAL_INFORMATION = "GeographicalInformation";
  public static final String GEODETIC_INFORMATION = "GeodeticInformation";
  public static final String SGSN_NUMBER = "SGSNNumber";
  /**
   * Same text as AvpDataFormats.Address, yet the two are unrelated: this one names an element, the
   * other a data format.
   */
  public static final String ADDRESS = "Address";
  public static final String CURRENT_LOCATION_RETRIEVED = "CurrentLocationRetrieved";
  public static final String AGE_OF_LOCATION_INFORMATION = "AgeOfLocationInformation";
  public static final String VLR_NUMBER = "VLRNumber";
  public static final String MSC_NUMBER = "MSCNumber";
  public static final String LOCATION_NUMBER = "LocationNumber";
  public static final String CELL_GLOBAL_ID = "CellGlobalId";
  public static final String SERVICE_AREA_ID = "ServiceAreaId";
  public static final String LOCATION_AREA_ID = "LocationAreaId";
  /**
   * Charging function names come in primary/secondary pairs, one pair for event charging and one
   * for collection functions.
   */
  public static final String CHARGING_INFORMATION = "ChargingInformation";
  public static final String PRIMARY_EVENT_CHARGING_FUNCTION_NAME = "PrimaryEventChargingFunctionName";
  public static final String SECONDARY_EVENT_CHARGING_FUNCTION_NAME = "SecondaryEventChargingFunctionName";
  public static final String PRIMARY_CHARGING_COLLECTION_FUNCTION_NAME = "PrimaryChargingCollectionFunctionName";
  public static final String SECONDARY_CHARGING_COLLECTION_FUNCTION_NAME = "SecondaryChargingCollectionFunctionName";
}
