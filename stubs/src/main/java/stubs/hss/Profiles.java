/* Stand-in for the HSS: its subscriber profiles. Each *.xml file of a folder holds one subscriber's Sh-Data
 * (3GPP TS 29.328), found by any IMSPublicIdentity or MSISDN its PublicIdentifiers list. poll() rereads the files
 * whose modification time changed; a change to a known profile, on disk or by update(), is reported to onChange
 * with the profile before and after. All DOM access happens under this object's lock. */
package stubs.hss;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class Profiles {

    private static final Logger logger = Logger.getLogger(Profiles.class.getName());

    private final File dir;
    private final BiConsumer<Document, Document> onChange;
    private final Map<File, Long> stamps = new HashMap<File, Long>();
    private final Map<File, Document> docs = new HashMap<File, Document>();

    Profiles(File dir, BiConsumer<Document, Document> onChange) {
        this.dir = dir;
        this.onChange = onChange;
        poll();
    }

    /** Reads the profile files that are new or changed since the last poll. */
    synchronized void poll() {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".xml"));
        for (File file : files == null ? new File[0] : files) {
            Long stamp = file.lastModified();
            if (stamp.equals(stamps.put(file, stamp))) {
                continue;
            }
            try {
                Document after = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
                Document before = docs.put(file, after);
                if (before != null) {
                    onChange.accept(before, after);
                }
            } catch (Exception e) {
                logger.warning("Can't read the profile " + file + ": " + e);
            }
        }
    }

    synchronized boolean holds(String identity) {
        return fileOf(identity) != null;
    }

    /** The Sh-Data with the sections of the identity's profile that a Data-Reference asks for; null for an unknown identity. */
    synchronized String shData(String identity, int dataReference, String serviceIndication, int requestedDomain) {
        File file = fileOf(identity);
        return file == null ? null : section(docs.get(file), dataReference, serviceIndication, requestedDomain);
    }

    /** Stores the RepositoryData of a PUR's Sh-Data in the identity's profile, each replacing the one with its
     * ServiceIndication: 2001; 5001 for an unknown identity; 5105 when a SequenceNumber is not the stored one plus one
     * (0 for new repository data). */
    synchronized int update(String identity, String userData) throws Exception {
        File file = fileOf(identity);
        if (file == null) {
            return 5001;
        }
        Document before = docs.get(file);
        Document after = (Document) before.cloneNode(true);
        Element root = after.getDocumentElement();
        Document update = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(userData)));
        for (Element data : elements(update.getDocumentElement(), "RepositoryData")) {
            Element stored = repositoryData(root, text(data, "ServiceIndication"));
            int storedNumber = stored == null ? -1 : Integer.parseInt(text(stored, "SequenceNumber"));
            if (Integer.parseInt(text(data, "SequenceNumber")) != storedNumber + 1) {
                return 5105;
            }
            Node copy = after.importNode(data, true);
            if (stored != null) {
                root.replaceChild(copy, stored);
            } else { // after PublicIdentifiers and the other RepositoryData, as the schema orders them
                Node next = root.getFirstChild();
                while (next != null && !(next instanceof Element && !next.getNodeName().equals("PublicIdentifiers")
                        && !next.getNodeName().equals("RepositoryData"))) {
                    next = next.getNextSibling();
                }
                root.insertBefore(copy, next);
            }
        }
        write(after, new StreamResult(file));
        docs.put(file, after);
        stamps.put(file, file.lastModified());
        onChange.accept(before, after);
        return 2001;
    }

    private File fileOf(String identity) {
        for (Map.Entry<File, Document> profile : docs.entrySet()) {
            if (identities(profile.getValue()).contains(identity)) {
                return profile.getKey();
            }
        }
        return null;
    }

    /** The IMS public identities and MSISDNs that the profile's PublicIdentifiers list. */
    static List<String> identities(Document profile) {
        List<String> identities = new ArrayList<String>();
        for (Element list : elements(profile.getDocumentElement(), "PublicIdentifiers")) {
            for (Element identity : elements(list, "*")) {
                identities.add(identity.getTextContent().trim());
            }
        }
        return identities;
    }

    /** An Sh-Data document with the sections a Data-Reference asks for, inside the wrappers they have in the profile
     * (e.g. Sh-IMS-Data): for 0 the RepositoryData with that ServiceIndication; for 14 and 15 the CS (Requested-Domain 0)
     * or else the PS one. */
    static String section(Document profile, int dataReference, String serviceIndication, int requestedDomain) {
        Document out;
        try {
            out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Element shData = out.createElement("Sh-Data");
        out.appendChild(shData);
        for (String name : sectionNames(dataReference, requestedDomain == 0)) {
            for (Element element : elements(profile.getDocumentElement(), name)) {
                if (dataReference != 0 || serviceIndication == null
                        || serviceIndication.equals(text(element, "ServiceIndication"))) {
                    copy(element, shData);
                }
            }
        }
        StringWriter xml = new StringWriter();
        write(out, new StreamResult(xml));
        return xml.toString();
    }

    private static String[] sectionNames(int dataReference, boolean cs) {
        switch (dataReference) {
            case 0: return new String[] {"RepositoryData"};
            case 10: return new String[] {"IMSPublicIdentity"};
            case 11: return new String[] {"IMSUserState"};
            case 12: return new String[] {"S-CSCFName", "SCSCFName"};
            case 13: return new String[] {"IFCs"};
            case 14: return new String[] {cs ? "CSLocationInformation" : "PSLocationInformation"};
            case 15: return new String[] {cs ? "CSUserState" : "PSUserState"};
            case 16: return new String[] {"ChargingInformation"};
            case 17: return new String[] {"MSISDN"};
            default: return new String[0];
        }
    }

    /** Copies the element under shData, within (shared) copies of its wrapper elements. */
    private static void copy(Element element, Element shData) {
        Deque<String> wrappers = new ArrayDeque<String>();
        for (Node p = element.getParentNode(); p != element.getOwnerDocument().getDocumentElement(); p = p.getParentNode()) {
            wrappers.push(p.getNodeName());
        }
        Element parent = shData;
        for (String name : wrappers) {
            List<Element> existing = elements(parent, name);
            if (existing.isEmpty()) {
                parent = (Element) parent.appendChild(shData.getOwnerDocument().createElement(name));
            } else {
                parent = existing.get(0);
            }
        }
        parent.appendChild(shData.getOwnerDocument().importNode(element, true));
    }

    private static Element repositoryData(Element root, String serviceIndication) {
        for (Element data : elements(root, "RepositoryData")) {
            if (serviceIndication.equals(text(data, "ServiceIndication"))) {
                return data;
            }
        }
        return null;
    }

    /** The elements of that name ("*": any) below parent, at any depth. */
    private static List<Element> elements(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    private static String text(Element parent, String name) {
        List<Element> list = elements(parent, name);
        return list.isEmpty() ? null : list.get(0).getTextContent().trim();
    }

    private static void write(Document document, Result result) {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), result);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
