/*
 * Exercises UserProfileXMLParser on Sh-Data XML. Each case builds a parser from a document, a
 * Data-Reference and a requested domain, runs checkSchema and then parser, and reads back the
 * typed objects. A full resource document must fill every section. A document that lacks the
 * requested section, or that breaks the schema, must throw with a fixed message. With no
 * Data-Reference, only the sections present are set. A last case round-trips repository data
 * written by UserProfileXMLBuilder.
 */
package com.ibm.diameter.sh;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.ibm.diameter.sh.util.ApplicationServer;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RepositoryData;
import com.ibm.diameter.sh.util.SPT;

public class UserProfileXMLParserTest {

  /**
   * This is the root element with its schema location, shared by the inline documents; each one
   * appends its body and the closing tag.
   */
  private static final String HEAD = "<Sh-Data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"ShDataType.xsd\">";
  /**
   * This document has only Sh-IMS-Data, with user state 2 and an S-CSCF name; it serves both as a
   * document lacking a requested section and as input with no Data-Reference.
   */
  private static final String IMS_ONLY = HEAD + "<Sh-IMS-Data><S-CSCFName>sip:scscf.example.com</S-CSCFName>"
      + "<IMSUserState>2</IMSUserState></Sh-IMS-Data></Sh-Data>";

  /**
   * Runs checkSchema before parser; any Exception from either step reaches the caller, and the
   * parser is returned so its objects can be read.
   */
  private static UserProfileXMLParser parse(String xml, int dataReference, int requestedDomain) throws Exception {
    UserProfileXMLParser parser = new UserProfileXMLParser(xml, dataReference, requestedDomain);
    parser.checkSchema();
    parser.parser();
    return parser;
  }

  /**
   * Passes only when parsing throws an Exception with exactly this message. The fail call sits
   * inside the try, but it throws an AssertionError, which is not an Exception, so the catch lets
   * it through.
   */
  private static void assertFails(String message, String xml, int dataReference, int requestedDomain) {
    try {
      parse(xml, dataReference, requestedDomain);
      fail("expected " + message);
    } catch (Exception ex) {
      assertEquals(message, ex.getMessage());
    }
  }

  @Test
  public void fullDocumentGivesEveryObject() throws Exception {
    // ShData.xml is resolved relative to this class, so it must sit in the same package of the
    // test resources; its bytes are decoded as UTF-8.
    String xml = new String(Files.readAllBytes(Paths.get(getClass().getResource("ShData.xml").toURI())), "UTF-8");
    // Only the initial filter criteria are requested, with -1 as the domain, yet the assertions
    // below expect every other section of the full document to be parsed too.
    UserProfileXMLParser p = parse(xml, DataReference.InitialFilterCriteria, -1);

    assertEquals("presence", p.getRepositoryData().getServiceIndication());
    assertEquals(7, p.getRepositoryData().getSequenceNumber());
    assertEquals("state=online", p.getRepositoryData().getServiceData());
    assertEquals("sip:alice@example.com", p.getPublicIdentifiers().getIMSPublicIdentity()[0].toString());
    // The MSISDNs come back as strings in document order.
    assertArrayEquals(new String[] {"491701234567", "491707654321"}, p.getMSISDN());
    assertEquals(1, p.getIMSUserState().getUserState());
    assertEquals("sip:scscf.example.com", p.getCSCFName().getSCSCFName().toString());

    InitialFilterCriteria[] ifcs = p.getInitialFilterCriteria();
    assertEquals(1, ifcs.length);
    assertEquals(1, ifcs[0].getPriority());
    assertEquals(0, ifcs[0].getProfilePartIndicator().getProfilePartIndicator());
    assertTrue(ifcs[0].getTriggerPoint().isConditionTypeCNF());
    // The three SPTs keep document order: a SIP method, a session case, and a negated SIP header
    // in group 1 with registration types.
    SPT[] spts = ifcs[0].getTriggerPoint().getSPT();
    assertEquals(3, spts.length);
    assertEquals("INVITE", spts[0].getMethod());
    assertFalse(spts[0].isConditionNegated());
    assertEquals(1, spts[1].getSessionCase().getSessionCase());
    assertTrue(spts[2].isConditionNegated());
    assertArrayEquals(new int[] {1}, spts[2].getGroup());
    assertEquals("Event", spts[2].getSIPHeader().getHeader());
    assertEquals("presence", spts[2].getSIPHeader().getContent());
    // Index 1 is read, so the third SPT must carry at least two registration types.
    assertEquals(1, spts[2].getRegistrationType()[1].getRegistrationType());
    ApplicationServer as = ifcs[0].getApplicationServer();
    assertEquals("sip:as.example.com", as.getServerName().toString());
    assertEquals(1, as.getDefaultHandling().getDefaultHandling());
    assertEquals("info", as.getServiceInfo());

    assertEquals("4930111", p.getCSLocationInformation().getLocationNumber());
    assertEquals("262-01-1234-5678", p.getCSLocationInformation().getCellGlobalId());
    assertArrayEquals(new String[] {"491710000001"}, p.getCSLocationInformation().getVLRAddress());
    assertArrayEquals(new String[] {"491710000002"}, p.getCSLocationInformation().getMSCAddress());
    assertTrue(p.getCSLocationInformation().isCurrentLocationRetrieved());
    assertEquals(5, p.getCSLocationInformation().getAgeOfLocationInformation());
    assertEquals("262-01-1234-9", p.getPSLocationInformation().getRoutingAreaId());
    assertArrayEquals(new String[] {"491720000001", "491720000002"}, p.getPSLocationInformation().getSGSNAddress());
    assertEquals(2, p.getCSUserState().getUserState());
    assertEquals(4, p.getPSUserState().getUserState());
    assertEquals("aaa://ecf.example.com", p.getChargingInformation().getPrimaryEventChargingFunctionName().toString());
    assertEquals("aaa://ccf2.example.com", p.getChargingInformation().getSecondaryChargingCollectionFunctionName().toString());
    // A charging function name that the document leaves out is null.
    assertNull(p.getChargingInformation().getSecondaryEventChargingFunctionName());
  }

  @Test
  public void missingRequestedSectionThrows() {
    // IMS_ONLY has no RepositoryData, so asking for that reference must throw.
    assertFails("REQUESTED_DATA_NOT_RECEIVED", IMS_ONLY, DataReference.RepositoryData, -1);
    String csOnly = HEAD + "<CSUserState>1</CSUserState></Sh-Data>";
    // Under the UserState reference, the domain argument picks which of the two states must be
    // present, and this document holds only the CS one.
    assertFails("REQUESTED_DATA_NOT_RECEIVED", csOnly, DataReference.UserState, 1);   // the PS state was asked for
  }

  @Test
  public void schemaBreakThrows() {
    // RepositoryData is both requested and present here, so the expected message is the schema one
    // and not the missing-data one.
    String noSequenceNumber = HEAD + "<RepositoryData><ServiceIndication>presence</ServiceIndication></RepositoryData></Sh-Data>";
    assertFails("INVALID_SCHEMA_IN XML_DATA", noSequenceNumber, DataReference.RepositoryData, -1);
  }

  @Test
  public void withoutDataReferenceOnlyPresentSectionsAreSet() throws Exception {
    // With -1 as the Data-Reference, no section is required; parsing succeeds and each getter for
    // an absent section returns null.
    UserProfileXMLParser p = parse(IMS_ONLY, -1, -1);
    assertEquals(2, p.getIMSUserState().getUserState());
    assertNotNull(p.getCSCFName());
    assertNull(p.getRepositoryData());
    assertNull(p.getInitialFilterCriteria());
    assertNull(p.getPublicIdentifiers());
    assertNull(p.getMSISDN());
    assertNull(p.getCSLocationInformation());
    assertNull(p.getPSUserState());
    assertNull(p.getChargingInformation());
  }

  @Test
  public void builderRepositoryDataParsesBack() throws Exception {
    // ServiceData holds markup and an ampersand, and sequence number 42 is used. The builder's
    // output must keep both so the document parses and the text comes back unchanged.
    String xml = new UserProfileXMLBuilder().buildRepositoryData("presence", 42, "<status> a & b </status>".getBytes());
    RepositoryData data = parse(xml, DataReference.RepositoryData, -1).getRepositoryData();
    assertEquals("presence", data.getServiceIndication());
    assertEquals(42, data.getSequenceNumber());
    assertEquals("<status> a & b </status>", data.getServiceData());
  }
}
