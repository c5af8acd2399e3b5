package evmelia.com.phonenumberverifier;

/**
 * Description: This custom class is used for handling the exception thrown by various function when
 * any exception occurs in Phone Number verification.
 */
public class PhoneFormatException extends Exception {

    /**
     * Wraps only a message; no cause is chained, so callers lose the original stack trace when
     * rethrowing.
     */
    public PhoneFormatException(String errorMessage) {
        super(errorMessage);
    }

}
