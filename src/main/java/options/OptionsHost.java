package options;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface OptionsHost {
}
