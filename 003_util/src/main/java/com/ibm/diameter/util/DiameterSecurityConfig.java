package com.ibm.diameter.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class holds the security settings of a peer connection:
 * the inband security policy (0 = no inband security, 1 = TLS).
 */
public class DiameterSecurityConfig
{
  private final static Logger logger = Logger.getLogger("com.ibm.diameter.util");
  private final static String CLASSNAME = "DiameterSecurityConfig";

  private int inbandSecurityPolicy = 0;

  public void setInbandSecurityPolicy(int policy)
  {
    if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "setInbandSecurityPolicy");
    this.inbandSecurityPolicy = policy;
    if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "setInbandSecurityPolicy");
  }
}
