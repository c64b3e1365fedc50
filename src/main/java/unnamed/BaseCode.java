package unnamed;

/**
 * Base of the code constant classes (HttpResponseCode): an instance carries the name and ordinal it
 * was given.
 */
public class BaseCode {

    public final String name;

    public final int ordinal;

    /**
     * Values are stored as given; nothing checks that names or ordinals are unique.
     */
    public BaseCode(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
