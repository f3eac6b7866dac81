/* Stand-in for the WebSphere web services engine's client stub, the base of the generated SOAP binding stubs: it keeps
 * the stub's type mapping and properties, and Invoke sends one operation as a SOAP 1.1 document/literal wrapped request
 * over HTTP POST (with HTTP basic authentication when USERNAME_PROPERTY and PASSWORD_PROPERTY are set). A non-2xx answer
 * or a SOAP Fault becomes a WebServicesFault carrying the faultstring. */
package com.ibm.ws.webservices.engine.client;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public abstract class Stub implements javax.xml.rpc.Stub {

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    protected javax.xml.rpc.Service service;
    protected Object engine;
    protected URL cachedEndpoint;
    protected URL connection;
    protected MessageContext[] messageContexts;

    private final TypeMapping typeMapping = new ClassTypeMapping();
    private final Map<String, Object> properties = new HashMap<String, Object>();

    protected TypeMapping getTypeMapping(String encodingStyle) {
        return typeMapping;
    }

    /** The properties are read from the stub when a call is sent, so nothing is copied here. */
    protected void primeMessageContext(MessageContext messageContext) {
    }

    /** The WSDD port name names no deployment here. */
    public void setPortName(String wsddPortName) {
    }

    public void _setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object _getProperty(String name) {
        return properties.get(name);
    }

    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    /** One call of an operation: the stub, the endpoint URL, the operation's message context and the argument values. */
    public static class Invoke {

        private final Stub stub;
        private final URL endpoint;
        private final MessageContext messageContext;
        private final Object[] parameters;

        public Invoke(Stub stub, URL endpoint, MessageContext messageContext, Object[] parameters) {
            this.stub = stub;
            this.endpoint = endpoint;
            this.messageContext = messageContext;
            this.parameters = parameters;
        }

        /** Sends the request; the operations return nothing, so the result is empty. */
        public Vector invoke() throws WebServicesFault {
            try {
                HttpURLConnection http = (HttpURLConnection) endpoint.openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                http.setRequestProperty("SOAPAction", messageContext.getSOAPActionHeader());
                Object user = stub._getProperty(USERNAME_PROPERTY);
                Object password = stub._getProperty(PASSWORD_PROPERTY);
                if (user != null && password != null) {
                    String credentials = user + ":" + password;
                    http.setRequestProperty("Authorization", "Basic "
                        + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
                }
                OutputStream out = http.getOutputStream();
                out.write(envelope().getBytes(StandardCharsets.UTF_8));
                out.close();
                int status = http.getResponseCode();
                InputStream in = status / 100 == 2 ? http.getInputStream() : http.getErrorStream();
                String faultString = faultString(in == null ? new byte[0] : readAll(in));
                if (faultString != null) {
                    throw new WebServicesFault(faultString);
                }
                if (status / 100 != 2) {
                    throw new WebServicesFault("HTTP " + status + " " + http.getResponseMessage());
                }
                return new Vector();
            } catch (IOException e) {
                throw WebServicesFault.makeFault(e);
            }
        }

        private String envelope() throws IOException {
            OperationDesc operation = messageContext.getOperation();
            SerializationContext context = new SerializationContext(stub.typeMapping);
            context.startElement(operation.getElementQName(), null);
            ParameterDesc[] in = operation.getParameters();
            for (int i = 0; i < in.length; i++) {
                context.serialize(in[i].getQName(), null, parameters[i], in[i].getTypeQName());
            }
            context.endElement();
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV
                + "\"><soapenv:Body>" + context + "</soapenv:Body></soapenv:Envelope>";
        }

        /** The faultstring of a SOAP Fault answer; null when the answer is no SOAP Fault. */
        private static String faultString(byte[] answer) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                DocumentBuilder builder = factory.newDocumentBuilder();
                builder.setErrorHandler(new DefaultHandler()); // not XML: no fault, and nothing printed
                Document document = builder.parse(new ByteArrayInputStream(answer));
                if (document.getElementsByTagNameNS(SOAP_ENV, "Fault").getLength() == 0) {
                    return null;
                }
                NodeList faultString = document.getElementsByTagName("faultstring");
                return faultString.getLength() > 0 ? faultString.item(0).getTextContent() : "SOAP Fault";
            } catch (Exception notXml) {
                return null;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        }
    }

    /** The stub's type mapping: a serializer factory per Java type (each type the stubs register has one XML type). */
    private static class ClassTypeMapping implements TypeMapping {

        private final Map<Class, SerializerFactory> serializers = new HashMap<Class, SerializerFactory>();

        public void register(Class javaType, QName xmlType, SerializerFactory sf, DeserializerFactory df) {
            serializers.put(javaType, sf);
        }

        public SerializerFactory getSerializer(Class javaType, QName xmlType) {
            return serializers.get(javaType);
        }

        public boolean isRegistered(Class javaType, QName xmlType) {
            return serializers.containsKey(javaType);
        }

        public DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
            return null;
        }

        public String[] getSupportedEncodings() {
            return new String[] {""};
        }

        public void setSupportedEncodings(String[] encodingStyleURIs) {
        }

        public void removeSerializer(Class javaType, QName xmlType) {
            serializers.remove(javaType);
        }

        public void removeDeserializer(Class javaType, QName xmlType) {
        }
    }
}
