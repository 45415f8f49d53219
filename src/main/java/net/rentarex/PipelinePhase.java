/*
 * Pipeline with five fixed phases. Type 1 builds the receive sequence Before, State, Monitoring,
 * Engine, Receive, and any other type builds the request sequence Before, State, Transform,
 * Render, Send. The phase objects are static and separate for each side, so receive and request
 * pipelines never share a phase instance even where names repeat. isActive reports true for every
 * type.
 */
package net.rentarex;

import app.ui.ServiceLogger;

import pipeline.PhasedPipeline;

public final class PipelinePhase extends PhasedPipeline {
    /**
     * Each stage is built once at class load with the same 8 and false arguments; only the name
     * text differs.
     */
    public static final ServiceLogger beforeReceiveStage = new ServiceLogger("Before", 8, false);
    public static final ServiceLogger beforeStage = new ServiceLogger("Before", 8, false);
    public static final ServiceLogger engineStage = new ServiceLogger("Engine", 8, false);
    public static final ServiceLogger monitoringStage = new ServiceLogger("Monitoring", 8, false);
    public static final ServiceLogger receiveStage = new ServiceLogger("Receive", 8, false);
    public static final ServiceLogger renderStage = new ServiceLogger("Render", 8, false);
    public static final ServiceLogger sendStage = new ServiceLogger("Send", 8, false);
    public static final ServiceLogger stateReceiveStage = new ServiceLogger("State", 8, false);
    public static final ServiceLogger stateStage = new ServiceLogger("State", 8, false);
    public static final ServiceLogger transformStage = new ServiceLogger("Transform", 8, false);
    public final int switching_field;
    public final boolean transactions;

    public PipelinePhase(int phaseType) {
        // The phase list comes from a static helper because the super call must run first, before
        // switching_field is set.
        super(phasesFor(phaseType));
        this.switching_field = phaseType;
        // Both branches set true, so transactions is true for every phaseType.
        switch (phaseType) {
            case 1:
                this.transactions = true;
                break;
            default:
                this.transactions = true;
                break;
        }
    }

    // Type 1 builds the receive phases, any other type the request phases.
    private static ServiceLogger[] phasesFor(int phaseType) {
        switch (phaseType) {
            case 1:
                return new ServiceLogger[]{beforeReceiveStage, stateReceiveStage, monitoringStage, engineStage, receiveStage};
            default:
                return new ServiceLogger[]{beforeStage, stateStage, transformStage, renderStage, sendStage};
        }
    }

    @Override
    public final boolean isActive() {
        // Both branches return transactions, so isActive is always true.
        switch (this.switching_field) {
            case 0:
                return this.transactions;
            default:
                return this.transactions;
        }
    }
}
