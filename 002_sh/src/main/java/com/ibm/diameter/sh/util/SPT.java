/*
 * Holds one Service Point Trigger in plain fields that can be set in any order, with no checks:
 * each getter returns exactly what the matching setter stored. Arrays are kept by reference.
 * toString builds a multi-line text dump that skips unset fields and appends the nested objects'
 * own text.
 */
package com.ibm.diameter.sh.util;

/**
 * The SPT class is used to store a Service Point Trigger of a TriggerPoint
 * which has been retrieved from an HSS Diameter Sh server using the
 * Diameter Sh commands.
 */
public class SPT {

  private static final String CLASSNAME = "SPT";
  private final static String VERSIONNUMBER = "1.0";

  /**
   * Defaults to false; toString prints it only when it is true, so false and unset look the same.
   */
  private boolean conditionNegated;
  private int group[];
  private String requestURI;
  private String method;
  private SessionCase sessionCase;
  private RegistrationType registrationType[];
  private SIPHeader sIPHeader;
  private SessionDescription sessionDescription;

  /**
   * Create a new SPT object
   */
  public SPT() {
    // Nothing to do.
  }

  public void setConditionNegated(boolean conditionNegated) {
    this.conditionNegated = conditionNegated;
  }

  public boolean isConditionNegated() {
    return conditionNegated;
  }

  /**
   * The caller's array itself is stored, so later changes to it show through getGroup and
   * toString.
   */
  public void setGroup(int[] group) {
    this.group = group;
  }

  public int[] getGroup() {
    return group;
  }

  public void setRequestURI(String requestURI) {
    this.requestURI = requestURI;
  }

  public String getRequestURI() {
    return requestURI;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public String getMethod() {
    return method;
  }

  public void setSessionCase(SessionCase sessionCase) {
    this.sessionCase = sessionCase;
  }

  public SessionCase getSessionCase() {
    return sessionCase;
  }

  public void setRegistrationType(RegistrationType[] registrationType) {
    this.registrationType = registrationType;
  }

  public RegistrationType[] getRegistrationType() {
    return registrationType;
  }

  public void setSIPHeader(SIPHeader sIPHeader) {
    this.sIPHeader = sIPHeader;
  }

  public SIPHeader getSIPHeader() {
    return sIPHeader;
  }

  public void setSessionDescription(SessionDescription sessionDescription) {
    this.sessionDescription = sessionDescription;
  }

  public SessionDescription getSessionDescription() {
    return sessionDescription;
  }

  /**
   * Creates a text representation of a SPT object.
   *
   * @return A text description of a SPT object.
   */
  public String toString() {
    // Each entry starts with the platform line separator, so the text begins with a line break and
    // no trailing one is added.
    String CRLF = System.getProperty("line.separator");
    StringBuffer message = new StringBuffer();
    message.append(CRLF + "    SPT object:");
    if (conditionNegated)
      message.append(CRLF + "      ConditionNegated: " + conditionNegated);
    if (group != null) {
      // One Group line is printed per array element, so an array of {1, 2} gives two lines.
      for (int i = 0; i < group.length; i++)
        message.append(CRLF + "      Group: " + Integer.toString(group[i]));
    }
    if (requestURI != null)
      message.append(CRLF + "      RequestURI: " + requestURI);
    if (method != null)
      message.append(CRLF + "      Method: " + method);
    // Nested objects are appended with no label or line break of their own, so their layout comes
    // entirely from their own toString.
    if (sessionCase != null)
      message.append(sessionCase.toString());
    if (registrationType != null) {
      // A null array is skipped, but each element must be non-null, since toString is called on
      // every element.
      for (int i = 0; i < registrationType.length; i++)
        message.append(registrationType[i].toString());
    }
    if (sIPHeader != null)
      message.append(sIPHeader.toString());
    if (sessionDescription != null)
      message.append(sessionDescription.toString());
    return message.toString();
  }
}
