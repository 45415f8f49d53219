package markers;

/** Marks a generated component piece. */
public interface ComponentMarker {}
