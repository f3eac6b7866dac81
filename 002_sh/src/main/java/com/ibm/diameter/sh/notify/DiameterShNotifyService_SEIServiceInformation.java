/*
 * Holds fixed JAX-RPC metadata for one service port, DiameterShNotifyService: how each of its five
 * notify operations is described on the wire, and which Java class each registered schema type is
 * bound to. A static initializer builds both tables once, when the class loads, and replaces each
 * with an unmodifiable view, so every instance reads the same shared data. Operation lookup is
 * two-level: port name, then a map from operation name to a list of OperationDesc, where each list
 * here holds exactly one entry. Each operation has a void return and an empty fault list. The
 * getters hand back stored objects directly and yield null for unknown keys.
 */
package com.ibm.diameter.sh.notify;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Information about an endpoint implementation that is represented using
 * the JAX-RPC metadata model.
 */

@SuppressWarnings({"unused", "unchecked"})
public class DiameterShNotifyService_SEIServiceInformation implements ServiceInformation {
    // Maps a port name to a Map from operation name to a List of OperationDesc. After
    // initialization it refers to an unmodifiable wrapper, not the HashMap it was built in.
    private static Map operationDescriptions;
    // Maps an XML type QName to the Java Class bound to it. Like operationDescriptions, it is
    // swapped for an unmodifiable view once filled.
    private static Map typeMappings;

    static {
        // Both fields stay null until these calls finish, and the static block runs before any
        // method of the class can be used, so the getters never see null fields. Neither builder
        // reads the other's table, so their order does not matter.
        _init_operationDescriptions();
        _init_typeMappings();
    }

    // Builds the per-port operation table: for each operation it creates a list, registers it
    // under the operation name, then fills it from that operation's builder method.
    private static void _init_operationDescriptions() {
        operationDescriptions = new HashMap();
        // Reused locals: _operations is the single port's map, and _oper is reassigned to a fresh
        // list for each operation.
        Map _operations;
        List _oper;

        // Operations for port DiameterShNotifyService
        _operations = new HashMap();

        // Operations for method notifyIMSUserStateChange
        _oper = new ArrayList();
        // The list is registered before anything is added to it. This works because the map keeps
        // a reference to the list, so the later add is visible through the map. Keying by name to
        // a list leaves room for several descriptions under one name.
        _operations.put("notifyIMSUserStateChange", _oper);
        OperationDesc _notifyIMSUserStateChange = _notifyIMSUserStateChangeOp();
        _oper.add(_notifyIMSUserStateChange);

        // Operations for method notifyInitialFilterCriteriaChange
        _oper = new ArrayList();
        _operations.put("notifyInitialFilterCriteriaChange", _oper);
        OperationDesc _notifyInitialFilterCriteriaChange = _notifyInitialFilterCriteriaChangeOp();
        _oper.add(_notifyInitialFilterCriteriaChange);

        // Operations for method notifyRepositoryDataChange
        _oper = new ArrayList();
        _operations.put("notifyRepositoryDataChange", _oper);
        OperationDesc _notifyRepositoryDataChange = _notifyRepositoryDataChangeOp();
        _oper.add(_notifyRepositoryDataChange);

        // Operations for method notifySCSCFNameChange
        _oper = new ArrayList();
        _operations.put("notifySCSCFNameChange", _oper);
        OperationDesc _notifySCSCFNameChange = _notifySCSCFNameChangeOp();
        _oper.add(_notifySCSCFNameChange);

        // Operations for method notifyUserDataChange
        _oper = new ArrayList();
        _operations.put("notifyUserDataChange", _oper);
        OperationDesc _notifyUserDataChange = _notifyUserDataChangeOp();
        _oper.add(_notifyUserDataChange);
        // All five operations are registered under one port key. A lookup with any other port
        // name, including the port type name used in the options, finds nothing.
        operationDescriptions.put("DiameterShNotifyService", _operations);

        // Only the outer map is wrapped. The per-port map and the per-operation lists are still
        // the HashMap and ArrayList objects created above, and calling put on the wrapper throws
        // UnsupportedOperationException.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    // Service operation notifyIMSUserStateChange
    private static OperationDesc _notifyIMSUserStateChangeOp() {
        // Describes a two-argument operation whose first argument is an int and whose second is a
        // string identity.
        OperationDesc oper = null;
        // Array position is parameter position. The setOption calls below address entries by index
        // 0 and 1, so reordering here means reordering them too. Names use an empty namespace, and
        // every parameter in this class passes mode byte 1, whereas the return descriptors pass 2.
        ParameterDesc[] _params = new ParameterDesc[]{
            new ParameterDesc(QNameTable.createQName("", "newState"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "publicUserIdentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false)};
        // Each parameter gets a matching pair: partQNameString is the schema type in
        // brace-namespace form, and partName is that type's local part, for example int for
        // xsd:int.
        _params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}int");
        _params[0].setOption("partName", "int");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        // The return descriptor has no element name and a void Java type, and it is tied to a Void
        // QName, so no value comes back to the caller.
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // An empty array, not null, so this operation declares no faults.
        FaultDesc[] _fault = new FaultDesc[]{};
        // Arguments in order: the Java method name, the operation's element QName in the service
        // namespace, the parameters, the return descriptor, the faults and null.
        oper = new OperationDesc("notifyIMSUserStateChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChange"), _params, _returnDesc, _fault, null);
        oper.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
        // Each operation carries the same service and port type QNames; only the message and
        // element names change from one operation to the next.
        oper.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
        // Message names follow the operation name with a Request or Response suffix. The inputName
        // and outputName options below repeat these local parts as plain strings, and the two must
        // be kept in step.
        oper.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChangeResponse"));
        oper.setOption("usingAddressing", "false");
        oper.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChangeRequest"));
        oper.setOption("outputName", "notifyIMSUserStateChangeResponse");
        oper.setOption("inputName", "notifyIMSUserStateChangeRequest");
        oper.setOption("buildNum", "b0620.02");
        // Wrapped style: the arguments are carried as children of an element named after the
        // operation, instead of as separate top-level parts.
        oper.setStyle(Style.WRAPPED);
        return oper;
    }

    // Service operation notifyInitialFilterCriteriaChange
    private static OperationDesc _notifyInitialFilterCriteriaChangeOp() {
        // Same layout as the previous operation, except that the first argument is a complex type.
        OperationDesc oper = null;
        // The InitialFilterCriteria QName and class used here are also registered in
        // _init_typeMappings. Changing either one without the other would let the parameter and
        // the type table disagree.
        ParameterDesc[] _params = new ParameterDesc[]{
            new ParameterDesc(QNameTable.createQName("", "newCriteria"), (byte) 1, QNameTable.createQName("http://util.sh.diameter.ibm.com", "InitialFilterCriteria"), com.ibm.diameter.sh.util.InitialFilterCriteria.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false)};
        // For a complex type, partName is the type's local name, InitialFilterCriteria, and not a
        // schema built-in name.
        _params[0].setOption("partQNameString", "{http://util.sh.diameter.ibm.com}InitialFilterCriteria");
        _params[0].setOption("partName", "InitialFilterCriteria");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _fault = new FaultDesc[]{};
        oper = new OperationDesc("notifyInitialFilterCriteriaChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChange"), _params, _returnDesc, _fault, null);
        oper.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
        oper.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChangeResponse"));
        oper.setOption("usingAddressing", "false");
        oper.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChangeRequest"));
        oper.setOption("outputName", "notifyInitialFilterCriteriaChangeResponse");
        oper.setOption("inputName", "notifyInitialFilterCriteriaChangeRequest");
        oper.setOption("buildNum", "b0620.02");
        oper.setStyle(Style.WRAPPED);
        return oper;
    }

    // Service operation notifyRepositoryDataChange
    private static OperationDesc _notifyRepositoryDataChangeOp() {
        // Follows the same layout, with RepositoryData as the complex first argument.
        OperationDesc oper = null;
        // The RepositoryData pairing here must match its typeMappings entry, in the same way as
        // InitialFilterCriteria.
        ParameterDesc[] _params = new ParameterDesc[]{
            new ParameterDesc(QNameTable.createQName("", "newData"), (byte) 1, QNameTable.createQName("http://util.sh.diameter.ibm.com", "RepositoryData"), com.ibm.diameter.sh.util.RepositoryData.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false)};
        _params[0].setOption("partQNameString", "{http://util.sh.diameter.ibm.com}RepositoryData");
        _params[0].setOption("partName", "RepositoryData");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _fault = new FaultDesc[]{};
        oper = new OperationDesc("notifyRepositoryDataChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChange"), _params, _returnDesc, _fault, null);
        oper.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
        oper.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChangeResponse"));
        oper.setOption("usingAddressing", "false");
        oper.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChangeRequest"));
        oper.setOption("outputName", "notifyRepositoryDataChangeResponse");
        oper.setOption("inputName", "notifyRepositoryDataChangeRequest");
        oper.setOption("buildNum", "b0620.02");
        oper.setStyle(Style.WRAPPED);
        return oper;
    }

    // Service operation notifySCSCFNameChange
    private static OperationDesc _notifySCSCFNameChangeOp() {
        // Follows the same layout; the first argument is an xsd:anyURI bound to java.net.URI
        // instead of a string.
        OperationDesc oper = null;
        // anyURI is not in typeMappings; only the util and array types are registered there. The
        // class binding for this argument therefore comes from the ParameterDesc itself.
        ParameterDesc[] _params = new ParameterDesc[]{
            new ParameterDesc(QNameTable.createQName("", "newURI"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false)};
        _params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params[0].setOption("partName", "anyURI");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _fault = new FaultDesc[]{};
        oper = new OperationDesc("notifySCSCFNameChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChange"), _params, _returnDesc, _fault, null);
        oper.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
        oper.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChangeResponse"));
        oper.setOption("usingAddressing", "false");
        oper.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChangeRequest"));
        oper.setOption("outputName", "notifySCSCFNameChangeResponse");
        oper.setOption("inputName", "notifySCSCFNameChangeRequest");
        oper.setOption("buildNum", "b0620.02");
        oper.setStyle(Style.WRAPPED);
        return oper;
    }

    // Service operation notifyUserDataChange
    private static OperationDesc _notifyUserDataChangeOp() {
        // The only operation with three arguments: an int reference, then two strings.
        OperationDesc oper = null;
        // Three entries, indices 0 to 2. Each index needs its own pair of setOption calls below,
        // so adding a parameter means extending both the array and those calls.
        ParameterDesc[] _params = new ParameterDesc[]{
            new ParameterDesc(QNameTable.createQName("", "dataReference"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "userData"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false)};
        _params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}int");
        _params[0].setOption("partName", "int");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        // The second and third parameters share identical part options because both are
        // xsd:string; they are told apart by their element names, userData and publicIdentity.
        _params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[2].setOption("partName", "string");
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _fault = new FaultDesc[]{};
        oper = new OperationDesc("notifyUserDataChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChange"), _params, _returnDesc, _fault, null);
        oper.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
        oper.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChangeResponse"));
        oper.setOption("usingAddressing", "false");
        oper.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChangeRequest"));
        oper.setOption("outputName", "notifyUserDataChangeResponse");
        oper.setOption("inputName", "notifyUserDataChangeRequest");
        oper.setOption("buildNum", "b0620.02");
        oper.setStyle(Style.WRAPPED);
        return oper;
    }

    // Fills the QName-to-class table. Element types sit in the util namespace, while the array
    // types sit in the notify namespace.
    private static void _init_typeMappings() {
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "RepositoryData"), com.ibm.diameter.sh.util.RepositoryData.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "InitialFilterCriteria"), com.ibm.diameter.sh.util.InitialFilterCriteria.class);
        // An array type maps to a Java array class, for example ArrayOf_xsd_int to int[]. Its
        // element type, here the built-in xsd:int, has no entry of its own.
        typeMappings.put(QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_xsd_int"), int[].class);
        // The nillable array of RegistrationType is paired with an entry for RegistrationType
        // itself on the next line. SPT is handled the same way two lines further on.
        typeMappings.put(QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_RegistrationType"), com.ibm.diameter.sh.util.RegistrationType[].class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "RegistrationType"), com.ibm.diameter.sh.util.RegistrationType.class);
        typeMappings.put(QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_SPT"), com.ibm.diameter.sh.util.SPT[].class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SPT"), com.ibm.diameter.sh.util.SPT.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "ProfilePartIndicator"), com.ibm.diameter.sh.util.ProfilePartIndicator.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "TriggerPoint"), com.ibm.diameter.sh.util.TriggerPoint.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "ApplicationServer"), com.ibm.diameter.sh.util.ApplicationServer.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionCase"), com.ibm.diameter.sh.util.SessionCase.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SIPHeader"), com.ibm.diameter.sh.util.SIPHeader.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionDescription"), com.ibm.diameter.sh.util.SessionDescription.class);
        typeMappings.put(QNameTable.createQName("http://util.sh.diameter.ibm.com", "DefaultHandling"), com.ibm.diameter.sh.util.DefaultHandling.class);

        // From here on the table can only be read; put calls on it throw
        // UnsupportedOperationException.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    @Override
    public Map getTypeMappings() {
        // Returns the shared unmodifiable map itself, so every caller sees the same object.
        return typeMappings;
    }

    @Override
    public Class getJavaType(QName xmlType) {
        // Returns null for any QName not registered above, including built-ins such as xsd:string
        // and xsd:int that the operation parameters use. Lookup depends on QName equality, meaning
        // namespace URI plus local part.
        return (Class) typeMappings.get(xmlType);
    }

    @Override
    public Map getOperationDescriptions(String portName) {
        // Returns the inner operation map for the port as stored, with no unmodifiable wrapper. An
        // unknown port name gives null.
        return (Map) operationDescriptions.get(portName);
    }

    @Override
    public List getOperationDescriptions(String portName, String operationName) {
        // Two-step lookup: the port first, then the operation within it.
        Map _pMap = (Map) operationDescriptions.get(portName);
        if (_pMap != null) {
            // The result is the stored list itself, or null when the operation name is not
            // registered for this port.
            return (List) _pMap.get(operationName);
        }
        // Reached only when the port name is not registered; an unknown operation under a known
        // port returns null from the line above.
        return null;
    }

}
