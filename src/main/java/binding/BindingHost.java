package binding;

/** A Hilt-generated component interface (entry point / injector); a marker, no members. */
public interface BindingHost {
}
