package com.ibm.diameter.sh.util;

/**
 * The TriggerPoint class is used to store IMS User Data information which
 * has been retrieved from an HSS Diameter Sh server using the Diameter Sh
 * commands: a condition type flag and an array of SPT objects.
 */
public class TriggerPoint {

  private final static String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " +
      "\n\n5724-O05" +
      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +
      "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with " +
      "\nExample Vendor\n\n";
  private static final String CLASSNAME = "TriggerPoint";
  private final static String VERSIONNUMBER = "1.0";
  /**
   * Defaults to false when never set.
   */
  private boolean conditionTypeCNF;
  private SPT sPT[];

  /**
   * Create a new TriggerPoint object
   */
  public TriggerPoint() {
    // Nothing to do.
  }

  /**
   * Set conditionTypeCNF.
   * 
   * @param conditionTypeCNF
   */
  public void setConditionTypeCNF(boolean conditionTypeCNF) {
    this.conditionTypeCNF = conditionTypeCNF;
  }
  
  /**
   * Set SPT object array.
   * 
   * @param sPT array of SPT objects
   */
  public void setSPT(SPT[] sPT) {
    this.sPT = sPT;
  }

  /**
   * Get ConditionTypeCNF boolean.  The returned value will be a boolean.
   * 
   * @return boolean ConditionTypeCNF
   */
  public boolean isConditionTypeCNF() {
    return conditionTypeCNF;
  }

  /**
   * Get SPT array.  The returned value should be an array of objects.
   * 
   * @return SPT array
   */
  public SPT[] getSPT() {
    return this.sPT;
  }
  
  /**
   * Creates a text representation of a TriggerPoint object.
   *
   * @return A text description of a TriggerPoint object.
   */
  public String toString() {
    String CRLF = System.getProperty("line.separator");
    StringBuffer message = new StringBuffer();

    message.append(CRLF + "TriggerPoint object:");
    // Printed only when true, so false and never-set look the same.
    if (conditionTypeCNF)
      message.append(CRLF +"  ConditionTypeCNF: "+
                     conditionTypeCNF);
    // A null or empty array prints no SPT section. Elements are appended by their toString with no
    // separator between them, and null elements print as "null".
    if (sPT != null && sPT.length !=0) {
      message.append(CRLF + "  SPT object array: ");
      for (int i = 0; i < sPT.length; i++) {
        message.append(sPT[i]);
      }
    }
    
    return message.toString();
    }
}
