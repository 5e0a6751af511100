// Stand-in for the data binding runtime (android.databinding), which no registry serves: the
// compiler generates this interface per app; this app binds no adapters, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
