package android.databinding;

/**
 * Component handed to the generated bindings; the app has no BindingAdapter instance methods, so
 * it declares no getters.
 */
public interface DataBindingComponent {
}
