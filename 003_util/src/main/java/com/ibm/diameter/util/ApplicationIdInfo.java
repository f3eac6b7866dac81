package com.ibm.diameter.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class holds how an application identifies itself to the Diameter stack:
 * its vendor id, the two application ids (each with a flag saying whether it is
 * present) and the supported vendor ids.
 */
public class ApplicationIdInfo
{
  private final static Logger logger = Logger.getLogger("com.ibm.diameter.util");
  private final static String CLASSNAME = "ApplicationIdInfo";

  private int vendorId;
  private boolean firstIdPresent;
  private int firstId;
  private boolean secondIdPresent;
  private int secondId;
  private int[] supportedVendorIds;

  public ApplicationIdInfo(int vendorId, boolean firstIdPresent, int firstId,
                           boolean secondIdPresent, int secondId, int[] supportedVendorIds)
  {
    if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, CLASSNAME);
    this.vendorId = vendorId;
    this.firstIdPresent = firstIdPresent;
    this.firstId = firstId;
    this.secondIdPresent = secondIdPresent;
    this.secondId = secondId;
    this.supportedVendorIds = supportedVendorIds;
    if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, CLASSNAME);
  }
}
