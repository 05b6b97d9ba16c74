// Stands in for fragment 1.3.6's obfuscated FragmentManager (A): w(..) runs its pending transactions.
package androidx.fragment.app;

public class A_2 {
    public final FragmentManager manager;

    public A_2(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean w(boolean allowStateLoss) {
        return this.manager.executePendingTransactions();
    }
}
