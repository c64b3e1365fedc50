package unnamed;

/**
 * A failure the server reported in its envelope: any code other than 1000, with the server's
 * message.
 */
public class ApiException extends RuntimeException {
    /**
     * The envelope's code, never the success code when ApiObserver creates it.
     */
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
