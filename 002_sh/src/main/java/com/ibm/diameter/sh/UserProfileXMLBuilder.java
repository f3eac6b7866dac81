/*
 * Builds an Sh-Data XML document holding one RepositoryData entry from a service indication, a
 * sequence number and service data bytes, using a JAXP DOM. The document is written to a string
 * through an identity Transformer. A private helper can also serialize a DOM Document through the
 * Xerces XMLSerializer into a byte buffer. The class keeps no state between calls; each build
 * creates a fresh factory, document and transformer.
 */
package com.ibm.diameter.sh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class : UserProfileXMLBuilder 
 * <p>
 * This class builds an XML document as a user profile. It sends back 
 * a string, which can be parsed by the <code>UserProfileXMLParser</code> class. 
 * <P>
 */
public class UserProfileXMLBuilder
{
  private static final String copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n\n" +
    "5724-O05\n\n" +
    "(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
    "US Government Users Restricted Rights - Use, duplication, or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with \n" +
    "Example Vendor.\n\n";

  private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

  private static final String CLASSNAME = "UserProfileXMLBuilder";
  private static final String VERSIONNUMBER = "1.0";

  String service_indication;
  int sequence_number;
  byte[] service_data;

  /**
   * The result nests ServiceIndication, SequenceNumber and ServiceData/Data under
   * Sh-Data/RepositoryData. For example, sequence_number 3 becomes the text "3", and the bytes are
   * decoded as UTF-8 text for Data. A null service_data array makes the String constructor throw
   * NullPointerException before any serialization happens.
   */
  public String buildRepositoryData(String service_indication, int sequence_number, byte[] service_data)
    throws ParserConfigurationException, IOException, Exception
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "buildRepositoryData");

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Because the factory is not namespace-aware, the xmlns:xsi and xsi:noNamespaceSchemaLocation
    // attributes below are set as plain attribute names and written out literally.
    factory.setNamespaceAware(false);
    factory.setValidating(false);

    DocumentBuilder builder = factory.newDocumentBuilder();
    Document document = builder.newDocument();

    //Construct document fragment
    Element root = document.createElement("Sh-Data");
    root.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
    root.setAttribute("xsi:noNamespaceSchemaLocation","ShDataType.xsd");
    document.appendChild(root);

    Element repositoryData = document.createElement("RepositoryData");
    root.appendChild(repositoryData);

    Element serviceIndication = document.createElement("ServiceIndication");
    serviceIndication.appendChild(document.createTextNode(service_indication));
    repositoryData.appendChild(serviceIndication);

    Element sequenceNumber = document.createElement("SequenceNumber");
    sequenceNumber.appendChild(document.createTextNode(String.valueOf(sequence_number)));
    repositoryData.appendChild(sequenceNumber);

    Element serviceData = document.createElement("ServiceData");
    Element data = document.createElement("Data");
    // The bytes are stored as character text, not encoded, so the caller must supply data that is
    // meant to be UTF-8 text.
    data.appendChild(document.createTextNode(new String(service_data, "UTF-8")));
    serviceData.appendChild(data);
    repositoryData.appendChild(serviceData);

    //Serialize data into XML Document
    DOMSource source = new DOMSource(document);
    StringWriter xmlString = new StringWriter();
    Transformer transformer = null;
    try
    {
      TransformerFactory tFactory = TransformerFactory.newInstance();
      // newTransformer with no stylesheet gives an identity transform, which copies the DOM
      // unchanged into the StringWriter.
      transformer = tFactory.newTransformer();
      StreamResult result = new StreamResult(xmlString);
      transformer.transform(source, result);

      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINEST, CLASSNAME, "buildRepositoryData", new StringBuffer().append("Dumping XML user profile : ").append(xmlString.toString()).toString());
    }
    catch (Exception ex)
    {
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, CLASSNAME, "buildRepositoryData", "XML_CREATE_ERR");
      throw new Exception ("ERROR_CREATING_USER_PROFILE_XML");
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "buildRepositoryData");

    return(xmlString.toString());
  }

  /**
   * The output format is derived from the document itself, and the serializer writes into an
   * in-memory byte buffer.
   */
  private String serializeData(Document document)throws IOException
  {
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, "serializeData");

    // Serialize DOM
    OutputFormat format = new OutputFormat(document);

    OutputStream stream = new ByteArrayOutputStream();
    XMLSerializer output = new XMLSerializer (stream, format);
    output.serialize(document);

    // ByteArrayOutputStream.toString decodes the bytes with the platform default charset, so
    // non-ASCII content depends on that setting matching the encoding the serializer wrote.
    String text = stream.toString();

    if (logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, CLASSNAME, "serializeData", "XMLSerialize User Profile data.");

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, "serializeData");

    return(text);
  }
}
