package com.ibm.diameter.sh;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.servlet.DiameterInitServlet;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.command.ShCommandCodes;
import com.ibm.diameter.sh.command.ShCommandValidation;
import com.ibm.diameter.sh.notify.DiameterShNotificationLocal;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionKey;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocalHome;
import com.ibm.diameter.sh.util.SubsReqType;
import com.ibm.ws.security.util.Base64Coder;

import java.net.URI;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Class : SubscribeNotificationsRequest
 * <p>
 * Subscribes a client to, or unsubscribes it from, notifications of changes to a user's data.
 * The typed form leaves the work to the notification bean, which keeps the subscription records and sends the
 * Subscribe-Notifications-Request to the HSS for the first subscriber and the last unsubscriber. The AVP form sends
 * the caller's AVPs as a Subscribe-Notifications-Request, returns the answer's AVPs and records or removes the
 * subscription itself, so that push notifications reach the callback URI.
 * <P>
 */
public class SubscribeNotificationsRequest
{
  /**
   * Never read in this class. The licence text is kept in a constant so it is present in the
   * compiled class.
   */
  private static final String copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n\n" +
    "5724-O05\n\n" +
    "(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
    "US Government Users Restricted Rights - Use, duplication, or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with \n" +
    "Example Vendor.\n\n";

  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.base", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  private static final String CLASSNAME = "SubscribeNotificationsRequest";
  private static final String VERSIONNUMBER = "1.0";

  /**
   * Stands for a missing service indication or server name in the subscription records, as in the notification bean.
   */
  private static final String NULL_STRING = "NULL";

  /**
   * Generated once per instance. It goes into the request header and is also what the answer is
   * validated against, so an instance serves one exchange.
   */
  int end2endId;
  boolean proxySupport;
  DiameterInterface base;

  public SubscribeNotificationsRequest() throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "SubscribeNotificationsRequest");

    try
    {
      base = new DiameterInterface();
    }
    catch(Exception e)
    {
      //There is no Diameter service available, so we should fail
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "SubscribeNotificationsRequest", "NO_DIAM_INTERFACE", e.getMessage());
      // Without a Diameter interface the object cannot be built. The caller sees only the
      // SERVICE_UNAVAILABLE code; the cause is logged.
      throw new Exception(CustomResultCodes.SERVICE_UNAVAILABLE);
    }
    proxySupport = ShUtil.getProxySupport();
    end2endId = ShUtil.generateEndToEndId();

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "SubscribeNotificationsRequest");
  }

  /**
   * Subscribes (subsReqType 0) or unsubscribes (1) callbackUri through the notification bean and returns its
   * result string. A failure is thrown as an Exception carrying its reason.
   */
  public String subscribeNotification
  (String sessionId, String destinationHost, String destinationRealm, String publicIdentity, int dataReference,
  String serviceIndication, URI serverName, int subsReqType, URI callbackUri, String userid, String password,
  boolean subscribeUserData) throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "subscribeNotification");

    DiameterShNotificationLocal notifyEJB = null;
    try
    {
      notifyEJB = DiameterInitServlet.getDiameterShNotificationLocalHome().create();
    }
    catch(Exception e)
    {
      logger.logp(Level.SEVERE, CLASSNAME, "subscribeNotification", "NOTIFY_EJBCREATE_FAILED", e);
      // Thrown before the try below, so the finally block only runs with a created bean.
      throw new Exception(CustomResultCodes.SERVICE_UNAVAILABLE);
    }

    String result = null;
    try
    {
      // Any value other than SubsReqType.Subscribe is treated as an unsubscribe.
      if (subsReqType == SubsReqType.Subscribe)
        result = notifyEJB.subscribe(sessionId, destinationHost, destinationRealm, publicIdentity, dataReference,
          serviceIndication, serverName, callbackUri.toString(), subscribeUserData, userid, password);
      else
        result = notifyEJB.unsubscribe(sessionId, destinationHost, destinationRealm, publicIdentity, dataReference,
          serviceIndication, serverName, callbackUri.toString(), subscribeUserData);
    }
    catch(Exception e)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "subscribeNotification", "Subscription failed", e);
      throw new Exception(reason(e));
    }
    finally
    {
      // Releases the bean whether the call succeeded or threw. An exception from remove() would
      // replace the one being thrown.
      notifyEJB.remove();
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "subscribeNotification", result);
    return(result);
  }

  /**
   * Sends the caller's AVPs as a Subscribe-Notifications-Request and returns the answer's AVPs. When the HSS has
   * accepted it, the subscription of callbackUri is recorded (Subs-Req-Type 0) or removed (1).
   */
  public Avp[] subscribeNotification
  (Vector avps, URI callbackUri, String userid, String password, boolean subscribeUserData) throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "subscribeNotification");

    DiameterPacket request_packet = null;
    DiameterPacket reply_packet = null;

    //Create the request packet and figure out where to send it
    request_packet = createPacket(avps);
    // The realm and session id come from the caller's AVPs. The request is routed by that realm,
    // and the answer must carry that session id.
    ShAvpProcess avp_proc = new ShAvpProcess(avps);
    String destination_realm = avp_proc.getDestinationRealm();
    String session_id = avp_proc.getSessionId();

    try
    {
      reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
    }
    catch(Exception e)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "subscribeNotification", e.getMessage());
      throw new Exception(CustomResultCodes.SERVICE_UNAVAILABLE);
    }

    //Check the received result codes: an error result is thrown as its result string
    ShAvpProcess reply_avp_proc = new ShAvpProcess(reply_packet.getAvpVector());
    // This comes before the command validation, so an HSS error result reaches the caller as its
    // own result string rather than as SERVICE_UNAVAILABLE.
    new ResultCodeProcess().getResultString(reply_avp_proc.getResultCode(),
      reply_avp_proc.getExperimentalResultCode(), reply_avp_proc.getFailedAVPs(), ShCommandCodes.Subscribe_Notifications_Answer);

    // The answer must be an SNA matching this session id, End-to-End Identifier and proxy setting.
    ShCommandValidation valid = new ShCommandValidation(reply_packet, "SNA", session_id, end2endId, proxySupport);
    boolean validCommand = true;
    try
    {
      validCommand = valid.isShCommandValid();
    }
    catch(Exception ex)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "subscribeNotification", "Exception validating response packet.", ex.getMessage());
      throw new Exception(CustomResultCodes.SERVICE_UNAVAILABLE);
    }
    if(!validCommand)
    {
      StringBuffer errResult = new StringBuffer();
      errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
      Iterator it = valid.getFailedAvps().iterator();
      while(it.hasNext()) {
        Avp failedAvp = (Avp)it.next();
        errResult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
      }
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "subscribeNotification", "BAD_SUBSCRIBE_ANSPKT", new Object[] {errResult.toString(), reply_packet.toString()});
      throw new Exception(CustomResultCodes.SERVICE_UNAVAILABLE);
    }

    //The HSS has accepted: record or remove the subscription
    try
    {
      // Runs only after the answer passed both checks. A failure here is still thrown, although
      // the HSS has already accepted the request.
      updateSubscription(avp_proc, callbackUri, userid, password, subscribeUserData);
    }
    catch(Exception e)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "subscribeNotification", "Subscription record not updated", e);
      throw new Exception(reason(e));
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "subscribeNotification");

    return(DataConversion.Vector2Avps(reply_packet.getAvpVector()));
  }

  private DiameterPacket createPacket(Vector avps)
  {
    // Request and proxiable bits set
    byte packetFlags = (byte)0xC0;
    // With proxy support off, the P bit is set to false in the flags.
    if(!proxySupport)
      packetFlags = DataConversion.setPBit(false, packetFlags);

    return(new DiameterPacket(packetFlags, ShCommandCodes.Subscribe_Notifications_Request, ShUtil.APPLICATION_ID_SH, end2endId, avps));
  }

  /**
   * Creates (Subs-Req-Type 0) or removes (1) the subscription record with the values of the request's AVPs,
   * keyed and stored as the notification bean does.
   */
  private void updateSubscription
  (ShAvpProcess avp_proc, URI callbackUri, String userid, String password, boolean subscribeUserData) throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "updateSubscription");

    DiameterShSubscriptionLocalHome home = DiameterInitServlet.getDiameterShSubscriptionLocalHome();
    String public_identity = avp_proc.getPublicIdentity();
    int data_reference = avp_proc.getDataReference();
    // A missing service indication or server name is stored as "NULL". The unsubscribe key uses
    // the same substitution, so a record created without either value can be found again.
    String service_indication = (null == avp_proc.getServiceIndication()) ? NULL_STRING : avp_proc.getServiceIndication();
    String server_name = (null == avp_proc.getServerName()) ? NULL_STRING : avp_proc.getServerName();

    // Subscribe or unsubscribe is decided by the request's Subs-Req-Type AVP, not by a parameter.
    // Any value but Subscribe removes the record.
    if (avp_proc.getSubReqType() == SubsReqType.Subscribe)
    {
      // Both the userid and the Base64 encoded password, or neither
      if ((null == userid) || (0 == userid.length()) || (null == password) || (0 == password.length()))
      {
        // One missing or empty credential drops both, so no record holds a userid without a
        // password.
        userid = null;
        password = null;
      }
      else
        password = Base64Coder.base64Encode(password);
      home.create(public_identity, data_reference, callbackUri.toString(), server_name, service_indication,
        userid, password, subscribeUserData);
    }
    else
      home.findByPrimaryKey(new DiameterShSubscriptionKey(public_identity, data_reference, callbackUri.toString(),
        subscribeUserData, service_indication, server_name)).remove();

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "updateSubscription");
  }

  /**
   * The reason a subscribe or unsubscribe failed: the cause the notification bean gives (for example
   * SERVICE_UNAVAILABLE or the HSS's result), or what went wrong with the subscription record.
   */
  private static String reason(Exception e)
  {
    // The EJBException check comes first, so a wrapped cause wins. DuplicateKeyException extends
    // CreateException and ObjectNotFoundException extends FinderException, so they must be tested
    // before the broader check further down.
    if (e instanceof EJBException && ((EJBException) e).getCausedByException() != null)
      return ((EJBException) e).getCausedByException().getMessage();
    if (e instanceof DuplicateKeyException)
      return CustomResultCodes.DUPLICATE_KEY;
    if (e instanceof ObjectNotFoundException)
      return CustomResultCodes.NO_SUBSCRIPTION;
    if (e instanceof CreateException || e instanceof FinderException || e instanceof RemoveException)
      return CustomResultCodes.DATABASE_ACCESS_ERROR;
    // Anything unrecognised, including an EJBException without a cause, becomes
    // SERVICE_UNAVAILABLE.
    return CustomResultCodes.SERVICE_UNAVAILABLE;
  }
}
