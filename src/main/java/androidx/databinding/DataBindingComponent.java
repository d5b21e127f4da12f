package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for this app. Every binding
 * adapter the checked-in binding classes call is static, so no binding class asks the component
 * for an adapter instance and the interface declares no getters.
 */
public interface DataBindingComponent {
}
