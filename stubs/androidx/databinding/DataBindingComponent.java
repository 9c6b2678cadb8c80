// Stand-in for the androidx data binding runtime (not served here): a small working replacement, called members only.
package androidx.databinding;

public interface DataBindingComponent {
}
