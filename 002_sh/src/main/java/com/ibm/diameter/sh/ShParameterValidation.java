package com.ibm.diameter.sh;

import com.ibm.diameter.sh.avp.ShAvpValueValidation;
import com.ibm.diameter.sh.command.ShCommandValidation;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * ShParameterValidation is a Class that validates all the Parameters that a user
 * passes as arguments
 */
public class ShParameterValidation {

  private static final String copyright = "\n" + "\n" + "Licensed Materials - Property of Example Corp " + "\n" + "\n"
      + "5724-O05" + "\n" + "\n" + "(C) Copyright Example Corp. 2006  All Rights Reserved. " + "\n" + "\n"
      + "US Government Users Restricted Rights - Use, duplication, or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with " + "\n" + "Example Corp." + "\n" + "\n";

  /** Logger field */
  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.base",
      "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  /** Class name field */
  private static final String CLASSNAME = "ShParameterValidation";

  /** The version of this class */
  private static final String VERSIONNUMBER = "1.0";

  /** The field for the validation of invalid parameters */
  private static final String INVALID_ERR = "INVALID_PARAMETER ";

  /** Shared instance for encapsulating parameter validation rules. */
  private ShAvpValueValidation valid = new ShAvpValueValidation();

  /**
   * Validates the Destination-Host parameter. A null or empty host is accepted;
   * any other value must be a valid host name.
   * 
   * @param host the destination host
   * @throws Exception if the host name is not valid
   */
  public void validateHostName(String host) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateHostName");

    // Destination-Host is optional, so null or whitespace-only input returns without error.
    if ((host != null) && (!(host.trim().equals("")))) {

      boolean validHost = true;

      try {

        if (!valid.isHostNameValid(host.trim()))
          validHost = false;
      } catch (Exception ex) {
        // Any exception from the validator counts as an invalid host, so callers see the
        // INVALID_PARAMETER message instead of the underlying exception.
        validHost = false;
      }
      if (!validHost) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "validateHostName",
            "INVALID_HOST_NAME", host);
        throw new Exception(INVALID_ERR + "destination_host");
      } // end if
      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateHostName");
    } else {
      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateHostName");
    } // end if /else
  } // end method validateHostName()

  /**
   * Method validateRealm. This method checks for the validity of the Diameter
   * Destination-Realm parameter, which is required.
   * 
   * @param realm the destination realm
   * @throws Exception if the realm is missing or not valid
   */
  public void validateRealm(String realm) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateRealm");

    if ((realm != null) && (!(realm.trim().equals("")))) {
      if (!valid.isRealmValid(realm.trim())) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "validateRealm",
            "INVALID_REALM_NAME", realm);
        throw new Exception(INVALID_ERR + "destination_realm");
      } else if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateRealm");
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "validateRealm",
          "MISSING_REALM_NAME");
      throw new Exception("REQUIRED_PARAMETER_MISSING destination_realm");
    } // end if /else
  } // end method validateRealm()

  /**
   * Method validateServiceIndication. This method checks for the validity of the
   * Service Indication parameter, which is required.
   *
   * @param service_indication the service indication
   * @throws Exception if the service indication is missing or not valid
   */
  public void validateServiceIndication(String service_indication)
      throws Exception {
	  
	  if (logger.isLoggable(Level.FINER))
		  
		logger.entering(CLASSNAME, "validateServiceIndication");
		
	  if ((service_indication != null) && (!(service_indication.trim().equals("")))) {
			
		// The blank check trims, but the validator gets the bytes of the untrimmed string in the
		// platform default charset.
		if (!valid.isServiceIndicationValid(service_indication.getBytes())) {
		
			if (logger.isLoggable(Level.SEVERE))
				
				logger.logp(Level.SEVERE, CLASSNAME,  
					"validateServiceIndication",
					"INVALID_SERVICE_IND", service_indication);
				
		  throw new Exception(INVALID_ERR + "service_indication");
		  
		} else if(logger.isLoggable(Level.FINER))
			
			 logger.exiting(CLASSNAME, "validateServiceIndication");
	
	}else{
		
		if (logger.isLoggable(Level.SEVERE))
			
			logger.logp(Level.SEVERE,  CLASSNAME,
			   "validateServiceIndication", "MISSING_SERVICE_IND");
			
		throw new Exception(
				"REQUIRED_PARAMETER_MISSING service_indication");
	} // end if /else
  } 

  /**
   * Method validateMSISDN This method checks for the validity of the
   * MSISDN(UserIdentity) parameter value
   * 
   * @param msisdn the MSISDN
   * @throws Exception if the MSISDN is missing or not valid
   */
  public void validateMSISDN(String msisdn) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateMSISDN");

    if ((msisdn != null) && (!(msisdn.trim().equals("")))) {
      // The validator gets the trimmed value's bytes in the platform default charset.
      if ((msisdn != null) && (!(valid.isMSISDNValid(msisdn.trim().getBytes())))) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "validateMSISDN",
            "INVALID_MSISDN", msisdn);
        throw new Exception(INVALID_ERR + "msisdn");
      } else if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateMSISDN");
    } else {
      // A missing MSISDN is logged only at FINER, unlike other missing parameters, but it still
      // throws.
      if (logger.isLoggable(Level.FINER)) logger
          .logp(Level.FINER, CLASSNAME, "validateMSISDN", "MISSING_MSISDN");
      throw new Exception("REQUIRED_PARAMETER_MISSING msisdn");
    } // end if /else
  } // end validateMSISDN method

  /**
   * Method validateServerName. This method checks for the validity of the Server
   * Name Parameter. The name must use the "sip" or "sips" scheme and the part
   * after the first ":" must not be empty or start with "@".
   * 
   * @param server_name the server name
   * @throws Exception if the server name is missing or not valid
   */
  public void validateServerName(URI server_name) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateServerName");

    if ((server_name != null) && (!(server_name.toString().equals("")))) {
      // This local shadows the field valid for the rest of the method.
      boolean valid = false;
      String prefix = server_name.getScheme();
      // The scheme match ignores case, so "SIP:" and "Sips:" are accepted.
      if (prefix != null && (prefix.equalsIgnoreCase("sip") || prefix.equalsIgnoreCase("sips"))) {
        //must have a server_name
        String host = server_name.toString();
        // A scheme cannot contain ':', so this finds the scheme delimiter. Example:
        // "sip:hss.example.net" gives colon 3 and charAt(4) 'h', which is accepted.
        // "sip:@example.net" has '@' there and is rejected.
        int colon = host.indexOf(":");
        if (host.length() > colon + 1) {
          if (host.charAt(colon + 1) != '@') valid = true;
        }
      }
      if (!valid) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
            "validateServerName", "INVALID_SERVER_NM", server_name);
        throw new Exception(INVALID_ERR + "server_name");
      } else if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateServerName");
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateServerName", "MISSING_SERVER_NM");
      throw new Exception("REQUIRED_PARAMETER_MISSING server_name");
    } // end if /else
  } // end method validateServerName()

  /**
   * Method validateIdentitySet.
   * 
   * @param identity_set the identity set
   * @throws Exception if the identity set is not valid
   */
  public void validateIdentitySet(int identity_set) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateIdentitySet");

    if (!valid.isIdentitySetValid(identity_set)) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateIdentitySet", "INVALID_IDENTITY_SET", Integer.toString(identity_set));
      throw new Exception(INVALID_ERR + "identity_set");
    } // end if
  } // end method validateIdentitySet()

  /**
   * Method validateSubsReqType.
   * 
   * @param subs_req_type the subscription request type
   * @throws Exception if the subscription request type is not valid
   */
  public void validateSubsReqType(int subs_req_type) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateSubsReqType");

    if (!valid.isSubsReqTypeValid(subs_req_type)) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateSubsReqType", "INVALID_SUBS_TYPE", Integer.toString(subs_req_type));
      throw new Exception(INVALID_ERR + "subs_req_type");
    } // end if
  } // end method validateSubsReqType()

  /**
   * Method validateRequestedDomain.
   * 
   * @param requested_domain the requested domain
   * @throws Exception if the requested domain is not valid
   */
  public void validateRequestedDomain(int requested_domain) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateRequestedDomain");
    if (!valid.isRequestedDomainValid(requested_domain)) {
      // This failure is logged only at FINER.
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "validateRequestedDomain",
          "The RequestedDomain is not valid");
      throw new Exception(INVALID_ERR + "requested_domain");
    } // end if
  } // end method validateRequestedDomain

  /**
   * Method validateServiceData. The service data is required and must be a
   * valid octet string value.
   * 
   * @param service_data the service data
   * @throws Exception if the service data is missing or not valid
   */
  public void validateServiceData(byte[] service_data) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateServiceData");

    // Emptiness is judged on the bytes decoded with the platform default charset and trimmed, so
    // whitespace-only data counts as missing. The validator still receives the original array.
    if ((service_data != null) && (!(new String(service_data).trim().equals("")))) {
      if (!valid.isOctetStringValueValid(service_data)) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
            "validateServiceData", "INVALID_SRVC_DATA", service_data);
        throw new Exception(INVALID_ERR + "service_data");
      } // end if
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "validateServiceData",
          "MISSING_SRVC_DATA");
      throw new Exception("REQUIRED_PARAMETER_MISSING service_data");
    } // end if
  } // end method validateServiceData()

  /**
   * Method validateSequenceNumber.
   * 
   * @param sequence_number the sequence number
   * @throws Exception sequence_number value should be integer between 0 and
   *   65535(16 bits)
   */
  public void validateSequenceNumber(int sequence_number) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateSequenceNumber");

    // The bounds are inclusive: 0 and 65535 pass, while -1 and 65536 fail.
    if (sequence_number < 0 || sequence_number > 65535) {
      if (logger.isLoggable(Level.SEVERE)) {
        logger.logp(Level.SEVERE, CLASSNAME, "validateSequenceNumber", "INVALID_SEQ_NUM",
            Integer.toString(sequence_number));
      }
      throw new Exception(INVALID_ERR + "sequence_number");
    } // end if
  } // end validateSequenceNumber() method

  /**
   * Method validateUserDataXML. The user data is required and must be a
   * well-formed XML document.
   * 
   * @param user_data the user data XML
   * @throws Exception if the user data is missing or cannot be parsed
   */
  public void validateUserDataXML(String user_data) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateUserDataXML");

    byte[] data = null;

    if (!(user_data != null) || (user_data.trim().equals(""))) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateUserDataXML", "MISSING_USER_DATA");
      throw new Exception("REQUIRED_PARAMETER_MISSING user_data");
    } else {
      // Trimming lets input with whitespace before an XML declaration parse, since a declaration
      // must come first in a document. The bytes use the platform default charset.
      data = user_data.trim().getBytes();
    }

    boolean userDataValid = true;

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // The parser is neither validating nor namespace-aware, so only well-formedness is checked and
    // any well-formed document passes.
    factory.setNamespaceAware(false);
    factory.setValidating(false);
    // keep the parser from resolving external entities and DTDs
    try {
      // These features are set on the factory before newDocumentBuilder is called, so they apply
      // to the builder created below.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (ParserConfigurationException pce) {
      // the parser does not support these features
    }
    // This is still applied when the features above are unsupported.
    factory.setExpandEntityReferences(false);

     try {
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(new ByteArrayInputStream(data));
        if (document == null)
       	userDataValid = false;
      } catch (Exception ex) {
     	// Any failure counts as invalid data, including failure to create the builder.
     	userDataValid = false;
              }

        if (!userDataValid) {
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
          "validateUserDataXML", "INVALID_USER_DATA", user_data);
      throw new Exception("INVALID_PARAMETER user_data");
    } 
 
      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateUserDataXML");
    
  } // end validateUserDataXML() method

  /**
   * Method validateCallbackURI. The callback URI is required and must be an
   * http or https URI that can be converted to a URL.
   * 
   * @param callback_uri the callback URI
   * @throws Exception if the callback URI is missing or not valid
   */
  public void validateCallbackURI(URI callback_uri) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateCallbackURI");

    if ((callback_uri != null) && (!(callback_uri.toString().equals("")))) {
      // This local shadows the field valid for the rest of the method.
      boolean valid = true;
      if (!callback_uri.toString().startsWith("http://")
          && !callback_uri.toString().startsWith("https://")) valid = false;
      else {
        try {
          callback_uri.toURL();
        } catch (Exception ex) {
          valid = false;
        }
      } // end if /else
      if (!valid) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
            "validateCallbackURI", "INVALID_CBACK_URI", callback_uri);
        throw new Exception(INVALID_ERR + "callback_uri");
      } else if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateCallbackURI");
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateCallbackURI", "MISSING_CBACK_URI");
      throw new Exception("REQUIRED_PARAMETER_MISSING callback_uri");
    } // end if /else
  } // end method validateCallbackURI()

  /**
   * Method validateSessionId This method checks for the validity of the SessionId
   * parameter
   * 
   * @param session_id the session id
   * @throws Exception if the session id is missing or not valid
   */
  public void validateSessionId(String session_id) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateSessionId");

    if (session_id != null && !session_id.trim().equals("")) {
      // The blank check trims, but the untrimmed value is what gets validated.
      if (!valid.isSessionIdValid(session_id)) {
        if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
            "validateSessionId", "INVALID_SESS_ID", session_id);
        throw new Exception(INVALID_ERR + "session_id");
      } // end if
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateSessionId", "MISSING_SESS_ID");
      throw new Exception("REQUIRED_PARAMETER_MISSING session_id");
    } // end if /else
  } // end method validateSessionId()

  /**
   * Method validateAvps.
   * 
   * @param avps the AVPs of the command
   * @param command_name the command name
   * @param isRequest whether the command is a request
   * @throws Exception with the result string if the AVPs are not valid
   */
  public void validateAvps(Vector avps, String command_name,
      boolean isRequest) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateAvps");

    // This local valid shadows the ShAvpValueValidation field, so every check below runs on the
    // command validator.
    ShCommandValidation valid = new ShCommandValidation(avps, command_name, isRequest);

    // The && chain stops at the first failing check, so later checks do not run. The result code
    // thrown is whatever the validator holds at that point.
    if (valid.isShAvpOrderValid() == true && valid.isRequiredAvpExist() == true
        && valid.isUnSupportedAvpExist() == false) {
      if (valid.areAllAvpValid() == false) {
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "validateAvps",
            "The Avps are not valid");
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME, "validateAvps", ResultCodes
              .getResultString(valid.getResultCode()));
        } // end if
        // The message is the text ResultCodes gives for the validator's code, not an
        // INVALID_PARAMETER message.
        throw new Exception(ResultCodes.getResultString(valid.getResultCode()));
      } else if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateAvps");
    } else {
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "validateAvps",
          "The Avps are not valid");
      throw new Exception(ResultCodes.getResultString(valid.getResultCode()));
    } // end if /else
  } // end validateAvps() method

  /**
   * Method validateCommonParameters This Method checks whether all the values of
   * the common parameters are valid
   * 
   * @param session_id the session id
   * @param destination_host the destination host
   * @param destination_realm the destination realm
   * @param public_user_identity the public user identity
   * @param msisdn the MSISDN
   * @throws Exception if a parameter is missing or not valid
   */
  public void validateCommonParameters(String session_id,
      String destination_host, String destination_realm,
      String public_user_identity, String msisdn) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateCommonParameters");

    // The checks run in this order and stop at the first exception, so with several bad values
    // only the earliest one is reported.
    validateSessionId(session_id);
    validateHostName(destination_host);
    validateRealm(destination_realm);
    // Here the MSISDN can stand in for the public identity.
    validateIMSPublicIdentity(public_user_identity, msisdn);

    if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateCommonParameters");

  } // end method validateCommonParameters()

  /**
   * Method validateCommonParameters This Method checks whether all the values of
   * the common parameters are valid
   * 
   * @param session_id the session id
   * @param destination_host the destination host
   * @param destination_realm the destination realm
   * @param msisdn the MSISDN
   * @throws Exception if a parameter is missing or not valid
   */
  public void validateCommonParameters(String session_id,
      String destination_host, String destination_realm, String msisdn)
      throws Exception {

    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateCommonParameters");

    validateSessionId(session_id);
    validateHostName(destination_host);
    validateRealm(destination_realm);
    // In this overload the MSISDN is required.
    validateMSISDN(msisdn);

    if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateCommonParameters");

  } // end method validateCommonParameters()

  /**
   * Method validateIMSPublicIdentity. This method checks for the validity of the
   * IMS public identity parameter. At least one of public identity and msisdn
   * must be given, and either the public identity or the msisdn must be valid.
   * 
   * @param public_user_identity the public user identity
   * @param msisdn the MSISDN
   * @throws Exception if both are missing or neither is valid
   */
  public void validateIMSPublicIdentity(String public_user_identity,
      String msisdn) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateIMSPublicIdentity");

    boolean nullIdentity = false;
    boolean nullMSISDN = false;

    if ((public_user_identity == null) || (public_user_identity.trim().equals(""))) {
      nullIdentity = true;
    }

    // Unlike the identity check this does not trim, so "  " counts as a given MSISDN and goes on
    // to isMSISDNValid.
    if (msisdn == null || msisdn.equals("")) {
      nullMSISDN = true;
    }

    if ((nullIdentity) && (nullMSISDN)) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateIMSPublicIdentity", "MISSING_PUBLIC_ID");
      throw new Exception("REQUIRED_PARAMETER_MISSING public_identity or msisdn");
    }

    // This fails only when both alternatives fail. A valid identity passes even with a bad MSISDN,
    // and a valid MSISDN passes even with a null identity. isPublicIdentityValid is called even
    // when the identity is null or blank. The || short-circuits, so msisdn.getBytes() runs only
    // when msisdn is non-null.
    if ((!valid.isPublicIdentityValid(public_user_identity))
        && ((nullMSISDN) || (!valid.isMSISDNValid(msisdn.getBytes())))) {

      if (logger.isLoggable(Level.SEVERE)) logger
          .logp(Level.SEVERE, CLASSNAME, "validateIMSPublicIdentity", "INVALID_PUBLIC_ID");

      throw new Exception(INVALID_ERR + "public_identity or msisdn");
    }
    
    if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateIMSPublicIdentity");

  } // end of validateIMSPublicIdentity() method

  /**
   * Method compareAddrs
   * 
   * @param host1 the first host
   * @param host2 the second host
   * @return match whether both hosts give the same socket address
   */
  public static boolean compareAddrs(String host1, String host2) {

    boolean match = false;
    // Port 0 on both sides means equality depends only on the host. The constructor attempts a
    // name lookup. A name that cannot be resolved stays unresolved and then equals only another
    // unresolved address with the same host name. A null host throws IllegalArgumentException.
    InetSocketAddress addr1 = new InetSocketAddress(host1, 0);
    InetSocketAddress addr2 = new InetSocketAddress(host2, 0);

    if (addr1.equals(addr2)) match = true;

    return match;

  } // end of compareAddrs() method

  /**
   * Method validateHostIpAddress
   * 
   * @param host_ip_addr the host IP address
   * @throws Exception if the address is missing or not assigned to this system
   */
  public void validateHostIpAddress(String host_ip_addr) throws Exception {
    if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "validateHostIpAddress");

    if ((host_ip_addr != null) && (!(host_ip_addr.trim().equals("")))) {

      // verify that this host string corresponds to an IP adress assigned
      // to this computer
      try {
        boolean included = false;
        Enumeration netInterfaces = NetworkInterface
            .getNetworkInterfaces();
        String address = null;
        StringBuffer debugAddrs = new StringBuffer();

        // When no interface list is returned, the address counts as not found and the method
        // throws.
        if (netInterfaces != null) {
          ni_loop: while (netInterfaces.hasMoreElements()) {

            NetworkInterface iface = (NetworkInterface) netInterfaces
                .nextElement();
            Enumeration addresses = iface.getInetAddresses();

            if (addresses != null) {

              while (addresses.hasMoreElements()) {

                address = ((InetAddress) addresses.nextElement())
                    .getHostAddress();

                // strip an IPv6 scope suffix ("address%interface")
                int i = address.indexOf("%");
                // Example: "fe80:0:0:0:0:0:0:1%eth0" becomes "fe80:0:0:0:0:0:0:1", and that form
                // is also what debugAddrs records.
                if (i != -1) address = address.substring(0, i);

                debugAddrs.append(" [").append(address).append("] ");

                // compareAddrs resolves both strings, so different spellings of one address match.
                // For example, "::1" matches an interface's "0:0:0:0:0:0:0:1". The given value is
                // passed untrimmed, even though the blank check above trims it.
                if (compareAddrs(host_ip_addr, address)) {
                  included = true;
                  // This skips only the remaining addresses of this interface. The outer loop
                  // still scans every other interface, so debugAddrs lists all addresses and
                  // included stays true once set.
                  continue ni_loop;

                }
              } // while( addresses...
            }
          } // while( netInterfaces... )
        }

        // not found ?
        if (!included) {
          if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
              "validateHostIpAddress", "INVALID_HOST_IPADDR", host_ip_addr);
          if (logger.isLoggable(Level.FINER)) {
            StringBuffer msg = new StringBuffer();
            msg.append("The following IP Addresses were recognized on this system: ").append(
                debugAddrs.toString());
            logger.logp(Level.FINER, CLASSNAME, "validateHostIpAddress", msg.toString());
          } // end if
          throw new Exception(INVALID_ERR + " validateHostIpAddress");
        }

      } // end try
      catch (SocketException se) {
        // A socket failure raises the same INVALID_PARAMETER message as an address that is not
        // found.
        System.out
            .println("getNetworkInterfaces failed - socket exception");
        throw new Exception(INVALID_ERR + " validateHostIpAddress");
      } // end catch

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "validateHostIpAddress");
    } else {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME,
          "validateHostIpAddress", "MISSING_HOST_IPADDR");
      // A missing address is reported as INVALID_PARAMETER rather than REQUIRED_PARAMETER_MISSING.
      throw new Exception(INVALID_ERR + "HostIpAddress");
    } // end if /else

  } // end method validateHostIpAddress()

} // end class ShParameterValidation
