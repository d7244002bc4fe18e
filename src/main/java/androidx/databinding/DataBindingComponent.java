package androidx.databinding;

/**
 * Component passed to every binding. All binding adapters of this app are static, so it declares
 * no instance adapters.
 */
public interface DataBindingComponent {
}
