package evmelia.com.phonenumberverifier;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Finds the user's country and checks national numbers against it, handing the checking on to
 * libphonenumber.
 */
public class PhoneNumberVerifier {

    /**
     * One constant per dial code, named by the ISO code of that code's main country and listed in
     * the order of their English names, so a dial code always finds exactly one constant.
     */
    public enum Countries {
        AF, AL, DZ, AD, AO, AR, AM, AW, AC, AU, AT, AZ, BH, BD, BY, BE, BZ, BJ, BT, BO, BA, BW,
        BR, IO, BN, BG, BF, BI, KH, CM, CV, CF, TD, CL, CN, CO, KM, CG, CD, CK, CR, CI, HR, CU,
        CW, CY, CZ, DK, DJ, EC, EG, SV, GQ, ER, EE, SZ, ET, FK, FO, FJ, FI, FR, GF, PF, GA, GM,
        GE, DE, GH, GI, GR, GL, GP, GT, GN, GW, GY, HT, HN, HK, HU, IS, IN, ID, IR, IQ, IE, IL,
        IT, JP, JO, KE, KI, XK, KW, KG, LA, LV, LB, LS, LR, LY, LI, LT, LU, MO, MG, MW, MY, MV,
        ML, MT, MH, MQ, MR, MU, MX, FM, MD, MC, MN, ME, MA, MZ, MM, NA, NR, NP, NL, NC, NZ, NI,
        NE, NG, NU, NF, KP, MK, NO, OM, PK, PW, PS, PA, PG, PY, PE, PH, PL, PT, QA, RE, RO, RU,
        RW, WS, SM, ST, SA, SN, RS, SC, SL, SG, SK, SI, SB, SO, ZA, KR, SS, ES, LK, SH, PM, SD,
        SR, SE, CH, SY, TW, TJ, TZ, TH, TL, TG, TK, TO, TN, TR, TM, TV, UG, UA, AE, GB, US, UY,
        UZ, VU, VE, VN, WF, YE, ZM, ZW;

        public int getCountryCode() {
            // libphonenumber returns 0 for a region it does not know.
            return PhoneNumberUtil.getInstance().getCountryCodeForRegion(name());
        }

        /**
         * Checks against the country argument, not against this constant.
         */
        public PhoneModel isNumberValid(Countries country, String number) throws PhoneFormatException {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            try {
                // The number is parsed with the country as its default region, so a national
                // number gets that country's dial code. It must also be valid for that same
                // region.
                return new PhoneModel(util.isValidNumberForRegion(util.parse(number, country.name()), country.name()));
            } catch (NumberParseException e) {
                // Text that cannot be parsed at all surfaces as PhoneFormatException carrying the
                // library's message.
                throw new PhoneFormatException(e.getMessage());
            }
        }
    }

    /**
     * The constant for the dial code of the SIM's country, else of the locale's; null when neither
     * is known.
     */
    public Countries getUserCountry(Context context) {
        // The SIM's ISO code comes in lower case, e.g. "gb". It is empty when no SIM is known, and
        // the default locale is then used.
        String iso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the case mapping plain. A Turkish default locale would turn "in" into a
        // dotted capital İ, which libphonenumber does not recognise.
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.US));
        // The first constant in declaration order whose dial code matches is returned. A Canadian
        // SIM gives 1 and returns US, since CA has no constant.
        for (Countries country : Countries.values()) {
            if (country.getCountryCode() == code) {
                return country;
            }
        }
        // Reached when the region is empty or unknown and its code matches no constant.
        return null;
    }
}
