package com.ibm.diameter.sh.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.diameter.sh.util.ApplicationServer;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RegistrationType;
import com.ibm.diameter.sh.util.SIPHeader;
import com.ibm.diameter.sh.util.SPT;
import com.ibm.diameter.sh.util.TriggerPoint;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.Base64;

import javax.xml.rpc.Stub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The generated notify stub, reached through its locator, sends its SOAP request to a client endpoint on this machine.
 */
public class NotifyStubSoapTest
{
   private HttpServer server;
   private volatile String body;
   private volatile String authorization;
   private volatile String soapAction;
   private volatile String answer;
   private volatile int status;

   @Before
   public void startEndpoint() throws Exception
   {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/notify", exchange -> {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         InputStream in = exchange.getRequestBody();
         byte[] buffer = new byte[4096];
         for (int n; (n = in.read(buffer)) > 0; )
         {
            bytes.write(buffer, 0, n);
         }
         body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
         authorization = exchange.getRequestHeaders().getFirst("Authorization");
         soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
         byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
         exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
         exchange.sendResponseHeaders(status, reply.length);
         exchange.getResponseBody().write(reply);
         exchange.close();
      });
      server.start();
   }

   @After
   public void stopEndpoint()
   {
      server.stop(0);
   }

   private DiameterShNotifyService_SEI stub() throws Exception
   {
      URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/notify");
      DiameterShNotifyService_SEI service = new DiameterShNotifyService_SEIServiceLocator().getDiameterShNotifyService(url);
      ((Stub) service)._setProperty(Stub.USERNAME_PROPERTY, "client");
      ((Stub) service)._setProperty(Stub.PASSWORD_PROPERTY, "secret");
      return service;
   }

   @Test
   public void initialFilterCriteriaReachTheEndpoint() throws Exception
   {
      status = 200;
      answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body/></soapenv:Envelope>";
      SIPHeader header = new SIPHeader();
      header.setHeader("Subject");
      header.setContent("a<b");
      RegistrationType registration = new RegistrationType();
      registration.setRegistrationType(1);
      SPT first = new SPT();
      first.setGroup(new int[] {0, 1});
      first.setMethod("INVITE");
      first.setRegistrationType(new RegistrationType[] {registration});
      SPT second = new SPT();
      second.setConditionNegated(true);
      second.setGroup(new int[] {2});
      second.setSIPHeader(header);
      TriggerPoint trigger = new TriggerPoint();
      trigger.setConditionTypeCNF(true);
      trigger.setSPT(new SPT[] {first, second});
      ApplicationServer applicationServer = new ApplicationServer();
      applicationServer.setServerName(new URI("sip:as.example.com"));
      InitialFilterCriteria criteria = new InitialFilterCriteria();
      criteria.setPriority(3);
      criteria.setTriggerPoint(trigger);
      criteria.setApplicationServer(applicationServer);

      stub().notifyInitialFilterCriteriaChange(criteria, "sip:alice@example.com");

      assertEquals("Basic " + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8)),
                   authorization);
      assertEquals("\"\"", soapAction);
      assertTrue(body, body.contains("<soapenv:Body><ns0:notifyInitialFilterCriteriaChange"
         + " xmlns:ns0=\"http://notify.sh.diameter.ibm.com\"><newCriteria><priority>3</priority><triggerPoint>"
         + "<conditionTypeCNF>true</conditionTypeCNF><SPT>"
         + "<SPT><conditionNegated>false</conditionNegated><group><int>0</int><int>1</int></group><method>INVITE</method>"
         + "<registrationType><RegistrationType><registrationType>1</registrationType></RegistrationType></registrationType></SPT>"
         + "<SPT><conditionNegated>true</conditionNegated><group><int>2</int></group>"
         + "<SIPHeader><header>Subject</header><content>a&lt;b</content></SIPHeader></SPT>"
         + "</SPT></triggerPoint><applicationServer><serverName>sip:as.example.com</serverName></applicationServer>"
         + "</newCriteria><publicIdentity>sip:alice@example.com</publicIdentity></ns0:notifyInitialFilterCriteriaChange>"));
   }

   @Test
   public void soapFaultBecomesRemoteException() throws Exception
   {
      status = 500;
      answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><soapenv:Fault>"
         + "<faultcode>soapenv:Server</faultcode><faultstring>client is down</faultstring></soapenv:Fault></soapenv:Body>"
         + "</soapenv:Envelope>";
      try
      {
         stub().notifyIMSUserStateChange(1, "sip:alice@example.com");
         fail("no RemoteException");
      }
      catch (RemoteException e)
      {
         assertEquals("client is down", e.getMessage());
      }
      assertTrue(body, body.contains("<newState>1</newState><publicUserIdentity>sip:alice@example.com</publicUserIdentity>"));
   }
}
