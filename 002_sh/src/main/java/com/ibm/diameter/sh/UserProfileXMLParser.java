/*
 * Turns the XML text of a user profile into typed section objects. The text is parsed lazily into
 * a DOM that is cached in document, so checkSchema and parser share a single parse. parser walks
 * the DOM with three tag-name lookups (first, text and texts) and fills one field per section. A
 * field stays null when its element is absent, and every getter returns null until parser has run.
 * When a data reference other than -1 was given, parser then checks that the matching section
 * exists.
 */
package com.ibm.diameter.sh;

import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.diameter.sh.util.ApplicationServer;
import com.ibm.diameter.sh.util.CSLocationInformation;
import com.ibm.diameter.sh.util.CSUserState;
import com.ibm.diameter.sh.util.ChargingInformation;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.DefaultHandling;
import com.ibm.diameter.sh.util.IMSUserState;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.LocationInformation;
import com.ibm.diameter.sh.util.PSLocationInformation;
import com.ibm.diameter.sh.util.PSUserState;
import com.ibm.diameter.sh.util.ProfilePartIndicator;
import com.ibm.diameter.sh.util.PublicIdentifiers;
import com.ibm.diameter.sh.util.RegistrationType;
import com.ibm.diameter.sh.util.RepositoryData;
import com.ibm.diameter.sh.util.RequestedDomain;
import com.ibm.diameter.sh.util.SCSCFName;
import com.ibm.diameter.sh.util.SIPHeader;
import com.ibm.diameter.sh.util.SPT;
import com.ibm.diameter.sh.util.SessionCase;
import com.ibm.diameter.sh.util.SessionDescription;
import com.ibm.diameter.sh.util.TriggerPoint;

/**
 * Class : UserProfileXMLParser
 * <p>
 * This class parses a user profile: the Sh-Data XML document (3GPP TS 29.328) of a
 * User-Data AVP. checkSchema() validates it against ShDataType.xsd, parser() turns
 * its sections into the <code>com.ibm.diameter.sh.util</code> objects the getters return.
 * A getter returns null when its section is absent.
 * <P>
 */
public class UserProfileXMLParser implements UserProfileXMLParserConstants
{
  /**
   * The message-key variants of logp resolve their keys in this bundle. Here only FINER traces
   * with literal text are written.
   */
  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  private static final String CLASSNAME = "UserProfileXMLParser";
  private static final String VERSIONNUMBER = "1.0";

  /** TS 29.328 names; the constants have no entry for them */
  private static final String S_CSCF_NAME = "S-CSCFName";
  /**
   * Holds the service data inside a repository-data section. Its text content is stored as a
   * single string, including the text of any nested child elements.
   */
  private static final String DATA = "Data";

  /**
   * Raw XML text. It is not read until getDocument first runs, so malformed text surfaces from
   * checkSchema or parser, never from the constructor.
   */
  private String userData;
  private int dataReference;      // a DataReference value, -1 when none was requested
  /**
   * Compared only against CS_Domain, so any other value, including -1, selects the PS location or
   * user-state section in requestedSection.
   */
  private int requestedDomain;    // a RequestedDomain value, -1 when none was requested
  /**
   * Cached DOM shared by checkSchema and parser. It is null until getDocument succeeds.
   */
  private Document document = null;

  private RepositoryData repositoryData = null;
  private PublicIdentifiers publicIdentifiers = null;
  private IMSUserState imsUserState = null;
  private SCSCFName scscfName = null;
  private InitialFilterCriteria[] initialFilterCriteria = null;
  private CSLocationInformation csLocationInformation = null;
  private PSLocationInformation psLocationInformation = null;
  private CSUserState csUserState = null;
  private PSUserState psUserState = null;
  private ChargingInformation chargingInformation = null;
  /**
   * Filled from every MSISDN element anywhere in the document, which includes those inside the
   * public-identifiers section.
   */
  private String[] msisdn = null;

  public UserProfileXMLParser(String userData, int dataReference, int requestedDomain)
  {
    this.userData = userData;
    this.dataReference = dataReference;
    this.requestedDomain = requestedDomain;
  }

  /**
   * Validates the user profile against ShDataType.xsd.
   * @throws Exception INVALID_SCHEMA_IN XML_DATA when it is no Sh-Data document the schema accepts
   */
  public void checkSchema() throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "checkSchema");

    // The schema is loaded from the classpath outside the try, so a failure to load it propagates
    // as its own exception instead of SCHEMA_ERROR.
    Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
      .newSchema(UserProfileXMLParser.class.getResource("ShDataType.xsd"));
    try
    {
      // getDocument runs inside the try, so malformed XML as well as a schema mismatch ends up as
      // SCHEMA_ERROR.
      schema.newValidator().validate(new DOMSource(getDocument()));
    }
    catch (Exception ex)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "checkSchema", "User profile does not match ShDataType.xsd: " + ex.getMessage());
      // Every cause collapses to the same result code; the detail survives only in the FINER
      // trace.
      throw new Exception(CustomResultCodes.SCHEMA_ERROR);
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "checkSchema");
  }

  /**
   * Parses every section present in the user profile.
   * @throws Exception REQUESTED_DATA_NOT_RECEIVED when the requested section is absent
   */
  public void parser() throws Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "parser");

    // Here getDocument runs outside any try, so a parse failure leaves parser as the parser's own
    // exception, not as a result code.
    Element root = getDocument().getDocumentElement();
    Element section;
    String value;

    // first searches at any depth and takes only the first match in document order, so only one
    // repository-data section is ever read.
    if ((section = first(root, REPOSITORYDATA)) != null)
    {
      repositoryData = new RepositoryData();
      repositoryData.setServiceIndication(text(section, SERVICE_INDICATION));
      // A missing SequenceNumber makes text return null, and parseInt(null) then throws
      // NumberFormatException, which ends parser.
      repositoryData.setSequenceNumber(Integer.parseInt(text(section, SEQUENCE_NUMBER)));
      Element data = first(section, DATA);
      // Data is optional; without it, service data is simply not set.
      if (data != null)
        repositoryData.setServiceData(data.getTextContent());
    }
    if ((section = first(root, PUBLIC_INDENTIFIERS)) != null)
    {
      publicIdentifiers = new PublicIdentifiers();
      String[] identities = texts(section, IMS_PUBLIC_IDENTITY);
      if (identities != null)
      {
        URI[] uris = new URI[identities.length];
        // Each identity must be a valid URI. A malformed one throws URISyntaxException out of
        // parser, leaving the sections after it unparsed.
        for (int i = 0; i < identities.length; i++)
          uris[i] = new URI(identities[i]);
        publicIdentifiers.setIMSPublicIdentity(uris);
      }
      publicIdentifiers.setMSISDN(texts(section, MSISDN));
    }
    msisdn = texts(root, MSISDN);
    if ((value = text(root, IMS_USER_STATE)) != null)
    {
      imsUserState = new IMSUserState();
      imsUserState.setUserState(Integer.parseInt(value));
    }
    // Thanks to short-circuit evaluation, the second name is tried only when the first one yields
    // null. For example, a profile carrying only the constant-named element fails the first test,
    // and the second assignment then supplies value.
    if ((value = text(root, S_CSCF_NAME)) != null || (value = text(root, SCSCFNAME)) != null)
    {
      scscfName = new SCSCFName();
      scscfName.setSCSCFName(new URI(value));
    }
    // Finds every criteria element at any depth, in document order. With none, the field stays
    // null rather than becoming an empty array.
    NodeList criteria = root.getElementsByTagName(INITIAL_FILTER_CRITERIA);
    if (criteria.getLength() > 0)
    {
      initialFilterCriteria = new InitialFilterCriteria[criteria.getLength()];
      for (int i = 0; i < criteria.getLength(); i++)
        initialFilterCriteria[i] = parseInitialFilterCriteria((Element)criteria.item(i));
    }
    // The shared location fields are filled first, then those that exist only in the CS section.
    if ((section = first(root, CS_LOCATION_INFORMATION)) != null)
    {
      csLocationInformation = new CSLocationInformation();
      parseLocationInformation(section, csLocationInformation);
      csLocationInformation.setLocationNumber(text(section, LOCATION_NUMBER));
      csLocationInformation.setVLRAddress(addresses(section, VLR_NUMBER));
      csLocationInformation.setMSCAddress(addresses(section, MSC_NUMBER));
    }
    if ((section = first(root, PS_LOCATION_INFORMATION)) != null)
    {
      psLocationInformation = new PSLocationInformation();
      parseLocationInformation(section, psLocationInformation);
      psLocationInformation.setRoutingAreaId(text(section, ROUTING_AREA_ID));
      psLocationInformation.setSGSNAddress(addresses(section, SGSN_NUMBER));
    }
    if ((value = text(root, CS_USER_STATE)) != null)
    {
      csUserState = new CSUserState();
      csUserState.setUserState(Integer.parseInt(value));
    }
    if ((value = text(root, PS_USER_STATE)) != null)
    {
      psUserState = new PSUserState();
      psUserState.setUserState(Integer.parseInt(value));
    }
    if ((section = first(root, CHARGING_INFORMATION)) != null)
    {
      chargingInformation = new ChargingInformation();
      // Each name passes through uri, so an absent name becomes null instead of throwing. A
      // present but malformed name still throws URISyntaxException.
      chargingInformation.setPrimaryEventChargingFunctionName(uri(text(section, PRIMARY_EVENT_CHARGING_FUNCTION_NAME)));
      chargingInformation.setSecondaryEventChargingFunctionName(uri(text(section, SECONDARY_EVENT_CHARGING_FUNCTION_NAME)));
      chargingInformation.setPrimaryChargingCollectionFunctionName(uri(text(section, PRIMARY_CHARGING_COLLECTION_FUNCTION_NAME)));
      chargingInformation.setSecondaryChargingCollectionFunctionName(uri(text(section, SECONDARY_CHARGING_COLLECTION_FUNCTION_NAME)));
    }

    // Runs after every section has been parsed, and the parsed fields are kept even when it
    // throws. For example, a user-state reference with requestedDomain CS_Domain and only a PS
    // user state present gets null from requestedSection, so DATA_NOT_RECEIVED is thrown.
    if (dataReference != -1 && requestedSection() == null)
    {
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, CLASSNAME, "parser", "User profile lacks the section of data reference " + dataReference);
      throw new Exception(CustomResultCodes.DATA_NOT_RECEIVED);
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "parser");
  }

  public RepositoryData getRepositoryData() { return repositoryData; }

  public PublicIdentifiers getPublicIdentifiers() { return publicIdentifiers; }

  public IMSUserState getIMSUserState() { return imsUserState; }

  public SCSCFName getCSCFName() { return scscfName; }

  public InitialFilterCriteria[] getInitialFilterCriteria() { return initialFilterCriteria; }

  public CSLocationInformation getCSLocationInformation() { return csLocationInformation; }

  public PSLocationInformation getPSLocationInformation() { return psLocationInformation; }

  public CSUserState getCSUserState() { return csUserState; }

  public PSUserState getPSUserState() { return psUserState; }

  public ChargingInformation getChargingInformation() { return chargingInformation; }

  /**
   * Unlike the MSISDN of getPublicIdentifiers, this covers MSISDN elements anywhere in the
   * profile.
   */
  public String[] getMSISDN() { return msisdn; }

  /** The section that dataReference (and, for 14 and 15, requestedDomain) asks for; this object for other values. */
  private Object requestedSection()
  {
    // True only for exactly CS_Domain. Every other value picks the PS variant below.
    boolean cs = (requestedDomain == RequestedDomain.CS_Domain);
    switch (dataReference)
    {
      case DataReference.RepositoryData: return repositoryData;
      case DataReference.IMSPublicIdentity: return publicIdentifiers;
      case DataReference.IMSUserState: return imsUserState;
      case DataReference.S_CSCFName: return scscfName;
      // Null when the profile has no criteria, because parser leaves the array null rather than
      // empty.
      case DataReference.InitialFilterCriteria: return initialFilterCriteria;
      case DataReference.LocationInformation: return cs ? csLocationInformation : psLocationInformation;
      case DataReference.UserState: return cs ? csUserState : psUserState;
      case DataReference.Charging_information: return chargingInformation;
      case DataReference.MSISDN: return msisdn;
      // Returns a non-null object, so an unrecognised data reference never causes
      // DATA_NOT_RECEIVED.
      default: return this;
    }
  }

  private InitialFilterCriteria parseInitialFilterCriteria(Element element) throws URISyntaxException
  {
    InitialFilterCriteria criteria = new InitialFilterCriteria();
    String value;
    // Priority is required: when it is absent, parseInt(null) throws NumberFormatException.
    criteria.setPriority(Integer.parseInt(text(element, INITIAL_PRIORITY)));
    Element trigger = first(element, TRIGGER_POINT);
    if (trigger != null)
    {
      TriggerPoint triggerPoint = new TriggerPoint();
      // bool turns an absent ConditionTypeCNF into false.
      triggerPoint.setConditionTypeCNF(bool(text(trigger, CONDITION_TYPE_CNF)));
      NodeList spts = trigger.getElementsByTagName(SPT);
      // Unlike the top-level criteria, this array is empty rather than null when the trigger point
      // has no SPT elements.
      SPT[] points = new SPT[spts.getLength()];
      for (int i = 0; i < points.length; i++)
        points[i] = parseSPT((Element)spts.item(i));
      triggerPoint.setSPT(points);
      criteria.setTriggerPoint(triggerPoint);
    }
    Element server = first(element, APPLICATION_SERVER);
    if (server != null)
    {
      ApplicationServer applicationServer = new ApplicationServer();
      // ServerName is required: new URI(null) throws NullPointerException.
      applicationServer.setServerName(new URI(text(server, SERVER_NAME)));
      if ((value = text(server, DEFAULT_HANDLING)) != null)
      {
        DefaultHandling defaultHandling = new DefaultHandling();
        defaultHandling.setDefaultHandling(Integer.parseInt(value));
        applicationServer.setDefaultHandling(defaultHandling);
      }
      applicationServer.setServiceInfo(text(server, SERVICE_INFO));
      criteria.setApplicationServer(applicationServer);
    }
    if ((value = text(element, PROFILE_PART_INDICATOR)) != null)
    {
      ProfilePartIndicator indicator = new ProfilePartIndicator();
      indicator.setProfilePartIndicator(Integer.parseInt(value));
      criteria.setProfilePartIndicator(indicator);
    }
    return criteria;
  }

  private SPT parseSPT(Element element)
  {
    SPT spt = new SPT();
    Element part;
    String value;
    spt.setConditionNegated(bool(text(element, CONDITION_NEGATED)));
    // Every Group text must be a decimal integer, or parseInt throws NumberFormatException.
    String[] groups = texts(element, GROUP);
    if (groups != null)
    {
      int[] group = new int[groups.length];
      for (int i = 0; i < groups.length; i++)
        group[i] = Integer.parseInt(groups[i]);
      spt.setGroup(group);
    }
    spt.setRequestURI(text(element, REQUEST_URI));
    spt.setMethod(text(element, METHOD));
    if ((part = first(element, SIP_HEADER)) != null)
    {
      SIPHeader header = new SIPHeader();
      header.setHeader(text(part, HEADER));
      // The lookup is scoped to the SIP header element, so a Content element of a session
      // description elsewhere in this SPT is not picked up here.
      header.setContent(text(part, CONTENT));
      spt.setSIPHeader(header);
    }
    if ((value = text(element, SESSION_CASE)) != null)
    {
      SessionCase sessionCase = new SessionCase();
      sessionCase.setSessionCase(Integer.parseInt(value));
      spt.setSessionCase(sessionCase);
    }
    if ((part = first(element, SESSION_DESCRIPTION)) != null)
    {
      SessionDescription description = new SessionDescription();
      description.setLine(text(part, LINE));
      // Scoped to the session-description element, in the same way as the SIP header's Content.
      description.setContent(text(part, CONTENT));
      spt.setSessionDescription(description);
    }
    String[] types = texts(element, REGISTRATION_TYPE);
    if (types != null)
    {
      RegistrationType[] registrationTypes = new RegistrationType[types.length];
      for (int i = 0; i < types.length; i++)
      {
        registrationTypes[i] = new RegistrationType();
        // Each registration type must be numeric text; an empty element gives "" and parseInt
        // throws.
        registrationTypes[i].setRegistrationType(Integer.parseInt(types[i]));
      }
      spt.setRegistrationType(registrationTypes);
    }
    return spt;
  }

  /** The fields CS and PS location information share. */
  private void parseLocationInformation(Element element, LocationInformation location)
  {
    String value;
    location.setCellGlobalId(text(element, CELL_GLOBAL_ID));
    location.setServiceAreaId(text(element, SERVICE_AREA_ID));
    location.setLocationAreaId(text(element, LOCATION_AREA_ID));
    location.setGeographicalInformation(text(element, GEOGRAPHICAL_INFORMATION));
    location.setGeodeticInformation(text(element, GEODETIC_INFORMATION));
    // An absent CurrentLocationRetrieved element reads as false.
    location.setCurrentLocationRetrieved(bool(text(element, CURRENT_LOCATION_RETRIEVED)));
    // The age is only set when present, so an absent element leaves whatever default
    // LocationInformation holds.
    if ((value = text(element, AGE_OF_LOCATION_INFORMATION)) != null)
      location.setAgeOfLocationInformation(Integer.parseInt(value));
  }

  /** The Address values of a VLR, MSC or SGSN number, or its own text (TS 29.328) when it has none. */
  private static String[] addresses(Element parent, String name)
  {
    // For example, a number element with two Address children gives {"a","b"}, while one holding
    // only the text 123 gives {"123"}. An absent element gives null.
    Element number = first(parent, name);
    if (number == null)
      return null;
    String[] addresses = texts(number, ADDRESS);
    return (addresses != null) ? addresses : new String[] { number.getTextContent().trim() };
  }

  private Document getDocument() throws Exception
  {
    if (document == null)
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);   // the schema check needs the xsi attributes in their namespace
      // DTD validation is off; validation against the schema is done separately in checkSchema.
      factory.setValidating(false);
      // keep the parser from resolving external entities and DTDs
      try {
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      } catch (ParserConfigurationException pce) {
        // the parser does not support these features
      }
      factory.setExpandEntityReferences(false);
      // If parsing throws, document stays null, so the next call parses the text again instead of
      // returning a partial result.
      document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(userData)));
    }
    return document;
  }

  /** The first element of that name under parent, at any depth, or null. */
  private static Element first(Element parent, String name)
  {
    // Matches at any depth in document order. A name that also occurs inside a nested section can
    // therefore match there first.
    NodeList list = parent.getElementsByTagName(name);
    return (list.getLength() == 0) ? null : (Element)list.item(0);
  }

  /** The trimmed text of the first element of that name under parent, or null. */
  private static String text(Element parent, String name)
  {
    Element element = first(parent, name);
    // An element that is present but empty gives "", not null, so the null tests above treat it as
    // present, and parseInt("") would throw.
    return (element == null) ? null : element.getTextContent().trim();
  }

  /** The trimmed texts of all elements of that name under parent, or null when there is none. */
  private static String[] texts(Element parent, String name)
  {
    // Returns null rather than an empty array, which is why callers test for null before looping.
    NodeList list = parent.getElementsByTagName(name);
    if (list.getLength() == 0)
      return null;
    String[] values = new String[list.getLength()];
    for (int i = 0; i < values.length; i++)
      values[i] = list.item(i).getTextContent().trim();
    return values;
  }

  private static boolean bool(String value)
  {
    // Only the exact strings "1" and "true" count. "0", "false", "TRUE" and null all give false;
    // the text has already been trimmed.
    return "1".equals(value) || "true".equals(value);
  }

  private static URI uri(String value) throws URISyntaxException
  {
    // Passes null through so that optional names stay null. Malformed text throws
    // URISyntaxException.
    return (value == null) ? null : new URI(value);
  }
}
