/*
 * Contract for an object wrapping a value of type T, with range setup, lifecycle calls and
 * capacity queries.
 */
package unnamed;

public interface PooledResource<T> {
    public void setRange(int start, int end, int size, boolean countsAsUsed, int offset);

    public void recycle();
    public void reset();
    public void destroy();

    public void prepare();

    public boolean isFull();

    public int size();

    public int getAvailable();

    public T get();

    public int getOffset();
}
