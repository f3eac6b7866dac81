package com.ibm.diameter.sh;

import com.ibm.diameter.sh.util.ShSessionIdFactory;
import com.ibm.diameter.util.ApplicationIdInfo;
import com.ibm.diameter.util.DiameterEndToEndIdFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains some utility methods used by the various components in the
 * SH application
 */
public class ShUtil {

  private static final String copyright = "\n" + "\n" + "Licensed Materials - Property of Example Corp " + "\n" + "\n"
      + "5724-O05" + "\n" + "\n" + "(C) Copyright Example Corp. 2006  All Rights Reserved. " + "\n" + "\n"
      + "US Government Users Restricted Rights - Use, duplication, or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with " + "\n" + "Example Corp." + "\n" + "\n";

  /** Logger field */
  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util",
      "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  /** Class name field */
  private static final String CLASSNAME = "ShUtil";

  /** The version of this class */
  private static final String VERSIONNUMBER = "1.0";

  /** Constant value for no required id */
  public static final int No_Required_Id = -1;

  /** The field for the 3gpp vendor id */
  public static final int Vendor_Id_3GPP = 10415;

  /** The field for the base vendor id */
  public static final int Vendor_Id_BASE = 0;

  /** The field for the auth application id */
  public static final int Auth_Application_Id = No_Required_Id;

  /** The field for the acct application id */
  public static final int Acct_Application_Id = No_Required_Id;

  /** The field for the application id for sh */
  public static final int APPLICATION_ID_SH = 0x01000001;

  /**
   * This is null until setOriginHost is called. Being static, it holds one value for every user of
   * the class.
   */
  private static String ORIGIN_HOST = null;

  /**
   * This is null until setOriginRealm is called, and it holds one value for every user of the
   * class.
   */
  private static String ORIGIN_REALM = null;

  /** Indicates whether this SH support Relay Mode of Proxy. */
  private static boolean PROXY_SUPPORT = false;
  
  /** Supported Vendor Ids. */
  public static final int[] supportedVendorIds = new int[] { Vendor_Id_3GPP };
	
  /** Application Id Information */
  public static final ApplicationIdInfo info = new ApplicationIdInfo(
		ShUtil.Vendor_Id_3GPP,
		false,
		ShUtil.Auth_Application_Id,
		true,
		ShUtil.APPLICATION_ID_SH,
		ShUtil.supportedVendorIds);

  /**
   * End to End id
   * 
   * @return a end to end id
   */
  public static int generateEndToEndId() {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "generateEndToEndId");

    DiameterEndToEndIdFactory factory = DiameterEndToEndIdFactory.getRef();

    // The id is logged on exit as a decimal string.
    int id = factory.getEndToEndId();

    if (logger.isLoggable(Level.FINER)) logger
        .exiting(CLASSNAME, "generateEndToEndId", Integer.toString(id));

    return id;
  }

  /**
   * Generates a Session ID for the session.
   * 
   * @param origin_host Diameter identity (i.e. the originHost's Diameter AVP).
   * @return the session id created by the session id factory
   */
  public static String generateDiameterSession(byte[] origin_host) {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "generateDiameterSession");

    ShSessionIdFactory factory = ShSessionIdFactory.getRef();

    // The origin host bytes are handed to the factory unchanged; this method does no null or empty
    // check.
    String id = factory.getSessionId(origin_host);

    if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "generateDiameterSession", id);

    return id;
  }

  /**
   * The pointer to this SH stacks origin host field.
   * 
   * @return the origin host
   */
  public static String getOriginHost() {
    return ORIGIN_HOST;
  }

  /**
   * Sets this stacks origin host.
   * 
   * @param originHost the origin host
   */
  public static void setOriginHost(String originHost) {
    // The value is replaced for every caller in the process, and passing null restores the initial
    // state.
    ShUtil.ORIGIN_HOST = originHost;
  }

  /**
   * The pointer to this SH stacks origin realm field.
   * 
   * @return the origin realm
   */
  public static String getOriginRealm() {
    return ORIGIN_REALM;
  }

  /**
   * Sets this stacks origin realm.
   * 
   * @param originRealm the origin realm
   */
  public static void setOriginRealm(String originRealm) {
    ShUtil.ORIGIN_REALM = originRealm;
  }

  /**
   * Convenience method to determine if this stacks supports Relay Mode of
   * Proxy.
   * 
   * @return whether Relay Mode of Proxy is supported
   */
  public static boolean getProxySupport() {
    return ShUtil.PROXY_SUPPORT;
  }

  /**
   * Sets the Relay Mode of Proxy Support on this stack.
   * 
   * @param proxySupport whether Relay Mode of Proxy is supported
   */
  public static void setProxySupport(boolean proxySupport) {
    // PROXY_SUPPORT starts false and is changed only through this setter.
    ShUtil.PROXY_SUPPORT = proxySupport;
  }

} // end class ShUtil
