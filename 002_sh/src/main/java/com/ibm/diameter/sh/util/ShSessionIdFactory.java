package com.ibm.diameter.sh.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a singleton class, which creates DIAMETER session ids.
 * Diameter commands for the session must have the same Session-ID.
 * The Session-ID contains the DIAMETER identity of the host, the current
 * time, and a per-factory counter.
 */
public class ShSessionIdFactory
{
  private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";

	private final static Logger logger = Logger.getLogger(
	  "com.ibm.diameter.sh.util",
	  "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	private final static String CLASSNAME = "ShSessionIdFactory";
    private final static String VERSIONNUMBER = "1.0";
  /**
   * Created lazily by getRef. That method is synchronized on the class, so only one instance is
   * ever made.
   */
  private static ShSessionIdFactory sessionIdFactory = null;
  private int initial_low32bits = 0;

  ///////////////////////////////////////////////////////
  //    Implement Singleton pattern
  ///////////////////////////////////////////////////////
  /**
   * Private constructor
   */
  private ShSessionIdFactory() {
  }
  
  /**
   * Get reference to the singleton
   */
  public synchronized static ShSessionIdFactory getRef(){
    if(sessionIdFactory == null){
      sessionIdFactory = new ShSessionIdFactory();
    }

    return sessionIdFactory;
  }
  
  /**
   * Synchronized so that concurrent callers of the singleton never get the same counter value. The
   * counter is an int and wraps negative after Integer.MAX_VALUE calls.
   */
  public synchronized String getSessionId(byte[] origin_host) {
    // First part: low 32 bits of the current time
    long milliSeconds = System.currentTimeMillis();
    // Keeps only the low 32 bits of the time as a signed int, so the value can print negative. For
    // example, 4294967301 ms gives 5.
    int high32bits= (int)(milliSeconds & 0xFFFFFFFFL);

    // Second part: counter incremented on every call
    initial_low32bits++;

    String session_id = "aaa://"+ new String(origin_host) + 
    ";protocol=diameter;";
    session_id += high32bits + ";" + initial_low32bits;
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASSNAME, "getSessionId", 
          "SessionID = " + session_id);
    }
    return session_id;
  }
}
