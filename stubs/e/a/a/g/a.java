/* Stand-in for the observer of an outside HTTP helper (e.a.a.g.a), which no registry serves. */
package e.a.a.g;

public abstract class a<T> {
    /** The answer. */
    public abstract void d(T answer);

    public abstract void onComplete();

    public abstract void onError(Throwable t);
}
