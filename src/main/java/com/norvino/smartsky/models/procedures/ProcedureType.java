/*
 * Lists the three procedure kinds with their full names. A static map, filled once from values()
 * when the enum initialises, turns a full name back into its constant.
 */
package com.norvino.smartsky.models.procedures;

import java.util.HashMap;
import java.util.Map;

public enum ProcedureType {
    SID("StandardInstrumentDeparture"),
    STAR("StandardInstrumentArrival"),
    APP("InstrumentApproachProcedure");
    private final String fullName;
    private static Map<String, ProcedureType> map = new HashMap<String, ProcedureType>();

    static {
        for (ProcedureType type : ProcedureType.values()) {
            map.put(type.fullName, type);
        }
    }

    /**
     * Returns null for any string that is not an exact, case-sensitive full name, and also for
     * null.
     */
    public static ProcedureType get(String procedureType) {
        return map.get(procedureType);
    }

    ProcedureType(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
