// Stand-in for a support-library class that the served SmartRefreshLayout 2.1.0 binaries link to
// (they are built against android.support and are meant to be jetified; plain Maven does not):
// the AndroidX class under its support name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
