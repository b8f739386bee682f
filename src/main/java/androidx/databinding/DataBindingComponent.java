package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for every app. This app declares
 * no binding adapters, so it has no methods; DataBindingUtil and the *BindingImpl classes take it as
 * the type of their optional component.
 */
public interface DataBindingComponent {
}
