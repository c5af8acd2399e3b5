package evmelia.com.phonenumberverifier;

/**
 * The outcome of checking a phone number against a country.
 */
public class PhoneModel {
    private boolean mValidPhoneNumber;

    /**
     * The result holds only the validity flag.
     */
    public PhoneModel(boolean validPhoneNumber) {
        mValidPhoneNumber = validPhoneNumber;
    }

    public boolean isValidPhoneNumber() {
        return mValidPhoneNumber;
    }
}
