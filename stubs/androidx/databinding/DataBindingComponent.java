package androidx.databinding;

/**
 * Stand-in for androidx data binding's DataBindingComponent, which is not served here: the
 * component handed to the bindings. The layouts here use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
