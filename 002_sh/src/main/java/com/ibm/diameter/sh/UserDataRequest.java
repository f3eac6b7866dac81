/*
 * Builds Sh User-Data-Request packets, sends them through a DiameterInterface and turns the
 * User-Data-Answer into a result for the caller. The constructor fixes per-instance state: origin
 * host and realm, a proxy-support flag and one end-to-end id, which every packet built here
 * carries and which answer validation checks against. Each requestUserData call builds or wraps
 * the request AVPs, transmits them, and returns null when no immediate answer arrives. Otherwise
 * it passes the result codes to ResultCodeProcess, validates the answer with ShCommandValidation,
 * and returns raw XML, an object parsed by getUserData, or the answer's AVPs converted by
 * DataConversion. Failures reach the caller as a plain Exception whose message is
 * SERVICE_UNAVAILABLE, REQUESTED_DATA_NOT_RECEIVED or ERROR_PARSING_USER_PROFILE.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.command.ShCommandCodes;
import com.ibm.diameter.sh.command.ShCommandValidation;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RequestedDomain;

import java.net.URI;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class : UserDataRequest
 * <p>
 * Process the UDR request for user profiles from the protocol interface and build the correct
 * <code>DiameterPacket</code> using the <code>ShAvpProcesses</code> and <code>ShAvpGeneration</code>
 * classes. Transfer this packet to the interface for sending out to the requestor, and wait for a
 * reply. Upon the reply, parse and process it, ultimately back to the requestor according to the 
 * input attributes and triggers that this class receives. 
 * <P>
 */
public class UserDataRequest
{
  private static final String copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n\n" +
    "5724-O05\n\n" +
    "(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
    "US Government Users Restricted Rights - Use, duplication, or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with \n" +
    "Example Vendor.\n\n";

  /**
   * The logger is bound to a resource bundle, so message strings such as NO_DIAM_INTERFACE and
   * BAD_USRDATA_ANSPKT are keys that java.util.logging looks up in that bundle.
   */
  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.base", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  private static final String CLASSNAME = "UserDataRequest";
  private static final String VERSIONNUMBER = "1.0";

  /**
   * Set once in the constructor, so every request from this instance shares the id; it also goes
   * to ShCommandValidation so the answer can be matched to the request.
   */
  int end2endId;
  String origin_host;   //Client specific AVPs
  String origin_realm;  //Client specific AVPs
  /**
   * When false, both createPacket overloads ask DataConversion.setPBit to turn off the proxiable
   * bit in the header; the flag is also passed to answer validation.
   */
  boolean proxySupport;
  DiameterInterface base;
  ShAvpGeneration avpGen;

  /**
   * Fails with SERVICE_UNAVAILABLE when no DiameterInterface can be built; the underlying message
   * is only logged, not chained.
   */
  public UserDataRequest() throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "UserDataRequest");
    
    try
    {
      base = new DiameterInterface();
    }
    catch(Exception e)
    {
      //There is no Diameter service available, so we should fail
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "UserDataRequest", "NO_DIAM_INTERFACE", e.getMessage());
      throw new Exception("SERVICE_UNAVAILABLE");
    }
    origin_host = ShUtil.getOriginHost();
    origin_realm = ShUtil.getOriginRealm();
    proxySupport = ShUtil.getProxySupport();
    // One id is generated per instance, not per request, so every request this object sends reuses
    // it.
    end2endId = ShUtil.generateEndToEndId();
    avpGen = new ShAvpGeneration();
    
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "UserDataRequest");
  }

  /**
   * Optional inputs are left out of the request by passing null for server_name or
   * service_indication and -1 for identity_set, requested_domain or current_location. xml_return
   * chooses between the raw user-profile XML and the object that getUserData picks by
   * data_reference.
   */
  public Object requestUserData
  (String session_id, String destination_host, String destination_realm, String public_user_identity, String msisdn,
  int data_reference, String service_indication, URI server_name, int identity_set,
  int requested_domain, int current_location, boolean xml_return) throws Exception
  {
    
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "requestUserData");

    Object data = null;
    DiameterPacket request_packet = null;
    DiameterPacket reply_packet = null;

    if (logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Creating and transfering User-Data-Request packet");

    //Create the data request packet
    request_packet = createPacket(session_id, destination_host, destination_realm, public_user_identity, msisdn,
        data_reference, service_indication, server_name, identity_set, requested_domain, current_location);

    //pass the request to the Diameter interface for transmission
    try
    {
      // The request is routed by destination_realm under the Sh application id; any transmission
      // failure is reported to the caller as SERVICE_UNAVAILABLE.
      reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
    }
    catch(Exception e)
    {
      //There is no Diameter service available, so we should fail
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "requestUserData", "NO_DIAM_INTERFACE", e.getMessage());
      throw new Exception("SERVICE_UNAVAILABLE");
    }
   
    //Validate the reply packet
    // If reply_packet is null there was no immediate reply from the Diameter peer.
    // Exit if this is the case
    if (reply_packet == null )
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "No immediate response from Diameter peer."); 
      // A missing immediate answer is reported as null rather than as an exception, so callers
      // must handle a null result.
      return(null);
      
    }
    // Result codes, failed AVPs and the user data XML are all read from this wrapper over the
    // answer's AVPs.
    ShAvpProcess avp_proc = new ShAvpProcess(reply_packet.getAvpVector());
    
    //Check the received result codes.  
    int result_code = avp_proc.getResultCode();
    int experimental_result_code = avp_proc.getExperimentalResultCode();
    Vector failed_avps = avp_proc.getFailedAVPs();
    
    ResultCodeProcess result_proc = new ResultCodeProcess();
    
    result_proc.getResultString(result_code, experimental_result_code, failed_avps, ShCommandCodes.User_Data_Answer);

    //Create a validation class for the received packet and use it to validate. 
    //This also checks the userData response validity.
    if (logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Validating User-Data-Answer packet");

    // Validation checks the answer against the session id, the end-to-end id and the proxy flag of
    // the request; both a thrown exception and a false result end in SERVICE_UNAVAILABLE.
    ShCommandValidation valid = new ShCommandValidation(reply_packet, "UDA", session_id, end2endId, proxySupport);
    boolean validCommand = true;
    try
    {
      validCommand = valid.isShCommandValid();
    }
    catch(Exception ex)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Exception validating response packet.", ex.getMessage());
      throw new Exception("SERVICE_UNAVAILABLE");
    }
    if(!validCommand)
    {
 
      //If some fatal error has occured we should log the rror and return. The ResultCodeProcess
      // logs most common errors.
      StringBuffer errResult = new StringBuffer();

      // The log text has the form "Result Code: N Failed Avp Code: A Failed Avp Code: B", with one
      // fragment for each failed AVP that the validator reports.
      errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
      Vector v = valid.getFailedAvps();
      Iterator it = v.iterator();
      while(it.hasNext()) {
        Avp failedAvp = (Avp)it.next();
        errResult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
      }

      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "requestUserData", "BAD_USRDATA_ANSPKT", new Object[] {errResult.toString(), reply_packet.toString()});
 
      throw new Exception("SERVICE_UNAVAILABLE");
    }

    //Retrieve and deliver the requested data to the client
    if (logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Fullfiling the client request");

    // This is the XML user profile carried in the answer; it is either returned unchanged or
    // parsed below.
    String user_data = avp_proc.getUserData();
    
    if (xml_return)
    {
      //send the entire XML user profile back
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Returning the user profile XML string.");
      data = user_data;
    }
    else
    {
      //send back the requested object
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Returning the requested data object.");
      // Parse errors from getUserData propagate from here with their own messages, not as
      // SERVICE_UNAVAILABLE.
      data = getUserData(data_reference, user_data, requested_domain);
    }
    
    // A result code other than DIAMETER_SUCCESS that still passed validation does not stop the
    // data from being returned; it only skips this log line.
    if (result_code == ResultCodes.DIAMETER_SUCCESS)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "The User-Data-Request completed successfully.");
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "requestUserData", data);
    
    return(data);
  }

  /**
   * The caller supplies the complete request AVP list, which is sent unchanged. The destination
   * realm and session id are read back from those same AVPs, so the list must contain them for
   * routing and for answer validation. The result is the whole answer AVP list converted by
   * DataConversion, not parsed user data.
   */
  public Object requestUserData
  (Vector avps) throws Exception
  {
    
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "requestUserData");

    DiameterPacket request_packet = null;
    DiameterPacket reply_packet = null;
    String destination_realm = null;
    String session_id = null;

    //Create the data request packet
    request_packet = createPacket(avps);

    //figure out where to send the request
    ShAvpProcess avp_proc = new ShAvpProcess(avps);
    destination_realm = avp_proc.getDestinationRealm();
    session_id = avp_proc.getSessionId();

    //pass the request to the Diameter interface for transmission
    try
    {
      reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
    }
    catch(Exception e)
    {
      // Unlike the other overload, a transmission failure here is logged only at FINER before
      // being mapped to SERVICE_UNAVAILABLE.
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", e.getMessage());
      throw new Exception("SERVICE_UNAVAILABLE");
    }

    // No immediate reply from the Diameter peer
    if (reply_packet == null)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "No immediate response from Diameter peer.");
      return(null);
    }
   
    //Validate the reply packet.
    ShAvpProcess reply_avp_proc = new ShAvpProcess(reply_packet.getAvpVector());
    int result_code = reply_avp_proc.getResultCode();
    int experimental_result_code = reply_avp_proc.getExperimentalResultCode();
    Vector failed_avps = reply_avp_proc.getFailedAVPs();
    
    ResultCodeProcess result_proc = new ResultCodeProcess();
    result_proc.getResultString(result_code, experimental_result_code, failed_avps, ShCommandCodes.User_Data_Answer);

    //Create a validation class for the received packet and use it to validate. This also checks
    // the userData response validity.
    ShCommandValidation valid = new ShCommandValidation(reply_packet, "UDA", session_id, end2endId, proxySupport);
    boolean validCommand = true;
    try
    {
      validCommand = valid.isShCommandValid();
    }
    catch(Exception ex)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "requestUserData", "Exception validating response packet.", ex.getMessage());
      throw new Exception("SERVICE_UNAVAILABLE");
    }
    if(!validCommand)
    {
 
      //If some fatal error has occured we should log the rror and return. The ResultCodeProcess
      // logs most common errors.
      StringBuffer errResult = new StringBuffer();

      errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
      Vector v = valid.getFailedAvps();
      Iterator it = v.iterator();
      while(it.hasNext()) {
        Avp failedAvp = (Avp)it.next();
        errResult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
      }

      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "requestUserData", "BAD_USRDATA_ANSPKT", new Object[] {errResult.toString(), reply_packet.toString()});
 
      throw new Exception("SERVICE_UNAVAILABLE");
    }
    
    //Send the result back to the client
    Vector data = reply_packet.getAvpVector();
    
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "requestUserData");
    
    // The answer AVPs are handed back only after validation has passed.
    return(DataConversion.Vector2Avps(data));
  }

  /**
   * 0xC0 sets the Diameter request bit (0x80) and proxiable bit (0x40); the packet reuses this
   * instance's end-to-end id and the caller's AVPs as given.
   */
  public DiameterPacket createPacket(Vector avps)
  {
    
    // Request and proxiable bits set, the proxiable bit only with proxy support
    byte packetFlags = (byte)0xC0;
    if(!proxySupport)
      packetFlags = DataConversion.setPBit(false, packetFlags);
    DiameterPacket packet = new DiameterPacket(packetFlags
      ,ShCommandCodes.User_Data_Request, ShUtil.APPLICATION_ID_SH, end2endId, avps);

    return(packet);
  }

  public DiameterPacket createPacket(String session_id, String destination_host, String destination_realm,
                                     String public_user_identity, String msisdn, int data_reference, String service_indication, URI server_name,
                                     int identity_set, int requested_domain, int current_location)
  {
    
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "createPacket");
    
    DiameterPacket packet;

    // The AVP vector comes from createAVPs in a fixed order, so the packet body depends only on
    // which optional inputs were supplied.
    Vector avps = createAVPs(session_id, destination_host, destination_realm, public_user_identity, msisdn,
      data_reference, service_indication, server_name, identity_set, requested_domain, current_location);

    //Print out vector of AVPs
    Iterator it = avps.iterator();
    // Walks every AVP to log it; the FINER check is inside the loop, so the iteration runs even
    // when that level is off.
    while (it.hasNext())
    {
      Avp avp = (Avp)it.next();
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "createPacket", new StringBuffer().append("AVP: ").append(avp.toString()).toString());
    }
    
    // Request and proxiable bits set
    byte packetFlags = (byte)0xC0;

    if(!proxySupport)
    {
      packetFlags = DataConversion.setPBit(false, packetFlags);
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "createPacket", "Turning off proxy bit in packet header.");
    }

    //Generate the request packet
    packet = new DiameterPacket(packetFlags, ShCommandCodes.User_Data_Request,
                                ShUtil.APPLICATION_ID_SH, end2endId, avps);


    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "createPacket");
    return(packet);
  }

  /**
   * The common Sh AVPs come first, then in fixed order Server-Name, Service-Indication,
   * Data-Reference, Identity-Set, Requested-Domain and Current-Location. An optional AVP is
   * skipped when its input holds the null or -1 sentinel, or when its generator returns null.
   * Data-Reference has no sentinel check, so it is always attempted.
   */
  public Vector createAVPs(String session_id, String destination_host, String destination_realm,
                              String public_user_identity, String msisdn, int data_reference, String service_indication, URI server_name,
                              int identity_set, int requested_domain, int current_location)
  {

    Avp newAvp = null;
    
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "createAVPs");
    
    //Generate common Sh AVPs first
    Vector avps = avpGen.generateShCommonRequestAvps(session_id, origin_host, origin_realm,
                                                     destination_host, destination_realm, public_user_identity, msisdn);

    //Add the Server-Name
    if(server_name != null)
    {
      newAvp = avpGen.generateServerName(server_name);
      if(newAvp != null)
      {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Server-Name AVP.");
        avps.addElement(newAvp);
      }
    }

    //Add the Service-Indication
    if (service_indication != null)
    {
      newAvp = avpGen.generateServiceIndicationAvp(service_indication);
      if(newAvp != null)
      {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Service-Indication AVP.");
        avps.addElement(newAvp);
      }
    }

    //Add the Data-Reference
    newAvp = avpGen.generateDataReferenceAvp(data_reference);
    if (newAvp != null)
    {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Data-Reference AVP.");
        avps.addElement(newAvp);
    }

    //Add the Identity-Set
    if (identity_set != -1)
    {
      newAvp = avpGen.generateIdentitySetAvp(identity_set);
      if (newAvp != null)
      {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Identity-Set AVP, identity value is: ", Integer.toString(identity_set));
        avps.addElement(newAvp);
      }
    }

    //Add the Requested-Domain
    if (requested_domain != -1)
    {
      newAvp = avpGen.generateRequestedDomainAvp(requested_domain);
      if(newAvp != null)
      {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Requested-Domain AVP, requested domain value is: ", Integer.toString(requested_domain));
        avps.addElement(newAvp);
      }
    }

    //Add the Current-Location
    if (current_location != -1)
    {
      newAvp = avpGen.generateCurrentLocationAvp(current_location);
      if(newAvp != null)
      {
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "createAVPs", "Adding Current-Location AVP.");
        avps.addElement(newAvp);
      }
    }
    
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "createAVPs");
    
    return(avps);
  }

  /**
   * checkSchema runs outside the try, so its exceptions reach the caller unchanged. Parser errors
   * become REQUESTED_DATA_NOT_RECEIVED when the parser used that message, or
   * ERROR_PARSING_USER_PROFILE otherwise. The switch then picks one getter by data_reference; a
   * value with no case returns null.
   */
  public Object getUserData(int data_reference, String user_data, int requested_domain) throws Exception
  {
    
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "getUserData");
    
    Object data = null;

    //Parse the XML string and validate it against the schema
    UserProfileXMLParser XMLparser =
      new UserProfileXMLParser(user_data, data_reference, requested_domain);

    XMLparser.checkSchema();
    try
    {
      XMLparser.parser();
    }
    catch (Exception ex)
    {
      String cause = ex.getMessage();
      // Comparing from the literal side also handles an exception whose message is null, which
      // falls into the generic parse-error branch.
      if ("REQUESTED_DATA_NOT_RECEIVED".equals(cause))
      {
        throw new Exception ("REQUESTED_DATA_NOT_RECEIVED");
      }
      else
      {
        if (logger.isLoggable(Level.SEVERE))
          logger.logp(Level.SEVERE, CLASSNAME, "getUserData", "PARSER_ERROR", ex.getMessage());
        throw new Exception ("ERROR_PARSING_USER_PROFILE");
      }
    }

    switch (data_reference)
    {
      case DataReference.RepositoryData:
        //Repository data
        data = XMLparser.getRepositoryData();
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "Dumping RepositoryData object: ", data.toString());
        break;
      case DataReference.IMSPublicIdentity:
         data = XMLparser.getPublicIdentifiers();
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "Dumping PublicIdentifiers object: ", data.toString());
        break;
      case DataReference.IMSUserState:
        // The state wrapper is unwrapped so the caller receives the state value itself, not the
        // wrapper.
        data = XMLparser.getIMSUserState().getUserState();
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "IMSUser state is: ", data.toString());
        break;
      case DataReference.S_CSCFName:
        data = XMLparser.getCSCFName().getSCSCFName();
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "SCSCFName is: ", data.toString());
        break;
      case DataReference.InitialFilterCriteria:
        data = XMLparser.getInitialFilterCriteria();
        if (logger.isLoggable(Level.FINEST))
        {
          // The cast to an array exists only to build the FINEST log line; the object is returned
          // uncast.
          InitialFilterCriteria criteria[] = (InitialFilterCriteria[])data;
          StringBuffer message = new StringBuffer();
          if (criteria != null && criteria.length != 0)
          {
            for(int  i=0; i < criteria.length; i++)
            {
              message.append(criteria[i].toString());
            }
          }
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", message.toString());
        }
        break;
      case DataReference.LocationInformation:
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "Requested domain is: ", Integer.toString(requested_domain));
        // Only CS_Domain selects CS data; for example, requested_domain -1 (not supplied) or any
        // other value returns the PS location information.
        if (requested_domain == RequestedDomain.CS_Domain)
        {
          data = XMLparser.getCSLocationInformation();
        }
        else 
        {
          // Any other domain value falls back to the PS domain
          data = XMLparser.getPSLocationInformation();
        }
        if (logger.isLoggable(Level.FINER))
          logger.logp(Level.FINER, CLASSNAME, "getUserData", "Dumping LocationInformation object: ", data.toString());
        break;
      case DataReference.UserState:
        // The same CS-or-PS fallback applies as for location information: anything other than
        // CS_Domain reads the PS user state.
        if (requested_domain == RequestedDomain.CS_Domain)
        {
          data = XMLparser.getCSUserState().getUserState();
          if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, CLASSNAME, "getUserData", "CSUser state is: ", data.toString());
        }
        else
        {
          data = XMLparser.getPSUserState().getUserState();
        }
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", "PSUser state is: ", data.toString());
        break;
      case DataReference.Charging_information:
        data = XMLparser.getChargingInformation();
        if (logger.isLoggable(Level.FINEST))
          logger.logp(Level.FINEST, CLASSNAME, "getUserData", data.toString());
        break;
      // The MSISDN is returned without a FINEST dump, unlike the other cases.
      case DataReference.MSISDN:
        data = XMLparser.getMSISDN();
        break;
      // An unmatched data_reference leaves data null, so the caller gets null even though the
      // answer passed validation.
      default:
        break;
    }
    
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "getUserData");
    
    return(data);
  }
}
