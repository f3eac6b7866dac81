package com.ibm.diameter.servlet;

import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.AvpValidatorUtilGrouped;
import com.ibm.diameter.packet.AvpValidatorUtilOctetString;
import com.ibm.diameter.packet.AvpValidatorUtilUTF8String;
import com.ibm.diameter.packet.AvpValidatorUtilUnsigned32;
import com.ibm.diameter.packet.AvpValueUtilGrouped;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.packet.VsAvpDefinition;
import com.ibm.diameter.sh.PushNotificationRequest;
import com.ibm.diameter.sh.ShUtil;
import com.ibm.diameter.sh.avp.ShAvpCodes;
import com.ibm.diameter.sh.notify.DiameterShNotificationLocalHome;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocalHome;
import com.ibm.diameter.util.DiamInitBaseServlet;

import commonj.work.WorkException;
import commonj.work.WorkManager;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;

/**
 * <b>The DiameterInitServlet is a servlet that provides a container for - and manages the lifecycle of - a Diameter stack.</b>
 * This servlet is specific to the Sh application and as such is only going to load services that pertain to Sh.
 */
public class DiameterInitServlet extends DiamInitBaseServlet {

	private final static String copyright = ("\n\nLicensed Materials - Property of Example Corp \n\n"
			+ "5724-O05\n\n"
			+ "(C) Copyright Example Corp. 2006  All Rights Reserved. \n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or \n" + "disclosure restricted by GSA ADP Schedule Contract with \n"
			+ "Example Corp.\n\n");

	// Sh logger
	private final static Logger logger = Logger.getLogger("com.ibm.diameter.sh.base", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

	/**
	 * Class Name.
	 */
	private static final String CLASSNAME = "DiameterInitServlet";

	/**
	 * Version Number.
	 */
	private static final String VERSIONNUMBER = "1.0";

	/**
	 * The name of the properties file containing stack information.
	 */
	private static final String SH_CONFIG_FILE = "Diameter_Sh.properties";

	/**
	 * The JNDI name for our Subscription EJB
	 */
	private final static String SH_SUBSCRIPTION_EJB_JNDI_NAME = "ejb/DiameterShSubscription";

	/**
	 * A local home for our Subscription EJB
	 */
	private static DiameterShSubscriptionLocalHome SH_SUBSCRIPTION_EJB_LOCAL_HOME = null;

	/**
	 * The JNDI name for our Notification EJB
	 */
	private final static String SH_NOTIFICATION_EJB_JNDI_NAME = "ejb/DiameterShNotification";

	/**
	 * A local home for our Notification EJB
	 */
	private static DiameterShNotificationLocalHome SH_NOTIFICATION_EJB_LOCAL_HOME = null;

	/**
	 * The JNDI name for our Work Manager
	 */
	private final static String WM_JNDI_NAME = "wm/diameter";

	/**
	 * The Work Manager
	 */
	private static WorkManager WM = null;

	/**
	 * This represents a DiameterCfsm object.
	 */
	private static DiameterCfsm req_cfsm = null;

	/**
	 * Default servlet constructor
	 */
	public DiameterInitServlet() {
		// These are set in the constructor because the container constructs the servlet before it
		// calls init(), so the base servlet already has its logger, configuration file name and
		// application info when super.init() runs.
		setLogger(logger);
		setConfigFile(SH_CONFIG_FILE);
		setAppIdInfo(ShUtil.info);
		// Sh application id
		setApplicationId(ShUtil.APPLICATION_ID_SH);
	}

	/**
	 * This method is called if data is received on this servlet's binding.
	 * It does nothing.
	 * 
	 * @param request not used
	 * @param response not used
	 * @exception ServletException never thrown here
	 * @exception IOException never thrown here
	 */
	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
		// Not needed.
	}

	/**
	 * This method will be called by the application server on the completion of
	 * instantiation of this servlet.
	 */
	public void init() throws ServletException, UnavailableException {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "init");
		}

		// The steps below read inherited state (diameterBaseApi, origin host, origin realm, proxy
		// support), so the base initialisation has to run first.
		super.init();

		// Add vendor-specific AVP's to the dictionary
		//
		initVsAvpDict();

		// ShUtil is a different class from DiamInitBaseServlet. As such, you will need to set the 
		// initialized values from the servlet parent class so they are also 
		// initialized in ShUtil.
		//
		ShUtil.setOriginHost(getOriginHost());
		ShUtil.setOriginRealm(getOriginRealm());
		ShUtil.setProxySupport(getProxySupport());

		// Get the local homes for our Subscription and Notification EJB's so that other
		// classes can obtain them through the static getters
		//
		try {
			// Obtain a reference to the naming context associated with the application component environment
			// that contains this module's resources.
			//
			InitialContext initial = new InitialContext();
			// The three names looked up below are relative to this component environment context,
			// so each one must be declared as a reference for this component or its lookup fails.
			Context myEnv = (Context) initial.lookup("java:comp/env");

			// Directly perform a JNDI lookup using the reference obtained above.
			//
			SH_SUBSCRIPTION_EJB_LOCAL_HOME = (DiameterShSubscriptionLocalHome) myEnv.lookup(SH_SUBSCRIPTION_EJB_JNDI_NAME);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "init", new StringBuffer().append("Got our Subscription EJB's local home")
						.append(SH_SUBSCRIPTION_EJB_LOCAL_HOME).toString());
			}

			SH_NOTIFICATION_EJB_LOCAL_HOME = (DiameterShNotificationLocalHome) myEnv.lookup(SH_NOTIFICATION_EJB_JNDI_NAME);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "init", new StringBuffer().append("Got our Notification EJB's local home")
						.append(SH_NOTIFICATION_EJB_LOCAL_HOME).toString());
			}

			// Get handle to our Work Manager
			//
			WM = (WorkManager) myEnv.lookup(WM_JNDI_NAME);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "init", new StringBuffer().append("Got our Work Manager ").append(WM).toString());
			}

		}
		catch (Exception ex) {
			// The logger was created with the ShInterfaceMsgs resource bundle, so this string is a
			// message key rather than literal text. Any failure in the block lands here, including
			// a bad cast. Fields assigned before the failing lookup keep their new values.
			logger.logp(Level.SEVERE, CLASSNAME, "init", "EJBHOMES_WM_LOOKUP_FAILED");
			// A ServletException from init() keeps the container from putting this servlet into
			// service.
			throw new ServletException(ex);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "init");
		}
	}

	/**
	 * This method is called to load Sh's Diameter_Sh.properties file.
	 */
	public void loadProperties() throws Exception {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "loadProperties");
		}

		// Let the superclass load its properties first
		//
		super.loadProperties();

		getProperties();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "loadProperties");
		}
	}

	/**
	 * This method creates the vendor-specific AVP definitions for Sh and adds them to the
	 * Sh Vendor Specific Dictionary (vendor id 10415).
	 */
	private void initVsAvpDict() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "initVsAvpDict");
		}

		// Create the Sh Vendor-Specific Dictionary
		//
		diameterBaseApi.createVsAvpDictionary(ShUtil.Vendor_Id_3GPP);

		// Now add the vendor-specific AVP definitions

		// User_Identity AVP
		VsAvpDefinition avpDef = new VsAvpDefinition(ShAvpCodes.User_Identity, "User_Identity",
				6, new AvpValueUtilGrouped(), new AvpValidatorUtilGrouped(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		// Each definition is registered under the same vendor id and AVP code it was built with.
		// These adds depend on the vendor dictionary created just above, so they must stay after
		// it. The type argument must agree with the value and validator utilities. In this method
		// 6 goes with grouped, 1 with octet string and 9 with UTF8 string, and both 4 and 12 are
		// used with Unsigned32.
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.User_Identity, avpDef);

		// MSISDN AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.MSISDN, "MSISDN", 1,
				new AvpValueUtilOctetString(), new AvpValidatorUtilOctetString(), ShUtil.Vendor_Id_3GPP, true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.MSISDN, avpDef);

		// User_Data AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.User_Data, "User_Data",
				1, new AvpValueUtilOctetString(), new AvpValidatorUtilOctetString(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.User_Data, avpDef);

		// Data_Reference AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Data_Reference, "Data_Reference",
				4, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Data_Reference, avpDef);

		// Service_Indication AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Service_Indication, "Service_Indication",
				1, new AvpValueUtilOctetString(), new AvpValidatorUtilOctetString(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Service_Indication, avpDef);

		// Subs_Req_Type AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Subs_Req_Type, "Subs_Req_Type",
				12, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Subs_Req_Type, avpDef);

		// Requested_Domain AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Requested_Domain, "Requested_Domain",
				12, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Requested_Domain, avpDef);

		// Current_Location AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Current_Location, "Current_Location",
				12, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				true, // Protected
				false); // Not Unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Current_Location, avpDef);

		// Identity_Set AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Identity_Set, "Identity_Set",
				12, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // Mandatory
				false, // Protected
				false); // Not Unmanaged
		// Identity_Set, and the feature and application AVPs registered below, pass false for the
		// protected flag. The Sh data AVPs above pass true.
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Identity_Set, avpDef);

		//Server_Name AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Server_Name, "Server_Name", 9 // AVP Type
				, new AvpValueUtilUTF8String(), new AvpValidatorUtilUTF8String(), ShUtil.Vendor_Id_3GPP, true, // mandatory
				true, // protected
				false); // unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Server_Name, avpDef);

		// Supported_Features AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Supported_Features, "Supported_Features",
				6, new AvpValueUtilGrouped(), new AvpValidatorUtilGrouped(), ShUtil.Vendor_Id_3GPP, true, // mandatory
				false, // protected
				false); // unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Supported_Features, avpDef);

		//Feature_List_Id AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Feature_List_Id, "Feature_List_id",
				4, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // mandatory
				false, // protected
				false); // unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Feature_List_Id, avpDef);

		//Feature_List AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Feature_List, "Feature_List",
				4, new AvpValueUtilUnsigned32(), new AvpValidatorUtilUnsigned32(), ShUtil.Vendor_Id_3GPP,
				true, // mandatory
				false, // protected
				false); // unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Feature_List, avpDef);

		//Supported_Applications AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Supported_Applications, "Supported_Applications",
				6, new AvpValueUtilGrouped(), new AvpValidatorUtilGrouped(), ShUtil.Vendor_Id_3GPP, true, // mandatory
				false, // protected
				false); // unmanaged
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Supported_Applications, avpDef);

		// Public_Identity AVP
		avpDef = new VsAvpDefinition(ShAvpCodes.Public_Identity, "Public_Identity",
				9, new AvpValueUtilUTF8String(), new AvpValidatorUtilUTF8String(), ShUtil.Vendor_Id_3GPP,
				true, // mandatory
				true, // protected
				false);
		// Public_Identity is the last definition added. Definitions added after this point share
		// the same vendor id.
		diameterBaseApi.addVsAvpDefToDict(ShUtil.Vendor_Id_3GPP, ShAvpCodes.Public_Identity, avpDef);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "initVsAvpDict");
		}
	}

	/**
	 * This method overrides the base servlet's packetEvent for packet events that do not carry a cfsm.
	 * It is not expected to be called.
	 */
	public void packetEvent(int aEventType, Object aEvent) {

		// Events that arrive without a CFSM are neither scheduled nor answered. This override only
		// traces them.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "packetEvent", "cfsm is not passed on this method");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, "packetEvent", "This packetEvent method should not be called.");
			logger.exiting(CLASSNAME, "packetEvent");
		}
	}

	/**
	 * This method overrides the base servlet's packetEvent method to deal specifically with Sh messages.
	 * Sh packets are scheduled as PushNotificationRequest work on the work manager.
	 * 
	 * @param aEventType The Diameter event type.
	 * @param aEvent The Diameter message object.
	 * @param aCfsm Reference to the CFSM passed with the event.
	 */
	public void packetEvent(int aEventType, Object aEvent, DiameterCfsm aCfsm) {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "packetEvent", "The cfsm is passed on this method");
		}

		// We only care about Sh messages so let's initialize null and check whether this message is one
		//
		DiameterPacket packet = null;

		// instanceof is false for null, so a null event and any object that is not a
		// DiameterPacket are ignored. Packets with an application id other than Sh are also
		// dropped without logging.
		if (aEvent instanceof DiameterPacket) {
			packet = (DiameterPacket) aEvent;

			// Handle only Sh messages
			//
			if (packet.getPktApplicationId() == ShUtil.APPLICATION_ID_SH) {

				// Create a work item to push a PNR
				//
				PushNotificationRequest notification = new PushNotificationRequest(packet, aCfsm);

				// Schedule the notification for processing.
				//
				try {
					// This requires init() to have completed the work manager lookup, because
					// getWorkManager() returns the static field as it stands. Scheduling only
					// queues the work, and this callback returns without waiting for it to run.
					getWorkManager().schedule(notification); // notification is an object of type Work
				}
				catch (WorkException we) {
					// Only WorkException is caught. When scheduling fails the packet is logged and
					// dropped, and no answer is produced here.
					if (logger.isLoggable(Level.WARNING)) {
						logger.logp(Level.WARNING, CLASSNAME, "packetEvent", "Failed to schedule work", we);
					}
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "packetEvent");
		}
	}

	/**
	 * Lets the subscriber bean obtain the local home of the Sh Subscription EJB.
	 * 
	 * @return DiameterShSubscriptionLocalHome The object which contains the local reference to the Subscription EJB
	 */
	public static DiameterShSubscriptionLocalHome getDiameterShSubscriptionLocalHome() {
		// This is null until init() has stored it. The field is static, so all callers share the
		// value from the most recent init().
		return SH_SUBSCRIPTION_EJB_LOCAL_HOME;
	}

	/**
	 * Lets the publisher bean obtain the local home of the Sh Notification EJB.
	 * 
	 * @return DiameterShNotificationLocalHome The object which contains the local reference to the Notification EJB
	 */
	public static DiameterShNotificationLocalHome getDiameterShNotificationLocalHome() {
		// This is null until init() has stored it, and it is shared by all callers through the
		// static field.
		return SH_NOTIFICATION_EJB_LOCAL_HOME;
	}

	/**
	 * Lets anyone obtain the workManager in order for us to use it to schedule Work.
	 * 
	 * @return WorkManager The work manager for this application, used to schedule work.
	 */
	public static WorkManager getWorkManager() {
		// This is null until init() completes the lookup. packetEvent depends on it being set.
		return WM;
	}
}
