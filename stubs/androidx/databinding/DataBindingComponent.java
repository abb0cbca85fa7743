// Stand-in for androidx.databinding.DataBindingComponent (generated per app; this app's adapters are static).
package androidx.databinding;

public interface DataBindingComponent {
}
