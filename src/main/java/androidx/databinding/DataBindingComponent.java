package androidx.databinding;

/** Lists binding adapter providers; the data binding compiler would generate it, and the app has none. */
public interface DataBindingComponent {
}
