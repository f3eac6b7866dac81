/*
 * Reads a Diameter configuration properties file when the servlet starts, checks it, registers one
 * application ID with the Diameter base service, and adds the configured peer connections and
 * realm routes to that service. init drives the sequence. It looks up the DiameterBaseApi service
 * and calls loadProperties, which uses getProperties and parseRoute to fill peer_map and
 * route_set. It then registers the application with this object as callback and calls
 * configPeerAndRoutes to add every peer and then every route. A failure after the service lookup
 * unregisters the application ID if it is registered and surfaces as a ServletException, and
 * destroy unregisters it again. Origin host, realm and proxy flag live in static fields, so every
 * instance loaded by the same class loader shares them.
 */
package com.ibm.diameter.util;

import com.ibm.diameter.base.DiameterBaseApi;
import com.ibm.diameter.base.DiameterPacketCallback;
import com.ibm.diameter.base.DiameterPeerCallback;
import com.ibm.diameter.base.DiameterRouteCallback;
import com.ibm.diameter.base.DiameterRouteConfig;
import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.GenericServlet;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;

/**
 * Implements the three callback interfaces so init can pass this object to registerApplicationId.
 * The callback methods below have empty bodies, so events from the service are ignored.
 */
public class DiamInitBaseServlet extends GenericServlet implements Servlet,DiameterPacketCallback,DiameterPeerCallback,DiameterRouteCallback{

    /**
     * Set through setLogger before init. Every method calls it without a null check, so it must be
     * set before init, destroy or the parsing methods run.
     */
    private Logger logger;
    final static String copyright = "\n\nLicensed Materials - Property of Example Corp \n\n5724-O05\n\n(C) Copyright Example Corp. 2006  All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Corp.\n\n";

    public void setLogger(Logger logger){ this.logger = logger; }

        /**
         * The configuration file for the diameter service
         */
	private String configFile = ""; 

	/**
	 * Must be called before init. loadProperties reads the resource named here during init, and
	 * getProperties first tries this name with a dot and the process name appended.
	 */
	public void setConfigFile(String configFile){ this.configFile = configFile; }

        /**
         * Reference to a DiameterBaseApi object
         */
        public DiameterBaseApi diameterBaseApi = null;

        /**
         * Class name passed to every entering, exiting and logp trace call in this class.
         */
        private static final String CLASSNAME = "DiamInitBaseServlet";
    
	private static final String VERSIONNUMBER = "1.0";

	/**
         * Origin host name, read from the configuration file
         */
	private static String origin_host;

        /** 
         * Origin realm name, read from the configuration file
         */
	private static String origin_realm;

        /*
	 * Enable proxy support or not
	 */
	private static boolean proxySupport;

        /**
         * The IP address of the current site
         */
	private String host_ip_address;

        /**
         * Route entries built by loadProperties from routeN keys and read by configPeerAndRoutes.
         * Like peer_map, it is added to without being cleared first.
         */
        private HashSet route_set = new HashSet();

	/**
         * Map linkage between the connection name and the peer config info
         */
	private HashMap peer_map = new HashMap();

	/**
	 * Application ID registered with the diameter service
	 */
	private int applicationId;
	/**
	 * Passed unchanged to registerApplicationId in init, so setAppIdInfo must be called before
	 * init.
	 */
	private ApplicationIdInfo appIdInfo;

	/**
	  *  Arbitrary, non-standard string to identify the provider of this application
	*/
	private String productName = null;

	/**
	* Value identifying the organization associated with this application. "IANA SMI Network Management Private Enterprise Codes" identifies valid vendor numbers. 
	*/
	private int vendorId = -1;

	/**
	* A number representing the firmware revision of this application
	*/
        private int firmwareRev = -1;

	  /**
	   * Must be set before init. The same ID is used to check, register, configure peers and
	   * routes, and unregister with the service.
	   */
	  public void setApplicationId(int applicationId){
		this.applicationId=applicationId;
	  }

	  public void setAppIdInfo(ApplicationIdInfo appIdInfo){
		this.appIdInfo=appIdInfo;
	  }
        

	/**
	 * Requests get no handling; all of this servlet's work happens in init and destroy.
	 */
	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
        }
        
         /**
         * Init method 
         */
      
        public void init() throws javax.servlet.ServletException, javax.servlet.UnavailableException {
            //Tracing
            final String METHOD = "init";
            boolean isTracing = logger.isLoggable(Level.FINER);
            if (isTracing) {
            logger.entering(CLASSNAME, METHOD);
            }
            // The rest of init runs only while diameterBaseApi is still null, so a later init call
            // on the same instance does nothing.
            if(diameterBaseApi!=null)
                return;
            
            try {
                // Looks up the service by its interface. The null case throws inside this try, so
                // the catch below catches that ServletException too and wraps it in a second one.
                diameterBaseApi = (DiameterBaseApi)WsServiceRegistry.getService(this, DiameterBaseApi.class);
         
                if(diameterBaseApi==null){
                    //Tracing
                    if (isTracing) {
                            logger.logp(Level.FINER, CLASSNAME, METHOD, "Failed to get diameter service");
                    }
                    throw new ServletException("Failed to get diameter service");
                }
                } catch (Exception e) { e.printStackTrace();
                      //Tracing
                      if (isTracing) {
                          logger.logp(Level.FINER, CLASSNAME, METHOD, "Failed to get diameter service");
                         }
                      throw new ServletException(e);
                    }
                 //Tracing
                 if (isTracing) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "Successfully accessed to Diameter service");
                 }
                 // Get the configuration file and apply to the local variables and register the application into the
                 // diameter service
                 try{ loadProperties(); }
                 catch(Exception e){
                     //IF cgf-file is not load properly, unregistered
                     if(diameterBaseApi.isRegistered(applicationId)) unRegister();
                     e.printStackTrace();
                     throw new ServletException(e);
                 }
                 
                 // Register the application id
                 if(diameterBaseApi.isRegistered(applicationId)){
                     // An ID already registered with the service is unregistered first, before
                     // this instance registers it with its own callbacks.
                     unRegister();
                 }
                  try{
                 // This object serves as the packet, peer and route callback. Registration comes
                 // before configPeerAndRoutes, which adds peers and routes under the same
                 // application ID.
                 diameterBaseApi.registerApplicationId(applicationId, appIdInfo, this, this, this);
                 } catch(Exception e){
                     if(diameterBaseApi.isRegistered(applicationId)) unRegister();
                     //Tracing
                     if(isTracing){
                         logger.logp(Level.FINER, CLASSNAME, METHOD, "Failed to register application ID");
                     }
                     throw new ServletException(e);
                 }
                 if(isTracing){   
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "Successfully registered application id to the diameter service");
                 } 
                 // Configure the peers and route
                 try{
                     // Runs only after loadProperties has filled peer_map and route_set. A failure
                     // unregisters the application ID and is wrapped in a ServletException.
                     configPeerAndRoutes();
                 }catch(Exception ex){
                     if(diameterBaseApi.isRegistered(applicationId)) unRegister();
                     throw new ServletException(ex);
                 }
            
        }

        /**
        * Get the appropriate properties file based on the server or cluster member name
        */
        protected Properties getProperties() throws Exception {
            // Returns a new Properties object read from the server-specific resource when that
            // exists, otherwise from the generic one. Only the chosen resource is read, so the two
            // files are never merged.
            final String METHOD = "getProperties";
            boolean isTracing = logger.isLoggable(Level.FINER);
            if (isTracing) logger.entering(CLASSNAME, METHOD);
    
            //figure out what server we are running in
            String name = AdminServiceFactory.getAdminService().getProcessName();
            if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Server/cluster member name is " + name);
    
            // try to load the server specific properties file
            // example - diameterinit.properties.server1 - if server server1
            // example - diameterinit.properties.cluster1 - if cluster cluster1
            String serverSpecificConfigFile = configFile + "." + name;
            if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Seeing if server/cluster member specific properties file exists: " + " " + serverSpecificConfigFile);
    
            // Resources are found through this class's class loader, so the file must be on that
            // loader's path rather than given as a file system path.
            InputStream in = getClass().getClassLoader().getResourceAsStream(serverSpecificConfigFile);
    
            // if server specific properties file was not found
            if (null == in) {
                // try to load the generic properties file
                if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Server/cluster member specific config file does not exist, trying to load: " + " " + configFile);
    
                in = getClass().getClassLoader().getResourceAsStream(configFile);
    
                // if generic properties file was not found
                if (null == in) {
                    // throw new exception
                    throw new Exception("Failed to load generic properties file " + configFile + " or server/cluster member specific properties file " + serverSpecificConfigFile + ", please verify the file is valid");
                }
            }
    
            // At this point, the in variable will be pointing to the properties file that should be used
            Properties properties = new Properties();
    
            try {
                // Load failures are traced and rethrown unchanged. In both cases the finally block
                // closes whichever stream was opened.
                properties.load(in);
            } catch (Exception ex) {
    
                // log relevent information in trace
                if (isTracing)logger.logp(Level.FINER, CLASSNAME, METHOD, "Failed to load generic properties file " + configFile + " or server/cluster member specific properties file " + serverSpecificConfigFile + ", please verify the file is valid");
                if (isTracing)logger.logp(Level.FINER, CLASSNAME, METHOD, ex.getMessage());
                throw ex;
            } finally {
                in.close();
            }
            
            // trace the properties contents
            if (isTracing) logger.exiting(CLASSNAME, METHOD, properties);
            
            return properties;
        }
        
        
        
    /**
     * Reads and checks the configuration into the fields used by init and configPeerAndRoutes.
     * OriginHostName, OriginRealmName and HostIpAddress are tested by nested ifs, and the else
     * branches at the end throw the matching missing-field error. Peers are parsed before routes,
     * because parseRoute checks each route's connection against peer_map.
     */
    public void loadProperties() throws Exception{
        final String METHOD = "loadProperties";
        boolean isTracing = logger.isLoggable(Level.FINER);
        if (isTracing) logger.entering(CLASSNAME, METHOD);

	// Performs the host name, realm and IP address format checks below. Each of its failures is
	// replaced by a fixed message naming the field.
	ParameterValidation valid = new ParameterValidation();
	valid.setLogger(logger);
    
    	Properties properties = getProperties();

      	// Origin host is mandatory
    	origin_host = properties.getProperty("OriginHostName");

	if(origin_host!=null){
	    origin_host=origin_host.trim();
		// Origin realm is mandatory
	origin_realm = properties.getProperty("OriginRealmName");

	if(origin_realm!=null){
	      origin_realm=origin_realm.trim();
	      host_ip_address = properties.getProperty("HostIpAddress");
	      if(host_ip_address!=null){
		host_ip_address = host_ip_address.trim();		
		// ProductName, VendorId and FirmwareRev are optional. When they are absent the fields keep
		// null or -1, which configPeerAndRoutes reads as not set and leaves out of the peer
		// properties.
		String productNameString = properties.getProperty("ProductName");
		if(productNameString!=null){
		productNameString = productNameString.trim();
		productName = productNameString;
		}
	
		String vendorIdString = properties.getProperty("VendorId");
		if(vendorIdString!=null){
		vendorIdString = vendorIdString.trim();
	 	// A non-numeric value throws NumberFormatException straight out of this method, without
	 	// the Invalid configuration file message used elsewhere.
	 	vendorId = Integer.parseInt(vendorIdString);
		}

	    	String firmwareRevString = properties.getProperty("FirmwareRev");
	    	if(firmwareRevString!=null){
		firmwareRevString = firmwareRevString.trim();
	 	firmwareRev = Integer.parseInt(firmwareRevString);
	    	}

		// These checks run only after the optional fields are read, so a non-numeric VendorId is
		// reported before an invalid host name.
		try{valid.validateHostName(origin_host);}
		catch(Exception ex){
		  //Tracing
		  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: invalid OriginHostName field");
		  throw new Exception("Invalid configuration file: invalid OriginHostName field");
		}

		try{valid.validateRealm(origin_realm);}
		catch(Exception ex){
		  //Tracing
		  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: invalid OriginRealm field");
		  throw new Exception("Invalid configuration file: invalid OriginRealm field");
		}

		try{valid.validateHostIpAddress(host_ip_address);}
		catch(Exception ex){
		  //Tracing
                  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: invalid HostIpAddress field");
		  throw new Exception("Invalid configuration file: invalid HostIpAddress field");
		}
	
	      // A missing or empty value gives true. Otherwise the trimmed value must be true or false
	      // in any case, so a value of only spaces is rejected.
	      String proxySupportStr = properties.getProperty("ProxySupport");
	      if(proxySupportStr==null || proxySupportStr.equals("")) 
		proxySupport = true;
		else if(!proxySupportStr.trim().equalsIgnoreCase("true") && !proxySupportStr.trim().equalsIgnoreCase("false")){
		  //Tracing
		  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: invalid ProxySupport. Only true or false is allowed");
		  throw new Exception("Invalid configuration file: invalid ProxySupport. Only true or false is allowed");
		}
		else{
		  if(proxySupportStr.trim().equalsIgnoreCase("true")) proxySupport = true;
		  else proxySupport = false;
		}

	      // Check the configuration file formats

	      HashSet con_set = new HashSet();
	      HashSet rou_set = new HashSet();
	      // Every key beginning with con or route is treated as a peer or route key, so no other
	      // property name may start with those letters. For example, a key named connection fails
	      // because nection is not a number.
	      Enumeration keys = properties.keys();
	      while(keys.hasMoreElements()){
		String key = (String)keys.nextElement();
		key=key.trim();
		
		if(key.startsWith("con")){ // con entry
		  // The connection name is the part before the first dot. For con3.remotePeerPort it is
		  // con3, and the digits after con give 3.
		  String con_name = key.split("\\.")[0];
		  String num_str = con_name.substring(3);
		  try{
		    int num = Integer.parseInt(num_str);
		    // The accepted range is 0 to 20 inclusive. The exception thrown here is caught by the
		    // catch below and rethrown with the same message.
		    if(num<0 || num>20) {
		      if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: x must be a number between 1 and 20 in conx");
		      throw new Exception("Invalid configuration file: Invalid configuration file: x must be a number between 1 and 20 in conx");
		    }
		  }
		  catch(Exception ex){
		    if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: x must be a number between 1 and 20 in conx");
		    throw new Exception("Invalid configuration file: Invalid configuration file: x must be a number between 1 and 20 in conx");
		  }
		  // The set keeps one entry per connection, however many conN keys name it.
		  con_set.add(con_name);
		}
		else if(key.startsWith("route")){
		  // Unlike con keys, the whole remainder after route must be a number, so route2 is
		  // accepted and route2.x is rejected.
		  String num_str = key.substring(5);
		  try{
		    int num = Integer.parseInt(num_str);
		    if(num<0 || num>20) {
		      if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: x must be a number between 1 and 20 in routex");
		      throw new Exception("Invalid configuration file: Invalid configuration file: x must be a number between 1 and 20 in routex");
		    }
		  }
		  catch(Exception ex){
		    if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: x must be a number between 1 and 20 in routex");
		    throw new Exception("Invalid configuration file: Invalid configuration file: x must be a number between 1 and 20 in routex");
		  }

		  rou_set.add(key);
		}
	      }

	      // At least one connection and one route are required.
	      if(con_set.size()==0){
		  //Tracing
		  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: missing peer configuration");
		  throw new Exception("Invalid configuration file: missing peer configuration");
		}
	
	      if(rou_set.size()==0){
		  //Tracing
	        if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: missing route configuration");
		throw new Exception("Invalid configuration file: missing route configuration");
	      }

	      //1. Check file completeness
		Iterator ite = con_set.iterator();

		// To check if two peers have the same OriginHostName
		ArrayList peerNames = new ArrayList();

		// Each pass builds one Peer from the conN keys, applying defaults for missing or empty
		// values and checking ranges. The finished Peer goes into peer_map under its connection
		// name.
		while(ite.hasNext()){
		  Peer config = new Peer();
		  String prefix = (String)ite.next();
	 	  config.setCon(prefix);
		  String peer_host = properties.getProperty(prefix+".remotePeerOriginHostName");
		  if(peer_host==null || peer_host.equals("")) {
		    //Tracing
		    if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: missing " + prefix+".remotePeerOriginHostName");
		    throw new Exception("Invalid configuration file: missing " + prefix+".remotePeerOriginHostName");
		  }
		  peer_host = peer_host.trim();
		  // Duplicates are found by exact, case-sensitive comparison of the trimmed names, so
		  // peer1 and PEER1 count as different peers.
		  if(peerNames.contains(peer_host)) {
			throw new Exception("Invalid configuration file: "+peer_host+" is a duplicate remotePeerOriginHostName");
		  }
		  peerNames.add(peer_host);
		  config.setRemotePeerOriginHostName(peer_host);
		  String address = properties.getProperty(prefix+".remotePeerIpAddress");
		  try{
		    // When no address is given, the peer host name is resolved now, at load time. A failed
		    // lookup throws the invalid remotePeerIpAddress error.
		    if(address==null || address.equals("")) 
			address = InetAddress.getByName(peer_host).getHostAddress();
		    else address = address.trim();
		  }
		  catch(Exception ex){
		    //Tracing
		    if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".remotePeerIpAddress");
	 	    throw new Exception("Invalid configuration file: invalid " + prefix+".remotePeerIpAddress");
		  }
		  config.setRemotePeerIpAddress(address);
		  String str_port = properties.getProperty(prefix+".remotePeerPort");
			int port = -1;
		  try{
		    // The default port is 3689. A value outside 0 to 65535 throws inside this try, and the
		    // catch replaces that message with the invalid remotePeerPort message, so 70000
		    // reports an invalid port.
		    if(str_port==null || str_port.equals("")) port = 3689;
		    else
		      {
			str_port = str_port.trim();
			port = Integer.parseInt(str_port);
	    
			if(port<0||port>65535){
			  //Tracing
			  if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: "+prefix+".remotePeerOriginHostName is out of range");
			  throw new Exception("Invalid configuration file: "+prefix+".remotePeerOriginHostName is out of range");
			}
		      }
		  }
		  catch(Exception ex){
		    if (isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".remotePeerPort");
		    throw new Exception("Invalid configuration file: invalid "+prefix+".remotePeerPort");
		  }
		  config.setRemotePeerPort(port);
			  
		  String includeOriginStateId = properties.getProperty(prefix+".includeOriginStateId");
		  // A missing or empty value defaults to false. Otherwise only lowercase true or false
		  // passes after trimming, unlike ProxySupport, which ignores case, so True is rejected
		  // here.
		  if(includeOriginStateId==null || includeOriginStateId.equals("")) includeOriginStateId="false";
		  else{
		    if(!(includeOriginStateId.trim().equals("true")||includeOriginStateId.trim().equals("false"))){
		      //Tracing
                      if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".includeOriginStateId. Only true or false is allowed");
		      throw new Exception("Invalid configuration file: invalid "+prefix+".includeOriginStateId. Only true or false is allowed");
		    }
		  }
		  config.setIncludeOriginStateId(includeOriginStateId.trim());

		    String includeFirmwareRevision = properties.getProperty(prefix+".includeFirmwareRevision");
		    if(includeFirmwareRevision==null || includeFirmwareRevision.equals("")) includeFirmwareRevision="false";
		    else{
			// Same rule as includeOriginStateId: exact lowercase true or false after trimming.
			if(!(includeFirmwareRevision.trim().equals("false")||includeFirmwareRevision.trim().equals("true"))){
			//Tracing
			if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".includeFirmwareRevision. Only true or false is allowed");
			throw new Exception("Invalid configuration file: invalid "+prefix+".includeFirmwareRevision. Only true or false is allowed");
			}
		    }
		  config.setIncludeFirmwareRevision(includeFirmwareRevision.trim());
		    
		  String watchDogTimeout = properties.getProperty(prefix+".watchDogTimeout");
		  // Defaults to 30. A given value must be 0 or at least 6, so 5 fails while 0 and 6 pass.
		  // The trimmed string, not the parsed number, is stored in the Peer.
		  if(watchDogTimeout==null || watchDogTimeout.equals("")) watchDogTimeout = "30";
		  else{
		    watchDogTimeout = watchDogTimeout.trim();
			int timeout = -1;
		    try{timeout = Integer.parseInt(watchDogTimeout);}
		    catch(Exception ex){
		      //Tracing
		      if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".watchDogTimeout");
		      throw new Exception("Invalid configuration file: invalid "+prefix+".watchDogTimeout");
		    }
			// Check out of range
		    if((timeout!=0 && timeout<6) || timeout>Integer.MAX_VALUE){
		      //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".watchDogTimeout");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".watchDogTimeout");
			}
		  }
		  config.setWatchDogTimeout(watchDogTimeout);
			  
		  String maxWatchDogExpirations = properties.getProperty(prefix+".maxWatchDogExpirations");
			// Defaults to 2. A given value must be 0 or at least 2, so 1 fails.
			if(maxWatchDogExpirations==null || maxWatchDogExpirations.equals("")) maxWatchDogExpirations = "2";
			else{
			  maxWatchDogExpirations = maxWatchDogExpirations.trim();
			int expirations = -1;
			try{expirations = Integer.parseInt(maxWatchDogExpirations);}
			catch(Exception ex){
			  //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".maxWatchDogExpirations");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".maxWatchDogExpirations");
			}
			// Check out of range
			if((expirations!=0 && expirations<2) || expirations>Integer.MAX_VALUE){
			  //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".maxWatchDogExpirations");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".maxWatchDogExpirations");
			}
		  }
		  config.setMaxWatchDogExpirations(maxWatchDogExpirations);
			  
		  String maxPendingQueueLength = properties.getProperty(prefix+".maxPendingQueueLength");
		  // Defaults to 30, and any value from 0 upward is accepted.
		  if(maxPendingQueueLength==null || maxPendingQueueLength.equals("")) maxPendingQueueLength = "30";
		  else{
		    maxPendingQueueLength = maxPendingQueueLength.trim();
			int length = -1;
		    try
			{length = Integer.parseInt(maxPendingQueueLength);}
		    catch(Exception ex){
			//Tracing
		      if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD, "Invalid configuration file: invalid "+prefix+".maxPendingQueueLength");
		      throw new Exception("Invalid configuration file: invalid "+prefix+".maxPendingQueueLength");
		    }
		    // Check out of range
			if(length<0 || length>Integer.MAX_VALUE){
		      //Tracing
	              if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".maxPendingQueueLength");
		      throw new Exception("Invalid configuration file: invalid "+prefix+".maxPendingQueueLength");
		    }
		  }
		  config.setMaxPendingQueueLength(maxPendingQueueLength);
			  
		  String packetTimeout = properties.getProperty(prefix+".packetTimeout");
		  // Defaults to 30, and any value from 0 upward is accepted, including 0.
		  if(packetTimeout==null || packetTimeout.equals("")) packetTimeout = "30";
		  else{
		    packetTimeout = packetTimeout.trim();
			int timeout = -1;
			try{timeout = Integer.parseInt(packetTimeout);}
			catch(Exception ex){
			  //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".packetTimeout");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".packetTimeout");
		    }
			// Check out of range
			if(timeout<0 || timeout>Integer.MAX_VALUE){
			//Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".packetTimeout");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".packetTimeout");
			}
		  }
		  config.setPacketTimeout(packetTimeout);
			  
		  String reconnectInterval = properties.getProperty(prefix+".reconnectInterval");
		  // The default of 30 is also the minimum, so a value of 29 fails.
		  if(reconnectInterval==null || reconnectInterval.equals("")) reconnectInterval = "30";
		  else{
		    reconnectInterval = reconnectInterval.trim();
			int interval = -1;
			try{interval = Integer.parseInt(reconnectInterval);}
			catch(Exception ex){
			  //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".reconnectInterval");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".reconnectInterval");
		    }
			// Check out of range
			if(interval<30 || interval>Integer.MAX_VALUE){
		      //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+prefix+".reconnectInterval");
			  throw new Exception("Invalid configuration file: invalid "+prefix+".reconnectInterval");
			}
		  }
		  config.setReconnectInterval(reconnectInterval);
			  
		  String inbandSecurityPolicy = properties.getProperty(prefix+".inbandSecurityPolicy");
		  int policy = -1;
		  // Defaults to 0, and only 0 or 1 are accepted. Unlike the other numeric fields, the
		  // parse is not wrapped in a try, so text such as yes throws NumberFormatException
		  // directly. The range error message also lacks the Invalid configuration file prefix.
		  if(inbandSecurityPolicy==null || inbandSecurityPolicy.equals("")) policy = 0;
		  else{
			inbandSecurityPolicy = inbandSecurityPolicy.trim();
		    policy = Integer.parseInt(inbandSecurityPolicy);
			// check out of range
			if(policy<0 || policy>1){
			  //Tracing
			  if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: "+prefix+".inbandSecurityPolicy is out of range");
			  throw new Exception(prefix+ ".inbandSecurityPolicy is out of range");
			}
		  }
		  config.setInbandSecurityPolicy(policy);
			  
		  // The connection name used as key here is what parseRoute matches each route's middle
		  // part against.
		  peer_map.put(prefix,config);
			  
		  //Tracing
		  if(isTracing) {
                      String msg = "Peer to configure: "+config.toString();
                      logger.logp(Level.FINER, CLASSNAME, METHOD,msg);
                  }
                  }
		  
		// Each routeN value is parsed into a Route. A route naming a connection that is not in
		// peer_map fails inside parseRoute.
		Iterator route_ite = rou_set.iterator();
		while(route_ite.hasNext()){
		  String route = (String)route_ite.next();
		  route = route.trim();
		  if(route==null || route.equals("")) {
		    //Tracing
		    if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: invalid "+route);
		    throw new Exception("Invalid configuration file: invalid "+route);
		  }
		  Route entry = new Route();
		  entry.setRoute(route);
	 	  String route_entry = properties.getProperty(route);
		  parseRoute(route_entry,entry);
		  route_set.add(entry);
		}

		// A realm may have only one primary route
		Iterator it = route_set.iterator();
		// Realm names are compared case-sensitively here, while configPeerAndRoutes matches
		// DEFAULT in any case. So routes for default and DEFAULT are checked as two separate
		// realms.
		ArrayList primaryRealms = new ArrayList();
		while(it.hasNext()){
		  Route entry = (Route)it.next();
		  String realm_name = entry.getRealm_name();
		  boolean primary = entry.isPrimary();
		  if(primary){
		    if(primaryRealms.contains(realm_name))
		      throw new Exception("Invalid configuration file: Multiple routes specified as primary route for realm: "+realm_name);
		    primaryRealms.add(realm_name);
		  }
		}

		// Every realm needs a primary route
		Iterator it2 = route_set.iterator();
		// Example: routes example.net:con1:SECONDARY and example.net:con2:SECONDARY fail here
		// because neither is primary. Changing one of them to PRIMARY passes both checks.
		while(it2.hasNext()){
		  Route entry = (Route)it2.next();
		  String realm_name = entry.getRealm_name();
		  if(!primaryRealms.contains(realm_name))
		    throw new Exception("Invalid configuration file: There is no primary route for realm: "+realm_name);
		}
	      }
	      else {
               //Tracing
               if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: missing HostIpAddress field");
               throw new Exception("Invalid configuration file: missing HostIpAddress field");
	      }
	}
	else {
           //Tracing
           if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: missing OriginRealmName field");
           throw new Exception("Invalid configuration file: missing OriginRealmName field");
	}
       }
           else {
               //Tracing
               if(isTracing) logger.logp(Level.FINER, CLASSNAME, METHOD,  "Invalid configuration file: missing OriginHostName field");
               throw new Exception("Invalid configuration file: missing OriginHostName field");
	}
      
        
        if (isTracing) logger.exiting(CLASSNAME, METHOD);
    
        }

	/**
	 * Fills entry from a route value of the form realm:connection:PRIMARY or SECONDARY. For
	 * example.net:con2:Primary it sets realm example.net, connection con2 and primary true,
	 * because the last part is matched ignoring case.
	 */
	private void parseRoute(String route, Route entry) throws Exception{

          //Tracing
          if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "parseRoute");

	  // split drops trailing empty parts, so a value such as a:con1: yields two parts and fails
	  // the count check.
	  String[] parts = route.split(":");
	  String realmName = parts[0].trim();
	  if(parts.length!=3)   {
	    //Tracing
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "parseRoute", "Invalid configuration file: invalid route format");
	    throw new Exception("Invalid configuration file: invalid route format");
	  }
	  entry.setRealm_name(realmName);
	  String con = parts[1].trim();
	  // Routes may only name connections already loaded into peer_map, so loadProperties must
	  // parse every peer before calling this method.
	  if(!peer_map.containsKey(con)) {
	    //Tracing
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "parseRoute", "Invalid configuration file: a route references an invalid connection");
	    throw new Exception("Invalid configuration file: a route references an invalid connection");
	  }
	  entry.setCon(con);
	  // Every peer_map key already starts with con, so these checks only reject names such as
	  // con+1. parseInt accepted that name earlier, but its fourth character is not a digit.
	  if(!entry.getCon().startsWith("con")) {
	    //Tracing
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "parseRoute", "Invalid configuration file: invalid con field in route");
            throw new Exception("Invalid configuration file: invalid route format in con");
          }
	  if(!Character.isDigit(entry.getCon().charAt(3))) {
	    //Tracing
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "parseRoute", "Invalid configuration file: invalid con filed in route");
            throw new Exception("Invalid configuration file: invalid con field in route");
          }
	  if(parts[2].trim().equalsIgnoreCase("PRIMARY")) entry.setPrimary(true);
	  else if(parts[2].trim().equalsIgnoreCase("SECONDARY")) entry.setPrimary(false);
	  else {
            //Tracing
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "parseRoute", "Invalid configuration file: invalid PRIMARY/SECONDARY filed in route");
            throw new Exception("Invalid configuration file: invalid PRIMARY/SECONDARY filed in route");
          }

          if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "parseRoute");

        }

	/**
	 * Adds the loaded configuration to the service: first one confAddPeer call per peer_map entry,
	 * then one route per route_set entry. Routes name their peer by remote host name, and every
	 * peer is added before any route is. The first failure is traced and rethrown, and nothing
	 * added before it is removed here.
	 */
	private void configPeerAndRoutes() throws Exception {

          //Tracing
          if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "configPeerAndRoutes");

	  Iterator ite = peer_map.keySet().iterator();
	  while(ite.hasNext()){
	    String con = (String)ite.next();
	    Peer entry = (Peer)peer_map.get(con);
	    String peer_host = entry.getRemotePeerOriginHostName();
	    
		// Each peer gets exactly one destination address, built from the configured or resolved IP
		// address and the port.
		InetSocketAddress dest_addrs[] = new InetSocketAddress[1];
	    dest_addrs[0] = new InetSocketAddress(entry.getRemotePeerIpAddress(), entry.getRemotePeerPort());
	    	    
	    // Per-peer settings go to the service as strings under these property names. The product,
	    // vendor and firmware values are shared by all peers and added only when loadProperties
	    // set them.
	    Properties config = new Properties();
	    config.setProperty("includeOriginStateId", entry.getIncludeOriginStateId());
	    config.setProperty("includeFirmwareRevision", entry.getIncludeFirmwareRevision());
	    config.setProperty("watchDogTimeout", entry.getWatchDogTimeout());
	    config.setProperty("maxWatchDogExpirations", entry.getMaxWatchDogExpirations());
	    config.setProperty("maxPendingQueueLength", entry.getMaxPendingQueueLength());
	    config.setProperty("reconnectInterval", entry.getReconnectInterval());
	    config.setProperty("packetTimeout", entry.getPacketTimeout());
    
		if (productName != null) {
	            config.setProperty("productName", productName);
		}
	    	if (vendorId != -1)
	            config.setProperty("vendorId", Integer.toString(vendorId));
	    	if (firmwareRev != -1)
	      	    config.setProperty("firmwareRev", Integer.toString(firmwareRev));

	    DiameterSecurityConfig diameterSecurityConfig = new DiameterSecurityConfig();
	    diameterSecurityConfig.setInbandSecurityPolicy(entry.getInbandSecurityPolicy());

		// The local address is the same HostIpAddress for every peer.
		InetSocketAddress source_addrs[] = new InetSocketAddress[1];
		source_addrs[0] = new InetSocketAddress(host_ip_address,0); // Any port
	    try{
		  // The remote origin host name passed here is what the route calls below use to refer to
		  // this peer.
		  diameterBaseApi.confAddPeer(applicationId, source_addrs, dest_addrs, peer_host, origin_host, origin_realm, config, diameterSecurityConfig);
		}
	    catch(Exception ex){
		  //Tracing
                  if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "configPeerAndRoutes", "Failed to add peer connections to Diameter service");
		  
                  throw ex;
	    }
	  }


	  Iterator route_ite = route_set.iterator();
	  while(route_ite.hasNext()){
	    Route entry = (Route)route_ite.next();
	    String con = entry.getCon();
	    String realm_name = entry.getRealm_name();
	    boolean primary = entry.isPrimary();
	    // Looks up the Peer by the route's connection name to get the host name that was used when
	    // the peer was added.
	    String peer_host = ((Peer)peer_map.get(con)).getRemotePeerOriginHostName();
	    
	    DiameterRouteConfig routeConfig = new DiameterRouteConfig(primary);
	    // A realm named DEFAULT, in any case, becomes the default route through this peer instead
	    // of a realm route.
	    if(realm_name.equalsIgnoreCase("DEFAULT")){
	      try{diameterBaseApi.confAddDefaultRoute(applicationId, peer_host, routeConfig);}
	      catch(Exception ex){
		//Tracing
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "configPeerAndRoutes", "Failed to configure default route");

	  	throw ex;
	      }
	    }
	    else{
	      try{diameterBaseApi.confAddRoute(applicationId, peer_host, realm_name, routeConfig); }
	      catch(Exception ex){
	        //Tracing
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "configPeerAndRoutes", "Failed to configure routes");

		throw ex;
	      }
	    }
	  }

          //Tracing
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "configPeerAndRoutes", "Successfully configured peer connections and routes");
          if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "configPeerAndRoutes");

        }

        /**
         * Unregister the application id from the diameter service
         */
      private void unRegister(){
	//Tracing
	if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "unregister");
	// Failures are traced and swallowed. Callers in init still throw their own ServletException,
	// and destroy returns normally.
	try{ diameterBaseApi.unRegisterApplicationId(applicationId, true);}
	catch(Exception ex){
	  //Tracing
	  if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "Unregister", "Failed to unregister application id");
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "Unregister", ex.getMessage());

	}
	//Tracing
	if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "unregister");

      }

      /**
	 Destroy
      */
      public void destroy() {
        final String METHOD = "destroy";
        boolean isTracing = logger.isLoggable(Level.FINER);
        if(isTracing) logger.entering(CLASSNAME, METHOD);

	// Only an ID that is still registered is removed. This call relies on diameterBaseApi having
	// been set by init.
	if(diameterBaseApi.isRegistered(applicationId)) unRegister();

        if(isTracing) logger.exiting(CLASSNAME, METHOD);
      }

      public void packetEvent(int eventType, Object info) {} // Callback not used

      public void packetEvent(int eventType, Object info, DiameterCfsm opc) {} // Callback not used

      /**
       * Peer and route events from the service are ignored.
       */
      public void peerEvent(int eventType, Object info) {}

      public void routeEvent(int eventType, Object info) {}

      /**
       * Static values set by loadProperties and shared by all instances. Before any load they
       * return null, or false for proxy support.
       */
      public static String getOriginHost(){ return origin_host; }

      public static String getOriginRealm(){ return origin_realm; }

      public static boolean getProxySupport(){ return proxySupport; }
}
