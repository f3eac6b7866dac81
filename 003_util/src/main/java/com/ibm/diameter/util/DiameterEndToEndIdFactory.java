package com.ibm.diameter.util;

import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a singleton class, which creates DIAMETER end-to-end ids.
 * As RFC 3588 section 3 suggests, the first id has the low 12 bits of the
 * current time (in seconds) in its high 12 bits and a random low 20 bits;
 * each further id is one more, so ids are unique within the process.
 */
public class DiameterEndToEndIdFactory
{
  private final static Logger logger = Logger.getLogger("com.ibm.diameter.util");
  private final static String CLASSNAME = "DiameterEndToEndIdFactory";
  private static DiameterEndToEndIdFactory endToEndIdFactory = null;
  private int next_id;

  ///////////////////////////////////////////////////////
  //    Implement Singleton pattern
  ///////////////////////////////////////////////////////
  /**
   * Private constructor
   */
  private DiameterEndToEndIdFactory() {
    int seconds = (int)(System.currentTimeMillis() / 1000);
    next_id = (seconds << 20) | new Random().nextInt(1 << 20);
  }

  /**
   * Get reference to the singleton
   */
  public synchronized static DiameterEndToEndIdFactory getRef(){
    if(endToEndIdFactory == null){
      endToEndIdFactory = new DiameterEndToEndIdFactory();
    }

    return endToEndIdFactory;
  }

  public synchronized int getEndToEndId() {
    if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getEndToEndId");
    int id = next_id++;
    if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getEndToEndId", new Integer(id));
    return id;
  }
}
