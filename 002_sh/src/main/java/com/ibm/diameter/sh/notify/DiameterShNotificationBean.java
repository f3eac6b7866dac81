/*
 * Manages Sh notification subscriptions: it creates and removes subscription entity records, tells
 * the HSS about them, and calls each subscribed client's callback web service when data changes.
 * Callers first run one of the three find methods, which replace the per-instance subscriptions
 * list, and then call notifyClient, which walks that list and picks a callback for each record.
 * subscribe and unsubscribe set the Diameter interface, origin host and realm, proxy flag, AVP
 * generator and end-to-end id on the instance. Only after that do createPacket, createAVPs and
 * subscribeOrUnsubscribeWithHSS build the Subscribe-Notifications-Request, send it and check the
 * answer. getNotifyService builds a fresh callback proxy from a record's stored URL and
 * credentials for every notification.
 */
package com.ibm.diameter.sh.notify;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.DataConversion;
import com.ibm.diameter.sh.DiameterInterface;
import com.ibm.diameter.sh.ResultCodeProcess;
import com.ibm.diameter.sh.ResultCodes;
import com.ibm.diameter.sh.ShUtil;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.command.ShCommandCodes;
import com.ibm.diameter.sh.command.ShCommandFlags;
import com.ibm.diameter.sh.command.ShCommandValidation;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionKey;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocal;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocalHome;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RepositoryData;
import com.ibm.diameter.sh.util.SubsReqType;
import com.ibm.ws.security.util.Base64Coder;

import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.rpc.Stub;

/**
 * Session bean that manages Sh subscriptions and notifies the subscribed clients.
 */
public class DiameterShNotificationBean implements SessionBean
{
   /**
    * The logger
    */
   private static final Logger logger =
      Logger.getLogger("com.ibm.diameter.sh.notify", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   /**
    * Source-class name given to most entering, exiting and logp calls in this bean; some methods
    * pass the literal class name instead.
    */
   private static final String CLASSNAME = "DiameterShNotificationBean";
   private static final String VERSIONNUMBER = "1.0";
   /**
    * Set by the container through setSessionContext and handed back only by getSessionContext;
    * nothing else in this bean reads it.
    */
   private SessionContext mySessionCtx;

   /**
    * Built in ejbCreate; getNotifyService dereferences it for every callback, so callbacks rely on
    * ejbCreate having run on this instance.
    */
   private DiameterShNotifyService_SEIServiceLocator locator = null;
   /**
    * The JNDI name of the Subscription EJB's local home.
    */
   private static final String SH_SUBSCRIPTION_EJB_JNDI_NAME = "ejb/DiameterShSubscription";

   /**
    * The local home of my Subscription EJB
    */
   private static DiameterShSubscriptionLocalHome SH_SUBSCRIPTION_EJB_LOCAL_HOME = null;

   /**
    * A replacement for null -- used when the server name and/or service indication is null
    * and we need to pass it on to the subscription records.
    */
   private static final String NULL_STRING = "NULL";

   /**
    * Runs once when the class loads, so all bean instances share one looked-up home. If the JNDI
    * lookup fails, the failure is only logged at SEVERE and the home stays null, yet every finder
    * and create call below goes through it.
    */
   static
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.entering("DiameterShNotificationBean", "static block");
      }
      // Get our Subscription EJB's local home
      try
      {
         InitialContext initial = new InitialContext();
         // The subscription EJB's local home is bound under the component's own environment naming
         // context, so the lookup starts from java:comp/env and then resolves the relative name
         // inside it.
         Context myEnv = (Context)initial.lookup("java:comp/env");

         SH_SUBSCRIPTION_EJB_LOCAL_HOME = (DiameterShSubscriptionLocalHome)myEnv.lookup(SH_SUBSCRIPTION_EJB_JNDI_NAME);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(
               Level.FINER, "DiameterShNotificationBean", "static block",
               "Got our Subscription EJB's local home" + SH_SUBSCRIPTION_EJB_LOCAL_HOME);
         }
      }
      catch(Exception ex)
      {
         logger.logp(Level.SEVERE, "DiameterShNotificationBean", "static block", "EJBHOMES_WM_LOOKUP_FAILED", ex);
      }
      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting("DiameterShNotificationBean", "static block");
      }
   }

   /**
    * The collection of DiameterShSubscriptionLocal EJBs that were found 
    */
   private Collection<DiameterShSubscriptionLocal> subscriptions = null;

   /**
    * Per-call Diameter state set at the start of subscribe and unsubscribe. createAVPs,
    * createPacket and subscribeOrUnsubscribeWithHSS read these fields instead of taking them as
    * parameters, so they only hold meaningful values after one of those two methods has filled
    * them in.
    */
   String origin_host;
   String origin_realm;
   boolean proxySupport;
   DiameterInterface base;
   ShAvpGeneration avpGen;
   /**
    * A new value is generated for each subscribe or unsubscribe call. It goes into the request
    * header and is passed again to ShCommandValidation, so the answer can be matched to the same
    * request.
    */
   int end2endId;

   /**
    * Container callback; the context is only stored.
    */
   public void setSessionContext (SessionContext ctx)
   {
      mySessionCtx = ctx;
   }

   public SessionContext getSessionContext ()
   {
      return mySessionCtx;
   }

   /**
    * Creates the web service locator once per bean instance; every later getNotifyService call
    * asks it for a proxy bound to a given URL.
    */
   public void ejbCreate() throws CreateException
   {
      locator = new DiameterShNotifyService_SEIServiceLocator();
   }

   /**
    * Container lifecycle callbacks with no work; the instance fields, including the cached
    * subscriptions list, are neither saved nor cleared here.
    */
   public void ejbActivate () {}
   public void ejbPassivate () {}
   public void ejbRemove () {}

   /**
    * Sends one user-data change to the client of the given subscription. It resolves a callback
    * proxy through getNotifyService and forwards the arguments unchanged; a bad callback URL or a
    * failing remote call propagates to the caller as an exception.
    */
   public void notifyUserDataChange(
      DiameterShSubscriptionLocal subscription, int dataReference, 
      String userData, String publicIdentity) throws Exception
   {
      String METHOD = "notifyUserDataChange";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         Object[] params = {subscription, new Integer(dataReference), userData, publicIdentity};
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterShNotifyService_SEI service = getNotifyService(subscription);
      service.notifyUserDataChange(dataReference, userData, publicIdentity);
      
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Forwards a new S-CSCF name to the subscription's callback through a freshly built proxy;
    * exceptions propagate unchanged.
    */
   public void notifySCSCFNameChange(
      DiameterShSubscriptionLocal subscription, URI newURI, String publicIdentity) throws Exception
   {
      String METHOD = "notifySCSCFNameChange";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         Object[] params = {subscription, newURI, publicIdentity};
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterShNotifyService_SEI service = getNotifyService(subscription);
      service.notifySCSCFNameChange(newURI, publicIdentity);
      
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Forwards changed repository data to the subscription's callback; the proxy is rebuilt from
    * the record's URL and credentials on each call.
    */
   public void notifyRepositoryDataChange(
      DiameterShSubscriptionLocal subscription, RepositoryData newData,
      String publicIdentity) throws Exception
   {
      String METHOD = "notifyRepositoryDataChange";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         Object[] params = {subscription, newData, publicIdentity};
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterShNotifyService_SEI service = getNotifyService(subscription);
      service.notifyRepositoryDataChange(newData, publicIdentity);
      
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Forwards a new IMS user state to the subscription's callback; exceptions from
    * getNotifyService or the remote call reach the caller.
    */
   public void notifyIMSUserStateChange(
      DiameterShSubscriptionLocal subscription, int newState, 
      String publicUserIdentity) throws Exception
   {
      String METHOD = "notifyIMSUserStateChange";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         Object[] params = {subscription, new Integer(newState), publicUserIdentity};
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterShNotifyService_SEI service = getNotifyService(subscription);
      service.notifyIMSUserStateChange(newState, publicUserIdentity);
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Sends the client only those criteria whose application server matches the subscription's
    * stored server name, one remote call per match, each through a new proxy. For example, with a
    * stored name A and criteria whose server names are A, B and null, only the first one is sent.
    * With two entries both named A, the client is called twice.
    */
   public void notifyInitialFilterCriteriaChange(
      DiameterShSubscriptionLocal subscription, InitialFilterCriteria[] newCriteria,
      String publicIdentity) throws Exception
   {
      String METHOD = "notifyInitialFilterCriteriaChange";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         Object[] params = {subscription, newCriteria, publicIdentity};
         logger.entering(CLASSNAME, METHOD, params);
      }
      // Notify the client once for every criteria whose application server name
      // matches the subscription's server name.
      for (int index = 0; index < newCriteria.length; index++)
      {
         URI serverName = newCriteria[index].getApplicationServer().getServerName();
         if (isTracing)
         {
            logger.logp(
               Level.FINER, "DiameterShNotificationBean", "notifyInitialFilterCriteriaChange",
               "Seeing if server name '" + subscription.getServerName() +
               "' equals IFC's server name '" + serverName + "'");
         }
         // The null test comes first, so toString is never called on a missing server name. A
         // record created without a server name holds the NULL_STRING placeholder rather than
         // null, so the equals call has a non-null receiver.
         if ((null != serverName) && subscription.getServerName().equals(serverName.toString()))
         {
            if (isTracing)
            {
               logger.logp(
                  Level.FINER, "DiameterShNotificationBean", "notifyInitialFilterCriteriaChange",
                  "They match!  Woohoo!");
            }
            DiameterShNotifyService_SEI service = getNotifyService(subscription);
            service.notifyInitialFilterCriteriaChange(newCriteria[index], publicIdentity);
         }
      }
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Logs through a hand-built LogRecord that carries this package's resource bundle, so message
    * is treated as a bundle key and parameters fill its placeholders. Nothing is built when the
    * level is disabled. notifyClient uses it to report an unrecognised data reference.
    */
   public void log(Level level, String className, String method, String message, Object[] parameters, Throwable thrown)
	{
	  if (logger.isLoggable(level))
	  {
		  // The message starts as null and is set on the next lines, together with the bundle
		  // name, source and throwable.
		  LogRecord record = new LogRecord(level,null);
		  record.setResourceBundleName("com.ibm.diameter.sh.resources.ShInterfaceMsgs");
		  record.setMessage(message);
		  record.setSourceClassName(className);
		  record.setSourceMethodName(method);
		  record.setParameters(parameters);
		  record.setThrown(thrown);
		  logger.log(record);
	  }
	}

   /**
    * Builds a callback proxy for one subscription record. The stored callback string becomes a
    * URL, and a malformed value throws here. Credentials are set on the JAX-RPC stub only when
    * both userid and password are non-null; subscribe stores both as null whenever either one was
    * missing or empty.
    */
   private DiameterShNotifyService_SEI getNotifyService(DiameterShSubscriptionLocal clientInfo) throws Exception
   {
      final String METHOD = "getNotifyService";
      boolean isTracing = logger.isLoggable(Level.FINER);      
      if (isTracing)
      {
         logger.entering(CLASSNAME, METHOD, clientInfo);
      }
      URL url = new URL(clientInfo.getCallbackURL());
      DiameterShNotifyService_SEI service = locator.getDiameterShNotifyService(url);

      String userid = clientInfo.getUserid();
      String password =  clientInfo.getPassword();
      // We only want to use the userid/password if it's been set.  The stored
      // password is Base64 encoded, so decode it when it has a value.
      if ((null != userid) && (null != password))
      {
         // The stored password was Base64-encoded by subscribe, so it is decoded before use; an
         // empty string is passed on as it is.
         if (0 < password.length())
         {
            password = Base64Coder.base64Decode(password);
         }
         // Now we know we have a userid and a password, set 'em.
         ((Stub) service)._setProperty(Stub.USERNAME_PROPERTY, userid);
         ((Stub) service)._setProperty(Stub.PASSWORD_PROPERTY, password);
      }
      if (isTracing)
      {
         // Only the userid goes into the trace; the password is never logged.
         logger.logp(Level.FINER, CLASSNAME, METHOD, "Userid is '" + userid + "'");
         logger.exiting(CLASSNAME, METHOD, service);
      }

      return service;
   }

   /**
    * Loads the subscriptions for a data reference, identity and service indication into the
    * instance list that notifyClient later walks, replacing any earlier result. It returns true
    * when at least one record was found, so the caller can skip notifyClient otherwise.
    */
   public boolean findSubscriptionsByServiceIndication(
      int dataReference, String publicIdentity, String serviceIndication) throws FinderException
   {
      final String METHOD = "findSubscriptionsByServiceIndication";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         logger.entering(
            CLASSNAME, METHOD, new Object[] {new Integer(dataReference), publicIdentity, serviceIndication});
      }
      subscriptions = SH_SUBSCRIPTION_EJB_LOCAL_HOME.findSubscriptionsByServiceIndication(
         dataReference, publicIdentity, serviceIndication);
      // See explanation for NOTE X in the findSubscriptions() method
      LinkedList<DiameterShSubscriptionLocal> temp = new LinkedList<DiameterShSubscriptionLocal>();

      // Each finder result is visited once and added to a plain LinkedList, so the instance field
      // ends up holding this in-memory list rather than the collection the finder returned.
      for (Iterator<DiameterShSubscriptionLocal> iterator = subscriptions.iterator(); iterator.hasNext(); )
      {
         DiameterShSubscriptionLocal subscription = iterator.next();
         temp.add(subscription);
      }
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(
            Level.FINER, CLASSNAME, METHOD, "subscriptions' size:  " + subscriptions.size() + 
            ", temps' size:  " + temp.size());
      }
      // From here on, the size check and any later notifyClient call work on the copied list.
      subscriptions = temp;

      boolean retVal = 0 < subscriptions.size();
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, new Boolean(retVal));
      }
      return retVal;
   }

   /**
    * Collects subscriptions for every criteria entry that names an application server, one finder
    * call per entry, and appends them all to a fresh list. Results are not de-duplicated. For
    * criteria whose server names are A, null and A, the null entry is skipped and the records for
    * A are added twice, so notifyClient would call each of them twice.
    */
   public boolean findSubscriptionsByServer(
      int dataReference, String publicIdentity, InitialFilterCriteria[] criteria) throws FinderException
   {
      final String METHOD = "findSubscriptionsByServer";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         logger.entering(
            CLASSNAME, METHOD, new Object[] {new Integer(dataReference), publicIdentity, criteria});
      }
      subscriptions = new LinkedList<DiameterShSubscriptionLocal>();
      for (int index = 0; index < criteria.length; index++)
      {
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(
               Level.FINER, CLASSNAME, METHOD, 
               "Searching for subscription records for this Initial Filter Criteria" + criteria);
         }
         // A criteria entry with no server name cannot be matched against stored records, so no
         // query is made for it.
         if (null == criteria[index].getApplicationServer().getServerName())
         {
            continue;
         }
         Collection<DiameterShSubscriptionLocal> temp = SH_SUBSCRIPTION_EJB_LOCAL_HOME.findSubscriptionsByServer(
            dataReference, publicIdentity, criteria[index].getApplicationServer().getServerName().toString());

         // Null or empty finder results add nothing; addAll's return value is only traced.
         if ((null != temp) && (0 < temp.size()))
         {
            boolean added = subscriptions.addAll(temp);
            if (logger.isLoggable(Level.FINER))
            {
               logger.logp(Level.FINER, CLASSNAME, METHOD, "Added subscriptions for Initial Filter Criteria?  " + added);
            }
         }
      }
      // See explanation for NOTE X in the findSubscriptions() method
      LinkedList<DiameterShSubscriptionLocal> temp = new LinkedList<DiameterShSubscriptionLocal>();

      // Copies the accumulated records into a new LinkedList in the same way as the other find
      // methods, so all three leave the same kind of list in the field.
      for (Iterator<DiameterShSubscriptionLocal> iterator = subscriptions.iterator(); iterator.hasNext(); )
      {
         DiameterShSubscriptionLocal subscription = iterator.next();
         temp.add(subscription);
      }
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(
            Level.FINER, CLASSNAME, METHOD, "subscriptions' size:  " + subscriptions.size() + 
            ", temps' size:  " + temp.size());
      }
      // The returned flag is computed from this final list; it is false when no criteria entry had
      // a server name.
      subscriptions = temp;
      boolean retVal = 0 < subscriptions.size();
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, new Boolean(retVal));
      }
      return retVal;
   }

   /**
    * Finds every subscription for a data reference and public identity and keeps them in the
    * instance list for a following notifyClient call. It returns whether any were found.
    */
   public boolean findSubscriptions(int dataReference, String publicIdentity) throws FinderException
   {
      final String METHOD = "findSubscriptions";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         logger.entering(CLASSNAME, METHOD, new Object[] {new Integer(dataReference), publicIdentity});
      }
      subscriptions = SH_SUBSCRIPTION_EJB_LOCAL_HOME.findSubscriptions(dataReference, publicIdentity);
      // NOTE X:
      // Move the records returned by the finder into a separate list, touching each
      // entry once, and work with that list from here on.
      LinkedList<DiameterShSubscriptionLocal> temp = new LinkedList<DiameterShSubscriptionLocal>();

      // Touches each finder result exactly once, tracing it, and moves it into the separate list
      // that replaces the finder's collection below.
      for (Iterator<DiameterShSubscriptionLocal> iterator = subscriptions.iterator(); iterator.hasNext();)
      {
         DiameterShSubscriptionLocal subscription = iterator.next();
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "Got subscription -- " + subscription);
         }
         temp.add(subscription);
      }
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(
            Level.FINER, CLASSNAME, METHOD, "subscriptions' size:  " + subscriptions.size() + 
            ", temps' size:  " + temp.size());
      }
      // Replacing the field discards whatever an earlier find call on this instance had stored.
      subscriptions = temp;
      boolean retVal = 0 < subscriptions.size();
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, new Boolean(retVal));
      }
      return retVal;
  }

   /**
    * Notifies every subscription kept by the last find call. When no find has run, the list is
    * null and nothing is sent. Each record gets its own proxy. An exception from any remote call
    * leaves the method at once, so records later in the list are not notified.
    */
   public void notifyClient(
      String userData, RepositoryData repositoryData, int imsUserState, URI sSCFName,
      InitialFilterCriteria[] criteria) throws Exception
   {
      final String METHOD = "notifyClient";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         Object[] params = {userData, repositoryData, new Integer(imsUserState), sSCFName, criteria};
         logger.entering(CLASSNAME, METHOD, params);
      }
      if (null != subscriptions)
      {
         for (Iterator<DiameterShSubscriptionLocal> iterator = subscriptions.iterator(); iterator.hasNext(); )
         {
            DiameterShSubscriptionLocal subscription = iterator.next();
            if (logger.isLoggable(Level.FINER))
            {
               logger.logp(Level.FINER, CLASSNAME, METHOD, "Working on " + subscription);
            }
            // The proxy is built before the branch. The Initial Filter Criteria case does not use
            // it, because that helper builds its own proxies.
            DiameterShNotifyService_SEI service = getNotifyService(subscription);
            // A record that subscribed to user data always receives the userData argument,
            // whatever its data reference. Only the other records are routed by data reference
            // below.
            if (subscription.getSubscribeUserData())
            {
               if (logger.isLoggable(Level.FINER))
               {
                  logger.logp(Level.FINER, CLASSNAME, METHOD, "Calling service.notifyUserDataChange. . .");
               }
               service.notifyUserDataChange(subscription.getDataReference(), userData, subscription.getPublicIdentity());
            }
            else
            {
               // Picks which of the caller's arguments applies to this record. For example, a
               // record with the IMS user state reference receives only imsUserState and its own
               // public identity.
               switch (subscription.getDataReference())
               {
                  case DataReference.RepositoryData:
                     if (logger.isLoggable(Level.FINER))
                     {
                        logger.logp(Level.FINER, CLASSNAME, METHOD, "Calling service.notifyRepositoryDataChange. . .");
                     }
                     service.notifyRepositoryDataChange(repositoryData, subscription.getPublicIdentity());
                     break;
                  case DataReference.IMSUserState:
                     if (logger.isLoggable(Level.FINER))
                     {
                        logger.logp(Level.FINER, CLASSNAME, METHOD, "Calling service.notifyIMSUserStateChange. . .");
                     }
                     service.notifyIMSUserStateChange(imsUserState, subscription.getPublicIdentity());
                     break;
                  case DataReference.S_CSCFName:
                     if (logger.isLoggable(Level.FINER))
                     {
                        logger.logp(Level.FINER, CLASSNAME, METHOD, "Calling service.notifySCSCFNameChange. . .");
                     }
                     service.notifySCSCFNameChange(sSCFName, subscription.getPublicIdentity());
                     break;
                  case DataReference.InitialFilterCriteria:
                     if (logger.isLoggable(Level.FINER))
                     {
                        logger.logp(
                           Level.FINER, CLASSNAME, METHOD, "Calling my service.notifyInitialFilterCriteriaChange. . .");
                     }
                     // Delegates to the filtering method above, so this record is sent only the
                     // criteria whose server name matches its own, possibly none.
                     notifyInitialFilterCriteriaChange(subscription, criteria, subscription.getPublicIdentity());
                     break;
                  default:
                     // An unknown data reference is logged as a warning through the bundle key and
                     // skipped; the loop goes on with the next record.
                     log(
                        Level.WARNING, CLASSNAME, METHOD, "INVALID_DATA_REF", null, null);
                     break;
               }
            }
            if (logger.isLoggable(Level.FINER))
            {
               logger.logp(Level.FINER, CLASSNAME, METHOD, "Client notified:  " + subscription);
            }
         }
      }
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Creates a subscription record and, when that record reports that the HSS has not yet been
    * told, sends it a subscribe request. It returns the HSS result string or the success string,
    * and returns null when the HSS gives no immediate answer. If the Diameter interface cannot be
    * built or the HSS exchange fails, it throws EJBException.
    */
   public String subscribe(
      String sessionID, String destinationHost, String destinationRealm, String publicIdentity, 
      int dataReference, String serviceIndication, URI serverName, String callbackURI, 
      boolean subscribeUserData, String userid, String password) 
      throws CreateException, EJBException, FinderException
   {
      final String METHOD = "subscribe";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         // The password is replaced by a fixed mask in the trace parameters, so it never reaches
         // the log.
         Object[] params =
         {
            sessionID, destinationHost, destinationRealm, publicIdentity, new Integer(dataReference),
            serviceIndication, serverName, callbackURI, new Boolean(subscribeUserData), userid, "--------"
         };
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterShSubscriptionLocal subscription = null;
      String resultString = null;

      // Get base.
      try 
      {
         // A new Diameter interface is built on every call and kept in the base field, which
         // subscribeOrUnsubscribeWithHSS later uses to transmit the request.
         this.base = new DiameterInterface();
      } 
      catch (Exception e) 
      {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, "NO_DIAM_INTERFACE", e.getMessage());
         e.printStackTrace();
         if (isTracing)
         {
            logger.exiting(CLASSNAME, METHOD);
         }
         // The underlying cause is logged and printed, but the caller only receives a
         // SERVICE_UNAVAILABLE wrapper.
         throw new EJBException(new Exception("SERVICE_UNAVAILABLE"));
      }

      // Save stuff to be used as needed.
      this.origin_host = ShUtil.getOriginHost();
      this.origin_realm = ShUtil.getOriginRealm();
      this.proxySupport = ShUtil.getProxySupport();
      this.avpGen = new ShAvpGeneration();
      // Origin values, proxy flag and AVP generator are refreshed before any packet is built, and
      // a new end-to-end id ties this request to its answer.
      this.end2endId = ShUtil.generateEndToEndId();

      // A null server name or service indication is stored as the NULL_STRING placeholder, so the
      // record's fields are never null. unsubscribe applies the same mapping, so its lookup key
      // matches what was stored here.
      String serverNameString = (null == serverName) ? NULL_STRING : serverName.toString();
      String serviceIndicationString = (null == serviceIndication) ? NULL_STRING : serviceIndication;

      // If we don't have a userid and password, make both null, no need to encode.
      if ((null == userid) || (0 == userid.length()) || (null == password) || (0 == password.length()))
      {
         // If either the userid or the password is missing or empty, both are cleared and a
         // warning is logged. For example, userid "u" with password "" stores neither, and
         // getNotifyService later sets no credentials.
         userid = null;
         password = null;
         logger.logp(
            Level.WARNING, CLASSNAME, METHOD, "MISSING_USERID_OR_PASSWORD", new Object[] {publicIdentity, callbackURI});
      }
      else
      {
         // Only non-empty passwords reach this point; getNotifyService reverses the encoding when
         // it builds the callback proxy.
         password = Base64Coder.base64Encode(password);
      }
      // The record gets the placeholder-mapped strings, but the HSS request below is given the raw
      // serviceIndication and serverName, so a null value just leaves that AVP out of the packet.
      subscription = 
         SH_SUBSCRIPTION_EJB_LOCAL_HOME.create(
            publicIdentity, dataReference, callbackURI.toString(), 
            serverNameString, serviceIndicationString, userid, password, subscribeUserData);
      
      if (isTracing)
      {
         logger.logp(Level.FINER, CLASSNAME, METHOD, "Created Subscription:  " + subscription);
      }

      // If this is just another subscriber for the same subscription, don't notify the HSS,
      // he has been.
      if (subscription.notifyHSS())
      {
         if (isTracing)
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "HSS doesn't know about this subscribe.  Gonna tell him");
         }
         try
         {
            // This runs only when the new record says the HSS must be told. Otherwise the else
            // branch returns the success string without any Diameter traffic.
            resultString = 
               this.subscribeOrUnsubscribeWithHSS(
                  sessionID, destinationHost, destinationRealm, publicIdentity,
                  dataReference, serviceIndication, serverName, SubsReqType.Subscribe);
         }
         catch (Exception e)
         {
            if (logger.isLoggable(Level.FINER))
            {
               logger.logp(
                  Level.FINER, CLASSNAME, METHOD, "Got this exception from the HSS, going to rollback", e);
            }
            if (isTracing)
            {
               logger.exiting(CLASSNAME, METHOD);
            }
            // Any HSS failure, including a bad or unvalidated answer, reaches the caller as an
            // EJBException after the record was created; the trace text calls this the rollback
            // path.
            throw new EJBException(e);
         }
      }
      else
      {
         // Another subscriber already caused the HSS subscription, so success is reported without
         // contacting it.
         resultString = ResultCodes.getResultString(ResultCodes.DIAMETER_SUCCESS);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD, 
               "HSS was already notified of this subscribe/unsubscribe.  Returning " + resultString);
         }
      }

      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, resultString);
      }
      return resultString;
   }

   /**
    * Removes the subscription record that matches the given fields and, when the record reports
    * that the HSS should be told, sends it an unsubscribe request. findByPrimaryKey throws
    * FinderException when no record matches, so nothing is removed or sent in that case.
    */
   public String unsubscribe(
      String sessionID, String destinationHost, String destinationRealm, String publicIdentity, 
      int dataReference, String serviceIndication, URI serverName, String callbackURI, 
      boolean subscribeUserData) throws RemoveException, EJBException, FinderException
   {
      final String METHOD = "unsubscribe";
      boolean isTracing = logger.isLoggable(Level.FINER);
      if (isTracing)
      {
         Object[] params =
         {
            sessionID, destinationHost, destinationRealm, publicIdentity, new Integer(dataReference),
            serviceIndication, serverName, callbackURI, new Boolean(subscribeUserData)
         };
         logger.entering(CLASSNAME, METHOD, params);
      }
      String resultString = null;

      // Get base.
      try 
      {
         this.base = new DiameterInterface();
      } 
      catch (Exception e) 
      {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, "NO_DIAM_INTERFACE", e.getMessage());
         e.printStackTrace();
         if (isTracing)
         {
            logger.exiting(CLASSNAME, METHOD);
         }
         throw new EJBException(new Exception("SERVICE_UNAVAILABLE"));
      }

      // Save stuff to be used as needed.
      this.origin_host = ShUtil.getOriginHost();
      this.origin_realm = ShUtil.getOriginRealm();
      this.proxySupport = ShUtil.getProxySupport();
      this.avpGen = new ShAvpGeneration();
      this.end2endId = ShUtil.generateEndToEndId();

      String serverNameString = (null == serverName) ? NULL_STRING : serverName.toString();
      String serviceIndicationString = (null == serviceIndication) ? NULL_STRING : serviceIndication;

      // The key is built from the same placeholder-mapped strings subscribe stored, though its
      // argument order differs from the create call.
      DiameterShSubscriptionKey key =
         new DiameterShSubscriptionKey(
            publicIdentity, dataReference, callbackURI, subscribeUserData,
            serviceIndicationString, serverNameString);

      DiameterShSubscriptionLocal subscription = SH_SUBSCRIPTION_EJB_LOCAL_HOME.findByPrimaryKey(key);
      // The flag is read before remove because the entity cannot be used once it has been removed.
      boolean notifyHSS = subscription.notifyHSSForUnsubscribe();
      // The record is removed before the HSS is contacted; a later HSS failure surfaces as the
      // EJBException below.
      subscription.remove();
      if (isTracing)
      {
         logger.logp(Level.FINER, CLASSNAME, METHOD, "EJB has been removed");
      }

      // If this is just another subscriber for the same subscription, don't notify the HSS,
      // he has been.
      if (notifyHSS)
      {
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "HSS doesn't know about this unsubscribe.  Gonna tell him");
         }
         try
         {
            // Uses the same request path as subscribe, with the unsubscribe request type and the
            // raw, unmapped service indication and server name.
            resultString = 
               this.subscribeOrUnsubscribeWithHSS(
                  sessionID, destinationHost, destinationRealm, publicIdentity,
                  dataReference, serviceIndication, serverName, SubsReqType.Unsubscribe);
         }
         catch (Exception e)
         {
            if (logger.isLoggable(Level.FINER))
            {
               logger.logp(
                  Level.FINER, CLASSNAME, METHOD, "Got this exception from the HSS, going to rollback", e);
            }
            if (isTracing)
            {
               logger.exiting(CLASSNAME, METHOD);
            }
            throw new EJBException(e);
         }
      }
      else
      {
         // The HSS still has other subscribers for this subscription, so the success string is
         // returned without sending anything.
         resultString = ResultCodes.getResultString(ResultCodes.DIAMETER_SUCCESS);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD, 
               "HSS was already notified of this unsubscribe.  Returning " + resultString);
         }
      }
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, resultString);
      }
      return resultString;
   }

   /**
    * Wraps a ready-made AVP list in a Subscribe-Notifications-Request header. It reads the
    * proxySupport and end2endId fields, so it gives the intended header only after subscribe or
    * unsubscribe has set them.
    */
   public DiameterPacket createPacket(Vector avps)
   {
      byte packetFlags = ShCommandFlags.Subscribe_Notifications_Request;
      if (!this.proxySupport)
      {
         // When proxying is not supported, the P bit is cleared from the request flags before the
         // header is built.
         packetFlags = DataConversion.setPBit(false, packetFlags);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(
               Level.FINER, "DiameterShNotificationBean", "createPacket",
               "Turning off proxy bit in packet header.");
         }
      }
      // The end-to-end id placed here is the same one subscribeOrUnsubscribeWithHSS later hands to
      // the answer validation.
      return new DiameterPacket(
         packetFlags, ShCommandCodes.Subscribe_Notifications_Request, ShUtil.APPLICATION_ID_SH, this.end2endId, avps);
   }

   /**
    * Builds the AVP list from the arguments and then applies the same header logic as the Vector
    * overload: request flags with the P bit cleared when proxying is off, the Sh application id
    * and the current end-to-end id.
    */
   public DiameterPacket createPacket(
      String session_id, String destination_host, String destination_realm,
      String public_user_identity, int data_reference,
      String service_indication, URI server_name, int subs_req_type)
   {
      if (logger.isLoggable(Level.FINER)) 
      {
         logger.entering("DiameterShNotificationBean", "createPacket");
      }
      Vector avps =
         this.createAVPs(
            session_id, destination_host, destination_realm, public_user_identity, 
            data_reference, service_indication, server_name, subs_req_type);

      byte packetFlags = ShCommandFlags.Subscribe_Notifications_Request;
      if (!this.proxySupport)
      {
         packetFlags = DataConversion.setPBit(false, packetFlags);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(
               Level.FINER, "DiameterShNotificationBean", "createPacket",
               "Turning off proxy bit in packet header.");
         }
      }
      DiameterPacket packet = new DiameterPacket(
         packetFlags, ShCommandCodes.Subscribe_Notifications_Request, ShUtil.APPLICATION_ID_SH, this.end2endId, avps);

      if (logger.isLoggable(Level.FINER)) 
      {
         logger.exiting("DiameterShNotificationBean", "createPacket");
      }
      return packet;
   }

   /**
    * Builds the request AVPs in a fixed order: the common Sh request AVPs, then the optional
    * Service-Indication and Server-Name, then Subs-Req-Type and Data-Reference, which are always
    * present. It relies on avpGen, origin_host and origin_realm having been set by subscribe or
    * unsubscribe.
    */
   public Vector createAVPs(
      String session_id, String destination_host, String destination_realm,
      String public_user_identity, int data_reference,
      String service_indication, URI server_name, int subs_req_type) 
   {
      if (logger.isLoggable(Level.FINER)) 
      {
         logger.entering("DiameterShNotificationBean", "createAVPs");
      }
      Vector avps = 
         this.avpGen.generateShCommonRequestAvps(
            session_id,
            this.origin_host, this.origin_realm,
            destination_host, destination_realm,
            public_user_identity,
	    null);
		    
      // A service indication that is null or blank after trimming is left out; for example "  "
      // adds no Service-Indication AVP.
      if (service_indication != null && !service_indication.trim().equals("")) 
      {
         avps.addElement(this.avpGen.generateServiceIndicationAvp(service_indication));
         if (logger.isLoggable(Level.FINEST))
         {
            logger.logp(Level.FINEST, "DiameterShNotificationBean", "createAVPs", "Adding Service-Indication AVP.");
         }
      }
      // A server name is added only when it is non-null and its string form is non-empty.
      if (server_name != null && !server_name.toString().equals("")) 
      {
         avps.addElement(this.avpGen.generateServerName(server_name));
         if (logger.isLoggable(Level.FINEST))
         {
            logger.logp(Level.FINEST, "DiameterShNotificationBean", "createAVPs", "Adding Server-Name AVP.");
         }
      }
      avps.addElement(this.avpGen.generateSubsReqTypeAvp(subs_req_type));
      avps.addElement(this.avpGen.generateDataReferenceAvp(data_reference));

      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting("DiameterShNotificationBean", "createAVPs");
      }
      return avps;
   }

   /**
    * Sends one Subscribe-Notifications-Request through base and turns the answer into a result
    * string. A transport exception or an answer that fails validation becomes
    * Exception("SERVICE_UNAVAILABLE"). A null answer returns null. Any validated answer returns
    * its result string, including non-success codes, without throwing.
    */
   private String subscribeOrUnsubscribeWithHSS(
      String session_id, String destination_host, String destination_realm,
      String public_identity, int data_reference,
      String service_indication, URI server_name, int subs_req_type)
      throws Exception
   {
      final String METHOD = "subscribeOrUnsubscribeWithHSS";
      boolean isTracing = logger.isLoggable(Level.FINER);

      if (isTracing) 
      {
         Object[] params =
         {
            session_id, destination_host, destination_realm, public_identity, new Integer(data_reference),
            service_indication, server_name, new Integer(subs_req_type)
         };
         logger.entering(CLASSNAME, METHOD, params);
      }
      DiameterPacket request_packet = null;
      DiameterPacket reply_packet = null;
      String result_string = null;

      // Create the Diameter packet.
      request_packet =
         this.createPacket(
            session_id, destination_host, destination_realm, public_identity,
            data_reference, service_indication, server_name, subs_req_type);

      // Transmit the Diameter packet.
      try 
      {
         // The request is routed by destination realm under the Sh application id.
         reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
      } 
      catch (Exception e) 
      {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage());
            e.printStackTrace();
         }
         // The transport failure is logged only at SEVERE; the caller sees just the generic
         // SERVICE_UNAVAILABLE message.
         throw new Exception("SERVICE_UNAVAILABLE");
      }
      // If a null 'reply_packet' comes back, then something went wrong.
      if (reply_packet == null)
      {
         // With no reply there is no Result-Code to report, so null is returned; subscribe and
         // unsubscribe pass that null straight back to their callers.
         if (logger.isLoggable(Level.FINER)) 
         {
            logger.logp(
               Level.FINER, CLASSNAME, METHOD, "No immediate response from Diameter peer.");
         }
         // If we can't report a Result-Code, then just return null.
         return null;
      }

      // Get the Result-Code string from the reply_packet, taking the experimental result code
      // into account as well.
      ShAvpProcess avp_proc = new ShAvpProcess(reply_packet.getAvpVector());
      // Both the Result-Code and the Experimental-Result code are read, along with the failed
      // AVPs, because ResultCodeProcess derives the string from all three.
      int result_code = avp_proc.getResultCode();
      int experimental_result_code = avp_proc.getExperimentalResultCode();
      Vector failed_avps = avp_proc.getFailedAVPs();
      // The string is derived before the answer is validated, but it is only returned if
      // validation below succeeds.
      result_string =
         new ResultCodeProcess().getResultString(result_code,
            experimental_result_code, failed_avps, ShCommandCodes.Subscribe_Notifications_Answer);

      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(
            Level.FINER, CLASSNAME, METHOD, "Validating Subscribe-Notification-Answer packet");
      }
      // Validation checks the answer as an SNA against this request's session id, end-to-end id
      // and proxy setting.
      ShCommandValidation valid = 
         new ShCommandValidation(reply_packet, "SNA", session_id, end2endId, proxySupport);
      // The initial true is always overwritten: either by the validator's verdict or by false when
      // validation throws.
      boolean validCommand = true;
      try
      {
         validCommand = valid.isShCommandValid();
      }
      catch (Exception ex)
      {
         validCommand = false;
         if (logger.isLoggable(Level.FINER)) 
         {
            logger.logp(Level.FINER, CLASSNAME, METHOD,
               "Exception validating response packet.", ex.getMessage());
         }
      }
      if (!validCommand)
      {
         // Collects the validator's result code and each failed AVP code into one line, such as
         // "Result Code: N Failed Avp Code: M", which is logged together with the whole reply.
         StringBuffer errresult = new StringBuffer();
         errresult.append(
            "Result Code: ").append(Integer.toString(valid.getResultCode()));
         Vector v = valid.getFailedAvps();
         Iterator it = v.iterator();
         while (it.hasNext())
         {
            Avp failedAvp = (Avp) it.next();
            errresult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
         }
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE, "DiameterShNotificationBean", "subscribeOrUnsubscribeWithHSS",
               "BAD_SUBSCRIBE_ANSPKT",
               new Object[] {errresult.toString(), reply_packet.toString()});
         }

         // An invalid answer is reported to the caller only as SERVICE_UNAVAILABLE; the detail
         // appears only in the SEVERE log.
         throw new Exception("SERVICE_UNAVAILABLE");
      }

      // Finally, see if the result_code is DIAMETER_SUCCESS (2001).
      if (result_code == ResultCodes.DIAMETER_SUCCESS) 
      {
         // A success code is only traced here; other result codes fall through and are returned as
         // strings as well.
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(
               Level.FINER, CLASSNAME, METHOD,
               "The Subscribe-Notifications-Request completed successfully.");
         }
      }
      if (isTracing)
      {
         logger.exiting(CLASSNAME, METHOD, result_string);
      }
      // The string returned is the one derived from the answer's result codes before validation.
      return result_string;
   }
}
